/*
 * Reads the objId and time attributes of a null event record element when parsing enters it. objId
 * becomes a long and time is stored as text, before the base handler takes over.
 */
package com.qualcomm.com.microsoft.schemas.office.powerpoint._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_NullEventRecord
**/
public class CTNullEventRecord extends ElementHandlerDefault {

	/**
	 * Holds 0 when objId is missing, the same value as an explicit 0 in the document.
	 */
	public long objId;
	public String time;

	public CTNullEventRecord(int namespaceId, ElementNames elementId){
		super(namespaceId, elementId);
	}



	public void setObjId(long val ){
		this.objId = val;
	}
	public void setTime(String val ){
		this.time = val;
	}
	@Override
	public void startElement(String namespaceURI, String localName, String qualifiedName, Attributes atts)throws SAXException
	{
		String attrVal;
		attrVal = getValue(atts, "objId");
		if(attrVal != null){
			this.setObjId(getlong(attrVal));
		}
		// time is copied as it appears; no check or conversion is done on it here.
		attrVal = getValue(atts, "time");
		if(attrVal != null){
			this.setTime(attrVal);
		}
		super.startElement(namespaceURI, localName, qualifiedName, atts);
	}
}
