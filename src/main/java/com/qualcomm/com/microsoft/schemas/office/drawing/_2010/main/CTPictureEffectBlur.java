package com.qualcomm.com.microsoft.schemas.office.drawing._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler for the blur effect; radius is parsed to an Integer, and it stays null when the
 * attribute is missing.
 */
public class CTPictureEffectBlur extends ElementHandlerDefault
{
    public Integer radius;

    /**
     * Constructor
     *
     * @param namespaceId namespace ID
     * @param elementId   element ID
     */
    public CTPictureEffectBlur(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    /**
     * @param val Integer value
     */
    public void setRadius(Integer val)
    {
        radius = val;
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
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrVal = getValue(atts, "radius");
        if (attrVal != null)
        {
            // The parsing is left to getInteger, so how non-numeric or out-of-range text is
            // handled is decided there.
            setRadius(getInteger(attrVal));
        }

        // call default start element
        super.startElement(uri, localName, qName, atts);
    }
}
