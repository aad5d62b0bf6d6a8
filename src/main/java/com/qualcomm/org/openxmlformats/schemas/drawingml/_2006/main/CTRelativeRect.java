/*
 * Copies the b, l, r and t attributes of one element into string fields as startElement reads
 * them, then hands the event to ElementHandlerDefault. The class routes no children itself.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTRelativeRect extends ElementHandlerDefault
{
    /**
     * Each field keeps its attribute's text as given, with no numeric conversion. On a fresh
     * handler it stays null when its attribute is absent.
     */
    public String b ;
    public String l ;
    public String r ;
    public String t ;


    public CTRelativeRect(int namespaceId, ElementNames elementId)
    {
         super(namespaceId, elementId);
    }


    public void setB(String val)
    {
        b = val ;
    }

    public void setL(String val)
    {
        l = val ;
    }

    public void setR(String val)
    {
        r = val ;
    }

    public void setT(String val)
    {
        t = val ;
    }


    public void startElement(String uri,
                             String localName,
                             String qName,
                             Attributes atts
                             ) throws SAXException
    {
        String attVal;

        attVal = getValue(atts, "b");
        if (attVal != null)
        {
            setB(attVal);
        }

        attVal = getValue(atts, "l");
        if (attVal != null)
        {
            setL(attVal);
        }

        attVal = getValue(atts, "r");
        if (attVal != null)
        {
            setR(attVal);
        }

        attVal = getValue(atts, "t");
        if (attVal != null)
        {
            setT(attVal);
        }

        // Runs only after all four attributes are read, so the fields are set before the base
        // class handles the event.
        super.startElement(uri, localName, qName, atts);
    }

}
