/*
 * Converts the val attribute of a target screen size element through STTargetScreenSz.fromValue
 * and keeps the result in val, null when the attribute is absent. The base startElement runs
 * afterward, and child elements are left to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTargetScreenSz extends ElementHandlerDefault {

	public STTargetScreenSz val;
	
	public void setVal(final STTargetScreenSz value) {
		val = value;
	}


	public CTTargetScreenSz(final int namespaceId, final ElementNames elementId) {
		super(namespaceId, elementId);
	}


	@Override
	public void startElement(final String uri, final String localname, final String qname,
			final Attributes attributes) throws SAXException {
		String value;
		value = getValue(attributes, "val");
		if (value != null)
			setVal(STTargetScreenSz.fromValue(value));
		super.startElement(uri, localname, qname, attributes);
	}

}
