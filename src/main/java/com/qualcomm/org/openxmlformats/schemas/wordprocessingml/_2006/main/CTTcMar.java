/*
 * Collects up to six width children of one cell-margin element during parsing. createChild builds
 * a CTTblWidth for each of six element ordinals in namespace id 35, and attachChild later stores
 * each finished child in the matching public field. The two switches must list the same ordinals,
 * because attachChild casts to CTTblWidth without checking. Any other child or id is passed to
 * ElementHandlerDefault.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/**
 * CT_TcMar class definition
 *
 */
public class CTTcMar extends ElementHandlerDefault
{

	/** top elements */
	public CTTblWidth top;
	/** left elements */
	public CTTblWidth left;
	/** bottom elements */
	public CTTblWidth bottom;
	/** right elements */
	public CTTblWidth right;
	/** start elements */
	public CTTblWidth start;
	/** end elements */
	public CTTblWidth end;

	public CTTcMar( int namespaceId, ElementNames elementId ) {
		super(namespaceId, elementId);
	}

	public void setBottom (CTTblWidth val) {
		this.bottom = val;
	}

	public void setEnd (CTTblWidth val) {
		this.end = val;
	}

	public void setLeft (CTTblWidth val) {
		this.left = val;
	}

	public void setRight (CTTblWidth val) {
		this.right = val;
	}

	public void setStart (CTTblWidth val) {
		this.start = val;
	}

	public void setTop (CTTblWidth val) {
		this.top = val;
	}

	@Override
	public void attachChild( IElementHandler eh )
	{
		// The cases compare ElementNames.ordinal(), so they follow the enum's declaration order,
		// and inserting or reordering constants there shifts every number. A repeated child
		// replaces the earlier one in its field, so the last occurrence wins.
		if ( ((ElementHandlerDefault)eh).namespaceId == 35 ) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
				case 592:
					setBottom((CTTblWidth)eh);
					return;

				case 1137:
					setEnd((CTTblWidth)eh);
					return;

				case 1533:
					setLeft((CTTblWidth)eh);
					return;

				case 2121:
					setRight((CTTblWidth)eh);
					return;

				case 2408:
					setStart((CTTblWidth)eh);
					return;

				case 2652:
					setTop((CTTblWidth)eh);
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
		// Every case builds the same type; only the element id passed on differs, so each child
		// keeps its own element identity.
		if ( namespaceId == 35 ) {
			switch (elementId.ordinal()) {
				case 592:
					return new CTTblWidth(35, elementId);

				case 1137:
					return new CTTblWidth(35, elementId);

				case 1533:
					return new CTTblWidth(35, elementId);

				case 2121:
					return new CTTblWidth(35, elementId);

				case 2408:
					return new CTTblWidth(35, elementId);

				case 2652:
					return new CTTblWidth(35, elementId);

				default:
					break;
			}
		}
		return super.createChild( namespaceId, elementId );
	}

}
