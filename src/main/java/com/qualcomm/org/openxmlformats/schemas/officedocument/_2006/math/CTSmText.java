/*
 * Inherits all parsing from CTText unchanged, giving these elements a distinct handler type.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

public class CTSmText extends CTText { 

	  

	public CTSmText(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}

}
