package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

/**
 * Each constant holds the literal attribute string that value() returns.
 */
public enum STStyle
{
  /**
   * <p>
   * "p" enumeration value
   * </p>
   */
                        P("p"),

  /**
   * <p>
   * "b" enumeration value
   * </p>
   */
                        B("b"),

  /**
   * <p>
   * "i" enumeration value
   * </p>
   */
                        I("i"),

  /**
   * <p>
   * "bi" enumeration value
   * </p>
   */
                        BI("bi");

  private final String value;

  //-----------/
  //- Methods -/
  //-----------/
  STStyle(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * Only the four lower-case strings match. An unknown string throws IllegalArgumentException.
   */
  public static STStyle fromValue(String v) {
    STStyle[] e = values();
    for(int i = 0; i < e.length; i++) {
      if(e[i].value.equals(v))
        return e[i];
    }
    throw new IllegalArgumentException(v);
  }

}
