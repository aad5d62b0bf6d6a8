package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.DORect;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.emitterapi.IDrawingProperties;
import com.syvinex.zmps.conversion.emitterapi.IEmitter;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import com.syvinex.zmps.conversion.parserx.ParseThemeX;
import java.util.Vector;

public class DrawingProperties implements IDrawingProperties {
	public int shapeType;
	private int left;
	private int top;
	private int right, bottom;
	private int textVerticalType;
	public boolean ignoreInscribedGeometry = false;
	private boolean rtlCol;
	public IEmitter emitter;
	public BoxProperties parentBox;
	/*
	 * When modifying text, the emitter needs geometry that it can use to incorporate thing like
	 * glow, shadow etc.
	 */
	public GeometryProperties geo = new GeometryProperties();
	public FillProperties fillProps = new FillProperties();
	public LineProperties line = new LineProperties();
	public DrawingEffects effect = null;
	BorderList bordersList = null;
	public Vector textList;
	public int textLineCount = 0;

	public Vector tableList;

	private Coords point = new Coords(0.0, 0.0);
	private Coords rotatedPoint = new Coords(0.0, 0.0);

	public boolean firstPara = true;

	public double geoScaleX;

	public double geoScaleY;
	private long z_order;

	public DocLayout dLayout;

	/*
	 * The dimensions of the box that inscribes the non-rotated drawing. The rotated box is formed
	 * by rotating the drawing about the center.
	 */

	/** Left coord of the inscribed box */
	double nonRotatedScaledLeft;
	/** Top coord of the inscribed box */
	double nonRotatedScaledTop;
	/** Right coord of the inscribed box */
	double nonRotatedScaledRight;
	/** Bottom coord of the inscribed box */
	double nonRotatedScaledBottom;

	boolean inShadow = false;
	boolean inReflection = false;
	boolean in3D = false;

	private void drawSimpleText(DocLayout top, TextLayout textLayout, Coords boxPoint, Coords r) {
		IEmitter emitter = DocLayout.emitter;

		Coords translation = null;
		Coords drawnBoxCenter = Coords.add(boxPoint, r);
		double textPointX = textLayout.point.x;
		double textPointY = textLayout.point.y;
		Coords reflOffset = new Coords(0.0, 0.0);

		if (inShadow) {
			if (effect != null && effect.blurringOnly)
				addFakeBlurring();
		}

		// The drawing is moved to the box centre only for plain and shadow text; the reflection
		// and 3D paths place themselves.
		if (!in3D && !inReflection) {
			emitter.gsave();
			emitter.translate(drawnBoxCenter.x, drawnBoxCenter.y);
			Coords offset;
			if (effect != null && inShadow)
				offset = effect.getShadowOffset();
			else
				offset = new Coords(0.0, 0.0);
			// The text point becomes relative to the translated origin and includes the shadow
			// offset when drawing a shadow.
			textPointX += offset.x - drawnBoxCenter.x;
			textPointY += offset.y - drawnBoxCenter.y;
			translation = new Coords(offset.x - drawnBoxCenter.x, offset.y - drawnBoxCenter.y);
		}
		/*
		 * Save the matrix for future reference, as future transformations will compromise ours.
		 * Later, when we're finished drawing, we'll restore it.
		 */
		emitter.saveMatrix("UnscaledCTM");
		if (effect != null) {
			effect.transform3D(this);
		}
		emitter.newPath();
		if (inReflection && effect != null) {
			// Gap between the text and its reflection, derived from the font size
			int spaceBeforeReflection = textLayout.textProps.pointSizeTwips / 20;
			double reflectionOffsetY = effect.reflProps.distance;
			/* Make sure bounding box includes reflection. */
			emitter.moveTo(textPointX, textPointY + reflectionOffsetY + spaceBeforeReflection);
			// The reflection point y is recorded here and used below as the translation for the
			// reflection.
			effect.reflPoint.y = textPointY + reflectionOffsetY + spaceBeforeReflection;
			translation = new Coords(0.0, reflectionOffsetY + spaceBeforeReflection);

		} else {
			emitter.moveTo(textPointX, textPointY);
		}

		if (effect != null) {
			emitter.flushWordArtText(true, 1, null);
			if (inReflection && !in3D) {
				/*
				 * I'm making the assumption that a line height is the max height for descenders +
				 * ascenders.
				 */
				effect.reflHeight = (textLayout.maxLineAscender + textLayout.maxLineDescender)
						* effect.reflProps.size;
				effect.reflPoint.x = textLayout.point.x;
				reflOffset = effect.reflPoint;

				emitter.gsave();
				emitter.translate(reflOffset.x, reflOffset.y);
				effect.reflColor = textLayout.textProps.rgb;
				if (textLayout.textProps.getRotation() != 0.0) {
					emitter.rotate(260.0 - textLayout.textProps.getRotation());
				}
				effect.transformReflecton(this);
			} else
				effect.transformShadow(this);

		}

		// The effect translation is set only for emitSimpleText and is cleared to null at the end
		// of the method.
		textLayout.textProps.setTranslationForEffects(translation);
		emitter.moveTo(ZMath.round(textLayout.point.x), ZMath.round(textLayout.point.y), 1);
		int modifiedFontColor = top.emitSimpleText(textLayout, false);
		/*
		 * Now we have to make the adjustments so that we can treat this as a rectangular box: put
		 * the geometry at the origin with the inscribed dimensions and no scaling, then put the
		 * text rotation back.
		 */

		geo.geoLeft = 0;
		geo.geoTop = 0;
		geo.geoRight = (int) (nonRotatedScaledRight - nonRotatedScaledLeft);
		geo.geoBottom = (int) (nonRotatedScaledBottom - nonRotatedScaledTop);

		geoScaleX = 1.0;
		geoScaleY = 1.0;

		// The text rotation is applied again after the matrix changes made by the emitter.
		if (textLayout.textProps.getRotation() != 0.0) {
			emitter.rotate(textLayout.textProps.getRotation());
		}

		int rx = r.roundToIntX();
		int ry = r.roundToIntY();

		emitter.flushWordArtText(false, 0, null);
		if (!inShadow && effect != null && effect.isGlow) {
			drawFakeGlow();
		}

		if ((inShadow || inReflection)) {
			/*
			 * Shadow and reflection text is filled with the shape fill color.
			 */
			fill(fillProps.foregroundColor, rx, ry);
		} else {

			/*
			 * Check to see if the text is filled by a drawing rather than by a color:
			 */
			if (textLayout.textProps.textFillProps == null) {
				fill(modifiedFontColor, rx, ry);
			} else {
				fill(textLayout.textProps.textFillProps.foregroundColor, rx, ry);
			}
		}
		if (effect != null && effect.isTextBevel && effect.c3DContourW > 0) {
			/*
			 * Bevel for text is limited to being a contour of the outside, and the proportions
			 * are different.
			 */
			strokeBevelContourText();
		}
		stroke();
		/*
		 * unscaledCTM has been reset prematurely because wordart is asynchronous. Draw with it
		 * before setting it back to the original.
		 */
		emitter.flushWordArtText(true, 0, null);
		if (effect != null)
			emitter.flushWordArtText(false, 1, null);
		// This grestore matches the gsave above only on the plain and shadow paths; the reflection
		// path also pushed one at the reflection translate.
		emitter.grestore();
		textLayout.textProps.setTranslationForEffects(null);
	}

	/**
	 * Draw a glow around the word-art text. Requires drawing outside of the wordart framework.
	 */
	private void drawFakeGlow() {
		int lineColor = line.lineColor;
		int lineWidth = line.lineWidth;
		boolean noLine = line.noLine;
		byte lineJoinStyle = line.lineJoinStyle;

		// convert color to odd format
		double[] glow = ParseThemeX.i2rgb(ParseThemeX.orgb2obgr(effect.glowProps.color));
		// invert transparency and apply tint to glow color
		double[] lightGlow = ParseThemeX.rgbAddTint((255 - effect.glowProps.transparency) / 255., glow[0],
				glow[1], glow[2], false);
		int glowColor = ParseThemeX.rgb2i((int) lightGlow[0], (int) lightGlow[1], (int) lightGlow[2]);

		line.lineColor = glowColor;
		/*
		 * Without a line, the glow stroke is narrower so that the font still draws over the inside
		 * of the stroke.
		 */
		if (noLine)
			line.lineWidth = effect.glowProps.sizeTwips * 635 / 3;
		else
			line.lineWidth = effect.glowProps.sizeTwips * 635;

		line.noLine = false;
		line.lineJoinStyle = 2;
		stroke();

		// The caller's line settings are put back, so the glow stroke never leaks into the normal
		// text outline.
		line.lineColor = lineColor;
		line.lineWidth = lineWidth;
		line.noLine = noLine;
		line.lineJoinStyle = lineJoinStyle;

	}

	private void addFakeBlurring() {
		int color = effect.shadowColor;
		// Opacity is 16.16 fixed point, so 0x10000 is fully opaque; at 0x8000 each channel moves
		// halfway to white, for example red 0 becomes 127.
		double interpolator = effect.shadowOpacity / (double) (0x10000);
		if (interpolator < 1) {
			double red = effect.shadowColor & 255;
			double green = (effect.shadowColor >> 8) & 255;
			double blue = (effect.shadowColor >> 16) & 255;
			double addend = (1 - interpolator) * 255;
			red = interpolator * red + addend;
			green = interpolator * green + addend;
			blue = interpolator * blue + addend;
			// The colour is packed with red in the low byte and blue in bits 16 to 23, the same
			// order used to unpack it.
			color = ((0xff & (int) blue) << 16) + ((0xff & (int) green) << 8) + (0xff & (int) red);
		}
		line.lineColor = color;
		// The shadow stroke is widened by 6350 on top of the current width; repeated calls keep
		// adding to it because the width is never restored here.
		line.lineWidth += 6350;
		line.noLine = false;
	}

	public void resetState() {
		firstPara = true;
		printed = false;
		textLineCount = 0;
	}

	/**
	 * Return true if there are more drawings in this shape. There can be more than one drawing in a
	 * shape, but this is not supported
	 * 
	 * @return true if there are more drawings in this shape
	 */
	public boolean hasNextShape() {
		// A shape has a next shape only when the next ID exists and differs, ignoring case;
		// getSpID must not be null when the next ID is set.
		if (getNextSpID() != null && !getSpID().equalsIgnoreCase(getNextSpID()))
			return true;
		else
			return false;
	}

	/**
	 * Remove everthing below y
	 * 
	 * @param y
	 */
	public void removeOutPut(double y, DocLayout dl) {
		if (textList != null) {
			Vector newList = new Vector();
			for (int i = 0; i < textList.size(); i++) {
				TextLayout tLayout = (TextLayout) textList.elementAt(i);
				// Text at y or below is dropped; when every entry would be dropped, the list is
				// left as it was rather than emptied.
				if (!(tLayout.point.y >= y)) {
					newList.add(tLayout);
				}
			}
			if (newList.size() > 0) {
				textList.removeAllElements();
				PageLayout.copyList(newList, textList);
			}
		}

		if (tableList != null && tableList.size() > 0) {
			Vector<TableProperties> newTableList = new Vector<TableProperties>();
			for (int i = 0; i < tableList.size(); i++) {
				TableProperties table = (TableProperties) tableList.elementAt(i);
				// Tables at or below y are reset so they can be laid out again, and only the
				// tables above y are kept.
				if (table.origin.y >= y) {
					table.resetState();
				} else {
					newTableList.addElement(table);
				}
			}

			// The list is only rebuilt when something was removed.
			if (newTableList.size() < tableList.size()) {
				tableList.removeAllElements();
				PageLayout.copyList(newTableList, tableList);
			}
		}

	}

	public void updateBottom(int b) {
		setBottom(b);
		// The inscribed bottom keeps the same height as the unscaled box, measured from the
		// inscribed top.
		int ht = bottom - top;
		nonRotatedScaledBottom = nonRotatedScaledTop + ht;
	}

	public void updateRight(int r) {
		setRight(r);
		// The inscribed right keeps the same width as the unscaled box, measured from the
		// inscribed left.
		int w = right - left;
		nonRotatedScaledRight = nonRotatedScaledLeft + w;
	}

	/**
	 * If a vml shape is rotated, the flip operation stored
	 * in vFlip and hFlip happens after the rotation in 90/270 cases.
	 */
	private boolean vmlFlipAfterRotate;

	public boolean isVMLFlipAfterRotate() {
		return vmlFlipAfterRotate;
	}

	public void setVMLFlipAfterRotate(boolean isVML) {
		this.vmlFlipAfterRotate = isVML;
	}

	/**
	 * fot x2003 xml diagram
	 */
	private String spID = null;
	private String nextSpID = null;
	private String txbxID = null;
	private String linkHeadTxBxID = null;
	private String linkedSeq = null;

	public String getSpID() {
		return spID;
	}

	public void setSpID(String spID) {
		this.spID = spID;
	}

	public String getNextSpID() {
		return nextSpID;
	}

	public String getTxbxID() {
		return txbxID;
	}

	public void setTxbxID(String txbxID) {
		this.txbxID = txbxID;
	}

	/**
	 * Return the txbxID for the head of this text box's linked list.
	 * 
	 * @return
	 */
	public String getLinkHeadTxBxID() {
		return linkHeadTxBxID;
	}

	/**
	 * Set the txbxID for the head of this text box's linked list.
	 * 
	 * @param linkedTxBxID
	 */
	public void setLinkHeadTxBxID(String linkedTxBxID) {
		linkHeadTxBxID = linkedTxBxID;
	}

	public String getLinkedSeq() {
		return linkedSeq;
	}

	public void setLinkedSeq(String linkedSeq) {
		this.linkedSeq = linkedSeq;
	}

	public void setNextSpID(String spID) {
		nextSpID = spID;
	}

	public boolean isWPS2010DataAvailable() {
		if (getTxbxID() == null && getLinkedSeq() == null)
			return false;
		else
			return true;
	}

	/**
	 * This returns true if the inscribed geometry algorithm does NOT apply to nonRotated (=false)
	 * and/or rotated (=true) shapes.
	 * 
	 * @param useRotatedDims
	 *            should leave this false for now.
	 * @return true if it's an exception.
	 */
	public boolean inscribedException(boolean useRotatedDims) {
		boolean exception = false;

		/*
		 * The following will always apply to the inscribed case, so for now, if this is true, we
		 * just return false to save time/
		 */
		if (useRotatedDims)
			return false;

		switch (shapeType) {
		case 8:
			/*
			 * Only PowerPoint binary documents apply the inscribed algorithm to this shape type.
			 */
			if (!ApplicationInfo.isPowerPoint() || ApplicationInfo.isXml)
				exception = true;
			break;
		}

		return exception;
	}

	/** some drawing in some frames there, ignore the inscribed algorithm */
	public boolean ignoreInscribed() {
		boolean ignore = ignoreInscribedGeometry;

		// parentBox must not be null here.
		if (parentBox.diagramName == null) {
			return ignore;
		}
		// This diagram name overrides ignoreInscribedGeometry and always uses the inscribed
		// algorithm.
		if (parentBox.diagramName.equals("Diagram 59")) {
			// Basic Block Diagram in Word always uses the inscribed algorithm
			ignore = false;
		}

		return ignore;
	}

	public void setTextVerticalType(int textFlow) {
		this.textVerticalType = textFlow;
	}

	public int getTextVerticalType() {
		return this.textVerticalType;
	}

	/**
	 * if it is true, the text flows should in the rotated dimensions. if False, means in the non
	 * rotated dimensions
	 */
	boolean textFlowsInRotatedDims = false;

	public boolean isTextFlowsInRotatedDims() {
		return textFlowsInRotatedDims;
	}

	public void setTextFlowsInRotatedDims(boolean textFlowsInRotatedDims) {
		this.textFlowsInRotatedDims = textFlowsInRotatedDims;
	}

	/**
	 * Function defines if the rotated coords are changed or not
	 * 
	 * @param rotAngle
	 *            Rotation in fix point format
	 * @return true if rotated angle is changed
	 */
	public boolean isRotatedCoords(int rotAngle) {
		boolean result = false;
		double rot;

		// The angle is fixed point with 16 fractional bits; for example 5898240 / 65536 gives 90.0
		// degrees.
		rot = rotAngle / (double) (0xffff + 1);

		// Both loops normalise into [0, 360), so -90 becomes 270 and 450 becomes 90.
		while (rot < 0.0) {
			rot += 360.0;
		}

		while (rot >= 360.0) {
			rot -= 360.0;
		}

		// Angles in [45, 135) and [225, 315) are nearer to 90 or 270 than to 0 or 180, so width
		// and height swap; 45 counts as rotated and 135 does not.
		if ((rot >= 45.0) && (rot < 135.0)) {
			result = true;
		} else if ((rot >= 225.0) && (rot < 315.0)) {
			result = true;
		}

		return result;
	}

	boolean printed = false;

	/**
	 * Stroke the outline of the text with the current line properties
	 */
	private void stroke() {
		if (line != null && !line.noLine) {
			line.setLineType(this);
			strokeText(false);
			// A line style above 0 marks a compound pattern, which gets a second pass.
			if (line.lineStyle > 0) {
				/*
				 * Not draw white around contour of texts for double, triple..patterns
				 */
				strokeText(true);
			}
		}
	}

	private boolean useSBDBAdjustRules = true;

	public boolean isUseSBDBAdjustRules() {
		return useSBDBAdjustRules;
	}

	public void setUseSBDBAdjustRules(boolean useSBDBAdjustRules) {
		this.useSBDBAdjustRules = useSBDBAdjustRules;
	}

	/**
	 * Stroke the outer contour of the text for a bevel effect, mirroring the code in 'stroke'.
	 */
	private void strokeBevelContourText() {
		if (line != null) {
			double bevelH = effect.bevelTh;
			double bevelW = effect.bevelTw;

			/*
			 * The contour width is divided by the ratio of the larger bevel dimension to the
			 * smaller one, or by a default when they are equal.
			 */
			double contourRatio = 2.2;
			// Equal bevel sides keep the default ratio of 2.2; for example a 6 by 3 bevel divides
			// the contour width by 2.
			if (bevelH > bevelW)
				contourRatio = bevelH / bevelW;
			else if (bevelW > bevelH)
				contourRatio = bevelW / bevelH;

			line.lineWidth = (int) (effect.c3DContourW / contourRatio);
			line.lineColor = effect.c3DContourColor;
			emitter.setLineJoin(0);
			strokeText(false);
		}
	}

	/**
	 * Fill the shape<br>
	 * 
	 * 
	 * @param rx
	 *            x coord of shape center (in twips)
	 * @param ry
	 *            y coord of shape center (in twips)
	 */
	private void fill(int modifiedFontColor, int rx, int ry) {
		// A reflection is filled even when the fill is disabled.
		if (fillProps != null && (fillProps.isFillEnabled() || inReflection)) {
			// The font colour replaces the foreground only for fill type 0, and -1 means no font
			// colour.
			if (modifiedFontColor != -1 && fillProps.fillType == 0)
				fillProps.foregroundColor = modifiedFontColor;
			fillShape(-rx, -ry, 2 * rx, 2 * ry, emitter);
		}
	}

	private boolean wordArt = false;

	public boolean getWordArt() {
		return wordArt;

	}

	public void setWordArt(boolean wordart) {
		this.wordArt = wordart;
	}

	public Coords getPoint() {
		return point;
	}

	public void setPoint(Coords point) {
		// The values are copied into the existing point object, so the caller's object is never
		// stored.
		this.point.x = point.x;
		this.point.y = point.y;
	}

	public void setRotatedPoint(Coords rotatedPoint) {
		this.rotatedPoint.x = rotatedPoint.x;
		this.rotatedPoint.y = rotatedPoint.y;
	}

	public boolean isRtlCol() {
		return rtlCol;
	}

	public void setRtlCol(boolean rtlCol) {
		this.rtlCol = rtlCol;
	}

	/**
	 * set the border according to border order position
	 * 
	 * @param border
	 * @param index
	 */
	public void setBorder(BorderProperties border, int index) {
		if (bordersList == null)
			bordersList = new BorderList();
		bordersList.set(index, border);

	}

	public boolean setBorderColor(int color, int index) {
		if (bordersList != null) {
			bordersList.setRgb(index, color);
			return true;
		} else
			return false;
	}

	public boolean hasBorderList() {
		if (bordersList != null) {
			return true;
		} else
			return false;
	}

	/**
	 * check if we have border list, if yes, return the border width with top position. if no,
	 * return the border width according to the line width
	 * 
	 * @return
	 */
	double getBorderWidthTwips() {
		if (bordersList != null) {
			return bordersList.getPatternWidthTwips(0);
		} else {
			if (!line.noLine)

				return line.lineWidth / 635;
			else
				return 0;
		}
	}

	public DORect pieSliceBoundingBox = null;

	public DORect getPieSliceBoundingBox() {
		return pieSliceBoundingBox;
	}

	public void setPieSliceBoundingBox(DORect pieSliceBoundingBox) {
		this.pieSliceBoundingBox = pieSliceBoundingBox;
	}

	private boolean excelDrawingNeedsShifting = true;

	public void setExcelDrawingNeedsShift(boolean shift) {
		this.excelDrawingNeedsShifting = shift;

	}

	/**
	 * get z_order for a shape
	 * 
	 * @return
	 */
	public long getZOrder() {
		return z_order;
	}

	/**
	 * set z_order for a shape, keeping only its low 24 bits
	 * 
	 * @param z_order
	 */
	public void setZOrder(long z_order) {
		// Shifting left then arithmetic-right by 40 keeps the low 24 bits and sign-extends bit 23,
		// so 0x800001 becomes a negative value and anything above 24 bits is discarded.
		this.z_order = z_order << 40;
		this.z_order >>= 40;

	}

	public boolean doesExcelDrawingNeedsShifting() {
		return excelDrawingNeedsShifting;
	}

	/**
	 * Return the pages  vertical writing text orientation. Returns two values:
	 * <li>the basic rotation amount (same as 'vert'),</li>
	 * <li>a bit-flag OR'ed with the basic rotation amount ('vertical'), that keeps
	 * 	       'vert' from eliminating visual rotation. This feature is used in
	 *         enc emitter to make East Asian charaaters
	 *         roatated 90 degrees but not rotated by the Latin transform rotation (normally applied to
	 *         EFTXT_VERTICAL flow).
	 * because text in EFTXT_ROTATED_VERTICAL flow is output specially.</li>
	 * @return
	 */
	public int pageVertWritingTextRotation() {
		if (isTextFlowsInRotatedDims()) {
			if (dLayout.page.getTextFlow().isVertical()) {
				// The added constant is the flag bit that sets the rotated-vertical flow apart
				// from the plain rotation amount.
				return getRotation(dLayout.page.getTextFlow()) + 17694720;
			}

		} else {
			if (dLayout.page.getTextFlow().isVertical()) {
				return getRotation(dLayout.page.getTextFlow());
			}
		}
		return 0;
	}

	boolean hasOrthogonalRot() {
		return (ZMath.isOrthogonal(getRotation(TextFlow.HOR_LTR)));
	}
	
	private int applyWatermarkToPages = -1;
	

	/**
	 * Whether the watermark is drawn on the current page.
	 * 
	 * @param layout
	 * @return
	 */
	public boolean drawWaterMark(DocLayout layout) {
		// A value of -1 means no page rule was set, so the watermark is drawn on every page; an
		// unknown value leaves boolDraw at 0 and draws nothing.
		if (applyWatermarkToPages == -1)
			return true;

		// page count start at 0 in layout.page.pageCount
		int nPage = layout.page.pageCount + 1; // 1-based
		int boolDraw = 0;
		boolean useEven = (nPage % 2 == 0) ? true : false;
		switch (applyWatermarkToPages) {
		case 0: // All
			boolDraw = 1;
			break;
		case 1: // first page only
			boolDraw = nPage == 1 ? 1 : 2;
			break;
		case 2: // odd
			boolDraw = !useEven ? 1 : 2;
			break;
		case 3: // even
			boolDraw = useEven ? 1 : 2;
			break;
		case 4: // odd except first
			boolDraw = !useEven ? 1 : 2;
			if (nPage == 1)
				boolDraw = 2;
			break;
		case 5: // all except first
			boolDraw = 1;
			if (nPage == 1)
				boolDraw = 2; // skip watermark for the 1st page
			break;
		}

		return boolDraw == 1;
	}

	public void setApplyToPages(int printOnPages) {
		this.applyWatermarkToPages = printOnPages;

	}

}
