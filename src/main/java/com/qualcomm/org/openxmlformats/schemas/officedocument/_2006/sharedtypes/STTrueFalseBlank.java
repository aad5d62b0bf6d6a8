package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes;

/**
 * This enum accepts the lower-case, capitalised and empty spellings as distinct constants.
 */
public enum STTrueFalseBlank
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
                        _FALSE_("false"),

  /**
   * <p>
   * "" enumeration value
   * </p>
   */
                        BLANK(""),

  /**
   * <p>
   * "True" enumeration value
   * </p>
   */
                        _TRUE2_("True"),

  /**
   * <p>
   * "False" enumeration value
   * </p>
   */
                        _FALSE2_("False");

  private final String value;

  //-----------/
  //- Methods -/
  //-----------/
  STTrueFalseBlank(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * An empty string maps to BLANK, and "True"/"False" map to their own constants, so several
   * constants share one meaning. Any other string throws IllegalArgumentException.
   */
  public static STTrueFalseBlank fromValue(String v) {
    STTrueFalseBlank[] e = values();
    for(int i = 0; i < e.length; i++) {
      if(e[i].value.equals(v))
        return e[i];
    }
    throw new IllegalArgumentException(v);
  }

}
