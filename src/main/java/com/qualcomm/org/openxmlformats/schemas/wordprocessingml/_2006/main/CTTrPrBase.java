/*
 * Collects row-property children in document order. attachChild sends twelve element ordinals in
 * namespace id 35 into one shared list, typed only as ElementHandlerDefault, and passes everything
 * else to ElementHandlerDefault. CTTrPr builds on this list, and CTTrPrChange stores a CTTrPrBase
 * as its trPr.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * CT_TrPrBase class definition
 *
 */
public class CTTrPrBase extends ElementHandlerDefault
{

	/** cnfStyle|divId|gridBefore elements */
	public List<ElementHandlerDefault> cnfStyleOrDivIdOrGridBefore;

	public CTTrPrBase( int namespaceId, ElementNames elementId ) {
		super(namespaceId, elementId);
	}

	public void setCnfStyleOrDivIdOrGridBefore (ElementHandlerDefault val) {
		// The list is created on the first matching child, so a row without any leaves it null
		// rather than empty. Children with ordinals 757 and then 1339 give a two-element list in
		// that order, and duplicates are kept, not replaced.
		if (this.cnfStyleOrDivIdOrGridBefore == null) this.cnfStyleOrDivIdOrGridBefore = new ArrayList<ElementHandlerDefault>();
		this.cnfStyleOrDivIdOrGridBefore.add(val);
	}

	@Override
	public void attachChild( IElementHandler eh )
	{
		if ( ((ElementHandlerDefault)eh).namespaceId == 35 ) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
				// Every case does the same thing; the ordinal only decides whether a child joins
				// the list or goes to the superclass. Reordering ElementNames constants would
				// change which children qualify.
				case 668:
					setCnfStyleOrDivIdOrGridBefore((ElementHandlerDefault)eh);
					return;

				case 757:
					setCnfStyleOrDivIdOrGridBefore((ElementHandlerDefault)eh);
					return;

				case 1016:
					setCnfStyleOrDivIdOrGridBefore((ElementHandlerDefault)eh);
					return;

				case 1339:
					setCnfStyleOrDivIdOrGridBefore((ElementHandlerDefault)eh);
					return;

				case 1340:
					setCnfStyleOrDivIdOrGridBefore((ElementHandlerDefault)eh);
					return;

				case 1395:
					setCnfStyleOrDivIdOrGridBefore((ElementHandlerDefault)eh);
					return;

				case 1494:
					setCnfStyleOrDivIdOrGridBefore((ElementHandlerDefault)eh);
					return;

				case 2522:
					setCnfStyleOrDivIdOrGridBefore((ElementHandlerDefault)eh);
					return;

				case 2526:
					setCnfStyleOrDivIdOrGridBefore((ElementHandlerDefault)eh);
					return;

				case 2661:
					setCnfStyleOrDivIdOrGridBefore((ElementHandlerDefault)eh);
					return;

				case 2782:
					setCnfStyleOrDivIdOrGridBefore((ElementHandlerDefault)eh);
					return;

				case 2783:
					setCnfStyleOrDivIdOrGridBefore((ElementHandlerDefault)eh);
					return;

				default:
					break;
			}
		}
		super.attachChild( eh );
	}

}
