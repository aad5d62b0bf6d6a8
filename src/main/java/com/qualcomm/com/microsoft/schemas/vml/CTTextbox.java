/*
 * Captures a textbox element during SAX parsing. startElement copies its id, inset, insetmode,
 * singleclick and style attributes into public fields, converting the two typed ones through their
 * enums, and then passes the event to the base handler. attachChild keeps the matching text-box
 * content child in txbxContent and passes every other child to the base class.
 */
package com.qualcomm.com.microsoft.schemas.vml;

import com.qualcomm.com.microsoft.schemas.office.office.STInsetMode;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STTrueFalse;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTxbxContent;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Java content class for CT_Textbox complex type.
 * 
 */
public class CTTextbox extends ElementHandlerDefault {

	/**
	 * Stays null until a child passing the namespace and ordinal check in attachChild is attached.
	 */
	public CTTxbxContent txbxContent;
	public String id;
	public String inset;
	public STInsetMode insetmode;
	public STTrueFalse singleclick;
	public String style;

	public CTTextbox(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setTxbxContent(CTTxbxContent val) {
		this.txbxContent = val;
	}

	public void setId(String val) {
		this.id = val;
	}

	public void setInset(String val) {
		this.inset = val;
	}

	public void setInsetmode(STInsetMode val) {
		this.insetmode = val;
	}

	public void setSingleclick(STTrueFalse val) {
		this.singleclick = val;
	}

	public void setStyle(String val) {
		this.style = val;
	}

	public void startElement(
		String uri, 
		String localName, 
		String qName, 
		Attributes atts
	) throws SAXException {
		String attrVal;
		// An absent attribute leaves its field unchanged, so each field stays null unless the
		// element carries it.
		if ((attrVal = getValue(atts, "id")) != null)
			setId(attrVal);
		if ((attrVal = getValue(atts, "inset")) != null)
			setInset(attrVal);
		if ((attrVal = getValue(atts, "insetmode")) != null)
			setInsetmode(STInsetMode.fromValue(attrVal));
		if ((attrVal = getValue(atts, "singleclick")) != null)
			setSingleclick(STTrueFalse.fromValue(attrVal));
		if ((attrVal = getValue(atts, "style")) != null)
			setStyle(attrVal);
		super.startElement(uri, localName, qName, atts);
	}

	/**
	 * The cast assumes every attached handler extends ElementHandlerDefault; a matching child
	 * returns early, so the base class never receives it.
	 */
	public void attachChild(IElementHandler eh) {
		// namespace id and element ordinal of the wordprocessing txbxContent element
		if (((ElementHandlerDefault) eh).namespaceId == 35)
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
			case 2696:
				setTxbxContent((CTTxbxContent) eh);
				return;
			}
		super.attachChild(eh);
	}

}
