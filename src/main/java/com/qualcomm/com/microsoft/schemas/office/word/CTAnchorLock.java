/*
 * Adds nothing to ElementHandlerDefault; the constructor only forwards the namespace id and
 * element name to the base class.
 */
package com.qualcomm.com.microsoft.schemas.office.word;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

public class CTAnchorLock extends ElementHandlerDefault {

	public CTAnchorLock(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
}
