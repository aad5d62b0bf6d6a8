/*
 * Adds the three cell change markers to the cell-property chain. attachChild stores ordinals 682
 * and 683 as CTTrackChange in cellDel and cellIns, and ordinal 684 as CTCellMergeTrackChange in
 * cellMerge, then delegates every other child to CTTcPrBase.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/**
 * CT_TcPrInner class definition
 *
 */
public class CTTcPrInner extends CTTcPrBase
{

	/** cellIns elements */
	public CTTrackChange cellIns;
	/** cellDel elements */
	public CTTrackChange cellDel;
	/** cellMerge elements */
	public CTCellMergeTrackChange cellMerge;

	public CTTcPrInner( int namespaceId, ElementNames elementId ) {
		super(namespaceId, elementId);
	}

	public void setCellDel (CTTrackChange val) {
		this.cellDel = val;
	}

	public void setCellIns (CTTrackChange val) {
		this.cellIns = val;
	}

	public void setCellMerge (CTCellMergeTrackChange val) {
		this.cellMerge = val;
	}

	@Override
	public void attachChild( IElementHandler eh )
	{
		if ( ((ElementHandlerDefault)eh).namespaceId == 35 ) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
				// Ordinals 682 and 683 share a type, so only the ordinal decides between cellDel
				// and cellIns. A repeated marker overwrites the earlier one.
				case 682:
					setCellDel((CTTrackChange)eh);
					return;

				case 683:
					setCellIns((CTTrackChange)eh);
					return;

				case 684:
					setCellMerge((CTCellMergeTrackChange)eh);
					return;

				default:
					break;
			}
		}
		super.attachChild( eh );
	}
	
}
