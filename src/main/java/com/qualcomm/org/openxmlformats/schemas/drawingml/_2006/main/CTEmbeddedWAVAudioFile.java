/*
 * Copies the embed and name attributes of an audio-file element into string fields when the
 * element opens, then calls the base class's startElement with the same arguments.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTEmbeddedWAVAudioFile extends ElementHandlerDefault {
    public String embed;
    public String name;

    public CTEmbeddedWAVAudioFile(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setEmbed(String val) {
        this.embed = val;
    }

    public void setName(String val) {
        this.name = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        // Each attribute is checked on its own: a missing one (null from getValue) leaves its
        // field null without affecting the other. Both are stored as raw text, with no parsing of
        // either value.
        String attrVal = getValue(atts, "embed");
        if (attrVal != null) {
            setEmbed(attrVal);
        }
        String attrVal2 = getValue(atts, "name");
        if (attrVal2 != null) {
            setName(attrVal2);
        }
        super.startElement(uri, localName, qName, atts);
    }
}
