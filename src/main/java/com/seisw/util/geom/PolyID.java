package com.seisw.util.geom;

/**
 * IDs of the object implementing the {@link Poly} interface, of which
 * there are currently two.
 */
public class PolyID {
    /**
     * Default ID
     */
    public static final int DEFAULT = 0;

    /**
     * ID of the simple implementation of the Poly interface.
     */
    public static final int SIMPLE = 1;
}
