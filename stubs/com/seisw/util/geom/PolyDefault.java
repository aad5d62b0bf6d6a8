/*
 * Stand-in for com.seisw.util.geom.PolyDefault of the vendored polygon-clipping library (not in
 * the tree): a polygon made of inner polygons. Points added go to the first inner polygon (a
 * PolySimple made on demand); added polygons become further inner polygons.
 */
package com.seisw.util.geom;

import java.util.ArrayList;

public class PolyDefault extends PolyBase {
    private final ArrayList<PolyBase> list = new ArrayList<>();

    @Override
    public void add(double x, double y) {
        if (list.isEmpty())
            list.add(new PolySimple());
        list.get(0).add(x, y);
    }

    @Override
    public void add(PolyBase p) {
        list.add(p);
    }

    @Override
    public boolean isEmpty() {
        return list.isEmpty();
    }

    @Override
    public int getNumInnerPoly() {
        return list.size();
    }

    @Override
    public PolyBase getInnerPoly(int p) {
        return list.get(p);
    }

    @Override
    public int getNumPoints() {
        return list.isEmpty() ? 0 : list.get(0).getNumPoints();
    }

    @Override
    public double getX(int p) {
        return list.get(0).getX(p);
    }

    @Override
    public double getY(int p) {
        return list.get(0).getY(p);
    }
}
