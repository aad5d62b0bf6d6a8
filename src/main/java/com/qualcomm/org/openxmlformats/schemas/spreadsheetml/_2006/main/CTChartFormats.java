/*
 * Collects chart-format child handlers and a count attribute for one element while it is parsed
 * with SAX. startElement reads the optional count attribute before passing the call on to the base
 * handler. attachChild then routes each finished child whose namespace id is 28 and element
 * ordinal is 709 into the chartFormat list, in arrival order, and hands any other child to the
 * base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTChartFormats extends ElementHandlerDefault {
	public List<CTChartFormat> chartFormat;
	public Long count;

	public CTChartFormats(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * The list is created only when the first matching child arrives, so chartFormat stays null
	 * for an element without such children, and duplicates are kept.
	 */
	public void setChartFormat(CTChartFormat val) {
		if (chartFormat == null)
			chartFormat = new ArrayList<CTChartFormat>();
		chartFormat.add(val);
	}

	public void setCount(Long val) {
		count = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
		String attrVal;
		attrVal = getValue(atts, "count");
		if (attrVal != null) {
			setCount(getLong(attrVal));
		}
		super.startElement(uri, localName, qName, atts);
	}

	@Override
	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault) eh).namespaceId == 28) {
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
			case 709:
				setChartFormat((CTChartFormat) eh);
				return;
			default:
				break;
			}
		}
		super.attachChild(eh);
	}
}
