/*
 * Holds a metafile brush's style, color, hatch and pattern data, and selecting the brush makes it
 * both the metafile's current brush and the current context's brush. Each instance takes a number
 * from a shared static counter, and the creation and selection of the brush whose number equals
 * targetBrush are logged.
 */
package com.syvinex.zmps.conversion.parser;

import com.syvinex.zmps.conversion.Log;

public class Brush extends MetaGraphicObject {

    static final int BS_SOLID = 0x0;
    static final int BS_NULL = 0x1;
    static final int BS_HATCHED = 0x2;
    public static final int BS_PATTERN = 0x3;
    static final int BS_INDEXED = 0x4;
    static final int BS_DIBPATTERN = 0x5;
    static final int BS_DIBPATTERNPT = 0x6;
    static final int BS_PATTERN8X8 = 0x7;
    static final int BS_DIBPATTERN8X8 = 0x8;
    static final int BS_MONOPATTERN = 0x9;
    private int brushStyle;
    private int brushColor;
    int brushHatch;
    boolean stateActive = true;
    public byte[] patternBuf;
    private int srcH;
    private int srcW;
    int destH;
    int destW;
    /**
     * The field initializer runs before either constructor body, so the number is already set when
     * the constructors compare it with targetBrush; brushes are numbered 0, 1, 2 and so on in
     * order of creation.
     */
    int brushNumber = brushCount++;
    static int brushCount = 0;
    // brush number whose creation and selection get logged
    private static int targetBrush = 0;

    Brush(int style, int color, int hatch) {
        this.setBrushColor(color);
        this.setBrushStyle(style);
        this.brushHatch = hatch;
        if (brushNumber == targetBrush) {
            Log.logPrintf(2, "created brush #" + brushNumber + "\n");
        }
    }

    /**
     * The brush is created with the null style, and its color and hatch stay at 0.
     */
    Brush() {
        this.setBrushStyle(BS_NULL);
        if (brushNumber == targetBrush) {
            Log.logPrintf(2, "created brush #" + brushNumber + "\n");
        }
    }

    /**
     * The brush is stored in two places, the metafile's current brush and the brush of the
     * metafile's current context, so code reading either one sees this brush.
     */
    @Override
    public void setCurrentGraphicObject(MetaFile mf) {
        mf.currentBrush = this;
        mf.getCurrentContext().brush = this;
        if (brushNumber == targetBrush) {
            Log.logPrintf(2, "setting brush #" + brushNumber + "\n");
        }
    }

    public int getBrushStyle() {
        return brushStyle;
    }

    public void setBrushStyle(int brushStyle) {
        this.brushStyle = brushStyle;
    }

    public int getBrushColor() {
        return brushColor;
    }

    public void setBrushColor(int brushColor) {
        this.brushColor = brushColor;
    }

    public int getSrcH() {
        return srcH;
    }

    public void setSrcH(int srcH) {
        this.srcH = srcH;
    }

    public int getSrcW() {
        return srcW;
    }

    public void setSrcW(int srcW) {
        this.srcW = srcW;
    }
}
