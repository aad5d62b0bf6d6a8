package com.syvinex.zmps.conversion.layout;

/** Represents a basic drawing object suitable as the basis to base a drawing
 *  state abstraction. Callers of this package can distinguish text
 * elements from drawing elements and act accordingly.
 */

public abstract class DrawingObject {

	/** Collects together all the properties relevant to a drawing for purposes
	 *  of layout and rendering of the drawing.
	 */
	public DrawingProperties drawProps;
	
    /**
     * Left null here; subclasses read it as box.dl and not through this field.
     */
    DocLayout dl = null; 

	/** Positions the drawing of the given item using the current layout state.
	 *
	 *  <p>@param item -- The drawingItem object whose drawing is processed
	 *  <p>@param layoutState -- The layout Object which must capture the source or 
	 *                           reference points for layout.
	 *  <p>@param instantiate -- <b>true<b> if the size of the drawing is to be set
     *  
	 */
  
	public abstract void processDrawingObject (DrawingObject item, DocLayout layoutState, boolean instantiate);
	
	/** Gets the i-th child of this drawing object.
	 *  <p> @param i  The desired element.
	 *  <p> @return A DrawingObject pointer to the desired element.
	 */
    public abstract DrawingObject getChild (int i);

	/**
	 * In the case of drawing, this is the advance height
	 * for the object from point. Otherwise, the height of the drawing.
	 * @return the height
	 *
	 */

	public abstract int height();

	/**
	 * In the case of drawing, this is the advance width
	 * for the object from point. Otherwise, the width of the drawing.
	 * <p> @return the width
	 */

	public abstract int width();

	/**  Returns the origin of this drawing object
	 *
	 *   <p> @return the origin
	 */

	public abstract Coords origin();

	/** 
	 * Returns the integer number of DrawingObjects in this DrawingObject
	 * @return the number
	 */

	public abstract int numberOfElements();

	/** Returns a pointer to the *current* DrawingProperties object for this DrawingObject.
	 *   <p> @return the drawing properties
	 */
	
	public DrawingProperties currentItem () {
		return drawProps;
	}

    /** Draws the drawing properties of this object.
	 * @param dl
	 * @param behindText
	 */
	public void draw(com.syvinex.zmps.conversion.layout.DocLayout dl, boolean behindText) {
		drawProps.draw(dl, behindText);
	}

    /** Invoke overloaded drawProps method.
     *  <p> @param newBoxPoint is the new position of the drawing
     *  <p> @param oldBoxPoint is the old position of the drawing
     *  <p> @param d a docLayout object with the layout state
     */
    
     public abstract void updatePosition(Coords newBoxPoint, Coords oldBoxPoint, DocLayout d);
     
     
     /** Returns the bottom y of this drawing.
      */
     public double yMax () {
         // A floor of -1 means a negative bottom y is reported as -1.
         double maxY = -1;
         maxY = Math.max(maxY, drawProps.getPoint().y + drawProps.height());
         return maxY;
     }
     
     /** Returns true if the object enclosed by the box is a text box,
      *  such a text box being a text element that can be manipulated as 
      *  text by the layout algorithm. The method will
      *  return <b>false</b> if, and only if, this function is called from
      *  class TextBox.
      *  <p> @see
      *  com.syvinex.zmps.conversion.layout.TextBox#isTextBox
      */  
      public boolean isTextBox() {
          if (drawProps.isTextBox()) { 
              return true;
          }
          return false;
      }
      /** Gets the shape ID for this drawing object
       * <p>@return the Shape ID for this drawing object
       */
      public String getShapeID() {
          return drawProps.getSpID();
      }

	  public void adjustForRotation(Coords oldPt,double deltaRot) {}
	  /**
	   * The base class reports that bounds were computed and leaves topLeft and bottomRight as
	   * given.
	   */
	  public boolean calcRotatedShapeBounds(Coords topLeft, Coords bottomRight, boolean borderOnly, boolean useRotatedBoundsBasedOnFlow) {return true;}
	  public void getMaxSize(Coords topLeft, Coords bottomRight, boolean borderOnly, boolean useRotatedBoundsBasedOnFlow,
				Coords upperLeft,Coords lowerRight) {
		   // This widens upperLeft and lowerRight to take in this shape's bounds, so running it
		   // over several shapes builds up their union.
		   if(calcRotatedShapeBounds(topLeft,bottomRight,borderOnly,useRotatedBoundsBasedOnFlow)) {
				if (topLeft.x < upperLeft.x)
				   upperLeft.x = topLeft.x;
				if (topLeft.y < upperLeft.y)
			   upperLeft.y = topLeft.y;
				if (bottomRight.x > lowerRight.x)
			   lowerRight.x = bottomRight.x;
				if (bottomRight.y > lowerRight.y)
				   lowerRight.y = bottomRight.y;
		   }
	}
}
