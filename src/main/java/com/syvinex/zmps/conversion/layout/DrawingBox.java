package com.syvinex.zmps.conversion.layout;

import com.syvinex.zmps.conversion.emitterapi.TextFlow;

/** This subclass of LayoutBox is used in processing of text wrap around images.
 *  It encapsulates all relevant properties of a image such as size, margins,
 *  anchor etc. It also maintains the current anchored position. As lines are
 *  painted on the page, the drawing box monitors the limits of the page
 *  and intersects these limits with any anchored image as part of the layout
 *  algorithm.
 */

public class DrawingBox extends LayoutBox {

    /** The box properties relevant to this drawing box
     */
    BoxProperties box;
    /**
     * DrawingBox constructor and initialization method
     *
     * @param newBox BoxProperties pointer to a BoxProperties object
     */
    public DrawingBox (BoxProperties newBox) {
        this.box = newBox;
    }
    
    /** Returns <b>true</b> if this box is a drawing box. The method will
     *  return <b>false</b> if, and only if, this function is called from
     *  class TextBox.
     *
     *  <p>@return
     *          <b>true</b> of this box is a drawing box type
     *  <p>@see
     *          com.syvinex.zmps.conversion.layout.TextBox#isDrawingBox
     */
    
    @Override
    public boolean isDrawingBox () {
        return true;
    }

    /** Given a starting text point, the page layout prevLineHeight (the line
     *  height of the last line, plus its descenders), the current maximum
     *  line height as well as the line height and descender height needed to
     *  satisfy the current requirements if the new point cannot be found,
     *  this method finds a point, the details of that operation depending
     *  upon the state of the DrawingBox object.
     *
     *  <p> This function is overridden in the context of DrawingBox to
     *  check if the drawingBox wants to be anchored only in table cell.
     *  in this case, if the layoutbox pointed at by the doclayout is not
     *  a tablecell then do not reflow the paragraph in context of this box.
     *
     *  <p>@param  layout   The docLayout object
     *  <p>@param  newBox        
     *          The OverlapBox.findPoint (prevBox) paramter is used, as
     *          though applicable to TextBoxes we always pass null
     *  <p>@param  newPoint      The point as calculated by previous calls to findPoint
     *          through other intersections
     *  <p>@param  baseLineHeight       
     *          The height of the paragraph. The point returned by findPoint can never
     *          be below the existing baseLine height.
     *  <p>@param  curLMetrics       
     *          LineMetrics has all the metrics for this line of text or drawing
     *          object, including ascenderHeight, totalLineHeight etc.
     *          
     *  <p>@param ignorePrevDesc
     *  <p>@return True if a new point was found, and false otherwise.
     */
    @Override
    public boolean nextPoint (DocLayout layout, Object newBox, Coords newPoint, double baseLineHeight, LineMetrics curLMetrics, boolean ignorePrevDesc) {
    	
    	// When the layout is currently filling a table cell, a drawing not anchored in a table
    	// cell is skipped, so it cannot move text inside that cell.
    	if((layout.currentLayoutBox() instanceof TableCellBox) && !box.isAnchoredInTableCell())
        {
    		//do not process if not in table cell
    		return false;
        }
    	
    	// The cast assumes newBox is either null or a BoxProperties; any other type throws
    	// ClassCastException here.
    	boolean result = box.nextPoint(layout, (BoxProperties) newBox, newPoint, baseLineHeight, curLMetrics, ignorePrevDesc);
    	
    	return result;
    }
    
    /**
     * This method returns whether the drawing box intersects the bounds
     *  determined by the formal parameters. The height required of
     *  the intersection is specified by lineHeight. yOnly is specified to
     *  indicate that all that is needed to be checked for the intersection is
     *  the y position of the two points.
     *
     *  <p> Overridden in context of drawingbox method to consider the behaviour of
     *  the box in context of just table cell only. In this case, simply,
     *  if the drawingbox is not anchored to a table cell, and the layoutBox
     *  to which the docLayout points to is indeed a table cell, then
     *  dont do anything and simply return false.
     *
     *  <p> If the current layoutBox is a TableCell and the DrawItem is not 
     *  anchored within the table cell, return false.
     * 
     * <p>@return true or false based on table cell specific intersection consideration
     */ 
    @Override
    public boolean intersects(Coords startPoint, Coords newPoint, double lineHeight, boolean yOnly, DocLayout layout) {
      //false if not anchored in table cell but layout pointing to table cell.
       if((layout.currentLayoutBox() instanceof TableCellBox) && !box.isAnchoredInTableCell())
        {//do not process if not in table cell
            // Same table-cell rule as nextPoint, so a drawing ignored for point finding is also
            // ignored for intersection.
            return false;
        }
        Coords startPt = null;
        // Coordinates are truncated toward zero to whole units before the test, so 12.9 becomes 12
        // and -3.7 becomes -3.
        Coords newPt = new Coords((int)newPoint.x, (int)newPoint.y);
        if (startPoint != null) {
            // A null startPoint stays null and is passed through as null; only a present start
            // point is truncated.
            startPt = new Coords((int)startPoint.x, (int)startPoint.y);
        }
        return box.intersects(startPt, newPt, lineHeight, yOnly, layout);
    }
    

    /** Returns the total advance in x from the current point 
     *  for this object as if it were a text box. This assumes
     *  that DrawIntoInline is not set.
     *  <p> @return the x advance.
     */
    @Override
	public double advanceX (DocLayout layout) {
        double x = box.getAdvanceX(layout);
        return x;
    }
    
    /** Returns the total advance in y from the current point 
     *  for this object as if it were a text box. This assumes
     *  that DrawIntoInline is not set.
     *  <p> @return the y advance.
     */
    @Override
    public double advanceY (DocLayout layout) {
        double x = box.advanceY(layout);
        return x;
    }
    
    /** Returns the origin of this drawingBox. This is the start of the bounding
     *  box for this drawing and does not take margins into account.
     *  <p> @return the start of the drawing bounding box
     */
    @Override
    public Coords origin () {
           
        return box.getPoint().copy();
    }

    /** Returns the left margin accounting for any narrowing
     *  imposed by including the <i>wrap</i> parameters.
     *  <p> For wrap types 4 and 5 with wrap points, the margin at the
     *  current line is used.
     *  <p> @return the left margin for this drawing
     */
    
    @Override
    public double leftMargin(TextFlow txtFlow) {
        // The default left edge is the obstruction's minimum x, with the wrap distance included.
        double lMargin = box.obstructionMinX(true);
        // Wrap types 4 and 5 are the tight and through types, whose edge follows the wrap points
        // line by line.
        if((box.wrap1 == 4 || box.wrap1 == 5)&& box.isWrapPoints){
                // The wrap distance is subtracted here, so the edge sits that much further out
                // than the contour; a contour at 300 with leftMargin 20 gives 280.
                lMargin = box.leftMarginAtCurrentLine() - box.leftMargin;
            }

        return lMargin;
    }
    
    
    /** Returns the left margin accounting for any narrowing
     *  imposed by including the <i>wrap</i> parameters.
     *  <p> @return the left margin for this drawing
     */
    @Override
    public double boxLeftMargin () {
        // The bare margin getters always assume left-to-right horizontal flow.
        return leftMargin(TextFlow.HOR_LTR);
    }
    
    /** Returns the right margin accounting for any narrowing
     *  imposed by including the <i>wrap</i> parameters.
     *  <p> @return the  right margin for this drawing
     */
    @Override
    public double boxRightMargin () {
        return rightMargin(TextFlow.HOR_LTR);
    }
    
    /** Returns the current right margin accounting for any narrowing
     *  imposed by including the <i>wrap</i> parameters and progrssing in 
     *  columns for this DrawingBox
     *  <p> For wrap types 4 and 5 with wrap points, the margin at the
     *  current line is used.
     *  </p>
     *  @return the current right margin for this text box
     *
     */
    @Override
    public double rightMargin(TextFlow txtFlow) {
        double rMargin =  box.obstructionMaxX(true);
        if((box.wrap1 == 4 || box.wrap1 == 5)&& box.isWrapPoints){
            // This mirrors leftMargin; a contour at 500 with rightMargin 20 gives 520.
            rMargin = box.rightMarginAtCurrentLine() + box.rightMargin;
        }

        return rMargin;       
    }
    
    /** Returns the bottom margin for the bounding 
     *  box of this drawing.
     *  <p> @return the bottom margin
     */
    @Override
    public double bottomMargin () {
        // The lower edge is point.y plus height minus bottomMargin, so the bottom wrap distance
        // moves this edge up and not down.
        return box.getPoint().y + box.height() - box.bottomMargin;
    }
    
    /** Returns the top margin for the bounding 
     *  box of this drawing.
     *  <p> @return the top margin
     */
    @Override
    public double topMargin () {
        // The upper edge is the box's y plus its top wrap distance.
        return box.getPoint().y + box.topMargin;
    }
    
    /** Returns true if the object enclosed by the box is a text box,
     *  such a text box being a text element that can be manipulated as 
     *  text by the layout algorithm. The method will
     *  return <b>false</b> if, and only if, this function is called from
     *  class TextBox.
     *  <p> @see
     *  com.syvinex.zmps.conversion.layout.TextBox#isTextBox
     */
    @Override
    public boolean isTextBox () {
        
        boolean stat = false;
        // With no drawing attached, this reports false and does not ask currentItem.
        if (box.drawing != null) {
            DrawingProperties item=box.currentItem();
            if (item != null) {
                stat = item.isTextBox();
            }
        }
        return stat; 
    }
    
    /**
     *  Returns true if the box is still active.
     */
    
    @Override
    public boolean boxInProgress() {
        
        return box.active;
    }
    
    /** Returns a unique identifier for this box, as defined by
     *  the surrounding parser and carried forward to layout
     *  for all objects created from the original, carrier object.
     *  <p> @return the contentID for this drawing
     */
    @Override 
    public int contentID () {
          
        return box.contentID;
    }
    
    /** Returns the width of this top level drawing object
     *  <p> @return the width of this drawing
     */
    @Override
    public double width() {
        return box.width();
    }
    
    /** Returns the height of the bounding box for this 
     *  top level drawing object
     *  <p> @return the height of this top level drawing object
     */
    @Override
    public double height() {
        return box.height();
    }
    
    /** This method simply returns the given point. 
     * <p>@param  pointIn       the point to return
     * <p>@param  layout
     * <br>    Unused
     * <p>@param  useParaRTL
     * <br>    Unused
     *  <p>@return pointIn
     */
    @Override
    public Coords textStart(Coords pointIn, DocLayout layout, boolean useParaRTL) 
    {
        return pointIn;
    }
    
    
    /** Removes the box from the object list and from the behind-text
     *  and non-behind-text box lists of the layout.
     *  <p> @param reset if true reset the state
     *  <p> @param dl DocLayout object
     */
    @Override
    public void remove(boolean reset, DocLayout dl) {
        // The box is removed from all three layout lists, so it leaves none of them holding a
        // stale entry.
        box.remove(dl.objectList, reset, true);
        box.remove(dl.nonBehindTextBoxList, reset, true);
        box.remove(dl.behindTextBoxList, reset, true);
    }
    
    
    /** Returns true if this image is anchored in the story with
     *  the given content id.
     * <p>@param storyId content id of the story
     * <p>@return  true if the contentID of this image's story is equal to the value supplied
     */
    @Override
    public boolean isAnchoredInStory(int storyId) {
        // A drawing with no story is never anchored in any story, whatever storyId is given.
        if (box.story != null && box.story.contentID == storyId) {
          return true;  
        }
        return false;
    }
    
    /** Returns true if this drawing is anchored relative to the paragraph 
     *  in y - false otherwise.
     *  <p>@return the yParaRelative value
     */
    @Override
    public boolean isYParaRelative() {
        return box.isYParaRelative();
    }
    
    /** Returns true if the drawing is "top and bottom" relative
     * to its drawing anchor.
     *
     * Parameter layout currently unused.
     *
     * <p>@return the topBottom flag
     */
    @Override
    public boolean isTopBottom(DocLayout docLayout) {
        
        return box.isTopBottom();
    }
    
    /** Shifts this drawing vertically by the given amount.
     * <p>@param adjustment Amount to shift this object vertically
     * <p>@param dl DocLayout object (to try updateObjectPosition)
     */
    @Override
    public void shiftVertically(double adjustment, DocLayout dl) {
        // Only y changes; updateObjectPosition receives the new point and the layout together.
        Coords newPosition = new Coords(box.getPoint().x, box.getPoint().y + adjustment);
        box.updateObjectPosition(newPosition, dl);
        
    }
    
    /** Returns true if the drawing is either "tight"
     * or "through" drawing relative to its drawing anchor.
     *
     * <p>@param docLayout the document layout.
     */
     
    @Override
	public boolean isTightOrThrough (DocLayout docLayout) {
        return box.isTightOrThrough(docLayout);
    }
    /**
     * Returns whether this DrawingBox is anchored within a TableCell.
     *
     * @see com.syvinex.zmps.conversion.layout.BoxProperties#isAnchoredInTableCell
     */
    @Override 
    public boolean isAnchoredInTable() {
        return box.isAnchoredInTableCell();
    }
    
	/**
     * This method returns a boolean value indicating whether
     * vertical adjustement is needed for this DrawingBox's 
     * y position. Such vertical is needed if the drawing is 
     * y para relative.
     *
     * @param dl docLayout is not used in this implementation
     */ 
   
    @Override
    public boolean isFooterVerticalShiftNeeded(DocLayout dl) {
        boolean applyShift = false;
        // A footer shift is applied only when the drawing is paragraph-relative in y.
        if (isYParaRelative()) {
            applyShift = true;
        }
        return applyShift;
    }
    
    /** Returns the value of the ShapeID for this DrawingBox.
     *
     *  The value is used to match up against the nextShapeID in some
     *  cases.
     *
     *  <p>@return a string value of the current ShapeID for this DrawingBox,
     *  or null if there is no drawing
     */
    public String getShapeID() {
        // Only getShapeID checks for a null drawing; the drawProps accessors below dereference
        // box.drawing without a check.
        if (box.drawing != null) {
            return box.drawing.getShapeID();
        }
        return null;
    }

    /** 
     * @return String nextShapeID reference
     */
    public String nextShapeID() {
        return box.drawing.drawProps.getNextSpID();
    }

    /** True if the shapeID of the current object does not equal the pointer to next shape
     * @return false if there is no next shape ID, or if the next shape ID matches the
     *  current shape ID.
     */  
    public boolean hasNextShape() {
        // The shape IDs are compared without regard to case, and a null ID on either side means
        // there is no next shape.
        if ((nextShapeID() != null) && (getShapeID() != null) &&
                !getShapeID().equalsIgnoreCase(nextShapeID())) {
            return true;
        }
        return false;
    }
    
    /** Repositions this drawing box if it is positioned relative
     *  to the margins.
     */
    
    @Override
    public void repositionIfMarginRel(DocLayout dl) {
        box.repositionIfMarginRel(dl, true);
    }

    /** Returns true if a word breaks can be allowed, and false otherwise
     * <p> @param layout - DocLayout object maintaining the state of the page layout
     * <p>@return true if the image is square wrapped, or has wrap type 4 or 5
     *  without wrap points
     */
    @Override
	public boolean allowWordBreak(DocLayout layout) {
        
        // Square wrap always allows a word break, and so do tight or through wrap without wrap
        // points.
        if (box.isSquareWrap()) {
            return true;
        }
        if((box.wrap1 == 4 || box.wrap1 == 5) && !box.isWrapPoints){
            return true;
        }
        return false;
    }


    /** Returns whether this drawing box is an inline drawing or not. This method
     *  will return <b>false</b> if, and only if, this function is called from the
     *  context of a TextBox.
     *  
     *  <p>@return true if the drawing box is an inline image/drawing, false otherwise.
     * 
     */
    @Override
    public boolean isInline() {
        boolean inLine = false;
        if (box.inlineBox) {
            inLine = true;
        }
        return inLine;
    }
    
    /** Returns true if WPS2010 marker data is available with the current drawing box.
     *  <p>@return true if the drawing box contains WPS2010 data, false otherwise.
     */
    public boolean isWPS2010DataAvailable() {
        return box.drawing.drawProps.isWPS2010DataAvailable();
    }
    
    /** 
     * Returns the linked head txbx ID from WPS2010 data if it is present.
     *  <p>@return link head txbx ID
     */
    public String getLinkHeadTxBxID() {
        return box.drawing.drawProps.getLinkHeadTxBxID();
    }
    
    /** 
     * Returns the txbx ID of the drawing.
     * @return the txbx ID.
     */
    public String getTxBxID() {
        return box.drawing.drawProps.getTxbxID();
    }
    
    /** 
     * Returns the linked sequence from WPS2010  data if it is present.
     *  <p>@return link sequence, or -1 if there is none
     */
    public int getLinkedSequence() {
        String seq = box.drawing.drawProps.getLinkedSeq();
        if (seq != null) {
            // Integer.parseInt throws NumberFormatException for a non-numeric sequence; only a
            // null sequence yields -1.
            return Integer.parseInt(seq);
        }
        return -1;
    }
    /**
     *  Returns true if the passed in layoutBox is this same drawing,
     *  or a table containing the table cell this drawing is in.
     *  <p>@param rightLayoutBox - the obstructing layout box
     */
	@Override
	public boolean ignoreThisObstruction(LayoutBox rightLayoutBox) {
       //ignore when ever this drawing overlaps the table its in.
		if(rightLayoutBox == null)
			return false;
		
		//this check is where the drawingbox is inside a table cell
		//and the drawingbox overlaps the table it is inside
		if(rightLayoutBox instanceof DrawingBox && rightLayoutBox.contentID() == this.contentID())
			return true;
		
		//this check is for where the drawing box resides inside the table cell 
		//which is in turn present in this table.
		if(rightLayoutBox instanceof TableBox && box.parentLayoutBox!=null && box.parentLayoutBox instanceof TableCellBox)
		{
			// A drawing inside a table cell is not obstructed by the table that holds that cell;
			// tables are matched by contentID.
			TableProperties table = box.parentLayoutBox.tableRef();
			if(table.contentID == rightLayoutBox.contentID())
				return true;
		}
		
		return false;
	}




    
    /** 
     * Returns the drawing shapeType - if it is a wp shape
     * @return int shapeType.
     */
    @Override
    public int getDrawingShapeType(){
    	return box.drawing.drawProps.shapeType;
    }

	/**
	* Getter method for the paragraph content id.
	* @return integer paracontentID
	*/
	public int getParaContentID() {
	 	return box.paracontentID;
	}
}
