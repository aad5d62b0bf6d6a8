/*
 * Collects the id, seq and optional extension list of one element while a SAX parse runs.
 * startElement reads the two integer attributes before handing the element to the base handler.
 * attachChild then receives each finished child handler, keeps only the one stored as a
 * CTOfficeArtExtensionList, and passes every other child to the base class.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2010.wordprocessingshape;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeArtExtensionList;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTLinkedTextboxInformation extends ElementHandlerDefault {

	public CTLinkedTextboxInformation(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * Stays 0 when the id attribute is absent, because getInt runs only on a non-null value; seq
	 * behaves the same way.
	 */
	public int id;
	public int seq;
	public CTOfficeArtExtensionList extLst;

	public void setId(int val) {
		id = val;
	}

	public void setSeq(int val) {
		seq = val;
	}

	public void setExtLst(CTOfficeArtExtensionList val) {
		this.extLst = val;
	}

	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal;
		attrVal = getValue(atts, "id");
		if (attrVal != null) {
			setId(getInt(attrVal));
		}

		attrVal = getValue(atts, "seq");
		if (attrVal != null) {
			setSeq(getInt(attrVal));
		}

		super.startElement(uri, localName, qName, atts);
	}

	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault) eh).namespaceId == 56) {

			// cases are ElementNames ordinals
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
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
