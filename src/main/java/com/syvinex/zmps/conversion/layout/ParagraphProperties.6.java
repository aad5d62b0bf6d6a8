package com.syvinex.zmps.conversion.layout;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;

import java.util.ArrayList;
import java.util.Vector;

public class ParagraphProperties {

        public int				contentID;

		public boolean      	autoBefore;
        public boolean			autoAfter;
	public int	height;
	public int	spaceBefore;

        public int justification;

        public int currentTabJust = -1;

        private ArrayList tabStartPosList = null;

        public boolean pageBreakBefore;

        public boolean widowControl = true;

        public boolean listInfo = false;

        public Coords startPoint;

        Coords paraOrigin;

        Coords endPoint;

        public BorderList borders = new BorderList();

        public int text2top = 0;

        public boolean firstAfterBorder = true;

		public AsianTypography		asianTypo;

        /** Number of lines in the paragraph so far.
         */
        int lineCount;
        float lastLineHeight;

        DocLayout docLayout;

        /** TextLayout corresponding to the first word of the paragraph
         */
        TextLayout firstWordTextLayout = null;

		/** Paragraph  without spacing properties */
		public boolean paraBreakIgnoreSpaceBefore   = false;

		public boolean inProgress = false;

        public String style = null;

        /** Is this the first word of the paragraph or indented segment? */
        boolean paraFirstWord;
        boolean ignoreFirstLineIndent;

        /** When false, the paragraph start is treated as the first content on the page. */
        public boolean splitPgBreakAndParaMark = true;

        public LineMetrics lastLineMetrics;

        private TextProperties exactSpacing = null;

	public void fitBoxesOnPage(DocLayout dLayout, boolean	pgBreak)
	{
		// Check all the boxes that are associate with this paragraph
		// Get a list of current columns textBoxList
		Vector		boxList = dLayout.currentNonBehindTextBoxList();
		for(int	i=	0;	i	<	boxList.size();	i++)	{
			// Get a box from list
			LayoutBox		lbox		= (LayoutBox)boxList.elementAt(i);
			BoxProperties	box			= ((DrawingBox)lbox).box;

			//	If pagebreak	ignore boxes	which	have textlayoutID	>= pgBreakTextLayoutID
			//	these	should	NOT be fitted on	page
			if	(!	pgBreak || box.textlayoutID < dLayout.pageBreakTextLayoutID)	{
				// If the boxes paracontentID equals paragraph contentID
				// then it's associated with this paragraph
				if(contentID == box.paracontentID &&
						box.getboxLayoutType() != BoxLayoutType.INFRONTOFTEXT &&
						box.getboxLayoutType() != BoxLayoutType.BEHINDTEXT &&
						(box.refType == 4 || box.refType == 2))
				{

					// fitObjectOnPage is given a copy, so the box's own point stays intact for the
					// comparison that follows. The box is changed only through
					// updateObjectPosition.
					Coords		boxPoint		= box.getPoint().copy();
					boxPoint						= box.fitObjectOnPage(box.getPoint().copy(), dLayout);
					if	(! box.getPoint().isEqual(boxPoint))	{
						box.setFitted(true);

						//	applies	the	boxLayoutPosition	into	List
						box.updateObjectPosition(boxPoint, dLayout);
					}
				}
			}
		}

		boxList					=	dLayout.currentBehindTextBoxList();
		for(int	i=	0;	i	<	boxList.size();	i++)	{
			// Get a box from list
			LayoutBox		lbox		= (LayoutBox)boxList.elementAt(i);
			BoxProperties	box			= ((DrawingBox)lbox).box;

			// If the boxes paracontentID equals paragraph contentID
			// then it's associated with this paragraph
			if(contentID == box.paracontentID &&
					box.getboxLayoutType() != BoxLayoutType.INFRONTOFTEXT &&
					box.getboxLayoutType() != BoxLayoutType.BEHINDTEXT &&
					(box.refType == 4 || box.refType == 2))
			{
				Coords		boxPoint		= null;
				boxPoint	=	box.fitObjectOnPage(box.getPoint().copy(), dLayout);
				if	(! box.getPoint().isEqual(boxPoint))	{
					//	applies	the	boxLayoutPosition	into	List
					box.updateObjectPosition(boxPoint, dLayout);
				}
			}
		}
	}

	public void moveParaPrepBoxesForReplay(DocLayout	layout)	{
		Vector		newList = new Vector();					/*	newList is a copy of BehindTextBoxList and NonBehindTextBoxList	*/
		Vector		currentParaBoxList	= new Vector();;		/*	currentParaBoxList	- holds	the	boxes	of	the current	paragraph:
																refType	== 4 and boxLayoutType !=	InfrontOfText	and behindText*/

		boolean		tmpPosLock						=	false;		//	If any	objects	have negative	tOffset	then	lock all other

		int			size;															//	size of	newList

		// The first word offset is applied to both lists before they are copied, so the lock test
		// below sees the offset positions.
		applyFirstWordOffsetToBoxes(layout,	layout.behindTextBoxList, false,	0);			//	apply the first word offset to the boxes in the	BehindTextBoxList
		applyFirstWordOffsetToBoxes(layout,	layout.nonBehindTextBoxList, false,	0);			//	apply the first word offset to the boxes in the NonBehindTextBoxList

		PageLayout page = layout.page;
		// newList holds non-behind boxes first and behind boxes after them. Only the boxes are
		// shared, so setting tmpPosLock changes the real boxes.
		PageLayout.copyList(layout.nonBehindTextBoxList, newList);						//	copy all the elements	of nonBehindTextBoxList	onto	newList	First

		if	(layout.behindTextBoxList != null)
			layout.page.appendList(layout.behindTextBoxList, newList);						//	append all	the	elements from behindTextBoxList to newList

		size =	newList.size();																	//	size of	the newList

		for(int	i=	0;	i	<	size;	i++)	{														//	iterate	through the	newList
			DrawingBox	dbox			= (DrawingBox)newList.elementAt(i);				//	dbox	points to a	element in newList
			BoxProperties box		=	dbox.box;																//	box	is a reference to	that element
			if ((box.paracontentID == contentID)						&&										//	if the	paracontentID	matches	the contentID
					(box.refType	==	4) &&				//	and the	refType	is 4
					(box.boxLayoutType != BoxLayoutType.INFRONTOFTEXT)			&& 	(box.boxLayoutType != BoxLayoutType.BEHINDTEXT)) {								//	and	the	box	is not InFrontOfText or	(!	InBackOfText)
				currentParaBoxList.add(newList.elementAt(i));															//	add	it to the	currentParaBoxList
				// A box above its anchor (negative top offset) is locked. So is a box whose y lies
				// between the paragraph origin and the printable page height.
				if (box.getTopOffset()	< 0)	{				//	if	the tOff is	less	than 0?
					tmpPosLock						=	true;
					box.tmpPosLock				=	true;
				}	else	if(box.getPoint().y	>=paraOrigin.y	&&	box.getPoint().y <=layout.page.getPrintablePageHeight())	{
					box.tmpPosLock				=	true;
					tmpPosLock						=	true;
				}
			}
		}

		// Once any box of this paragraph is locked, every in-line box of the paragraph is locked,
		// so they move together on replay.
		if	(tmpPosLock)	{																								//	if any box of the current	paragraph	was locked
			for	(int	i=0;	i	<	currentParaBoxList.size();	i++)	{														//	iterate	through the	list	of	boxes	of the current	paragraph
				DrawingBox	dbox			= (DrawingBox)currentParaBoxList.elementAt(i);				//	dbox	is a pointer to	an element in	currentParaBoxList
				BoxProperties box		=	dbox.box;																//	box	is a reference to	that element
				if (box.boxLayoutType != BoxLayoutType.INFRONTOFTEXT)									//	if the	box	is not INFRONTOFTEXT
					if (box.boxLayoutType != BoxLayoutType.BEHINDTEXT)
						box.tmpPosLock				=	true;																//	Lock the box
			}
		}

		newList	=	null;
		currentParaBoxList	= null;
	}


	public boolean removeBoxReverseTxtFlow(int	pageBreakTextID)	{

		boolean					replay = false;
		int						replayerParaID = -1;
		int						replayerID = -1;
		LayoutBox				replayerBox = null;

		if(docLayout != null && docLayout.replayRequesterContent != null)
		{
			replayerID =  docLayout.replayRequesterContent.contentID;
			if(docLayout.replayRequesterContent.para != null)
				replayerParaID = docLayout.replayRequesterContent.para.contentID;
			else
				replayerParaID = replayerID;
			replayerBox = docLayout.replayRequesterContent.lBox;
		}
		if (replayerBox != null)
		{
			// Replay happens only when this paragraph is at or before the requester's paragraph, a
			// page break text ID is positive, and the current text content precedes the requester.
			if (contentID <= replayerParaID && pageBreakTextID > 0 && docLayout != null)
			{
				if(docLayout.textProps.contentID < replayerID)
				{
					replay = true;
					// Remove the objects from the requester onwards
					for(int i = docLayout.objectList.size() - 1; i >= 0; i--)
					{
						LayoutBox lBox = (LayoutBox)docLayout.objectList.elementAt(i);
						if(lBox.contentID() >= replayerID)
						{
							replay = true;
							lBox.remove(true, docLayout);
							// Every removed object records the requester ID, so the next page
							// break is forced at the requester's content.
							docLayout.forcePgBreakContentID = replayerID;
						}
					}
				}
			}
		}

		// Reset the requester
		if (docLayout != null && docLayout.replayRequesterContent != null)
		{
			docLayout.replayRequesterContent = null;
		}
		return replay;
	}
	public boolean moveLineForOrphan(boolean pageBreak, boolean	movePara)
	{
			boolean				move = false;
			// No orphan move while pagination is ignored or the whole paragraph is being moved.
			boolean				ignore = ignorePagination();
			if(ignore)
			return	false;

			if(movePara)
			return	false;

			if(widowControl)
			{
					if(docLayout.hardPageBreakIn)
						return	false;
					// Move the line when the paragraph already has at least three lines
					short			state	=	docLayout.state;
					DocumentState	docState	=	docLayout.docState;
					if (state==7)
					{
						// The line is moved only in state 7, once the paragraph has at least three
						// lines, and while the current column is within the page's column count.
						if(lineCount>=3 && docLayout.page.currentColumn <= docLayout.page.numColumns)
							move = true;
					}
			}
			return move;
	}

	/** Returns true if paragraph should not be paginated for some reason.
	 */
	public boolean ignorePagination() {

		boolean ignore = false;
		LayoutBox boxInProgress = docLayout.currentLayoutBox();

		if(pageBreakBefore ||
			 docLayout.hardPageBreakIn ||
			 docLayout.hardColumnBreakIn)
			ignore = true;
		//Is box in front of text Aware ?
		if (boxInProgress != null)
		if (docLayout.currentLayoutBox().ignorePagination())
		ignore = true;

		// If the only line on the column where to move the text
		if((docLayout.newColumn && docLayout.page.columnLineCount == 1) ||(docLayout.page.getPageBodyLineCount() == 1))
			return true;

		return ignore;
	}

	public boolean hasThisPageContent() {
		boolean hasContent = false;
		int size = docLayout.pageContentList.size();
		// The scan runs backwards and stops at the first entry of an earlier paragraph. This
		// relies on pageContentList being in ascending contentID order. Entries of type 8 do not
		// count as content.
		for(int i = size - 1; i >= 0; i--)
		{
			PageContent pgContent = (PageContent)docLayout.pageContentList.elementAt(i);
			if(pgContent.para != null)
			{
				if(pgContent.para.contentID == contentID
						&& pgContent.type != 8)
				{
					hasContent = true;
					break;
				}
				else if(pgContent.para.contentID < contentID)
					break;
			}
		}
		Vector layoutList = docLayout.textList;
		// The same backward scan covers emitted text layouts. Either non-empty text or inline
		// properties count as content.
		for(int i = layoutList.size() - 1; i >= 0; i--)
		{
			TextLayout layout = (TextLayout)layoutList.get(i);
			if(layout.emitted && layout.paragraph.contentID == contentID)
			{
				if(layout.text != null && layout.text.length() > 0)
				{
					hasContent = true;
					break;				
				}
				else if(layout.inlineProps != null)
				{
					hasContent = true;
					break;
				}
			}
			else if(layout.paragraph.contentID < contentID)
				break;
		}
		return hasContent;
	}
	public void newColPageIgnoreSpaceBefore(DocLayout layout)
	{
		boolean content = hasThisPageContent();
		// Space before is switched off only after a hard column or page break, when nothing of
		// this paragraph is on the page yet.
		if(content == false && (layout.hardColumnBreakIn || layout.hardPageBreakIn))
			paraBreakIgnoreSpaceBefore = false;
	}

			public void pageStartApplyParaFormatting(boolean firstContentParaStart,
					DocLayout layout,
							ParagraphProperties cellBreakPrevPara) {

                // The last line metrics are cleared first, so the spacing adjustment for the new
                // page does not use the previous page's lines.
                resetState();
                LayoutBox lBox = layout.currentLayoutBox();

                // If requested mark pgBrk and paramark separately even if we are on top of the page
				if (!	splitPgBreakAndParaMark) {
						// With splitting off, the paragraph start is handled as the first content:
						// origin, space before, markStart and the start point are all skipped.
						firstContentParaStart			=	true;
		        }
                TextFlow tFlow = layout.currentTextFlow(false);

                if ((paraOrigin != null) && ! firstContentParaStart) {
					paraOrigin.x = layout.page.CurrentX;
					paraOrigin.y = layout.page.CurrentY;
				}
                if (!(lBox instanceof TableBox) && ! firstContentParaStart) {
				 // Space before is skipped inside tables. currentSpaceBefore is called with -1.0.
				 layout.page.setCurrentPoint(layout, new Coords(layout.page.CurrentX, layout.page.CurrentY + currentSpaceBefore(layout, -1.0)));
				}

				// Add auto space before when the previous cell paragraph has no auto space after
				if (cellBreakPrevPara != null && !cellBreakPrevPara.autoAfter && autoBefore)	{
						// When a previous cell paragraph has no auto space after but this one has
						// auto space before, a fixed 280 is added to CurrentY. This comes on top
						// of any space before already applied above.
						layout.page.setCurrentPoint(layout, new Coords(layout.page.CurrentX, layout.page.CurrentY + 280.0));
				}
				if (! firstContentParaStart) {
						markStart(new Coords(layout.page.CurrentX, layout.page.CurrentY), layout, false, false);
	        if (!(lBox instanceof TableBox))
		        {
							int			indent		=	getLeftIndent();
							if(	!ignoreFirstLineIndent)
									indent		=	firstLineIndent(true);
			// Use setCurrentPointTxtAxis so that it will work for vertical text also
						Coords indentedPos = Coords.advance(new Coords(layout.page.CurrentX, layout.page.CurrentY), indent, 0.0, tFlow);
						// setCurrentPointTxtAxis moves only along the text advance axis, so the
						// indent also works for vertical flows.
						layout.page.setCurrentPointTxtAxis(tFlow, indentedPos.txtAdvanceAxis(tFlow));
		        }
				if (!(lBox instanceof TableBox))	{
					// Outside tables the start point is raised above the top margin by the maximum
					// line gap and by the first border pattern width. Inside tables only the top
					// margin is used.
					startPoint.y	=	layout.page.getTopMargin(layout.page.getTextFlow())-layout.maxLineGap- layout.paragraph.borders.getPatternWidthTwips(0);
				}	else {
					startPoint.y	=	layout.page.getTopMargin(layout.page.getTextFlow());
				}
				// Right after a border, the text-to-top distance is subtracted instead of
				// spaceBefore.
				if (firstAfterBorder)
					startPoint.y		-= text2top;
				else {
					startPoint.y	-= spaceBefore;
				}
			}
            // Other code reads firstWordTextLayout, setParaColRelBoxTxtLayoutID among it, to
            // anchor boxes.
            firstWordTextLayout =
					new TextLayout( layout.page.CurrentX,
							layout.page.CurrentY,
							this);
			inProgress = true;
            layout.page.setCurrentPoint(layout, new Coords(layout.page.CurrentX, layout.page.CurrentY));
        }

	public int firstAndLastCharacters(String	text, int charCount, int curIndex, char code, TextProperties textProps)	{
	
		int		value			=	0;

		value	=	asianStartLine(text, charCount,	curIndex,	code,	textProps);
		// The start-of-line rule wins, and the end-of-line rule is checked only when it returned
		// 0.
		if (value==0){
			value = asianEndLine(text,	charCount,	curIndex,	code,	textProps);
		}
		return	value;
	}
	/** Check if line can start with character.
	 *  Returns 1 for hanging punctuation, -1 if the glyph may not start the line, else 0.
	 */

	public int asianStartLine(String	text, int charCount, int curIndex, char code, TextProperties textProps)	{
		
			int		value		=	0;
			
			if (!asianTypo.glyphMayStartLine(code, textProps))	{
				boolean		glyphEndsPara	=	false;
				// The final character of the paragraph's last text never hangs. It gets -1
				// instead, if the conditions below hold.
				if (textProps.lastTextInPara && (text.length()	-	1	==	curIndex))	{
						glyphEndsPara	=	true;
				}
				if (asianTypo.allowHangingPunctuation(code, textProps, docLayout)	&&	!glyphEndsPara)	{
					value	=	1;
				}	else if	(text.length()>1 &&charCount>0)	{
					value	=	-1;
				}
			}
			return	value;
	}
	/** Check if line can end in the character before curIndex.
	 *  Returns -1 if it may not, else 0.
	 */

	public int asianEndLine(String text, int charCount, int curIndex, char code, TextProperties	textProps)	{
		
			int		value	=	0;
					char		prevCode	=	0;
					// At index 0, or for single-character text, prevCode stays 0 and is what gets
					// checked.
					if ((text.length()>1) && (curIndex>0))	{
							prevCode	=	text.charAt(curIndex-1);
					}
					if (asianTypo.useAsianRules(textProps)	&&	!asianTypo.glyphMayEndLine(prevCode, textProps))	{
						value	=	-1;
					}
					return	value;
	}
	/**
	 *Returns paragraph's origin
	 */
        public Coords getParaOrigin(){
        	return paraOrigin;
        }
	/**
	 *Returns End Point of the paragraph
	 */

	public Coords getEndPoint() {
		return endPoint;
	}

        /** Return true if justify or center/right aligned.
         */
        public boolean doAlignment() {

			TextFlow	textFlow		= TextFlow.HOR_LTR;
			boolean		result			= true;
			LayoutBox	lBox			= docLayout.currentLayoutBox();
			if	(lBox !=null) {
					textFlow	= lBox.getTextFlow();
			}
			// Any non-zero justification in a horizontal flow means alignment is needed, whether
			// or not there is a layout box.
			if ((textFlow.isHorizontal()) && (justification !=	0))	{
					return true;
			}
			if (lBox != null) {
				// Without a layout box the result stays true. Flows other than HOR_LTR and TB_RTL
				// also stay true.
				switch (textFlow) {
				case	HOR_LTR:
					result = (justification	!=	0);
					break;
				case	TB_RTL:
						result = true;
						//Set xlsx alignment
						if	( (lBox instanceof	TableCellBox)){
							if ((justification ==	2) )
								result = false;
						}
						break;
				}
	        }
	        return result;
        }
        /*Return the justification mode*/
        public int justifyMode(){
        	LayoutBox lBox = docLayout.currentLayoutBox();
			TextFlow	textFlow		= TextFlow.HOR_LTR;
			int			alignment		= justification; 
        	if	(lBox !=null)
					textFlow			=	lBox.getTextFlow();

            //Set xlsx alignment
            if	(textFlow.isVertical() && (lBox instanceof TableCellBox))	{
            	int vAlign = justification;
				if(lBox != null && lBox.tableRef().xlsTable)
						vAlign	=	lBox.verticalAlignment();

        	switch (vAlign)
        	{
        		case 0:
        			alignment = 0;
        			break;
        		case 1:
        			alignment = 1;
        			break;
        		case 2:
        			alignment = 2;
        			// In bottom-to-top flow, value 2 is mapped to 0.
        			if(textFlow == TextFlow.BT_LTR)
        				alignment = 0;
        			break;
				default:
					break;
					 }
            }
            return alignment;
		}
        public TextLayout lastTextLayout(Vector currentTextList)
        {
            TextLayout last = null;
            if(currentTextList == null)
            return null;
            for(int i = currentTextList.size() - 1; i >= 0; i--)
            {
            	last = (TextLayout)currentTextList.elementAt(i);
            	if(last.paragraph.contentID == contentID)
            	break;
            }
            return last;
        }

		//	Return adjustment that should be taken into	account	for	previous linespacing.
        float lastLineSpacingAdjustment(boolean	singleSpacingIgnorelGap, boolean ignoreGrid)
        {
            // With a line grid or text effects height, the adjustment is the distance from the
            // baseline to the line bottom.
            if((lastLineMetrics != null) && !ignoreGrid && ((docLayout.page.useLineGrid(docLayout.currentLayoutBox(), this))
            || (lastLineMetrics.lineTextEffectsHt != 0)))
            return lastLineMetrics.getLineBottom() - lastLineMetrics.getBaselinePos();
            if(lastLineMetrics != null)
            {
                TextLayout last = lastTextLayout(docLayout.currentTextList());
                if(lineSpacingType() != 1)
				{
					// Types 2 and 3 use only the descender. Other non-1 types also add the line
					// gap unless the caller asks to ignore it.
					if((lineSpacingType() != 3) && (lineSpacingType() != 2))
					{
						if(!singleSpacingIgnorelGap)
						return lastLineMetrics.maxLineDescender + lastLineMetrics.lineGap;
						else
						return lastLineMetrics.maxLineDescender;
					} else
					{
						return lastLineMetrics.maxLineDescender;
					}
				} else
				{
					// Line spacing type 1 scales by height/240. For example, height 360 gives a
					// factor of 1.5. A factor of exactly 1.0, or no text layout for this
					// paragraph, falls through and returns 0.
					float factor = (float)((double)height / 240D);
					if(factor != 1.0F && last != null)
					{
						if(last.maxLineAscender != 0.0F)
						return lastLineHeight - lastLineMetrics.maxLineAscender;
						else
						return lastLineHeight - (lastLineMetrics.maxLineAscender + lastLineMetrics.maxLineDescender + lastLineMetrics.lineGap);
					}
				}
			}
			return 0.0f;
	}

	public LineMetrics getLastLineMetrics()	{
			return lastLineMetrics;
	}
	public void setLastLineMetrics(LineMetrics	lastLineMetrics)	{
			this.lastLineMetrics		=	lastLineMetrics;
	}
		// If current paragraph has relative boxes ( x relative to column and yref is paragraph) without any tweak
		// set the first text contentID
	public void setParaColRelBoxTxtLayoutID(DocLayout layout, Vector boxList) {
	
		for	(int	i=0; i<boxList.size(); i++)	{
			LayoutBox		lBox						= (LayoutBox)boxList.elementAt(i);
				if	(lBox	instanceof DrawingBox)	{
					BoxProperties	box				= ((DrawingBox)lBox).box;
					// Only boxes of this paragraph with no text layout ID yet (-1) are assigned.
					// firstWordTextLayout must already be set.
					if	(box.paracontentID == contentID && box.textlayoutID ==	-1)	{
						if	(box.isXColumnRelative() &&	box.isYParaRelative())	{
							box.textlayoutID			=	firstWordTextLayout.textLayoutID;
						}
					}
				}
		}
    } 

	boolean listSpacing(PageLayout page) {
		boolean listSpacingRequired = false;
		// List spacing applies only before the first line and when the page has no grid.
		if (listInfo && (lineCount <= 0) && (page.grid <= 0)) {
			listSpacingRequired = true;
		}
		return listSpacingRequired;
	}

	// Update the boxes of this paragraph's text layouts, once per text layout ID
	void updateTextLayoutBoxes(DocLayout layout, Vector txtList, boolean pgbrk)
	{
		if(txtList != null)
		{
		    int size = txtList.size();
		    int lastTxtID = -1;
		    for(int i = 0; i < size; i++)
		    {
		        TextLayout tLayout = (TextLayout)txtList.elementAt(i);
		        int txtID = tLayout.textLayoutID;
		        if(tLayout.paragraph.contentID == contentID)
		        {
		            // Boxes are updated once per run of consecutive layouts that share a text
		            // layout ID. Non-adjacent repeats are updated again.
		            if(lastTxtID != txtID)
		            {
		                tLayout.updateTextLayoutBoxes(docLayout, docLayout.currentBehindTextBoxList(), false);
		                tLayout.updateTextLayoutBoxes(docLayout, docLayout.currentNonBehindTextBoxList(), false);
		            }
		            lastTxtID = txtID;
		        }
		    }
		}
	}

	void updateLineNumbers(TextLayout txtList, boolean addLine) {
		if(txtList != null)
		{
				txtList.updateLineNumLayout(txtList, addLine);
		}
	}
	/**
	 *  Adds the x-coordinate of the new tab to the 'tabStartPosList' list
	 */
	public void addPosXToTabStartPosList(double pointX) {
		// The list is created lazily, so it is null until the first tab is added or after a reset.
		if(tabStartPosList == null)
			tabStartPosList = new ArrayList();

		tabStartPosList.add(new Double(pointX));
	}
	/**
	 *  Returns 'tabStartPosList'
	 */
	public ArrayList getTabStartPosList() {
		return tabStartPosList;
	}
	/**
	 * Reset tabStartPosList to null
	 */
	public void resetTabStartPosList() {
		tabStartPosList = null;
	}
	// Checks whether the text within a paragraph is breakable or nonbreakable.
	//  True=nonbreakable  False=breakable
	public boolean nonBreakableTextRun(Vector	layoutList)	{

		int			size							=	0;
		boolean		nonBreakableRun				=	true;

		// A null or empty list yields true, which counts as nonbreakable.
		if	(layoutList	!= null)	{
			size					=	layoutList.size();
		}
		for(int	i=0;	i<	size;	i++)	{
			TextLayout	lText		=	(TextLayout)layoutList.elementAt(i);
			if	(!lText.ignore(docLayout.getStartPoint().y,	docLayout.getStartPoint().x,	docLayout.currentTextFlow(false),	null)	&&	lText.inlineProps == null)	{
				// A hard line break ends the scan and returns what has been found so far.
				if	(lText.hardLineBreak())	{
					return	nonBreakableRun;
				}
				if	((lText.textProps	==	null)	||	!	lText.textProps.isSymbolicFontName())	{										//	don't treat symbol	font names as	regular glyphs
					if	(lText.text	!= null)	{
						for(int	j=0;	j<	lText.text.length();	j++)	{
							char		unicode							=	lText.text.charAt(j);

							if	(unicode != ' ' && lText.textProps	!= null)	{
								TextProperties textProps	=	lText.textProps;
								if	(TextProperties.glyphIsBreakable(docLayout,	unicode))	{						//	Is this glyph	breakable?
									nonBreakableRun	=	false;
									break;
								}
							}
						}
					}
				}
			}
		}
		return nonBreakableRun;
	}
    /**
	 * This function gives the indent to be applied after indent due to the obstruction
	 */
	public double indentAfterObstruction(boolean firstline){
		int Indent=0;
		if(listInfo){
			// For list paragraphs, the first line uses the first-line indent. Later lines use the
			// left indent only when rotated offsets are exchanged.
			if (lineCount <= 0 || firstline)
				Indent += firstLineIndent(true);
			else if (docLayout.exchangeRotatedOffsets)
				Indent += getLeftIndent();
		}
		else if ((lineCount <= 0 || firstline) && getLeftIndent1() > 0)
			Indent += getLeftIndent1();
		return Indent;
	}
	public void restoreParaForReplay(DocLayout layout, int firstContentID, ParagraphProperties cellBreakPrevPara)
	{
		lineCount = 0;
		paraFirstWord = true;
		currentTabJust = -1;
		try
		{
			// The paragraph holding the first content of the replay is not reformatted. Only
			// lineCount, paraFirstWord and the tab justification are reset for it.
			if(contentID != firstContentID)
			{
				pageStartApplyParaFormatting(false, layout, cellBreakPrevPara);
				// State 8 and layout.paragraph are set only after formatting succeeds. Any
				// exception leaves them as they were.
				layout.state = 8;
				layout.paragraph = this;
			}
		}
		catch(Exception exception) { }
	}
	public void resetState() {
		lastLineMetrics = null;
		lastLineHeight = 0;
	}
	public boolean sameStyle(ParagraphProperties props) {
		
		// Styles compare case-insensitively, and two null styles count as the same.
		if ((style != null) && (props.style != null)) {
			if (style.equalsIgnoreCase(props.style)) {
				return true;
			}
			else {
				return false;
			}
		}
		else if ((style == null) && (props.style == null))
			return true;
		else 
			return false;
	}
	private void setExactSpacing(DocLayout dLayout)
	{
		// exactSpacing is computed once per paragraph and reused.
		if(exactSpacing != null)
			return;
		exactSpacing = (TextProperties)dLayout.textProps.copy();
		// The font size comes from the paragraph height with integer division and a negated sign.
		// For example, height 240 gives halfPoints -24. The copy is made only once, so later
		// changes to height are not picked up while exactSpacing stays non-null.
		exactSpacing.halfPoints = -height / 10;
		exactSpacing.initFontProperties();
	}
	private double hObstructionHeight(TextLayout tlist) 
	{
		double boxHeight = 0;
		if (tlist.getHorObstruction() !=  null)
				boxHeight = tlist.getHorObstruction().height();
		return boxHeight;
	}
	private double hObstructionCordY(TextLayout tlist)
	{
		double boxY = 0;
		if (tlist.getHorObstruction() !=  null)
				boxY = tlist.getHorObstruction().origin().y;
		return boxY;
	}

	/*
	 *	Checks if the last line of a page starts a Horizontal Obstruction.
	 */
	private boolean hasHoriObstWidowCtrl(DocLayout dLayout){
		
		boolean hasHorObstruction = false;
		double boxHeight = 0.0, boxMaxY = 0.0;
		TextLayout firstOnLine = null;
		TextLayout lastOnLine = null;

		firstOnLine = docLayout.page.lastEmittedLayout(dLayout.textList);

		lastOnLine = docLayout.page.lastLayoutOfLine(dLayout.textList);

		if(firstOnLine != null && firstOnLine.getHorObstruction() != null) {
			
			boxHeight = hObstructionHeight(firstOnLine);
			if (boxHeight > 0)
				boxMaxY = hObstructionCordY(firstOnLine)+ boxHeight ;
			// An obstruction counts only when the line bottom lies within it and the obstruction
			// ends above the page's maximum y. The first emitted layout is checked before the last
			// layout of the line.
			if ( (firstOnLine.lineBottom <=  boxMaxY) && (boxMaxY <docLayout.page.getPageMaxY()) )
				hasHorObstruction = true;
		}
		else if(lastOnLine != null && lastOnLine.getHorObstruction() != null) {
			
			boxHeight = hObstructionHeight(lastOnLine);
			if (boxHeight > 0)
				boxMaxY = hObstructionCordY(lastOnLine)+ boxHeight ;
			if ( (lastOnLine.lineBottom <=  boxMaxY) && (boxMaxY <docLayout.page.getPageMaxY()) )
				hasHorObstruction = true;
		}
		return hasHorObstruction;
	}
}
