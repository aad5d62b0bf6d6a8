/*
 * Collects the child handlers of a comments element. attachChild appends each child with namespace
 * id 35 and element ordinal 792 to the comment list and passes every other child to the
 * superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTComments extends ElementHandlerDefault {
	public List<CTComment> comment;

	public CTComments(int inId, ElementNames inElementId) {
		super(inId, inElementId);
	}

	public void setComment(CTComment val) {
		if (this.comment == null) {
			// Created only on the first accepted child, so comment is null when none was attached.
			this.comment = new ArrayList();
		}
		this.comment.add(val);
	}

	public void attachChild(IElementHandler pChild) {
		if (((ElementHandlerDefault) pChild).namespaceId == 35)
			switch (((ElementHandlerDefault) pChild).elementId.ordinal()) {
			case 792:
				setComment((CTComment) pChild);
				return;
			}
		super.attachChild(pChild);
	}
}
