/*
 * Assembles a picture element from five kinds of child handlers: createChild supplies a
 * CTExtensionListModify for extLst, and attachChild stores that handler along with the non-visual
 * properties, blip fill, shape properties and style children in public fields. Any child not
 * matched in the presentationml namespace is passed to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBlipFillProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeStyle;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTPicture extends ElementHandlerDefault {
	//nvPicPr
	//blipFill
	//spPr
	//style
	//extLst
	public CTPictureNonVisual nvPicPr;
	public CTBlipFillProperties blipFill;
	public CTShapeProperties spPr;
	public CTShapeStyle style;
	public CTExtensionListModify extLst;

	public CTPicture(int nsid, ElementNames eid) {
		super(nsid, eid);
	}

	public void setBlipFill(CTBlipFillProperties blipFill) {
		this.blipFill = blipFill;
	}

	public void setExtLst(CTExtensionListModify extLst) {
		this.extLst = extLst;
	}

	public void setNvPicPr(CTPictureNonVisual nvPicPr) {
		this.nvPicPr = nvPicPr;
	}

	public void setSpPr(CTShapeProperties spPr) {
		this.spPr = spPr;
	}

	public void setStyle(CTShapeStyle style) {
		this.style = style;
	}

	@Override
	public void attachChild(IElementHandler child) {
		final int namespaceId = ((ElementHandlerDefault)child).namespaceId;
		final ElementNames elementId = ((ElementHandlerDefault)child).elementId;
		// 24 is the presentationml namespace; cases are element ordinals
		if (namespaceId == 24) {
			// All five cases, including the blipFill, spPr and style handlers whose classes come
			// from the drawingml package, match only when the child's namespace id is 24; each
			// cast must agree with the class the child handler was created as.
			switch (elementId.ordinal()) {
				case 553: // blipFill
					setBlipFill((CTBlipFillProperties)child);
					return;
				case 1170: // extLst
					setExtLst((CTExtensionListModify)child);
					return;
				case 1801: // nvPicPr
					setNvPicPr((CTPictureNonVisual)child);
					return;
				case 2368: // spPr
					setSpPr((CTShapeProperties)child);
					return;
				case 2437: // style
					setStyle((CTShapeStyle)child);
					return;
			}
		}
		super.attachChild(child);
	}

	/**
	 * extLst is created here as CTExtensionListModify so that the 1170 case in attachChild can
	 * cast to that type rather than to CTExtensionList.
	 */
	@Override
	public IElementHandler createChild(int namespaceId, ElementNames eid) {
		if (namespaceId == 24) {
			switch(eid.ordinal()) {
				case 1170: // extLst
					return new CTExtensionListModify(namespaceId, eid);
			}
		}
		return super.createChild(namespaceId, eid);
	}
}
