package com.qualcomm.com.microsoft.schemas.office.drawing._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler for the cutout effect; numberOfShades is parsed to an Integer, and trans stays a string.
 */
public class CTPictureEffectCutout extends ElementHandlerDefault
{
    public Integer numberOfShades;
    public String trans;

    /**
     * Constructor
     *
     * @param namespaceId namespace ID
     * @param elementId   element ID
     */
    public CTPictureEffectCutout(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    /**
     * @param val Integer value
     */
    public void setNumberOfShades(Integer val)
    {
        numberOfShades = val;
    }

    /**
     * @param val String value
     */
    public void setTrans(String val)
    {
        trans = val;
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
        String attrVal = getValue(atts, "numberOfShades");
        if (attrVal != null)
        {
            // No bounds check is made here, so zero or negative values pass through exactly as
            // getInteger returns them.
            setNumberOfShades(getInteger(attrVal));
        }

        attrVal = getValue(atts, "trans");
        if (attrVal != null)
        {
            setTrans(attrVal);
        }

        // call default start element
        super.startElement(uri, localName, qName, atts);
    }
}
