package com.syvinex.zmps.conversion.OPC;

/**
 * A content type (MIME type) string of [Content_Types].xml; a value key, equal strings are equal.
 */
public class OpcContentTypeId {
  private final String id;

  public OpcContentTypeId(String id) {
    this.id = id;
  }

  public String getId() {
    return id;
  }

  /**
   * Compares only the string, so ids read from different places match, and two null ids are equal.
   */
  public boolean equals(Object o) {
    return o instanceof OpcContentTypeId && java.util.Objects.equals(id, ((OpcContentTypeId) o).id);
  }

  public int hashCode() {
    return java.util.Objects.hashCode(id);
  }

  public String toString() {
    return id;
  }
}
