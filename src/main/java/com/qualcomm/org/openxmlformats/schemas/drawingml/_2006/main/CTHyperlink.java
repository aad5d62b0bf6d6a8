/*
 * Reads a hyperlink element: startElement copies its eight attributes into fields, and attachChild
 * stores the optional sound and extension list children. endSnd, highlightClick and history are
 * converted with getBoolean; the rest are kept as strings. Every attribute field is an object
 * type, so an absent attribute stays null and is distinct from an explicit false or empty value.
 * Unmatched children and other namespaces are passed to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTHyperlink extends ElementHandlerDefault  {


	public CTHyperlink(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}	
	
	public CTOfficeArtExtensionList extLst;
	public CTEmbeddedWAVAudioFile snd;
	public String action;
	public Boolean endSnd;
	public Boolean highlightClick;
	public Boolean history;
	/**
	 * Kept as the raw attribute string; nothing here resolves it.
	 */
	public String id;
	public String invalidUrl;
	public String tgtFrame;
	public String tooltip;
	
	public void setExtLst(CTOfficeArtExtensionList val) {
		this.extLst = val;
	}	

	public void setSnd(CTEmbeddedWAVAudioFile val) {
		this.snd = val;
	}	

	public void setAction(String val) {
		this.action = val;
	}	

	public void setEndSnd(Boolean val) {
		this.endSnd = val;
	}	

	public void setHighlightClick(Boolean val) {
		this.highlightClick = val;
	}	

	public void setHistory(Boolean val) {
		this.history = val;
	}	

	public void setId(String val) {
		this.id = val;
	}	

	public void setInvalidUrl(String val) {
		this.invalidUrl = val;
	}	

	public void setTgtFrame(String val) {
		this.tgtFrame = val;
	}	

	public void setTooltip(String val) {
		this.tooltip = val;
	}	

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException 
	{
		//Assign properties
		String attrVal;
		attrVal = getValue(atts, "action");
		if (attrVal != null) {
			setAction(attrVal);
		}
		attrVal = getValue(atts, "endSnd");
		if (attrVal != null) {
			// Only the three boolean attributes go through getBoolean; how a value such as 1 or 0
			// is read is up to that method.
			setEndSnd(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "highlightClick");
		if (attrVal != null) {
			setHighlightClick(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "history");
		if (attrVal != null) {
			setHistory(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "id");
		if (attrVal != null) {
			setId(attrVal);
		}
		attrVal = getValue(atts, "invalidUrl");
		if (attrVal != null) {
			setInvalidUrl(attrVal);
		}
		attrVal = getValue(atts, "tgtFrame");
		if (attrVal != null) {
			setTgtFrame(attrVal);
		}
		attrVal = getValue(atts, "tooltip");
		if (attrVal != null) {
			setTooltip(attrVal);
		}
		// Delegates to the base handler only after every attribute has been copied into its field.
		super.startElement(uri, localName, qName, atts);
	}
	
	@Override
	public void attachChild(IElementHandler eh) {
		if(((ElementHandlerDefault)eh).namespaceId == 0) {		
			switch(((ElementHandlerDefault)eh).elementId.ordinal()){
				// extLst and snd are single slots, so a second occurrence replaces the first. A
				// child whose handler is of the wrong type fails the cast with ClassCastException.
				case ElementNames.ID_extLst:
					setExtLst((CTOfficeArtExtensionList)eh);
					break;
				case ElementNames.ID_snd:
					setSnd((CTEmbeddedWAVAudioFile)eh);
					break;
				default:
					super.attachChild(eh);
					break;
			}
		}
		else {
			super.attachChild(eh);
		}		
	}
}
