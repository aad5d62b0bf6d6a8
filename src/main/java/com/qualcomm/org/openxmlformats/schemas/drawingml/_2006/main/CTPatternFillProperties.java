/*
 * Captures a pattern fill. startElement turns the prst attribute into an STPresetPatternVal, and
 * attachChild routes default-namespace bgClr and fgClr children, both CTColor handlers, into
 * separate fields, sending anything else to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPatternFillProperties extends ElementHandlerDefault {
    public STPresetPatternVal prst;  // attribute
    /**
     * fgClr and bgClr share a type, so only the element id seen in attachChild decides which field
     * a color lands in.
     */
    public CTColor fgClr;
    public CTColor bgClr;

    public CTPatternFillProperties(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setBgClr(CTColor val) {
        this.bgClr = val;
    }

    public void setFgClr(CTColor val) {
        this.fgClr = val;
    }

    public void setPrst(STPresetPatternVal val) {
        this.prst = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, 
                           Attributes atts) throws SAXException {
        String val = this.getValue(atts, "prst");
        // Without a prst attribute the field stays null; the conversion happens before the base
        // startElement is called.
        if(val != null) {
            this.setPrst(STPresetPatternVal.fromValue(val));
        }    
 
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        switch (((ElementHandlerDefault) eh).namespaceId) {
            case 0: //Default
                switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                    case ElementNames.ID_bgClr:
                        // A repeated color element overwrites the earlier value for that field.
                        this.setBgClr((CTColor) eh);
                        return;
                    case ElementNames.ID_fgClr:
                        this.setFgClr((CTColor) eh);
                        return;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        super.attachChild(eh);
    }


}
