/*
 * Parses an element that carries a lang attribute and any number of value children. createChild
 * builds a plain ElementHandlerDefault for each child in namespace 21 with ordinal 2755, and
 * attachChild appends those handler objects to content rather than copying their text.
 * startElement records lang before the base handler runs.
 */
package com.qualcomm.org.openxmlformats.schemas._package._2006.metadata.core_properties;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTKeywords extends ElementHandlerDefault {
    /**
     * Null until the first matching child is attached; entries keep arrival order and repeats are
     * all kept.
     */
    public List<ElementHandlerDefault> content;
    public String lang;

    public CTKeywords(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setContent(ElementHandlerDefault val) {
        if (this.content == null) {
            this.content = new ArrayList<ElementHandlerDefault>();
        }
        this.content.add(val);
    }

    public void setLang(String val) {
        this.lang = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal;

        attrVal = getValue(atts,"lang");
        if(attrVal != null) { this.setLang(attrVal); }

        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler child) {
        // children are matched by their ElementNames ordinal
        if (((ElementHandlerDefault)child).namespaceId == 21) { switch (((ElementHandlerDefault)child).elementId.ordinal()) {
        case 2755:
            this.setContent((ElementHandlerDefault)child);
            return;
        default:
            break;
        } }
        super.attachChild(child);
    }

    @Override
    public IElementHandler createChild(int namespaceId, ElementNames elementId) {
        if (namespaceId == 21) { switch (elementId.ordinal()) {
        case 2755:
            // The literal 21 equals namespaceId inside this branch, so the created child passes
            // the namespace check in attachChild and is added to content.
            return new ElementHandlerDefault(21, elementId);
        default:
            break;
        } }
        return super.createChild(namespaceId, elementId);
    }

}
