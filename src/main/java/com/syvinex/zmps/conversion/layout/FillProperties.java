/*
 * Holds a shape's fill settings and draws that fill through an IEmitter. The settings are public
 * fields: fill type, 0xBBGGRR colors, 16.16 opacities and insets, focus, angle, gradient stops,
 * hatch type and stretch percentages. shapeFill is the main entry. It adjusts colors by the
 * accent, works out the corners of the fill box, and then branches on fillType into solid,
 * picture, linear, rectangle-loop, scaled-shape, radial, background, hatch, preset-shading or
 * graphics-state-save output. Linear gradients ask linearFillCase for one of sixteen directions.
 * Multi-stop gradients go through multiShadeGeoAxial or multiShadeGeoRadial, which read the shared
 * stop arrays, and reverseColors may reorder those arrays in place. reflectionFill and the two
 * stretch methods are separate entry points that act on a DrawingProperties.
 */
package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.Array;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.IEmitter;
import com.syvinex.zmps.conversion.emitterapi.IFillProperties;
import com.syvinex.zmps.conversion.image.GradientProperties;
import com.syvinex.zmps.conversion.image.ImageProperties;
import com.syvinex.zmps.conversion.parser.TransFormMatrix;
import com.syvinex.zmps.conversion.emitterapi.IImageProperties;

public class FillProperties implements IFillProperties {

    /**
     * debugDraw tests this mask: with bit 0 set, debugDraw(1) returns 5, and that value becomes
     * the first argument of every Log.logPrintf call in this class.
     */
    private static int debugDrawFlags = 1;

    /**
     * Byte constants 0 to 4. Their values match the accent numbers that accentColor branches on: 1
     * adds 88 per channel, 2 adds 44, 3 subtracts 88, 4 subtracts 44, and 0 leaves the color as it
     * is.
     */
    public class LD {
        public final static byte NORMAL    = 0;
        public final static byte LIGHT     = 1;
        public final static byte LIGHTLESS = 2;
        public final static byte DARK      = 3;
        public final static byte DARKLESS  = 4;
    }

    public int fillType = 0;  //PLFILLTYPE
    /**
     * Colors keep red in the low byte and blue in bits 16 to 23, as accentColor and
     * currentRGBColor unpack them. Opacity 0x10000 means fully opaque: (0x10000 * 0xFFFF) &
     * 0xFF000000 gives an alpha byte of 0xFF when shapeFill builds gradient colors.
     */
    public int foregroundColor = 0xffffff;
    public int foregroundOpacity = 0x10000;
    public int backgroundColor = 0xffffff;
    public int backgroundOpacity = 0x10000;
    public byte accent = 0;   // PATRBIT_AACCENT
    /**
     * Only the integer part is used for the angle: fillAngle >> 16 turns 0x2D0000 into 45 degrees.
     */
    public int fillAngle = 0; // REAL FIXED POINT 16.16
    public int fillFocus = 0;  // PLFOCUS, in percent
    /**
     * The four insets are divided by 0x10000 in shapeFill, so 0x8000 becomes 0.5. The radial and
     * rectangle-loop cases compare them against exactly 0, 0.5 and 1 to choose where the shading
     * is centred.
     */
    public int fillToLeft = 0; // REAL FIXED POINT 16.16
    public int fillToTop = 0;  // REAL FIXED POINT 16.16
    public int fillToRight = 0;// REAL FIXED POINT 16.16
    public int fillToBottom = 0;// REAL FIXED POINT 16.16
    public int fillDzType = 0; // IntensityFill or Hatching
    public int fillShadePreset = 0; //MSOShadePresetGradient
    /**
     * Number of valid gradient stops. Zero selects the two-color paths that use foregroundColor
     * and backgroundColor. Otherwise the three arrays below must hold at least nFillColors
     * entries, and the positions must run from 0 to 0x10000 in 16.16.
     */
    public int nFillColors = 0;
    public int[] fillColors;
    public int[] fillPositions;
    /**
     * getFillColorAtIndex turns each entry into an alpha byte: (opacity * 0xFF00) & 0xFF000000, so
     * 0x10000 gives 0xFF and 0x8000 gives 0x7F.
     */
    public int[] fillOpacities;
    public int fillShadeType = 0; //PLFILLSHADETYPE

    public int fillFlags = -1; // Determines what is used, default is all

    /**
     * shapeFill draws only when this flag or delayedStroke is true.
     */
    public boolean fillEnabled = true;
    public boolean bgDark = false;  // Background is dark

    /**
     * When true, linear fills (types 4 and 7) and scaled-shape fills (type 6) rebuild their corner
     * points as x or y plus the fractional insets, instead of using the full box.
     */
    public boolean constrainFill = false;
    public boolean rotWithShape = false;  // true if fill rotates with shape
    public boolean delayedStroke = false;
    public boolean fillBG = false;
    /**
     * Passed unchanged to every emitter.fill call as its second argument.
     */
    public int fillMode = 0;

    /**
     * Selects the line set for fill type 10. Values 0 and 4 give horizontal lines, 1 and 4
     * vertical lines, 3 and 5 one diagonal, 2 and 5 the other diagonal. So 4 and 5 draw two line
     * sets each.
     */
    public int metaHatchType = 0;

    public TransFormMatrix transform = null;

    public ImageProperties iProps;   // pointer to iprops for picture fill
    /**
     * The four stretch values are percentages of the shape's size. stretchImage applies them to
     * the image area and stretchDProps applies them to the shape bounds. A positive value moves
     * that edge inward.
     */
    private int stretchFromTop;
    private int stretchFromBottom;
    private int stretchFromLeft;
    private int stretchFromRight;


    public GradientProperties gradFillProps = null;
    public TileProperties tileProps = null;
    IEmitter emitter;
    DrawingPrimitives drp ;

    public FillProperties() {
    }

    /**
     * Field-by-field copy. The emitter and iProps references are shared with the source object,
     * and tileProps is rebuilt from the source's tileProps. Fields not assigned here, such as
     * fillShadePreset, constrainFill, fillFlags, transform and gradFillProps, keep their initial
     * values in the new object.
     */
    public FillProperties(FillProperties copy) {

        fillType           = copy.fillType;
        foregroundColor    = copy.foregroundColor;
        foregroundOpacity  =  copy.foregroundOpacity;
        backgroundColor    = copy.backgroundColor;
        backgroundOpacity  = copy.backgroundOpacity;
        fillAngle          = copy.fillAngle;
        fillFocus          = copy.fillFocus;
        fillToLeft         = copy.fillToLeft;
        fillToTop          = copy.fillToTop;
        fillToRight        = copy.fillToRight;
        fillToBottom       = copy.fillToBottom;
        fillDzType         = copy.fillDzType;
        fillShadeType      = copy.fillShadeType;
        fillEnabled        = copy.fillEnabled;
        rotWithShape       = copy.rotWithShape;
        stretchFromBottom  = copy.stretchFromBottom;
        stretchFromTop     = copy.stretchFromTop;
        stretchFromRight   = copy.stretchFromRight;
        stretchFromLeft    = copy.stretchFromLeft;
        fillBG             = copy.fillBG;
        delayedStroke      = copy.delayedStroke;
        emitter            = copy.emitter;
        accent             = copy.accent;
        fillMode           = copy.fillMode;
        nFillColors        = copy.nFillColors;
        fillColors         = Array.copy(copy.fillColors);
        fillPositions      = Array.copy(copy.fillPositions);
        fillOpacities      = Array.copy(copy.fillOpacities);
        tileProps          = new TileProperties(copy.tileProps);
        metaHatchType      = copy.metaHatchType;
        bgDark             = copy.bgDark;
        iProps             = copy.iProps;

    }

    /**
     * Convenience wrapper around the copy constructor.
     */
    public FillProperties copy() {
        return (new FillProperties(this));
    }

    /**
     * Draws the fill for the box x, y, w, h with the given emitter, choosing the drawing method
     * from fillType. fillType and the stop colors may be changed while the method runs and are
     * written back at its end. Cases 4, 5, 6 and 8 read fill angle, focus and stops partly from
     * dProps.fillProps, so dProps is expected to carry this fill.
     */
    public void shapeFill(DrawingProperties dProps, int x, int y, int w, int h, IEmitter emitter) {
        // Only the foreground color gets the accent here. bg stays as stored until case 9 may
        // replace it.
        int fg = accentColor(foregroundColor);
        int bg = backgroundColor;
        int saveType = fillType;

        // Saves the stop colors because the non-Word branch overwrites fillColors in place with
        // accented values, and reverseColors may reorder them. They are restored at the end so the
        // stored stops are unchanged between calls. Stop positions and opacities are not saved, so
        // a reverse done by cases 5 and 6 stays in fillPositions and fillOpacities.
        int [] saveColors = new int[nFillColors];

        if (nFillColors !=0){
            for (int i=0;i<nFillColors;i++){
                saveColors[i] = fillColors[i];
            }
        }
        // In Word, a nonzero accent turns the fill into a solid fill. With version 2016, picture
        // fill types 1 and 2 are the exception and keep their type. When stops exist, the solid
        // color is the accented last stop.
        if (ApplicationInfo.isWord()) {
            if (accent != 0 && (!ApplicationInfo.is2016() || (ApplicationInfo.is2016() && fillType != 1 &&
                    fillType != 2))) {
                fillType = 0;
                if (nFillColors != 0){
                    fg = accentColor(fillColors[nFillColors-1]);   // Same as final background
                }
            }
        }
        else{
            // Outside Word, every stop gets the accent in place, so all later gradient code sees
            // accented colors.
            if (nFillColors != 0){
                for (int i=0;i<nFillColors;i++){
                   fillColors[i] = accentColor(fillColors[i]);
                }
            }
        }

        // Insets go from 16.16 to fractions, for example fillToRight 0x10000 becomes 1.0. fillRot
        // keeps the integer degrees and is used only for a log message in case 5.
        int focus       = fillFocus;
        double tol      = (double)fillToLeft/(double)0x10000;
        double tor      = (double)fillToRight/(double)0x10000;
        double tot      = (double)fillToTop/(double)0x10000;
        double tob      = (double)fillToBottom/(double)0x10000;
        int fillRot     = fillAngle >> 16;     // Fixed point

        // extendedFillX widens the box by that fraction of its width. A negative value also moves
        // the left edge left. For x=100, w=200, -0.5 gives x=0, w=300; +0.5 keeps x=100 and gives
        // w=300. extendedFillY works the same way vertically.
        if (dProps.extendedFillX != 0) {
            int chartWidth = w;
            if (dProps.extendedFillX < 0) {
                x = (int) (x + chartWidth * dProps.extendedFillX);
            }
            w = (int)(chartWidth * (1 + Math.abs(dProps.extendedFillX)));
        }
        if (dProps.extendedFillY != 0) {
            int chartHeight = h;
            if (dProps.extendedFillY < 0) {
                y = (int) (y + chartHeight * dProps.extendedFillY);
            }
            h = (int)(chartHeight * (1 + Math.abs(dProps.extendedFillY)));
        }
        // Reference points of the box. y grows downward here: "b" points use y+h and "t" points
        // use y. tm is the top middle, ml the middle left and mm the centre.
        Coords bl = new Coords(x, y + h);
        Coords tr = new Coords(x + w, y);
        Coords br = new Coords(x + w, y + h);
        Coords tl = new Coords(x, y);
        Coords tm = new Coords(x + w/2, y);
        Coords ml = new Coords(x, y + h/2);
        Coords mm = new Coords(x + w/2, y + h/2);
        // Box diagonal, used as the radius of corner-based radial fills. For w=300, h=400 it is
        // 500.
        double diam = Math.sqrt((double)w*(double)w+(double)h*(double)h);

        int NS = 10;    // Num shades
        // The shade count is the larger scaled side divided by 10 in integer division, with at
        // most 64. A side of 400 gives 40 and 1000 gives 64. A side below 10 gives 0 shades, so
        // the loops of cases 5 and 6 draw nothing.
        int numShade = (int) Math.max(dProps.nonRotatedScaledWidth(), dProps.nonRotatedScaledHeight()) / NS;  // limit number of shades to maxNumShades
        int shadeMax = 64;
        if (numShade > shadeMax) {
            numShade = shadeMax;
        }

        // fill is omitted for this shape
        if ((dProps.flags & 1) == 1) {
            return;
        }

        // delayedStroke also lets the fill run when fillEnabled is false. Whichever case runs,
        // dProps is marked as filled afterwards.
        if (fillEnabled || delayedStroke) {

            switch (fillType) {
                // Solid fill: the accented foreground with the foreground opacity.
                case 0: {
                    emitter.setRGBColor(fg);
                    emitter.fill(foregroundOpacity, fillMode);
                    break;
                }
                // Picture, tile or pattern fill. pictureFill returns false only when dProps has no
                // image, and then the shape is filled solid instead.
                case 1:
                case 2:
                case 3:
                    if (!pictureFill(dProps, emitter)) {
                        emitter.setRGBColor(fg);
                        emitter.fill(foregroundOpacity, fillMode);
                    }
                    break;
                // Linear gradients. Two-color fills get their alpha from the opacities, for
                // example an opacity of 0x10000 puts 0xFF into bits 24 to 31. Multi-stop fills get
                // alpha per stop in getFillColorAtIndex.
                case 4:
                case 7: {

                    if (nFillColors == 0){
                        fg = fg | ((foregroundOpacity * 0xFFFF) & 0xFF000000);
                        bg = bg | ((backgroundOpacity * 0xFFFF) & 0xFF000000);
                    }
                    if (nFillColors == 0) {
                        Log.logPrintf(debugDraw(1), " Linear fg=0x%x bg=0x%x\n", foregroundColor, backgroundColor);
                    }
                    else{
                        Log.logPrintf(debugDraw(1), " Multi-Linear from=0x%x to=0x%x\n", fillColors[0],fillColors[nFillColors-1]);
                    }
                    if (constrainFill) {
                        bl = new Coords(x+tol, y+tob);
                        br = new Coords(x+tor, y+tob);
                        tl = new Coords(x+tol, y+tot);
                        tr = new Coords(x+tor, y+tot);
                        tm = new Coords(x+(tol + tor) / 2, y+tot);
                        mm = new Coords(x+(tol + tor) / 2, y+(tot + tob) / 2);
                        ml = new Coords(x+tol, y+(tot + tob) / 2);
                    }

                    // The exact angle is used when there are fewer than 10 stops and the angle is
                    // not a multiple of 45. For example, 30 degrees is drawn along its real
                    // direction, while 90 degrees goes to the sixteen-case table below.
                    boolean useAngle = false;
                    int rotDeg = dProps.fillProps.fillAngle >> 16;

                    if (nFillColors<10 && (rotDeg % 45) != 0)  {
                            useAngle = true;
                    }


                    if (useAngle){
                        double rotRad = Math.toRadians(rotDeg);
                        double cosRot = Math.cos(rotRad);
                        double sinRot = Math.sin(rotRad);

                        Coords from = null;
                        Coords farCorner = null;

                        // The start corner follows the quadrant of the angle. From 0 to 90 degrees
                        // (cos and sin both at least 0) the gradient runs from top-left toward
                        // bottom-right. The other quadrants start at bottom-left, top-right or
                        // bottom-right and run to the opposite corner.
                        if (cosRot >= 0) {
                                if (sinRot >= 0) {
                                    from = tl;
                                    farCorner = br;
                                } else {
                                    from = bl;
                                    farCorner = tr;
                                }
                            } else {
                                if (sinRot >= 0) {
                                    from = tr;
                                    farCorner = bl;
                                } else {
                                    from = br;
                                    farCorner = tl;
                                }
                            }

                            // The far corner is rotated about the start by minus the angle. Its
                            // horizontal distance from the start is used as the gradient length,
                            // which is then projected onto the angle's direction to get the end
                            // point. The end point is offset by one unit in x and y.
                            Coords rotCorner = Coords.rotate(farCorner,from,-rotDeg);
                            double len = Math.abs(from.x - rotCorner.x);
                            double dX = Math.round(len * cosRot);
                            double dY = Math.round(len * sinRot);
                            Coords to = new Coords(from.x + dX + 1, from.y + dY + 1);

                            if (nFillColors == 0) {
                                emitter.shadeGeoAxial(from, to, fg, bg, true);
                            } else {
                                multiShadeGeoAxial(from, to, emitter);
                            }

                   } else  {
                        // The table cases come in four groups of four. The angle picks the axis: 1
                        // to 4 horizontal, 5 to 8 top-left to bottom-right, 9 to 12 vertical, 13
                        // to 16 bottom-left to top-right. The position within a group is a forward
                        // run, a backward run, a run from the middle outward, or a run from the
                        // edges inward.
                        switch (linearFillCase(dProps)) {
                            case 1: {
                                if (nFillColors == 0) {
                                    emitter.shadeGeoAxial(tl, tr, fg, bg, true);
                                } else {
                                    multiShadeGeoAxial(tl, tr, emitter);
                                }
                                break;
                            }
                            case 2: {
                                if (nFillColors == 0) {
                                    emitter.shadeGeoAxial(tr, tl, fg, bg, true);
                                } else {
                                    multiShadeGeoAxial(tr, tl, emitter);
                                }
                                break;
                            }
                            case 3: {
                                if (nFillColors == 0) {
                                    emitter.shadeGeoAxial(tm, tr, fg, bg, true);
                                    emitter.shadeGeoAxial(tm, tl, fg, bg, true);
                                } else {
                                    multiShadeGeoAxial(tm, tr, emitter);
                                    multiShadeGeoAxial(tm, tl, emitter);
                                }
                                // For the inward cases, two-color fills swap fg and bg, while
                                // multi-stop fills swap the endpoints of each half. Both put the
                                // first color at the edges.
                                break;
                            }
                            case 4: {
                                if (nFillColors == 0) {

                                    emitter.shadeGeoAxial(tm, tr, bg, fg, true);
                                    emitter.shadeGeoAxial(tm, tl, bg, fg, true);
                                } else {
                                    multiShadeGeoAxial(tr, tm, emitter);
                                    multiShadeGeoAxial(tl, tm, emitter);
                                }
                                break;
                            }
                            case 5: {
                                if (nFillColors == 0) {

                                    emitter.shadeGeoAxial(tl, br, fg, bg, true);
                                } else {
                                    multiShadeGeoAxial(tl, br, emitter);
                                }
                                break;
                            }
                            case 6: {
                                if (nFillColors == 0) {

                                    emitter.shadeGeoAxial(br, tl, fg, bg, true);
                                } else {
                                    multiShadeGeoAxial(br, tl, emitter);
                                }
                                break;
                            }
                            case 7: {
                                if (nFillColors == 0) {

                                    emitter.shadeGeoAxial(mm, tl, fg, bg, true);
                                    emitter.shadeGeoAxial(mm, br, fg, bg, true);
                                } else {
                                    multiShadeGeoAxial(mm, tl, emitter);
                                    multiShadeGeoAxial(mm, br, emitter);
                                }
                                break;
                            }
                            case 8: {
                                if (nFillColors == 0) {

                                    emitter.shadeGeoAxial(mm, tl, bg, fg, true);
                                    emitter.shadeGeoAxial(mm, br, bg, fg, true);
                                } else {
                                    multiShadeGeoAxial(tl, mm, emitter);
                                    multiShadeGeoAxial(br, mm, emitter);
                                }
                                break;
                            }
                            case 9: {
                                if (nFillColors == 0) {

                                    emitter.shadeGeoAxial(tl, bl, fg, bg, true);
                                } else {

                                    if (nFillColors > 2) {
                                        // 3Dchart shape fill with multiple colors can have different top and bottom if the shape is scaled in Z but has no height
                                        // This needs to be adjusted in case the top and bottom should be swapped, either because the bar is below chart y0
                                        // or because the bar is very flat, but inverted
                                        if (dProps.isChart && dProps.in3D && dProps.effect != null && dProps.shapeType == 0) {
                                            // neww is the face's depth span. When both z limits
                                            // have the same sign, one edge moves by the whole
                                            // span: up for positive, down otherwise. When the
                                            // signs differ, the span is split by each limit's
                                            // share. For faceMaxZ=30 and faceMinZ=-10, neww=40, so
                                            // tl moves up 30 and bl moves down 10.
                                            double neww = dProps.effect.faceMaxZ - dProps.effect.faceMinZ;
                                            if (Math.signum(dProps.effect.faceMaxZ) == Math.signum(dProps.effect.faceMinZ)) {
                                                if (dProps.effect.faceMinZ > 0) {
                                                    tl = new Coords(x, y - neww);
                                                } else {
                                                    bl = new Coords(x, bl.y + neww);
                                                }
                                            } else if (neww != 0) {
                                                tl = new Coords(x, y - neww * Math.abs(dProps.effect.faceMaxZ / neww));
                                                bl = new Coords(x, bl.y + neww * Math.abs(dProps.effect.faceMinZ / neww));
                                            }
                                        }
                                    }
                                    multiShadeGeoAxial(tl, bl, emitter);
                                }
                                break;
                            }
                            case 10: {
                                if (nFillColors == 0) {

                                    emitter.shadeGeoAxial(bl, tl, fg, bg, true);
                                } else {
                                    multiShadeGeoAxial(bl, tl, emitter);
                                }
                                break;
                            }
                            case 11: {
                                if (nFillColors == 0) {

                                    emitter.shadeGeoAxial(ml, tl, fg, bg, true);
                                    emitter.shadeGeoAxial(ml, bl, fg, bg, true);
                                } else {
                                    multiShadeGeoAxial(ml, tl, emitter);
                                    multiShadeGeoAxial(ml, bl, emitter);
                                }
                                break;
                            }
                            case 12: {
                                if (nFillColors == 0) {

                                    emitter.shadeGeoAxial(ml, bl, bg, fg, true);
                                    emitter.shadeGeoAxial(ml, tl, bg, fg, true);
                                } else {
                                    multiShadeGeoAxial(bl, ml, emitter);
                                    multiShadeGeoAxial(tl, ml, emitter);
                                }
                                break;
                            }
                            case 13: {
                                if (nFillColors == 0) {

                                    emitter.shadeGeoAxial(bl, tr, fg, bg, true);
                                } else {
                                    multiShadeGeoAxial(bl, tr, emitter);
                                }
                                break;
                            }
                            case 14: {
                                if (nFillColors == 0) {

                                    emitter.shadeGeoAxial(tr, bl, fg, bg, true);
                                } else {
                                    multiShadeGeoAxial(tr, bl, emitter);
                                }
                                break;
                            }
                            case 15: {
                                if (nFillColors == 0) {

                                    emitter.shadeGeoAxial(mm, bl, fg, bg, true);
                                    emitter.shadeGeoAxial(mm, tr, fg, bg, true);
                                } else {
                                    multiShadeGeoAxial(mm, bl, emitter);
                                    multiShadeGeoAxial(mm, tr, emitter);
                                }
                                break;
                            }
                            case 16:
                                if (nFillColors == 0) {

                                    emitter.shadeGeoAxial(mm, bl, bg, fg, true);
                                    emitter.shadeGeoAxial(mm, tr, bg, fg, true);
                                } else {
                                    multiShadeGeoAxial(bl, mm, emitter);
                                    multiShadeGeoAxial(tr, mm, emitter);
                                }
                                break;
                        } // case
                    }
                    break;
                }

                // Concentric rectangles, drawn from the largest down to the smallest so that each
                // smaller one covers the centre of the one before it.
                case 5: {    // Shaperect

                    if (fillRot != 0) {
                        Log.logPrintf(1, "Rotation may change shading!\n");
                    }

                    double rectCenterX = tl.x;
                    double rectCenterY = tl.y;
                    // All insets equal to 1 put the centre at bottom-right. Only left and right
                    // equal to 1 puts it at top-right. Only top and bottom equal to 1 puts it at
                    // bottom-left. All insets equal to 0.5 put it at the middle with scale 1. Any
                    // other combination keeps top-left.
                    double rectScale = 2.0; //Factor to multiply sizeX and sizeY with to make the rect start outside of the image for large offset/scale

                    if (Double.compare(tol, 1) == 0 && Double.compare(tor, 1) == 0 && Double.compare(tot, 1) == 0 &&
                            Double.compare(tob, 1) == 0) {
                        rectCenterX = br.x;
                        rectCenterY = br.y;
                    } else if (Double.compare(tol, 1) == 0 && Double.compare(tor, 1) == 0) {
                        rectCenterX = tr.x;
                        rectCenterY = tr.y;
                    } else if (Double.compare(tot, 1) == 0 && Double.compare(tob, 1) == 0) {
                        rectCenterX = bl.x;
                        rectCenterY = bl.y;
                    } else if (Double.compare(tol, 0.5) == 0 && Double.compare(tor, 0.5) == 0
                            && Double.compare(tot, 0.5) == 0 && Double.compare(tob, 0.5) == 0) {
                        rectCenterX = mm.x;
                        rectCenterY = mm.y;
                        rectScale = 1.0; //center fill start at end of rect and no need to scale
                    }

                    // Focus 100 runs the colors the other way. Two-color fills swap fg and bg;
                    // multi-stop fills reverse the stop arrays and mirror their positions.
                    if (focus == 100) {
                        if (nFillColors == 0){
                            int tmpColor = fg;
                            fg = bg;
                            bg = tmpColor;
                        }
                        else{
                            reverseColors();
                        }
                    }

                    if (nFillColors == 0) {

                        int prevColor = -1;
                        int printedShade = 0;
                        // Shade ii gets the color at fraction ii/numShade and half-sizes scaled by
                        // (numShade-ii)/numShade. With numShade=4, w=200 and rectScale 2, the
                        // half-widths are 200, 150, 100 and 50. A shade whose color equals the
                        // previous one is skipped, because the larger rectangle already drawn
                        // covers its area.
                        for (int ii = 0; ii < numShade; ii++) {
                            double sizeX = rectScale * w / 2.0;
                            int fillColor = currentRGBColor(fg, bg, 0, 1, ii / (double) numShade);

                            if (fillColor != prevColor) {
                                prevColor = fillColor;
                                printedShade++;

                                double lenX = (sizeX * (numShade - ii) / numShade);
                                double sizeY = rectScale * h / 2.0;
                                double lenY = (sizeY * (numShade - ii) / numShade);
                                emitter.setRGBColor(fillColor);
                                emitter.rectFill(rectCenterX - lenX, rectCenterY + lenY, 2 * lenX, -2 * lenY);
                            }
                        }
                        Log.logPrintf(debugDraw(1), " Looping %d of %d rectangles\n", printedShade, numShade);

                    }
                    else{
                        int prevColor = -1;
                        int printedShade = 0;

                        // Each stop interval gets a share of the shades equal to its width. With
                        // numShade=40 and stops at 0 and 0.25, that interval gets 10 shades. An
                        // interval narrower than 1/numShade gets none and draws nothing.
                        for (int i=0; i<nFillColors-1;i++){
                            double sp1 = (double)fillPositions[i]/ (double)0x10000;
                            double sp2 = (double)fillPositions[i+1]/ (double)0x10000;
                            int partNumShade = (int)(numShade * (sp2-sp1));
                            for (int ii = 0; ii < partNumShade; ii++) {
                                double partSizeX = (sp2-sp1) * rectScale * w / 2.0;
                                int fillColor = currentRGBColor(fillColors[i], fillColors[i+1], sp1, sp2, sp1 + (sp2-sp1) * ii / partNumShade);

                                if (fillColor != prevColor) {
                                    prevColor = fillColor;
                                    printedShade++;

                                    // The half-size is the part outside this interval, (1-sp2),
                                    // plus the shrinking share inside it. At ii=0 it equals
                                    // (1-sp1) times the full half-size, so for sp1=0 the first
                                    // rectangle has the full half-size.
                                    double partLenX = (partSizeX * (partNumShade - ii) / partNumShade);
                                    double lenX = (1-sp2) * rectScale * w / 2.0 + partLenX;
                                    double partSizeY = (sp2-sp1) * rectScale * h / 2.0;
                                    double partLenY = (partSizeY * (partNumShade - ii) / partNumShade);
                                    double lenY = (1-sp2) * rectScale * h / 2.0 + partLenY;
                                    emitter.setRGBColor(fillColor);
                                    emitter.rectFill(rectCenterX - lenX, rectCenterY + lenY, 2 * lenX, -2 * lenY);
                                }
                            }
                        }
                        Log.logPrintf(debugDraw(1), " Looping %d of %d rectangles in %d stops\n", printedShade, numShade, nFillColors);
                    }
                    break;
                }

                // Concentric copies of the shape itself. Each shade scales the shape's path and
                // fills it again with the next color.
                case 6: {  // shapescaled

                    if (constrainFill) {
                        bl = new Coords(x+tol, y+tob);
                        br = new Coords(x+tor, y+tob);
                        tl = new Coords(x+tol, y+tot);
                        tr = new Coords(x+tor, y+tot);
                        tm = new Coords(x+(tol + tor) / 2, y+tot);
                        mm = new Coords(x+(tol + tor) / 2, y+(tot + tob) / 2);
                        ml = new Coords(x+tor, y+(tot + tob) / 2);
                    }

                    // The matrix is saved once under "Loop", and each shade restores it before
                    // scaling. This keeps the scales from compounding: shade sizes 0.75 then 0.5
                    // give 0.5, not 0.375. The first shade has size 1 and fills the current path
                    // without repeating the shape. The save is restored and switched off after the
                    // loop.
                    emitter.matrixSaveRestoreOn(true);

                    emitter.saveMatrix("Loop");
                    if (focus == 100) {
                        if (nFillColors == 0){
                            int tmpColor = fg;
                            fg = bg;
                            bg = tmpColor;
                        }
                        else{
                            reverseColors();
                        }
                    }

                    if (nFillColors == 0) {
                        int prevColor = -1;
                        int printedShade = 0;
                        for (int ii = 0; ii < numShade; ii++) {
                            int fillColor = currentRGBColor(fg, bg, 0, 1, ii / (double) numShade);

                            if (fillColor != prevColor) {
                                prevColor = fillColor;
                                printedShade++;

                                double size = 1 - ii / (double) numShade;
                                if (size != 1) {
                                    emitter.restoreMatrix("Loop");
                                    emitter.scale(size, size);
                                    dProps.repeatShape();
                                }
                                emitter.setRGBColor(fillColor);
                                emitter.fill(0x10000, fillMode);
                            }
                        }
                        Log.logPrintf(debugDraw(1), " Looping %d of %d shapes\n", printedShade, numShade);
                    }
                    else{
                        int prevColor = -1;
                        int printedShade = 0;
                        for (int i=0; i<nFillColors-1;i++) {
                            double sp1 = (double)fillPositions[i]/ (double)0x10000;
                            double sp2 = (double)fillPositions[i+1]/ (double)0x10000;
                            int partNumShade = (int) (numShade * (sp2 - sp1));
                            for (int ii = 0; ii < partNumShade; ii++) {
                                int fillColor = currentRGBColor(fillColors[i], fillColors[i+1], sp1, sp2, sp1 + (sp2-sp1) * ii / partNumShade);

                                if (fillColor != prevColor) {
                                    prevColor = fillColor;
                                    printedShade++;

                                    // The scale is 1 minus the current position along the stops.
                                    // For sp1=0.25, sp2=0.5, partNumShade=10 and ii=2, it is 1 -
                                    // 0.25 - 0.05 = 0.7.
                                    double size = 1 - sp1 - (sp2-sp1) * ii / partNumShade;
                                    if (size != 1) {
                                        emitter.restoreMatrix("Loop");
                                        emitter.scale(size, size);
                                        dProps.repeatShape();
                                    }
                                    emitter.setRGBColor(fillColor);
                                    emitter.fill(0x10000, fillMode);
                                }
                            }
                        }
                        Log.logPrintf(debugDraw(1), " Looping %d of %d shapes in %d stops\n", printedShade, numShade, nFillColors);

                    }
                    emitter.restoreMatrix("Loop");
                    emitter.matrixSaveRestoreOn(false);
                    break;
                }
                // Radial fill. Each corner pattern of the insets (0 or 1) selects the matching
                // corner as the origin, with the box diagonal as the radius. Any other pattern
                // uses the centre. For w=300 and h=400, the radius is 500 from a corner, 250 from
                // the centre, or 200 for the shape types listed in roundShape.
                case 8: {   // Shaperadial, corner- or center fills

                    double size = diam;
                    Coords orig;
                    if (Double.compare(tol, 0.0) == 0 && Double.compare(tot, 0.0) == 0 && Double.compare(tor, 1.0) == 0 &&
                            Double.compare(tob, 1.0) == 0) {
                        orig = tl;
                    } else if (Double.compare(tol, 0.0) == 0 && Double.compare(tot, 1.0) == 0 && Double.compare(tor, 1.0) == 0 &&
                            Double.compare(tob, 0.0) == 0) {
                        orig = bl;
                    } else if (Double.compare(tol, 1.0) == 0 && Double.compare(tot, 1.0) == 0 && Double.compare(tor, 0.0) == 0 &&
                            Double.compare(tob, 0.0) == 0) {
                        orig = br;
                    } else if (Double.compare(tol, 1.0) == 0 && Double.compare(tot, 0.0) == 0 && Double.compare(tor, 0.0) == 0 &&
                            Double.compare(tob, 1.0) == 0) {
                        orig = tr;
                    } else {
                        orig = mm;
                        if (roundShape(dProps.shapeType)) {
                            size = Math.max(w, h) / 2.0;
                        } else {
                            size = diam / 2.0;
                        }
                    }

                    if (nFillColors == 0){
                        fg = fg | ((foregroundOpacity * 0xFFFF) & 0xFF000000);
                        bg = bg | ((backgroundOpacity * 0xFFFF) & 0xFF000000);

                    }

                    // Without focus 100 the order of colors is flipped: bg-to-fg for two colors,
                    // or reversed stops for several.
                    if (focus == 100) {
                        if (nFillColors == 0) {
                            emitter.shadeGeoRadial(orig, 0, size, fg, bg, true);
                        } else {
                            multiShadeGeoRadial(orig, size, emitter);
                        }
                    } else {
                        if (nFillColors == 0) {
                            emitter.shadeGeoRadial(orig, 0, size, bg, fg, true);

                        } else {
                            reverseColors();
                            multiShadeGeoRadial(orig, size, emitter);
                            reverseColors();
                        }
                    }
                    break;
                }
                // Page-background fill. It uses the page background's foreground color when dProps
                // has a dh, otherwise the stored unaccented backgroundColor, and in both cases the
                // foreground opacity.
                case 9:    // background
                    if (dProps.dh != null){
                        bg = dProps.dh.getPageBG().fillProps.foregroundColor;
                    }
                    emitter.setRGBColor(bg);
                    emitter.fill(foregroundOpacity, fillMode);
                    break;

                // Hatching with lines of width 10, spaced 75 units apart, all added to one path
                // and stroked once at the end. Each do-while loop draws at least one line.
                case 10:  //     Custom fill pattern
                    emitter.setRGBColor(fg);
                    emitter.setLineWidth(10.0D);
                    emitter.setNoDash();
                    Coords start = new Coords(0.0D, 0.0D);
                    Coords delta = new Coords(0.0D, 0.0D);

                    // Each line starts on the top edge and runs down and to the left by h.
                    // Starting points run to h past the right edge, so the lower right corner is
                    // also covered.
                    if ((metaHatchType == 3) || (metaHatchType == 5)) { //	45 degrees
                        start.x = tl.x;
                        start.y = tl.y;
                        delta.x = 75;
                        delta.y = 0.0;

                        do {
                            emitter.moveTo(start.roundToIntX(), start.roundToIntY());
                            emitter.lineTo(start.roundToIntX() - h, start.roundToIntY() + h);
                            start.add(delta);
                        }
                        while (start.x <= tr.x + h);
                    }

                    // Mirror of the previous set: the first line starts h to the left of the box
                    // and each line runs down and to the right by h.
                    if ((metaHatchType == 2) || (metaHatchType == 5)) { //	-45 degrees
                        start.x = (tl.x - h);
                        start.y = tl.y;
                        delta.x = 75;
                        delta.y = 0.0;

                        do {
                            emitter.moveTo(start.roundToIntX(), start.roundToIntY());
                            emitter.lineTo(start.roundToIntX() + h, start.roundToIntY() + h);
                            start.add(delta);
                        }
                        while (start.x <= tr.x + h);
                    }

                    if ((metaHatchType == 0) || (metaHatchType == 4)) { //	Horizontally
                        start.x = tl.x;
                        start.y = tl.y;
                        delta.x = 0.0;
                        delta.y = 75;

                        do {
                            emitter.moveTo(start.roundToIntX(), start.roundToIntY());
                            emitter.lineTo(start.roundToIntX() + w, start.roundToIntY());
                            start.add(delta);
                        }
                        while (start.y <= bl.y);
                    }

                    if ((metaHatchType == 1) || (metaHatchType == 4)) { //	Vertically
                        start.x = tl.x;
                        start.y = tl.y;
                        delta.x = 75;
                        delta.y = 0.0;

                        do {
                            emitter.moveTo(start.roundToIntX(), start.roundToIntY());
                            emitter.lineTo(start.roundToIntX(), start.roundToIntY() + h);
                            start.add(delta);
                        }
                        while (start.x <= tr.x);
                    }

                    emitter.stroke();
                    break;

                // The preset shading draws from fillShadePreset with the stored unaccented colors,
                // on the page taken from dProps.dLayout.
                case 11: {

                    Shading sh = new Shading();
                    sh.fillShading(emitter, dProps.dLayout.page, backgroundColor, foregroundColor, fillShadePreset);
                    break;
                }
                // Types 12 and 14 only save a graphics state, under different names; 14 falls
                // through to the empty cases 13 and 15. None of the four draws any fill, yet
                // dProps is still marked as filled below.
                case 12:
                    emitter.saveGS("ClippedGS");
                    break;
                case 14:
                    emitter.saveGS("ClippedEMFGS");
                case 13:
                case 15: {
                    break;
                }
                default: {
                    emitter.setRGBColor(fg);
                    emitter.fill(foregroundOpacity, fillMode);
                    break;
                }
            }/*switch*/
            dProps.setFilled(true);
        }
        // Writes back the fill type and the stop colors that the accent and reverse steps above
        // may have changed.
        fillType = saveType;
        if (nFillColors !=0) {
            for (int i = 0; i < nFillColors; i++) {
                fillColors[i] = saveColors[i];
            }
        }
    }

    /**
     * Draws a reflection as stacked translucent rectangles, 2*w wide, each clipped to a shorter
     * band. Opacity grows by a fixed step per rectangle, so it builds up toward one end. Nothing
     * is drawn when dProps.effect is null, but dProps.inReflection is cleared in every case.
     */
    public void reflectionFill(DrawingProperties dProps, int w, int h, IEmitter emitter){

        int fillColor = accentColor(foregroundColor);
        double rectScale = 2.0; //Factor to multiply sizeX and sizeY with to make the rect start outside of the image for large offset/scale

        int currentOpacity = -1;
        int incrementOpacity = -1;
        double startHeight = 0;


        if (dProps.effect != null) {
            int NS = 50;    // Num shades
            int numShade = 0;

            if (dProps.effect.reflEndOpacity > 0) {
                // With an end opacity, the shade count is the integer ratio of start to end. At
                // least one shade is used, also when the end opacity is larger than the start.
                numShade = Math.max(1, dProps.effect.reflStartOpacity / dProps.effect.reflEndOpacity);
                // For example, a start opacity of 0x8000 and an end opacity of 0x2000 give 4
                // shades with a step of 0x2000.
                incrementOpacity = dProps.effect.reflStartOpacity / numShade;
            } else {
                // Without an end opacity, there is one shade per 50 units of reflection height,
                // and the step spreads the start opacity over numShade-1 steps. A height of 500
                // gives 10 shades with a step of start/9. A height below 50 gives 0 shades, and
                // the loop below does not run.
                numShade = (int) dProps.effect.reflHeight / NS;
                incrementOpacity = dProps.effect.reflStartOpacity;
                if (numShade != 1) {
                    incrementOpacity /= numShade - 1;
                }
            }

            // At most 25 shades. The step is then recomputed as start/25.
            if (numShade > 25) {
                numShade = 25;   // limit number of shades
                incrementOpacity = dProps.effect.reflStartOpacity / numShade;
            }
            // sizeY works out to the full reflection height, because rectScale is 2 and is halved
            // again.
            double addHeightPerNum = dProps.effect.reflHeight / numShade;
            double sizeY = rectScale * dProps.effect.reflHeight / 2.0;

            // The reflection color replaces the accented foreground; the check only skips a
            // same-value assignment.
            if (fillColor != dProps.effect.reflColor) {
                fillColor = dProps.effect.reflColor;
            }

            // With stops, the base color is the second-to-last stop, or stop 1 when there are
            // fewer than 3 stops. currentRGBColor at fraction 0 returns its first color unchanged.
            // A base rectangle is drawn, and the later bands start above the reflection end
            // position.
            if (nFillColors >0){
                int mixColor1 = 0;
                int mixColor2 = 0;

                if (nFillColors >=3){
                    mixColor1 = nFillColors - 2;
                    mixColor2 = nFillColors - 3;
                }
                else{
                    mixColor1 = 1;
                    mixColor2 = 0;
                }
                double reflectionHeight = h * dProps.effect.reflProps.size;
                fillColor = currentRGBColor(fillColors[mixColor1], fillColors[mixColor2], 0, 1, (0.));
                double subSize = dProps.effect.reflEndPos * reflectionHeight;
                double diffReflSize = dProps.effect.reflHeight - subSize;
                emitter.rectFillTrans(0, fillColor, 2 * w, (int) sizeY);
                emitter.rectClip(-dProps.effect.reflPoint.x, sizeY, 2 * w, -1.0 * (sizeY - diffReflSize));
                startHeight = diffReflSize;
                addHeightPerNum = (sizeY -startHeight)/numShade;
            }

            // Opacity starts at the end opacity (0 when there is none) and grows by the step for
            // each band.
            int endOpacity = dProps.effect.reflEndOpacity;

            if ( endOpacity == 0){
                currentOpacity = 0;
            }
            else{
                currentOpacity = endOpacity;
            }

            // Black reflections use half the opacity step.
            if (fillColor == 0){
                 incrementOpacity = incrementOpacity/2;
            }

            // A white reflection that starts at zero opacity begins at 1.5 steps instead, when the
            // start opacity plus 1.5 steps stays within 0x10000. A step of 0x1000 gives a starting
            // opacity of 0x1800.
            if (fillColor == 0xffffff && currentOpacity == 0 && (dProps.effect.reflStartOpacity + (incrementOpacity + incrementOpacity/2)) <=0x10000){
                currentOpacity = incrementOpacity+incrementOpacity/2;
            }

            // Each pass raises the clip's start height by addHeightPerNum, so the clipped area
            // gets smaller and the overlapping rectangles add up their opacity.
            for (int ii = 0; ii < numShade; ii++) {
                emitter.rectFillTrans(currentOpacity, fillColor, 2 * w, (int) sizeY);
                emitter.rectClip(-dProps.effect.reflPoint.x, sizeY, 2 * w, -1.0 * (sizeY - startHeight));

                currentOpacity += incrementOpacity;
                startHeight += addHeightPerNum;
            }

        }
        dProps.inReflection = false;
    }


    /**
     * Shape type numbers for which a centred radial fill uses half the larger side, instead of
     * half the diagonal, as its radius.
     */
    private boolean roundShape(int type) {
        return type == 3 || type == 4 || type == 23 || type == 57 || type == 59 || type == 60 || type == 92 || type == 96 ||
                type == 110 || type == 120 || type == 123 || type == 124 || type == 126 || type == 187;
    }


    /**
     * Adds or subtracts 44 or 88 from each channel according to accent, then clamps to 0 to 255.
     * For 0x204060 with accent 1, r = 0x60+88 = 184, g = 0x40+88 = 152, b = 0x20+88 = 120. Only
     * the low 24 bits are rebuilt, so any alpha byte is dropped, and other accent values return
     * the color with just that masking.
     */
    private int accentColor(int rgb) {
            final int ACCVAL = 44;
            int r, g, b;
            r = rgb & 0xFF;
            g = (rgb >> 8) & 0xFF;
            b = (rgb >> 16) & 0xFF;

        switch (accent) {
            case 1:
                r += ACCVAL * 2;
                g += ACCVAL * 2;
                b += ACCVAL * 2;
                break;
            case 2:
                r += ACCVAL;
                g += ACCVAL;
                b += ACCVAL;
                break;
            case 3:
                r -= ACCVAL * 2;
                g -= ACCVAL * 2;
                b -= ACCVAL * 2;
                break;
            case 4:
                r -= ACCVAL;
                g -= ACCVAL;
                b -= ACCVAL;
                break;
        }
        if (r > 255) {
            r = 255;
        }
        if (r < 0) {
            r = 0;
        }
        if (g > 255) {
            g = 255;
        }
        if (g < 0) {
            g = 0;
        }
        if (b > 255) {
            b = 255;
        }
        if (b < 0) {
            b = 0;
        }

        return (b << 16) + (g << 8) + r;
    }

    /**
     * Heuristics for calculating the linear fill case (1..16) from fill angle, fill focus,
     * shape rotation and flips.
     * @param dProps
     * @return the fill case
     */
    private static int linearFillCase(DrawingProperties dProps) {
        int focus = dProps.fillProps.fillFocus;
        int rotOrig = dProps.fillProps.fillAngle >> 16;  // Fixed point

        boolean isWord = ApplicationInfo.isWord();
        boolean isWord2010 = ApplicationInfo.isWord() && ApplicationInfo.is2010();

        int rot = rotOrig;
        // Angles from binary sources are turned into this method's convention as 450 minus the
        // angle, then wrapped to 0 to 359. An angle of 90 gives 0, and -45 gives 135.
        boolean isBinaryAngle = rotOrig < 0 || !ApplicationInfo.isXml
                || (isWord && !isWord2010 && (dProps.isWordArt() || !dProps.isXML)) || (isWord2010 && rot == 0);
        if (isBinaryAngle) {
            rot = 450 - rotOrig;
        }
        while (rot < 0) {
            rot = rot + 360;
        }
        while (rot >= 360) {
            rot = rot - 360;
        }

        // Only non-negative stored angles allow the focus swap for angles between 90 and 270
        // further down.
        boolean reverse = rotOrig >=0;

        int shapeRot = dProps.rotation >> 16;


        // A vertical WordArt shape rotated by 90 degrees is treated as unrotated. For XML sources
        // the fill angle is then set to 90.
        if (dProps.bwart != null && dProps.bwart.isVertical() && shapeRot == 90){
            shapeRot = 0;
            if (dProps.isXML) {
                rot = 90;
            }
        }

        if (shapeRot <0){
            shapeRot += 360;
        }


        // When the fill does not turn with the shape and the shape is at a right angle, or at 0
        // and flipped, the shape rotation is taken off the fill angle. Some flip combinations then
        // swap focus 0 and 100, which reverses the run.
        if (!dProps.fillProps.rotWithShape && (shapeRot == 90 || shapeRot == 180 || shapeRot == 270 ||(shapeRot==0 && (dProps.flipV || dProps.flipH)))){
            int realRot = rot;
            // A negative stored angle that maps to 180 or 225 is brought down by 180 degrees, and
            // the run is marked for reversal instead.
            if (rotOrig <0 && (rot == 180 || rot == 225)){
                realRot = rot - 180;
                reverse = true;
            }

            rot = realRot - shapeRot;
            boolean flipV = dProps.flipV;
            boolean flipH = dProps.flipH;
            boolean flipVonly = flipV && !flipH;
            boolean flipHonly = flipH && !flipV;

            boolean flipRot = false;
            boolean shapeXml = ApplicationInfo.isXml;
            // Shapes at 0 or 180 degrees count as XML for the flip rules even when the source is
            // binary. Flipping both ways always swaps the focus. A single flip swaps it depending
            // on whether the angle is horizontal and on the XML flag.
            if ((shapeRot %180) == 0){
                shapeXml = true;
            }

            if (flipV && flipH){
                flipRot = true;
            }

            if ((rot %180) == 0){

                if (flipHonly && shapeXml || flipVonly && !shapeXml){
                    flipRot = true;
                }
            }
            else{
                if (flipVonly && shapeXml || flipHonly && !shapeXml){
                    flipRot = true;
                }
            }

            if (flipRot) {
                if (focus == 100) {
                    focus = 0;
                } else if (focus == 0) {
                    focus = 100;
                }
            }
        }

        // normalize rotation
        while (rot < 0) {
            rot = rot + 360;
        }
        while (rot >= 360) {
            rot = rot - 360;
        }


        int fillcase = 0;

        Log.logPrintf(debugDraw(1),
                " Fill isBinaryAngle=%d isw10=%d flipV=%d flipH=%d ",
                isBinaryAngle ? 1 : 0,
                isWord2010 ? 1 : 0,
                dProps.flipV ? 1 : 0,
                dProps.flipH ? 1 : 0);
        Log.logPrintf(debugDraw(1),
                "rotOrig=%d rotShape=%d rot=%d focus=%d ",
                rotOrig,
                shapeRot,
                rot,
                focus);
        // Rounds to the nearest multiple of 45: 22 becomes 0, 23 becomes 45, and 350 becomes 360,
        // which the modulo turns into 0. Outside PowerPoint and Word, versions 2010, 2013 and 2016
        // keep the unsnapped angle, and the formula below then truncates it to a multiple of 45.
        int rotSnapped = ((rot + 22) / 45) * 45;
        if (ApplicationInfo.isPowerPoint() || ApplicationInfo.isWord() || (!ApplicationInfo.is2010() && !ApplicationInfo.is2013() &&
                !ApplicationInfo.is2016())) {
            rot = rotSnapped % 360;
        }

        // For angles above 90 and up to 270, a non-negative original angle swaps focus 0 and 100,
        // so the gradient keeps its visual direction while the case table flips the axis.
        if (reverse && rot > 90 && rot <= 270){
            if (focus == 100){
                focus = 0;
            }
            else if (focus == 0){
                focus = 100;
            }
        }

        // A negative stored angle swaps the two middle focus values, 50 and -50. An angle of
        // exactly -360 swaps 0 and 100 instead.
        if (rotOrig < 0 && focus== 50){
            focus = -50;
        }
        else if (rotOrig < 0 && focus== -50){
            focus = 50;
        }
        else if  (rotOrig == -360 && focus== 100){
            focus = 0;
        }
        else if  (rotOrig == -360 && focus== 0){
            focus = 100;
        }

        Log.logPrintf(debugDraw(1), "converted to rotSnapped=%d rot=%d focus=%d ", rotSnapped, rot, focus);

        // Group number (rot/45) times 4, plus 1 to 4 by focus. For rot 90 and focus 0 the case is
        // 2*4+2 = 10. For rot 225 and focus 100 it is 21, which the wrap below turns into 5. Any
        // other focus leaves fillcase 0; Java gives -1 % 16 = -1, so 0 is returned and no case in
        // shapeFill's table matches it.
        if (focus == -50) {
            fillcase = (Math.abs(rot) / 45) * 4 + 3;
        } else if (focus == 50) {
            fillcase = (Math.abs(rot) / 45) * 4 + 4;
        } else if (focus == 0) {
            fillcase = (Math.abs(rot) / 45) * 4 + 2;
        } else if (focus == 100) {
            fillcase = (Math.abs(rot) / 45) * 4 + 1;
        }
        fillcase = ((fillcase - 1) % 16) + 1;

        Log.logPrintf(debugDraw(1), "fillcase=%d\n", fillcase);

        return fillcase;
    }

    /**
     * Sends the shape's image to the image pipeline. The return value tells shapeFill whether to
     * skip its solid fallback. With no image it returns false. For raw metafile output it returns
     * true without drawing anything.
     */
    private boolean pictureFill(DrawingProperties dProps, IEmitter emitter) {
        if (dProps.iProps == null) {
            Log.logPrintf(debugDraw(1), "!!! ERROR: no image for picture fill! Using solid color.\n");
            return false; //No image -> use fg color instead
        } else if (dProps.iProps.outputImageType == IImageProperties.IMAGE_FORMAT_MetafileRaw) {
            return true; //Don't fall back to solid color fill for this output image type
        }
        // Type 1 asks for pattern colors. Types 1 and 2 are tiled. Type 3 on a cropped shape uses
        // the uncropped image area.
        dProps.iProps.fillShape = true;

        if (dProps.fillProps.fillType == 1) {
            dProps.iProps.needsPatternColors = true;
        }

        if (dProps.fillProps.fillType == 2 ||
                dProps.fillProps.fillType == 1 ) {
            dProps.iProps.setTiled(true);
        }

        if (dProps.isCropped() && fillType == 3) {
            dProps.iProps.setUnCroppedImgParams(dProps.getLeft(), dProps.getTop(), dProps, false);
        }

        dProps.iProps.setPicEffects(dProps);
        boolean printed = false;

        // Effects apply to the full shape, so the fill is drawn without glow first,
        // and the glow is drawn on top in a second pass.
        if ((dProps.effect != null) && (dProps.shapeType == 1 || dProps.shapeType == 75) && (dProps.effect.isGlow || dProps.effect.isGlow && dProps.effect.isSoftEdge)) {
            // Both glow flags are cleared before the first pass. Shape type 75 turns them back on
            // and draws a second, glow-only pass. For shape type 1 they stay cleared after this
            // call.
            dProps.iProps.hasGlow = false;
            dProps.effect.isGlow = false;

            printed = DrawingProcessing.readDispatchImage(dProps);

            if (dProps.shapeType == 75) {
                dProps.iProps.hasGlow = true;
                dProps.effect.isGlow = true;
                DrawingProcessing.readDispatchImage(dProps);
            }

            // Reset to original image size again.
            if (dProps.iProps.doImage.unCroppedDimensions != null) {
                dProps.iProps.doImage.width = (int) dProps.iProps.doImage.unCroppedDimensions.x;
                dProps.iProps.doImage.height = (int) dProps.iProps.doImage.unCroppedDimensions.y;
            }

        } else {
            printed = DrawingProcessing.readDispatchImage(dProps);
        }

        return printed;
    }

    // stretching/shrinking the fill (per-shape!)
    public boolean stretchImage(DrawingProperties dProps, Coords leftTop) {
        // Turns each nonzero percentage into a distance on the scaled, unrotated shape. With width
        // 500, stretchFromLeft 10 moves the left edge 50 inward and narrows iProps.Width by 50.
        // Negative values widen the image. leftTop and the image size are written only when some
        // stretch is set, and the return value reports that.
        boolean isStretched = false;
        double botStretch = 0;
        double topStretch = 0;
        double leftStretch = 0;
        double rightStretch = 0;
        if (stretchFromBottom != 0) {
            botStretch = (stretchFromBottom * dProps.nonRotatedScaledHeight()) / 100.0;
            isStretched = true;
        }
        if (stretchFromTop != 0) {
            topStretch = (stretchFromTop * dProps.nonRotatedScaledHeight()) / 100.0;
            isStretched = true;
        }
        if (stretchFromRight != 0) {
            rightStretch = (stretchFromRight * dProps.nonRotatedScaledWidth()) / 100.0;
            isStretched = true;
        }
        if (stretchFromLeft != 0) {
            leftStretch = (stretchFromLeft * dProps.nonRotatedScaledWidth()) / 100.0;
            isStretched = true;
        }
        if (isStretched) {
            leftTop.x = dProps.getNonRotatedScaledLeft() + leftStretch;
            leftTop.y = dProps.getNonRotatedScaledTop() + topStretch;
            dProps.iProps.Width = (int) (dProps.nonRotatedScaledWidth() - (leftStretch + rightStretch));
            dProps.iProps.Height = (int) (dProps.nonRotatedScaledHeight() - (topStretch + botStretch));
        }
        return isStretched;
    }

    // stretching/shrinking the fill (per-shape!)
    void stretchDProps(DrawingProperties dProps){
        // Width and height are read before any edge moves, so every percentage refers to the
        // original size. Integer division truncates the result: a height of 205 with
        // stretchFromTop 10 moves the top down by 20.
        int dstTop, dstBottom, dstLeft, dstRight;
        int width = dProps.width();
        int height = dProps.height();
        if (stretchFromTop != 0) {
            int stretch = (height * stretchFromTop) / 100;
            dstTop = dProps.getTop() + stretch;
            dProps.setTop(dstTop);
        }
        if (stretchFromBottom != 0) {
            int stretch = (height * stretchFromBottom) / 100;
            dstBottom = dProps.getBottom() - stretch;
            dProps.setBottom(dstBottom);
        }
        if (stretchFromLeft != 0) {
            int stretch = (width * stretchFromLeft) / 100;
            dstLeft = dProps.getLeft() + stretch;
            dProps.setLeft(dstLeft);
        }
        if (stretchFromRight != 0) {
            int stretch = (width * stretchFromRight) / 100;
            dstRight = dProps.getRight() - stretch;
            dProps.setRight(dstRight);
        }
    }

    /**
     * Builds an ARGB color for one stop. The opacity's high byte becomes alpha: 0x10000 gives 0xFF
     * and 0x8000 gives 0x7F. When no opacity is stored for the index, the stop is fully opaque.
     */
    int getFillColorAtIndex(int index){
        int color = fillColors[index];
        color &= 0x00FFFFFF;
        if (fillOpacities == null || index >= fillOpacities.length) {   // something went wrong during fill parsing
            color |= 0xFF000000;
        }
        else{
            color |=(fillOpacities[index] * 0x0000FF00) & 0xFF000000;
        }
        return color;
    }

    /**
     * Spreads the stops along the from-to segment and draws one axial shading per adjacent pair,
     * with no extension past either end. A first stop after 0 gets a solid band in its color
     * before it, and a last stop before 1 gets one after it. From (0,0) to (100,0) with stops 0.2
     * and 0.6, that gives a solid band 0 to 20, a gradient 20 to 60 and a solid band 60 to 100.
     * Fewer than two stops draw nothing.
     */
    private void multiShadeGeoAxial(Coords from, Coords to, IEmitter emitter){
        Coords dir =  Coords.sub(to, from);
        for (int i=0; i<nFillColors-1;i++) {

            boolean extend = false;

            Log.logPrintf(debugDraw(1), "multiShadeGeoAxial fill with %d colors ", nFillColors);

            double sp1 = (double)fillPositions[i]/ (double)0x10000;
            double sp2 = (double)fillPositions[i+1]/ (double)0x10000;
            Coords p1 = Coords.add(from, Coords.mulDouble(dir,sp1));
            Coords p2 = Coords.add(from, Coords.mulDouble(dir,sp2));

            if (i==0 && sp1!=0){
                Log.logPrintf(debugDraw(1), "extend from 0 to sp1=%f and then ", sp1);
                emitter.shadeGeoAxial(from, p1, getFillColorAtIndex(0),getFillColorAtIndex(0),extend);
             }

            Log.logPrintf(debugDraw(1), "from sp1=%f to sp2=%f ", sp1 , sp2);
            Log.logPrintf(debugDraw(1), "between p1[%d,%d] and p2[%d,%d] ", (int) p1.x, (int) p1.y, (int) p2.x, (int) p2.y);
                emitter.shadeGeoAxial(p1, p2, getFillColorAtIndex(i),getFillColorAtIndex(i+1),extend);

            if (i==nFillColors-2 && Double.compare(sp2,1) != 0 ){
                Log.logPrintf(debugDraw(1), "and then extend from sp2=%f to 1", sp2);
                emitter.shadeGeoAxial(p2, to, getFillColorAtIndex(nFillColors-1),getFillColorAtIndex(nFillColors-1),extend);
            }
            Log.logPrintf(debugDraw(1), "\n");
        }
    }

    /**
     * Radial counterpart: stop positions become radii as fractions of diam. A solid disc fills the
     * area up to the first stop when it is not at 0. When the last position is not 1, a ring in
     * the last color covers the remaining radius out to diam.
     */
    private void multiShadeGeoRadial(Coords origo, double diam, IEmitter emitter){
        double sp2 = 0;
        double r1 = 0;
        double r2 = 0;
        for (int i=0; i<nFillColors-1;i++) {
            double sp1 = (double)fillPositions[i]/ (double)0x10000;
            sp2 = (double)fillPositions[i+1]/ (double)0x10000;
            r1 = diam * sp1;
            r2 = diam * sp2;
            if (i==0 && sp1!=0){
                emitter.shadeGeoRadial(origo, 0, r1, getFillColorAtIndex(0),getFillColorAtIndex(0),true);
            }
            Log.logPrintf(debugDraw(1), "multiShadeGeoRadial fill from sp1=%f to sp2=%f\n", sp1, sp2);

            // The last interval is extended only when its outer radius equals exactly 1.
            boolean extend = i==nFillColors-2 && r2==1;
            emitter.shadeGeoRadial(origo,r1, r2, getFillColorAtIndex(i), getFillColorAtIndex(i+1),extend);
        }
        if ( Double.compare(sp2, 1) != 0) {
            r1 = r2;
            r2 = diam;
            emitter.shadeGeoRadial(origo,r1, r2, getFillColorAtIndex(nFillColors-1), getFillColorAtIndex(nFillColors-1),true);
        }
    }

    /**
     * Reverses colors, positions and opacities in place, then mirrors every position as 0x10000 -
     * p. Stops 0, 0x4000 and 0x10000 become 0, 0xC000 and 0x10000. With an odd count the middle
     * stop keeps its place but its position is still mirrored. fillOpacities must therefore hold
     * nFillColors entries.
     */
    private void reverseColors() {
        int n=nFillColors/2;
        for (int i=0; i<n;i++) {
            int tempColor = fillColors[i];
            fillColors[i] = fillColors[nFillColors-i-1];
            fillColors[nFillColors-i-1] = tempColor;

            int tempPos = fillPositions[i];
            fillPositions[i] = fillPositions[nFillColors-i-1];
            fillPositions[nFillColors-i-1] = tempPos;

            int tempTrans = fillOpacities[i];
            fillOpacities[i] = fillOpacities[nFillColors-i-1];
            fillOpacities[nFillColors-i-1] = tempTrans;

        }
        for (int i = 0; i< nFillColors; i++) {
            fillPositions[i]=0x10000-fillPositions[i];
        }
    }

    /**
     * Interpolates each channel linearly at (current-start)/(end-start) and truncates toward zero.
     * Halfway from red 0 to red 255 gives 127. Alpha bits of the inputs are ignored, and the
     * result has no alpha byte.
     */
    private int currentRGBColor(int c0, int c1, double start, double end, double current) {
        int rgb0 = c0;
        int rgb1 = c1;
        double scale = (current - start) / (end - start);
        int r0, g0, b0;
        int r1, g1, b1;

        r0 = rgb0 & 0xFF;
        g0 = (rgb0 >> 8) & 0xFF;
        b0 = (rgb0 >> 16) & 0xFF;
        r1 = rgb1 & 0xFF;
        g1 = (rgb1 >> 8) & 0xFF;
        b1 = (rgb1 >> 16) & 0xFF;

        double dr, dg, db;
        int r, g, b, rgb;

        dr = (r1-r0)*scale;
        dg = (g1-g0)*scale;
        db = (b1-b0)*scale;

        r = (int) (r0+dr);
        g = (int) (g0+dg);
        b = (int) (b0+db);

        rgb = ((0xFF & b)<<16)+((0xFF& g)<<8)+(0xFF& r);
        return rgb;
    }


    //
    //  This conversion uses 1 as the maximum intensity.
    //
    static double sRGBGamma_F( double x ) {
        // sRGB specified gamma function
        return ((x <= 0.03928) ? (x/12.92) : Math.pow((0.055+x)/1.055, 2.4));
    }

    /**
     * Both gamma functions take and return values from 0 to 1, and 1 maps to 1 in each. This one
     * uses a linear slope of 12.92 up to 0.00304, and above that a power curve with exponent
     * 1/2.4.
     */
    static double sRGBInvGamma_F( double x ) {
        // sRGB specified inverse gamma function
        return ((x <= 0.00304) ? (12.92 * x) : (1.055*Math.pow(x, 0.41666666666666666666666666666667) - 0.055));
    }


    /**
     * Gives 5 when bit 0 of both f and debugDrawFlags is set, otherwise 0.
     */
    private static int debugDraw(int f){
        if ((f & debugDrawFlags)==1){
            return 5;
        }
        else{
            return 0;
        }
    }

    public void setFillEnabled(boolean val) {
        this.fillEnabled = val;
    }

    @Override
    public boolean isFillEnabled() {
        return fillEnabled;
    }

    @Override
    public int getForegroundOpacity() {
        return this.foregroundOpacity;
    }

    @Override
    public int getForegroundColor() {
        return this.foregroundColor;
    }

    @Override
    public int getFillType() {
        return this.fillType;
    }

    @Override
    public int getFillDzType() {
        return fillDzType;
    }


    /**
     * Both tile-scale getters read tileProps, which is null until it is set or copied in.
     */
    @Override
    public int getFillTileScaleX(){
        return tileProps.sx;
    }

    @Override
    public int getFillTileScaleY(){
        return tileProps.sy;
    }

    public int getStretchFromTop() {
        return stretchFromTop;
    }

    public void setStretchFromTop(int stretchFromTop) {
        this.stretchFromTop = stretchFromTop;
    }

    public int getStretchFromBottom() {
        return stretchFromBottom;
    }

    public void setStretchFromBottom(int stretchFromBottom) {
        this.stretchFromBottom = stretchFromBottom;
    }

    public int getStretchFromLeft() {
        return stretchFromLeft;
    }

    public void setStretchFromLeft(int stretchFromLeft) {
        this.stretchFromLeft = stretchFromLeft;
    }

    public int getStretchFromRight() {
        return stretchFromRight;
    }

    public void setStretchFromRight(int stetchFromRight) {
        this.stretchFromRight = stetchFromRight;
    }

}
