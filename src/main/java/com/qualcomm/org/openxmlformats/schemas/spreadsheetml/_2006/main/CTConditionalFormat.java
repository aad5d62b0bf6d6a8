/*
 * Parses one conditional-format block: startElement reads priority, scope and type from the start
 * tag, and attachChild stores an extension list and a pivot-areas child. Attributes are set before
 * the tag reaches the superclass, and unmatched children are passed on to it.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

 /**
 * Conditional Formatting Block. 
 */
public class CTConditionalFormat extends ElementHandlerDefault  {
		
		public CTExtensionList extLst;
		public CTPivotAreas pivotAreas;
		/**
		 * Primitive, so a missing priority attribute leaves 0 here.
		 */
		public long priority;
		/**
		 * Both enums come from fromValue on the raw attribute text and stay null when the
		 * attribute is absent.
		 */
		public STScope scope;
		public STType type;

		public CTConditionalFormat(
			final int namespaceId,
			final ElementNames elementId)	{
			super(namespaceId, elementId);
		}

		/**
		 * Plain assignment, so if two extension-list children arrive the later one is kept.
		 */
		public void setExtLst (CTExtensionList extList){
			this.extLst = extList;
		}

		public void setPivotAreas (CTPivotAreas areas) {
				this.pivotAreas = areas;
		}
		
		public void setPriority (long priority) {
				this.priority = priority;
		}
		
		public void setScope (STScope scope) {
				this.scope = scope;
		}
		
		public void setType (STType type) {
				this.type = type;
		}
		
		public void startElement(String namespaceURI, String name, String qName, Attributes atts)
			throws SAXException {
			String val = null;
			val = getValue(atts, "priority");
			if (val != null){
				setPriority(getlong(val));
			}
			val = getValue(atts, "scope");
			if (val != null){
				setScope(STScope.fromValue(val));
			}
			val = getValue(atts, "type");
			if (val != null){
				setType(STType.fromValue(val));
			}
			super.startElement(namespaceURI, name, qName, atts);
		}

		// children are matched by namespace id and ElementNames ordinal
		public void attachChild(IElementHandler appDefHandler) {
			if (((ElementHandlerDefault) appDefHandler).namespaceId == 28){
				switch (((ElementHandlerDefault) appDefHandler).elementId.ordinal()){
					// Ordinal 1170 is cast to CTExtensionList here, as in the comments and
					// formatting handlers.
					case 1170: setExtLst((CTExtensionList)appDefHandler); return;
					case 1926: setPivotAreas((CTPivotAreas)appDefHandler); return;
					default: break;
				}
			}
			super.attachChild(appDefHandler);
		}
	}
