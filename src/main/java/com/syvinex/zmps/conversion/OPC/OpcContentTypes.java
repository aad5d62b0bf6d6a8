package com.syvinex.zmps.conversion.OPC;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * The content types of a package, read from its [Content_Types].xml: the Override entries by part
 * name and the Default entries by extension, both matched ignoring case as OPC asks.
 */
public class OpcContentTypes {
  /**
   * Overrides are keyed by the lower-cased PartName and Defaults by the lower-cased extension.
   * LinkedHashMap keeps declaration order for print and getTarget; a repeated key replaces the
   * value but keeps its first position.
   */
  private final Map<String, OpcContentType> overrides = new LinkedHashMap<>();
  private final Map<String, OpcContentTypeId> defaults = new LinkedHashMap<>();

  public OpcContentTypes() {
  }

  public OpcContentType get(OpcPart part) {
    return get(part.getName());
  }

  /**
   * @param partName a part name, with or without its leading '/'
   * @return the Override for the part, else the Default for its extension, else null
   */
  public OpcContentType get(String partName) {
    // Override keys carry the leading '/' as written in the file, so a zip entry name has to get
    // one before the lookup.
    String name = partName.startsWith("/") ? partName : "/" + partName;
    // Lower-cased with Locale.ROOT, as the handler does when storing, so lookup and storage fold
    // case the same way.
    OpcContentType contentType = overrides.get(name.toLowerCase(Locale.ROOT));
    if (contentType == null) {
      // The extension is the text after the last '.'. A name with no '.' looks up the whole name,
      // and a '.' in a folder name gives a text containing '/'.
      OpcContentTypeId id = defaults.get(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
      // A Default match gets a new target built from the name asked for, with a leading '/' and
      // its original case.
      if (id != null)
        contentType = new OpcContentType(id, new OpcContentTypeTarget(name));
    }
    return contentType;
  }

  /**
   * @return the first Override declared with this content type, or null
   */
  public OpcContentType getTarget(OpcContentTypeId contentId) {
    // Only Overrides are searched, in declaration order; a type declared only by a Default gives
    // null.
    for (OpcContentType contentType : overrides.values()) {
      if (contentType.getContent().equals(contentId))
        return contentType;
    }
    return null;
  }

  public void print() {
    for (Map.Entry<String, OpcContentTypeId> e : defaults.entrySet())
      System.out.println("Default: Extension=\"" + e.getKey() + "\" ContentType=\"" + e.getValue() + "\"");
    for (OpcContentType contentType : overrides.values())
      System.out.println("Override: PartName=\"" + contentType.getTarget() + "\" ContentType=\"" + contentType.getContent() + "\"");
  }

  /**
   * SAX handler for [Content_Types].xml; fills the OpcContentTypes given to it.
   */
  public static class ContentTypesXMLHandler extends DefaultHandler {
    private final OpcContentTypes contentTypes;

    public ContentTypesXMLHandler(OpcContentTypes contentTypes) {
      this.contentTypes = contentTypes;
    }

    public void startElement(String uri, String localName, String qName, Attributes atts) {
      // A parser that is not namespace-aware leaves localName empty, so qName is used. Elements
      // are matched by name only, in any namespace.
      String elementName = (localName != null && localName.length() > 0 ? localName : qName);
      String contentType = atts.getValue("ContentType");
      // An entry without a ContentType is ignored whatever its other attributes.
      if (contentType == null)
        return;
      if (elementName.equals("Default")) {
        String extension = atts.getValue("Extension");
        if (extension != null)
          contentTypes.defaults.put(extension.toLowerCase(Locale.ROOT), new OpcContentTypeId(contentType));
      } else if (elementName.equals("Override")) {
        String partName = atts.getValue("PartName");
        if (partName != null)
          contentTypes.overrides.put(partName.toLowerCase(Locale.ROOT),
              new OpcContentType(new OpcContentTypeId(contentType), new OpcContentTypeTarget(partName)));
      }
    }
  }
}
