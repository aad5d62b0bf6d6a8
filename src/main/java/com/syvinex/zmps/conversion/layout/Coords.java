package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;

/**
 * Holder of x/y coordinates
 */
public class Coords {
    public double x;
    public double y;

    public Coords(double x, double y) {
        this.x = x;
        this.y = y;
    }

    /* ----------------------------------------------
     * Arithmetic operator methods
     * ----------------------------------------------
     */

    /**
     * create a copy of this point
     * @return copy of this point
     */
    public Coords copy() {
        return new Coords(x, y);
    }
    
    /**
     * add given offsets to this point
     * @param valX x offset
     * @param valY y offset
     */
    public void add(double valX, double valY) {
        x = x+valX;
        y = y+valY;
    }
    /**
     * add another point to this point
     * @param c point to add to this point
     */
    public void add(Coords c) {
        add(c.x, c.y);
    }
    /**
     * add two points, returning the sum 
     * @param a  point
     * @param b  point
     * @return sum of the two given points
     */
    public static Coords add(Coords a, Coords b) {
        return new Coords(a.x+b.x, a.y+b.y);
    }

    /**
     * create a copy of a given point 
     * @param a point
     * @return copy of given point
     */
    public static Coords copy(Coords a) {
        return new Coords(a.x, a.y);
    }
    
    /**
     * swap x and y values of this point
     */
    public void swap() {
    	double tmp = x;
    	x = y;
    	y = tmp;
    }
    
		
    /**
     * subtract given offsets from this point
     * @param valX x offset
     * @param valY y offset
     */
    public void sub(double valX, double valY) {
        x = x-valX;
        y = y-valY;
    }
    /**
     * subtract two points, returning the differences
     * @param a  point
     * @param b  point
     * @return difference of the two given points
     */
    public static Coords sub(Coords a, Coords b) {
        return new Coords(a.x-b.x, a.y-b.y);
    }

    /**
     * multiply coordinates by an integer
     * @param a point
     * @param i multiplier
     * @return new point
     */
    public static Coords mulInt(Coords a, int i) {
        return new Coords(a.x*i, a.y*i);
    }
    /**
     * divide coordinates by an integer
     * @param a point
     * @param i divisor
     * @return new point
     */
    public static Coords divInt(Coords a, int i) {
        return new Coords(a.x/i, a.y/i);
    }
    /**
     * multiply this point by a factor
     * @param d multiplier
     */
    public void mulDouble(double d) {
        x = x*d;
        y = y*d;
    }
    /**
     * multiply a point by a factor
     * @param a point
     * @param d multiplier
     * @return new point
     */
    public static Coords mulDouble(Coords a, double d) {
        return new Coords(a.x*d, a.y*d);
    }
    /**
     * divide this point by a factor
     * @param d divisor
     */
    public void divDouble(double d) {
        x = x/d;
        y = y/d;
    }
    /**
     * divide a point by a factor
     * @param a point
     * @param d divisor
     * @return new point
     */
    public static Coords divDouble(Coords a, double d) {
        return new Coords(a.x/d, a.y/d);
    }

    
    /* ----------------------------------------------
     * Other scalar/geometric methods
     * ----------------------------------------------
     */ 
    
    /**
     * Round up/down the location values of this point to the nearest integer
     */
    public void round() {
        x = ZMath.round(x);
        y = ZMath.round(y);
    }	
    
    /**
     * Round the value of x to an integer
     * @return int rounded x value
     */
    public int roundToIntX() {
        return ZMath.round(x);
    }
    /**
     * Round the value of y to an integer
     * @return int rounded y value
     */
    public int roundToIntY() {
        return ZMath.round(y);
    }

    /**
     * Rotate given point by given angle around given center
     * @param point            Point to rotate
     * @param orig             Rotation center
     * @param angle            Rotation angle
     * @return New, rotated point
     */    
    public static Coords rotate(Coords point, Coords orig, double angle) { 
        // angle is in degrees; the rotated offset is truncated toward zero with (int) before
        // adding the centre back, so results sit on whole units away from orig.
        double fi = Math.toRadians(angle); 
        Coords r = new Coords(point.x-orig.x, point.y-orig.y);
        Coords rotr = new Coords(
                (int) (r.x*Math.cos(fi) - r.y*Math.sin(fi)),
                (int) (r.y*Math.cos(fi) + r.x*Math.sin(fi))); 
        return add(orig, rotr);
    }
    
    /**
     * Compute the point at given angle and distance from given center
     * @param center Rotation center
     * @param angle  Rotation angle
     * @param radius Distance from the center
     * @return       New point
     */
    public Coords rotate(Coords center, double angle, double radius) {
       
        Coords newPoint = new Coords(0,0);
        //Angle in x-y dimension is converted to radiant
        double rads = Math.toRadians(angle);
        //Calculate cos/sin for x/y coordinates rounded to 2 decimals
        double cos = ZMath.round2(Math.cos(rads),2);
        double sin = ZMath.round2(Math.sin(rads),2);
        //New coordinates
        double x1 = radius*cos;
        double y1 = radius*sin;
        newPoint.x = center.x + (int) x1;
        newPoint.y = center.y + (int) y1;

        return newPoint;
    }
       
    /**
     * Compares this point with given point for equality 
     * @return true if both points have the same location
     */
    public boolean isEqual(Coords point) {
        boolean equal = false;
        //Compare points
        if (point.x == x && point.y == y) {
            equal = true;
        }
        return equal;
    }
		
    /**
     * Calculate normal on the line between two given points
     * The normal vector is normalised to a unit vector
     * @param pA normal side point
     * @param pB other end of the line
     * @return new normalized Point in the normal direction
     */
    public static Coords normalLeft(Coords pA, Coords pB)  {
        
        Coords n1;
        Coords normal;
        double length;
    
        n1 = sub(pA,pB);
        normal = new Coords (-n1.y, n1.x);
        // Equal points give length 0, so the division yields NaN components.
        length = Math.sqrt(normal.x * normal.x + normal.y * normal.y);
        normal.divDouble(length);
        return normal;
    }
    
    public String toString() {
        return "(" + Double.toString(x) + "," + Double.toString(y) + ")";
    }
    
    /**
     * Returns length of vector between this point and the given point
     * @param c Other point
     * @return  Length between the two points
     */
    public double distance(Coords c) {
        return Math.sqrt(Math.pow(x - c.x, 2) + Math.pow(y - c.y, 2));
    }

    /**
     * Returns length of vector between the two given points
     * @param a First point
     * @param b Second point
     * @return  Length between the two points
     */
    public static double distance(Coords a, Coords b) {
        if (a!=null && b!=null) {
            return a.distance(b); 
        }
        else {
            // -1 signals a null argument; real distances are never negative.
            return -1;
        }
    }
    
    public double txtAdvanceAxis(TextFlow txtFlow) {
        if (txtFlow.isVertical())
            return y;
        else
            return x;
    }

    public double lineAdvanceAxis(TextFlow txtFlow) {
        if (txtFlow.isVertical())
            return x;
        else
            return y;
    }
    
    public void negative() {
        x = -x;
        y = -y;
    }

    public Coords move(double transX, double transY) {
        return new Coords(x+transX, y+transY);
    }
    
    /** 
     * helper method for comparing two Coords objects with precise method.
     * <p> see {@link ZMath#compareDouble(double, double) compareDouble} 
     */
    public static boolean compareCoords(Coords c1, Coords c2) {
        return ZMath.compareDouble(c1.x, c2.x) && ZMath.compareDouble(c1.y, c2.y);
    }
    
    /** 
     * helper method for comparing two Coords objects.
     * <p> see {@link ZMath#compareDouble(double, double, double) compareDouble} 
     * @param epsilon     allowed difference between the two compared values
     */
    public static boolean compareCoords(Coords c1, Coords c2, double epsilon) {
        return ZMath.compareDouble(c1.x, c2.x, epsilon) && ZMath.compareDouble(c1.y, c2.y, epsilon);
    }
    
    public static Coords min(Coords pt1, Coords pt2, TextFlow txtFlow, boolean txtAdvanceAxis) {
        double pt1xory, pt2xory;
        if (txtAdvanceAxis) {
            pt1xory = pt1.txtAdvanceAxis(txtFlow);
            pt2xory = pt2.txtAdvanceAxis(txtFlow);
        }
        else {
            pt1xory = pt1.lineAdvanceAxis(txtFlow);
            pt2xory = pt2.lineAdvanceAxis(txtFlow);
        }

        // For vertical bottom-to-top flow, "min" means the larger coordinate, since positions
        // decrease along the flow.
        if ((txtFlow.isVertical() && txtFlow.isTxtFlowBotToTop(true))) { // coordinates decrement in const direction
            if (pt1xory > pt2xory) {
                return pt1;
            }
            else {
                return pt2;
            }
        }
        else {
            if (pt1xory < pt2xory) {
                return pt1;
            }
            else {
                return pt2;
            }
        }
    }

    public static Coords max(Coords pt1, Coords pt2, TextFlow txtFlow, boolean txtAdvanceAxis) {
        double pt1xory, pt2xory;
        if (txtAdvanceAxis) {
            pt1xory = pt1.txtAdvanceAxis(txtFlow);
            pt2xory = pt2.txtAdvanceAxis(txtFlow);
        }
        else {
            pt1xory = pt1.lineAdvanceAxis(txtFlow);
            pt2xory = pt2.lineAdvanceAxis(txtFlow);
        }

        // Mirror of min: for vertical bottom-to-top flow the smaller coordinate is returned; on
        // ties pt1 is returned in both branches.
        if ((txtFlow.isVertical() && txtFlow.isTxtFlowBotToTop(true))) { // coordinates decrement in const direction
            if (pt1xory > pt2xory) {
                return pt2;
            }
            else {
                return pt1;
            }
        }
        else {
            if (pt1xory < pt2xory) {
                return pt2;
            }
            else {
                return pt1;
            }
        }
    }
    
    public static boolean isAfterInTxtAxis(double pos1, double pos2, TextFlow lBoxTextFlow) {
        if (lBoxTextFlow.isHorizontal()) {
            // Right-to-left and bottom-to-top flows count a smaller coordinate as later; equal
            // positions are never after.
            if (lBoxTextFlow.isTxtFlowRightToLeft()) {
                if (pos1 < pos2) {
                    return true;
                }
            }
            else {
                if (pos1 > pos2) {
                    return true;
                }
            }
        }
        else if (lBoxTextFlow.isTxtFlowBotToTop(true)){
            if (pos1 < pos2) {
                return true;
            }
        }
        else {
            if (pos1 > pos2) {
                return true;
            }
        }
        return false;
    }
    
    public static boolean isAfterOrEqualInTxtAxis(double pos1, double pos2, TextFlow lBoxTextFlow) {
        if (lBoxTextFlow.isHorizontal()) {
            if (lBoxTextFlow.isTxtFlowRightToLeft()) {
                if (pos1 < pos2) {
                    return true;
                }
            }
            else {
                if (pos1 > pos2) {
                    return true;
                }
            }
        }
        else if (lBoxTextFlow.isTxtFlowBotToTop(true)){
            if (pos1 < pos2) {
                return true;
            }
        }
        else {
            if (pos1 > pos2) {
                return true;
            }
        }
        // Equality is checked with exact double comparison, after the directional test.
        if (pos1 == pos2) {
            return true;
        }
        return false;
    }

    public static boolean isAfterInLineAxis(double pos1, double pos2, TextFlow lBoxTextFlow) {
        if (lBoxTextFlow.isHorizontal()) {
            if (pos1 > pos2) {
                return true;
            }
        }
        else {
            if (lBoxTextFlow.isLineFlowRightToLeft()) {
                if (pos1 < pos2) {
                    return true;
                }
            }
            else {
                if (pos1 > pos2) {
                    return true;
                }
            }
        }            
        return false;
    }
    
    public static Coords sub(Coords a, double amount, boolean txtAdvanceAxis, TextFlow txtFlow) {
        Coords result = a.copy();
        if (txtFlow.isHorizontal()) {
            if (txtAdvanceAxis) {
                result.x = a.x - amount;
            }
            else {
                result.y = a.y - amount;
            }
        }
        else if (txtFlow.isVertical()) {
            // Vertical flow here always subtracts from y regardless of flow direction, unlike
            // advance(); a flow that is neither horizontal nor vertical returns an unchanged copy.
            if (txtAdvanceAxis) { // TODO: check for right-to-left, bot-to-top
                result.y = a.y - amount;
            }
            else {
                result.x = a.x - amount;
            }
        }
        return result;
    }

    public static Coords add(Coords a, double amount, boolean txtAdvanceAxis, TextFlow txtFlow) {
        Coords result = a.copy();
        if (txtFlow.isHorizontal()) {
            if (txtAdvanceAxis) {
                result.x = a.x + amount;
            }
            else {
                result.y = a.y + amount;
            }
        }
        else if (txtFlow.isVertical()) {
            if (txtAdvanceAxis) { // TODO: check for right-to-left, bot-to-top
                result.y = a.y + amount;
            }
            else {
                result.x = a.x + amount;
            }
        }
        return result;
    }
    
    public static Coords advance(Coords a, double amtTxtAdvanceAxis, double amtLineAdvanceAxis, TextFlow txtFlow) { 
        Coords result = a.copy();
        // A zero amount leaves that axis untouched; the result is always a new copy, never this
        // argument.
        if (amtTxtAdvanceAxis != 0.0) {
            if (txtFlow.isHorizontal()) {
                if (txtFlow.isTxtFlowRightToLeft()) {
                    result.x = result.x - amtTxtAdvanceAxis;
                }
                else {
                    result.x = result.x + amtTxtAdvanceAxis;
                }
            }
            else if (txtFlow.isVertical()) {// TODO: check for right-to-left, bot-to-top
                if (txtFlow.isTxtFlowBotToTop(true))
                    result.y = result.y - amtTxtAdvanceAxis;
                else
                    result.y = result.y + amtTxtAdvanceAxis;
            }
        }
        if (amtLineAdvanceAxis != 0.0) {
            if (txtFlow.isHorizontal()) {
                result.y = result.y + amtLineAdvanceAxis;
            }
            else if (txtFlow.isVertical()) {// TODO: check for right-to-left, bot-to-top
                if (txtFlow.isLineFlowRightToLeft())
                    result.x = result.x - amtLineAdvanceAxis;
                else
                    result.x = result.x + amtLineAdvanceAxis;
            }
        }
        
        return result;
    }

    public static double advanceInTxtAxis(double a, double amt, TextFlow txtFlow) { 
        if (txtFlow.isHorizontal()) {
            if (txtFlow.isTxtFlowRightToLeft()) {
                a = a - amt;
            }
            else {
                a = a + amt;
            }
        }
        else if (txtFlow.isVertical()) {
            if (txtFlow.isTxtFlowBotToTop(true))
                a = a - amt;
            else
                a = a + amt;
        }

        return a;
    }

    public static double advanceInLineAxis(double a, double amt, TextFlow txtFlow) {
        if (txtFlow.isHorizontal()) {
            a = a + amt;
        }
        else if (txtFlow.isVertical()) {// TODO: check for right-to-left, bot-to-top
            if (txtFlow.isLineFlowRightToLeft())
                a = a - amt;
            else
                a = a + amt;
        }
        return a;
    }

    // QUESTION: should these be in Coords or somewhere else?
    public void setTxtAdvanceAxis(TextFlow lBoxTextFlow, double pos) {
        // Any flow that is not horizontal writes the other axis, unlike add/sub which change
        // nothing in that case.
        if (lBoxTextFlow.isHorizontal() ) {
            x = pos;
        }
        else {
            y = pos;
        }            
    }
    
    public void setLineAdvanceAxis(TextFlow lBoxTextFlow, double lineAxisPos) {
        if (lBoxTextFlow.isHorizontal() ) {
            y = lineAxisPos;
        }
        else {
            x = lineAxisPos;
        }
    }
    
    public void print(String coordName) {
        System.out.println(coordName + " : " + x + "," + y);
    }

    /**
     * Moves a position backwards along the text axis, the inverse of advanceInTxtAxis; e.g.
     * right-to-left with a=10, amt=3 gives 13.
     */
    public static double sub(double a, double amt, TextFlow txtFlow) { 
        if (txtFlow.isHorizontal()) {
            if (txtFlow.isTxtFlowRightToLeft()) {
                a = a + amt;
            }
            else {
                a = a - amt;
            }
        }
        else if (txtFlow.isVertical()) {
            if (txtFlow.isTxtFlowBotToTop(true))
                a = a + amt;
            else
                a = a - amt;
        }

        return a;
    }

}
