/*
 * Keeps only the prst attribute, converted by STPresetCameraType.fromValue, before passing the
 * element to the base class.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2010.wordml;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCamera extends ElementHandlerDefault  {

    public STPresetCameraType prst;

    public CTCamera(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }


    public void setPrst(STPresetCameraType prst) {
        this.prst = prst;
    }

    public void startElement(String ns, String locName, String name, Attributes atts) throws SAXException {

        // When prst is absent the field keeps its earlier value, which is null on a new handler.
        String value = getValue(atts, "prst");
        if (value != null) {
             setPrst(STPresetCameraType.fromValue(value));
       }

        super.startElement(ns, locName, name, atts);
    }

}
