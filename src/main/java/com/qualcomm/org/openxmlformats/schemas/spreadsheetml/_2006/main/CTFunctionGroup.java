package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * 
 * A description of the function group.
 * 
 * 
 */
public class CTFunctionGroup extends ElementHandlerDefault {
	/**
	 * 
	 * Function Group Name
	 * 
	 */
	public String name;

	/**
	 * name stays null when the attribute is absent.
	 */
	public CTFunctionGroup(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * 
	 * Sets the "name" attribute
	 * 
	 * 
	 * @param value
	 *            the "name" attribute
	 */
	public void setName(String value) {
		this.name = value;
	}

	@Override
	public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
		// The method parameter "name" is the XML tag name, not the "name" attribute; the attribute
		// is read into value.
		String value;

		// read XML attribute fields
		value = this.getValue(attributes, "name");
		if (value != null) {
			// Stores the attribute text as is, with no trimming or validation.
			this.setName(value);
		}

		// enable sub field processing
		super.startElement(uri, localName, name, attributes);
	}

}
