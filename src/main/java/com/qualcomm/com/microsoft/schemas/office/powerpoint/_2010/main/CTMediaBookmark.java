/*
 * Handler that records a bookmark's name and time attributes as raw strings when the element
 * starts, then defers to the default handler.
 */
package com.qualcomm.com.microsoft.schemas.office.powerpoint._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTMediaBookmark extends ElementHandlerDefault{

    public String name;

    public void setName(String name){
        this.name = name;
    }

    /**
     * time is kept as text and not parsed. A missing attribute leaves it null, as it does for
     * name.
     */
    public String time;

    public void setTime(String time){
        this.time = time;
    }

    public CTMediaBookmark(int namespaceId, ElementNames elementId){
        super(namespaceId, elementId);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException{
        String attValue;
        attValue = getValue(atts,"name");
        if (attValue!=null) {
            setName(( attValue )); 
        }
        attValue = getValue(atts,"time");
        if (attValue!=null) {
            setTime(( attValue )); 
        }
        super.startElement(uri, localName, qName, atts);
    }


}
