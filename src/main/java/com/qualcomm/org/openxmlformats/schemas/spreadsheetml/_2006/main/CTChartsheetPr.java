/*
 * Parses chartsheet properties. startElement copies the optional codeName and published attributes
 * into fields. attachChild keeps a child with namespace id 28 and ordinal 2492 as tabColor and
 * sends all other children to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTChartsheetPr extends ElementHandlerDefault {
	public CTColor tabColor;
	public String codeName;
	public Boolean published;

	public CTChartsheetPr(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setTabColor(CTColor val) {
		tabColor = val;
	}

	public void setCodeName(String val) {
		codeName = val;
	}

	public void setPublished(Boolean val) {
		published = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
		String attrVal;
		attrVal = getValue(atts, "codeName");
		if (attrVal != null) {
			setCodeName(attrVal);
		}
		attrVal = getValue(atts, "published");
		if (attrVal != null) {
			setPublished(getBoolean(attrVal));
		}
		super.startElement(uri, localName, qName, atts);
	}

	@Override
	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault) eh).namespaceId == 28) {
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
			case 2492:
				// A repeated tab color child replaces the earlier one rather than being kept
				// alongside it.
				setTabColor((CTColor) eh);
				return;
			default:
				break;
			}
		}
		super.attachChild(eh);
	}
}
