/*
 * Reads the lang and val attributes of one element and keeps both as unconverted strings; an
 * absent attribute leaves its field null, and the base class handles the element afterwards.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSDName extends ElementHandlerDefault {
    public String lang;
    public String val;

    /* constructors */
    public CTSDName(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setLang(String val) {
        lang = val;
    }
    public void setVal(String val) {
        // The explicit this is required because the parameter shadows the field; without it the
        // value would be lost.
        this.val = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes atts) throws SAXException {
        String attrVal;
        attrVal = getValue(atts, "lang");
        if ( attrVal != null)
            setLang(attrVal);
        attrVal = getValue(atts, "val");
        if ( attrVal != null)
            setVal(attrVal);

        super.startElement(uri, localName, qName, atts); // make sure to call base
    }

}
