/*
 * Models an ellipse aligned with the axes, where majorAxis is the half-width along x and minorAxis
 * the half-height along y; all angles are in degrees. Computed points move toward smaller y as the
 * angle grows. getCircle2EllipseCoords pushes a point on the circle of radius minorAxis sideways
 * onto the ellipse, and getCircle2EllipseAngle turns that point back into an angle seen from the
 * center. getRadius supplies the length for getRadiusLineSegment, and pointInEllipse backs
 * rectInEllipse.
 */
package com.syvinex.java.util;

import com.syvinex.zmps.conversion.layout.Coords;

public class Ellipse {
    private Coords      center;
    private double      majorAxis;
    private double      minorAxis;

    public Ellipse() {
    }

    public Ellipse(Ellipse e) {
        setCenter(e.center.copy());
        majorAxis = e.majorAxis;
        minorAxis = e.minorAxis;
    }

    public Ellipse(Coords center, double majorAxis, double minorAxis) {
        setCenter(center.copy());
        this.majorAxis = majorAxis;
        this.minorAxis = minorAxis;
    }

    /**
     * Computed as a circle sector of radius minorAxis, stretched by majorAxis/minorAxis; the
     * result depends only on sectorAngle, e.g. a 90 degree sector gives pi*a*b/4.
     */
    public double getSectorArea(double startAngle, double sectorAngle) {
        double eArea1 = (getCircleArea(minorAxis, startAngle)*majorAxis/minorAxis);
        double eArea2 = (getCircleArea(minorAxis, startAngle-sectorAngle)*majorAxis/minorAxis);

        // The absolute value makes a negative sectorAngle give the same area as a positive one.
        return Math.abs(eArea1-eArea2);
    }

    private double getCircleArea(double radius) {
        return Math.PI*radius*radius;
    }

    private double getCircleArea(double radius, double sectorAngle) {
        // Takes the share of the full circle given by degrees over 360; radius 2 at 90 degrees
        // gives pi.
        return getCircleArea(radius)*sectorAngle/360;
    }

    public Coords getPointOnEllipse(double angle) {
        return getPointOnEllipse(angle, 1.0);
    }

    /**
     * axisRatio scales both semi-axes, so 1.0 lands on the edge and 0.5 halfway out; for example,
     * center (10,10), majorAxis 4, minorAxis 2 and angle 90 give (10,8).
     */
    public Coords getPointOnEllipse(double angle, double axisRatio) {
        double angRad = Math.toRadians(angle);
        double x = center.x+ (axisRatio*majorAxis*Math.cos(angRad));
        double y = center.y- (axisRatio*minorAxis*Math.sin(angRad));
        return new Coords(x,y);
    }

    public Coords getCircle2EllipseCoords(double angle) {
        Coords onCircle = ZMath.getCoordinate(center, angle, minorAxis);
        double tmp = onCircle.y-center.y;
        // Solves the ellipse equation for the x offset at the circle point's height: tmp = a²(1 -
        // dy²/b²). With a=4 and b=2, dy=0 gives 16 and so x = center.x ± 4, while dy=2 gives 0 and
        // so x = center.x.
        tmp = (1-(tmp*tmp)/(minorAxis*minorAxis))*((majorAxis)*(majorAxis));
        double sign = 1;
        // A negative tmp flips the sign, and Math.abs below keeps sqrt from returning NaN.
        if(tmp < 0)
            sign = -1;
        // A circle point left of center keeps the ellipse point left of center.
        if(onCircle.x < center.x)
            sign = -sign;
        double xOnEllipse = onCircle.x;
        xOnEllipse = sign*Math.sqrt(Math.abs(tmp))+center.x;
        return new Coords(xOnEllipse, onCircle.y);
    }
    /**
     * counter counts the whole 90-degree steps the input goes past; for example, 200 gives 2. The
     * base angle comes from the slope against the horizontal, except when the point is straight
     * above or below the center, where the input angle is kept. A ZMath.getQuarant result of 2
     * mirrors the angle from 180, 4 mirrors it from 360, and any other value adds counter*90.
     */
    public double getCircle2EllipseAngle(double angle) {
        Coords edgePt = getCircle2EllipseCoords(angle);
        int counter = 0;
        double normCenterAngle = angle;
        while(normCenterAngle > 90) {
            normCenterAngle = normCenterAngle-90;
            counter++;
        }
        double slope1 = ZMath.lineSlope(edgePt, center);
        double ellipseCenterAngle = angle;
        if(!ZMath.compareDouble(center.x, edgePt.x)) {
            ellipseCenterAngle = (Math.toDegrees(ZMath.angleBetween2Lines(slope1, 0)));
        }
        int quad = ZMath.getQuarant(angle);
        switch(quad) {
            case 1: ellipseCenterAngle = ellipseCenterAngle+(counter*90);break;
            case 2: ellipseCenterAngle = 180-ellipseCenterAngle;break;
            case 3: ellipseCenterAngle = ellipseCenterAngle+(counter*90);break;
            case 4: ellipseCenterAngle = 360-ellipseCenterAngle;break;
            default: ellipseCenterAngle = ellipseCenterAngle+(counter*90);break;
        }
        return ellipseCenterAngle;
    }

    /**
     * Gives the polar radius from the center, ab / sqrt(a²sin² + b²cos²); with a=4 and b=2 it is 4
     * at 0 degrees and 2 at 90.
     */
    public double getRadius(double angle) {
        double semiMajor = majorAxis;
        double semiMinor = minorAxis;

        double majorXminor = (semiMajor*semiMinor);
        double angrad = Math.toRadians(angle);
        double sinAngle = Math.sin(angrad);
        double cosAngle = Math.cos(angrad);

        return majorXminor / Math.sqrt(semiMajor*semiMajor*sinAngle*sinAngle+semiMinor*semiMinor*cosAngle*cosAngle);

    }

    /**
     * Returns null when ZMath.getCoordinate yields no point.
     */
    public LineSegment getRadiusLineSegment(double angle) {
        double radius = getRadius(angle);
        Coords radiusPt = ZMath.getCoordinate(center, angle, radius);
        if(radiusPt != null)
            return new LineSegment(center, radiusPt);
        else
            return null;
    }

    /**
     * Adds each squared offset divided by its squared semi-axis, so 1 marks the edge, and the test
     * is strict; for example, a=4, b=2 and offset (2,1) give 0.25+0.25 = 0.5.
     */
    public boolean pointInEllipse(Coords pt, double threshold) {
        double out = (Math.pow(pt.x-center.x, 2))/(majorAxis*majorAxis)+
                    (Math.pow(pt.y-center.y, 2))/(minorAxis*minorAxis);

        if(out <  threshold)
            return true;
        return false;
    }

    public boolean pointInEllipse(Coords pt) {
        double out = (Math.pow(pt.x-center.x, 2))/(majorAxis*majorAxis)+
                (Math.pow(pt.y-center.y, 2))/(minorAxis*minorAxis);

        if(out <  1)
            return true;
        return false;
    }

    /**
     * True only when at least one corner is strictly inside, so a rectangle that encloses the
     * ellipse with every corner outside gives false.
     */
    public boolean rectInEllipse(DORect r) {
        if(pointInEllipse(r.TL)||pointInEllipse(r.TR)||pointInEllipse(r.BL)||pointInEllipse(r.BR))
            return true;
        return false;
    }

    public Coords getCenter() {
        return center;
    }

    public void setCenter(Coords center) {
        this.center = center;
    }

    public double getMajorAxis() {
        return majorAxis;
    }

    public void setMajorAxis(double majorAxis) {
        this.majorAxis = majorAxis;
    }

    public double getMinorAxis() {
        return minorAxis;
    }

    public void setMinorAxis(double minorAxis) {
        this.minorAxis = minorAxis;
    }
}
