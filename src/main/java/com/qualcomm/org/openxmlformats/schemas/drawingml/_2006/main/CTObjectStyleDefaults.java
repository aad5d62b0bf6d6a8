/*
 * Gathers an extension list and three default-definition children, lnDef, spDef and txDef, from an
 * element's content. attachChild tells these apart only by element ordinal in namespace 0 and
 * hands unmatched children to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTObjectStyleDefaults extends ElementHandlerDefault {
	
	public CTOfficeArtExtensionList extLst;
	public CTDefaultShapeDefinition lnDef;
	public CTDefaultShapeDefinition spDef;
	public CTDefaultShapeDefinition txDef;
		
	public CTObjectStyleDefaults(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	
	public void setExtLst(CTOfficeArtExtensionList val) {
		this.extLst = val;
	}
	
	public void setLnDef(CTDefaultShapeDefinition val) {
		this.lnDef = val;
	}
	
	public void setSpDef(CTDefaultShapeDefinition val) {
		this.spDef = val;
	}
	
	public void setTxDef(CTDefaultShapeDefinition val) {
		this.txDef = val;
	}
	
	@Override
    public void attachChild(IElementHandler eh) {
		if ( ((ElementHandlerDefault) eh).namespaceId == 0 ) {
			// The three cases 1587, 2366 and 2686 all cast to CTDefaultShapeDefinition, so the
			// ordinal alone decides which field receives the child. Sending one to the wrong case
			// would still cast cleanly but land in the wrong field.
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			
				case 1170:
					this.setExtLst((CTOfficeArtExtensionList)eh);
					return;
			
				case 1587:
					this.setLnDef((CTDefaultShapeDefinition)eh);
					return;
			
				case 2366:
					this.setSpDef((CTDefaultShapeDefinition)eh);
					return;
			
				case 2686:
					this.setTxDef((CTDefaultShapeDefinition)eh);
					return;
			
				default:
					break;
			}
		}
		super.attachChild(eh);
    }
}
