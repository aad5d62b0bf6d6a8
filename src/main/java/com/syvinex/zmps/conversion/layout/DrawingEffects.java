package com.syvinex.zmps.conversion.layout;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.STBevelPresetType;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.STLightRigDirection;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.STLightRigType;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.STPresetMaterialType;
import com.syvinex.java.util.Matrix;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.IEmitter;
import com.syvinex.zmps.conversion.image.GlowProperties;
import com.syvinex.zmps.conversion.image.ImageProperties;
import com.syvinex.zmps.conversion.image.ReflectionProperties;
import com.syvinex.zmps.conversion.image.SoftEdgeProperties;
import com.syvinex.zmps.conversion.emitterapi.IImageProperties;

/**
 * A list of boolean properties and numbers that hold the flags of
 * drawing effects like shadows, glows, 3D, and rotation etc. .
 */
public class DrawingEffects {

    private int debugFlags = 1; // Debugging, 0=no debugging
    private static final double EPS = 1.0e-05;
    private static final double EPSD = 0.001;

    public boolean isShadow = false; // Because shadow is a property and ...
    public boolean is3D = false;    // ... not an effect, we need this here
    public boolean isRefl = false;
    public boolean isGlow = false;
    public boolean isSoftEdge = false;

    public int shadowType = 0; // shadow type, single or double
    public int shadowColor = 0x808080; // Default shadow color
    public boolean shadowInheritable = true;  // ability to inherit on master sp
    public boolean isShadowInherited = false; // is shadow inherited by the slide
    public boolean shadowColorDefined = false; // Is it defined on this sp pr
    public int shadowSecondColor = 0xC8C8C8;
    public int shadowOpacity = 0x10000; // Default shadow opacity is 100%
    public int opacityAdjustForTextShadowBlur = 0;

    // the fields handle simple or "style" shapes
    private int shadowOffsetX = 12700*2; // Defaut for first shadow is 2 pt x offset
    private int shadowOffsetY = 12700*2; // and 2 pt y offset in EMU
    private int shadowSecondOffsetX = 0; // and second layer offset is assumed 0 in EMU
    private int shadowSecondOffsetY = 0;
    public boolean shadowOffsetDefined = false;

    public boolean shadowIsPerspective = true;

    public long shadowBlurRad = 0;
    public boolean blurringOnly = false; // is it only a blurring with opacity and offset 0
    // Structure of the shadow composite CTM
    private class ShadowCTM {
        private double shadowScaleXToX = 1.0;
        private double shadowScaleYToX = 0.0;
        private double shadowScaleXToY = 0.0;
        private double shadowScaleYToY = 1.0;
        private double shadowPerspectiveX = 0.0;
        private double shadowPerspectiveY = 0.0;
        private double shadowOriginX = 0.0;
        private double shadowOriginY = 0.0;
        public void copy(ShadowCTM from, ShadowCTM to) {
            to.shadowScaleXToX = from.shadowScaleXToX;
            to.shadowScaleYToX = from.shadowScaleYToX;
            to.shadowScaleXToY = from.shadowScaleXToY;
            to.shadowScaleYToY = from.shadowScaleYToY;
            to.shadowPerspectiveX = from.shadowPerspectiveX;
            to.shadowPerspectiveY = from.shadowPerspectiveY;
            to.shadowOriginX = from.shadowOriginX;
            to.shadowOriginY = from.shadowOriginY;
        }
    }
    private ShadowCTM shdwCTM = new ShadowCTM();

    // include a 2.5° position for 3D in shapes and charts
    public int c3DpointX = 0; // x of a 2.5° point
    public int c3DpointY = 0; // y of a 2.5° point
    public int c3DpointZ = 0; // z of a 2.5° point
    public int c3DChartItemRotationAngleX = 0;  // x rotation angle for each data Item
    public int c3DChartItemRotationAngleY = 0;  // y rotation angle for each data item
    public int c3DChartItemShiftX = 0;  // the x shift applied to the data Item
    public int c3DChartItemShiftY = 0;  // the y shift applied to the data Item
    public int c3DChartItemShiftZ = 0;  // the z-depth of the chart in 3D, in EMUs.
    public int c3DBase = 0;
    public int c3DExtrudeForward = 0;
    public int c3DExtrudeBackward = 457200;
    public int c3DExtrusionColor = 268435703;
    public boolean use3DExtrusionColor = false;
    public boolean got3DExtrusionColor = false;
    public boolean use3DLightFace = true;
    public int c3DRotationAngleY = 0;
    public int c3DRotationAngleX = 0;
    public int c3DRotationAngleZ = 0;
    public double c3DZoom = 1.0;
    public int c3DRotationCenterX = 0;
    public int c3DRotationCenterY = 0;
    public int c3DRotationCenterXOrg = 0;
    public int c3DRotationCenterYOrg = 0;
    public boolean c3DRotateFaceFill = false;
    public int c3DContourColor;
    public int c3DContourW = 0;
    public int c3DRenderMode = 0;
    public int c3DTolerance = 30000;
    public int c3DViewpointX = 1250000;
    public int c3DViewpointY = -1250000;
    public int c3DViewpointZ = 9000000;
    public double c3DOriginX = 0.5;  // x-Origin as amount of shape Width
    public double c3DOriginY = -0.5; // y-Origin as amount of shape Height
    public int c3DSkewAngle = -8847360; // -135° skew angle
    public int c3DSkewAmount = 50;      // user units by default
    public int c3DLightRigAngleX = 0;  // holding lightrig2 up&down, right&left rot, scene
    public int c3DLightRigAngleY = 0;  // holding lightrig2 up&down, right&left rot, scene
    public int c3DLightRigAngleZ = 0;  // holding lightrig2 up&down, right&left rot, scene
    public STLightRigType lightRigType = null; // preset lights in light rig
    public STLightRigDirection lightRigDir = null; // global direction of light rig
    public STPresetMaterialType materialType = null; // preset material
    public int c3DAmbientIntensity = 20000;   // ambient light intensity
    public int c3DPrimaryX = 50000;   // x-source light relative direction
    public int c3DPrimaryY = 0;       // y-source light relative direction
    public int c3DPrimaryZ = 10000;   // z-source light relative direction
    public int c3DPrimaryIntensity = 38000; // 58% opaque light
    public int c3DSecondaryX = -50000;  // x-source light relative direction
    public int c3DSecondaryY = 0;   // y-source light relative direction
    public int c3DSecondaryZ = 10000; // z-source light relative direction
    public int c3DSecondaryIntensity = 38000; // 58% opaque light
    public boolean is3DProjParallel = true; // true or false
    public boolean is3DPrimaryHarsh = false; // true or false shadows
    public boolean is3DSecondaryHarsh = false; // true or false shadows
    public boolean isTextBevel = false;

    // Place emission parameters for reflection here
    public int reflColor = 0x808080;
    public String reflAlgn = null;
    public double reflDir;
    public double reflFadeDir;
    public double reflHorSkew;
    public double reflVertSkew;
    public int reflStartOpacity = 65536;
    public int reflEndOpacity = 0;
    public double reflEndPos;
    public double reflHorScale;
    public double reflVertScale;
    public Coords reflPoint = new Coords(0,0);
    public double reflHeight;                      // in points
    public ReflectionProperties reflProps;

    public GlowProperties glowProps;
    public SoftEdgeProperties softEdgeProps;

    public int bevelTw = 0;
    public int bevelTh = 0;
    public int bevelBw = 0;
    public int bevelBh = 0;
    public STBevelPresetType bevelTprst = STBevelPresetType.CIRCLE;
    public STBevelPresetType bevelBprst = STBevelPresetType.CIRCLE;

    public Coords shadowPoint = new Coords(0.0,0.0);
    public Coords c3DPoint = new Coords(0.0,0.0);
    // and other variables used to save data
    private Coords point = new Coords(0.0,0.0);
    private boolean fillEnabled;
    private int fillType;
    private int fillColor;
    private int fillOpacity;
    private boolean noLine;
    private int lineColor;
    private int lineWidth;
    private double scaleBase;    // global values
    private int steps;
    private double scaleInc;
    private double transIncX;
    private double transIncY;
    private boolean flipIncX;    // flags for flipping
    private boolean flipIncY;
    private double loopScale;    // current values used in methods
    private double loopTransX;
    private double loopTransY;
    // internal rotation matrix
    private double rotSinX = 0;
    private double rotSinY = 0;
    private double rotSinZ = 0;
    private double viewSin = 0;
    private double rotCosX = 1;
    private double rotCosY = 1;
    private double rotCosZ = 1;
    private double viewCos = 1;
    private double rotM11;
    private double rotM12;
    private double rotM13;
    private double rotM21;
    private double rotM22;
    private double rotM23;
    private double rotM31;
    private double rotM32;
    private double rotM33;
    private boolean rotateFace = false;
    public  double faceMaxZ;
    public  double faceMinZ;
    public boolean emit3D = true;
    // variables to save reflection, softedges and extrusion etc.
    private boolean saveIsGlow = false;
    private GlowProperties saveGlowProps;
    private ImageProperties saveIProps = null;
    private boolean saveIsRefl;
    private boolean saveIsEdge;
    private int saveExtrudeBackward;
    private int saveBevelTh;
    private int saveBevelBh;
    private int saveBase;
    private int saveContourW;
    private long saveBlurRad;

    private ShadowCTM updatedShadowCTM;
    private ShadowCTM reflectionCTM;

    // 3D rotation
    private Rotation3D rotation3d = null;

    public DrawingEffects() {}

    public DrawingEffects(DrawingEffects copy) {
        this.isShadow = copy.isShadow;
        this.shadowType = copy.shadowType;
        this.shadowInheritable = copy.shadowInheritable;
        this.isShadowInherited = copy.isShadowInherited;
        this.shadowColor = copy.shadowColor;
        this.shadowColorDefined = copy.shadowColorDefined;
        this.shadowSecondColor = copy.shadowSecondColor;
        this.shadowOpacity = copy.shadowOpacity;
        this.setShadowOffsetX(copy.getShadowOffsetX());
        this.setShadowOffsetY(copy.getShadowOffsetY());
        this.setShadowSecondOffsetX(copy.getShadowSecondOffsetX());
        this.setShadowSecondOffsetY(copy.getShadowSecondOffsetY());
        this.shadowOffsetDefined = copy.shadowOffsetDefined;
        this.setShadowScaleXToX(copy.getShadowScaleXToX());
        this.setShadowScaleXToY(copy.getShadowScaleXToY());
        this.setShadowScaleYToX(copy.getShadowScaleYToX());
        this.setShadowScaleYToY(copy.getShadowScaleYToY());
        this.setShadowPerspectiveX(copy.getShadowPerspectiveX());
        this.setShadowPerspectiveY(copy.getShadowPerspectiveY());
        this.shadowIsPerspective = copy.shadowIsPerspective;
        this.setShadowOriginX(copy.getShadowOriginX());
        this.setShadowOriginY(copy.getShadowOriginY());
        this.shadowBlurRad = copy.shadowBlurRad;
        this.blurringOnly = copy.blurringOnly;
        this.opacityAdjustForTextShadowBlur = copy.opacityAdjustForTextShadowBlur;
    // copy some of the c3DXXXX values
        this.is3D = copy.is3D;
        this.c3DExtrudeForward = copy.c3DExtrudeForward;
        this.c3DExtrudeBackward = copy.c3DExtrudeBackward;
        this.c3DExtrusionColor = copy.c3DExtrusionColor;
        this.use3DExtrusionColor = copy.use3DExtrusionColor;
        this.got3DExtrusionColor = copy.got3DExtrusionColor;
        this.c3DRotationAngleX = copy.c3DRotationAngleX;
        this.c3DRotationAngleY = copy.c3DRotationAngleY;
        this.c3DRotationAngleZ = copy.c3DRotationAngleZ;
        this.c3DRotationCenterX = copy.c3DRotationCenterX;
        this.c3DRotationCenterY = copy.c3DRotationCenterY;
        this.c3DRotationCenterXOrg = copy.c3DRotationCenterXOrg;
        this.c3DRotationCenterYOrg = copy.c3DRotationCenterYOrg;
        this.c3DChartItemRotationAngleX = copy.c3DChartItemRotationAngleX;
        this.c3DChartItemRotationAngleY = copy.c3DChartItemRotationAngleY;
        this.c3DChartItemShiftX = copy.c3DChartItemShiftX;
        this.c3DChartItemShiftY = copy.c3DChartItemShiftY;
        this.c3DChartItemShiftZ = copy.c3DChartItemShiftZ;
        this.c3DBase = copy.c3DBase;
        this.c3DRotateFaceFill = copy.c3DRotateFaceFill;
        this.c3DZoom = copy.c3DZoom;
        this.c3DContourColor = copy.c3DContourColor;
        this.c3DContourW = copy.c3DContourW;
        this.c3DRenderMode = copy.c3DRenderMode;
        this.c3DViewpointX = copy.c3DViewpointX;
        this.c3DViewpointY = copy.c3DViewpointY;
        this.c3DViewpointZ = copy.c3DViewpointZ;
        this.c3DpointX = copy.c3DpointX;
        this.c3DpointY = copy.c3DpointY;
        this.c3DpointZ = copy.c3DpointZ;
        this.c3DOriginX = copy.c3DOriginX;
        this.c3DOriginY = copy.c3DOriginY;
        this.c3DSkewAngle = copy.c3DSkewAngle;
        this.c3DSkewAmount = copy.c3DSkewAmount;
        this.c3DAmbientIntensity = copy.c3DAmbientIntensity;
        this.c3DPrimaryX = copy.c3DPrimaryX;
        this.c3DPrimaryY = copy.c3DPrimaryY;
        this.c3DPrimaryZ = copy.c3DPrimaryZ;
        this.c3DPrimaryIntensity = copy.c3DPrimaryIntensity;
        this.c3DSecondaryX = copy.c3DSecondaryX;
        this.c3DSecondaryY = copy.c3DSecondaryY;
        this.c3DSecondaryZ = copy.c3DSecondaryZ;
        this.c3DSecondaryIntensity = copy.c3DSecondaryIntensity;
        this.is3DProjParallel = copy.is3DProjParallel;
        this.c3DLightRigAngleX = copy.c3DLightRigAngleX;
        this.c3DLightRigAngleY = copy.c3DLightRigAngleY;
        this.c3DLightRigAngleZ = copy.c3DLightRigAngleZ;
        this.lightRigType = copy.lightRigType;
        this.lightRigDir = copy.lightRigDir;
        this.materialType = copy.materialType;
        this.isTextBevel = copy.isTextBevel;
        // copy reflections and glows
        this.isRefl = copy.isRefl;
        this.reflAlgn = copy.reflAlgn;
        this.reflColor = copy.reflColor;
        this.reflDir = copy.reflDir;
        this.reflEndOpacity = copy.reflEndOpacity;
        this.reflFadeDir = copy.reflFadeDir;
        this.reflHorSkew = copy.reflHorSkew;
        this.reflVertSkew = copy.reflVertSkew;
        this.reflStartOpacity = copy.reflStartOpacity;
        this.reflEndPos = copy.reflEndPos;
        this.reflHorScale = copy.reflHorScale;
        this.reflVertScale = copy.reflVertScale;
        this.reflPoint = copy.reflPoint;
        this.reflHeight = copy.reflHeight;
        if (copy.reflProps != null)
            this.reflProps = new ReflectionProperties(copy.reflProps);

        this.isGlow = copy.isGlow;
        if (copy.glowProps != null)
            this.glowProps = new GlowProperties(copy.glowProps);

        this.isSoftEdge = copy.isSoftEdge;
        if (copy.softEdgeProps != null)
            this.softEdgeProps = new SoftEdgeProperties(copy.softEdgeProps);

        this.saveIsGlow = copy.saveIsGlow;
        if (copy.saveGlowProps != null)
            this.saveGlowProps = new GlowProperties(copy.saveGlowProps);

        this.saveIProps = copy.saveIProps;

        this.saveIsRefl = copy.saveIsRefl;
        this.saveIsEdge = copy.saveIsEdge;
        this.saveExtrudeBackward = copy.saveExtrudeBackward;
        this.saveBevelTh = copy.saveBevelTh;
        this.saveBevelBh = copy.saveBevelBh;
        this.saveBase = copy.saveBase;
        this.saveBlurRad = copy.saveBlurRad;

        this.bevelTw = copy.bevelTw;
        this.bevelTh = copy.bevelTh;
        this.bevelTprst = copy.bevelTprst;
        this.bevelBw = copy.bevelBw;
        this.bevelBh = copy.bevelBh;
        this.bevelBprst = copy.bevelBprst;

        this.shadowPoint = copy.shadowPoint.copy();
        this.c3DPoint = copy.c3DPoint.copy();
        // and other variables used to save data
        this.point = copy.point.copy();
        this.fillEnabled = copy.fillEnabled;
        this.fillType = copy.fillType;
        this.fillColor = copy.fillColor;
        this.fillOpacity = copy.fillOpacity;
        this.noLine = copy.noLine;
        this.lineColor = copy.lineColor;
        this.lineWidth = copy.lineWidth;
        this.scaleBase = copy.scaleBase;    // global values
        this.steps = copy.steps;
        this.scaleInc = copy.scaleInc;
        this.transIncX = copy.transIncX;
        this.transIncY = copy.transIncY;
        this.rotSinX = copy.rotSinX;
        this.rotSinY = copy.rotSinY;
        this.rotSinZ = copy.rotSinZ;
        this.rotCosX = copy.rotCosX;
        this.rotCosY = copy.rotCosY;
        this.rotCosZ = copy.rotCosZ;
        this.rotM11 = copy.rotM11;
        this.rotM12 = copy.rotM12;
        this.rotM13 = copy.rotM13;
        this.rotM21 = copy.rotM21;
        this.rotM22 = copy.rotM22;
        this.rotM23 = copy.rotM23;
        this.rotM31 = copy.rotM31;
        this.rotM32 = copy.rotM32;
        this.rotM33 = copy.rotM33;
        this.viewSin = copy.viewSin;
        this.viewCos = copy.viewCos;
        this.rotateFace = copy.rotateFace;
        this.emit3D = copy.emit3D;
    }

    public DrawingEffects copy() {
        return new DrawingEffects(this);
    }

    public boolean is3DRotation() {
        return c3DRotationAngleX != 0 || c3DRotationAngleY != 0 || c3DRotationAngleZ != 0;
    }

    public boolean is3DRotationXY() {
        return c3DRotationAngleX != 0 || c3DRotationAngleY != 0;
    }

    public boolean isBevel() {
        return bevelTh > 0 || bevelBh > 0;
    }

    public boolean has3DRotation() {
        if (this.c3DRotationAngleX == 0 && this.c3DRotationAngleY == 0 && this.c3DRotationAngleZ == 0)
            return false;
        else
            return true;
    }

    public Matrix getRotationMat(boolean chartItem) {
        double rotx, roty, rotz;
        if (chartItem) {
            rotx = (double) this.c3DChartItemRotationAngleX / 65536.;
            roty = (double) this.c3DChartItemRotationAngleY / 65536.;
            rotz = 0.;
        } else {
            rotx = (double) this.c3DRotationAngleX / 65536.;
            roty = (double) this.c3DRotationAngleY / 65536.;
            rotz = (double) this.c3DRotationAngleZ / 65536.;
        }
        return Matrix.getRotationMat(rotx, roty, rotz);
    }

    // prepare for a shadow with an offset
    // first set vars to new values, then shift base point
    // returns true if it needs to shift, i.e., it needs two emission passes
    public boolean shiftOffsetShadow(DrawingProperties dProps, boolean first) {
        // Snapshots the caller's point, fill, line, glow, image properties and blur radius before
        // they are changed, so that the restore below or restoreAfterShadow can put them back.
        // This method must run before restoreAfterShadow, otherwise that method restores stale
        // values.
        point = dProps.getPoint().copy();
        fillEnabled = dProps.fillProps.fillEnabled;
        fillType = dProps.fillProps.fillType;
        fillColor = dProps.fillProps.foregroundColor;
        fillOpacity = dProps.fillProps.foregroundOpacity;
        noLine = dProps.line.noLine;
        lineColor = dProps.line.lineColor;
        lineWidth = dProps.line.lineWidth;
        // save glow and imageproperties ...
        saveIsGlow = isGlow;
        if (glowProps != null && saveIsGlow)
            saveGlowProps = new GlowProperties(glowProps);
        else
            saveGlowProps = null;
        saveIProps = dProps.iProps;
        saveBlurRad = this.shadowBlurRad;
        // ... to emit them for the shadow
        dProps.fillProps.fillType = 0;

        // a shadow without offset but with a blur radius is only a blurring of the shape
        blurringOnly = (
                (getShadowOffsetX() == 0 && getShadowOffsetY() == 0) &&
                (shadowBlurRad > 0) &&
                !otherShadow()
                && (noLine || lineColor == fillColor));

        if (noLine) {
            dProps.line.lineWidth = 0;
        }
        // Without a drawing helper the shadow color is converted directly. With one, it is first
        // resolved through the helper, so that scheme or indirect color references become plain
        // RGB.
        int actualShadowColor = (dProps.dh == null)
            ? dProps.colorRef2rgb(shadowColor)
            : dProps.colorRef2rgb(dProps.dh.getDrawingColor(shadowColor));
        FillProperties fillProps = dProps.fillProps;
        dProps.line.lineColor = fillProps.foregroundColor = actualShadowColor;
        fillProps.foregroundOpacity = shadowOpacity;
        // Combines the text-blur transparency with the shadow's own transparency. If the sum
        // exceeds 1 it is clamped to 0.95, which keeps at least 5% opacity. For example,
        // shadowOpacity 0x8000 (50% transparent) plus an adjust of 0x4000 (75% transparent) gives
        // 1.25, clamped to 0.95, so the opacity becomes (int)(0.05*65536) = 3276.
        if (opacityAdjustForTextShadowBlur != 0) {
            double transadjust = 1 - ((double)this.opacityAdjustForTextShadowBlur / 65536.0);
            double origTransp = 1 - ((double)this.shadowOpacity / 65536.0);
            double totalTransp = transadjust + origTransp;
            if (totalTransp > 1)
                totalTransp = 0.95d;
            dProps.fillProps.foregroundOpacity = (int)((1.0 - totalTransp) * 65536.0);
        }
        double opacity = shadowOpacity / 65536d;

        boolean showShadowBorder = false;
        // A black shadow with blur under a white outline keeps its border on a light background,
        // but only for flowchart shapes and shape type 13. Otherwise the blurred shadow loses its
        // outline below.
        if (shadowBlurRad > 0 && lineColor == 0xFFFFFF && actualShadowColor == 0) {
            if (!dProps.fillProps.bgDark){
                showShadowBorder = DrawTypes.ShapeType.isFlowChart(dProps.shapeType) || dProps.shapeType == 13;
            }
        }

        if (dProps.fillProps.fillEnabled) {
            //In most cases a shadow with a blur is a shape with a transparent background
            //and a stroked line
            if ((shadowBlurRad > 0)
                    && !DrawTypes.ShapeType.isLineConnector(dProps.shapeType) && !showShadowBorder) {
                if (dProps.fillProps.fillEnabled)
                    dProps.line.noLine = true;
            }
        } else if (opacity < 0.33 || this.isRefl) {
            // This is grey enough that the border really doesn't need to show
            dProps.line.noLine = true;
        }
        // Translucent shadows drop the blur radius. The saved value is put back by the restore
        // block below or by restoreAfterShadow.
        if (opacity < 1) {
            shadowBlurRad = 0;
        }

        // Blends the line color toward white in proportion to the transparency, because the line
        // is drawn opaque. Colors are stored with red in the low byte. For example, black at
        // opacity 0.5 gives each channel 0*0.5 + 127.5, i.e. 127 (0x7F7F7F).
        if (opacity < 1) {
            double r = (actualShadowColor & 0xFF);
            double g = (actualShadowColor >> 8) & 0xFF;
            double b = (actualShadowColor >> 16) & 0xFF;
            double a = 1 - opacity;
            double linearInterpolationValue = a * 255;
            r = (opacity * r) + linearInterpolationValue;
            g = (opacity * g) + linearInterpolationValue;
            b = (opacity * b) + linearInterpolationValue;
            dProps.line.lineColor = ((((int) b) & 0xFF) << 16) +
                    ((((int) g) & 0xFF) << 8) +
                    (((int) r) & 0xFF);
        }
        boolean shift = false;
        Coords shadowShift = new Coords(0.0,0.0);
        // A fresh CTM is made on every call. transformShadow and transformReflecton read this
        // instance later, so it must be set before those run.
        this.updatedShadowCTM = new ShadowCTM();
        shift = calcShadowShift(first, shadowShift, dProps, this.updatedShadowCTM);
        // shadowPoint is used temporarily to set the shadow offset for our sp
        shadowPoint.x = dProps.getPoint().x + shadowShift.x;
        shadowPoint.y = dProps.getPoint().y + shadowShift.y;

        // The second pass of a double shadow (type 1) uses the secondary color for both fill and
        // line.
        if (!first && shadowType == 1) { // Handle double shadows
            dProps.fillProps.foregroundColor = dProps.line.lineColor =
                    (dProps.dh == null) ? dProps.colorRef2rgb(shadowSecondColor) :
                            dProps.colorRef2rgb(dProps.dh.getDrawingColor(shadowSecondColor));
        }
        // For shape types 1 and 75 with a blur, the shadow is drawn as a fully transparent image
        // fill plus a glow in the shadow color. The image is a third of the shape's size.
        if (this.shadowBlurRad > 0 &&
                (dProps.shapeType == 1 ||
                dProps.shapeType == 75)) {
            //Simple case this can be a radial image with no border
            dProps.fillProps.fillType = 3;
            dProps.fillProps.foregroundOpacity = 0;
            dProps.iProps = new ImageProperties(dProps);
            dProps.iProps.outputImageType = IImageProperties.IMAGE_FORMAT_SinglePixel;
            dProps.iProps.doImage.width = dProps.iProps.Width / 3;
            dProps.iProps.doImage.height = dProps.iProps.Height / 3;
            // limit the size of the filtered shadow image, keeping the aspect ratio
            if (dProps.iProps.doImage.height > dProps.iProps.doImage.width) {
                if (dProps.iProps.doImage.height > DOSettings.shadowFillMaxSize) {
                dProps.iProps.doImage.width = (int)( (long)DOSettings.shadowFillMaxSize * dProps.iProps.doImage.width / dProps.iProps.doImage.height);
                    if (dProps.iProps.doImage.width < 1) {
                        dProps.iProps.doImage.width = 1;
                    }
                dProps.iProps.doImage.height = DOSettings.shadowFillMaxSize;
                }
            } else {
                if (dProps.iProps.doImage.width > DOSettings.shadowFillMaxSize) {
                    dProps.iProps.doImage.height = (int)( (long)DOSettings.shadowFillMaxSize * dProps.iProps.doImage.height / dProps.iProps.doImage.width);
                    if (dProps.iProps.doImage.height < 1) {
                        dProps.iProps.doImage.height = 1;
                    }
                    dProps.iProps.doImage.width = DOSettings.shadowFillMaxSize;
                }
            }

            // A one-pixel color sample in R, G, B, A byte order, taken from the low-red-byte int
            // color.
            dProps.iProps.data = new byte[4];
            dProps.iProps.data[0] = (byte) ((actualShadowColor >> 16) & 0xff);
            dProps.iProps.data[1] = (byte) ((actualShadowColor >> 8) & 0xff);
            dProps.iProps.data[2] = (byte) ((actualShadowColor) & 0xff);
            dProps.iProps.data[3] = (byte) 0xff;
            dProps.iProps.opacity = shadowOpacity;
            //Along with the image we also use a glow to create this around a shape
            isGlow = true;
            if (glowProps != null) {
                // Blur radius in EMU divided by 635 gives the glow size; glow transparency is on a
                // 0..255 scale.
                glowProps.sizeTwips = (int)dProps.effect.shadowBlurRad / 635;
                glowProps.color = actualShadowColor;
                glowProps.transparency = (int)((1.0d - opacity) * 255);
            } else {
                glowProps = new GlowProperties(actualShadowColor, (int)dProps.effect.shadowBlurRad / 635, 255);
            }
        }

        // Restores everything when no offset pass is needed. The exception is the first pass of an
        // "other" shadow type, which stays modified for shiftForShadow to emit.
        if (!shift && (!first || !otherShadow())) { // back to original
            dProps.setPoint(point);
            dProps.fillProps.fillEnabled = fillEnabled;
            dProps.fillProps.fillType = fillType;
            dProps.fillProps.foregroundColor = fillColor;
            dProps.fillProps.foregroundOpacity = fillOpacity;
            dProps.line.noLine = noLine;
            dProps.line.lineColor = lineColor;
            dProps.line.lineWidth = lineWidth;
            isGlow = saveIsGlow;
            if (glowProps != null) {
                if (saveGlowProps != null)
                    glowProps = new GlowProperties(saveGlowProps);
                else {
                    glowProps = null;
                    isGlow = false;
                }
            } else {
                if (saveGlowProps != null)
                    glowProps = new GlowProperties(saveGlowProps);
            }
            dProps.iProps = saveIProps;
            this.shadowBlurRad = saveBlurRad;
        }
        // Reflections reuse the shadow's transformed CTM; transformReflecton applies it later.
        if (dProps.effect.isRefl) {
            this.reflectionCTM = this.updatedShadowCTM;
        }
        return shift;
    }


    /**
     * Sets shadowShift to the offset, in EMU divided by 635, for the given pass, and returns
     * whether a separate shadow emission pass is needed. Shadow types 0 and 1 shift on the first
     * pass; only type 1 has a second pass. For example, an offset of 25400 EMU gives 40.0.
     */
    private boolean calcShadowShift(boolean first, Coords shadowShift, DrawingProperties dProps,
                ShadowCTM scaledCTM) {
        boolean shift = false;

        if (first && (this.shadowType == 0
                    || this.shadowType == 1)) {
            shadowShift.x = (getShadowOffsetX() / 635.0);
            shadowShift.y = (getShadowOffsetY() / 635.0);
            // A translucent fill or a pure blur also forces the pass, even at zero offset.
            if (getShadowOffsetX() != 0 || getShadowOffsetY() != 0 || fillOpacity < 65536 || blurringOnly)
                shift = true; //First time we emit it always
        }

        if (!first && this.shadowType == 1) {
            shadowShift.x = (getShadowSecondOffsetX() / 635.0);
            shadowShift.y = (getShadowSecondOffsetY() / 635.0);
            // force second emit for blur, offset or transparency, same as above
            if (getShadowSecondOffsetX() != 0 || getShadowSecondOffsetY() != 0 || fillOpacity < 65536 || blurringOnly)
                shift = true;
        }

        // process some other shadow definitions
        if (otherShadow()) {
            shift = false;
            if (shadowOffsetDefined) {
                shadowShift.x += (getShadowOffsetX() / 635.0);
                shadowShift.y += (getShadowOffsetY() / 635.0);
            }
        }
        // Copies into the caller's object. Setting scaledCTM to null only changes the local
        // parameter, so on null the caller's CTM keeps the values from its constructor.
        final ShadowCTM newCTM = this.getUpdatedShadowCTM(dProps);
        if ( newCTM != null )
            newCTM.copy(newCTM, scaledCTM);
        else
            scaledCTM = null;

        return shift;
    }

    //Simple method does this shadow cause an shadow offset to the shape
    public boolean otherShadow() {
        return shadowType != 0 && shadowType != 1;
    }

    public Coords getShadowOffset() {
        return new Coords(getShadowOffsetX() / 635.0, getShadowOffsetY() / 635.0);
    }

    /**
     * Runs shiftOffsetShadow and, if a shadow is to be emitted, also disables reflection, soft
     * edge, extrusion, contour and bevel so that the shadow is drawn flat. The caller must call
     * restoreAfterShadow afterwards. On the first pass an "other" shadow type counts as a shadow
     * even without a shift. The return value is the shift flag only.
     */
    public boolean shiftForShadow(final DrawingProperties dProps, boolean first) {
        // Captured before shiftOffsetShadow, because that method may zero shadowBlurRad for
        // translucent shadows.
        final long saveShadowBlurRad = this.shadowBlurRad;
        boolean ans = shiftOffsetShadow(dProps, first);
        boolean haveShadow = (first) ? ans || otherShadow() : ans;
        if (haveShadow) {
            // save other effects until shadow is finished
            saveIsRefl = isRefl;
            saveIsEdge = isSoftEdge;
            saveExtrudeBackward = c3DExtrudeBackward;
            saveBevelTh = bevelTh;
            saveBevelBh = bevelBh;
            saveBase = c3DBase;
            saveContourW = c3DContourW;
            // turn off those effects ...
            isRefl = false;
            isSoftEdge = false;
            c3DExtrudeBackward = 0;
            // For 3D shapes the shadow sits at the depth of the extrusion plus the top bevel,
            // converted from EMU by dividing by 635.
            c3DBase = (is3D) ? (saveExtrudeBackward + bevelTh) / 635 : 0;
            c3DContourW = 0;  // turn off contour width
            bevelTh = 0;      // turn off bevel
            bevelBh = 0;      // turn off bevel
            // transform the fill opacity for a blurred shadow, whatever the opacity definition
            if (this.isShadow && saveShadowBlurRad > 0) {
                double shadowTrans = 1 - ((double)shadowOpacity/65536.0d);
                double blurTrans = (double)saveShadowBlurRad/228600.0d;
                blurTrans = Math.min(blurTrans, 1.0d);
                double totalTrans = shadowTrans + blurTrans;
                if (totalTrans > 0.95d)
                    totalTrans = Math.max(shadowTrans, 0.95);
                dProps.fillProps.foregroundOpacity = (int)((1.0 - totalTrans) * 65536.0) ;
            }
            dProps.setPoint(this.shadowPoint);
            // emit AFTER other effects are turned off
        }
        return ans;
    }

    /**
     * Undoes both shiftOffsetShadow and shiftForShadow, using the values those methods saved. The
     * glow is only re-enabled if a saved copy exists.
     */
    public void restoreAfterShadow(final DrawingProperties dProps) {
        dProps.setPoint(point);
        dProps.fillProps.fillEnabled = fillEnabled;
        dProps.fillProps.fillType = fillType;
        dProps.fillProps.foregroundColor = fillColor;
        dProps.fillProps.foregroundOpacity = fillOpacity;
        dProps.line.noLine = noLine;
        dProps.line.lineColor = lineColor;
        dProps.line.lineWidth = lineWidth;
        isGlow = saveIsGlow;
        if (glowProps != null) {
            if (saveGlowProps != null)
                glowProps = new GlowProperties(saveGlowProps);
            else {
                glowProps = null;
                this.isGlow = false;
            }
        } else {
            if (saveGlowProps != null)
                glowProps = new GlowProperties(saveGlowProps);
        }
        dProps.iProps = saveIProps;

        isRefl = saveIsRefl;
        isSoftEdge = saveIsEdge;
        this.c3DExtrudeBackward = saveExtrudeBackward;
        this.c3DContourW = saveContourW;
        this.bevelTh = saveBevelTh;
        this.bevelBh = saveBevelBh;
        this.c3DBase = saveBase;
        this.shadowBlurRad = saveBlurRad;
    }

    public void transformShadow(final DrawingProperties dProps) {
        // The CTM is applied only while emitting the shadow and only when the scale part differs
        // from the identity.
        if (this.updatedShadowCTM != null && hasTransformShadow(dProps) && dProps.inShadow) {
            final double scaledOriginX = this.updatedShadowCTM.shadowOriginX;
            final double scaledOriginY = this.updatedShadowCTM.shadowOriginY;
            dProps.emitter.concat(
                    this.updatedShadowCTM.shadowScaleXToX,
                    this.updatedShadowCTM.shadowScaleXToY,
                    this.updatedShadowCTM.shadowScaleYToX,
                    this.updatedShadowCTM.shadowScaleYToY,
                    scaledOriginX,
                    scaledOriginY
                    );
        }
    }

    /**
     * The CTM is changed in place: a positive reflHeight replaces the vertical origin for this and
     * every later call.
     */
    public void transformReflecton(DrawingProperties dProps) {
        if (this.reflectionCTM != null && dProps.inReflection) {
            // the reflection height overrides the vertical origin
            if (dProps.effect.reflHeight > 0) {
                this.reflectionCTM.shadowOriginY = dProps.effect.reflHeight;
            }
            final double scaledOriginX = this.reflectionCTM.shadowOriginX;
            final double scaledOriginY = this.reflectionCTM.shadowOriginY;
            dProps.emitter.concat(
                this.reflectionCTM.shadowScaleXToX,
                this.reflectionCTM.shadowScaleXToY,
                this.reflectionCTM.shadowScaleYToX,
                this.reflectionCTM.shadowScaleYToY,
                scaledOriginX,
                scaledOriginY
                );
        }
    }

     /**
      * Returns a copy of the shadow CTM adjusted for the shape size, or null when the scale part
      * is identity within 0.001.
      */
     private ShadowCTM getUpdatedShadowCTM(final DrawingProperties dProps) {
        ShadowCTM newShadowMatrix = new ShadowCTM();
        this.shdwCTM.copy(this.shdwCTM, newShadowMatrix);
        if (hasTransformShadow(dProps)) {

            int w = (int)dProps.nonRotatedScaledWidth();
            int h = (int)dProps.nonRotatedScaledHeight();

            // Rotated coordinates use the rotated extents, so that the origin computation matches
            // the emitted frame.
            if (dProps.isRotatedCoords()) {
                w = (int)dProps.rotatedScaledWidth();
                h = (int)dProps.rotatedScaledHeight();
            }
            // Handle the perspective ...
            if (this.shadowIsPerspective &&
                this.getShadowPerspectiveY() != 0d &&
                this.getShadowScaleYToX() != 0d) {
                // Perspective damping: a taller shape shrinks the skew terms more. For example,
                // h=1440 gives f=0.5.
                final double f = 1440.0 / (h + 1440.0);

                newShadowMatrix.shadowScaleYToY = this.getShadowScaleYToY() * f;
                newShadowMatrix.shadowScaleYToX = this.getShadowScaleYToX() * f;

            }
            if (this.shadowIsPerspective &&
                this.getShadowPerspectiveX() != 0d &&
                this.getShadowScaleXToY() != 0d) {
                final double f = 1440.0 / (w + 1440.0);
                newShadowMatrix.shadowScaleXToX = this.getShadowScaleXToX() * f;
                newShadowMatrix.shadowScaleXToY = this.getShadowScaleXToY() * f;
            }
            // keep the shadow origin fixed under the scaling
            double scaledOriginX = (this.getShadowOriginX() * w) * (1.0d - newShadowMatrix.shadowScaleXToX ) - (this.getShadowOriginY() * h) * (newShadowMatrix.shadowScaleYToX)  ;
            double scaledOriginY = (this.getShadowOriginY() * h) * (1.0d - newShadowMatrix.shadowScaleYToY) - (this.getShadowOriginX() * w) * (newShadowMatrix.shadowScaleXToY);
            newShadowMatrix.shadowOriginX = scaledOriginX;
            newShadowMatrix.shadowOriginY = scaledOriginY;

            Log.logPrintf(debug(1), "shadow CTM=[%.2f %.2f %.2f %.2f]\n",
                        getShadowScaleXToX(), getShadowScaleXToY(), getShadowScaleYToX(), getShadowScaleYToY());
            Log.logPrintf(debug(1), "shadow OX=%.2f OY=%.2f scOX=%.2f scOY=%.2f\n",
                        this.getShadowOriginX(), this.getShadowOriginY(), scaledOriginX, scaledOriginY);
            return newShadowMatrix;
        }
        return null;
    }

    /**
     * Tolerance 0.001 on each term compared with the identity matrix. dProps is not used.
     */
    private boolean hasTransformShadow(final DrawingProperties dProps) {
        if ((Math.abs( this.getShadowScaleXToX() - 1) > 0.001)   ||
            (Math.abs( this.getShadowScaleYToY() - 1) > 0.001)   ||
            (Math.abs( this.getShadowScaleXToY()) > 0.001)   ||
            (Math.abs( this.getShadowScaleYToX()) > 0.001) ) {
            return true;
        }
        return false;
    }

    // The 3D rotation is done in a separate module, Drawing3D.

    public void draw3DRect(final DocLayout layout, final Coords r, double rot, DrawingProperties dProps) {
        final Drawing3D d3d = new Drawing3D();
        d3d.draw3DRect(layout, r, rot, dProps);
    }

    public void draw3DShape(DocLayout layout, DrawingProperties dProps) {
        final Drawing3D d3d = new Drawing3D();
        d3d.draw3DShape(layout, dProps);
    }


    /**
     * Draws stepped extrusion copies of the WordArt text. If Drawing3D handles it, returns true;
     * otherwise it always returns false after drawing.
     */
    public boolean draw3DWart(DocLayout layout, DrawingProperties dProps) {
        final IEmitter emitter = DocLayout.emitter;
        final Drawing3D d3d = new Drawing3D();
        if (d3d.draw3DWart(layout, dProps) ) return true;
        calculate3D(dProps, 0d);
        if (steps != 0) {
            fillEnabled = dProps.fillProps.fillEnabled;
            fillColor = dProps.fillProps.foregroundColor;
            fillType = dProps.fillProps.fillType;
            noLine = dProps.line.noLine;
            lineColor = dProps.line.lineColor;
            lineWidth = dProps.line.lineWidth;
            set3DProps(dProps); // sets dProps variables (fill & color etc.)
            dProps.fillProps.rotWithShape = true;
            flipIncY = false;
            flipIncX = false;
            loopScale = scaleBase;
            loopTransY = 0.0;
            loopTransX = 0.0;
            // Each step is drawn inside gsave/grestore. Scale and translation accumulate in the
            // loop variables, and transform3D reads them.
            for (int lv = 0; lv < steps; lv++) {
                dProps.emitter.gsave();
                set3DBase(dProps);         // shift the shape to the 3D base
                transform3D(dProps);       // transform from base
                if (layout.tl != null)
                    layout.wa.drawTextLayout(dProps, layout);
                loopScale += scaleInc;
                loopTransX += flipIncX ? -transIncX : transIncX;
                loopTransY += flipIncY ? -transIncY : transIncY;
                dProps.emitter.grestore();
            }
            // Puts back the fill and line values that were overwritten by set3DProps.
            emitter.setRGBColor(fillColor);
            dProps.fillProps.fillEnabled = fillEnabled;
            dProps.fillProps.foregroundColor = fillColor;
            dProps.fillProps.fillType = fillType;
            dProps.line.noLine = noLine;
            dProps.line.lineColor = lineColor;
            dProps.line.lineWidth = lineWidth;
        }
        return false;
    }



    /**
     * @param layout
     * @param textLayout
     * @param tdProps
     * @return true if Drawing3D has drawn the text
     */
    public boolean draw3DText(final DocLayout layout, final TextLayout textLayout, final DrawingProperties tdProps) {
        final IEmitter emitter = DocLayout.emitter;

        // Rotation uses the box center unless an explicit rotation center is set; a center at
        // (0,0) counts as unset.
        final double boxCenterX = (tdProps.nonRotatedScaledLeft + tdProps.nonRotatedScaledRight) / 2.0;
        final double boxCenterY = (tdProps.nonRotatedScaledTop + tdProps.nonRotatedScaledBottom) / 2.0;
        final Drawing3D d3d = new Drawing3D();
        final Coords offset = (!tdProps.inShadow) ? new Coords(0.0, 0.0) : getShadowOffset();
        Coords relPoint;

        if ( (this.c3DRotationCenterX == 0) && (this.c3DRotationCenterY == 0) ) {
            relPoint = new Coords(textLayout.point.x + offset.x - boxCenterX, textLayout.point.y + offset.y - boxCenterY);
        } else {
            relPoint = new Coords(textLayout.point.x + offset.x - this.c3DRotationCenterX, textLayout.point.y + offset.y - this.c3DRotationCenterY);
        }

        textLayout.point = d3d.transformPoint(relPoint, this,  tdProps.width(), tdProps.height());

        // call Drawing3D routine for WordArt text
        if ( d3d.draw3DText(layout,textLayout,tdProps) ) return true;
        // Recomputes the rotation matrix, because calculate3D below also relies on it.
        calculate3Drotation();
        // find reverse rotation
        double detm = rotM11*rotM22  - rotM12*rotM21;
        Coords revPoint = new Coords(textLayout.point.x, textLayout.point.y);
        if (detm != 0.) {
            revPoint.x = (rotM22*textLayout.point.x - rotM12 * textLayout.point.y)/detm;
            revPoint.y = (-rotM21*textLayout.point.x + rotM11 * textLayout.point.y)/detm;
        }
        textLayout.point = revPoint;
        // calculate Z offset
        double textCenterX = (c3DRotationCenterX != 0) ? boxCenterX - c3DRotationCenterX :  0.0;
        double textCenterY = (c3DRotationCenterY != 0) ? boxCenterY - c3DRotationCenterY :  0.0;
        // The depth of the text center relative to the rotation center corrects the perspective
        // scale in calculate3D.
        double z = textCenterX*rotM31 + textCenterY * rotM32;           // should not include rotM33
        // draw a ramp including front
        calculate3D(tdProps, z);                                       // calculate all 3D variables
        if (steps != 0) {
            // prepare for calculation
            fillEnabled = tdProps.fillProps.fillEnabled;
            fillColor = tdProps.fillProps.foregroundColor;
            fillType = tdProps.fillProps.fillType;
            noLine = tdProps.line.noLine;
            lineColor = tdProps.line.lineColor;
            lineWidth = tdProps.line.lineWidth;
            set3DProps(tdProps);
            flipIncY = false;
            flipIncX = false;
            loopScale = scaleBase;
            loopTransY = 0.0;
            loopTransX = 0.0;
            // now make all the emissions
            for (int lv = 0; lv < steps; lv++) {
                tdProps.emitter.gsave();
                if ((c3DRotationCenterX == 0) && (c3DRotationCenterY == 0)) {
                    emitter.translate(boxCenterX, boxCenterY);                  // center shape
                } else
                    emitter.translate(c3DRotationCenterX, c3DRotationCenterY);
                if (c3DZoom != 1f) {
                    emitter.scale(c3DZoom, c3DZoom);
                }
                emitter.saveMatrix("UnscaledCTM"); // for text shadows

                transform3D(tdProps);                                       // transform from base
                emitter.newPath();
                emitter.moveTo(textLayout.point.x, textLayout.point.y);
                layout.emitSimpleText(textLayout, false);                           // without glyph shifts
                tdProps.line.textOutlineStroke(tdProps.emitter, false);         // it's text

                loopScale += scaleInc;
                loopTransX += flipIncX ? -transIncX : transIncX;
                loopTransY += flipIncY ? -transIncY : transIncY;
                emitter.grestore();
            }
            // restore current values
            emitter.setRGBColor(fillColor);
            tdProps.fillProps.fillEnabled = fillEnabled;
            tdProps.fillProps.foregroundColor = fillColor;
            tdProps.fillProps.fillType = fillType;
            tdProps.line.noLine = noLine;
            tdProps.line.lineColor = lineColor;
            tdProps.line.lineWidth = lineWidth;
        }
        // set up the transformation for the final text
        emitter.gsave();
        if ((c3DRotationCenterX == 0) && (c3DRotationCenterY == 0)) {
            emitter.translate(boxCenterX, boxCenterY);                  // center shape
        } else
            emitter.translate(c3DRotationCenterX, c3DRotationCenterY);
        if (c3DZoom != 1f) {
            emitter.scale(c3DZoom, c3DZoom);
        }
        return false;
    }

    /**
     * Calculate the overall 3D rotation matrix from the rotation angles
     */
    private void calculate3Drotation() {
        // Angles are in 1/65536 degree units. A zero angle keeps sin=0 and cos=1 without calling
        // trig functions.
        rotSinX = 0;
        rotSinY = 0;
        rotSinZ = 0;
        rotCosX = 1;
        rotCosY = 1;
        rotCosZ = 1;
        if (c3DRotationAngleX != 0) {
            double angle = (double)c3DRotationAngleX / 65536d;
            rotSinX =  Math.sin(Math.toRadians(angle));
            rotCosX =  Math.cos(Math.toRadians(angle));
        }
        if (c3DRotationAngleY != 0) {
            double angle = (double)c3DRotationAngleY / 65536d;
            rotSinY =  Math.sin(Math.toRadians(angle));
            rotCosY =  Math.cos(Math.toRadians(angle));
        }
        if (c3DRotationAngleZ != 0) {
            double angle = (double)c3DRotationAngleZ / 65536d;
            rotSinZ =  Math.sin(Math.toRadians(angle));
            rotCosZ =  Math.cos(Math.toRadians(angle));
        }

        // calculate powerpoint's rotation matrix
        rotM11 =  rotCosY*rotCosZ + rotSinX*rotSinY*rotSinZ;
        rotM12 = (-rotCosX) * rotSinZ;
        rotM13 = rotSinY * rotCosZ - rotSinX*rotCosY*rotSinZ;
        rotM21 =  rotCosY*rotSinZ - rotSinX*rotSinY*rotCosZ;
        rotM22 = rotCosX * rotCosZ;
        rotM23 = rotSinY*rotSinZ  + rotSinX*rotCosY*rotCosZ;
        rotM31 = (-rotCosX)*rotSinY;
        rotM32 = (-rotSinX);
        rotM33 = rotCosX*rotCosY;
    }

    /**
     * Calculate all 3D parameters, i.e., final transIncX and transIncY (shift Point in c3DPoint)
     * and steps, scaleBase, scaleInc of the 3D step loop.
     * is3DProjParallel remains as a flag for projection, but is resolved in the process.
     * @param dProps
     * @param z
     */
    private void calculate3D(final DrawingProperties dProps,
                             double z) {
        // main property value, extrusion
        double extrusion = (double)c3DExtrudeBackward / 635.0;

        // calculate powerpoint's rotation matrix
        calculate3Drotation();
        // Parallel projection with no viewpoint and no skew doubles the skew scaling and halves
        // its cap.
        double skewScaling = 25d; // 50 UU = 50% of 50pt gives 25pt view skew
        int skewLimit = 100;  // and parallel projection limited to 100 UU/100%
        if ( (c3DViewpointX == 0) && (c3DViewpointY == 0) &&
                (c3DSkewAngle == 0) && (c3DSkewAmount == 0) ) {
            is3DProjParallel = true;
            skewScaling = 100d;   // 100 UU = 100% of 50pt value gives 50pt view skew
            skewLimit = 50;       // and parallel projection limited to 50 UU
        }
        // With an X/Y rotation, the rotation's Z-column direction (rotM13, rotM23) is added to the
        // skew direction. The result is written back into c3DSkewAngle and c3DSkewAmount, so
        // repeated calls keep increasing them, up to skewLimit.
        if (is3DProjParallel && (c3DRotationAngleX != 0 || c3DRotationAngleY != 0)) {
            double angle = (double)c3DSkewAngle / 65536.0d;
            // A skew angle of 0 is treated as -180 degrees.
            angle = (angle == 0.0) ? -180.0 : angle;
            viewSin = -Math.sin(Math.toRadians(180.0+angle));
            viewCos =  Math.cos(Math.toRadians(180.0+angle));
            double skewX = (c3DSkewAmount == 0) ? 0.0 : viewCos;
            skewX =  skewX + rotM13;
            double skewY = (c3DSkewAmount == 0) ? 0.0 : -viewSin;
            skewY =  skewY - rotM23;
            //convert coords to (skewAngle, SkewAmount)
            c3DSkewAngle =
                    (int) ( (Math.toDegrees(Math.atan2(skewY, skewX)) - 180.0) * 65536.0);
            double r  = Math.sqrt(skewX*skewX +skewY*skewY);
            c3DSkewAmount += (int)(skewScaling * r);
            if (c3DSkewAmount >  skewLimit)
                c3DSkewAmount = skewLimit;
        }

        if (is3DProjParallel) {    // parallel projection of shape including shadow
            double projCos = Math.cos(Math.toRadians(180.0+c3DSkewAngle/65536.0));
            double projSin = -Math.sin(Math.toRadians(180.0+c3DSkewAngle/65536.0));
            // Total offset of the back face. For example, an extrusion of 457200 EMU gives 720
            // units; at a skew amount of 50 that is 360 along the skew direction.
            transIncX = projCos * extrusion * c3DSkewAmount / 100;
            transIncY = projSin * extrusion * c3DSkewAmount / 100;
            Log.logPrintf(debug(1), "3D skewAngle=%.2f skewAmount=%.2f\n", c3DSkewAngle/65536.0, (double)c3DSkewAmount);
            c3DPoint = new Coords(dProps.getPoint().x + transIncX, dProps.getPoint().y + transIncY);
            // Four layers per 20 units of extrusion, rounded down. For example, 720/20 = 36, times
            // 4 gives 144 steps. Extrusions under 20 give 0 steps and no 3D.
            steps = (int)(extrusion / 20d) * 4;
            if (transIncX == 0 && transIncY == 0) steps = 0; // no 3D at all, if transIncX,Y are both 0
            scaleBase = 1.0;
            scaleInc  = 0.0;
            if (steps != 0) {
                // Per-step increments run back from the base toward the front face, hence the
                // negative sign.
                transIncX /= -steps;
                transIncY /= -steps;
            }
        } else {      // projection in a point
            // The extrusion is clamped to the viewpoint distance so that the projection never
            // passes the eye.
            double projDistZ = (double)c3DViewpointZ / 635.0;
            if (extrusion > projDistZ)
                extrusion = projDistZ;
            // calculate the relative base point for the global rotation origin
            Coords shapeOrigin = new Coords(dProps.getPoint().x + dProps.nonRotatedScaledWidth()/2.0,
                                    dProps.getPoint().y + dProps.nonRotatedScaledHeight()/2.0);
            Coords projOrigin = ((c3DRotationCenterX == 0) && (c3DRotationCenterY == 0))
                                ?  shapeOrigin.copy()
                                : new Coords(c3DRotationCenterX, c3DRotationCenterY);

            projOrigin.x += c3DOriginX * dProps.nonRotatedScaledWidth() + c3DViewpointX/635;
            projOrigin.y += c3DOriginY * dProps.nonRotatedScaledHeight() + c3DViewpointY/635;
            double projDist  = Math.sqrt((projOrigin.x-shapeOrigin.x) * (projOrigin.x-shapeOrigin.x) +
                                        (projOrigin.y-shapeOrigin.y) * (projOrigin.y-shapeOrigin.y));
            double projExtrusion = extrusion * projDist / projDistZ;
            // The projected depth is limited to 90% of the distance to the vanishing point.
            projExtrusion = (projExtrusion > projDist * .9) ? projDist * .9 : projExtrusion;
            viewCos = (projDist == 0) ? 0 : (projOrigin.x - shapeOrigin.x) / projDist;
            viewSin = (projDist == 0) ? 0 : (projOrigin.y - shapeOrigin.y) / projDist;
            transIncX = projExtrusion * viewCos + extrusion * rotM13;
            transIncY = projExtrusion*viewSin + extrusion * rotM23;
            double trans = Math.sqrt(transIncX*transIncX+transIncY*transIncY);
            double projTrans = extrusion * trans / projDistZ;
            // The combined offset is limited to the extrusion length.
            if (trans > extrusion) {
                transIncX *= extrusion / trans;
                transIncY *= extrusion / trans;
            }
            // trans can be 0 here, which gives NaN. Those values are only used locally.
            double projCos = transIncX / trans;
            double projSin = transIncY / trans;
            Log.logPrintf(debug(1), "projDist=%f transX=%f transY=%f\n", projDist, transIncX, transIncY);
            c3DPoint = new Coords(dProps.getPoint().x + transIncX, dProps.getPoint().y + transIncY);
            if (projExtrusion != 0) {
                steps = (int)(projExtrusion / 20d) * 4;
            } else {
                steps = (int)(trans / 20d) * 4;
            }
            if (transIncX == 0 && transIncY == 0) steps = 0; // no 3D at all, if both 0
            scaleBase = 1.0;                               // no scaling normally
            scaleInc  = 0.0;
            if (steps != 0) {
                transIncX /= -steps;
                transIncY /= -steps;
                // Layers shrink toward the vanishing point: the scale starts at the back and grows
                // by scaleInc per step up to 1.
                if (projDist != 0)
                    scaleBase = (projDist-projExtrusion) / projDist;
                else if (trans != 0)
                    scaleBase = (trans-projTrans) / trans;
                scaleInc = (1.-scaleBase) / steps;
                if (z != 0)
                    scaleBase = 1 - z / projDistZ;  // correct the base scale for the offset from base
            }
        }
        // filter rotation matrix for rounding errors
        if (rotM11 < EPS)
            rotM11 = EPS;
        if (rotM22 < EPS)
            rotM22 = EPS;
        //debugging
        Log.logPrintf(debug(1), "3D in %d layers and color=0x%x(0x%x)\n",
                        steps, dProps.line.lineColor, dProps.fillProps.foregroundColor);
        Log.logPrintf(debug(1), "3D base OX=%.2f OY=%.2f transIncX=%.2f transIncY=%.2f\n",
                        c3DPoint.x, c3DPoint.y, transIncX, transIncY);
        Log.logPrintf(debug(1), "3D scaleBase=%.2f scaleInc=%.2f\n", scaleBase, scaleInc);
        Log.logPrintf(debug(1), "3D rotM=[%.2f, %.2f, %.2f", rotM11, rotM12, rotM13);
        Log.logPrintf(debug(1), " %.2f, %.2f, %.2f", rotM21, rotM22, rotM23);
        Log.logPrintf(debug(1), " %.2f, %.2f, %.2f]\n", rotM31, rotM32, rotM33);
    }


    /**
     * Returns extentX and extentY as coordinates.
     * Used for the extrusion into the shape, i.e., rotation 90 < rot <270
     * Used as offsets to extent the dProps.nonRotatedScaledBottom/Right and also in SVGEmitTextLayout
     * to adjust the point of the text for extension and rotation.
     * @param dProps
     * @return Coords extentX, extentY
     */
    public Coords get3DExtentOffsets(final DrawingProperties dProps) {
        double extrusionX = 0.0;
        double extrusionY = 0.0;
        double skewScaling = 25d; // 50 UU = 50% of 50pt gives 25pt view skew
        int skewLimit = 100;  // and parallel projection limited to 100 UU/100%
        int skwAmt = c3DSkewAmount;
        int skwAng = c3DSkewAngle;
        double vSin = 0;
        double vCos = 0;
        double rot = 0;
        // main property value, extrusion
        double extrusion = (double)c3DExtrudeBackward / 635.0;
        boolean is3DProjParallelLocal = is3DProjParallel;
        if (dProps.dLayout != null)
            rot = dProps.getRotation(dProps.dLayout.page.getTextFlow()) / 65536.0d;
        if ( (c3DViewpointX == 0) && (c3DViewpointY == 0) &&
                (skwAng == 0) && (skwAmt == 0) ) {
            is3DProjParallelLocal = true;
            skewScaling = 100d;   // 100 UU = 100% of 50pt value gives 50pt view skew
            skewLimit = 50;       // and parallel projection limited to 50 UU
        }
        // find alternative possibilities for rotationY, rotationX
        if (is3DProjParallelLocal && c3DRotationAngleY < 0 && rot == 0.0) {
            // calculate powerpoint's rotation matrix
            calculate3Drotation();
            double angle = skwAng / 65536.0d;
            angle = (angle == 0.0) ? -180.0 : angle;
            vSin = -Math.sin(Math.toRadians(180.0+angle));
            vCos = Math.cos(Math.toRadians(180.0+angle));
            double skewX = (c3DSkewAmount == 0) ? 0.0 : vCos;
            skewX =  skewX + rotM13;
            double skewY = (c3DSkewAmount == 0) ? 0.0 : -vSin;
            skewY =  skewY - rotM23;
            //convert coords to (skewAngle, SkewAmount)
            skwAng =
                    (int) ( (Math.toDegrees(Math.atan2(skewY, skewX)) - 180.0) * 65536.0);
            double r  = Math.sqrt(skewX*skewX +skewY*skewY);
            skwAmt += (int)(skewScaling * r);
            if (skwAmt >  skewLimit)
                skwAmt = skewLimit;
            double projCos = Math.cos(Math.toRadians(180.0+skwAng/65536.0));
            double projSin = Math.sin(Math.toRadians(180.0+skwAng/65536.0));
            extrusionX = projCos * extrusion * skwAmt / 100.0;
            extrusionY = projSin * extrusion * skwAmt / 100.0;
            if (extrusionX < 0.0) extrusionX = -extrusionX;
            if (extrusionY < 0.0) extrusionY = -extrusionY;
        }
        return new Coords(extrusionX, extrusionY);
    }

    /**
     * Set the properties of the extrusion for one color
     * @param dProps
     */
    private void set3DProps(final DrawingProperties dProps) {
        int color,icolor;
        dProps.fillProps.fillEnabled = false; // no fill for the contour
        dProps.line.noLine = false;
        // the property dProps.line.lineWidth will contain the line width for
        // emitting extrusion contours.
        dProps.line.lineWidth = 6350;
        // use the extrusion color if defined, else the average of the fill colors
        if (use3DExtrusionColor || got3DExtrusionColor) {
            icolor = (dProps.dh == null) ? dProps.colorRef2rgb(c3DExtrusionColor) :
                            dProps.colorRef2rgb(dProps.dh.getDrawingColor(c3DExtrusionColor));
            color = icolor;
        } else if (dProps.fillProps.nFillColors != 0) {
            color = getAverageColor(dProps.fillProps.fillColors);
        } else {
            color = dProps.fillProps.foregroundColor;
        }
        dProps.line.lineColor = ambientExtrusionColor(color);
        // baseColor is used for the wireframe bezier copies
        dProps.fillProps.foregroundColor = baseColor(dProps.fillProps.foregroundColor);
        dProps.fillProps.fillType = 0; // always

        dProps.nonRotatedScaledBottom += get3DExtentOffsets(dProps).y;

    }

    final int MAX_ACCENT = 40;
    /**
     * Find the average color of the different fill colors of the shape
     * @param rgbs
     * @return
     */
    public int getAverageColor(int[] rgbs) {
        int nc = rgbs.length;
        int r = 0;
        int g = 0;
        int b = 0;
        for (int i = 0; i < nc; i++) {
            r += (rgbs[i] & 0xFF);
            g += (rgbs[i] >>  8) & 0xFF;
            b += (rgbs[i] >> 16) & 0xFF;
        }
        return (((b / nc) << 16)  + ((g / nc) << 8) + (r / nc));
    }

    //
    // modify the color into one has less brightness for the neutral area in 3D shapes
    private int baseColor(int rgb) {
        int r = rgb & 0xFF;
        int g = (rgb >> 8) & 0xFF;
        int b = (rgb >> 16) & 0xFF;
        int accent = 44;
        r -= accent;
        g -= accent;
        b -= accent;
        if (r < 0) r = 0;
        if (g < 0) g = 0;
        if (b < 0) b = 0;
        return (b<<16) + (g<<8) + r;
    }

    /**
     * Calculate the contour color
     * @param rgb
     */
    public int extrusionColor(int rgb, double relLightPrim, double relLightSec, boolean side) {
        double factor;
        factor = (side) ? 1.3 : 1.6;
        if (!side) return rgb;
        int r = rgb & 0xFF;
        int g = (rgb >> 8) & 0xFF;
        int b = (rgb >> 16) & 0xFF;
        // we lower the brightness for a surface facing to the top
        relLightPrim = Math.max(relLightPrim, 0);   // light can't be negative
        relLightSec = Math.max(relLightSec, 0);
        // The ambient weight drops as the primary light grows: 1.2 when unlit, 0.6 when fully lit.
        double KA = 0.6*(2-relLightPrim);           // ruling intensities
        double KP = 1.5;
        double KS = 0.8;
        double la = KA * c3DAmbientIntensity/65536.0;
        double lp = KP * c3DPrimaryIntensity/65536.0;
        double ls = KS * c3DSecondaryIntensity/65536.0;
        double accent = Math.log1p(la + lp*relLightPrim + ls*relLightSec);
        accent = accent * factor;

        accent = (accent > 1.0) ? 1.00 :accent;
        accent = (accent < 0.0) ? 0.00 :accent;
        Log.logPrintf(debug(1),"Accent=%2f (%2f, %2f, %2f) for ",
                      accent, la, lp*relLightPrim, ls*relLightSec);
        r = (int)(accent*r);
        g = (int)(accent*g);
        b = (int)(accent*b);
        return (b<<16) + (g<<8) + r;
    }

    /**
     * Same as baseColor, but subtracts 40 from each channel.
     */
    private int ambientExtrusionColor(int rgb) {
        int r = rgb & 0xFF;
        int g = (rgb >> 8) & 0xFF;
        int b = (rgb >> 16) & 0xFF;
        int accent = 40;
        r -= accent;
        g -= accent;
        b -= accent;
        if (r < 0) r = 0;
        if (g < 0) g = 0;
        if (b < 0) b = 0;
        return (b<<16) + (g<<8) + r;
    }

    /**
     * do a 3D tranformation to a base shape with 3D step iterations
     * @param dProps
     */
    public void transform3D(final DrawingProperties dProps) {
        // Inside 3D emission it applies the per-step scale and shift and then the 2x2 rotation.
        // Outside it, the rotation is applied only when rotateFace is set.
        if (dProps.in3D) {
            if (steps != 0) {
                dProps.emitter.scale(loopScale, loopScale);
                dProps.emitter.translate(loopTransX, loopTransY); // loopTransX,Y are updated in main loop
            }
            dProps.emitter.concat(rotM11, rotM21, rotM12, rotM22, 0.0, 0.0);
        } else {
            if (rotateFace) dProps.emitter.concat(rotM11, rotM21, rotM12, rotM22, 0.0, 0.0);
        }
    }

    /**
     * shift the shape to the 3D base
     * @param dProps
     */
    public void set3DBase(DrawingProperties dProps) {
        dProps.emitter.translate(c3DPoint.x - dProps.getPoint().x,
                                 c3DPoint.y - dProps.getPoint().y);
    }

    void flip3DIncHor() {
        flipIncX = true;
    }

    void flip3DIncVer() {
        flipIncY = true;
    }

    /**
     * Returns log level 13 when bit 0 of debugFlags is set, and 0 otherwise.
     */
    private int debug(int f) {
        return (f & debugFlags) == 1 ? 13 : 0;
    }

    /**
     * Maps a point to its shadow position: the offset alone, or the scale/skew applied about the
     * shape center when the shadow CTM is not identity. Returns pt itself when there is no shadow.
     */
    public Coords getShadowPoint(final Coords pt, DrawingProperties dProps, Coords leftTop) {
        if (isShadow) {
            final Coords shift = new Coords(0.0, 0.0);
            final ShadowCTM shdwCTM = new ShadowCTM();
            final double w = dProps.width();
            final double h = dProps.height();
            final Coords shapeCenter = new Coords(leftTop.x + w/2.0,
                                            leftTop.y + h/2.0);
            calcShadowShift(true, shift, dProps, shdwCTM);
            if (hasTransformShadow(dProps)) {
                // get a new shift point in space from the shift due to the transformation
                // on the scaling point and shape center point
                double dx = pt.x - shapeCenter.x;
                double dy = pt.y - shapeCenter.y;
                double x = leftTop.x + w/2.0 + shift.x + shdwCTM.shadowOriginX;
                double y = leftTop.y + h/2.0 + shift.y + shdwCTM.shadowOriginY;
                double dxt = dx * shdwCTM.shadowScaleXToX + dy * shdwCTM.shadowScaleYToX;
                double dyt = dx * shdwCTM.shadowScaleXToY + dy * shdwCTM.shadowScaleYToY;
                x += dxt;
                y += dyt;
                return new Coords(x, y);
            }
            else
                return  new Coords(pt.x + shift.x, pt.y + shift.y);
        }
        else
            return pt;
    }

    /**
     * @return the shadowColor
     */
    public int getShadowColor() {
        return shadowColor;
    }

    public int getFillColor() {
         return fillColor;
    }

    /**
     * @param rotateFace
     */
    public void setRotateFace(boolean rotateFace) {
        this.rotateFace = rotateFace;
    }

    /**
     * @return the rotateFace
     */
    public boolean getRotateFace() {
        return rotateFace;
    }

    /**
     * @return the shadowOffsetX
     */
    public int getShadowOffsetX() {
        return shadowOffsetX;
    }

    /**
     * @param shadowOffsetX the shadowOffsetX to set
     */
    public void setShadowOffsetX(int shadowOffsetX) {
        this.shadowOffsetX = shadowOffsetX;
    }

    /**
     * @return the shadowOffsetY
     */
    public int getShadowOffsetY() {
        return shadowOffsetY;
    }

    /**
     * @param shadowOffsetY the shadowOffsetY to set
     */
    public int setShadowOffsetY(int shadowOffsetY) {
        this.shadowOffsetY = shadowOffsetY;
        return shadowOffsetY;
    }

    /**
     * @return the shadowSecondOffsetX
     */
    public int getShadowSecondOffsetX() {
        return shadowSecondOffsetX;
    }

    /**
     * @param shadowSecondOffsetX the shadowSecondOffsetX to set
     */
    public void setShadowSecondOffsetX(int shadowSecondOffsetX) {
        this.shadowSecondOffsetX = shadowSecondOffsetX;
    }

    /**
     * @return the shadowSecondOffsetY
     */
    public int getShadowSecondOffsetY() {
        return shadowSecondOffsetY;
    }

    /**
     * @param shadowSecondOffsetY the shadowSecondOffsetY to set
     */
    public void setShadowSecondOffsetY(int shadowSecondOffsetY) {
        this.shadowSecondOffsetY = shadowSecondOffsetY;
    }

    /**
     * @return the shadowScaleXToX
     */
    public double getShadowScaleXToX() {
        return shdwCTM.shadowScaleXToX;
    }

    /**
     * @param shadowScaleXToX the shadowScaleXToX to set
     */
    public void setShadowScaleXToX(double shadowScaleXToX) {
        this.shdwCTM.shadowScaleXToX = shadowScaleXToX;
    }

    /**
     * @return the shadowScaleYToX
     */
    public double getShadowScaleYToX() {
        return shdwCTM.shadowScaleYToX;
    }

    /**
     * @param shadowScaleYToX the shadowScaleYToX to set
     */
    public void setShadowScaleYToX(double shadowScaleYToX) {
        this.shdwCTM.shadowScaleYToX = shadowScaleYToX;
    }

    /**
     * @return the shadowScaleXToY
     */
    public double getShadowScaleXToY() {
        return shdwCTM.shadowScaleXToY;
    }

    /**
     * @param shadowScaleXToY the shadowScaleXToY to set
     */
    public void setShadowScaleXToY(double shadowScaleXToY) {
        this.shdwCTM.shadowScaleXToY = shadowScaleXToY;
    }

    /**
     * @return the shadowScaleYToY
     */
    public double getShadowScaleYToY() {
        return shdwCTM.shadowScaleYToY;
    }

    /**
     * @param shadowScaleYToY the shadowScaleYToY to set
     */
    public void setShadowScaleYToY(double shadowScaleYToY) {
        this.shdwCTM.shadowScaleYToY = shadowScaleYToY;
    }

    /**
     * @return the shadowPerspectiveX
     */
    public double getShadowPerspectiveX() {
        return shdwCTM.shadowPerspectiveX;
    }

    /**
     * @param shadowPerspectiveX the shadowPerspectiveX to set
     */
    public void setShadowPerspectiveX(double shadowPerspectiveX) {
        this.shdwCTM.shadowPerspectiveX = shadowPerspectiveX;
    }

    /**
     * @return the shadowPerspectiveY
     */
    public double getShadowPerspectiveY() {
        return shdwCTM.shadowPerspectiveY;
    }

    /**
     * @param shadowPerspectiveY the shadowPerspectiveY to set
     */
    public double setShadowPerspectiveY(double shadowPerspectiveY) {
        this.shdwCTM.shadowPerspectiveY = shadowPerspectiveY;
        return shadowPerspectiveY;
    }

    /**
     * @return the shadowOriginX
     */
    public double getShadowOriginX() {
        return shdwCTM.shadowOriginX;
    }

    /**
     * @param shadowOriginX the shadowOriginX to set
     */
    public void setShadowOriginX(double shadowOriginX) {
        this.shdwCTM.shadowOriginX = shadowOriginX;
    }

    /**
     * @return the shadowOriginY
     */
    public double getShadowOriginY() {
        return shdwCTM.shadowOriginY;
    }

    /**
     * @param shadowOriginY the shadowOriginY to set
     */
    public void setShadowOriginY(double shadowOriginY) {
        this.shdwCTM.shadowOriginY = shadowOriginY;
    }

    /**
     * Accessor for Powerpoint 3D rotation.
     * @return Rotation3D object.
     */
     public Rotation3D getRotation3D () {
        return rotation3d;
    }

    /**
     * Mutator for Powerpoint 3D rotation
     */
    public void setRotation3D (Rotation3D rotation3d) {
        this.rotation3d = rotation3d;
    }

    /**
     * Approximates the blur of a text shadow by transparency: 90*0.95^size plus blurPt*1.05^size
     * percent, halved roughly for bold text. For example, 20 pt text with a 4 pt blur gives
     * (32+10)/100 = 0.42 transparency, so the adjustment is (int)(0.58*65536) = 38010. The
     * shadowOpacity value is read but not used in the result.
     */
    void setOpacityForTextShadowBlur(TextLayout txtlayout) {
        // approximate a blurred text shadow by its opacity:
        // transparency = 90*0.95^size + blur*1.05^size (in percent)
        int txtSz = txtlayout.textProps.halfPoints/2;
        double opacity = this.shadowOpacity/65536.0d;
        int blurPt = (int)(this.shadowBlurRad / 12700L );
        int transTxtSz = (int)(90.0d*Math.pow(0.95, txtSz));
        int transBlurSz = (int)((double)blurPt*Math.pow(1.05d, txtSz));
        double totalTrans = ((double)transBlurSz + (double)transTxtSz)/100.0d;
        if (txtlayout.textProps.bold) {
            totalTrans = totalTrans / 2.3;
        }
        opacity = (1.0 - totalTrans) * 65536.0;
        this.opacityAdjustForTextShadowBlur = (int)opacity;
    }
}
