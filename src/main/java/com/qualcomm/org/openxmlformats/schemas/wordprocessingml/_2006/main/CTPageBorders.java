/*
 * Builds a page-border set from one element: three enum attributes are read when it starts, and
 * four side children are created and then stored by side. createChild and attachChild work as a
 * pair, because for each side createChild makes exactly the class that attachChild later casts to.
 * Changing one switch therefore means changing the other. Top and bottom use their own subclasses,
 * while left and right share CTPageBorder.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPageBorders extends ElementHandlerDefault {
	public STPageBorderDisplay display;
	public STPageBorderOffset offsetFrom;
	public STPageBorderZOrder zOrder;
	public CTTopPageBorder top;
	public CTPageBorder left;
	public CTPageBorder right;
	public CTBottomPageBorder bottom;
	public CTPageBorders(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setBottom(CTBottomPageBorder val) {
		bottom = val;
	}

	public void setLeft(CTPageBorder val) {
		left = val;
	}

	public void setRight(CTPageBorder val) {
		right = val;
	}

	public void setTop(CTTopPageBorder val) {
		top = val;
	}

	public void setDisplay(STPageBorderDisplay val) {
		display = val;
	}

	public void setOffsetFrom(STPageBorderOffset val) {
		offsetFrom = val;
	}

	public void setZOrder(STPageBorderZOrder val) {
		zOrder = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String val;
		// Attributes that are absent leave display, offsetFrom and zOrder null.
		val = getValue(atts,"display");
		if(val != null) {
			setDisplay(STPageBorderDisplay.fromValue(val));
		}
		val = getValue(atts,"offsetFrom");
		if(val != null) {
			setOffsetFrom(STPageBorderOffset.fromValue(val));
		}
		val = getValue(atts,"zOrder");
		if(val != null) {
			setZOrder(STPageBorderZOrder.fromValue(val));
		}
		super.startElement(uri, localName, qName, atts);
	}

	@Override
	public void attachChild(IElementHandler eh) {
		// A second element for the same side overwrites the first. Children outside namespace id
		// 35, or with other ids, go to the inherited attachChild.
		if(((ElementHandlerDefault)eh).namespaceId == 35) {
			switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
			case ElementNames.ID_bottom : setBottom((CTBottomPageBorder)eh); return;
			case ElementNames.ID_left : setLeft((CTPageBorder)eh); return;
			case ElementNames.ID_right : setRight((CTPageBorder)eh); return;
			case ElementNames.ID_top : setTop((CTTopPageBorder)eh); return;
		 }
		}
		super.attachChild(eh);
	}

	@Override
	public IElementHandler createChild(int namespaceId, ElementNames elementId) {
		if(namespaceId == 35) {
			switch(elementId.ordinal()) {
			// Each side handler is built with namespace id 35, which attachChild's test requires
			// when the handler comes back.
			case ElementNames.ID_bottom : return new CTBottomPageBorder(35, elementId);
			case ElementNames.ID_left : return new CTPageBorder(35, elementId);
			case ElementNames.ID_right : return new CTPageBorder(35, elementId);
			case ElementNames.ID_top : return new CTTopPageBorder(35, elementId);
			}
		}
		return super.createChild(namespaceId, elementId);
	}

}
