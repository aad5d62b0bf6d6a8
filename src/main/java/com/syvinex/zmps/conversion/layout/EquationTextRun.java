/*
 * Lays out one run of text inside an equation and fits it into the item that encloses it.
 * setNextPoint runs after the run's text is in textList: it may flush text through dumpText, sets
 * the run's width and height, and adds them into the item on top of the equation's active item
 * stack. It then moves the next drawing point according to the kind of container: n-ary operator,
 * radical, limit, group character or matrix row. fitOverLayText later moves each text layout of
 * the run relative to the equation's root item so overlaid text lines up. Both methods read and
 * write the page's current point and the shared equation object.
 */
package com.syvinex.zmps.conversion.layout;

import com.syvinex.zmps.conversion.emitterapi.TextFlow;

import java.util.Vector;

public class EquationTextRun extends EquationItemProperties {

	/**
	 * Text layouts of this run. It stays null after the no-argument constructor, so textWidth,
	 * balancePoint and fitOverLayText check for null before using it.
	 */
	Vector textList;
	public boolean emitMatrixColumnGap = false;
	/**
	 * When set, setNextPoint shifts the run right by a quarter of its first text's width and
	 * counts that padding on both sides. For example, a text width of 20 gives a shift of 5 and a
	 * run width of textWidth() plus 10.
	 */
	public boolean glyphPadding = false;
	static final float glyphPaddingAmt = 0.25f;
	/**
	 * Chooses the offset fitOverLayText uses against the root width: half the difference when
	 * centered, the full difference when right-aligned, and none when left-aligned.
	 */
	private int overLayJustification = OVERLAY_CENTER;
	private static final int OVERLAY_CENTER = 0;
	private static final int OVERLAY_LEFT = 1;
	private static final int OVERLAY_RIGHT = 2;
	private double prevMaxDescender;

	public EquationTextRun() {
	}

	/**
	 * Copies the item properties and both flags from the given run, but starts with a new empty
	 * text list and takes prevMaxDescender from the current DocLayout.
	 */
	public EquationTextRun(EquationTextRun itemProps, DocLayout dl) {
		super(itemProps);
		textList = new Vector();
		prevMaxDescender = dl.prevMaxDescender;
		emitMatrixColumnGap = itemProps.emitMatrixColumnGap;
		glyphPadding = itemProps.glyphPadding;
	}
	
  	/**
  	 * Returns the point where the next equation item starts and stores it as the page's current
  	 * point. The one exception is a page break pending after dumpText, where the origin copy is
  	 * returned and the page is left alone.
  	 */
  	Coords setNextPoint() {
		boolean dumpTextFlag = false;
		double lineHeight = 0;
		Coords savePoint = origin.copy();
		Coords shiftX = new Coords(0, 0);
		EquationItemProperties container = null;
		TextLayout firstLayout = textLayoutAt(0);
		int eqListSize = 0;

		if (firstLayout != null) {
			equation.textProps = firstLayout.textProps;
			// Take the text flow of this item from its first text.
			if ((firstLayout.textProps) != null
						&& (firstLayout.textProps.getTextFlow() != null)
						&& !equation.layout.page.isVertical()) {
							setTextFlow(firstLayout.textProps.getTextFlow());
			}
		}

		// Text is flushed when no container is active, when the container is a limit, or when a
		// group-character container holding one item accepts the first character of this run in
		// forceLineBreak.
		if (equation.activeItemStack.isEmpty()) {
			dumpTextFlag = true;
		} else {
			container = equation.activeItemStack.peek();
			if (container != null) {
				eqListSize = container.equationList.size();
				if (container.isLimit())
					dumpTextFlag = true;
				if (container.isGroupChar() && eqListSize == 1 && firstLayout != null ) {
						char ch = firstLayout.text.charAt(0);
						EquationGroupChar eqGroup = (EquationGroupChar) container;
						if (eqGroup.forceLineBreak(ch))	
							dumpTextFlag = true;
					}
			}
		}
		
		if (glyphPadding) {
			if (firstLayout != null) {
				shiftX.x = firstLayout.textWidth * glyphPaddingAmt;
				shift(shiftX);

			}
		}
		// lineHeight is set only from dumpText, so a run that is not flushed gets height 0.
		if (dumpTextFlag) {
			lineHeight = dumpText();
			if (equation.pageBreakPending == true)
				return savePoint;
		}
		// X is taken from the page after any flush, while Y stays at this run's origin.
		savePoint = equation.layout.page.getCurrentPoint();
		savePoint.y = origin.y;

		if (0 != Double.compare(0, shiftX.x)) {
			savePoint.x += (shiftX.x * 2);
		}
		width = this.textWidth() + (shiftX.x * 2);;
		height = lineHeight;

		// In vertical flow, width and height swap roles when they are added to the container.
		if (container != null) {

			if (getTextFlow().isVertical()) {
				container.width += height;
				container.height = Math.max(width, container.height);
			} else {
				// todo: Improve dynamic
				// width/height calculation.
				container.width += width;
				container.height = Math.max(height, container.height);
			}

			if (container.isNaryOperator()) {
				EquationNaryOperator nOp = (EquationNaryOperator) container;
				boolean hide = nOp.hideSuperscript() && nOp.hideSubscript();
				// For the first item of an under/over n-ary operator with a script shown, x
				// returns to the origin so the next item stacks at the same x.
				if (nOp.underOver && eqListSize == 1 && !hide)
					savePoint.x = origin.x;
			}

			if (container.isRadical()) {
				EquationRadical radical;
				boolean reposition = false;
				radical = (EquationRadical) container;
				if (!radical.hideDegree()) {
					if (eqListSize == 1)
						reposition = true;
				}
				// The run is repositioned as the first item when the degree is shown, or at item
				// count 2 without a degree or 3 with one. Repositioning takes back the width added
				// to the container above.
				if ((radical.hideDegree() && eqListSize == 2)
						|| (!radical.hideDegree() && eqListSize == 3)) {
					reposition = true;
				}
				if (reposition) {
					savePoint.x = origin.x;
					container.width -= width;
				}
			}

			if (container.isLimit() && eqListSize == 1) {
				EquationLimit eqLim = (EquationLimit) container;
				savePoint.x = origin.x;
				// Upper limit: y rises by 0.75 of the line height, so a height of 12 moves it up
				// by 9. Lower limit: y drops by the text's maximum ascender.
				if (eqLim.isUpper)
					savePoint.y -= lineHeight * 0.75;
				else {
					if (firstLayout != null && firstLayout.textProps != null) {
						savePoint.y += firstLayout.textProps.maxAscender;
					}
				}
			}

			if (container.isGroupChar()) {
				if (eqListSize == 1) {
					savePoint.x = origin.x;
					if (firstLayout != null && firstLayout.textProps != null
							&& dumpTextFlag) {
						if (lineHeight != 0) {
							EquationGroupChar eqGroup = (EquationGroupChar) container;
							// Any position other than "top" raises y by half the ascender, while
							// "top" lowers it by the full ascender.
							if (!eqGroup.pos.equalsIgnoreCase("top"))
								savePoint.y -= firstLayout.textProps.maxAscender / 2;
							else
								savePoint.y += firstLayout.textProps.maxAscender;
						}
					}
				} else {
					// Undoes the addition made above, then keeps the larger of the previous
					// container width and this run's width.
					container.width -= width;
					container.width = Math.max(container.width, width);
				}
			}

			if (container.isMatrixRow() && emitMatrixColumnGap) {
				if (container.parent != null) {
					// The row's parent is taken to be the matrix. Its column gap moves the next
					// point and widens the row.
					EquationMatrix eqMtx = (EquationMatrix) container.parent;
					if (equation.textProps != null) {
						float gap = eqMtx.columnGapWidth(equation.textProps);
						savePoint.x += gap;
						container.width += gap;
					}
				}
			}
		}
		equation.layout.page.setCurrentPoint(equation.layout, savePoint);
		return savePoint;
	}

	void fitOverLayText(int overlayType) {
		double offSet = 0;
		double overLayPosX = origin.x;

		if (textList == null)
			return;
		EquationItemProperties root = equation.rootItem();
		if (root.isEqOverlay())
			overLayPosX = root.origin.x;

		// Find the right container for the text,
		// check EQCombined is set to make sure
		// if the string is for a render mark.
		if (!root.isEqCombined() && !root.isEqEmphasisMark()) {
			if (root.equationList != null && root.equationList.size() > 0)
				root = (EquationItemProperties) root.equationList.get(0);
		}

		if (overLayJustification == OVERLAY_CENTER) {
			// For example, a root width of 30 and a run width of 10 give an offset of 10 when
			// centered and 20 when right-aligned.
			offSet = root.width / 2 - width / 2;
		} else if (overLayJustification == OVERLAY_RIGHT) {
			offSet = root.width - width;
		}
		if (this.parent != null) {

			// Text is moved only when this run has a parent.
			for (int i = 0; i < textList.size(); i++) {
				TextLayout eqTl = (TextLayout) textList.elementAt(i);
				if (eqTl.textProps.getTextFlow().isVertical()
						&& equation.getParent() != null) {
					// In vertical flow, overlay type 3 leaves the text where it is.
					if (overlayType == 3) {
						continue;
					}
					double height = this.parent.height;
					if (!eqTl.textProps.isVerticalWriting())
						height = this.parent.width;
					if (overLayJustification == OVERLAY_CENTER) {
						offSet = root.height / 2 - height / 2;
					} else if (overLayJustification == OVERLAY_RIGHT) {
						offSet = root.height - height;
					}
					if (equation.getInlineEqBaseLinePos() != null) {
						overLayPosX = equation.getInlineEqBaseLinePos().x;
					}
					eqTl.point.x = overLayPosX;
					if (parent.contentID != equation.rootItem().contentID) {
						eqTl.point.y += offSet;
					}
					// Starts from half the inline line's maximum ascender, then subtracts half the
					// run width for vertical writing, or half the parent's height otherwise.
					double posX = overLayPosX + equation.getInlineEqTxtLayout().maxLineAscender / 2;

					if (eqTl.textProps.isVerticalWriting()) {
						posX -= this.width / 2;
					} else {
						posX -= this.parent.height / 2;
					}
					eqTl.point.x = posX;
					if (eqTl.textProps.getPosition() != 0)
						eqTl.point.x += eqTl.textProps.getPosition();
				} else {
					if (root.isEqCombined()
							|| parent.contentID != equation.rootItemOverLay().contentID) {
						if ((overlayType == 2)
								|| (overlayType == 3)) {
							eqTl.point.x += offSet;
						} else {
							eqTl.point.x = overLayPosX + offSet;
						}
						if (eqTl.textProps.isVerticalWriting())
							eqTl.point.x += eqTl.textProps.maxAscender;
						// Both colours are set to -1 for text that is repositioned here.
						eqTl.textProps.backgroundColor = -1;
						eqTl.textProps.foregroundColor = -1;
					}
					// Types 2 and 3 keep their y position and line bounds, so only their x offset
					// is applied.
					if ((overlayType == 2)
							|| (overlayType == 3)) {
						continue;
					}
					// make sure the top is recomputed.
					eqTl.point.y = equation.getInlineEqBaseLinePos().y;
					if (eqTl.textProps.getPosition() != 0)
						eqTl.point.y -= eqTl.textProps.getPosition();
					if (eqTl.textProps.getTextFlow().isHorizontal()) {
						eqTl.lineTop = equation.getInlineEqLineTop();
						eqTl.lineBottom = equation.getInlineEqBaseLineBottom();
						eqTl.topBottomHt = eqTl.lineBottom
								- eqTl.lineTop;
					}
				}
				// Marks every text that is processed so it is placed at its new point.
				eqTl.moveTo = true;
			}
		}
	}

	/**
	 * Measures the whole list from its first element with PageLayout.lineWidth, always in
	 * horizontal left-to-right flow, whatever the run's own flow. An empty or null list gives 0.
	 */
	private double textWidth() {
		double newWidth = 0;
		if (textList != null) {
			int textSize = textList.size();
			if (textSize != 0) {
				TextLayout startLine = (TextLayout) textList.elementAt(0);
				PageLayout page = equation.layout.page;
				newWidth = PageLayout.lineWidth(textList, startLine, TextFlow.HOR_LTR);
			}
		}
		return newWidth;
	}

	protected Vector getTextList() {
		return textList;
	}

	protected double getPrevDescender() {
		return prevMaxDescender;
	}

	protected boolean isTextRun() {
		return true;
	}

	/**
	 * The argument is ignored: the result is the y of the run's first text, or 0 when the list is
	 * empty or null.
	 */
	double balancePoint(TextLayout txtLayout) {
		double bPointY = 0;
		if (textList != null && textList.size() > 0) {
			TextLayout argText = (TextLayout) textList.firstElement();
			bPointY = argText.point.y;
		}
		return bPointY;
	}
	
	boolean isLinear() { return true; }
}
