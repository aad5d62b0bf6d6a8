package com.qualcomm.com.microsoft.schemas.office.drawing._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler for the cement effect; crackSpacing is parsed to an Integer, while trans stays a raw
 * string.
 */
public class CTPictureEffectCement extends ElementHandlerDefault
{
    public Integer crackSpacing;
    public String trans;

    /**
     * Constructor
     *
     * @param namespaceId namespace ID
     * @param elementId   element ID
     */
    public CTPictureEffectCement(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    /**
     * @param val Integer value
     */
    public void setCrackSpacing(Integer val)
    {
        crackSpacing = val;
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
        String attrVal = getValue(atts, "crackSpacing");
        if (attrVal != null)
        {
            // getInteger does the conversion, and its behaviour decides what happens with
            // malformed or overflowing text.
            setCrackSpacing(getInteger(attrVal));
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
