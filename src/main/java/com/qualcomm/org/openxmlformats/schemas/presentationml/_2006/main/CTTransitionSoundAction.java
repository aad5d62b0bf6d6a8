/*
 * Holds the two optional children of a transition sound action, an end-sound marker and a
 * start-sound action. Both are filled in as child handlers reach attachChild, and unrecognized
 * children go to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTTransitionSoundAction extends ElementHandlerDefault {
    public CTEmpty endSnd;
    public CTTransitionStartSoundAction stSnd;

    public CTTransitionSoundAction(int namespaceID, ElementNames elementID) {
        super(namespaceID, elementID);
    }

    public void setEndSnd(CTEmpty val) {
        endSnd = val;
    }

    public void setStSnd(CTTransitionStartSoundAction val) {
        stSnd = val;
    }

    @Override
    public void attachChild(IElementHandler ch) {
        switch (((ElementHandlerDefault) ch).namespaceId) {
            // Each field keeps only the last matching child, so a repeated element replaces the
            // earlier one. Each cast throws ClassCastException if the handler for that ordinal is
            // of another class.
            case 24: switch (((ElementHandlerDefault) ch).elementId.ordinal()) {
                case 1142: setEndSnd((CTEmpty) ch);
                    return;
                case 2397: setStSnd((CTTransitionStartSoundAction) ch);
                    return;
                default:
                    break;
                }
            default:
                break;
        }
        super.attachChild(ch);
    }
}
