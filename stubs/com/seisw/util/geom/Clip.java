/*
 * Stand-in for com.seisw.util.geom.Clip of the vendored polygon-clipping library (not in the
 * tree): boolean operations on polygons, done here with java.awt.geom.Area. The contours of each
 * operand are filled even-odd; the result is a PolyDefault holding one PolySimple per contour.
 */
package com.seisw.util.geom;

import java.awt.geom.Area;
import java.awt.geom.Path2D;
import java.awt.geom.PathIterator;

public class Clip {

    public static PolyBase intersection(PolyBase p1, PolyBase p2) {
        Area a = toArea(p1);
        a.intersect(toArea(p2));
        return toPoly(a);
    }

    public static PolyBase unionWith(PolyBase p1, PolyBase p2) {
        Area a = toArea(p1);
        a.add(toArea(p2));
        return toPoly(a);
    }

    public static PolyBase xorWith(PolyBase p1, PolyBase p2) {
        Area a = toArea(p1);
        a.exclusiveOr(toArea(p2));
        return toPoly(a);
    }

    private static Area toArea(PolyBase p) {
        Path2D.Double path = new Path2D.Double(Path2D.WIND_EVEN_ODD);
        addContours(path, p);
        return new Area(path);
    }

    private static void addContours(Path2D.Double path, PolyBase p) {
        if (p == null)
            return;
        if (!(p instanceof PolySimple)) {
            for (int i = 0; i < p.getNumInnerPoly(); i++)
                addContours(path, p.getInnerPoly(i));
            return;
        }
        for (int i = 0; i < p.getNumPoints(); i++) {
            if (i == 0)
                path.moveTo(p.getX(i), p.getY(i));
            else
                path.lineTo(p.getX(i), p.getY(i));
        }
        if (p.getNumPoints() > 0)
            path.closePath();
    }

    private static PolyBase toPoly(Area a) {
        PolyDefault result = new PolyDefault();
        PolySimple contour = null;
        double[] c = new double[6];
        for (PathIterator it = a.getPathIterator(null); !it.isDone(); it.next()) {
            switch (it.currentSegment(c)) {
            case PathIterator.SEG_MOVETO:
                contour = new PolySimple();
                result.add(contour);
                contour.add(c[0], c[1]);
                break;
            case PathIterator.SEG_LINETO:
                contour.add(c[0], c[1]);
                break;
            default: // SEG_CLOSE: the operands hold straight lines only
                break;
            }
        }
        return result;
    }
}
