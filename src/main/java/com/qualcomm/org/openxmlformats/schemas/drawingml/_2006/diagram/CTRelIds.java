/*
 * Copies four optional attributes, cs, dm, lo and qs, unchanged as strings onto public fields when
 * the element starts, then lets the base class handle the element.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTRelIds extends ElementHandlerDefault {
    /**
     * No conversion or checking happens here; each field is null when its attribute is missing.
     */
    public String cs;
    public String dm;
    public String lo;
    public String qs;


    /* constructors */
    public CTRelIds(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setCs(String val) {
        cs = val;
    }
    public void setDm(String val) {
        dm = val;
    }
    public void setLo(String val) {
        lo = val;
    }
    public void setQs(String val) {
        qs = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes atts) throws SAXException {
        // Attributes are read independently, so any subset may be present, and a later
        // startElement call overwrites only the ones it finds.
        String attrVal;
        attrVal = getValue(atts, "cs");
        if ( attrVal != null)
            setCs(attrVal);
        attrVal = getValue(atts, "dm");
        if ( attrVal != null)
            setDm(attrVal);
        attrVal = getValue(atts, "lo");
        if ( attrVal != null)
            setLo(attrVal);
        attrVal = getValue(atts, "qs");
        if ( attrVal != null)
            setQs(attrVal);

        super.startElement(uri, localName, qName, atts); // make sure to call base
    }

}
