/*
 * Gathers one pivot table definition element into plain public fields while a SAX parse walks the
 * XML. startElement copies each attribute that is present into its field through the matching
 * setter, converting it to Boolean, Long, long or Short as needed, and then hands control to the
 * base handler. createChild builds a dedicated handler only for the filters child and leaves every
 * other child to the base class. attachChild later receives finished child handlers and stores
 * those it recognises by namespace id and ElementNames ordinal. All state lives in mutable fields,
 * and each can be written both by the parse callbacks and by outside code through the public
 * setters.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Extends the shared default handler and relies on its namespaceId and elementId fields and its
 * attribute conversion helpers.
 */
public class CTPivotTableDefinition extends ElementHandlerDefault {

	/**
	 * Child element handlers, null until attachChild receives a handler whose namespace and
	 * ordinal match; a second matching child replaces the first rather than being merged.
	 */
	public CTLocation location;
	public CTPivotFields pivotFields;
	public CTRowFields rowFields;
	public CTRowItems rowItems;
	public CTColFields colFields;
	public CTColItems colItems;
	public CTPageFields pageFields;
	public CTDataFields dataFields;
	public CTConditionalFormats conditionalFormats;
	public CTPivotTableStyle pivotTableStyleInfo;
	public CTPivotHierarchies pivotHierarchies;
	public CTColHierarchiesUsage colHierarchiesUsage;
	public CTRowHierarchiesUsage rowHierarchiesUsage;
	public CTExtensionList extLst;
	public CTFormats formats;
	public CTChartFormats chartFormats;
	public CTPivotFilters filters;
	/**
	 * Attribute values use boxed types, so null means the attribute was absent and stays
	 * distinguishable from an explicit false or zero.
	 */
	public Boolean applyAlignmentFormats;
	public Boolean applyBorderFormats;
	public Boolean applyFontFormats;
	public Boolean applyNumberFormats;
	public Boolean applyPatternFormats;
	public Boolean applyWidthHeightFormats;
	public Boolean asteriskTotals;
	public Long autoFormatId;
	/**
	 * Unlike the other numeric attributes this is a primitive, so it starts at 0 and stays 0 when
	 * the attribute is absent; a missing cacheId and cacheId="0" look the same to readers of this
	 * field.
	 */
	public long cacheId;
	public Long chartFormat;
	public Boolean colGrandTotals;
	public String colHeaderCaption;
	public Boolean compact;
	public Boolean compactData;
	public Short createdVersion;
	public Boolean customListSort;
	public String dataCaption;
	public Boolean dataOnRows;
	public Long dataPosition;
	public Boolean disableFieldList;
	public Boolean editData;
	public Boolean enableDrill;
	public Boolean enableFieldProperties;
	public Boolean enableWizard;
	public String errorCaption;
	public Boolean fieldListSortAscending;
	public Boolean fieldPrintTitles;
	public String grandTotalCaption;
	public Boolean gridDropZones;
	public Boolean immersive;
	public Long indent;
	public Boolean itemPrintTitles;
	public Boolean mdxSubqueries;
	public Boolean mergeItem;
	public Short minRefreshableVersion;
	public String missingCaption;
	public Boolean multipleFieldFilters;
	public String name;
	public Boolean outline;
	public Boolean outlineData;
	public Boolean pageOverThenDown;
	public String pageStyle;
	public Long pageWrap;
	public String pivotTableStyle;
	public Boolean preserveFormatting;
	public Boolean printDrill;
	public Boolean published;
	public Boolean rowGrandTotals;
	public String rowHeaderCaption;
	public Boolean showCalcMbrs;
	public Boolean showDataDropDown;
	public Boolean showDataTips;
	public Boolean showDrill;
	public Boolean showDropZones;
	public Boolean showEmptyCol;
	public Boolean showEmptyRow;
	public Boolean showError;
	public Boolean showHeaders;
	public Boolean showItems;
	public Boolean showMemberPropertyTips;
	public Boolean showMissing;
	public Boolean showMultipleLabel;
	public Boolean subtotalHiddenItems;
	public String tag;
	public Short updatedVersion;
	public Boolean useAutoFormatting;
	public String vacatedStyle;
	public Boolean visualTotals;

	/**
	 * Both ids are stored by the base class; parents compare them in their own attachChild and
	 * createChild the way this class compares the ids of its children.
	 */
	public CTPivotTableDefinition(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * Child setters are plain assignments called from attachChild after the cast; passing null
	 * clears the field, and nothing checks for a value already set.
	 */
	public void setChartFormats(CTChartFormats val) {
		chartFormats = val;
	}

	public void setColFields(CTColFields val) {
		colFields = val;
	}

	public void setColHierarchiesUsage(CTColHierarchiesUsage val) {
		colHierarchiesUsage = val;
	}

	public void setColItems(CTColItems val) {
		colItems = val;
	}

	public void setConditionalFormats(CTConditionalFormats val) {
		conditionalFormats = val;
	}

	public void setDataFields(CTDataFields val) {
		dataFields = val;
	}

	public void setExtLst(CTExtensionList val) {
		extLst = val;
	}

	public void setFilters(CTPivotFilters val) {
		filters = val;
	}

	public void setFormats(CTFormats val) {
		formats = val;
	}

	public void setLocation(CTLocation val) {
		location = val;
	}

	public void setPageFields(CTPageFields val) {
		pageFields = val;
	}

	public void setPivotFields(CTPivotFields val) {
		pivotFields = val;
	}

	public void setPivotHierarchies(CTPivotHierarchies val) {
		pivotHierarchies = val;
	}

	public void setPivotTableStyleInfo(CTPivotTableStyle val) {
		pivotTableStyleInfo = val;
	}

	public void setRowFields(CTRowFields val) {
		rowFields = val;
	}

	public void setRowHierarchiesUsage(CTRowHierarchiesUsage val) {
		rowHierarchiesUsage = val;
	}

	public void setRowItems(CTRowItems val) {
		rowItems = val;
	}

	/**
	 * Attribute setters are called from startElement only when the attribute exists, and they are
	 * public so other code can also fill or override values after parsing.
	 */
	public void setApplyAlignmentFormats(Boolean val) {
		applyAlignmentFormats = val;
	}

	public void setApplyBorderFormats(Boolean val) {
		applyBorderFormats = val;
	}

	public void setApplyFontFormats(Boolean val) {
		applyFontFormats = val;
	}

	public void setApplyNumberFormats(Boolean val) {
		applyNumberFormats = val;
	}

	public void setApplyPatternFormats(Boolean val) {
		applyPatternFormats = val;
	}

	public void setApplyWidthHeightFormats(Boolean val) {
		applyWidthHeightFormats = val;
	}

	public void setAsteriskTotals(Boolean val) {
		asteriskTotals = val;
	}

	public void setAutoFormatId(Long val) {
		autoFormatId = val;
	}

	/**
	 * Takes a primitive to match the cacheId field, so this setter cannot record an absent value.
	 */
	public void setCacheId(long val) {
		cacheId = val;
	}

	public void setChartFormat(Long val) {
		chartFormat = val;
	}

	public void setColGrandTotals(Boolean val) {
		colGrandTotals = val;
	}

	public void setColHeaderCaption(String val) {
		colHeaderCaption = val;
	}

	public void setCompact(Boolean val) {
		compact = val;
	}

	public void setCompactData(Boolean val) {
		compactData = val;
	}

	public void setCreatedVersion(Short val) {
		createdVersion = val;
	}

	public void setCustomListSort(Boolean val) {
		customListSort = val;
	}

	public void setDataCaption(String val) {
		dataCaption = val;
	}

	public void setDataOnRows(Boolean val) {
		dataOnRows = val;
	}

	public void setDataPosition(Long val) {
		dataPosition = val;
	}

	public void setDisableFieldList(Boolean val) {
		disableFieldList = val;
	}

	public void setEditData(Boolean val) {
		editData = val;
	}

	public void setEnableDrill(Boolean val) {
		enableDrill = val;
	}

	public void setEnableFieldProperties(Boolean val) {
		enableFieldProperties = val;
	}

	public void setEnableWizard(Boolean val) {
		enableWizard = val;
	}

	public void setErrorCaption(String val) {
		errorCaption = val;
	}

	public void setFieldListSortAscending(Boolean val) {
		fieldListSortAscending = val;
	}

	public void setFieldPrintTitles(Boolean val) {
		fieldPrintTitles = val;
	}

	public void setGrandTotalCaption(String val) {
		grandTotalCaption = val;
	}

	public void setGridDropZones(Boolean val) {
		gridDropZones = val;
	}

	public void setImmersive(Boolean val) {
		immersive = val;
	}

	public void setIndent(Long val) {
		indent = val;
	}

	public void setItemPrintTitles(Boolean val) {
		itemPrintTitles = val;
	}

	public void setMdxSubqueries(Boolean val) {
		mdxSubqueries = val;
	}

	public void setMergeItem(Boolean val) {
		mergeItem = val;
	}

	public void setMinRefreshableVersion(Short val) {
		minRefreshableVersion = val;
	}

	public void setMissingCaption(String val) {
		missingCaption = val;
	}

	public void setMultipleFieldFilters(Boolean val) {
		multipleFieldFilters = val;
	}

	public void setName(String val) {
		name = val;
	}

	public void setOutline(Boolean val) {
		outline = val;
	}

	public void setOutlineData(Boolean val) {
		outlineData = val;
	}

	public void setPageOverThenDown(Boolean val) {
		pageOverThenDown = val;
	}

	public void setPageStyle(String val) {
		pageStyle = val;
	}

	public void setPageWrap(Long val) {
		pageWrap = val;
	}

	public void setPivotTableStyle(String val) {
		pivotTableStyle = val;
	}

	public void setPreserveFormatting(Boolean val) {
		preserveFormatting = val;
	}

	public void setPrintDrill(Boolean val) {
		printDrill = val;
	}

	public void setPublished(Boolean val) {
		published = val;
	}

	public void setRowGrandTotals(Boolean val) {
		rowGrandTotals = val;
	}

	public void setRowHeaderCaption(String val) {
		rowHeaderCaption = val;
	}

	public void setShowCalcMbrs(Boolean val) {
		showCalcMbrs = val;
	}

	public void setShowDataDropDown(Boolean val) {
		showDataDropDown = val;
	}

	public void setShowDataTips(Boolean val) {
		showDataTips = val;
	}

	public void setShowDrill(Boolean val) {
		showDrill = val;
	}

	public void setShowDropZones(Boolean val) {
		showDropZones = val;
	}

	public void setShowEmptyCol(Boolean val) {
		showEmptyCol = val;
	}

	public void setShowEmptyRow(Boolean val) {
		showEmptyRow = val;
	}

	public void setShowError(Boolean val) {
		showError = val;
	}

	public void setShowHeaders(Boolean val) {
		showHeaders = val;
	}

	public void setShowItems(Boolean val) {
		showItems = val;
	}

	public void setShowMemberPropertyTips(Boolean val) {
		showMemberPropertyTips = val;
	}

	public void setShowMissing(Boolean val) {
		showMissing = val;
	}

	public void setShowMultipleLabel(Boolean val) {
		showMultipleLabel = val;
	}

	public void setSubtotalHiddenItems(Boolean val) {
		subtotalHiddenItems = val;
	}

	public void setTag(String val) {
		tag = val;
	}

	public void setUpdatedVersion(Short val) {
		updatedVersion = val;
	}

	public void setUseAutoFormatting(Boolean val) {
		useAutoFormatting = val;
	}

	public void setVacatedStyle(String val) {
		vacatedStyle = val;
	}

	public void setVisualTotals(Boolean val) {
		visualTotals = val;
	}

	/**
	 * Runs when the element opens; only attributes are read here, since child elements reach this
	 * object later through createChild and attachChild.
	 */
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {

		// Every block follows the same pattern: look the attribute up by its local name, and only
		// when it is present convert it and call the setter, so absent attributes leave the field
		// at its earlier value.
		String attrVal = getValue(atts, "applyAlignmentFormats");
		if (attrVal != null) {
			setApplyAlignmentFormats(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "applyBorderFormats");
		if (attrVal != null) {
			setApplyBorderFormats(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "applyFontFormats");
		if (attrVal != null) {
			setApplyFontFormats(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "applyNumberFormats");
		if (attrVal != null) {
			setApplyNumberFormats(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "applyPatternFormats");
		if (attrVal != null) {
			setApplyPatternFormats(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "applyWidthHeightFormats");
		if (attrVal != null) {
			setApplyWidthHeightFormats(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "asteriskTotals");
		if (attrVal != null) {
			setAsteriskTotals(getBoolean(attrVal));
		}
		// Long-typed attributes go through getLong into boxed fields; cacheId just below uses the
		// separate getlong helper because its field is primitive.
		attrVal = getValue(atts, "autoFormatId");
		if (attrVal != null) {
			setAutoFormatId(getLong(attrVal));
		}
		attrVal = getValue(atts, "cacheId");
		if (attrVal != null) {
			// getlong is a different inherited helper from getLong; its result goes into the
			// primitive cacheId, so no null can be stored here.
			setCacheId(getlong(attrVal));
		}
		attrVal = getValue(atts, "chartFormat");
		if (attrVal != null) {
			setChartFormat(getLong(attrVal));
		}
		attrVal = getValue(atts, "colGrandTotals");
		if (attrVal != null) {
			setColGrandTotals(getBoolean(attrVal));
		}
		// Caption and style attributes are stored as the raw attribute text with no conversion or
		// trimming.
		attrVal = getValue(atts, "colHeaderCaption");
		if (attrVal != null) {
			setColHeaderCaption(attrVal);
		}
		attrVal = getValue(atts, "compact");
		if (attrVal != null) {
			setCompact(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "compactData");
		if (attrVal != null) {
			setCompactData(getBoolean(attrVal));
		}
		// Version attributes are parsed as Short; createdVersion, minRefreshableVersion and
		// updatedVersion all take this route.
		attrVal = getValue(atts, "createdVersion");
		if (attrVal != null) {
			setCreatedVersion(getShort(attrVal));
		}
		attrVal = getValue(atts, "customListSort");
		if (attrVal != null) {
			setCustomListSort(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "dataCaption");
		if (attrVal != null) {
			setDataCaption(attrVal);
		}
		attrVal = getValue(atts, "dataOnRows");
		if (attrVal != null) {
			setDataOnRows(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "dataPosition");
		if (attrVal != null) {
			setDataPosition(getLong(attrVal));
		}
		attrVal = getValue(atts, "disableFieldList");
		if (attrVal != null) {
			setDisableFieldList(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "editData");
		if (attrVal != null) {
			setEditData(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "enableDrill");
		if (attrVal != null) {
			setEnableDrill(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "enableFieldProperties");
		if (attrVal != null) {
			setEnableFieldProperties(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "enableWizard");
		if (attrVal != null) {
			setEnableWizard(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "errorCaption");
		if (attrVal != null) {
			setErrorCaption(attrVal);
		}
		attrVal = getValue(atts, "fieldListSortAscending");
		if (attrVal != null) {
			setFieldListSortAscending(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "fieldPrintTitles");
		if (attrVal != null) {
			setFieldPrintTitles(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "grandTotalCaption");
		if (attrVal != null) {
			setGrandTotalCaption(attrVal);
		}
		attrVal = getValue(atts, "gridDropZones");
		if (attrVal != null) {
			setGridDropZones(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "immersive");
		if (attrVal != null) {
			setImmersive(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "indent");
		if (attrVal != null) {
			setIndent(getLong(attrVal));
		}
		attrVal = getValue(atts, "itemPrintTitles");
		if (attrVal != null) {
			setItemPrintTitles(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "mdxSubqueries");
		if (attrVal != null) {
			setMdxSubqueries(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "mergeItem");
		if (attrVal != null) {
			setMergeItem(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "minRefreshableVersion");
		if (attrVal != null) {
			setMinRefreshableVersion(getShort(attrVal));
		}
		attrVal = getValue(atts, "missingCaption");
		if (attrVal != null) {
			setMissingCaption(attrVal);
		}
		attrVal = getValue(atts, "multipleFieldFilters");
		if (attrVal != null) {
			setMultipleFieldFilters(getBoolean(attrVal));
		}
		// The name is kept exactly as read; nothing here checks that it is non-empty or unique.
		attrVal = getValue(atts, "name");
		if (attrVal != null) {
			setName(attrVal);
		}
		attrVal = getValue(atts, "outline");
		if (attrVal != null) {
			setOutline(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "outlineData");
		if (attrVal != null) {
			setOutlineData(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "pageOverThenDown");
		if (attrVal != null) {
			setPageOverThenDown(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "pageStyle");
		if (attrVal != null) {
			setPageStyle(attrVal);
		}
		attrVal = getValue(atts, "pageWrap");
		if (attrVal != null) {
			setPageWrap(getLong(attrVal));
		}
		attrVal = getValue(atts, "pivotTableStyle");
		if (attrVal != null) {
			setPivotTableStyle(attrVal);
		}
		attrVal = getValue(atts, "preserveFormatting");
		if (attrVal != null) {
			setPreserveFormatting(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "printDrill");
		if (attrVal != null) {
			setPrintDrill(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "published");
		if (attrVal != null) {
			setPublished(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "rowGrandTotals");
		if (attrVal != null) {
			setRowGrandTotals(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "rowHeaderCaption");
		if (attrVal != null) {
			setRowHeaderCaption(attrVal);
		}
		// The show flags below all follow the Boolean conversion path; an attribute missing from
		// this run leaves its field null.
		attrVal = getValue(atts, "showCalcMbrs");
		if (attrVal != null) {
			setShowCalcMbrs(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "showDataDropDown");
		if (attrVal != null) {
			setShowDataDropDown(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "showDataTips");
		if (attrVal != null) {
			setShowDataTips(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "showDrill");
		if (attrVal != null) {
			setShowDrill(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "showDropZones");
		if (attrVal != null) {
			setShowDropZones(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "showEmptyCol");
		if (attrVal != null) {
			setShowEmptyCol(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "showEmptyRow");
		if (attrVal != null) {
			setShowEmptyRow(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "showError");
		if (attrVal != null) {
			setShowError(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "showHeaders");
		if (attrVal != null) {
			setShowHeaders(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "showItems");
		if (attrVal != null) {
			setShowItems(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "showMemberPropertyTips");
		if (attrVal != null) {
			setShowMemberPropertyTips(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "showMissing");
		if (attrVal != null) {
			setShowMissing(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "showMultipleLabel");
		if (attrVal != null) {
			setShowMultipleLabel(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "subtotalHiddenItems");
		if (attrVal != null) {
			setSubtotalHiddenItems(getBoolean(attrVal));
		}
		// tag and vacatedStyle are the last string attributes, copied without conversion like the
		// captions above.
		attrVal = getValue(atts, "tag");
		if (attrVal != null) {
			setTag(attrVal);
		}
		attrVal = getValue(atts, "updatedVersion");
		if (attrVal != null) {
			setUpdatedVersion(getShort(attrVal));
		}
		attrVal = getValue(atts, "useAutoFormatting");
		if (attrVal != null) {
			setUseAutoFormatting(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "vacatedStyle");
		if (attrVal != null) {
			setVacatedStyle(attrVal);
		}
		attrVal = getValue(atts, "visualTotals");
		if (attrVal != null) {
			setVisualTotals(getBoolean(attrVal));
		}
		// The base handler runs only after every attribute field has been filled, so the whole
		// attribute set is in place before it takes over.
		super.startElement(uri, localName, qName, atts);
	}

	/**
	 * Stores a finished child handler in its field when its namespace and ordinal are recognised,
	 * and otherwise passes it to the base class.
	 */
	@Override
	public void attachChild(IElementHandler eh) {
		// The cast assumes every child handler is an ElementHandlerDefault, because namespaceId
		// and elementId are read directly from that class; any other IElementHandler would throw
		// ClassCastException here.
		if (((ElementHandlerDefault) eh).namespaceId == 28) {

			// element ids are matched by their ElementNames ordinal
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
			// The case labels depend on the declaration order of ElementNames, since ordinal() is
			// the position of the constant; inserting or reordering constants there moves these
			// numbers and silently sends children to the wrong setter or to the default branch.
			case 710:
				setChartFormats((CTChartFormats) eh);
				return;
			// Each case casts to the concrete type its setter expects, so the handler built for
			// that ordinal must be of exactly that class or the cast fails at run time.
			case 762:
				setColFields((CTColFields) eh);
				return;
			case 763:
				setColHierarchiesUsage((CTColHierarchiesUsage) eh);
				return;
			case 766:
				setColItems((CTColItems) eh);
				return;
			case 809:
				setConditionalFormats((CTConditionalFormats) eh);
				return;
			case 917:
				setDataFields((CTDataFields) eh);
				return;
			// Example: a child with namespace 28 and ordinal 1170 is cast and stored through
			// setExtLst, and the early return keeps it from also reaching the base attachChild.
			case 1170:
				setExtLst((CTExtensionList) eh);
				return;
			// The filters child matched here is the same ordinal that createChild builds a
			// CTPivotFilters for, so this class both creates and collects that handler.
			case 1222:
				setFilters((CTPivotFilters) eh);
				return;
			case 1293:
				setFormats((CTFormats) eh);
				return;
			// Ordinal 1597 stores the location child; like all cases here it replaces any location
			// attached earlier.
			case 1597:
				setLocation((CTLocation) eh);
				return;
			case 1866:
				setPageFields((CTPageFields) eh);
				return;
			case 1938:
				setPivotFields((CTPivotFields) eh);
				return;
			case 1942:
				setPivotHierarchies((CTPivotHierarchies) eh);
				return;
			case 1954:
				setPivotTableStyleInfo((CTPivotTableStyle) eh);
				return;
			case 2143:
				setRowFields((CTRowFields) eh);
				return;
			case 2144:
				setRowHierarchiesUsage((CTRowHierarchiesUsage) eh);
				return;
			case 2148:
				setRowItems((CTRowItems) eh);
				return;
			// An unknown ordinal inside namespace 28 breaks out of the switch instead of
			// returning, so it falls through to the base attachChild.
			default:
				break;
			}
		}
		// Reached by children from any other namespace and by unmatched ordinals; whatever the
		// base class does with them, no field here is changed.
		super.attachChild(eh);
	}

	/**
	 * Chooses which handler object will parse a child element before it starts; the returned
	 * handler later comes back through attachChild.
	 */
	@Override
	public IElementHandler createChild(int namespaceId, ElementNames childId) {
		if (namespaceId == 28) {
			switch (childId.ordinal()) {
			// Only ordinal 1222 in namespace 28 gets a CTPivotFilters built here, with the same
			// namespace and element id passed on so that attachChild later recognises it.
			case 1222:
				return new CTPivotFilters(28, childId);
			default:
				break;
			}
		}
		// Every other child, including the other types cast in attachChild, is built by the base
		// class; those casts hold only if it returns the matching concrete classes for those
		// ordinals.
		return super.createChild(namespaceId, childId);
	}
}
