package com.syvinex.zmps.conversion.layout;

/**
 * Adds no behaviour; the constants repeat the BorderList values 4 and 5.
 */
public class BorderListTable extends BorderList {

    /* Only the table has inside borders.
     */
    public static final int BL_INSIDEH    =  4;
    public static final int BL_INSIDEV    =  5;
}
