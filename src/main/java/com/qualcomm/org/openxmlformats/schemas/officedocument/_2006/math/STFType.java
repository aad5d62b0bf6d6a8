package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

/**
 * Each constant holds the literal attribute string that value() returns.
 */
public enum STFType
{
  /**
   * <p>
   * "bar" enumeration value
   * </p>
   */
                        BAR("bar"),

  /**
   * <p>
   * "skw" enumeration value
   * </p>
   */
                        SKW("skw"),

  /**
   * <p>
   * "lin" enumeration value
   * </p>
   */
                        LIN("lin"),

  /**
   * <p>
   * "noBar" enumeration value
   * </p>
   */
                        NO_BAR("noBar");

  private final String value;

  //-----------/
  //- Methods -/
  //-----------/
  STFType(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * The match is exact, so "nobar" does not match NO_BAR. An unknown string throws
   * IllegalArgumentException.
   */
  public static STFType fromValue(String v) {
    STFType[] e = values();
    for(int i = 0; i < e.length; i++) {
      if(e[i].value.equals(v))
        return e[i];
    }
    throw new IllegalArgumentException(v);
  }

}
