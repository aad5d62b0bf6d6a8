/*
 * Holds the single val attribute of a parsed element as an ST_OnOff value produced by
 * ST_OnOff.fromValue. When the attribute is missing, val keeps its previous value, which is null
 * for a fresh handler, and the start event is then passed to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ST_OnOff;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTBoolean extends ElementHandlerDefault {

    public ST_OnOff val;


    public CTBoolean(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setVal(ST_OnOff val) {
        this.val = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String v = getValue(atts, "val");
        if (v != null) {
            setVal(ST_OnOff.fromValue(v));
        }
        super.startElement(uri, localName, qName, atts);
    }
}
