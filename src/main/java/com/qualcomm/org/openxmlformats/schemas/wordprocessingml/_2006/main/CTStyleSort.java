/*
 * Parses the val attribute of a style sort element into an STStyleSort through fromValue and keeps
 * it in val, which stays null when the attribute is missing; child elements are left to the base
 * class.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTStyleSort extends ElementHandlerDefault {

	public STStyleSort val;
	
	public void setVal(final STStyleSort value) {
		val = value;
	}


	public CTStyleSort(final int namespaceId, final ElementNames elementId) {
		super(namespaceId, elementId);
	}


	@Override
	public void startElement(final String uri, final String localname, final String qname,
			final Attributes attributes) throws SAXException {
		String value;
		value = getValue(attributes, "val");
		if (value != null)
			setVal(STStyleSort.fromValue(value));
		super.startElement(uri, localname, qname, attributes);
	}

}
