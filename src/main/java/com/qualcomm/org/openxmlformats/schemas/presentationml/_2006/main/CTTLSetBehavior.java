/*
 * Parses a set behavior element, which has no attributes of its own, so only the child callbacks
 * are overridden. createChild builds the handler for a to child, and attachChild stores the cBhvr
 * and to handlers in their fields.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTTLSetBehavior extends ElementHandlerDefault {
	
	// Child elements
	public com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLCommonBehaviorData cBhvr;
	public com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLAnimVariant to;
	
	public CTTLSetBehavior(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	
	public void setCBhvr(com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLCommonBehaviorData val) {
		this.cBhvr = val;
	}

	public void setTo(com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLAnimVariant val) {
		this.to = val;
	}

	@Override
	public void attachChild(IElementHandler eh) {
		ElementHandlerDefault el = (ElementHandlerDefault) eh;
		// Matching uses the same namespace 0x18 and ordinal comparison as createChild, so the two
		// switches must agree on element ids.
		if (el.namespaceId == 0x18)
			switch (el.elementId.ordinal()) {
				case ElementNames.ID_cBhvr:
					setCBhvr((com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLCommonBehaviorData) eh);
					return;
				case ElementNames.ID_to:
					setTo((com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLAnimVariant) eh);
					return;
			}
		super.attachChild(eh);
	}

	@Override
	public IElementHandler createChild(int namespaceId, ElementNames elementId) {
		// Only a to element in namespace 0x18 gets a CTTLAnimVariant built here. Every other
		// element, cBhvr included, is created by super.createChild, and attachChild later casts
		// whatever that returns for cBhvr to CTTLCommonBehaviorData.
		if (namespaceId == 0x18)
			switch (elementId.ordinal()) {
				case ElementNames.ID_to:
					return new CTTLAnimVariant(namespaceId, elementId);
			}
		return super.createChild(namespaceId, elementId);
	}
	
}
