/*
 * Records an ink element's annotation, contentType and i attributes as public fields when its
 * start tag is parsed, then calls the base startElement.
 */
package com.qualcomm.com.microsoft.schemas.office.office;

import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STTrueFalse;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTInk extends ElementHandlerDefault {
	public STTrueFalse annotation;
	public String contentType;
	public String i;
	public CTInk(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	public void setAnnotation(STTrueFalse val){ this.annotation = val; }
	public void setContentType(String val){ this.contentType = val; }
	public void setI(String val){ this.i = val; }
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException { 
		String attrVal;
		// annotation is the only converted value and goes through STTrueFalse.fromValue.
		// contentType and i keep the exact text given.
		attrVal = getValue(atts, "annotation");
		if(attrVal != null){
			setAnnotation(STTrueFalse.fromValue(attrVal));
		}
		attrVal = getValue(atts, "contentType");
		if(attrVal != null){
			setContentType(attrVal);
		}
		attrVal = getValue(atts, "i");
		if(attrVal != null){
			// This class reads no attributes beyond these three. Any others stay available to the
			// base handler only through atts.
			setI(attrVal);
		}
		super.startElement(uri, localName, qName, atts);
	}
}
