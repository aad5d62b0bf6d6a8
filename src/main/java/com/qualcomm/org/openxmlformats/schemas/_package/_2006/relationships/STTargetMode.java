/*
 * Maps the two TargetMode attribute strings to constants and back.
 */
package com.qualcomm.org.openxmlformats.schemas._package._2006.relationships;

public enum STTargetMode {
  EXTERNAL("External"), INTERNAL("Internal");

  private final String value;

  STTargetMode(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * Scans both constants with an exact, case-sensitive equals. Null or unknown text throws
   * IllegalArgumentException that carries the input.
   */
  public static STTargetMode fromValue(String v) {
    for (STTargetMode c : STTargetMode.values()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    throw new IllegalArgumentException(v);
  }
}
