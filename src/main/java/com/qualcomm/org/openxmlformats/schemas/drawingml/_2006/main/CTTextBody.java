/*
 * Assembles a text body from its child handlers. attachChild stores the body properties and list
 * style in single fields and appends each paragraph to p in the order attached, sending unmatched
 * or other-namespace children to the superclass. No attributes are read here.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTTextBody extends ElementHandlerDefault {
    public CTTextBodyProperties bodyPr;
    public CTTextListStyle lstStyle;
    /**
     * Null until the first paragraph is attached, so a body without paragraphs has p == null
     * rather than an empty list.
     */
    public List<CTTextParagraph> p;

    public CTTextBody(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setBodyPr(CTTextBodyProperties val) {
        bodyPr = val;
    }

    public void setLstStyle(CTTextListStyle val) {
        lstStyle = val;
    }

    public void setP(CTTextParagraph val) {
        if (p == null) {
            p = new ArrayList<CTTextParagraph>();
        }
        p.add(val);
    }

    @Override
    public void attachChild(IElementHandler child) {
        // Only paragraphs accumulate; a repeated bodyPr or lstStyle child overwrites the earlier
        // one.
        if (((ElementHandlerDefault) child).namespaceId == 0) {
            switch (((ElementHandlerDefault) child).elementId.ordinal()) {
            case 566:
                setBodyPr((CTTextBodyProperties)child);
                return;
            case 1606:
                setLstStyle((CTTextListStyle)child);
                return;
            case 1856:
                setP((CTTextParagraph)child);
                return;
            }
        }
        super.attachChild(child);
    }
}
