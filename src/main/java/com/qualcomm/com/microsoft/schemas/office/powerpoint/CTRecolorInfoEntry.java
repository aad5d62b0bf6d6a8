/*
 * Handler that stores two colour attributes of its element as raw strings when the element opens,
 * then defers to the default handler.
 */
package com.qualcomm.com.microsoft.schemas.office.powerpoint;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTRecolorInfoEntry extends ElementHandlerDefault{

    public String fromcolor;

    public void setFromcolor(String fromcolor){
        this.fromcolor = fromcolor;
    }

    public String tocolor;

    public void setTocolor(String tocolor){
        this.tocolor = tocolor;
    }

    public CTRecolorInfoEntry(int namespaceId, ElementNames elementId){
        super(namespaceId, elementId);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException{
        String attValue;
        // Values are stored as they appear, with no parsing or checking, so any colour
        // interpretation must happen where these fields are read. Absent attributes leave the
        // fields null.
        attValue = getValue(atts,"fromcolor");
        if (attValue!=null) {
            setFromcolor(( attValue )); 
        }
        attValue = getValue(atts,"tocolor");
        if (attValue!=null) {
            setTocolor(( attValue )); 
        }
        super.startElement(uri, localName, qName, atts);
    }


}
