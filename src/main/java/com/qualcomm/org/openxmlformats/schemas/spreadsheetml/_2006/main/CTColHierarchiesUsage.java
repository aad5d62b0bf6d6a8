/*
 * Parses a list of column hierarchy usages. startElement stores the optional count attribute
 * before the base startElement runs. attachChild appends each child with namespace id 28 and
 * ordinal 764 to colHierarchyUsage in arrival order and sends all other children to the base
 * class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTColHierarchiesUsage extends ElementHandlerDefault {
	public List<CTHierarchyUsage> colHierarchyUsage;
	public Long count;

	public CTColHierarchiesUsage(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * The list is created on the first usage, so it is null rather than empty when there are none.
	 * Repeated children are all kept in order.
	 */
	public void setColHierarchyUsage(CTHierarchyUsage val) {
		if (colHierarchyUsage == null)
			colHierarchyUsage = new ArrayList<CTHierarchyUsage>();
		colHierarchyUsage.add(val);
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
			case 764:
				setColHierarchyUsage((CTHierarchyUsage) eh);
				return;
			default:
				break;
			}
		}
		super.attachChild(eh);
	}
}
