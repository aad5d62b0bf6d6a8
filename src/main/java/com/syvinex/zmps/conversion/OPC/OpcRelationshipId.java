package com.syvinex.zmps.conversion.OPC;

/**
 * The Id of a relationship ("rId1"); a value key, equal ids are equal.
 */
public class OpcRelationshipId {
  private final String id;

  public OpcRelationshipId(String id) {
    this.id = id;
  }

  /**
   * Compares only the id text, so it works as a map key; two null ids are equal.
   */
  public boolean equals(Object o) {
    return o instanceof OpcRelationshipId && java.util.Objects.equals(id, ((OpcRelationshipId) o).id);
  }

  public int hashCode() {
    return java.util.Objects.hashCode(id);
  }

  public String toString() {
    return id;
  }
}
