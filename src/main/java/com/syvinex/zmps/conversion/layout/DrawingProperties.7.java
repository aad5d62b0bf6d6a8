package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.emitterapi.IDrawingProperties;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;

public class DrawingProperties implements IDrawingProperties{
	private int debugFlags = 1;
	public int shapeType;
	// Drawable frame corners
	private int left;
	private int top;
	private int right;
	private int bottom;
	
	public boolean enableTextOverflow = false;
	
	// clockwise rotation, 16.16 fixed point degrees
	public int rotation = 0;
	
	// internal text margins in EMU
	public int dxTextLeft = 91440;
	public int dyTextTop = 45720;
	public int dxTextRight = 91440;
	public int dyTextBottom = 45720;
	
	private int textVerticalType;
	
	public GeometryProperties geo = new GeometryProperties();
	
	public LineProperties line = new LineProperties();
	private LineProperties lineLeft = null;
	private LineProperties lineTop = null;
	private LineProperties lineRight = null;
	private LineProperties lineBottom = null;
	private LineProperties lineColumn = null;
	
	public DrawingEffects effect = null;
	
	public boolean isXML = false;
	
	private Coords point = new Coords(0,0);
	
	public boolean firstPara = true;  
	
	public double scaleX = 1.0;
	public double scaleY = 1.0;

	public DocLayout dLayout;

	private int topPercent;
	private int heightPercent;
	// -1 : no heightRelative specified
	private int heightRelative = -1;
	private int widthPercent;
	// -1 : no widthRelative specified
	private int widthRelative = -1;
	public int parentGroupRotation;	// used when calculating shape bounds
	public boolean groupFlipH = false; // flip state of the containing group
	public boolean groupFlipV = false;	
	
	// Unrotated scaled bounds of the shape
	double nonRotatedScaledLeft;
	double nonRotatedScaledTop;
	double nonRotatedScaledRight;
	double nonRotatedScaledBottom;
	
	// extended fill offsets for autoshape gradients
	public double extendedFillX = 0.0;
	public double extendedFillY = 0.0;
	
	// line width is left out of the text start position
	boolean ignoreLineWidth = false;
	
	// in TB_RTL page flow a root parent shape is rotated by an extra 270 degrees
	private boolean rootParentShape = false;

	// when set, the edge getters return the swapped edges
	private boolean swapShapeSz = false;
	
	/**
	 * Builds the working geometry for the shape. Only guide evaluation and resolution need shape
	 * dimensions, so left, top, right and bottom must be set before this runs.
	 */
	public void setAutoShapeGeometry() {

		if (isAutoShape()) {
			// Saves the native geometry before geo may be replaced by canned geometry, so the
			// restore below can bring it back onto the new object.
			geo
			.saveDefinedGeometry(); // If it's a "real" autoshape, save all
									// native geometry information for rotation
									// calculations
			if (geo.nGuides == 0) { // guides for
				// autoshape
				// missing?
				geo = setAutoShape(shapeType); // Get canned geometry
				geo.restoreDefinedGeometry(); // Restore native geometry information
							// for rotation calculations
			} else {
				// Set the propWidth and propHeight variables
				// to the default values (1.0)
				// in case the data required from guide definitions is
				// missing.
				geo.propWidth = 1; // Initialize values for the width
				// and height of the shape
				geo.propHeight = 1; // to be 1.0 by default.
				// With its own guides, the shape keeps them and borrows only the fill, joins, caps
				// and, if it has none, the inscribed text rectangles from the canned geometry.
				GeometryProperties g = setAutoShape(shapeType); // Canned geometry
				// to use in case info is missing.
				geo.shapeGradFill = g.shapeGradFill;
				if (geo.nInscribe == 0) {
					geo.nInscribe = g.nInscribe;
					geo.inscribeX = g.inscribeX;
					geo.inscribeY = g.inscribeY;
				}
				
				geo.joins = g.joins;
				geo.caps = g.caps;
			}
			
			if (isXML && shapeType == 104) {
				boolean isRot = isRotatedCoords();
				// This divides by the height. With zero height the ratio is infinite or NaN, and
				// the test below is then false, so the adjustments stay as they are.
				double aspectRatio = (double) Math.abs(right - left)
						/ Math.abs(bottom - top);
				// Only a shape narrower than it is tall and near 90 or 270 degrees has its adjust
				// values rescaled. That rescaling happens before the guides are evaluated from
				// them.
				if (aspectRatio < 1 && isRot) {
					geo.adjust1 *= aspectRatio;
					geo.adjust2 *= aspectRatio;
					geo.adjust3 /= aspectRatio;
				}
			}

			if (isXML && shapeType == 91) {
				boolean isRot = isRotatedCoords();
				double aspectRatio = (double) Math.abs(right - left)
						/ Math.abs(bottom - top);
				if (aspectRatio < 1 && isRot) {
					// testing for aspect ratio less than one and rotation
					geo.adjust1 *= aspectRatio;
					geo.adjust2 *= aspectRatio;
					geo.adjust3 /= aspectRatio;
					geo.adjust4 *= aspectRatio;
				}
			}
			// Guides are evaluated based on the shape dimensions (width and
			// height), passed guide values and the formulas as defined for
			// the particular autoshape.
			geo.evaluateGuides(isXML);
			// This tweak goes between evaluate and resolve, so resolved guides see the shifted
			// inscribe value.
			if (shapeType == 230
					&& (effect == null || !effect.is3D && enableTextOverflow))
				geo.inscribeX[0] -= 2;
			geo.resolveGuides(isXML);

			if (shapeType == 61
					|| shapeType == 62
					|| shapeType == 63
					|| shapeType == 106) {
				double xadj, yadj, uom;

				if (isXML) {
					// XML adjust values are offset by 50000 onto a 0..100000 scale; binary ones
					// use 0..21600. A value inside the range gives no extended fill. Above it, the
					// excess is kept as a fraction: XML 30000 becomes 80000, which is in range, so
					// 0; XML 70000 becomes 120000, which gives 20000/100000 = 0.2.
					xadj = geo.adjust1 + 50000;
					yadj = geo.adjust2 + 50000;
					uom = 100000;
				} else {
					xadj = geo.adjust1;
					yadj = geo.adjust2;
					uom = 21600;
				}
				if (xadj >= 0 && xadj <= uom)
					xadj = 0;
				// on the second half
				if (xadj > uom)
					xadj -= uom;

				if (yadj >= 0 && yadj <= uom)
					yadj = 0;
				// on the second half
				if (yadj > uom)
					yadj -= uom;

				extendedFillX = xadj / uom;
				extendedFillY = yadj / uom;
			}

		} else {
			if (shapeType == 100) {
				geo.propWidth = 1; // Initialize values for the width
				// and height of the shape
				geo.propHeight = 1;
				// Freeform path operands may be expressions, so they need evaluating even though
				// the shape is not an autoshape.
				if (ApplicationInfo.isXml) {
					geo.evaluateGuides(isXML); // the freeform shape may have some path commands with 
											//operands as expressions and hence needs to be traversed
					geo.resolveGuides(isXML);
				}
			}
		}
	}
	
	public Coords textStartPoint() {
		Coords start = new Coords(getPoint().x, getPoint().y);
		if(isTextFlowsInRotatedDims() && isRotatedCoords()){
			start = new Coords(getRotatedPoint().x, getRotatedPoint().y);
		}

		if (isInscribedAutoShape()) {
		}

		return start;
	}

	/**
	 * Records the unrotated, scaled bounds. When the shape is near 90 or 270 degrees, the point is
	 * recentred on sp_center. For binary files, width and height are exchanged first.
	 */
	public void setZeroDegreeScaledGeometry(boolean binary, Coords sp_center) {
		// The cast truncates toward zero, so a 101-unit span at scale 0.5 gives 50.
		int xSpan = (int) ((getRight() - getLeft()) * scaleX); // Scale the coordinates
		int ySpan = (int) ((getBottom() - getTop()) * scaleY);
		int w = xSpan;
		int h = ySpan;
		if (isRotatedCoords()) {
			// width and height are swapped for binary files
			if (binary) {
				h = xSpan;
				w = ySpan;
			}

			point.x = (int) (sp_center.x - w / 2.0);
			point.y = (int) (sp_center.y - h / 2.0);

		}

		nonRotatedScaledLeft = getPoint().x;
		nonRotatedScaledTop = getPoint().y;
		nonRotatedScaledRight = getPoint().x + w;
		nonRotatedScaledBottom = getPoint().y + h;
	}
	
	public double nonRotatedScaledHeight() {
		return nonRotatedScaledBottom - nonRotatedScaledTop;
	}

	public double nonRotatedScaledWidth() {
		return nonRotatedScaledRight - nonRotatedScaledLeft;
	}

	public Coords centerPoint(boolean groupCoordSys) {
		Coords center = null;
		if (!groupCoordSys) {
			int l = (int) (getLeft() * scaleX); // Scale the coordinates
			int t = (int) (getTop() * scaleY);
			int r = (int) (getRight() * scaleX);
			int b = (int) (getBottom() * scaleY);
			Coords tl = new Coords(l, t);
				Coords origin = new Coords((l + r) / 2, (t + b) / 2);
				Coords centerOff = Coords.sub(origin, tl);
				center = new Coords(getPoint().x + centerOff.x, getPoint().y
						+ centerOff.y);
	 	} else {
			Coords tl = new Coords(getLeft(), getTop());
			Coords origin = new Coords(
					(getLeft() + getRight()) / 2,
					(getTop() + getBottom()) / 2);
			Coords centerOff = Coords.sub(origin, tl);
			center = new Coords(getLeft() + centerOff.x, getTop()
					+ centerOff.y);
		}
		return center;
	}
	
	public int getParentGroupRotation() {
		return parentGroupRotation;	
	}
	
	/**
	 * A shape counts as rotated when its angle, after normalising, lies in [45,135) or [225,315).
	 * With no layout, horizontal left-to-right flow is assumed.
	 */
	public boolean isRotatedCoords() {
		// default direction when there is no layout
		TextFlow textFlow = TextFlow.HOR_LTR;
		
		if (dLayout != null)
			textFlow = dLayout.page.getTextFlow();
		boolean result = false;
		// normalize rotation
		double rot = getRotation(textFlow) / 65536.0;
		rot = DrawingProperties.normalizeRotation(rot);
		result = DrawingProperties.binarySwapDimsAngles(rot);
		return result;
		
	}
	
	/**
	 * Normalize a rotation to a range of (0 - 360), positive direction
	 */
	public static double normalizeRotation(double rot)
	{
		// Loops, so any finite angle ends up in [0,360); for example, -450 becomes 270.
		while(rot < 0)
			rot += 360;
		while(rot >= 360)
			rot -= 360;
		
		return rot;
	}
	
	public static boolean binarySwapDimsAngles(double rot) {
		boolean result = false;

		// Lower bounds are inclusive and upper bounds exclusive, so 45 swaps and 135 does not.
		if (rot>=45 &&rot<135)
				result = true;
		else if (rot>=225 && rot<315)
			result = true;

		return result;
	}

	public static Coords centerPoint(double left, double top, double right,
			double bottom, Coords pt){
		Coords center = null;
		Coords tl = new Coords(left, top);
		Coords origin = new Coords((left + right) / 2, (top + bottom) / 2);
		Coords centerOff = Coords.sub(origin, tl);
		center = new Coords(pt.x + centerOff.x, pt.y + centerOff.y);
		return center;
	}
	
	public void setGroupFlipH(boolean flip)
	{
		this.groupFlipH = flip;
	}
	
	public void setGroupFlipV(boolean flip)
	{
		this.groupFlipV = flip;
	}
	public boolean getGroupFlipH(){
		return groupFlipH ;
	}
	
		
	public boolean getGroupFlipV(){
		return groupFlipV;
	}

	/**
	 * Offsets the given point by the internal margins, line half-width and any inscribed-autoshape
	 * margin for the current text flow. This applies only to the first paragraph; it then clears
	 * firstPara, so later calls return an unchanged copy.
	 */
	public Coords textStart(Coords inPoint) {			
		Coords newPoint = inPoint.copy();

		double leftInternalMargin = 0;
		double iMargin = 0;
		double lineWidth = line.getLineWidthTwips()/2.0;

		// The EMU margin is divided by 635, since 635 EMU make one twip; the default 91440 gives
		// 144.
		leftInternalMargin = dxTextLeft / 635.0;
		if(ignoreLineWidth)
			lineWidth = 0;

		if (firstPara) {

			switch (getTextFlow()) {
			case HOR_LTR:
			case TB_LTR:
				if (isInscribedAutoShape()){					
					// unrotated dimensions, so scaleX and scaleY do not apply
					iMargin =  textLeft(false);					
					if (iMargin != 0)
						leftInternalMargin += iMargin;
					// line width already covered by the inscribed margin
					if(lineWidth <= iMargin)
						lineWidth = 0;
				}
				newPoint.x += leftInternalMargin + lineWidth;
				break;
				
			case TB_RTL:
				double w = nonRotatedScaledWidth();
				// Right-to-left vertical text starts from the right edge, so it needs
				// setZeroDegreeScaledGeometry to have set the unrotated width first.
				newPoint.x += w - (dxTextRight/635.0 + lineWidth);
				if(isInscribedAutoShape()){
					newPoint.x -= textLeft(false);
				}
				break;	
			case BT_LTR:
				if (isInscribedAutoShape()){
					leftInternalMargin += textLeft(false);					
				}
				newPoint.x += leftInternalMargin + lineWidth;
				break;

			default:
				break;
			}

			if (getTextFlow().isHorizontal() || getTextFlow() == TextFlow.TB_RTL
					|| getTextFlow() == TextFlow.TB_LTR) {
				leftInternalMargin = dyTextTop / 635.0;
				if (isInscribedAutoShape()){
					iMargin = textTop(false);
					if (iMargin != 0)
						leftInternalMargin += iMargin;					
				}					
				newPoint.y += leftInternalMargin + lineWidth;				
			} else if (getTextFlow() == TextFlow.BT_LTR) {
				double h = nonRotatedScaledHeight();
				newPoint.y +=  h - (dyTextBottom/635.0 + lineWidth);
			}		
			
			firstPara = false;
		}
		return newPoint;
	}

	public void setLeft(int left) {
		this.left = left;
	}

	/**
	 * While swapShapeSz is set, the four edge getters exchange left with top and right with
	 * bottom. The setters always write the unswapped fields.
	 */
	public int getLeft() {
		if (swapShapeSz) {
			return top;
		}
		return left;
	}

	public void setTop(int top) {
		this.top = top; 
	}

	public int getTop() {
		if (swapShapeSz) {
			return left;
		}
		return top;
	}

	public int setRight(int right) {
		this.right = right;
		return right;
	}

	public int getRight() {
		if (swapShapeSz) {
			return bottom;
		}
		return right;
	}

	public int setBottom(int bottom) {
		this.bottom = bottom;
		return bottom;
	}

	public int getHeightPercent() {
		return heightPercent;
	}

	public void setHeightPercent(int heightPercent) {
		this.heightPercent = heightPercent;
	}

	public void setTopPercent(int topPercent) {
		this.topPercent = topPercent;
	}

	public int getHeightRelative() {
		return heightRelative;
	}

	public void setHeightRelative(int heightRelative) {
		this.heightRelative = heightRelative;
	}

	public int getWidthPercent() {
		return widthPercent;
	}

	public void setWidthPercent(int widthPercent) {
		this.widthPercent = widthPercent;
	}

	public int getWidthRelative() {
		return widthRelative;
	}

	public void setWidthRelative(int widthRelative) {
		this.widthRelative = widthRelative;
	}

	public int getBottom() {
		if (swapShapeSz) {
			return right;
		}
		return bottom;
	}

	public int getRotation(TextFlow textFlow) {
		if (textFlow == TextFlow.TB_RTL && rootParentShape) {
			// Adds 270 degrees only for a root parent shape in top-to-bottom right-to-left page
			// flow; 270 * 65536 is 17694720.
			return rotation + 270 * 65536; // 270 degrees in 16.16 fixed point
		}
		return rotation;
	}

	public double getNonRotatedScaledLeft() {
		return nonRotatedScaledLeft;
	}

	public double getNonRotatedScaledTop() {
		return nonRotatedScaledTop;
	}

	public double getNonRotatedScaledRight() {
		return nonRotatedScaledRight;
	}

	public double getNonRotatedScaledBottom() {
		return nonRotatedScaledBottom;
	}	
	
	public TextFlow getTextFlow()
	{
		return TextProperties.textVerticalType2textFlow(textVerticalType);	
	}
	
	public LineProperties getLineLeft(boolean setIfNull) {
		if(lineLeft == null && setIfNull) {
			// This passes the null field, so the setter installs a fresh LineProperties. The other
			// edge getters and getEffect follow the same pattern.
			setLineLeft(lineLeft);
		}
		return lineLeft;
	}

	public void setLineLeft(LineProperties lineLeft) {
		if(lineLeft == null) {
			this.lineLeft = new LineProperties();

		}else {
			this.lineLeft = lineLeft;
		}
	}

	public LineProperties getLineTop(boolean setIfNull) {
		if(lineTop == null && setIfNull) {
			setLineTop(lineTop);
		}
		
		return lineTop;
	}

	public void setLineTop(LineProperties lineTop) {
		if(lineTop == null) {
			this.lineTop = new LineProperties();
		}else {
			this.lineTop = lineTop;
		}
	}

	public LineProperties getLineRight(boolean setIfNull) {
		if(lineRight == null && setIfNull) {
			setLineRight(lineRight);
		}
		return lineRight;
	}

	public void setLineRight(LineProperties lineRight) {
		if(lineRight == null) {
			this.lineRight = new LineProperties();
		}else {
			this.lineRight = lineRight;
		}
	}

	public LineProperties getLineBottom(boolean setIfNull) {
		
		if(lineBottom == null && setIfNull) {
			setLineBottom(lineBottom);
		}
		
		return lineBottom;
	}

	public void setLineBottom(LineProperties lineBottom) {
		if(lineBottom == null) {
			this.lineBottom = new LineProperties();
		}else {
			this.lineBottom = lineBottom;
		}
	}
	
	public LineProperties getLineColumn(boolean setIfNull) {
		if(lineColumn == null && setIfNull) {
			setLineColumn(lineColumn);
		}
		return lineColumn;
	}

	public void setLineColumn(LineProperties lineColumn) {
		if(lineColumn == null) {
			this.lineColumn = new LineProperties();
		}else {
			this.lineColumn = lineColumn;
		}
	}
	
	public DrawingEffects getEffect(boolean setIfNull) {
		if(effect == null && setIfNull) {
			setEffect(effect);
		}
		return effect;
	}
	
	public void setEffect(DrawingEffects effect) {
		if(effect == null) {
			this.effect = new DrawingEffects();
		}else {
			this.effect = effect;
		}
	}
	
	public void setRootParentShape(boolean rootParent) {
		this.rootParentShape = rootParent;
	}

	public void setRotation(int rotation) {
		this.rotation = rotation;
	}	
	
	int debug(int f) {
		// This returns 5 only when bit 0 is set in both f and debugFlags, since the masked value
		// is compared with 1.
		return ((f & debugFlags) == 1 ? 5 : 0);
	}
	


	/**
	 * Returns the horizontal and vertical spans of the box that bounds the shape after its own
	 * rotation plus the parent group rotation. The box corners are also written into
	 * boundRectLeftTop and boundRectRightBot. Rotation is in 16.16 fixed point, so 5898240 / 65536
	 * gives 90 degrees.
	 */
	public Coords calcRotatedShapeBounds(Coords boundRectLeftTop, Coords boundRectRightBot, boolean absoluteCoordsSys, boolean useRotBasedOnPgTextFlow) {

		double rot = getRotation(TextFlow.HOR_LTR) / 65536.0; // degrees
		if(useRotBasedOnPgTextFlow && dLayout != null && dLayout.page != null)
			rot = getRotation(dLayout.page.getTextFlow()) / 65536.0; // degrees
		
		double grot = parentGroupRotation / 65536.0; // need to consider group rotation as well
		rot += grot;
		// Folds the combined angle into 0..360 before the exact 0, 90, 180 and 270 checks below. A
		// rotation of 30 degrees inside a group rotated by 330 degrees gives 360, which folds to 0
		// and takes the unrotated path.
		rot = Math.abs(ZMath.getMod(rot, 360.0));

		
		Coords lt = new Coords(nonRotatedScaledLeft, nonRotatedScaledTop);
		Coords rb = new Coords(nonRotatedScaledRight, nonRotatedScaledBottom);
		Coords rt = new Coords(nonRotatedScaledRight, nonRotatedScaledTop);
		Coords lb = new Coords(nonRotatedScaledLeft, nonRotatedScaledBottom);

		Coords sp_center = centerPoint(nonRotatedScaledLeft,
				nonRotatedScaledTop, nonRotatedScaledRight,
				nonRotatedScaledBottom, lt);
	
		if (!absoluteCoordsSys) {
			
			lt = new Coords(getLeft(), getTop());
			rb = new Coords(getRight(), getBottom());
			rt = new Coords(getRight(), getTop());
			lb = new Coords(getLeft(), getBottom());
			
			Coords centerOff = new Coords(width()/2,height()/2);
			
			sp_center = new Coords(lt.x + centerOff.x, lt.y + centerOff.y);
			
			// When the layout asks for it, offsets of a shape near 90 or 270 degrees are measured
			// with width and height exchanged about the same centre. This reads dLayout without a
			// null check, so a relative-coordinate call needs a layout.
			if(dLayout.exchangeRotatedOffsets && isRotatedCoords()) {
				lt.x = sp_center.x - height() / 2.0;
				lt.y = sp_center.y - width() / 2.0;
				rb = new Coords(lt.x + height(), lt.y + width());
				rt = new Coords(lt.x + height(), lt.y);
				lb = new Coords(lt.x, lt.y + width());
				
			}
		}
		// At 0 and 180 degrees the corners bound the shape unchanged, so the box is just lt and
		// rb. The matching test is exact, so 180.0001 falls through to the corner-rotation path.
		if (Double.compare(rot, 0)!=0 && Double.compare(rot, 180) != 0){

		} else {
			
			boundRectLeftTop.x = lt.x;
			boundRectLeftTop.y = lt.y;
			boundRectRightBot.x = rb.x;
			boundRectRightBot.y = rb.y;	
			
			return new Coords(rb.x-lt.x, rb.y-lt.y);
		}
		
		if (Double.compare(rot, 90)!=0 && Double.compare(rot, 270)!=0) {

			Coords rlt = calcRotatedPos(rot, sp_center, lt, dLayout);
			Coords rbr = calcRotatedPos(rot, sp_center, rb, dLayout); 
			Coords rrt = calcRotatedPos(rot, sp_center, rt, dLayout); 
			Coords rbl = calcRotatedPos(rot, sp_center, lb, dLayout);

			// Find the extremes of the rotated corners; they give the
			// rectangle that bounds the rotated shape. The returned
			// Coords hold its horizontal and vertical spans.
			double maxXM, minXM, maxYM, minYM;
			maxXM = 0;
			// The max starts at 0, so if every rotated x is negative, maxXM stays 0 and the span
			// comes out wider than the corners alone give. minXM is seeded from rlt.x inside the
			// same call.
			maxXM = Math.max(maxXM, minXM = rlt.x);
			maxXM = Math.max(maxXM, rbr.x);
			maxXM = Math.max(maxXM, rrt.x);
			maxXM = Math.max(maxXM, rbl.x);

			minXM = Math.min(minXM, rbr.x);
			minXM = Math.min(minXM, rrt.x);
			minXM = Math.min(minXM, rbl.x);

			maxYM = 0;
			// The same rule holds for y: maxYM never falls below 0.
			maxYM = Math.max(maxYM, minYM = rlt.y);
			maxYM = Math.max(maxYM, rbr.y);
			maxYM = Math.max(maxYM, rrt.y);
			maxYM = Math.max(maxYM, rbl.y);

			minYM = Math.min(minYM, rbr.y);
			minYM = Math.min(minYM, rrt.y);
			minYM = Math.min(minYM, rbl.y);
			
			boundRectLeftTop.x = minXM;
			boundRectLeftTop.y = minYM;
			boundRectRightBot.x = maxXM;
			boundRectRightBot.y = maxYM;
			
			double rotW = maxXM - minXM;
			double rotHt = maxYM - minYM;
			
			return new Coords(rotW, rotHt);
		}
		else {
		
			if(absoluteCoordsSys) {
			
				boundRectLeftTop.x = this.getRotatedPoint().x;
				boundRectLeftTop.y = this.getRotatedPoint().y;
				boundRectRightBot.x = this.getRotatedPoint().x + rotatedScaledWidth();
				boundRectRightBot.y = this.getRotatedPoint().y + rotatedScaledHeight();
								
				return new Coords(rotatedScaledWidth(), rotatedScaledHeight());
			}
			else {
				
				// At 90 and 270 degrees the box keeps the same centre with width and height
				// exchanged. A 200 by 100 shape centred at (300,300) gives left-top (250,200) and
				// right-bottom (350,400).
				boundRectLeftTop.x = sp_center.x - (rb.y - rt.y) / 2;
				boundRectLeftTop.y = sp_center.y - (rt.x - lt.x) / 2;
				boundRectRightBot.x = boundRectLeftTop.x + (rb.y - rt.y);
				boundRectRightBot.y = boundRectLeftTop.y + (rt.x - lt.x);
				
				return new Coords(rb.y - rt.y, rt.x - lt.x);
			}
		}
	}
}
