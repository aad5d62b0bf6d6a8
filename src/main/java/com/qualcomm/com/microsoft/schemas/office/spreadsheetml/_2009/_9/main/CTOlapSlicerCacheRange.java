/*
 * Handles one range of OLAP slicer cache items: it reads startItem and collects
 * CTOlapSlicerCacheItem children into the list i. CTOlapSlicerCacheRanges holds these ranges in
 * document order.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTOlapSlicerCacheRange extends ElementHandlerDefault {
    public List<com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTOlapSlicerCacheItem> i;
    /**
     * Primitive, so a missing startItem attribute leaves it at 0, and a range that omits it looks
     * the same as one that starts at item 0.
     */
    public long startItem;
    public CTOlapSlicerCacheRange(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    /**
     * The list is created lazily, so i is null, not empty, when no item child was attached;
     * otherwise items keep the order of the attachChild calls.
     */
    public void setI(com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTOlapSlicerCacheItem val) {if (this.i == null) this.i = new ArrayList<com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTOlapSlicerCacheItem>(); i.add(val);}
    public void setStartItem(long val) {startItem = val;}
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal = getValue(atts, "startItem");
        if (attrVal != null) setStartItem(getlong(attrVal));
        super.startElement(uri, localName, qName, atts);
    }
    @Override
    public void attachChild(IElementHandler eh) {
      if (((ElementHandlerDefault) eh).namespaceId == 60) {
        switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 1431: setI((com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTOlapSlicerCacheItem) eh); return;
        }
      }
      super.attachChild(eh);
    }
  }
