/*
 * Holds the ruby property children of one element, one reference per child kind. attachChild
 * routes each child in namespace 35 by its ElementNames ordinal to a setter that stores it in a
 * public field, and passes every other child to ElementHandlerDefault.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTRubyPr extends ElementHandlerDefault {

    /**
     * Each field stays null until a matching child is attached; a later child with the same
     * ordinal replaces the earlier one.
     */
    public CTHpsMeasure hpsRaise;
    public CTHpsMeasure hpsBaseText;
    public CTLang lid;
    public CTRubyAlign rubyAlign;
    public CTHpsMeasure hps;
    public CTOnOff dirty;

    // constructor 
    public CTRubyPr(int namespaceId, ElementNames elementId ) {
        super(namespaceId, elementId);
    }

    public void setDirty(CTOnOff dirty) {
        this.dirty = dirty;
    }

    public void setHps(CTHpsMeasure hps) {
        this.hps = hps;
    }

    public void setHpsBaseText(CTHpsMeasure hpsBaseText) {
        this.hpsBaseText = hpsBaseText;
    }

    public void setHpsRaise(CTHpsMeasure hpsRaise) {
        this.hpsRaise = hpsRaise;
    }

    public void setLid(CTLang lid) {
        this.lid = lid;
    }

    public void setRubyAlign(CTRubyAlign rubyAlign) {
        this.rubyAlign = rubyAlign;
    }

    // Override ElementHandlerDefault
    @Override
    public void attachChild(IElementHandler child) {

        // dispatching based on namespace and element id (ElementNames ordinal)
        if ( ((ElementHandlerDefault)child).namespaceId == 35) {
            // Only namespace 35 is matched here: a child with ordinal 1420 in namespace 35 becomes
            // hpsBaseText, while ordinal 1420 in namespace 16 reaches super.attachChild. Each cast
            // assumes the handler class fits its ordinal.
            switch (((ElementHandlerDefault)child).elementId.ordinal()) {

                case 999: setDirty((CTOnOff)child); return;
                case 1419: setHps((CTHpsMeasure)child); return;
                case 1420: setHpsBaseText((CTHpsMeasure)child); return;
                case 1421: setHpsRaise((CTHpsMeasure)child); return;
                case 1555: setLid((CTLang)child); return;
                case 2163: setRubyAlign((CTRubyAlign)child); return;

            }
        }

        // let the base class handle the default cases
        super.attachChild(child);

    }

}
