/*
 * Handles an integer-valued animation variant element. startElement converts the optional "val"
 * attribute with the inherited getInt, stores it in the public val field, and then hands off to
 * the default handling. CTTLAnimVariant attaches the result as its intVal.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTLAnimVariantIntegerVal extends ElementHandlerDefault {

    public int val;

    public CTTLAnimVariantIntegerVal(int namespace, ElementNames elementId) {
		super(namespace, elementId);
	}

	/**
     * Sets the value of the val property.
     * 
     */
    public void setVal(int value) {
        this.val = value;
    }

	@Override
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) throws SAXException {

	    String attVal;

	    // Set Optional Attributes for this item
	    attVal = getValue(atts, "val");
	    // Without the attribute, val stays 0, which reads the same as an explicit val of zero.
	    if (attVal != null) {
	    	this.setVal(getInt(attVal));
		}

	    super.startElement(namespaceURI, localName, qName, atts);
	}
    
}
