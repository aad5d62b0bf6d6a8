/*
 * Captures an id-map element's data attribute as raw text and its ext attribute as an STExt value.
 * The base class then continues the start-element processing.
 */
package com.qualcomm.com.microsoft.schemas.office.office;

import com.qualcomm.com.microsoft.schemas.vml.STExt;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTIdMap extends ElementHandlerDefault {
	public String data;
	public STExt ext;
	public CTIdMap(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	public void setData(String val){ this.data = val; }
	public void setExt(STExt val){ this.ext = val; }
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException { 
		String attrVal;
		attrVal = getValue(atts, "data");
		// data is kept unparsed. Splitting or validating its contents is left to whoever reads the
		// field.
		if(attrVal != null){
			setData(attrVal);
		}
		attrVal = getValue(atts, "ext");
		if(attrVal != null){
			setExt(STExt.fromValue(attrVal));
		}
		super.startElement(uri, localName, qName, atts);
	}
}
