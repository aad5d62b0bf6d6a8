/*
 * Reads the attributes of a SpreadsheetML sheet-insert revision element into public fields, then
 * defers to the base handler; no child elements get special handling. rId, sheetId and
 * sheetPosition are primitive longs, so they hold 0 when their attribute is absent, while name, ra
 * and ua stay null.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTRevisionInsertSheet extends ElementHandlerDefault {
	
	public String name;
	public Boolean ra;
	public long rId;
	public long sheetId;
	public long sheetPosition;
	public Boolean ua;
	
	public void setName(String name) {
		this.name = name;
	}

	public void setRa(Boolean ra) {
		this.ra = ra;
	}

	public void setRId(long rId) {
		this.rId = rId;
	}

	public void setSheetId(long sheetId) {
		this.sheetId = sheetId;
	}

	public void setSheetPosition(long sheetPosition) {
		this.sheetPosition = sheetPosition;
	}

	public void setUa(Boolean ua) {
		this.ua = ua;
	}

	public CTRevisionInsertSheet(int thisNamespaceId, ElementNames thisElementId) {
		super(thisNamespaceId, thisElementId);
	}

  public void startElement(String uri, String localName, String qName,
      Attributes atts) throws SAXException {

		// Attributes are converted one by one, each only when present, and all are set before
		// super.startElement is called.
		String value = getValue(atts, "name");
		if (value != null)
			setName(value);
		value = getValue(atts, "ra");
		if (value != null)
			setRa(getBoolean(value));
		value = getValue(atts, "rId");
		if (value != null)
			setRId(getlong(value));
		value = getValue(atts, "sheetId");
		if (value != null)
			setSheetId(getlong(value));
		value = getValue(atts, "sheetPosition");
		if (value != null)
			setSheetPosition(getlong(value));
		value = getValue(atts, "ua");
		if (value != null)
			setUa(getBoolean(value));

		super.startElement(uri, localName, qName, atts);
	}
	
};
