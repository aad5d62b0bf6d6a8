/*
 * Gathers the font children of a DrawingML font collection as they are attached during parsing.
 * attachChild routes each namespace-0 child by element id: latin, ea and cs go to single fields,
 * each font element is appended to a list, and extLst goes to its own field. Any other child goes
 * to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTFontCollection extends ElementHandlerDefault{

    public CTTextFont latin;
    public CTTextFont ea;
    public CTTextFont cs;
    public List<CTSupplementalFont> font;
    public CTOfficeArtExtensionList extLst;

    public CTFontCollection(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setCs(CTTextFont val) {
        this.cs = val;
    }

    public void setEa(CTTextFont val) {
        this.ea = val;
    }

    public void setExtLst(CTOfficeArtExtensionList val) {
        this.extLst = val;
    }

    /**
     * The list is created on the first font child only, so font is null when none were seen.
     * Children are kept in the order they arrive.
     */
    public void setFont(CTSupplementalFont val) {
        if (this.font == null)
            font = new ArrayList<CTSupplementalFont>();
        this.font.add(val);
    }

    public void setLatin(CTTextFont val) {
        this.latin = val;
    }

    @Override
    public void attachChild(IElementHandler eh) {
        // The casts assume the handler built for each element id is of the matching type, and a
        // mismatch throws ClassCastException. A repeated latin, ea or cs child replaces the
        // earlier one.
        if (((ElementHandlerDefault)eh).namespaceId == 0x0)
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
            case ElementNames.ID_latin:
                setLatin((CTTextFont)eh);
                return;
            case ElementNames.ID_cs:
                setCs((CTTextFont)eh);
                return;
            case ElementNames.ID_font:
                setFont((CTSupplementalFont)eh);
                return;
            case ElementNames.ID_ea:
                setEa((CTTextFont)eh);
                return;
            case ElementNames.ID_extLst:
                setExtLst((CTOfficeArtExtensionList)eh);
                return;
            }
        super.attachChild(eh);
    }
}
