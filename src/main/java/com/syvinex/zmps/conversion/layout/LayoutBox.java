/*
 * Abstract base for layout boxes that supplies a default answer for every query, so a subclass
 * overrides only what applies to it. Type queries return false, text-flow and grid hooks return
 * fixed defaults, and most optional operations do nothing. The unimplemented geometry defaults
 * check strict and either throw ConversionException or return a sentinel value. The one concrete
 * search, nextRightObstruction, walks DocLayout's object list through intersectsObject and reads
 * origin() on each hit, so any box it can reach needs a non-null origin().
 */
package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.ConversionException;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;

import java.util.Vector;

/**
 * This is a base class to common things across various layout boxes like, DrawingBox, TableBoxes
 * etc. 
 */
public abstract class LayoutBox
    {
    /**
     * When true, the unimplemented geometry defaults below throw ConversionException instead of
     * returning their sentinel. It is private and starts false, so subclasses cannot switch it.
     */
    private boolean strict              = false;
    /**
     * Flow state kept for the document layout on behalf of this box. setDLFlowState and
     * getDLFlowState only store and return it, and it is null until set.
     */
    private FlowState dlFlowState = null;

    /**
     * Type queries default to false, so a subclass answers true only for the kind it overrides.
     */
    public boolean isTableCellBox()     
        { return false; }
    public boolean isDrawingBox()       
        { return false; }
    public boolean isStoryBox()         
        { return false; }
    public boolean isChartItem()        
        { return false; }
    public boolean isEquationBox()      
        { return false; }
   
    public boolean isOverLayEquationBox()
        {
        boolean isEquation = false;
        
        if(isEquationBox())
            {
            // The cast is valid only if isEquationBox returns true solely for EquationBox
            // instances. The overlay flag then comes from that box's eqProps.
            EquationBox eProps = (EquationBox) this;
            
            if(eProps.eqProps.isOverLay())
                {
                isEquation = true;
                }
            }
        return isEquation;
        }
    /**
     * Same test as isOverLayEquationBox, but it checks the emphasis flag of eqProps.
     */
    public boolean isEmphasisMarkEquationBox()
        {
        boolean isEquation = false;
        
        if(isEquationBox())
            {
            EquationBox eProps = (EquationBox) this;
            
            if(eProps.eqProps.isEmphasis())
                {
                isEquation = true;
                }
            }
        return isEquation;
        }
    
    /**
     * Package-private type queries, also false by default.
     */
    boolean isFootnoteBox()             { return false; }
    boolean isTextBox()                 { return false; }
    boolean isTwoLinesBox()             { return false; }
    boolean isHorInVertBox()            { return false; }
    boolean isFrame()                   { return false; }
    boolean isWordArt()                 { return false; }

   
    /**
     * A box without a position returns null here unless strict is set. nextRightObstruction and
     * LayoutBoxComparator read origin().x directly, so any box that can reach them must override
     * this.
     */
    Coords origin()
        {
        if (strict)
            throw new ConversionException ("Unimplemented method LayoutBox.origin()");

        return null;
        }

    /**
     * Only the left and right margins take the text flow. Every concrete subclass must supply all
     * four.
     */
    abstract double leftMargin  (TextFlow direction);
    abstract double rightMargin (TextFlow direction);
    abstract double bottomMargin();
    abstract double topMargin   ();

    /**
     * -1.0 marks a margin as not provided, which keeps it apart from a real zero margin.
     */
    double boxLeftMargin ()
        {
        if (strict)
            throw new ConversionException ("Unimplemented method LayoutBox.boxLeftMargin()");

        return -1.0;
        }
    double boxRightMargin()
        {
        if (strict)
            throw new ConversionException ("Unimplemented method LayoutBox.boxRightMargin()");

        return -1.0;
        }

    /**
     * Width and height default to 0.0 rather than -1.0, so a box that does not override them adds
     * no extent when sizes are summed.
     */
    double width ()
        {
        if (strict)
            throw new ConversionException ("Unimplemented method LayoutBox.width()");

        return 0.0;
        }

    double inscribedWidth()
        {
        return 0.0;
        }

    double height()
        {
        if (strict)
            throw new ConversionException ("Unimplemented method LayoutBox.height()");

        return 0.0;
        }

    /**
     * The default text start is the given point unchanged, and layout and useParaRTL are ignored.
     */
    Coords textStart (Coords point, DocLayout layout, boolean useParaRTL)
        { return point; }

    double advanceX (DocLayout layout)
        {
        if (strict)
            throw new ConversionException ("Unimplemented method LayoutBox.advanceX()");

        return -1.0;
        }

    double advanceY (DocLayout layout)
        {
        if (strict)
            throw new ConversionException ("Unimplemented method LayoutBox.advanceY()");

        return -1.0;
        }

    /**
     * A box that does not override this is never reported as intersecting, whatever points and
     * line height are passed.
     */
    boolean intersects(Coords startPoint, Coords point, double lineHeight, boolean yOnly, DocLayout layout)
        {
        if (strict)
            throw new ConversionException ("Unimplemented method LayoutBox.intersectsY()");

        return false;
        }

    /**
     * The default leaves point untouched and returns false.
     */
    boolean nextPoint (DocLayout layout, Object maxBox, Coords point, double horSpaceNeeded, LineMetrics currentLine, boolean useCurline)
        {
        if (strict)
            throw new ConversionException ("Unimplemented method LayoutBox.nextPoint()");

        return false;
        }

    Vector nonBehindTextBoxList ()
        { return null; }

    public boolean isTightOrThrough(DocLayout layout)
        {
        return false;
        }

    /**
     * Returns the first box found by layout.intersectsObject whose origin lies strictly right of
     * startPoint, or null once intersectsObject finds nothing more. A hit at or left of
     * startPoint.x is skipped by restarting the search just after that box. Example: with
     * startPoint.x 100, a hit whose origin x is 80 is skipped, and a later hit at x 150 is
     * returned.
     */
    public final LayoutBox nextRightObstruction(DocLayout layout,Coords startPoint,Coords endPoint,double height)
        {
        int         ind = 0;
        boolean     breakLoop = false;
        LayoutBox   rightBox  =  null;

        while (!breakLoop)
            {
            rightBox = layout.intersectsObject(startPoint,endPoint,height,ind, true,null);

            if (rightBox==null)
                break;
            Coords origin = rightBox.origin();
            if (origin.x  > startPoint.x)
                breakLoop = true;
            // Resuming after the current box's index in objectList stops the loop from finding the
            // same box again.
            ind = layout.objectList.indexOf(rightBox)+1;
            }

        return rightBox;
        }

    public boolean isTopBottom(DocLayout docLayout)
        {
        return false;
        }

    public boolean ignoreObstructionInBox()
        {
        return false;
        }

    public boolean allowWordBreak(DocLayout dl)
        {
        return false;
        }

    /**
     * Both grid hooks default to true, so a box follows the document's line and character grids
     * unless it overrides them.
     */
    boolean useDocumentLineGrid(DocLayout dl)
        {
        return true;
        }

    boolean useDocumentCharacterGrid(DocLayout dl)
        {
        return true;
        }


    /**
     * Enabled by default.
     */
    boolean useSBDBRules()
        {
        return true;
        }

    boolean useAdjustedCharPitchForGrid()
        {
        return false;
        }

    /**
     * The result depends only on ApplicationInfo.isWord(), not on the box, so every subclass that
     * does not override this gets the same answer.
     */
    boolean useProprtionalSpacing()
        {
        if (ApplicationInfo.isWord())
           return false;

        return true;
        }


    public boolean ignoreThisObstruction (LayoutBox ignoreThisBox)
        {
        return false;
        }

    TextFlow getTextFlow()
        { return TextFlow.HOR_LTR; }

    /**
     * Starts from this box's own flow and, for a right-to-left paragraph, maps it through
     * TextProperties.mapToIncludeParaRTL. para must not be null.
     */
    TextFlow getTextFlow(ParagraphProperties para)
        {
        TextFlow tFlow = getTextFlow();

        if (para.isRtl())
            tFlow = TextProperties.mapToIncludeParaRTL (tFlow);

        return tFlow;
        }

    public int textRotBasedOnTxtFlow()
        { return 0; }

    public boolean usePageBodyTextFlow()
        {
        return false;
        }

    public int getTextVerticalType()
        { return 0; }

    int textMode()
        { return 0; }

    /**
     * By default text wraps and does not overflow the box.
     */
    boolean wrapText()
        { return true; }

    boolean overflowText()
        { return false; }

    /**
     * Returns -1 for an unknown alignment, or throws when strict is set.
     */
    int verticalAlignment()
        {
        if (strict)
            throw new ConversionException ("Unimplemented method LayoutBox.verticalAlignment()");

        return -1;
        }

    double textRotation()
        {
        if (strict)
            throw new ConversionException ("Unimplemented method LayoutBox.textRotation()");

        return -1.0;
        }

    Vector textList()
        { return null; }

    Vector tableList()
        { return null; }

    TableProperties tableRef()
        { return null; }

    EquationProperties equationRef()
        { return null; }

    TwoLinesInOne twoLinesRef()
        { return null; }

    void setNewPoint(DocLayout doc,Coords point)
        {
        }

    Vector equationList()
        {
        return null;
        }
    //column related stuff...
    public boolean          isMultiColumnTB()
        {
        // The column defaults describe a single-column box: not multi-column, zero columns and
        // zero positions. updateCurrentColumn ignores its argument.
        return false;
        }
    public void             updateCurrentColumn(int boxColumn)
        {
        }
    public int              getboxNumColumns()
        {
        return 0;
        }

    public short            getboxCurrentColumn()
        {
        return 0;
        }
    public double           getboxColumnY()
        {
        return 0;
        }
    public double           getboxColumnHeight()
        {
        return 0;
        }
    public double           getVertColumnStartX()
        {
        return 0;
        }
    public double           getVertColumnBottomX()
        {
        return 0;
        }
    public double           getLeftInternalMargin()
        {
        return 0;
        }



    /**
     * Anchoring, shifting and repositioning hooks default to false or do nothing, so the box stays
     * where it was placed.
     */
    public boolean          isFooterVerticalShiftNeeded(DocLayout dl)
        {
        return false;
        }
    public boolean          isYParaRelative()
        {
        return false;
        }
    public boolean          isAnchoredInTable()
        {
        return false;
        }
    public boolean          isAnchoredInStory(int storyID)
        {
        return false;
        }

    public void shiftVertically(double adjust, DocLayout docLayout)
        {
        }
    public void repositionIfMarginRel(DocLayout dl) 
        {
        }
    boolean isInline()
        { return false; }
    double rotation()
        { return 0.0; }
 
    boolean boxInProgress()
        { return false; }

    abstract int contentID();

    void updateLineCount()
        {
        }

    int linesOfText()
        { return 0; }
 
    public boolean isLinkedTextReflowInProgress() 
        {       return false;           }
        
    public boolean isBoxInLineWithFrame(DocLayout docLayout) 
        {
        return false;
        }

    public boolean usePageMargins()
        {
        return false;
        }

    public void retrieveBoxForReplay(DocLayout layout)
        {
        }
    
    /**
     * Unlike most flags here, this defaults to true, so a box is exempt from pagination unless it
     * overrides it.
     */
    public boolean ignorePagination()
        {
        return true;
        }
    
    public void processSeparator(DocLayout layout, boolean continuation)
        {
        }
    
    public void colPgBreakSetPageContent(DocLayout layout, double y, TextLayout tLayout) 
        {
        }
    public double textToBoxBottomDist(short state, double paraSpaceAfter)
        {
        return 0;
        }
    
    public void remove(boolean resetState, DocLayout dl)
        {
        }
    
    public boolean countLinesInPageBody()
        {
        return false;
        }
    
    public boolean convertPgBrkToLnBrk()
        { 
        return false;
        }
    
    public boolean isStackedText()
        {
        return false;
        }

    public FlowState getDLFlowState()
        {
        return dlFlowState;
        }

    public void setDLFlowState(FlowState dlFlowState)
        {
        this.dlFlowState = dlFlowState;
        }

    public int getDrawingShapeType()
        {
        return -1;
        }

    public TextLayout getTextLayoutForTextEffects()
        {
        return null;
        }

    /**
     * Delegates to getTextFlow, so overriding that also changes this result.
     */
    public TextFlow getPgBodyBoxParentTextFlow()
        { 
        return getTextFlow(); 
        }

    public LayoutBox getPgBodyBoxParent() 
        {
        //Base method
        return null; 
        }

    public double getTextAxisSpan() 
        { return -1.0; }

    public boolean isPageBodyBox()
        { return false; }


    /**
     * The shading-bound defaults return invalue unchanged. When a caller folds several boxes into
     * a minimum or maximum, a box that does not override them has no effect on the result.
     */
    double shadingBoxMinX(DocLayout layout,TextLayout tlayout, double invalue)
        {
        if (strict)
            throw new ConversionException ("Unimplemented method LayoutBox.advanceX()");

        return invalue;
        }
    double shadingBMinY(DocLayout layout,TextLayout tlayout, double invalue)
        {
        if (strict)
            throw new ConversionException ("Unimplemented method LayoutBox.advanceY()");

        return invalue;
        }

    double shadingBoxMaxHeight(DocLayout layout, TextLayout tLayout,double invalue)
        {
        if (strict)
            throw new ConversionException ("Unimplemented method LayoutBox.advanceX()");

        return invalue;
        }

    double shadingBoxMaxWidth(DocLayout layout, TextLayout tLayout,double invalue)
        {
        if (strict)
            throw new ConversionException ("Unimplemented method LayoutBox.advanceY()");

        return invalue;
        }
    
    }
