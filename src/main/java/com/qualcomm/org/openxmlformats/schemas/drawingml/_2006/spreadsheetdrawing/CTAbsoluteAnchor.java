/*
 * Gathers the children of an absolute anchor: its position and extent plus whichever object it
 * carries. attachChild routes each namespace-7 child by element id into one field through its
 * setter, and unmatched children go to ElementHandlerDefault.attachChild. Readers find which
 * object was present by checking which of sp, grpSp, graphicFrame, cxnSp, pic or contentPart is
 * non-null.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPoint2D;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPositiveSize2D;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/**
 * Handler for CT_AbsoluteAnchor (xdr:absoluteAnchor): position and extent in EMU, then one of the
 * object choices, as in CTOneCellAnchor; nothing enforces the one-of rule.
 */
public class CTAbsoluteAnchor extends ElementHandlerDefault {

	/**
	 * Each field stays null until a child of that element id arrives; a repeated child overwrites
	 * the field, and a document with two different objects sets both fields.
	 */
	public CTAnchorClientData clientData;
	public CTRel contentPart;
	public CTConnector cxnSp;
	public CTPositiveSize2D ext;
	public CTGraphicalObjectFrame graphicFrame;
	public CTGroupShape grpSp;
	public CTPicture pic;
	public CTPoint2D pos;
	public CTShape sp;

	public CTAbsoluteAnchor(int nsId, ElementNames elementNames) {
		super(nsId, elementNames);
	}

	public void setClientData(CTAnchorClientData val) {
		clientData = val;
	}

	public void setContentPart(CTRel val) {
		contentPart = val;
	}

	public void setCxnSp(CTConnector val) {
		cxnSp = val;
	}

	public void setExt(CTPositiveSize2D val) {
		ext = val;
	}

	public void setGraphicFrame(CTGraphicalObjectFrame val) {
		graphicFrame = val;
	}

	public void setGrpSp(CTGroupShape val) {
		grpSp = val;
	}

	public void setPic(CTPicture val) {
		pic = val;
	}

	public void setPos(CTPoint2D val) {
		pos = val;
	}

	public void setSp(CTShape val) {
		sp = val;
	}

	@Override
	public void attachChild(IElementHandler eh) {
		// Only namespace id 7 is routed here, so pos and ext must arrive under that id; the same
		// element names under another id fall through to the default attach.
		if (((ElementHandlerDefault) eh).namespaceId == 7)
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
				case ElementNames.ID_clientData:
					setClientData((CTAnchorClientData) eh);
					return;
				case ElementNames.ID_contentPart:
					setContentPart((CTRel) eh);
					return;
				case ElementNames.ID_cxnSp:
					setCxnSp((CTConnector) eh);
					return;
				// Each cast assumes the handler created for that element id is the matching class;
				// a mismatch throws ClassCastException.
				case ElementNames.ID_ext:
					setExt((CTPositiveSize2D) eh);
					return;
				case ElementNames.ID_graphicFrame:
					setGraphicFrame((CTGraphicalObjectFrame) eh);
					return;
				case ElementNames.ID_grpSp:
					setGrpSp((CTGroupShape) eh);
					return;
				case ElementNames.ID_pic:
					setPic((CTPicture) eh);
					return;
				case ElementNames.ID_pos:
					setPos((CTPoint2D) eh);
					return;
				case ElementNames.ID_sp:
					setSp((CTShape) eh);
					return;
			}

		super.attachChild(eh);
	}
}
