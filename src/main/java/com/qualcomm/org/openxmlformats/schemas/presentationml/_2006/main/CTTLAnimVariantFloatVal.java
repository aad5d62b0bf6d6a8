/*
 * Handles a float-valued animation variant element. startElement reads the optional "val"
 * attribute through the inherited getfloat into the public val field, then defers to the default
 * handling. CTTLAnimVariant attaches the result as its fltVal.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTLAnimVariantFloatVal extends ElementHandlerDefault {

	public float val;

    public CTTLAnimVariantFloatVal(int namespace, ElementNames elementId) {
		super(namespace, elementId);
	}

	/**
     * Sets the value of the val property.
     * 
     */
    public void setVal(float value) {
        this.val = value;
    }

	@Override
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) throws SAXException {

	    String attVal;

	    // Set Optional Attributes for this item
	    attVal = getValue(atts, "val");
	    // A missing attribute leaves val at 0.0f, so absence and an explicit zero cannot be told
	    // apart afterwards.
	    if (attVal != null) {
	    	this.setVal(getfloat(attVal));
		}

	    super.startElement(namespaceURI, localName, qName, atts);
	}

}
