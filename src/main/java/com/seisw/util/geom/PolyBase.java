/*
 * Gives every Poly method an empty body, so a subclass overrides only what it needs. Mutators
 * ignore their arguments, and queries return fixed values: isEmpty and the boolean flags give
 * false; counts, coordinates and area give zero; and bounds, inner polygons and the four set
 * operations give null.
 */
package com.seisw.util.geom;

/**
 * A class with empty default implementations of the {@link Poly} methods.
 * Abstract, and is useful only to derive from.
 */
public abstract class PolyBase implements Poly {

    public void clear() {
    }

    public void add(double x, double y) {
    }

    public void add(Point2D p) {
    }

    public void add(PolyBase p) {
    }

    public boolean isEmpty() {
        // isEmpty reports false while getNumPoints reports zero, so the two stay independent
        // unless a subclass overrides both.
        return false;
    }

    public Rectangle2D getBounds() {
        return null;
    }

    public int getNumInnerPoly() {
        return 0;
    }

    public PolyBase getInnerPoly(int p) {
        return null;
    }

    public int getNumPoints() {
        return 0;
    }

    public double getX(int p) {
        return 0.0;
    }

    public double getY(int p) {
        return 0.0;
    }

    public boolean isHole() {
        return false;
    }

    public void setIsHole(boolean isHole) {
    }

    public boolean isContributing(int p) {
        return false;
    }

    public void setContributing(int p, boolean contributes) {
    }

    public PolyBase intersection(PolyBase p) {
        return null;
    }

    public PolyBase unionWith(PolyBase p) {
        return null;
    }

    public PolyBase xorWith(PolyBase p) {
        return null;
    }

    public PolyBase difference(PolyBase p) {
        return null;
    }

    public double getArea() {
        return 0.0;
    }
}
