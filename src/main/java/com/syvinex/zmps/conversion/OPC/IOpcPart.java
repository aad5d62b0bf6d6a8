/*
 * Declares what one part of an OPC package offers: its names, sizes and content type, its bytes as
 * streams, the relationships that lead to other parts, the package it belongs to, and the setters
 * and parse calls that attach a package, content types and relationships to it.
 */
package com.syvinex.zmps.conversion.OPC;

import java.io.IOException;
import java.io.InputStream;

/**
 * A part of an OPC package: the public instance methods of OpcPart.
 */
public interface IOpcPart {
  String getBaseName();
  long getCompressedSize();
  OpcContentType getContentType();
  InputStream getInputStream() throws IOException;
  String getName();
  String getName(int piece);
  IOpcPackage getPackage();
  InputStream getPartInputStream();
  IOpcPart getRelatedPart(String rType);
  IOpcPart[] getRelatedParts(String rType);
  IOpcPart getRelatedPart(OpcRelationshipId rId);
  String getRelatedTargetName(OpcRelationshipId rId);
  boolean isRelatedTargetExternal(OpcRelationshipId rId);
  OpcRelationship getRelationship(OpcRelationshipId opcRid);
  OpcRelationships getRelationships();
  int getPieces();
  long getSize();
  boolean isPart();
  boolean isPieced();
  void parseContentTypes(OpcContentTypes contentTypes) throws IOException;
  void print();
  void setPieces(int pieces);
  void setPackage(OpcPackage opcPackage);
  void setRelationships(OpcPart relPart) throws IOException;
}
