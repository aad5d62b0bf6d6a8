/*
 * Holds at most one handler of each of two child kinds, filled in by attachChild as the parser
 * attaches children; other children go to the superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTColors extends ElementHandlerDefault  {
		
		/**
		 * Null until attached; a second matching child replaces the first rather than adding to
		 * it.
		 */
		public CTIndexedColors indexedColors;
		public CTMRUColors mruColors;

		public CTColors(
			final int namespaceId,
			final ElementNames elementId)	{
			super(namespaceId, elementId);
		}

		public void setIndexedColors(CTIndexedColors indexedColors) {
				this.indexedColors = indexedColors;
		}
		
		public void setMruColors(CTMRUColors mruColors) {
				this.mruColors = mruColors;
		}
	
		// children are matched by namespace id and ElementNames ordinal
		public void attachChild(IElementHandler appDefHandler) {
			if (((ElementHandlerDefault) appDefHandler).namespaceId == 28){
				// A handler whose ordinal matches must really be of the cast type, or a
				// ClassCastException is thrown.
				switch (((ElementHandlerDefault) appDefHandler).elementId.ordinal()){
					case 1455: setIndexedColors((CTIndexedColors)appDefHandler); return;
					case 1719: setMruColors((CTMRUColors)appDefHandler); return;
					default: break;
				}
			}
			super.attachChild(appDefHandler);
		}
	}
