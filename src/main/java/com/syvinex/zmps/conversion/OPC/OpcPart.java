package com.syvinex.zmps.conversion.OPC;

import com.syvinex.zmps.conversion.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Collection;
import java.util.Iterator;
import java.util.zip.ZipEntry;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * A part wraps one zip entry of its owner package. When pieced, the entry is the last piece and
 * the other pieces are looked up by name.
 */
public class OpcPart implements IOpcPart {
  
  private OpcPackage ownerPackage;

  /** 0 for "not pieced" or
   * n for number of pieces */
  private int pieces;

  private ZipEntry zipEntry;

  private OpcRelationships relationships;

  public static final String CONTENT_TYPES = "[Content_Types].xml";
  
  /**
   * init() runs last because it reads the name from zipEntry and may register this part with
   * ownerPackage.
   */
  public OpcPart( OpcPackage opcPackage, ZipEntry zEntry ) throws IOException,URISyntaxException {
    zipEntry = zEntry;
    ownerPackage = opcPackage;
    init();
  }

  public OpcPart( OpcPackage opcPackage, String ownerName ) throws IOException,URISyntaxException {
    zipEntry = opcPackage.getEntry(ownerName);
    ownerPackage = opcPackage;
    init();      
  }

  /**
   * Reset the piece count and relationships.
   * If this part is a relationship part, attach it to its owner
   * (the package or the owning part).
   * @throws URISyntaxException 
   */
  private void init() throws IOException,URISyntaxException {
    
    String partName = getName();
    pieces = 0;

    relationships = null;
    
    // Only names ending in ".rels" are relationship parts. A name shorter than five characters
    // gives -5 here and never matches.
    if ( partName.lastIndexOf(".rels") == partName.length() - 5 ) {
      // Now check for parent
      int lastSlash = partName.lastIndexOf('/') + 1;
      String baseName = partName.substring(lastSlash);
      // A bare ".rels" base name, such as "_rels/.rels", holds the package-level relationships.
      if ( baseName.equals(".rels") ) 
        ownerPackage.setRelationships(this);
      else {
        // Find the owner
        int pathEnd = partName.lastIndexOf("/_rels",lastSlash);
        // The fallback without a slash covers a "_rels" folder at the root of the package.
        if ( pathEnd < 0 )
          pathEnd = partName.lastIndexOf("_rels",lastSlash);
        if ( pathEnd < 0 ) {
          Log.logPrintf(1,"Error: relationship part has invalid parent");
        }
        else {
          // This strips "_rels" and ".rels": "word/_rels/document.xml.rels" becomes "word" + "/" +
          // "document.xml" = "word/document.xml".
          String ownerName = partName.substring(0,pathEnd) + '/' +
          baseName.substring(0, baseName.length() - 5);
          OpcPart ownerPart = (OpcPart)( ownerPackage.getPart(ownerName) );
          // The owner may not be loaded yet, so a part is created for it now and added to the
          // package.
          if ( ownerPart == null ) {
            ownerPart = new OpcPart(ownerPackage,ownerName);
            ownerPackage.addPart(ownerPart);
          }
          // The owner keeps only this one relationship part, because setRelationships replaces any
          // earlier set.
          ownerPart.setRelationships(this);
        }
      }
    }
  }

  public String getBaseName() {
    int slashIndex = getName().lastIndexOf('/') + 1;
    return getName().substring(slashIndex);
  }

  public long getCompressedSize() { 
    long compressedSize = zipEntry.getCompressedSize();

    // Was it a pieced part, and we didn't calculate the sizes?
    if ( compressedSize < 0 && pieces > 0 ) {
      setSizes();
      compressedSize = zipEntry.getCompressedSize();
    }
    return compressedSize;
  }

  public OpcContentType getContentType() {
    return ownerPackage.getContentType(this);
  }

  public InputStream getInputStream() throws IOException {
    return ownerPackage.getInputStream(zipEntry);
  }

  public String getName() {
    // With no entry the name is an empty string, so the name-based checks in init() still run
    // without a null.
    return zipEntry == null ? "" : zipEntry.getName();
  }

  public String getName(int piece) {
    String partName = getName();
    if ( isPieced() ) {
      // An out-of-range piece is clamped to the first or the last piece. With 3 pieces, piece 5
      // gives "name/[2].last.piece".
      if ( piece < 0 ) piece = 0;
      if ( piece >= pieces ) piece = pieces - 1;
      partName += "/[" + piece + ( piece < pieces - 1 ? "].piece" : "].last.piece");
    }
    return partName;
  }

  public IOpcPackage getPackage() {
    return ownerPackage;
  }

  public InputStream getPartInputStream() {
    return new OpcPartInputStream(this);
  }
  
  /**
   * Get the related part described by the 1st relationship with the input 
   * rType.
   * @param rType
   * @return The first part which is the target of a relationship with the 
   * input rType
   */
  public IOpcPart getRelatedPart( String rType ) {
    if ( relationships != null ) {
      // The relationships are read in hash order, so "first" is not the order of the XML file.
      Collection relValues = relationships.values();
      Iterator iterator = relValues.iterator();
      while( iterator.hasNext() ) {
        OpcRelationship relationship = (OpcRelationship)( iterator.next() );
        if ( relationship.getType().equals(rType) ) {
          URI target = relationship.getTarget();
          String partName = target.toString();
          // getPart removes one leading '/', so resolved targets such as "/word/x.xml" still match
          // the stored entry names.
          return ownerPackage.getPart(partName);
        }
      }
    }
    return null;
  }

  /**
   * Get the related parts described by the input 
   * rType.
   * @param rType
   * @return All parts which are targets of a relationship with the 
   * input rType
   */
  public IOpcPart[] getRelatedParts( String rType ) {
    // Two passes are made: the first counts matches to size the array and the second fills it.
    // Targets with no part give null slots.
    if ( relationships == null ) 
      return new IOpcPart[0];
    Collection relValues = relationships.values();
    Iterator iterator = relValues.iterator();
    int parts = 0;
    while( iterator.hasNext() ) {
      OpcRelationship relationship = (OpcRelationship)( iterator.next() );
      if ( relationship.getType().equals(rType) ) 
        parts++;
    }
    IOpcPart[] opcParts = new IOpcPart[parts];
    iterator = relValues.iterator();
    parts = 0;
    while( iterator.hasNext() ) {
      OpcRelationship relationship = (OpcRelationship)( iterator.next() );
      if ( relationship.getType().equals(rType) ) {
        URI target = relationship.getTarget();
        String partName = target.toString();
        opcParts[parts] = ownerPackage.getPart(partName);
        parts++;
      }
    }
    return opcParts;
  }

  public IOpcPart getRelatedPart( OpcRelationshipId rId ) {
    if ( rId == null || relationships == null ) 
      return null;
    OpcRelationship relationship = relationships.get(rId);
    if ( relationship == null ) 
      return null;
    URI target = relationship.getTarget();
    if ( target == null ) 
      return null;
    String partName = target.toString();
    return ownerPackage.getPart(partName);
  }

  public String getRelatedTargetName( OpcRelationshipId rId ) {
    if ( rId != null && relationships != null ) {
      // Request and relationships verified "not null"
      OpcRelationship relationship = relationships.get(rId);
      if ( relationship == null ) 
        return null;
      URI target = relationship.getTarget();
      if ( target == null ) 
        return null;
      String partName = target.toString();
      return partName;
    }
    return null;
  }
  
  public boolean isRelatedTargetExternal( OpcRelationshipId rId ) {
    if ( rId != null && relationships != null ) {
      // Request and relationships verified "not null"
      OpcRelationship relationship = relationships.get(rId);
      if ( relationship == null ) 
        return false;
      URI target = relationship.getTarget();
      if ( target == null ) 
        return false;
      // A target counts as external only when its TargetMode was given and was not "Internal". A
      // missing TargetMode means internal.
      boolean external = ! relationship.isInternal();
      return external;
    }
    return false;
  }

  public OpcRelationship getRelationship(OpcRelationshipId opcRid) {
    if ( relationships == null ) 
      return null;
    return relationships.get(opcRid);
  }

  public OpcRelationships getRelationships() {
    return relationships;
  }

  /**
   * @return the pieces
   */
  public int getPieces() {
    return pieces;
  }

  public long getSize() { 
    // Do this the same way as in getCompressedSize 
    // in case we have to set the sizes.
    long uncompressedSize = zipEntry.getSize();

    // Was it a pieced part, and we didn't calculate the sizes?
    if ( uncompressedSize < 0 && pieces > 0 ) {
      setSizes();
      uncompressedSize = zipEntry.getSize();
    }
    return uncompressedSize;
  }  

  public static boolean isLastPiece(String partName) {
    int lastSlash = partName.lastIndexOf('/');
    if ( lastSlash >= 0 ) {
      String baseName = partName.substring(lastSlash);
      // The base name keeps its leading slash, so the pattern starts with "/". It matches
      // "/[3].last.piece" only.
      if ( baseName.matches("/\\[\\d+\\]\\.last\\.piece$") ) 
        return true;
    }
    return false;
  }

  public static boolean isNonLastPiece(String partName) {
    int lastSlash = partName.lastIndexOf('/');
    if ( lastSlash >= 0 ) {
      String baseName = partName.substring(lastSlash);
      if ( baseName.matches("/\\[\\d+\\]\\.piece$") ) 
        return true;
    }
    return false;
  }


  public static boolean isPiece(String partName) {
    int lastSlash = partName.lastIndexOf('/');
    if ( lastSlash >= 0 ) {
      String baseName = partName.substring(lastSlash);
      // ".*" lets this match both "[n].piece" and "[n].last.piece".
      if ( baseName.matches("/\\[\\d+\\].*\\.piece$") ) 
        return true;
    }
    return false;
  }


  /**
   * 
   * @param zEntry
   * @return true if zEntry is a part.
   */
  public static boolean isPart(ZipEntry zEntry) {

    // Is it a directory?
    if ( zEntry.isDirectory() ) return false;

    String entryName = zEntry.getName();

    // Is it a non-last part of a pieced part?
    if ( isNonLastPiece(entryName) ) 
      return false;

    // "[Content_Types].xml" isn't actually a part:
    if ( entryName.equals(CONTENT_TYPES) ) 
      return false;
    
    return true;
  }

  /**
   * 
   * @return true if this part is a "real" part -- not 
   * a "directory", not [Content_Types].xml, and not
   * a non-last piece of a pieced part.
   */
  public boolean isPart() {
    return isPart(zipEntry);
  }

  public boolean isPieced() {
    return pieces != 0;
  }

  /**
   * Note: Updates contentTypes with the content types listed in THIS part. 
   * @param contentTypes
   * @throws IOException 
   */
  public void parseContentTypes(OpcContentTypes contentTypes) throws IOException {
    try {

      // External entities are turned off where the reader allows it. A reader that refuses keeps
      // its own defaults.
      XMLReader xmlReader = XMLReaderFactory.createXMLReader();
      try {
        xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
        xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      } catch( SAXException e ) {
        // Reader does not support these features
      }
      InputStream partInput = getPartInputStream();
      OpcContentTypes.ContentTypesXMLHandler xmlHandler = new OpcContentTypes.ContentTypesXMLHandler(contentTypes);
      xmlReader.setContentHandler(xmlHandler);
      // A SAX error during the parse is ignored and the stream is closed. Entries already added to
      // contentTypes stay in place.
      try {
        xmlReader.parse(new InputSource(partInput));
        partInput.close();
      } catch( SAXException e ) {
        // This happens when XML characters were seen after the root tag was closed!
        // We will just ignore the exception!
        partInput.close();
      }
    } catch( SAXException e ) {
      Log.logPrintf(1,e.getMessage());
    }
  }

  
  /**
   * Normalize a part name: Remove any trailing "/[n].last.piece".
   * @param partName to name to normalize
   * @return the normalized name
   */
  protected static String partNameNormalize(String partName) {
    int lastSlash = partName.lastIndexOf('/');
    // "> 0" leaves a name that starts with "/" unchanged. "a/[2].last.piece" becomes "a".
    if ( lastSlash > 0 ) {
      String baseName = partName.substring(lastSlash + 1); // ignore the slash
      if ( baseName.matches("\\[\\d+\\]\\.last\\.piece$") ) 
        partName = partName.substring(0,lastSlash);
    }
    return partName;
  }

  /**
   * Get the piece number (-1 if not a piece) from the name
   * @param partName the name to examine
   * @return the piece number
   */
  protected static int pieceNumber(String partName) {
    if ( !isPiece(partName) ) return -1;
    int lastSlash = partName.lastIndexOf('/') + 1;
    String baseName = partName.substring(lastSlash);
    int openBracket = baseName.indexOf('[') + 1;
    int closeBracket = baseName.indexOf(']');
    // isPiece has already confirmed that digits lie between the brackets. A number larger than int
    // range throws NumberFormatException.
    Integer pNo = new Integer(baseName.substring(openBracket,closeBracket));
    int pieceNo = pNo.intValue();
    return pieceNo;
  }

  public void print() {
    OpcContentType contentType = getContentType();
    String contentString = (contentType == null 
        ? "<unknown>"
            : "\"" + contentType.getContent().toString() + "\"");
    Log.logPrintf(1,"Part name: \"" + getName() + "\" Pieces = " + pieces 
        + " ContentType = " + contentString);
    if ( relationships == null )
      Log.logPrintf(1,"** No relationships **\n");
    else {
      Log.logPrintf(1,"** Relationships: **");
      relationships.print(ownerPackage);
      Log.println(1);
    }
  }

  /**
   * @param pieces the pieces to set
   */
  public void setPieces(int pieces) {
    this.pieces = pieces;
  }

  public void setPackage( OpcPackage opcPackage ) {
    ownerPackage = opcPackage;
  }

  public void setRelationships(OpcPart relPart) throws IOException {
    // Any earlier relationships are dropped before the new relationship part is parsed.
    relationships = new OpcRelationships();
    relationships.add(relPart);
  }
  
  private void setSizes() {
    long compressedSize = 0;
    long uncompressedSize = 0;
    ZipEntry zipEntry;
    for ( int piece = 0; piece < pieces; piece++ ) {
      // A missing piece is skipped, so the totals can be smaller than the real part.
      zipEntry = ownerPackage.getEntry(getName(piece));
      if ( zipEntry != null ) {
        compressedSize += zipEntry.getCompressedSize();
        uncompressedSize += zipEntry.getSize();
      }
    }
    // This updates the entry this part owns, not the local variable of the same name.
    this.zipEntry.setCompressedSize(compressedSize);
    this.zipEntry.setSize(uncompressedSize);
  }
  

  public String toString() {
    return (zipEntry != null ? zipEntry.getName() : null);
  }

}
