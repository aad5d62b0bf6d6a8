package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Custom chartsheet view handler. It reads guid, scale, state and zoomToFit, and keeps
 * headerFooter, pageMargins and pageSetup.
 */
public class CTCustomChartsheetView extends ElementHandlerDefault {

	/**
	 * scale is boxed, so null means the attribute was absent rather than a scale of zero.
	 */
	public Long scale;
	public String guid;
	public STSheetState state;
	public Boolean zoomToFit;
	public CTHeaderFooter headerFooter;
	public CTPageMargins pageMargins;
	public CTCsPageSetup pageSetup;

	public CTCustomChartsheetView(int ns, ElementNames el) {
		super(ns, el);
	}

	/**
	 * @param val Header and Footer
	 */
	public void setHeaderFooter(CTHeaderFooter val) {
		headerFooter = val;
	}

	/**
	 * @param val page margin
	 */
	public void setPageMargins(CTPageMargins val) {
		pageMargins = val;
	}

	/**
	 * @param val page setup
	 */
	public void setPageSetup(CTCsPageSetup val) {
		pageSetup = val;
	}

	/**
	 * @param val the GUID identifier
	 */
	public void setGuid(String val) {
		guid = val;
	}

	/**
	 * @param val is the scaling percentage
	 */
	public void setScale(Long val) {
		scale = val;
	}

	/**
	 * @param val is the visible state
	 */
	public void setState(STSheetState val) {
		state = val;
	}

	/**
	 * @param val if zooming to fit window is activated
	 */
	public void setZoomToFit(Boolean val) {
		zoomToFit = val;
	}

	@Override
	public void startElement(String uri, String name, String qName,
			Attributes atts) throws SAXException {

		String attrVal;

		if ((attrVal = getValue(atts, "guid")) != null) {
			setGuid(attrVal);
		}
		if ((attrVal = getValue(atts, "scale")) != null) {
			setScale(getLong(attrVal));
		}
		if ((attrVal = getValue(atts, "state")) != null) {
			// The state value is mapped through STSheetState.fromValue, and unrecognised strings
			// are handled by that method.
			setState(STSheetState.fromValue(attrVal));
		}
		if ((attrVal = getValue(atts, "zoomToFit")) != null) {
			setZoomToFit(getBoolean(attrVal));
		}
		super.startElement(uri, name, qName, atts);
	}
	
	/**
	 * Ordinal 1870 maps to CTCsPageSetup, the chartsheet variant of page setup, so a child with
	 * that ordinal must be built as that type or the cast fails.
	 */
	@Override
	public void attachChild(IElementHandler eh) {
		// children of namespace 28 are matched by their ElementNames ordinal
		if (((ElementHandlerDefault) eh).namespaceId == 28) {
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
			case 1384:
				setHeaderFooter((CTHeaderFooter)eh);
				return;
			case 1868:
				setPageMargins((CTPageMargins)eh);
				return;
			case 1870:
				setPageSetup((CTCsPageSetup)eh);
				return;
			default:
				break;
			}
		}
		super.attachChild(eh);
	}
}
