/*
 * Collects the blip fill and shape properties of a picture element as its children are parsed.
 * attachChild receives each child handler; for namespace id 6 it stores blipFill or spPr by
 * element id, and passes every other child, including any from other namespaces, to
 * ElementHandlerDefault.attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.picture;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBlipFillProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/**
 * Handler for CT_Picture (pic:pic, namespace 6): the picture fill and the shape properties; the
 * non-visual properties go to the default attach behaviour.
 */
public class CTPicture extends ElementHandlerDefault {

	public CTBlipFillProperties blipFill;
	public CTShapeProperties spPr;

	public CTPicture(int nsId, ElementNames elementNames) {
		super(nsId, elementNames);
	}

	public void setBlipFill(CTBlipFillProperties val) {
		blipFill = val;
	}

	public void setSpPr(CTShapeProperties val) {
		spPr = val;
	}

	@Override
	public void attachChild(IElementHandler eh) {
		// Every child is cast to ElementHandlerDefault before the namespace check, so a handler of
		// another IElementHandler class throws ClassCastException.
		if (((ElementHandlerDefault) eh).namespaceId == 6)
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
				// The cast assumes the handler built for this element id is the matching class; a
				// repeated blipFill or spPr replaces the earlier one.
				case ElementNames.ID_blipFill:
					setBlipFill((CTBlipFillProperties) eh);
					return;
				case ElementNames.ID_spPr:
					setSpPr((CTShapeProperties) eh);
					return;
			}

		super.attachChild(eh);
	}
}
