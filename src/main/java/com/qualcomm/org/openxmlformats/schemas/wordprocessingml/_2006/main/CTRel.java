package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTRel extends ElementHandlerDefault {

   /*

     Attributes handled by this class:

     id String

   */

    public String id;

    public CTRel(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);

    }


    public void setId(String val) {
        id = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        // When id is absent, setId is skipped and the field keeps its previous value.
        String attrVal = getValue(atts, "id");
        if (attrVal != null) {
            setId(attrVal);
        }
        super.startElement(uri, localName, qName, atts);
    }
}
