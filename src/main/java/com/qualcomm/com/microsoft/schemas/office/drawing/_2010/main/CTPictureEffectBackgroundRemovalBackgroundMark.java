package com.qualcomm.com.microsoft.schemas.office.drawing._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler for a background mark; the four coordinates are kept as raw attribute strings and are
 * never converted to numbers here.
 */
public class CTPictureEffectBackgroundRemovalBackgroundMark extends ElementHandlerDefault {
    public String x1;
    public String x2;
    public String y1;
    public String y2;

    /**
     * Constructor
     *
     * @param namespaceId namespace ID
     * @param elementId   element ID
     */
    public CTPictureEffectBackgroundRemovalBackgroundMark(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * @param val String value
     */
    public void setX1(String val) {
        x1 = val;
    }

    /**
     * @param val String value
     */
    public void setX2(String val) {
        x2 = val;
    }

    /**
     * @param val String value
     */
    public void setY1(String val) {
        y1 = val;
    }

    /**
     * @param val String value
     */
    public void setY2(String val) {
        y2 = val;
    }

    /**
     * Process attributes
     *
     * @param uri
     * @param localName
     * @param qName
     * @param atts
     * @throws org.xml.sax.SAXException
     */
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        // Absent coordinates stay null, so consumers have to handle a partial set, for example x1
        // and x2 present but no y values.
        String attrVal = getValue(atts, "x1");
        if (attrVal != null) {
            setX1(attrVal);
        }

        attrVal = getValue(atts, "x2");
        if (attrVal != null) {
            setX2(attrVal);
        }

        attrVal = getValue(atts, "y1");
        if (attrVal != null) {
            setY1(attrVal);
        }

        attrVal = getValue(atts, "y2");
        if (attrVal != null) {
            setY2(attrVal);
        }

        // call default start element
        super.startElement(uri, localName, qName, atts);
    }

}
