/*
 * Reads a texture brush record: flags, wrap mode, a 24-byte transform only when flag bit 0x02 is
 * set, then any bytes left before objectSize as an embedded image, and gamma correction from flag
 * bit 0x80.
 */
package com.syvinex.zmps.conversion.parser.emfp;

import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.parser.WBFStream;

// A.2.1.3 TEXTURE BRUSH DATA
public class EmfPlusTextureBrushData extends EmfPlusBrushData
{
    int              flags; // EmfPlusBrushDataFlags (4 bytes)
    int              wrapMode; // WrapMode (4 bytes)
    public EmfPlusImage image; // EmfPlusImage / object

    EmfPlusTextureBrushData (WBFStream s_meta, int offset, int objectSize)
    {
        flags = s_meta.getInt (offset);
        offset += 4;
        wrapMode = s_meta.getInt (offset);
        offset += 4;
        if (0 != (flags & 2))
        {
            transform = new EmfPlusTransformMatrix (s_meta, offset);
            offset += 24;
        }
        if (offset < objectSize)
        {
            Log.logPrintf (1, "Got an image!\n");
            // The image takes every byte from the current offset up to objectSize; for example,
            // offset 8 with no transform and objectSize 108 gives a 100-byte image.
            int imageSize = objectSize - offset;
            image = new EmfPlusImage (s_meta, offset, imageSize, null);
        }
        gammaCorrected = 0 != (flags & 0x80);
    }

}
