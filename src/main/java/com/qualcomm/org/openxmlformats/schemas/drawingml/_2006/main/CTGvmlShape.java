/*
 * Assembles a shape element from its attached children: non-visual properties, shape properties,
 * style, extension list and an optional text shape. Each recognised child is cast to its field's
 * type and stored, replacing any earlier child of the same name. Everything else goes to the base
 * handler.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTGvmlShape extends ElementHandlerDefault  {

	public CTGvmlShape(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}	
	
	public CTOfficeArtExtensionList extLst;
	public CTGvmlShapeNonVisual nvSpPr;
	public CTShapeProperties spPr;
	public CTShapeStyle style;
	/**
	 * Holds the txSp child, whose own handler keeps the text body and transform. It stays null
	 * when no txSp child is attached.
	 */
	public CTGvmlTextShape txSp;
	
	public void setExtLst(CTOfficeArtExtensionList val) {
		this.extLst = val;
	}	

	public void setNvSpPr(CTGvmlShapeNonVisual val) {
		this.nvSpPr = val;
	}	

	public void setSpPr(CTShapeProperties val) {
		this.spPr = val;
	}	

	public void setStyle(CTShapeStyle val) {
		this.style = val;
	}	

	public void setTxSp(CTGvmlTextShape val) {
		this.txSp = val;
	}	

	@Override
	public void attachChild(IElementHandler eh) {
		if(((ElementHandlerDefault)eh).namespaceId == 0) {		
			switch(((ElementHandlerDefault)eh).elementId.ordinal()){
				case ElementNames.ID_extLst:
					setExtLst((CTOfficeArtExtensionList)eh);
					break;
				case ElementNames.ID_nvSpPr:
					setNvSpPr((CTGvmlShapeNonVisual)eh);
					break;
				case ElementNames.ID_spPr:
					setSpPr((CTShapeProperties)eh);
					break;
				case ElementNames.ID_style:
					setStyle((CTShapeStyle)eh);
					break;
				case ElementNames.ID_txSp:
					setTxSp((CTGvmlTextShape)eh);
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
