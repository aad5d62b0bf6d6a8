package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.ITargetFontFamily;
import com.syvinex.zmps.conversion.emitterapi.ITextProperties;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import java.util.HashSet;

/**
 * Per-run text settings for layout output. Color, underline and replaced-font state are static, so
 * they are shared by all instances until resetGraphics or jobEnd clears them.
 */
public class TextProperties implements ITextProperties {

    public int halfPoints;

    TextFlow textFlow = TextFlow.HOR_LTR;

    public int kern = 0;

    public DocLayout doc;

    float maxAscender;
    float maxDescender;
    private float noFudgeMaxDesc;
    private float noFudgeMaxAsc;

    public FillProperties textFillProps;
    public LineProperties textLineProps;
    public DrawingEffects textEffectsProps;

    /**
     * Holds at most 500 replaced font names, which numReplacedFonts counts.
     */
    static String[] unsupportedFonts = new String[500];

    static int numReplacedFonts = 0;

    public static int currentColor = -1;
    private static int currentUnderline = 0;
    private static int currentUnderlineColor = -1;

    private ITargetFontFamily targetFontFamily = null;

    private static boolean extendWordArtUnderline = false;

    private AsianTypography asianTypo = null;

    private Coords translationForEffects = null;

    private void drawUnderline(double startTxtAxis, double endTxtAxis, double lineAxisPos, int ulSize, int ulType, int ulColor, boolean outline, TextFlow txtFlow, boolean underLineOnTop, double vertWRot, double totalRot, double underLineWidth, double underLinePos,
            boolean useCurrentUnderlineColor) {

        if (translationForEffects != null) {
            startTxtAxis += translationForEffects.x;
            endTxtAxis += translationForEffects.x;
            lineAxisPos += translationForEffects.y;
        }

        // Positions are truncated toward zero after the effect translation is added, so a
        // translated underline lands on the same pixel grid as untranslated text.
        int txtAxisStart = (int) startTxtAxis;
        int txtAxisEnd = (int) endTxtAxis;
        int posLineAxis = (int) lineAxisPos;

        double containerRot = totalRot;

        Coords C1 = new Coords(0.0, 0.0);
        Coords C2 = new Coords(0.0, 0.0);
        C1.setLineAdvanceAxis(txtFlow, posLineAxis);
        C2.setLineAdvanceAxis(txtFlow, posLineAxis);

        C1.setTxtAdvanceAxis(txtFlow, txtAxisStart);

        C2.setTxtAdvanceAxis(txtFlow, txtAxisEnd);

        // Length of the underline along the text axis. It is kept so that a rotated stroke can be
        // rebuilt from C1 with the same length, e.g. start 100 and end 340 give a radius of 240.
        double radius = Math.abs(C2.txtAdvanceAxis(txtFlow) - C1.txtAdvanceAxis(txtFlow));

        // When the underline sits on top of the line, the offset is dropped so it is drawn at the
        // line position itself.
        if (underLineOnTop) {
            underLinePos = 0;
        }

        // Rotated vertical text: lines flowing right to left subtract the
        // underline offset, all other layouts add it.
        if ((containerRot != 0) && (txtFlow.isVertical())) {

            double rads = Math.toRadians(containerRot);
            // Sine and cosine are rounded to two decimals, so 90 degrees gives exactly 0.0 and 1.0
            // and the offset moves along one axis only.
            double cos = ZMath.round2(Math.cos(rads), 2);
            double sin = ZMath.round2(Math.sin(rads), 2);
            if (txtFlow.isLineFlowRightToLeft()) {
                C1.y -= (underLinePos * sin);
                C1.x -= (underLinePos * cos);
            } else {
                C1.y += (underLinePos * sin);
                C1.x += (underLinePos * cos);
            }

        } else {
            C1 = Coords.advance(C1, 0.0, underLinePos, txtFlow);
            C2 = Coords.advance(C2, 0.0, underLinePos, txtFlow);

        }

        // Snap both ends to whole units on the line-advance axis after the offset, so the start
        // and end of the stroke share one integer line position.
        C1.setLineAdvanceAxis(txtFlow, (int) C1.lineAdvanceAxis(txtFlow));
        C2.setLineAdvanceAxis(txtFlow, (int) C2.lineAdvanceAxis(txtFlow));

        Log.logPrintf(3, "Underline from x1=%d y1=%d to x2=%d y2=%d\n", (int) C1.x, (int) C1.y, (int) C2.x, (int) C2.y);
        Log.logPrintf(3, "Underline avgsize=%d\n", ulSize);
        // Coordinates are still logged when output is disabled, but nothing is drawn and the
        // graphics state is left untouched.
        if (DocLayout.emitter.outputDisabled()) {
            return;
        }

        DocLayout.emitter.gsave();
        DocLayout.emitter.setRGBColor(ulColor);
        DocLayout.emitter.newPath();

        // With rotation, C2 is recomputed from C1 by turning the stored radius through the total
        // angle. Vertical flows add 270 when the text runs bottom to top and 90 otherwise, because
        // their text axis is already turned against the page.
        if (getRotation() != 0) {
            double rot = totalRot;

            if (txtFlow.isVertical()) {

                if (txtFlow.isTxtFlowBotToTop(false)) {
                    rot = totalRot + 270.0;
                } else {
                    rot = totalRot + 90.0;
                }

            }
            C2 = C1.rotate(C1, rot, radius);
        }
        switch (ulType) {
            default:
                break;

            case 1:
            case 2:

                if (outline && !extendWordArtUnderline) {

                    // The outline box is measured again from the unshifted line position, so the
                    // earlier offset on C1 and C2 is replaced, not added to.
                    C1.setLineAdvanceAxis(txtFlow, posLineAxis);
                    C2.setLineAdvanceAxis(txtFlow, posLineAxis);
                    // C1 moves to the top edge and C2 to the bottom edge, half a width either side
                    // of the underline position. For position 50 and width 20, the box spans 40 to
                    // 60.
                    C1 = Coords.advance(C1, 0.0, (int) (underLinePos - (underLineWidth / 2.0)), txtFlow);
                    C2 = Coords.advance(C2, 0.0, (int) (underLinePos + (underLineWidth / 2.0)), txtFlow);

                    DocLayout.emitter.drawSimpleBox(C1.x, (int) C1.y, C2.x - C1.x, C2.y - C1.y, 1.0, ulColor, 0xffffff);
                    Log.logPrintf(3, "Underline from x1=%d y1=%d to x2=%d y2=%d\n", (int) C1.x, (int) C1.y, (int) C2.x, (int) C2.y);
                    Log.logPrintf(3, "Underline avgsize=%d\n", ulSize);
                } else if ((textFillProps != null) && !extendWordArtUnderline && !useCurrentUnderlineColor) {

                    // draw a box filled with the text fill properties
                    C1 = Coords.advance(C1, 0.0, -(underLineWidth / 2.0), txtFlow);
                    C2 = Coords.advance(C2, 0.0, -(underLineWidth / 2.0) + (underLineWidth), txtFlow);

                    DrawingProperties drawProps = new DrawingProperties();
                    drawProps.setLeft((int) C1.x);
                    drawProps.setTop((int) C1.y);
                    drawProps.setRight((int) C2.x);
                    drawProps.setBottom((int) C2.y);

                    drawProps.line = new LineProperties(textLineProps);
                    drawProps.line.lineFillProps = textFillProps.copy();
                    drawProps.fillProps = textFillProps.copy();
                    drawProps.effect = (textEffectsProps != null) ? textEffectsProps.copy() : null;
                    drawProps.shapeType = 20;
                    // draw the rectangle
                    drawProps.drawRectangle(ZMath.round(C1.x + (C2.x - C1.x) / 2.0), ZMath.round((C1.y + C2.y) / 2.0), ZMath.round((C2.x - C1.x) / 2.0), ZMath.round((C2.y - C1.y) / 2.0), 0.0, doc, C2.x - C1.x, (int) C2.y - C1.y);

                } else {

                    DocLayout.emitter.setNoDash();
                    DocLayout.emitter.setLineWidth((int) underLineWidth);
                    Log.logPrintf(3, "Underline from x1=%d y1=%d to x2=%d y2=%d\n", (int) C1.x, (int) C1.y, (int) C2.x, (int) C2.y);
                    DocLayout.emitter.drawLine(C1, C2);

                }
                break;

            case 3:
                DocLayout.emitter.setNoDash();
                // Each stroke of the double underline is a third of the underline width thick.
                DocLayout.emitter.setLineWidth((int) (underLineWidth / 3));
                // In Excel the second stroke sits one full width above the first. Elsewhere both
                // strokes are rebuilt from the line position, one width either side of the
                // underline position.
                if (ApplicationInfo.isExcel()) {
                    Log.logPrintf(3, "Underline from x1=%d y1=%d to x2=%d y2=%d\n", (int) C1.x, (int) C1.y, (int) C2.x, (int) C2.y);
                    DocLayout.emitter.drawLine(C1, C2);
                    C1 = Coords.advance(C1, 0.0, (int) -underLineWidth, txtFlow);
                    C2 = Coords.advance(C2, 0.0, (int) -underLineWidth, txtFlow);
                    Log.logPrintf(3, "Underline from x1=%d y1=%d to x2=%d y2=%d\n", (int) C1.x, (int) C1.y, (int) C2.x, (int) C2.y);
                    DocLayout.emitter.drawLine(C1, C2);
                } else {
                    C1.setLineAdvanceAxis(txtFlow, posLineAxis);
                    C2.setLineAdvanceAxis(txtFlow, posLineAxis);
                    C1 = Coords.advance(C1, 0.0, (int) (underLinePos - underLineWidth), txtFlow);
                    C2 = Coords.advance(C2, 0.0, (int) (underLinePos - underLineWidth), txtFlow);
                    Log.logPrintf(3, "Underline from x1=%d y1=%d to x2=%d y2=%d\n", (int) C1.x, (int) C1.y, (int) C2.x, (int) C2.y);
                    DocLayout.emitter.drawLine(C1, C2);

                    C1.setLineAdvanceAxis(txtFlow, posLineAxis);
                    C2.setLineAdvanceAxis(txtFlow, posLineAxis);
                    C1 = Coords.advance(C1, 0.0, (int) (underLinePos + underLineWidth), txtFlow);
                    C2 = Coords.advance(C2, 0.0, (int) (underLinePos + underLineWidth), txtFlow);
                    Log.logPrintf(3, "Underline from x1=%d y1=%d to x2=%d y2=%d\n", (int) C1.x, (int) C1.y, (int) C2.x, (int) C2.y);
                    DocLayout.emitter.drawLine(C1, C2);
                }

                break;

            case 4:
                {
                    int[] dot = { 30, 30 };
                    DocLayout.emitter.setDash(dot, 0);
                    DocLayout.emitter.setLineWidth((int) (underLineWidth));
                    DocLayout.emitter.drawLine(C1, C2);
                    break;
                }

            case 6:
                // For outlined text the thick underline becomes a box two widths tall, drawn from
                // one width before to one width past the current position.
                if (outline) {
                    C1 = Coords.advance(C1, 0.0, -(int) (underLineWidth), txtFlow);
                    C2 = Coords.advance(C2, 0.0, (int) (underLineWidth), txtFlow);
                    DocLayout.emitter.drawSimpleBox(C1.x, (int) C1.y, C2.x - C1.x, (int) (C2.y - C1.y), 1.0, ulColor, 0xffffff);
                } else {
                    DocLayout.emitter.setNoDash();
                    // Thick underlines (this case and the dashed thick cases below) use twice the
                    // normal width with the same dash patterns as their thin versions.
                    DocLayout.emitter.setLineWidth((int) (underLineWidth * 2));
                    DocLayout.emitter.drawLine(C1, C2);
                }
                break;

            case 7:
                {
                    int[] ldash = { 80, 40 };
                    DocLayout.emitter.setDash(ldash, 0);
                    DocLayout.emitter.setLineWidth((int) (underLineWidth));
                    DocLayout.emitter.drawLine(C1, C2);
                    break;
                }

            case 9:
                {
                    int[] ldashdot = { 60, 20, 20, 20 };
                    DocLayout.emitter.setDash(ldashdot, 0);
                    DocLayout.emitter.setLineWidth((int) (underLineWidth));
                    DocLayout.emitter.drawLine(C1, C2);
                    break;
                }

            case 10:
                {
                    int[] ldashdotdot = { 45, 15, 15, 15, 15, 15 };
                    DocLayout.emitter.setDash(ldashdotdot, 0);
                    DocLayout.emitter.setLineWidth((int) (underLineWidth));
                    DocLayout.emitter.drawLine(C1, C2);
                    break;
                }

            case 11:
                DocLayout.emitter.setNoDash();
                // Butt caps and bevel joins keep the wave's corners from growing past the
                // underline span.
                DocLayout.emitter.setLineCap(0);
                DocLayout.emitter.setLineJoin(2);
                DocLayout.emitter.setLineWidth(1.0);

                // The wave is drawn along y for vertical flows and along x otherwise, at the fixed
                // position from the other axis. Note that this checks this object's own textFlow,
                // not the txtFlow argument.
                if (textFlow.isVertical()) {
                    DocLayout.emitter.drawWave((int) C1.y, (int) C2.y, (int) C1.x, underLineWidth, underLineWidth, false, true);
                } else {
                    DocLayout.emitter.drawWave((int) C1.x, (int) C2.x, (int) C1.y, underLineWidth, underLineWidth, false, false);
                }
                break;

            case 20:
                {
                    int[] hdot = { 30, 30 };
                    DocLayout.emitter.setDash(hdot, 0);
                    DocLayout.emitter.setLineWidth((int) (underLineWidth * 2));
                    DocLayout.emitter.drawLine(C1, C2);
                    break;
                }

            case 23:
                {
                    int[] hladash = { 80, 40 };
                    DocLayout.emitter.setDash(hladash, 0);
                    DocLayout.emitter.setLineWidth((int) (underLineWidth * 2));
                    DocLayout.emitter.drawLine(C1, C2);
                    break;
                }

            case 25:
                {
                    int[] hdashdot = { 60, 20, 20, 20 };
                    DocLayout.emitter.setDash(hdashdot, 0);
                    DocLayout.emitter.setLineWidth((int) (underLineWidth * 2));
                    DocLayout.emitter.drawLine(C1, C2);
                    break;
                }

            case 26:
                {
                    int[] hdashdotdot = { 45, 15, 15, 15, 15, 15 };
                    DocLayout.emitter.setDash(hdashdotdot, 0);
                    DocLayout.emitter.setLineWidth((int) (underLineWidth * 2));
                    DocLayout.emitter.drawLine(C1, C2);
                    break;
                }

            case 27:
                DocLayout.emitter.setNoDash();
                DocLayout.emitter.setLineCap(0);
                DocLayout.emitter.setLineJoin(2);
                // The heavy wave strokes at width 10 where the plain wave uses width 1, with the
                // same wave geometry.
                DocLayout.emitter.setLineWidth(10.0);
                if (textFlow.isVertical()) {
                    DocLayout.emitter.drawWave((int) C1.y, (int) C2.y, (int) C1.x, underLineWidth, underLineWidth, false, true);
                } else {
                    DocLayout.emitter.drawWave((int) C1.x, (int) C2.x, (int) C1.y, underLineWidth, underLineWidth, false, false);
                }
                break;

            case 39:
                {
                    int[] lldash = { 160, 80 };
                    DocLayout.emitter.setDash(lldash, 0);
                    DocLayout.emitter.setLineWidth((int) (underLineWidth));
                    DocLayout.emitter.drawLine(C1, C2);
                    break;
                }

            case 55:
                {
                    int[] hlldash = { 160, 80 };
                    DocLayout.emitter.setDash(hlldash, 0);
                    DocLayout.emitter.setLineWidth((int) (underLineWidth * 2));
                    DocLayout.emitter.drawLine(C1, C2);
                    break;
                }

            case 43:
                // two waves, half a line width above and below the underline position
                DocLayout.emitter.setNoDash();
                DocLayout.emitter.setLineCap(0);
                DocLayout.emitter.setLineJoin(2);
                DocLayout.emitter.setLineWidth(1.0);
                C1.setLineAdvanceAxis(txtFlow, posLineAxis);
                C2.setLineAdvanceAxis(txtFlow, posLineAxis);
                C1 = Coords.advance(C1, 0.0, underLinePos + (underLineWidth / 2), txtFlow);
                C2 = Coords.advance(C2, 0.0, underLinePos + (underLineWidth / 2), txtFlow);
                if (textFlow.isVertical()) {
                    // Vertical and horizontal calls swap the two size arguments, so the halved
                    // value applies on the same visual side in both flows.
                    DocLayout.emitter.drawWave((int) C1.y, (int) C2.y, (int) C1.x, (underLineWidth / 2), underLineWidth, false, true);
                } else {
                    DocLayout.emitter.drawWave((int) C1.x, (int) C2.x, (int) C1.y, underLineWidth, (underLineWidth / 2), false, false);
                }
                C1.setLineAdvanceAxis(txtFlow, posLineAxis);
                C2.setLineAdvanceAxis(txtFlow, posLineAxis);
                // The second wave is half a width on the other side of the underline position, so
                // the two waves are one width apart.
                C1 = Coords.advance(C1, 0.0, underLinePos - (underLineWidth / 2), txtFlow);
                C2 = Coords.advance(C2, 0.0, underLinePos - (underLineWidth / 2), txtFlow);
                if (textFlow.isVertical()) {
                    DocLayout.emitter.drawWave((int) C1.y, (int) C2.y, (int) C1.x, (underLineWidth / 2), underLineWidth, false, true);
                } else {
                    DocLayout.emitter.drawWave((int) C1.x, (int) C2.x, (int) C1.y, underLineWidth, (underLineWidth / 2), false, false);
                }
                break;

        }
        // Pairs with the gsave above. Every switch branch falls through to here, so color, dash
        // and width changes never leak into later drawing.
        DocLayout.emitter.grestore();
    }

    /**
     * The underline goes on top of the line for vertical Japanese text.
     */
    private boolean isUnderLineOnLineTop(TextFlow txtFlow) {
        // True only for vertical flows in an Asian language whose tag contains "ja". Horizontal
        // Japanese text keeps the underline below the line.
        if (txtFlow.isVertical() && isAsianLang() && getAsianLang().contains("ja")) {
            return true;
        }
        return false;
    }

    /**
     * Draw strikethrough line.
     * 
     * @param x1
     *            starting X position
     * @param x2
     *            ending X position
     * @param y
     *            Y coordinate of left end of the text
     */
    private void drawStrike(int x1, int x2, int y, int strikeSize, int strikeType, int strikeColor) {
        // Strike width and position are stored in font units and scaled by the size over units per
        // em. For size 240, width 50 and 1000 units per em, that gives a width of 12.
        double sw = (double) strikeSize * getStrWidth() / getUPerEm();
        double sp = (double) strikeSize * getStrPos() / getUPerEm();
        Coords C1 = new Coords(x1, (int) (y - sp));
        Coords C2 = new Coords(x2, (int) (y - sp));
        if (DocLayout.emitter.outputDisabled()) {
            return;
        }

        Log.logPrintf(3, "Strikethrough from x1=%d x2=%d at y=%d\n", x1, x2, C1.roundToIntY());
        DocLayout.emitter.gsave();
        DocLayout.emitter.setRGBColor(strikeColor);
        DocLayout.emitter.setLineWidth((int) sw);
        switch (strikeType) {
            default:
                break;
            case 1:
                DocLayout.emitter.drawLine(C1, C2);
                break;
            case 2:
                // The double strike draws two lines, one stroke width either side of the
                // single-strike position.
                C2.y = C1.y = (int) (y - sp - sw);
                DocLayout.emitter.drawLine(C1, C2);
                C2.y = C1.y = (int) (y - sp + sw);
                DocLayout.emitter.drawLine(C1, C2);
        }
        DocLayout.emitter.grestore();
    }

    /**
     * Clears the cached color and underline state, so the next text run sets them again rather
     * than assuming the old state is still active.
     */
    public static void resetGraphics() {
        currentColor = -1;
        currentUnderline = 0;
        currentUnderlineColor = -1;
    }

    public static void reportUnsupported() {
        int i;

        // Only the first numReplacedFonts entries of the fixed array are reported. The count is
        // cleared by jobEnd, but the array itself is not.
        if (numReplacedFonts > 0) {
            for (i = 0; i < numReplacedFonts; i++) {
                Log.logPrintf(1, "Unsupported font %s was replaced\n", unsupportedFonts[i]);
            }
        }
    }

    private static HashSet<String> asianFontNames;

    @Deprecated
    /**
     * Check if font is a known Asian font
     * 
     * @param fontName
     * @return
     */
    public static boolean asianFontName(String fontName) {
        return asianFontNames.contains(fontName);
    }

    /**
     * Checks if unicode character lies in one of the East Asian script and symbol blocks (Hangul, CJK, Kana,
     * Bopomofo, Yi, compatibility and fullwidth forms).
     * 
     * @param uni
     *            character
     * @return true if unicode character is East Asian.
     */
    public static boolean isEastAsian(char uni) {
        // Quick exit for everything below the first Hangul block, which covers all Latin text.
        if (uni < 0x1100) {
            return false;
        }
        if (uni >= 0x1100 && uni <= 0x11FF) {
            return true;
        }
        if (uni >= 0x2E80 && uni <= 0x2FD5) {
            return true;
        }
        if (uni >= 0x2FF0 && uni <= 0x2FFB) {
            return true;
        }
        if (uni >= 0x3000 && uni <= 0x319F) {
            return true;
        }
        if (uni >= 0x31F0 && uni <= 0x31FF) {
            return true;
        }
        if (uni >= 0x31C0 && uni <= 0x31EF) {
            return true;
        }
        // This range overlaps the next one from 4A00 to 4DFF, so both tests can match the same
        // character.
        if (uni >= 0x3200 && uni <= 0x4DFF) {
            return true;
        }
        if (uni >= 0x4A00 && uni <= 0x9FFF) {
            return true;
        }
        if (uni >= 0xA000 && uni <= 0xA4CF) {
            return true;
        }
        if (uni >= 0xA960 && uni <= 0xA97F) {
            return true;
        }
        if (uni >= 0xAC00 && uni <= 0xD7A3) {
            return true;
        }
        if (uni >= 0xD7B0 && uni <= 0xD7FF) {
            return true;
        }
        if (uni >= 0xF900 && uni <= 0xFAFF) {
            return true;
        }
        if (uni >= 0xFE20 && uni <= 0xFE6F) {
            return true;
        }
        if (uni >= 0xFF00 && uni <= 0xFFEF) {
            return true;
        }
        return false;
    }

    /**
     * Checks if font is a symbolic font
     * 
     * @param fontName
     *            font name
     */
    protected boolean symbolicFontName(String fontName) {
        if (fontName.compareTo("Symbol") == 0) {
            return true;
        }
        if (fontName.compareTo("Webdings") == 0) {
            // Matching is exact and case-sensitive. A null fontName throws.
            return true;
        }
        if (fontName.compareTo("Wingdings") == 0) {
            return true;
        }
        if (fontName.compareTo("Wingdings-2") == 0) {
            return true;
        }
        if (fontName.compareTo("Wingdings-3") == 0) {
            return true;
        }
        if (fontName.compareTo("ZapfDingbats-BT") == 0) {
            return true;
        }
        return false;
    }

    @Deprecated
    /**
     * Checks if the Windows font-name of target is a known Asian font.
     * @return <tt>true</tt> if the font is Asian, otherwise <tt>false</tt>.
     */
    public boolean asianFontName() {
        return asianFontName(targetFontFamily.getWinName());
    }

    String getWinName() {
        return targetFontFamily.getWinName();
    }

    /**
     * Checks if the font name of target is a symbolic font.
     * @return <tt>true</tt> if the font is symbolic, otherwise <tt>false</tt>.
     */
    public boolean symbolicFontName() {
        return symbolicFontName(targetFontFamily.getWinName());
    }

    public float getMaxAscender(boolean withFudge) {
        if (withFudge) {
            return maxAscender;
        } else {
            return noFudgeMaxAsc;
        }
    }

    public float getMaxDescender(boolean withFudge) {
        if (withFudge) {
            return maxDescender;
        } else {
            return noFudgeMaxDesc;
        }
    }

    public static void jobEnd() {
        numReplacedFonts = 0;
    }

    static void copyVerticalMetrics(TextProperties to, TextProperties from) {
        // Uses the unfudged metrics of the source, so the copy does not apply a fudge twice.
        to.setMaxAscender(from.style_getMaxAscender(false));
        to.setMaxDescender(from.style_getMaxDescender(false));
        to.setLineGap(from.getLineGap());
    }

    public static boolean glyphIsBreakable(DocLayout layout, int code) {
        boolean breakable = true;
        // Any code point in the listed ranges is marked unbreakable. Ranges that repeat or overlap
        // do not change the result.
        if (code >= 0x3000 && code <= 0x303D) {
            breakable = false; // CJK Symbols and Punctuation (3000 303F)
        }
        if (code >= 0x3041 && code <= 0x309F) {
            breakable = false; // Hiragana (3040 309F)
        }
        if (code >= 0x30A0 && code <= 0x30FF) {
            breakable = false; // Katakana (30A0 30FF)
        }
        if (code >= 0x3300 && code <= 0x33FF) {
            breakable = false; // CJK Compatibility (3300 33FF)
        }
        if (code >= 0x2600 && code <= 0x26FF) {
            breakable = false; // Miscellaneous Symbols (2600 26FF)
        }
        if (code >= 0x2700 && code <= 0x27BF) {
            breakable = false; // Dingbats (2700 27BF)
        }
        if (code >= 0x3400 && code <= 0x4DBF) {
            breakable = false; // CJK Unified Ideographs Extension A (3400 4DBF)
        }
        if (code >= 0x4E00 && code <= 0x62FF) {
            breakable = false; // CJK Unified Ideographs (4E00 9FFF) ...
        }
        if (code >= 0x6300 && code <= 0x77FF) {
            breakable = false; // "
        }
        if (code >= 0x7800 && code <= 0x8CFF) {
            breakable = false; // "
        }
        if (code >= 0x8D00 && code <= 0x9FFF) {
            breakable = false; // "
        }
        if (code >= 0xF900 && code <= 0xFAFF) {
            breakable = false; // CJK Compatibility Ideographs (F900 FAFF)
        }
        if (code >= 0xF900 && code <= 0xFAFF) {
            breakable = false; // CJK Compatibility Ideographs (F900 FAFF)
        }
        if (code >= 0xFE30 && code <= 0xFE4F) {
            breakable = false; // CJK Compatibility Forms (FE30 FE4F)
        }
        // Because this range already covers FF0C, the separate fullwidth comma test below adds
        // nothing.
        if (code >= 0xFF01 && code <= 0xFFEE) {
            breakable = false; // Halfwidth and Fullwidth Forms (FF00 FFEF)
        }
        if (code == 0xFF0C) {
            breakable = false; // Fullwidth comma
        }

        // For a layout with a non-Asian font, F0BC is always breakable, even when an earlier range
        // would say otherwise.
        if (layout != null && !layout.asianFont) {
            // Only relevant for Western flow
            if (code == 61628/* 0xF0BC */) {
                breakable = true;
            }
        }

        return breakable;
    }

    public boolean allowKerning() {
        // Kerning needs a positive threshold and a size of at least that threshold. For example,
        // kern 20 allows kerning at 20 half-points but not at 19.
        if ((kern > 0) && (halfPoints >= kern)) {
            return true;
        }
        return false;
    }

    public AsianTypography getAsianTypo() {
        return asianTypo;
    }

    public void setAsianTypo(AsianTypography asianTypo) {
        this.asianTypo = asianTypo;
    }

    /**
     * Returns the end position itself when it is zero or equals the truncated layout x. Otherwise
     * it returns the distance from that end to the layout x, but only when checkImageBehine
     * reports true, and 0 when it does not.
     */
    private double getShadingAdjustmentX(DocLayout dl, TextLayout layout, double inshadingendx) {
        double shiftX = 0;
        if ((int) layout.point.x != inshadingendx && inshadingendx != 0) {
            if (checkImageBehine(dl, layout)) {
                shiftX = layout.point.x - inshadingendx;
            }
        } else {
            return inshadingendx;
        }
        return shiftX;

    }
}
