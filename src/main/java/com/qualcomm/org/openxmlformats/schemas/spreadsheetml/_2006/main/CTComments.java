/*
 * Ties together the top-level parts of a comments element: authors, the comment list and an
 * extension list, each stored from the child handler the parser attaches. Children it does not
 * recognise go to the inherited attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTComments extends ElementHandlerDefault  {
		
		/**
		 * Each field holds one handler and is null until attached; a repeated child overwrites the
		 * earlier one.
		 */
		public CTAuthors authors;
		public CTCommentList commentList;
		public CTExtensionList extLst;

		public CTComments(
			final int namespaceId,
			final ElementNames elementId)	{
			super(namespaceId, elementId);
		}

		public void setAuthors(CTAuthors authors) {
				this.authors = authors;
		}
		
		public void setCommentList(CTCommentList commentList) {
				this.commentList = commentList;
		}
		
		public void setExtLst(CTExtensionList extLst) {
				this.extLst = extLst;
		}
	
		// children are matched by namespace id and ElementNames ordinal
		public void attachChild(IElementHandler appDefHandler) {
			if (((ElementHandlerDefault) appDefHandler).namespaceId == 28){
				// Three ordinals are dispatched, and a mismatch between ordinal and actual handler
				// type raises ClassCastException.
				switch (((ElementHandlerDefault) appDefHandler).elementId.ordinal()){
					case 464: setAuthors((CTAuthors)appDefHandler); return;
					case 794: setCommentList((CTCommentList)appDefHandler); return;
					case 1170: setExtLst((CTExtensionList)appDefHandler); return;
					default: break;
				}
			}
			super.attachChild(appDefHandler);
		}
	}
