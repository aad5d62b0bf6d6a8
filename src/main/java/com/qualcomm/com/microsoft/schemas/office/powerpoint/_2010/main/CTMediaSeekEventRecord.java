/*
 * Reads the objId, seek and time attributes of a media seek event element as the parser enters it.
 * objId becomes a long, while seek and time are stored as unparsed strings.
 */
package com.qualcomm.com.microsoft.schemas.office.powerpoint._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_MediaSeekEventRecord
**/
public class CTMediaSeekEventRecord extends ElementHandlerDefault {

	public long objId;
	/**
	 * Kept as text, so any parsing of the seek value is left to whoever reads this field; null
	 * when the attribute is missing.
	 */
	public String seek;
	public String time;

	public CTMediaSeekEventRecord(int namespaceId, ElementNames elementId){
		super(namespaceId, elementId);
	}



	public void setObjId(long val ){
		this.objId = val;
	}
	public void setSeek(String val ){
		this.seek = val;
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
		attrVal = getValue(atts, "seek");
		if(attrVal != null){
			this.setSeek(attrVal);
		}
		attrVal = getValue(atts, "time");
		if(attrVal != null){
			this.setTime(attrVal);
		}
		// Called after all three attributes are stored, so the base handler works on a fully
		// filled record.
		super.startElement(namespaceURI, localName, qualifiedName, atts);
	}
}
