/*
 * Holds a single enumerated val attribute. startElement converts it to STParentLabelLayout with
 * fromValue, leaves it null when the attribute is missing, and then runs the base startElement.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTParentLabelLayout extends ElementHandlerDefault {

	public STParentLabelLayout val;

	public CTParentLabelLayout(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setVal(STParentLabelLayout val) {
		// this.val is needed because the parameter has the same name as the field.
		this.val = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
		String attrVal;
		attrVal = getValue(atts, "val");
		if (attrVal != null)
			setVal((STParentLabelLayout.fromValue(attrVal)));
		super.startElement(uri, localName, qName, atts);
	}

}
