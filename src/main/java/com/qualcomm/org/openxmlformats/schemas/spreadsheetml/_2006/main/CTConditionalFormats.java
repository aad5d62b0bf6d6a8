/*
 * Collects the conditional-format children of a container element into a list and records its
 * count attribute. The count is read from the start tag before any child arrives, and nothing here
 * checks it against the list size.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

 /**
 * Container for all conditional formatting on a sheet. 
 */
public class CTConditionalFormats extends ElementHandlerDefault  {
		
		public List <CTConditionalFormat> conditionalFormat;
		/**
		 * Boxed; null when the tag has no count attribute.
		 */
		public Long count;

		public CTConditionalFormats(
			final int namespaceId,
			final ElementNames elementId)	{
			super(namespaceId, elementId);
		}

		/**
		 * Appends in attach order and creates the list on the first call, so the field is null
		 * until then.
		 */
		public void setConditionalFormat(CTConditionalFormat conditionalFormat) {
			if (this.conditionalFormat == null) {
				this.conditionalFormat = new ArrayList<CTConditionalFormat>();
			}
			this.conditionalFormat.add(conditionalFormat);
		}
	
		public void setCount (Long count) {
				this.count = count;
		}
		
		public void startElement(String namespaceURI, String name, String qName, Attributes atts)
			throws SAXException {
			String val = null;
			val = getValue(atts, "count");
			if (val != null){
				setCount(getLong(val));
			}
			super.startElement(namespaceURI, name, qName, atts);
		}

		// children are matched by namespace id and ElementNames ordinal
		public void attachChild(IElementHandler appDefHandler) {
			if (((ElementHandlerDefault) appDefHandler).namespaceId == 28){
				switch (((ElementHandlerDefault) appDefHandler).elementId.ordinal()){
					// Only this ordinal is claimed; other children reach super.attachChild.
					case 808: setConditionalFormat((CTConditionalFormat)appDefHandler); return;
					default: break;
				}
			}
			super.attachChild(appDefHandler);
		}
	}
