package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

/**
 * Handler that only forwards its namespace and element ids to ElementHandlerDefault and inherits
 * all of its parsing.
 */
public class CTLineJoinBevel extends ElementHandlerDefault {


	public CTLineJoinBevel(int namespaceId,ElementNames elementId) {
		super(namespaceId,elementId);
	}

}
