/*
 * Handler for an element with two optional attributes. When the element opens, startElement copies
 * a count and a flag from the attributes into public fields and then hands the event to the
 * default handler.
 */
package com.qualcomm.com.microsoft.schemas.office.powerpoint;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTRecolorInfo extends ElementHandlerDefault{

    /**
     * Boxed so that null means the attribute was absent; a primitive int would look the same as an
     * explicit zero.
     */
    public Integer numcolors;

    public void setNumcolors(Integer numcolors){
        this.numcolors = numcolors;
    }

    public Boolean recolorstate;

    public void setRecolorstate(Boolean recolorstate){
        this.recolorstate = recolorstate;
    }

    public CTRecolorInfo(int namespaceId, ElementNames elementId){
        super(namespaceId, elementId);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException{
        String attValue;
        // Each attribute is read on its own, so a missing one leaves its field unchanged, which is
        // null on a fresh handler.
        attValue = getValue(atts,"numcolors");
        if (attValue!=null) {
            setNumcolors(getInteger(attValue)); 
        }
        attValue = getValue(atts,"recolorstate");
        if (attValue!=null) {
            setRecolorstate(getBoolean(attValue)); 
        }
        // The default handling runs last, so the fields are already filled when it runs.
        super.startElement(uri, localName, qName, atts);
    }


}
