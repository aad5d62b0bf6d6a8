/*
 * Keeps a single option child, a CTBooleanFalse with namespace 67 and ordinal 2274, in
 * showExpandCollapseFieldButtons. Any other child is forwarded to the base attachChild.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTPivotOptions16 extends ElementHandlerDefault {

	public CTPivotOptions16(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	// children
	public CTBooleanFalse showExpandCollapseFieldButtons;
	public void setShowExpandCollapseFieldButtons(CTBooleanFalse val) {
		this.showExpandCollapseFieldButtons = val;
	}

	/**
	 * The field stays null when that child is absent, so check the child for null before reading
	 * its Boolean val.
	 */
	public void attachChild(IElementHandler eh) {
		switch( ((ElementHandlerDefault)eh).namespaceId ) {
		case 67:
			switch( ((ElementHandlerDefault)eh).elementId.ordinal() ) {
				case 2274:
					setShowExpandCollapseFieldButtons((CTBooleanFalse)eh);
					return; // eject
			default:
				break;
			}
			break;
		default:
			break;
		}
		
		super.attachChild(eh);
		
	}

}
