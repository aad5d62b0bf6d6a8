/*
 * Builds the cached data for one external sheet. startElement copies refreshError and sheetId from
 * the start tag, and each attached row handler is appended to row in arrival order.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTExternalSheetData extends ElementHandlerDefault {

	/**
	 * Primitive, so an absent sheetId attribute leaves 0, indistinguishable from an explicit
	 * sheetId of 0.
	 */
	public long sheetId;
	/**
	 * Boxed, so it stays null when refreshError is absent; otherwise it holds getBoolean's result
	 * for the attribute text.
	 */
	public Boolean refreshError;
	/**
	 * Null until the first row child arrives.
	 */
	public List<CTExternalRow> row = null;

	public CTExternalSheetData(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setRow(CTExternalRow val) {
		if (row == null) {
			row = new ArrayList<CTExternalRow>();
		}
		row.add(val);
	}

	public void setRefreshError(Boolean val) {
		refreshError = val;
	}

	public void setSheetId(long val) {
		sheetId = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
		String attrVal;
		attrVal = getValue(atts,"refreshError");
		if(attrVal!=null){
			setRefreshError(getBoolean(attrVal));
		 }
		attrVal = getValue(atts,"sheetId");
		if(attrVal!=null){
			setSheetId(getlong(attrVal));
		 }
		super.startElement(uri, localName, qName, atts);
	}

	@Override
	public void attachChild(IElementHandler eh) {
		if(((ElementHandlerDefault)eh).namespaceId==28){
			switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
				case ElementNames.ID_row:
					setRow((CTExternalRow)eh);
					return;
				default:
					break;
			}
		  }
		super.attachChild(eh);
	}
}
