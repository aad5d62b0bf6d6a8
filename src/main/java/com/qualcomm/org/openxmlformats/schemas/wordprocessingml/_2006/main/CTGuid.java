package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Set Of Characteristics Describing Globally Unique Identifier.
 */
public class CTGuid extends ElementHandlerDefault {

    /**
     * Kept as raw text; no GUID format check happens here.
     */
    public String val;

    /**
     * CTGuid constructor.
     */
    public CTGuid(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * Sets Val.
     */
    public void setVal(String val) {
        this.val = val;
    }

    /**
     * Method is used to set attribute data.
     * 
     * @param uri Namespace of element
     * @param localName Local name of element
     * @param qName Qualified name of element
     * @param atts attributes of the element
     * @throws SAXException When value of attribute is not correct
     */
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        // An absent val leaves the field null.
        String attrVal;

        attrVal = getValue(atts, "val");
        if (attrVal != null) {
            // Stored unparsed and unvalidated, so any string, including an empty one, is accepted.
            setVal(attrVal);
        }

        // The superclass runs after the field is set.
        super.startElement(uri, localName, qName, atts);
    }
}
