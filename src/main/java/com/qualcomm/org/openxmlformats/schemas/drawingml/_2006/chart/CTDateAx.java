/*
 * Assembles a date axis from its child elements. When each child handler completes, attachChild
 * checks that its namespace id is 1 and uses its ElementNames ordinal to pick one setter, which
 * stores the handler in the matching public field; unmatched children go to the base class.
 * Several fields share a type, such as the three time units, the two axis units, the two tick
 * marks and the two gridline sets, so only the ordinal decides which field receives a given child.
 * Each field holds one value: a repeated child replaces the earlier one, and an absent child
 * leaves the field null.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextBody;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/**
  * Date Axis
 */
public class CTDateAx extends ElementHandlerDefault {

	public CTBoolean _auto;
	public void setAuto(CTBoolean val) { _auto = val; }

	/**
	 * axId and crossAx both hold CTUnsignedInt handlers and are told apart only by the ordinals
	 * 482 and 848 in attachChild.
	 */
	public CTUnsignedInt axId;
	public void setAxId(CTUnsignedInt val) { axId = val; }

	public CTAxPos axPos;
	public void setAxPos(CTAxPos val) { axPos = val; }

	public CTTimeUnit baseTimeUnit;
	public void setBaseTimeUnit(CTTimeUnit val) { baseTimeUnit = val; }

	public CTUnsignedInt crossAx;
	public void setCrossAx(CTUnsignedInt val) { crossAx = val; }

	/**
	 * crosses and crossesAt are stored independently, so if both children appear, both fields are
	 * set and neither clears the other.
	 */
	public CTCrosses crosses;
	public void setCrosses(CTCrosses val) { crosses = val; }

	public CTDouble crossesAt;
	public void setCrossesAt(CTDouble val) { crossesAt = val; }

	public CTBoolean _delete;
	public void setDelete(CTBoolean val) { _delete = val; }

	public CTExtensionList extLst;
	public void setExtLst(CTExtensionList val) { extLst = val; }

	public CTLblOffset lblOffset;
	public void setLblOffset(CTLblOffset val) { lblOffset = val; }

	public CTChartLines majorGridlines;
	public void setMajorGridlines(CTChartLines val) { majorGridlines = val; }

	public CTTickMark majorTickMark;
	public void setMajorTickMark(CTTickMark val) { majorTickMark = val; }

	/**
	 * majorTimeUnit, minorTimeUnit and baseTimeUnit share the CTTimeUnit type and are filled from
	 * ordinals 1638, 1688 and 510 respectively.
	 */
	public CTTimeUnit majorTimeUnit;
	public void setMajorTimeUnit(CTTimeUnit val) { majorTimeUnit = val; }

	public CTAxisUnit majorUnit;
	public void setMajorUnit(CTAxisUnit val) { majorUnit = val; }

	public CTChartLines minorGridlines;
	public void setMinorGridlines(CTChartLines val) { minorGridlines = val; }

	public CTTickMark minorTickMark;
	public void setMinorTickMark(CTTickMark val) { minorTickMark = val; }

	public CTTimeUnit minorTimeUnit;
	public void setMinorTimeUnit(CTTimeUnit val) { minorTimeUnit = val; }

	public CTAxisUnit minorUnit;
	public void setMinorUnit(CTAxisUnit val) { minorUnit = val; }

	public CTNumFmt numFmt;
	public void setNumFmt(CTNumFmt val) { numFmt = val; }

	public CTScaling scaling;
	public void setScaling(CTScaling val) { scaling = val; }

	public CTShapeProperties spPr;
	public void setSpPr(CTShapeProperties val) { spPr = val; }

	public CTTickLblPos tickLblPos;
	public void setTickLblPos(CTTickLblPos val) { tickLblPos = val; }

	public CTTitle title;
	public void setTitle(CTTitle val) { title = val; }

	public CTTextBody txPr;
	public void setTxPr(CTTextBody val) { txPr = val; }


	public CTDateAx(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	
	
	/**
	 * The order of the cases has no effect on dispatch. Adding a child type needs both a field
	 * with its setter and a case with the right ordinal. The cast in that case must match the
	 * handler type the parser creates for the element, or a ClassCastException is thrown at attach
	 * time.
	 */
	public void attachChild(IElementHandler eh) {
		int namespaceId = ((ElementHandlerDefault)eh).namespaceId;
		
		if (namespaceId == 1) {
                        switch (((ElementHandlerDefault)eh).elementId.ordinal()) {

				case 465: setAuto((CTBoolean)eh); return;
				
				case 482: setAxId((CTUnsignedInt)eh); return;
				
				case 483: setAxPos((CTAxPos)eh); return;
				
				case 510: setBaseTimeUnit((CTTimeUnit)eh); return;
				
				case 848: setCrossAx((CTUnsignedInt)eh); return;
				
				case 850: setCrosses((CTCrosses)eh); return;
				
				case 851: setCrossesAt((CTDouble)eh); return;
				
				case 979: setDelete((CTBoolean)eh); return;
				
				case 1170: setExtLst((CTExtensionList)eh); return;
				
				case 1530: setLblOffset((CTLblOffset)eh); return;
				
				case 1635: setMajorGridlines((CTChartLines)eh); return;
				
				case 1636: setMajorTickMark((CTTickMark)eh); return;
				
				case 1638: setMajorTimeUnit((CTTimeUnit)eh); return;
				
				case 1639: setMajorUnit((CTAxisUnit)eh); return;
				
				case 1685: setMinorGridlines((CTChartLines)eh); return;
				
				case 1686: setMinorTickMark((CTTickMark)eh); return;
				
				case 1688: setMinorTimeUnit((CTTimeUnit)eh); return;
				
				case 1689: setMinorUnit((CTAxisUnit)eh); return;
				
				case 1782: setNumFmt((CTNumFmt)eh); return;
				
				case 2191: setScaling((CTScaling)eh); return;
				
				case 2368: setSpPr((CTShapeProperties)eh); return;
				
				case 2618: setTickLblPos((CTTickLblPos)eh); return;
				
				case 2640: setTitle((CTTitle)eh); return;
				
				case 2691: setTxPr((CTTextBody)eh); return;

			}
		}
		super.attachChild(eh);
	}

	
}
