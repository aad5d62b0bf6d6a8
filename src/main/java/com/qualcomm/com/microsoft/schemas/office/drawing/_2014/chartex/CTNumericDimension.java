/*
 * Builds one numeric dimension during parsing. startElement records the type attribute.
 * createChild makes a CTNumericLevel for ordinal 1612 in namespace 69. attachChild then appends
 * that level, or a child with ordinal 1182, to the shared content list in the order they are
 * attached. Other children go to the base class for both creation and attachment.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTNumericDimension extends ElementHandlerDefault {

	public List<ElementHandlerDefault> content;
	public STNumericDimensionType type;

	public CTNumericDimension(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * Appends rather than replaces. The list is created on first use, so content is null, not
	 * empty, when no matching child arrived.
	 */
	public void setContent(ElementHandlerDefault val) {
		if (content == null)
			content = new ArrayList<ElementHandlerDefault>();
		content.add(val);
	}

	public void setType(STNumericDimensionType val) {
		type = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
		String attrVal;
		attrVal = getValue(atts, "type");
		if (attrVal != null)
			setType((STNumericDimensionType.fromValue(attrVal)));
		super.startElement(uri, localName, qName, atts);
	}

	@Override
	public IElementHandler createChild(int namespaceId, ElementNames elementId) {
		if (namespaceId == 69) {
			switch (elementId.ordinal()) {
			case 1612:
				return new CTNumericLevel(69, elementId);
			default:
				break;
			}
		}
		return super.createChild(namespaceId, elementId);
	}

	@Override
	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault) eh).namespaceId == 69) {
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
			// Children with ordinals 1182 and 1612 go into the same list, mixed in document order.
			case 1182:
				setContent((ElementHandlerDefault) eh);
				return;
			case 1612:
				setContent((ElementHandlerDefault) eh);
				return;
			default:
				break;
			}
		}
		super.attachChild(eh);
	}
}
