/*
 * Holds the non-visual parts of a connector as they are parsed. attachChild sorts each finished
 * child handler in namespace id 24 into one of three fields by its element ordinal. A second child
 * with the same ordinal replaces the first, and unmatched children go to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualConnectorProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualDrawingProps;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTConnectorNonVisual extends ElementHandlerDefault {

	public CTConnectorNonVisual(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public CTNonVisualDrawingProps cNvPr;
	public CTApplicationNonVisualDrawingProps nvPr;
	public CTNonVisualConnectorProperties cNvCxnSpPr;
	public void setCNvCxnSpPr(CTNonVisualConnectorProperties val) { cNvCxnSpPr = val; }
	public void setCNvPr(CTNonVisualDrawingProps val) { cNvPr = val; }
	public void setNvPr(CTApplicationNonVisualDrawingProps val) { nvPr = val; }
	
	public void attachChild(IElementHandler eh) {

		if (((ElementHandlerDefault)eh).namespaceId==24 ) {
			// Ordinals 631, 636 and 1802 map to cNvCxnSpPr, cNvPr and nvPr. Each cast requires the
			// attached handler to be of that field's type.
			switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
			case 631: {
				setCNvCxnSpPr((CTNonVisualConnectorProperties) eh);
				return;
			}
			case 636: {
				setCNvPr((CTNonVisualDrawingProps) eh);
				return;
			}
			case 1802: {
				setNvPr((CTApplicationNonVisualDrawingProps) eh);
				return;
			}
			}
		}
		super.attachChild(eh);
	}
}
