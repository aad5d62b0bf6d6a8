/*
 * Collects the children of an element into two public fields, an extension list and a
 * graphic-frame locking element. attachChild picks the field by the child's namespace and element
 * ordinal and passes every other child to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTNonVisualGraphicFrameProperties extends ElementHandlerDefault {
	
	public CTOfficeArtExtensionList extLst;
	public CTGraphicalObjectFrameLocking graphicFrameLocks;
		
	public CTNonVisualGraphicFrameProperties(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	
	public void setExtLst(CTOfficeArtExtensionList val) {
		this.extLst = val;
	}
	
	public void setGraphicFrameLocks(CTGraphicalObjectFrameLocking val) {
		this.graphicFrameLocks = val;
	}
	
	@Override
    public void attachChild(IElementHandler eh) {
		// Ordinal 1170 goes to extLst and 1333 to graphicFrameLocks, both only in namespace 0. A
		// repeated child of either kind replaces the one stored before it.
		if ( ((ElementHandlerDefault) eh).namespaceId == 0 ) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			
				case 1170:
					this.setExtLst((CTOfficeArtExtensionList)eh);
					return;
			
				case 1333:
					this.setGraphicFrameLocks((CTGraphicalObjectFrameLocking)eh);
					return;
			
				default:
					break;
			}
		}
		super.attachChild(eh);
    }
}
