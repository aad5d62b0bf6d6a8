/*
 * Handler that reads a bookmark name as a string and a spid attribute as a long when the element
 * starts, then hands control to the default handler.
 */
package com.qualcomm.com.microsoft.schemas.office.powerpoint._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTMediaBookmarkTarget extends ElementHandlerDefault{

    public String bmkName;

    public void setBmkName(String bmkName){
        this.bmkName = bmkName;
    }

    /**
     * Primitive long, so an absent spid reads as 0, the same as an explicit 0. bmkName, by
     * contrast, stays null when missing.
     */
    public long spid;

    public void setSpid(long spid){
        this.spid = spid;
    }

    public CTMediaBookmarkTarget(int namespaceId, ElementNames elementId){
        super(namespaceId, elementId);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException{
        String attValue;
        attValue = getValue(atts,"bmkName");
        if (attValue!=null) {
            setBmkName(( attValue )); 
        }
        attValue = getValue(atts,"spid");
        if (attValue!=null) {
            setSpid(getlong(attValue)); 
        }
        super.startElement(uri, localName, qName, atts);
    }


}
