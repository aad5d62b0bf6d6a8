/*
 * Collects the CTCachedUniqueName children of a parsed element into a list. attachChild checks
 * each finished child's namespace id and element ordinal, appends matches through
 * setCachedUniqueName, and passes every other child to the base handler.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTCachedUniqueNames extends ElementHandlerDefault {

	

	public List<CTCachedUniqueName> cachedUniqueName ;
		public CTCachedUniqueNames(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}


	 /**
	  * The list is created on first use, so it stays null rather than empty when no matching child
	  * arrives; repeated children are all kept, in the order attachChild receives them.
	  */
	 public void setCachedUniqueName(CTCachedUniqueName val) {
		 	if (cachedUniqueName == null) {
		 		cachedUniqueName = new ArrayList<CTCachedUniqueName>();
		 	}
		 	cachedUniqueName.add(val);
	 	
	 	
	 }

	@Override
	public void attachChild (IElementHandler eh) {

		// element ids are ElementNames ordinals
		switch (((ElementHandlerDefault) eh).namespaceId) {
		case 61:
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {

				case 649: 
					setCachedUniqueName((CTCachedUniqueName)eh );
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
