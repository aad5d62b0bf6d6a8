/*
 * Captures page setup attributes in startElement. Booleans go through getBoolean, copies and the
 * page number and paper size values through getLong, the DPI values through getInteger, and
 * orientation through STPageOrientation.fromValue. Every field is boxed, so each stays null when
 * its attribute is absent, which lets a reader tell a missing setting from zero or false. The base
 * startElement runs last.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPageSetup extends ElementHandlerDefault {

	public Boolean blackAndWhite;
	/**
	 * copies, firstPageNumber and paperSize are Long while the two DPI fields are Integer,
	 * matching the converter each one is read with.
	 */
	public Long copies;
	public Boolean draft;
	public Long firstPageNumber;
	public Integer horizontalDpi;
	public STPageOrientation orientation;
	public Long paperSize;
	public Boolean useFirstPageNumber;
	public Integer verticalDpi;

	public CTPageSetup(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setBlackAndWhite(Boolean val) {
		blackAndWhite = val;
	}

	public void setCopies(Long val) {
		copies = val;
	}

	public void setDraft(Boolean val) {
		draft = val;
	}

	public void setFirstPageNumber(Long val) {
		firstPageNumber = val;
	}

	public void setHorizontalDpi(Integer val) {
		horizontalDpi = val;
	}

	public void setOrientation(STPageOrientation val) {
		orientation = val;
	}

	public void setPaperSize(Long val) {
		paperSize = val;
	}

	public void setUseFirstPageNumber(Boolean val) {
		useFirstPageNumber = val;
	}

	public void setVerticalDpi(Integer val) {
		verticalDpi = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
		String attrVal;
		attrVal = getValue(atts, "blackAndWhite");
		if (attrVal != null)
			setBlackAndWhite(getBoolean(attrVal));
		attrVal = getValue(atts, "copies");
		if (attrVal != null)
			setCopies(getLong(attrVal));
		attrVal = getValue(atts, "draft");
		if (attrVal != null)
			setDraft(getBoolean(attrVal));
		attrVal = getValue(atts, "firstPageNumber");
		if (attrVal != null)
			setFirstPageNumber(getLong(attrVal));
		attrVal = getValue(atts, "horizontalDpi");
		if (attrVal != null)
			setHorizontalDpi(getInteger(attrVal));
		attrVal = getValue(atts, "orientation");
		// fromValue maps the raw string to the enum. Its handling of an unrecognised string is
		// decided in STPageOrientation, not here.
		if (attrVal != null)
			setOrientation((STPageOrientation.fromValue(attrVal)));
		attrVal = getValue(atts, "paperSize");
		if (attrVal != null)
			setPaperSize(getLong(attrVal));
		attrVal = getValue(atts, "useFirstPageNumber");
		if (attrVal != null)
			setUseFirstPageNumber(getBoolean(attrVal));
		attrVal = getValue(atts, "verticalDpi");
		if (attrVal != null)
			setVerticalDpi(getInteger(attrVal));
		super.startElement(uri, localName, qName, atts);
	}

}
