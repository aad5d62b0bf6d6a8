package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler for a string value read from the val attribute.
 */
public class CTTLAnimVariantStringVal extends ElementHandlerDefault {

    public String val;

    public CTTLAnimVariantStringVal(int namespace, ElementNames elementId) {
		super(namespace, elementId);
	}

	/**
     * Sets the value of the val property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVal(String value) {
        this.val = value;
    }

	@Override
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) throws SAXException {

		String attVal;
	    // Set Optional Attributes for this item
	    attVal = getValue(atts, "val");
	    // Unlike the numeric siblings, an absent attribute leaves the field null, so absence can
	    // be distinguished from an empty value.
	    if (attVal != null) {
	    	this.setVal(attVal);
		}

		super.startElement(namespaceURI, localName, qName, atts);
	}
    
}
