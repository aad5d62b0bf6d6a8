/*
 * Copies the u and d attributes of a tuple-set row item into public string fields when its SAX
 * start event arrives, then lets the base handler process the same event.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * DT_CTTupleSetRowItem
 */
public class CTTupleSetRowItem extends ElementHandlerDefault {
    public java.lang.String d;
    public java.lang.String u;


    public CTTupleSetRowItem (int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setD (String val)
    {
        this.d = val;
    }

    public void setU (String val)
    {
        this.u = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts)
            throws SAXException
    {
        String attrVal;

        // attribute u
        attrVal = getValue(atts, "u");
        if(attrVal != null) setU ( attrVal );

        // attribute d
        attrVal = getValue(atts, "d");
        if(attrVal != null) setD ( attrVal );

        // The base startElement runs only after both fields are set, so later processing already
        // sees u and d.
        super.startElement(uri, localName, qName, atts);
    }
}
