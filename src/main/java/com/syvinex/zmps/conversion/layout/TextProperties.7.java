package com.syvinex.zmps.conversion.layout;
import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.ITextProperties;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import java.util.Vector;

public class TextProperties implements ITextProperties
{
	public boolean italic;
	TextFlow textFlow = TextFlow.HOR_LTR; 
	public int rgb; // 3 bytes, r,g and b from lower to higher

	public double sizeRatio;

	public int pointSizeTwips;
	public DocLayout doc;

	private static int effectShiftX, effectShiftY;
	private int effectColor;
	public int embossColor; //The emboss color which need to draw on base string

	private static int currentUnderline = 0;
	private static int sumUnderlineSize = 0; // used to find the average size over the length of underline
	private static int numUnderlineSize = 0; // number of sizes summed up

	private static int currentUnderlineColor = -1; // the underline color need remember
	private static int underlineColor;

	private static int underlineTxtAxisStart, underlineTxtAxisEnd, underlineSize, lastUnderlineTxtAxisEnd;

	private static int underlinePosLineAxis;
	private static int currentStrike = 0,
			strikeColor, strikeSize, strikeStartX, strikeEndX, strikeY;

	private static boolean insideSegment = false;

	private static boolean extendWordArtUnderline = false; // set when an underline continues over adjacent WordArt boxes,
													// so that the whole thing is underlined in one shot

	private static boolean underlineOutline, lastShadow, lastDoubleShadow, lastEmboss, lastImprint;

	private TextLayout prevTxtLayout;

	private static Coords shadingEnd = new Coords(1E06, 1E06);
	private static boolean firstParaShading = true;

	/* Call for every line that is created.
 	 * Line consists of a sequence of TextLayouts and associated images.
 	 * This method gets things like underlines that have been seen recently
  	 * and goes forward from there.
  	 * The TextLayouts needed are collected into a Vector, so that we can search back for trailing blanks on line
  	 */
	public void LineOut(DocLayout doc1, TextLayout layout, boolean prevParaShaded, boolean emptyLine, Vector lineContent, boolean usePreLayout)

	{
		if (layout == null) {
			return;
		}
		TextFlow lTxtFlow;
		boolean afterSpace = false;
		TextLayout tl;
		lTxtFlow = getTextFlowForEffects(layout); // Coords.isAfterInTxtAxis method must based on lTxtFlow here
		Coords trailSpacePt = layout.point.copy();
		// Search back for trailing spaces after the last word on the line
		for (int i = lineContent.size() - 1; i >= 0; i--) {
			tl = (TextLayout) lineContent.get(i);
			// Stops at the first layout that has text other than blanks or a positive tab
			// position; only pure blank layouts at the end of the line count as trailing space.
			if (tl.text == null || tl.text.trim().length() != 0 || !(tl.tabPos <= 0.0)) {
				break;
			}
			afterSpace = true;
			trailSpacePt = tl.point.copy();
		}

		// Only for Word XML input without underlining of trailing spaces: the underline end is
		// pulled back to where the trailing blanks begin, if it reaches past that point.
		if (!(doc1.isUlTrailSpace()) && (ApplicationInfo.isWord() && (ApplicationInfo.isXml == true))) {
			if (afterSpace && Coords.isAfterInTxtAxis(underlineTxtAxisEnd, trailSpacePt.txtAdvanceAxis(lTxtFlow), lTxtFlow)) {
				underlineTxtAxisEnd = (int) trailSpacePt.txtAdvanceAxis(lTxtFlow);
				lastUnderlineTxtAxisEnd = underlineTxtAxisEnd;
			}
		}

		// The check runs after the trailing-space trim so the underline end is still adjusted for
		// equation lines, but nothing is drawn for them.
		if (layout.lBox != null	&& layout.lBox.isEquationBox()) {
			return;
		}

		TextFlow txtFlowIncludingPgBody = getTextFlowIncludePageBody(layout);

		boolean underLineOnTop = layout.textProps.isUnderLineOnLineTop(getTextFlowIncludePageBody(layout));
		double lastVertWRot = 0.0;
		double underlineRot = getRotation();
		if (txtFlowIncludingPgBody.isVertical() && getVertWGlyphRot() > 0.0) {
			underlineRot -= getVertWGlyphRot();
		}

		// When a previous layout exists its properties decide the underline side and the vertical
		// glyph rotation, because the pending underline was collected from it.
		if (prevTxtLayout != null && prevTxtLayout.textProps != null) {
			underLineOnTop = prevTxtLayout.textProps.isUnderLineOnLineTop(getTextFlowIncludePageBody(prevTxtLayout));
			lastVertWRot = prevTxtLayout.textProps.getVertWGlyphRot();
		}

		// A negative result means shading handled the line completely (second line of a two-lines
		// box, auto background over an image, or nothing shadeable), and no underline or strike is
		// drawn for it.
		int result = charParagraphShadindingLine(prevParaShaded, emptyLine, usePreLayout, lTxtFlow, layout);
		if (result < 0) {
		    return;
		}

		// ------------------------------------------------Output WORDART Box underline
		if (layout.textProps.underlineWA > 0) {
			this.underlineWordArt(doc1, layout);
		}

		//---------------------------------------Output UNDERLINE
		boolean useCurrentUnderlineColor = false;
		if (currentUnderline != 0) {
			if (currentUnderlineColor == -1) {
				underlineColor = this.rgb;
			}
			else {
				underlineColor = currentUnderlineColor;
			}
			if (currentUnderlineColor != this.rgb && underlineColor != 0xffffff) {
				// underline may have special color
				useCurrentUnderlineColor = true;
			}

			if (Coords.isAfterInTxtAxis(lastUnderlineTxtAxisEnd, underlineTxtAxisStart, lTxtFlow)) // the start is before the end, so draw
			{
				// The average is only computed when an underline is pending; numUnderlineSize must
				// be nonzero here or the division throws. A positive underlineSize replaces the
				// average.
				int ulSize = sumUnderlineSize / numUnderlineSize; // find average of all sizes in the line
				if (underlineSize > 0) {
					ulSize = underlineSize; // or use overall max of any underline, for consistency.
				}
				// Underline width and position from the font metrics
				double underLineW = (Double.valueOf(ulSize)).doubleValue() * getUlWidth() / getUPerEm();
				double underLinePos = (-(Double.valueOf(ulSize)).doubleValue() * getUlPos() / getUPerEm() + underLineW/2.0);
				if (prevTxtLayout != null && prevTxtLayout.textProps != null && usePreLayout) {
					underLineW = (Double.valueOf(ulSize)).doubleValue() * prevTxtLayout.textProps.getUlWidth() / prevTxtLayout.textProps.getUPerEm();
					underLinePos = (-(Double.valueOf(ulSize)).doubleValue() * prevTxtLayout.textProps.getUlPos()/prevTxtLayout.textProps.getUPerEm() + underLineW/2.0);
				}

				// Double shadow draws two offset copies, one lightened (factor 1.4) and one
				// darkened (factor 0.6), before the main underline, which then takes the emboss
				// color.
				if (lastDoubleShadow) {
					effectColor = modifyColor(1.4, embossColor);
					drawUnderline(Coords.advanceInTxtAxis(underlineTxtAxisStart, -effectShiftX, lTxtFlow), Coords.advanceInTxtAxis(underlineTxtAxisEnd, -effectShiftX, lTxtFlow),
							Coords.advanceInLineAxis(underlinePosLineAxis, -effectShiftY, lTxtFlow),
							ulSize, currentUnderline, effectColor, false, lTxtFlow, underLineOnTop, lastVertWRot, underlineRot, underLineW, underLinePos, useCurrentUnderlineColor);
					effectColor = modifyColor(.6, embossColor);
					drawUnderline(Coords.advanceInTxtAxis(underlineTxtAxisStart, effectShiftX, lTxtFlow), Coords.advanceInTxtAxis(underlineTxtAxisEnd, effectShiftX, lTxtFlow),
							Coords.advanceInLineAxis(underlinePosLineAxis, effectShiftY, lTxtFlow),
							ulSize, currentUnderline, effectColor, false, lTxtFlow, underLineOnTop, lastVertWRot, underlineRot, underLineW, underLinePos, useCurrentUnderlineColor);
					underlineColor = embossColor;
				}
				else if (lastShadow || lastEmboss || lastImprint) {
					boolean effectOutline = !lastShadow; // emboss and imprint draw outline, shadow doesn't
					// A mid grey shadow (0x808080) is drawn lighter as 0xC8C8C8 under a shadowed
					// underline.
					if (effectColor == 0x808080 && lastShadow) {
						effectColor = 0xC8C8C8;
					}
					drawUnderline(Coords.advanceInTxtAxis(underlineTxtAxisStart, effectShiftX, lTxtFlow), Coords.advanceInTxtAxis(lastUnderlineTxtAxisEnd, effectShiftX, lTxtFlow),
							Coords.advanceInLineAxis(underlinePosLineAxis, effectShiftY, lTxtFlow), ulSize, currentUnderline, effectColor, effectOutline, lTxtFlow, underLineOnTop, lastVertWRot, underlineRot, underLineW, underLinePos, useCurrentUnderlineColor);
				}
				drawUnderline(underlineTxtAxisStart, lastUnderlineTxtAxisEnd, underlinePosLineAxis, ulSize, currentUnderline, underlineColor, underlineOutline, lTxtFlow, underLineOnTop, lastVertWRot, underlineRot, underLineW, underLinePos, useCurrentUnderlineColor);
			}
		}

		// Underline state is static and shared across instances, so it is cleared after every line
		// whether or not anything was drawn; the next line starts collecting from zero.
		currentUnderline = 0; // reset
		numUnderlineSize = 0;
		sumUnderlineSize = 0;
		insideSegment = false;

		// ----------------------------------------Output STRIKETHROUGH
		// The strike is shortened by the trailing spaces of the line and dropped if nothing is left

		double lineTrailingSpaceWidth = getTrailingSpaceWidth(lineContent);

		if (currentStrike != 0) {
			boolean doStrike = true;
			// Strike end is moved back by the trailing blank width; if that leaves under 2 units,
			// the strike is dropped. With no trailing blanks a short strike is still drawn.
			strikeEndX = (int) Coords.advanceInTxtAxis(strikeEndX, -lineTrailingSpaceWidth, textFlow);
			if (lineTrailingSpaceWidth != 0.0 && Math.abs(strikeStartX - strikeEndX) < 2) {
				doStrike = false;
			}
			if (doStrike) {
				drawStrike(strikeStartX, strikeEndX, strikeY, strikeSize, currentStrike, strikeColor);
			}
			currentStrike = 0;
		}
	}

	private int charParagraphShadindingLine(boolean prevParaShaded, boolean emptyLine, boolean usePreLayout, TextFlow lTxtFlow, TextLayout layout) {
		// ---------------------------------- CHARACTER Shading OR PARAGRAPH SHADING FOR LINE
		Shading shading = new Shading();
		if (layout.paragraph.backgroundColor != -1 || layout.paragraph.foregroundColor != -1) {
			int bgcol = layout.paragraph.backgroundColor & 0x00ffffff;
			int fgcol = layout.paragraph.foregroundColor & 0x00ffffff;
			int shade = layout.paragraph.shadingPattern;


			double startX = getShadingStartPos(layout, emptyLine, true, false, true, prevParaShaded, true, usePreLayout).x;
			double startY = getShadingStartPos(layout, emptyLine, true, false, true, prevParaShaded, true, usePreLayout).y;
			double shadingWidth = getShadingSize(layout, emptyLine, true, false, false, prevParaShaded, true, usePreLayout).x;
			double shadingHt = getShadingSize(layout, emptyLine, true, false, true, prevParaShaded, true, usePreLayout).y;
			// Any layout that is not two-lines-in-one resets the shared flag so the next shading
			// starts as a paragraph start.
			if (layout.textProps == null || !layout.textProps.twoLinesInOne) {
			    firstParaShading = true;
			}

			//item1 & item2 for TwoLinesBox needed to merge into one shading.
			if (layout.lBox != null && layout.lBox.isTwoLinesBox()) {
				TwoLinesBox temp = (TwoLinesBox) (layout.lBox);
				if (temp.twoLines != null) {
					boolean isfirstline = false;
					if (layout == temp.twoLines.firstLayout) {
						isfirstline = true;
					}
					// In pre-layout mode only the first layout of a two-lines box draws shading,
					// sized to the widest line, so the two items merge into one area.
					if (!isfirstline && usePreLayout) {
						return -1;
					}
					if (usePreLayout) {
						shadingWidth = temp.twoLines.maxWidth();
					}
					else if (temp.twoLines.textList != null && temp.twoLines.textList.size() > 2 && shadingEnd.x != 1000000) {
						// Trims the width by the overlap with the previous shading end. Example:
						// startX 100, end 160, width 300 gives width 240 starting at 160.
						shadingWidth = shadingWidth - (shadingEnd.x - startX);
						startX = Math.max(startX, shadingEnd.x);
						if (temp.twoLines.currentMaxLineTop > 0) {
							startY = Math.min(temp.twoLines.firstLayout.lineTop, temp.twoLines.currentMaxLineTop);
							double templineh = temp.twoLines.currentMaxLineBottom - temp.twoLines.currentMaxLineTop;
							if (templineh > 0) {
								shadingHt = Math.max(shadingHt, templineh);
							}
						}
					}
					if (isfirstline && !layout.fnewLine) {
						startX = layout.point.x;
					}
					startY = temp.twoLines.firstLayout.lineTop;
					shadingHt = temp.twoLines.lastLayout.lineBottom - temp.twoLines.firstLayout.lineTop;
					if (temp.twoLines.currentMaxLineTop > 0) {
						startY = Math.min(startY, temp.twoLines.currentMaxLineTop);
						double templineh = temp.twoLines.currentMaxLineBottom - temp.twoLines.currentMaxLineTop;
						if (templineh > 0) {
							shadingHt = Math.max(shadingHt, templineh);
						}
					}
				}
			}

			// Only horizontal flows skip zero-size shading; the shading end is still reset before
			// returning.
			if ((shadingWidth <= 0 || shadingHt <= 0) && (lTxtFlow.isHorizontal())) { // emit nothing if this line has no shadeable elements (e.g. img has no text)
				setShadingEndX(0.0, null, true, doc);
				return -1;
			}

			// With an image behind the text, the shading is drawn piece by piece around it

			boolean imageBehind = checkImageBehine(doc, layout);
			if (imageBehind) {//Test whether there is a image behind it
				double increasementx = startX;
				double tempstartx = startX;
				double prevIncreasementx = increasementx;
				// Shading is drawn in pieces between image gaps; each step must move past the
				// previous one or the loop breaks out.
				while (increasementx < shadingWidth) { // keep on doing a part of the line until all done
					increasementx = tempstartx;

					increasementx = getShadingIncreasementX(doc, layout, increasementx);

					if (increasementx > prevIncreasementx && increasementx <= shadingWidth) {
						// An automatic background color stops all shading for the line once the
						// first piece is reached.
						if (layout.paragraph.autoBackgroundColor) {
							return -1;
						}

						shading.drawShading(doc.emitter, tempstartx, startY, increasementx - tempstartx, shadingHt, bgcol, 0x10000, fgcol, 0x10000, shade, 0.0);

					}
					else {
						Log.logPrintf(1, "!!! Loooing in image-behind logic; exiting\n");
						break; // no progress, stop to avoid an endless loop
					}
					tempstartx = getShadingIncreasementX(doc, layout, increasementx);
					prevIncreasementx = increasementx;
				}
			}
			else {
				if (layout.paragraph.dropCapHandler == null) {
				    boolean horinvertBox = (layout.lBox != null && layout.lBox.isHorInVertBox());
				    if (!horinvertBox && !layout.lineNumEmitted) {
				        shading.drawShading(doc.emitter, startX, startY, shadingWidth, shadingHt, bgcol, 0x10000, fgcol, 0x10000, shade, 0.0);
				    }
				}
			}
		}
		setShadingEndX(0.0, null, true, doc);
		return 1;
	}

	private TextFlow getTextFlowIncludePageBody(TextLayout layout) {
		TextFlow lTxtFlow;
		lTxtFlow = doc.page.getTextFlow();
		if (layout.lBox != null) {
			lTxtFlow = layout.lBox.getTextFlow();
			if (layout.lBox != null && layout.lBox.isHorInVertBox() && layout.lBox.getPgBodyBoxParent() != null) {
				lTxtFlow = layout.lBox.getPgBodyBoxParentTextFlow(); // vert text in box and directly in pagebody
			}
		}
		return lTxtFlow;
	}

	private TextFlow getTextFlowForEffects(TextLayout layout) {
		TextFlow lTxtFlow = TextFlow.HOR_LTR;
		if (doc.page.getTextFlow().isHorizontal() || layout.lBox != null) {
			lTxtFlow = layout.textProps.getTextFlow();
			if (layout.lBox != null && layout.lBox.isPageBodyBox() && layout.lBox.isHorInVertBox()) {
				lTxtFlow = layout.lBox.getPgBodyBoxParentTextFlow(); // vert text in box and directly in pagebody
			}
		}
		return lTxtFlow;
	}

	private double getTrailingSpaceWidth(Vector lineContent) {
		double trailingW = 0.0;
		TextLayout layout;
		int index;
		for (int i = lineContent.size() - 1; i >= 0; i--) {
			layout = (TextLayout) lineContent.elementAt(i);
			if (layout.textProps == null) {
				return trailingW;
			}
			else {
				index = layout.text.length();
				while (index > 0) {
					index--;
					if (layout.text.charAt(index) != ' ') {
						return trailingW;
					}
					// Each trailing blank adds the width of glyph 32 (space); a layout with no
					// text properties ends the scan.
					trailingW += layout.textProps.glyphWidthTwips(32);
				}
			}
		}
		return trailingW;
	}

	private Coords getShadingStartPos(TextLayout layout, boolean emptyLine, boolean lineShading, boolean gapFill, boolean paraShading, boolean prevParaShaded, boolean useItalicAdjust, boolean usePreLayout) {
		double italicExtra = 0.0;
		if (this.italic && useItalicAdjust) {
			italicExtra = layout.getItalicExtra();
		}

		double advanceAmt = 0.0;
		Coords updatedPos = new Coords(0, 0); // failsafe
		TextFlow lboxTxtFlow = TextFlow.HOR_LTR;
		if (layout.lBox != null) {
			lboxTxtFlow = layout.lBox.getTextFlow();
		}

		// Shading start moves in by half the border pattern width so it sits centered on the left
		// border.
		if (layout.paragraph.borders.getWidth(1) != -1) { // -1 is sentinel for unknown value
			advanceAmt = (layout.paragraph.borders.getPatternWidthTwips(1) / 2.0);
		}

		Coords startPt = layout.point;
		startPt = Coords.advance(startPt, -layout.getGridSpanBeforeAfterText(), 0, lboxTxtFlow);

		boolean moveByAsc = false; // line top was moved by ascent if true
		if (lineShading) {
			double tempborder = advanceAmt;
			// After the first shaded paragraph on a line, the start advances by the text width, or
			// by the layout width when snapped to a grid.
			if (!(firstParaShading) && !(emptyLine)) {
				advanceAmt = this.textWidth(layout.text, false);
				if (doc.page.snapToGrid(layout.lBox, layout.paragraph, layout.textProps)) {
					advanceAmt = layout.textWidth;
				}
			}
			else {
				if (layout.fnewLine) {
					startPt = layout.paragraph.startPoint;
				}
			}
			// A new line in pre-layout mode starts at the paragraph x, and later paragraphs keep
			// only the border offset.
			if (layout.fnewLine && usePreLayout) {
				startPt.x = layout.paragraph.startPoint.x;

				if (!firstParaShading) {
					advanceAmt = tempborder;
				}
			}
		}
		else {
			if (gapFill) {
				startPt = getShadingEnd();
				advanceAmt = italicExtra;
				if (paraShading) {
					advanceAmt = advanceAmt + getShadingAdjustmentX(doc, layout, getShadingEnd().txtAdvanceAxis(lboxTxtFlow));
				}
			}
			else { // start at top of line
				moveByAsc = true;
				if (paraShading) {
					if (firstParaShading) {
					    Coords pt = Coords.advance(layout.point, -layout.getGridSpanBeforeAfterText(), 0, lboxTxtFlow);
					    startPt = Coords.min(layout.paragraph.startPoint, pt, lboxTxtFlow, true);
					    if (!startPt.isEqual(pt)) {
						moveByAsc = false;
					    }
						if (layout.paragraph.firstWordTextLayout != null && layout.paragraph.firstWordTextLayout.getHorObstruction() != null && layout.paragraph.firstWordTextLayout.getHorObstruction().isTightOrThrough(doc)) {
							startPt = pt;
						}
					}
					else {
						advanceAmt = 0.0;
					}
				}
				else
				{
					if (italicExtra != 0 && !layout.textProps.doc.lineBreakX) {
						// no italic extra after a non-italic layout on the same line
						if ((layout.point.y == layout.textProps.doc.lastLayoutFitted.point.y) && !layout.textProps.doc.lastLayoutFitted.textProps.italic) {
							italicExtra = 0.0;
						}
						advanceAmt = italicExtra;
					}
				}
			}
		}

		// now compute initial position of end by advancing the start position
		updatedPos = Coords.advance(startPt.copy(), advanceAmt, 0, lboxTxtFlow);
		double posInTheLine = updatedPos.txtAdvanceAxis(lboxTxtFlow);
		boolean isTwolineBox = (layout.lBox != null && layout.lBox.isTwoLinesBox());
		// The ascent adjustment along the text axis applies only when the start was placed at line
		// top and the flow is vertical, or the page is vertical outside a two-lines box.
		if (moveByAsc && layout.applyTxtAxisAdjust() && (lboxTxtFlow.isVertical() || (doc.page.isVertical() && !isTwolineBox))) {
			posInTheLine = posInTheLine - layout.getTxtAxisAdjust();
		}
		double linePos = layout.lineTop;
		if (paraShading) {
			linePos = Coords.advanceInLineAxis(linePos,-getShadingAdjustmentY(layout, prevParaShaded), lboxTxtFlow);
		}
		else if (!gapFill && layout.topBottomHt == 0 && layout.baselineHeight > 0 && layout.hasInlineImage) {
			linePos = Coords.advanceInLineAxis(linePos, -layout.baselineHeight, lboxTxtFlow);
		}


		// Result coordinates are swapped for vertical flows: x carries the line position and y the
		// text position.
		if (lboxTxtFlow.isVertical()) {
			return new Coords(linePos, posInTheLine);
		}
		else
		{
			return new Coords(posInTheLine, linePos);
		}
	}

	/*
	 * Used to output WordArt underline
	 */


	public void underlineWordArt(DocLayout dLayout, TextLayout waTextLayout)
	{

		TextLayout nextLayout = null;
		int tSize = dLayout.textList.size();
		int i;

		double underlineWidth = 0;

		if (waTextLayout.lBox != null)
		{
			underlineTxtAxisStart = (int) waTextLayout.lBox.origin().x;
		}
		underlineTxtAxisEnd = (int) Coords.advanceInTxtAxis(underlineTxtAxisStart, (int) waTextLayout.textWidth, waTextLayout.getContaingLBoxTextFlow());

		if (waTextLayout.lBox != null) {
			underlinePosLineAxis = (int) waTextLayout.lBox.origin().y + (int) waTextLayout.baselineHeight;
		}

		// Box point size times 10, which matches twips if the size is in half points.
		underlineSize = (waTextLayout.textProps.BoxPointSizeWA * 10);
		// Seeds the sum with this instance's scaled size while the count is the character count,
		// so the later average divides one size by many characters.
		sumUnderlineSize = (int) ((double) pointSizeTwips * sizeRatio);
		numUnderlineSize = waTextLayout.text.length();

		currentUnderline = waTextLayout.textProps.underlineWA;

		currentUnderlineColor = waTextLayout.textProps.rgbUnderlineWA;
		if (currentUnderlineColor == -1) //default
		{
			currentUnderlineColor = 0;
		}

		// Scan the text list for the following underlined layouts that continue this underline

		for (i = 0; i < tSize; i++)
		{
			// Iterates doc.textList with a bound taken from dLayout.textList, so both lists are
			// assumed to be the same size.
			nextLayout = (TextLayout) doc.textList.elementAt(i);
			// The layout right after the WordArt one, by ID, with a single underline starts the
			// extension; later layouts are added until one without underline ends it.
			if (nextLayout != null && nextLayout.textLayoutID == (waTextLayout.textLayoutID + 1) && nextLayout.textProps != null && nextLayout.textProps.underline == 1) //This is going to be continuous
			{
				underlineWidth += nextLayout.textWidth;
				numUnderlineSize += nextLayout.text.length();
				extendWordArtUnderline = true;
			}
			else
			if (extendWordArtUnderline && nextLayout != null && nextLayout.textLayoutID > waTextLayout.textLayoutID) // positioned after an extended underline
			{
				if (nextLayout.textProps != null && nextLayout.textProps.underline == 1)
				{
					underlineWidth += nextLayout.textWidth;
					numUnderlineSize += nextLayout.text.length();
				}
				else // end of extended underline
				{
					break;
				}
			}
		}

		// The extension flag is static and never cleared here, so once set it stays set for later
		// WordArt underlines.
		if (extendWordArtUnderline == false) // just single WordArtTextLayout with UL
		{
			// Underline width and position from the font metrics
			double uLineWidth = (Double.valueOf(underlineSize).doubleValue())* getUlWidth() / getUPerEm();
			double underLinePos = (-(Double.valueOf(underlineSize)).doubleValue() * getUlPos() / getUPerEm() + uLineWidth / 2.0);
			TextFlow lBoxTextFlow = waTextLayout.getContaingLBoxTextFlow();
			double containingBoxRot = 0.0;
			if (waTextLayout.lBox != null) {
				containingBoxRot = waTextLayout.lBox.rotation();
				underlineTxtAxisEnd = (int) Coords.advanceInTxtAxis(underlineTxtAxisStart, (int) waTextLayout.lBox.width(), lBoxTextFlow);

				underlinePosLineAxis = (int) waTextLayout.lBox.origin().lineAdvanceAxis(lBoxTextFlow);
				underlinePosLineAxis = (int) Coords.advanceInLineAxis(underlinePosLineAxis,  (int) waTextLayout.lBox.height(), lBoxTextFlow);
			}
			// A single WordArt underline spans the whole box width and sits at the box's bottom
			// edge in the line axis.
			drawUnderline(underlineTxtAxisStart, underlineTxtAxisEnd, underlinePosLineAxis, underlineSize, currentUnderline, currentUnderlineColor, false, waTextLayout.getContaingLBoxTextFlow(), false, containingBoxRot, this.getRotation(), uLineWidth, underLinePos, false);
			//"false" as we cannot have an outlined shadow or emboss in wordart box underline
		}
		else {
			// Extended underline is not drawn here; its end is pushed forward and left pending,
			// but currentUnderline is cleared below.
			underlineTxtAxisEnd = (int) Coords.advanceInTxtAxis(underlineTxtAxisEnd, (int) underlineWidth, waTextLayout.getContaingLBoxTextFlow());
		}
		currentUnderline = 0;

	}

	/**
	 Modify rgb color

	 factor: amount to multiply each of the r, g, and b values
	 rgb: integer with rgb in low, middle and high bytes, respectively

	 return the modified rgb, each component limited to 255
	 */
	private int modifyColor(double factor, int rgb)
	{
		int r = (rgb & 0xff);
		int g = ((rgb >> 8) & 0xff);
		int b = ((rgb >> 16) & 0xff);

		r = (int) ((double) r * factor);
		g = (int) ((double) g * factor);
		b = (int) ((double) b * factor);

		if (r > 255) {
			r = 255;
		}
		if (g > 255) {
			g = 255;
		}
		if (b > 255) {
			b = 255;
		}

		// Repacks with red in the low byte. Example: 0x204080 with factor 2 gives r 0xFF (clamped
		// from 0x100), g 0x80, b 0x40, so 0x4080FF.
		return (((b << 8) + g) << 8) + r;
	}



}
