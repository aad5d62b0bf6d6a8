/*
 * Captures two attributes of its element before continuing with the inherited start handling: r as
 * a raw string and s parsed through getlong.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTVolTopicRef extends ElementHandlerDefault
{
    // data
    public String r;
    /**
     * This is a primitive, so it reads 0 both when s is absent and when s is given as 0.
     */
    public long s;


    // constructor
    public CTVolTopicRef(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setR(String val)
    {
        this.r = val;
    }

    public void setS(long val)
    {
        this.s = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrValString;

        attrValString = getValue(atts, "r");

        if(attrValString != null)
        {
            // r is stored verbatim, with no parsing or validation.
            setR(attrValString);
        }
        attrValString = getValue(atts, "s");

        if(attrValString != null)
        {
            setS(getlong(attrValString));
        }

        super.startElement(uri, localName, qName, atts);
    }
}
