/*
 * Reads the single val attribute of a twips-measure element into a Measurement when the SAX start
 * event arrives, then defers to the default element handling.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.Measurement;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTwipsMeasure extends ElementHandlerDefault {

    /**
     * Null when the element has no val attribute; otherwise it is built directly from the
     * attribute text.
     */
    public Measurement val;

    //<editor-fold defaultstate="collapsed" desc="Constructor">
    public CTTwipsMeasure(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    //</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc="Setters">
    public void setVal(Measurement val) {
        this.val = val;
    }  
    //</editor-fold>
 
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {

        String attrVal;

        attrVal = getValue(atts, "val");
        if (attrVal != null) {
            // The raw string goes to the Measurement constructor unchanged, so any interpretation
            // of the text is left to Measurement.
            setVal(new Measurement(attrVal));
        }
    
        super.startElement(uri, localName, qName, atts);
    }  
}
