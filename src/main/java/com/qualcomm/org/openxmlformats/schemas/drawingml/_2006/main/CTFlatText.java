/*
 * Reads the "z" attribute of its element as an unparsed string in startElement, then lets the base
 * class finish handling the start tag.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTFlatText extends ElementHandlerDefault{

    public String z;

    public CTFlatText(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setZ(String val) {
        this.z = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attVal;
        // When "z" is absent, z keeps its previous value, which is null for a newly built handler.
        // The text is stored without conversion.
        if ((attVal = getValue(atts, "z")) != null) {
            setZ(attVal);
        }
        super.startElement(uri, localName, qName, atts);
    }
}
