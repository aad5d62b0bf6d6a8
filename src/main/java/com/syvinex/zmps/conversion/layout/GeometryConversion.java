/*
 * Keeps the ImageProperties it is built with; nothing else acts on it.
 */
package com.syvinex.zmps.conversion.layout;

import com.syvinex.zmps.conversion.image.ImageProperties;

public class GeometryConversion {
    static private int debug_flags = 0;
    /**
     * Returns 3 when the flag bit is set in debug_flags, else 0.
     */
    static private int debug(int flag) {
        return ((flag&debug_flags)!=0) ? 3 : 0; }
    private ImageProperties iProps = null;

    public GeometryConversion(ImageProperties iProps) {
        this.iProps = iProps;
    }

}
