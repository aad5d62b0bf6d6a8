/*
 * Builds one equation as a tree of equation items and then places it on the page, either as a
 * display block or as an inline object. Callers bracket each item with itemStart and itemEnd. The
 * activeItemStack tracks which items are still open, so a new item is nested under the innermost
 * open item that is not a text run, or else added at top level in equationList. itemEnd also flags
 * a pending line break once an item runs past the right margin. end() totals the size, may split
 * the equation into lines, and then either advances the page point or hands the object to the
 * layout's inline processing. draw runs rearrangeText once before each top-level item draws
 * itself.
 */
package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;

import java.util.Stack;
import java.util.Vector;

/**
 * Inline drawing object for a whole equation. Most queries and shifts are passed on to the
 * top-level items in equationList, and element 0 is treated as the root item.
 */
public class EquationProperties implements InlineDrawingObject {
	public static final float reductionFactor = 0.75f;
	
	/**
	 * Top-level items in document order. The copy constructor reuses the source's list object
	 * rather than copying it, and sendEquationPortionInline fills fresh lists with the same item
	 * objects.
	 */
	public Vector equationList;
	DocLayout layout;
	public double topMargin, rightMargin, bottomMargin, leftMargin;	
	public int lineCount = 0;
	public boolean boxedFormula = false;

	/**
	 * Totals set in end(): widths are summed, or maxed for an overlay root, and heights are maxed.
	 * width() and height() truncate them to int.
	 */
	double widthValue, heightValue;	
	
	public TextProperties defTextProps;
	public TextProperties textProps = null;	// Last text properties.
	public int justification;
	/**
	 * Position of the equation. The copy constructor overwrites it with the current page point,
	 * and both shift methods and justify move it.
	 */
	Coords origin = new Coords(0.0, 0.0);
	TextLayout lastLayoutRef = null;
	LayoutBox lBox = null;			// Layout box container.
	
	public int contentID;
	
	/**
	 * Items opened by itemStart and not yet closed. itemEnd pops one through setNextPoint, so
	 * calls must pair up; end() clears whatever is left.
	 */
	Stack<EquationItemProperties> activeItemStack;
	Stack<Double> descenderStack;
	public boolean inLine = true;
	boolean printed = false;
	
	int maxEqDepth;
	
	/**
	 * While set, itemEnd stops before checking the margin, so no line break gets flagged.
	 */
	public boolean pageBreakPending = false;
	/**
	 * Set by itemEnd for the first item whose right edge passes the right margin. end() then looks
	 * for a break item, and the flag is cleared again if no break is made.
	 */
	public boolean lineBreakPending = false;
	
	/**
	 * Only ever lowered, in end(), by negative character positions from items of an overlay root.
	 */
	private int charPosition;
	/**
	 * Created in end() only when the root item is an overlay; maxDescender, maxAscender and
	 * maxLineGap read from it when it exists.
	 */
	private LineMetrics lineMatrix;
	
	private boolean hasFraction = false;
	
	private LayoutBox parent = null;
	/**
	 * Guards rearrangeText so draw fits the items only once; inline fragments inherit the value.
	 */
	private boolean fitted = false;

	// Justification flag.
	private boolean justified = false;

	/**
	 * Baseline position handed to dumpInlineObject.
	 */
	private Coords inlineEqBaseLinePos;
	
	float savedPrevDesc;
	
	// Layout state saved by saveState.
	private	double				saveCompression;
	private	boolean				saveUndoCompression;
	private float				savedPrevLineGap;
	private ParagraphProperties	savedPrevPara;
	private float				savedPrevLineHt;
	private LineMetrics			saveLastLineMetrics;
	
	/**
	 * Text layout handed to dumpInlineObject. The getInlineEq getters below dereference it, so
	 * they need that call first.
	 */
	private TextLayout inlineEqTextLayout;
	
	// Height after inserting equation line breaks.
	private double newHeight = 0;
		
	// Number of equation fragments sent inline.
	private int subEquationCount = 0;
	
	/**
	 * Used by sendEquationPortionInline, which sets the needed fields directly instead of copying
	 * them from another object.
	 */
	public EquationProperties() {
	}
		
	/**
	 * Copies the settings of a parsed equation and ties it to the current layout state. The origin
	 * copied from props is replaced with the current page point. Margins of zero or less fall back
	 * to the page's current left and right margins, and the top margin falls back to origin.y.
	 */
	public EquationProperties(EquationProperties props, DocLayout layout) {
		this.layout = layout;
		topMargin = props.topMargin;
		rightMargin = props.rightMargin;
		bottomMargin = props.bottomMargin;
		leftMargin = props.leftMargin;
		widthValue = props.widthValue;
		heightValue = props.heightValue;
		if(props.defTextProps != null) {
			defTextProps = new TextProperties(props.defTextProps);
		}
		justification = props.justification;
		origin = props.origin; 
		contentID = props.contentID; 
		parent = layout.currentLayoutBox();
		inLine = props.inLine;
		boxedFormula = props.boxedFormula;
		
		fitted = props.fitted;
		
		justified = props.justified;
		
		subEquationCount = props.subEquationCount;
		if (props.equationList != null)
			equationList = props.equationList;
		else 
			equationList = new Vector();
		
		origin = layout.page.getCurrentPoint();
		
		if (leftMargin <= 0.0) 
			leftMargin = layout.page.currentLeftMargin(layout);
		
		if (rightMargin <= 0.0) 
			rightMargin = layout.page.currentRightMargin(layout);
		
		if (topMargin <= 0.0) 
			topMargin = origin.y; 
		
		activeItemStack = new Stack<EquationItemProperties>();
		descenderStack = new Stack<Double>();
		
		// Side effect on the shared paragraph: for an inline equation, when the paragraph height
		// is 240 and multiLineSpace is positive, multiLineSpace is set to 0.
		if (inLine && (layout.paragraph.height == 240) && (layout.paragraph.multiLineSpace > 0))
			layout.paragraph.multiLineSpace = 0;
		
		// Kept so that rotate() can tell whether the equation sits in a rotated drawing box.
		lBox = layout.currentLayoutBox();
	}
	
	public LayoutBox getParent() {
		return parent;
	}
	
	/**
	 * Adds a copy of eProps as a new top-level item and makes it the innermost open item.
	 */
	private void addItem(EquationItemProperties eProps) {
		EquationItemProperties eItem = newItem(eProps);
		eItem.equation = this;
		eItem.origin = layout.page.getCurrentPoint();
		equationList.addElement(eItem);
		activeItemStack.push(eItem);
	}
	
	/**
	 * Copies eProps into the subclass given by its type code; unknown codes get a plain
	 * EquationItemProperties copy. eProps must really be an instance of the class its code maps
	 * to, or the cast throws ClassCastException.
	 */
	private EquationItemProperties newItem(EquationItemProperties eProps) {
		EquationItemProperties eItem = null;
		switch (eProps.type) {
			case 11: eItem = new EquationAccent((EquationAccent)eProps); break;
			case 17: eItem = new EquationArrays((EquationArrays)eProps); break;
			case 4: eItem = new EquationDelimiter((EquationDelimiter)eProps); break;
			case 18: eItem = new EquationElement((EquationElement)eProps); break;
			case 1: eItem = new EquationFraction((EquationFraction)eProps); break;
			case 16:	eItem = new EquationFunction((EquationFunction)eProps);	break;
			case 12:	eItem = new EquationGroupChar((EquationGroupChar)eProps); break;
			case 10: eItem = new EquationLimit((EquationLimit)eProps); break;
			case 14: eItem = new EquationMatrix((EquationMatrix)eProps); break;
			case 15:	eItem = new EquationMatrixRow((EquationMatrixRow)eProps); break;
			case 7: eItem = new EquationNaryOperator((EquationNaryOperator)eProps); break;
			case 8: eItem = new EquationOverlay((EquationOverlay)eProps); break;
			case 19: eItem = new EquationPhonetic((EquationPhonetic)eProps); break;
			case 9: eItem = new EquationRadical((EquationRadical)eProps); break;
			case 0:eItem = new EquationTextRun((EquationTextRun)eProps, layout); break;
			default: eItem = new EquationItemProperties(eProps); break;
		}
		return(eItem);
	}
	
	/**
	 * Nests the new item under the innermost open item unless that item is a text run. Text runs
	 * take no children, so an item opened while a text run is on top goes to top level. For
	 * example, an item opened while a fraction is open becomes the fraction's child.
	 */
	public void itemStart(EquationItemProperties eProps) {
		EquationItemProperties stackTopItem = null;
		if (eProps.isFraction())
			hasFraction = true;
		
		if (!activeItemStack.empty())
			stackTopItem = activeItemStack.peek();
		
		if (stackTopItem != null && !stackTopItem.isTextRun()) {
			EquationItemProperties eItem = newItem(eProps);
			eItem.equation = this;
			eItem.origin = layout.page.getCurrentPoint();
			eItem.parent = stackTopItem;
			stackTopItem.addItem(eItem);
			activeItemStack.push(eItem);
		}
		else
			addItem(eProps);
	}
	
	/**
	 * Closes the innermost open item and lets it compute the next drawing point, which is only
	 * logged. The origin copy taken first is replaced before use. An empty stack makes pop throw
	 * EmptyStackException.
	 */
	private void setNextPoint() {
		Coords point = origin.copy();
		EquationItemProperties eItem = null;
		eItem = activeItemStack.pop();
		point = eItem.setNextPoint();
		Log.logPrintf(3, "setNextPoint to: %.2f,%.2f\n", point.x, point.y);
	}
	
	/**
	 * Peeks before setNextPoint pops, so topItem is the item being closed. Its right edge is
	 * origin.x + width, compared along the text flow with the page's current right margin.
	 * Example: origin.x 400, width 80 and margin 450 give 480, which is past the margin. The break
	 * becomes pending, and the item and its parent are marked.
	 */
	public void itemEnd(EquationItemProperties endItem) {
		EquationItemProperties topItem = activeItemStack.peek();
		setNextPoint();
		if (topItem != null)
			Log.logPrintf(3, "  Item height: %.2f\n", topItem.height);

		if (pageBreakPending || topItem == null)
			return;
		
		TextFlow textFlow = layout.currentTextFlow(false);
		double maxX = layout.page.currentRightMargin(layout);
		double newPointX = topItem.origin.x + topItem.width;
		
		// Skip if a break is already pending.
		if (pageBreakPending || lineBreakPending)
			return;
		
		lineBreakPending = Coords.isAfterInTxtAxis(newPointX, maxX, textFlow);
		if (lineBreakPending) {
			topItem.lineBreak = true;
			if (topItem.parent != null)
				topItem.parent.lineBreak = true;
		}
	}
	
	/**
	 * Stops at the first top-level item whose children are not all linear; with no items the
	 * result is true.
	 */
	public boolean hasLinearChildren() {
		boolean linear = true;		
		int size = 0;
		
		EquationItemProperties eqItem;
		if (equationList != null)
			size = equationList.size();
		
		for (int i=0; i<size; i++) {
			eqItem = (EquationItemProperties)equationList.elementAt(i);
			linear = eqItem.allChildrenLinear();
			if (!linear)
				break;
		}
		return linear;
	}
	
	/**
	 * Lays the top-level items out relative to each other. maxItem is the tallest item whose
	 * children are not all linear. Items that have such children, or that are overlays or phonetic
	 * items, fit themselves first. Every other item is then moved toward maxItem's vertical
	 * middle, refined by itemAlign using the previous item. Example: maxItem height 40 and item
	 * height 20 give a first shift of 10.
	 */
	private void fitText() {
		int nItems = 0;
		EquationItemProperties eItem = null, maxItem = null;

		if (equationList != null)
			nItems = equationList.size();
		
		// Set the references to the maxItem;
		for (int i=0; i<nItems; i++) {
			eItem = (EquationItemProperties)equationList.elementAt(i);
			if (eItem.allChildrenLinear())
				continue;
			if (maxItem == null)
				maxItem = eItem;
			else if (eItem.height > maxItem.height)
				maxItem = eItem;
		}
		
		// Have the items fit themselves, if they have children.
		for (int i=0; i<nItems; i++) {
			eItem = (EquationItemProperties)equationList.elementAt(i);
			if (!eItem.allChildrenLinear() || eItem.isEqOverlay() || eItem.isEqPhonetic())
				eItem.fitText();
		}		
			
		EquationItemProperties lastItem = null;
		Coords shiftY = new Coords(0.0, 0.0);	
		
		// Align the items to the maxItem generally aligning the subscript and superscript.
		for (int i=0; i<nItems; i++) {
			eItem = (EquationItemProperties)equationList.elementAt(i);
			if (maxItem != null && !eItem.equals(maxItem)) {
				shiftY.y = (maxItem.height - eItem.height) / 2.0;
				if (shiftY.y != 0.0) {
					shiftY.y = eItem.itemAlign(maxItem, lastItem, shiftY.y);
					eItem.shift(shiftY); 
				}
			}
			lastItem = eItem;
		}	
		
		// Match the base lines
		double maxBaseLineY = -1.0;
		if (maxItem == null && nItems > 1) {
			for (int i=0; i<nItems; i++) {
				eItem = (EquationItemProperties)equationList.elementAt(i);
				if (!eItem.isEqOverlay())
					maxBaseLineY = Math.max(maxBaseLineY, eItem.baseLine());
			}
			for (int i=0; i<nItems; i++) {
				eItem = (EquationItemProperties)equationList.elementAt(i);
				double baseLineY = eItem.baseLine();
				if (maxBaseLineY > 0.0 && baseLineY != maxBaseLineY) {
					double baseShiftY = maxBaseLineY - baseLineY;
					eItem.shift(0.0, baseShiftY);
				}
			}
		}
		
		// Justify the equation by shifting the items horizontally.
		if (!inLine && (justification > 0) && !lineBreakPending)
			justify();
	}
	
	private void center() {
		int size = 0;
		
		EquationItemProperties eqItem;
		if (equationList != null)
			size = equationList.size();
		
		for (int i=0; i<size; i++) {
			eqItem = (EquationItemProperties)equationList.elementAt(i);
			eqItem.center();
		}
	}
	
	boolean equationIsLinear() {
		boolean linearCheck = true;
		int size = 0;
		
		EquationItemProperties eqItem;
		if (equationList != null)
			size = equationList.size();
		
		for (int i=0; i<size; i++) {
			eqItem = (EquationItemProperties)equationList.elementAt(i);
			linearCheck = eqItem.itemIsLinear();
			if (!linearCheck)
				break;
		}
		return linearCheck;
	}
	
	private void verticalStretch() {
		int size = 0;
		
		EquationItemProperties eqItem;
		if (equationList != null)
			size = equationList.size();
		
		for (int i=0; i<size; i++) {
			eqItem = (EquationItemProperties)equationList.elementAt(i);
			eqItem.verticalStretch();
		}
	}

	/**
	 * Fits the items on the first call, draws each top-level item, then the optional border box,
	 * and marks the equation printed.
	 */
	public void draw(DocLayout layout) {
		int size = 0;
		if (!fitted)
			rearrangeText();
		
		if (equationList != null)
			size = equationList.size();
		
		EquationItemProperties eqItem;
		for (int i=0; i<size; i++) {
			eqItem = (EquationItemProperties)equationList.elementAt(i);
			eqItem.draw();
		}
		if (boxedFormula)
			drawBorderBox();
		printed = true;
	}
	
	/**
	 * Sets fitted so that draw does not repeat the work. end() calls this directly before
	 * inserting line breaks, so the split works on fitted positions.
	 */
	void rearrangeText() {
		fitText();
		center();
		verticalStretch();
		rotate();
		fitted = true;
	}
	
	/**
	 * Moves every top-level item and the origin by the same offset.
	 */
	@Override
	public void shift(Coords adjust) {
		int size = 0;
		if (equationList != null)
			size = equationList.size();
		
		EquationItemProperties eqItem;
		for (int i=0; i<size; i++) {
			eqItem = (EquationItemProperties)equationList.elementAt(i);
			eqItem.shift(adjust);
		}
		origin.x += adjust.x;
		origin.y += adjust.y;
	}
	
	/**
	 * Shifts the items of equationList at indices from through to-1 by one offset; the
	 * line-splitting code uses it to move the tail of the equation onto a new line.
	 */
	void shift(Vector eqList, int from, int to, double shiftX, double shiftY) {
		Coords move = new Coords(shiftX, shiftY);
		EquationItemProperties eqItem;
		for (int i=from; i<to; i++) {
			eqItem = (EquationItemProperties)equationList.elementAt(i);
			eqItem.shift(move);
		}
		return;
	}
	
	/**
	 * Text list of the innermost open item, or null when no item is open.
	 */
	public Vector textLayoutList() {
		int nElements = activeItemStack.size();
		EquationItemProperties topItem = null;
		Vector lTxtList = null;
		if (nElements > 0)
			topItem = activeItemStack.peek();
		if (topItem != null)
			lTxtList = topItem.getTextList();
		return lTxtList;
	}
	
	/**
	 * Finishes the equation once all items are closed. The break item is looked up before the
	 * stack is cleared. The size is then totaled, the equation may be split into lines, and the
	 * result is either placed as a display block or sent inline.
	 */
	public void end() {
		int nItems = 0;
		EquationItemProperties eItem;
		Coords point = layout.page.getCurrentPoint();
		EquationItemProperties eqBreak = null;
		
		if (lineBreakPending)
			eqBreak = lineBreakItem();
		
		if (activeItemStack != null)
			activeItemStack.clear();
		if (equationList != null)
			nItems = equationList.size();
		
		// Account for n-ary operators with limits.
		double superHeight = 0;
		double subHeight = 0;
		for (int i=0; i<nItems; i++)
			{
			eItem = (EquationItemProperties) equationList.elementAt(i);
			if (eItem.isNaryOperator() && ((EquationNaryOperator)eItem).underOver)
				{
				superHeight = Math.max (superHeight, ((EquationNaryOperator)eItem).superHeight);
				subHeight = Math.max (subHeight, ((EquationNaryOperator)eItem).subHeight);
				}
			}
		if (superHeight > 0)
			{
			Coords shiftY = new Coords (0, superHeight);
			shift (shiftY);
			}

		for (int i=0; i<nItems; i++) {
			eItem = (EquationItemProperties)equationList.elementAt(i);
			// An overlay root stacks its items, so the width is the widest item; otherwise the
			// items sit side by side and the widths add up.
			if (rootItem().isEqOverlay()) {
				widthValue = Math.max(widthValue, eItem.width);
				heightValue = Math.max(heightValue, eItem.height);
				if (lineMatrix == null)
					lineMatrix = new LineMetrics(layout.page);
				lineMatrix = LineMetrics.getMax(lineMatrix, eItem.getLineMaxMetrics());
				if (eItem.getCharPosition() < 0)
					charPosition = Math.min(charPosition, eItem.getCharPosition());
			}
			else
				widthValue += eItem.width;
			
			heightValue = Math.max(heightValue, eItem.height);
		}
		
		// Rearrange text before inserting breaks.
		if (eqBreak != null) {
			rearrangeText();
			int ret = insertLineBreaks (eqBreak, superHeight);
			
			// Disable line breaks unless an actual break is to be processed.
			if (ret < 0) {
				eqBreak = null;
				lineBreakPending = false;
			}
			else if (!inLine)
				heightValue = newHeight;
		}
		
		// A display equation moves the page point down past itself and its limits. Example: height
		// 30 with limits of 9 above and 5 below gives 44. An inline equation that was split is not
		// sent again here, because insertLineBreaks already sent its fragments.
		if (!inLine) {
			point.y += heightValue + superHeight + subHeight;
			layout.page.setCurrentPoint(layout, point);
		}
		else if (eqBreak == null)
		{
			lineBreakPending = false;
			processInline(layout, this, true);
		}
		return;
	}
	
	/**
	 * Marks every text layout in the list with moveTo; a null list does nothing.
	 */
	public void layoutsSetMoveTo(Vector lTextList) {
		TextLayout layout;
		int size = 0;
		if (lTextList != null)
			size = lTextList.size();
		
		for (int i=0; i<size; i++) {
			layout = (TextLayout)lTextList.elementAt(i);
			layout.moveTo = true;
		}
	}
	
	/**
	 * Borrows the reference paragraph's alignment with this equation's justification to get the
	 * horizontal offset of widthValue within the margin span. It then moves the origin and every
	 * item by that offset and restores the paragraph's own setting. With no reference paragraph,
	 * nothing moves but the equation is still marked justified.
	 */
	void justify() {
		double rMargin = layout.page.currentRightMargin(layout);
		double lMargin = layout.page.currentLeftMargin(layout);
		double span = rMargin - lMargin;
		int nItems = 0;

		// Return if object has already been justified.
		if(justified)
			return;
		
		if (equationList != null)
			nItems = equationList.size();
		
		ParagraphProperties eqPara = getRefParagraph();
		if (eqPara != null) {
			int saveJustification = eqPara.justification;
			eqPara.justification = justification;
			double adjust = eqPara.alignment(span, widthValue, 0.0);
			if (adjust != 0.0)
				origin.x += adjust;	
			EquationItemProperties eItem;
			for (int i=0; i<nItems; i++) {
				eItem = (EquationItemProperties)equationList.elementAt(i);
				eItem.justify(adjust);
			}
			eqPara.justification = saveJustification;
		}
		justified = true;
	}
	
	/**
	 * Paragraph of the first text layout in the whole equation, or null when there is no text.
	 */
	private ParagraphProperties getRefParagraph() {
		Vector textRun = completeTextRun();
		if (textRun != null && textRun.size() > 0) {
			TextLayout tl = (TextLayout)textRun.elementAt(0);
			return tl.paragraph;
		}
		return null;
	}
	
	/**
	 * Places the equation so that its first text layout starts at newPoint.x, while the vertical
	 * offset is measured from the equation origin. Example: newPoint (100, 200), first text at x
	 * 90 and origin.y 190 give a shift of (10, 10). Without text the reference point equals
	 * newPoint, so nothing moves.
	 */
	@Override
	public void setInlineObjectPosition(Coords newPoint) {
		Coords rootTextOrigin = newPoint.copy();
		EquationItemProperties myRootItem = rootItem();
		Vector rootTextRun = new Vector();
		if(equationList != null && equationList.size()>0) {
			myRootItem = (EquationItemProperties) equationList.elementAt(0);
			if(myRootItem != null)
				myRootItem.completeTextRun(rootTextRun);
			if(rootTextRun.size()>0) {
				TextLayout tLayout = (TextLayout) rootTextRun.firstElement();
				rootTextOrigin = tLayout.point.copy();
			}
		}
		if(!newPoint.isEqual(rootTextOrigin)) {
			Coords shiftAmount = new Coords(0.0, 0.0);
			shiftAmount.x = newPoint.x - rootTextOrigin.x;
			shiftAmount.y = (newPoint.y - origin.y);
			shift(shiftAmount);
		}
		return;
	}
	
	@Override
	public void updateObjectPosition(Coords newPoint, DocLayout layout) {
		setInlineObjectPosition(newPoint);
	}
	
	/**
	 * Sums the current widths of the top-level items; unlike widthValue, this reflects widths at
	 * the time of the call.
	 */
	double currentWidth() {
		int size = 0;
		double totalWidth = 0.0;
		if (equationList != null)
			size = equationList.size();
		EquationItemProperties eqItem;
		for (int i=0; i<size; i++) {	
			eqItem = (EquationItemProperties)equationList.elementAt(i);		
			totalWidth += eqItem.width;
		}
		return totalWidth;
	}
	
	@Override
	public int width() {
		return (int)widthValue;
	}
	
	@Override
	public int height() {
		return (int)heightValue;
	}

	
	@Override
	public void dumpInlineObject(double x, double y, boolean overflow, double maxY, DocLayout layout, TextLayout inlineEqLayout){
		if(equationList == null || equationList.size() < 1)
			return;
		boolean forceItem = false;
		// Record inline equation baseline position
		this.inlineEqBaseLinePos = new Coords(x, y);
		// Save layout of the inline equation.
		this.inlineEqTextLayout = inlineEqLayout;
		this.draw(layout);
		if(forceItem)
			equationList.remove(0);
	}

	/**
	 * When asked, removes the last entry of the layout's active list before placing the object.
	 * The current point is moved to the equation's origin so the layout inserts the object there.
	 */
	public void processInline(DocLayout layout, EquationProperties eqProps, boolean updateActiveList) {
		if (layout.activeSize() > 0 && updateActiveList)
			layout.activeRemove();
		layout.page.setCurrentPoint(layout, eqProps.origin);
		layout.processInlineObject(eqProps, false);
	}
	
	@Override
	public boolean isOverLay() {
		if (rootItem() != null && rootItem().isEqOverlay())
			return true;
		return false;
	}
	
	@Override
	public boolean isCombined() {
		if (rootItem() != null && rootItem().isEqCombined())
			return true;
		return false;
	}
	
	@Override
	public boolean isEmphasis() {
		if (rootItem() != null && rootItem().isEqEmphasisMark())
			return true;
		return false;
	}
	
	@Override
	public boolean isPhonetic() {
		if (rootItem() != null && rootItem().isEqPhonetic())
			return true;
		return false;
	}
	
	/**
	 * The first top-level item decides; -1.0 when there are no items.
	 */
	@Override
	public double balancePoint(TextLayout txtLayout) {
		if (equationList != null && equationList.size() > 0) {
			EquationItemProperties eqItem = (EquationItemProperties)equationList.elementAt(0);
			return eqItem.balancePoint(txtLayout);
		}
		return -1.0;
	}
	
	/**
	 * The first top-level item decides; 0.0 when there are no items.
	 */
	public double adjustBaseline(float baseLineHeight, TextLayout txtlayout) {
		if (equationList != null && equationList.size() > 0) {
			EquationItemProperties eqItem = (EquationItemProperties)equationList.elementAt(0);	
			return eqItem.adjustBaseline(baseLineHeight, txtlayout);
		}
		return 0.0;
		
	}
	
	public boolean needsUpdatedPosition() {
		if (isOverLay()) 
			return true;
		return false;
	}
	
	/**
	 * A newPoint of (-1, -1) asks the layout for the next point with room for the equation's
	 * height; any move discards the text in progress. When the point differs, content is replayed
	 * from there. Example: left margin 72 and indent 36. A point at x 108 replays the paragraph's
	 * content from x 72, while a point at x 72 moves to 108 and replays the equation. Returns
	 * whether a replay happened.
	 */
	@Override
	public boolean setupObjectReplay(DocLayout layout, Coords curPoint, Coords newPoint) {
		boolean replay = false;
		if (newPoint.x == -1.0 && newPoint.y == -1.0) {
			Coords nextPoint = layout.nextAvailablePoint(curPoint, heightValue, null, null, 0.0f, true, true, null, null, 0.0);
			newPoint.x = nextPoint.x;
			newPoint.y = nextPoint.y;
			if (!curPoint.isEqual(newPoint)) 
				layout.discardTextInProgress = true;
		}
		if (!curPoint.isEqual(newPoint)) {	
			int replayID = contentID;
			double lMargin = layout.page.currentLeftMargin(layout);
			double indent = layout.paragraph.firstLineIndent(true);
			if (Double.compare(newPoint.x, lMargin+indent) == 0) {
				replayID = layout.paragraph.contentID;
				newPoint.x = lMargin;
			}
            else if (newPoint.x == lMargin)
                newPoint.x = lMargin+indent;
			layout.page.setCurrentPoint(layout, newPoint);			
			layout.replayContent(replayID);
			replay = true;
		}
		return replay;
	}
	
	public EquationItemProperties rootItem() {
		EquationItemProperties rootEqItem = null;
		if (equationList != null && equationList.size() > 0)
			rootEqItem = (EquationItemProperties)equationList.elementAt(0);
		return rootEqItem;
	}
	
	/**
	 * First child of the root item when the root has a child list. A child list that exists but is
	 * empty makes elementAt(0) throw.
	 */
	public EquationItemProperties rootItemOverLay() {
		EquationItemProperties rootEqItem = null;
		if (equationList != null && equationList.size() > 0) {
			rootEqItem = (EquationItemProperties)equationList.elementAt(0);
			if (rootEqItem != null && rootEqItem.equationList != null)
				rootEqItem = (EquationItemProperties)rootEqItem.equationList.elementAt(0);
		}
		return rootEqItem;
	}
	
	@Override
	public Coords equationOrigin() {
		return origin;
	}
	
	/**
	 * Point of the root item's first text layout, or a copy of the origin when the root has no
	 * text.
	 */
	@Override
	public Coords textOrigin() {
		Coords rootTextOrigin = new Coords(origin.x, origin.y);
		EquationItemProperties myRootItem = rootItem();
		Vector rootTextRun = new Vector();
		if(myRootItem != null)
			myRootItem.completeTextRun(rootTextRun);
		if(rootTextRun.size()>0) {
			TextLayout tLayout = (TextLayout) rootTextRun.firstElement();
			rootTextOrigin = tLayout.point.copy();
		}
		return rootTextOrigin;
	}

	/**
	 * Flattens the text layouts of all items into one list, in item order; null when there are no
	 * items.
	 */
	protected Vector completeTextRun() {
		int nItems = 0;
		EquationItemProperties eItem;
		Vector allText = null;
		if (equationList != null)
			nItems = equationList.size();
		if (nItems > 0)
			allText = new Vector();
		
		for (int i=0; i<nItems; i++) {
			eItem = (EquationItemProperties)equationList.elementAt(i);
			eItem.completeTextRun(allText);
		}
		return allText;
	}
	
	/**
	 * Smallest text top, where top means point.y minus the line ascender; for example, 200 - 12 =
	 * 188. Returns -1.0 when there is no text.
	 */
	public double minimumY() {
		int nElements = 0;
		double minY = Double.MAX_VALUE;
		TextLayout txtLayout;
		Vector textList = completeTextRun();
		if (textList != null)
			nElements = textList.size();
		for (int i=0; i<nElements; i++) {
			txtLayout = (TextLayout)textList.elementAt(i);
			minY = Math.min(minY, txtLayout.point.y - txtLayout.maxLineAscender);
		}
		if (nElements == 0)
			minY = -1.0;
		return minY;
	}
	
	/**
	 * Runs iniVal through each item, which returns the updated maximum.
	 */
	public double shadingMaxWidth(double iniVal) {
		double maxH = iniVal;
		int size = 0;
		if (equationList != null)
			size = equationList.size();
		EquationItemProperties eItem;
		for (int i=0; i<size; i++) {
			eItem = (EquationItemProperties)equationList.elementAt(i);
			maxH = eItem.shadingMaxWidth(maxH);
		}
		return maxH;
	}
	
	/**
	 * Tallest top-level item; on equal heights the earlier item is kept.
	 */
	EquationItemProperties maxItem() {
		int nItems = 0;
		EquationItemProperties maxItem = null;
		EquationItemProperties eItem;
		if (equationList != null)
			nItems = equationList.size();
		
		for (int i=0; i<nItems; i++) {
			eItem = (EquationItemProperties)equationList.elementAt(i);
			if (maxItem == null)
				maxItem = eItem;
			if (eItem.height > maxItem.height)
				maxItem = eItem;
		}
		return maxItem;
	}
	
	/**
	 * Largest lineBottom of any text layout, or -1.0 when there is no text.
	 */
	public double maximumY() {
		int nElements = 0;
		double maxY = Double.MIN_VALUE;
		TextLayout txtLayout;
		Vector textList = completeTextRun();
		
		if (textList != null)
			nElements = textList.size();
		
		for (int i=0; i<nElements; i++) {
			txtLayout = (TextLayout)textList.elementAt(i);
			maxY = Math.max(maxY, txtLayout.lineBottom);
		}
		if (nElements == 0)
			maxY = -1.0;
		return maxY;
	}	
	
	/**
	 * Largest line descender of any text layout; 0.0 when there is no text.
	 */
	double getMaxLineDescender() {
		int nElements = 0;
		double maxDescender = 0.0;
		TextLayout txtLayout;
		Vector textList = completeTextRun();
		if (textList != null)
			nElements = textList.size();
		for (int i=0; i<nElements; i++) {
			txtLayout = (TextLayout)textList.elementAt(i);
			maxDescender = Math.max(maxDescender, txtLayout.maxLineDescender);
		}
		return maxDescender;
	}
	
	 /**
	  * Also caches the result in maxEqDepth.
	  */
	 private int maxDepth() {
		int size = 0;
		maxEqDepth = 0;
		if (equationList != null)
			size = equationList.size();
		EquationItemProperties eItem;
		for (int i=0; i<size; i++) {
			eItem = (EquationItemProperties)equationList.elementAt(i);
			maxEqDepth = Math.max(maxEqDepth, eItem.maxDepth());
		}
		return maxEqDepth;
	}
	 
	 /**
	  * Checks only top-level items, not nested ones.
	  */
	 protected boolean hasItemType(int type) {
		 int size = 0;
		 
		 EquationItemProperties eItem;
		 if (equationList != null)
				size = equationList.size();
		 
		 for (int i=0; i<size; i++) {
			 eItem = (EquationItemProperties)equationList.elementAt(i);
			 if (eItem.type == type)
				 return true;
		 }
		 return false;
	 }

	/**
	 * Middle of the equation's height, for example 100 + 30 / 2 = 115, unless the first item is a
	 * fraction, which gives its own middle. An empty list makes firstElement throw
	 * NoSuchElementException.
	 */
	public double midPointY() {
		double midPoint = origin.y + heightValue / 2.0;
		EquationItemProperties eqFirstItem = (EquationItemProperties)equationList.firstElement();
		if (eqFirstItem.isFraction())
			midPoint = eqFirstItem.midPointY();
		return midPoint;
	}
	
	Coords getInlineEqBaseLinePos() {
		return this.inlineEqBaseLinePos;
	}
	
	TextLayout getInlineEqTxtLayout(){
		return this.inlineEqTextLayout;
	}
	
	float getInlineEqLineTop(){
		return inlineEqTextLayout.lineTop;
	}
	
	float getInlineEqBaseLineBottom(){
		return inlineEqTextLayout.lineBottom;
	}
	
	float getInlineEqBaseLineHt(){
		return inlineEqTextLayout.baselineHeight;
	}
	
	// Restores the layout state saved by saveState.
	public void restoreState(DocLayout docLayout){
		layout.setAsianCompressionAdjust(saveCompression);
		layout.undoCompression = saveUndoCompression;
		if (rootItem() != null  && rootItem().isEqOverlay() && !rootItem().isEqEmphasisMark()) {
			layout.prevMaxDescender = savedPrevDesc;
			layout.prevMaxLineGap = savedPrevLineGap;
			layout.prevParagraph = savedPrevPara;
			layout.previousLineHeight = savedPrevLineHt;
			layout.paragraph.lastLineMetrics = saveLastLineMetrics;
		}
	}
	
	/**
	 * Records the layout values that restoreState puts back. The compression adjust is read from
	 * docLayout, the rest from this object's layout.
	 */
	public void saveState(DocLayout docLayout){
		saveCompression = docLayout.getAsianCompressionAdjust();
		saveUndoCompression = layout.undoCompression;
		savedPrevDesc = layout.prevMaxDescender;
		savedPrevLineGap = layout.prevMaxLineGap;
		savedPrevPara = layout.prevParagraph;
		savedPrevLineHt = layout.previousLineHeight;
		saveLastLineMetrics = layout.paragraph.lastLineMetrics;
	}
	
	@Override
	public float maxDescender() {
		if (lineMatrix != null)
			return lineMatrix.maxLineDescender;
		if (layout.prevMaxDescender == 0.0)
			return (float)getMaxLineDescender();
		return 0.0f;
	}
	
	@Override
	public float maxAscender() {
		if (lineMatrix != null)
			return lineMatrix.maxLineAscender;
		return 0.0f;
	}
	
	@Override
	public float maxLineGap() {
		if (lineMatrix != null)
			return lineMatrix.lineGap;
		return 0.0f;
	}

	@Override
	public int getContentID() {
		return contentID;
	}
	
	/**
	 * Only overlay roots can ask for a border; the answer comes from the character box of the
	 * root's first text layout.
	 */
	@Override
	public boolean drawCharacterBorder() {
		if (rootItem() != null && rootItem().isEqOverlay()) {
			TextLayout textL = rootItem().textLayoutAt(0);
			if (textL != null && textL.textProps != null) {
				BorderProperties charbox = textL.textProps.charbox;
				return BorderProperties.drawable(textL.textProps.charbox);
			}
		}
		return false;	
	}
	
	@Override
	public boolean drawUnderLine() {
		if (rootItem() != null && rootItem().isEqOverlay()) {
			TextLayout textL = rootItem().textLayoutAt(0);
			if (textL != null && textL.textProps != null) 
				return (textL.textProps.underline > 0);	 
		}
		return false;	
	}
	
	@Override
	public TextLayout getInlineTextLayout() {
		if (rootItem() != null && rootItem().isEqOverlay()) {
			TextLayout textL = rootItem().textLayoutAt(0);
			if (textL != null && textL.textProps != null)
				return (textL);
		}
		return null;	
	}
	
	/**
	 * For an emphasis-mark or phonetic root, returns the text properties of the equation that owns
	 * the root item. The phonetic check runs second, so it wins if both match. An emphasis-mark
	 * root must be an EquationOverlay for the cast to work.
	 */
	@Override
	public TextProperties getInlineTextProps() {
		TextProperties tp = null;
		if (rootItem() != null && rootItem().isEqEmphasisMark()) {
			EquationOverlay eq = (EquationOverlay)rootItem();
			tp = eq.equation.textProps;
		}
		if (rootItem() != null && rootItem().isEqPhonetic()) {
			EquationPhonetic eq = (EquationPhonetic)rootItem();
			tp = eq.equation.textProps;
		}
		return tp;
	}
	
	@Override
	public void adjustForParentRotation(double rotate) {
		return;
	}

	/**
	 * Runs only when the equation sits in a drawing item box with a nonzero rotation and drawing
	 * properties. The drawing properties rotate all text layouts, and each layout's text
	 * properties record the angle.
	 */
	private void rotate() {
		if (lBox != null && lBox instanceof DrawItemBox) {
			double angle = lBox.rotation();
			int nLayouts = 0;
			TextLayout tLayout;
			DrawingProperties dProps = ((DrawItemBox)lBox).itemBox.drawProps;
			if (dProps != null && angle != 0.0) {
				Vector txtList = completeTextRun();
				dProps.rotateText(layout, txtList);
				if (txtList != null)
					nLayouts = txtList.size();
				for (int i=0; i<nLayouts; i++) {
					tLayout = (TextLayout)txtList.elementAt(i);
					if (tLayout.textProps != null)
						tLayout.textProps.setRotation(angle);
				}
			}
		}
		return;
	}
	
	// Draws a box around the whole equation.
	private void drawBorderBox() {
		// The frame is 5 units thick and extends 10 units left of the origin, 20 units wider than
		// the equation. Its top is maxY - heightValue + half the first text's descender, and its
		// height is heightValue plus that descender. Example: maxY 120, height 30 and descender 6
		// give top 93 and height 36.
		double lineWidth = 5.0;
		double maxY = maximumY();
		double adjustY = heightValue;
		double boxHeight = heightValue;
		if(equationList != null){
			EquationItemProperties first = (EquationItemProperties)equationList.firstElement();
			TextLayout txtLayout = first.textLayoutAt(0);
			if(txtLayout != null){
				adjustY -= (txtLayout.maxLineDescender / 2.0f);
				boxHeight += txtLayout.maxLineDescender;
			}
		}
		DocLayout.emitter.drawSimpleBox(origin.x - lineWidth * 2.0, maxY - adjustY, widthValue + lineWidth * 4.0, boxHeight, lineWidth, 0, -1);
		return;
	}
	
	/**
	 * Type code of the innermost open item, or -1 when none is open.
	 */
	public int itemInProgress() {
		EquationItemProperties stackTopItem;
		int type = -1;
		if (activeItemStack != null && !activeItemStack.empty()) {
			stackTopItem = activeItemStack.peek();
			type = stackTopItem.type;
		}
		return type;
	}
	
	public EquationItemProperties elementInProgress() {
		EquationItemProperties eItem = null;
		if (activeItemStack != null && !activeItemStack.empty())
			eItem = activeItemStack.peek();
		return eItem;
	}

	public boolean ignoreMultipleSpacing() {
		boolean ignore = false;
		elementInProgress();
		if (ApplicationInfo.isPowerPoint())
			return true;
		return true;
	}
	
	// Returns true if the element in progress is a reduced fraction.
	public boolean reducedFraction() {
		boolean reduced = false;
		EquationItemProperties eItem = elementInProgress();
		if (eItem != null && eItem.isFraction()) {
			EquationFraction eFrac = (EquationFraction)eItem;
			if (eFrac != null && eFrac.reducedScale)
				reduced = true;
		}
		return reduced;
	}
	
	/**
	 * Display equations always get true. Inline, the innermost open item decides. A non-linear
	 * fraction with exactly two children gives false. A phonetic item gives false, unless page,
	 * text flow and text are horizontal and unrotated, the grid baseline is within 1 of the grid
	 * line height, and an active layout box is a drawing box. In that case the result is true.
	 */
	public boolean ignoreDocumentGrid() {
		boolean useGrid = true;
		EquationItemProperties eTopItem = null;
	 	
		if(inLine == false)
			return(useGrid);
		
		if (activeItemStack != null && !activeItemStack.empty())
			eTopItem = activeItemStack.peek();
	 	
		if (eTopItem != null && eTopItem.isFraction()) {
			if (eTopItem.equationList != null && eTopItem.equationList.size() == 2 && !eTopItem.isLinear())
				useGrid = false;
		}
		else if (eTopItem != null && eTopItem.isEqPhonetic()) {
			// Keep the grid for horizontal phonetic text inside a drawing box.
			useGrid = false;
			if (layout != null && layout.page.isHorizontal() && eTopItem.getTextFlow().isHorizontal() &&
				layout.gridLineHeight > 0.0f && Math.abs(layout.gridLineBaselineY - layout.gridLineHeight) < 1.0f &&
				textProps != null && !textProps.verticalWriting && textProps.getRotation() == 0.0 && layout != null) {
				LayoutBox lBox = null;
				int size = layout.activeSize();
				for (int i = size - 1; i >= 0; i --) {
					lBox = layout.activeGet(i);
					if (lBox.isDrawingBox())
						return true;
				}
			}
		}
		else {
			// With at least three open items, the second from the top decides. A denominator whose
			// parent is not linear gives false; otherwise a phonetic outermost open item gives
			// false.
			if (activeItemStack != null && activeItemStack.size() >= 3) {
				int sCount = activeItemStack.size();
				EquationItemProperties eItem = activeItemStack.elementAt(sCount - 2);
				if (eItem.isDenominator() ) {
					if (eItem.parent != null && !eItem.parent.isLinear())
						useGrid = false;
				}
				else {
					EquationItemProperties fItem = activeItemStack.elementAt(0);
					if (fItem.isEqPhonetic())
						useGrid = false;
				}
			}
		}
		return(useGrid);
	}
	
	/**
	 * First top-level item flagged for a line break, or null. Null is also returned when that
	 * flagged item is the only item and its code is one newItem maps to an overlay, accent, group
	 * character, matrix or function. The equation must also contain a fraction, delimiter or n-ary
	 * operator, and a lone fraction does not count. Example: text, fraction, text gives null;
	 * text, delimiter, text keeps the item.
	 */
	public EquationItemProperties lineBreakItem() {
		int size = 0;
		EquationItemProperties eItem = null;
		if (equationList != null)
			size = equationList.size();
		
		for (int i=0; i<size; i++) {
			eItem = (EquationItemProperties)equationList.elementAt(i);
			if (eItem.hasLineBreak())
				break;
			eItem = null;
		}
		
		// Return null if we have equations we do not handle yet.
		if (eItem != null) {
			if (equationList.size() == 1) {
				switch (eItem.type) {
					case 8:
					case 11:
					case 12:
					case 14:
					case 16:
						eItem = null;
						break;
				}
			}
			if (eItem != null ) {
				int eTotal = 0;
				int [] eTypeCount = new int[32];
				boolean ignore = true;
				
				// Accept only equations with a limited list of item types.
				for (int i=0; i<size; i++) {
					EquationItemProperties eqItem = (EquationItemProperties)equationList.elementAt(i);
					switch(eqItem.type) {
						case 1:
						case 4:
						case 7:
							ignore = false;
							eTypeCount[eqItem.type]++;
							eTotal++;
							break;
					}

				}
				if(!ignore && eTotal == 1 && eTypeCount[1] == 1)
					ignore = true;
				if (ignore)
					eItem = null;
			}
		}
		return eItem;
	}
	
	/**
	 * Picks the index where the first line ends. A display equation prefers the last '=' before
	 * the break item. Otherwise the search walks back to the nearest text run with glyph padding.
	 * The first line is moved by its height minus the full height, halved for display. Example:
	 * height 30 + limits 10 = 40 and a first line of 24 give -16, or -8 for display. Returns -1
	 * when no break is found.
	 */
	private int insertLineBreaks(EquationItemProperties eqBreak, double limitHeight) {
		int breakIndex = -1;
		double eqHeight = heightValue + limitHeight;
		
		if (eqBreak != null) {
			int equalsInd = -1;
			breakIndex = equationList.indexOf(eqBreak);
			// Break at an '=' sign before the break item, otherwise at a padded text run.
			if (!inLine) {
				equalsInd = findOperatorIndex(0, breakIndex - 1, "=");
				if (equalsInd >= 0)
					breakIndex = equalsInd;
			}
			if (breakIndex > 0 && equalsInd < 0) {
				boolean found = false;
				while (breakIndex >= 0 && !found) {
					EquationItemProperties eqItem = (EquationItemProperties)equationList.elementAt(breakIndex);
					if (eqItem.isTextRun() && ((EquationTextRun)eqItem).glyphPadding)
						found = true;
					else
						breakIndex --;
				}
			}
		}
		if (breakIndex < 0)
			return breakIndex;
		
		// Break at the pending equation break
		double lineHeight = 0.0;
		double lineWidth = 0;
		for (int i = 0; i < breakIndex; i++) {
			EquationItemProperties eqItem = (EquationItemProperties)equationList.elementAt(i);
			lineWidth += eqItem.width;
			lineHeight = Math.max(eqItem.height, lineHeight);
		}
		if (lineHeight != eqHeight) {
			double vShift = lineHeight - eqHeight;
			if (!inLine)
				vShift /= 2.0;
			shift(equationList, 0, breakIndex, 0.0, vShift);
		}
		if (inLine)
			sendEquationPortion (lineWidth, lineHeight, 0, breakIndex, true);
		else
			sendEquationPortion (lineWidth, lineHeight, 0, breakIndex);
		return breakIndex;
	}
	
	/**
	 * Lays out the rest of a display equation line by line. The left offset comes from the first
	 * padded text run in the first line. Each pass moves the items from the line start to the end
	 * left to that offset and down. The move is the height difference for a taller first line, the
	 * line height plus half the previous height for a shorter line, and else the line height.
	 * findNextBreakIndex always returns a later index, so the loop ends. newHeight sums the moves.
	 */
	private void sendEquationPortion (double pWidth, double pHeight, int indFrom, int indTo) {
		int indEnd = equationList.size();
		double lineHeight = 0.0;
		double lastLineHeight = pHeight;
		double shiftX = 0.0;
		double posX = leftMargin;
		double leftMarginOffset = 0.0;
		
		// Find left margin offset for amount of text being skipped.
		for (int i = indFrom; i < indTo-1; i++) {
			EquationItemProperties eqItem = (EquationItemProperties)equationList.elementAt(i);
			if (eqItem.isTextRun() && ((EquationTextRun)eqItem).glyphPadding) {
				leftMarginOffset = eqItem.origin.x - leftMargin;
				posX += leftMarginOffset;
				break;
			}
		}
		
		int ind = indTo;
		int eqCount = 0;
		boolean findOperator = false;
		while (ind < equationList.size()) {
			int breakInd = findNextBreakIndex(ind, posX, findOperator);
			findOperator = true;
			for (int i = ind; i < breakInd; i++) {
				EquationItemProperties eqItem = (EquationItemProperties)equationList.elementAt(i);
				if (i == ind) {
					shiftX = eqItem.origin.x - (leftMargin+leftMarginOffset);
					lineHeight = 0.0;
				}
				lineHeight = Math.max(eqItem.height, lineHeight);
			}
			double shiftY = lineHeight;
			
			if (eqCount == 0 && lineHeight > lastLineHeight)
				shiftY = lineHeight - lastLineHeight;
			else if (lineHeight < lastLineHeight) {
				shiftY = lineHeight + lastLineHeight / 2.0;
			}
			shift(equationList, ind, indEnd, -shiftX, shiftY);
			if (eqCount == 0)
				newHeight = lineHeight;
			newHeight += shiftY;
			ind = breakInd;
			
			lastLineHeight = lineHeight;
			posX = leftMargin + leftMarginOffset;
			eqCount ++;
		}
		return;
	}
	
	// Returns the index at which the next line starts, preferring a break after ',' or at '='.
	private int findNextBreakIndex(int ind, double posX, boolean findOperator) {
		int opIndex = -1;
		int itemCount = 0;
		int startIndex = ind;
		TextFlow textFlow = layout.currentTextFlow(false);
		while (ind < equationList.size()) {
			EquationItemProperties eqItem = (EquationItemProperties)equationList.elementAt(ind);
			posX += eqItem.width;
			if (Coords.isAfterInTxtAxis(posX, rightMargin, textFlow)) {
				opIndex = findOperatorIndex(startIndex, ind, ",");
				if (opIndex >= 0)
					return opIndex + 1;
				if (findOperator) {
					opIndex = findOperatorIndex(startIndex, ind, "=");
					if (opIndex >= 0)
						return opIndex;
				}
				return (ind > startIndex) ? ind : ind + 1;
			}
			ind ++;
			itemCount ++;
		}
		if (itemCount > 0)
			return ind;
		return -1;
	}
	
	/**
	 * Scans backward from endInd down to startInd + 1; startInd itself is never checked. It
	 * matches a text run whose first text layout's text equals targetStr, ignoring case.
	 */
	private int findOperatorIndex(int startInd, int endInd, String targetStr) {
		int ind = endInd;
		for (int i = ind; i > startInd; i --) {
			EquationItemProperties eqOp = (EquationItemProperties)equationList.elementAt(i);
			if (eqOp.isTextRun()) {
				TextLayout txtLayout = eqOp.textLayoutAt(0);
				if (txtLayout.text.equalsIgnoreCase(targetStr))
					return i;
			}
		}
		return -1;
	}
		
	// Splits the equation into lines at the margin and sends inline portions.
	private void sendEquationPortion(double pWidth, double pHeight, int indFrom, int indTo, boolean lineBreak) {
		if (inLine) {
			sendEquationPortionInline(pWidth, pHeight, 0.0, indFrom, indTo, lineBreak, false);
		}
		int eqItemCount = 0; 
		int indStart = indTo;
		int indEnd = equationList.size();
		double lineHeight = 0.0;
		double lastLineHeight = pHeight;
		double lineWidth = 0.0;
		double shiftX = 0.0;
		double posX = leftMargin;
		TextFlow textFlow = layout.currentTextFlow(false);
		
		for (int i=indTo; i< equationList.size(); i++) {
			EquationItemProperties eqItem = (EquationItemProperties)equationList.elementAt(i);
			if (lineWidth == 0.0)
				shiftX = eqItem.origin.x - leftMargin;
			if (Coords.isAfterInTxtAxis(posX, rightMargin, textFlow)) {				
				shift(equationList, indStart, i, -shiftX, lineHeight);
				if (inLine)
					sendEquationPortionInline(lineWidth, lineHeight, 0.0, indStart, i, true, false);
		   		indStart += eqItemCount;
		   		eqItemCount = 0;
		   		posX = leftMargin;
		   		lineWidth = 0.0;
		   		lastLineHeight = lineHeight;
		   		lineHeight = 0.0;
			}		
			posX += eqItem.width;
			lineWidth += eqItem.width;
			lineHeight = Math.max(eqItem.height, lineHeight);
			eqItemCount ++;
		}		
		if (lineWidth != 0.0) {
			double adjustY = 0.0;
			if (inLine && layout.previousLineHeight > lineHeight)
				adjustY = layout.previousLineHeight - lineHeight;
			else if (lastLineHeight > lineHeight)
				adjustY = lineHeight - lastLineHeight;
			shift(equationList, indStart, indEnd, -shiftX, lastLineHeight + adjustY);
			if (inLine) 
				sendEquationPortionInline(lineWidth, lineHeight, lastLineHeight, indStart, equationList.size(), false, true);
		}
	}
	
	// Sends the items from indFrom to indTo as a separate inline equation.
	private double sendEquationPortionInline(double pWidth, double pHeight,double lastLineHeight, int indFrom, int indTo, boolean lineBreak,
			boolean resetOrigin)
		{
		EquationProperties eqProps = new EquationProperties ();
		eqProps.contentID = contentID;
		eqProps.equationList = new Vector ();
		eqProps.inLine = inLine;
		eqProps.widthValue = pWidth;
		eqProps.heightValue = pHeight;
		eqProps.origin = origin.copy ();
		
		if (resetOrigin)
			{
			eqProps.origin.x = leftMargin;
			eqProps.origin.y += this.layout.previousLineHeight;
			}
		
		eqProps.lineBreakPending = lineBreak;
		eqProps.layout = this.layout;

		eqProps.fitted = fitted;
		int i = indFrom;
		int newInd = 0;
		while (i < indTo) {
			eqProps.equationList.addElement(equationList.elementAt(i));
			i ++;
			newInd ++;
		}
		
		// Only the first fragment removes the entry from the layout's active list.
		boolean updateActiveList = true;
		if (subEquationCount > 0)
			updateActiveList = false;
		processInline(layout, eqProps, updateActiveList);
		subEquationCount ++;

		return layout.previousLineHeight;
	}
	@Override
	public void setClipToObstruction(boolean clip) {
		// Currently unused for this object.
	}

	@Override
	public boolean getClipToObstruction() {
		// Currently unused for this object.
		return false;
	}

	@Override
	public int getVerticalAdjustment() { // Currently unused for this object.
		return 0;
	}
	
	@Override
	public void saveRefForLinkedBoxes(DocLayout docLayout) {
		// Currently unused for this object.
	}
	
}
