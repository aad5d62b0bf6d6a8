/*
 * Polygon stored as a Vector of Point3D in poly3D, with a second independent list, origPoly3D,
 * that no method keeps in step with the first. Points are stored and returned by reference, so
 * putX, putY and putZ change the shared Point3D objects themselves. Every index-based accessor
 * treats an index at or past the end as a no-op or returns null or 0.0, while a negative index
 * reaches the Vector and throws.
 */
package com.syvinex.java.util;

import com.seisw.util.geom.PolyBase;

import java.util.Vector;

/*****************************************
 * 
 * Poly3D
 * Polygon of 3D points; adds z-axis information to a 2D polygon
 *****************************************/

public class Poly3D {
    Vector<Point3D> poly3D = new Vector<Point3D>();

    public int getNumPoints() {
        return poly3D.size();
    }

    public void add(double xin, double yin, double zin) {
        Point3D pt3D = new Point3D();

        pt3D.x = xin;
        pt3D.y = yin;
        pt3D.z = zin;
        poly3D.add(pt3D);
    }

    public void add(Point3D pt3D) {
        poly3D.add(pt3D);
    }

    /**
     * Copies each vertex of the 2D polygon with the same z, producing a flat polygon at height
     * zin.
     */
    void add(PolyBase pt2D, double zin) {
        int i;
        int size = pt2D.getNumPoints();

        for (i = 0; i < size; i += 1) {
            Point3D pt3D = new Point3D();
            pt3D.x = pt2D.getX(i);
            pt3D.y = pt2D.getY(i);
            pt3D.z = zin;
            poly3D.add(pt3D);
        }
    }

    public Point3D getPoint(int i) {

        int size = poly3D.size();
        // Only the upper bound is checked; -1 passes this test and Vector.get throws
        // ArrayIndexOutOfBoundsException.
        if (i < size) {
            return (poly3D.get(i));
        }
        return null;
    }

    public void putPoint(int i, Point3D pt) {

        int size = poly3D.size();
        // Writes never grow the list, so a point must first be added with add.
        if (i < size) {
            poly3D.set(i, pt);
        }
    }

    public double getX(int i) {

        int size = poly3D.size();
        if (i < size) {
            Point3D pt3D = poly3D.get(i);
            return pt3D.x;
        }

        return 0.0;
    }

    public void putX(int i, double x) {

        if (i < poly3D.size()) {
            Point3D pt3D = poly3D.elementAt(i);
            pt3D.x = x;
        }
    }

    public double getY(int i) {

        int size = poly3D.size();
        if (i < size) {
            Point3D pt3D = poly3D.get(i);
            return pt3D.y;
        }

        return 0.0;
    }

    public void putY(int i, double y) {
        if (i < poly3D.size()) {
            Point3D pt3D = poly3D.get(i);
            pt3D.y = y;
        }
    }

    public double getZ(int i) {

        int size = poly3D.size();
        if (i < size) {
            Point3D pt3D = poly3D.get(i);
            return pt3D.z;
        }

        return 0.0;
    }

    void putZ(int i, double z) {

        if (i < poly3D.size()) {
            Point3D pt3D = poly3D.get(i);
            pt3D.z = z;
        }
    }

    /**
     * Public and filled only through addOrig; its size can differ from poly3D.
     */
    public Vector<Point3D> origPoly3D = new Vector<Point3D>();

    public void addOrig(double xin, double yin, double zin) {
        Point3D oPt3D = new Point3D();

        oPt3D.x = xin;
        oPt3D.y = yin;
        oPt3D.z = zin;
        origPoly3D.add(oPt3D);

    }

    public void addOrig(Point3D oPt3D) {
        origPoly3D.add(oPt3D);
    }

    public Point3D getOrigPoint(int i) {

        int size = origPoly3D.size();
        if (i < size) {
            return (origPoly3D.get(i));
        }
        return null;
    }

    public void putOrigPoint(int i, Point3D pt) {

        int size = origPoly3D.size();
        if (i < size) {
            origPoly3D.set(i, pt);
        }
    }
}
