/*
 * Builds bevel geometry for extruded 3D shapes. For the top (front) bevel and the bottom (back)
 * bevel, a preset profile is turned into a 2D polyline of inset-versus-depth steps. Each step
 * offsets the previous face outline into a new slice. Consecutive slices are stitched into side
 * quads or triangles, and the last accepted slice becomes the new front or back face.
 * createBevelSlice offsets every vertex of every polygon, merges points that come too close, and
 * records the smallest remaining gap, which addBevels uses to shrink or retry steps. getBevelPoly
 * must run before each slicing loop, because it sets the minDist and maxStep fields that the loop
 * and the compression step read.
 */
package com.syvinex.zmps.conversion.layout;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.STBevelPresetType;
import com.syvinex.java.util.ConversionException;
import com.syvinex.java.util.Point3D;
import com.syvinex.zmps.conversion.Log;

public class BevelProcessing {
/**
 * Both limits come from setBevelLimits, which getBevelPoly calls. Each getBevelPoly call therefore
 * overwrites the values used by the front or back slicing loop that follows. minDist is the merge
 * radius passed to compressPoly and a threshold on slice gaps; maxStep is the base merge radius
 * for retried slices. createBevelSlice declares a local minDist that hides this field.
 */
private double minDist, maxStep;

//***************************************************************************************************************
//* getBevelPoly()
//***************************************************************************************************************
//* Parameters:
//*    DrawingProperties dProps - Shape properties
//*    bevW - bevel width given in Emus
//*    bevH - bevel height given in Emus
//*    STBevelPresetType type - type of bevel
//* Returns:
//*    Path2Poly.Poly2D - 2D poly specifying bevel shape
//* Description:
//*    return polygon specifying shape of bevel
//***************************************************************************************************************

private Path2Poly.Poly2D getBevelPoly(DrawingProperties dProps, double shapeW, double shapeH, int bevW, int bevH, STBevelPresetType type) {

    // eff is read only by the HARD_EDGE, RELAXED_INSET, SOFT_ROUND, SLOPE and DIVOT tests. When
    // the shape has a 3D rotation, those presets skip their own profile and fall through to the
    // final else branch.
    DrawingEffects eff = dProps.effect;

    // A separate DrawingProperties carries the profile as a custom path so Path2Poly can convert
    // it into points; its box spans 0 to bevWtwips by 0 to bevHtwips.
    DrawingProperties dpbev = new DrawingProperties();
    dpbev.isXML = false;
    // Integer division by 635 converts EMUs to twips and truncates, e.g. 76200 EMUs give 120, and
    // any size below 635 gives 0.
    int bevWtwips = bevW / 635;
    int bevHtwips = bevH / 635;
    dpbev.nonRotatedScaledLeft = 0;
    dpbev.nonRotatedScaledRight = bevWtwips;
    dpbev.nonRotatedScaledTop = 0;
    dpbev.nonRotatedScaledBottom = bevHtwips;

    GeometryProperties geobev = dpbev.geo;
    geobev.geoRight = bevWtwips;
    geobev.geoBottom = bevHtwips;

    Log.logPrintf(13, "Bevel type=" + type.value() + " w=%d h=%d\n", bevWtwips, bevHtwips);

    // A width that truncates to zero forces the simple two-point ANGLE profile, whatever preset
    // was requested.
    if (bevWtwips == 0)
        type = STBevelPresetType.ANGLE;

    int i;
    // Each branch fills three parallel arrays: pathCommands holds command codes that Path2Poly
    // reads, pathSteps holds one weight per command, and pathParams holds coordinates as x,y pairs
    // in twips, with even indices scaled from the width and odd ones from the height.
    // nPathCommands and nPathParams must match the array lengths, and every profile starts at
    // (0,0).
    if (type == STBevelPresetType.ANGLE) {   
        geobev.nPathCommands = 3;
        geobev.pathCommands = new short[geobev.nPathCommands];
        geobev.pathCommands[0] = 2;
        geobev.pathCommands[1] = 0;
        geobev.pathCommands[2] = 4;
        geobev.pathSteps = new short[geobev.nPathCommands]; // factors indicating relative importance of params for this command
        for (i = 0; i < geobev.nPathCommands; ++i)
            geobev.pathSteps[i] = 1; //default
        
        geobev.nPathParams = 4;
        geobev.pathParams = new int[geobev.nPathParams];
        geobev.pathParams[0] = 0;
        geobev.pathParams[1] = 0;
        geobev.pathParams[2] = bevWtwips;
        geobev.pathParams[3] = bevHtwips;
    } else
        if (type == STBevelPresetType.CONVEX) {   
            geobev.nPathCommands = 5;
            geobev.pathCommands = new short[geobev.nPathCommands];
            geobev.pathCommands[0] = 2;
            geobev.pathCommands[1] = 28;
            geobev.pathCommands[2] = 27;
            geobev.pathCommands[3] = 28;
            geobev.pathCommands[4] = 4;
            geobev.pathSteps = new short[geobev.nPathCommands]; // factors indicating relative importance of params for this command
            for (i = 0; i < geobev.nPathCommands; ++i)
                geobev.pathSteps[i] = 1; //default
            
            geobev.nPathParams = 8;
            geobev.pathParams = new int[geobev.nPathParams];
            geobev.pathParams[0] = 0;
            geobev.pathParams[1] = 0;
            // The int cast truncates fractional coordinates, e.g. with bevWtwips 95 the 0.1 point
            // lands at 9 and the 0.9 point at 85.
            geobev.pathParams[2] = (int) (bevWtwips * 0.1);
            geobev.pathParams[3] = (int) (bevHtwips * 0.1);
            geobev.pathParams[4] = (int) (bevWtwips * 0.9);
            geobev.pathParams[5] = (int) (bevHtwips * 0.9);
            geobev.pathParams[6] = bevWtwips;
            geobev.pathParams[7] = bevHtwips;
        } else
            if (type == STBevelPresetType.ART_DECO) {   
                geobev.nPathCommands = 4;
                geobev.pathCommands = new short[geobev.nPathCommands];
                geobev.pathCommands[0] = 2;
                geobev.pathCommands[1] = 28;
                geobev.pathCommands[2] = 28;
                geobev.pathCommands[3] = 4;
                geobev.pathSteps = new short[geobev.nPathCommands]; // factors indicating relative importance of params for this command
                for (i = 0; i < geobev.nPathCommands; ++i)
                    geobev.pathSteps[i] = 1; //default
                
                geobev.nPathParams = 6;
                geobev.pathParams = new int[geobev.nPathParams];
                geobev.pathParams[0] = 0;
                geobev.pathParams[1] = 0;
                geobev.pathParams[2] = (int) (bevWtwips * 0.33);
                geobev.pathParams[3] = (int) (bevHtwips * 0.33);
                geobev.pathParams[4] = bevWtwips;
                geobev.pathParams[5] = bevHtwips;
            } else
                if (type == STBevelPresetType.CROSS) {   
                    geobev.nPathCommands = 7;
                    geobev.pathCommands = new short[geobev.nPathCommands];
                    geobev.pathCommands[0] = 2;
                    geobev.pathCommands[1] = 28;
                    geobev.pathCommands[2] = 0;
                    geobev.pathCommands[3] = 27;
                    geobev.pathCommands[4] = 0;
                    geobev.pathCommands[5] = 28;
                    geobev.pathCommands[6] = 4;
                    geobev.pathSteps = new short[geobev.nPathCommands]; // factors indicating relative importance of params for this command
                    for (i = 0; i < geobev.nPathCommands; ++i)
                        geobev.pathSteps[i] = 1; //default
                    
                    geobev.nPathParams = 12;
                    geobev.pathParams = new int[geobev.nPathParams];
                    geobev.pathParams[0] = 0;
                    geobev.pathParams[1] = 0;
                    geobev.pathParams[2] = (int) (bevWtwips * 0.1);
                    geobev.pathParams[3] = (int) (bevHtwips * 0.1);
                    geobev.pathParams[4] = (int) (bevWtwips * 0.4);
                    geobev.pathParams[5] = (int) (bevHtwips * 0.1);
                    geobev.pathParams[6] = (int) (bevWtwips * 0.5);
                    geobev.pathParams[7] = (int) (bevHtwips * 0.2);
                    geobev.pathParams[8] = (int) (bevWtwips * 0.5);
                    geobev.pathParams[9] = (int) (bevHtwips * 0.9);
                    geobev.pathParams[10] = (int) (bevWtwips * 0.6);
                    geobev.pathParams[11] = bevHtwips;
                } else
                    if (type == STBevelPresetType.COOL_SLANT) {  
                        geobev.nPathCommands = 4;
                        geobev.pathCommands = new short[geobev.nPathCommands];
                        geobev.pathCommands[0] = 2;
                        geobev.pathCommands[1] = 1;
                        geobev.pathCommands[2] = 1;
                        geobev.pathCommands[3] = 4;
                        geobev.pathSteps = new short[geobev.nPathCommands]; // factors indicating relative importance of params for this command
                        for (i = 0; i < geobev.nPathCommands; ++i)
                            geobev.pathSteps[i] = 1; //default
                        
                        geobev.nPathParams = 14;
                        geobev.pathParams = new int[geobev.nPathParams];
                        geobev.pathParams[0] = 0;
                        geobev.pathParams[1] = 0;
                        geobev.pathParams[2] = 0;
                        geobev.pathParams[3] = (int) (bevHtwips * 0.1);
                        geobev.pathParams[4] = 0;
                        geobev.pathParams[5] = (int) (bevHtwips * 0.1);
                        geobev.pathParams[6] = (int) (bevWtwips * 0.25);
                        geobev.pathParams[7] = (int) (bevHtwips * 0.53);
                        geobev.pathParams[8] = (int) (bevWtwips * 0.54);
                        geobev.pathParams[9] = bevHtwips;
                        geobev.pathParams[10] = (int) (bevWtwips * 0.54);
                        geobev.pathParams[11] = bevHtwips;
                        geobev.pathParams[12] = (int) (bevWtwips * 0.6);
                        geobev.pathParams[13] = bevHtwips;
                    } else
                        if (type == STBevelPresetType.RIBLET) { 
                            geobev.nPathCommands = 7;
                            geobev.pathCommands = new short[geobev.nPathCommands];
                            geobev.pathCommands[0] = 2;
                            geobev.pathCommands[1] = 1;
                            geobev.pathCommands[2] = 1;
                            geobev.pathCommands[3] = 0;
                            geobev.pathCommands[4] = 27;
                            geobev.pathCommands[5] = 28;
                            geobev.pathCommands[6] = 4;
                            geobev.pathSteps = new short[geobev.nPathCommands]; // factors indicating relative importance of params for this command
                            for (i = 0; i < geobev.nPathCommands; ++i)
                                geobev.pathSteps[i] = 1; //default
                            
                            geobev.nPathParams = 20;
                            geobev.pathParams = new int[geobev.nPathParams];
                            geobev.pathParams[0] = 0;
                            geobev.pathParams[1] = 0;
                            geobev.pathParams[2] = 0;
                            geobev.pathParams[3] = (int) (bevHtwips * 0.13);
                            geobev.pathParams[4] = 0;
                            geobev.pathParams[5] = (int) (bevHtwips * 0.13);
                            geobev.pathParams[6] = (int) (bevWtwips * 0.2);
                            geobev.pathParams[7] = (int) (bevHtwips * 0.47);
                            geobev.pathParams[8] = (int) (bevWtwips * 0.48);
                            geobev.pathParams[9] = (int) (bevHtwips * 0.8);
                            geobev.pathParams[10] = (int) (bevWtwips * 0.48);
                            geobev.pathParams[11] = (int) (bevHtwips * 0.8);
                            geobev.pathParams[12] = (int) (bevWtwips * 0.6);
                            geobev.pathParams[13] = (int) (bevHtwips * 0.8);
                            geobev.pathParams[14] = (int) (bevWtwips * 0.8);
                            geobev.pathParams[15] = (int) (bevHtwips * 0.8);
                            geobev.pathParams[16] = (int) (bevWtwips * 0.9);
                            geobev.pathParams[17] = (int) (bevHtwips * 0.9);
                            geobev.pathParams[18] = bevWtwips;
                            geobev.pathParams[19] = bevHtwips;
                        } else
                            if (type == STBevelPresetType.HARD_EDGE && !eff.is3DRotation()) {
                                geobev.nPathCommands = 7;
                                geobev.pathCommands = new short[geobev.nPathCommands];
                                geobev.pathCommands[0] = 2;
                                geobev.pathCommands[1] = 0;
                                geobev.pathCommands[2] = 28;
                                geobev.pathCommands[3] = 0;
                                geobev.pathCommands[4] = 28;
                                geobev.pathCommands[5] = 1;
                                geobev.pathCommands[6] = 4;
                                geobev.pathSteps = new short[geobev.nPathCommands]; // factors indicating relative importance of params for this command
                                for (i = 0; i < geobev.nPathCommands; ++i)
                                    geobev.pathSteps[i] = 1; //default
                                
                                geobev.nPathParams = 16;
                                geobev.pathParams = new int[geobev.nPathParams];
                                geobev.pathParams[0] = 0;
                                geobev.pathParams[1] = 0;
                                geobev.pathParams[2] = (int) (bevWtwips * 0.16);
                                geobev.pathParams[3] = (int) (bevHtwips * 0.95);
                                geobev.pathParams[4] = (int) (bevWtwips * 0.21);
                                geobev.pathParams[5] = bevHtwips;
                                geobev.pathParams[6] = (int) (bevWtwips * 0.61);
                                geobev.pathParams[7] = bevHtwips;
                                geobev.pathParams[8] = (int) (bevWtwips * 0.66);
                                geobev.pathParams[9] = (int) (bevHtwips * 0.95);
                                geobev.pathParams[10] = (int) (bevWtwips * 0.85);
                                geobev.pathParams[11] = (int) (bevHtwips * 0.75);
                                geobev.pathParams[12] = (int) (bevWtwips * 0.85);
                                geobev.pathParams[13] = (int) (bevHtwips * 0.75);
                                geobev.pathParams[14] = bevWtwips;
                                geobev.pathParams[15] = (int) (bevHtwips * 0.75);
                            } else
                                if (type == STBevelPresetType.RELAXED_INSET && !eff.is3DRotation()) {    
                                    geobev.nPathCommands = 3;
                                    geobev.pathCommands = new short[geobev.nPathCommands];
                                    geobev.pathCommands[0] = 2;
                                    geobev.pathCommands[1] = 1;
                                    geobev.pathCommands[2] = 4;
                                    geobev.pathSteps = new short[geobev.nPathCommands]; // factors indicating relative importance of params for this command
                                    for (i = 0; i < geobev.nPathCommands; ++i)
                                        geobev.pathSteps[i] = 1; //default
                                    
                                    geobev.nPathParams = 8;
                                    geobev.pathParams = new int[geobev.nPathParams];
                                    geobev.pathParams[0] = 0;
                                    geobev.pathParams[1] = 0;
                                    geobev.pathParams[2] = (int) (bevWtwips * 0.25);
                                    geobev.pathParams[3] = bevHtwips;
                                    geobev.pathParams[4] = (int) (bevWtwips * 0.375);
                                    geobev.pathParams[5] = bevHtwips;
                                    geobev.pathParams[6] = (int) (bevWtwips * 0.5);
                                    geobev.pathParams[7] = bevHtwips;
                                } else
                                    if (type == STBevelPresetType.SOFT_ROUND && !eff.is3DRotation()) {
                                        geobev.nPathCommands = 4;
                                        geobev.pathCommands = new short[geobev.nPathCommands];
                                        geobev.pathCommands[0] = 2;
                                        geobev.pathCommands[1] = 1;
                                        geobev.pathCommands[2] = 1;
                                        geobev.pathCommands[3] = 4;
                                        geobev.pathSteps = new short[geobev.nPathCommands]; // factors indicating relative importance of params for this command
                                        for (i = 0; i < geobev.nPathCommands; ++i)
                                            geobev.pathSteps[i] = 1; //default
                                        
                                        geobev.nPathParams = 14;
                                        geobev.pathParams = new int[geobev.nPathParams];
                                        geobev.pathParams[0] = 0;
                                        geobev.pathParams[1] = 0;
                                        geobev.pathParams[2] = (int) (bevWtwips * 0.1);
                                        geobev.pathParams[3] = bevHtwips;
                                        geobev.pathParams[4] = (int) (bevWtwips * 0.15);
                                        geobev.pathParams[5] = bevHtwips;
                                        geobev.pathParams[6] = (int) (bevWtwips * 0.2);
                                        geobev.pathParams[7] = bevHtwips;
                                        geobev.pathParams[8] = (int) (bevWtwips * 0.6);
                                        geobev.pathParams[9] = 0;
                                        geobev.pathParams[10] = (int) (bevWtwips * 0.8);
                                        geobev.pathParams[11] = 0;
                                        geobev.pathParams[12] = bevWtwips;
                                        geobev.pathParams[13] = 0;
                                    } else
                                        if (type == STBevelPresetType.SLOPE && !eff.is3DRotation()) {
                                            geobev.nPathCommands = 6;
                                            geobev.pathCommands = new short[geobev.nPathCommands];
                                            geobev.pathCommands[0] = 2;
                                            geobev.pathCommands[1] = 1;
                                            geobev.pathCommands[2] = 0;
                                            geobev.pathCommands[3] = 1;
                                            geobev.pathCommands[4] = 1;
                                            geobev.pathCommands[5] = 4;
                                            geobev.pathSteps = new short[geobev.nPathCommands]; // factors indicating relative importance of params for this command
                                            for (i = 0; i < geobev.nPathCommands; ++i)
                                                geobev.pathSteps[i] = 1; //default
                                            
                                            geobev.nPathParams = 22;
                                            geobev.pathParams = new int[geobev.nPathParams];
                                            geobev.pathParams[0] = 0;
                                            geobev.pathParams[1] = 0;
                                            geobev.pathParams[2] = (int) (bevWtwips * 0.1);
                                            geobev.pathParams[3] = bevHtwips;
                                            geobev.pathParams[4] = (int) (bevWtwips * 0.1);
                                            geobev.pathParams[5] = bevHtwips;
                                            geobev.pathParams[6] = (int) (bevWtwips * 0.2);
                                            geobev.pathParams[7] = bevHtwips;
                                            geobev.pathParams[8] = (int) (bevWtwips * 0.4);
                                            geobev.pathParams[9] = bevHtwips;
                                            geobev.pathParams[10] = (int) (bevWtwips * 0.5);
                                            geobev.pathParams[11] = bevHtwips;
                                            geobev.pathParams[12] = (int) (bevWtwips * 0.5);
                                            geobev.pathParams[13] = bevHtwips;
                                            geobev.pathParams[14] = (int) (bevWtwips * 0.7);
                                            geobev.pathParams[15] = (int) (bevHtwips * 0.5);
                                            geobev.pathParams[16] = (int) (bevWtwips * 0.9);
                                            geobev.pathParams[17] = 0;
                                            geobev.pathParams[18] = (int) (bevWtwips * 0.9);
                                            geobev.pathParams[19] = 0;
                                            geobev.pathParams[20] = bevWtwips;
                                            geobev.pathParams[21] = 0;
                                        } else
                                            if (type == STBevelPresetType.DIVOT && !eff.is3DRotation()) {
                                                geobev.nPathCommands = 7;
                                                geobev.pathCommands = new short[geobev.nPathCommands];
                                                geobev.pathCommands[0] = 2;
                                                geobev.pathCommands[1] = 1;
                                                geobev.pathCommands[2] = 0;
                                                geobev.pathCommands[3] = 0;
                                                geobev.pathCommands[4] = 0;
                                                geobev.pathCommands[5] = 28;
                                                geobev.pathCommands[6] = 4;
                                                geobev.pathSteps = new short[geobev.nPathCommands]; // factors indicating relative importance of params for this command
                                                for (i = 0; i < geobev.nPathCommands; ++i)
                                                    geobev.pathSteps[i] = 1; //default
                                                
                                                geobev.nPathParams = 16;
                                                geobev.pathParams = new int[geobev.nPathParams];
                                                geobev.pathParams[0] = 0;
                                                geobev.pathParams[1] = 0;
                                                geobev.pathParams[2] = (int) (bevWtwips * 0.3);
                                                geobev.pathParams[3] = (int) (bevHtwips * 0.92);
                                                geobev.pathParams[4] = (int) (bevWtwips * 0.3);
                                                geobev.pathParams[5] = (int) (bevHtwips * 0.92);
                                                geobev.pathParams[6] = (int) (bevWtwips * 0.52);
                                                geobev.pathParams[7] = (int) (bevHtwips * 0.92);
                                                geobev.pathParams[8] = (int) (bevWtwips * 0.52);
                                                geobev.pathParams[9] = (int) (bevHtwips * 0.66);
                                                geobev.pathParams[10] = (int) (bevWtwips * 0.85);
                                                geobev.pathParams[11] = (int) (bevHtwips * 0.66);
                                                geobev.pathParams[12] = (int) (bevWtwips * 0.85);
                                                geobev.pathParams[13] = (int) (bevHtwips * 0.92);
                                                geobev.pathParams[14] = bevWtwips;
                                                geobev.pathParams[15] = bevHtwips;
                                            } else {
                                                geobev.nPathCommands = 3;
                                                geobev.pathCommands = new short[geobev.nPathCommands];
                                                geobev.pathCommands[0] = 2;
                                                geobev.pathCommands[1] = 28;
                                                geobev.pathCommands[2] = 4;
                                                geobev.pathSteps = new short[geobev.nPathCommands]; // factors indicating relative importance of params for this command
                                                for (i = 0; i < geobev.nPathCommands; ++i)
                                                    geobev.pathSteps[i] = 1; //default
                                                
                                                geobev.nPathParams = 4;
                                                geobev.pathParams = new int[geobev.nPathParams];
                                                geobev.pathParams[0] = 0;
                                                geobev.pathParams[1] = 0;
                                                geobev.pathParams[2] = bevWtwips;
                                                geobev.pathParams[3] = bevHtwips;
                                            }
    // Only the first polygon of the converted list is used as the profile. Its x values become the
    // inset steps (dti) and its y values the depth steps (dzi) in addBevels.
    Path2Poly ptp = new Path2Poly();
    DrawingPolyList2D dpl2 = ptp.createDrawingPolyList2D(dpbev, false);
    Path2Poly.Poly2D inpoly = dpl2.drawingList2.get(0).poly2;
    Path2Poly.Poly2D outpoly = ptp.newPoly();

    Coords curr;
    Coords last;
    double m, dx, dxn;
    // The interpolation step is a tenth of the smaller shape side, capped at 20. For example, a
    // 150 by 300 shape gives 15, and a 500 by 400 shape gives 40, which is capped to 20; the
    // smallest shapes addBevels lets through (20 units) give 2.
    double stepSize = Double.MAX_VALUE;
    if (shapeW < stepSize) stepSize = shapeW;
    if (shapeH < stepSize) stepSize = shapeH;
    stepSize /= 10;
    if (stepSize > 20) stepSize = 20;
    int n, j;
    // Calling setBevelLimits here means every profile build also resets minDist and maxStep to
    // twice and half this step.
    setBevelLimits(stepSize);
    
    //interpolate path
    for (i = 0; i < inpoly.getNumPoints(); ++ i) {
        // Each profile point is offset by half the bevel width and height before it is added.
        // Interpolated points are derived from shifted points, so they carry the same offset.
        curr = inpoly.getPoint(i);
        curr.x += bevWtwips / 2.0;
        curr.y += bevHtwips / 2.0;
        if (i > 0) {
            last = outpoly.getPoint(outpoly.getNumPoints() - 1);
            // Only gaps where x increases by more than stepSize are filled; steps where x stays
            // the same or decreases are added as they come. Inserted points lie every stepSize
            // along the straight line with slope m from the last output point.
            if (curr.x - last.x > stepSize) { //interpolate two points
                dxn = (curr.x - last.x) /stepSize;
                n = (int) dxn;
                // This drops the last inserted point when the gap is an almost exact multiple of
                // the step, since that point would coincide with curr. For example, last.x 0,
                // curr.x 60 and step 20 give dxn 3.0 and n 2, inserting 20 and 40; curr.x 50 gives
                // dxn 2.5 and also n 2.
                if (dxn - n < 0.01) n --;
                m = (curr.y - last.y) / (curr.x - last.x);
                for (j = 1; j <= n; ++ j) {
                    Coords inter = new Coords(0, 0);
                    dx = j * stepSize;
                    inter.x = last.x + dx;
                    inter.y = last.y + m * dx;
                    outpoly.add(inter);
                }
            }
        }
        outpoly.add(curr);
    }
    
    return outpoly;
}

//***************************************************************************************************************
//* addBevels()
//***************************************************************************************************************
//* Parameters:
//*    shape3d - 3D shape description
//*    dProps - drawing properties
//* Description:
//*    add bevel slices to 3D shape
//***************************************************************************************************************

public void addBevels(Shape3D shape3d, DrawingProperties dProps) {
    
    // Reflections get no bevels. The returns below also skip the listed shape type codes and any
    // shape whose first front polygon is under 20 units wide or high; in all these cases the faces
    // and sides are left unchanged.
    if (dProps.isReflection) return;

    DrawingPoly3D dp = shape3d.front.plist3.get(0);
    // boundingBox fills xmin to ymax on the first front polygon. Its width and height drive both
    // the small-shape cutoff and the interpolation step in getBevelPoly.
    dp.boundingBox(Drawing3D.CLOSE, Drawing3D.END);
    double shapew = dp.xmax - dp.xmin, shapeh = dp.ymax - dp.ymin;
    
    //shape types without bevels
    if (dProps.shapeType == 16 ||
        dProps.shapeType == 22 ||
        dProps.shapeType == 84)
        return;

    if (dProps.shapeType == 102 ||
        dProps.shapeType == 103 ||
        dProps.shapeType == 104 ||
        dProps.shapeType == 105)
        return;

    if (dProps.shapeType == 100)
        return;
    
    //small shapes can't have bevels
    if (shapew < 20 || shapeh < 20)
        return;

    DrawingEffects eff = dProps.effect;
    DrawingPoly3D dp3d;
    double bw;
    // Render mode 1 is treated as wireframe here and in addBevelSliceToSide, where it switches
    // slice pieces to outline drawing.
    int matType = eff.c3DRenderMode;
    boolean wireFrame  = (matType == 1);
    double opacityMod = 1.0, opacityModStep = 0;

    // Without an XY 3D rotation, fill types 1 to 8 scale slice fill opacity to 0.6. When the top
    // preset is RELAXED_INSET, opacity starts at 1.0 instead, and the top loop lowers it by 1/size
    // per level.
    if (!eff.is3DRotationXY() && (dProps.fillProps.fillType == 3 || dProps.fillProps.fillType == 1 || 
        dProps.fillProps.fillType == 2 || dProps.fillProps.fillType == 4 ||
        dProps.fillProps.fillType == 5 || dProps.fillProps.fillType == 6 || 
        dProps.fillProps.fillType == 7 || dProps.fillProps.fillType == 8))
        opacityMod = 0.6;
    if (eff.bevelTprst == STBevelPresetType.RELAXED_INSET)
        opacityMod = 1.0;
    
    // Wireframe, or an open first front polygon, zeroes both bevel widths on the shared effects
    // object, so the change persists after this call. getBevelPoly then falls back to a zero-width
    // ANGLE profile, and the slices step only in depth.
    if (wireFrame || !shape3d.front.plist3.get(0).closed) {
        eff.bevelTw = 0;
        eff.bevelBw = 0;
    }

    //handle border lines
    double lw = dProps.line.noLine ? 0 : dProps.line.lineWidth / 635.0;
    // A visible line keeps its own border ring only outside wireframe, and only when the shape has
    // either no XY rotation or no backward extrusion. In that case slicing starts from the face
    // offset by half the line width, opposite to the direction of the bevel steps.
    boolean isBorderWider = (lw > 0) && !wireFrame && 
        (!eff.is3DRotationXY() || eff.c3DExtrudeBackward == 0);
    DrawingPolyList3D last, current = null, next = null;

    // Top bevel: slices are built from the front face with surface type 3, so each slice lowers z
    // by its profile dzi.
    if (eff.bevelTh > 0) {
        
        bw = eff.bevelTw/635.0;
        
        if (isBorderWider)
            last = createBevelSlice(shape3d.front, -lw / 2, 0, 0, 0);
        else
            last = shape3d.front;

        double lastDist, currDist, nextDist;
        double dti, dtiprev;
        double dzi, dziprev;
        double zbevel;
        boolean lastStep;
        boolean halfStep;
        // The static area trackers are reset so that the growth checks after createBevelSlice and
        // compressPoly start fresh for this loop.
        Drawing3D.currAreaSize = Double.MAX_VALUE;
        Drawing3D.lastAreaSize = Double.MAX_VALUE;
        Path2Poly.Poly2D bevelPoly = getBevelPoly(dProps, shapew, shapeh, eff.bevelTw, eff.bevelTh, eff.bevelTprst);
        int size = bevelPoly.getNumPoints();

        double maxDist = 0, maxArea, currArea;
        lastDist = Double.MAX_VALUE;
        // zbevel starts at the z of the face's first point and is refreshed from each accepted
        // slice. The loop condition uses it to stop the top bevel once z goes below zero.
        zbevel = last.get(0).poly3.getZ(0);
        // With RELAXED_INSET, opacity fades by this amount per level, e.g. a profile of 11 points
        // fades by about 0.091 per level, leaving about 0.09 after 10 levels.
        opacityModStep = 1d / size;

        for (int level = 1; level < size && zbevel >= 0; ++level) {
            
            //create next bevel slice
            dtiprev = dti = bevelPoly.getX(level) - bevelPoly.getX(level - 1);
            dziprev = dzi = bevelPoly.getY(level) - bevelPoly.getY(level - 1);
            lastStep =  (level == size - 1);
            
            //debug
            Log.logPrintf(13, "bevelPoly(%d)", level);
            Log.logPrintf(13, " t=%.2f, z=%.2f\n", bevelPoly.getX(level), bevelPoly.getY(level));
            
            // With flipV the inset sign is reversed, and so is its saved copy, so the retry below
            // uses the same direction.
            if (dProps.flipV) dtiprev = dti = -dti;
            halfStep = false;
            maxDist = 0;
            // From the second level on, if the previous slice's smallest point gap is below the
            // step, the inset and depth steps are both halved, e.g. a gap of 6 with dti 10 gives
            // dti 5. halfStep then keeps this halved step for the look-ahead instead of the next
            // segment.
            if (level > 1) {
                lastDist = last.getMinDist();
                if (lastDist < Math.abs(dti)) {
                    dtiprev = dti = dti / 2;
                    dziprev = dzi = dzi / 2;
                    Log.logPrintf(13, "Using half step %.2f\n", dti);
                    halfStep = true;
                }
            }

            // maxDist is 0 on the first attempt, so createBevelSlice merges no points and only
            // measures gaps. A null slice ends the loop, and the current last becomes the face.
            current = createBevelSlice(last, dti, dzi, 3, maxDist);
            if (current == null) break;
            // currDist is the smallest recorded gap between unmerged points of this slice; it is
            // tested against the look-ahead slice and against the step.
            currDist = current.getMinDist();
            currArea = current.getArea();
            // If the slice area exceeds the shared currAreaSize by more than 0.6, the loop ends
            // before this slice is used, keeping last as the face. Because the tracker is reset to
            // Double.MAX_VALUE, this can only fire after that value has been lowered.
            maxArea = Drawing3D.currAreaSize;
            if (currArea - maxArea > 0.6) {
                Log.logPrintf(13, "Use last polygon because currArea=%d > lastArea=%d\n",
                        (int)currArea, (int)maxArea);
                break;
            }
            zbevel = current.get(0).poly3.getZ(0);

            // On a normal full step, the look-ahead uses the next profile segment; after a half
            // step it repeats the same halved step.
            if (!(lastStep || halfStep)) {
                dti = bevelPoly.getX(level + 1) - bevelPoly.getX(level);
                dzi = bevelPoly.getY(level + 1) - bevelPoly.getY(level);
            } 

            // A trial next slice checks whether the current one is collapsing; the trial is
            // discarded after its gap is read. If the next gap grows while the current gap is
            // already below minDist, or the current gap is no larger than the step, current is
            // rebuilt from last with merging at maxDist. With step 20 (minDist 40, maxStep 10),
            // currDist 5 gives maxDist 10 and currDist 30 gives 40.
            if (!lastStep) {
                next = createBevelSlice(current, dti, dzi, 3, maxDist);
                if (next == null) break;
                nextDist = next.getMinDist();
                Log.logPrintf(13, " zbevel=%.2f, lastDist=%.2f, currDis=%.2f, nextDist=%.2f\n", 
                        zbevel, lastDist, currDist, nextDist);
    
                if ((nextDist > currDist && currDist < minDist) || currDist <= Math.abs(dti)) {
                    maxDist = currDist < maxStep ? maxStep : currDist + maxStep;
                    current = createBevelSlice(last, dtiprev, dziprev, 3, maxDist);
                }
            }

            //create new poly for each part of a bevel
            int color = bevelPoly.getX(level) < lw ? dProps.line.lineColor : -1;
            // addBevelSliceToSide throws unless last and current have equal polygon and point
            // counts.
            addBevelSliceToSide(shape3d.side, last, current, color, matType, opacityMod);
            
            //reduce opacity
            if (eff.bevelTprst == STBevelPresetType.RELAXED_INSET)
                opacityMod -= opacityModStep;
            
            //compress poly
            last = DrawingPolyList3D.compressPoly(current, minDist);
            if (last == null || Drawing3D.currAreaSize - Drawing3D.lastAreaSize > 0.6) {
                last = current;
                Log.logPrintf(13, "Used previous polygon!\n");
                break;
            }
            
        }

        // A single-polygon front that has split into several polygons is flagged keepTogether, as
        // the inline note says, so the pieces are not cut apart.
        if (shape3d.front.plist3.size() == 1 && last.plist3.size() > 1)
            last.keepTogether = true; //to avoid cutting

        //add border to front side
        DrawingPolyList3D newBorder = null;
        // When the line is wider than the bevel, a fill-less copy of the original front, inset by
        // half the bevel width, carries the remaining line width, converted back to EMUs. For
        // example, lw 30 and bw 12 give 18 twips, or 11430 EMUs.
        if (bw < lw && isBorderWider) {
            newBorder = createBevelSlice(shape3d.front, bw/2, 0, 0, 0);
            dp3d = newBorder.plist3.get(0);
            dp3d.fill.fillEnabled = false;
            dp3d.line = dProps.line.copy();
            dp3d.line.lineWidth = (int)((lw - bw) * 635.0);
        }

        // When half the line width is at least the bevel width, the original front stays as the
        // face, and the bevel only contributes side pieces.
        if (!(lw / 2 >= bw && isBorderWider)) //unless border line is wider than bevel
            shape3d.front = last;

        //mark surface types
        for (int j = 0; j < shape3d.front.size(); ++j) {
            shape3d.front.get(j).surfaceType = 0;
            shape3d.front.get(j).line.noLine = !wireFrame;
        }
        
        //add border on top of front                
        int bordersize = (newBorder == null) ? 0 : newBorder.size();
        for (int j = 0; j < bordersize; ++j)
            shape3d.front.add(newBorder.plist3.get(j));
    }

    // The bottom bevel mirrors the top one, using surface type 4 for slices (so z rises by dzi)
    // and type 1 for the back face. It differs in three ways: there is no z stop, any area growth
    // ends the loop, and opacity does not fade.
    if (eff.bevelBh > 0) {
        
        bw = eff.bevelBw / 635.0;
        
        //add previously extruded borders to each polygon
        if (isBorderWider) 
            last = createBevelSlice(shape3d.back, -lw/2, 0, 1, 0);
        else
            last = shape3d.back;

        double lastDist, currDist, nextDist;
        double dti, dtiprev;
        double dzi, dziprev;
        double zbevel;
        boolean lastStep;
        boolean halfStep;
 
        //add bevel slices
        Drawing3D.currAreaSize = Double.MAX_VALUE;
        Drawing3D.lastAreaSize = Double.MAX_VALUE;
        Path2Poly.Poly2D bevelPoly = getBevelPoly(dProps, shapew, shapeh, eff.bevelBw, eff.bevelBh, eff.bevelBprst);
        int size = bevelPoly.getNumPoints();
        double maxDist = 0, maxArea, currArea;
        
        lastDist = Double.MAX_VALUE;
        // zbevel is refreshed below but, unlike in the top loop, it is only logged.
        zbevel = last.get(0).poly3.getZ(0);

        for (int level = 1; level < size; ++level) {

            //create next bevel slice
            dtiprev = dti = bevelPoly.getX(level) - bevelPoly.getX(level - 1);
            dziprev = dzi = bevelPoly.getY(level) - bevelPoly.getY(level - 1);
            lastStep =  (level == size - 1);
            
            //debug
            Log.logPrintf(13, "bevelPoly(%d)", level);
            Log.logPrintf(13, " t=%.2f, z=%.2f\n", bevelPoly.getX(level), bevelPoly.getY(level));
            
            if (dProps.flipV) dtiprev = dti = -dti;
            halfStep = false;
            maxDist = 0;
            if (level > 1) {
                lastDist = last.getMinDist();
                if (lastDist < Math.abs(dti)) {
                    dtiprev = dti = dti / 2;
                    dziprev = dzi = dzi / 2;
                    Log.logPrintf(13, "Using half step %.2f\n", dti);
                    halfStep = true;
                }
            }

            current = createBevelSlice(last, dti, dzi, 4, maxDist);
            if (current == null) break;
            currDist = current.getMinDist();
            currArea = current.getArea();
            maxArea = Drawing3D.currAreaSize;
            // Any increase over the tracked area ends the loop, unlike the 0.6 tolerance used for
            // the top bevel.
            if (currArea > maxArea) {
                Log.logPrintf(13, "Using last polygon because currArea=%d > lastArea=%d\n",
                        (int)currArea, (int)maxArea);
                break;
            }
            zbevel = current.get(0).poly3.getZ(0);

            if (!(lastStep || halfStep)) {
                dti = bevelPoly.getX(level + 1) - bevelPoly.getX(level);
                dzi = bevelPoly.getY(level + 1) - bevelPoly.getY(level);
            } 

            if (!lastStep) {
                next = createBevelSlice(current, dti, dzi, 4, maxDist);
                if (next == null) break;
                nextDist = next.getMinDist();
                Log.logPrintf(13, " zbevel=%.2f, lastDist=%.2f, currDis=%.2f, nextDist=%.2f\n", 
                        zbevel, lastDist, currDist, nextDist);
    
                if ((nextDist > currDist && currDist < minDist) || currDist <= Math.abs(dti)) {
                    maxDist = currDist < maxStep ? maxStep : currDist + maxStep;
                    current = createBevelSlice(last, dtiprev, dziprev, 4, maxDist);
                }
            }

            //create new poly for each part of a bevel
            int color = bevelPoly.getX(level) < lw ? dProps.line.lineColor : -1;
            addBevelSliceToSide(shape3d.side, last, current, color, matType, opacityMod);

            //compress poly
            last = DrawingPolyList3D.compressPoly(current, minDist);
            // The loop stops when currAreaSize exceeds lastAreaSize by any amount, and keeps the
            // uncompressed slice.
            if (last == null || Drawing3D.lastAreaSize < Drawing3D.currAreaSize) {
                last = current;
                Log.logPrintf(13, "Used previous polygon!\n");
                break;
            }
            
        }
        
        if (shape3d.back.plist3.size() == 1 && last.plist3.size() > 1)
            last.keepTogether = true; //to avoid cutting
        
        //add border to back side
        DrawingPolyList3D newBorder = null;
        if (bw < lw && isBorderWider) {
            newBorder = createBevelSlice(shape3d.back, bw/2, 0, 1, 0);
            dp3d = newBorder.plist3.get(0);
            dp3d.fill.fillEnabled = false;
            dp3d.line = dProps.line.copy();
            dp3d.line.lineWidth = (int)((lw - bw) *635.0);
        }
        
        // The empty statement keeps the original back face when half the line width covers the
        // bevel; otherwise the last slice becomes the back face.
        if (lw / 2 >= bw && isBorderWider) //border line is wider than bevel
            ;
        else
            shape3d.back = last;
        
        //mark surface types
        for (int j = 0; j < shape3d.back.size(); ++j) {
            shape3d.back.get(j).surfaceType = 1;
            shape3d.back.get(j).line.noLine = !wireFrame;
        }
        
        //add border poly on top of back
        int bordersize = (newBorder == null) ? 0 : newBorder.size();
        // newBorder exists only when bw < lw with a wider border; its polygons are placed on top
        // of the back face.
        if (newBorder != null) 
            for (int j = 0; j < bordersize; ++j)
                shape3d.back.add(newBorder.plist3.get(j));
    }
}

//***************************************************************************************************************
//* addBevelSliceToSide()
//***************************************************************************************************************
//* Parameters:
//*    DrawingPolyList3D side - side of 3D shape to which slices should be added
//*    DrawingPolyList3D bl1 - bevel slice 1
//*    DrawingPolyList3D bl2 - bevel slice 2
//*    color - color of border for polygon outline
//*    matType - shading mode for bevel 
//*    opacityMod - fill opacity modifier
//* Description:
//*    Fill the space between down-sized front and back with 3D polygons making 3D bevel edge.
//***************************************************************************************************************

private void addBevelSliceToSide(DrawingPolyList3D side, DrawingPolyList3D bl1, DrawingPolyList3D bl2, 
        int color, int matType, double opacityMod) {
    // For each pair of matching polygons and each edge j to j+1, one side piece joins the edge on
    // the earlier slice bl1 to the matching edge on bl2. Each piece takes its fill and line from
    // bl1's polygon and its surface type from bl2's polygon.
    int i, j;
    boolean wireFrame;
    DrawingPoly3D bdp1, bdp2, bevPiece;
    Point3D p11, p12, p21, p22;

    // Slices with different polygon or point counts cannot be paired edge by edge, so both
    // mismatches throw ConversionException.
    if (bl1.size() != bl2.size())
        throw new ConversionException("BevelSlice sizes are different!");

    wireFrame = matType == 1;
    for (i = 0; i < bl1.size(); ++i) {
        bdp1 = bl1.get(i);
        bdp2 = bl2.get(i);
        if (bdp1.poly3.getNumPoints() != bdp2.poly3.getNumPoints()) 
            throw new ConversionException("BevelSlice poly sizes are different!");
        
        int size = bdp1.poly3.getNumPoints();
        
        //go over every edge and process polygon
        for (j = 0; j < size - 1; ++j) {

            // The normal is computed below, so none is passed to the constructor.
            bevPiece= new DrawingPoly3D(bdp1.fill, bdp1.line, null);
            // Styling applies only when both fill and line exist. Wireframe pieces get a
            // zero-width outline and no fill. Otherwise the piece uses fill type 0 in the given
            // color, or the edge's own color, with no outline and its opacity scaled by
            // opacityMod.
            if (bevPiece.line != null && bevPiece.fill != null) {
                if (wireFrame) {
                    bevPiece.line.noLine = false;
                    bevPiece.line.lineWidth = 0;
                    bevPiece.fill.fillEnabled = false;
                } else {
                    bevPiece.fill.fillEnabled = bdp1.fill.fillEnabled;
                    bevPiece.fill.fillType = 0;
                    bevPiece.fill.foregroundColor = color == -1 ? bdp1.polyColor[j] : color;
                    bevPiece.line.noLine = true;
                    bevPiece.fill.foregroundOpacity *= opacityMod;
                }            
                bevPiece.line.lineJoinStyle = wireFrame ? (byte) 2 : (byte) 0;
            }
            p11 = bdp1.poly3.getPoint(j);
            p12 = bdp1.poly3.getPoint(j + 1);
            p21 = bdp2.poly3.getPoint(j);
            p22 = bdp2.poly3.getPoint(j + 1);
            // When the bl2 edge has collapsed to a point in XY, p22 is dropped and the piece is
            // the triangle p11, p21, p12; otherwise it is the quad p11, p21, p22, p12. Both are
            // closed by repeating p11, and the orig list mirrors the points.
            if (Point3D.distanceXY(p21, p22) < 0.01) { //degenerate into a triangle
                bevPiece.poly3.add(p11);
                bevPiece.poly3.add(p21);
                bevPiece.poly3.add(p12);
                bevPiece.poly3.add(p11);
                bevPiece.poly3.addOrig(p11);
                bevPiece.poly3.addOrig(p21);
                bevPiece.poly3.addOrig(p12);
                bevPiece.poly3.addOrig(p11);
                bevPiece.normal = p21.sub(p11).cross(p12.sub(p11)).norm();
            } else {
                bevPiece.poly3.add(p11);
                bevPiece.poly3.add(p21);
                bevPiece.poly3.add(p22);
                bevPiece.poly3.add(p12);
                bevPiece.poly3.add(p11);
                bevPiece.poly3.addOrig(p11);
                bevPiece.poly3.addOrig(p21);
                bevPiece.poly3.addOrig(p22);
                bevPiece.poly3.addOrig(p12);
                bevPiece.poly3.addOrig(p11);
                bevPiece.normal = p21.sub(p11).cross(p12.sub(p11)).norm();
            }
            bevPiece.closed = true;
            bevPiece.outermost = bdp1.outermost;
            // Back-bevel pieces (surface type 4) and hole borders (index other than -1) each flip
            // the normal. A hole piece on the back bevel therefore flips twice and keeps its
            // computed direction.
            if (bdp2.surfaceType == 4) //visible edge
                bevPiece.normal.invert();
            if (bdp1.index != -1) //hole border
                bevPiece.normal.invert();
            bevPiece.surfaceType = bdp2.surfaceType;
            bevPiece.polyColor = null;
            side.add(bevPiece);
          } //for each edge
       } //for each polygon
}

//***************************************************************************************************************
//* createBevelSlice()
//***************************************************************************************************************
//* Parameters:
//*    DrawingPolyList3D in
//*    double dti - step size += to xy
//*    double dzi - step size += to z
//*    double maxDist - minimum distance between polygon edges
//* Returns:
//*    DrawingPolyList3D - new shape
//* Description:
//*    Calculate new slice of a bevel by moving points in each slice towards center of gravity until they reach
//*    distance dt between consecutive points. Make sure points are not too close together.
//***************************************************************************************************************

private DrawingPolyList3D createBevelSlice(DrawingPolyList3D in, double dti, double dzi, int surfaceType, double maxDist) {

    // Returns null for null input. Otherwise it returns a new list with one offset polygon per
    // input polygon: each vertex moves by dti within the plane and by dzi in z, added for surface
    // type 4 and subtracted otherwise. Input polygons must be closed rings whose last point
    // repeats the first, and the output keeps that form with the same point count. A maxDist of 0
    // disables merging.
    if (in == null)
        return null;

    DrawingPoly3D outp, inp;
    DrawingPolyList3D out;
    Point3D pcurr, pnext, pbefore;
    Point3D pout; 
    Point3D pt;
    Point3D pj, pk, pjo, pko;
    boolean vertcurr, vertnext;
    boolean inside;
    double mcurr, mnext;
    double dt, dtn, dtc;
    int i, j, k;
    // This local minDist hides the field of the same name and collects the smallest gap over every
    // polygon in the slice.
    double minDist = Double.MAX_VALUE;
    
    out = new DrawingPolyList3D();
    for (i = 0; i < in.size(); ++i) {
        
        inp = in.get(i);
        // The new polygon takes the input's fill, line, normal and flags, but gets the given
        // surface type.
        outp = new DrawingPoly3D(inp.fill, inp.line, inp.normal); //create new poly
        outp.surfaceType = surfaceType;
        outp.outermost = inp.outermost;
        outp.closed = inp.closed;
        outp.index = inp.index;
        outp.singular = inp.singular;

        int size = inp.poly3.getNumPoints();
        outp.polyColor = new int[size];
        // inside is true for index -1 polygons and false for hole borders. It flips each XOR
        // below, so holes are offset in the opposite direction.
        inside = inp.index == -1;
 
        // The walk starts with pcurr at point 0 and pbefore at point size-2, the last distinct
        // point, because point size-1 repeats point 0. mcurr is the slope of the closing edge into
        // point 0.
        pbefore = inp.poly3.getPoint(size - 2);
        pcurr = inp.poly3.getPoint(0);
        vertcurr = Math.abs(pcurr.x - pbefore.x) < 0.01;
        mcurr = Point3D.slope(vertcurr, pcurr, pbefore);

        // Each pass offsets vertex pcurr, the corner between edge pbefore-pcurr (slope mcurr) and
        // edge pcurr-pnext (slope mnext), and appends it as output point j-1. Edges whose x change
        // is under 0.01 count as vertical.
        for (j = 1; j < size; ++j) {
            
            pnext = inp.poly3.getPoint(j);
            vertnext = Math.abs(pnext.x - pcurr.x) < 0.01;
            mnext = Point3D.slope(vertnext, pnext, pcurr);
            pout= new Point3D(); 
            // z is taken from pnext, e.g. pnext.z 0 with dzi 5 gives 5 for surface type 4 and -5
            // for any other type.
            pout.z = surfaceType == 4 ? pnext.z + dzi : pnext.z - dzi;
            
            //check for different special cases
            if (!(vertcurr && vertnext) && (
                !(vertcurr || vertnext) && mcurr > 0 && mnext > 0 && Math.abs(mcurr - mnext) < 0.04 && ((mnext > mcurr && !inside) || (mnext < mcurr && inside)) && 
                    ((pbefore.x > pcurr.x && pnext.x > pcurr.x) || (pbefore.x < pcurr.x && pnext.x < pcurr.x)) || 
                !(vertcurr || vertnext) && mcurr < 0 && mnext < 0 && Math.abs(mcurr - mnext) < 0.04 && ((mnext > mcurr && !inside) || (mnext < mcurr && inside)) && 
                    ((pbefore.x > pcurr.x && pnext.x > pcurr.x) || (pbefore.x < pcurr.x && pnext.x < pcurr.x)) || 
                (vertcurr && mnext > 0 && 1/mnext < 0.04 && inside || //nearly vertical
                 vertcurr && mnext < 0 && -1/mnext < 0.04 && !inside || //nearly vertical
                 vertnext && mcurr > 0 && 1/mcurr < 0.04 && !inside || //nearly vertical
                 vertnext && mcurr < 0 && -1/mcurr < 0.04 && inside || //nearly vertical
                 mcurr < 0 && mnext > 0 && 1/mnext - 1/mcurr < 0.04 && inside || //nearly flat angle
                 mcurr > 0 && mnext < 0 && 1/mcurr - 1/mnext < 0.04 && !inside) && //nearly flat angle
                    ((pbefore.y > pcurr.y && pnext.y > pcurr.y) || (pbefore.y < pcurr.y && pnext.y < pcurr.y)) || //concavity
                !(vertcurr || vertnext) && (mcurr <= 0 && mnext > 0 && (mnext - mcurr < 0.04) && !inside || mcurr > 0 && mnext <= 0 && (mcurr - mnext < 0.04) && inside) &&
                    ((pbefore.x > pcurr.x && pnext.x > pcurr.x) || (pbefore.x < pcurr.x && pnext.x < pcurr.x)) )) { //concavity

                pout.x = (pbefore.x + pnext.x) / 2;
                pout.y = (pbefore.y + pnext.y) / 2;
            } else {
                // When both edges are vertical, the corner moves horizontally by dti; the sign
                // comes from the direction of travel and from inside.
                if (vertcurr && vertnext) {
                    dt = (pnext.y < pbefore.y ^ !inside) ? dti : -dti;
                    pout.x = pcurr.x + dt;
                    pout.y = pcurr.y;
                } else if (vertcurr) {
                    //change angle of a side
                    dt = (pcurr.y < pbefore.y ^ !inside) ? dti : -dti;
                    // When only the current edge is vertical, x moves off the vertical line and y
                    // is read from the next edge's line shifted perpendicular by dti. That shift
                    // moves the intercept by dti times sqrt(m*m+1), e.g. slope 1 and dti 2 raise
                    // the line by about 2.83.
                    pout.x = pcurr.x + dt;
                    dt = (pnext.x > pcurr.x ^ !inside) ? dti : -dti;
                    pout.y = pnext.y + dt * Math.sqrt(mnext * mnext + 1) + mnext * (pout.x - pnext.x);
                } else if (vertnext) {
                    //change angle of next side
                    dt = (pnext.y < pcurr.y ^ !inside) ? dti : -dti;
                    // Mirror case: when the next edge is vertical, x comes from that line and y
                    // from the shifted current edge.
                    pout.x = pnext.x + dt;
                    dt = (pcurr.x > pbefore.x ^ !inside) ? dti : -dti;
                    pout.y = pcurr.y + dt * Math.sqrt(mcurr * mcurr + 1) + mcurr * (pout.x - pcurr.x);
                } else { //change size
                    // General corner: both edge lines are shifted perpendicular by their dt and
                    // intersected. With mcurr 1, mnext -1, pcurr (0,0), pnext (10,-10) and dtc =
                    // dtn = d, x = (-10 + 0 + 10 + 0) / 2 = 0 and y = -10 + d*1.414 + 10 = 1.414d,
                    // so the right-angle corner moves d*sqrt(2) along its bisector.
                    dtn = (pnext.x > pcurr.x ^ !inside) ? dti : -dti;
                    dtc = (pcurr.x > pbefore.x ^ !inside) ? dti : -dti;
                    // Slopes within 0.01 of each other would make the intersection divide by
                    // almost zero. Instead, x moves by the x share of a perpendicular shift dtc,
                    // which is dtc*m/sqrt(m*m+1), and y comes from the shifted next edge. With
                    // both slopes 0, x is kept and y becomes pnext.y + dtn.
                    if (Math.abs(mnext - mcurr) < 0.01) {
                        pout.x = pcurr.x + dtc * mcurr / Math.sqrt(mcurr * mcurr + 1);
                    } else {
                        pout.x = (pnext.y - pcurr.y + dtn * Math.sqrt(mnext * mnext + 1) - dtc * Math.sqrt(mcurr * mcurr + 1) - 
                            mnext * pnext.x + mcurr * pcurr.x) / (mcurr - mnext);
                    }                
                    pout.y = pnext.y + dtn * Math.sqrt(mnext * mnext + 1) + mnext * (pout.x - pnext.x);
                }
            } //if
            
            // The window slides one vertex forward, so the next pass reuses this slope and
            // vertical flag as its current edge.
            vertcurr = vertnext;
            mcurr = mnext;
            pbefore = pcurr;
            pcurr = pnext;
            outp.poly3.add(pout); //add current point to poly
            // Each orig entry is scratch space for the merge pass: x holds the nearest unmerged
            // gap (starting at Double.MAX_VALUE), y the index of that neighbour, and z is -1 while
            // the point is unmerged.
            outp.poly3.addOrig(Double.MAX_VALUE, -1, -1);
            outp.polyColor[j] = inp.polyColor[j];
            
        }

        //add first point
        pout = outp.poly3.getPoint(0);
        outp.poly3.add(pout); //add current point to poly
        outp.poly3.addOrig(Double.MAX_VALUE, -1, -1);
        outp.polyColor[0] = inp.polyColor[0];
                
        //compress polygon
        double avgx, avgy;
        Point3D pmod;
        // Merge pass: for each unmerged point j, every later unmerged point within maxDist joins
        // its group, and the others only update j's nearest gap. With maxDist 10, for example, j
        // at (0,0) and k at (3,4) are 5 apart, so both move to their average (1.5,2).
        for (j = 0; j < size - 1; ++j) {
            pj = outp.poly3.getPoint(j);
            pjo = outp.poly3.getOrigPoint(j);
            // Points already moved into an earlier group have orig z of 0 or more, and are skipped
            // both as j and as k.
            if (pjo.z > -1) 
                continue;
            avgx = 0; avgy = 0;
            int n = 0;
            boolean saturated = false;
            double dist;
            for (k = j + 1; k < size - 1; ++k) {
                pk= outp.poly3.getPoint(k);
                pko = outp.poly3.getOrigPoint(k);
                if (pko.z > -1) continue;
                dist = Point3D.distanceXY(pj, pk);
                if (dist < maxDist) {
                    avgx += pk.x; 
                    avgy += pk.y; 
                    n ++;
                    saturated = true;
                } else
                    if (dist < pjo.x) {
                        pjo.x = dist;
                        pjo.y = k;
                    }
            }
            if (saturated) {
                avgx = (avgx + pj.x) / (n + 1); //average middle point as well
                avgy = (avgy + pj.y) / (n + 1);
                Point3D avg = new Point3D();
                // rest counts down, so merged points get orig z from n-1 down to 0 and j gets n.
                // All of these are above -1, while unmerged points keep -1 and stay eligible.
                int rest = n;
                for (k = j + 1; k < size - 1; ++k) {
                    pk= outp.poly3.getPoint(k);
                    pko = outp.poly3.getOrigPoint(k);
                    if (pko.z > -1) continue;
                    dist = Point3D.distanceXY(pj, pk);
                    if (dist < maxDist) {
                        avg = new Point3D(avgx, avgy, pk.z);
                        outp.poly3.putPoint(k,avg);
                        rest --;
                        pmod = new Point3D(pko.x, pko.y, rest);
                        outp.poly3.putOrigPoint(k, pmod);
                    }
                }
                avg = new Point3D(avgx, avgy, pj.z);
                outp.poly3.putPoint(j,avg);
            }
            pmod = new Point3D(pjo.x, pjo.y, saturated ? n : -1);
            outp.poly3.putOrigPoint(j, pmod);
        } 
        
        // The smallest recorded gap across all polygons becomes the slice's minimum distance.
        // Points in a merged group report only gaps to points beyond maxDist, and the last
        // distinct point keeps Double.MAX_VALUE because no later point is scanned.
        for (j = 0; j < size - 1; ++j) {
            pt = outp.poly3.getOrigPoint(j);
            if (pt.x < minDist)
                minDist = pt.x;
        }
        
        out.add(outp);
    }  
    
    
    //store minimum distance value
    if (out != null && out.plist3.size() > 0) {
        DrawingPoly3D first = out.plist3.get(0);
        int last = first.poly3.getNumPoints() - 1;
        Point3D pdist = new Point3D(minDist, 0, -1);
        first.poly3.putOrigPoint(last, pdist);
    }
    
    return out;
}

//*****************************************************************************
//* setBevelLimits
//*****************************************************************************

void setBevelLimits(double step) {
    // For example, step 20 gives minDist 40 and maxStep 10, and step 2 (from a 20-unit shape)
    // gives 4 and 1.
    minDist = step * 2; //distance between consecutive points must be at least twice as large as default step size
    maxStep = step / 2; //distance from a point to closest polygon side should not be less than half step size
}

}
