/*
 * Handles a boolean-valued animation variant element during parsing. startElement converts the
 * optional "val" attribute with the inherited getboolean, stores it in the public val field, and
 * then runs the default handling. CTTLAnimVariant's attachChild later keeps the finished handler
 * as its boolVal.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTLAnimVariantBooleanVal extends ElementHandlerDefault {

    public boolean val;

    public CTTLAnimVariantBooleanVal(int namespace, ElementNames elementId) {
		super(namespace, elementId);
	}

	/**
     * Sets the value of the val property.
     * 
     */
    public void setVal(boolean value) {
        this.val = value;
    }

	@Override
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) throws SAXException {

	    String attVal;

	    // Set Optional Attributes for this item
	    attVal = getValue(atts, "val");
	    // When the attribute is absent, val keeps Java's default of false, so a missing value
	    // reads the same as an explicit false.
	    if (attVal != null) {
	    	this.setVal(getboolean(attVal));
		}

	    super.startElement(namespaceURI, localName, qName, atts);
	}

}
