/*
 * Keeps the char attribute of its element as raw, unparsed text in _char. startElement copies it
 * only when getValue gives non-null, so the field stays null for an element without it, and then
 * calls the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTextCharBullet extends ElementHandlerDefault {
    
    public String _char;

    public CTTextCharBullet(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void set_char(String ch) {
        this._char = ch;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        
        String value = getValue(attributes, "char");
        if (value != null)
            set_char(value);
        // Runs after the attribute read so ElementHandlerDefault still receives the element event.
        super.startElement(uri, localName, qName, attributes);
    }
}
