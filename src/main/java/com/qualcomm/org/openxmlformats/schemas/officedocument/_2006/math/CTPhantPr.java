/*
 * Keeps up to six property children of this element, each in its own last-wins field. attachChild
 * matches namespace-16 ordinals: 853 goes to ctrlPr, and 2266, 2668, 2852, 2853 and 2854 go to the
 * five CTOnOff fields. Unmatched children go to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTPhantPr extends ElementHandlerDefault
{
	/**
	 * Each field stays null unless a matching child is attached.
	 */
	public CTCtrlPr ctrlPr;	
	/**
	 * The five CTOnOff fields each carry the parsed value of their own child's "val" attribute,
	 * which CTOnOff reads at element start.
	 */
	public CTOnOff show;	
	public CTOnOff transp;	
	public CTOnOff zeroAsc;	
	public CTOnOff zeroDesc;	
	public CTOnOff zeroWid;
	
	public CTPhantPr(final int namespaceId, final ElementNames elementId)
	{
		super(namespaceId, elementId);
	}
	
	public void setCtrlPr(CTCtrlPr val)
	{
		ctrlPr = val;
	}
	
	public void setShow(CTOnOff val)
	{
		show = val;
	}
	
	public void setTransp(CTOnOff val)
	{
		transp = val;
	}
	
	public void setZeroAsc(CTOnOff val)
	{
		zeroAsc = val;
	}
	
	public void setZeroDesc(CTOnOff val)
	{
		zeroDesc = val;
	}
	
	public void setZeroWid(CTOnOff val)
	{
		zeroWid = val;
	}

	@Override
	public void attachChild(IElementHandler eh)
	{
		// Casts eh before any check, so a handler that is not an ElementHandlerDefault throws
		// ClassCastException.
		if ((((ElementHandlerDefault)eh).namespaceId == 16))
		{
			// The three consecutive ordinals 2852, 2853 and 2854 go to three different fields, so
			// an off-by-one change here would swap zeroAsc, zeroDesc and zeroWid without any
			// error.
			switch (((ElementHandlerDefault)eh).elementId.ordinal())
			{
				case 853:
					setCtrlPr((CTCtrlPr)eh);
					return;
				case 2266:
					setShow((CTOnOff)eh);
					return;
				case 2668:
					setTransp((CTOnOff)eh);
					return;
				case 2852:
					setZeroAsc((CTOnOff)eh);
					return;
				case 2853:
					setZeroDesc((CTOnOff)eh);
					return;
				case 2854:
					setZeroWid((CTOnOff)eh);
					return;
			}
		}
		super.attachChild(eh);
	}
}
