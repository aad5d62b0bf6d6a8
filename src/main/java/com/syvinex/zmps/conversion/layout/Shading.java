/*
 * Renders fill shading for a rectangle or for a whole page through an IEmitter, driven by a
 * numeric shading index. The index picks an entry in the rpat table: a positive entry is a gray
 * level, a negative one holds line-pattern flags, and an index past the table means no shade.
 * drawShading and fillShading both decode the entry the same way and fill the background colour.
 * They then draw hatch lines in the foreground colour, a computed gray or an emitter shading
 * pattern, all inside one gsave/grestore pair. darkness returns only the gray level, and both
 * drawing methods return without drawing when the emitter reports output disabled.
 */
package com.syvinex.zmps.conversion.layout;

import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.IEmitter;

public class Shading {

    /**
     * Indices into rpat; 0 to 25 follow the table's named entries in order, and the light, medium
     * and dark gray aliases reuse the 25, 50 and 75 percent slots.
     */
    public static final int                 SHADE_AUTO_INDEX               =  0;
    public static final int                 SHADE_SOLID_INDEX              =  1;
    public static final int                 SHADE_5PERCENT_INDEX           =  2;
    public static final int                 SHADE_10PERCENT_INDEX          =  3;
    public static final int                 SHADE_20PERCENT_INDEX          =  4;
    public static final int                 SHADE_25PERCENT_INDEX          =  5;
    public static final int                 SHADE_LIGHT_GRAY_INDEX         =  SHADE_25PERCENT_INDEX;
    public static final int                 SHADE_30PERCENT_INDEX          =  6;
    public static final int                 SHADE_40PERCENT_INDEX          =  7;
    public static final int                 SHADE_50PERCENT_INDEX          = 8;
    public static final int                 SHADE_MEDIUM_GRAY_INDEX        =  SHADE_50PERCENT_INDEX;
    public static final int                 SHADE_60PERCENT_INDEX          = 9;
    public static final int                 SHADE_70PERCENT_INDEX          = 10;
    public static final int                 SHADE_75PERCENT_INDEX          = 11;
    public static final int                 SHADE_DARK_GRAY_INDEX          = SHADE_75PERCENT_INDEX;
    public static final int                 SHADE_80PERCENT_INDEX          = 12;
    public static final int                 SHADE_90PERCENT_INDEX          = 13;
    public static final int                 SHADE_DARK_HORIZONTAL_INDEX    = 14;
    public static final int                 SHADE_DARK_VERTICAL_INDEX      = 15;
    public static final int                 SHADE_DARK_DOWN_INDEX          = 16;
    public static final int                 SHADE_DARK_UP_INDEX            = 17;
    public static final int                 SHADE_DARK_GRID_INDEX          = 18;
    public static final int                 SHADE_DARK_TRELLIS_INDEX       = 19;
    public static final int                 SHADE_LIGHT_HORIZONTAL_INDEX   = 20;
    public static final int                 SHADE_LIGHT_VERTICAL_INDEX     = 21;
    public static final int                 SHADE_LIGHT_DOWN_INDEX         = 22;
    public static final int                 SHADE_LIGHT_UP_INDEX           = 23;
    public static final int                 SHADE_LIGHT_GRID_INDEX         = 24;
    public static final int                 SHADE_LIGHT_TRELLIS_INDEX      = 25;

    /**
     * Extra gray levels start at 34 because rpat entries 26 to 33 are zero; e.g. index 34 reads
     * 0.0625. Indices 43 to 62 have table values but no constants, and 63 or more count as no
     * shade.
     */
    public static final int                 SHADE_GRAY_0625_INDEX          = 34;
    public static final int                 SHADE_GRAY_025_INDEX           = 35;
    public static final int                 SHADE_GRAY_075_INDEX           = 36;
    public static final int                 SHADE_GRAY_125_INDEX           = 37;
    public static final int                 SHADE_GRAY_150_INDEX           = 38;
    public static final int                 SHADE_GRAY_175_INDEX           = 39;
    public static final int                 SHADE_GRAY_225_INDEX           = 40;
    public static final int                 SHADE_GRAY_275_INDEX           = 41;
    public static final int                 SHADE_GRAY_325_INDEX           = 42;

    /**
     * Line widths and spacings that drawShading uses only for the dark grid, dark trellis and
     * light trellis patterns; other patterns get spacing 25 and width 8 or 2.
     */
    public static final int                 SHADE_DARK_TRELLIS_LINE_WIDTH  = 8;
    public static final int                 SHADE_DARK_GRID_LINE_WIDTH     = 5;
    public static final int                 SHADE_LIGHT_TRELLIS_LINE_WIDTH = 2;
    public static final int                 SHADE_DARK_TRELLIS_LINE_SPACE  = 30;
    public static final int                 SHADE_DARK_GRID_LINE_SPACE     = 28;
    public static final int                 SHADE_LIGHT_TRELLIS_LINE_SPACE = 26;

    /* Positive entries are gray levels; negative entries encode line patterns
       as flags: 8 = dark, 4 = angle, 2 = horizontal, 1 = vertical. */
    private static final double[] rpat = {
        0.00,                          /* Automatic               */
        1.00,                          /* Solid                   */
        0.05,                          /* 5 percent               */
        0.10,                          /* 10 percent              */
        0.2, 0.25, 0.3, 0.4, 0.5, 0.6, 0.7, 0.75, 0.8, 0.9,
        -(8|0|2|0),                    /* Dark Horizontal         */
        -(8|0|0|1),                    /* Dark Vertical           */
        -(8|4|0|1),                    /* Dark Down               */
        -(8|4|2|0),                    /* Dark Up                 */
        -(8|0|2|1),                    /* Dark Grid               */
        -(8|4|2|1),                    /* Dark Trellis            */
        -(0|0|2|0),                    /* Light Horizontal        */
        -(0|0|0|1),                    /* Light Vertical          */
        -(0|4|0|1),                    /* Light Down              */
        -(0|4|2|0),                    /* Light Up                */
        -(0|0|2|1),                    /* Light Grid              */
        -(0|5|2|1),                    /* Light Trellis           */
        0.00,
        0.00,
        0.00,
        0.00,
        0.00,
        0.00,
        0.00,
        0.00,
        0.0625, 0.025, 0.075, 0.125, 0.15, 0.175, 0.225, 0.275, 0.325,  /* Grays */
        0.35, 0.375, 0.425, 0.45, 0.475, 0.525, 0.55, 0.575,
        0.625, 0.65, 0.675, 0.725, 0.775, 0.825, 0.85, 0.875, 0.925, 0.95, 0.975,
        0.970,
    };

    /**
     * Returns just the gray level, which is 0 for a negative or too-large index and for
     * line-pattern entries, since the clamp below turns their negative values into zero; e.g.
     * index 5 gives 0.25 and index 16 gives 0.
     */
    public double darkness(int shading){
        double shade  = 0.00;
        if (shading >= rpat.length) {
            shade  = 0.00;
        } else{
            if (shading >= 0) {
                shade = rpat[shading];
            }
            if (shade < 0.00) {
                shade = 0.00;
            }
        }
        return shade;
    }

    /**
     * Shades a box at x, y of size w by h. The background and the white-on-black gray are drawn as
     * a quadrilateral whose top edge is shifted right by shearX, while hatch lines and emitter
     * patterns use the plain rectangle. A colour of -1 skips the background or all foreground
     * drawing.
     */
    public void drawShading(IEmitter emitter, double x, double y, double w, double h, int bgcol, int bgOpacity, int fgcol, int fgOpacity, int shading, double shearX) {
        int color=0;
        double shade  = 0.00;
        boolean hor=false, ver=false, angle=false, dark=false;
        int dist;

        if (emitter.outputDisabled()) return;
        Log.logPrintf(3,"Shading with x=%f y=%f width=%f height=%f\n",x,y,w,h);

        // A negative index leaves shade at 0 with no flags, so only the white-on-black gray branch
        // can still draw, and it fills pure white.
        if (shading >= rpat.length) {
            shade  = 0.00;
        } else{
            if (shading >= 0) {
                shade = rpat[shading];
            }
            // Negative entries are line patterns: the flags come from the absolute value, and
            // shade is cleared so no gray or pattern fill follows; e.g. index 16 holds -13, which
            // sets dark, angle and vertical.
            if (shade < 0.00) {
                shade = -shade;
                // Dark grid is given all four flags here, including angle, in place of the dark,
                // horizontal and vertical bits its entry holds; fillShading decodes the same index
                // without this override.
                if( shading == SHADE_DARK_GRID_INDEX ) {
                    angle = dark = hor = ver = true;
                } else {
                    dark = ((int)shade&8) != 0;
                    angle = ((int)shade&4) != 0;
                    hor  = ((int)shade&2) != 0;
                    ver  = ((int)shade&1) != 0;
                }
                shade  = 0.00;
            }
        }

        // Colour, line width and clip changes below stay inside this gsave, so grestore at the end
        // keeps them from reaching later drawing.
        emitter.gsave();
        if (bgcol != -1 ) {
            drawQuadrialteral(emitter, x, y, w, h,0, -1, bgcol, shearX, bgOpacity);
        }
        if (fgcol != -1) {
            if ( (ver || hor || angle || dark) ) {
                // Spacing defaults to 25 and changes only for the three patterns that have their
                // own constants.
                dist = 25;
                switch (shading) {
                case SHADE_DARK_GRID_INDEX:           /* Dark Grid               */
                    dist = SHADE_DARK_GRID_LINE_SPACE;
                    break;
                case SHADE_DARK_TRELLIS_INDEX:        /* Dark Trellis            */
                    dist = SHADE_DARK_TRELLIS_LINE_SPACE;
                    break;
                case SHADE_LIGHT_TRELLIS_INDEX:       /* Light Trellis           */
                    dist = SHADE_LIGHT_TRELLIS_LINE_SPACE;
                    break;
                }
                // The clip is saved before rectClip and restored after the lines, so the hatching
                // is cut to the box without leaving the clip in place.
                emitter.clipSave();
                emitter.setRGBColor(fgcol);

                switch (shading) {
                case SHADE_DARK_GRID_INDEX:
                    emitter.setLineWidth(SHADE_DARK_GRID_LINE_WIDTH);
                    break;
                case SHADE_DARK_TRELLIS_INDEX:
                    emitter.setLineWidth(SHADE_DARK_TRELLIS_LINE_WIDTH);
                    break;
                case SHADE_LIGHT_TRELLIS_INDEX:
                    emitter.setLineWidth(SHADE_LIGHT_TRELLIS_LINE_WIDTH);
                    break;
                default:
                    emitter.setLineWidth(dark ? 8 : 2);
                    break;
                }
                emitter.rectClip(x, y, w, h);
                emitter.drawShading(x, y, w, h, dist, angle, hor, ver);
                emitter.clipRestore();

            } else if (bgcol == 0xFFFFFF && fgcol==0 ) {
                // With a white background and black foreground the shade becomes a solid gray
                // written as three equal bytes; e.g. shade 0.25 gives (int)(0.75*255) = 191 per
                // byte, so 0xBFBFBF, and shade 0 gives white. It is filled with bgOpacity through
                // the sheared quadrilateral.
                color = (color*256) + ((int)((1.0-shade) * 255.0));
                color = (color*256) + ((int)((1.0-shade) * 255.0));
                color = (color*256) + ((int)((1.0-shade) * 255.0));
                drawQuadrialteral(emitter, x, y, w, h, 0, -1, color, shearX, bgOpacity);
            } else if (shade > 0.00) {
                // Any other colour pair passes the level to the emitter as a pattern, and a zero
                // level draws nothing.
                emitter.setShadingPattern(fgcol, shade);
                emitter.rectFill( x, y, w, h );
            }
        }
        emitter.grestore();

    }

    /**
     * Lists the corners clockwise from the top-left and adds shearX to the two top corners only,
     * so the box leans while its bottom edge stays in place; the border colour is 0 with opacity
     * -1 and the fill colour is bgcol.
     */
    private void drawQuadrialteral(IEmitter emitter, double x, double y, double w, double h, int fgcol, int fgOpacity, int bgcol, double shearX, int bgOpacity)  {
        Coords x1y1 = new Coords((x + shearX), y);
        Coords x2y2 = new Coords((x + w + shearX), y);
        Coords x3y3 = new Coords((x + w), (y + h));
        Coords x4y4 = new Coords(x, (y + h));
        emitter.drawQuadrilateral(x1y1, x2y2, x3y3, x4y4, fgcol, fgOpacity, bgcol, bgOpacity);
    }

    /**
     * Shades the whole page from 0,0 to the layout's width and height. It decodes the table like
     * drawShading but paints with emitter.fill instead of shapes, and its hatching is heavier and
     * more widely spaced.
     */
    public void fillShading(IEmitter emitter, PageLayout pLayout, int bgcol, int fgcol, int shading) {
        double x = 0.0;
        double y = 0.0;
        double w = pLayout.getWidth();
        double h = pLayout.getHeight();

        int color=0;
        double shade;
        boolean hor=false, ver=false, angle=false, dark=false;
        int dist;

        if (emitter.outputDisabled()) return;
        // A zero or negative page size draws nothing and returns before any graphics state is
        // saved.
        if (w <= 0 || h <=0) return;
        Log.logPrintf(3,"Fill-Shading a shape\n");

        if (shading < 0 || shading >= rpat.length) {
            shade  = 0.00;
        } else{
            shade = rpat[shading];
            if (shade < 0.00) {
                shade = -shade;
                // Here dark grid gets dark, horizontal and vertical from its entry alone, without
                // angle. Light trellis holds 5|2|1 = 7, which sets angle, horizontal and vertical.
                dark = ((int)shade&8) != 0;
                angle = ((int)shade&4) != 0;
                hor  = ((int)shade&2) != 0;
                ver  = ((int)shade&1) != 0;
                shade  = 0.00;
            }
        }

        emitter.gsave();
        if (bgcol != -1) {
            emitter.setRGBColor(bgcol);
            emitter.fill(65536, 0);
        }
        // Without a foreground colour only the background is filled, and this early return still
        // restores the graphics state.
        if (fgcol == -1) {
            emitter.grestore();
            return;
        }

        if ( !(ver || hor || angle || dark) ) {
            if ((bgcol == 0xFFFFFF) && (fgcol == 0) ) {
                // Same three-byte gray as in drawShading; e.g. shade 0.1 gives (int)(0.9*255) =
                // 229 per channel, filled over the page instead of a quadrilateral.
                color = (color * 256) + ((int) ((1.0 - shade) * 255.0));
                color = (color * 256) + ((int) ((1.0 - shade) * 255.0));
                color = (color * 256) + ((int) ((1.0 - shade) * 255.0));
                emitter.setRGBColor(color);
                emitter.fill(65536, 0);
            } else if (shade > 0.00) {
                emitter.setShadingPattern(fgcol, shade);
                emitter.fill(65536, 0);
            }
        } else {
            // Page hatching uses spacing 80 and width 33 or 11 for every pattern, with no clip
            // set.
            dist = 80;
            emitter.setRGBColor(fgcol);
            emitter.setLineWidth(dark ? 33 : 11);
            emitter.drawShading(x, y, w, h, dist, angle, hor, ver);
        }
        emitter.grestore();
    }
}
