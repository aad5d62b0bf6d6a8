/*
 * Collects the child handlers of a frameset element into typed fields. attachChild sorts each
 * child by namespace id 35 and its ElementNames ordinal. Layout, splitbar, size and title each
 * fill one slot, and two ordinals share the framesetOrFrame list. createChild builds a CTString
 * for the size ordinal and leaves other types to ElementHandlerDefault. Anything attachChild does
 * not match is passed up to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Inner content of the frameset element.
 */
public class CTFrameset extends ElementHandlerDefault {

    public CTFrameLayout frameLayout;
    /**
     * Null until the first nested entry is attached; it then keeps entries in attach order,
     * duplicates included.
     */
    public List<ElementHandlerDefault> framesetOrFrame;
    public CTFramesetSplitbar framesetSplitbar;
    public CTString sz;
    public CTString title;

    /**
     * CTFrameset constructor.
     */
    public CTFrameset(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * Sets FrameLayout.
     */
    public void setFrameLayout(CTFrameLayout val) {
        frameLayout = val;
    }

    /**
     * Adds FramesetOrFrame.
     */
    public void setFramesetOrFrame(ElementHandlerDefault val) {
        // Created lazily, so a frameset with no nested entries leaves the field null rather than
        // empty.
        if (framesetOrFrame == null) {
            framesetOrFrame = new ArrayList<ElementHandlerDefault>();
        }
        framesetOrFrame.add(val);
    }

    /**
     * Sets FramesetSplitbar.
     */
    public void setFramesetSplitbar(CTFramesetSplitbar val) {
        framesetSplitbar = val;
    }

    /**
     * Sets Sz.
     */
    public void setSz(CTString val) {
        sz = val;
    }

    /**
     * Sets Title.
     */
    public void setTitle(CTString val) {
        title = val;
    }

    /**
     * Method is used to attach element handler of child element to current element handler object.
     */
    @Override
    public void attachChild(IElementHandler eh) {

        // child elements are matched by namespace id and ElementNames ordinal
        if (((ElementHandlerDefault) eh).namespaceId == 35) {
            // The casts here require every handler passed in to be an ElementHandlerDefault and,
            // for the typed cases, of the matching CT class; otherwise a ClassCastException is
            // thrown.
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {

                // Ordinals 1302 and 1305 both append to framesetOrFrame, so the list can hold the
                // two kinds interleaved in the order they were attached.
                case 1302:
                    setFramesetOrFrame((ElementHandlerDefault) eh);
                    return;

                case 1303:
                    // Single-valued slots such as this one are overwritten, so if a second child
                    // with the same ordinal arrives the last one wins.
                    setFrameLayout((CTFrameLayout) eh);
                    return;

                case 1305:
                    setFramesetOrFrame((ElementHandlerDefault) eh);
                    return;

                case 1306:
                    setFramesetSplitbar((CTFramesetSplitbar) eh);
                    return;

                case 2488:
                    setSz((CTString) eh);
                    return;

                case 2640:
                    setTitle((CTString) eh);
                    return;

                default:
                    break;
            }
        }
        super.attachChild(eh);
    }

    /** {@inheritDoc} */
    @Override
    public IElementHandler createChild(int namespaceId, ElementNames elementId) {
        if (namespaceId == 35) {
            switch (elementId.ordinal()) {

                case 2488:
                    return new CTString(35, elementId);

                default:
                    break;
            }
        }
        return super.createChild(namespaceId, elementId);
    }
}
