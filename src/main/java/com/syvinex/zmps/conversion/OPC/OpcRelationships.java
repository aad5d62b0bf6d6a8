/*
 * Stores relationships keyed by their id and fills itself by parsing a relationship part with SAX.
 * RelationshipXMLHandler turns each Relationship element into an OpcRelationship, resolving its
 * Target against the folder that holds the _rels folder. Each new relationship is added through
 * put, so a repeated id replaces the earlier entry. print(OpcPackage) also looks up each internal
 * target in the package and logs its sizes.
 */
package com.syvinex.zmps.conversion.OPC;

import com.syvinex.zmps.conversion.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Enumeration;
import java.util.Hashtable;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

public class OpcRelationships extends Hashtable<OpcRelationshipId,OpcRelationship> {

  public OpcRelationships() {}
  
  public OpcRelationships(int cnt) { super(cnt);} 
  
  public void add( String iD, String type, URI target, Boolean internal ) {
    put(new OpcRelationship( iD,  type, target, internal ));
  }

  public void add( IOpcPart relPart ) throws IOException {
    try {   
      // A failure to create the reader lands in the outer catch, which only logs the message, so
      // nothing is added.
      XMLReader xmlReader = XMLReaderFactory.createXMLReader();
      // Turns off external general and parameter entities; a reader that rejects these features
      // throws, which is ignored so parsing still goes ahead.
      try {
        xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
        xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      } catch( SAXException e ) {
        // Reader does not support these features
      }
      // This stream reads across all pieces of a pieced part as one continuous stream.
      InputStream partInput = relPart.getPartInputStream();
      RelationshipXMLHandler xmlHandler = new RelationshipXMLHandler(relPart,this);
      xmlReader.setContentHandler(xmlHandler);
      // If parsing stops with a SAXException, the stream is still closed. Relationships already
      // added before the error are kept.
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

  public void print() {
    Enumeration enumerator = elements();
    while( enumerator.hasMoreElements() ) {
      OpcRelationship rel = (OpcRelationship)(enumerator.nextElement());
      rel.print();
    }
  }
  
  /**
   * Only internal targets are looked up in the package; external ones are just printed. Sizes are
   * logged uncompressed first, then compressed.
   */
  public void print( OpcPackage ownerPackage ) {
    Enumeration enumerator = elements();
    while( enumerator.hasMoreElements() ) {
      OpcRelationship rel = (OpcRelationship)(enumerator.nextElement());
      rel.print();
      if ( rel.isInternal() ) {
        URI relatedURI = rel.getTarget();
        IOpcPart relatedPart = ownerPackage.getPart(relatedURI);
        if ( relatedPart == null )
          Log.logPrintf(1,"Warning: cannot find a part for \"" + relatedURI.toString() + "\"");
        else {
          long compressedSize = relatedPart.getCompressedSize();
          long uncompressedSize = relatedPart.getSize();
          Log.logPrintf(1, Long.toString(uncompressedSize) + " " +
              Long.toString(compressedSize) + " " + relatedPart.getName());
        }
      }
    }
  }
  
  /**
   * Hashtable.put returns the relationship previously stored under the same id, or null.
   */
  public OpcRelationship put( OpcRelationship relationship ) {
    return super.put(relationship.getId(),relationship);
  }

  static class RelationshipXMLHandler extends DefaultHandler {

    private IOpcPart ownerPart;
    private URI parentURI;
    private OpcRelationships relationships;

    /**
     * The base URI keeps everything up to and including the slash before "_rels/". For example,
     * "word/_rels/document.xml.rels" becomes "/word/_rels/document.xml.rels". Its "/_rels/" is at
     * index 5, so the base is "/word/". "_rels/.rels" gives "/". A name without "/_rels/" gives
     * index -1 and an empty base.
     */
    public RelationshipXMLHandler( IOpcPart ownerPart, OpcRelationships relations ) {
      this.ownerPart = ownerPart;
      relationships = relations;
      String ownerName = ownerPart.getName();
      String parentName = (ownerName.substring(0,1).equals("/") ? 
          ownerName : "/" + ownerName);
      int parentEnd = parentName.lastIndexOf("/_rels/");
      parentName = parentName.substring(0,parentEnd + 1);
      try {
        parentURI = new URI(parentName);
      } catch (URISyntaxException ex) {
        parentURI = null;
      }
    }

    public void startDocument() throws SAXException {
    }

    public void endDocument() throws SAXException {
    }

    public void startElement(String uri, String localName,
        String qName, Attributes atts) throws SAXException {

      // Uses the local name when one is supplied and falls back to the qualified name otherwise.
      String elementName = ( localName != null ? localName : qName );

      if ( elementName.equals("Relationship") ) {
        String id = atts.getValue("Id");
        String type = atts.getValue("Type");
        String target = atts.getValue("Target");
        String targetMode = atts.getValue("TargetMode");
        // A missing TargetMode means internal. Any TargetMode other than "Internal" (in any letter
        // case) makes the target external.
        Boolean internal = new Boolean(true);
        if ( targetMode != null )
          internal = new Boolean(targetMode.equalsIgnoreCase("Internal"));
        URI targetURI;
        // With no owner part, the target is taken as given and normalized. A target that is not
        // valid URI syntax is dropped without a message.
        if ( ownerPart == null ) {
          try {
            targetURI = new URI(target);
            targetURI = targetURI.normalize();
            relationships.add(id,type,targetURI,internal);
          } catch (URISyntaxException ex) {
          }
        } 
        else {
          // Relative to parent
          try {
            // Relative targets resolve against the base. For example, "/word/" with
            // "media/image1.png" gives "/word/media/image1.png", and "../x" climbs above the base
            // folder. An absolute target such as an external link comes back unchanged. Any
            // exception here, including a missing Target attribute, silently skips that
            // relationship.
            targetURI = parentURI.resolve(target);
            relationships.add(id,type,targetURI,internal);
          } catch (Exception e) {
            // Bad URI, bad XML
          }
        }
      }
    }

    public void endElement( String uri, String localName, String qName ) throws SAXException {
    }

    public void characters(char[] ch, int start, int length) throws SAXException {
    }
  }
}
