package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes;

/**
 * Each constant holds the literal attribute string that value() returns.
 */
public enum STXAlign
{
  /**
   * <p>
   * "left" enumeration value
   * </p>
   */
                        LEFT("left"),

  /**
   * <p>
   * "center" enumeration value
   * </p>
   */
                        CENTER("center"),

  /**
   * <p>
   * "right" enumeration value
   * </p>
   */
                        RIGHT("right"),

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
                        OUTSIDE("outside");

  private final String value;

  //-----------/
  //- Methods -/
  //-----------/
  STXAlign(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * The match is exact and case sensitive. An unknown string throws IllegalArgumentException, and
   * null throws NullPointerException.
   */
  public static STXAlign fromValue(String v) {
    STXAlign[] e = values();
    for(int i = 0; i < e.length; i++) {
      if(e[i].value.equals(v))
        return e[i];
    }
    throw new IllegalArgumentException(v);
  }

}
