/*
 * Builds one element's data from two sources: startElement reads the SourceId attribute, and
 * attachChild takes a text value from a matching child's CDATA. Fields remain null until their
 * source appears.
 */
package com.qualcomm.org.openxmlformats.schemas._package._2006.digital_signature;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTRelationshipReference extends ElementHandlerDefault {
    /**
     * Holds only the CDATA of the last matching child, because a later match overwrites an earlier
     * one.
     */
    public String _value;
    public String sourceId;

    public CTRelationshipReference(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setValue(String val) {
        this._value = val;
    }

    public void setSourceId(String val) {
        this.sourceId = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal;

        attrVal = getValue(atts,"SourceId");
        if(attrVal != null) { this.setSourceId(attrVal); }

        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler child) {
        // children are matched by their ElementNames ordinal
        if (((ElementHandlerDefault)child).namespaceId == 22) { switch (((ElementHandlerDefault)child).elementId.ordinal()) {
        case 2755:
            this.setValue(((ElementHandlerDefault)child).getCDATA());
            return;
        default:
            break;
        } }
        super.attachChild(child);
    }

}
