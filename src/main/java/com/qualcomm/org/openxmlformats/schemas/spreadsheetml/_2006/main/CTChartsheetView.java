/*
 * Parses one chartsheet view. startElement copies the tabSelected, workbookViewId, zoomScale and
 * zoomToFit attributes into fields when they are present. attachChild keeps a child with namespace
 * id 28 and ordinal 1170 as extLst and passes all other children to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTChartsheetView extends ElementHandlerDefault {
	public Boolean tabSelected;
	public Long zoomScale;
	public Boolean zoomToFit;
	/**
	 * workbookViewId is a primitive long, unlike the boxed zoomScale. A missing workbookViewId
	 * attribute therefore leaves it at 0, which cannot be told apart from an explicit 0.
	 */
	public long workbookViewId;
	public CTExtensionList extLst;

	public CTChartsheetView(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setExtLst(CTExtensionList val) {
		extLst = val;
	}

	public void setTabSelected(Boolean val) {
		tabSelected = val;
	}

	public void setWorkbookViewId(long val) {
		workbookViewId = val;
	}

	public void setZoomScale(Long val) {
		zoomScale = val;
	}

	public void setZoomToFit(Boolean val) {
		zoomToFit = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
		// Every attribute is checked for null on its own, so any subset may be present, and the
		// base startElement runs only after all of them are stored.
		String attrVal;
		attrVal = getValue(atts, "tabSelected");
		if (attrVal != null) {
			setTabSelected(getBoolean(attrVal));
		}
		// workbookViewId is parsed with getlong to fit its primitive setter, while zoomScale uses
		// getLong for its Long setter.
		attrVal = getValue(atts, "workbookViewId");
		if (attrVal != null) {
			setWorkbookViewId(getlong(attrVal));
		}
		attrVal = getValue(atts, "zoomScale");
		if (attrVal != null) {
			setZoomScale(getLong(attrVal));
		}
		attrVal = getValue(atts, "zoomToFit");
		if (attrVal != null) {
			setZoomToFit(getBoolean(attrVal));
		}
		super.startElement(uri, localName, qName, atts);
	}

	@Override
	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault) eh).namespaceId == 28) {
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
			case 1170:
				setExtLst((CTExtensionList) eh);
				return;
			default:
				break;
			}
		}
		super.attachChild(eh);
	}
}
