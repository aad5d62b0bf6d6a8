/*
 * Holds the single source-connection child of a cache source extension element. It reads no
 * attributes and routes children by namespace id and ElementNames ordinal in attachChild.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTCacheSourceExt extends ElementHandlerDefault {

	public CTSourceConnection sourceConnection;


	public CTCacheSourceExt(int namespaceId, ElementNames elementId) {

		super(namespaceId, elementId);

	}


	public void setSourceConnection(CTSourceConnection val) {
		sourceConnection = val;
	}


	/**
	 * A matched child is stored and not passed to super, while any other child falls through. A
	 * repeated match overwrites sourceConnection.
	 */
	@Override
 public void attachChild(IElementHandler eh) {

		// case labels are ElementNames ordinals
		if(((ElementHandlerDefault)eh).namespaceId == 60){
			switch(((ElementHandlerDefault)eh).elementId.ordinal()){
		case 2360:
			setSourceConnection((CTSourceConnection) eh);
			return;
		default:
			break;
			}
		}
		super.attachChild(eh);
	 }


}
