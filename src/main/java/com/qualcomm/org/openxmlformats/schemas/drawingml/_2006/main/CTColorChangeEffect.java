/*
 * Records one parsed element. At start, the useA attribute is parsed as a Boolean. Two CTColor
 * children are then told apart only by ordinal: 742 fills clrFrom and 749 fills clrTo. Both
 * children share the same handler class, so the cast alone cannot separate them.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTColorChangeEffect extends ElementHandlerDefault {

    public CTColor clrFrom;
    public CTColor clrTo;
    /**
     * Null unless startElement found a useA attribute; the inherited getBoolean helper does the
     * conversion.
     */
    public java.lang.Boolean useA;


    public CTColorChangeEffect(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setClrFrom(CTColor val) {
        this.clrFrom = val;
    }

    public void setClrTo(CTColor val) {
        this.clrTo = val;
    }

    public void setUseA(java.lang.Boolean val) {
        this.useA = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String v = getValue(atts, "useA");
        if (v != null) {
            setUseA(getBoolean(v));
        }
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault) eh).namespaceId == 0) {
            // Both cases cast to CTColor, so the ordinal alone decides which field a child fills.
            // A second child with the same ordinal overwrites the first, and other children go to
            // the base class.
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {

                case 742:
                    setClrFrom((CTColor) eh);
                    return;

                case 749:
                    setClrTo((CTColor) eh);
                    return;

            }
        }
        super.attachChild(eh);
    }
}
