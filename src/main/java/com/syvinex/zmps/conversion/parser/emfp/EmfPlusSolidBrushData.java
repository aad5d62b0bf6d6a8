package com.syvinex.zmps.conversion.parser.emfp;

import com.syvinex.zmps.conversion.parser.WBFStream;

// [MS-EMFPLUS]: Extended Metafile Format (EMF) Plus Extensions
//
//  A.2.1.1.1 SOLID BRUSH DATA
public class EmfPlusSolidBrushData extends EmfPlusBrushData
{
    public EmfPlusARGB color;

    /**
     * Reads the brush colour from the record bytes starting at offset, which must point past any
     * brush header.
     */
    EmfPlusSolidBrushData (WBFStream s_meta, int offset)
    {
        color = new EmfPlusARGB (s_meta, offset);
    }
}
