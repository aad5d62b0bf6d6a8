/*
 * Collects the child handlers of a color scale element into two lists as the parser attaches them.
 * Matching children are cast and appended in arrival order, and anything else goes to the
 * inherited attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

 /**
 * Specifies the color scale to use along with its conditions. 
 */
public class CTColorScale extends ElementHandlerDefault  {
		
		/**
		 * Both lists stay null until the first matching child arrives, so null means none was
		 * seen; element order follows the document.
		 */
		public List <CTCfvo> cfvo;
		public List <CTColor> color;

		public CTColorScale(
			final int namespaceId,
			final ElementNames elementId)	{
			super(namespaceId, elementId);
		}

		public void setCfvo(CTCfvo cfvo) {
			if (this.cfvo == null) {
				this.cfvo = new ArrayList<CTCfvo>();
			}
			this.cfvo.add(cfvo);
		}
	
		public void setColor(CTColor color) {
			if (this.color == null) {
				this.color = new ArrayList<CTColor>();
			}
			this.color.add(color);
		}
	
		// children are matched by namespace id and ElementNames ordinal
		public void attachChild(IElementHandler appDefHandler) {
			// Only handlers in namespace 28 are dispatched here, and every handler must be an
			// ElementHandlerDefault or the cast throws ClassCastException.
			if (((ElementHandlerDefault) appDefHandler).namespaceId == 28){
				switch (((ElementHandlerDefault) appDefHandler).elementId.ordinal()){
					case 697: setCfvo((CTCfvo)appDefHandler); return;
					case 769: setColor((CTColor)appDefHandler); return;
					default: break;
				}
			}
			super.attachChild(appDefHandler);
		}
	}
