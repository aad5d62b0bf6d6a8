/*
 * Stores up to four child handlers of one element in numFmt, numStart, numRestart and pos.
 * attachChild dispatches on namespace id and element ordinal and casts each recognised child to
 * its field's type, while unrecognised children go to the base handler. CTEdnDocProps inherits
 * this dispatch and adds its own list on top.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTEdnProps extends ElementHandlerDefault {
    public CTNumFmt numFmt;
    public CTDecimalNumber numStart;
    public CTNumRestart numRestart;
    public CTEdnPos pos;
    public CTEdnProps(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    /**
     * These fields hold one value each, so if the same child ordinal is attached twice, the later
     * handler overwrites the earlier one.
     */
    public void setNumFmt(CTNumFmt val) { numFmt = val; }

    public void setNumStart(CTDecimalNumber val) { numStart = val; }
    public void setNumRestart(CTNumRestart val) { numRestart = val; }
    public void setPos(CTEdnPos val) { pos = val; }

    @Override
    public void attachChild(IElementHandler handler) {
        switch (((ElementHandlerDefault) handler).namespaceId) {
        case 35:
            switch (((ElementHandlerDefault) handler).elementId.ordinal()) {
                case 1782:
                    setNumFmt((CTNumFmt)handler);
                    break;
                case 1791:
                    setNumRestart((CTNumRestart)handler);
                    break;
                case 1793:
                    setNumStart((CTDecimalNumber)handler);
                    break;
                case 1970:
                    setPos((CTEdnPos)handler);
                    break;
                // Ordinals not listed here, and any namespace other than 35, fall through to
                // ElementHandlerDefault.
                default:
                    super.attachChild(handler);
                    break;
            }
            break;
        default:
            super.attachChild(handler);
            break;
        }
    }
}
