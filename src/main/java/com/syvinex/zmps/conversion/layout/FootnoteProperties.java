/*
 * Collects the footnote text lines for one page and column, then shifts them to the bottom of the
 * page under a short separator rule and passes them to DocLayout for output. A static DocLayout,
 * set by every constructor, lets the static helpers look through its footnotesList: by page and
 * column in getCurrent and pageHasFootnoteText, or by paragraph content ID in discardAfter.
 * getTopUsed reports where the block will begin. removeUnusedContent drops text whose reference
 * was not emitted. storeState and restoreState copy a set of DocLayout cursor, tab, obstruction
 * and compression fields out and back in.
 */
package com.syvinex.zmps.conversion.layout;

import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.IEmitter;

import java.util.Vector;

public class FootnoteProperties {
    /**
     * Shared by all instances; each constructor overwrites it, so the static helpers use the
     * DocLayout of the most recently built instance.
     */
    static DocLayout dl;
    /**
     * Smallest Y the block's top may take; setMinTop only raises it, and draw and getTopUsed clamp
     * to it.
     */
    private double minTop;
    /**
     * Spacing in layout units: the gap above the rule, the band holding the rule, space above the
     * first line's Y and space below the last line's Y.
     */
    int verticalAboveSeparator;
    int verticalSeparator;
    int verticalFirstAscender;
    int verticalLastDescender;
    /**
     * Lines ordered top to bottom; highestText and lowestText read only the first and last
     * elements.
     */
    Vector textList;
    Vector tableList;
    int pageNum, columnNum;
    /**
     * The rule starts at the left margin in effect when this object is built.
     */
    private int sepX;
    private int sepWidth;

    // Hold information to restore DocLayout's CurrentX & CurrentY...
    Coords savePoint;

    private double saveX, saveY;

    private float savePrevMaxDescender;
    private boolean saveTabPending;
    private double saveLastTabStop;
    private int saveTabCount;
    private ParagraphProperties savePrevPara;

    private LayoutBox saveObstruction;
    private LayoutBox saveNextPointObstruction;
    private ParagraphProperties saveDropCapPara;
    private double saveCompression;
    private PageContent saveLineState;
    private boolean saveUndoCompression;

    FootnoteProperties (DocLayout dl, int page, int column, double minTop)
    {
    	verticalAboveSeparator = 120;
    	verticalSeparator = 240;
    	verticalFirstAscender = 160;
    	verticalLastDescender = 80;

    	this.pageNum = page; this.columnNum = column;
    	this.textList = new Vector();
    	this.tableList = new Vector();
    	this.dl = dl;
        this.minTop = minTop;
    	// Width is the page width less both margins, divided by three with integer division; a
    	// width of 12000 with margins of 1000 each gives 10000 / 3 = 3333.
    	this.sepX = (int) dl.page.currentLeftMargin(dl);
    	this.sepWidth = dl.page.Width - (dl.page.getLeftMargin(dl.page.getTextFlow()) +
                dl.page.getRightMargin(dl.page.getTextFlow()));
        sepWidth /= 3;
    }
    
    public void currentSavePoint(Coords point)
    {
    	// Stores a copy, so later changes to the caller's point do not move the saved point.
    	savePoint = point.copy();
    }
    
    public Coords getFlowPosition(Coords point, PageLayout page)
    {
    	// Sets the caller's point in place and also returns a copy of it.
    	point.x = (int) dl.page.currentLeftMargin(dl);
    	point.y = lowestText();
    	// lowestText returns -1 for an empty list, which sends the flow to the fixed default Y of
    	// 5760.
    	if(point.y < 0)  // Starting a new flow...
    	    point.y = 90*64;
    	return point.copy();
    }

    void setMinTop(double min)
    {
        if( min > minTop )
            minTop = min;
    }

    void draw()
    {
        boolean overflow = false;
        ParagraphProperties firstPara = null;
        // Bottom 10000 and heightUsed 1000 give a desired top of 10000 - 1000 - 120 - 240 = 8640.
        int desiredBottom = dl.page.getPageMaxYnoFootnotes();
	int heightUsed = getHeightUsed();
	int desiredTop = desiredBottom - heightUsed - verticalAboveSeparator - verticalSeparator;
	// When the block cannot fit above minTop, it is pinned there and runs past the bottom;
	// overflow is only logged, after output.
	if(desiredTop < minTop)
        {
            desiredTop = (int) minTop;
            overflow = true;
        }
	int desiredTopText = desiredTop + verticalAboveSeparator + verticalSeparator + 
	    verticalFirstAscender;
	// Continuing the example, desiredTopText is 8640 + 120 + 240 + 160 = 9160; a first line at
	// 5920 gives adjustY = 3240, applied to every line.
	int adjustY = desiredTopText - highestText();

        for(int i = 0; i < textList.size(); i++)
        {
            TextLayout layout = (TextLayout) textList.get(i);
            layout.point.y += adjustY;
            // The first line's paragraph decides where the rule is placed below.
            if(i == 0) firstPara = layout.paragraph;
	}

	if(verticalSeparator > 0)
        {
	IEmitter iemit = DocLayout.emitter;
	    // gsave and grestore keep the rule's line width and path out of later output.
	    iemit.gsave();
	    // Read after the shift, so the rule sits in the middle of the separator band: the new
	    // first Y minus 160 minus 120.
	    int sepY = highestText();
	    sepY -= verticalFirstAscender;
	    sepY -= verticalSeparator/2;

            int adjustX = 0;
            // When the first paragraph's justification equals 1, the rule moves right by its own
            // width.
            if(firstPara != null && firstPara.justification == 1)
                adjustX = sepWidth;
	    iemit.moveTo(sepX+adjustX, sepY);
	    iemit.setLineWidth(10.0);
	    iemit.rLineTo(sepWidth, 0);
	    iemit.stroke();
	    iemit.grestore();
	}
	dl.dumpFittedText(textList, dl.currentHeight, true, false,
            false, 0, null, -1, -1, null);
        if( overflow )
            Log.logPrintf(1, "!!! Footnote can't break; overflowing\n");
    }

    /**
     * Find the first footnote text whose paragraph contentID is greater
     * than seekID; that text and everything after it in the same footnote
     * is removed, and the text of all later footnotes is cleared.  If no
     * such text exists, nothing changes.
     */
    public static void discardAfter(int seekID)
    {
        if(dl == null || dl.footnotesList == null) return;
	// Once set, every later entry in footnotesList gets an empty list; earlier entries stay as
	// they are.
	boolean discarding = false;
	for(int i = 0; i < dl.footnotesList.size(); i++)
        {
            FootnoteProperties fProps = (FootnoteProperties) dl.footnotesList.get(i);
            if(!discarding)
            {
                int size = fProps.textList.size();
                for(int i2 = 0; i2 < size; i2++)
                {
                    TextLayout layout = (TextLayout) fProps.textList.get(i2);
                    if(layout.paragraph != null &&
                       layout.paragraph.contentID > seekID)
                    {
                        discarding = true;
                        // Removing at i2 again and again cuts the list from that line to its end;
                        // the break then stops the loop, which read its size before cutting.
                        while(fProps.textList.size() > i2)
                            fProps.textList.remove(i2);
                        break;
                    }
                }
            }
            else fProps.textList = new Vector(); // later columns
	}
    }

    /**
     * Return true if there is footnote text scheduled to be placed on page
     * # 'pageNum', return false if not.
     */
    static boolean pageHasFootnoteText(int pageNum)
    {
        if( dl == null ) return false;
        Vector list = dl.footnotesList;
        if( list == null ) return false;
        // A match in any column on the page counts.
        for( int i = 0 ; i < list.size(); i++ ) {
            FootnoteProperties fProps = (FootnoteProperties) list.get(i);
            if( fProps.pageNum == pageNum &&
                fProps.textList != null &&
                fProps.textList.size() > 0 )
                    return true;
        }
        return false;
    }

    int getTopUsed()
    {
        int desiredBottom = dl.page.getPageMaxYnoFootnotes();
	int heightUsed = getHeightUsed();
	// Same top as draw computes, but clamped to the range minTop to desiredBottom. The upper bound
	// is applied last, so it wins when minTop is above the bottom. An empty list yields bottom -
	// 600.
	int ans = desiredBottom - heightUsed - verticalSeparator -
            verticalAboveSeparator;
        if(ans < minTop)
            ans = (int) minTop;
        if(ans > desiredBottom)
            ans = desiredBottom;
        return ans;
    }

    /**
     * For the first footnote reference in mainTextList that was not
     * emitted, remove its footnote text and everything after it.
     */
    void removeUnusedContent(Vector mainTextList)
    {
        // Only the first main-text line that carries a reference and was not emitted matters.
        // Lines whose reference was emitted are skipped.
        for(int i_main = 0; i_main < mainTextList.size(); i_main++)
        {
            TextLayout mainLayout = (TextLayout) mainTextList.elementAt(i_main);
            if(mainLayout.textProps != null && mainLayout.textProps.footnoteRefID != null)
            {
                String deleteRef = mainLayout.textProps.footnoteRefID;
                if(!mainLayout.emitted)
                {
                    Vector fnTextList = textList;
                    // Reading the size once is enough, because the method returns right after
                    // cutting.
                    int fnTextSize = textList.size();
                    for(int i_fn = 0; i_fn < fnTextSize; i_fn++)
                    {
                        TextLayout fnLayout = (TextLayout) fnTextList.elementAt(i_fn);
                        if(fnLayout.textProps != null && fnLayout.textProps.footnoteRefID != null &&
                            fnLayout.textProps.footnoteRefID.equals(deleteRef) )
                        {
                            Log.logPrintf(1, "removing footnote text for ref %s\n", deleteRef);
                            // Footnote text is matched by equal footnoteRefID; that line and every
                            // later line are removed.
                            while(fnTextList.size() > i_fn)
                                fnTextList.remove(i_fn);
                            return;
                        }
                    }
                    return;  // Found ref, but not text
                }
            }
        }
    }



    /**
     * Return height used by textList, including the first ascender and
     * the last descender.
     */
    private int getHeightUsed()
    {
	int low = lowestText();
	int high = highestText();
	// First Y 5920 and last Y 6880 give 960 + 160 + 80 = 1200; an empty list gives 0 + 240 = 240.
	return low - high + verticalFirstAscender + verticalLastDescender;
    }

    /**
     * Return the Y of the first footnote line, or -1 if there is none.
     */
    private int highestText()
    {
	if(textList.size() == 0)
	    return -1;
		TextLayout layout = (TextLayout) textList.get(0);
	return (int) layout.point.y;
    }

    /**
     * Return the Y of the last footnote line, or -1 if there is none.
     */
    private int lowestText()
    {
	if(textList.size() == 0)
	    return -1;
        TextLayout layout = (TextLayout) textList.get(textList.size()-1);
	return (int) layout.point.y;
    }

    static FootnoteProperties getCurrent()
    {
	if(dl == null) return null;
	Vector list = dl.footnotesList;
	if(list == null) return null;

	// Matches the page and column in which DocLayout is currently placing text; the first matching
	// entry wins, and null is returned when none matches.
	int pageNum = dl.page.pageCount;
	int columnNum = dl.page.currentColumn;
	for(int i = 0; i < list.size(); i++)
        {
	    FootnoteProperties fProps = (FootnoteProperties) list.get(i);
	    if(fProps.pageNum == pageNum && fProps.columnNum == columnNum)
		return fProps;
	}
	return null;
    }

    /**
     * Store copies of several DocLayout states, so that they can later
     * be restored.
     */
    public void storeState(DocLayout dLayout)
    {
        PageLayout page = dLayout.page;
        // Object fields are kept as the references DocLayout holds; for the line state, as
        // getLineStartState returns it.
        saveX = page.CurrentX;
        saveY = page.CurrentY;
        savePrevMaxDescender = dLayout.prevMaxDescender;
        saveTabPending = dLayout.tabPending;
        savePrevPara = dLayout.prevParagraph; 
        saveLastTabStop = dLayout.lastTabStop;
        saveTabCount = dLayout.tabCount;
        saveObstruction = dLayout.horObstruction;
        saveNextPointObstruction = dLayout.vertObstruction;
        saveDropCapPara = dLayout.dropCapPara;
        saveCompression = dLayout.getAsianCompressionAdjust();
        saveLineState = dLayout.getLineStartState();
        saveUndoCompression = dLayout.undoCompression;
    }

    /**
     * Restore copies of several DocLayout states, for continued layout processing.
     */
    public void restoreState(DocLayout dLayout)
    {
        // Must follow storeState; otherwise zeros and nulls are written back. The cursor is
        // restored through setCurrentPoint rather than by setting CurrentX and CurrentY directly.
        dLayout.page.setCurrentPoint(dLayout, new Coords(saveX, saveY));
        dLayout.prevMaxDescender = savePrevMaxDescender;
        dLayout.prevParagraph = savePrevPara;
        dLayout.dropCapPara = saveDropCapPara;
        dLayout.tabPending = saveTabPending;
        dLayout.lastTabStop = saveLastTabStop;
        dLayout.tabCount = saveTabCount;
        dLayout.horObstruction = saveObstruction;
        dLayout.vertObstruction = saveNextPointObstruction;
        dLayout.setLineStartState(saveLineState);
        dLayout.setAsianCompressionAdjust(saveCompression);
        dLayout.undoCompression = saveUndoCompression;
    }
}
