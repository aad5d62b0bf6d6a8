/*
 * Extends the tracked-change handler with the original attribute. startElement stores original
 * first, then calls up the chain, so author, date and the CTMarkup attributes are read from the
 * same attribute set.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTrackChangeNumbering extends CTTrackChange {

    /**
     * Null when the element has no original attribute; the value is the raw attribute text.
     */
    public String original;

    //<editor-fold defaultstate="collapsed" desc="Constructor">
    public CTTrackChangeNumbering(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    //</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc="Setters">
    public void setOriginal(String val) {
        this.original = val;
    }  
    //</editor-fold>
 
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {

        String attrVal;

        attrVal = getValue(atts, "original");
        if (attrVal != null) {
            setOriginal(attrVal);
        }
    
        // Called last so the inherited attributes are read after original; leaving out this call
        // would leave author and date null.
        super.startElement(uri, localName, qName, atts);
    }  
}
