/*
 * Stores the id, name and vid attributes of its element as strings and keeps one extension-list
 * child. startElement fills the three attribute fields and then hands the element to
 * ElementHandlerDefault. attachChild keeps a child only when it comes from namespace id 54 with
 * the extLst element ordinal, and passes every other child to the base class.
 */
package com.qualcomm.com.microsoft.schemas.office.thememl._2012.main;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeArtExtensionList;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTThemeFamily extends ElementHandlerDefault  {

    public CTOfficeArtExtensionList extLst;
    public String name;
    public String id;
    public String vid;

    public CTThemeFamily(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setExtLst(CTOfficeArtExtensionList extLst) {
        this.extLst = extLst;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setVid( String vid) {
        this.vid = vid;
    }

    public void startElement(String ns, String locName, String name, Attributes atts) throws SAXException {

        // Each attribute is applied only when it is present, so an absent attribute leaves the
        // field at its earlier value, which is null on a new handler.
        String value = getValue(atts, "id");
        if (value != null) {
            setId(value);
        }
        value = getValue(atts, "name");
        if (value != null) {
            setName(value);
        }
        value = getValue(atts, "vid");
        if (value != null) {
            setVid(value);
        }

        super.startElement(ns, locName, name, atts);
    }

    public void attachChild(IElementHandler elementHandler) {

        // case labels are ElementNames ordinals
        if (   ((ElementHandlerDefault)elementHandler).namespaceId == 54) {
// The cast assumes the child extends ElementHandlerDefault. A matched extLst child returns early
// and never reaches super.attachChild, and a second extLst replaces the first.
switch(  ((ElementHandlerDefault)elementHandler).elementId.ordinal() ){
case 1170    /* extLst */:
      setExtLst((CTOfficeArtExtensionList)elementHandler);
      return;

default: break;
}
        }

        // Children from other namespaces, or with other ordinals, are handled here by the base
        // class.
        super.attachChild(elementHandler);
    }

}
