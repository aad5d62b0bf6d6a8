/*
 * Gathers repeated column children into one list in the order the parser attaches them, and passes
 * any other child to the inherited handler.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTCols extends ElementHandlerDefault  {
		
		/**
		 * Created lazily on the first column, so it is null rather than empty when none was
		 * attached.
		 */
		public List <CTCol> col;

		public CTCols(
			final int namespaceId,
			final ElementNames elementId)	{
			super(namespaceId, elementId);
		}

		public void setCol(CTCol col) {
			if (this.col == null) {
				this.col = new ArrayList<CTCol>();
			}
			this.col.add(col);
		}
	
		// children are matched by namespace id and ElementNames ordinal
		public void attachChild(IElementHandler appDefHandler) {
			if (((ElementHandlerDefault) appDefHandler).namespaceId == 28){
				switch (((ElementHandlerDefault) appDefHandler).elementId.ordinal()){
					// A single case is handled; every other ordinal falls through to
					// super.attachChild.
					case 759: setCol((CTCol)appDefHandler); return;
					default: break;
				}
			}
			super.attachChild(appDefHandler);
		}
	}
