/*
 * Records a changed set of cell properties. createChild builds a CTTcPrInner for ordinal 2547 in
 * namespace id 35, and attachChild stores that finished handler in tcPr; other children and ids
 * are left to CTTrackChange.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/**
 * CT_TcPrChange class definition
 *
 */
public class CTTcPrChange extends CTTrackChange
{

	/** tcPr elements */
	public CTTcPrInner tcPr;

	public CTTcPrChange( int namespaceId, ElementNames elementId ) {
		super(namespaceId, elementId);
	}

	public void setTcPr (CTTcPrInner val) {
		this.tcPr = val;
	}

	@Override
	public void attachChild( IElementHandler eh )
	{
		if ( ((ElementHandlerDefault)eh).namespaceId == 35 ) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
				case 2547:
					setTcPr((CTTcPrInner)eh);
					return;

				default:
					break;
			}
		}
		super.attachChild( eh );
	}
	
	@Override
	public IElementHandler createChild( int namespaceId, ElementNames elementId )
	{
		if ( namespaceId == 35 ) {
			switch (elementId.ordinal()) {
				// CTTcPrInner is built rather than CTTcPr, so the stored properties have no
				// tcPrChange field, and an ordinal 2548 child inside them falls through CTTcPrBase
				// to ElementHandlerDefault.
				case 2547:
					return new CTTcPrInner(35, elementId);
	
				default:
					break;
			}
		}
		return super.createChild( namespaceId, elementId );
	}

}
