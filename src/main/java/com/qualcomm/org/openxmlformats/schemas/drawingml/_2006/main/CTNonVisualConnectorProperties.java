/*
 * Handler with no attributes of its own. Its attachChild files namespace-0 child handlers by
 * element name into four fields and sends anything else to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTNonVisualConnectorProperties extends ElementHandlerDefault {


	public CTNonVisualConnectorProperties(int namespaceId,ElementNames elementId) {
		super(namespaceId,elementId);
	}


	
	public CTConnectorLocking cxnSpLocks;
	/**
	 * stCxn and endCxn have the same class and are distinguished only by which case in attachChild
	 * matched.
	 */
	public CTConnection stCxn;
	public CTConnection endCxn;
	public CTOfficeArtExtensionList extLst;
	
	public void setCxnSpLocks(CTConnectorLocking val) {
		cxnSpLocks = ((CTConnectorLocking)val);
	}
	
	public void setStCxn(CTConnection val) {
		stCxn = ((CTConnection)val);
	}
	
	public void setEndCxn(CTConnection val) {
		endCxn = ((CTConnection)val);
	}
	
	public void setExtLst(CTOfficeArtExtensionList val) {
		extLst = ((CTOfficeArtExtensionList)val);
	}
	
	@Override
	public void attachChild(IElementHandler eh) {
		// Each cast requires the handler built for that name to be of the field's class, and a
		// repeated child overwrites the earlier one.
		if(((ElementHandlerDefault)eh).namespaceId == 0) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			case ElementNames.ID_cxnSpLocks:
				setCxnSpLocks((CTConnectorLocking)eh);
				return;
			case ElementNames.ID_stCxn:
				setStCxn((CTConnection)eh);
				return;
			case ElementNames.ID_endCxn:
				setEndCxn((CTConnection)eh);
				return;
			case ElementNames.ID_extLst:
				setExtLst((CTOfficeArtExtensionList)eh);
				return;
			default:
			}
		}
		super.attachChild(eh);
	}


}
