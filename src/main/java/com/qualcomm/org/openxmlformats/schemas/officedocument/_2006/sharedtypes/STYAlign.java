package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes;

/**
 * Each constant holds the literal attribute string, and both "bottom" and "bot" have their own
 * constant.
 */
public enum STYAlign
{
  /**
   * <p>
   * "inline" enumeration value
   * </p>
   */
                        INLINE("inline"),

  /**
   * <p>
   * "top" enumeration value
   * </p>
   */
                        TOP("top"),

  /**
   * <p>
   * "center" enumeration value
   * </p>
   */
                        CENTER("center"),

  /**
   * <p>
   * "bottom" enumeration value
   * </p>
   */
                        BOTTOM("bottom"),

  /**
   * <p>
   * "inside" enumeration value
   * </p>
   */
                        INSIDE("inside"),

  /**
   * <p>
   * "outside" enumeration value
   * </p>
   */
                        OUTSIDE("outside"),

  /**
   * <p>
   * "bot" enumeration value
   * </p>
   */
                        BOT("bot");

  private final String value;

  //-----------/
  //- Methods -/
  //-----------/
  STYAlign(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * "bot" and "bottom" are separate constants, so callers must handle both. An unknown string
   * throws IllegalArgumentException.
   */
  public static STYAlign fromValue(String v) {
    STYAlign[] e = values();
    for(int i = 0; i < e.length; i++) {
      if(e[i].value.equals(v))
        return e[i];
    }
    throw new IllegalArgumentException(v);
  }

}
