/*
 * Turns the single val attribute of one element into an STUnderlineValues through fromValue and
 * stores it before deferring to the superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTUnderlineProperty extends ElementHandlerDefault
{
	/**
	 * Null when the element has no val attribute; STUnderlineValues.fromValue decides how
	 * unrecognised text is handled.
	 */
	public STUnderlineValues val;//ST_UnderlineValues

	public CTUnderlineProperty(int namespaceId, ElementNames elementId){
		super(namespaceId, elementId);
	}

	public void setVal(STUnderlineValues val){
		this.val = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException{
		String attrVal;
		attrVal = getValue(atts, "val");
		if (attrVal != null){
			setVal(STUnderlineValues.fromValue(attrVal));
		}

		super.startElement(uri, localName, qName, atts);
	}

}
