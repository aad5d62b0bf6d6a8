/*
 * Stores footnote settings read from child elements: position, number format, starting number and
 * restart rule, each in one field. attachChild matches namespace-35 children by ordinal and files
 * each into its slot. createChild builds only CTFtnPos itself and leaves the other three types to
 * ElementHandlerDefault. CTFtnDocProps extends this class and falls back to both methods for
 * anything it does not claim.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/**
 * Footnote Properties
 */
public class CTFtnProps extends ElementHandlerDefault {

    /**
     * All four fields stay null until their child is attached, and a repeated child replaces the
     * earlier one.
     */
    public CTNumFmt numFmt;
    public CTNumRestart numRestart;
    public CTDecimalNumber numStart;
    public CTFtnPos pos;

    /**
     * CTFtnProps constructor.
     */
    public CTFtnProps(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * Sets NumFmt.
     */
    public void setNumFmt(CTNumFmt val) {
        numFmt = val;
    }

    /**
     * Sets NumRestart.
     */
    public void setNumRestart(CTNumRestart val) {
        numRestart = val;
    }

    /**
     * Sets NumStart.
     */
    public void setNumStart(CTDecimalNumber val) {
        numStart = val;
    }

    /**
     * Sets Pos.
     */
    public void setPos(CTFtnPos val) {
        pos = val;
    }

    /**
     * Method is used to attach element handler of child element to current element handler object.
     */
    @Override
    public void attachChild(IElementHandler eh) {

        // child elements are matched by namespace id and ElementNames ordinal
        if (((ElementHandlerDefault) eh).namespaceId == 35) {
            // The casts expect the handler for each ordinal to be of the matching class; a handler
            // of another type triggers a ClassCastException.
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {

                case 1970:
                    setPos((CTFtnPos) eh);
                    return;

                case 1782:
                    setNumFmt((CTNumFmt) eh);
                    return;

                case 1793:
                    setNumStart((CTDecimalNumber) eh);
                    return;

                case 1791:
                    setNumRestart((CTNumRestart) eh);
                    return;

                default:
                    break;
            }
        }
        // Anything not matched above, including children from other namespaces, goes to
        // ElementHandlerDefault.attachChild.
        super.attachChild(eh);
    }

    /** {@inheritDoc} */
    @Override
    public IElementHandler createChild(int namespaceId, ElementNames elementId) {
        if (namespaceId == 35) {
            switch (elementId.ordinal()) {

                case 1970:
                    return new CTFtnPos(35, elementId);

                default:
                    break;
            }
        }
        // Unmatched namespaces and ordinals, including those stored as numFmt, numStart and
        // numRestart, are created by the base class.
        return super.createChild(namespaceId, elementId);
    }
}
