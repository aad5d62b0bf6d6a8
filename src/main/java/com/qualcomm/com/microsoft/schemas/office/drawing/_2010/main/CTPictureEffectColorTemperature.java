package com.qualcomm.com.microsoft.schemas.office.drawing._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler for the color temperature effect; colorTemp is parsed to an Integer and stays null when
 * the attribute is absent.
 */
public class CTPictureEffectColorTemperature extends ElementHandlerDefault
{
    public Integer colorTemp;

    /**
     * Constructor
     *
     * @param namespaceId namespace ID
     * @param elementId   element ID
     */
    public CTPictureEffectColorTemperature(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    /**
     * @param val Integer value
     */
    public void setColorTemp(Integer val)
    {
        colorTemp = val;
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
        String attrVal = getValue(atts, "colorTemp");
        if (attrVal != null)
        {
            // The parse is left to getInteger; no range check is made here on the resulting value.
            setColorTemp(getInteger(attrVal));
        }

        // call default start element
        super.startElement(uri, localName, qName, atts);
    }
}
