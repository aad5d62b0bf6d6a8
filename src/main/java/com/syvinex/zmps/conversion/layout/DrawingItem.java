package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;

import java.util.Vector;

public class DrawingItem extends DrawingObject {

    BoxProperties box;
    private boolean linkedTextBoxReflowInProgress = false;

    /** 
     * DrawingItem constructor given a DrawingProperties object
     *
     * <p>@param dp A DrawingProperties object (reference)
     */
    public DrawingItem (DrawingProperties dp) {
        this.drawProps = dp;
    }
 
    /** Takes the drawing properties of parameter item and positions it using
     *  data from the current BoxProperties object and the layout state.
     *
     *  <p>@param item      --  A DrawingObject (reference).
     *  <p>@param docLayout --  The document layout state object.
     *  <p>@param setSz     --  true if the size of the drawing is to be set.
     */

    @Override
    public void processDrawingObject (DrawingObject item, DocLayout docLayout, boolean setSz) {
      boolean exchangeRotatedOffsets = docLayout.exchangeRotatedOffsets;
      // The four wrap distances are copied from the item before the tight and through override
      // below.
      box.leftMargin =   item.drawProps.dxWrapDistLeft;
      box.rightMargin =  item.drawProps.dxWrapDistRight;
      box.topMargin =    item.drawProps.dyWrapDistTop;
      box.bottomMargin = item.drawProps.dyWrapDistBottom;
      //treat them as 0 for "tight" and "through" wrap types 
      if(box.wrap1 == 4 || box.wrap1 == 5){
           //set to 0 for purposes of advanceX and advanceY
      	box.topMargin = 0;
      	// Tight and through drawings keep their left and right wrap distances, but the top and
      	// bottom ones are cleared to 0.
      	box.bottomMargin = 0;
      }
      // Cell placement and layout type are settled before boxPosition runs, since the code below
      // branches on getboxLayoutType.
      box.setIfLayoutInCell();
      
      box.updateBoxLayoutType();
      
      if (setSz) { 
          this.drawProps.setSize();
      }
      
      double preLineAdjust = 0.0;
      // On the first line of a paragraph the spacing adjustment comes from the saved previous
      // paragraph, or stays 0 if there is none.
      if( docLayout.paragraph.lineCount == 0 )
      {
    	if(box.savePrevPara!=null)
    	{
    		preLineAdjust = box.savePrevPara.lastLineSpacingAdjustment(false, false);
    	}
      }
      else
      {
    	  preLineAdjust = docLayout.paragraph.lastLineSpacingAdjustment(false, false);
      }
      
      // The anchor y includes the last line's spacing adjustment, so a current y of 1000 with an
      // adjustment of 40 anchors at 1040.
      Coords curPoint = new Coords(docLayout.page.CurrentX, docLayout.page.CurrentY + preLineAdjust);
      Coords boxOrigin = curPoint;
      
      if (box.getboxLayoutType() != BoxLayoutType.IN_LINE) {    
          boxOrigin = box.boxPosition(curPoint, docLayout);
          box.setPoint(boxOrigin); 
          item.drawProps.setPoint(box.getPoint());
          int pTabs = docLayout.paragraph.totalPTabs;
          // A negative x with a pending tab stop and paragraph tabs is replaced by the negated tab
          // stop, and y is kept.
          if((item.drawProps.getPoint().x < 0) && (docLayout.lastTabStop > 0) && (pTabs > 0))
              item.drawProps.setPoint(new Coords(-docLayout.lastTabStop, item.drawProps.getPoint().y));
      } else {
          Coords translation = docLayout.processInlineObject(box, true);
          item.drawProps.setPoint(box.getPoint());
          // The method stops early when inline processing discards the text, so rotation and
          // geometry are not updated in that case.
          if (docLayout.discardTextInProgress)
              return;
          if (translation != null) {
              item.drawProps.setPoint(Coords.add(translation, item.drawProps.getPoint()));
          }
 
          if (exchangeRotatedOffsets && item.drawProps.isRotatedCoords()) {
              // Width and height swap roles here, so the center is found from the rotated extents
              // and the origin is then taken back from the real ones.
              Coords centerOff = new Coords(
                  item.drawProps.height()/2, item.drawProps.width()/2);
              Coords sp_center = Coords.add(
                  item.drawProps.getPoint(), centerOff);
              item.drawProps.setPoint(new Coords(
                  (int)(sp_center.x-item.drawProps.width()/2.0),
                  (int)(sp_center.y-item.drawProps.height()/2.0)));
            }
             
            
          box.setParamsPostInlineImageProcessing(docLayout.page.CurrentX, docLayout.page.CurrentY,
                                                  docLayout.prevMaxDescender);
      }
      item.drawProps.setRotatedPoint(item.drawProps.getPoint());
       // Rotated dimensions are used in vertical flow unless offsets are exchanged, in which case
       // the rotation angle decides.
       boolean setRotDims = !exchangeRotatedOffsets && docLayout.page.getTextFlow().isHorizontal()
                          && drawProps.isRotatedCoords();

       if (docLayout.page.getTextFlow().isVertical()){
          if (!exchangeRotatedOffsets) {
            setRotDims = true;
          } else if (drawProps.isRotatedCoords(drawProps.rotation)) {
            setRotDims = true;
          }
       }
      if( item.drawProps.wrapPointsX != null )
      {
    	// Wrap points are set only when the drawing has an x contour.
    	box.setWrapPoints(docLayout);
      }
      
       if (setRotDims) {
            // The top and left of a rotated shape must be calculated in the final orientation
            // i.e. all coordinates stored in BoxProperties/DrawingProperties are de-rotated when
            // in a vertical line. The de-rotated position is what needs to be transformed to the rotated
            // location. This is the point that needs to be communicated from here to Drawing properties
            Coords center = drawProps.centerPoint(false);
            item.drawProps.setRotatedPoint(new Coords(center.x - drawProps.height()/2.0,
                   center.y - drawProps.width()/2.0));
       }
        if (box.boxLayoutType != BoxLayoutType.IN_LINE && drawProps.isRotatedCoords() && !exchangeRotatedOffsets) {
            // A floating rotated shape moves its box to the rotated point when offsets are not
            // exchanged; inline boxes keep their point.
            box.setPoint(item.drawProps.getRotatedPoint().copy());
        }

        Coords sp_center = DrawingProperties.centerPoint(drawProps.getLeft(),drawProps.getTop(),
        		drawProps.getRight(),drawProps.getBottom(),
	        drawProps.getPoint());
        drawProps.setZeroDegreeScaledGeometry(exchangeRotatedOffsets,sp_center);
        // Scale is reset to 1 after setZeroDegreeScaledGeometry has taken the scaled geometry.
        item.drawProps.scaleX = item.drawProps.scaleY = 1.0; 

        if( !box.reSized )
        {
          // Auto-shape geometry is recomputed only when the box was not resized.
          this.drawProps.setAutoShapeGeometry();
        }
    }
    
    
    @Override
    public void updatePosition(Coords newBoxPoint, Coords oldBoxPoint, DocLayout layout)
    {
       drawProps.updatePosition(newBoxPoint,oldBoxPoint,layout,true);
    }
    
	public void resetState() {
        drawProps.resetState();
    }
    
    /** In the parent, this method gets the i-th
     *  element of the current line
     *
     *  <p>@param i  The desired element.
     *  <p>@return null, as a drawing item has no children.
     */

    @Override
    public DrawingObject getChild (int i) { 
        return null;
    }

    /**
     *  If the DrawingObject is a line or a paragraph, this is the advance height
     *  for the object from point. Otherwise, the height of the drawing.
     *  <p> @return the drawing height
     */
    @Override
    public int height() {
        return drawProps.height();
    }
    
    /**
     *  If the DrawingObject is a line or a paragraph, this is the advance width
     *  for the object from point. Otherwise, the width of the drawing.
     *  <p> @return the drawing width
     */
    @Override
    public int width() {
        return drawProps.width();
    }

    /**  Returns the point of the DrawingProperties, as held by the drawingProps field
     *
     *   <p> @return the point of the drawing
     */
    
    @Override
    public Coords origin() 
    {
        return drawProps.getPoint();
    }
    
    public boolean isLinkedTextReflowInProgress() {
        return linkedTextBoxReflowInProgress;
    }
    
    
    /** 
     * Returns the number of elements drawn beneath the current object
     * <p>@return the number of elements drawn beneath the current object
     */
    @Override
    public int numberOfElements() {
        return 0;
    }


    /** Initializes the layout objects to prepare for a series of renders of 
     *  paragraphs in a text box. Your layout state should be null (i.e. 
     *  at the end of a paragraph) when this call is made. 
     *  To be called prior to all calls to layout paragraphs in a text box. 
     *  <p>@param  docLayout   --  The doclayout object.
     */
    public void prepareForTextFlow(DocLayout docLayout) {
        ParagraphProperties paragraph = docLayout.paragraph;
        PageLayout  page = docLayout.page;
        // Text state is reset before each flow into this text box; tableList is set to null and
        // not emptied.
        this.drawProps.textList = new Vector<>();
        this.drawProps.textLineCount = 0;
        this.drawProps.tableList = null;
        if(paragraph!=null)
               if(!ApplicationInfo.isWord())
      	                 this.drawProps.setIgnoreLineWidth(true);
        
        Coords start = drawProps.textStartPoint(); // - What if RTL?
        page.saveX = start.x;
       
        page.saveY = start.y;
        
        // The saved page point and the current point both start at the text box's text start.
        page.setCurrentPoint(docLayout,start);
        
        docLayout.prevMaxLineGap = 0;
        docLayout.prevMaxDescender = 0;
        docLayout.dropCapPara = null;
        docLayout.prevParagraph = null;
        docLayout.tabPending = false;
        docLayout.horObstruction=null;
        docLayout.vertObstruction=null;
        docLayout.tabCount = 0;
        docLayout.lastTabStop = 0.0;
        docLayout.setAsianCompressionAdjust (0.0);
        
        docLayout.resetLineStartState(null);
                
        // The DrawItemBox is appended only after the layout state is reset, so it becomes the
        // active box for the paragraphs that follow.
        LayoutBox textBox = new DrawItemBox(this, docLayout);
        docLayout.activeAppend(textBox);
    }

    void setLinkedTextBoxReflowInProgress(boolean state) {
        linkedTextBoxReflowInProgress = state;
    }

    @Override
    public boolean calcRotatedShapeBounds(Coords topLeft, Coords bottomRight, boolean borderOnly, boolean useRotatedBoundsBasedOnFlow) {
        // Orthogonal angles report false, so getMaxSize leaves the union unchanged for them.
        if(!hasOrthogonalRot()) {
            drawProps.calcRotatedShapeBounds(topLeft, bottomRight, borderOnly, useRotatedBoundsBasedOnFlow);
            return true;
        }
        return false;
    }

    @Override
    public void adjustForRotation(Coords oldPt,double deltaRot) {
        Coords center = DrawingProperties.centerPoint(drawProps.nonRotatedScaledLeft,
                                drawProps.nonRotatedScaledTop,drawProps.nonRotatedScaledRight,
                                drawProps.nonRotatedScaledBottom,drawProps.getPoint());
        // This rotates the center about oldPt and then rebuilds the top-left from half the
        // unrotated scaled size.
        Coords rotCenter = DrawingProperties.calcRotatedPos(deltaRot,oldPt,center,box.dl);
        Coords newPoint = new Coords(rotCenter.x - drawProps.nonRotatedScaledWidth()/2.0 ,
                rotCenter.y - drawProps.nonRotatedScaledHeight()/2.0 );
        
        drawProps.updatePosition(newPoint, drawProps.getPoint(), box.dl, false);
		// The rotation is kept scaled by 65536, so deltaRot 90 adds 5898240.
		drawProps.rotation += deltaRot*65536;
    }
    private boolean hasOrthogonalRot() {
            int angle = drawProps.getRotation(TextFlow.HOR_LTR);
            return ZMath.isOrthogonal(angle);
    }

}
