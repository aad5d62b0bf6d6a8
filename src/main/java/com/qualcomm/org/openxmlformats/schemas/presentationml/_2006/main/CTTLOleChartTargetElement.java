/*
 * Parses an OLE chart target element by reading lvl through getLong and type through
 * STTLChartSubelementType.fromValue before calling the base startElement; it has no child fields.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTLOleChartTargetElement extends ElementHandlerDefault {
	
	// Attributes
	public Long lvl;
	/**
	 * Each of the two fields stays null unless its attribute is present, so callers must handle a
	 * target with no lvl or no type.
	 */
	public STTLChartSubelementType type;
	
	public CTTLOleChartTargetElement(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	
	public void setLvl(Long val) {
		this.lvl = val;
	}

	public void setType(STTLChartSubelementType val) {
		this.type = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal;
		
		attrVal = getValue(atts, "lvl");
		if (attrVal != null)
			setLvl(getLong(attrVal));
		attrVal = getValue(atts, "type");
		if (attrVal != null)
			setType(com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.STTLChartSubelementType.fromValue(attrVal));

		super.startElement(uri, localName, qName, atts);
	}
	
}
