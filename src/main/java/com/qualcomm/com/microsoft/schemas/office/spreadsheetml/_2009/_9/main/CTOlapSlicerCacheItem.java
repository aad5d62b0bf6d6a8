/*
 * Handles one item inside a slicer cache range: it copies the c, n and nd attributes and collects
 * child CTOlapSlicerCacheItemParent handlers into the list p. CTOlapSlicerCacheRange gathers these
 * items into its own list.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTOlapSlicerCacheItem extends ElementHandlerDefault {
    public List<CTOlapSlicerCacheItemParent> p;
    public String c;
    public String n;
    /**
     * Boxed, so null means the nd attribute was absent, which is not the same as false.
     */
    public Boolean nd;
    public CTOlapSlicerCacheItem(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    /**
     * The list is created on the first call, so p stays null for an item with no parent children;
     * two such children give a list of size 2 in arrival order.
     */
    public void setP(CTOlapSlicerCacheItemParent val) {if (this.p == null) this.p = new ArrayList<CTOlapSlicerCacheItemParent>(); p.add(val);}
    public void setC(String val) {c = val;}
    public void setN(String val) {n = val;}
    public void setNd(Boolean val) {nd = val;}
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal = getValue(atts, "c");
        if (attrVal != null) setC(attrVal);
        attrVal = getValue(atts, "n");
        if (attrVal != null) setN(attrVal);
        attrVal = getValue(atts, "nd");
        if (attrVal != null) setNd(getBoolean(attrVal));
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
