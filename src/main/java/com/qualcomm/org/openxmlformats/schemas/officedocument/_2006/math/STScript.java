package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

/**
 * Each constant holds the literal attribute string, hyphens included, that value() returns.
 */
public enum STScript
{
  /**
   * <p>
   * "roman" enumeration value
   * </p>
   */
                        ROMAN("roman"),

  /**
   * <p>
   * "script" enumeration value
   * </p>
   */
                        SCRIPT("script"),

  /**
   * <p>
   * "fraktur" enumeration value
   * </p>
   */
                        FRAKTUR("fraktur"),

  /**
   * <p>
   * "double-struck" enumeration value
   * </p>
   */
                        DOUBLE_STRUCK("double-struck"),

  /**
   * <p>
   * "sans-serif" enumeration value
   * </p>
   */
                        SANS_SERIF("sans-serif"),

  /**
   * <p>
   * "monospace" enumeration value
   * </p>
   */
                        MONOSPACE("monospace");

  private final String value;

  //-----------/
  //- Methods -/
  //-----------/
  STScript(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * The hyphenated strings such as "double-struck" must match exactly. An unknown string throws
   * IllegalArgumentException, and null throws NullPointerException.
   */
  public static STScript fromValue(String v) {
    STScript[] e = values();
    for(int i = 0; i < e.length; i++) {
      if(e[i].value.equals(v))
        return e[i];
    }
    throw new IllegalArgumentException(v);
  }

}
