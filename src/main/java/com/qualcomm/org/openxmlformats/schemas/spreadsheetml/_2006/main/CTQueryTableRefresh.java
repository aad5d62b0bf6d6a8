/*
 * Holds the refresh settings of a query table: startElement converts seven optional attributes
 * into wrapper fields that stay null when missing, and attachChild routes four kinds of child
 * handler into single-valued slots. The field list, deleted field list, sort state and extension
 * list are only available after their child elements have closed and been attached, not when this
 * element opens.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTQueryTableRefresh extends ElementHandlerDefault {

	public CTExtensionList extLst;
	public CTQueryTableDeletedFields queryTableDeletedFields;
	public CTQueryTableFields queryTableFields;
	public CTSortState sortState;
	public Boolean fieldIdWrapped;
	public Boolean headersInLastRefresh;
	/**
	 * This is narrower than the other numeric attributes: it is parsed through getShort, while
	 * nextId and the unbound column counts use getLong.
	 */
	public Short minimumVersion;
	public Boolean preserveSortFilterLayout;
	public Long nextId;
	public Long unboundColumnsLeft;
	public Long unboundColumnsRight;

	public CTQueryTableRefresh(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setExtLst(CTExtensionList val) {
		extLst = val;
	}

	public void setQueryTableDeletedFields(CTQueryTableDeletedFields val) {
		queryTableDeletedFields = val;
	}

	public void setQueryTableFields(CTQueryTableFields val) {
		queryTableFields = val;
	}

	public void setSortState(CTSortState val) {
		sortState = val;
	}

	public void setFieldIdWrapped(Boolean val) {
		fieldIdWrapped = val;
	}

	public void setHeadersInLastRefresh(Boolean val) {
		headersInLastRefresh = val;
	}

	public void setMinimumVersion(Short val) {
		minimumVersion = val;
	}

	public void setNextId(Long val) {
		nextId = val;
	}

	public void setPreserveSortFilterLayout(Boolean val) {
		preserveSortFilterLayout = val;
	}

	public void setUnboundColumnsLeft(Long val) {
		unboundColumnsLeft = val;
	}

	public void setUnboundColumnsRight(Long val) {
		unboundColumnsRight = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {

		// Each attribute is looked up separately, and only a non-null value reaches its setter, so
		// a field that is already set stays as it is when its attribute is missing.
		String val;

		val = getValue(atts, "fieldIdWrapped");
		if (val != null) {
			setFieldIdWrapped(getBoolean(val));
		}

		val = getValue(atts, "headersInLastRefresh");
		if (val != null) {
			setHeadersInLastRefresh(getBoolean(val));
		}

		val = getValue(atts, "minimumVersion");
		if (val != null) {
			setMinimumVersion(getShort(val));
		}

		val = getValue(atts, "nextId");
		if (val != null) {
			setNextId(getLong(val));
		}

		val = getValue(atts, "preserveSortFilterLayout");
		if (val != null) {
			setPreserveSortFilterLayout(getBoolean(val));
		}

		val = getValue(atts, "unboundColumnsLeft");
		if (val != null) {
			setUnboundColumnsLeft(getLong(val));
		}

		val = getValue(atts, "unboundColumnsRight");
		if (val != null) {
			setUnboundColumnsRight(getLong(val));
		}

		super.startElement(uri, localName, qName, atts);
	}

	@Override
	public void attachChild(IElementHandler eh) {

		// cases are ElementNames ordinals
		if (((ElementHandlerDefault)eh).namespaceId == 28) {
			// Each child kind has one slot, so if a kind appears twice the later handler replaces
			// the earlier one. Unmatched children, and children from any namespace id other than
			// 28, fall through to the base attachChild.
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			case 1170:
				 setExtLst((CTExtensionList)eh);
				 return;
			case 2032:
				 setQueryTableDeletedFields((CTQueryTableDeletedFields)eh);
				 return;
			case 2034:
				 setQueryTableFields((CTQueryTableFields)eh);
				 return;
			case 2357:
				 setSortState((CTSortState)eh);
				 return;
			default:
				break;
			}
		}
		super.attachChild(eh);
	}
}
