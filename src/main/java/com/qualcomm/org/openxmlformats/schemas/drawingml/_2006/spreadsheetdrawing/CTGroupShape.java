/*
 * Builds a group shape from its parsed children: namespace-7 grpSpPr and nvGrpSpPr fill single
 * fields, while sp, grpSp, graphicFrame, cxnSp and pic children are appended to one list, so
 * nested groups form a tree of CTGroupShape handlers. Anything else goes to
 * ElementHandlerDefault.attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGroupShapeProperties;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Handler for CT_GroupShape (xdr:grpSp); shapes, nested groups, frames, connectors and pictures
 * all go into one list, in document order.
 */
public class CTGroupShape extends ElementHandlerDefault {

	public CTGroupShapeProperties grpSpPr;
	public CTGroupShapeNonVisual nvGrpSpPr;
	/**
	 * Entries keep arrival order, e.g. a shape followed by a picture gives a two-element list with
	 * the shape first; readers test each entry's runtime type and must handle null, since the list
	 * is never created empty.
	 */
	public List<ElementHandlerDefault> spOrGrpSpOrGraphicFrame;

	public CTGroupShape(int nsId, ElementNames elementNames) {
		super(nsId, elementNames);
	}

	public void setGrpSpPr(CTGroupShapeProperties val) {
		grpSpPr = val;
	}

	public void setNvGrpSpPr(CTGroupShapeNonVisual val) {
		nvGrpSpPr = val;
	}

	public void setSpOrGrpSpOrGraphicFrame(ElementHandlerDefault val) {
		// The list stays null until the first shape child arrives.
		if (spOrGrpSpOrGraphicFrame == null)
			spOrGrpSpOrGraphicFrame = new ArrayList<ElementHandlerDefault>();
		spOrGrpSpOrGraphicFrame.add(val);
	}

	@Override
	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault) eh).namespaceId == 7)
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
				// Repeated grpSpPr or nvGrpSpPr children overwrite the earlier one, unlike the
				// list cases below, which keep every child.
				case ElementNames.ID_grpSpPr:
					setGrpSpPr((CTGroupShapeProperties) eh);
					return;
				case ElementNames.ID_nvGrpSpPr:
					setNvGrpSpPr((CTGroupShapeNonVisual) eh);
					return;
				case ElementNames.ID_sp:
				case ElementNames.ID_grpSp:
				case ElementNames.ID_graphicFrame:
				case ElementNames.ID_cxnSp:
				case ElementNames.ID_pic:
					setSpOrGrpSpOrGraphicFrame((ElementHandlerDefault) eh);
					return;
			}

		super.attachChild(eh);
	}
}
