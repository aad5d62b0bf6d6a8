/*
 * Collects the color children of an element into one ordered list while a parse builds the handler
 * tree. attachChild receives each finished child handler. It keeps children in namespace 0 whose
 * ordinal is one of six accepted values, and passes every other child to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTDuotoneEffect extends ElementHandlerDefault {
    /**
     * Stays null until the first accepted child arrives, so readers must treat null as "no color
     * children". Children are kept in arrival order, and repeats are appended rather than merged.
     */
    public List<ElementHandlerDefault> egColorChoice;

    public CTDuotoneEffect(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * Creates the list on the first call and then appends, so an element with no accepted children
     * leaves the field null rather than empty.
     */
    public void setEgColorChoice(ElementHandlerDefault val) {
        if (this.egColorChoice == null) {
            this.egColorChoice = new ArrayList();
        }
        this.egColorChoice.add(val);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        // The cast throws ClassCastException for a handler that is not an ElementHandlerDefault.
        if (((ElementHandlerDefault) eh).namespaceId == 0) {
            // cases are ElementNames ordinals of the accepted color children
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 1423:
                    setEgColorChoice((ElementHandlerDefault) eh);
                    return;
                case 2010:
                    setEgColorChoice((ElementHandlerDefault) eh);
                    return;
                case 2202:
                    setEgColorChoice((ElementHandlerDefault) eh);
                    return;
                case 2204:
                    setEgColorChoice((ElementHandlerDefault) eh);
                    return;
                case 2392:
                    setEgColorChoice((ElementHandlerDefault) eh);
                    return;
                case 2487:
                    setEgColorChoice((ElementHandlerDefault) eh);
                    return;
            }
        }
        // Reached by any child in another namespace or with an unlisted ordinal, e.g. ordinal 1424
        // in namespace 0.
        super.attachChild(eh);
    }
}
