/*
 * Parses an audio media node. startElement reads the optional isNarration flag, and attachChild
 * keeps a cMediaNode child, the common media node data, while passing every other child to the
 * base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTLMediaNodeAudio extends ElementHandlerDefault {
	
	// Child elements
	public com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLCommonMediaNodeData cMediaNode;
	
	// Attributes
	public Boolean isNarration;
	
	public CTTLMediaNodeAudio(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	
	public void setCMediaNode(com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLCommonMediaNodeData val) {
		this.cMediaNode = val;
	}

	public void setIsNarration(Boolean val) {
		this.isNarration = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal;
		
		// isNarration stays null rather than false when the attribute is missing, so an absent
		// flag can be told apart from an explicit one.
		attrVal = getValue(atts, "isNarration");
		if (attrVal != null)
			setIsNarration(getBoolean(attrVal));

		super.startElement(uri, localName, qName, atts);
	}
	
	@Override
	public void attachChild(IElementHandler eh) {
		ElementHandlerDefault el = (ElementHandlerDefault) eh;
		// cMediaNode is matched only in namespace 0x18, and the cast requires the handler created
		// for it to be a CTTLCommonMediaNodeData.
		if (el.namespaceId == 0x18)
			switch (el.elementId.ordinal()) {
				case ElementNames.ID_cMediaNode:
					setCMediaNode((com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLCommonMediaNodeData) eh);
					return;
			}
		super.attachChild(eh);
	}

}
