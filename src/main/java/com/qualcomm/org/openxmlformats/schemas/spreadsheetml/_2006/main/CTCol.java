/*
 * Holds the settings of one column range, taken from the attributes of its start tag; no children
 * are handled here. startElement checks each optional attribute and converts it by kind before
 * calling the base startElement. Flags use getBoolean, the bounds use getlong, outlineLevel uses
 * getShort, style uses getLong and width uses getDouble.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCol extends ElementHandlerDefault {
	/**
	 * min and max are primitive longs, so a missing bound stays 0. All the other attributes are
	 * boxed and stay null when absent.
	 */
	public long min;
	public long max;
	public Double width;
	public Long style;
	public Boolean hidden;
	public Short outlineLevel;
	public Boolean bestFit;
	public Boolean phonetic;
	public Boolean collapsed;
	public Boolean customWidth;

	public CTCol(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setBestFit(Boolean val) {
		bestFit = val;
	}

	public void setCollapsed(Boolean val) {
		collapsed = val;
	}

	public void setCustomWidth(Boolean val) {
		customWidth = val;
	}

	public void setHidden(Boolean val) {
		hidden = val;
	}

	public void setMax(long val) {
		max = val;
	}

	public void setMin(long val) {
		min = val;
	}

	public void setOutlineLevel(Short val) {
		outlineLevel = val;
	}

	public void setPhonetic(Boolean val) {
		phonetic = val;
	}

	public void setStyle(Long val) {
		style = val;
	}

	public void setWidth(Double val) {
		width = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
		// Each attribute is read independently, so a tag carrying only min and max fills just
		// those two fields. Every other field keeps its default, 0 or null, for later readers.
		String attrVal;
		attrVal = getValue(atts, "bestFit");
		if (attrVal != null) {
			setBestFit(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "collapsed");
		if (attrVal != null) {
			setCollapsed(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "customWidth");
		if (attrVal != null) {
			setCustomWidth(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "hidden");
		if (attrVal != null) {
			setHidden(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "max");
		if (attrVal != null) {
			setMax(getlong(attrVal));
		}
		attrVal = getValue(atts, "min");
		if (attrVal != null) {
			setMin(getlong(attrVal));
		}
		attrVal = getValue(atts, "outlineLevel");
		if (attrVal != null) {
			setOutlineLevel(getShort(attrVal));
		}
		attrVal = getValue(atts, "phonetic");
		if (attrVal != null) {
			setPhonetic(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "style");
		if (attrVal != null) {
			setStyle(getLong(attrVal));
		}
		attrVal = getValue(atts, "width");
		if (attrVal != null) {
			setWidth(getDouble(attrVal));
		}
		super.startElement(uri, localName, qName, atts);
	}
}
