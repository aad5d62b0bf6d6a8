/*
 * Writes PostScript that paints fills, rectangles and images through a repeating 1-bit mask tile
 * picked by opacity, so the current color lands only where the tile's bits mark it. Each entry
 * point (fill, rectfill, setupTransImage) first runs prolog, which picks the tile index, writes
 * that tile and the tilesize constant at most once per instance, and binds CurrentIMData to the
 * chosen tile. The procedures that read CurrentIMData, tilesize and devtilesizeX/Y are written
 * only on the first fill or image call, tracked by boolean flags. All output for one instance must
 * therefore go, in order, to a single PostScript stream.
 */
package com.syvinex.zmps.conversion.emitter;

import com.syvinex.java.util.Transparency;

import java.io.PrintStream;

public class PSTransparency {

    /**
     * True until the /tilesize definition has been written; it is cleared once so later prologs
     * reuse the same constant.
     */
    private boolean constantsNotEmitted;
    /**
     * Shared by fill and rectfill, so whichever runs first writes ImgMask, mask_pat and the three
     * painting procedures for both.
     */
    private boolean fillcodeNotEmitted;
    private boolean imagecodeNotEmitted;
    /**
     * Owns the per-index tileNotEmitted flags, so each PSTransparency writes a given tile at most
     * once to its own stream.
     */
    private Transparency Transp;

    public PSTransparency() {
        Transp = new Transparency();
        constantsNotEmitted = true;
        fillcodeNotEmitted = true;
        imagecodeNotEmitted = true;
    }

    /**
     * Maps a 16-bit opacity to a tile index by keeping the high byte and stepping down one. For
     * example, 0x8000 gives 128 and then 127, 0xFFFF gives 254, and 0 to 0x1FF give 0. Anything
     * negative or at least 65536 gives 255, so every result lies in 0..255.
     */
    private int normalizeOpacity(int opacity) {
        if (opacity >= 65536 || opacity < 0) {
            opacity = 0xFF;  // Make it unity
        } else {
            opacity = opacity >> 8;  // Keep the high byte only
            opacity = opacity & 0xFF;
            // Skips the decrement at 0 so the index never goes negative.
            if (opacity > 0) // Take out the correct entry
            {
                --opacity;
            }
        }
        return opacity;
    }

    private void prolog(PrintStream emitFile, int opacity) {
        int opaquenessIndex = normalizeOpacity(opacity);

        // Emit tiles on the fly, each only once.
        if (Transp.tileNotEmitted[opaquenessIndex]) {
            emitFile.printf(Transparency.imagemasktileString[opaquenessIndex]);
            Transp.tileNotEmitted[opaquenessIndex] = false;
        }
        if (constantsNotEmitted) {
            // Writes "/tilesize 32 def"; ImgMask, do_trans_image and maskWidth all read this
            // value.
            emitFile.printf(imagemask_constants, 32);
            constantsNotEmitted = false;
        }
        // Written on every call, so devtilesizeX/Y are bound before the IMPatDict that follows
        // reads them.
        emitFile.printf(imagemask_settings);
        // Names the tile chosen above, e.g. imagemasktile127, so ImgMask and do_trans_image read
        // this call's tile when they run.
        emitFile.printf("/CurrentIMData imagemasktile%d def\n", opaquenessIndex);
    }
    final private static String imagemask_constants
            = "/tilesize %d def\n";
    final private static String imagemask_settings
            = "/devtilesizeX tilesize def /devtilesizeY tilesize def\n";
    /**
     * Draws one tilesize-square 1-bit mask from CurrentIMData, scaled to device tile size; the
     * negated height in the image matrix puts the first data row at the top.
     */
    final private static String ImgMask
            = "/ImgMask {\n"
            + "devtilesizeX devtilesizeY scale\n"
            + "tilesize tilesize true\n"
            + "[tilesize 0 0 tilesize neg 0 tilesize] CurrentIMData imagemask\n"
            + "} def\n";
    /**
     * Builds an uncolored tiling pattern (PaintType 2), so the color components are supplied at
     * setpattern time and the tile supplies only the shape.
     */
    final private static String IMPatDict
            = "/IMPatDict <<\n"
            + "/PatternType 1\n"
            + "/PaintType   2\n"
            + "/TilingType  2\n"
            + "/BBox [ 0 0 devtilesizeX devtilesizeY ]\n"
            + "/XStep devtilesizeX /YStep devtilesizeY\n"
            + "/PaintProc {pop ImgMask}\n"
            + ">> def\n";
    /**
     * Concatenating the inverse of the current matrix cancels the CTM, so the pattern cells stay
     * fixed in device space whatever scaling is active.
     */
    final private static String mask_pat
            = "/mask_pat {IMPatDict\n"
            + "matrix currentmatrix matrix invertmatrix\n"
            + "makepattern\n"
            + "} def\n";
    /**
     * Expects three RGB components already on the operand stack. Because the color space is not a
     * Pattern space, setpattern wraps DeviceRGB as the underlying space, and those three
     * components become the pattern's color.
     */
    final private static String fill_transparent_rgb
            = "/fill_transparent_rgb {gsave\n"
            + "/DeviceRGB setcolorspace\n"
            + "mask_pat setpattern fill\n"
            + "grestore} def\n";
    final private static String eofill_transparent_rgb
            = "/eofill_transparent_rgb {gsave\n"
            + "/DeviceRGB setcolorspace\n"
            + "mask_pat setpattern eofill\n"
            + "grestore} def\n";
    /**
     * Consumes the stack left by rectfill: x, y, width and height, then r, g and b. setpattern
     * takes the three color values, and rectfill uses the four geometry numbers.
     */
    final private static String trans_rgb_rect = "/trans_rgb_rect {gsave\n"
            + "/DeviceRGB setcolorspace\n"
            + "mask_pat setpattern rectfill\n"
            + "grestore} def\n";

    /**
     * Resolves the emitter's output stream and hands off to the PrintStream overload.
     */
    protected void fill(PDLEmitter emitter, int opacity, int fillMode) {
        fill(emitter.emitFile, opacity, fillMode);
    }

    public void fill(PrintStream emitFile, int opacity, int fillMode) {
        prolog(emitFile, opacity);

        if (fillcodeNotEmitted) {
            emitFile.printf(ImgMask);
        }

        // Written on every fill because the << >> values are evaluated as the dictionary is built,
        // so the BBox and steps take the devtilesize values current at this point.
        emitFile.printf(IMPatDict);

        if (fillcodeNotEmitted) {
            emitFile.printf(mask_pat);
            emitFile.printf(fill_transparent_rgb);
            emitFile.printf(eofill_transparent_rgb);
            emitFile.printf(trans_rgb_rect);
            fillcodeNotEmitted = false;
        }

        // A fillMode of 0 selects the nonzero winding fill; any other value selects the even-odd
        // fill.
        if (fillMode == 0) {
            emitFile.printf("currentcolor fill_transparent_rgb\n");
        } else {
            emitFile.printf("currentcolor eofill_transparent_rgb\n");
        }

    }

    /**
     * Does the same setup as fill, then paints a width by height rectangle whose corner sits at
     * the current user-space origin.
     */
    protected void rectfill(PDLEmitter emitter, int opacity, int rgb, int width, int height) {
        prolog(emitter.emitFile, opacity);

        if (fillcodeNotEmitted) {
            emitter.emitFile.printf(ImgMask);
        }

        emitter.emitFile.printf(IMPatDict);

        if (fillcodeNotEmitted) {
            emitter.emitFile.printf(mask_pat);
            emitter.emitFile.printf(fill_transparent_rgb);
            emitter.emitFile.printf(eofill_transparent_rgb);
            emitter.emitFile.printf(trans_rgb_rect);
            fillcodeNotEmitted = false;
        }
        //    Emitting rect in absolute: 0 0 rect
        emitter.emitFile.printf("0 0 %d %d\n", width, -height);
        //    Fill color components
        emitter.emitFile.printf("%.3f %.3f %.3f\n", (rgb & 0x0000FF) / 255.,
                ((rgb & 0x00FF00) >> 8) / 255.,
                ((rgb & 0xFF0000) >> 16) / 255.);
        emitter.emitFile.printf("trans_rgb_rect\n");
    }
    /**
     * Gives the bytes per tile row: 32 / 8 = 4.
     */
    final private static String do_trans_image_maskWidth = "/maskWidth tilesize 8 div cvi def\n";
    /**
     * Takes an image dictionary from the stack and paints it as an ImageType 3 image whose
     * separate mask repeats the CurrentIMData tile. Its rows are built for min(tilesize, height)
     * lines and returned again on each DataSource call. For example, a width of 100 gives
     * scanlineBytes 12 + 1 = 13 and scanlineLoop 3 + 1 = 4 copies of 4 tile bytes. The bytes left
     * are 13, 9, 5 and 1, so the last copy moves only 1 byte.
     */
    final private static String do_trans_image
            = "/do_trans_image {\n"
            + "/image_dict exch def\n"
            + "/image_width  image_dict /Width  get def\n"
            + "/image_height image_dict /Height get def\n"
            + "tilesize image_height le {/imagemasklines tilesize def}\n"
            + "{/imagemasklines image_height def} ifelse\n"
            + "image_width  8 mod 0 gt {/lastbyte 1 def} {/lastbyte 0 def} ifelse\n"
            + "/scanlineBytes image_width 8 div cvi lastbyte add def\n"
            + "/scanlineStr   scanlineBytes  string def\n"
            + "/maskStr       maskWidth      string def\n"
            + "/imagemaskStr  scanlineBytes imagemasklines mul string def\n"
            + "imagemaskStr   0 20 put\n"// This puts the byte 0x14 (in hexadecimal) into the first byte of the mask string
            + "<<\n"
            + "  /ImageType      3\n"
            + "  /InterleaveType 3\n"
            + "  /DataDict image_dict\n"
            + "  /MaskDict\n"
            + "  <<\n"
            + "    /ImageType  1\n"
            + "    /Width      image_width\n"
            + "    /Height     image_height\n"
            + "    /ImageMatrix [ image_width 0 0 image_height neg 0 image_height ]\n"
            + "    /BitsPerComponent 1\n"
            + "    /Decode [ 1 0 ]\n"
            + "    /DataSource\n"
            + "    {\n"
            + "      /scanlineLoop image_width tilesize div cvi def\n"
            + "      image_width tilesize mod 0 gt\n"
            + "      {/scanlineLoop scanlineLoop 1 add def} if\n"
            + "      scanlineLoop 1 lt  {/scanlineLoop 1 def} if\n"
            + "      /scanlineNum   0 def\n"
            + "      /scanlineIndex 0 def\n"
            + "      0 1 imagemasklines 1 sub  %% (0-based loop)\n"
            + "      {\n"
            + "        /scanlineNum exch def\n"
            + "        scanlineNum tilesize mod /scanlineIndex exch def\n"
            + "        maskStr 0 CurrentIMData scanlineIndex maskWidth mul maskWidth\n"
            + "        getinterval putinterval\n"
            + "        0 1 scanlineLoop 1 sub\n"
            + "        {\n"
            + "          /maskStrNum exch def %% get the loop index\n"
            + "          /maskBytesLeftToMove scanlineBytes maskStrNum maskWidth\n"
            + "          mul sub def\n"
            + "          maskBytesLeftToMove maskWidth lt\n"
            + "            {\n"
            + "              scanlineStr maskStrNum maskWidth mul\n"
            + "              maskStr 0 maskBytesLeftToMove getinterval putinterval\n"
            + "            }\n"
            + "            {\n"
            + "              scanlineStr maskStrNum maskWidth mul maskStr putinterval\n"
            + "            } ifelse\n"
            + "        } for\n"
            + "        imagemaskStr scanlineNum scanlineBytes mul scanlineStr\n"
            + "        putinterval\n"
            + "      } for\n"
            + "      imagemaskStr\n"
            + "    }\n"
            + "  >>\n"
            + ">> image} bind def\n";

    /**
     * Runs the prolog for the chosen tile, then makes sure maskWidth and do_trans_image are
     * defined before the stream invokes do_trans_image.
     */
    protected void setupTransImage(PDLEmitter emitter, int opacity) {
        prolog(emitter.emitFile, opacity);

        /* maskWidth must be an integer */
        emitter.emitFile.printf(do_trans_image_maskWidth);  // Emitted every time, since this is dependent on the transparency tile size
        if (imagecodeNotEmitted) {
            emitter.emitFile.printf(do_trans_image);
            imagecodeNotEmitted = false;
        }
    }
}
