/*
 * Collects the color transform children of one variation entry into a single list. attachChild
 * accepts a child from namespace id 0 whose element id is one of the listed transform kinds, such
 * as alpha, hueMod or tint, and appends it to egColorTransform; any other child is handed to the
 * base class. No attributes are read here, so startElement is left to the base class.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2012.chartstyle;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTColorStyleVariation extends ElementHandlerDefault {

    /**
     * Holds the transform handlers in document order across all kinds: lumMod followed by lumOff
     * gives a two-element list with lumMod first, an order that a separate field per kind would
     * lose. Stays null until the first transform child.
     */
    public List<ElementHandlerDefault> egColorTransform;

    public CTColorStyleVariation(int namespaceId, ElementNames elementId) {
        super(namespaceId,elementId);
    }

    /**
     * Appends rather than replaces: repeated children of the same kind, such as two alpha
     * elements, both stay in the list.
     */
    public void setEgColorTransform(ElementHandlerDefault val) {
        if (egColorTransform == null)
            egColorTransform = new ArrayList<ElementHandlerDefault>();
        egColorTransform.add(val);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        // Every case below uses namespace id 0; a transform-named child from another namespace is
        // not collected.
        if (((ElementHandlerDefault)eh).namespaceId == 0) {
            // The switch compares enum ordinals with the ID_ int constants, so each label must
            // equal its ElementNames ordinal.
            switch (((ElementHandlerDefault) eh).elementId.ordinal()){
                case ElementNames.ID_alpha:
                    // Each case passes the same child to the same appender and returns; the cases
                    // differ only in the element id they accept, so adding a transform kind means
                    // adding one more case of this form.
                    setEgColorTransform((ElementHandlerDefault) eh);
                    return;
                case ElementNames.ID_alphaMod:
                    setEgColorTransform((ElementHandlerDefault) eh);
                    return;
                case ElementNames.ID_alphaOff:
                    setEgColorTransform((ElementHandlerDefault) eh);
                    return;
                case ElementNames.ID_blue:
                    setEgColorTransform((ElementHandlerDefault) eh);
                    return;
                case ElementNames.ID_blueMod:
                    setEgColorTransform((ElementHandlerDefault) eh);
                    return;
                case ElementNames.ID_blueOff:
                    setEgColorTransform((ElementHandlerDefault) eh);
                    return;
                case ElementNames.ID_comp:
                    setEgColorTransform((ElementHandlerDefault) eh);
                    return;
                case ElementNames.ID_gamma:
                    setEgColorTransform((ElementHandlerDefault) eh);
                    return;
                case ElementNames.ID_gray:
                    setEgColorTransform((ElementHandlerDefault) eh);
                    return;
                case ElementNames.ID_green:
                    setEgColorTransform((ElementHandlerDefault) eh);
                    return;
                case ElementNames.ID_greenMod:
                    setEgColorTransform((ElementHandlerDefault) eh);
                    return;
                case ElementNames.ID_greenOff:
                    setEgColorTransform((ElementHandlerDefault) eh);
                    return;
                case ElementNames.ID_hue:
                    setEgColorTransform((ElementHandlerDefault) eh);
                    return;
                case ElementNames.ID_hueMod:
                    setEgColorTransform((ElementHandlerDefault) eh);
                    return;
                case ElementNames.ID_hueOff:
                    setEgColorTransform((ElementHandlerDefault) eh);
                    return;
                // The handler is stored whole, whatever its kind, so anything it parsed stays on
                // the object in the list.
                case ElementNames.ID_inv:
                    setEgColorTransform((ElementHandlerDefault) eh);
                    return;
                case ElementNames.ID_invGamma:
                    setEgColorTransform((ElementHandlerDefault) eh);
                    return;
                case ElementNames.ID_lum:
                    setEgColorTransform((ElementHandlerDefault) eh);
                    return;
                case ElementNames.ID_lumMod:
                    setEgColorTransform((ElementHandlerDefault) eh);
                    return;
                case ElementNames.ID_lumOff:
                    setEgColorTransform((ElementHandlerDefault) eh);
                    return;
                case ElementNames.ID_red:
                    setEgColorTransform((ElementHandlerDefault) eh);
                    return;
                case ElementNames.ID_redMod:
                    setEgColorTransform((ElementHandlerDefault) eh);
                    return;
                case ElementNames.ID_redOff:
                    setEgColorTransform((ElementHandlerDefault) eh);
                    return;
                case ElementNames.ID_sat:
                    setEgColorTransform((ElementHandlerDefault) eh);
                    return;
                case ElementNames.ID_satMod:
                    setEgColorTransform((ElementHandlerDefault) eh);
                    return;
                case ElementNames.ID_satOff:
                    setEgColorTransform((ElementHandlerDefault) eh);
                    return;
                case ElementNames.ID_shade:
                    setEgColorTransform((ElementHandlerDefault) eh);
                    return;
                case ElementNames.ID_tint:
                    setEgColorTransform((ElementHandlerDefault) eh);
                    // Last accepted kind; a child without a matching case falls through to the
                    // base class below.
                    return;
            }
        }
        // Reached only when no case returned: another namespace or an element id outside the list.
        super.attachChild(eh);
    }
}
