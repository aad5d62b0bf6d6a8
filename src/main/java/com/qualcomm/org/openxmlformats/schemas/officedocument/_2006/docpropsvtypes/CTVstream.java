/*
 * Holds a vstream element: startElement saves its version attribute as a raw string. attachChild
 * keeps the child whose ElementNames ordinal is 2755 in namespace 19 as the Base64Binary payload,
 * and passes every other child to the superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.docpropsvtypes;

import com.syvinex.zmps.conversion.xmlCommon.Base64Binary;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * VStream
 */

public class CTVstream extends ElementHandlerDefault {
	/**
	 * Null until that child arrives; a second such child replaces the first.
	 */
	public Base64Binary _value;
	public String version;

	public CTVstream(int ns, ElementNames eId) {
		super(ns, eId);
	}

	public void setValue(Base64Binary val) {
		this._value = val;
	}

	public void setVersion(String val) {
		this.version = val;
	}

	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String var;
		var = getValue(atts, "version");
		if (var != null) {
			// Kept unparsed, exactly as given in the attribute.
			setVersion(var);
		}
		super.startElement(uri, localName, qName, atts);
	}

	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault) eh).namespaceId == 19) {
			// cases are ElementNames ordinals
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
			case 2755:
				this.setValue((Base64Binary) eh);
				return;
			default:
				break;
			}
		}

		super.attachChild(eh);
	}

}
