/*
 * Extends row-property parsing with three children in namespace id 35. Ordinals 976 and 1461
 * become CTTrackChange handlers stored in del and ins, and ordinal 2663 is stored as CTTrPrChange
 * in trPrChange. createChild builds handlers only for the first two ordinals and leaves all other
 * ids to the superclass. Unmatched children go to CTTrPrBase, which adds its own ordinals to a
 * shared list.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/**
 * CT_TrPr class definition
 *
 */
public class CTTrPr extends CTTrPrBase
{

	/** ins elements */
	public CTTrackChange ins;
	/** del elements */
	public CTTrackChange del;
	/** trPrChange elements */
	public CTTrPrChange trPrChange;

	public CTTrPr( int namespaceId, ElementNames elementId ) {
		super(namespaceId, elementId);
	}

	public void setDel (CTTrackChange val) {
		this.del = val;
	}

	public void setIns (CTTrackChange val) {
		this.ins = val;
	}

	public void setTrPrChange (CTTrPrChange val) {
		this.trPrChange = val;
	}

	@Override
	public void attachChild( IElementHandler eh )
	{
		if ( ((ElementHandlerDefault)eh).namespaceId == 35 ) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
				// The cast to CTTrackChange matches what createChild builds for these two
				// ordinals, and a second del or ins replaces the first.
				case 976:
					setDel((CTTrackChange)eh);
					return;

				case 1461:
					setIns((CTTrackChange)eh);
					return;

				case 2663:
					setTrPrChange((CTTrPrChange)eh);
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
				case 976:
					return new CTTrackChange(35, elementId);
	
				case 1461:
					return new CTTrackChange(35, elementId);
	
				default:
					break;
			}
		}
		return super.createChild( namespaceId, elementId );
	}

}
