/*
 * Holds the two attributes of a symbol element: char is decoded by getHexBinary into a byte array
 * and font is kept as raw text. Either field stays null when its attribute is absent, and both are
 * set before the base startElement runs.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSym extends ElementHandlerDefault {

	/**
	 * Named with a leading underscore because char is a Java keyword.
	 */
	public byte[] _char;
	public String font;
	
	public void set_char(final byte[] value) {
		_char = value;
	}

	public void setFont(final String value) {
		font = value;
	}

	
	public CTSym(final int namespaceId, final ElementNames elementId) {
		super(namespaceId, elementId);
	}
	
	
	@Override
	public void startElement(final String uri, final String localname, final String qname,
			final Attributes attributes) throws SAXException {
		String value;
		value = getValue(attributes, "char");
		if (value != null)
			set_char(getHexBinary(value));
		value = getValue(attributes, "font");
		if (value != null)
			setFont(value);
		super.startElement(uri, localname, qname, attributes);
	}

}
