/*
 * Reads the "iconId" and "iconSet" attributes of an icon filter element into fields. iconId is
 * parsed with getlong, and iconSet is mapped through STIconSetType.fromValue.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTIconFilter extends ElementHandlerDefault {
    public STIconSetType iconSet;
    /**
     * Because iconId is a primitive, it stays 0 when the attribute is absent, so a missing id and
     * an explicit 0 look the same to callers.
     */
    public long iconId;

    public CTIconFilter(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setIconId(long val) {
        this.iconId = val;

    }

    public void setIconSet(STIconSetType val) {
        this.iconSet = val;

    }

    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        String val = getValue(attributes, "iconId");
        if (val != null) { // If it exists in the xml, initialize the variable.
            setIconId(getlong(val));
        }

        // Unlike iconId, iconSet stays null when the attribute is missing.
        val = getValue(attributes, "iconSet");
        if (val != null) { // If it exists in the xml, initialize the variable.
            setIconSet(STIconSetType.fromValue(val));
        }

        super.startElement(uri, localName, qName, attributes);
    }
}
