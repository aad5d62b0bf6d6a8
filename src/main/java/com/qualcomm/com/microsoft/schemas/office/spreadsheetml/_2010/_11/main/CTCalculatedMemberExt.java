/*
 * Wraps a single CTCalculatedMember child. attachChild recognises it by namespace id and element
 * ordinal and stores it, sending every other child to the base handler.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTCalculatedMemberExt extends ElementHandlerDefault {

	

	public CTCalculatedMember calculatedMember ;
		public CTCalculatedMemberExt(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}


	 /**
	  * Keeps only one member, so a second matching child replaces the first.
	  */
	 public void setCalculatedMember(CTCalculatedMember val) {
		 calculatedMember = val;
	 	
	 }

	@Override
	public void attachChild (IElementHandler eh) {

		// element ids are ElementNames ordinals
		switch (((ElementHandlerDefault) eh).namespaceId) {
		case 61:
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {

				// This ordinal must map to a CTCalculatedMember handler, or the cast throws
				// ClassCastException.
				case 657: 
					setCalculatedMember((CTCalculatedMember)eh );
					break;
			
				default: // send up the chain  
					super.attachChild(eh);
			}
			break;

		default: // send up the chain 
			super.attachChild(eh);

			
		}

	}

	
}
