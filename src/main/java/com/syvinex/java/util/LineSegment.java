/*
 * Segment between two points whose slope and intercept are computed once in the constructor.
 * getIntersectionPt works only from the endpoints, while getConstraints uses the cached slope and
 * intercept to tell which side of the infinite line a point lies on. p1 and p2 are public, and
 * reassigning them leaves the cached values unchanged.
 */
package com.syvinex.java.util;

import com.syvinex.zmps.conversion.layout.Coords;

public class LineSegment {
    public enum Constraints {MINUS_ONE, ZERO, PLUS_ONE}

    public Coords p1;
    public Coords p2;

    private double slope;
    private double intercept;

    public LineSegment(Coords p1, Coords p2) {
        this.p1 = p1;
        this.p2 = p2;
        calSlopeIntercept();
    }

    /**
     * A vertical segment, with x difference judged zero by ZMath.compareDouble, is marked by
     * setting both fields to positive infinity.
     */
    private void calSlopeIntercept() {
        if(ZMath.compareDouble(p2.x-p1.x, 0)) {
            slope = Double.POSITIVE_INFINITY;
            intercept = Double.POSITIVE_INFINITY;
        } else {
            slope = (p2.y - p1.y)/(p2.x-p1.x);
            intercept = p1.y - slope*p1.x;
        }
    }

    public double length() {
        return p1.distance(p2);
    }

    // Parametric segment intersection; returns null when the segments don't cross.
    public Coords getIntersectionPt(LineSegment ls) {
        Coords inter = null;
        double s1x = p2.x-p1.x;
        double s1y = p2.y-p1.y;
        double s2x = ls.p2.x-ls.p1.x;
        double s2y = ls.p2.y-ls.p1.y;
        // t and s are fractions along this segment and ls; when the segments are parallel the
        // denominator is zero, the results become infinite or NaN, the range test fails, and null
        // is returned.
        double s = (-s1y*(p1.x-ls.p1.x)+s1x*(p1.y-ls.p1.y))/(-s2x*s1y+s1x*s2y);
        double t = (s2x*(p1.y-ls.p1.y)-s2y*(p1.x-ls.p1.x))/(-s2x*s1y+s1x*s2y);

        if(s>=0&&s<=1&&t>=0&&t<=1)
            inter = new Coords(p1.x+t*s1x, p1.y+t*s1y);
        return inter;
    }

    public Constraints getConstraints(Coords p) {
        double out;

        if(slope == Double.POSITIVE_INFINITY && intercept == Double.POSITIVE_INFINITY) {
            if(ZMath.compareDouble(p.x, p1.x))
                return Constraints.ZERO;
            else if (p.x > p1.x)
                return Constraints.PLUS_ONE;
            else
                return Constraints.MINUS_ONE;
        }

        // Positive means above the line in increasing y; for example, slope 1 and intercept 0 with
        // point (1,3) give out = 2, which is PLUS_ONE.
        out = p.y-slope*p.x - intercept;

        if(ZMath.compareDouble(out, 0))
            return Constraints.ZERO;
        else if (out > 0)
            return Constraints.PLUS_ONE;
        else
            return Constraints.MINUS_ONE;
    }
}
