/*
 * Turns a slicer cache element over an OLAP source into a handler node: startElement reads
 * pivotCacheId, and attachChild stores finished child handlers in extLst, levels or selections. It
 * is the top of a tree. The levels branch leads down through level data, ranges and range items,
 * and the selections branch leads to selection entries. A child is recognised by its namespace id
 * plus the ordinal of its ElementNames constant.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTOlapSlicerCache extends ElementHandlerDefault {
    public com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExtensionList extLst;
    public com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTOlapSlicerCacheLevelsData levels;
    public com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTOlapSlicerCacheSelections selections;
    /**
     * Primitive, so a missing pivotCacheId attribute leaves it at 0, which looks the same as an
     * explicit 0.
     */
    public long pivotCacheId;
    public CTOlapSlicerCache(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    public void setExtLst(com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExtensionList val) {extLst = val;}
    public void setLevels(com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTOlapSlicerCacheLevelsData val) {levels = val;}
    public void setSelections(com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTOlapSlicerCacheSelections val) {selections = val;}
    public void setPivotCacheId(long val) {pivotCacheId = val;}
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal = getValue(atts, "pivotCacheId");
        if (attrVal != null) setPivotCacheId(getlong(attrVal));
        super.startElement(uri, localName, qName, atts);
    }
    @Override
    public void attachChild(IElementHandler eh) {
      // Matching uses ordinal(), so it follows the declaration order of ElementNames, and
      // reordering that enum changes the mapping without any error. A repeated child overwrites
      // the earlier one, and anything unmatched goes to the inherited attachChild.
      if (((ElementHandlerDefault) eh).namespaceId == 60) {
        switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 1170: setExtLst((com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExtensionList) eh); return;
                case 1553: setLevels((com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTOlapSlicerCacheLevelsData) eh); return;
                case 2222: setSelections((com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTOlapSlicerCacheSelections) eh); return;
        }
      }
      super.attachChild(eh);
    }
  }
