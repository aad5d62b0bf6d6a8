/*
 * Reads one query table element. startElement converts up to twenty-two attributes and then calls
 * the base startElement. Eighteen of them are flags read through getBoolean; the rest are
 * autoFormatId as a Long, connectionId as a primitive long, growShrinkType through
 * STGrowShrinkType.fromValue, and name as plain text. attachChild later stores the
 * queryTableRefresh and extLst children as single objects. Fields for absent attributes stay null,
 * except connectionId, which keeps its default of 0.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTQueryTable extends ElementHandlerDefault {
	/**
	 * Set only from an extLst child in namespace id 28, and a later one replaces an earlier one.
	 */
	public CTExtensionList extLst; //CTExtensionList - element: extLst
	public CTQueryTableRefresh queryTableRefresh; //CTQueryTableRefresh - element: queryTableRefresh
	public Boolean adjustColumnWidth; //Boolean - in: @adjustColumnWidth
	public Boolean applyAlignmentFormats; //Boolean - in: @applyAlignmentFormats
	public Boolean applyBorderFormats; //Boolean - in: @applyBorderFormats
	public Boolean applyFontFormats; //Boolean - in: @applyFontFormats
	public Boolean applyNumberFormats; //Boolean - in: @applyNumberFormats
	public Boolean applyPatternFormats; //Boolean - in: @applyPatternFormats
	public Boolean applyWidthHeightFormats; //Boolean - in: @applyWidthHeightFormats
	/**
	 * Parsed through getLong and kept boxed, so null means the attribute was absent.
	 */
	public Long autoFormatId; //Long - in: @autoFormatId
	public Boolean backgroundRefresh; //Boolean - in: @backgroundRefresh
	/**
	 * Primitive, unlike its neighbours, so a value of 0 here may mean either an explicit zero or
	 * no connectionId attribute at all.
	 */
	public long connectionId; //long - in: @connectionId
	public Boolean disableEdit; //Boolean - in: @disableEdit
	public Boolean disableRefresh; //Boolean - in: @disableRefresh
	public Boolean fillFormulas; //Boolean - in: @fillFormulas
	public Boolean firstBackgroundRefresh; //Boolean - in: @firstBackgroundRefresh
	/**
	 * Converted from the raw attribute text by STGrowShrinkType.fromValue, so the inputs it can
	 * hold are those that enum accepts.
	 */
	public STGrowShrinkType growShrinkType; //STGrowShrinkType - in: @growShrinkType
	public Boolean headers; //Boolean - in: @headers
	public Boolean intermediate; //Boolean - in: @intermediate
	/**
	 * Kept as the raw attribute text, without conversion.
	 */
	public String name; //String - in: @name
	public Boolean preserveFormatting; //Boolean - in: @preserveFormatting
	public Boolean refreshOnLoad; //Boolean - in: @refreshOnLoad
	public Boolean removeDataOnSave; //Boolean - in: @removeDataOnSave
	public Boolean rowNumbers; //Boolean - in: @rowNumbers
		
	public CTQueryTable(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	public void setExtLst(CTExtensionList val) {
		this.extLst = val;
	}
	public void setQueryTableRefresh(CTQueryTableRefresh val) {
		this.queryTableRefresh = val;
	}
	public void setAdjustColumnWidth(Boolean val) {
		this.adjustColumnWidth = val;
	}
	public void setApplyAlignmentFormats(Boolean val) {
		this.applyAlignmentFormats = val;
	}
	public void setApplyBorderFormats(Boolean val) {
		this.applyBorderFormats = val;
	}
	public void setApplyFontFormats(Boolean val) {
		this.applyFontFormats = val;
	}
	public void setApplyNumberFormats(Boolean val) {
		this.applyNumberFormats = val;
	}
	public void setApplyPatternFormats(Boolean val) {
		this.applyPatternFormats = val;
	}
	public void setApplyWidthHeightFormats(Boolean val) {
		this.applyWidthHeightFormats = val;
	}
	public void setAutoFormatId(Long val) {
		this.autoFormatId = val;
	}
	public void setBackgroundRefresh(Boolean val) {
		this.backgroundRefresh = val;
	}
	/**
	 * Takes a primitive, so it cannot put the field back into an unset state the way the Boolean
	 * setters can when given null.
	 */
	public void setConnectionId(long val) {
		this.connectionId = val;
	}
	public void setDisableEdit(Boolean val) {
		this.disableEdit = val;
	}
	public void setDisableRefresh(Boolean val) {
		this.disableRefresh = val;
	}
	public void setFillFormulas(Boolean val) {
		this.fillFormulas = val;
	}
	public void setFirstBackgroundRefresh(Boolean val) {
		this.firstBackgroundRefresh = val;
	}
	public void setGrowShrinkType(STGrowShrinkType val) {
		this.growShrinkType = val;
	}
	public void setHeaders(Boolean val) {
		this.headers = val;
	}
	public void setIntermediate(Boolean val) {
		this.intermediate = val;
	}
	public void setName(String val) {
		this.name = val;
	}
	public void setPreserveFormatting(Boolean val) {
		this.preserveFormatting = val;
	}
	public void setRefreshOnLoad(Boolean val) {
		this.refreshOnLoad = val;
	}
	public void setRemoveDataOnSave(Boolean val) {
		this.removeDataOnSave = val;
	}
	public void setRowNumbers(Boolean val) {
		this.rowNumbers = val;
	}

	/**
	 * Reads each attribute, and converts it only when present, in the same order as the field
	 * declarations. The helper depends on the target type: getBoolean for flags, getLong for
	 * autoFormatId, getlong for connectionId, fromValue for growShrinkType.
	 */
	@Override
	public void startElement(String nsUri, String ln, String qn, Attributes atts) throws SAXException {
		//attribute: @adjustColumnWidth
		String attVal = getValue(atts, "adjustColumnWidth");
		if (attVal != null) {
			this.setAdjustColumnWidth(getBoolean(attVal));
		}
		//attribute: @applyAlignmentFormats
		attVal = getValue(atts, "applyAlignmentFormats");
		if (attVal != null) {
			this.setApplyAlignmentFormats(getBoolean(attVal));
		}
		//attribute: @applyBorderFormats
		attVal = getValue(atts, "applyBorderFormats");
		if (attVal != null) {
			this.setApplyBorderFormats(getBoolean(attVal));
		}
		//attribute: @applyFontFormats
		attVal = getValue(atts, "applyFontFormats");
		if (attVal != null) {
			this.setApplyFontFormats(getBoolean(attVal));
		}
		//attribute: @applyNumberFormats
		attVal = getValue(atts, "applyNumberFormats");
		if (attVal != null) {
			this.setApplyNumberFormats(getBoolean(attVal));
		}
		//attribute: @applyPatternFormats
		attVal = getValue(atts, "applyPatternFormats");
		if (attVal != null) {
			this.setApplyPatternFormats(getBoolean(attVal));
		}
		//attribute: @applyWidthHeightFormats
		attVal = getValue(atts, "applyWidthHeightFormats");
		if (attVal != null) {
			this.setApplyWidthHeightFormats(getBoolean(attVal));
		}
		//attribute: @autoFormatId
		attVal = getValue(atts, "autoFormatId");
		if (attVal != null) {
			this.setAutoFormatId(getLong(attVal));
		}
		//attribute: @backgroundRefresh
		attVal = getValue(atts, "backgroundRefresh");
		if (attVal != null) {
			this.setBackgroundRefresh(getBoolean(attVal));
		}
		//attribute: @connectionId
		attVal = getValue(atts, "connectionId");
		// Converted with getlong, the helper this file pairs with the primitive connectionId
		// setter, not the getLong used for autoFormatId.
		if (attVal != null) {
			this.setConnectionId(getlong(attVal));
		}
		//attribute: @disableEdit
		attVal = getValue(atts, "disableEdit");
		if (attVal != null) {
			this.setDisableEdit(getBoolean(attVal));
		}
		//attribute: @disableRefresh
		attVal = getValue(atts, "disableRefresh");
		if (attVal != null) {
			this.setDisableRefresh(getBoolean(attVal));
		}
		//attribute: @fillFormulas
		attVal = getValue(atts, "fillFormulas");
		if (attVal != null) {
			this.setFillFormulas(getBoolean(attVal));
		}
		//attribute: @firstBackgroundRefresh
		attVal = getValue(atts, "firstBackgroundRefresh");
		if (attVal != null) {
			this.setFirstBackgroundRefresh(getBoolean(attVal));
		}
		//attribute: @growShrinkType
		attVal = getValue(atts, "growShrinkType");
		// fromValue receives the attribute text unchanged; no trimming or case folding happens
		// here.
		if (attVal != null) {
			this.setGrowShrinkType(STGrowShrinkType.fromValue(attVal));
		}
		//attribute: @headers
		attVal = getValue(atts, "headers");
		if (attVal != null) {
			this.setHeaders(getBoolean(attVal));
		}
		//attribute: @intermediate
		attVal = getValue(atts, "intermediate");
		if (attVal != null) {
			this.setIntermediate(getBoolean(attVal));
		}
		//attribute: @name
		attVal = getValue(atts, "name");
		if (attVal != null) {
			this.setName(attVal);
		}
		//attribute: @preserveFormatting
		attVal = getValue(atts, "preserveFormatting");
		if (attVal != null) {
			this.setPreserveFormatting(getBoolean(attVal));
		}
		//attribute: @refreshOnLoad
		attVal = getValue(atts, "refreshOnLoad");
		if (attVal != null) {
			this.setRefreshOnLoad(getBoolean(attVal));
		}
		//attribute: @removeDataOnSave
		attVal = getValue(atts, "removeDataOnSave");
		if (attVal != null) {
			this.setRemoveDataOnSave(getBoolean(attVal));
		}
		//attribute: @rowNumbers
		attVal = getValue(atts, "rowNumbers");
		if (attVal != null) {
			this.setRowNumbers(getBoolean(attVal));
		}
		// Called only after every attribute has been stored, so the fields are already populated
		// when the base handler runs.
		super.startElement(nsUri, ln, qn, atts);
	}	
	/**
	 * Dispatches on the ordinal of the child's element id, but only for namespace id 28. The two
	 * matched children are stored and the method returns. Anything else reaches the base
	 * attachChild, including these element names when they come from another namespace.
	 */
	@Override
	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault)eh).namespaceId == 28) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			// Only one refresh object is kept, so a second queryTableRefresh child overwrites the
			// first.
			case 2035: //element: queryTableRefresh
				this.setQueryTableRefresh((CTQueryTableRefresh)eh);
				return;
			case 1170: //element: extLst
				this.setExtLst((CTExtensionList)eh);
				return;
			}
		}
		super.attachChild(eh);
	}
}
