/*
 * Records a changed set of row properties. createChild builds a CTTrPrBase for ordinal 2662 in
 * namespace id 35, and attachChild stores that finished handler in trPr; other ids are left to
 * CTTrackChange.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/**
 * CT_TrPrChange class definition
 *
 */
public class CTTrPrChange extends CTTrackChange
{

	/** trPr elements */
	public CTTrPrBase trPr;

	public CTTrPrChange( int namespaceId, ElementNames elementId ) {
		super(namespaceId, elementId);
	}

	public void setTrPr (CTTrPrBase val) {
		this.trPr = val;
	}

	@Override
	public void attachChild( IElementHandler eh )
	{
		if ( ((ElementHandlerDefault)eh).namespaceId == 35 ) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
				case 2662:
					setTrPr((CTTrPrBase)eh);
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
				case 2662:
					// CTTrPrBase is built rather than CTTrPr, so the stored properties keep only
					// the shared child list and have no ins, del or trPrChange fields.
					return new CTTrPrBase(35, elementId);
	
				default:
					break;
			}
		}
		return super.createChild( namespaceId, elementId );
	}

}
