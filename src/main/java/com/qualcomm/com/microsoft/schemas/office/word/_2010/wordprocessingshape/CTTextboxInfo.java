/*
 * Holds the id, the text box content and the extension list of one element during SAX parsing.
 * startElement stores the optional id attribute. attachChild sorts finished child handlers by
 * namespace id and ElementNames ordinal into the two typed fields, and sends anything unmatched to
 * the base class.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2010.wordprocessingshape;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeArtExtensionList;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTxbxContent;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTextboxInfo extends ElementHandlerDefault {

	public CTTextboxInfo(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * A boxed Integer, so it stays null when the id attribute is absent, unlike the int id in
	 * CTLinkedTextboxInformation, which stays 0.
	 */
	public Integer id;
	public CTTxbxContent txbxContent;
	public CTOfficeArtExtensionList extLst;

	public void setTxbxContent(CTTxbxContent val) {
		txbxContent = val;
	}

	public void setId(Integer val) {
		id = val;
	}

	public void setExtLst(CTOfficeArtExtensionList val) {
		this.extLst = val;
	}

	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal;
		attrVal = getValue(atts, "id");
		if (attrVal != null) {
			setId(getInteger(attrVal));
		}

		super.startElement(uri, localName, qName, atts);
	}

	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault) eh).namespaceId == 35) {

			// cases are ElementNames ordinals
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
			case 2696:
				setTxbxContent((CTTxbxContent) eh);
				return;
			default:
				break;
			}

		}
		// A namespace-35 child whose ordinal is not 2696 also reaches this test, fails it, and
		// goes on to the base class.
		if (((ElementHandlerDefault) eh).namespaceId == 56) {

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
