/*
 * Handles the container of OLAP slicer cache level data: it reads an optional count attribute and
 * appends each CTOlapSlicerCacheLevelData child to the level list, in the order the parser
 * finishes them. CTOlapSlicerCache keeps it as its levels field.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTOlapSlicerCacheLevelsData extends ElementHandlerDefault {
    public List<CTOlapSlicerCacheLevelData> level;
    /**
     * Boxed Long, so null marks an absent count; the value is not compared with the size of the
     * level list.
     */
    public Long count;
    public CTOlapSlicerCacheLevelsData(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    /**
     * level stays null until the first level child arrives.
     */
    public void setLevel(CTOlapSlicerCacheLevelData val) {if (this.level == null) this.level = new ArrayList<CTOlapSlicerCacheLevelData>(); level.add(val);}
    public void setCount(Long val) {count = val;}
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal = getValue(atts, "count");
        if (attrVal != null) setCount(getLong(attrVal));
        super.startElement(uri, localName, qName, atts);
    }
    @Override
    public void attachChild(IElementHandler eh) {
      if (((ElementHandlerDefault) eh).namespaceId == 60) {
        switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 1551: setLevel((com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTOlapSlicerCacheLevelData) eh); return;
        }
      }
      super.attachChild(eh);
    }
  }
