package com.qualcomm.com.microsoft.schemas.office.drawing._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler for the film grain effect; grainSize is parsed to an Integer, while trans is kept
 * unparsed.
 */
public class CTPictureEffectFilmGrain extends ElementHandlerDefault
{
    public Integer grainSize;
    public String trans;

    /**
     * Constructor
     *
     * @param namespaceId namespace ID
     * @param elementId   element ID
     */
    public CTPictureEffectFilmGrain(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    /**
     * @param val Integer value
     */
    public void setGrainSize(Integer val)
    {
        grainSize = val;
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
        // Fields stay null when their attribute is absent, and parsing failures are handled inside
        // getInteger.
        String attrVal = getValue(atts, "grainSize");
        if (attrVal != null)
        {
            setGrainSize(getInteger(attrVal));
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
