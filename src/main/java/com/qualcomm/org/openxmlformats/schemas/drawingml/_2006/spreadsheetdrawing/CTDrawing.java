package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Handler for CT_Drawing (xdr:wsDr). All three anchor kinds share one list in document order, so
 * callers check the runtime type; the list stays null for an empty drawing.
 */
public class CTDrawing extends ElementHandlerDefault {

	public List<ElementHandlerDefault> egAnchor;

	public CTDrawing(int nsId, ElementNames elementNames) {
		super(nsId, elementNames);
	}

	/**
	 * Always appends, so a repeated anchor adds another entry instead of replacing one.
	 */
	public void setEgAnchor(ElementHandlerDefault val) {
		if (egAnchor == null)
			egAnchor = new ArrayList<ElementHandlerDefault>();
		egAnchor.add(val);
	}

	@Override
	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault) eh).namespaceId == 7)
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
				// The three anchor kinds fall through to one list; other children go to the
				// superclass.
				case ElementNames.ID_twoCellAnchor:
				case ElementNames.ID_oneCellAnchor:
				case ElementNames.ID_absoluteAnchor:
					setEgAnchor((ElementHandlerDefault) eh);
					return;
			}

		super.attachChild(eh);
	}
}
