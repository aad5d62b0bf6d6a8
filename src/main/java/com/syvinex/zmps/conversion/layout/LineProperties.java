/*
 * Holds the stroke settings of a drawing shape and turns them into calls on an IEmitter for
 * straight, bent and curved connectors, shape outlines and text outlines. The settings are colour,
 * width in EMU, style, dashing, caps, joins and arrowheads. The connector methods read the
 * settings from dProps.line, pick the end points, pull the ends in for arrowheads through
 * adjustArrowedLinePos, and stroke with lineDraw, lineDrawType or the drp path helpers. drawArrow
 * then adds the heads. Widths reach the emitter in twips, after dividing EMU by 635. The emitter
 * field must be set before any drawing call, and connector and arrow drawing is wrapped in gsave
 * and grestore.
 */
package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ConversionException;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.IEmitter;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;

public class LineProperties {
	/**
	 * Medium for both width and length, so scaleArrowLength and scaleArrowWidth start from a
	 * factor of 1 unless a field is changed.
	 */
	static final int DEF_ARROW_SIZE = 1;

	/**
	 * Bit 0x1 switches on the drawing trace through debugDraw; with the initial 0 every trace call
	 * gets level 0.
	 */
	private int debugDrawFlags = 0;

	public int lineColor = 0x000000;
	public int lineOpacity = 65536;
	/**
	 * 9525 / 635 gives 15 twips, the value most drawing methods pass to setLineWidth.
	 */
	public int lineWidth = 9525; // EMU
	public byte lineType = 0; // solid(0);gradient(1);pattern(2)

	public int lineMiterLimit = 0x80000; // EMU
	public byte lineStyle = 0; // see enum "LineStyle"
	/**
	 * Selects one of the patterns 0 to 10 in setLineDashing; any other value leaves the emitter's
	 * dash setting as it was.
	 */
	public byte lineDashing = 0;

	public byte lineStartArrowhead = 0; // none(0); triangle(1)
	// stealth(2); diamond(3); oval(4); open(5)
	public byte lineEndArrowhead = 0;
	public byte lineStartArrowWidth = DEF_ARROW_SIZE; // narrow(0);
	// medium(1); wide(2)
	public byte lineStartArrowLength = DEF_ARROW_SIZE; // small(0);
	// medium(1); large(2)
	public byte lineEndArrowWidth = DEF_ARROW_SIZE;
	public byte lineEndArrowLength = DEF_ARROW_SIZE;

	/**
	 * These codes are mapped to the emitter's own join and cap numbers in the setLineType methods.
	 */
	public byte lineJoinStyle = 1; // bevel(0); miter(1); round(2)
	public byte lineEndCapStyle = 2; // round(0); square(1); flat(2)

	public int lineFlags = 0; // bit:
								// LINE_FLAG_UNDERLINING,LINE_FLAG_PICTLINE,
								// LINE_FLAG_NOLINE,OBJ_IS_BORDER
	public boolean noLine = false; // LineProperty not defined

	/**
	 * Copied through its own copy() by the copy constructor instead of sharing the reference.
	 */
	public FillProperties lineFillProps = null;
	/**
	 * Receives every drawing call; the copy constructor shares this reference with the copy.
	 */
	IEmitter emitter;
	/**
	 * Path helper used only by drawCurvedLineConnector for moveTo and the elliptical quadrants;
	 * the copy constructor does not carry it over, so a copy needs it set before drawing curved
	 * connectors.
	 */
	DrawingPrimitives drp;

	public LineProperties() {
	}

	/**
	 * Create a LineProperties that is a copy of 'other'
	 */
	public LineProperties(LineProperties other) {
		// A null source leaves all fields at the defaults of the no-argument constructor.
		if (other == null)
			return;

		lineColor = other.lineColor;
		lineWidth = other.lineWidth;
		lineType = other.lineType;
		lineMiterLimit = other.lineMiterLimit;
		lineStyle = other.lineStyle;
		lineDashing = other.lineDashing;
		lineStartArrowhead = other.lineStartArrowhead;
		lineEndArrowhead = other.lineEndArrowhead;
		lineStartArrowWidth = other.lineStartArrowWidth;
		lineStartArrowLength = other.lineStartArrowLength;
		lineEndArrowWidth = other.lineEndArrowWidth;
		lineEndArrowLength = other.lineEndArrowLength;
		lineJoinStyle = other.lineJoinStyle;
		lineEndCapStyle = other.lineEndCapStyle;
		lineFlags = other.lineFlags;
		noLine = other.noLine;
		lineOpacity = other.lineOpacity;
		// The emitter is shared between the original and the copy; the fill settings are handed
		// over through copy() when present.
		emitter = other.emitter;
		if (other.lineFillProps == null)
			lineFillProps = null;
		else
			lineFillProps = other.lineFillProps.copy();
	}

	/**
	 * Same result as the copy constructor; a null source is not possible here since this is
	 * passed.
	 */
	public LineProperties copy() {
		return new LineProperties(this);
	}

	/**
	 * Draws a straight line connector with optional arrowheads.
	 */
	public void drawLineConnector(Coords pStart, Coords pEnd, double rot,
			DrawingProperties dProps) {
		// Style, colour and arrow settings are read from dProps.line, while lineDrawType and
		// drawArrow read width, style and colour from this object.
		LineProperties lProps = dProps.line;
		if (lProps.noLine) // No Line
			return;

		// Both points are re-expressed relative to the midpoint, so the flips and rotation below
		// turn the line about its centre; for (0,0) to (400,0) the centre is (200,0) and the
		// points become (-200,0) and (200,0).
		double centerX = (pStart.x + pEnd.x) / 2;
		double centerY = (pStart.y + pEnd.y) / 2;

		Coords pStartCent = new Coords(pStart.x - centerX, pStart.y - centerY);
		Coords pEndCent = new Coords(pEnd.x - centerX, pEnd.y - centerY);

		// A flip comes from the shape's flip field or flag bit 0x40 (horizontal) or 0x80
		// (vertical); a group flip then toggles it.
		boolean fhor = dProps.flipH || ((dProps.flags & 0x40) != 0);
		boolean fver = dProps.flipV || ((dProps.flags & 0x80) != 0);

		// TODO: check whether flipping things this way is really OK...
		if (dProps.getGroupFlipH())
			fhor = !fhor;
		if (dProps.getGroupFlipV())
			fver = !fver;

		// The start-to-end vector gives the line direction; atan2 returns it in radians for the
		// end shortening and in degrees for drawArrow.
		Coords angle = new Coords(0, 0);
		angle.y = pEnd.y - pStart.y;
		angle.x = pEnd.x - pStart.x;

		double angleRad = Math.atan2(angle.y, angle.x);
		double angleGrad = Math.toDegrees(angleRad);

		Log.logPrintf(debugDraw(0x1),
				"LINE type =%d flags=0x%x\n", dProps.shapeType, dProps.flags);
		Log.logPrintf(debugDraw(0x1),
				"     t=%d l=%d b=%d r=%d\n", dProps.getTop(), dProps.getLeft(), dProps.getBottom(), dProps.getRight());
		Log.logPrintf(debugDraw(0x1),
				"     flipH=%d flipV=%d rot=%d\n", ((fhor) ? 1 : 0), ((fver) ? 1 : 0), (int) rot);
			
		// Both ends are pulled in by the arrow contraction so the stroke stops inside the head;
		// with a medium triangle on a 9525-EMU line the contraction is 80, so (-200,0) becomes
		// (-120,0) and (200,0) becomes (120,0).
		Coords pStartCentAdj = adjustArrowedLinePos(pStartCent, angleRad, lProps, true);
		Coords pEndCentAdj = adjustArrowedLinePos(pEndCent, angleRad, lProps, false);

		// The order is translate to the centre, then mirror, then rotate; because the points are
		// already centred, a mirror reflects the line about its own midpoint.
		emitter.gsave();
		emitter.setRGBColor(lProps.lineColor);
		emitter.translate(centerX, centerY);
		if (fhor)
			emitter.concat(-1, 0, 0, 1, 0, 0);
		if (fver)
			emitter.concat(1, 0, 0, -1, 0, 0);
		if (rot != 0) {
			emitter.rotate(rot);
		}

		// the stroke itself ...
		lineDrawType(pStartCentAdj, pEndCentAdj, dProps);

		// let's handle the arrowheads at start and end, if they exist...
		if (lProps.lineStartArrowhead != 0) {
			// The start head sits at the unshortened point and points along start-to-end, so it
			// grows back over the line; the end head uses angle - 180 to point from the end
			// towards the start.
			drawArrow(pStartCent, angleGrad,
					shiftArrowTip(lProps.lineStartArrowhead, lProps.lineStartArrowLength, lProps.lineStartArrowWidth, lProps.lineWidth), lProps.lineStartArrowhead,
					scaleArrowLength(lProps.lineStartArrowLength, lProps.lineWidth), scaleArrowWidth(lProps.lineStartArrowWidth, lProps.lineWidth));
		}
		if (lProps.lineEndArrowhead != 0) {
			drawArrow(pEndCent, angleGrad - 180.0,
					shiftArrowTip(lProps.lineEndArrowhead, lProps.lineEndArrowLength, lProps.lineEndArrowWidth, lProps.lineWidth),lProps.lineEndArrowhead,
					scaleArrowLength(lProps.lineEndArrowLength, lProps.lineWidth), scaleArrowWidth(lProps.lineEndArrowWidth, lProps.lineWidth));
		}

		emitter.grestore();
		return;
	}

	/**
	 * Draws bent connector types 33 to 36 as 2 to 5 axis-parallel segments running between
	 * opposite corners of the shape's rotated box, with the bend positions taken from the three
	 * adjust values. Rotation chooses the start corner, and flips remap it. Each switch case draws
	 * one leg and falls through to the next. Start and end heads are drawn at the corners, with
	 * the end legs pulled in for them.
	 */
	public void drawBentLineConnector(DrawingProperties dProps) {
		byte index;
		int lwTwips;
		boolean firstSegment = true;

		LineProperties lProps = dProps.line;
		if (lProps.noLine)
			return;

		TextFlow textFlow = TextFlow.HOR_LTR;
		if (dProps.dLayout != null)
			textFlow = dProps.dLayout.page.getTextFlow();
		// The rotation value is divided by 65536 and is normalised below to the range 0 to under
		// 360.
		double rot = dProps.getRotation(textFlow) / 65536.0;

		Coords myPoint = Coords.copy(dProps.getRotatedPoint());
		double myWidth = dProps.rotatedScaledWidth();
		double myHeight = dProps.rotatedScaledHeight();

		boolean fhor = dProps.flipH
				|| ((dProps.flags & 0x40) != 0);
		boolean fver = dProps.flipV
				|| ((dProps.flags & 0x80) != 0);
		
		// TODO: check whether flipping things this way is really OK...
		if (dProps.getGroupFlipH())
			fhor = !fhor;
		if (dProps.getGroupFlipV())
			fver = !fver;

		/*
		 * Corners of the bounding rectangle, clockwise from top-left.
		 */
		Coords[] corners = { new Coords(myPoint.x, myPoint.y),							/* 0 - top left */
				new Coords(myPoint.x + myWidth, myPoint.y),								/* 1 - top-right */
				new Coords(myPoint.x + myWidth, myPoint.y + myHeight), 	/* 2 - bottom-right */
				new Coords(myPoint.x, myPoint.y + myHeight) };										/* 3 - bottom-left */

		// drawSegment scales its incr argument in place, so each entry here is consumed by at most
		// one leg.
		Coords[] incr = { new Coords(0, 0), new Coords(0, 0),				/* from start to end */

				new Coords(0, 0), new Coords(0, 0) }; 								/* 2 and 3 are negative of 0 and 1 */

		Coords pBreak = new Coords(0, 0);

		/*
		 * Relative positions of the break points along the segments.
		 */
		double[] adjustRatio = { 0, 0, 0 };

		Coords evenOffset = new Coords(0, 0), oddOffset = new Coords(0, 0), lastInc = null;
		Coords pStartAdj, pEndAdj;
		Coords angle = null;
		double angleRad = 0.0;
		double angleGrad = 0.0;

		// 9525 EMU gives 15 twips; half of it (7 after integer division) is how far each leg is
		// extended past its bend.
		lwTwips = lProps.lineWidth / 635;

		Log.logPrintf(debugDraw(0x1),
				"BENT type =%d flags=0x%x\n", dProps.shapeType, dProps.flags);
		if (dProps.dLayout != null)
			Log.logPrintf(debugDraw(0x1),
					"     t=%d l=%d b=%d r=%d\n", dProps.getTop(), dProps.getLeft(), dProps.getBottom(), dProps.getRight());
		Log.logPrintf(debugDraw(0x1),
				"     flipH=%d flipV=%d rot=%d\n", ((fhor) ? 1 : 0), ((fver) ? 1 : 0), (int) rot);
		Log.logPrintf(debugDraw(0x1),
				"     a1=%d a2=%d a3=%d\n", dProps.geo.adjust1, dProps.geo.adjust2, dProps.geo.adjust3);
			
		// Normalisation, for example -90 becomes 270 and 450 becomes 90, so index below is 0 to 3.
		while (rot < 0)
			rot += 360;
		while (rot >= 360)
			rot -= 360;

		// Truncation picks the start corner, clockwise from top-left; rot 270 gives index 3, start
		// bottom-left and end top-right.
		index = (byte) (rot / 90);
		/*
		 * Handle flips.
		 * Opposites: 0->2;2->0;1->3;3->1
		 */
		byte[] toHor = { 1, 0, 3, 2 };
		byte[] toVer = { 3, 2, 1, 0 };
		byte[] toOpp = { 2, 3, 0, 1 };

		// Remap for flips; from index 0 a horizontal flip gives 1 (start top-right, end
		// bottom-left), and both flips give toVer[1] = 2 (start bottom-right, end top-left).
		if (fhor)
			index = toHor[index];
		if (fver)
			index = toVer[index];

		Coords pStart = corners[index];
		Coords pEnd = corners[toOpp[index]];

		// Parity uses rounding while index truncates, so rot 80 starts at corner 0 yet counts as
		// odd. Even parity makes the first leg horizontal over the full width and the second
		// vertical over the full height; odd parity swaps them.
		if ((((int) Math.round(rot / 90)) % 2) == 0) {
			incr[0].x = pEnd.x - pStart.x;
			incr[1].y = pEnd.y - pStart.y;
			incr[0].y = incr[1].x = 0;
		} else {
			incr[0].y = pEnd.y - pStart.y;
			incr[1].x = pEnd.x - pStart.x;
			incr[0].x = incr[1].y = 0;
		}

		// Reversed directions, used by the third leg of type 36 and the last leg of type 35.
		incr[2] = Coords.mulDouble(incr[0], -1);
		incr[3] = Coords.mulDouble(incr[1], -1);

		// Adjust values are fractions of 100000 for XML shapes and of 21600 otherwise, and -1
		// means 0.5; 10800 gives 0.5 and 25000 in XML gives 0.25. Negative values give negative
		// ratios, which send a leg backwards.
		double units = (dProps.isXML) ? 100000 : 21600;
		adjustRatio[0] = (dProps.geo.adjust1 == -1) ? 0.5 : dProps.geo.adjust1
				/ units;
		adjustRatio[1] = (dProps.geo.adjust2 == -1) ? 0.5 : dProps.geo.adjust2
				/ units;
		adjustRatio[2] = (dProps.geo.adjust3 == -1) ? 0.5 : dProps.geo.adjust3
				/ units;
		
		emitter.gsave();
		emitter.setRGBColor(lProps.lineColor);
		// The start head points along the first leg, reversed when its ratio is negative except
		// for type 33. angleRad is kept for the start shortening below and stays 0 when there is
		// no start head.
		if (lProps.lineStartArrowhead != 0) {
			angle = Coords.copy(incr[0]);
			if (dProps.shapeType != 33)
				angle.mulDouble((adjustRatio[0] < 0) ? -1 : 1);
			angleRad = Math.atan2(angle.y, angle.x);
			angleGrad = Math.toDegrees(angleRad);
			drawArrow(pStart, angleGrad,
					shiftArrowTip(lProps.lineStartArrowhead, lProps.lineStartArrowLength, lProps.lineStartArrowWidth, lProps.lineWidth), lProps.lineStartArrowhead,
					scaleArrowLength(lProps.lineStartArrowLength, lProps.lineWidth), scaleArrowWidth(lProps.lineStartArrowWidth, lProps.lineWidth));
		}

		// index now counts legs drawn; each case uses incr[index] and adjustRatio[index] and then
		// advances it.
		index = 0;
		/* bent... first shape has only one(horizontal) vector, next has 2 (horizontal, vertical), last 3(hor,vert,hor)... */
		/* index rises with the number of segments drawn */

		switch (dProps.shapeType) {
		// Falls through: type 36 draws five segments, 35 four, 34 three and 33 two.
		case 36: /* Bent Connector 5 */
			pStartAdj = adjustArrowedLinePos(pStart, angleRad, lProps, true);
			// The offset holds the arrow shortening, so drawSegment places the bend from the
			// unshortened corner and not from the pulled-in start.
			evenOffset = Coords.sub(pStartAdj, pStart);
			firstSegment = false;
			pBreak = drawSegment(pStartAdj, incr[index], adjustRatio[index], evenOffset, lwTwips / 2);
			// After the first leg the offset becomes the first leg's full length. Case 34
			// subtracts it from the third leg, so the third bend lands at startCorner.x +
			// incr[2].x * adjustRatio[2], measured from the original corner.
			evenOffset = Coords.sub(pBreak, pStart);
			// Flips the third leg on each axis where it would point away from the end corner.
			if ((pEnd.x - pBreak.x) * incr[index + 2].x < 0)
				incr[index + 2].x = -incr[index + 2].x;
			if ((pEnd.y - pBreak.y) * incr[index + 2].y < 0)
				incr[index + 2].y = -incr[index + 2].y;
			pStart = Coords.copy(pBreak);
			index++;
		case 35: /* Bent Connector 4 */
			if (firstSegment) {
				pStartAdj = adjustArrowedLinePos(pStart, angleRad, lProps, true);
				oddOffset = Coords.sub(pStartAdj, pStart);
			} else
				pStartAdj = Coords.copy(pStart);
			firstSegment = false;
			pBreak = drawSegment(pStartAdj, incr[index], adjustRatio[index], oddOffset, lwTwips / 2);
			// Cleared after use so the final leg in case 33 does not subtract it a second time.
			oddOffset = new Coords(0, 0);
			pStart = Coords.copy(pBreak);
			index++;
		case 34: /* Bent Connector 3 */
			if (firstSegment) {
				pStartAdj = adjustArrowedLinePos(pStart, angleRad, lProps, true);
				evenOffset = Coords.sub(pStartAdj, pStart);
			} else
				pStartAdj = Coords.copy(pStart);
			firstSegment = false;
			pBreak = drawSegment(pStartAdj, incr[index], adjustRatio[index], evenOffset, lwTwips / 2);
			pStart = Coords.copy(pBreak);
			index++;
		case 33: /* Bent Connector 2 */
			if (firstSegment) {
				pStartAdj = adjustArrowedLinePos(pStart, angleRad, lProps, true);
				oddOffset = Coords.sub(pStartAdj, pStart);
			} else
				pStartAdj = Coords.copy(pStart);
			// The last bend goes along the current leg's axis until it is level with the end
			// corner: for a vertical leg (x of 0) it is at (start.x, end.y), otherwise at (end.x,
			// start.y); lineDraw then closes the remaining perpendicular gap.
			firstSegment = false;
			/* last segment */
			if (incr[index].x == 0) {
				pBreak.x = pStart.x;
				pBreak.y = pEnd.y;
			} else {
				pBreak.x = pEnd.x;
				pBreak.y = pStart.y;
			}
			lastInc = Coords.sub(pBreak, pStart);
			// Ratio 1 draws the whole leg. The end head's angle is taken from this bend to the
			// unshortened end, and the final stroke stops at the shortened end.
			pBreak = drawSegment(pStartAdj, lastInc, 1, oddOffset, lwTwips / 2);
			angle = Coords.sub(pEnd, pBreak);
			angleRad = Math.atan2(angle.y, angle.x);
			angleGrad = Math.toDegrees(angleRad);
			pEndAdj = adjustArrowedLinePos(pEnd, angleRad, lProps, false);
			lineDraw(pBreak, pEndAdj);
			break;
		// Other shape types draw no segments, but the end head below is still drawn with whatever
		// angle was set.
		default:
		}

		// let's handle the end... arrowheads
		if (lProps.lineEndArrowhead != 0) {
			drawArrow(pEnd, angleGrad - 180.0,
					shiftArrowTip(lProps.lineEndArrowhead, lProps.lineEndArrowLength, lProps.lineEndArrowWidth, lProps.lineWidth), lProps.lineEndArrowhead,
					scaleArrowLength(lProps.lineEndArrowLength, lProps.lineWidth), scaleArrowWidth(lProps.lineEndArrowWidth, lProps.lineWidth));
		}
		emitter.grestore();
	}

	/**
	 * Draws a curved connector (shape types 37 to 40) with optional arrowheads.
	 */
	void drawCurvedLineConnector(DrawingProperties dProps) {
		LineProperties lProps = dProps.line;
		if (lProps.noLine)
			return;

		TextFlow textFlow = TextFlow.HOR_LTR;
		if (dProps.dLayout != null)
			textFlow = dProps.dLayout.page.getTextFlow();
		// Same normalisation and corner choice as the bent connector.
		double rot = dProps.getRotation(textFlow) / 65536.0;

		Coords myPoint = Coords.copy(dProps.getRotatedPoint());
		double myWidth = dProps.rotatedScaledWidth();
		double myHeight = dProps.rotatedScaledHeight();

		boolean fhor = dProps.flipH
				|| ((dProps.flags & 0x40) != 0);
		boolean fver = dProps.flipV
				|| ((dProps.flags & 0x80) != 0);

		// TODO: check whether flipping things this way is really OK...
		if (dProps.getGroupFlipH())
			fhor = !fhor;
		if (dProps.getGroupFlipV())
			fver = !fver;

		/*
		 * Corners of the bounding rectangle, clockwise from top-left.
		 */
		Coords[] corners = { new Coords(myPoint.x, myPoint.y),	/* 0 - top left */
				new Coords(myPoint.x + myWidth, myPoint.y),// 1 - top-right
				new Coords(myPoint.x + myWidth, myPoint.y + myHeight), // 2 -
				// bottom-right
				new Coords(myPoint.x, myPoint.y + myHeight) }; // 3 -
																// bottom-left

		Coords[] incr = { new Coords(0, 0), new Coords(0, 0),				/* from start to end */

				new Coords(0, 0), new Coords(0, 0) }; 								/* 2 is a copy of 0 */

		// End points of the successive elliptical quadrants; the last used entry is replaced by
		// the shortened end before drawing.
		Coords[] anchors = { new Coords(0, 0), new Coords(0, 0),
				new Coords(0, 0), new Coords(0, 0) };

		double[] adjustRatio = { 0, 0, 0 };

		Coords startAngle = null;
		double startAngleRad = 0.0;
		double startAngleGrad = 0.0;
		Coords endAngle = null;
		double endAngleRad = 0.0;
		double endAngleGrad = 0.0;
		Coords pStartAdj, pEndAdj;

		int lwTwips = lProps.lineWidth / 635;

		Log.logPrintf(debugDraw(0x1),
				"CURVED type =%d flags=0x%x\n", dProps.shapeType, dProps.flags);
		if (dProps.dLayout != null)
			Log.logPrintf(debugDraw(0x1),
					"       t=%d l=%d b=%d r=%d\n", dProps.getTop(), dProps.getLeft(), dProps.getBottom(), dProps.getRight());
		Log.logPrintf(debugDraw(0x1),
				"       flipH=%d flipV=%d rot=%d\n", ((fhor) ? 1 : 0), ((fver) ? 1 : 0), (int) rot);
		Log.logPrintf(debugDraw(0x1),
				"       a1=%d a2=%d a3=%d\n", dProps.geo.adjust1, dProps.geo.adjust2, dProps.geo.adjust3);

		while (rot < 0)
			rot += 360;
		while (rot >= 360)
			rot -= 360;

		byte index = (byte) (rot / 90);
		/*
		 * Handle flips.
		 * Opposites: 0->2;2->0;1->3;3->1
		 */
		byte[] toHor = { 1, 0, 3, 2 };
		byte[] toVer = { 3, 2, 1, 0 };
		byte[] toOpp = { 2, 3, 0, 1 };

		if (fhor)
			index = toHor[index];
		if (fver)
			index = toVer[index];

		Coords pStart = corners[index];
		Coords pEnd = corners[toOpp[index]];

		// Records whether the first quadrant leaves the start along x; the drawing loop flips it
		// after each quadrant.
		boolean startAlongx;
		if ((((int) Math.round(rot / 90)) % 2) == 0) {
			incr[0].x = pEnd.x - pStart.x;
			incr[1].y = pEnd.y - pStart.y;
			incr[0].y = incr[1].x = 0;
			startAlongx = true;
		} else {
			incr[0].y = pEnd.y - pStart.y;
			incr[1].x = pEnd.x - pStart.x;
			incr[0].x = incr[1].y = 0;
			startAlongx = false;
		}

		// Unlike the bent connector, the third offset keeps the direction of the first instead of
		// being reversed.
		incr[2] = Coords.copy(incr[0]);

		double units = (dProps.isXML) ? 100000 : 21600;
		adjustRatio[0] = (dProps.geo.adjust1 == -1) ? 0.5 : dProps.geo.adjust1
				/ units;
		adjustRatio[1] = (dProps.geo.adjust2 == -1) ? 0.5 : dProps.geo.adjust2
				/ units;
		adjustRatio[2] = (dProps.geo.adjust3 == -1) ? 0.5 : dProps.geo.adjust3
				/ units;

		int numSegments = 0;
		// Scaled once here, so each anchor is the start plus a ratio-weighted share of the box's
		// width or height.
		incr[0].mulDouble(adjustRatio[0]);
		incr[1].mulDouble(adjustRatio[1]);
		incr[2].mulDouble(adjustRatio[2]);

		switch (dProps.shapeType) {
		// For type 38 with start (0,0), end (1000,600), x-first and ratio 0.5, anchor 0 is (500,0)
		// and its y is then set to the midpoint 300, giving (500,300). Anchor 1 is (1000,600), so
		// the curve bends through the box centre.
		case 37: /* curved connector2 */
			anchors[0] = Coords.copy(pEnd);
			numSegments = 1;
			break;

		case 38: /* curved connector3 */
			anchors[0] = Coords.add(pStart, incr[0]);
			anchors[1] = Coords.copy(pEnd);
			if (startAlongx) {
				anchors[0].y = (pStart.y + anchors[1].y) / 2;
			} else {
				anchors[0].x = (pStart.x + anchors[1].x) / 2;
			}
			numSegments = 2;
			break;

		case 39: /* curved connector4 */
			anchors[0] = Coords.add(pStart, incr[0]);
			anchors[1] = Coords.add(pStart, incr[1]);
			anchors[2] = Coords.copy(pEnd);
			if (startAlongx) {
				anchors[0].y = (pStart.y + anchors[1].y) / 2;
				anchors[1].x = (anchors[0].x + anchors[2].x) / 2;
			} else {
				anchors[0].x = (pStart.x + anchors[1].x) / 2;
				anchors[1].y = (anchors[0].y + anchors[2].y) / 2;
			}
			numSegments = 3;
			break;

		case 40: /* curved connector5 */
			anchors[0] = Coords.add(pStart, incr[0]);
			anchors[1] = Coords.add(pStart, incr[1]);
			anchors[2] = Coords.add(pStart, incr[2]);
			anchors[3] = Coords.copy(pEnd);
			if (startAlongx) {
				anchors[0].y = (pStart.y + anchors[1].y) / 2;
				anchors[1].x = (anchors[0].x + anchors[2].x) / 2;
				anchors[2].y = (anchors[1].y + anchors[3].y) / 2;
			} else {
				anchors[0].x = (pStart.x + anchors[1].x) / 2;
				anchors[1].y = (anchors[0].y + anchors[2].y) / 2;
				anchors[2].x = (anchors[1].x + anchors[3].x) / 2;
			}
			numSegments = 4;
			break;
		}

		// Switched on before gsave and off after grestore, the same pairing as in drawArrow.
		emitter.matrixSaveRestoreOn(true);
		emitter.gsave();
		emitter.setLineWidth(lwTwips);
		setLineDashing(lwTwips, emitter);
		emitter.setRGBColor(lProps.lineColor);

		double bx, ex, by, ey, bex, bey, ale, als;

		// b is the first leg from the start, e the last leg into the end (0 for one segment), and
		// be the whole start-to-end span.
		bx = anchors[0].x - pStart.x;
		by = anchors[0].y - pStart.y;

		ex = (numSegments > 1) ? pEnd.x - anchors[numSegments - 2].x : 0.0;
		ey = (numSegments > 1) ? pEnd.y - anchors[numSegments - 2].y : 0.0;

		bex = pEnd.x - pStart.x;
		bey = pEnd.y - pStart.y;

		// The arrow contractions are reused as thresholds for deciding the tangent at each end.
		als = arrowedLineContraction(true);
		ale = arrowedLineContraction(false);
		/* most likely, non empty segment is along startAlongX*/
		if (startAlongx) {
			// A tangent is normally along the axis the quadrant leaves or enters, but if that
			// component is shorter than the contraction the full vector is used instead. In the
			// type 38 example bx is 500, so the start angle is 0°, and with two segments the end
			// tangent (500,0) is also 0°.
			startAngle = new Coords(bx, (Math.abs(bx) < als) ? by : 0);
			if (numSegments == 1 ) {
				endAngle = new Coords((Math.abs(bey) < ale) ? bex : 0, bey);
			} else {
				if (numSegments % 2 == 0)
					endAngle = new Coords(ex, (Math.abs(ex) < ale) ? ey : 0);
				else
					endAngle = new Coords((Math.abs(ey) < ale) ? ex : 0, ey);
			}
		} else {
			startAngle = new Coords((Math.abs(by) < als) ? bx : 0,
					by);
			if (numSegments == 1) {
				endAngle = new Coords(bex, (Math.abs(bex) < ale) ? bey : 0);
			} else {
				if (numSegments % 2 == 0)
					endAngle = new Coords((Math.abs(ey) < ale) ? ex : 0, ey);
				else
					endAngle = new Coords(ex, (Math.abs(ex) < ale) ? ey : 0);
			}
		}

		// These angles drive both the end shortening and the head orientation, so they are
		// computed from the unshortened ends.
		startAngleRad = Math.atan2(startAngle.y, startAngle.x);
		startAngleGrad = Math.toDegrees(startAngleRad);
		endAngleRad = Math.atan2(endAngle.y, endAngle.x);
		endAngleGrad = Math.toDegrees(endAngleRad);

		pStartAdj = adjustArrowedLinePos(pStart, startAngleRad, lProps, true);
		pEndAdj = adjustArrowedLinePos(pEnd, endAngleRad, lProps, false);

		if (lProps.lineStartArrowhead != 0) {
			drawArrow(pStart, startAngleGrad,
					shiftArrowTip(lProps.lineStartArrowhead, lProps.lineStartArrowLength, lProps.lineStartArrowWidth, lProps.lineWidth),
					lProps.lineStartArrowhead, scaleArrowLength(lProps.lineStartArrowLength, lProps.lineWidth),
					scaleArrowWidth(lProps.lineStartArrowWidth, lProps.lineWidth));
		}

		// Only types 37 to 40 set numSegments, and this index needs it to be at least 1; the curve
		// is made to end at the shortened point.
		anchors[numSegments - 1] = Coords.copy(pEndAdj);

		drp.moveTo(ZMath.round(pStartAdj.x), ZMath.round(pStartAdj.y));

		// Quadrants alternate axis, so a path that starts along x continues along y, then x, and
		// so on.
		for (int i = 0; i < numSegments; i++) {
			if (startAlongx)
				drp.ellipticalQuadrantX(ZMath.round(anchors[i].x), ZMath.round(anchors[i].y));
			else
				drp.ellipticalQuadrantY(ZMath.round(anchors[i].x), ZMath.round(anchors[i].y));

			startAlongx = !startAlongx;
		}
		emitter.stroke();

		// end... arrowheads
		if (lProps.lineEndArrowhead != 0) {
			drawArrow(pEnd, endAngleGrad - 180.0,
					shiftArrowTip(lProps.lineEndArrowhead, lProps.lineEndArrowLength, lProps.lineEndArrowWidth, lProps.lineWidth), lProps.lineEndArrowhead,
					scaleArrowLength(lProps.lineEndArrowLength, lProps.lineWidth), scaleArrowWidth(lProps.lineEndArrowWidth, lProps.lineWidth));
		}
		emitter.grestore();
		emitter.matrixSaveRestoreOn(false);
		return;
	}

	/**
	 * 9525 EMU gives 15; any width under 635 gives 0, as does noLine.
	 */
	public int getLineWidthTwips() {
		return noLine ? 0 : lineWidth / 635;
	}

	/*
	 * set the linetype for poly lines (freeforms). Assume that emitter.gsave()
	 * has just been executed.
	 */
	public void setLineType(IEmitter emitter) {
		// Maps this object's cap and join codes to the emitter's numbers: caps round 1, square 2,
		// flat 0; joins bevel 2, miter 0, round 1. Unknown codes leave the emitter unchanged.
		switch (lineEndCapStyle) {
		case 0:
			emitter.setLineCap(1);
			Log.logPrintf(debugDraw(0x1), "Line cap round");
			break;
		case 1:
			emitter.setLineCap(2);
			Log.logPrintf(debugDraw(0x1), "Line cap square");
			break;
		case 2:
			emitter.setLineCap(0);
			Log.logPrintf(debugDraw(0x1), "Line cap flat");
			break;
		}
		switch (lineJoinStyle) {
		case 0:
			emitter.setLineJoin(2);
			Log.logPrintf(debugDraw(0x1), " join bevel\n");
			break;
		case 1:
			emitter.setLineJoin(0);
			Log.logPrintf(debugDraw(0x1), " join miter\n");
			break;
		case 2:
			emitter.setLineJoin(1);
			Log.logPrintf(debugDraw(0x1), " join round\n");
			break;
		}
	}

	/*
	 * Set the line type for any closed shape (all shapes). Assume that
	 * emitter.gsave() has just been executed.
	 */
	public void setLineType(DrawingProperties dProps) {
		// Reads and updates dProps.line but sends to this object's emitter.
		LineProperties lProps = dProps.line;
		
		int cap = lProps.lineEndCapStyle;
		// A round cap is kept. Any other cap is replaced by the geometry's cap, or forced to flat
		// for shapePath 1 or 3, and written back into lineEndCapStyle, so setLineDashing and later
		// calls see the new value.
		if (cap != 0) {
			if (dProps.geo.shapePath != 1 && dProps.geo.shapePath != 3)
				cap = lProps.lineEndCapStyle = dProps.geo.caps;
			else {
				cap = lProps.lineEndCapStyle = 2;
			}
		}

		// A round cap with dot dashing (2 or 5) forces the single line style; this change also
		// stays on dProps.line.
		if ((cap == 0)
				&& ((lProps.lineDashing == 5) || (lProps.lineDashing == 2))) {
			lProps.lineStyle = 0;
		}

		switch (cap) {
		case 0:
			emitter.setLineCap(1);
			Log.logPrintf(debugDraw(0x1), "Line cap round");
			break;
		case 1:
			emitter.setLineCap(2);
			Log.logPrintf(debugDraw(0x1), "Line cap square");
			break;
		case 2:
			emitter.setLineCap(0);
			Log.logPrintf(debugDraw(0x1), "Line cap flat");
			break;
		}

		switch (lProps.lineJoinStyle) {
		case 0:
			emitter.setLineJoin(2);
			Log.logPrintf(debugDraw(0x1), " join bevel\n");
			break;
		case 1:
			emitter.setLineJoin(0);
			Log.logPrintf(debugDraw(0x1), " join miter\n");
			break;
		case 2:
			emitter.setLineJoin(1);
			Log.logPrintf(debugDraw(0x1), " join round\n");
			break;
		}
	}

	/*
	 * zero width lines should be treated as hairlines.
	 */
	public void setLineDashing(int inlw, IEmitter emitter) {
		// Patterns are multiples of the width in twips, for example width 15 with dashing 1 gives
		// {45,15} and dashing 8 gives {60,45,15,45}.
		int lw = inlw;
		Log.logPrintf(debugDraw(0x1), "Line dash %d, lw=%d\n", lineDashing,
				lw);
		// A zero width only gets pattern units of 3 here; the stroke width itself is not changed.
		if (inlw == 0)
			lw = 3;

		// non-solid line types are drawn without dashes
		if (lineType != 0)
			emitter.setNoDash();
		else
			switch (lineDashing) {
			case 0:
				emitter.setNoDash();
				break;
			case 1: {
				int[] dash = { 3 * lw, lw };
				emitter.setDash(dash, 0);
				break;
			}
			// Dots depend on the cap. A flat cap gives squares of lw with lw gaps. A round cap
			// turns each 1-unit dash into a dot about lw across, spaced 2*lw centre to centre. For
			// the square cap no pattern is set here.
			case 2: {
				int[] sdot = { lw, lw };
				int[] rdot = { 1, (2 * lw) };
				if (lineEndCapStyle == 2) {
					emitter.setDash(sdot, 0);
				}
				if (lineEndCapStyle == 0) {
					emitter.setDash(rdot, 0);
				}
				break;
			}
			case 3: {
				int[] dash = { 3 * lw, lw, lw, lw };
				emitter.setDash(dash, 0);
				break;
			}
			case 4: {
				int[] dash = { 3 * lw, lw, lw, lw, lw, lw };
				emitter.setDash(dash, 0);
				break;
			}
			// Same dot scheme as case 2 but with 3*lw gaps for flat caps.
			case 5: {
				int[] sdot = { lw, (3 * lw) };
				int[] rdot = { 1, (2 * lw) };
				if (lineEndCapStyle == 2) {
					emitter.setDash(sdot, 0);
				}
				if (lineEndCapStyle == 0) {
					emitter.setDash(rdot, 0);
				}
				break;
			}
			case 6: {
				int[] dash = { 4 * lw, 3 * lw };
				emitter.setDash(dash, 0);
				break;
			}
			case 7: {
				int[] dash = { 8 * lw, 3 * lw };
				emitter.setDash(dash, 0);
				break;
			}
			case 8: {
				int[] dash = { 4 * lw, 3 * lw, lw, 3 * lw };
				emitter.setDash(dash, 0);
				break;
			}
			case 9: {
				int[] dash = { 8 * lw, 3 * lw, lw, 3 * lw };
				emitter.setDash(dash, 0);
				break;
			}
			case 10: {
				int[] dash = { 8 * lw, 3 * lw, lw, 3 * lw, lw, 3 * lw };
				emitter.setDash(dash, 0);
				break;
			}
			}
	}

	/**
	 * Draws one leg from from along incr scaled by ratio, minus offset, and returns the bend
	 * point. The stroke itself runs past the bend by adjust in the direction of travel, so it
	 * overlaps the next perpendicular leg at the corner.
	 */
	private Coords drawSegment(Coords from,
			Coords incr, double ratio, Coords offset, int adjust) {
		Coords pBreak = new Coords(0, 0);
		Coords adjustlw = new Coords(0, 0);
		Coords to = null;

		// Changes the caller's Coords in place.
		incr.mulDouble(ratio);
		pBreak = Coords.add(from, incr);
		pBreak.sub(offset.x, offset.y);
		// With incr (500,0) and lwTwips 15, adjust is 7, so the line is drawn to the bend plus
		// (7,0) while the returned bend stays unextended.
		if (incr.x > 0) {
			adjustlw.x = adjust;
		}
		if (incr.x < 0) {
			adjustlw.x = -adjust;
		}
		if (incr.y > 0) {
			adjustlw.y = adjust;
		}
		if (incr.y < 0) {
			adjustlw.y = -adjust;
		}
		to = Coords.add(pBreak, adjustlw);
		lineDraw(from, to);
		return pBreak;
	}

	public double arrowedLineContraction(boolean start) {
		// Only triangle (1), stealth (2) and open (5) heads shorten the line, by 80 times the
		// length scale: medium on a thin line gives 80, large gives about 133.3, and medium on a
		// 50800-EMU line gives 160.
		double adjustlw = 0.0;
		final int TPP4 = 80; // just a magic number
		if (start) {
			if ((lineStartArrowhead == 1) || (lineStartArrowhead == 2)
					|| (lineStartArrowhead == 5))
				adjustlw = TPP4
						* scaleArrowLength(lineStartArrowLength, lineWidth);
		} else {
			if ((lineEndArrowhead == 1) || (lineEndArrowhead == 2)
					|| (lineEndArrowhead == 5))
				adjustlw = TPP4
						* scaleArrowLength(lineEndArrowLength, lineWidth);
		}
		return adjustlw;
	}
	
	/**
	 * Moves a start point forward along angle and an end point backward, by this object's
	 * contraction; at angle 0 with contraction 80, (-200,0) becomes (-120,0) as a start and
	 * (200,0) becomes (120,0) as an end.
	 */
	public Coords adjustArrowedLinePos(Coords pt, double angle,
			LineProperties lProps, boolean start) {
		double adjustlw;
		Coords ptAdj = Coords.copy(pt);
		// check if we need to adjust the start and the end of the line
		if (start) {
			adjustlw = arrowedLineContraction(true);
			ptAdj.x = ptAdj.x + adjustlw * Math.cos(angle);
			ptAdj.y = ptAdj.y + adjustlw * Math.sin(angle);
		} else {
			adjustlw = arrowedLineContraction(false);
			ptAdj.x = ptAdj.x - adjustlw * Math.cos(angle);
			ptAdj.y = ptAdj.y - adjustlw * Math.sin(angle);
		}
		Log.logPrintf(
				debugDraw(0x1),
				"Adjust arrowed start=%d segment length with a=%d ", (start)?1:0, (int) Math.toDegrees(angle));
		Log.logPrintf(
				debugDraw(0x1),
				" from (%d,%d) to (%d,%d)\n", (int) pt.x, (int) pt.y, (int) ptAdj.x, (int) ptAdj.y);
		return ptAdj;
	}

	private double scaleArrowLength(int length, int linew) {
		// Length codes 0 and 2 give 2/3 and 5/3, and any other code gives 1. Above 25400 EMU the
		// factor grows with the width ratio, so large on a 50800-EMU line gives 5/3 * 2 = about
		// 3.33.
		double fac = 1;
		int minlw = 25400;
		switch (length) {
		case 0:
			fac = 2.0 / 3;
			break;
		case 1:
			break;
		case 2:
			fac = 5.0 / 3;
			break;
		}

		// For line widths above some minimum size, the arrowheads
		// start to get too fat. Scale up by the ratio to compensate.
		if (linew > minlw) {
			return (fac * linew / minlw);
		} else {
			return fac;
		}
	}

	private double scaleArrowWidth(int width, int linew) {
		// Same factors and width threshold as scaleArrowLength, applied to the head's width code.
		double fac = 1;
		int minlw = 25400;

		switch (width) {
		case 0:
			fac = 2.0 / 3;
			break;
		case 1:
			break;
		case 2:
			fac = 5.0 / 3;
			break;
		}

		// For line widths above some minimum size, the arrowheads
		// start to get too fat. Scale up by the ratio to compensate.
		if (linew > minlw) {
			return fac * linew / minlw;
		} else {
			return fac;
		}
	}

	private double shiftArrowTip(int type, int length, int width, int linew) {
		// A narrow head (0) scales slw by 1.5 and a wide one (2) by 0.6; then a short length (0)
		// scales it by 2/3 and a long one (2) by 5/3.
		double slw = linew;
		if (type != 5) // only for arrowhead style 5
			return 0.0;

		switch (width) {
		case 0:
			slw = 1.5 * slw;
			break;
		case 1:
			break;
		case 2:
			slw = 0.6 * slw;
			break;
		}

		switch (length) {
		case 0:
			slw = slw * 2 / 3;
			break;
		case 1:
			break;
		case 2:
			slw = 5 * slw / 3;
			break;
		}
		// Combines half the line width with slw; for 9525 EMU at medium sizes this is sqrt(4762.5²
		// + 9525²), about 10649 EMU, which drawArrow turns into 16 twips.
		return Math.sqrt((double) linew * linew * 0.25 + slw * slw);
	}

	/*
	 * Draw an arrowhead like it is used in MSOffice products, according to
	 * arrowhead style, arrow width and arrow length. The arrowheads are
	 * 'extended' by the tip shift to partly compensate for the line end
	 * cap/join styles.
	 * 
	 * Note that the arrow is rotated and drawn around the given point.
	 */
	public void drawArrow(Coords pt, double angle, double shiftTip,
			byte style, double scaleL, double scaleW) {
		// At medium scale both steps are 20, so triangle and stealth heads are 120 long and 120
		// wide; shiftTip arrives in EMU and is converted to twips.
		final int TPP = 100 / 5; // just a magic number
		int stTwips = (int) (shiftTip / 635);
		int stepX = (int) (TPP * scaleL);
		int stepY = (int) (TPP * scaleW);
		Log.logPrintf(debugDraw(0x1),
				"Draw arrow from pt=(%d,%d) with rot=%d\n", (int) pt.x,
				(int) pt.y, (int) angle);
		emitter.matrixSaveRestoreOn(true);

		emitter.gsave();
		// Width and colour come from this object; miter join, flat cap and no dash are forced, so
		// a head stays solid on a dashed line.
		int lwTwips = lineWidth / 635;
		emitter.setLineWidth(lwTwips);
		emitter.setLineJoin(0);
		emitter.setLineCap(0);
		emitter.setNoDash();
		emitter.setRGBColor(lineColor);
		emitter.newPath();
		emitter.moveTo(ZMath.round(pt.x), ZMath.round(pt.y));

		/* the arrow tips are in opposite direction than the lines */
		if (angle != 0.0)
			emitter.rotate(angle);

		/* arrows grow left on horizontal point right */
		switch (style) {
		// Traced from the tip at pt: to (120,-60), then to (120,60), then filled back to the tip.
		case 1: // triangle
			emitter.rLineTo(6 * stepX, -3 * stepY);
			emitter.rLineTo(0, 6 * stepY);
			emitter.fill(65536, 0);
			break;
		// Like the triangle, but the base is notched back to (80,0) before closing.
		case 2: // stealth
			emitter.rLineTo(6 * stepX, -3 * stepY);
			emitter.rLineTo(-2 * stepX, 3 * stepY);
			emitter.rLineTo(2 * stepX, 3 * stepY);
			emitter.fill(65536, 0);
			break;
		// Starts at (0,-60) and passes (-60,0), (0,60) and (60,0), so the diamond is centred on pt
		// and spans 3 steps each way.
		case 3: // diamond
			emitter.rMoveTo(0, -3 * stepY);
			emitter.rLineTo(-3 * stepX, 3 * stepY);
			emitter.rLineTo(3 * stepX, 3 * stepY);
			emitter.rLineTo(3 * stepX, -3 * stepY);
			emitter.fill(65536, 0);
			break;
		// The circle of radius 3*TPP = 60 is drawn under the scale, so it becomes an ellipse
		// 60*scaleL by 60*scaleW.
		case 4: // oval
			// the strange scaling done here seems to be required to get this
			// right.
			emitter.gsave();
			emitter.scale(scaleL, scaleW);
			emitter.circle(3 * TPP);
			emitter.fill(65536, 0);
			emitter.grestore();
			break;
		// Traced: move to (120+st,-60), line to (st,0), line to (120+st,60), move back to (st,0),
		// then a shaft to (120+st,0). The apex sits st twips in from pt.
		case 5: // open arrow
			// stroked instead of filled; the tip is shifted by stTwips.
			emitter.rMoveTo(6 * stepX + stTwips, -3 * stepY);
			emitter.rLineTo(-6 * stepX, 3 * stepY);
			emitter.rLineTo(6 * stepX, 3 * stepY);
			emitter.rMoveTo(-6 * stepX, -3 * stepY);
			emitter.rLineTo(6 * stepX, 0);
			emitter.stroke();
			break;
		default:
		}
		emitter.grestore();
		emitter.matrixSaveRestoreOn(false);
	}

	// start = true, start arrow; start = false, end arrow
	public void drawShapeArrow(Coords p, double angle, boolean start) {
		// A null position throws ConversionException. A start head uses angle unchanged; an end
		// head turns it by -180 so it points back along the line.
		if (p == null)
			throw new ConversionException("Trying to draw arrow with no position");

		if (start) {
			drawArrow(p, angle + 0,
					shiftArrowTip(lineStartArrowhead, lineStartArrowLength, lineStartArrowWidth, lineWidth), lineStartArrowhead,
					scaleArrowLength(lineStartArrowLength, lineWidth), scaleArrowWidth(lineStartArrowWidth, lineWidth));
		} else {
			drawArrow(p, angle - 180.0,
					shiftArrowTip(lineEndArrowhead, lineEndArrowLength, lineEndArrowWidth, lineWidth), lineEndArrowhead,
					scaleArrowLength(lineEndArrowLength, lineWidth), scaleArrowWidth(lineEndArrowWidth, lineWidth));

		}
	}

	/*
	 * Draws a plain line segment with the current width, dashing and color.
	 */
	void lineDraw(Coords from, Coords to) {
		// Sets width, dash pattern and colour from this object before every segment, so each
		// bent-connector leg gets the same pen.
		int lwTwips = lineWidth / 635;
		emitter.setLineWidth(lwTwips);
		setLineDashing(lwTwips, emitter);
		emitter.setRGBColor(lineColor);
		emitter.drawLine(from, to);
	}

	/*
	 * Draw a complex line connector according to the various styles Word can
	 * handle.
	 */
	void lineDrawType(Coords from, Coords to, DrawingProperties dProps) {
		int lwTwips = lineWidth / 635;
		// The negated angle makes (sin rot, cos rot) a unit normal to the line: (0,1) for a
		// horizontal line and (-1,0) for one running down the page, which is the offset direction
		// used for the parallel strokes.
		double rot = -Math.atan2((to.y - from.y), (to.x - from.x));
		setLineDashing(lwTwips, emitter);
		emitter.setRGBColor(lineColor);
		if (dProps.isXML)
			emitter.newPath(); // reset the current path for xml shapes
		Coords start, end;
		int sw;
		switch (lineStyle) {
		case 0: // single
			emitter.setLineWidth(lwTwips);
			emitter.drawLine(from, to);
			break;

		// For 15 twips, sw is 5 and two 5-wide strokes sit 5 either side of the centre, covering
		// 15 in all with a 5 gap; below 3 twips sw becomes 0.
		case 1: // double
			sw = lwTwips / 3;
			emitter.setLineWidth(sw);
			start = new Coords(from.x + (int) (sw * Math.sin(rot)), from.y
					+ (int) (sw * Math.cos(rot)));
			end =   new Coords(to.x   + (int) (sw * Math.sin(rot)), to.y
					+ (int) (sw * Math.cos(rot)));
			emitter.drawLine(start, end);
			start = new Coords(from.x - (int) (sw * Math.sin(rot)), from.y
					- (int) (sw * Math.cos(rot)));
			end =   new Coords(to.x   - (int) (sw * Math.sin(rot)), to.y
					- (int) (sw * Math.cos(rot)));
			emitter.drawLine(start, end);
			break;
		// For 18 twips, sw is 2: a 4-wide thin stroke sits 7 to one side and a 10-wide thick
		// stroke sits 4 to the other, together spanning 9*sw with a 2*sw gap.
		case 2: // , "ThinThick"
			sw = lwTwips / 9;
			// a thin line of 2 sw and a thick line of 5 sw
			emitter.setLineWidth(2 * sw);
			start = new Coords(from.x + (int) (3.5 * sw * Math.sin(rot)), from.y
					+ (int) (3.5 * sw * Math.cos(rot)));
			end =   new Coords(to.x   + (int) (3.5 * sw * Math.sin(rot)), to.y
					+ (int) (3.5 * sw * Math.cos(rot)));
			emitter.drawLine(start, end);
			emitter.setLineWidth(5 * sw);
			start = new Coords(from.x - (int) (2 * sw * Math.sin(rot)), from.y
					- (int) (2 * sw * Math.cos(rot)));
			end =   new Coords(to.x - (int) (2 * sw * Math.sin(rot)), to.y
					- (int) (2 * sw * Math.cos(rot)));
			emitter.drawLine(start, end);
			break;
		// Mirror of case 2: the thin stroke is on the negative side of the normal and the thick
		// one on the positive side.
		case 3: // , "Thin Thick"
			sw = lwTwips / 9;
			// a thin line of 2 sw and a thick line of 5 sw
			emitter.setLineWidth(2 * sw);
			start = new Coords(from.x - (int) (3.5 * sw * Math.sin(rot)), from.y
					- (int) (3.5 * sw * Math.cos(rot)));
			end =   new Coords(to.x   - (int) (3.5 * sw * Math.sin(rot)), to.y
					- (int) (3.5 * sw * Math.cos(rot)));
			emitter.drawLine(start, end);
			emitter.setLineWidth(5 * sw);
			start = new Coords(from.x + (int) (2 * sw * Math.sin(rot)), from.y
					+ (int) (2 * sw * Math.cos(rot)));
			end =   new Coords(to.x   + (int) (2 * sw * Math.sin(rot)), to.y
					+ (int) (2 * sw * Math.cos(rot)));
			emitter.drawLine(start, end);
			break;
		// For 24 twips, sw is 2: an 8-wide centre stroke plus two 4-wide strokes at ±10, giving
		// 12*sw overall with 2*sw gaps.
		case 4: // Thick Between
			// lwTwips = 12 * sw
			sw = lwTwips / 12;
			emitter.setLineWidth(4 * sw);
			emitter.drawLine(from, to);
			emitter.setLineWidth(2 * sw);
			start = new Coords(from.x - (int) (5 * sw * Math.sin(rot)), from.y
					- (int) (5 * sw * Math.cos(rot)));
			end =   new Coords(to.x - (int) (5 * sw * Math.sin(rot)), to.y
					- (int) (5 * sw * Math.cos(rot)));
			emitter.drawLine(start, end);
			start = new Coords(from.x + (int) (5 * sw * Math.sin(rot)), from.y
					+ (int) (5 * sw * Math.cos(rot)));
			end =   new Coords(to.x + (int) (5 * sw * Math.sin(rot)), to.y
					+ (int) (5 * sw * Math.cos(rot)));
			emitter.drawLine(start, end);
			break;
		}
	}

	/**
	 * Stroke the outline of a text. Transforms the line to a unscaledCTM and
	 * strokes the line, with one additional reset to the CTM to discount the
	 * 'possible' non-unity scaling done.
	 */
	public void textOutlineStroke(IEmitter emitter, boolean isRepeat) {
		// Strokes the emitter's current path under the matrix saved as UnscaledCTM, so the pen
		// width is not distorted by the shape's scaling, then puts the CTM back.
		int lwTwips = lineWidth / 635;

		// For a multi-line style, the first call (isRepeat false) takes the else branch and
		// strokes the full width in the line colour. The repeat call then draws a white stroke
		// lw/6 wide over it (2.5 for 15 twips), splitting the outline. A single style strokes
		// normally either way.
		if ((lineStyle == 0) || (isRepeat)) {
			setLineDashing(lwTwips, emitter);

			switch (lineStyle) {
			case 0: // single
				emitter.setRGBColor(lineColor);
				emitter.saveMatrix("CTM");
				emitter.restoreMatrix("UnscaledCTM");
				emitter.setLineWidth(lwTwips);
				emitter.stroke();
				emitter.restoreMatrix("CTM");
				break;

			case 1: // double
			case 2: // , "ThinThick"
			case 3: // , "Thin Thick"
			case 4: // Thick Between
				// thin white stroke
				emitter.saveMatrix("CTM");
				emitter.restoreMatrix("UnscaledCTM");
				emitter.setLineWidth((double) lwTwips / 6.0);
				emitter.setRGBColor(0x00FFFFFF);
				emitter.stroke();
				emitter.restoreMatrix("CTM");
				break;
			}
		} else {
			setLineDashing(lwTwips, emitter);

			emitter.setRGBColor(lineColor);
			emitter.saveMatrix("CTM");
			emitter.restoreMatrix("UnscaledCTM");
			emitter.setLineWidth(lwTwips);
			emitter.stroke();
			emitter.restoreMatrix("CTM");
		}
	}

	/**
	 * Draw the outline of a shape according to the line style. The geo
	 * mustn't be null; the shape path is repeated for multi-line styles.
	 */
	public void shapeStroke(DrawingProperties dProps, IEmitter emitter) {
		int lwTwips;
		int gw, gh;
		double scaleX, scaleY;
		int sw;

		// gw and gh are divisors in the offset scale factors below.
		gw = dProps.geo.width();
		gh = dProps.geo.height();
		scaleX = scaleY = 1.0;

		/*
		 * lines (shape type 20) with a multi-line style are drawn with
		 * lineDrawType.
		 */
		if ((lineStyle != 0) && (dProps.shapeType == 20)) {
			// A straight line (type 20) with a multi-line style takes its end points from
			// pathParams relative to the geometry centre, scales them by geoScale, and draws them
			// with lineDrawType under the unscaled matrix.
			emitter.saveMatrix("CTM");
			emitter.restoreMatrix("UnscaledCTM");
			GeometryProperties geo = dProps.geo;
			int centerX = (geo.geoLeft + geo.geoRight) / 2;
			int centerY = (geo.geoTop + geo.geoBottom) / 2;
			int offsetX = geo.geoLeft - centerX;
			int offsetY = geo.geoTop - centerY;
			Coords startPos = new Coords(0, 0);
			Coords endPos = new Coords(0, 0);
			startPos.x = (dProps.getCoordX(geo.pathParams[0]) + offsetX) * dProps.geoScaleX;
			startPos.y = (dProps.getCoordY(geo.pathParams[1]) + offsetY) * dProps.geoScaleY;
			endPos.x = (dProps.getCoordX(geo.pathParams[2]) + offsetX) * dProps.geoScaleX;
			endPos.y = (dProps.getCoordY(geo.pathParams[3]) + offsetY) * dProps.geoScaleY;
			lineDrawType(startPos, endPos, dProps);
			emitter.restoreMatrix("CTM");
			return;
		}

		// multi-line styles can't be drawn without a shape scale
		if (((lineStyle != 0))
				&& ((dProps.geoScaleX == 0.0) || (dProps.geoScaleY == 0.0)))
			return;

		// Zero scale would make the offset factors below divide by zero, which is why the return
		// above comes first.
		lwTwips = lineWidth / 635;
		setLineDashing(lwTwips, emitter);
		emitter.setRGBColor(lineColor);

		// Strokes the path already built by the caller; only this case and the centre stroke of
		// case 4 use it.
		switch (lineStyle) {
		case 0: // single
			emitter.saveMatrix("CTM");
			emitter.restoreMatrix("UnscaledCTM");
			emitter.setLineWidth(lwTwips);
			emitter.stroke();
			emitter.restoreMatrix("CTM");
			break;
		// Each pass grows or shrinks geoScale times the geometry size by 2*sw overall: with gw
		// 1000, geoScaleX 0.5 and sw 5, scaleX is 1.02, so a 500-wide shape is redrawn 510 wide,
		// then 490 wide.
		case 1: // double
			// two lines of a third of the linewidth each.
			sw = lwTwips / 3;
			emitter.saveMatrix("CTM");
			scaleX = (dProps.geoScaleX + 2.0 * sw / gw) / dProps.geoScaleX;
			scaleY = (dProps.geoScaleY + 2.0 * sw / gh) / dProps.geoScaleY;
			emitter.scale(scaleX, scaleY);
			emitter.newPath();
			// The path is rebuilt under the scaled matrix, the stroke is done under UnscaledCTM so
			// the pen width stays unscaled, and restoring CTM undoes the scale so the second pass
			// scales from the original matrix.
			dProps.repeatShape();
			emitter.restoreMatrix("UnscaledCTM");
			emitter.setLineWidth(sw);
			emitter.stroke();
			emitter.restoreMatrix("CTM");

			scaleX = (dProps.geoScaleX - 2.0 * sw / gw) / dProps.geoScaleX;
			scaleY = (dProps.geoScaleY - 2.0 * sw / gh) / dProps.geoScaleY;
			emitter.scale(scaleX, scaleY);
			emitter.newPath();
			dProps.repeatShape();
			emitter.restoreMatrix("UnscaledCTM");
			emitter.setLineWidth(sw);
			emitter.stroke();
			emitter.restoreMatrix("CTM");
			break;
		// Thin stroke on a path shrunk by 7*sw overall (3.5*sw a side) and thick stroke on one
		// grown by 4*sw, matching the offsets of lineDrawType case 2.
		case 2: // , "ThinThick"
			// a thin line of 2 sw, then a thick line of 5 sw.
			// sw = 9th of linewidth.
			sw = lwTwips / 9;
			emitter.saveMatrix("CTM");
			scaleX = (dProps.geoScaleX - 7.0 * sw / gw) / dProps.geoScaleX;
			scaleY = (dProps.geoScaleY - 7.0 * sw / gh) / dProps.geoScaleY;
			emitter.scale(scaleX, scaleY);
			emitter.newPath();
			dProps.repeatShape();
			emitter.restoreMatrix("UnscaledCTM");
			emitter.setLineWidth(2 * sw);
			emitter.stroke();
			emitter.restoreMatrix("CTM");

			scaleX = (dProps.geoScaleX + 4.0 * sw / gw) / dProps.geoScaleX;
			scaleY = (dProps.geoScaleY + 4.0 * sw / gh) / dProps.geoScaleY;
			emitter.scale(scaleX, scaleY);
			emitter.newPath();
			dProps.repeatShape();
			emitter.restoreMatrix("UnscaledCTM");
			emitter.setLineWidth(5 * sw);
			emitter.stroke();
			emitter.restoreMatrix("CTM");
			break;
		case 3: // , "Thin Thick"
			// a thin line of 2 sw, then a thick line of 5 sw.
			// sw = 9th of linewidth.
			sw = lwTwips / 9;
			emitter.saveMatrix("CTM");
			scaleX = (dProps.geoScaleX + 7.0 * sw / gw) / dProps.geoScaleX;
			scaleY = (dProps.geoScaleY + 7.0 * sw / gh) / dProps.geoScaleY;
			emitter.scale(scaleX, scaleY);
			emitter.newPath();
			dProps.repeatShape();
			emitter.restoreMatrix("UnscaledCTM");
			emitter.setLineWidth(2 * sw);
			emitter.stroke();
			emitter.restoreMatrix("CTM");

			scaleX = (dProps.geoScaleX - 4.0 * sw / gw) / dProps.geoScaleX;
			scaleY = (dProps.geoScaleY - 4.0 * sw / gh) / dProps.geoScaleY;
			emitter.scale(scaleX, scaleY);
			emitter.newPath();
			dProps.repeatShape();
			emitter.restoreMatrix("UnscaledCTM");
			emitter.setLineWidth(5 * sw);
			emitter.stroke();
			emitter.restoreMatrix("CTM");
			break;
		// The centre stroke uses the caller's path; the two outer strokes sit on copies grown and
		// shrunk by 10*sw overall (5*sw a side).
		case 4: // Thick Between
			// lwTwips = 12 * sw
			sw = lwTwips / 12;
			emitter.saveMatrix("CTM");
			emitter.restoreMatrix("UnscaledCTM");
			emitter.setLineWidth(4 * sw);
			emitter.stroke();
			emitter.restoreMatrix("CTM");

			scaleX = (dProps.geoScaleX + 10.0 * sw / gw) / dProps.geoScaleX;
			scaleY = (dProps.geoScaleY + 10.0 * sw / gh) / dProps.geoScaleY;
			emitter.scale(scaleX, scaleY);
			emitter.newPath();
			dProps.repeatShape();
			emitter.restoreMatrix("UnscaledCTM");
			emitter.setLineWidth(2 * sw);
			emitter.stroke();
			emitter.restoreMatrix("CTM");

			scaleX = (dProps.geoScaleX - 10.0 * sw / gw) / dProps.geoScaleX;
			scaleY = (dProps.geoScaleY - 10.0 * sw / gh) / dProps.geoScaleY;
			emitter.scale(scaleX, scaleY);
			emitter.newPath();
			dProps.repeatShape();
			emitter.restoreMatrix("UnscaledCTM");
			emitter.setLineWidth(2 * sw);
			emitter.stroke();
			emitter.restoreMatrix("CTM");
			break;
		}
	}

	/**
	 * Gives log level 5 only when f and debugDrawFlags both have bit 0x1, and 0 otherwise.
	 */
	private int debugDraw(final int f) {
		return ((f & debugDrawFlags) == 0x1) ? 5 : 0;
	}
}
