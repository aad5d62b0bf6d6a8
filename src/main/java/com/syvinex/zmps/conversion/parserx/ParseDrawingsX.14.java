package com.syvinex.zmps.conversion.parserx;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTScene3D;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.STPresetCameraType;
import com.syvinex.zmps.conversion.layout.DrawingEffects;
import com.syvinex.zmps.conversion.layout.Rotation3D;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;

public class ParseDrawingsX implements ISAXEventListener {

    // Maps the 3D scene settings (camera preset, field of view, rotation, zoom and light rig)
    // onto a DrawingEffects object.
    public void set3DEffect(CTScene3D xsscene3D, DrawingEffects effect, boolean isText, boolean isSmartArt) {
        if (xsscene3D == null)
            return;
        // Diagram shapes that already carry 3D settings keep them
        if (isSmartArt && effect.is3D)
            return;

        if (xsscene3D.camera != null) {

            // is3D is set before the switch so that the front presets can clear it again when no
            // rotation is given.
            effect.is3D = true;
            // Reset on every camera, whatever preset follows, so no earlier backward extrusion
            // carries into this scene.
            effect.c3DExtrudeBackward = 0;

            // Each preset assigns only some of the projection fields. Any field a case leaves out
            // keeps the value the effect already held. Unlisted presets fall to the default case,
            // which changes nothing but keeps is3D true.
            switch (xsscene3D.camera.prst)     // ST_PresetCameraType
            {
                // Skew angles are 16.16 fixed-point degrees. For example, 2949120 / 65536 = 45 and
                // 5898240 / 65536 = 90. The eight oblique directions step in multiples of 45
                // degrees, with negative values for the top side.
                case LEGACY_OBLIQUE_TOP_LEFT: {
                    effect.is3DProjParallel = true;
                    // The legacy oblique presets set only the skew angle. The skew amount stays as
                    // it was, except for LEGACY_OBLIQUE_FRONT, which zeroes it.
                    effect.c3DSkewAngle = -2949120;
                }
                break;
                case LEGACY_OBLIQUE_TOP: {
                    effect.is3DProjParallel = true;
                    effect.c3DSkewAngle = -5898240;
                }
                break;
                case LEGACY_OBLIQUE_TOP_RIGHT: {
                    effect.is3DProjParallel = true;
                    effect.c3DSkewAngle = -8847360;
                }
                break;
                case LEGACY_OBLIQUE_LEFT: {
                    effect.is3DProjParallel = true;
                    effect.c3DSkewAngle = 0;
                }
                break;
                case LEGACY_OBLIQUE_FRONT: {
                    effect.is3DProjParallel = true;
                    effect.c3DSkewAngle = 0;
                    effect.c3DSkewAmount = 0;
                }
                break;
                case LEGACY_OBLIQUE_RIGHT: {
                    effect.is3DProjParallel = true;
                    effect.c3DSkewAngle = 11796480;
                }
                break;
                case LEGACY_OBLIQUE_BOTTOM_LEFT: {
                    effect.is3DProjParallel = true;
                    effect.c3DSkewAngle = 2949120;
                }
                break;
                case LEGACY_OBLIQUE_BOTTOM: {
                    effect.is3DProjParallel = true;
                    effect.c3DSkewAngle = 5898240;
                }
                break;
                case LEGACY_OBLIQUE_BOTTOM_RIGHT: {
                    effect.is3DProjParallel = true;
                    effect.c3DSkewAngle = 8847360;
                }
                break;
                // Legacy perspective presets move the origin by half a unit and the viewpoint by
                // 1250000 toward the named side. Top is negative Y, left is negative X. They do
                // not set the viewpoint distance or any rotation.
                case LEGACY_PERSPECTIVE_BOTTOM: {
                    effect.is3DProjParallel = false;
                    effect.c3DOriginX = 0.000000;
                    effect.c3DOriginY = 0.500000;
                    effect.c3DViewpointX = 0;
                    effect.c3DViewpointY = 1250000;
                }
                break;
                case LEGACY_PERSPECTIVE_BOTTOM_LEFT: {
                    effect.is3DProjParallel = false;
                    effect.c3DOriginX = -0.500000;
                    effect.c3DOriginY = 0.500000;
                    effect.c3DViewpointX = -1250000;
                    effect.c3DViewpointY = 1250000;
                }
                break;
                case LEGACY_PERSPECTIVE_BOTTOM_RIGHT: {
                    effect.is3DProjParallel = false;
                    effect.c3DOriginX = 0.500000;
                    effect.c3DOriginY = 0.500000;
                    effect.c3DViewpointX = 1250000;
                    effect.c3DViewpointY = 1250000;
                }
                break;
                case LEGACY_PERSPECTIVE_LEFT: {
                    effect.is3DProjParallel = false;
                    effect.c3DOriginX = -0.500000;
                    effect.c3DOriginY = 0.000000;
                    effect.c3DViewpointX = -1250000;
                    effect.c3DViewpointY = 0;
                }
                break;
                case LEGACY_PERSPECTIVE_FRONT: {
                    effect.is3DProjParallel = false;
                    effect.c3DOriginX = 0.000000;
                    effect.c3DOriginY = 0.000000;
                    effect.c3DViewpointX = 0;
                    effect.c3DViewpointY = 0;

                    // A plain front view with no explicit rotation has no visible depth, so the
                    // shape is treated as flat.
                    if (xsscene3D.camera.rot == null)
                        effect.is3D = false;
                }
                break;
                case LEGACY_PERSPECTIVE_RIGHT: {
                    effect.is3DProjParallel = false;
                    effect.c3DOriginX = 0.500000;
                    effect.c3DOriginY = 0.000000;
                    effect.c3DViewpointX = 1250000;
                    effect.c3DViewpointY = 0;
                }
                break;
                case LEGACY_PERSPECTIVE_TOP: {
                    effect.is3DProjParallel = false;
                    effect.c3DOriginX = 0.000000;
                    effect.c3DOriginY = -0.500000;
                    effect.c3DViewpointX = 0;
                    effect.c3DViewpointY = -1250000;
                }
                break;
                case LEGACY_PERSPECTIVE_TOP_LEFT: {
                    effect.is3DProjParallel = false;
                    effect.c3DOriginX = -0.500000;
                    effect.c3DOriginY = -0.500000;
                    effect.c3DViewpointX = -1250000;
                    effect.c3DViewpointY = -1250000;
                }
                break;
                case LEGACY_PERSPECTIVE_TOP_RIGHT: {
                    effect.is3DProjParallel = false;
                    effect.c3DOriginX = 0.500000;
                    effect.c3DOriginY = -0.500000;
                    effect.c3DViewpointX = 1250000;
                    effect.c3DViewpointY = -1250000;
                }
                break;
                // Orthographic front zeroes all rotation and skew. The check at the end of the
                // method can then turn the effect off when nothing else is set.
                case ORTHOGRAPHIC_FRONT: {
                    effect.is3DProjParallel = true;
                    effect.c3DRotationAngleX = 0;
                    effect.c3DRotationAngleY = 0;
                    effect.c3DRotationAngleZ = 0;
                    effect.c3DSkewAngle = 0;
                    effect.c3DSkewAmount = 0;
                }
                break;
                // The non-legacy oblique presets use the same skew angles as the legacy ones, but
                // with a fixed skew amount of 25.
                case OBLIQUE_TOP_LEFT: {
                    effect.is3DProjParallel = true;
                    effect.c3DSkewAngle = -2949120;
                    effect.c3DSkewAmount = 25;
                }
                break;
                case OBLIQUE_TOP: {
                    effect.is3DProjParallel = true;
                    effect.c3DSkewAngle = -5898240;
                    effect.c3DSkewAmount = 25;
                }
                break;
                case OBLIQUE_TOP_RIGHT: {
                    effect.is3DProjParallel = true;
                    effect.c3DSkewAngle = -8847360;
                    effect.c3DSkewAmount = 25;
                }
                break;
                case OBLIQUE_LEFT: {
                    effect.is3DProjParallel = true;
                    effect.c3DSkewAngle = 0;
                    effect.c3DSkewAmount = 25;
                }
                break;
                case OBLIQUE_RIGHT: {
                    effect.is3DProjParallel = true;
                    effect.c3DSkewAngle = 11796480;
                    effect.c3DSkewAmount = 25;
                }
                break;
                case OBLIQUE_BOTTOM_LEFT: {
                    effect.is3DProjParallel = true;
                    effect.c3DSkewAngle = 2949120;
                    effect.c3DSkewAmount = 25;
                }
                break;
                case OBLIQUE_BOTTOM: {
                    effect.is3DProjParallel = true;
                    effect.c3DSkewAngle = 5898240;
                    effect.c3DSkewAmount = 25;
                }
                break;
                case OBLIQUE_BOTTOM_RIGHT: {
                    effect.is3DProjParallel = true;
                    effect.c3DSkewAngle = 8847360;
                    effect.c3DSkewAmount = 25;
                }
                break;
                // Isometric presets write rotation angles directly in 16.16 fixed-point degrees,
                // with no skew. Some presets leave the Z angle untouched, so it keeps its previous
                // value.
                case ISOMETRIC_TOP_UP: {
                    effect.is3DProjParallel = true;
                    effect.c3DRotationAngleX = -21272985;
                    effect.c3DRotationAngleY = 20624179;
                    effect.c3DRotationAngleZ = -3945267;
                    effect.c3DSkewAngle = 0;
                    effect.c3DSkewAmount = 0;
                }
                break;
                case ISOMETRIC_TOP_DOWN: {
                    effect.is3DProjParallel = true;
                    effect.c3DRotationAngleX = -21272985;
                    effect.c3DRotationAngleY = 2968780;
                    effect.c3DRotationAngleZ = -19647692;
                    effect.c3DSkewAngle = 0;
                    effect.c3DSkewAmount = 0;
                }
                break;
                case ISOMETRIC_BOTTOM_UP: {
                    effect.is3DProjParallel = true;
                    effect.c3DRotationAngleX = -2319974;
                    effect.c3DRotationAngleY = 2968780;
                    effect.c3DRotationAngleZ = -3945267;
                    effect.c3DSkewAngle = 0;
                    effect.c3DSkewAmount = 0;
                }
                break;
                case ISOMETRIC_BOTTOM_DOWN: {
                    effect.is3DProjParallel = true;
                    effect.c3DRotationAngleX = -2319974;
                    effect.c3DRotationAngleY = 20624179;
                    effect.c3DRotationAngleZ = -19647692;
                    effect.c3DSkewAngle = 0;
                    effect.c3DSkewAmount = 0;
                }
                break;
                // No Z angle is written here, so any Z rotation already on the effect survives.
                case ISOMETRIC_LEFT_UP: {
                    effect.is3DProjParallel = true;
                    effect.c3DRotationAngleX = -21299200;
                    effect.c3DRotationAngleY = 2949120;
                    effect.c3DSkewAngle = 0;
                    effect.c3DSkewAmount = 0;
                }
                break;
                case ISOMETRIC_LEFT_DOWN: {
                    effect.is3DProjParallel = true;
                    effect.c3DRotationAngleX = -2293760;
                    effect.c3DRotationAngleY = 2949120;
                    effect.c3DSkewAngle = 0;
                    effect.c3DSkewAmount = 0;
                }
                break;
                case ISOMETRIC_RIGHT_UP: {
                    effect.is3DProjParallel = true;
                    effect.c3DRotationAngleX = -2293760;
                    effect.c3DRotationAngleY = 20643840;
                    effect.c3DSkewAngle = 0;
                    effect.c3DSkewAmount = 0;
                }
                break;
                case ISOMETRIC_RIGHT_DOWN: {
                    effect.is3DProjParallel = true;
                    effect.c3DRotationAngleX = -21299200;
                    effect.c3DRotationAngleY = 20643840;
                    effect.c3DSkewAngle = 0;
                    effect.c3DSkewAmount = 0;
                }
                break;
                case ISOMETRIC_OFF_AXIS_1_LEFT: {
                    effect.is3DProjParallel = true;
                    effect.c3DRotationAngleX = -1179648;
                    effect.c3DRotationAngleY = 4194304;
                    effect.c3DSkewAngle = 0;
                    effect.c3DSkewAmount = 0;
                }
                break;
                case ISOMETRIC_OFF_AXIS_1_RIGHT: {
                    effect.is3DProjParallel = true;
                    effect.c3DRotationAngleX = -1179648;
                    effect.c3DRotationAngleY = 21889024;
                    effect.c3DSkewAngle = 0;
                    effect.c3DSkewAmount = 0;
                }
                break;
                case ISOMETRIC_OFF_AXIS_1_TOP: {
                    effect.is3DProjParallel = true;
                    effect.c3DRotationAngleX = -19745996;
                    effect.c3DRotationAngleY = 20086784;
                    effect.c3DRotationAngleZ = -3774873;
                    effect.c3DSkewAngle = 0;
                    effect.c3DSkewAmount = 0;
                }
                break;
                case ISOMETRIC_OFF_AXIS_2_LEFT: {
                    effect.is3DProjParallel = true;
                    effect.c3DRotationAngleX = -1179648;
                    effect.c3DRotationAngleY = 1703936;
                    effect.c3DSkewAngle = 0;
                    effect.c3DSkewAmount = 0;
                }
                break;
                case ISOMETRIC_OFF_AXIS_2_RIGHT: {
                    effect.is3DProjParallel = true;
                    effect.c3DRotationAngleX = -1179648;
                    effect.c3DRotationAngleY = 19398656;
                    effect.c3DSkewAngle = 0;
                    effect.c3DSkewAmount = 0;
                }
                break;
                case ISOMETRIC_OFF_AXIS_2_TOP: {
                    effect.is3DProjParallel = true;
                    effect.c3DRotationAngleX = -19745996;
                    effect.c3DRotationAngleY = 3506176;
                    effect.c3DRotationAngleZ = -19818086;
                    effect.c3DSkewAngle = 0;
                    effect.c3DSkewAmount = 0;
                }
                break;
                case ISOMETRIC_OFF_AXIS_3_LEFT: {
                    effect.is3DProjParallel = true;
                    effect.c3DRotationAngleX = -22413312;
                    effect.c3DRotationAngleY = 4194304;
                    effect.c3DSkewAngle = 0;
                    effect.c3DSkewAmount = 0;
                }
                break;
                case ISOMETRIC_OFF_AXIS_3_RIGHT: {
                    effect.is3DProjParallel = true;
                    effect.c3DRotationAngleX = -22413312;
                    effect.c3DRotationAngleY = 21889024;
                    effect.c3DSkewAngle = 0;
                    effect.c3DSkewAmount = 0;
                }
                break;
                case ISOMETRIC_OFF_AXIS_3_BOTTOM: {
                    effect.is3DProjParallel = true;
                    effect.c3DRotationAngleX = -3846963;
                    effect.c3DRotationAngleY = 20086784;
                    effect.c3DRotationAngleZ = -19818086;
                    effect.c3DSkewAngle = 0;
                    effect.c3DSkewAmount = 0;
                }
                break;
                case ISOMETRIC_OFF_AXIS_4_LEFT: {
                    effect.is3DProjParallel = true;
                    effect.c3DRotationAngleX = -22413312;
                    effect.c3DRotationAngleY = 1703936;
                    effect.c3DSkewAngle = 0;
                    effect.c3DSkewAmount = 0;
                }
                break;
                case ISOMETRIC_OFF_AXIS_4_RIGHT: {
                    effect.is3DProjParallel = true;
                    effect.c3DRotationAngleX = -22413312;
                    effect.c3DRotationAngleY = 19398656;
                    effect.c3DSkewAngle = 0;
                    effect.c3DSkewAmount = 0;
                }
                break;
                case ISOMETRIC_OFF_AXIS_4_BOTTOM: {
                    effect.is3DProjParallel = true;
                    effect.c3DRotationAngleX = -3846963;
                    effect.c3DRotationAngleY = 3506176;
                    effect.c3DRotationAngleZ = -3774873;
                    effect.c3DSkewAngle = 0;
                    effect.c3DSkewAmount = 0;
                }
                break;
                case PERSPECTIVE_FRONT: {
                    effect.is3DProjParallel = false;
                    effect.c3DOriginX = 0.000000;
                    effect.c3DOriginY = 0.000000;
                    effect.c3DViewpointX = 0;
                    effect.c3DViewpointY = 0;
                    // Viewpoint distance comes from the field-of-view angle: 5000000 / tan(22.5°)
                    // ≈ 5000000 / 0.4142 ≈ 12071067.
                    double fieldOfViewAngle = 22.5;
                    effect.c3DViewpointZ = (int) (5000000.0 / Math.tan(Math.toRadians(fieldOfViewAngle)));

                    // Same rule as LEGACY_PERSPECTIVE_FRONT: without a rotation, a straight front
                    // perspective counts as flat.
                    if (xsscene3D.camera.rot == null)
                        effect.is3D = false;
                }
                break;
                case PERSPECTIVE_LEFT: {
                    effect.is3DProjParallel = false;
                    effect.c3DOriginX = 0.000000;
                    effect.c3DOriginY = 0.000000;
                    effect.c3DViewpointX = 0;
                    effect.c3DViewpointY = 0;
                    double fieldOfViewAngle = 22.5;
                    effect.c3DViewpointZ = (int) (5000000.0 / Math.tan(Math.toRadians(fieldOfViewAngle)));
                    // 1310720 / 65536 = 20 degrees of rotation about Y.
                    effect.c3DRotationAngleY = 1310720;
                }
                break;
                case PERSPECTIVE_RIGHT: {
                    effect.is3DProjParallel = false;
                    effect.c3DOriginX = 0.000000;
                    effect.c3DOriginY = 0.000000;
                    effect.c3DViewpointX = 0;
                    effect.c3DViewpointY = 0;
                    double fieldOfViewAngle = 22.5;
                    effect.c3DViewpointZ = (int) (5000000.0 / Math.tan(Math.toRadians(fieldOfViewAngle)));
                    effect.c3DRotationAngleY = 22282240;
                }
                break;
                case PERSPECTIVE_BELOW: {
                    effect.is3DProjParallel = false;
                    effect.c3DOriginX = 0.000000;
                    effect.c3DOriginY = 0.000000;
                    effect.c3DViewpointX = 0;
                    effect.c3DViewpointY = 0;
                    double fieldOfViewAngle = 22.5;
                    effect.c3DViewpointZ = (int) (5000000.0 / Math.tan(Math.toRadians(fieldOfViewAngle)));
                    // -1310720 is -20 degrees in 16.16 fixed point.
                    effect.c3DRotationAngleX = -1310720;
                }
                break;
                case PERSPECTIVE_ABOVE: {
                    effect.is3DProjParallel = false;
                    effect.c3DOriginX = 0.000000;
                    effect.c3DOriginY = 0.000000;
                    effect.c3DViewpointX = 0;
                    effect.c3DViewpointY = 0;
                    double fieldOfViewAngle = 22.5;
                    effect.c3DViewpointZ = (int) (5000000.0 / Math.tan(Math.toRadians(fieldOfViewAngle)));
                    effect.c3DRotationAngleX = -22282240;
                }
                break;
                case PERSPECTIVE_RELAXED_MODERATELY: {
                    effect.is3DProjParallel = false;
                    effect.c3DOriginX = 0.000000;
                    effect.c3DOriginY = 0.000000;
                    effect.c3DViewpointX = 0;
                    effect.c3DViewpointY = 0;
                    double fieldOfViewAngle = 22.5;
                    effect.c3DViewpointZ = (int) (5000000.0 / Math.tan(Math.toRadians(fieldOfViewAngle)));
                    effect.c3DRotationAngleX = -21286092;
                }
                break;
                case PERSPECTIVE_RELAXED: {
                    effect.is3DProjParallel = false;
                    effect.c3DOriginX = 0.000000;
                    effect.c3DOriginY = 0.000000;
                    effect.c3DViewpointX = 0;
                    effect.c3DViewpointY = 0;
                    double fieldOfViewAngle = 22.5;
                    effect.c3DViewpointZ = (int) (5000000.0 / Math.tan(Math.toRadians(fieldOfViewAngle)));
                    effect.c3DRotationAngleX = -20289945;
                }
                break;
                case PERSPECTIVE_ABOVE_LEFT_FACING: {
                    effect.is3DProjParallel = false;
                    effect.c3DOriginX = 0.000000;
                    effect.c3DOriginY = 0.000000;
                    effect.c3DViewpointX = 0;
                    effect.c3DViewpointY = 0;
                    double fieldOfViewAngle = 22.5;
                    effect.c3DViewpointZ = (int) (5000000.0 / Math.tan(Math.toRadians(fieldOfViewAngle)));
                    effect.c3DRotationAngleX = -2575564;
                    effect.c3DRotationAngleY = 937164;
                    effect.c3DRotationAngleZ = -22354329;
                }
                break;
                case PERSPECTIVE_ABOVE_RIGHT_FACING: {
                    effect.is3DProjParallel = false;
                    effect.c3DOriginX = 0.000000;
                    effect.c3DOriginY = 0.000000;
                    effect.c3DViewpointX = 0;
                    effect.c3DViewpointY = 0;
                    double fieldOfViewAngle = 22.5;
                    effect.c3DViewpointZ = (int) (5000000.0 / Math.tan(Math.toRadians(fieldOfViewAngle)));
                    effect.c3DRotationAngleX = -2575564;
                    effect.c3DRotationAngleY = 22655795;
                    effect.c3DRotationAngleZ = -1238630;
                }
                break;
                case PERSPECTIVE_CONTRASTING_LEFT_FACING: {
                    effect.is3DProjParallel = false;
                    effect.c3DOriginX = 0.000000;
                    effect.c3DOriginY = 0.000000;
                    effect.c3DViewpointX = 0;
                    effect.c3DViewpointY = 0;
                    double fieldOfViewAngle = 22.5;
                    effect.c3DViewpointZ = (int) (5000000.0 / Math.tan(Math.toRadians(fieldOfViewAngle)));
                    effect.c3DRotationAngleX = -681574;
                    effect.c3DRotationAngleY = 2877030;
                    effect.c3DRotationAngleZ = -23357030;
                }
                break;
                case PERSPECTIVE_CONTRASTING_RIGHT_FACING: {
                    effect.is3DProjParallel = false;
                    effect.c3DOriginX = 0.000000;
                    effect.c3DOriginY = 0.000000;
                    effect.c3DViewpointX = 0;
                    effect.c3DViewpointY = 0;
                    double fieldOfViewAngle = 22.5;
                    effect.c3DViewpointZ = (int) (5000000.0 / Math.tan(Math.toRadians(fieldOfViewAngle)));
                    effect.c3DRotationAngleX = -681574;
                    effect.c3DRotationAngleY = 20715929;
                    effect.c3DRotationAngleZ = -235929;
                }
                break;
                case PERSPECTIVE_HEROIC_LEFT_FACING: {
                    effect.is3DProjParallel = false;
                    effect.c3DOriginX = 0.000000;
                    effect.c3DOriginY = 0.000000;
                    effect.c3DViewpointX = 0;
                    effect.c3DViewpointY = 0;
                    double fieldOfViewAngle = 22.5;
                    effect.c3DViewpointZ = (int) (5000000.0 / Math.tan(Math.toRadians(fieldOfViewAngle)));
                    effect.c3DRotationAngleX = -22872064;
                    effect.c3DRotationAngleY = 937164;
                    effect.c3DRotationAngleZ = -170393;
                }
                break;
                case PERSPECTIVE_HEROIC_RIGHT_FACING: {
                    effect.is3DProjParallel = false;
                    effect.c3DOriginX = 0.000000;
                    effect.c3DOriginY = 0.000000;
                    effect.c3DViewpointX = 0;
                    effect.c3DViewpointY = 0;
                    double fieldOfViewAngle = 22.5;
                    effect.c3DViewpointZ = (int) (5000000.0 / Math.tan(Math.toRadians(fieldOfViewAngle)));
                    effect.c3DRotationAngleX = -22872064;
                    effect.c3DRotationAngleY = 22655795;
                    effect.c3DRotationAngleZ = -23422566;
                }
                break;
                case PERSPECTIVE_HEROIC_EXTREME_LEFT_FACING: {
                    effect.is3DProjParallel = false;
                    effect.c3DOriginX = 0.000000;
                    effect.c3DOriginY = 0.000000;
                    effect.c3DViewpointX = 0;
                    effect.c3DViewpointY = 0;
                    // The extreme heroic presets use a wider angle. 5000000 / tan(40°) ≈ 5000000 /
                    // 0.8391 ≈ 5958767, so the viewpoint sits closer than in the 22.5 degree
                    // presets.
                    double fieldOfViewAngle = 40.0;
                    effect.c3DViewpointZ = (int) (5000000.0 / Math.tan(Math.toRadians(fieldOfViewAngle)));
                    effect.c3DRotationAngleX = -530841;
                    effect.c3DRotationAngleY = 2260992;
                    effect.c3DRotationAngleZ = -23402905;
                }
                break;
                case PERSPECTIVE_HEROIC_EXTREME_RIGHT_FACING: {
                    effect.is3DProjParallel = false;
                    effect.c3DOriginX = 0.000000;
                    effect.c3DOriginY = 0.000000;
                    effect.c3DViewpointX = 0;
                    effect.c3DViewpointY = 0;
                    double fieldOfViewAngle = 40.0;
                    effect.c3DViewpointZ = (int) (5000000.0 / Math.tan(Math.toRadians(fieldOfViewAngle)));
                    effect.c3DRotationAngleX = -530841;
                    effect.c3DRotationAngleY = 21331968;
                    effect.c3DRotationAngleZ = -190054;
                }
                break;
                default:
                    break;
            }

            // An explicit field of view overrides the preset's viewpoint distance
            if (xsscene3D.camera.fov != null) {
                // fov is divided by 120000, not 60000, so the result is half the stored angle. For
                // example, fov 2700000 gives 22.5 and the same distance as the presets.
                double fFieldOfView = (double) xsscene3D.camera.fov.intValue() / 120000.0;
                // A zero angle would make tan zero and the division unbounded. The distance is
                // pinned to Integer.MAX_VALUE instead.
                effect.c3DViewpointZ = (fFieldOfView == 0)
                        ? Integer.MAX_VALUE
                        : (int) (5000000.0 / Math.tan(Math.toRadians(fFieldOfView)));
            }

            // 'rot' overrides the preset rotation; angles come in 60000ths of a degree
            // and are stored as 16.16 fixed-point degrees
            if (xsscene3D.camera.rot != null) {
                // Each angle is rounded to whole degrees before scaling, so fractional degrees are
                // lost. For example, lat 1800000 gives 30, and the stored value is -30 * 65536 =
                // -1966080. X and Z are negated; Y keeps its sign.
                effect.c3DRotationAngleX = -(int) Math.round(((double) xsscene3D.camera.rot.lat / 60000.0)) * 65536;
                effect.c3DRotationAngleY = (int) Math.round(((double) xsscene3D.camera.rot.lon / 60000.0)) * 65536;
                effect.c3DRotationAngleZ = -(int) Math.round(((double) xsscene3D.camera.rot.rev / 60000.0)) * 65536;
            }

            // Only one Rotation3D is stored. With both fov and rot present it carries all four
            // values. With only fov, the angles are zero. With only rot, the three-argument form
            // is used. The raw, unconverted rot and fov values are passed here.
            if (xsscene3D.camera.fov != null && xsscene3D.camera.rot != null)
                effect.setRotation3D(new Rotation3D(xsscene3D.camera.rot.lat, xsscene3D.camera.rot.lon, xsscene3D.camera.rot.rev, xsscene3D.camera.fov.intValue()));
            else {
                if (xsscene3D.camera.fov != null)
                    effect.setRotation3D(new Rotation3D(0.0, 0.0, 0.0, xsscene3D.camera.fov.intValue()));
                if (xsscene3D.camera.rot != null)
                    effect.setRotation3D(new Rotation3D(xsscene3D.camera.rot.lat, xsscene3D.camera.rot.lon, xsscene3D.camera.rot.rev));
            }

            // Zoom is a percentage scaled by 1000
            if (xsscene3D.camera.zoom != null)
                effect.c3DZoom = Double.parseDouble(xsscene3D.camera.zoom) / 100000.0;
        }

        // The light rig defines the direction incoming lighting will act upon the scene
        if (xsscene3D.lightRig != null)
            setLightRig(xsscene3D.lightRig, effect);

        // An orthographic front camera without field of view, zoom or rotation shows no 3D effect
        if (xsscene3D.camera != null) {
            // This check runs after fov, rot and zoom have been applied, so it sees their final
            // values. Moving it earlier would test preset values instead.
            if (xsscene3D.camera.prst != null) {
                if (xsscene3D.camera.prst == STPresetCameraType.ORTHOGRAPHIC_FRONT) {
                    if (xsscene3D.camera.fov == null) {
                        // An exact comparison with 1.0. A parsed zoom of 100000 yields exactly
                        // 1.0, so a default zoom still counts as no zoom.
                        if (effect.c3DZoom == 1.0) {
                            // All three angles must be zero. Any rot attribute that rounds to
                            // nonzero degrees keeps the effect 3D.
                            if (effect.c3DRotationAngleX == 0 && effect.c3DRotationAngleY == 0 && effect.c3DRotationAngleZ == 0)
                                effect.is3D = false;
                        }
                    }
                }
            }
        }
    }
}
