/*
 * Reads the cellColor and dxfId attributes of one element into public fields when its start tag is
 * parsed, then hands the tag to the inherited handler.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

 /**
 * Color Filter Criteria
 */
public class CTColorFilter extends ElementHandlerDefault  {
		
		/**
		 * Stays null unless the start tag carries the attribute, so null and false remain
		 * distinct.
		 */
		public Boolean cellColor;
		public Long dxfId;
		
		public CTColorFilter(
			final int namespaceId,
			final ElementNames elementId)	{
			super(namespaceId, elementId);
		}

		public void setCellColor (Boolean cellColor) {
				this.cellColor = cellColor;
		}
		
		public void setDxfId (Long dxfId) {
				this.dxfId = dxfId;
		}
		
		/**
		 * Each attribute is set only when present, so a missing one leaves its field as it was;
		 * both are stored before the superclass sees the tag.
		 */
		public void startElement(String namespaceURI, String name, String qName, Attributes atts)
			throws SAXException {
			String val = null;
			val = getValue(atts, "cellColor");
			if (val != null){
				setCellColor(getBoolean(val));
			}
			val = getValue(atts, "dxfId");
			if (val != null){
				setDxfId(getLong(val));
			}
			super.startElement(namespaceURI, name, qName, atts);
		}

	}
