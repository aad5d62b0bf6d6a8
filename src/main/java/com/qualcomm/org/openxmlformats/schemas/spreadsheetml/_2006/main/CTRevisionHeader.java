/*
 * Parses one SpreadsheetML revision-header element during SAX parsing. startElement copies its
 * attributes into public fields. attachChild later receives the handlers built for nested
 * elements, keeps the three kinds it recognizes and passes the rest to the base handler. Fields
 * are assigned only when the attribute is present, so absent attributes leave null, or 0 for the
 * primitive maxSheetId.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.DateTime;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTRevisionHeader extends ElementHandlerDefault {
	public CTReviewedRevisions reviewedList;
	public CTSheetIdMap sheetIdMap;
	public DateTime dateTime;
	public String guid;
	public String id;
	public Long maxRId;
	/**
	 * Primitive, unlike maxRId and minRId, so an absent maxSheetId attribute reads as 0 and cannot
	 * be told apart from an explicit 0.
	 */
	public long maxSheetId;
	public Long minRId;
	public String userName;
	public CTExtensionList extLst;
	
	public void setExtLst(CTExtensionList extLst){
		this.extLst = extLst;
	}

	public void setReviewedList(CTReviewedRevisions reviewedList) {
		this.reviewedList = reviewedList;
	}

	public void setSheetIdMap(CTSheetIdMap sheetIdMap) {
		this.sheetIdMap = sheetIdMap;
	}

	public void setDateTime(DateTime dateTime) {
		this.dateTime = dateTime;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMaxRId(Long maxRId) {
		this.maxRId = maxRId;
	}

	public void setMaxSheetId(long maxSheetId) {
		this.maxSheetId = maxSheetId;
	}

	public void setMinRId(Long minRId) {
		this.minRId = minRId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public CTRevisionHeader(int thisNamespaceId, ElementNames thisElementId) {
		super(thisNamespaceId, thisElementId);
	}

  public void startElement(String uri, String localName, String qName,
      Attributes atts) throws SAXException {

		// Each attribute is looked up by name and converted only if it is non-null, so the wrapper
		// fields stay null when omitted. All fields are assigned before super.startElement runs.
		String value = getValue(atts, "dateTime");
		if (value != null)
			setDateTime(new DateTime(value));
		value = getValue(atts, "guid");
		if (value != null)
			setGuid(value);
		value = getValue(atts, "id");
		if (value != null)
			setId(value);
		value = getValue(atts, "maxRId");
		if (value != null)
			setMaxRId(getLong(value));
		value = getValue(atts, "maxSheetId");
		if (value != null)
			setMaxSheetId(getlong(value));
		value = getValue(atts, "minRId");
		if (value != null)
			setMinRId(getLong(value));
		value = getValue(atts, "userName");
		if (value != null)
			setUserName(value);


		super.startElement(uri, localName, qName, atts);
	}
	
	@Override
	public void attachChild(IElementHandler child) {
		// Dispatch matches namespaceId first, then the ordinal of elementId. Only a child matching
		// both is cast to the type its setter takes and stored. A second matching child of the
		// same kind replaces the first rather than being collected.
		boolean handled = false;

		// cases are ElementNames ordinals
		switch (((ElementHandlerDefault) child).namespaceId) {
			case 28:
				switch (((ElementHandlerDefault) child).elementId.ordinal()) {
					case 1170:
						setExtLst((CTExtensionList)child);
						handled = true;
						break;
					case 2110:
						setReviewedList((CTReviewedRevisions)child);
						handled = true;
						break;
					case 2258:
						setSheetIdMap((CTSheetIdMap)child);
						handled = true;
						break;			
	
					default: break; } } // namespace switch & inner switch
		// A child in any other namespace or with any other ordinal is left to the base class.
		if (handled == false)
			super.attachChild(child);
	}
};
