/*
 * Enumerates how a floating box sits relative to text. Each constant tells the layout how far to
 * move past the box, whether a point falls in its horizontal span, whether to keep the x position,
 * and which of the layout's box lists the box joins. The base methods give the common behavior,
 * and some constants override them. Left-wrap types jump to the page's current right margin.
 * Tight, through and right-wrap types may advance to a wrap point instead of the box edge. No
 * constant overrides advanceY.
 */
package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;

import java.util.Vector;

public enum BoxLayoutType {

    /**
     * These and the other constants without a body use every base method unchanged.
     */
    IN_LINE, SQUARE_WRAPBOTH, 
   
    /**
     * Text flows only on the left, so the advance goes to the page's current right margin; with
     * ignoreLeftOnly it uses the box's right edge, as the base method does.
     */
    SQUARE_WRAPLEFT {
	@Override
        public double advanceX(DocLayout layout, double maxX,
       	        int leftMargin, boolean isWrapPoints, double advanceX, boolean ignoreLeftOnly) {
            double x = layout.page.currentRightMargin(layout);
            
            if (ignoreLeftOnly) {
                TextFlow tFlow = layout.currentTextFlow(false);  
                x = Coords.advanceInTxtAxis(maxX, leftMargin, tFlow);
            }
       	    return x;
        }

        @Override
        public boolean isSaveX() {
            return false;
        }        
    },
    
    /**
     * Counts a point in [point, maxX], maxX included, or anywhere left of point as intersecting;
     * with point 100 and maxX 200, both 50 and 200 intersect but 201 does not.
     */
    SQUARE_WRAPRIGHT {
        @Override
   	public boolean isXintersect(double newPoint, double point,
                double maxX) {

	    boolean flag = (((newPoint >= point) && (newPoint <= maxX)) ||
                (newPoint < point));

	    return flag;
        }        
    },
    
    SQUARE_WRAPLARGEST,
    
    /**
     * With wrap points, the advance starts from the given advanceX instead of maxX; both go
     * through Coords.advanceInTxtAxis with the current text flow.
     */
    TIGHT_WRAPBOTH {

        //we will change the advanceX value for this type
        @Override
        public double advanceX(DocLayout layout, double maxX,
            int leftMargin, boolean isWrapPoints, double advanceX, boolean ignoreLeftOnly) {
       	    TextFlow tFlow = layout.currentTextFlow(false);  
            double x = Coords.advanceInTxtAxis(maxX, leftMargin, tFlow);
       	    
            if (isWrapPoints) { 
                x = Coords.advanceInTxtAxis(advanceX, leftMargin, tFlow);
            }
       	    return x;
        }

    },

    /**
     * Same advance rule as TIGHT_WRAPBOTH.
     */
    THROUGH_WRAPBOTH {
         // We are change only advanceX for this type
         @Override
         public double advanceX(DocLayout layout, double maxX,
            int leftMargin, boolean isWrapPoints, double advanceX, boolean ignoreLeftOnly) {
       	    TextFlow tFlow = layout.currentTextFlow(false);  
            double x = Coords.advanceInTxtAxis(maxX, leftMargin, tFlow);
       	    
            if (isWrapPoints) { 
                x = Coords.advanceInTxtAxis(advanceX, leftMargin, tFlow);
            }
       	    return x;
        }
    },                 

    /**
     * Always returns the current right margin, whatever maxX and the wrap-point arguments are.
     */
    TIGHT_WRAPLEFT {

        @Override
        public double advanceX(DocLayout layout,  double maxX,
            int leftMargin, boolean isWrapPoints, double advanceX, boolean ignoreLeftOnly) {
            double x = layout.page.currentRightMargin(layout);
            
       	    return x;
        }        

        @Override
        public boolean isSaveX() {
            return false;
        }
    },
    /**
     * Same behavior as TIGHT_WRAPLEFT.
     */
    THROUGH_WRAPLEFT {
        @Override
        public double advanceX(DocLayout layout,  double maxX,
                int leftMargin, boolean isWrapPoints, double advanceX, boolean ignoreLeftOnly) {
            double x = layout.page.currentRightMargin(layout);
            
            return x;
        }

        @Override
        public boolean isSaveX() {
            return false;
        }        
    },
    /**
     * Combines the right-wrap intersection rule with the wrap-point advance.
     */
    TIGHT_WRAPRIGHT {

        @Override
        public boolean isXintersect(double newPoint, double point,
	           double maxX) {

	    boolean flag = (((newPoint >= point) && (newPoint <= maxX))
                    ||  (newPoint < point));

	    return flag;
        }

        @Override
        public double advanceX(DocLayout layout, double maxX,
            int leftMargin, boolean isWrapPoints, double advanceX, boolean ignoreLeftOnly) {
       	    TextFlow tFlow = layout.currentTextFlow(false);  
            double x = Coords.advanceInTxtAxis(maxX, leftMargin, tFlow);
       	    
            if (isWrapPoints) { 
                x = Coords.advanceInTxtAxis(advanceX, leftMargin, tFlow);
            }
       	    return x;
        }
    },
    /**
     * Same overrides as TIGHT_WRAPRIGHT.
     */
    THROUGH_WRAPRIGHT      {
        
        @Override
        public boolean isXintersect(double newPoint, double point,
                double maxX) {
            boolean flag = (((newPoint >= point) && (newPoint <= maxX)) 
                || (newPoint < point));

            return flag;
        }
        
        @Override
        public double advanceX(DocLayout layout, double maxX,
            int leftMargin, boolean isWrapPoints, double advanceX, boolean ignoreLeftOnly) {
       	    TextFlow tFlow = layout.currentTextFlow(false);  
            double x = Coords.advanceInTxtAxis(maxX, leftMargin, tFlow);
       	    
            if (isWrapPoints) { 
                x = Coords.advanceInTxtAxis(advanceX, leftMargin, tFlow);
            }
       	    return x;
        }
    }, 
    
    TIGHT_WRAPLARGEST,

    THROUGH,
    
    /**
     * Keeps the base advance but does not keep x.
     */
    TOPBOTTOM {
        @Override
   	public boolean isSaveX() {
            return false;
        }
    },

    /**
     * Always joins the behind-text lists, whatever isfBehindDocument says, and returns without
     * adding when the layout has no active entries.
     */
    BEHINDTEXT
    {
        @Override
   	public boolean isSaveX() {
            return false;
        }
      
        @Override
        public void addToAptList(DocLayout layout, 
                 BoxProperties box) {    
                 
            Vector list = null;	    
            
            if (layout.activeSize() == 0) {
                return;
            }

            LayoutBox layoutBox = new DrawingBox(box);
            
            list = layout.currentBehindTextBoxList();

            //add box to list in layout
            int index = box.listHasThisBox(list);            

            // Removes any earlier entry for the same box, so the box ends up once, at the end of
            // the current list.
            if (index != -1) {
                list.remove(index);
            }

            list.add(layoutBox);                                               
            TableProperties table = layout.currentTable();
                    
            // In a table the box also joins the layout's overall behind-text list, unless running
            // for Excel with a table cell box as active entry 1.
            if (table != null) {
                boolean addBox = true;
                int size = 0;
                LayoutBox lBox = null;
                              
                //check if the top item on the layout things can be put in the table's layout things
                //because we do not yet know if the box will cause the cell to expand its height 
                //(which is bad) ... if there is no chance of that just add the box every where
                size     = layout.activeSize();
                // Entry 1 is read only when at least two entries are active; otherwise lBox stays
                // null and the box is added.
                if(size >1) lBox   = layout.activeGet(1);
                if(ApplicationInfo.isExcel() && (lBox != null) && (lBox.isTableCellBox() == true)) {
                    addBox  = false;
                }
                if(addBox) {
                    layout.behindTextBoxList.add(layoutBox);   
                }
            }
        }
    },       

    INFRONTOFTEXT
      {
        @Override
        public boolean isSaveX() {
            return false;
        }    
    }, 
    
    UNKNOWN;

    
    /* Default horizontal advance past the box.
     */
    public double advanceX(DocLayout layout, double maxX, int leftMargin,
            boolean isWrapPoints, double advanceX, boolean ignoreLeftOnly) {

	// Maps maxX and leftMargin through the current text flow, so the advance follows that flow;
	// the other arguments are unused here.
	TextFlow tFlow = layout.currentTextFlow(false);  
        double x = Coords.advanceInTxtAxis(maxX, leftMargin, tFlow);

	return x;
    }

    /* Vertical advance just past the box bottom and its margin.
     */
    public double advanceY(DocLayout layout, double maxY, double bottomMargin) {
	
        // Example: maxY 100 and bottomMargin 10 give 111, one unit past the margin.
        double y = maxY + bottomMargin + 1;

	return y;
    }

    
    /* Returns true if newPoint lies within [point, maxX).
     */
    public boolean isXintersect(double newPoint, double point,
            double maxX) {
        // With point 100 and maxX 200, 150 intersects but 200 and 50 do not, unlike the right-wrap
        // overrides.
        return (((newPoint >= point) && (newPoint < maxX)));
    }

    /**
     * The left-wrap, TOPBOTTOM, BEHINDTEXT and INFRONTOFTEXT constants override this to return
     * false.
     */
    public boolean isSaveX() {
        return true;
    }

    /* Adds the box to the behind-text or non-behind-text list of the layout.
     */
    public void addToAptList(DocLayout layout, 
                 BoxProperties box) {
         LayoutBox layoutBox;   
         Vector    list = null;
         TableProperties table = layout.currentTable();
         
         layoutBox = new DrawingBox(box);
           
         // Behind-document boxes go to the current behind-text list with no activeSize check;
         // other boxes need at least one active layout entry.
         if(box.isfBehindDocument()) {
             
             list = layout.currentBehindTextBoxList();
             
             if(list != null) {
                // Removes an earlier entry for the same box before appending, so it is not listed
                // twice.
                int index = box.listHasThisBox(list);

                if (index != -1) {
                    list.remove(index);
                }

                if (list != null) {
                    list.add(layoutBox);
                }
                //add the box to the layout's list as well if we are in a table
                if (table != null) {
                    // Unlike the other branch, a table always mirrors the box into the layout's
                    // overall list, with no Excel check.
                    layout.behindTextBoxList.add(layoutBox);  
                }
             }
         } else {
             if (layout.activeSize() == 0) {
                 return;
             }
             
             // Nothing is added when the layout has no current non-behind-text list.
             list = layout.currentNonBehindTextBoxList();
           
             if(list != null) {
                int index = box.listHasThisBox(list);

                if (index!= -1) {
                    list.remove(index);
                }

                if (list != null) {
                    list.add(layoutBox); 
                }

                if(table != null) {
                    int size = 0;
                    LayoutBox lBox = null;
              
                    //check if the top item on the layout things can be put in the table's layout things
                    //because we do not yet know if the box will cause the cell to expand its height 
                    //(which is bad) ... if there is no chance of that just add the box every where
                    size     = layout.activeSize();
                    // Same Excel and table-cell check as BEHINDTEXT, applied to the layout's
                    // overall non-behind-text list.
                    if(size >1) lBox   = layout.activeGet(1);
                    boolean addBox = true;
                    if(ApplicationInfo.isExcel() && (lBox != null) && (lBox.isTableCellBox() == true)) {
                        addBox  = false;
                    }
                    if(addBox) {
                        layout.nonBehindTextBoxList.add(layoutBox);
                    }
		}
            }
        }
     }
 }
