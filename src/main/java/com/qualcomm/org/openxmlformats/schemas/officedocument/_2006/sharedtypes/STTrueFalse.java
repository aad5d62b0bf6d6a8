package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes;

/**
 * T and _TRUE_ are separate constants that callers must treat alike, and the same holds for F and
 * _FALSE_.
 */
public enum STTrueFalse
{
  /**
   * <p>
   * "t" enumeration value
   * </p>
   */
                        T("t"),

  /**
   * <p>
   * "f" enumeration value
   * </p>
   */
                        F("f"),

  /**
   * <p>
   * "true" enumeration value
   * </p>
   */
                        _TRUE_("true"),

  /**
   * <p>
   * "false" enumeration value
   * </p>
   */
                        _FALSE_("false");

  private final String value;

  //-----------/
  //- Methods -/
  //-----------/
  STTrueFalse(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * "T" or "True" does not match, since only the four lower-case spellings are listed. Any other
   * string throws IllegalArgumentException.
   */
  public static STTrueFalse fromValue(String v) {
    STTrueFalse[] e = values();
    for(int i = 0; i < e.length; i++) {
      if(e[i].value.equals(v))
        return e[i];
    }
    throw new IllegalArgumentException(v);
  }

}
