/*
 * Handler that stores the t, x and y attributes of a point as unparsed strings when the element
 * starts, then calls the default handler.
 */
package com.qualcomm.com.microsoft.schemas.office.powerpoint._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTLaserTracePoint extends ElementHandlerDefault{

    /**
     * Kept as text, so any numeric conversion of t, x or y is left to the code that reads these
     * fields.
     */
    public String t;

    public void setT(String t){
        this.t = t;
    }

    public String x;

    public void setX(String x){
        this.x = x;
    }

    public String y;

    public void setY(String y){
        this.y = y;
    }

    public CTLaserTracePoint(int namespaceId, ElementNames elementId){
        super(namespaceId, elementId);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException{
        String attValue;
        // Each attribute is read separately, so a point missing one value still records the others
        // and leaves that field null.
        attValue = getValue(atts,"t");
        if (attValue!=null) {
            setT(( attValue )); 
        }
        attValue = getValue(atts,"x");
        if (attValue!=null) {
            setX(( attValue )); 
        }
        attValue = getValue(atts,"y");
        if (attValue!=null) {
            setY(( attValue )); 
        }
        super.startElement(uri, localName, qName, atts);
    }


}
