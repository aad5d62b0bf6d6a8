/*
 * Declares an element handler that adds nothing to ElementHandlerDefault, so its attributes and
 * children get only the base class's handling.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

public class CTTextUnderlineLineFollowText extends ElementHandlerDefault {

	public CTTextUnderlineLineFollowText(int nsId, ElementNames elementId) {
		super(nsId, elementId);
	}

}
