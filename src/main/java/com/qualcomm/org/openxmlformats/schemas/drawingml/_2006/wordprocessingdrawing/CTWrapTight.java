/*
 * Builds the in-memory form of a tight text-wrap element during SAX parsing: startElement copies
 * the distL, distR and wrapText attributes into public fields, and attachChild keeps the child
 * labelled wrapPolygon while passing every other child to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.wordprocessingdrawing;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTWrapTight extends ElementHandlerDefault {

    /**
     * Stays null unless a matching child is attached; a second such child replaces the first.
     */
    public CTWrapPath wrapPolygon;
    public Long distL;
    public Long distR;
    public STWrapText wrapText;

    public CTWrapTight(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setWrapPolygon(CTWrapPath val) {
        wrapPolygon = val;
    }

    public void setDistL(Long val) {
        distL = val;
    }

    public void setDistR(Long val) {
        distR = val;
    }

    public void setWrapText(STWrapText val) {
        wrapText = val;
    }

    public void startElement(String namespaceURI, String localName, String qName, Attributes atts)
            throws SAXException {

        String val = getValue(atts, "distL");
        if (val != null) setDistL(getLong(val));

        val = getValue(atts, "distR");
        if (val != null) setDistR(getLong(val));

        val = getValue(atts, "wrapText");
        // fromValue matches case-sensitively, so a token such as "Left" throws
        // IllegalArgumentException out of this method unchecked, not as a SAXException.
        if (val != null) setWrapText(STWrapText.fromValue(val));

        super.startElement(namespaceURI, localName, qName, atts);
    }

    public void attachChild(IElementHandler eh) {
        // children are matched by namespace id and element ordinal
        if (((ElementHandlerDefault) eh).namespaceId == 8) {
            // Matching relies on the ElementNames ordinal, so reordering that enum changes which
            // child this case catches.
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 2828: // wrapPolygon
                    setWrapPolygon((CTWrapPath) eh);
                    return;
            }
        }

        super.attachChild(eh);
    }

}
