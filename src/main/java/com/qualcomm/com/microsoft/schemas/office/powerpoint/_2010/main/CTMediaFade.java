/*
 * Handler that stores the in and out attributes of its element as unparsed strings when the
 * element starts, then calls the default handler.
 */
package com.qualcomm.com.microsoft.schemas.office.powerpoint._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTMediaFade extends ElementHandlerDefault{

    /**
     * in and out are independent and left as raw text. Either stays null when its attribute is
     * missing, so readers must handle one being set without the other.
     */
    public String in;

    public void setIn(String in){
        this.in = in;
    }

    public String out;

    public void setOut(String out){
        this.out = out;
    }

    public CTMediaFade(int namespaceId, ElementNames elementId){
        super(namespaceId, elementId);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException{
        String attValue;
        attValue = getValue(atts,"in");
        if (attValue!=null) {
            setIn(( attValue )); 
        }
        attValue = getValue(atts,"out");
        if (attValue!=null) {
            setOut(( attValue )); 
        }
        super.startElement(uri, localName, qName, atts);
    }


}
