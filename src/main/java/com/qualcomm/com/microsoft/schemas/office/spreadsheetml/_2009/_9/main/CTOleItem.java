/*
 * Handles an OLE item element: startElement reads the advise, icon, name and preferPic attributes,
 * and attachChild keeps a CTDdeValues child from the 2006 spreadsheet package as values. The flags
 * are boxed Booleans, so each one stays null when its attribute is absent rather than defaulting
 * to false.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTOleItem extends ElementHandlerDefault {
    public com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTDdeValues values;
    public Boolean advise;
    public Boolean icon;
    public String name;
    public Boolean preferPic;
    public CTOleItem(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    public void setValues(com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTDdeValues val) {values = val;}
    public void setAdvise(Boolean val) {advise = val;}
    public void setIcon(Boolean val) {icon = val;}
    public void setName(String val) {name = val;}
    public void setPreferPic(Boolean val) {preferPic = val;}
    /**
     * The attributes are read before the inherited startElement runs, and a name attribute is
     * stored unchanged.
     */
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal = getValue(atts, "advise");
        if (attrVal != null) setAdvise(getBoolean(attrVal));
        attrVal = getValue(atts, "icon");
        if (attrVal != null) setIcon(getBoolean(attrVal));
        attrVal = getValue(atts, "name");
        if (attrVal != null) setName(attrVal);
        attrVal = getValue(atts, "preferPic");
        if (attrVal != null) setPreferPic(getBoolean(attrVal));
        super.startElement(uri, localName, qName, atts);
    }
    @Override
    public void attachChild(IElementHandler eh) {
      // A second values child overwrites the first. Children outside namespace 60, or with another
      // ElementNames ordinal, go to the inherited attachChild.
      if (((ElementHandlerDefault) eh).namespaceId == 60) {
        switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 2758: setValues((com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTDdeValues) eh); return;
        }
      }
      super.attachChild(eh);
    }
  }
