/*
 * Holds one package relationship: its id, its type string, the target URI, and whether that target
 * is internal to the package. The fields are set once in the constructor, and no setters are
 * shown.
 */
package com.syvinex.zmps.conversion.OPC;

import java.net.URI;

public class OpcRelationship {
  private OpcRelationshipId id;
  private String type;
  private URI target;
  private boolean internal;
  
  
  public OpcRelationship( String iD, String type, URI target, Boolean internal ) {
    id = new OpcRelationshipId(iD);
    this.type = type;
    // The Boolean is unboxed here, so callers must pass a non-null value.
    this.internal = internal.booleanValue();
    this.target = target;
  }


  /**
   * @return the id
   */
  public OpcRelationshipId getId() {
    return id;
  }

  /**
   * @return the target
   */
  public URI getTarget() {
    return target;
  }


  /**
   * @return the type
   */
  public String getType() {
    return type;
  }


  /**
   * @return the internal
   */
  public boolean isInternal() {
    return internal;
  }


  public void print() {
    System.out.println(this);
  }
  
  public String toString() {
    // Builds a one-line summary that print writes to standard output; target must be non-null
    // here.
    return (internal ? "Internal" : "External") +
    ": Id=\"" + id.toString() +
    "\" Target=" + target.toString() +
    " Type=\"" + type + "\"";
  }
}
