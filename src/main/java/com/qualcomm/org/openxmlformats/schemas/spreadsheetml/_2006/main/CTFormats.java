package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * 
 * Format Actions.
 * 
 * 
 * 
 */
public class CTFormats extends ElementHandlerDefault {
	/**
	 * 
	 * Format Action
	 * 
	 */
	public List<CTFormat> format;

	/**
	 * 
	 * Format Collection Count
	 * 
	 */
	public Long count;

	/**
	 * The format list stays null until the first format child is attached.
	 */
	public CTFormats(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * 
	 * Sets the "format" element
	 * 
	 * 
	 * @param value
	 *            the "format" element
	 */
	public void setFormat(CTFormat value) {
		// Created lazily, so an element with no format children leaves the list null instead of
		// empty.
		if (this.format == null) {
			this.format = new ArrayList<CTFormat>();
		}
		// Appends in document order. The count attribute is stored as read and is never checked
		// against the size of this list.
		this.format.add(value);
	}

	/**
	 * 
	 * Sets the "count" attribute
	 * 
	 * 
	 * @param value
	 *            the "count" attribute
	 */
	public void setCount(Long value) {
		this.count = value;
	}

	@Override
	public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
		String value;

		// read XML attribute fields
		value = this.getValue(attributes, "count");
		if (value != null) {
			this.setCount(this.getLong(value));
		}

		// enable sub field processing
		super.startElement(uri, localName, name, attributes);
	}

	@Override
	public void attachChild(IElementHandler child) {
		switch (((ElementHandlerDefault) child).namespaceId) {
		// Only namespace 28 with ordinal 1291 is kept here. Everything else goes to the
		// superclass.
		case 28:
			// qualified element
			switch (((ElementHandlerDefault) child).elementId.ordinal()) {
			case 1291: // format
				this.setFormat((CTFormat) child);
				return;
			default:
				break;
			}
		default:
			// Unqualified fields
			break;
		}

		// get the parent class to process this child
		super.attachChild(child);
	}

}
