/*
 * Reads the d and n attributes of one element as longs and stores them, then passes the start
 * event to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTRatio extends ElementHandlerDefault
{
    /**
     * Primitive longs default to 0, so a missing attribute cannot be told apart from an explicit
     * 0. Both fields stay 0 unless startElement finds their attribute.
     */
    public long d ;
    public long n ;


    public CTRatio(int namespaceId, ElementNames elementId)
    {
         super(namespaceId, elementId);
    }


    public void setD(long val)
    {
        d = val ;
    }

    public void setN(long val)
    {
        n = val ;
    }


    public void startElement(String uri,
                             String localName,
                             String qName,
                             Attributes atts
                             ) throws SAXException
    {
        String attVal;

        attVal = getValue(atts, "d");
        if (attVal != null)
        {
            setD(getlong(attVal));
        }

        attVal = getValue(atts, "n");
        if (attVal != null)
        {
            setN(getlong(attVal));
        }

        super.startElement(uri, localName, qName, atts);
    }

}
