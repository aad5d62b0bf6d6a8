/*
 * Accumulates comment handlers into a list as the parser attaches them, keeping document order,
 * and forwards any other child to the inherited handler.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTCommentList extends ElementHandlerDefault  {
		
		public List <CTComment> comment;

		public CTCommentList(
			final int namespaceId,
			final ElementNames elementId)	{
			super(namespaceId, elementId);
		}

		/**
		 * Appends and never replaces, so repeated comments are all kept; the list is created on
		 * first use.
		 */
		public void setComment(CTComment comment) {
			if (this.comment == null) {
				this.comment = new ArrayList<CTComment>();
			}
			this.comment.add(comment);
		}
	
		// children are matched by namespace id and ElementNames ordinal
		public void attachChild(IElementHandler appDefHandler) {
			// Handlers outside namespace 28 skip the switch and go straight to the superclass.
			if (((ElementHandlerDefault) appDefHandler).namespaceId == 28){
				switch (((ElementHandlerDefault) appDefHandler).elementId.ordinal()){
					case 792: setComment((CTComment)appDefHandler); return;
					default: break;
				}
			}
			super.attachChild(appDefHandler);
		}
	}
