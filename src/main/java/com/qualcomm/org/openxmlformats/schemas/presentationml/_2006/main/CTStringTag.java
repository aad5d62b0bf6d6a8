package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler for an element carrying two optional string attributes, name and val, copied as given
 * with no parsing.
 */
public class CTStringTag  extends ElementHandlerDefault {


    public String name;
    public String val;

    public CTStringTag(int namespace, ElementNames elementId) {
		super(namespace, elementId);

	}

	/**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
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
	    attVal = getValue(atts, "name");
	    if (attVal != null) {
	    	this.setName(attVal);
		}

	    attVal = getValue(atts, "val");
	    if (attVal != null) {
	    	this.setVal(attVal);
		}

		// The base handler runs after the fields are set, so anything it does already sees name
		// and val.
		super.startElement(namespaceURI, localName, qName, atts);
	}

}
