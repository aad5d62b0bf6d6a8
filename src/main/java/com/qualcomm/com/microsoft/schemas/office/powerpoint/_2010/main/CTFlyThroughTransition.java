/*
 * Handler that turns two attributes into typed fields when the element opens. dir is mapped to a
 * direction enum through its fromValue, and hasBounce to a Boolean; the default handler then
 * receives the event.
 */
package com.qualcomm.com.microsoft.schemas.office.powerpoint._2010.main;

import com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.STTransitionInOutDirectionType;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTFlyThroughTransition extends ElementHandlerDefault{

    /**
     * Null until a dir attribute is seen. After that it holds whatever fromValue returns for the
     * attribute text.
     */
    public STTransitionInOutDirectionType dir;

    public void setDir(STTransitionInOutDirectionType dir){
        this.dir = dir;
    }

    /**
     * Boxed so that an absent hasBounce stays null rather than false.
     */
    public Boolean hasBounce;

    public void setHasBounce(Boolean hasBounce){
        this.hasBounce = hasBounce;
    }

    public CTFlyThroughTransition(int namespaceId, ElementNames elementId){
        super(namespaceId, elementId);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException{
        String attValue;
        attValue = getValue(atts,"dir");
        if (attValue!=null) {
            setDir(STTransitionInOutDirectionType.fromValue( attValue )); 
        }
        attValue = getValue(atts,"hasBounce");
        if (attValue!=null) {
            setHasBounce(getBoolean(attValue)); 
        }
        super.startElement(uri, localName, qName, atts);
    }


}
