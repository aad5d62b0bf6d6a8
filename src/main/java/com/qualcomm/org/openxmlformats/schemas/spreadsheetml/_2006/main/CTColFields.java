/*
 * Parses a list of fields. startElement stores the optional count attribute. attachChild appends
 * each child with namespace id 28 and ordinal 1192 to the field list and sends any other child to
 * the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTColFields extends ElementHandlerDefault {
	public List<CTField> field;
	public Long count;

	public CTColFields(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * field is created lazily, so it is null when no matching child arrived. count comes from the
	 * attribute and is kept apart from the list size; nothing here compares the two.
	 */
	public void setField(CTField val) {
		if (field == null)
			field = new ArrayList<CTField>();
		field.add(val);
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
			case 1192:
				setField((CTField) eh);
				return;
			default:
				break;
			}
		}
		super.attachChild(eh);
	}
}
