/*
 * Collects the fill definition of a fill element from its children. attachChild receives each
 * child handler and routes it by namespace id and element id. A gradientFill or patternFill child
 * is kept in its own field, and every other child falls through to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/**
 * Handler for the CT_Fill element.
 */
public class CTFill extends ElementHandlerDefault {

    public CTGradientFill gradientFill;
    public CTPatternFill patternFill;

    
    public CTFill(int namespace, ElementNames id) {
        super(namespace, id);
    }
    
    public void setGradientFill(CTGradientFill gradientFill) {
        this.gradientFill = gradientFill;
    }

    public void setPatternFill(CTPatternFill patternFill) {
        this.patternFill = patternFill;
    }

    @Override
    public void attachChild(IElementHandler element) 
    {
        ElementHandlerDefault elementDefault = (ElementHandlerDefault) element;
        
        // handled is set true only inside the namespace-28 branch. The default case resets it, so
        // unmatched children in that namespace still reach super.attachChild.
        boolean handled = false;

        if (elementDefault.namespaceId == 28)
        {
            handled = true;
            
           switch (elementDefault.elementId.ordinal())
            {
                // The cast assumes the handler for this id is a CTGradientFill; any other class
                // throws ClassCastException. A second gradientFill child replaces the first, and
                // the same holds for patternFill.
                case ElementNames.ID_gradientFill : setGradientFill((CTGradientFill) element); break;
                case ElementNames.ID_patternFill : setPatternFill((CTPatternFill) element); break;
                default: handled = false;
            }
        }
        
        if (!handled)
            super.attachChild(element);
    }
}
