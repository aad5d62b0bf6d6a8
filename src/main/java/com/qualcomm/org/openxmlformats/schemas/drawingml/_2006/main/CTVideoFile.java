/*
 * Holds a video-file element's contentType and link attributes, read as raw text in startElement
 * before the base call, and an optional extension-list child. attachChild keeps that child in
 * extLst when it is in namespace 0 with the matching ordinal. Anything else goes to the base
 * class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTVideoFile extends ElementHandlerDefault {
	public CTOfficeArtExtensionList extLst; 
	public String contentType; 
	public String link; 
	
	public CTVideoFile(int nsId, ElementNames elementId) {
		super(nsId, elementId);
	}

	public void setExtLst(CTOfficeArtExtensionList val) {
		this.extLst = val;
	}

	public void setContentType(String val) {
		this.contentType = val;
	}

	public void setLink(String val) {
		this.link = val;
	}

	/**
	 * Both attributes are stored without conversion, and either one stays null when getValue
	 * returns null for it.
	 */
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String val;
		val = getValue(atts, "contentType");
		if (val != null) {
			setContentType(val); 
		}
		val = getValue(atts, "link");
		if (val != null) {
			setLink(val); 
		}
		super.startElement(uri, localName, qName, atts);
	}
	
	/**
	 * Only one ordinal is recognised; a repeated extension-list child overwrites extLst, and all
	 * other children fall to the base attachChild.
	 */
	public void attachChild(IElementHandler element) {
		// children in the default namespace, keyed by ElementNames ordinal
		if (((ElementHandlerDefault) element).namespaceId == 0) {
			switch (((ElementHandlerDefault) element).elementId.ordinal()) {
				case 1170: {
					setExtLst((CTOfficeArtExtensionList)element);
					return;
				}
			}
		}
		super.attachChild(element);
	}
}
