package com.syvinex.zmps.conversion.OPC;

/**
 * A content type together with the part it was declared for.
 */
public class OpcContentType {
  private final OpcContentTypeId content;
  private final OpcContentTypeTarget target;

  public OpcContentType(OpcContentTypeId content, OpcContentTypeTarget target) {
    this.content = content;
    this.target = target;
  }

  public OpcContentTypeId getContent() {
    return content;
  }

  public OpcContentTypeTarget getTarget() {
    return target;
  }

  /**
   * Target first, then the content type, separated by one space; a null field prints as "null".
   */
  public String toString() {
    return target + " " + content;
  }
}
