/*
 * Holds a 2x3 affine matrix, either built from six given values or read as six consecutive 4-byte
 * floats in the order m11, m12, m21, m22, dx, dy. The stream constructor also logs the values at
 * debug level 4.
 */
package com.syvinex.zmps.conversion.parser.emfp;

import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.parser.Blip;
import com.syvinex.zmps.conversion.parser.TransFormMatrix;
import com.syvinex.zmps.conversion.parser.WBFStream;

// [MS-EMFPLUS]: Extended Metafile Format (EMF) Plus Extensions
//
// 2.2.31 EmfPlusTransformMatrix Object
public class EmfPlusTransformMatrix extends TransFormMatrix
{
    EmfPlusTransformMatrix ()
    {

    }

    public EmfPlusTransformMatrix (float m11, float m12, float m21, float m22,
            float dx, float dy)
    {
        super (m11, m12, m21, m22, dx, dy);
    }

    public EmfPlusTransformMatrix (WBFStream s_meta, int offset)
    {
        m11 = s_meta.getFloat (offset);
        m12 = s_meta.getFloat (offset + 4);
        m21 = s_meta.getFloat (offset + 8);
        m22 = s_meta.getFloat (offset + 12);
        dx = s_meta.getFloat (offset + 16);
        dy = s_meta.getFloat (offset + 20);

        // The indent is shifted in and back out by the same amount at the same debug level, so
        // later log output keeps its indentation.
        Log.shiftIndent (Blip.debug(4), 4);
        Log.logPrintf (Blip.debug(4), "EmfPlusTransformMatrix: (%f, %f, %f, %f)", m11, m12, m21, m22);
        Log.logPrintf (Blip.debug(4), " (%f; %f)\n", dx, dy);
        Log.shiftIndent (Blip.debug(4), -4);
    }
}
