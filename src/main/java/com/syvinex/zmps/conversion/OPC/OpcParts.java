/*
 * Keeps parts in a table keyed by part name, sized up front to the package's part count. Lookups
 * drop one leading slash, while put stores each part under its own name.
 */
package com.syvinex.zmps.conversion.OPC;

import java.io.IOException;
import java.util.Hashtable;

public class OpcParts extends Hashtable<String, Object> {
  public OpcParts( int totalParts ) { super( totalParts ); }

  public OpcParts(IOpcPackage opcPackage) throws IOException {
    super(opcPackage.getNumberOfParts());
  }

  public boolean containsPart( String partName ) {
    return super.containsKey(partName);
  }

  public IOpcPart getPart(String partName) {
    // The name must be non-empty, because its first character is read.
    if ( partName.charAt(0) == '/' )
      return (IOpcPart)(super.get(partName.substring(1)));
    return (IOpcPart)(super.get(partName));
  }

  public IOpcPart put( IOpcPart newPart ) {
    return (IOpcPart)(super.put(newPart.getName(),newPart));
  }
}
