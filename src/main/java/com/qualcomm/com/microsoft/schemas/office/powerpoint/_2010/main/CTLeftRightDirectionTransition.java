/*
 * Handler that converts the dir attribute to an STTransitionLeftRightDirectionType with fromValue
 * when the element starts, then runs the default handling.
 */
package com.qualcomm.com.microsoft.schemas.office.powerpoint._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTLeftRightDirectionTransition extends ElementHandlerDefault{

    /**
     * Null unless the element carried a dir attribute, in which case it holds fromValue's result
     * for that text.
     */
    public STTransitionLeftRightDirectionType dir;

    public void setDir(STTransitionLeftRightDirectionType dir){
        this.dir = dir;
    }

    public CTLeftRightDirectionTransition(int namespaceId, ElementNames elementId){
        super(namespaceId, elementId);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException{
        String attValue;
        attValue = getValue(atts,"dir");
        if (attValue!=null) {
            setDir(STTransitionLeftRightDirectionType.fromValue( attValue )); 
        }
        super.startElement(uri, localName, qName, atts);
    }


}
