/*
 * Reads the ext and type attributes of a fill element into enumerated fields, then defers to the
 * base start-element handling. Children are left to the inherited behaviour.
 */
package com.qualcomm.com.microsoft.schemas.office.office;

import com.qualcomm.com.microsoft.schemas.vml.STExt;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTFill extends ElementHandlerDefault {
	public STExt ext;
	public STFillType type;
	public CTFill(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	public void setExt(STExt val){ this.ext = val; }
	public void setType(STFillType val){ this.type = val; }
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException { 
		String attrVal;
		attrVal = getValue(atts, "ext");
		// An absent attribute leaves its field untouched, so ext and type stay null unless they
		// appear on the element or are set directly.
		if(attrVal != null){
			setExt(STExt.fromValue(attrVal));
		}
		attrVal = getValue(atts, "type");
		if(attrVal != null){
			setType(STFillType.fromValue(attrVal));
		}
		super.startElement(uri, localName, qName, atts);
	}
}
