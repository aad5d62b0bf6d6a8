/*
 * Lays out and draws WordArt-style text through an IEmitter, bending each glyph along a warp path.
 * The constructor groups the TextLayout entries of the text list into lines. For each line it
 * records the joined string and the index of its last layout, and across all lines it records the
 * widest line in twips and the largest ascender, descender, baseline height and line gap.
 * drawWordart applies flips and rotation and saves the result as the "UnscaledCTM" matrix, then
 * walks the lines. printLine positions each layout and draws shadows, 3D faces and the main text,
 * and textOut emits glyphs one at a time, restoring that matrix after each. Methods share state
 * through fields such as baseX, unmodifiedX, offsetX/offsetY, waLayout, tww, lineNumber and
 * textLayoutNum, so the constructor's line arrangement must come before drawWordart.
 */
package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.IEmitter;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import com.syvinex.zmps.conversion.parserx.ParseThemeX;

import java.util.ArrayList;
import java.util.Vector;

public class Wordart {
	private final int debugDrawFlags = 0;

	public int lineNumber;
	private boolean haveGlyphPath;
	private double boxWidth;
	private double boxHeight;
	/**
	 * Stays -1 until drawWordart sets it; printLine skips the inscribed-margin calculation for
	 * types 1 and 2.
	 */
	private int containingShapeType = -1;
	/**
	 * Widest line in twips, found while lines are arranged; it is the divisor for warpScaleX and
	 * stays 0 when the text list is empty.
	 */
	private double maxLineWidth;

	/**
	 * Text height for the current glyph from computeTextHeight; textOut subtracts it from the
	 * extreme baseline y to get layoutMinY.
	 */
	private double th;
	/**
	 * Horizontal stretch applied to every glyph advance: target width over maxLineWidth, times the
	 * inscribed-to-box width ratio.
	 */
	private double warpScaleX;
	/**
	 * Running pen x for the next glyph; textOut advances it by each glyph width times warpScaleX.
	 */
	private double baseX;
	private double maxBaseLineHeight = 0;
	private double maxAscender = 0;
	private double maxDescender = 0;
	/**
	 * Equals maxDescender for a line holding none of the descender letters, otherwise 0;
	 * computeTextHeight subtracts it from the height.
	 */
	private double trimForMissingDescender = 0;
	private double maxLineGap = 0;
	private IEmitter emitter;
	private boolean hasLastDescender;
	private ArrayList<String> linesOfText;
	private int numberOfLinesToPrint;
	/**
	 * For each line, the inclusive index in textList of that line's last TextLayout.
	 */
	private ArrayList<Integer> indicesOfTextLayoutsInOneLine;
	/**
	 * Cursor into textList that carries across lines; processEachLineOfText resets it to 0 on
	 * every draw.
	 */
	private int textLayoutNum;
	private double widthOfTextLayout;
	private Vector textList;
	private TextLayout waLayout;
	private double layoutMinY;
	private double heightOfTextLayout;
	public CharWithWarp charWarp;
	public double layoutMinX;
	/**
	 * Shift of the current point during a shadow pass; it is reset to 0 after each pass, so the
	 * main text is drawn unshifted.
	 */
	private double offsetX = 0;
	private double offsetY = 0;
	private int textVerticalType;
	private TextWithWarp tww = null;
	/**
	 * Pen x for the current layout after justification; fill and stroke restart from it, so both
	 * passes emit glyphs at the same positions.
	 */
	private double unmodifiedX;
	private int prstTxWarpType;
	private boolean followsPath = false;
	/**
	 * Set once background shading has been drawn, so shading happens at most once per instance.
	 */
	private boolean shapeFilled = false;

	/**
	 * Inscribe offset and scale are computed in printLine and passed to every CharWithWarp.
	 */
	private double inscribeOffsetY = 0;
	private double inscribeScaleY = 1;

	public Wordart(Vector textList, int textVerticalType, boolean docuRtl, int prstTxWarpType) {
		this.textVerticalType = textVerticalType;
		this.prstTxWarpType = prstTxWarpType;

		// Warp types whose text follows the warp path
		switch(prstTxWarpType) {
		case 0:
		case 2:
		case 4:
		case 12:
			followsPath = true;	
			break;
		default:
			break;
		}

		// With an empty list, textList and linesOfText stay null, so processEachLineOfText returns
		// at once and only the flush calls reach the emitter.
		if (!textList.isEmpty()) {
			this.textList = textList;
			arrangeTextLayoutsIntoLinesOfText(textList, docuRtl);
		}
	}

	public void drawWordart(DocLayout layout, int containingShapeType, DrawingProperties tdProps, int x, int y) {
		this.containingShapeType = containingShapeType;

		// Flag bit 0x40 also flips horizontally and bit 0x80 vertically, besides the explicit
		// flipH/flipV.
		boolean fhor = tdProps.flipH || (tdProps.flags & 0x40) != 0;
		boolean fver = tdProps.flipV || (tdProps.flags & 0x80) != 0;
		// Rotations are fixed point with 65536 per unit, so 5898240 becomes 90; the parent group's
		// rotation is added on top.
		double rot = tdProps.getRotation(layout.page.getTextFlow()) / 65536.0;
		double grot = tdProps.parentGroupRotation / 65536.0;
		rot += grot;

		haveGlyphPath = tdProps.emitter.isGlyphPathAvailable();

		boxWidth = tdProps.nonRotatedScaledWidth();
		boxHeight = tdProps.nonRotatedScaledHeight();

		emitter = tdProps.emitter;
		// Paired with the grestore at the end, so translation, flips and rotation stay local to
		// this WordArt.
		emitter.gsave();
		emitter.translate(x, y);

		emitter.matrixSaveRestoreOn(true);
		if (fhor) {
			emitter.concat(-1, 0, 0, 1, 0, 0);
			if(tdProps.getEffect() != null) tdProps.getEffect().flip3DIncHor();
		}
		if (fver) {
			emitter.concat(1, 0, 0, -1, 0, 0);
			if(tdProps.getEffect() != null) tdProps.getEffect().flip3DIncVer();
		}
		if (rot != 0) {
			emitter.rotate(rot);
		}
		// Captures the transform after flips and rotation; textOut restores it after each glyph so
		// per-glyph concat, rotate and scale calls never accumulate.
		emitter.saveMatrix("UnscaledCTM");
		// Provisional value; printLine recomputes warpScaleX for every layout.
		warpScaleX = boxWidth / maxLineWidth;

 		// The two flushWordArtText calls bracket all line drawing.
 		emitter.flushWordArtText(false, 2, tdProps);
		processEachLineOfText(tdProps, layout);
 		emitter.flushWordArtText(true, 0, null);

		emitter.matrixSaveRestoreOn(false);

		emitter.grestore();
	}

	/**
	 * Prints every line in turn, first deciding whether a trailing empty line should be dropped.
	 */
	private void processEachLineOfText(DrawingProperties tdProps, DocLayout layout) {
		textLayoutNum = 0;
		if (linesOfText == null) {
			return;
		}
		numberOfLinesToPrint = linesOfText.size();
		hasLastDescender = false;

		// Probes a one-unit character at the middle of the warp baseline to read its vertical
		// scale; if that is under 1.2, there are at least two lines and the last is empty, the
		// empty line is not printed and counts as a descender.
		if (textList.size() > 0) {
			tww = new TextWithWarp(tdProps, prstTxWarpType, linesOfText.size(), lineNumber);
			tww.scanWarpPath(lineNumber);
			waLayout = (TextLayout) textList.get(0);
			CharWithWarp cww = new CharWithWarp(tww,
					waLayout.textProps,
					tww.totBaseLen/2, tww.totBaseLen/2,
					1,
					textVerticalType,
					numberOfLinesToPrint,
					0,
					hasLastDescender,
					maxAscender,
					maxDescender,
					inscribeOffsetY,
					inscribeScaleY
					);
			double oneCharWarpedYScaleX100 = cww.scaleY;
			if (oneCharWarpedYScaleX100 < 1.2 && numberOfLinesToPrint >= 2) {
				String last = linesOfText.get(linesOfText.size()-1);
				if (last.equals("")) {
					--numberOfLinesToPrint;
					hasLastDescender = true;
				}
			}
		}
		for (lineNumber = 0; lineNumber < numberOfLinesToPrint; ++lineNumber) {
			boolean hasDescender = false;
			String textInaLine = linesOfText.get(lineNumber);
			int numberOfTextLayouts =  indicesOfTextLayoutsInOneLine.get(lineNumber).intValue();
			// Only these six letters count as descenders: "Hello" gets trimForMissingDescender =
			// maxDescender, while "Happy" gets 0.
			for (int j = 0; j < textInaLine.length(); j++)
			{
				char ch = textInaLine.charAt(j);

				if ((ch == 'Q' ||
						ch == 'g' ||
						ch == 'j' ||
						ch == 'p' ||
						ch == 'q' ||
						ch == 'y')) {
					hasDescender = true;

					// Compared with the full list size, so when the empty last line was dropped,
					// no printed line matches and hasLastDescender keeps its earlier value.
					if (lineNumber == linesOfText.size()-1) {
						hasLastDescender = true;
					}

					break;
				}
			}
			if (hasDescender) {
				trimForMissingDescender = 0;
			} else {
				trimForMissingDescender = maxDescender;
			}

			// Each line gets its own TextWithWarp; a missing baseline list stops all remaining
			// lines.
			tww = new TextWithWarp(tdProps, prstTxWarpType, linesOfText.size(), lineNumber);
			if (tww.baseLineList == null) {
				return;
			}

			printLine(numberOfTextLayouts, textInaLine, tdProps, layout);
		}	
	}

	/**
	 * Draws layouts from textLayoutNum through numberOfTextLayouts as one line, setting warpScaleX
	 * and the justified start x, then drawing shadows, 3D faces and the main text for each layout.
	 */
	private void printLine(int numberOfTextLayouts, String textInALine, DrawingProperties tdProps, DocLayout layout) {
		baseX = tdProps.getPoint().x;

		double justWidth = boxWidth;
		double inscribedWidth = boxWidth;
		double inscribeLeftWidth = 0;
		double inscribeRightWidth = 0;
		// Inset widths come from the first layout's box margins; for a box at x 1000 and width
		// 4000 with margins 1200 and 4700, the left inset is 200, the right inset 300 and
		// inscribedWidth 3500.
		if ((textList.size()>0) && (containingShapeType != 1) && (containingShapeType != 2)) {
			TextLayout firstLayout = (TextLayout)textList.firstElement();


			LayoutBox lBox = firstLayout.lBox;
			double lMargin = lBox.leftMargin(TextFlow.HOR_LTR);
			double rMargin = lBox.rightMargin(TextFlow.HOR_LTR);
			inscribeLeftWidth = lMargin - baseX;
			inscribeRightWidth = baseX + boxWidth - rMargin;

			inscribedWidth = rMargin - lMargin;
			double bMargin = lBox.bottomMargin();
			double tMargin = lBox.topMargin();
			double baseY = tdProps.getPoint().y;

			double inscribeHeight = bMargin - tMargin;

			// Vertical inscribe scale is box-relative; the y offset applies only to vertical types
			// 4 and 5.
			inscribeScaleY = inscribeHeight / boxHeight;
			if (textVerticalType == 4 ||
					textVerticalType == 5) {
				inscribeOffsetY = inscribeScaleY * (tMargin - baseY);
			}
		}
		tww.scanWarpPath(lineNumber);
		// Justification uses the warp baseline's total length, not boxWidth.
		justWidth = tww.totBaseLen;

		int lineFirstLayoutNum = textLayoutNum;

		// Uses <= because numberOfTextLayouts is the inclusive last index for this line.
		while(textLayoutNum <= numberOfTextLayouts) {
			waLayout = (TextLayout) textList.get(textLayoutNum);
			waLayout.textProps.setRotation(0);

			setFillAndLinePropertiesFromLayout(tdProps, waLayout, layout);


			// Path-following text without wordArtCompatibility keeps its natural width; other text
			// is stretched so the widest line spans the baseline. With justWidth 6000,
			// maxLineWidth 4000 and inscribed ratio 3500/4000, the scale is 1.5 × 0.875 = 1.3125.
			if (followsPath && (!waLayout.textProps.wordArtCompatibility)) {
				warpScaleX = 1;
			}
			else {
				warpScaleX = justWidth / maxLineWidth;
			}

			warpScaleX *= (inscribedWidth / boxWidth);

			// Justification is applied only before the line's first layout; later layouts continue
			// from where textOut left baseX.
			if (lineFirstLayoutNum == textLayoutNum) {
				double lineWidth = getLineListWidth(textLayoutNum, numberOfTextLayouts);
				// Case 2 pushes the line right by all the leftover width, and case 1 and the
				// default add half of it. With leftover 1000 and insets 200/300, x moves +500 and
				// then −50 to account for the uneven insets. Cases 0 and 3 leave x at the box
				// start.
				switch (waLayout.paragraph.justification) {
				case 2:
					baseX = baseX + (justWidth - (lineWidth * warpScaleX));
					break;
				case 1:
					baseX = baseX + ((justWidth - (lineWidth * warpScaleX)) / 2);
					double centerAdjust = ((inscribeRightWidth - inscribeLeftWidth) / 2);
					baseX = baseX - centerAdjust;
					break;
				case 3:
				case 0:
					break;
				default:
					baseX = baseX + ((justWidth - (lineWidth * warpScaleX)) / 2);
					baseX = baseX - ((inscribeRightWidth - inscribeLeftWidth) / 2);
					break;
				}
			}
			unmodifiedX = baseX;

			boolean shCurrent = shapeFilled;
			if (!shCurrent) {
				// Applies only when isXml is set; backgroundColor is borrowed for textShading and
				// set back to -1 afterwards.
				if (waLayout.textProps.waBackgroundColor != -1 && ApplicationInfo.isXml) {
					emitter.gsave();
					waLayout.textProps.backgroundColor = waLayout.textProps.waBackgroundColor;
					textShading(tdProps, waLayout);
					waLayout.textProps.backgroundColor = -1;
					emitter.grestore();
					shapeFilled = true;
				}
			}
			DrawingEffects effect = tdProps.getEffect();
			boolean drawn3D = false;
			// Shadows are drawn before the main text so the text covers them. Each pass records
			// the current point relative to the box top-left as the shift that fill, stroke and
			// textOut add, then clears it.
			if ((effect != null) && effect.isShadow)  {
				tdProps.inShadow = true;
				if (effect.shiftForShadow(tdProps, false)) {
					Log.logPrintf(5, "Printing wart second shadow\n");
					emitter.comment("Wart shadow 2");

					emitter.newPath(); //Start a new path
					offsetX = tdProps.getPoint().x - tdProps.nonRotatedScaledLeft;
					offsetY = tdProps.getPoint().y - tdProps.nonRotatedScaledTop;

					drawn3D = false;
					// A 3D draw that reports success replaces the flat text draw for that pass.
					if (effect.is3D) {
						tdProps.in3D = true;
						drawn3D = effect.draw3DWart(layout, tdProps);
						tdProps.in3D = false;
						effect.setRotateFace(true);
					}
					if (!drawn3D) {
						drawTextLayout(tdProps, layout);
					}

					effect.setRotateFace(false);

					offsetX = offsetY = 0;

					effect.restoreAfterShadow(tdProps);
				}
				if (effect.shiftForShadow(tdProps,true) || effect.otherShadow()) {
					Log.logPrintf(5, "Printing wart first shadow\n");
					emitter.comment("Wart shadow 1");

					emitter.newPath(); //Start a new path
					offsetX = tdProps.getPoint().x - tdProps.nonRotatedScaledLeft;
					offsetY = tdProps.getPoint().y - tdProps.nonRotatedScaledTop;

					drawn3D = false;
					if (effect.is3D) {
						tdProps.in3D = true;
						drawn3D = effect.draw3DWart(layout, tdProps);
						tdProps.in3D = false;	
						// After a 3D face has been drawn, the outline is suppressed for the rest
						// of this layout.
						tdProps.line.noLine = true;
						effect.setRotateFace(true);
					}
					if (!drawn3D) {
						drawTextLayout(tdProps, layout);
					}

					effect.setRotateFace(false);

					offsetX = offsetY = 0;

					effect.restoreAfterShadow(tdProps);
				}
				tdProps.inShadow = false; //Forget about shadow from now
			}
			// Shadow passes advanced baseX glyph by glyph, so the main pass restarts from the
			// justified position.
			baseX = unmodifiedX;
			Log.logPrintf(5, "Printing main wart\n");
			emitter.comment("Main Wart");
			emitter.newPath(); //Start a new path

			drawn3D = false;
			if(effect != null) {
				if (effect.is3D) {
					tdProps.in3D = true;
					drawn3D = effect.draw3DWart(layout, tdProps);
					tdProps.in3D = false;
					tdProps.line.noLine = true;
					effect.setRotateFace(true);
				}
			}

			if (!drawn3D) {
				drawTextLayout(tdProps, layout);
			}

			if (effect != null) effect.setRotateFace(false);

			++textLayoutNum;
		}
	}

	/**
	 * Chooses one of three renderings: glyph-path polygons through Drawing3D; a glow stroke, then
	 * fill, then the original stroke; or a plain fill and/or stroke. In the glyph-path branch
	 * neither fill nor stroke runs.
	 */
	public void drawTextLayout(DrawingProperties tdProps, DocLayout layout) {
		boolean origOutline = waLayout.textProps.outline;
		if (haveGlyphPath) {
			Path2Poly ptp = new Path2Poly();
			DocLayout.emitter.getGlyphPath(waLayout.text, waLayout.textProps, ptp);
			DrawingPolyList2D glyphPolyList = ptp.convertGlyphPath(tdProps,
					waLayout.textProps);
			DrawingPolyList2D warpedGlyphPolyList = glyphPolyList;
			Drawing3D d3d = new Drawing3D();
			d3d.draw3DGlyphPath(warpedGlyphPolyList, tdProps);
		}
		else if ((tdProps.effect != null) && tdProps.effect.isGlow) {
			//Glow: stroke with the glow colour, then fill,
			//then stroke again with the original line if there is one
			int lineColor = tdProps.line.lineColor;
			int lineWidth = tdProps.line.lineWidth;
			boolean noLine = tdProps.line.noLine;
			byte lineJoinStyle = tdProps.line.lineJoinStyle;


			// The glow colour is the theme colour tinted by (255 − transparency)/255, so
			// transparency 0 gives factor 1.0.
			double[] glow = ParseThemeX.i2rgb(ParseThemeX.orgb2obgr(tdProps.effect.glowProps.color));
			double[] lightGlow = ParseThemeX.rgbAddTint(1.0 * (255-tdProps.effect.glowProps.transparency)/255.0,
					glow[0], glow[1], glow[2],
					false);
			int glowColor = ParseThemeX.rgb2i((int) lightGlow[0], (int) lightGlow[1], (int) lightGlow[2]);
			tdProps.line.lineColor = glowColor;
			// Glow width is scaled by warpScaleX so the glow follows the horizontal stretch of the
			// text.
			tdProps.line.lineWidth = (int) (tdProps.effect.glowProps.sizeTwips*635*warpScaleX);
			tdProps.line.noLine = false;
			// Line settings are saved above because the glow overwrites them; they are put back
			// only before the second stroke.
			tdProps.line.lineJoinStyle = 2;

			tdProps.line.emitter = emitter;
			tdProps.line.setLineType(emitter);

			stroke(tdProps, layout, origOutline);
			if (tdProps.fillProps.isFillEnabled()) {
				fill(tdProps, layout);
			}
			if (!noLine) {
				tdProps.line.lineColor = lineColor;
				tdProps.line.lineWidth = lineWidth;
				tdProps.line.noLine = noLine;
				tdProps.line.lineJoinStyle = lineJoinStyle;
					
				tdProps.line.emitter = emitter;
				tdProps.line.setLineType(emitter);

				stroke(tdProps, layout, origOutline);
			}
		}
		else {
			if (tdProps.fillProps.isFillEnabled()) {
				fill(tdProps, layout);
			}
			if (!tdProps.line.noLine) {
				stroke(tdProps, layout, origOutline);
			}
		}
	}

	/**
	 * Emits the glyph outlines as a path with outline off, then fills. Text that follows the path
	 * fills over the bounds textOut measured; otherwise the whole box, centred on the origin, is
	 * filled.
	 */
	private void fill(DrawingProperties tdProps, DocLayout layout) {
		waLayout.textProps.outline = false;
		baseX = unmodifiedX + offsetX;
		textOut(true, tdProps, layout);
		// Geometry scale maps the shape geometry onto the scaled box size.
		tdProps.geoScaleX = boxWidth / tdProps.geo.width();
		tdProps.geoScaleY = boxHeight / tdProps.geo.height();
		if (followsPath) {
			tdProps.fillShape((int)layoutMinX, (int)layoutMinY, (int)widthOfTextLayout, (int)heightOfTextLayout, emitter);
		}
		else {
			tdProps.fillShape((int) (-boxWidth / 2), (int) (-boxHeight / 2),(int) boxWidth, (int)boxHeight, emitter);
		}
	}

	/**
	 * Like fill, restarts the pen from unmodifiedX; outline is restored afterwards, and the shape
	 * stroke is drawn only for line style 0 with a geometry present.
	 */
	private void stroke(DrawingProperties tdProps, DocLayout layout, boolean origOutline) {
		waLayout.textProps.outline = false;
		baseX = unmodifiedX + offsetX;
		textOut(false, tdProps, layout);
		waLayout.textProps.outline = origOutline;
		if (tdProps.geo != null) {
			if (tdProps.line.lineStyle == 0) {
				tdProps.line.shapeStroke(tdProps, emitter);
			}
		}
	}

	@SuppressWarnings("unused")
	private void dumpTWW(Path2Poly.Poly2D p2d) {
		if (p2d == null) {
			return;
		}
		emitter.gsave();
		emitter.setRGBColor(0xFF0000);
		Coords c;
		for(int i = 0; i < p2d.poly2.size(); i++) {
			c = p2d.poly2.get(i);
			if(i == 0)
				emitter.moveTo(c.x,c.y);
			else emitter.lineTo(c.x,c.y);
		}
		emitter.stroke();
		emitter.grestore();
	}

	/**
	 * Emits waLayout's text one character at a time. CharWithWarp supplies each glyph's warped
	 * start point, rotation, skew and scale; the glyph is drawn through FontOut, and the pen
	 * advances by its scaled width.
	 */
	private void textOut(boolean fill, DrawingProperties tdProps, DocLayout layout) {
		int twt = waLayout.textProps.prstTextWarpType;

		double yPointOfIntersectionOnBaseLine;
		double startPointXForGlyph;
		double endPointXForGlyph;
		double warpedEndPointX = 0, adjustDistance, adjustY, adjustOut;
		double tw;
		double rot = 0;
		double maxYPointOfIntersectionOnBaseLine = 0;
		double warpedStartPointX;

		TextLayout newLayout = new TextLayout(waLayout,
				waLayout.point,
				null,
				true);

		for (int ti = 0; ti < waLayout.text.length(); ti++) {
			transformCTMForShadow3D(tdProps);
			boolean multiLineMoveUp = true;

			char c = waLayout.text.charAt(ti);
			newLayout.text = "" + c;
			tw = waLayout.textProps.glyphWidthTwips(c);

			computeTextHeight(c);

			Coords warpedBaseLeft = null;

			adjustY = 0;
			adjustOut = 0;

			int numberOfLinesOfText = numberOfLinesToPrint;
			int numberOfLinesToAdjust = numberOfLinesOfText - (lineNumber+1);

			if ((twt == 0) &&
					(!ApplicationInfo.isWord())) {
				// This reduces to lineNumber, and the shift moves down rather than up; the same
				// holds for type 2 under Word.
				numberOfLinesToAdjust = lineNumber + numberOfLinesOfText - numberOfLinesOfText;
				multiLineMoveUp = false;
			}

			if ((twt == 2) &&
					(ApplicationInfo.isWord())) {
				numberOfLinesToAdjust = lineNumber + numberOfLinesOfText - numberOfLinesOfText;	
				multiLineMoveUp = false;
			}

			startPointXForGlyph = baseX;
			endPointXForGlyph = startPointXForGlyph + tw;

			int tVT = textVerticalType;
			//Katakana prolonged sound mark is laid out with vertical type 0
			if (c == '\u30FC') {
				tVT = 0;
			}

			// The glyph spans from the pen x to pen x plus its scaled width along the warp
			// baseline.
			CharWithWarp cww = new CharWithWarp(tww,
					waLayout.textProps,
					startPointXForGlyph,
					startPointXForGlyph + tw * warpScaleX,
					tw,
					tVT,
					numberOfLinesOfText,
					numberOfLinesToAdjust,
					hasLastDescender,
					maxAscender,
					maxDescender,
					inscribeOffsetY,
					inscribeScaleY
					);
			cww.charBaseLeft.y += offsetY;

			warpedStartPointX = cww.charBaseLeft.x;
			warpedBaseLeft = cww.charBaseLeft;
			// Computed from the unscaled end point; only the last glyph's value is kept, as the
			// layout's right edge.
			warpedEndPointX = tww.getWarpedBaseLineX(endPointXForGlyph);

			yPointOfIntersectionOnBaseLine = cww.charBaseLeft.y;
			rot = cww.rot;

			// Without a top line, lines are stacked by line height (descender + ascender + gap).
			// Types 0, 2, 3, 30 and 31 shift before rotation via adjustY, negated when moving
			// down. Other types shift after rotation and scale via adjustOut, along the rotated y
			// axis; with 2 lines and distance 300 the shift is 600.
			if (tww.topLineList == null) {
				adjustDistance = waLayout.textProps.maxDescender +
				waLayout.textProps.maxAscender +
				waLayout.textProps.lineGap;

				switch (twt) {
				case 0:
				case 2:
				case 3:
				case 30:
				case 31:
					adjustY = numberOfLinesToAdjust * adjustDistance;
					if (!multiLineMoveUp) {
						adjustY = -adjustY;
					}
					break;
				default:
					adjustOut = numberOfLinesToAdjust * adjustDistance;
					break;
				}
			}

			// The first glyph seeds the extreme baseline y; later positive values can only raise
			// it and negative values only lower it.
			if (ti == 0) {
				layoutMinX = warpedStartPointX;
				maxYPointOfIntersectionOnBaseLine = yPointOfIntersectionOnBaseLine;
			}
			else if ((yPointOfIntersectionOnBaseLine > 0) && (yPointOfIntersectionOnBaseLine > maxYPointOfIntersectionOnBaseLine)) {
				maxYPointOfIntersectionOnBaseLine = yPointOfIntersectionOnBaseLine;
			}
			else if ((yPointOfIntersectionOnBaseLine < 0) && (yPointOfIntersectionOnBaseLine < maxYPointOfIntersectionOnBaseLine)) {
				maxYPointOfIntersectionOnBaseLine = yPointOfIntersectionOnBaseLine;
			}

			yPointOfIntersectionOnBaseLine = yPointOfIntersectionOnBaseLine - trimForMissingDescender;

			// With a top line the warp is applied as a full matrix per glyph instead of a rotation
			// plus horizontal scale.
			if(tww.topLineList != null) {
				emitter.moveTo((int) warpedBaseLeft.x, (int) warpedBaseLeft.y);
				emitter.concat(cww.scaleX,
						cww.skewY,
						-cww.skewX, //sign reversed
						cww.scaleY,0,0);
			}
			else {
				emitter.moveTo((int) warpedBaseLeft.x, (int) warpedBaseLeft.y);
				if (adjustY != 0) {
					emitter.rMoveTo(0, - (int) adjustY);
				}

				if (rot != 0) {
					emitter.rotate(rot);
				}
				emitter.scale(warpScaleX, 1);
				if (adjustOut != 0) {
					emitter.rMoveTo(0, -(int) adjustOut);
				}
			}

			newLayout.textProps.FontOut(layout, newLayout, false);

			baseX +=  tw * warpScaleX;

			// On the last glyph, records the bounds that fill uses for path-following text.
			if (ti == waLayout.text.length() - 1) {
				widthOfTextLayout = warpedEndPointX - layoutMinX;
				layoutMinY = maxYPointOfIntersectionOnBaseLine - th;
				heightOfTextLayout = boxHeight;
			}

			// Drops this glyph's transform so the next glyph starts from the saved unscaled
			// matrix.
			emitter.restoreMatrix("UnscaledCTM");

			// In 3D mode the 3D transform is reapplied here, because transformCTMForShadow3D skips
			// it while in3D is set.
			if(tdProps.in3D && tdProps.effect != null) {
				tdProps.effect.set3DBase(tdProps);
				tdProps.effect.transform3D(tdProps);
			}
		}
	}

	@SuppressWarnings("unused")
	private int debugDraw(int f) {
		if ((f & 0) == 1) {
			return 5;
		}
		else {
			return 0;
		}
	}

	/**
	 * Sum of glyph widths in twips; an empty string gives 0.
	 */
	private double getLineWidth(String lineOfText, TextProperties textProps) {
		double lineWidth = 0;

		for (int i = 0; i < lineOfText.length(); i++) {
			char ch = lineOfText.charAt(i);
			lineWidth += textProps.glyphWidthTwips(ch);			
		}

		return lineWidth;
	}

	/**
	 * Both indices are inclusive.
	 */
	private double getLineListWidth(int indexFirst, int indexLast) {
		TextLayout textLayout;
		double lineWidth = 0;

		for (int i = indexFirst; i <= indexLast; i++) {
			textLayout = (TextLayout) textList.get(i);
			TextProperties textProps = textLayout.textProps;
			lineWidth += getLineWidth(textLayout.text, textProps);			
		}

		return lineWidth;
	}

	/**
	 * The maxima only ever grow, so after construction they hold the largest values over all
	 * layouts.
	 */
	private void calculateMaxLineStuff(String lineOfText, TextLayout get, int maxHalfPoints) {
		TextProperties myTextProps = new TextProperties(get.textProps);
		myTextProps.halfPoints = maxHalfPoints;
		// Half-points times 10 gives twips: 24 half-points is 240 twips.
		myTextProps.pointSizeTwips = myTextProps.halfPoints * 10;
		myTextProps.textFactorLineNumber(myTextProps);

		if (get.baselineHeight > maxBaseLineHeight) {
			maxBaseLineHeight = get.baselineHeight;
		}
		if (get.maxLineAscender > maxAscender) {
			maxAscender = get.maxLineAscender;
		}
		if (get.maxLineDescender > maxDescender) {
			maxDescender = get.maxLineDescender;
		}
		if (get.maxLineGap > maxLineGap) {
			maxLineGap = get.maxLineGap;
		}
	}

	/**
	 * Copies the layout's text effect settings into tdProps; a non-zero shadow blur radius also
	 * adjusts the shadow opacity for this layout.
	 */
	private void setFillAndLinePropertiesFromLayout(DrawingProperties tdProps, TextLayout layout, DocLayout dLayout) {
		dLayout.setTextEffectProperties(layout, tdProps, tdProps.in3D);
		DrawingEffects effect = tdProps.effect;

		int txtSz = layout.textProps.halfPoints/2;
		if ((effect != null) && (effect.shadowBlurRad != 0)) {
			effect.setOpacityForTextShadowBlur(layout);
		}
	}

	/**
	 * Starts a new line when the paragraph contentID changes, or, for text not following the path,
	 * when lineNo changes. In a right-to-left document no break happens, so all text forms one
	 * line. Layouts A and B in paragraph 1 and C in paragraph 2 give lines "AB" (last index 1) and
	 * "C" (last index 2).
	 */
	private void arrangeTextLayoutsIntoLinesOfText(Vector textList, boolean docuRtl) {
		TextLayout get;
		int index = 0;
		int prevParagraphIdFromParser = 0;
		int prevLineNumber = 0;
		linesOfText = new ArrayList<String>();
		indicesOfTextLayoutsInOneLine = new ArrayList<Integer>();
		String lineOfText = "";
		int maxHalfPoints = 0;
		int firstIndexThisLine = 0;

		while (index < textList.size()) {
			get = (TextLayout)textList.get(index);
			if ((get.text != null)
					&& (!get.text.equals(""))) {
				// Takes the size of the most recent non-empty layout, not the largest seen.
				maxHalfPoints = get.textProps.halfPoints;
			}
			get.textProps.paintGlyphs = true;
			boolean endLine = false;
			if (index > 0) {
				if (!docuRtl)
				{
					if (get.paragraph.contentID != prevParagraphIdFromParser) {
						endLine = true;
					}
					else if (!followsPath) {
						if (get.lineNo != prevLineNumber) {
							endLine = true;
						}
					}
				}
			}
			calculateMaxLineStuff(lineOfText, get, maxHalfPoints);

			if (endLine)  {
				if (!docuRtl) {
					linesOfText.add(lineOfText);
					// The line that just ended closes at the previous layout, so its last index is
					// index − 1.
					indicesOfTextLayoutsInOneLine.add(new Integer(index - 1));
					lineOfText = "";

					double lineWidth = getLineListWidth(firstIndexThisLine, index-1);
					if (lineWidth > maxLineWidth) {
						maxLineWidth = lineWidth;
					}
				}
				firstIndexThisLine = index;
			}

			lineOfText = lineOfText + get.text;
			prevParagraphIdFromParser = get.paragraph.contentID;
			prevLineNumber = get.lineNo;


			// The final layout always closes the current line, so the last line is recorded
			// without a break.
			if (index == textList.size() - 1) {
				linesOfText.add(lineOfText);
				indicesOfTextLayoutsInOneLine.add(new Integer(index));

				calculateMaxLineStuff(lineOfText, get, maxHalfPoints);
				double lineWidth = getLineListWidth(firstIndexThisLine, index);
				if (lineWidth > maxLineWidth) {
					maxLineWidth = lineWidth;
				}
			}

			++index;
		}	
	}

	@SuppressWarnings("unused")
	private boolean textHasEffect(DrawingProperties tdProps, DocLayout dLayout) {
		int i;
		TextLayout tl;
		boolean returnVal = false;

		for (i = 0; i < textList.size(); i++) {
			tl = (TextLayout)textList.get(i);

			setFillAndLinePropertiesFromLayout(tdProps, tl, dLayout);

			if ((tdProps.getEffect() != null) && 
					(tdProps.getEffect().is3D || tdProps.getEffect().isShadow)) {
				returnVal = true;
				break;
			}				
		}

		return returnVal;
	}

	@SuppressWarnings("unused")
	private boolean textContainsSpaces(String text) {
		int i;
		char ch;

		boolean returnVal = false;

		for (i = 0; i < text.length(); i++) {
			ch = text.charAt(i);

			if (ch == ' ') {
				returnVal = true;
				break;
			}
		}

		return returnVal;
	}

	/**
	 * A single line uses maxAscender, trimmed for non-East-Asian glyphs. The last of several lines
	 * uses baseline height minus line gap, and middle lines the full baseline height; both are
	 * trimmed only for East Asian glyphs.
	 */
	private void computeTextHeight(char c) {
		if ((lineNumber == 0) && (linesOfText.size() == 1)) {
			th = maxAscender;
			if (!TextProperties.isEastAsian(c)) {
				th = th - trimForMissingDescender;							
			}
		}
		else if (lineNumber == linesOfText.size()-1) {
			th = maxBaseLineHeight - maxLineGap;

			if (TextProperties.isEastAsian(c)) {
				th = th - trimForMissingDescender;							
			}
		}
		else {
			th = maxBaseLineHeight;
			if (TextProperties.isEastAsian(c)) {
				th = th - trimForMissingDescender;							
			}
		}
	}

	/**
	 * Applies shadow and 3D transforms to the current matrix before each glyph.
	 */
	private void transformCTMForShadow3D(DrawingProperties tdProps) {
		if(tdProps.getEffect() != null) {
			tdProps.getEffect().transformShadow(tdProps);
			if(!tdProps.in3D) tdProps.getEffect().transform3D(tdProps);
		}
	}

	private void textShading(DrawingProperties tdProps, TextLayout textLayout) {
		// Masking keeps the low 24 colour bits; the rectangle starts at the top-left of the box
		// centred on the origin and is topBottomHt tall.
		int bgcol = textLayout.textProps.backgroundColor & 0xffffff;
		int fgcol = textLayout.textProps.foregroundColor & 0xffffff;
		int shade = textLayout.textProps.shadingPattern;

		Shading shading = new Shading();
		DocLayout dLayout = tdProps.dLayout;
		shading.drawShading(DocLayout.emitter, -boxWidth /2, -boxHeight /2, boxWidth, textLayout.topBottomHt, bgcol, 65536, fgcol, 65536, shade, 0);
	}

}
