/*
 * Collects a repeated child element into a list of CTFtnEdn handlers. createChild builds a
 * CTFtnEdn for ordinal 1144 in namespace 35, and attachChild later receives that same handler and
 * appends it. The two switches must stay in step, because the cast in attachChild relies on
 * createChild having produced the right type.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTEndnotes extends ElementHandlerDefault {
    /**
     * Stays null when no matching child was parsed, so readers must test for null rather than for
     * an empty list.
     */
    public List<CTFtnEdn> endnote;
    public CTEndnotes(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setEndnote(CTFtnEdn val) { 
        if (endnote == null)
            endnote = new ArrayList<CTFtnEdn>();
        endnote.add(val);
    }

    @Override
    public void attachChild(IElementHandler handler) {
        switch (((ElementHandlerDefault) handler).namespaceId) {
        case 35:
            switch (((ElementHandlerDefault) handler).elementId.ordinal()) {
            	case 1144:
            		setEndnote((CTFtnEdn)handler);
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

    @Override
    public IElementHandler createChild(int namespaceId, ElementNames elementId) {
        switch (namespaceId) {
        case 35:
            switch (elementId.ordinal()) {
	            case 1144:
	            	return new CTFtnEdn(35, elementId);
                default:
                    return super.createChild(namespaceId, elementId);
            }
       default:
            return super.createChild(namespaceId, elementId);
       }
    }
}
