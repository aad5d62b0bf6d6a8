/*
 * Collects matching child element handlers into one list as they are attached, keeping the child
 * handler objects themselves rather than copying any text from them. Children that match no case
 * are passed on to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas._package._2006.content_types;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTTypes extends ElementHandlerDefault {
    /**
     * Created lazily on the first matching child, so it stays null when none arrived. It holds
     * children in attach order, duplicates included.
     */
    public List<ElementHandlerDefault > defaultOrOverride;

    public CTTypes(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setDefaultOrOverride(ElementHandlerDefault val) {
        if (this.defaultOrOverride == null) {
            this.defaultOrOverride = new ArrayList<ElementHandlerDefault >();
        }
        this.defaultOrOverride.add(val);
    }

    @Override
    public void attachChild(IElementHandler child) {
        // children are matched by their ElementNames ordinal
        if (((ElementHandlerDefault)child).namespaceId == 20) { switch (((ElementHandlerDefault)child).elementId.ordinal()) {
        case 44:
            this.setDefaultOrOverride((ElementHandlerDefault)child);
            return;
        case 115:
            this.setDefaultOrOverride((ElementHandlerDefault)child);
            return;
        default:
            break;
        } }
        super.attachChild(child);
    }

}
