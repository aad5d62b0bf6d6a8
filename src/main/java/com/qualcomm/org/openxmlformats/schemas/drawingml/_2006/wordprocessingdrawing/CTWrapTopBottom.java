/*
 * Builds the in-memory form of a top-and-bottom wrap element: startElement parses the distB and
 * distT attributes as Long values, and attachChild keeps the child labelled effectExtent while
 * handing other children to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.wordprocessingdrawing;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTWrapTopBottom extends ElementHandlerDefault {

    public CTEffectExtent effectExtent;
    public Long distB;
    public Long distT;

    public CTWrapTopBottom(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setEffectExtent(CTEffectExtent val) {
        effectExtent = val;
    }

    public void setDistB(Long val) {
        distB = val;
    }

    public void setDistT(Long val) {
        distT = val;
    }

    public void startElement(String namespaceURI, String localName, String qName, Attributes atts)
            throws SAXException {

        // A missing attribute leaves its field null, so callers must tell "absent" apart from
        // zero.
        String val = getValue(atts, "distB");
        if (val != null) setDistB(getLong(val));

        val = getValue(atts, "distT");
        if (val != null) setDistT(getLong(val));

        super.startElement(namespaceURI, localName, qName, atts);
    }

    public void attachChild(IElementHandler eh) {
        // children are matched by namespace id and element ordinal
        if (((ElementHandlerDefault) eh).namespaceId == 8) {
            // Matching relies on ElementNames ordinals and on the created child being a
            // CTEffectExtent; otherwise the cast throws ClassCastException.
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 1112: // effectExtent
                    // A repeated child overwrites the earlier one.
                    setEffectExtent((CTEffectExtent) eh);
                    return;
            }
        }

        super.attachChild(eh);
    }

}
