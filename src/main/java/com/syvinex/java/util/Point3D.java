/*
 * Mutable 3D point or vector with public fields; most operations return a new Point3D, while
 * invert changes this one in place.
 */
package com.syvinex.java.util;

public class Point3D {
    public double x;
    public double y;
    public double z;

    public Point3D() {
    }

    public Point3D(double a, double b, double c) {
        x = a;
        y = b;
        z = c;
    }

    public Point3D(Point3D copy) {
        x = copy.x;
        y = copy.y;
        z = copy.z;
    }

    /**
     * Computes this minus b, the vector from b to this point.
     */
    public Point3D sub(Point3D b) {
        Point3D straightVec = new Point3D(x - b.x, y - b.y, z - b.z);

        return straightVec;
    }

    // ** Dot product
    double scalar(Point3D b) {
        return x * b.x + y * b.y + z * b.z;
    }

    /**
     * Returns 0 when either vector has zero length, the same answer as for perpendicular vectors;
     * (1,0,0) against (1,1,0) gives 1/√2.
     */
    public double cosfi(Point3D b) {
        double absa = Math.sqrt(x * x + y * y + z * z);
        double absb = Math.sqrt(b.x * b.x + b.y * b.y + b.z * b.z);
        if (absa != 0 && absb != 0) {
            return scalar(b) / absa / absb;
        }
        return 0;
    }

    // ** Cross product
    public Point3D cross(Point3D b) {
        // Right-handed cross product: (1,0,0) crossed with (0,1,0) gives (0,0,1).
        return new Point3D(y * b.z - b.y * z, b.x * z - x * b.z, x * b.y - b.x
                * y);
    }

    /**
     * A zero vector comes back as zero instead of NaN components.
     */
    public Point3D norm() {
        double n = Math.sqrt(x * x + y * y + z * z);
        if (n == 0)
            n = 1;
        return new Point3D(x / n, y / n, z / n);
    }

    public void invert() {
        x = x * -1;
        y = y * -1;
        z = z * -1;
    }

    public boolean isNull() {
        return x == 0 && y == 0 && z == 0;
    }

    /**
     * Exact match via Double.compare, which counts NaN equal to NaN but 0.0 unequal to -0.0;
     * compare uses ZMath's tolerance instead.
     */
    public boolean equal(Point3D b) {
        return (Double.compare(x, b.x) == 0 && Double.compare(y, b.y) == 0 &&
                Double.compare(z, b.z) == 0);
    }

    public boolean compare(Point3D b) {
        return (ZMath.compareDouble(x, b.x) && ZMath.compareDouble(y, b.y) &&
                ZMath.compareDouble(z, b.z));
    }

    public static double distanceXY(Point3D p1, Point3D p2) {
        double dx = p2.x - p1.x;
        double dy = p2.y - p1.y;

        return Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * When vert is false it divides, so equal x values give infinity or NaN; p1 (0,0) and p2 (2,1)
     * give 0.5.
     */
    public static double slope(boolean vert, Point3D p1, Point3D p2) {
        if (!vert)
            return (p1.y - p2.y) / (p1.x - p2.x);
        else if (p1.y > p2.y)
            return Double.MAX_VALUE;
        else
            return -Double.MAX_VALUE;
    }
}
