/*
 * Integer codes for preset text-warp shapes; TextWithWarp compares its warp type with textButton
 * to choose which polyline acts as the baseline.
 */
package com.syvinex.zmps.conversion.layout;

public class TextWarpTypes {
public static final int textArchDown = 0;
public static final int textArchUp = 2;
public static final int textArchUpPour = 3;
public static final int textButton = 4;
public static final int textCanDown = 6;
public static final int textCircle = 12;
public static final int textCirclePour = 13;
public static final int textWave4 = 39;
public static final int textRingInside = 30;
public static final int textRingOutside = 31;
}
