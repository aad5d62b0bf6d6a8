/*
 * Handler that converts the val attribute to a long with getlong when the element starts, then
 * defers to the default handler.
 */
package com.qualcomm.com.microsoft.schemas.office.powerpoint._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDefaultImageDpi extends ElementHandlerDefault{

    /**
     * Primitive long, so if val is absent the field keeps its default of 0. Readers cannot tell a
     * missing attribute from an explicit 0.
     */
    public long val;

    public void setVal(long val){
        this.val = val;
    }

    public CTDefaultImageDpi(int namespaceId, ElementNames elementId){
        super(namespaceId, elementId);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException{
        String attValue;
        attValue = getValue(atts,"val");
        if (attValue!=null) {
            setVal(getlong(attValue)); 
        }
        super.startElement(uri, localName, qName, atts);
    }


}
