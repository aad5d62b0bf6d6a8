package com.syvinex.zmps.conversion.OPC;

/**
 * What a content type applies to: a part name as written in [Content_Types].xml ("/xl/workbook.xml").
 */
public class OpcContentTypeTarget {
  private final String target;

  public OpcContentTypeTarget(String target) {
    this.target = target;
  }

  /** @return the part name as written, with its leading '/' */
  public String getTarget() {
    return target;
  }

  /** @return the part name as the zip entry is named, without a leading '/' */
  public String getTargetName() {
    // Removes only one leading '/': "/xl/a.xml" gives "xl/a.xml", and a name without one is
    // returned unchanged.
    return target.startsWith("/") ? target.substring(1) : target;
  }

  public String toString() {
    return target;
  }
}
