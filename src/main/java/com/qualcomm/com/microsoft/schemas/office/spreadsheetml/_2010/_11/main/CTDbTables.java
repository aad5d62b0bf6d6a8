/*
 * Gathers CTDbTable children into a list. As each child finishes, attachChild matches its
 * namespace id and element ordinal, appends it through setDbTable, and passes any other child on
 * to the base handler.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTDbTables extends ElementHandlerDefault {

	

	public List<CTDbTable> dbTable ;
		public CTDbTables(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}


	 /**
	  * The list is created on the first append, so with no matching child it remains null; callers
	  * must check for null, not for an empty list.
	  */
	 public void setDbTable(CTDbTable val) {
		 	if (dbTable == null) {
		 		dbTable = new ArrayList<CTDbTable>();
		 	}
		 	dbTable.add(val);
	 	
	 	
	 }

	@Override
	public void attachChild (IElementHandler eh) {

		// element ids are ElementNames ordinals
		switch (((ElementHandlerDefault) eh).namespaceId) {
		case 61:
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {

				case 955: 
					setDbTable((CTDbTable)eh );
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
