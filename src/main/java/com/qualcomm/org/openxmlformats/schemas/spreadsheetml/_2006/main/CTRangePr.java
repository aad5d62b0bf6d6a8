/*
 * Holds grouping range settings parsed from the attributes of one element. startElement turns each
 * present attribute into a Boolean, Double, DateTime or STGroupBy value, and no child elements are
 * handled here. Every field is a wrapper or object type, so a null field means the attribute was
 * not given.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.DateTime;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTRangePr extends ElementHandlerDefault {

	public Boolean autoEnd;
	public Boolean autoStart;
	public DateTime endDate;
	public Double endNum;
	public STGroupBy groupBy;
	public Double groupInterval;
	public DateTime startDate;
	public Double startNum;

	public CTRangePr(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setAutoEnd(Boolean val) {
		autoEnd = val;
	}

	public void setAutoStart(Boolean val) {
		autoStart = val;
	}

	public void setEndDate(DateTime val) {
		endDate = val;
	}

	public void setEndNum(Double val) {
		endNum = val;
	}

	public void setGroupBy(STGroupBy val) {
		groupBy = val;
	}

	public void setGroupInterval(Double val) {
		groupInterval = val;
	}

	public void setStartDate(DateTime val) {
		startDate = val;
	}

	public void setStartNum(Double val) {
		startNum = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {

		String val;

		val = getValue(atts, "autoEnd");
		if (val != null) {
			setAutoEnd(getBoolean(val));
		}

		val = getValue(atts, "autoStart");
		if (val != null) {
			setAutoStart(getBoolean(val));
		}

		val = getValue(atts, "endDate");
		if (val != null) {
			// The DateTime constructor builds each date from the raw attribute text, so that
			// constructor decides how the text is parsed.
			setEndDate(new DateTime(val));
		}

		val = getValue(atts, "endNum");
		if (val != null) {
			setEndNum(getDouble(val));
		}

		val = getValue(atts, "groupBy");
		if (val != null) {
			// STGroupBy.fromValue maps the text to an enum constant, and what an unmatched string
			// yields depends on that method.
			setGroupBy(STGroupBy.fromValue(val));
		}

		val = getValue(atts, "groupInterval");
		if (val != null) {
			setGroupInterval(getDouble(val));
		}

		val = getValue(atts, "startDate");
		if (val != null) {
			setStartDate(new DateTime(val));
		}

		val = getValue(atts, "startNum");
		if (val != null) {
			setStartNum(getDouble(val));
		}

		super.startElement(uri, localName, qName, atts);
	}
}
