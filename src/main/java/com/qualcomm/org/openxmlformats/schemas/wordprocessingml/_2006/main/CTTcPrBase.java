/*
 * Holds the cell properties found as children of one element. attachChild receives each finished
 * child handler and, for fourteen element ordinals in namespace id 35, casts it to the expected
 * type and stores it in its field; anything else goes to ElementHandlerDefault. CTTcPrInner and
 * CTTcPr extend this class, each checking its own ordinals first and then delegating here, so a
 * child is matched by the most derived class that lists its ordinal.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/**
 * CT_TcPrBase class definition
 *
 */
public class CTTcPrBase extends ElementHandlerDefault
{

	/** cnfStyle elements */
	public CTCnf cnfStyle;
	/** tcW elements */
	public CTTblWidth tcW;
	/** gridSpan elements */
	public CTDecimalNumber gridSpan;
	/** hMerge elements */
	public CTHMerge hMerge;
	/** vMerge elements */
	public CTVMerge vMerge;
	/** tcBorders elements */
	public CTTcBorders tcBorders;
	/** shd elements */
	public CTShd shd;
	/** noWrap elements */
	public CTOnOff noWrap;
	/** tcMar elements */
	public CTTcMar tcMar;
	/** textDirection elements */
	public CTTextDirection textDirection;
	/** tcFitText elements */
	public CTOnOff tcFitText;
	/** vAlign elements */
	public CTVerticalJc vAlign;
	/** hideMark elements */
	public CTOnOff hideMark;
	/** headers elements */
	public CTHeaders headers;

	public CTTcPrBase( int namespaceId, ElementNames elementId ) {
		super(namespaceId, elementId);
	}

	public void setCnfStyle (CTCnf val) {
		this.cnfStyle = val;
	}

	public void setGridSpan (CTDecimalNumber val) {
		this.gridSpan = val;
	}

	public void setHeaders (CTHeaders val) {
		this.headers = val;
	}

	public void setHideMark (CTOnOff val) {
		this.hideMark = val;
	}

	public void setHMerge (CTHMerge val) {
		this.hMerge = val;
	}

	public void setNoWrap (CTOnOff val) {
		this.noWrap = val;
	}

	public void setShd (CTShd val) {
		this.shd = val;
	}

	public void setTcBorders (CTTcBorders val) {
		this.tcBorders = val;
	}

	public void setTcFitText (CTOnOff val) {
		this.tcFitText = val;
	}

	public void setTcMar (CTTcMar val) {
		this.tcMar = val;
	}

	public void setTcW (CTTblWidth val) {
		this.tcW = val;
	}

	public void setTextDirection (CTTextDirection val) {
		this.textDirection = val;
	}

	public void setVAlign (CTVerticalJc val) {
		this.vAlign = val;
	}

	public void setVMerge (CTVMerge val) {
		this.vMerge = val;
	}

	@Override
	public void attachChild(IElementHandler eh)
	{
		// The cases depend on ElementNames.ordinal(), which changes if the enum's constants are
		// reordered. Each cast assumes the handler built for that ordinal has the named type, and
		// a handler of another type raises ClassCastException. A second child with the same
		// ordinal overwrites the first.
		if ( ((ElementHandlerDefault)eh).namespaceId == 35 ) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
				case 757:
					setCnfStyle((CTCnf)eh);
					return;

				case 1343:
					setGridSpan((CTDecimalNumber)eh);
					return;

				case 1387:
					setHeaders((CTHeaders)eh);
					return;

				case 1369:
					setHMerge((CTHMerge)eh);
					return;

				// Ordinals 1404, 1758 and 2545 all arrive as CTOnOff but land in separate fields,
				// so the ordinal, not the type, decides where a child goes.
				case 1404:
					setHideMark((CTOnOff)eh);
					return;

				case 1758:
					setNoWrap((CTOnOff)eh);
					return;

				case 2251:
					setShd((CTShd)eh);
					return;

				case 2544:
					setTcBorders((CTTcBorders)eh);
					return;

				case 2545:
					setTcFitText((CTOnOff)eh);
					return;

				case 2546:
					setTcMar((CTTcMar)eh);
					return;

				case 2551:
					setTcW((CTTblWidth)eh);
					return;

				case 2578:
					setTextDirection((CTTextDirection)eh);
					return;

				case 2749:
					setVAlign((CTVerticalJc)eh);
					return;

				case 2750:
					setVMerge((CTVMerge)eh);
					return;

				default:
					break;
			}
		}
		super.attachChild(eh);
	}

}
