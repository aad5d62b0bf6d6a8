/*
 * Handles the selections container of an OLAP slicer cache: it reads an optional count and appends
 * CTOlapSlicerCacheSelection children to the selection list. CTOlapSlicerCache stores it in its
 * selections field.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTOlapSlicerCacheSelections extends ElementHandlerDefault {
    public List<CTOlapSlicerCacheSelection> selection;
    /**
     * Boxed, so null records an absent count; nothing here checks it against the number of
     * selection entries.
     */
    public Long count;
    public CTOlapSlicerCacheSelections(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    public void setSelection(CTOlapSlicerCacheSelection val) {if (this.selection == null) this.selection = new ArrayList<CTOlapSlicerCacheSelection>(); selection.add(val);}
    public void setCount(Long val) {count = val;}
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal = getValue(atts, "count");
        if (attrVal != null) setCount(getLong(attrVal));
        super.startElement(uri, localName, qName, atts);
    }
    @Override
    public void attachChild(IElementHandler eh) {
      // A selection child is matched by namespace 60 and its ElementNames ordinal. selection stays
      // null until the first one arrives, and other children reach the inherited attachChild.
      if (((ElementHandlerDefault) eh).namespaceId == 60) {
        switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 2221: setSelection((com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTOlapSlicerCacheSelection) eh); return;
        }
      }
      super.attachChild(eh);
    }
  }
