/*
 * Reads three integer attributes, "lat", "lon" and "rev", through getInt into primitive fields
 * before calling the base startElement. The element has no routed children.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2010.wordml;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSphereCoords extends ElementHandlerDefault {

    /**
     * Primitive int fields start at 0, so an omitted attribute cannot be told apart from one given
     * as 0. For example, a missing "rev" and rev="0" both leave rev at 0.
     */
    public int lat;
    public int lon;
    public int rev;

    public CTSphereCoords(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void  setLat(int lat) {
        this.lat = lat;
    }

    public void  setLon(int lon) {
        this.lon = lon;
    }

    public void  setRev(int rev) {
        this.rev = rev;
    }


    @Override
    public void  startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String value;
        if ((value = getValue(atts, "lat")) != null) {
            setLat(getInt(value));
        }
        if ((value = getValue(atts, "lon")) != null) {
            setLon(getInt(value));
        }
        if ((value = getValue(atts, "rev")) != null) {
            setRev(getInt(value));
        }
        super.startElement(uri, localName, qName, atts);
    }
}
