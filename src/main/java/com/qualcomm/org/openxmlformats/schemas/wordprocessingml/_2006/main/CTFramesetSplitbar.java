package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/**
 * Contains the settings for the frame border for the frames within this frameset.
 */
public class CTFramesetSplitbar extends ElementHandlerDefault {

    /**
     * Each field holds the last matching child seen; a repeated child replaces the earlier one.
     */
    public CTColor color;
    public CTOnOff flatBorders;
    public CTOnOff noBorder;
    public CTTwipsMeasure w;

    /**
     * CTFramesetSplitbar constructor.
     */
    public CTFramesetSplitbar(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * Sets Color.
     */
    public void setColor(CTColor val) {
        color = val;
    }

    /**
     * Sets FlatBorders.
     */
    public void setFlatBorders(CTOnOff val) {
        flatBorders = val;
    }

    /**
     * Sets NoBorder.
     */
    public void setNoBorder(CTOnOff val) {
        noBorder = val;
    }

    /**
     * Sets W.
     */
    public void setW(CTTwipsMeasure val) {
        w = val;
    }

    /**
     * Method is used to attach element handler of child element to current element handler object.
     */
    @Override
    public void attachChild(IElementHandler eh) {

        // child elements are matched by namespace id and ElementNames ordinal
        if (((ElementHandlerDefault) eh).namespaceId == 35) {
            // Ordinal matching ties these cases to the exact declaration order of ElementNames.
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {

                case 769:
                    setColor((CTColor) eh);
                    return;

                case 1230:
                    // flatBorders and noBorder share the CTOnOff type and differ only by ordinal,
                    // so swapping the cases would swap their meanings silently.
                    setFlatBorders((CTOnOff) eh);
                    return;

                case 1740:
                    setNoBorder((CTOnOff) eh);
                    return;

                // The cast relies on createChild returning a CTTwipsMeasure for this same ordinal.
                case 2781:
                    setW((CTTwipsMeasure) eh);
                    return;

                default:
                    break;
            }
        }
        // Unmatched children fall back to default handling instead of being dropped here.
        super.attachChild(eh);
    }

    /** {@inheritDoc} */
    @Override
    public IElementHandler createChild(int namespaceId, ElementNames elementId) {
        if (namespaceId == 35) {
            switch (elementId.ordinal()) {

                case 2781:
                    // Must stay in step with the case in attachChild, or the cast there fails.
                    return new CTTwipsMeasure(35, elementId);

                default:
                    break;
            }
        }
        return super.createChild(namespaceId, elementId);
    }
}
