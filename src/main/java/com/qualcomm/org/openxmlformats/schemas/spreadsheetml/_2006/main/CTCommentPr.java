/*
 * Captures a comment's display and protection settings from its start tag into fields, plus one
 * anchor child that the parser attaches later. startElement reads fifteen attributes in a fixed
 * order: one is kept as a string, twelve are parsed as booleans and two are mapped to alignment
 * enums through their fromValue methods. Absent attributes leave their fields untouched, and
 * children other than the anchor go to the superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCommentPr extends ElementHandlerDefault  {
		
		/**
		 * Null until an anchor child is attached; a later anchor replaces the earlier one.
		 */
		public CTObjectAnchor anchor;
		public String altText;
		/**
		 * Every Boolean field here is boxed and stays null when its attribute is missing, so
		 * callers must tell null apart from false.
		 */
		public Boolean autoFill;
		public Boolean autoLine;
		public Boolean autoScale;
		public Boolean colHidden;
		public Boolean defaultSize;
		public Boolean disabled;
		public Boolean justLastX;
		public Boolean locked;
		public Boolean lockText;
		public Boolean print;
		public Boolean rowHidden;
		public STTextHAlign textHAlign;
		public STTextVAlign textVAlign;
		public Boolean uiObject;

		public CTCommentPr(
			final int namespaceId,
			final ElementNames elementId)	{
			super(namespaceId, elementId);
		}

		/**
		 * Called from attachChild with the handler object itself, so this field refers to that
		 * same instance.
		 */
		public void setAnchor(CTObjectAnchor anchor) {
				this.anchor = anchor;
		}
		
		public void setAltText (String altText) {
				this.altText = altText;
		}
		
		public void setAutoFill (Boolean autoFill) {
				this.autoFill = autoFill;
		}
		
		public void setAutoLine (Boolean autoLine) {
				this.autoLine = autoLine;
		}
		
		public void setAutoScale (Boolean autoScale) {
				this.autoScale = autoScale;
		}
		
		public void setColHidden (Boolean colHidden) {
				this.colHidden = colHidden;
		}
		
		public void setDefaultSize (Boolean defaultSize) {
				this.defaultSize = defaultSize;
		}
		
		public void setDisabled (Boolean disabled) {
				this.disabled = disabled;
		}
		
		public void setJustLastX (Boolean justLastX) {
				this.justLastX = justLastX;
		}
		
		public void setLocked (Boolean locked) {
				this.locked = locked;
		}
		
		public void setLockText (Boolean lockText) {
				this.lockText = lockText;
		}
		
		public void setPrint (Boolean print) {
				this.print = print;
		}
		
		public void setRowHidden (Boolean rowHidden) {
				this.rowHidden = rowHidden;
		}
		
		public void setTextHAlign (STTextHAlign textHAlign) {
				this.textHAlign = textHAlign;
		}
		
		public void setTextVAlign (STTextVAlign textVAlign) {
				this.textVAlign = textVAlign;
		}
		
		public void setUiObject (Boolean uiObject) {
				this.uiObject = uiObject;
		}
		
		/**
		 * Each attribute is looked up independently, so their order in the tag does not matter,
		 * and all fields are set before super.startElement runs.
		 */
		public void startElement(String namespaceURI, String name, String qName, Attributes atts)
			throws SAXException {
			String val = null;
			// altText is stored verbatim with no conversion.
			val = getValue(atts, "altText");
			if (val != null){
				setAltText(val);
			}
			val = getValue(atts, "autoFill");
			if (val != null){
				setAutoFill(getBoolean(val));
			}
			val = getValue(atts, "autoLine");
			if (val != null){
				setAutoLine(getBoolean(val));
			}
			val = getValue(atts, "autoScale");
			if (val != null){
				setAutoScale(getBoolean(val));
			}
			val = getValue(atts, "colHidden");
			if (val != null){
				setColHidden(getBoolean(val));
			}
			val = getValue(atts, "defaultSize");
			if (val != null){
				setDefaultSize(getBoolean(val));
			}
			val = getValue(atts, "disabled");
			if (val != null){
				setDisabled(getBoolean(val));
			}
			val = getValue(atts, "justLastX");
			if (val != null){
				setJustLastX(getBoolean(val));
			}
			val = getValue(atts, "locked");
			if (val != null){
				setLocked(getBoolean(val));
			}
			val = getValue(atts, "lockText");
			if (val != null){
				setLockText(getBoolean(val));
			}
			val = getValue(atts, "print");
			if (val != null){
				setPrint(getBoolean(val));
			}
			val = getValue(atts, "rowHidden");
			if (val != null){
				setRowHidden(getBoolean(val));
			}
			// Alignment values go through the enum's own fromValue rather than getBoolean, so they
			// are stored as enum constants.
			val = getValue(atts, "textHAlign");
			if (val != null){
				setTextHAlign(STTextHAlign.fromValue(val));
			}
			val = getValue(atts, "textVAlign");
			if (val != null){
				setTextVAlign(STTextVAlign.fromValue(val));
			}
			// uiObject is read last but, like the others, only when present.
			val = getValue(atts, "uiObject");
			if (val != null){
				setUiObject(getBoolean(val));
			}
			super.startElement(namespaceURI, name, qName, atts);
		}

		// children are matched by namespace id and ElementNames ordinal
		public void attachChild(IElementHandler appDefHandler) {
			// Only one ordinal is claimed here, and the handler it matches must be a
			// CTObjectAnchor or the cast fails.
			if (((ElementHandlerDefault) appDefHandler).namespaceId == 28){
				switch (((ElementHandlerDefault) appDefHandler).elementId.ordinal()){
					case 408: setAnchor((CTObjectAnchor)appDefHandler); return;
					default: break;
				}
			}
			super.attachChild(appDefHandler);
		}
	}
