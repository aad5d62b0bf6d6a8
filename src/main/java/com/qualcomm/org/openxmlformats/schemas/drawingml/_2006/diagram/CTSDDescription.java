/*
 * Copies the lang and val attributes as plain strings onto public fields when the element starts,
 * leaving either null if it is missing, then calls the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSDDescription extends ElementHandlerDefault {
    public String lang;
    public String val;

    /* constructors */
    public CTSDDescription(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setLang(String val) {
        lang = val;
    }
    /**
     * The parameter has the same name as the field, so this.val is needed; setLang needs no
     * qualifier because it assigns lang.
     */
    public void setVal(String val) {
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
