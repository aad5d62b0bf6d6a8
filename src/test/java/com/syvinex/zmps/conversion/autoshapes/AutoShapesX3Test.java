package com.syvinex.zmps.conversion.autoshapes;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.syvinex.zmps.conversion.layout.GeometryProperties;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

class AutoShapesX3Test {

    /**
     * mathMinus (shape 225, generated from presetShapeDefinitions.xml): a bar of half height
     * h*adj1/200000 and half width w*73490/200000 around the centre; adj1 is 23520.
     */
    @Test
    void mathMinusResolvesToItsBar() {
        GeometryProperties g = AutoShapesX3.shapesX3[225 - 203].copy();
        g.xLimo = 200000;
        g.yLimo = 200000;
        g.evaluateGuides(true);
        g.resolveGuides(true);
        assertEquals("mathMinus", g.name);
        assertArrayEquals(new int[] { 26510, 76480, 173490, 76480, 173490, 123520, 26510, 123520 },
                Arrays.copyOf(g.pathParams, 8));
    }
}
