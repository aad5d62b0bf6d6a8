/*
 * Maps four attributes, anchorx, anchory, side and type, onto the STHorizontalAnchor,
 * STVerticalAnchor, STWrapSide and STWrapType enums, then passes the element to the base class. It
 * keeps no children of its own.
 */
package com.qualcomm.com.microsoft.schemas.office.word;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTWrap extends ElementHandlerDefault  {

    public STHorizontalAnchor anchorx;
    public STVerticalAnchor anchory;
    public STWrapSide side;
    public STWrapType type;

    public CTWrap(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }


    public void setAnchorx(STHorizontalAnchor anchorx) {
        this.anchorx = anchorx;
    }

    public void setAnchory(STVerticalAnchor anchory) {
        this.anchory = anchory;
    }

    public void setSide(STWrapSide side) {
        this.side = side;
    }

    public void setType(STWrapType type) {
        this.type = type;
    }

    public void startElement(String ns, String locName, String name, Attributes atts) throws SAXException {

        // Lookups are exact and case-sensitive: anchorx="page" yields STHorizontalAnchor.PAGE,
        // while "Page" or an unlisted value throws IllegalArgumentException and stops the
        // remaining attributes and the base call.
        String value = getValue(atts, "anchorx");
        if (value != null) {
             setAnchorx(STHorizontalAnchor.fromValue(value));
       }
        value = getValue(atts, "anchory");
        if (value != null) {
             setAnchory(STVerticalAnchor.fromValue(value));
       }
        value = getValue(atts, "side");
        if (value != null) {
             setSide(STWrapSide.fromValue(value));
       }
        // The type attribute is parsed last, so a bad value here still leaves anchorx, anchory and
        // side already set.
        value = getValue(atts, "type");
        if (value != null) {
             setType(STWrapType.fromValue(value));
       }

        super.startElement(ns, locName, name, atts);
    }

}
