/*
 * Collects a legend element's settings during parsing. startElement copies the align, overlay and
 * pos attributes into typed fields. attachChild stores the finished child handlers for the
 * extension list, shape properties and text body. Any field with no matching attribute or child
 * stays null, so readers must treat null as "not present".
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextBody;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTLegend extends ElementHandlerDefault {

	public CTExtensionList extLst;
	public CTShapeProperties spPr;
	public CTTextBody txPr;
	public STPosAlign align;
	public Boolean overlay;
	public STSidePos pos;

	public CTLegend(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setExtLst(CTExtensionList val) {
		extLst = val;
	}

	public void setSpPr(CTShapeProperties val) {
		spPr = val;
	}

	public void setTxPr(CTTextBody val) {
		txPr = val;
	}

	public void setAlign(STPosAlign val) {
		align = val;
	}

	public void setOverlay(Boolean val) {
		overlay = val;
	}

	public void setPos(STSidePos val) {
		pos = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
		String attrVal;
		// Each attribute is checked for null, so a missing one leaves its field untouched. align
		// and pos are converted through their enum fromValue lookups, and overlay through
		// getBoolean.
		attrVal = getValue(atts, "align");
		if (attrVal != null)
			setAlign((STPosAlign.fromValue(attrVal)));
		attrVal = getValue(atts, "overlay");
		if (attrVal != null)
			setOverlay(getBoolean(attrVal));
		attrVal = getValue(atts, "pos");
		if (attrVal != null)
			setPos((STSidePos.fromValue(attrVal)));
		// The base startElement runs only after this element's own attributes are captured.
		super.startElement(uri, localName, qName, atts);
	}

	@Override
	public void attachChild(IElementHandler eh) {
		// Only children with namespace id 69 are matched by ordinal. Each matching case returns,
		// so that child is never also handed to super.attachChild. Every other child falls through
		// to the base class. A later child with the same ordinal replaces the earlier reference.
		if (((ElementHandlerDefault) eh).namespaceId == 69) {
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
			case 1170:
				setExtLst((CTExtensionList) eh);
				return;
			case 2368:
				setSpPr((CTShapeProperties) eh);
				return;
			case 2691:
				setTxPr((CTTextBody) eh);
				return;
			default:
				break;
			}
		}
		super.attachChild(eh);
	}
}
