/*
 * Collects the attributes and selected child elements of one pivot field element during a
 * SAX-style parse and keeps them in public fields. startElement reads 48 named attributes. It
 * converts flags with getBoolean, numbers with getLong, and axis and sortType through their enums'
 * fromValue methods, and it keeps the three string attributes as given. attachChild is then handed
 * each finished child handler. It keeps the items, autoSortScope and extLst children from
 * namespace 28 and passes every other child to the base class. CTPivotFields gathers instances of
 * this class into its list when they arrive with the ID_pivotField element id.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;

public class CTPivotField 
	extends com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault
{
	/**
	 * Child handlers set only through attachChild (or a direct setter call); each stays null until
	 * a matching child arrives, and a second child with the same element id overwrites the first,
	 * so the last one wins.
	 */
	public com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTAutoSortScope autoSortScope;
	public com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExtensionList extLst;
	public com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTItems items;
	/**
	 * Attribute fields use boxed types so that null means the attribute never reached its setter,
	 * which keeps "absent" distinct from an explicit false or 0.
	 */
	public Boolean allDrilled;
	public Boolean autoShow;
	public Boolean avgSubtotal;
	/**
	 * Filled from the axis attribute by STAxis.fromValue rather than by getBoolean or getLong.
	 */
	public com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.STAxis axis;
	public Boolean compact;
	public Boolean countASubtotal;
	public Boolean countSubtotal;
	public Boolean dataField;
	public Boolean dataSourceSort;
	public Boolean defaultAttributeDrillState;
	public Boolean defaultSubtotal;
	public Boolean dragOff;
	public Boolean dragToCol;
	public Boolean dragToData;
	public Boolean dragToPage;
	public Boolean dragToRow;
	public Boolean hiddenLevel;
	public Boolean hideNewItems;
	public Boolean includeNewItemsInFilter;
	public Boolean insertBlankRow;
	public Boolean insertPageBreak;
	/**
	 * One of three numeric attributes, with numFmtId and rankBy, all converted by getLong into a
	 * Long.
	 */
	public Long itemPageCount;
	public Boolean maxSubtotal;
	public Boolean measureFilter;
	public Boolean minSubtotal;
	public Boolean multipleItemSelectionAllowed;
	/**
	 * Stored exactly as read with no conversion, like subtotalCaption and uniqueMemberProperty.
	 */
	public String name;
	public Boolean nonAutoSortDefault;
	public Long numFmtId;
	public Boolean outline;
	public Boolean productSubtotal;
	public Long rankBy;
	public Boolean serverField;
	public Boolean showAll;
	public Boolean showDropDowns;
	public Boolean showPropAsCaption;
	public Boolean showPropCell;
	public Boolean showPropTip;
	/**
	 * Filled from the sortType attribute by STFieldSortType.fromValue.
	 */
	public com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.STFieldSortType sortType;
	public Boolean stdDevPSubtotal;
	public Boolean stdDevSubtotal;
	public String subtotalCaption;
	public Boolean subtotalTop;
	public Boolean sumSubtotal;
	public Boolean topAutoShow;
	public String uniqueMemberProperty;
	public Boolean varPSubtotal;
	public Boolean varSubtotal;

	/**
	 * The namespace id and element id stored by the base class are what a parent's attachChild
	 * inspects later; for example CTPivotFields files this handler into its list only when they
	 * are 28 and ID_pivotField.
	 */
	public CTPivotField(int namespaceId, com.syvinex.zmps.conversion.xmlCommon.ElementNames elementId) { super(namespaceId, elementId); }

	/**
	 * Each setter is a bare assignment with no validation; passing null clears the field.
	 */
	public void setAutoSortScope( com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTAutoSortScope val) {
		autoSortScope = val;
	}

	public void setExtLst( com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExtensionList val) {
		extLst = val;
	}

	public void setItems( com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTItems val) {
		items = val;
	}

	/**
	 * The Boolean setters below just store the converted flag; startElement calls them only when
	 * the attribute is present.
	 */
	public void setAllDrilled(Boolean val) {
		allDrilled = val;
	}

	public void setAutoShow(Boolean val) {
		autoShow = val;
	}

	public void setAvgSubtotal(Boolean val) {
		avgSubtotal = val;
	}

	public void setAxis(com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.STAxis val) {
		axis = val;
	}

	public void setCompact(Boolean val) {
		compact = val;
	}

	public void setCountASubtotal(Boolean val) {
		countASubtotal = val;
	}

	public void setCountSubtotal(Boolean val) {
		countSubtotal = val;
	}

	public void setDataField(Boolean val) {
		dataField = val;
	}

	public void setDataSourceSort(Boolean val) {
		dataSourceSort = val;
	}

	public void setDefaultAttributeDrillState(Boolean val) {
		defaultAttributeDrillState = val;
	}

	public void setDefaultSubtotal(Boolean val) {
		defaultSubtotal = val;
	}

	public void setDragOff(Boolean val) {
		dragOff = val;
	}

	public void setDragToCol(Boolean val) {
		dragToCol = val;
	}

	public void setDragToData(Boolean val) {
		dragToData = val;
	}

	public void setDragToPage(Boolean val) {
		dragToPage = val;
	}

	public void setDragToRow(Boolean val) {
		dragToRow = val;
	}

	public void setHiddenLevel(Boolean val) {
		hiddenLevel = val;
	}

	public void setHideNewItems(Boolean val) {
		hideNewItems = val;
	}

	public void setIncludeNewItemsInFilter(Boolean val) {
		includeNewItemsInFilter = val;
	}

	public void setInsertBlankRow(Boolean val) {
		insertBlankRow = val;
	}

	public void setInsertPageBreak(Boolean val) {
		insertPageBreak = val;
	}

	public void setItemPageCount(Long val) {
		itemPageCount = val;
	}

	public void setMaxSubtotal(Boolean val) {
		maxSubtotal = val;
	}

	public void setMeasureFilter(Boolean val) {
		measureFilter = val;
	}

	public void setMinSubtotal(Boolean val) {
		minSubtotal = val;
	}

	public void setMultipleItemSelectionAllowed(Boolean val) {
		multipleItemSelectionAllowed = val;
	}

	public void setName(String val) {
		name = val;
	}

	public void setNonAutoSortDefault(Boolean val) {
		nonAutoSortDefault = val;
	}

	public void setNumFmtId(Long val) {
		numFmtId = val;
	}

	public void setOutline(Boolean val) {
		outline = val;
	}

	public void setProductSubtotal(Boolean val) {
		productSubtotal = val;
	}

	public void setRankBy(Long val) {
		rankBy = val;
	}

	public void setServerField(Boolean val) {
		serverField = val;
	}

	public void setShowAll(Boolean val) {
		showAll = val;
	}

	public void setShowDropDowns(Boolean val) {
		showDropDowns = val;
	}

	public void setShowPropAsCaption(Boolean val) {
		showPropAsCaption = val;
	}

	public void setShowPropCell(Boolean val) {
		showPropCell = val;
	}

	public void setShowPropTip(Boolean val) {
		showPropTip = val;
	}

	public void setSortType(com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.STFieldSortType val) {
		sortType = val;
	}

	public void setStdDevPSubtotal(Boolean val) {
		stdDevPSubtotal = val;
	}

	public void setStdDevSubtotal(Boolean val) {
		stdDevSubtotal = val;
	}

	public void setSubtotalCaption(String val) {
		subtotalCaption = val;
	}

	public void setSubtotalTop(Boolean val) {
		subtotalTop = val;
	}

	public void setSumSubtotal(Boolean val) {
		sumSubtotal = val;
	}

	public void setTopAutoShow(Boolean val) {
		topAutoShow = val;
	}

	public void setUniqueMemberProperty(String val) {
		uniqueMemberProperty = val;
	}

	public void setVarPSubtotal(Boolean val) {
		varPSubtotal = val;
	}

	public void setVarSubtotal(Boolean val) {
		varSubtotal = val;
	}

	/**
	 * Reads the attributes in a fixed order, one getValue and one conversion per name; an
	 * attribute not named here is not read by this method, and repeating the call on the same
	 * instance overwrites only the fields whose attributes are present.
	 */
	public void startElement(String uri, String localName, String qName, org.xml.sax.Attributes atts) throws org.xml.sax.SAXException {
		String attrVal;
		// The null check comes before conversion, so getBoolean and friends only ever see a
		// present value; when the attribute is missing the field keeps its previous value, which
		// is null on a fresh handler.
		attrVal = getValue(atts, "allDrilled");
		if (attrVal != null)  setAllDrilled(getBoolean(attrVal));
		attrVal = getValue(atts, "autoShow");
		if (attrVal != null)  setAutoShow(getBoolean(attrVal));
		attrVal = getValue(atts, "avgSubtotal");
		if (attrVal != null)  setAvgSubtotal(getBoolean(attrVal));
		attrVal = getValue(atts, "axis");
		// The raw string goes to STAxis.fromValue, so whatever that method does with an
		// unrecognized value happens here, in the middle of attribute reading, before any later
		// attribute in this list is read.
		if (attrVal != null)  setAxis(com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.STAxis.fromValue(attrVal));
		attrVal = getValue(atts, "compact");
		if (attrVal != null)  setCompact(getBoolean(attrVal));
		attrVal = getValue(atts, "countASubtotal");
		if (attrVal != null)  setCountASubtotal(getBoolean(attrVal));
		attrVal = getValue(atts, "countSubtotal");
		if (attrVal != null)  setCountSubtotal(getBoolean(attrVal));
		attrVal = getValue(atts, "dataField");
		if (attrVal != null)  setDataField(getBoolean(attrVal));
		attrVal = getValue(atts, "dataSourceSort");
		if (attrVal != null)  setDataSourceSort(getBoolean(attrVal));
		attrVal = getValue(atts, "defaultAttributeDrillState");
		if (attrVal != null)  setDefaultAttributeDrillState(getBoolean(attrVal));
		attrVal = getValue(atts, "defaultSubtotal");
		if (attrVal != null)  setDefaultSubtotal(getBoolean(attrVal));
		attrVal = getValue(atts, "dragOff");
		if (attrVal != null)  setDragOff(getBoolean(attrVal));
		attrVal = getValue(atts, "dragToCol");
		if (attrVal != null)  setDragToCol(getBoolean(attrVal));
		attrVal = getValue(atts, "dragToData");
		if (attrVal != null)  setDragToData(getBoolean(attrVal));
		attrVal = getValue(atts, "dragToPage");
		if (attrVal != null)  setDragToPage(getBoolean(attrVal));
		attrVal = getValue(atts, "dragToRow");
		if (attrVal != null)  setDragToRow(getBoolean(attrVal));
		attrVal = getValue(atts, "hiddenLevel");
		if (attrVal != null)  setHiddenLevel(getBoolean(attrVal));
		attrVal = getValue(atts, "hideNewItems");
		if (attrVal != null)  setHideNewItems(getBoolean(attrVal));
		attrVal = getValue(atts, "includeNewItemsInFilter");
		if (attrVal != null)  setIncludeNewItemsInFilter(getBoolean(attrVal));
		attrVal = getValue(atts, "insertBlankRow");
		if (attrVal != null)  setInsertBlankRow(getBoolean(attrVal));
		attrVal = getValue(atts, "insertPageBreak");
		if (attrVal != null)  setInsertPageBreak(getBoolean(attrVal));
		attrVal = getValue(atts, "itemPageCount");
		// Numeric attributes use getLong and so land in a Long; itemPageCount, numFmtId and rankBy
		// are the only ones handled this way.
		if (attrVal != null)  setItemPageCount(getLong(attrVal));
		attrVal = getValue(atts, "maxSubtotal");
		if (attrVal != null)  setMaxSubtotal(getBoolean(attrVal));
		attrVal = getValue(atts, "measureFilter");
		if (attrVal != null)  setMeasureFilter(getBoolean(attrVal));
		attrVal = getValue(atts, "minSubtotal");
		if (attrVal != null)  setMinSubtotal(getBoolean(attrVal));
		attrVal = getValue(atts, "multipleItemSelectionAllowed");
		if (attrVal != null)  setMultipleItemSelectionAllowed(getBoolean(attrVal));
		attrVal = getValue(atts, "name");
		// name is one of three attributes passed through unchanged, with no conversion step that
		// could reject it.
		if (attrVal != null)  setName(attrVal);
		attrVal = getValue(atts, "nonAutoSortDefault");
		if (attrVal != null)  setNonAutoSortDefault(getBoolean(attrVal));
		attrVal = getValue(atts, "numFmtId");
		if (attrVal != null)  setNumFmtId(getLong(attrVal));
		attrVal = getValue(atts, "outline");
		if (attrVal != null)  setOutline(getBoolean(attrVal));
		attrVal = getValue(atts, "productSubtotal");
		if (attrVal != null)  setProductSubtotal(getBoolean(attrVal));
		attrVal = getValue(atts, "rankBy");
		if (attrVal != null)  setRankBy(getLong(attrVal));
		attrVal = getValue(atts, "serverField");
		if (attrVal != null)  setServerField(getBoolean(attrVal));
		attrVal = getValue(atts, "showAll");
		if (attrVal != null)  setShowAll(getBoolean(attrVal));
		attrVal = getValue(atts, "showDropDowns");
		if (attrVal != null)  setShowDropDowns(getBoolean(attrVal));
		attrVal = getValue(atts, "showPropAsCaption");
		if (attrVal != null)  setShowPropAsCaption(getBoolean(attrVal));
		attrVal = getValue(atts, "showPropCell");
		if (attrVal != null)  setShowPropCell(getBoolean(attrVal));
		attrVal = getValue(atts, "showPropTip");
		if (attrVal != null)  setShowPropTip(getBoolean(attrVal));
		attrVal = getValue(atts, "sortType");
		// Same enum route as axis, through STFieldSortType.fromValue.
		if (attrVal != null)  setSortType(com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.STFieldSortType.fromValue(attrVal));
		attrVal = getValue(atts, "stdDevPSubtotal");
		if (attrVal != null)  setStdDevPSubtotal(getBoolean(attrVal));
		attrVal = getValue(atts, "stdDevSubtotal");
		if (attrVal != null)  setStdDevSubtotal(getBoolean(attrVal));
		attrVal = getValue(atts, "subtotalCaption");
		if (attrVal != null)  setSubtotalCaption(attrVal);
		attrVal = getValue(atts, "subtotalTop");
		if (attrVal != null)  setSubtotalTop(getBoolean(attrVal));
		attrVal = getValue(atts, "sumSubtotal");
		if (attrVal != null)  setSumSubtotal(getBoolean(attrVal));
		attrVal = getValue(atts, "topAutoShow");
		if (attrVal != null)  setTopAutoShow(getBoolean(attrVal));
		attrVal = getValue(atts, "uniqueMemberProperty");
		if (attrVal != null)  setUniqueMemberProperty(attrVal);
		attrVal = getValue(atts, "varPSubtotal");
		if (attrVal != null)  setVarPSubtotal(getBoolean(attrVal));
		attrVal = getValue(atts, "varSubtotal");
		if (attrVal != null)  setVarSubtotal(getBoolean(attrVal));
		// The base startElement runs only after all 48 fields above have been assigned, so it sees
		// this handler with its attributes already in place.
		super.startElement(uri, localName, qName, atts);
	}

	/**
	 * Routes a finished child handler to the right field. The caller must pass an
	 * ElementHandlerDefault, because the first line casts to it to read namespaceId and elementId.
	 */
	public void attachChild( com.syvinex.zmps.conversion.xmlCommon.IElementHandler eh) {
		// Only children from namespace 28 are looked at here; any other namespace skips the switch
		// and goes to the base class.
		if (((ElementHandlerDefault)eh).namespaceId == 28) {
			// elementId is an ElementNames value whose ordinal is compared with the int constants
			// ElementNames.ID_items, ID_autoSortScope and ID_extLst.
			switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
				case com.syvinex.zmps.conversion.xmlCommon.ElementNames.ID_items: {
					// The cast assumes the handler created for ID_items is a CTItems; a handler of
					// another type under this id would throw ClassCastException here.
					setItems( (com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTItems) eh);
					// Returning right away keeps the base class from also receiving a child that
					// has already been stored.
					return;
				}
				case com.syvinex.zmps.conversion.xmlCommon.ElementNames.ID_autoSortScope: {
					setAutoSortScope( (com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTAutoSortScope) eh);
					return;
				}
				case com.syvinex.zmps.conversion.xmlCommon.ElementNames.ID_extLst: {
					setExtLst( (com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExtensionList) eh);
					return;
				}
			}
		}
		// Children from another namespace, or with an element id not matched above, are handed to
		// the base implementation.
		super.attachChild(eh);
	}

}
