/*
 * Reads the thresh attribute as unparsed text when its element starts, then passes the event to
 * the superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * -- ---------------------------------------------------------------------
 * -	Complex Type: CT_AlphaBiLevelEffect
 * -- ---------------------------------------------------------------------
 */
public class CTAlphaBiLevelEffect extends ElementHandlerDefault {
    /**
     * Null when the attribute was absent. Each startElement on this instance that finds the
     * attribute overwrites it.
     */
    public String thresh;

    public CTAlphaBiLevelEffect(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setThresh(String val) {
        this.thresh = val;
    }

    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        // The attribute is stored before super.startElement runs, so thresh is already set by the
        // time the superclass sees the event.
        String attrVal = getValue(atts, "thresh");
        if (attrVal !=null) {
            setThresh(attrVal);
        }

        super.startElement(uri, localName, qName, atts);
    }

}
