/*
 * Holds the attributes of one tab stop. leader and val are converted through the fromValue of
 * their enum-like types, and pos is wrapped in a Measurement built from the attribute text. Each
 * field stays null if its attribute is missing. CTTabs creates these handlers and collects them.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.Measurement;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTabStop extends ElementHandlerDefault {

	public STTabTlc leader;
	/**
	 * Built by passing the raw pos text to the Measurement constructor; this class does no parsing
	 * of its own.
	 */
	public Measurement pos;
	public STTabJc val;
	
	public void setLeader(final STTabTlc value) {
		leader = value;
	}

	public void setPos(final Measurement value) {
		pos = value;
	}

	public void setVal(final STTabJc value) {
		val = value;
	}


	public CTTabStop(final int namespaceId, final ElementNames elementId) {
		super(namespaceId, elementId);
	}


	@Override
	public void startElement(final String uri, final String localname, final String qname,
			final Attributes attributes) throws SAXException {
		String value;
		value = getValue(attributes, "leader");
		if (value != null)
			setLeader(STTabTlc.fromValue(value));
		value = getValue(attributes, "pos");
		if (value != null)
			setPos(new Measurement(value));
		value = getValue(attributes, "val");
		if (value != null)
			setVal(STTabJc.fromValue(value));
		super.startElement(uri, localname, qname, attributes);
	}

}
