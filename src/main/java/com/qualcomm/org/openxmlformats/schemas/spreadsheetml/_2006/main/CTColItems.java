/*
 * Parses a list of item elements. startElement stores count. createChild builds a CTI handler for
 * namespace id 28 and ordinal 1431, and attachChild later appends that finished handler to the
 * list i. Children with any other namespace or ordinal are created and attached by the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTColItems extends ElementHandlerDefault {
	public List<CTI> i;
	public Long count;

	public CTColItems(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * i is created on the first item, so it is null for an element with no items. Items are
	 * appended in the order attachChild receives them.
	 */
	public void setI(CTI val) {
		if (i == null)
			i = new ArrayList<CTI>();
		i.add(val);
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
			case 1431:
				setI((CTI) eh);
				return;
			default:
				break;
			}
		}
		super.attachChild(eh);
	}

	@Override
	public IElementHandler createChild(int namespaceId, ElementNames elementId) {
		if (namespaceId == 28) {
			switch (elementId.ordinal()) {
			case 1431:
				return new CTI(28, elementId);
			default:
				break;
			}
		}
		return super.createChild(namespaceId, elementId);
	}
}
