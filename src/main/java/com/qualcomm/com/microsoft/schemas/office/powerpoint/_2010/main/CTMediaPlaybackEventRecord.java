/*
 * Reads the objId and time attributes of a media playback event element when the SAX parser enters
 * it. objId is converted to a long and time is kept as raw text, after which the base handler's
 * startElement runs.
 */
package com.qualcomm.com.microsoft.schemas.office.powerpoint._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_MediaPlaybackEventRecord
**/
public class CTMediaPlaybackEventRecord extends ElementHandlerDefault {

	/**
	 * Stays 0 when the attribute is absent, so a missing objId cannot be told apart from an
	 * explicit 0.
	 */
	public long objId;
	public String time;

	public CTMediaPlaybackEventRecord(int namespaceId, ElementNames elementId){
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
		attrVal = getValue(atts, "time");
		if(attrVal != null){
			this.setTime(attrVal);
		}
		// Runs only after both fields are filled, so the base start logic already sees the
		// attribute values.
		super.startElement(namespaceURI, localName, qualifiedName, atts);
	}
}
