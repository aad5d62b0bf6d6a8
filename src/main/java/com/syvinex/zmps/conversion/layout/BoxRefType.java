/*
 * Defines five integer constants, 0 through 4, named as kinds of box reference.
 */
package com.syvinex.zmps.conversion.layout;

public class BoxRefType {

    public static final int BACKREF = 0;
    public static final int INREF   = 1;
    public static final int OUTREF  = 2;
    public static final int INOUTREF  = 3;
    public static final int UNKNOWNREF = 4;
    
}
