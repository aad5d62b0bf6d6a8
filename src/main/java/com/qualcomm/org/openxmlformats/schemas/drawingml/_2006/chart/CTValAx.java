/*
 * Collects the child elements of a value-axis element into typed public fields as they are handed
 * over one at a time. attachChild is the entry point. For a child in namespace 1 it picks a setter
 * by element id, casts the child to that setter's type and stores it; it passes every other child
 * to the superclass. Each field stays null until a matching child arrives, so a reader must
 * null-check it.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextBody;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

// CT_ValAx class
public class CTValAx extends ElementHandlerDefault {
	/**
	 * axId and crossAx both hold a CTUnsignedInt, and attachChild tells them apart only by element
	 * id, so swapping their case labels would silently swap the two fields.
	 */
	public CTUnsignedInt axId;
	public CTScaling scaling;
	public CTBoolean _delete;
	public CTAxPos axPos;
	public CTChartLines majorGridlines;
	public CTChartLines minorGridlines;
	public CTTitle title;
	public CTNumFmt numFmt;
	public CTTickMark majorTickMark;
	public CTTickMark minorTickMark;
	public CTTickLblPos tickLblPos;
	public CTShapeProperties spPr;
	public CTTextBody txPr;
	public CTUnsignedInt crossAx;
	public CTCrosses crosses;
	public CTDouble crossesAt;
	public CTCrossBetween crossBetween;
	public CTAxisUnit majorUnit;
	public CTAxisUnit minorUnit;
	public CTDispUnits dispUnits;
	public CTExtensionList extLst;

	public CTValAx(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * Each setter replaces its field, so a repeated child element keeps only the last one
	 * attached, and passing null clears the field.
	 */
	public void setAxId(CTUnsignedInt val) {
		axId = val;
	}

	public void setScaling(CTScaling val) {
		scaling = val;
	}

	public void setDelete(CTBoolean val) {
		_delete = val;
	}

	public void setAxPos(CTAxPos val) {
		axPos = val;
	}

	public void setMajorGridlines(CTChartLines val) {
		majorGridlines = val;
	}

	public void setMinorGridlines(CTChartLines val) {
		minorGridlines = val;
	}

	public void setTitle(CTTitle val) {
		title = val;
	}

	public void setNumFmt(CTNumFmt val) {
		numFmt = val;
	}

	public void setMajorTickMark(CTTickMark val) {
		majorTickMark = val;
	}

	public void setMinorTickMark(CTTickMark val) {
		minorTickMark = val;
	}

	public void setTickLblPos(CTTickLblPos val) {
		tickLblPos = val;
	}

	public void setSpPr(CTShapeProperties val) {
		spPr = val;
	}

	public void setTxPr(CTTextBody val) {
		txPr = val;
	}

	public void setCrossAx(CTUnsignedInt val) {
		crossAx = val;
	}

	public void setCrosses(CTCrosses val) {
		crosses = val;
	}

	public void setCrossesAt(CTDouble val) {
		crossesAt = val;
	}

	public void setCrossBetween(CTCrossBetween val) {
		crossBetween = val;
	}

	public void setMajorUnit(CTAxisUnit val) {
		majorUnit = val;
	}

	public void setMinorUnit(CTAxisUnit val) {
		minorUnit = val;
	}

	public void setDispUnits(CTDispUnits val) {
		dispUnits = val;
	}

	public void setExtLst(CTExtensionList val) {
		extLst = val;
	}

	@Override
	public void attachChild(IElementHandler eh) {
		// The cast assumes every child handler extends ElementHandlerDefault; any other
		// IElementHandler throws ClassCastException here, before the namespace is checked.
		if (((ElementHandlerDefault) eh).namespaceId == 1) {
			// Switching on ordinal() works only while each ElementNames.ID_ case label is a
			// compile-time int equal to the ordinal of its enum entry; if they drift apart,
			// children land in the wrong field or fall through.
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
			// Each case casts to the type its setter takes, so a child with this id but another
			// handler class throws ClassCastException instead of being stored.
			case ElementNames.ID_numFmt:
				setNumFmt((CTNumFmt) eh);
				return;
			case ElementNames.ID_crossAx:
				setCrossAx((CTUnsignedInt) eh);
				return;
			case ElementNames.ID_axId:
				setAxId((CTUnsignedInt) eh);
				return;
			case ElementNames.ID_delete:
				setDelete((CTBoolean) eh);
				return;
			case ElementNames.ID_title:
				setTitle((CTTitle) eh);
				return;
			case ElementNames.ID_scaling:
				setScaling((CTScaling) eh);
				return;
			case ElementNames.ID_axPos:
				setAxPos((CTAxPos) eh);
				return;
			case ElementNames.ID_crossBetween:
				setCrossBetween((CTCrossBetween) eh);
				return;
			case ElementNames.ID_minorUnit:
				setMinorUnit((CTAxisUnit) eh);
				return;
			case ElementNames.ID_minorTickMark:
				setMinorTickMark((CTTickMark) eh);
				return;
			case ElementNames.ID_minorGridlines:
				setMinorGridlines((CTChartLines) eh);
				return;
			case ElementNames.ID_majorUnit:
				setMajorUnit((CTAxisUnit) eh);
				return;
			case ElementNames.ID_majorTickMark:
				setMajorTickMark((CTTickMark) eh);
				return;
			case ElementNames.ID_majorGridlines:
				setMajorGridlines((CTChartLines) eh);
				return;
			case ElementNames.ID_dispUnits:
				setDispUnits((CTDispUnits) eh);
				return;
			case ElementNames.ID_crossesAt:
				setCrossesAt((CTDouble) eh);
				return;
			case ElementNames.ID_crosses:
				setCrosses((CTCrosses) eh);
				return;
			case ElementNames.ID_txPr:
				setTxPr((CTTextBody) eh);
				return;
			case ElementNames.ID_spPr:
				setSpPr((CTShapeProperties) eh);
				return;
			case ElementNames.ID_tickLblPos:
				setTickLblPos((CTTickLblPos) eh);
				return;
			case ElementNames.ID_extLst:
				setExtLst((CTExtensionList) eh);
				return;
			// Unknown ids in namespace 1 leave the switch and go to the superclass, the same as
			// children from any other namespace.
			default:
				break;
			}
		}

		// This line is reached only when no case returned, so each child is either stored in a
		// field or passed to the superclass, never both.
		super.attachChild(eh);
	}
}
