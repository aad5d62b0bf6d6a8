/*
 * Reads the optional "val" attribute of an element into a Boolean when the element starts, then
 * passes the same start event on to the base handler's startElement.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTUseLocalDpi extends ElementHandlerDefault {

    /**
     * Stays null when the element has no "val" attribute, so null here means the attribute was
     * absent, not false.
     */
    public Boolean val;

    public CTUseLocalDpi(final int namespaceIndex, final ElementNames elementName) {
        super(namespaceIndex, elementName);
    }

    public void setVal(final Boolean attrVal) {
        val = attrVal;
    }

    @Override
    public void startElement(final String namespaceURI, final String localName, final String qName, final Attributes attrs)
        throws SAXException {
        String tmpAttr;

        tmpAttr = getValue(attrs, "val");
        // The null check leaves any value set by an earlier call in place when the attribute is
        // missing.
        if (tmpAttr != null) {
            setVal(getBoolean(tmpAttr));
        }

        super.startElement(namespaceURI, localName, qName, attrs);
    }
}
