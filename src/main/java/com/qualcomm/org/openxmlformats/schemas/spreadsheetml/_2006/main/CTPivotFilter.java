/*
 * Collects the attributes of one pivot filter element and keeps its autoFilter and extLst
 * children. startElement converts 11 attributes with getInteger, getlong, getLong or
 * STPivotFilterType.fromValue, or keeps them as strings, and then calls the base class.
 * attachChild keeps the two known children from namespace 28 and sends everything else to the base
 * class. CTPivotFilters creates these handlers for ID_filter and collects them.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;

public class CTPivotFilter 
	extends com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault
{
	public com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTAutoFilter autoFilter;
	public com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExtensionList extLst;
	public String description;
	/**
	 * Boxed Integer filled by getInteger, unlike the Long-typed attributes beside it.
	 */
	public Integer evalOrder;
	/**
	 * fld and id are primitive long, so when the attribute is missing they stay 0, and that cannot
	 * be told apart from an explicit 0; every other attribute field here is an object that stays
	 * null.
	 */
	public long fld;
	public long id;
	/**
	 * iMeasureFld, iMeasureHier and mpFld are optional counterparts kept as Long, so null means
	 * absent.
	 */
	public Long iMeasureFld;
	public Long iMeasureHier;
	public Long mpFld;
	public String name;
	public String stringValue1;
	public String stringValue2;
	public com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.STPivotFilterType type;

	public CTPivotFilter(int namespaceId, com.syvinex.zmps.conversion.xmlCommon.ElementNames elementId) { super(namespaceId, elementId); }

	public void setAutoFilter( com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTAutoFilter val) {
		autoFilter = val;
	}

	public void setExtLst( com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExtensionList val) {
		extLst = val;
	}

	public void setDescription(String val) {
		description = val;
	}

	public void setEvalOrder(Integer val) {
		evalOrder = val;
	}

	/**
	 * Takes a primitive, so no null can be stored; startElement supplies the value from getlong.
	 */
	public void setFld(long val) {
		fld = val;
	}

	public void setId(long val) {
		id = val;
	}

	public void setIMeasureFld(Long val) {
		iMeasureFld = val;
	}

	public void setIMeasureHier(Long val) {
		iMeasureHier = val;
	}

	public void setMpFld(Long val) {
		mpFld = val;
	}

	public void setName(String val) {
		name = val;
	}

	public void setStringValue1(String val) {
		stringValue1 = val;
	}

	public void setStringValue2(String val) {
		stringValue2 = val;
	}

	public void setType(com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.STPivotFilterType val) {
		type = val;
	}

	/**
	 * Same pattern as CTPivotField: each attribute is looked up and converted only when getValue
	 * returns non-null, and the base startElement runs last.
	 */
	public void startElement(String uri, String localName, String qName, org.xml.sax.Attributes atts) throws org.xml.sax.SAXException {
		String attrVal;
		attrVal = getValue(atts, "description");
		if (attrVal != null)  setDescription(attrVal);
		attrVal = getValue(atts, "evalOrder");
		if (attrVal != null)  setEvalOrder(getInteger(attrVal));
		attrVal = getValue(atts, "fld");
		// getlong, not getLong, because fld and id are primitive long fields.
		if (attrVal != null)  setFld(getlong(attrVal));
		attrVal = getValue(atts, "id");
		if (attrVal != null)  setId(getlong(attrVal));
		attrVal = getValue(atts, "iMeasureFld");
		if (attrVal != null)  setIMeasureFld(getLong(attrVal));
		attrVal = getValue(atts, "iMeasureHier");
		if (attrVal != null)  setIMeasureHier(getLong(attrVal));
		attrVal = getValue(atts, "mpFld");
		if (attrVal != null)  setMpFld(getLong(attrVal));
		attrVal = getValue(atts, "name");
		if (attrVal != null)  setName(attrVal);
		attrVal = getValue(atts, "stringValue1");
		if (attrVal != null)  setStringValue1(attrVal);
		attrVal = getValue(atts, "stringValue2");
		if (attrVal != null)  setStringValue2(attrVal);
		attrVal = getValue(atts, "type");
		// The type string goes through STPivotFilterType.fromValue instead of being stored raw.
		if (attrVal != null)  setType(com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.STPivotFilterType.fromValue(attrVal));
		super.startElement(uri, localName, qName, atts);
	}

	public void attachChild( com.syvinex.zmps.conversion.xmlCommon.IElementHandler eh) {
		// eh must be an ElementHandlerDefault for this cast; only namespace 28 children with
		// ID_autoFilter or ID_extLst are kept, and a second one of either replaces the first.
		if (((ElementHandlerDefault)eh).namespaceId == 28) {
			switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
				case com.syvinex.zmps.conversion.xmlCommon.ElementNames.ID_autoFilter: {
					setAutoFilter( (com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTAutoFilter) eh);
					return;
				}
				case com.syvinex.zmps.conversion.xmlCommon.ElementNames.ID_extLst: {
					setExtLst( (com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExtensionList) eh);
					return;
				}
			}
		}
		super.attachChild(eh);
	}

}
