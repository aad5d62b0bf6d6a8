/*
 * Holds a point as two floats, read from a stream as x then y or given directly, and serves it
 * through the IEmfPlusPoint accessors, rounding when integer coordinates are asked for.
 */
package com.syvinex.zmps.conversion.parser.emfp;

import com.syvinex.zmps.conversion.parser.WBFStream;

// [MS-EMFPLUS] 2.2.2.36 EmfPlusPointF Object: two 4-byte floats, x then y.
public class EmfPlusPointF extends IEmfPlusPoint
{
    public EmfPlusPointF (WBFStream s_meta, int offset)
    {
        x = s_meta.getFloat (offset);
        y = s_meta.getFloat (offset + 4);
    }

    public EmfPlusPointF (float x, float y)
    {
        this.x = x;
        this.y = y;
    }

    @Override
    public int sizeOf ()
    {
        return 8;
    }

    @Override
    public boolean prefersFloat ()
    {
        return true;
    }

    /**
     * Math.round rounds half up, so 1.5 gives 2 and -2.5 gives -2; values beyond the int range
     * saturate at its limits.
     */
    @Override
    public int getIntX ()
    {
        return Math.round (x);
    }

    @Override
    public int getIntY ()
    {
        return Math.round (y);
    }

    @Override
    public float getFloatX ()
    {
        return x;
    }

    @Override
    public float getFloatY ()
    {
        return y;
    }
}
