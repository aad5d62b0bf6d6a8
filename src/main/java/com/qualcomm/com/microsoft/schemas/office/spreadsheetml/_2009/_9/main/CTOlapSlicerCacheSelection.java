/*
 * Handles one selection entry of an OLAP slicer cache: it reads the n attribute and collects
 * CTOlapSlicerCacheItemParent children into p. That is the same child kind, with the same ordinal,
 * that CTOlapSlicerCacheItem accepts. CTOlapSlicerCacheSelections gathers these entries.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTOlapSlicerCacheSelection extends ElementHandlerDefault {
    public List<CTOlapSlicerCacheItemParent> p;
    public String n;
    public CTOlapSlicerCacheSelection(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    /**
     * p is created on the first parent child, so a selection with none leaves it null; repeats are
     * appended, not merged.
     */
    public void setP(CTOlapSlicerCacheItemParent val) {if (this.p == null) this.p = new ArrayList<CTOlapSlicerCacheItemParent>(); p.add(val);}
    public void setN(String val) {n = val;}
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal = getValue(atts, "n");
        // n stays null if the attribute is missing.
        if (attrVal != null) setN(attrVal);
        super.startElement(uri, localName, qName, atts);
    }
    @Override
    public void attachChild(IElementHandler eh) {
      if (((ElementHandlerDefault) eh).namespaceId == 60) {
        switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 1856: setP((com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTOlapSlicerCacheItemParent) eh); return;
        }
      }
      super.attachChild(eh);
    }
  }
