/*
 * Stand-in for com.seisw.util.geom.PolySimple of the vendored polygon-clipping library (not in
 * the tree): one contour, a list of points. It is its own single inner polygon.
 */
package com.seisw.util.geom;

import java.util.ArrayList;

public class PolySimple extends PolyBase {
    private final ArrayList<double[]> points = new ArrayList<>();

    @Override
    public void add(double x, double y) {
        points.add(new double[] { x, y });
    }

    @Override
    public boolean isEmpty() {
        return points.isEmpty();
    }

    @Override
    public int getNumInnerPoly() {
        return 1;
    }

    @Override
    public PolyBase getInnerPoly(int p) {
        // Any index gives this here; the library throws unless it is 0.
        return this;
    }

    @Override
    public int getNumPoints() {
        return points.size();
    }

    @Override
    public double getX(int p) {
        return points.get(p)[0];
    }

    @Override
    public double getY(int p) {
        return points.get(p)[1];
    }
}
