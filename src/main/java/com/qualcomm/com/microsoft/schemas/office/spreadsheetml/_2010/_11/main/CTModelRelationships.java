/*
 * Gathers CTModelRelationship children into a list, which CTDataModel stores as its
 * modelRelationships child. attachChild picks them out by namespace id and element ordinal and
 * appends them through setModelRelationship; other children go to the base handler.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTModelRelationships extends ElementHandlerDefault {

	

	public List<CTModelRelationship> modelRelationship ;
		public CTModelRelationships(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}


	 /**
	  * The list is created lazily, so it stays null when no relationship child arrives; repeated
	  * entries are all kept, in attach order.
	  */
	 public void setModelRelationship(CTModelRelationship val) {
		 	if (modelRelationship == null) {
		 		modelRelationship = new ArrayList<CTModelRelationship>();
		 	}
		 	modelRelationship.add(val);
	 	
	 	
	 }

	@Override
	public void attachChild (IElementHandler eh) {

		// element ids are ElementNames ordinals
		switch (((ElementHandlerDefault) eh).namespaceId) {
		case 61:
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {

				case 1695: 
					setModelRelationship((CTModelRelationship)eh );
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
