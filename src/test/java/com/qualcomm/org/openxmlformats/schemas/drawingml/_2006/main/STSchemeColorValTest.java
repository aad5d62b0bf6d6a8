/*
 * Checks that STSchemeColorVal maps to and from its XML spelling.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class STSchemeColorValTest {

  @Test
  void fromValueMatchesTheXmlValueExactly() {
    assertEquals(STSchemeColorVal.FOL_HLINK, STSchemeColorVal.fromValue("folHlink"));
    assertEquals("accent1", STSchemeColorVal.ACCENT_1.value());
    // Lookup is case-sensitive: "Accent1" differs from "accent1" and is rejected.
    assertThrows(IllegalArgumentException.class, () -> STSchemeColorVal.fromValue("Accent1"));
  }
}
