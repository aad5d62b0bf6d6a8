/*
 * Collects the parsed children of a group shape element: attachChild receives each finished child
 * handler and files it into a field by element name. Non-visual properties, group properties and
 * the extension list are single slots, while every shape-like child goes into one ordered list.
 * Children outside namespace 0, or with a name not listed, are handed to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTGvmlGroupShape extends ElementHandlerDefault  {

	public CTGvmlGroupShape(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}	
	
	public CTOfficeArtExtensionList extLst;
	public CTGroupShapeProperties grpSpPr;
	public CTGvmlGroupShapeNonVisual nvGrpSpPr;
	/**
	 * Null until the first shape-like child arrives. After that it holds txSp, sp, cxnSp, grpSp,
	 * graphicFrame and pic handlers in the order they were attached, so nested groups keep their
	 * document order.
	 */
	public List<ElementHandlerDefault> txSpOrSpOrCxnSp;
	
	public void setExtLst(CTOfficeArtExtensionList val) {
		this.extLst = val;
	}	

	public void setGrpSpPr(CTGroupShapeProperties val) {
		this.grpSpPr = val;
	}	

	public void setNvGrpSpPr(CTGvmlGroupShapeNonVisual val) {
		this.nvGrpSpPr = val;
	}	

	public void setTxSpOrSpOrCxnSp(ElementHandlerDefault val) {
		if(this.txSpOrSpOrCxnSp == null) {
			this.txSpOrSpOrCxnSp = new ArrayList<ElementHandlerDefault>();
		}
		this.txSpOrSpOrCxnSp.add(val);
	}	

	@Override
	public void attachChild(IElementHandler eh) {
		// The cast assumes every child handler extends ElementHandlerDefault.
		if(((ElementHandlerDefault)eh).namespaceId == 0) {		
			// Each ID_ label has to equal the ordinal of its ElementNames value, or a child lands
			// in the wrong field.
			switch(((ElementHandlerDefault)eh).elementId.ordinal()){
				case ElementNames.ID_extLst:
					setExtLst((CTOfficeArtExtensionList)eh);
					break;
				case ElementNames.ID_grpSpPr:
					setGrpSpPr((CTGroupShapeProperties)eh);
					break;
				case ElementNames.ID_nvGrpSpPr:
					setNvGrpSpPr((CTGvmlGroupShapeNonVisual)eh);
					break;
				case ElementNames.ID_txSp:
					setTxSpOrSpOrCxnSp((ElementHandlerDefault)eh);
					break;
				case ElementNames.ID_sp:
					setTxSpOrSpOrCxnSp((ElementHandlerDefault)eh);
					break;
				case ElementNames.ID_cxnSp:
					setTxSpOrSpOrCxnSp((ElementHandlerDefault)eh);
					break;
				case ElementNames.ID_grpSp:
					setTxSpOrSpOrCxnSp((ElementHandlerDefault)eh);
					break;
				case ElementNames.ID_graphicFrame:
					setTxSpOrSpOrCxnSp((ElementHandlerDefault)eh);
					break;
				case ElementNames.ID_pic:
					setTxSpOrSpOrCxnSp((ElementHandlerDefault)eh);
					break;
				default:
					super.attachChild(eh);
					break;
			}
		}
		else {
			super.attachChild(eh);
		}		
	}
}
