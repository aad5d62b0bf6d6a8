/*
 * Stores the pri and type attributes of one element, converting pri with getlong and keeping type
 * as text, then calls the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSDCategory extends ElementHandlerDefault {

    /**
     * A primitive long, so an element without pri leaves 0, which can't be told apart from an
     * explicit pri of 0; type, by contrast, stays null when absent.
     */
    public long pri;
    public String type;

    /* constructors */
    public CTSDCategory(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setPri(long val) {
        pri = val;
    }
    public void setType(String val) {
        type = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes atts) throws SAXException {
        String attrVal;
        attrVal = getValue(atts, "pri");
        if ( attrVal != null)
            setPri(getlong(attrVal));
        attrVal = getValue(atts, "type");
        if ( attrVal != null)
            setType(attrVal);

        super.startElement(uri, localName, qName, atts); // make sure to call base
    }

}
