/*
 * Maps the three two-character sign pairs to enum constants and back: value() returns a constant's
 * literal, and fromValue performs the reverse lookup.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

public enum STBreakBinSub
{
  /**
   * <p>
   * "--" enumeration value
   * </p>
   */
                        MINUSMINUS("--"),

  /**
   * <p>
   * "-+" enumeration value
   * </p>
   */
                        MINUSPLUS("-+"),

  /**
   * <p>
   * "+-" enumeration value
   * </p>
   */
                        PLUSMINUS("+-");

  private final String value;

  //-----------/
  //- Methods -/
  //-----------/
  STBreakBinSub(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * Linear scan using exact equals; any other string, null included, throws
   * IllegalArgumentException carrying the input.
   */
  public static STBreakBinSub fromValue(String v) {
    STBreakBinSub[] e = values();
    for(int i = 0; i < e.length; i++) {
      if(e[i].value.equals(v))
        return e[i];
    }
    throw new IllegalArgumentException(v);
  }

}
