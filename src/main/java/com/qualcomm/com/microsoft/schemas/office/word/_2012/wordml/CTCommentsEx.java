/*
 * Collects CTCommentEx child handlers into a list through attachChild while a SAX parse runs;
 * other children pass to the base class.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2012.wordml;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTCommentsEx extends ElementHandlerDefault {

	public CTCommentsEx(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * Created when the first entry is added, so it stays null, not empty, when no matching child
	 * arrives. Entries keep the order in which attachChild received them.
	 */
	public List<CTCommentEx> commentEx;

	public void setCommentEx(CTCommentEx val) {
		if (commentEx == null) {
			commentEx = new ArrayList<CTCommentEx>();
		}
		commentEx.add(val);
	}

	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault) eh).namespaceId == 58) {

			// cases are ElementNames ordinals
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
			case 793:
				setCommentEx((CTCommentEx) eh);
				return;
			default:
				break;
			}

		}
		super.attachChild(eh);
	}
}
