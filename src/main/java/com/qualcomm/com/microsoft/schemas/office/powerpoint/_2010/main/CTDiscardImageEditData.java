/*
 * Handler that reads one boolean attribute, val, with getboolean when the element starts and then
 * runs the default handling.
 */
package com.qualcomm.com.microsoft.schemas.office.powerpoint._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDiscardImageEditData extends ElementHandlerDefault{

    /**
     * Primitive boolean, so an absent val leaves false, which cannot be told apart from an
     * explicit false.
     */
    public boolean val;

    public void setVal(boolean val){
        this.val = val;
    }

    public CTDiscardImageEditData(int namespaceId, ElementNames elementId){
        super(namespaceId, elementId);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException{
        String attValue;
        attValue = getValue(atts,"val");
        if (attValue!=null) {
            setVal(getboolean(attValue)); 
        }
        super.startElement(uri, localName, qName, atts);
    }


}
