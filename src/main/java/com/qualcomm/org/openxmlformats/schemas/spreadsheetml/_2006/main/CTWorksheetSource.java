/*
 * Captures the four string attributes id, name, ref and sheet from its element's start tag and
 * stores each one verbatim. The superclass then continues with the same event.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTWorksheetSource extends ElementHandlerDefault {

    public String ref;
    public String sheet;
    public String id;
    public String name;

    public CTWorksheetSource(int ns, ElementNames eId) {
        super(ns, eId);
    }

    public void setRef(String val) {
        ref = val;
    }

    public void setSheet(String val) {
        sheet = val;
    }

    public void setId(String val) {
        id = val;
    }

    public void setName(String val) {
        name = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        String val;

        // Each attribute is set only when getValue returns non-null, so a missing attribute leaves
        // its field null on a fresh handler; no parsing or trimming is applied.
        val = getValue(attributes, "id");
        if (val != null) {
            setId(val);
        }
        val = getValue(attributes, "name");
        if (val != null) {
            setName(val);
        }
        val = getValue(attributes, "ref");
        if (val != null) {
            setRef(val);
        }
        val = getValue(attributes, "sheet");
        if (val != null) {
            setSheet(val);
        }
        // The superclass receives the same arguments after the fields are filled.
        super.startElement(uri, localName, qName, attributes);
    }

}
