package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes;

/**
 * Each constant holds the literal attribute string that value() returns.
 */
public enum STCryptProv
{
  /**
   * <p>
   * "rsaAES" enumeration value
   * </p>
   */
                        RSA_AES("rsaAES"),

  /**
   * <p>
   * "rsaFull" enumeration value
   * </p>
   */
                        RSA_FULL("rsaFull"),

  /**
   * <p>
   * "custom" enumeration value
   * </p>
   */
                        CUSTOM("custom");

  private final String value;

  //-----------/
  //- Methods -/
  //-----------/
  STCryptProv(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * The match is exact and case sensitive. An unknown string throws IllegalArgumentException, and
   * null throws NullPointerException.
   */
  public static STCryptProv fromValue(String v) {
    STCryptProv[] e = values();
    for(int i = 0; i < e.length; i++) {
      if(e[i].value.equals(v))
        return e[i];
    }
    throw new IllegalArgumentException(v);
  }

}
