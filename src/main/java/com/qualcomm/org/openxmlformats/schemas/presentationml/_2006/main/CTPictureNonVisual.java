/*
 * Gathers the non-visual parts of a picture: attachChild places a presentationml cNvPr, cNvPicPr
 * or nvPr child handler into the matching public field and leaves every other child to the base
 * handler.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualDrawingProps;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualPictureProperties;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTPictureNonVisual extends ElementHandlerDefault {
	public CTApplicationNonVisualDrawingProps nvPr;
	public CTNonVisualDrawingProps cNvPr;
	public CTNonVisualPictureProperties cNvPicPr;

	public CTPictureNonVisual(int nsid, ElementNames eid) {
		super(nsid, eid);
	}

	public void setCNvPicPr(CTNonVisualPictureProperties cNvPicPr) {
		this.cNvPicPr = cNvPicPr;
	}

	public void setCNvPr(CTNonVisualDrawingProps cNvPr) {
		this.cNvPr = cNvPr;
	}

	public void setNvPr(CTApplicationNonVisualDrawingProps nvPr) {
		this.nvPr = nvPr;
	}

	@Override
	public void attachChild(IElementHandler child) {
		final int namespaceId = ((ElementHandlerDefault)child).namespaceId;
		final ElementNames elementId = ((ElementHandlerDefault)child).elementId;
		// 24 is the presentationml namespace; cases are element ordinals
		if (namespaceId == 24) {
			// Ordinals 635 and 636 sit next to each other, so adding an ElementNames constant
			// between cNvPicPr and cNvPr, or anywhere before them, would shift both cases at once;
			// a repeated child of the same name replaces the earlier one.
			switch (elementId.ordinal()) {
				case 635: // cNvPicPr
					setCNvPicPr((CTNonVisualPictureProperties)child);
					return;
				case 636: // cNvPr
					setCNvPr((CTNonVisualDrawingProps)child);
					return;
				case 1802: // nvPr
					setNvPr((CTApplicationNonVisualDrawingProps)child);
					return;
			}
		}
		super.attachChild(child);
	}
}
