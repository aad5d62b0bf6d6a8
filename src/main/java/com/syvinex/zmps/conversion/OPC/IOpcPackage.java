package com.syvinex.zmps.conversion.OPC;

import java.io.IOException;
import java.net.URI;

/**
 * An OPC package (a .docx, .xlsx or .pptx zip), implemented by OpcPackage.
 */
public interface IOpcPackage {
  void close() throws IOException;
  String getName();
  int getNumberOfParts();
  /**
   * Looks a part up by its content type rather than by its name.
   */
  IOpcPart getPart(OpcContentTypeId contentId);
  IOpcPart getPart(String partName);
  IOpcPart getPart(URI partURI);
  String getRelatedPartName(String type);
}
