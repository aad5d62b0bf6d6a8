package com.qualcomm.com.microsoft.schemas.office.drawing._2012.chartstyle;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * A variation is an ordered list of color transforms from namespace id 0.
 */
public class CTColorStyleVariation extends ElementHandlerDefault {

    public List<ElementHandlerDefault> egColorTransform;

    public CTColorStyleVariation(int namespaceId, ElementNames elementId) {
        super(namespaceId,elementId);
    }

    /**
     * The list is created lazily and stays null when a variation has no transforms.
     */
    public void setEgColorTransform(ElementHandlerDefault val) {
        if (egColorTransform == null)
            egColorTransform = new ArrayList<ElementHandlerDefault>();
        egColorTransform.add(val);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        // Every transform kind goes into the same list, so the order in which transforms appear in
        // the document is preserved, whatever their type.
        if (((ElementHandlerDefault)eh).namespaceId == 0) {
            switch (((ElementHandlerDefault) eh).elementId){
                case E_alpha:
                    setEgColorTransform((ElementHandlerDefault) eh);
                    return;
                case E_alphaMod:
                    setEgColorTransform((ElementHandlerDefault) eh);
                    return;
                case E_alphaOff:
                    setEgColorTransform((ElementHandlerDefault) eh);
                    return;
                case E_blue:
                    setEgColorTransform((ElementHandlerDefault) eh);
                    return;
                case E_blueMod:
                    setEgColorTransform((ElementHandlerDefault) eh);
                    return;
                case E_blueOff:
                    setEgColorTransform((ElementHandlerDefault) eh);
                    return;
                case E_comp:
                    setEgColorTransform((ElementHandlerDefault) eh);
                    return;
                case E_gamma:
                    setEgColorTransform((ElementHandlerDefault) eh);
                    return;
                case E_gray:
                    setEgColorTransform((ElementHandlerDefault) eh);
                    return;
                case E_green:
                    setEgColorTransform((ElementHandlerDefault) eh);
                    return;
                case E_greenMod:
                    setEgColorTransform((ElementHandlerDefault) eh);
                    return;
                case E_greenOff:
                    setEgColorTransform((ElementHandlerDefault) eh);
                    return;
                case E_hue:
                    setEgColorTransform((ElementHandlerDefault) eh);
                    return;
                case E_hueMod:
                    setEgColorTransform((ElementHandlerDefault) eh);
                    return;
                case E_hueOff:
                    setEgColorTransform((ElementHandlerDefault) eh);
                    return;
                case E_inv:
                    setEgColorTransform((ElementHandlerDefault) eh);
                    return;
                case E_invGamma:
                    setEgColorTransform((ElementHandlerDefault) eh);
                    return;
                case E_lum:
                    setEgColorTransform((ElementHandlerDefault) eh);
                    return;
                case E_lumMod:
                    setEgColorTransform((ElementHandlerDefault) eh);
                    return;
                case E_lumOff:
                    setEgColorTransform((ElementHandlerDefault) eh);
                    return;
                case E_red:
                    setEgColorTransform((ElementHandlerDefault) eh);
                    return;
                case E_redMod:
                    setEgColorTransform((ElementHandlerDefault) eh);
                    return;
                case E_redOff:
                    setEgColorTransform((ElementHandlerDefault) eh);
                    return;
                case E_sat:
                    setEgColorTransform((ElementHandlerDefault) eh);
                    return;
                case E_satMod:
                    setEgColorTransform((ElementHandlerDefault) eh);
                    return;
                case E_satOff:
                    setEgColorTransform((ElementHandlerDefault) eh);
                    return;
                case E_shade:
                    setEgColorTransform((ElementHandlerDefault) eh);
                    return;
                case E_tint:
                    setEgColorTransform((ElementHandlerDefault) eh);
                    return;
            }
        }
        // Children outside namespace id 0 or not listed as transforms go to the base class.
        super.attachChild(eh);
    }
}
