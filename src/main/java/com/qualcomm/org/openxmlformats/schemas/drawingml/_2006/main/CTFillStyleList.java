/*
 * Collects the fill child elements of a parsed DrawingML element into one ordered list as the SAX
 * handler tree hands them over. attachChild is the entry point: children in namespace 0 whose
 * element id matches one of six fill kinds go through setEgFillProperties, and every other child
 * is passed to the parent class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTFillStyleList extends ElementHandlerDefault{

    public List<ElementHandlerDefault> egFillProperties;

    public CTFillStyleList(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * The list is created on the first fill, so egFillProperties stays null when the element had
     * no fill children. Later calls append in arrival order and keep duplicates.
     */
    public void setEgFillProperties(ElementHandlerDefault val) {
        if (this.egFillProperties == null)
            egFillProperties = new ArrayList<ElementHandlerDefault>();
        this.egFillProperties.add(val);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        // The cast throws ClassCastException if the child is not an ElementHandlerDefault. With a
        // nonzero namespace the switch is skipped and control falls through to super.attachChild.
        if (((ElementHandlerDefault)eh).namespaceId == 0x0)
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
            case ElementNames.ID_blipFill:
                setEgFillProperties((ElementHandlerDefault)eh);
                return;
            case ElementNames.ID_pattFill:
                setEgFillProperties((ElementHandlerDefault)eh);
                return;
            case ElementNames.ID_noFill:
                setEgFillProperties((ElementHandlerDefault)eh);
                return;
            case ElementNames.ID_solidFill:
                setEgFillProperties((ElementHandlerDefault)eh);
                return;
            case ElementNames.ID_gradFill:
                setEgFillProperties((ElementHandlerDefault)eh);
                return;
            case ElementNames.ID_grpFill:
                setEgFillProperties((ElementHandlerDefault)eh);
                return;
            }
        super.attachChild(eh);
    }
}
