package com.syvinex.zmps.conversion.parser.emfp;

/**
 * there IS an emf plus point type for arcs which reduces to a flattened
 * bezier in ps, so this is a way of most representing it
 * arcAngle goes clockwise/CCW depending on sign 
 */
public class EmfPlusArc extends EmfPlusTypedPoint {

    public EmfPlusRect arcRect;
    public double startA;
    public double sweepA;

    /**
     * The arc's point is placed at the rectangle's center, and the point type is set to
     * PathPointTypeArc. The sign of the sweep sets the direction.
     */
    EmfPlusArc(EmfPlusRect rect, double startAngle, double sweepAngle) {
        super(rect.center(), EMFplus.PathPointTypeArc);
        arcRect = rect;
        startA = startAngle;
        sweepA = sweepAngle;
    }
    @Override
    public int sizeOf() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
