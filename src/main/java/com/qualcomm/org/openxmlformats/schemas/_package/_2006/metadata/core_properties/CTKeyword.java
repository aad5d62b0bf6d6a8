/*
 * Parses one element that carries a lang attribute and a text value. startElement stores lang,
 * createChild supplies a plain ElementHandlerDefault for the value child, and attachChild copies
 * that child's CDATA into _value. Both overrides match the same namespace and ordinal, so the
 * child built here is the one whose text is read back.
 */
package com.qualcomm.org.openxmlformats.schemas._package._2006.metadata.core_properties;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTKeyword extends ElementHandlerDefault {
    public String _value;
    public String lang;

    public CTKeyword(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * Overwritten on each matching child, so only the last value's text survives.
     */
    public void setValue(String val) {
        this._value = val;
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
            this.setValue(((ElementHandlerDefault)child).getCDATA());
            return;
        default:
            break;
        } }
        super.attachChild(child);
    }

    @Override
    public IElementHandler createChild(int namespaceId, ElementNames elementId) {
        // The new handler keeps the namespaceId passed in, which is 21 inside this branch, so
        // attachChild's namespace check matches it. Any other id is built by the base handler.
        if (namespaceId == 21) { switch (elementId.ordinal()) {
        case 2755:
            return new ElementHandlerDefault(namespaceId, elementId);
        default:
            break;
        } }
        return super.createChild(namespaceId, elementId);
    }

}
