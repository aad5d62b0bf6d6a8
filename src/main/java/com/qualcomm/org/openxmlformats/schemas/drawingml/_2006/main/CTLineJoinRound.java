package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

/**
 * Handler with no fields or overrides; construction passes both ids to ElementHandlerDefault,
 * which handles the element.
 */
public class CTLineJoinRound extends ElementHandlerDefault {


	public CTLineJoinRound(int namespaceId,ElementNames elementId) {
		super(namespaceId,elementId);
	}

}
