/*
 * Adds one child to the cell-property handler chain. A finished child with ordinal 2548 in
 * namespace id 35 is stored in tcPrChange, and every other child goes to CTTcPrInner and then
 * CTTcPrBase, which check their own ordinals.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/**
 * CT_TcPr class definition
 *
 */
public class CTTcPr extends CTTcPrInner
{

	/** tcPrChange elements */
	public CTTcPrChange tcPrChange;

	public CTTcPr( int namespaceId, ElementNames elementId ) {
		super(namespaceId, elementId);
	}

	public void setTcPrChange (CTTcPrChange val) {
		this.tcPrChange = val;
	}

	@Override
	public void attachChild( IElementHandler eh )
	{
		if ( ((ElementHandlerDefault)eh).namespaceId == 35 ) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
				case 2548:
					setTcPrChange((CTTcPrChange)eh);
					return;

				default:
					break;
			}
		}
		super.attachChild( eh );
	}
	
}
