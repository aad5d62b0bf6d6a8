/*
 * Reads the grammar and spelling attributes into STProof values when the element starts, then lets
 * the inherited startElement continue.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTProof extends ElementHandlerDefault {

	public STProof spelling;
	public STProof grammar;

	public CTProof(int namespace, ElementNames element) {
		super(namespace, element);
	}

	public void setGrammar(STProof val) {
		grammar = val;
	}

	public void setSpelling(STProof val) {
		spelling = val;
	}

	@Override
	public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
String val;
		// When getValue returns null for an attribute, the field is left untouched and stays null
		// from construction. Both attributes are read before super.startElement runs.
		val = getValue(attributes, "grammar");
		if (val != null) {
			setGrammar(STProof.fromValue(val));
		}
		val = getValue(attributes, "spelling");
		if (val != null) {
			setSpelling(STProof.fromValue(val));
		}
		super.startElement(uri, localName, name, attributes);
	}

}
