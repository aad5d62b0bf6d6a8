/*
 * Holds at most one child each of types CTFont, CTNumFmt, CTFill, CTCellAlignment, CTBorder,
 * CTCellProtection and CTExtensionList for a namespace-28 element. Nothing is read from attributes
 * and no child handlers are created here. attachChild routes each finished child by its
 * ElementNames ordinal to one of seven fields, and a child with an unmatched ordinal or another
 * namespace goes to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTDxf
    extends ElementHandlerDefault
{

    /**
     * A field stays null when its child never appeared. A second child with the same ordinal
     * overwrites the first through the setter.
     */
    public com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTFont font;
    public com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTNumFmt numFmt;
    public com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTFill fill;
    public com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCellAlignment alignment;
    public com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTBorder border;
    public com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCellProtection protection;
    public com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExtensionList extLst;

    public CTDxf(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setFont(com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTFont val) {
        font = val;
    }

    public void setNumFmt(com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTNumFmt val) {
        numFmt = val;
    }

    public void setFill(com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTFill val) {
        fill = val;
    }

    public void setAlignment(com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCellAlignment val) {
        alignment = val;
    }

    public void setBorder(com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTBorder val) {
        border = val;
    }

    public void setProtection(com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCellProtection val) {
        protection = val;
    }

    public void setExtLst(com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExtensionList val) {
        extLst = val;
    }

    @Override
    public void attachChild(IElementHandler eh) {
        // This class has no createChild, so every object reaching these casts is built by the base
        // class. It must already have the type its case expects, otherwise the cast throws
        // ClassCastException.
        if (((ElementHandlerDefault)eh).namespaceId == 28) {
            // cases are ElementNames ordinals
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
                // The order of the cases does not matter, since the switch matches the exact
                // ordinal. For example, 1273 goes to setFont and 578 to setBorder wherever they
                // appear.
                case 578:
                    setBorder((com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTBorder) eh);
                    return;
                case 1201:
                    setFill((com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTFill) eh);
                    return;
                case 1273:
                    setFont((com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTFont) eh);
                    return;
                case 387:
                    setAlignment((com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCellAlignment) eh);
                    return;
                case 1782:
                    setNumFmt((com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTNumFmt) eh);
                    return;
                case 2007:
                    setProtection((com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCellProtection) eh);
                    return;
                // Ordinal 1170 is also mapped to CTExtensionList in CTDialogsheet, so the same
                // ordinal gives the same field type in both parents.
                case 1170:
                    setExtLst((com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExtensionList) eh);
                    return;
            }
        }
        super.attachChild(eh);
    }

}
