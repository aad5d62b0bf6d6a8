/*
 * Stores a ripple transition's dir attribute as plain text on element start; unlike the other
 * transition handlers here, no enum conversion is applied.
 */
package com.qualcomm.com.microsoft.schemas.office.powerpoint._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_RippleTransition
**/
public class CTRippleTransition extends ElementHandlerDefault {

	public String dir;

	public CTRippleTransition(int namespaceId, ElementNames elementId){
		super(namespaceId, elementId);
	}



	public void setDir(String val ){
		// Any string is accepted, including values a direction enum would not know.
		this.dir = val;
	}
	@Override
	public void startElement(String namespaceURI, String localName, String qualifiedName, Attributes atts)throws SAXException
	{
		String attrVal;
		attrVal = getValue(atts, "dir");
		if(attrVal != null){
			this.setDir(attrVal);
		}
		super.startElement(namespaceURI, localName, qualifiedName, atts);
	}
}
