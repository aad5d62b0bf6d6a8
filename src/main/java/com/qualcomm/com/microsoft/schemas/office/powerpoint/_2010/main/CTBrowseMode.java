/*
 * Handler that reads one optional boolean attribute, showStatus, when the element starts and then
 * passes the event on to the default handler.
 */
package com.qualcomm.com.microsoft.schemas.office.powerpoint._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTBrowseMode extends ElementHandlerDefault{

    /**
     * Boxed Boolean, so null means the attribute was not present, which is different from an
     * explicit false.
     */
    public Boolean showStatus;

    public void setShowStatus(Boolean showStatus){
        this.showStatus = showStatus;
    }

    public CTBrowseMode(int namespaceId, ElementNames elementId){
        super(namespaceId, elementId);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException{
        String attValue;
        attValue = getValue(atts,"showStatus");
        if (attValue!=null) {
            setShowStatus(getBoolean(attValue)); 
        }
        super.startElement(uri, localName, qName, atts);
    }


}
