/*
 * Captures a text-field element. startElement stores its id and type attributes as raw strings and
 * then calls the base class. attachChild picks up three namespace-0 children by ElementNames
 * ordinal. The character-property child (2050) and paragraph-property child (1858) are kept as
 * handler objects. The t child is reduced to its text.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTextField extends ElementHandlerDefault {

    public CTTextCharacterProperties rPr;
    public CTTextParagraphProperties pPr;
    public String id;
    public String type;
    /**
     * t holds only the text taken from the child's getCDATA, not the child handler itself.
     */
    public String t;

    public CTTextField(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setRPr(CTTextCharacterProperties rPr) {
        this.rPr = rPr;
    }

    public void setPPr(CTTextParagraphProperties pPr) {
        this.pPr = pPr;
    }

    public void setT(String t) {
        this.t = t;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {

        String value = getValue(attributes, "id");
        if (value != null)
            setId(value);
        value = getValue(attributes, "type");
        if (value != null)
            setType(value);
        super.startElement(uri, localName, qName, attributes);
    }

    @Override
    public void attachChild(IElementHandler object) {
        if (((ElementHandlerDefault) object).namespaceId == (0)) {
            // cases are ElementNames ordinals
            switch (((ElementHandlerDefault) object).elementId.ordinal()) {
                // The handler for ordinal 2490 is not stored, only its collected text. A second
                // such child replaces the text rather than appending to it.
                case 2490:
                    setT(((ElementHandlerDefault) object).getCDATA());
                    break;
                case 2050:
                    setRPr((CTTextCharacterProperties) object);
                    break;
                case 1858:
                    setPPr((CTTextParagraphProperties) object);
                    break;
                // Any other ordinal, and any namespace other than 0, is left to the base
                // attachChild.
                default:
                    super.attachChild(object);
                    break;
            }
        } else {
            super.attachChild(object);
        }
    }
}
