/*
 * Handler that stores the element's id attribute as an unparsed string when the element starts and
 * otherwise behaves like the default handler.
 */
package com.qualcomm.com.microsoft.schemas.office.powerpoint;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTRel extends ElementHandlerDefault{

    public String id;

    public void setId(String id){
        this.id = id;
    }

    public CTRel(int namespaceId, ElementNames elementId){
        super(namespaceId, elementId);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException{
        String attValue;
        // If id is absent the field stays null, so readers must check for null before using it.
        attValue = getValue(atts,"id");
        if (attValue!=null) {
            setId(( attValue )); 
        }
        super.startElement(uri, localName, qName, atts);
    }


}
