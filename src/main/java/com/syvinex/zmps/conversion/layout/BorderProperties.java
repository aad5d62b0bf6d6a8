/*
 * Draws the border lines and background fill of a rectangular slot through an IEmitter, choosing
 * each stroke pattern from an integer border type code. drawBorderBox paints the interior first,
 * then passes each visible side to drawTop, drawLeft, drawBottom or drawRight, with the two
 * perpendicular sides as start and end neighbors. Those methods store the endpoints in c1 and c2
 * and the side code in props; drawTopBottom and drawLeftRight then trim or extend the ends and
 * mark joints, and emit strokes the pattern. Because c1, c2, props, offset and distance are
 * overwritten on every draw, one instance renders one side at a time. Image border types are tiled
 * from PNG resources, adjusted by a static hint table.
 */
package com.syvinex.zmps.conversion.layout;

import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STBorder;
import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.compatibility.MissingFeatures;
import com.syvinex.zmps.conversion.emitterapi.IEmitter;
import com.syvinex.zmps.conversion.image.ImageProperties;
import com.syvinex.zmps.conversion.parser.Blip;
import com.syvinex.zmps.conversion.parser.IImageDataReader;
import com.syvinex.zmps.conversion.parser.ImageDataReaderResource;
import com.syvinex.zmps.conversion.xmlCommon.ST_Parsers;
import com.syvinex.zmps.conversion.emitterapi.IImageProperties;

import java.util.ArrayList;
import java.util.HashMap;

public class BorderProperties
{
    /**
     * The static missingCounts array is filled by the first construction, which registers the
     * seven noFeatures descriptions; later constructions find it non-null and reuse it. emit
     * increments missingCounts at the no* indices, so an instance must have come through this
     * constructor before any border is drawn; the copy constructor can only run on an existing
     * instance.
     */
    public BorderProperties()
    {
        // register unimplemented border features so that their occurrences can be counted.
        if (missingCounts == null)
        {
        	missingCounts = MissingFeatures.registerUnimplemented(noFeatures);
        }
    }

    /**
     * Copies the style fields and the drawing scratch state. Endpoints go through Coords.copy
     * instead of sharing the reference, because the draw methods move c1 and c2 in place. name and
     * inHerited are not carried over and keep their field defaults.
     */
    private BorderProperties(BorderProperties copy)
    {
        // Only reachable through copy(), which passes this, so in practice the source is never
        // null; a null source would leave every field at its declared default.
        if (copy == null)
        {
            return;
        }
        rgb = copy.rgb;
        width = copy.width;
        themeindex = copy.themeindex;
        if (copy.c1 == null){
        	this.c1 = null;
        }
        else {
        	this.c1 = copy.c1.copy();
        }
        if (copy.c2 == null){
        	this.c2 = null;
        }
        else {
        	this.c2 = copy.c2.copy();
        }
        this.shadowed = copy.shadowed;
        this.type = copy.type;
        // props carries the side code and joint bits from the last draw, so the copy starts with
        // the same state.
        props = copy.props;
        this.offset = copy.offset;
        this.distance = copy.distance;
        this.space = copy.space;
      }

    /**
     * Always passes a non-null source to the private constructor.
     */
    BorderProperties copy()
    {
        return new BorderProperties(this);
    }
    
    /** RGB color value for this border (-1 for default). */
    public int rgb = -1;
    /** Color index for this border in a theme specified color scheme (-1 for default). */
    public int themeindex = -1;
    /** Width (in DOS-style eigths of a point) of this border (-1 for default). */
    public double width = -1.0; // in eigths of a point
    /** Starting point of this border. */
    public Coords c1;
    /** Ending point of this border. */
    public Coords c2;
    /** Flag indicating whether or not this border should have a shadowed effect associated with it. */
    public boolean shadowed = false;
    /** Integer type code indicating the type of this border. */
    public int type = -1;
    /** Name associated with this border. */
    public String name = null;

    /**
     * Fixed thin-line width in twips that emit passes to the multi-line helpers for types 11 to 13
     * and 17 to 19.
     */
    private static final int PATTERN_LINEWIDTH = 15;
    /** Current properties for this border pattern. */
    private int props;
    /**
     * props holds a side code in its low four bits (top 0, bottom 1, left 2, right 3) plus
     * JOINT_START (16) and JOINT_END (32). The joint bits are added, not ORed, at most once each
     * per draw. Masking with 0x0f recovers the side for the switch statements. Example: a left
     * border joined at both ends has props 2 + 16 + 32 = 50, and 50 & 0x0f is 2.
     */
    private static final int BORDER_SIDE_MASK = 0x0f;
    private static final int BORDER_TOP = 0 | 0;
    private static final int BORDER_BOTTOM = 0 | 1;
    private static final int BORDER_LEFT = 0 | 2;
    private static final int BORDER_RIGHT = 0 | 3;
    /**
     * A joint bit is set when the neighbor at that end has a joining type (see joiningTypes) and
     * exactly the same width; the pattern helpers then pull some of the parallel strokes in from
     * that end.
     */
    private static final int JOINT_START = 16;
    private static final int JOINT_END = 32;
    /**
     * How far the start was moved by drawTopBottom (negative, half the start neighbor's band) or
     * drawLeftRight (positive, the whole band). Each draw* method resets it to 0, and the dashed
     * cases of emit use it as the dash phase, so the phase takes account of the moved start.
     */
    private double offset;
    /**
     * Spacing between the centerlines of parallel strokes; every multi-line case of emit
     * recomputes it before use.
     */
    private double distance;
    public boolean inHerited = false;
    /**
     * Spacing value of this border.
     */
    public int space = 0;

    /** List of counts for unsupported border features. */
    private static int[] missingCounts = null;
    /** Index to borderProperties array of missing field counts for shadowed borders (unimplemented). */
    private static final int noShadowed = 0;
    /** Index to borderProperties array of missing field counts for emboss 3D borders (unimplemented). */
    private static final int noEmboss3D = 1;
    /** Index to borderProperties array of missing field counts for engrave 3D borders (unimplemented). */
    private static final int noEngrave3D = 2;
    /** Index to borderProperties array of missing field counts for type 26 borders (unimplemented). */
    private static final int noType26 = 3;
    /** Index to borderProperties array of missing field counts for type 27 borders (unimplemented). */
    private static final int noType27 = 4;
    /** Index to borderProperties array of missing field counts for outset line borders (unimplemented). */
    private static final int noOutset = 5;
    /** Index to borderProperties array of missing field counts for inset line borders (unimplemented). */
    private static final int noInset = 6;
    /** List of border feature descriptions. */
    private static final String[] noFeatures = {
        "Shadowed Border Segment",
        "Emboss 3D type Border Segment",
        "Engrave 3D type Border Segment",
        "Type 26 Border Segment",
        "Type 27 Border Segment",
        "Outset Line Border",
        "Inset Line Border"
    };

    /**
     * Check to see if two border types can join at their end points.
     */
    private boolean joiningTypes(int type1, int type2) {
    	// The pairs 11/12, 14/15, 17/18 and 24/25 each join with their partner as well as with
    	// themselves; every other type joins only with an identical type. For example
    	// joiningTypes(11, 12) and joiningTypes(13, 13) are true, and joiningTypes(11, 13) is
    	// false. Callers also require equal widths before setting a joint bit.
    	boolean result = false;
    	switch(type1) {
	       	case 11:
	    		if ((type2 == type1)||(type2 == 12)) {
	    			result = true;
	    		}
	    		break;
	       	case 12:
	    		if ((type2 == type1)||(type2 == 11)) {
	    			result = true;
	    		}
	    		break;
	       	case 14:
	    		if ((type2 == type1)||(type2 == 15)) {
	    			result = true;
	    		}
	    		break;
	       	case 15:
	    		if ((type2 == type1)||(type2 == 14)) {
	    			result = true;
	    		}
	    		break;
	       	case 17:
	    		if ((type2 == type1)||(type2 == 18)) {
	    			result = true;
	    		}
	    		break;
	       	case 18:
	    		if ((type2 == type1)||(type2 == 17)) {
	    			result = true;
	    		}
	    		break;
	       	case 24:
	    		if ((type2 == type1)||(type2 == 25)) {
	    			result = true;
	    		}
	    		break;
	       	case 25:
	    		if ((type2 == type1)||(type2 == 24)) {
	    			result = true;
	    		}
	    		break;
    		default: 
    			if (type2 == type1) {
        			result = true;
    			}
    			break;
    	}
    	return result;
    }
    
    /**
     * Draw the top border of the cell whose upper left corner is (x,y) and whose size is given by
     * the given height and width.
     */
    private void drawTop(double x, double y, double cellheight, double cellwidth, 
    					 double shearX, BorderProperties startNeighbor, BorderProperties endNeighbor, 
    					 IEmitter emitter, DocLayout layout, boolean inHeaderFooterVertTxtFlow)
    {
    	// Assigning instead of adding clears the joint bits left from any previous draw of this
    	// instance, and offset returns to 0 so the dash phase starts at the corner.
    	props = BORDER_TOP;
    	offset = 0;
    	// With a vertical text flow in a header or footer, the top border runs along the left
    	// edge, from (x, y) down to (x, y + cellheight), instead of across the top.
    	if (inHeaderFooterVertTxtFlow){
    	      c1 = new Coords(x, y);
    	      c2 = new Coords(x, y+cellheight);
    	} else {
    	      c1 = new Coords(x, y);
    	      c2 = new Coords(x + cellwidth, y);    		
    	}
    	drawTopBottom(shearX, startNeighbor, endNeighbor, emitter, layout, inHeaderFooterVertTxtFlow);
    }
      
    /**
     * Draw the bottom border of the cell whose upper left corner is (x,y) and whose size is given by
     * the given height and width.
	 */
    private void drawBottom(double x, double y, double cellheight, double cellwidth, 
    		 				double shearX, BorderProperties startNeighbor, BorderProperties endNeighbor, 
    						IEmitter emitter, DocLayout layout, boolean inHeaderFooterVertTxtFlow)
    {
    	// Same reset as drawTop. The bottom border is anchored at y + cellheight, or at the right
    	// edge x + cellwidth in a vertical flow.
    	props = BORDER_BOTTOM;
    	offset = 0;
    	if (inHeaderFooterVertTxtFlow){
    	      c1 = new Coords(x + cellwidth, y);
    	      c2 = new Coords(x + cellwidth, y+cellheight);
    	} else {
    	      c1 = new Coords(x, y + cellheight);
    	      c2 = new Coords(x + cellwidth, y + cellheight);
    	}
    	drawTopBottom(shearX, startNeighbor, endNeighbor, emitter, layout, inHeaderFooterVertTxtFlow);
    }
    
    /**
     * Draw a horizontal border, which may be either a top or a bottom border.
     * The start point is moved left by half the pattern width of the start neighbor and the end point
     * is moved right by half the pattern width of the end neighbor. Matching neighbors mark the
     * corresponding end as a joint.
     */
    private void drawTopBottom(double shearX, BorderProperties startNeighbor, 
    		BorderProperties endNeighbor, IEmitter emitter, DocLayout layout, boolean inHeaderFooterVertTxtFlow)
    {
        // Image borders skip every endpoint adjustment and go straight to emit, but only when both
        // neighbors exist; with either one null they fall through to the normal path below.
        if (isImageBorder() && (endNeighbor != null) && (startNeighbor != null))
        {
        	emit(startNeighbor, endNeighbor, emitter, layout);
            return;
        }
        // Moves the line from the cell edge to the middle of the border band, so a band of
        // getPatternWidthTwips() lies on the larger-y side of the edge. Example: a double line
        // (type 3) of width 8 has a 60-twip band, so c1.y moves down by 30.
        c1.y += getPatternWidthTwips() / 2;
        // In a vertical flow the line runs vertically, so c2.y keeps its own value; in the normal
        // case both ends share the new y.
        if (!inHeaderFooterVertTxtFlow){
            c2.y = c1.y;        	
        }

        // A colored start neighbor pulls the start left by half of that neighbor's band, so the
        // line covers the corner. The negative offset stored here later shifts the dash phase.
        // Example: a left neighbor of type 3 and width 8 gives offset -30.
        if ((startNeighbor != null) && (startNeighbor.rgb != -1))
        {
        	offset = -(startNeighbor.getPatternWidthTwips()/2);
        	c1.x +=  offset;
            // Only a joining type of exactly equal width marks the joint; otherwise the pattern
            // helpers draw this end untrimmed.
            if (joiningTypes(startNeighbor.type, type) && (startNeighbor.width == width))
            {
            	props += JOINT_START;
            }
        } 
        // Nothing is emitted unless both neighbors are non-null, so a side without a start or end
        // neighbor stays undrawn even after the start adjustment above.
        if ((endNeighbor != null) && (startNeighbor != null ) ) {
        	if (endNeighbor.rgb != -1)
        	{
        		// Extends the end to the right by half of the end neighbor's band, mirroring the
        		// start case but without recording an offset.
        		c2.x += endNeighbor.getPatternWidthTwips() / 2;
        		if (joiningTypes(endNeighbor.type, type) && (endNeighbor.width == width))
        		{
        			props += JOINT_END;
        		}
        	}
        	// Shear moves both ends by the same amount, so the horizontal line stays level.
        	c1.x += shearX;
        	c2.x += shearX;
    	
        	emit(startNeighbor, endNeighbor, emitter, layout);
        }
    }
    
    /**
     * Draw the left border of the cell whose upper left corner is (x,y) and whose size is given by
     * the given height and width.
     */
    private void drawLeft(double x, double y, double cellheight, double cellwidth, 
    						double shearX, BorderProperties startNeighbor, BorderProperties endNeighbor, 
    						IEmitter emitter, DocLayout layout)
    {
    	// Resets the side and joint bits and the dash offset; the left border runs down the cell's
    	// left edge at x, the right one at x + cellwidth.
    	props = BORDER_LEFT;
    	offset = 0;
    	c1 = new Coords(x, y);
    	c2 = new Coords(x, y + cellheight); 
    	drawLeftRight(shearX, startNeighbor, endNeighbor, emitter, layout);
    }

    /**
     * Draw the right border of the cell whose upper left corner is (x,y) and whose size is given by
     * the given height and width.
     */
    private void drawRight(double x, double y, double cellheight, double cellwidth, 
    						double shearX, BorderProperties startNeighbor, BorderProperties endNeighbor, 
    						IEmitter emitter, DocLayout layout)
    {
       	props = BORDER_RIGHT;
    	offset = 0;
    	c1 = new Coords(x + cellwidth, y);
    	c2 = new Coords(x + cellwidth, y + cellheight);
    	drawLeftRight(shearX, startNeighbor, endNeighbor, emitter, layout);
    }
    
    /**
     * Draw a vertical border, which may be either a left or right border.
     * A matching start neighbor marks the start as a joint, otherwise the start point is moved down
     * by the pattern width of the start neighbor. A matching end neighbor marks the end as a joint
     * and extends the end point by its pattern width.
     */
    private void drawLeftRight(double shearX, BorderProperties startNeighbor, 
    		BorderProperties endNeighbor, IEmitter emitter, DocLayout layout)
    {
        if (isImageBorder() && (endNeighbor != null) && (startNeighbor != null))
        {
        	emit(startNeighbor, endNeighbor, emitter, layout);
            return;
        }
       	// For a colored top neighbor, a joining type of equal width marks the joint and keeps the
       	// start at the corner; otherwise the start moves down by the neighbor's whole band so the
       	// vertical line begins below it. Example: a top neighbor with a 20-twip band puts c1.y at
       	// y + 20 and offset at 20.
       	if ((startNeighbor != null) && (startNeighbor.rgb != -1))
        {
            if (joiningTypes(startNeighbor.type, type) && (startNeighbor.width == width))
            {
            	props += JOINT_START;
            }
            else 
            {
            	offset = startNeighbor.getPatternWidthTwips();
            	c1.y +=  offset;
            }
        } 
       	// As in drawTopBottom, emission needs both neighbors. The end is extended by the bottom
       	// neighbor's full band only when that neighbor joins; a non-joining bottom neighbor leaves
       	// the end at the cell corner.
       	if ((endNeighbor != null) && (startNeighbor != null)) {
            if ((endNeighbor.rgb != -1) && joiningTypes(endNeighbor.type, type) && (endNeighbor.width == width))
            {
            	props += JOINT_END;
            	c2.y += endNeighbor.getPatternWidthTwips();
            }
           	// Only the start x is sheared, so a nonzero shearX turns the vertical border into a
           	// slanted one.
           	c1.x += shearX;
           	emit(startNeighbor, endNeighbor, emitter, layout);
       	}
        
    }
    
    /**
     * Draw a diagonal line from top to bottom (starting in the top-left corner) or from bottom to top (starting in the bottom-left corner)
     * using the border properties of the current instance.
     */
    private void drawDiagonal(double x, double y, double height, double width, boolean isDiagonalUp,IEmitter emitter)
    {
    	// x & y are used for offsetting the line position within a cell.
    	Coords c1 = new Coords(x, y);
    	// The local c1 and c2 shadow the fields, so a diagonal leaves the instance's stored
    	// endpoints untouched. Both points start on the top edge, and the flag decides which one
    	// drops by the height.
    	Coords c2 = new Coords(x + width, y);
 		// Only the color is set here; line width and dash pattern stay at whatever the emitter
 		// last used, which inside drawBorderBox is the state left by the previously drawn border.
 		emitter.setRGBColor(rgb);
    	if (isDiagonalUp) {
    		// Draw the line from bottom-left to top-right
    		c1.y += height;
 			emitter.drawLine(c1, c2);
 		} else {
 			// Draw the line from top-left to bottom-right
 			c2.y += height;
 			emitter.drawLine(c1, c2);
 		}
    }	  
    
    /**
     * Draw a series of short diagonal line segments along the border from c1 to c2.
     */
    private void drawDiagonalBorderLines(Coords c1, Coords c2,IEmitter emitter)
    {
    	// Fills the band between c1 and c2 with short 45-degree strokes spaced 20 twips apart, in
    	// truncated integer twips. Starting positions lie 20 twips inside c1 and, for a horizontal
    	// band, half a line width lower. Example: c1 = (0, 0), c2 = (400, 0) and a 10-twip width
    	// give startX 20, endX 380, startY 25, and a first main stroke from (30, 15) to (20, 25).
    	Coords moveTo = new Coords(0f,0f);
    	Coords lineTo = new Coords(0f,0f);
    	// The band counts as vertical only when the truncated x values of both ends are equal; a
    	// horizontal or sloping band takes the horizontal path.
    	boolean verticalLine = false;
    	double lw = getWidthTwips();
    	int startX = (int)c1.x + 20;
    	int endX = (int)c2.x - 20;
    	int startY = (int)c1.y + 20 + (int)lw/2;
    	int endY = (int)c2.y + 20;
    	
    	// Vertical line
    	if ((int)c1.x == (int)c2.x)
    		verticalLine = true;
    
    	int moveX = startX + (int)lw;
    	int xShift = startX;
    	int moveY = startY - (int)lw;
    	int yShift = startY;
    	
    	// For a vertical band the stroke leans the other way: its first end is one line width left
    	// of and one line width below (startX, startY), and the half-width y shift is undone.
    	if (verticalLine) { 
    		startY -= (int)lw/2;
    		moveX = startX - (int)lw;
    		moveY = startY + (int)lw;
        	yShift = startY;	
    	}
    	
    	int count = 0;
    	// Every sixth dash is shifted by half a step.
    	emitter.setLineWidth(lw/635);
		if (!verticalLine) {
			// Before the main run these strokes fill the gap back toward c1: the first end steps
			// 20 twips left each time while the other end stays at x = startX and moves 20 twips
			// up, until the first end comes within half a line width of c1.x.
			for (int i = moveX-20, j = yShift-20; i > (int)c1.x+lw/2;  i = i-20, j = j-20) {
				moveTo = new Coords(i,moveY);
				lineTo = new Coords(xShift,j);
				emitter.drawLine(moveTo, lineTo);
			}
			// Main run: each stroke moves 20 twips right. The strokes with count % 6 == 1 (counts
			// 1, 7, 13, ...) are drawn 10 twips further right and followed by an extra 20-twip
			// step.
			for (; moveX < endX; ) {
				if (count%6!=1) {
					moveTo = new Coords(moveX,moveY);
					lineTo = new Coords(xShift,yShift);
					emitter.drawLine(moveTo, lineTo);
				}
				else {
					moveTo = new Coords(moveX+10,moveY);
					lineTo = new Coords(xShift+10,yShift);
					emitter.drawLine(moveTo, lineTo);
					moveX+=20; xShift += 20;
				}
				moveX+=20; xShift += 20;
				count++;
			}
			// Once the first end has reached endX it stays there, while the second end's x and the
			// first end's y advance 20 twips per stroke until the second end also reaches endX.
			for (; xShift < endX; ) {
				moveTo = new Coords(moveX,moveY);
				lineTo = new Coords(xShift,yShift);
				emitter.drawLine(moveTo, lineTo);
				xShift+=20; moveY+= 20; 
			}
		}
		if (verticalLine) {
			// Vertical counterpart of the lead-in loop, with the roles of x and y exchanged.
			for (int i = moveY-20, j = xShift-20; i > (int)c1.y+lw/2; i = i-20,j=j-20) {
				moveTo = new Coords(moveX,i);
				lineTo = new Coords(j,yShift);
				emitter.drawLine(moveTo, lineTo);
			}

			// Vertical main run; the same one-in-six stroke is offset 10 twips down and followed
			// by an extra 20-twip step.
			for (; moveY < endY; ) {
				if (count%6!=1) {
					moveTo = new Coords(moveX,moveY);
					lineTo = new Coords(xShift,yShift);
					emitter.drawLine(moveTo, lineTo);
				}
				else {
					moveTo = new Coords(moveX,moveY+10);
					lineTo = new Coords(xShift,yShift+10);
					emitter.drawLine(moveTo, lineTo);
					moveY+=20; yShift += 20;
				}
				moveY+=20; yShift += 20;
				count++;
			}

			// The tail runs only when the main loop overshot endY; it advances the first end's x
			// and the second end's y by 20 twips per stroke until the second end reaches endY.
			if (moveY > endY){
				for (; yShift < endY; ) {
					moveTo = new Coords(moveX,moveY);
					lineTo = new Coords(xShift,yShift);
					emitter.drawLine(moveTo, lineTo);
					moveX+= 20; yShift += 20;
				}
			}
		}
     }
    
    // DEFAULTS: thinlinewidth is 15 twips 
    // gap is 15 twips;
    private void emitThinThick (double thinlinewidth, double gap, BorderProperties startNeighbor, 
    		BorderProperties endNeighbor, IEmitter emitter)
    {
       	// Draws two parallel strokes that fill the band: a thin one of thinlinewidth and a thick
       	// one of band minus thin minus gap, with their centerlines distance apart.
       	emitter.setNoDash();
    	emitter.setLineWidth(thinlinewidth);
    	// Half the thin line plus the gap plus half the thick line. Example for type 11 with width
    	// 8: band 50, thin 15, gap 15, thick 20, distance (50 + 15) / 2 = 32.5 = 7.5 + 15 + 10.
    	distance = (getPatternWidthTwips() + gap)/2;
    	switch (props & BORDER_SIDE_MASK)
    	{
    	case BORDER_TOP:
    		// On entry c1.y is the band center set by drawTopBottom, so the thin line moves to the
    		// band's larger-y edge: 17.5 twips down in the example, covering 35 to 50 of the
    		// 50-twip band. The thick line then moves back by distance and covers 0 to 20.
    		c1.y += (getPatternWidthTwips() - thinlinewidth)/2;
    		c2.y = c1.y;
    		// At a joint the thin line is shortened by band minus thin or by thin plus gap,
    		// depending on whether the neighbor's type is identical or the mirrored partner, with
    		// the two amounts swapped between start and end. The block below undoes the same
    		// amounts for the thick line, so on the top side only the thin line is trimmed.
    		if ((props & JOINT_START) > 0)
    		{
    			if (type == startNeighbor.type)
    				c1.x += (getPatternWidthTwips() - thinlinewidth);
    			else 
    				c1.x += (thinlinewidth + gap);
    		}
    		if ((props & JOINT_END) > 0)
    		{
    			if (type == endNeighbor.type)
    				c2.x -= (thinlinewidth + gap);
    			else c2.x -= (getPatternWidthTwips() - thinlinewidth);
    		}
    		emitter.drawLine(c1, c2);
    		c1.y -= distance;
    		c2.y = c1.y;
    		if ((props & JOINT_START) > 0)
    		{
    			if (type == startNeighbor.type)
    				c1.x -= (getPatternWidthTwips() - thinlinewidth);
    			else 
    				c1.x -= (thinlinewidth + gap);
    		}
    		if ((props & JOINT_END) > 0)
    		{
    			if (type == endNeighbor.type)
    				c2.x += (thinlinewidth + gap);
    			else c2.x += (getPatternWidthTwips() - thinlinewidth);
    		}
    		emitter.setLineWidth(getPatternWidthTwips() - thinlinewidth - gap);
    		emitter.drawLine(c1, c2);
    		break;
    	case BORDER_BOTTOM:
    		// On the bottom side the thin line is drawn first at full length; only the thick line,
    		// one distance toward smaller y, is trimmed at joints.
    		c1.y += (getPatternWidthTwips() - thinlinewidth)/2;
    		c2.y = c1.y;
    		emitter.drawLine(c1, c2);
    		c1.y -= distance;
    		c2.y = c1.y; 
    		if ((props & JOINT_START) > 0)
    		{
    			if (type == startNeighbor.type)
    				c1.x += (getPatternWidthTwips() - thinlinewidth);
    			else c1.x += (thinlinewidth + gap);
    		}
    		if ((props & JOINT_END) > 0)
    		{
    			if (type == endNeighbor.type)
    				c2.x -= (thinlinewidth + gap);
    			else c2.x -= (getPatternWidthTwips() - thinlinewidth);
    		}
    		emitter.setLineWidth(getPatternWidthTwips() - thinlinewidth - gap);
    		emitter.drawLine(c1, c2);
    		break;
    	case BORDER_LEFT:
    		// For a left side c1.x is still the cell edge, so the thin line goes half of (band
    		// minus thin) to the right. It is shortened by the whole band at each joint, and the
    		// thick line then gets part of that amount back.
    		c1.x += (getPatternWidthTwips() - thinlinewidth)/2; 
    		c2.x = c1.x; 
    		if ((props & JOINT_START) > 0) c1.y += getPatternWidthTwips(); 
    		if ((props & JOINT_END) > 0) c2.y -= getPatternWidthTwips();
    		emitter.drawLine(c1, c2);
    		c1.x -= distance;
    		c2.x = c1.x; 
    		if ((props & JOINT_START) > 0)
    		{
    			if (type == startNeighbor.type)
    				c1.y -= (thinlinewidth + gap);
    			else c1.y -= (getPatternWidthTwips() - thinlinewidth);
    		}
    		if ((props & JOINT_END) > 0)
    		{
    			if (type == endNeighbor.type)
    				c2.y += (getPatternWidthTwips() - thinlinewidth);
    			else c2.y += (thinlinewidth + gap);
    		}
    		emitter.setLineWidth(getPatternWidthTwips() - thinlinewidth - gap);
    		emitter.drawLine(c1, c2);
    		break;
    	case BORDER_RIGHT:
    		// For a right side both lines are trimmed at joints, and the thick line's trim is
    		// added to the thin line's, so at every joined end the thick line ends a full band in.
    		// Example for type 11 with width 8 and a mirrored start neighbor: 15 + 35 = 50.
    		c1.x += (getPatternWidthTwips() - thinlinewidth)/2; 
    		c2.x = c1.x; 
    		if ((props & JOINT_START) > 0)
    		{
    			if (type == startNeighbor.type)
    				c1.y += (getPatternWidthTwips() - thinlinewidth - gap);
    			else c1.y += thinlinewidth;
    		}
    		if ((props & JOINT_END) > 0)
    		{
    			if (type == endNeighbor.type)
    				c2.y -= thinlinewidth;
    			else c2.y -= (getPatternWidthTwips() - thinlinewidth - gap);
    		}
    		emitter.drawLine(c1, c2);
    		c1.x -= distance;
    		c2.x = c1.x; 
    		if ((props & JOINT_START) > 0)
    		{
    			if (type == startNeighbor.type)
    				c1.y += (thinlinewidth + gap);
    			else c1.y += (getPatternWidthTwips() - thinlinewidth);
    		}
    		if ((props & JOINT_END) > 0)
    		{
    			if (type == endNeighbor.type)
    				c2.y -= (getPatternWidthTwips() - thinlinewidth);
    			else c2.y -= (thinlinewidth + gap);
    		}
    		emitter.setLineWidth(getPatternWidthTwips() - thinlinewidth - gap);
    		emitter.drawLine(c1, c2);
    		break;
    	}
    }
    
    // DEFAULTS: thinlinewidth is 15 twips 
    // gap is 15 twips;
    private void emitThickThin (double thinlinewidth, double gap, BorderProperties startNeighbor, 
    		BorderProperties endNeighbor, IEmitter emitter)
    {
     	// The distance by which to move the lines from 
    	// the starting point with in the borderRect
     	emitter.setNoDash();
    	// Mirror of emitThinThick: the thin line sits half of (band minus thin) toward smaller
    	// coordinates, and the thick line one distance beyond it, toward larger ones.
    	emitter.setLineWidth(thinlinewidth);
    	distance = (getPatternWidthTwips() + gap)/2;
     	switch (props & BORDER_SIDE_MASK)
    	{
    	case BORDER_TOP:
    		// Top side: the thin line stays full length and only the thick line, one distance
    		// toward larger y, is trimmed at joints.
    		c1.y -= (getPatternWidthTwips() - thinlinewidth)/2;
        	c2.y = c1.y;
        	emitter.drawLine(c1, c2);
        	c1.y += distance;
        	c2.y = c1.y;
        	if ((props & JOINT_START) > 0)
        	{
        		if (type == startNeighbor.type)
        			c1.x += thinlinewidth + gap;
        		else c1.x += getPatternWidthTwips() - thinlinewidth;
        	}
        	if ((props & JOINT_END) > 0)
        	{
        		if (type == endNeighbor.type)
        			c2.x -= getPatternWidthTwips() - thinlinewidth;
        		else c2.x -= (thinlinewidth + gap);
        	}
        	emitter.setLineWidth(getPatternWidthTwips() - thinlinewidth - gap);
        	emitter.drawLine(c1, c2);
    		break;
    	case BORDER_BOTTOM:
    		// Bottom side: the thin line is trimmed first, then the thick line is extended back by
    		// the same amounts, so at a joint only the thin line is shortened.
    		c1.y -= (getPatternWidthTwips() - thinlinewidth)/2;
    		c2.y = c1.y;
        	if ((props & JOINT_START) > 0)
        	{
        		if (type == startNeighbor.type)
        			c1.x += thinlinewidth + gap;
        		else c1.x += getPatternWidthTwips() - thinlinewidth;
        	}
        	if ((props & JOINT_END) > 0)
        	{
        		if (type == endNeighbor.type)
        			c2.x -= getPatternWidthTwips() - thinlinewidth;
        		else c2.x -= thinlinewidth + gap;
        	}
    		emitter.drawLine(c1, c2);
        	c1.y += distance;
        	c2.y = c1.y;
        	if ((props & JOINT_START) > 0)
        	{
        		if (type == startNeighbor.type)
        			c1.x -= thinlinewidth + gap;
        		else c1.x -= getPatternWidthTwips() - thinlinewidth;
        	}
        	if ((props & JOINT_END) > 0)
        	{
        		if (type == endNeighbor.type)
        			c2.x += getPatternWidthTwips() - thinlinewidth;
        		else c2.x += thinlinewidth + gap;
        	}
        	emitter.setLineWidth(getPatternWidthTwips() - thinlinewidth - gap);
        	emitter.drawLine(c1, c2);
    		break;
    	case BORDER_LEFT:
    		// Left side: the thin line is trimmed by thin or by band minus thin minus gap, and the
    		// thick line by a further amount; at every joined end the two add up to the full band.
    		c1.x -= (getPatternWidthTwips() - thinlinewidth)/2; 
    		c2.x = c1.x; 
    		if ((props & JOINT_START) > 0)
    		{
    			if (type == startNeighbor.type)
    				c1.y += thinlinewidth;
    			else c1.y += (getPatternWidthTwips() - thinlinewidth - gap);
    		}
    		if ((props & JOINT_END) > 0)
    		{
    			if (type == endNeighbor.type)
    				c2.y -= (getPatternWidthTwips() - thinlinewidth - gap);
    			else c2.y -= thinlinewidth;
    		}
    		emitter.drawLine(c1, c2);
    		c1.x += distance;
    		// c2.x equals c1.x from two lines above, so adding distance to it keeps both ends on
    		// the same vertical.
    		c2.x = c2.x + distance; 
    		if ((props & JOINT_START) > 0)
    		{
    			if (type == startNeighbor.type)
    				c1.y += getPatternWidthTwips() - thinlinewidth;
    			else c1.y += thinlinewidth + gap;
    		}
    		if ((props & JOINT_END) > 0)
    		{
    			if (type == endNeighbor.type)
    				c2.y -= thinlinewidth + gap;
    			else c2.y -= getPatternWidthTwips() - thinlinewidth ;
    		}
    		emitter.setLineWidth(getPatternWidthTwips() - thinlinewidth - gap);
    		emitter.drawLine(c1, c2);
    		break;
    	case BORDER_RIGHT:
    		c1.x -= (getPatternWidthTwips() - thinlinewidth)/2; 
    		c2.x = c1.x; 
    		// Right side: the thin line is trimmed by the whole band at each joint, and the thick
    		// line gets part of it back.
    		if ((props & JOINT_START) > 0) c1.y += getPatternWidthTwips(); 
    		if ((props & JOINT_END) > 0) {c2.y -= getPatternWidthTwips();}
    		emitter.drawLine(c1, c2);
    		c1.x += distance;
    		c2.x = c2.x + distance; 
    		if ((props & JOINT_START) > 0)
    		{
    			if (type == startNeighbor.type)
    				c1.y -= (getPatternWidthTwips() - thinlinewidth);
    			else c1.y -= (thinlinewidth + gap);
    		}
    		if ((props & JOINT_END) > 0)
    		{
    			if (type == endNeighbor.type)
    				c2.y += (thinlinewidth + gap);
    			else c2.y += (getPatternWidthTwips() - thinlinewidth);
    		}
    		emitter.setLineWidth(getPatternWidthTwips() - thinlinewidth - gap);
    		emitter.drawLine(c1, c2);
    		break;
    	}
    }
    
    // DEFAULTS: thinlinewidth is 15 twips 
    // gap is 15 twips;
    private void emitThinThickThin (double thinlinewidth, double gap, BorderProperties startNeighbor, 
    		BorderProperties endNeighbor, IEmitter emitter)
    {
     	// Draws three strokes across the band: thin, thick (band minus two thin lines and two
     	// gaps), then thin again, with centerlines distance = (band - thin) / 2 apart. Example for
     	// type 13 with width 8: band 80, thin 15, gap 15, thick 20, distance 32.5, so the lines
     	// lie at -32.5, 0 and +32.5 from the band center.
     	emitter.setNoDash();
    	emitter.setLineWidth(thinlinewidth);
    	distance = (getPatternWidthTwips() - thinlinewidth)/2;
      	switch (props & BORDER_SIDE_MASK)
    	{
    	case BORDER_TOP:
    		// Top and bottom start with one outer thin line at full length. At each joint the
    		// thick line is trimmed by thin plus gap, and the second thin line by a further band
    		// minus two thin minus gap: 30 and then 35 more, 65 twips in all, in the example.
    		c1.y -= (getPatternWidthTwips() - thinlinewidth)/2;
        	c2.y = c1.y;
        	emitter.drawLine(c1, c2);
        	c1.y += distance;
        	c2.y = c1.y;
        	if ((props & JOINT_START) > 0)
        	{
        		c1.x += thinlinewidth + gap; 
        	}
        	if ((props & JOINT_END) > 0)
        	{
        		c2.x -= thinlinewidth + gap;
        	}
        	emitter.setLineWidth(getPatternWidthTwips() - 2*thinlinewidth - 2*gap);
        	emitter.drawLine(c1, c2);
        	c1.y += distance;
        	c2.y = c1.y;
        	if ((props & JOINT_START) > 0)
        	{
            	c1.x += getPatternWidthTwips() - 2*thinlinewidth - gap;
        	}
        	if ((props & JOINT_END) > 0)
        	{
            	c2.x -= getPatternWidthTwips() - 2*thinlinewidth - gap;
        	}
        	emitter.setLineWidth(thinlinewidth);
        	emitter.drawLine(c1, c2);
          	break;
    	case BORDER_BOTTOM:
    		c1.y += (getPatternWidthTwips() - thinlinewidth)/2;
    		c2.y = c1.y;
    		emitter.drawLine(c1, c2);
        	c1.y -= distance;
        	c2.y = c1.y;
        	if ((props & JOINT_START) > 0)
        	{
        		c1.x += thinlinewidth + gap;
        	}
        	if ((props & JOINT_END) > 0)
        	{
        		c2.x -= thinlinewidth + gap;
        	}
        	emitter.setLineWidth(getPatternWidthTwips() - 2*thinlinewidth - 2*gap);
        	emitter.drawLine(c1, c2);
            c1.y -= distance;
        	c2.y = c1.y;
        	if ((props & JOINT_START) > 0)
        	{
            	c1.x += getPatternWidthTwips() - 2*thinlinewidth - gap;
        	}
        	if ((props & JOINT_END) > 0)
        	{
            	c2.x -= getPatternWidthTwips() - 2*thinlinewidth - gap;
        	}
        	emitter.setLineWidth(thinlinewidth);
        	emitter.drawLine(c1, c2);
        	break;
    	case BORDER_LEFT:
    		// Left and right trim every line at joints: the first thin line by thin, the thick
    		// line by a further band minus two thin minus gap, and the last thin line by a further
    		// thin plus gap, giving 15, 50 and 80 twips in the example. Left steps from the
    		// smaller-x edge toward larger x; right goes the other way.
    		c1.x -= (getPatternWidthTwips() - thinlinewidth)/2; 
    		c2.x = c1.x; 
    		if ((props & JOINT_START) > 0) c1.y += thinlinewidth; 
    		if ((props & JOINT_END) > 0) c2.y -= thinlinewidth;
    		emitter.drawLine(c1, c2);
    		c1.x += distance;
    		c2.x = c1.x; 
        	if ((props & JOINT_START) > 0)
        	{
        		c1.y += getPatternWidthTwips() - 2*thinlinewidth - gap; 
        	}
        	if ((props & JOINT_END) > 0)
        	{
        		c2.y -= getPatternWidthTwips() - 2*thinlinewidth - gap; 
        	}
        	emitter.setLineWidth(getPatternWidthTwips() - 2*thinlinewidth - 2*gap);
        	emitter.drawLine(c1, c2);
    		c1.x += distance;
    		c2.x = c1.x; 
        	if ((props & JOINT_START) > 0)
        	{
        		c1.y += thinlinewidth + gap;
        	}
        	if ((props & JOINT_END) > 0)
        	{
        		c2.y -= thinlinewidth + gap;
        	}
        	emitter.setLineWidth(thinlinewidth);
        	emitter.drawLine(c1, c2);
    		break;
    	case BORDER_RIGHT:
    		c1.x += (getPatternWidthTwips() - thinlinewidth)/2; 
    		c2.x = c1.x; 
    		if ((props & JOINT_START) > 0) c1.y += thinlinewidth; 
    		if ((props & JOINT_END) > 0) {c2.y -= thinlinewidth;}
    		emitter.drawLine(c1, c2);
    		c1.x -= distance;
    		c2.x = c1.x; 
    		if ((props & JOINT_START) > 0)
    		{
    			c1.y += getPatternWidthTwips() - 2*thinlinewidth - gap;
    		}
    		if ((props & JOINT_END) > 0)
    		{
    			c2.y -= getPatternWidthTwips() - 2*thinlinewidth - gap;
    		}
    		emitter.setLineWidth(getPatternWidthTwips() - 2*thinlinewidth - 2*gap);
    		emitter.drawLine(c1, c2);
    		c1.x -= distance;
    		c2.x = c1.x; 
    		if ((props & JOINT_START) > 0)
    		{
    			c1.y += thinlinewidth + gap;
    		}
    		if ((props & JOINT_END) > 0)
    		{
    			c2.y -= thinlinewidth + gap;
    		}
    		emitter.setLineWidth(thinlinewidth);
    		emitter.drawLine(c1, c2);
    		break;
    	}
    }
    /**
     * Emit the border between c1 and c2 according to the border type of the current instance.
     */
    private void emit(BorderProperties startNeighbor, BorderProperties endNeighbor, IEmitter emitter, DocLayout layout)
    {
    	// Image borders take their look from the tile images, so the stroke color is set only for
    	// line borders.
    	if (!isImageBorder()) {
    		emitter.setRGBColor(rgb); 
    	}
 
    	// Shadowing is only counted as an unsupported feature; the border itself is drawn without
    	// it.
    	if (shadowed)
    	{
        	missingCounts[noShadowed]++;          
    	}
        switch (type)  
        {

        case 0: // no border
        	break;
        // Double line: two strokes of width w = getWidthTwips() whose centers are 2w apart,
        // leaving a gap of w inside a 3w band. Example with width 8: w is 20, and the strokes lie
        // 20 twips either side of the band center.
        case 3: // double line
        {
    		emitter.setNoDash();
    		emitter.setLineWidth(getWidthTwips());
			distance = 2*getWidthTwips();
        	switch (props & BORDER_SIDE_MASK)
        	{
        	case BORDER_TOP:
        		// Top: the first stroke lies w above the band center and the second w below it; at
        		// joints the second stroke is pulled in by 2w.
        		c1.y -= (getPatternWidthTwips() - getWidthTwips())/2;
            	c2.y = c1.y;
            	emitter.drawLine(c1, c2);
            	c1.y += distance;
            	c2.y = c1.y;
            	if ((props & JOINT_START) > 0)
            	{
            		c1.x += distance;
            	}
            	if ((props & JOINT_END) > 0)
            	{
            		c2.x -= distance;
            	}
            	emitter.drawLine(c1, c2);
        		break;
        	case BORDER_BOTTOM:
        		// Bottom: starts w below the band center, then steps back 2w to the other stroke,
        		// which is the one trimmed at joints.
        		c1.y -= (getPatternWidthTwips() - getWidthTwips())/2;
        		c1.y += distance;
        		c2.y = c1.y;
        		emitter.drawLine(c1, c2);
        		c1.y -= distance;
        		c2.y = c1.y;
            	if ((props & JOINT_START) > 0)
            	{
            		c1.x += distance;
            	}
        		if ((props & JOINT_END) > 0)
        		{
        			c2.x -= distance;
        		}
            	emitter.drawLine(c1, c2);
        		break;
        	case BORDER_LEFT:
        		// Left and right use the cell edge as the center: strokes at x - w and x + w, and
        		// the stroke drawn second is trimmed by 2w at each joint.
        		c1.x -= (distance)/2; 
        		c2.x = c1.x; 
        		emitter.drawLine(c1, c2);
        		c1.x += distance;
        		c2.x = c1.x; 
        		if ((props & JOINT_START) > 0) c1.y += distance; 
        		if ((props & JOINT_END) > 0) c2.y -= distance;
        		emitter.drawLine(c1, c2);
        		break;
        	case BORDER_RIGHT:
        		c1.x += (distance)/2; 
        		c2.x = c1.x; 
        		emitter.drawLine(c1, c2);
        		c1.x -= distance;
        		c2.x = c1.x; 
        		if ((props & JOINT_START) > 0) c1.y += distance; 
        		if ((props & JOINT_END) > 0) {c2.y -= distance;}
        		emitter.drawLine(c1, c2);
        		break;
        	}
    		break;
        }
        case 5: // hairline
        {
    		// Hairline: a solid stroke with line width 0 between the adjusted ends.
    		emitter.setNoDash();
    		emitter.setLineWidth(0.0);
    		emitter.drawLine(c1, c2);
    		break;
        }
        case 6: // dotted border
        {
        	// Dotted: the dash length is 19/20 of the line width, rounded; segmentLength is then
        	// doubled to one dot-plus-gap period, which is used only to lift a negative offset
        	// into range. Example: w 20 gives dash 19 and period 38, and offset -30 becomes phase
        	// 8.
        	int segmentLength = ZMath.round(getWidthTwips() * 19/20);
        	int[] dot = {segmentLength};
        	segmentLength = segmentLength*2;
        	int emitoffset = ZMath.round(offset);
        	while (emitoffset<0) emitoffset += segmentLength;
        	emitter.setDash(dot, emitoffset);
        	emitter.setLineWidth(getWidthTwips());
        	emitter.drawLine(c1, c2);
        	break;
        }
        case 7: // dashed border
        {
        	// Dashed: dash and gap are both 19/5 of the width. The phase is offset plus one dash,
        	// brought into the range 0 to 3 dashes. Example: w 20 gives dash 76 and range 228;
        	// offset -30 gives phase 46.
        	int segmentLength = ZMath.round(getWidthTwips() * 19/5);
        	int[] dotlgap = {segmentLength, segmentLength};
        	int emitoffset = ZMath.round(offset + segmentLength);
        	int reducedlength = 3*segmentLength;
        	while (emitoffset<0) emitoffset += reducedlength;
        	emitoffset = emitoffset%reducedlength;
        	emitter.setDash(dotlgap, emitoffset);
        	emitter.setLineWidth(getWidthTwips());
        	emitter.drawLine(c1, c2);
        	break;
        }
        case 8: // dotDashed border
        {
        	// Dot-dash: a long entry of 55/8 of the width, followed by three entries of 57/20 of
        	// the width; the phase is offset plus one short entry. Example: w 40 gives {275, 114,
        	// 114, 114}, reducedlength 617, and phase 114 for offset 0.
        	int segmentLength = ZMath.round(getWidthTwips() * 57/20);
        	int[] dotdash = {ZMath.round(getWidthTwips() * 55/8), segmentLength, segmentLength, segmentLength};
        	int emitoffset = ZMath.round(offset + segmentLength);
        	int reducedlength = (int)(3*segmentLength + getWidthTwips() * 55/8);
        	while (emitoffset<0) emitoffset += reducedlength;
        	emitoffset = emitoffset%reducedlength;
        	emitter.setDash(dotdash, emitoffset);
        	emitter.setLineWidth(getWidthTwips());
        	emitter.drawLine(c1, c2);
        	break;
        }
        case 9: // dotDotDashed border
        {
        	// Dot-dot-dash: a long entry of round(57w)/10, integer-divided after rounding, then
        	// five entries of 19/10 of the width; the phase is offset plus 7w. Example: w 20 gives
        	// {114, 38, 38, 38, 38, 38}, reducedlength 304, and phase 140 for offset 0.
        	int segmentLength = ZMath.round(getWidthTwips() * 19/10);
        	int[] dotdot = {ZMath.round(getWidthTwips() * 57) / 10,
        			segmentLength, segmentLength, segmentLength, segmentLength, segmentLength};
        	int reducedlength = (int)(5*segmentLength + getWidthTwips() * 57/10);
        	int emitoffset = ZMath.round(offset + 7*getWidthTwips());
        	while (emitoffset<0) emitoffset += reducedlength;
        	emitoffset = emitoffset%reducedlength;
        	emitter.setDash(dotdot, emitoffset);
        	emitter.setLineWidth(getWidthTwips());
        	emitter.drawLine(c1, c2);
        	break;
        }
        case 10: // triple line
        {
    		// Triple line: three strokes of width w whose centers are 2w apart in a 5w band; each
    		// later stroke is trimmed a further 2w at joints. Example with w 20: strokes at -40, 0
    		// and +40 from the band center, trimmed by 0, 40 and 80 twips.
    		emitter.setNoDash();
    		emitter.setLineWidth(getWidthTwips());
			distance = 2*getWidthTwips();
        	switch (props & BORDER_SIDE_MASK)
        	{
        	case BORDER_TOP:
        		c1.y -= (getPatternWidthTwips() - getWidthTwips())/2;
            	c2.y = c1.y;
            	emitter.drawLine(c1, c2);
            	c1.y += distance;
            	c2.y = c1.y;
            	if ((props & JOINT_START) > 0)
            	{
            		c1.x += distance;
            	}
            	if ((props & JOINT_END) > 0)
            	{
            		c2.x -= distance;
            	}
            	emitter.drawLine(c1, c2);
            	c1.y += distance;
            	c2.y = c1.y;
            	if ((props & JOINT_START) > 0)
            	{
            		c1.x += distance;
            	}
            	if ((props & JOINT_END) > 0)
            	{
            		c2.x -= distance;
            	}
            	emitter.drawLine(c1, c2);
        		break;
        	case BORDER_BOTTOM:
        		// Bottom: starts 2w below the band center and steps toward smaller y, so the
        		// trimmed strokes are the upper two.
        		c1.y -= (getPatternWidthTwips() - getWidthTwips())/2;
        		c1.y += distance * 2;
        		c2.y = c1.y;
        		emitter.drawLine(c1, c2);
        		c1.y -= distance;
        		c2.y = c1.y;
            	if ((props & JOINT_START) > 0)
            	{
            		c1.x += distance;
            	}
        		if ((props & JOINT_END) > 0)
        		{
        			c2.x -= distance;
        		}
            	emitter.drawLine(c1, c2);
            	c1.y -= distance;
        		c2.y = c1.y;
            	if ((props & JOINT_START) > 0)
            	{
            		c1.x += distance;
            	}
        		if ((props & JOINT_END) > 0)
        		{
        			c2.x -= distance;
        		}
            		emitter.drawLine(c1, c2);
        		break;
        	case BORDER_LEFT:
        		// Left and right put the middle stroke on the cell edge: left draws x - 2w, x and
        		// x + 2w, right draws the same in reverse, and the second and third strokes are
        		// trimmed at joints.
        		c1.x -= distance; 
        		c2.x = c1.x; 
        		emitter.drawLine(c1, c2);
        		c1.x += distance;
        		c2.x = c1.x; 
        		if ((props & JOINT_START) > 0) c1.y += distance; 
        		if ((props & JOINT_END) > 0) c2.y -= distance;
        		emitter.drawLine(c1, c2);
        		c1.x += distance;
        		c2.x = c1.x; 
        		if ((props & JOINT_START) > 0) c1.y += distance; 
        		if ((props & JOINT_END) > 0) c2.y -= distance;
        		emitter.drawLine(c1, c2);
        		break;
        	case BORDER_RIGHT:
        		c1.x += distance; 
        		c2.x = c1.x; 
        		emitter.drawLine(c1, c2);
        		c1.x -= distance;
        		c2.x = c1.x; 
        		if ((props & JOINT_START) > 0) c1.y += distance; 
        		if ((props & JOINT_END) > 0) {c2.y -= distance;}
        		emitter.drawLine(c1, c2);
        		c1.x -= distance;
        		c2.x = c1.x; 
        		if ((props & JOINT_START) > 0) c1.y += distance; 
        		if ((props & JOINT_END) > 0) {c2.y -= distance;}
        		emitter.drawLine(c1, c2);
        		break;
        	}
    		break;
        }
        case 11: // Thin-Thick
        {
        	// Thin line and gap are fixed at 15 twips; the band is w + 30, so the thick line is
        	// band minus 30, which equals w.
        	emitThinThick(PATTERN_LINEWIDTH, 15.0, startNeighbor, endNeighbor, emitter);
        	break;
        }
        case 12: // Thick-Thin
        {
        	emitThickThin(PATTERN_LINEWIDTH, 15.0, startNeighbor, endNeighbor, emitter);
        	break;
        }
        case 13: // Thin-Thick-Thin
        {
        	emitThinThickThin(PATTERN_LINEWIDTH, 15.0, startNeighbor, endNeighbor, emitter);
        	break;
        }
        case 14:
        {
            // The band is 2w, so the thin line and the gap are each w/2 and the thick line is w.
            // Example: w 20 gives 10, 10 and 20.
            double linewidth = getPatternWidthTwips()/4;
           	emitThinThick(linewidth, linewidth, startNeighbor, endNeighbor, emitter);
            break;
        }
        case 15:
        {
            double linewidth = getPatternWidthTwips()/4;
           	emitThickThin(linewidth, linewidth, startNeighbor, endNeighbor, emitter);
            break;
        }
        case 16:
        {
            // The band is 3w; the thin lines and gaps are w/2 each, leaving a thick line of w.
            double linewidth = getPatternWidthTwips()/6;
     		emitThinThickThin(linewidth, linewidth, startNeighbor, endNeighbor, emitter);
        	break;
        }
        case 17: // Thin-Thick
        {
        	// The gap grows with the width while the thin line stays 15; the band is w + 45, so
        	// the thick line is always 30 twips.
        	emitThinThick(PATTERN_LINEWIDTH, getWidthTwips(), startNeighbor, endNeighbor, emitter);
        	break;
        }
        case 18: // Thick-Thin
        {
        	emitThickThin(PATTERN_LINEWIDTH, getWidthTwips(), startNeighbor, endNeighbor, emitter);
        	break;
        }
        case 19: // Thin-Thick-Thin
        {
        	// A band of 2w + 60, minus two 15-twip lines and two gaps of w, leaves a 30-twip thick
        	// line.
        	emitThinThickThin(PATTERN_LINEWIDTH, getWidthTwips(), startNeighbor, endNeighbor, emitter);
        	break;
        }
        case 20: // wave
        case 21: // double wave
        {
        	// Both wave types go through emitter.drawWave, with lw and 3 × lw as its two size
        	// arguments. The band counts as vertical only when the truncated x ends are equal.
        	double lw = getWidthTwips();
        	boolean verticalLine = false;
        	boolean borderWave = true;
        	emitter.setRGBColor(rgb);
        	emitter.setNoDash();
        	emitter.setLineWidth(lw/635);
        	int x1 = (int)c1.x;
        	int x2 = (int)c2.x;
        	int y1 = (int)c1.y;
        	int y2 = (int)c2.y;
        	if (x1 == x2)
        		verticalLine = true;
        	if (!verticalLine)
        	{
        		// The horizontal wave runs from x1 to x2 - lw, 2lw above y1; the vertical one runs
        		// from y1 - lw to y2 + 2lw at x1 - lw.
        		emitter.drawWave(x1, x2 - (int)lw, y1 - (int)lw*2, lw, 3*lw, true, verticalLine);
        	}
        	else
        	{
        		emitter.drawWave(y1 - (int)lw, y2 + (int)lw*2, x1 - (int)lw, lw, 3*lw, borderWave, verticalLine);
        	}
        	// The double wave adds a second curve at y1 + lw/2 for a horizontal band, or 3lw left
        	// of x1 for a vertical one.
        	if (type == 21)
        	{
        		if (!verticalLine)
        		{
        			emitter.drawWave(x1, x2 - (int)lw, y1 + (int)lw/2, lw, 3*lw, true, verticalLine);
        		}
        		else
        		{
        			emitter.drawWave(y1 - (int)lw, y2 + (int)lw*2, x1 - (int)lw*3, lw, 3*lw, borderWave, verticalLine);
        		}
        	}
        	break;
        }
        case 22: // dashed small border
        {
        	// Small dash: a dash of four units and a gap of one unit, where a unit is 19/20 of the
        	// width. Example: w 20 gives {76, 19} with period 95; negative offsets are lifted into
        	// range by whole periods.
        	int segmentLength = ZMath.round(getWidthTwips() * 19/20);
        	int[] dotsgap = {segmentLength*4, segmentLength};
        	int reservedLength = segmentLength*5;
        	int emitoffset = ZMath.round(offset);
        	while (emitoffset<0) emitoffset += reservedLength;
        	emitter.setDash(dotsgap, emitoffset);
        	emitter.setLineWidth(getWidthTwips());
        	emitter.drawLine(c1, c2);
        	break;
        }
        case 23:
        {
        	if (ApplicationInfo.isExcel())
        	{
        		// This branch strokes a dash pattern of 5, 1, 2 and 1 units, one unit being the
        		// rounded width, with period 9 units and phase offset plus one unit. Example: w 20
        		// gives {100, 20, 40, 20} and period 180.
        		int lgap = ZMath.round(getWidthTwips());
        		int[] dashdot = {lgap*5, lgap, lgap*2, lgap};
        		int emitoffset = ZMath.round(offset+lgap);
        		int reducedlength = lgap*9;
        		while (emitoffset<0) emitoffset += reducedlength;
        		emitoffset = emitoffset%reducedlength;

        		double c1_x = c1.x;
        		double c1_y = c1.y;
        		double c2_x = c2.x;
        		double c2_y = c2.y;
        		double matC = -1;
        		switch (props & BORDER_SIDE_MASK)
        		{
        		case BORDER_TOP:
        		case BORDER_BOTTOM:
        			// A joint at the start pulls the start in by 20 twips and advances the phase
        			// by the same 20, so the dashes stay where they would have been. Because of
        			// the else-if, the end is trimmed only when the start is not a joint.
        			if ((props & JOINT_START) > 0)
        			{
        				c1_x += 20;
        				emitoffset += 20;
        			}
        			else if ((props & JOINT_END) > 0)
        			{
        				c2_x -= 20;
        			}
        			break;
        		case BORDER_LEFT:
        		case BORDER_RIGHT:
        			// matC is the shear factor passed to concat below: -1 for top and bottom, 1
        			// for left and right.
        			matC = 1;
        			if ((props & JOINT_START) > 0)
        			{
        				c1_y += 20;
        				emitoffset += 20;
        			}
        			else if ((props & JOINT_END) > 0)
        			{
        				c2_y -= 20;
        			}
        			break;
        		}

        		emitter.setLineWidth(getWidthTwips());
        		emitter.setDash(dashdot, emitoffset);
        		// The path is set before gsave. rotate turns by the line's angle (0 degrees for a
        		// left-to-right band, 90 for a downward one) and concat applies the shear, both
        		// inside gsave and grestore; newPath then clears the path.
        		emitter.moveTo(c1_x, c1_y);
        		emitter.lineTo(c2_x, c2_y);
        		double dx = c2_x - c1_x;
        		double dy = c2_y - c1_y;
        		double ang = Math.atan2(dy, dx);
        		ang = Math.toDegrees(ang);
        		emitter.gsave();
        		emitter.rotate(ang);
        		// shear the stroked dashes along the border direction
        		emitter.concat(1.0, 0, matC, 1, 0, 0);
        		emitter.stroke();
        		emitter.grestore();
        		emitter.newPath();
        		break;
        	}
        	// When the application check fails, this type is drawn as hatched diagonal strokes
        	// instead.
        	emitter.setNoDash();
        	emitter.setRGBColor(rgb);
        	drawDiagonalBorderLines(c1, c2, emitter);
        	break;
        }
        case 24:
        {
        	// Emboss is counted as unsupported and drawn as a solid line of 2w, the same as its
        	// band.
        	missingCounts[noEmboss3D]++;
     		emitter.setNoDash();
    		emitter.setLineWidth(getWidthTwips()*2);
    		emitter.drawLine(c1, c2);
        	break;
        }
        case 25:
        {
        	// Engrave, like types 26 and 27, is counted as unsupported and drawn solid at width w
        	// in a fixed color constant instead of the border's own rgb.
        	missingCounts[noEngrave3D]++;
        	emitter.setRGBColor(10526880);
     		emitter.setNoDash();
     		emitter.setLineWidth(getWidthTwips());
     		emitter.drawLine(c1, c2);
        	break;
        }
        case 26:
        {
        	missingCounts[noType26]++;
        	emitter.setRGBColor(10526880);
     		emitter.setNoDash();
     		emitter.setLineWidth(getWidthTwips());
     		emitter.drawLine(c1, c2);
        	break;
        }
        case 27:
        {
        	missingCounts[noType27]++;
        	emitter.setRGBColor(10526880);
     		emitter.setNoDash();
     		emitter.setLineWidth(getWidthTwips());
     		emitter.drawLine(c1, c2);
     		break;
        }
        case 28:
        {
        	// Outset and inset are counted and drawn solid at half width in the border's own
        	// color.
        	missingCounts[noOutset]++;
        	emitter.setRGBColor(rgb);
        	emitter.setNoDash();
        	emitter.setLineWidth(getWidthTwips()/2);
        	emitter.drawLine(c1, c2);
        	break;
        }
        case 29:
        {
        	missingCounts[noInset]++;
        	emitter.setRGBColor(rgb);
        	emitter.setNoDash();
        	emitter.setLineWidth(getWidthTwips()/2);
        	emitter.drawLine(c1, c2);
        	break;
        }
        // Image borders are tiled unless draft quality is on. In draft quality, and for any other
        // unlisted type, a solid line of width w is drawn instead.
        default:
        {
            // if image border, draw an image border
            if (!DOSettings.draftQuality && isImageBorder())
            {
            	// The base name comes from the border type through ST_Parsers and is empty when no
            	// mapping exists.
            	String borderBaseName = getBorderFillImageDataName(type);
            	// For each border edge, get the specific image
            	ArrayList<String> borderList = BorderFillImages.getList(type, borderBaseName);
            	// The list must hold at least eight names: top uses entries 5, 6 and 7 as its
            	// first, middle and last tile names, bottom 0, 1 and 2, left 5, 3 and 0, and right
            	// 7, 4 and 2.
            	if (borderList != null && !borderList.isEmpty())
            	{
            		String borderFirstName = borderBaseName;
            		String borderMiddleName = borderBaseName;
            		String borderLastName = borderBaseName;
            		String borderName;
            		// The cast applies to width before the multiplication, and the factor is 20
            		// rather than the 2.5 used by getWidthTwips; width 12.5 gives square tiles of
            		// 240 twips.
            		int size_in_twips = (int)width * 20;
                	int left = 0;
                	int right = 0;
                	int top = 0;
                	int bottom = 0;
            		int borderImageCount = 0;

            		switch (props & BORDER_SIDE_MASK)
                	{
                		// Each side places its first tile square at c1; bottom puts it above c2's
                		// y and right puts it left of c1's x, so with no shear every tile lies
                		// inside the cell rectangle.
                		case BORDER_TOP:
                      		Log.logPrintf(3,"Border top");
                			left = c1.roundToIntX();
                			right = left + size_in_twips;
                    		top = c1.roundToIntY();
                    		bottom = top + size_in_twips;
                    		// The tile count comes from the length of the side along its own axis,
                    		// x for top and bottom, y for left and right.
                    		borderImageCount = getBorderImageCount(size_in_twips, c1.roundToIntX(), c2.roundToIntX());
                    		borderFirstName = borderList.get(5);
                            borderMiddleName = borderList.get(6);
                            borderLastName = borderList.get(7);
                            break;
                		case BORDER_BOTTOM:
                      		Log.logPrintf(3,"Border bottom");
                			left = c1.roundToIntX();
                			right = left + size_in_twips;
                    		top = c2.roundToIntY() - size_in_twips;
                    		bottom = top + size_in_twips;
                    		borderImageCount = getBorderImageCount(size_in_twips, c1.roundToIntX(), c2.roundToIntX());
                    		borderFirstName = borderList.get(0);
                            borderMiddleName = borderList.get(1);
                            borderLastName = borderList.get(2);
                    		break;
                		case BORDER_LEFT:
                      		Log.logPrintf(3,"Border left");
                			left = c1.roundToIntX();
                			right = left + size_in_twips;
                    		top = c1.roundToIntY();
                    		bottom = top + size_in_twips;
                    		borderImageCount = getBorderImageCount(size_in_twips, c1.roundToIntY(), c2.roundToIntY());
                    		borderFirstName = borderList.get(5);
                            borderMiddleName = borderList.get(3);
                            borderLastName = borderList.get(0);
                            break;
                		case BORDER_RIGHT:
                      		Log.logPrintf(3,"Border right");
                			left = c1.roundToIntX() - size_in_twips;
                			right = left + size_in_twips;
                    		top = c1.roundToIntY();
                    		bottom = top + size_in_twips;
                    		borderImageCount = getBorderImageCount(size_in_twips, c1.roundToIntY(), c2.roundToIntY());
                    		borderFirstName = borderList.get(7);
                            borderMiddleName = borderList.get(4);
                            borderLastName = borderList.get(2);
                	}
                	Log.logPrintf(3,": c1="+c1+"; c2="+c2+"\n");
            		
                	// The first tile uses the first name, the last tile the last name, and every
                	// tile between them the middle name. With one tile only the first name is
                	// used, and a count of 0 draws nothing.
                	for (int imageNumber = 0; imageNumber < borderImageCount; imageNumber ++)
                	{	
                        DrawingProperties dp = new DrawingProperties();
                    	dp.setLeft(left);
                    	dp.setRight(right);
                    	dp.setTop(top);
                    	dp.setBottom(bottom);
                        borderName = borderMiddleName;
                        if (imageNumber == 0)
                        {
                            borderName = borderFirstName;
                        }
                        else if (imageNumber == borderImageCount - 1)
                        {
                            borderName = borderLastName;
                        }
                        // The base name is tried before the side-specific name, so when a PNG
                        // exists for the base name it is used for every tile.
                        IImageDataReader borderReader = getSpecificBorderReaderInOrder(borderBaseName, borderName);
                        if (dp.iProps == null)
                        {
                        	dp.iProps = new ImageProperties(dp);
                        }
                        dp.iProps.dataReader = borderReader;
                        dp.iProps.keepAspectRatio = true;
                        // Hint tweaks resize or move the tile rectangle after it is set but before
                        // the geometry below is computed from it.
                        this.applyBorderImageTweaks(borderName, dp);
                
            			Coords pivot = DrawingProperties.centerPoint(dp.getLeft(), dp.getTop(), dp.getRight(), dp.getBottom(), new Coords(dp.getLeft(), dp.getTop()));
            			Coords leftTop = new Coords(dp.getLeft(), dp.getTop());
            			dp.setPoint(leftTop);
                    	dp.setRotatedPoint(leftTop);
             	        dp.setZeroDegreeScaledGeometry(layout.exchangeRotatedOffsets, pivot);
            			dp.iProps.fillShape = true;
                        dp.shapeType = 1;
                        dp.fillProps.fillType = 3;

                        dp.emitter = emitter;
                        dp.draw(layout, false);
                        
                    	// Moves to the next tile slot along the side; getBorderImagePosition pins
                    	// the final slot flush with the far end.
                    	switch (props & BORDER_SIDE_MASK)
                    	{
                    		case BORDER_TOP:
                    		case BORDER_BOTTOM:
                    			left = getBorderImagePosition(size_in_twips, c1.roundToIntX(), c2.roundToIntX(), imageNumber + 1);
                    			right = left + size_in_twips;
                        		break;
                    		case BORDER_LEFT:
                    		case BORDER_RIGHT:
                    			top = getBorderImagePosition(size_in_twips, c1.roundToIntY(), c2.roundToIntY(), imageNumber + 1);
                    			bottom = top + size_in_twips;
                        		break;
                    	}
                	}
            	}
                // This break keeps image borders away from the solid fallback, even when the list
                // was null or empty and nothing was drawn.
                break;
            }
            emitter.setNoDash();
            emitter.setLineWidth(getWidthTwips());
            emitter.drawLine(c1, c2);            	
        }

        }
    }   

    /** Get the base name of the border image for the given border type. */
    private String getBorderFillImageDataName(int borderType)
    {
        // Returns the value string of the matching STBorder constant, or the empty string when the
        // type has no mapping.
        String name = "";
        STBorder stBorder = ST_Parsers.getBorderValue(borderType);
        if (stBorder != null)
        {
            name = stBorder.value();
        }
        return name;
    }
    
	/**
	 * Read specified border image from the application resources.
	 */
	private static IImageDataReader getBorderFillImageDataReader(String borderImageName)
	{
	    // Loads images/borderFill/<name>.png as a resource. A null name, any exception while
	    // opening or sizing it, or a zero or negative length yields null, which the callers treat
	    // as no image.
	    int imageSize = 0;
	    ImageDataReaderResource dataReader = null;
	    
	    if (borderImageName == null)
		{
			return null;
		} 
	    try {
	    	dataReader = new ImageDataReaderResource("images/borderFill/"+ borderImageName +".png");
	    	imageSize = dataReader.getLength();
		} catch (Exception ex) {
			  // Missing image: treated as empty
              imageSize = 0;
	    }

	    if (imageSize <= 0)
		{
			return null;
		} 
		
		return dataReader;
	}

    /**
     * Draw a border box around the given slot of size given by the width and the height at the coordinate given by x and y.
     * The order of the borders given in the array is top, left, bottom, right, horizontal-middle, vertical-middle, 
     * diagonal-upward, diagonal-downward.
     */
    void drawBorderBox(double x, double y, double width, double height,
							BorderProperties[] borders, int fillFGcolor, int fillFGOpacity, int fillBGcolor, 
							int fillBGOpacity, int fillPattern, IEmitter emitter, FillProperties fProps, DrawingProperties imageDProps,  
							DocLayout layout, double shearX, DrawingEffects drawEffects) {

    	BorderProperties borderTop;
    	BorderProperties borderLeft;
    	BorderProperties borderBottom;
    	BorderProperties borderRight;

    	BorderProperties borderDiagonalDown;
    	BorderProperties borderDiagonalUp;
    	BorderProperties borderHorizontalMiddle = null;
    	BorderProperties borderVerticalMiddle = null;
    	// The index order is top, left, bottom, right. Entries 6 and 7 are read without a length
    	// check, so the array must have at least eight slots, though any slot may be null.
    	borderTop = borders[0];
    	borderLeft = borders[1];
    	borderBottom = borders[2];
    	borderRight = borders[3];
    	if (borders.length > 4) {
    		borderHorizontalMiddle = borders[4];
    	}
    	if (borders.length > 5) {
    		borderVerticalMiddle = borders[5];    		
    	}
    	borderDiagonalUp = borders[6];
    	borderDiagonalDown = borders[7];

    	drawBorderBox(x,  y,  width,  height,  borderTop, borderLeft, borderBottom, borderRight, borderHorizontalMiddle, borderVerticalMiddle, 
    			borderDiagonalUp, borderDiagonalDown,  fillPattern,  emitter, fProps, imageDProps, layout, shearX, drawEffects);
	}	
    
    /** Fill the given slot of size given by the width and the height at the coordinate given by x and y
    * and draw the borders around it. All of the borders are optional.
	*/
    void drawBorderBox(double x, double y, double width, double height, BorderProperties borderTop,
  		BorderProperties borderLeft, BorderProperties borderBottom, BorderProperties borderRight,
  		BorderProperties borderHorizontalMiddle, BorderProperties borderVerticalMiddle,
  		BorderProperties borderDiagonalUp, BorderProperties borderDiagonalDown, 
  		int fillPattern, IEmitter emitter, FillProperties fProps, DrawingProperties imageDProps, DocLayout layout,
  		double shearX, DrawingEffects drawEffects)
    {

    Coords c1 = new Coords(x, y);

    Shading shading = new Shading();

    // An image fill needs both the drawing properties and their image properties.
    boolean imageFill = (imageDProps != null && imageDProps.iProps != null);

    // Masking keeps only the low 24 bits but leaves -1 untouched, since masking -1 would turn the
    // no-color marker into 0xFFFFFF, an ordinary color. The caller's fProps is changed in place.
    if (fProps.foregroundColor != -1) {
    	fProps.foregroundColor = fProps.foregroundColor & 0xFFFFFF;
    }
    if (fProps.backgroundColor != -1) {
    	fProps.backgroundColor = fProps.backgroundColor & 0xFFFFFF;
    }
    // A fill is drawn only when some color, a list of fill colors or an image is present;
    // otherwise only the borders are drawn.
    if ( fProps.foregroundColor != -1  || fProps.backgroundColor != -1  ||
         fProps.nFillColors > 0 || imageFill  )
    {
      double cWidth = width;
      double cHeight = height;
      double cx = c1.x;
      double cy = c1.y;
      // The fill rectangle keeps clear of visible borders: half the left band in from x, half the
      // right band off the width, and the whole top band down from y, because the top band lies
      // inside the cell. The bottom band lies below y + height, so the height is not reduced for
      // it. Example: a 20-twip left band and a 60-twip top band give cx = x + 10, cWidth = width -
      // 10 and cy = y + 60.
      if (borderLeft != null && borderLeft.type > 0 && borderLeft.rgb != -1 )
      {
        cx += borderLeft.getPatternWidthTwips()/2;
        cWidth -= borderLeft.getPatternWidthTwips()/2;
      }
      if (borderRight != null && borderRight.type > 0 && borderRight.rgb != -1 )
      {
        cWidth -= borderRight.getPatternWidthTwips()/2;
      }
      if (borderTop != null && borderTop.type > 0 && borderTop.rgb != -1 )
      {
        cy += borderTop.getPatternWidthTwips();
        cHeight -= borderTop.getPatternWidthTwips();
      }

      // Without a fill pattern, unsheared XML fills are drawn as a shape
      if ( fillPattern >= 0 || !ApplicationInfo.isXml || shearX != 0)
      {
	      shading.drawShading(emitter, cx, cy, cWidth, cHeight, fProps.backgroundColor, fProps.backgroundOpacity, fProps.foregroundColor, fProps.foregroundOpacity, fillPattern, shearX);
      }
      else
      {
		  // Otherwise the fill becomes a shape drawn through DrawingProperties with no outline,
		  // placed in whole twips by truncating cx, cy and their far edges.
		  DrawingProperties dProps = new DrawingProperties();
		  dProps.setExcelDrawingNeedsShift(false);
		  dProps.setLeft((int)cx);
		  dProps.setTop((int)cy);
	      dProps.setRight((int)(cx + cWidth));
	      dProps.setBottom((int)(cy + cHeight));
      if (cWidth < 0) // negative width: swap left and right
      {
    	  dProps.setLeft((int) (cx + cWidth));
    	  dProps.setRight((int) cx);
      }

		  dProps.line.noLine = true;
		  dProps.fillProps = fProps;
			BoxProperties metaFileFillBox = null;
			// Plain fills without effects become a rectangle given by its center (ox, oy) and half
			// sizes (rx, ry); in XML mode the geometry is first set up with the rectangle's center
			// as the pivot.
			if (drawEffects == null && !imageFill){
				int ox = (int)cx + (int)cWidth/2;
				int oy = (int)cy + (int)cHeight/2;
				int rx = (int)cWidth/2;
				int ry = (int)cHeight/2;
			    if (ApplicationInfo.isXml)
			    {
			  		  Coords pivot = DrawingProperties.centerPoint(dProps.getLeft(), dProps.getTop(), dProps.getRight(), dProps.getBottom(), new Coords(dProps.getLeft(), dProps.getTop()));
			  			Coords leftTop = new Coords(dProps.getLeft(), dProps.getTop());
			  			dProps.setPoint(leftTop);
			        	dProps.setRotatedPoint(leftTop);
			     	    dProps.isXML = true;	
				  	  dProps.setZeroDegreeScaledGeometry(layout.exchangeRotatedOffsets, pivot);
			    }
				dProps.drawRectangle(ox, oy, rx, ry, 0, layout, cWidth, cHeight);
			}
			else {
			  dProps.shapeType = 1;
			  // Effects are switched to 3D with zero extrusion and zero skew; this changes the
			  // caller's DrawingEffects object.
			  if (drawEffects != null){
				   dProps.effect = drawEffects;
			  	   dProps.effect.is3D = true;
			  	   dProps.effect.c3DExtrudeBackward = 0;
			  	   dProps.effect.c3DSkewAmount = 0;
			  }
			  // An image fill copies the shape type, fill, image, recolor, secondary fill, crop
			  // values and cb from imageDProps into the new shape.
			  if(imageFill)
			  {
			    dProps.shapeType = imageDProps.shapeType;
			    dProps.fillProps =  imageDProps.fillProps;
			    dProps.iProps = imageDProps.iProps;

				dProps.recolor= imageDProps.recolor;
		        dProps.blipSecondaryFill = imageDProps.blipSecondaryFill;

			    dProps.cropFromTop = imageDProps.cropFromTop;
			    dProps.cropFromBottom = imageDProps.cropFromBottom;
			    dProps.cropFromLeft = imageDProps.cropFromLeft;
			    dProps.cropFromRight = imageDProps.cropFromRight;
			    dProps.cb = imageDProps.cb;
			   
			    // Raw metafile images that have a reader and a cb are converted inside a temporary
			    // box that spans the fill rectangle: boxStart and boxEnd bracket the Blip
			    // conversion, and the box is then drawn instead of the shape.
			    if (dProps.iProps.outputImageType == IImageProperties.IMAGE_FORMAT_MetafileRaw &&  dProps.iProps.dataReader != null  && dProps.cb != null)
			    {
			        // Metafile fills are converted into a temporary box.
			        metaFileFillBox = new BoxProperties();
			        metaFileFillBox.setSaveInTheList(false); // don't save it on list of drawing items; it is a temporary container object
			        metaFileFillBox.xRelativeTo = 1;
			        metaFileFillBox.yRelativeTo = 1;
			        // stretchDProps runs before the offsets are read, so the box takes the
			        // rectangle as that call leaves it.
			        dProps.fillProps.stretchDProps(dProps);
			        metaFileFillBox.setLeftOffset(dProps.getLeft());
			        metaFileFillBox.setRightOffset(dProps.getRight());
			        metaFileFillBox.setTopOffset(dProps.getTop());
			        metaFileFillBox.setBottomOffset(dProps.getBottom());

			        dProps.cb.boxStart(metaFileFillBox);
			        Blip myBlip = new Blip(dProps.iProps.dataReader, dProps.cb);
			        myBlip.convert(dProps, null, null);
			        dProps.cb.boxEnd();
			    }
			  }

			  // Without a metafile box the shape's geometry is computed around its center and the
			  // shape is drawn as an auto shape.
			  if (metaFileFillBox == null)
			  {
				  		Coords pivot = DrawingProperties.centerPoint(dProps.getLeft(), dProps.getTop(), dProps.getRight(), dProps.getBottom(), new Coords(dProps.getLeft(), dProps.getTop()));
				  			Coords leftTop = new Coords(dProps.getLeft(), dProps.getTop());
				  			dProps.setPoint(leftTop);
				        	dProps.setRotatedPoint(leftTop);
				     	    dProps.isXML = true;	
					  	    dProps.setZeroDegreeScaledGeometry(layout.exchangeRotatedOffsets, pivot);
					  	    dProps.setAutoShapeGeometry();
					  	    dProps.draw(layout, false);
			  }
			  else
			  {
				  metaFileFillBox.draw(layout, false);
			  }		
		  }
      }
    }

    // draw border box

    emitter.gsave();
    // Borders are drawn after the fill so they paint over its edges, bracketed by gsave and
    // grestore around all the border and diagonal drawing.
    LayoutBox sBox =  layout.currentActiveStory();
    // The vertical-flow layout in drawTop and drawBottom applies only when there is an active
    // story and the page's text flow is vertical.
    boolean inHeaderFooterVertTxtFlow = (sBox!=null) && layout.page.getTextFlow().isVertical();
    // Each side is drawn only with a positive type and a color. Top and bottom get left and right
    // as neighbors, and left and right get top and bottom, so a side whose neighbor is null is
    // still skipped by the shared drawers even when it passes this test.
    if (borderTop != null && borderTop.type > 0 && borderTop.rgb != -1 )
    {
    	if (borderTop.width > 0) {
            Log.logPrintf(3,"  Drawing cell top border width = %d\n", (int) borderTop.width);
    	}
    	borderTop.drawTop (x, y, height, width, shearX, borderLeft, borderRight, emitter, layout, inHeaderFooterVertTxtFlow);
    }
    if (borderLeft != null && borderLeft.type > 0 && borderLeft.rgb != -1 )
    {
        borderLeft.drawLeft (x, y, height, width, shearX, borderTop, borderBottom, emitter, layout);
    }
    if (borderBottom != null && borderBottom.type > 0  && borderBottom.rgb != -1 )
    {
    	if (borderBottom.width > 0) {
            Log.logPrintf(3,"  Drawing cell bottom border width = %d\n", (int) borderBottom.width);
    	}
        // The bottom border always gets a shear of 0, unlike the other sides.
        borderBottom.drawBottom (x, y, height, width, 0, borderLeft, borderRight, emitter, layout, inHeaderFooterVertTxtFlow);
    }
    if (borderRight != null && borderRight.type > 0  && borderRight.rgb != -1 )
    {
        borderRight.drawRight (x, y, height, width, shearX, borderTop, borderBottom, emitter, layout);
    }
    // Diagonals ignore neighbors and run corner to corner across the whole slot.
    if (borderDiagonalUp != null && borderDiagonalUp.type > 0  && borderDiagonalUp.rgb != -1 )
    {
        borderDiagonalUp.drawDiagonal(x, y, height, width, true,emitter);
    }
    if (borderDiagonalDown != null && borderDiagonalDown.type > 0  && borderDiagonalDown.rgb != -1 )
    {
        borderDiagonalDown.drawDiagonal(x, y, height, width, false,emitter);
    }    
    
    emitter.grestore();
    }
    
    /**
     * Check for border equality.
     */
    static boolean same(BorderProperties first, BorderProperties second)
    {
    	// Compares only color, type and width; shadow, theme index and spacing are ignored. Both
    	// arguments must be non-null.
    	return first.rgb == second.rgb && first.type == second.type && first.width == second.width;
    }

    /**
     * Check whether any border attribute is set.
     */
    static boolean drawable(BorderProperties border)
    {
    	// True when any one of color, type or width differs from its -1 default, so a border with
    	// only a color set counts as drawable.
    	return border.rgb != -1 || border.type != -1 || border.width != -1;
    }

    double getWidthTwips()
    {
    	// Converts width in eighths of a point to twips at 2.5 per unit (20 twips per point
    	// divided by 8). Types 255 and -1, and a zero result, give the 10-twip fallback. Example:
    	// width 6 gives 15, and width 0 gives 10.
    	double twips = 0;
    	if (type != 255 && type != -1 ) 
    	{
    		twips =  width * 2.5;
    	}
    	if (twips == 0) twips = 10.0;
    	return twips;
    }

	double getPatternWidthTwips()
	{
			// Total thickness of the band a type occupies; it is used to center lines, move ends
			// at corners and inset fills. Examples with w 20: single 20, double 60, triple 100,
			// type 11 50, type 13 80, type 19 100; hairline is 1 and type 0 is 0.
			double patternWidthTwips;
			switch(type){
			case 0:
				patternWidthTwips = 0;
				break;
			case 1:
	    	case 2:
	    	case 6:
	    	case 7:
	    	case 8:
	    	case 9:
			case 20:
			case 21:
			case 22:
			case 23:
			case 25:
				patternWidthTwips = getWidthTwips();
				break;
			case 3:
				patternWidthTwips = getWidthTwips() * 3;
				break;
			case 5:
				patternWidthTwips = 1.0;
				break;
			case 10:
				patternWidthTwips = getWidthTwips() * 5;
				break;
			case 11:
			case 12:
				patternWidthTwips = getWidthTwips() + 30.0;
				break;
			case 13:
				patternWidthTwips = getWidthTwips() + 60.0;
				break;
			case 14:
			case 15:
				patternWidthTwips = getWidthTwips() * 2;
				break;
			case 16:
				patternWidthTwips = getWidthTwips() * 3;
				break;
			case 17:
			case 18:
				patternWidthTwips = getWidthTwips() + 45.0;
				break;
			case 19:
				patternWidthTwips = getWidthTwips() * 2 + 60.0;
				break;
			case 24:
				patternWidthTwips = getWidthTwips() * 2;
				break;
			default:;
				patternWidthTwips = getWidthTwips();
			}
			return patternWidthTwips;
	}

    /**
     * Check to see if border type is a graphics based border.
     */
	private boolean isImageBorder()
	{
		// This range decides both the image shortcut in drawTopBottom and drawLeftRight and the
		// tiling branch in the default case of emit.
		return (type >= 1027 && type <= 1196);
	}

	/**
	 * Get position of next blob of image for the ability to fracture it into parts that can be lain end to end along the border.
	 */
	private int getBorderImagePosition(int size_in_twips, int lowerBound, int upperBound, int position)
	{
        // Start of the tile slot at index position along a side. When the side is longer than one
        // tile and holds more than one, slots are spaced span / count apart and the last slot is
        // pinned at upperBound - size. Example: size 240 over 0 to 1000 gives count 4, spacing 250
        // and positions 0, 250, 500 and 760. Otherwise lowerBound is returned.
        int adjust = lowerBound;

		if (upperBound - lowerBound > size_in_twips && size_in_twips > 0)
    	{
			int number_of_blobs = getBorderImageCount(size_in_twips, lowerBound, upperBound);
			double twips_per_blob = (double) (upperBound - lowerBound) / number_of_blobs;

        	if (number_of_blobs > 1)
        	{
        		if (position >= number_of_blobs - 1)
        		{
        			adjust = upperBound - size_in_twips;
        		}
        		else
        		{
        			adjust = adjust + (ZMath.round(twips_per_blob * position));        			
        		}
        	}
    	}
		
    	return adjust;
	}
	
	/**
	 * Get the number of blobs of image data that this border should consist of.
	 */
	private int getBorderImageCount(int size_in_twips, int lowerBound, int upperBound)
	{
		// Number of whole tiles that fit, truncated; 0 when the side is not strictly longer than
		// one tile or the tile size is not positive. Example: 1000 twips with 240-twip tiles gives
		// 4, while exactly 240 twips gives 0, so nothing is drawn.
		int number_of_blobs = 0;
		
		if (upperBound - lowerBound > size_in_twips && size_in_twips > 0)
    	{
    		number_of_blobs = (upperBound - lowerBound) / size_in_twips;
    	}
		
		return number_of_blobs;
	}
	
	/**
	 * Get the reader of the first border image that can be found, trying the names in order.
	 */
	private IImageDataReader getSpecificBorderReaderInOrder(String border1, String border2)
	{
		// Tries the first name, then the second, and returns null when neither resource loads.
		IImageDataReader borderReader = getBorderFillImageDataReader(border1);
		
        if (borderReader == null)
        {
        	borderReader = getBorderFillImageDataReader(border2);
        }
        
        return borderReader;
	}

  /**
   * Three-name variant that tries each name in turn through the two-name form.
   */
  private IImageDataReader getSpecificBorderReaderInOrder(String border1, String border2, String border3)
  {
      IImageDataReader borderReader = getBorderFillImageDataReader(border1);

      if (borderReader == null)
      {
          borderReader = getSpecificBorderReaderInOrder(border2, border3);
      }

      return borderReader;
  }

  /** Table of value hints that fit a picture into the given border image.
   * Each entry in borderImageHints is a hash of "hint" => "value" pairs, where hint can
   * be XTranslate, YTranslate, XScale, YScale, XScaleToCenter, or YScaleToCenter.
   * The hints are applied in applyBorderImageTweaks.
   */
  private static class BorderHintEntries extends HashMap<String, Double>
  {
    BorderHintEntries()
    {
      super();
    }
  }

  /**
   * Maps a tile image name to its hint entries.
   */
  private static class BorderHintMap extends HashMap<String, BorderHintEntries>
  {
    BorderHintMap()
    {
      super();
    }

    /**
     * Creates the entry map for a name on first use, then stores the hint, returning the previous
     * value for that hint or null.
     */
    Double putHint(String name, String hintName, double value)
    {
      if (!this.containsKey(name))
      {
        BorderHintEntries bhtmp = new BorderHintEntries();
        this.put(name, bhtmp);
      }
      BorderHintEntries bhe = this.get(name);
      return bhe.put(hintName, new Double(value));
    }
  }

  /**
   * Filled once by the static initializer; in this class only applyBorderImageTweaks reads it
   * afterward.
   */
  private static BorderHintMap borderImageHints = new BorderHintMap();
  
  static {
    // Dummy entry without any hints
    borderImageHints.put("*dummy*",null);

    // Each key is a tile image name compared exactly with the borderName passed to
    // applyBorderImageTweaks, and one name may carry several hints.
    borderImageHints.putHint("starsTop_bottom", "YScale", + 0.4225D);
    borderImageHints.putHint("starsTop_left", "XTranslate", - 0.5D);
    borderImageHints.putHint("starsTop_right", "XTranslate", + 0.5D);

    borderImageHints.putHint("decoArch_left", "XScaleToCenter", 18.75D);
    borderImageHints.putHint("decoArch_right", "XScaleToCenter", 18.75D);
    borderImageHints.putHint("decoArch_top", "YScaleToCenter", 18.75D);
    borderImageHints.putHint("decoArch_top", "YTranslate", + 0.08D);
    borderImageHints.putHint("decoArch_bottom", "YScaleToCenter", 18.75D);
    borderImageHints.putHint("decoArch_bottom", "YTranslate", + 0.08D);

    borderImageHints.putHint("decoArchColor_left", "XScaleToCenter", 18.75D);
    borderImageHints.putHint("decoArchColor_right", "XScaleToCenter", 18.75D);
    borderImageHints.putHint("decoArchColor_top", "YScaleToCenter", 18.75D);
    borderImageHints.putHint("decoArchColor_top", "YTranslate", + 0.08D);
    borderImageHints.putHint("decoArchColor_bottom", "YScaleToCenter", 18.75D);
    borderImageHints.putHint("decoArchColor_bottom", "YTranslate", + 0.08D);

  }
  
  private boolean applyBorderImageTweaks(String borderName, DrawingProperties dp)
  {
    // Applies the hints for one tile in a fixed order: YScale, XScale, XScaleToCenter,
    // YScaleToCenter, then the two translations. The sizes used for scaling and translating are
    // captured before any change, and the result reports whether any hint was applied.
    boolean appliedHint = false;

    if (borderImageHints.containsKey(borderName))
    {
      BorderHintEntries bHints = borderImageHints.get(borderName);
      double hintXTranslate = this.getTweak(bHints, "XTranslate", 0.0D);
      double hintYTranslate = this.getTweak(bHints, "YTranslate", 0.0D);
      double hintXScale = this.getTweak(bHints, "XScale", 1.0D);
      double hintYScale = this.getTweak(bHints, "YScale", 1.0D);
      double hintXScaleToCenter = this.getTweak(bHints, "XScaleToCenter", 1.0D);
      double hintYScaleToCenter = this.getTweak(bHints, "YScaleToCenter", 1.0D);
      int origHeight = dp.getBottom() - dp.getTop();
      int origWidth = dp.getRight() - dp.getLeft();
      
      // YScale sets the height to round(height × factor) and releases the aspect ratio; a positive
      // factor keeps the bottom, a negative one keeps the top. Example: the 0.4225 hint on a
      // 240-twip tile gives 101, so the top moves to bottom - 101.
      if (hintYScale != 1.0D) {
        int curTop = dp.getTop();
  	  int curBot = dp.getBottom();
  	  int curHeight = origHeight;
  	  dp.iProps.keepAspectRatio = false;
  	  curHeight = ZMath.round( curHeight * hintYScale);
  	  if (hintYScale > 0) {
  		// positive factor: keep the bottom and move the top
  	    dp.setTop(curBot - curHeight);
  	  } else {
  		// negative factor: keep the top and move the bottom
  	    dp.setBottom(curTop - curHeight);
  	  }
        appliedHint = true;
      }

      // XScale works the same way horizontally: a positive factor keeps the right edge, a negative
      // one keeps the left.
      if (hintXScale != 1.0D) {
        int curLeft = dp.getLeft();
  	  int curRight = dp.getRight();
  	  int curWidth = origWidth;
  	  dp.iProps.keepAspectRatio = false;
  	  curWidth = ZMath.round( curWidth * hintXScale);
  	  if (hintXScale > 0) {
  		// positive factor: keep the right and move the left
  	    dp.setLeft(curRight - curWidth);
  	  } else {
  		// negative factor: keep the left and move the right
  	    dp.setRight(curLeft - curWidth);
  	  }
        appliedHint = true;
      }

      // Each side moves inward by r = round(width × factor / 2) and the aspect ratio is kept: left
      // becomes left + r and right becomes right - r. Example: factor 0.5 on 240 twips gives r =
      // 60 and a 120-twip tile.
      if ((hintXScaleToCenter != 1.0D) && (hintXScaleToCenter > 0)) {
        int curLeft = dp.getLeft();
  	  int curRight = dp.getRight();
  	  int curWidth = origWidth;
  	  dp.iProps.keepAspectRatio = true;
  	  curWidth = origWidth - ZMath.round( curWidth * hintXScaleToCenter / 2.0D);
  	  // Scale so that the remaining slop at the left and right edge is kept symmetric
  	  dp.setLeft(curRight - curWidth);
  	  dp.setRight(curLeft + curWidth);
        appliedHint = true;
      }

      // Vertical variant with r = round(height × factor / 2), but the edges are set crosswise: the
      // bottom becomes top + r and the top becomes bottom - r.
      if ((hintYScaleToCenter != 1.0D) && (hintYScaleToCenter > 0)) {
        int curTop = dp.getTop();
  	  int curBot = dp.getBottom();
  	  int curHeight = origHeight;
  	  dp.iProps.keepAspectRatio = true;
  	  curHeight = origHeight - ZMath.round( curHeight * hintYScaleToCenter / 2.0D);
  	  // Scale so that the remaining slop at the top and bottom edges is kept symmetric
  	  dp.setBottom(curBot - curHeight);
  	  dp.setTop(curTop + curHeight);
        appliedHint = true;
      }

      // Translations shift both edges by a fraction of the original size. Example: starsTop_left's
      // -0.5 on a 240-twip tile moves it 120 twips left.
      if(hintXTranslate != 0.0D) {
        int curLeft = dp.getLeft();
  	  int curRight = dp.getRight();
  	  int offset = ZMath.round(origWidth * hintXTranslate);
  	  dp.setLeft(curLeft + offset);
  	  dp.setRight(curRight + offset);
        appliedHint = true;
      }
  	
      if((hintYTranslate != 0.0D)) {
        int curTop = dp.getTop();
  	  int curBot = dp.getBottom();
  	  int offset = ZMath.round(origHeight * hintYTranslate);
  	  dp.setTop(curTop + offset);
  	  dp.setBottom(curBot + offset);
        appliedHint = true;
      }
    }

    return appliedHint;
  }

  /* No logging or recording of whether the default value was used. */
  private double getTweak(BorderHintEntries bHints, String hintName, double defVal)
  {
    // Returns the default when the hint is absent or stored as null.
    double ret = defVal;
    if (bHints.containsKey(hintName))
    {
      Double valDouble = bHints.get(hintName);
      if (valDouble != null)
      {
        ret = valDouble.doubleValue();
      }
    }

    return ret;
  }

}
