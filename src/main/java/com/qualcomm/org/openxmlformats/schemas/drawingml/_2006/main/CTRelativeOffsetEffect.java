/*
 * Copies the tx and ty attributes of one element into string fields without parsing them, then
 * passes the start event on to ElementHandlerDefault.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTRelativeOffsetEffect extends ElementHandlerDefault
{
    /**
     * Both fields hold the raw attribute text. They stay null when the matching attribute is
     * missing, so null here means the element did not give that attribute.
     */
    public String tx ;
    public String ty ;


    public CTRelativeOffsetEffect(int namespaceId, ElementNames elementId)
    {
         super(namespaceId, elementId);
    }


    public void setTx(String val)
    {
        tx = val ;
    }

    public void setTy(String val)
    {
        ty = val ;
    }


    public void startElement(String uri,
                             String localName,
                             String qName,
                             Attributes atts
                             ) throws SAXException
    {
        String attVal;

        attVal = getValue(atts, "tx");
        if (attVal != null)
        {
            setTx(attVal);
        }

        attVal = getValue(atts, "ty");
        if (attVal != null)
        {
            setTy(attVal);
        }

        super.startElement(uri, localName, qName, atts);
    }

}
