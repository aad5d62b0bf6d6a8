/*
 * Collects the children of a math paragraph element. Every namespace-16 child with ordinal 1805 is
 * appended to oMath as a CTOMath, and one with ordinal 1807 is kept as oMathParaPr. All other
 * children go to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTOMathPara extends ElementHandlerDefault
{
	/**
	 * Null until the first matching child, then kept in attach order with repeats.
	 */
	public List<CTOMath> oMath;
	public CTOMathParaPr oMathParaPr;
	
	public CTOMathPara(final int namespaceId, final ElementNames elementId)
	{
		super(namespaceId, elementId);
	}
	
	public void setOMath(CTOMath val)
	{
		if (oMath == null)
			oMath = new ArrayList<CTOMath>();
		// Appends, never replaces, so several children with ordinal 1805 all survive.
		oMath.add(val);
	}
	
	public void setOMathParaPr(CTOMathParaPr val)
	{
		oMathParaPr = val;
	}
	
	@Override
	public void attachChild(IElementHandler eh)
	{
		if ((((ElementHandlerDefault)eh).namespaceId == 16))
		{
			switch (((ElementHandlerDefault)eh).elementId.ordinal())
			{
				// The handler for 1805 must be a CTOMath, and the one for 1807 a CTOMathParaPr, or
				// the cast throws ClassCastException.
				case 1805:
					setOMath((CTOMath)eh);
					return;
				case 1807:
					setOMathParaPr((CTOMathParaPr)eh);
					return;
			}
		}
		super.attachChild(eh);
	}
}
