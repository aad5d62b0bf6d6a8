/*
 * Gathers the child handlers of a tag-list element into a list of CTStringTag objects in the order
 * they reach attachChild. Any child that is not matched is handed to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTTagList extends ElementHandlerDefault {
    /**
     * Stays null until the first matching child arrives, so readers must treat null as no tags.
     */
    public List<CTStringTag> tag;
    
    public CTTagList(int namespaceID, ElementNames elementID) {
        super(namespaceID, elementID);
    }

    public void setTag(CTStringTag val) {
        if (tag == null) tag = new ArrayList<>();
        tag.add(val);
    }

    @Override
    public void attachChild(IElementHandler ch) {
        switch (((ElementHandlerDefault) ch).namespaceId) {
            case 24: switch (((ElementHandlerDefault) ch).elementId.ordinal()) {
                case 2510: setTag((CTStringTag) ch);
                    return;
                default:
                    break;
                }
            default:
                break;
        }
        super.attachChild(ch);
    }
}
