package com.melbetix.util.geom;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ClipTest {

    private static PolyBase square(double x, double y, double size) {
        PolyBase p = new PolyDefault();
        p.add(x, y);
        p.add(x + size, y);
        p.add(x + size, y + size);
        p.add(x, y + size);
        return p;
    }

    /** Sum of the areas of the contours of a clip result (shoelace formula). */
    private static double area(PolyBase result) {
        double sum = 0;
        for (int i = 0; i < result.getNumInnerPoly(); i++) {
            PolyBase c = result.getInnerPoly(i);
            double a = 0;
            for (int k = 0; k < c.getNumPoints(); k++) {
                int n = (k + 1) % c.getNumPoints();
                a += c.getX(k) * c.getY(n) - c.getX(n) * c.getY(k);
            }
            sum += Math.abs(a) / 2;
        }
        return sum;
    }

    @Test
    void intersectionAndUnionOfOverlappingSquares() {
        PolyBase a = square(0, 0, 10);
        PolyBase b = square(5, 5, 10);
        assertEquals(25.0, area(Clip.intersection(a, b)), 1e-9);
        assertEquals(175.0, area(Clip.unionWith(a, b)), 1e-9);
    }
}
