package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTRubyAlign extends ElementHandlerDefault {

   /*

    Attributes handled by this class:

    val ST_RubyAlign

    */

    public STRubyAlign val;

    public CTRubyAlign(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);

    }

    public void setVal(STRubyAlign val) {
        // The this prefix is needed because the parameter shares the field's name; without it, the
        // parameter would be assigned to itself and the field would stay null.
        this.val = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal = getValue(atts, "val");
        if (attrVal != null) {
            setVal(STRubyAlign.fromValue(attrVal));
        }
        super.startElement(uri, localName, qName, atts);
    }

}
