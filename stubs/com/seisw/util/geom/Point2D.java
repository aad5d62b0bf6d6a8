/*
 * Stand-in for com.seisw.util.geom.Point2D of the vendored polygon-clipping library (not in the
 * tree): a point with double coordinates, here java.awt.geom.Point2D.Double.
 */
package com.seisw.util.geom;

public class Point2D extends java.awt.geom.Point2D.Double {
    public Point2D(double x, double y) {
        super(x, y);
    }
}
