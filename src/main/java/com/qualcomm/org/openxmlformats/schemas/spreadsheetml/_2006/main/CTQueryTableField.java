/*
 * Holds one query table field parsed from XML: startElement copies each attribute that is present
 * into a typed public field, converting the text through the base class helpers, and attachChild
 * keeps one recognised child handler as the extension list. The attribute fields are filled when
 * the element opens, but extLst is only set later, when the parser hands back a finished child.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTQueryTableField extends ElementHandlerDefault {

	public CTExtensionList extLst;
	public Boolean clipped;
	public Boolean dataBound;
	public Boolean fillFormulas;
	public Boolean rowNumbers;
	public Long tableColumnId;
	public String name;
	/**
	 * This is a primitive, so it stays 0 when the id attribute is absent, and an explicit id of 0
	 * cannot be told apart from a missing one.
	 */
	public long id;
	
	public CTQueryTableField(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setExtLst(CTExtensionList val) {
		extLst = val;
	}

	public void setClipped(Boolean val) {
		clipped = val;
	}

	public void setDataBound(Boolean val) {
		dataBound = val;
	}

	public void setFillFormulas(Boolean val) {
		fillFormulas = val;
	}

	public void setId(long val) {
		id = val;
	}

	public void setName(String val) {
		name = val;
	}

	public void setRowNumbers(Boolean val) {
		rowNumbers = val;
	}

	public void setTableColumnId(Long val) {
		tableColumnId = val;
	}


	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {

		String val;

		val = getValue(atts, "clipped");
		if (val != null) {
			setClipped(getBoolean(val));
		}

		val = getValue(atts, "dataBound");
		if (val != null) {
			setDataBound(getBoolean(val));
		}

		val = getValue(atts, "fillFormulas");
		if (val != null) {
			setFillFormulas(getBoolean(val));
		}

		val = getValue(atts, "id");
		if (val != null) {
			setId(getlong(val));
		}

		val = getValue(atts, "name");
		if (val != null) {
			setName(val);
		}

		val = getValue(atts, "rowNumbers");
		if (val != null) {
			setRowNumbers(getBoolean(val));
		}

		val = getValue(atts, "tableColumnId");
		if (val != null) {
			setTableColumnId(getLong(val));
		}

		// All attribute fields are assigned before the base handler runs, so they are already set
		// when the base startElement processing happens.
		super.startElement(uri, localName, qName, atts);
	}

	@Override
	public void attachChild(IElementHandler eh) {

		// cases are ElementNames ordinals
		if (((ElementHandlerDefault)eh).namespaceId == 28) {
			// Matching uses ordinal positions, so inserting or reordering ElementNames constants
			// changes which child lands here. A match on 1170 is cast to CTExtensionList, and any
			// other child goes to the base attachChild.
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			case 1170:
				 setExtLst((CTExtensionList)eh);
				 return;
			default:
				break;
			}
		}
		super.attachChild(eh);
	}
}
