/*
 * Stores the children of an element in two fields, an extension list and a group-locking element.
 * attachChild matches them by namespace 0 and ordinal, and leaves every other child to the base
 * class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTNonVisualGroupDrawingShapeProps extends ElementHandlerDefault {
	
	public CTOfficeArtExtensionList extLst;
	public CTGroupLocking grpSpLocks;
		
	public CTNonVisualGroupDrawingShapeProps(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	
	public void setExtLst(CTOfficeArtExtensionList val) {
		this.extLst = val;
	}
	
	public void setGrpSpLocks(CTGroupLocking val) {
		this.grpSpLocks = val;
	}
	
	@Override
    public void attachChild(IElementHandler eh) {
		// Ordinal 1360 is cast to CTGroupLocking, so a child with that ordinal must have been
		// built as that class. A later child of the same kind overwrites the earlier one.
		if ( ((ElementHandlerDefault) eh).namespaceId == 0 ) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			
				case 1170:
					this.setExtLst((CTOfficeArtExtensionList)eh);
					return;
			
				case 1360:
					this.setGrpSpLocks((CTGroupLocking)eh);
					return;
			
				default:
					break;
			}
		}
		super.attachChild(eh);
    }
}
