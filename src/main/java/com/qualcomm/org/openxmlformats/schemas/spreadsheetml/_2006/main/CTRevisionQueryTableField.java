/*
 * Reads the fieldId, ref and sheetId attributes of a SpreadsheetML query-table-field revision
 * element into public fields, then delegates to the base handler. fieldId and sheetId are
 * primitive longs, so a missing attribute leaves them at 0, while ref stays null.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTRevisionQueryTableField extends ElementHandlerDefault {
	
	public long fieldId;
	public String ref;
	public long sheetId;
	
	public void setFieldId(long fieldId) {
		this.fieldId = fieldId;
	}

	public void setRef(String ref) {
		this.ref = ref;
	}

	public void setSheetId(long sheetId) {
		this.sheetId = sheetId;
	}

	public CTRevisionQueryTableField(int thisNamespaceId, ElementNames thisElementId) {
		super(thisNamespaceId, thisElementId);
	}

  public void startElement(String uri, String localName, String qName,
      Attributes atts) throws SAXException {

		// Each absent attribute simply skips its setter; none is treated as required here.
		String value = getValue(atts, "fieldId");
		if (value != null)
			setFieldId(getlong(value));
		value = getValue(atts, "ref");
		if (value != null)
			setRef(value);
		value = getValue(atts, "sheetId");
		if (value != null)
			setSheetId(getlong(value));

		super.startElement(uri, localName, qName, atts);
	}

};
