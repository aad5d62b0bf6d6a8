/*
 * Collects a slide-show properties element during SAX parsing. startElement copies four optional
 * boolean attributes into Boolean fields before deferring to the base handler. attachChild stores
 * each finished child handler in a typed field chosen by the child's namespace id and ElementNames
 * ordinal. createChild builds the handler for one child kind and leaves the rest to the base
 * class, and the casts in attachChild rely on each handler having the type its case expects. A
 * field whose attribute or child never appears stays null.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTShowProperties extends ElementHandlerDefault {

	public com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColor penClr;
	public CTCustomShowId custShow;
	public CTIndexRange sldRg;
	/**
	 * present and sldAll share the CTEmpty type, so only the ordinal checked in attachChild
	 * decides which one a child fills.
	 */
	public CTEmpty present;
	public CTEmpty sldAll;
	public CTExtensionList extLst;
	public CTShowInfoBrowse browse;
	public CTShowInfoKiosk kiosk;
	/**
	 * These four stay null unless startElement finds the matching attribute.
	 */
	public Boolean loop;
	public Boolean showAnimation;
	public Boolean showNarration;
	public Boolean useTimings;

	public CTShowProperties(int namespace, ElementNames id) {
		super(namespace, id);
	}

	public void setBrowse(CTShowInfoBrowse browse) {
		this.browse = browse;
	}

	public void setCustShow(CTCustomShowId custShow) {
		this.custShow = custShow;
	}

	public void setExtLst(CTExtensionList extLst) {
		this.extLst = extLst;
	}

	public void setKiosk(CTShowInfoKiosk kiosk) {
		this.kiosk = kiosk;
	}

	public void setPenClr(com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColor penClr) {
		this.penClr = penClr;
	}

	public void setPresent(CTEmpty present) {
		this.present = present;
	}

	public void setSldAll(CTEmpty sldAll) {
		this.sldAll = sldAll;
	}

	public void setSldRg(CTIndexRange sldRg) {
		this.sldRg = sldRg;
	}

	public void setLoop(Boolean loop) {
		this.loop = loop;
	}

	public void setShowAnimation(Boolean showAnimation) {
		this.showAnimation = showAnimation;
	}

	public void setShowNarration(Boolean showNarration) {
		this.showNarration = showNarration;
	}

	public void setUseTimings(Boolean useTimings) {
		this.useTimings = useTimings;
	}

	@Override
	public void startElement(String uri, String localName, String name, Attributes atts)
		throws SAXException {

		// Each attribute is looked up by local name, and its setter runs only when getValue
		// returns non-null. For example, markup carrying only useTimings leaves loop,
		// showAnimation and showNarration null.
		String attr;

		// 4 attrs
		attr = getValue(atts, "loop");
		if(attr != null) {
			setLoop(getBoolean(attr));
		}
		attr = getValue(atts, "showAnimation");
		if(attr != null) {
			setShowAnimation(getBoolean(attr));
		}
		attr = getValue(atts, "showNarration");
		if(attr != null) {
			setShowNarration(getBoolean(attr));
		}
		attr = getValue(atts, "useTimings");
		if(attr != null) {
			setUseTimings(getBoolean(attr));
		}
		// Fields are filled before the base startElement is called, so they are already set when
		// it runs.
		super.startElement(uri, localName, name, atts);
	}

	@Override
	public void attachChild(IElementHandler child) {
		// The cast assumes every child extends ElementHandlerDefault. The switch keys on
		// ordinal(), the declaration position in ElementNames, so reordering that enum's constants
		// would send children to the wrong case.
		if(((ElementHandlerDefault) child).namespaceId == 24) {
			switch (((ElementHandlerDefault) child).elementId.ordinal()) {
				case 603:
					setBrowse((CTShowInfoBrowse) child);
					// Each matched case returns, so the base attachChild only sees children no
					// case claims. A second child with the same ordinal replaces the first.
					return;
				case 871:
					setCustShow((CTCustomShowId) child);
					return;
				case 1170:
					setExtLst((CTExtensionList) child);
					return;
				case 1504:
					setKiosk((CTShowInfoKiosk) child);
					return;
				case 1892:
					setPenClr((com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColor) child);
					return;
				case 1982:
					setPresent((CTEmpty) child);
					return;
				case 2306:
					setSldAll((CTEmpty) child);
					return;
				case 2317:
					setSldRg((CTIndexRange) child);
					return;
				default:
					super.attachChild(child);
			}
		} else {
			super.attachChild(child);
		}
	}

	@Override
	public IElementHandler createChild(int namespace, ElementNames localName) {
		if(namespace == 24) {
			// Only ordinal 871 gets a handler built here: a CTCustomShowId tagged with namespace
			// 24, the type attachChild's case 871 casts to. Every other kind is created by the
			// base createChild.
			switch (localName.ordinal()) {
				case 871:
					return new CTCustomShowId(24, localName);
			}
		}
		return super.createChild(namespace, localName);
	}
}
