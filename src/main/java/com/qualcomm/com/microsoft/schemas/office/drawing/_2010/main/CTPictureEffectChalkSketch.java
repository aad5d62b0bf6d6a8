package com.qualcomm.com.microsoft.schemas.office.drawing._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler for the chalk sketch effect; pressure is parsed to an Integer, and trans is kept as the
 * attribute text.
 */
public class CTPictureEffectChalkSketch extends ElementHandlerDefault
{
    public Integer pressure;
    public String trans;

    /**
     * Constructor
     *
     * @param namespaceId namespace ID
     * @param elementId   element ID
     */
    public CTPictureEffectChalkSketch(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    /**
     * @param val Integer value
     */
    public void setPressure(Integer val)
    {
        pressure = val;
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
        // A missing attribute leaves its field null, so readers must tell "not given" apart from a
        // parsed value.
        String attrVal = getValue(atts, "pressure");
        if (attrVal != null)
        {
            setPressure(getInteger(attrVal));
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
