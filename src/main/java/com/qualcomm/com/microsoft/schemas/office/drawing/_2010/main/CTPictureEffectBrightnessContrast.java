package com.qualcomm.com.microsoft.schemas.office.drawing._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler for brightness and contrast; both values are kept as raw strings, so their format and
 * range are left to whoever reads them.
 */
public class CTPictureEffectBrightnessContrast extends ElementHandlerDefault
{
    public String bright;
    public String contrast;

    /**
     * Constructor
     *
     * @param namespaceId namespace ID
     * @param elementId   element ID
     */
    public CTPictureEffectBrightnessContrast(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    /**
     * @param val String value
     */
    public void setBright(String val)
    {
        bright = val;
    }

    /**
     * @param val String value
     */
    public void setContrast(String val)
    {
        contrast = val;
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
        // Each attribute is optional; a missing one leaves its field null rather than setting a
        // default of zero.
        String attrVal = getValue(atts, "bright");
        if (attrVal != null)
        {
            setBright(attrVal);
        }

        attrVal = getValue(atts, "contrast");
        if (attrVal != null)
        {
            setContrast(attrVal);
        }

        // call default start element
        super.startElement(uri, localName, qName, atts);
    }
}
