/*
 * Holds a 3D shape as three polygon lists (front face, back face and side walls) plus copies of
 * the front and back whose polygons are tagged with their own surface types. The two factory
 * methods build a shape from drawing properties: one extrudes the 2D outline along z from a base
 * depth, the other joins the outline to a single point. The shift, rotate and projection methods
 * each return a new Shape3D whose lists are transformed one by one, with null lists staying null
 * and frontCovered carried over. transform3DWalls instead builds three fixed wall quads around the
 * rotation center, then rotates and projects them in one call.
 */
package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.Matrix;
import com.syvinex.java.util.Point3D;
import com.syvinex.zmps.conversion.Log;

public class Shape3D {
    public DrawingPolyList3D front;
    public DrawingPolyList3D back;
    public DrawingPolyList3D side;
    /**
     * Copies of front and back whose polygons the factory methods retag with surfaceType 5 and 6;
     * either may be null, and the three-argument constructor leaves both null by field default.
     */
    DrawingPolyList3D origFront;
    DrawingPolyList3D origBack;
    /**
     * True when the first front polygon is closed, filled and fully opaque (opacity 65536), or
     * when shapeType is 75 and iProps is set; computed by the factories and copied by the
     * transform methods.
     */
    boolean frontCovered;
    /**
     * Set true only by create3DPointedShape, whose back list is a single point rather than a face.
     */
    boolean pointed;


    /**
     * One instance is shared by all shapes; it is used only to add bevels to filled extruded
     * shapes.
     */
    private static BevelProcessing bevelProc = new BevelProcessing();

    Shape3D() {
        front = new DrawingPolyList3D();
        back = new DrawingPolyList3D();
        side = new DrawingPolyList3D();
        origFront = null;
        origBack = null;
        frontCovered = false;
        pointed = false;
    }

    /**
     * Stores the given lists as they are, without copying them.
     */
    Shape3D(DrawingPolyList3D f, DrawingPolyList3D b, DrawingPolyList3D s) {
        front = f;
        back = b;
        side = s;
        frontCovered = false;
        pointed = false;
    }


    /**
     * Moves every non-null list, including both orig copies, by the same offset into a new shape,
     * leaving the input unchanged.
     */
    static Shape3D shift3DShape(Shape3D in, double shiftX, double shiftY, double shiftZ) {
        Shape3D out = new Shape3D();
        out.front = in.front != null ? DrawingPolyList3D.shiftPolyList(in.front, shiftX, shiftY, shiftZ) : null;
        out.back = in.back != null ? DrawingPolyList3D.shiftPolyList(in.back, shiftX, shiftY, shiftZ) : null;
        out.side = in.side != null ? DrawingPolyList3D.shiftPolyList(in.side, shiftX, shiftY, shiftZ) : null;

        out.origFront = in.origFront != null ? DrawingPolyList3D.shiftPolyList(in.origFront, shiftX, shiftY, shiftZ) : null;
        out.origBack = in.origBack != null ? DrawingPolyList3D.shiftPolyList(in.origBack, shiftX, shiftY, shiftZ) : null;

        out.frontCovered = in.frontCovered;

        return out;
    }


    /**
     * Applies rotationMat to each non-null list; the result is a new shape holding the transformed
     * lists.
     */
    static Shape3D rotate3DShape(Shape3D shape, DrawingProperties dProps, Matrix rotationMat) {
        Shape3D res = new Shape3D();
        res.front = shape.front == null ? null : DrawingPolyList3D.transformPolyList(shape.front, rotationMat);
        res.back = shape.back == null ? null : DrawingPolyList3D.transformPolyList(shape.back, rotationMat);
        res.side = shape.side == null ? null : DrawingPolyList3D.transformPolyList(shape.side, rotationMat);

        res.origFront = shape.origFront == null ? null : DrawingPolyList3D.transformPolyList(shape.origFront, rotationMat);
        res.origBack = shape.origBack == null ? null : DrawingPolyList3D.transformPolyList(shape.origBack, rotationMat);

        res.frontCovered = shape.frontCovered;

        return res;
    }


    /**
     * Projects each non-null list with the parallel projection from dProps.effect, passing true as
     * the last flag, whereas transform3DWalls passes false.
     */
    static Shape3D parallelProj3DShape(Shape3D shape, DrawingProperties dProps) {
        Shape3D res = new Shape3D();
        res.front = (shape.front == null) ? null : DrawingPolyList3D.parallelTransformPolyList(shape.front, dProps.effect, true);
        res.back = (shape.back == null) ? null : DrawingPolyList3D.parallelTransformPolyList(shape.back, dProps.effect, true);
        res.side = (shape.side == null) ? null : DrawingPolyList3D.parallelTransformPolyList(shape.side, dProps.effect, true);

        res.origFront = (shape.origFront == null) ? null : DrawingPolyList3D.parallelTransformPolyList(shape.origFront, dProps.effect, true);
        res.origBack = (shape.origBack == null) ? null : DrawingPolyList3D.parallelTransformPolyList(shape.origBack, dProps.effect, true);

        res.frontCovered = shape.frontCovered;

        return res;
    }


    /**
     * Width and height come from the non-rotated scaled size of the drawing. Front and origFront
     * pass flags (false, true), back and origBack (false, false), and side (true, false), so each
     * surface kind is projected with its own flag pair.
     */
    static Shape3D perspectiveProj3DShape(Shape3D shape, DrawingProperties dProps, double[] projScale_X, double[] projScale_Y) {
        double width = dProps.nonRotatedScaledWidth();
        double height = dProps.nonRotatedScaledHeight();
        Shape3D res = new Shape3D();
        res.front = (shape.front == null) ? null : DrawingPolyList3D.perspectiveTransformPolyList(shape.front, dProps.effect, projScale_X, projScale_Y, width, height, false, true);
        res.back = (shape.back == null) ? null : DrawingPolyList3D.perspectiveTransformPolyList(shape.back, dProps.effect, projScale_X, projScale_Y, width, height, false, false);
        res.side = (shape.side == null) ? null : DrawingPolyList3D.perspectiveTransformPolyList(shape.side, dProps.effect, projScale_X, projScale_Y, width, height, true, false);

        res.origFront = (shape.origFront == null) ? null : DrawingPolyList3D.perspectiveTransformPolyList(shape.origFront, dProps.effect, projScale_X, projScale_Y, width, height, false, true);
        res.origBack = (shape.origBack == null) ? null : DrawingPolyList3D.perspectiveTransformPolyList(shape.origBack, dProps.effect, projScale_X, projScale_Y, width, height, false, false);

        res.frontCovered = shape.frontCovered;

        return res;
    }


    /**
     * Builds a cone-like shape: the front is the 2D outline at depth base, the back is the single
     * point p, and the sides join the front outline to that point.
     */
    public static Shape3D create3DPointedShape(DrawingProperties dProps, double base, Point3D p, int[] saveRotationCenter_X, int[] saveRotationCenter_Y) {
        DrawingEffects eff = dProps.effect;
        Shape3D res = new Shape3D();
        res.front = DrawingPolyList2D.createDrawingPolyList3D(dProps, base, dProps.effect.isBevel(), saveRotationCenter_X, saveRotationCenter_Y);
        res.origFront = DrawingPolyList3D.copyPolyList(res.front, 0.0);
        for (int k = 0; k < res.origFront.size(); k++) {
            DrawingPoly3D tmpPoly = res.origFront.get(k);
            tmpPoly.surfaceType = 5;
        }
        DrawingPoly3D dpoly3D = res.front.get(0);
        // For example, a closed polygon with fill enabled and opacity 65536 gives true; at opacity
        // 32768 it gives false unless the shape has type 75 with iProps set.
        res.frontCovered = ((dpoly3D.closed) && (dpoly3D.fill.fillEnabled) && (dpoly3D.fill.foregroundOpacity == 65536)) || ((dProps.shapeType == 75) && (dProps.iProps != null));

        res.pointed = true;

        res.back = DrawingPolyList3D.createDrawingPoint3D(p);
        res.origBack = DrawingPolyList3D.createDrawingPoint3D(p);
        for (int k = 0; k < res.origBack.size(); k++) {
            DrawingPoly3D tmpPoly = res.origBack.get(k);
            tmpPoly.surfaceType = 6;
        }

        int material = dProps.effect.c3DRenderMode;

        int color;
        // The side color is the explicit extrusion color, mapped through dh when it is present;
        // failing that, the average of the fill colors; failing that, the foreground color.
        if ((eff.use3DExtrusionColor) || (eff.got3DExtrusionColor))
            color = dProps.dh == null ? dProps.colorRef2rgb(eff.c3DExtrusionColor) : dProps.colorRef2rgb(dProps.dh.getDrawingColor(eff.c3DExtrusionColor));
        else if (dProps.fillProps.nFillColors != 0) {
            color = eff.getAverageColor(dProps.fillProps.fillColors);
        } else {
            color = dProps.fillProps.foregroundColor;
        }
        res.side = DrawingPolyList3D.createSidePolyList(res.front, res.back, material, color);

        return res;
    }


    /**
     * Builds the front from the 2D outline at depth base and, unless the shape is flat, a back
     * copy at base + extrusion joined to it by side walls, then adds bevels when fill is enabled.
     * Returns null when there is no usable path or the first front polygon is null.
     */
    public static Shape3D create3DExtrudedShape(DrawingProperties dProps, double base, double extrusion, int[] saveRotationCenter_X, int[] saveRotationCenter_Y) {
        DrawingEffects eff = dProps.effect;
        GeometryProperties geo = dProps.geo;
        int material = dProps.effect.c3DRenderMode;
        // With render mode 1 the line color in dProps itself is set to 0, so the change is visible
        // to later users of dProps.
        if (material == 1) {
            dProps.line.lineColor = 0;
        }
        // With no path commands, a four-command path is written into geo over the existing
        // parameters, so later calls see it as well. The line count assumes two parameters per
        // point: 10 parameters give 5 points and 10 / 2 - 1 = 4 lines, while 7 give 7 / 2 - 1 = 2
        // by integer division.
        if (geo.nPathCommands == 0) {
            if (geo.nPathParams < 3) {
                Log.logPrintf(13, "!!! No path to draw!\n");
                return null;
            }
            int lines = geo.nPathParams / 2 - 1;
            Log.logPrintf(13, "Adding path with %d lines\n", lines);
            geo.pathCommands = new short[4];
            geo.pathSteps = new short[4];
            geo.nPathCommands = 4;
            geo.pathCommands[0] = 2;
            geo.pathSteps[0] = 1;
            geo.pathCommands[1] = 0;
            geo.pathSteps[1] = ((short) lines);
            geo.pathCommands[2] = 3;
            geo.pathSteps[2] = 0;
            geo.pathCommands[3] = 4;
            geo.pathSteps[3] = 0;
        }

        Shape3D res = new Shape3D();
        res.front = DrawingPolyList2D.createDrawingPolyList3D(dProps, base, dProps.effect.isBevel(), saveRotationCenter_X, saveRotationCenter_Y);
        res.origFront = DrawingPolyList3D.copyPolyList(res.front, base);
        for (int k = 0; k < res.origFront.size(); k++) {
            DrawingPoly3D tmpPoly = res.origFront.get(k);
            tmpPoly.surfaceType = 5;
        }
        DrawingPoly3D dpoly3D = res.front.get(0);
        if (dpoly3D == null) return null;
        res.frontCovered = ((dpoly3D.closed) && (dpoly3D.fill.fillEnabled) && (dpoly3D.fill.foregroundOpacity == 65536)) || ((dProps.shapeType == 75) && (dProps.iProps != null));
        res.pointed = false;

        // Flat case: with no extrusion and no bevel, only front and origFront are returned, and
        // back, side and origBack stay null.
        if ((extrusion == 0.0D) && (!dProps.effect.isBevel())) {
            res.back = null;
            res.side = null;
            res.origBack = null;
            return res;
        }
        // The back is a copy placed at depth base + extrusion. Flipping the z of each normal turns
        // the copies to face the opposite way from the front, and surfaceType 1 marks them as back
        // faces.
        res.back = DrawingPolyList3D.copyPolyList(res.front, base + extrusion);

        for (int i = 0; i < res.back.size(); i++) {
            dpoly3D = res.back.get(i);
            dpoly3D.normal.z *= -1.0D;
            dpoly3D.surfaceType = 1;
        }
        res.origBack = DrawingPolyList3D.copyPolyList(res.back, base + extrusion);
        for (int k = 0; k < res.origBack.size(); k++) {
            DrawingPoly3D tmpPoly = res.origBack.get(k);
            tmpPoly.surfaceType = 6;
        }
        // Fill bounds are 16.16 fixed point, so a stored 32768 becomes 0.5.
        double tol = dProps.fillProps.fillToLeft / 65536.0D;
        double tor = dProps.fillProps.fillToRight / 65536.0D;
        double tot = dProps.fillProps.fillToTop / 65536.0D;
        double tob = dProps.fillProps.fillToBottom / 65536.0D;
        boolean fillConcentric = (dProps.fillProps.fillType == 5) || (dProps.fillProps.fillType == 6) || (dProps.fillProps.fillType == 8);


        // Exact comparison: the test is true only when all four bounds are precisely 0.5, which
        // means the fill is centered.
        boolean fillToCenter = (Double.compare(tol, 0.5D) == 0) && (Double.compare(tor, 0.5D) == 0) && (Double.compare(tot, 0.5D) == 0) && (Double.compare(tob, 0.5D) == 0);

        int color;
        // A concentric fill (type 5, 6 or 8) that is centered uses the foreground color instead of
        // the fill average. For example, fillType 5 with all four bounds at 32768 uses
        // foregroundColor, while the same type with fillToLeft at 0 averages fillColors.
        if ((!eff.use3DExtrusionColor) && (!eff.got3DExtrusionColor)) {
            if ((dProps.fillProps.nFillColors != 0) && ((!fillConcentric) || (!fillToCenter))) {
                color = eff.getAverageColor(dProps.fillProps.fillColors);
            } else {
                color = dProps.fillProps.foregroundColor;
            }
        } else
            color = dProps.dh == null ? dProps.colorRef2rgb(eff.c3DExtrusionColor) : dProps.colorRef2rgb(dProps.dh.getDrawingColor(eff.c3DExtrusionColor));
        // With zero extrusion the shape only reaches this point because it has a bevel; an empty
        // side list is then given so that side is never null when bevels are added.
        if (extrusion != 0.0D) {
            res.side = DrawingPolyList3D.createSidePolyList(res.front, res.back, material, color);
        } else {
            res.side = new DrawingPolyList3D();
        }

        // Bevels are added only for filled shapes; unfilled ones keep the plain extrusion.
        if (dProps.fillProps.fillEnabled == true) {
            bevelProc.addBevels(res, dProps);
        }

        return res;
    }


    /**
     * Builds three quads centered on the effect's rotation center: a floor at y = rotcy + height/2
     * spanning x and z, a back wall at z = depth/2, and a left wall at x = rotcx - width/2. Each
     * quad is rotated with getRotationMat(false), then projected in parallel or in perspective
     * according to is3DProjParallel. For example, with width 100, height 50, depth 20 and center
     * (0, 0), the floor corners run from (-50, 25, -10) to (-50, 25, 10).
     */
    public static Shape3D transform3DWalls(DrawingProperties dProps, double width, double height, double depth, double[] projScale_X, double[] projScale_Y) {
        Shape3D res = new Shape3D();
        DrawingEffects eff = dProps.effect;
        Matrix rotationMat = eff.getRotationMat(false);
        double rotcx = eff.c3DRotationCenterX;
        double rotcy = eff.c3DRotationCenterY;

        // Holds each untransformed quad only as input to transformPolyList; the projected lists go
        // into res.
        Shape3D walls = new Shape3D();
        DrawingPoly3D floor = new DrawingPoly3D(null, null, null);
        floor.poly3.add(rotcx - width / 2.0D, rotcy + height / 2.0D, -depth / 2.0D);
        floor.poly3.add(rotcx + width / 2.0D, rotcy + height / 2.0D, -depth / 2.0D);
        floor.poly3.add(rotcx + width / 2.0D, rotcy + height / 2.0D, depth / 2.0D);
        floor.poly3.add(rotcx - width / 2.0D, rotcy + height / 2.0D, depth / 2.0D);

        floor.closed = true;

        walls.front = new DrawingPolyList3D();
        walls.front.add(floor);

        DrawingPolyList3D routpl = DrawingPolyList3D.transformPolyList(walls.front, rotationMat);
        DrawingPolyList3D poutpl;
        if (eff.is3DProjParallel) {
            poutpl = DrawingPolyList3D.parallelTransformPolyList(routpl, eff, false);
        } else {
            poutpl = DrawingPolyList3D.perspectiveTransformPolyList(routpl, eff, projScale_X, projScale_Y, width, height, false, false);
        }
        res.front = poutpl;
        res.front.getBoundingBox();


        // Back wall: the full width and height, lying in the plane z = depth/2.
        DrawingPoly3D back = new DrawingPoly3D(null, null, null);
        back.poly3.add(rotcx - width / 2.0D, rotcy + height / 2.0D, depth / 2.0D);
        back.poly3.add(rotcx + width / 2.0D, rotcy + height / 2.0D, depth / 2.0D);
        back.poly3.add(rotcx + width / 2.0D, rotcy - height / 2.0D, depth / 2.0D);
        back.poly3.add(rotcx - width / 2.0D, rotcy - height / 2.0D, depth / 2.0D);

        back.closed = true;

        walls.back = new DrawingPolyList3D();
        walls.back.add(back);

        routpl = DrawingPolyList3D.transformPolyList(walls.back, rotationMat);

        if (eff.is3DProjParallel) {
            poutpl = DrawingPolyList3D.parallelTransformPolyList(routpl, eff, false);
        } else {
            poutpl = DrawingPolyList3D.perspectiveTransformPolyList(routpl, eff, projScale_X, projScale_Y, width, height, false, false);
        }
        res.back = poutpl;
        res.back.getBoundingBox();


        // Left wall: the full height and depth, lying in the plane x = rotcx - width/2.
        DrawingPoly3D side = new DrawingPoly3D(null, null, null);
        side.poly3.add(rotcx - width / 2.0D, rotcy + height / 2.0D, -depth / 2.0D);
        side.poly3.add(rotcx - width / 2.0D, rotcy - height / 2.0D, -depth / 2.0D);
        side.poly3.add(rotcx - width / 2.0D, rotcy - height / 2.0D, depth / 2.0D);
        side.poly3.add(rotcx - width / 2.0D, rotcy + height / 2.0D, depth / 2.0D);

        side.closed = true;

        walls.side = new DrawingPolyList3D();
        walls.side.add(side);

        routpl = DrawingPolyList3D.transformPolyList(walls.side, rotationMat);

        if (eff.is3DProjParallel) {
            poutpl = DrawingPolyList3D.parallelTransformPolyList(routpl, eff, false);
        } else {
            poutpl = DrawingPolyList3D.perspectiveTransformPolyList(routpl, eff, projScale_X, projScale_Y, width, height, false, false);
        }
        res.side = poutpl;
        res.side.getBoundingBox();

        return res;
    }
}
