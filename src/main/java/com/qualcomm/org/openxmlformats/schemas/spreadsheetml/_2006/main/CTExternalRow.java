/*
 * Represents one row of cached external sheet data. startElement reads the row number r, and
 * attachChild appends each cell handler to cell in document order.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTExternalRow extends ElementHandlerDefault {

	/**
	 * Primitive, so a row without an r attribute keeps the default 0 rather than null.
	 */
	public long r;
	/**
	 * Null until the first cell is attached; a row with no cells leaves it null.
	 */
	public List<CTExternalCell> cell = null;

	public CTExternalRow(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setCell(CTExternalCell val) {
		if (cell == null) {
			cell = new ArrayList<CTExternalCell>();
		}
		cell.add(val);
	}

	public void setR(long val) {
		r = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
		String attrVal;
		attrVal = getValue(atts,"r");
		if(attrVal!=null){
			setR(getlong(attrVal));
		}
		super.startElement(uri, localName, qName, atts);
	}

	@Override
	public void attachChild(IElementHandler eh) {
		if(((ElementHandlerDefault)eh).namespaceId==28){
			switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
				case ElementNames.ID_cell:
					// Cells are appended without any check, so two cells with the same r are both
					// kept.
					setCell((CTExternalCell)eh);
					return;
				default:
					break;
			}
		  }
		super.attachChild(eh);
	}
}
