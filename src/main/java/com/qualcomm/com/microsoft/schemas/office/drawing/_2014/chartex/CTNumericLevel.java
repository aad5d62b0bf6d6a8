/*
 * Gathers one level of numeric points. startElement reads formatCode as a string and ptCount via
 * getlong. attachChild appends each namespace-69 child with ordinal 2016, cast to CTNumericValue,
 * to the pt list.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTNumericLevel extends ElementHandlerDefault {

	public List<CTNumericValue> pt;
	public String formatCode;
	/**
	 * This is a primitive long, so it reads 0 when the ptCount attribute is absent. Nothing here
	 * compares it with the size of pt.
	 */
	public long ptCount;

	public CTNumericLevel(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * The list is created with the first point, so pt stays null for a level with no points.
	 * Points are kept in arrival order, including any that repeat an idx.
	 */
	public void setPt(CTNumericValue val) {
		if (pt == null)
			pt = new ArrayList<CTNumericValue>();
		pt.add(val);
	}

	public void setFormatCode(String val) {
		formatCode = val;
	}

	public void setPtCount(long val) {
		ptCount = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
		String attrVal;
		attrVal = getValue(atts, "formatCode");
		if (attrVal != null)
			setFormatCode(attrVal);
		attrVal = getValue(atts, "ptCount");
		if (attrVal != null)
			setPtCount(getlong(attrVal));
		super.startElement(uri, localName, qName, atts);
	}

	@Override
	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault) eh).namespaceId == 69) {
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
			case 2016:
				setPt((CTNumericValue) eh);
				return;
			default:
				break;
			}
		}
		super.attachChild(eh);
	}
}
