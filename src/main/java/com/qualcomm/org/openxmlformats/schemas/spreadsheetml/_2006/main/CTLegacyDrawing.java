/*
 * Holds the single id attribute of a legacy drawing element, read in startElement before the base
 * handler runs. The field stays null when the element has no id attribute.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTLegacyDrawing extends ElementHandlerDefault {

    public String id ;

    public CTLegacyDrawing(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }



    public void setId(String x) {
        id = x;
    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes atts) throws SAXException {
        // The value is stored as raw text, with no conversion.
        String attrVal = getValue(atts, "id");
        if (attrVal != null) {
            setId(attrVal);
        }
        super.startElement(uri, localName, qName, atts);
    }
}
