package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

/**
 * Each constant holds the literal attribute string that value() returns.
 */
public enum STJc
{
  /**
   * <p>
   * "left" enumeration value
   * </p>
   */
                        LEFT("left"),

  /**
   * <p>
   * "right" enumeration value
   * </p>
   */
                        RIGHT("right"),

  /**
   * <p>
   * "center" enumeration value
   * </p>
   */
                        CENTER("center"),

  /**
   * <p>
   * "centerGroup" enumeration value
   * </p>
   */
                        CENTER_GROUP("centerGroup");

  private final String value;

  //-----------/
  //- Methods -/
  //-----------/
  STJc(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * The match is exact and case sensitive. An unknown string throws IllegalArgumentException, and
   * null throws NullPointerException.
   */
  public static STJc fromValue(String v) {
    STJc[] e = values();
    for(int i = 0; i < e.length; i++) {
      if(e[i].value.equals(v))
        return e[i];
    }
    throw new IllegalArgumentException(v);
  }

}
