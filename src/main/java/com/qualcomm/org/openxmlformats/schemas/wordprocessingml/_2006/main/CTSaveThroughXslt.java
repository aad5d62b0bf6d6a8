/*
 * Reads the id and solutionID attributes of its element into string fields when the element
 * starts, then hands the event to ElementHandlerDefault.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSaveThroughXslt extends ElementHandlerDefault {

    public String solutionID;
    public String id;

    public CTSaveThroughXslt(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setId(String val) {
        this.id = val;
    }

    public void setSolutionID(String val) {
        this.solutionID = val;
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes attrs) throws SAXException {
        // processing Attributes

        String s = getValue(attrs, "id");
        // An absent attribute leaves its field at its prior value, which is null for a fresh
        // handler; any non-null result, including an empty string, is stored.
        if (s != null)
        setId(s);
        s = getValue(attrs, "solutionID");
        if (s != null)
        setSolutionID(s);
        
        // let the base class do the rest
        super.startElement(namespaceURI, localName, qName, attrs);
    }

}
