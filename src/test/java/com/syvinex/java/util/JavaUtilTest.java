package com.syvinex.java.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.syvinex.zmps.conversion.layout.Coords;

import java.util.Collections;

import org.junit.jupiter.api.Test;

/** Helpers of com.syvinex.java.util, called as the emitters, charts and layout call them. */
class JavaUtilTest {

    /** SVGEmitter embeds image data of any length; four bytes leave one over. */
    @Test
    void base64OfLengthOneMoreThanMultipleOfThreeDecodes() {
        byte[] data = {1, 2, 3, 4};
        String text = new String(Base64.base64Binary(data, data.length));
        assertEquals("AQIDBA==", text);
        assertArrayEquals(data, java.util.Base64.getDecoder().decode(text));
    }

    /** A chart colour with redMod 50%: red 200 becomes 100, green and blue stay. */
    @Test
    void redModulationScalesTheChannel() {
        Color c = new Color(0xC8503C);
        Color out = c.changeColorByVariation(Collections.singletonList(
                new ColorVariation(ColorVariation.ColorTransforms.REDMOD, 0.5)));
        assertEquals(0x64503C, out.getColor());
    }

    /** A layout format string ending with a percent sign. */
    @Test
    void trailingPercentIsCopied() {
        Format f = new Format();
        f.add(50);
        assertEquals("50%", f.convert("%d%"));
    }

    /** GOTrendline inverts its normal matrix; inverting or adding must leave the operands as they were. */
    @Test
    void inverseAndSumLeaveTheirOperandsUnchanged() {
        Matrix m = new Matrix(new double[] {2, 1, 1, 1}, 2, 2, Matrix.MatType.DOUBLE);
        Matrix.inverse(m);
        assertArrayEquals(new double[] {2, 1, 1, 1}, m.getData(0.0));
        Matrix b = new Matrix(new double[] {1, 2, 3, 4}, 2, 2, Matrix.MatType.DOUBLE);
        m.addMatrix(b);
        assertArrayEquals(new double[] {1, 2, 3, 4}, b.getData(0.0));
    }

    /** A matrix with a zero first pivot, whose rows must be swapped, and an INT matrix whose pivot 2 leaves halves. */
    @Test
    void inverseOfZeroPivotAndIntegerMatrices() {
        Matrix inv = Matrix.inverse(new Matrix(new double[] {0, 2, 1, 0}, 2, 2, Matrix.MatType.DOUBLE));
        assertArrayEquals(new double[] {0, 1, 0.5, 0}, inv.getData(0.0), 1e-12);
        inv = Matrix.inverse(new Matrix(new double[] {2, 1, 1, 1}, 2, 2));
        assertArrayEquals(new double[] {1, -1, -1, 2}, inv.getData(0.0), 1e-12);
    }

    /** A matrix made from bytes but held as DOUBLE reads its values back. */
    @Test
    void byteDataHeldAsDoubleReadsBack() {
        Matrix m = new Matrix(new byte[] {1, -2, 3, 4}, 2, 2, 1, Matrix.MatType.DOUBLE);
        assertEquals(-2, m.getData(0, 1));
    }

    /** A 3D pie slice edge at 180 degrees lies left of the ellipse center. */
    @Test
    void circlePointLeftOfCenterMapsLeftOnEllipse() {
        Ellipse e = new Ellipse(new Coords(100, 100), 50, 25);
        assertEquals(50, e.getCircle2EllipseCoords(180).x, 1e-9);
    }
}
