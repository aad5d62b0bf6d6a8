/*
 * Collects parsed child handlers for an element that adds a repeated CTFtnEdnSepRef child to the
 * CTEdnProps field set. attachChild handles ordinal 1144 in namespace 35 itself and hands every
 * other child to CTEdnProps.attachChild, which fills the inherited numFmt, numStart, numRestart
 * and pos fields.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTEdnDocProps extends CTEdnProps {
    /**
     * Null until the first matching child arrives; after that it holds the children in the order
     * they were attached.
     */
    public List<CTFtnEdnSepRef> endnote;
    public CTEdnDocProps(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    public void setEndnote(CTFtnEdnSepRef val) { 
        if (endnote == null)
            endnote = new ArrayList<CTFtnEdnSepRef>();
        endnote.add(val);
    }

    @Override
    public void attachChild(IElementHandler handler) {
        switch (((ElementHandlerDefault) handler).namespaceId) {
        case 35:
            switch (((ElementHandlerDefault) handler).elementId.ordinal()) {
            	case 1144:
            		setEndnote((CTFtnEdnSepRef)handler);
            		break;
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
