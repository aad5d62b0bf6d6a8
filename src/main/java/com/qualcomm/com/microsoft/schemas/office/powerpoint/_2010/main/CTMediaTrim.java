/*
 * Keeps the end and st attributes of a media trim element as raw strings, read when the element
 * starts; either field stays null if its attribute is absent.
 */
package com.qualcomm.com.microsoft.schemas.office.powerpoint._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_MediaTrim
**/
public class CTMediaTrim extends ElementHandlerDefault {

	public String end;
	public String st;

	public CTMediaTrim(int namespaceId, ElementNames elementId){
		super(namespaceId, elementId);
	}



	public void setEnd(String val ){
		this.end = val;
	}
	public void setSt(String val ){
		this.st = val;
	}
	@Override
	public void startElement(String namespaceURI, String localName, String qualifiedName, Attributes atts)throws SAXException
	{
		String attrVal;
		attrVal = getValue(atts, "end");
		// Each attribute is checked on its own, so a trim with only st or only end still records
		// the one that is present.
		if(attrVal != null){
			this.setEnd(attrVal);
		}
		attrVal = getValue(atts, "st");
		if(attrVal != null){
			this.setSt(attrVal);
		}
		super.startElement(namespaceURI, localName, qualifiedName, atts);
	}
}
