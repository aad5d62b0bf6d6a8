/*
 * Stores the n attribute of its element as a raw string; CTOlapSlicerCacheItem and
 * CTOlapSlicerCacheSelection both collect instances of it in their p lists.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTOlapSlicerCacheItemParent extends ElementHandlerDefault {
    public String n;
    public CTOlapSlicerCacheItemParent(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    public void setN(String val) {n = val;}
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal = getValue(atts, "n");
        // n stays null when the attribute is missing.
        if (attrVal != null) setN(attrVal);
        super.startElement(uri, localName, qName, atts);
    }
  }
