/*
 * Gathers the parts of one shape element as a SAX parse builds it. startElement reads the optional
 * normalEastAsianFlow attribute. attachChild files each finished child handler of namespace id 56
 * into one of nine typed fields by its ElementNames ordinal, including the CTTextboxInfo and
 * CTLinkedTextboxInformation handlers from this package. Children of other namespaces or ordinals
 * go to the base class.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2010.wordprocessingshape;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualConnectorProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualDrawingProps;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualDrawingShapeProps;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeArtExtensionList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeStyle;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextBodyProperties;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTWordprocessingShape extends ElementHandlerDefault {

	public CTWordprocessingShape(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * Null when the attribute is missing; otherwise it holds whatever getBoolean returns for the
	 * attribute text.
	 */
	public Boolean normalEastAsianFlow;
	public CTNonVisualDrawingProps cNvPr;
	public CTNonVisualDrawingShapeProps cNvSpPr;
	public CTNonVisualConnectorProperties cNvCnPr;
	public CTShapeProperties spPr;
	public CTShapeStyle style;
	public CTTextboxInfo txbx;
	public CTLinkedTextboxInformation linkedTxbx;
	public CTTextBodyProperties bodyPr;
	public CTOfficeArtExtensionList extLst;

	public void setNormalEastAsianFlow(Boolean val) {
		normalEastAsianFlow = val;
	}

	public void setCNvPr(CTNonVisualDrawingProps val) {
		cNvPr = val;
	}

	public void setCNvSpPr(CTNonVisualDrawingShapeProps val) {
		cNvSpPr = val;
	}

	public void setCNvCnPr(CTNonVisualConnectorProperties val) {
		cNvCnPr = val;
	}

	public void setSpPr(CTShapeProperties val) {
		spPr = val;
	}

	public void setStyle(CTShapeStyle val) {
		style = val;
	}

	public void setTxbx(CTTextboxInfo val) {
		txbx = val;
	}

	public void setLinkedTxbx(CTLinkedTextboxInformation val) {
		linkedTxbx = val;
	}

	public void setBodyPr(CTTextBodyProperties val) {
		bodyPr = val;
	}

	public void setExtLst(CTOfficeArtExtensionList val) {
		this.extLst = val;
	}

	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal;
		attrVal = getValue(atts, "normalEastAsianFlow");
		if (attrVal != null) {
			setNormalEastAsianFlow(getBoolean(attrVal));
		}

		super.startElement(uri, localName, qName, atts);
	}

	/**
	 * Each child is cast to ElementHandlerDefault before any test, so every handler passed here
	 * must be of that type or a ClassCastException follows. A matched child is stored and the
	 * method returns, so the base class never sees it. A second child with the same ordinal
	 * replaces the first.
	 */
	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault) eh).namespaceId == 56) {

			// cases are ElementNames ordinals
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
			// The case values are enum positions, so inserting or reordering constants in
			// ElementNames ahead of these entries changes which child lands in which field. The
			// labels need not be sorted, because a switch matches them in any order.
			case 636:
				setCNvPr((CTNonVisualDrawingProps) eh);
				return;
			case 637:
				setCNvSpPr((CTNonVisualDrawingShapeProps) eh);
				return;
			case 629:
				setCNvCnPr((CTNonVisualConnectorProperties) eh);
				return;
			case 2368:
				setSpPr((CTShapeProperties) eh);
				return;
			case 2437:
				setStyle((CTShapeStyle) eh);
				return;
			case 2695:
				setTxbx((CTTextboxInfo) eh);
				return;
			case 1578:
				setLinkedTxbx((CTLinkedTextboxInformation) eh);
				return;
			case 566:
				setBodyPr((CTTextBodyProperties) eh);
				return;
			case 1170:
				setExtLst((CTOfficeArtExtensionList) eh);
				return;
			default:
				break;
			}

		}
		super.attachChild(eh);
	}
}
