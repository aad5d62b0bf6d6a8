/*
 * Keeps every recognised child of its element in one mixed list instead of separate fields.
 * attachChild accepts twelve namespace-35 ordinals and appends each child as a plain
 * ElementHandlerDefault, so readers must check namespaceId and elementId on each entry to learn
 * which kind it is. CTFldChar stores this handler in its ffData field.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTFFData extends ElementHandlerDefault {
    /**
     * Null until the first accepted child arrives; entries are held in attach order, and the same
     * kind may appear more than once.
     */
    public List<ElementHandlerDefault> nameOrLabelOrTabIndex;
    public CTFFData(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    public void setNameOrLabelOrTabIndex(ElementHandlerDefault val) { 
        if (nameOrLabelOrTabIndex == null)
            nameOrLabelOrTabIndex = new ArrayList<ElementHandlerDefault>();
        nameOrLabelOrTabIndex.add(val);
    }

    @Override
    public void attachChild(IElementHandler handler) {
        switch (((ElementHandlerDefault) handler).namespaceId) {
        case 35:
            switch (((ElementHandlerDefault) handler).elementId.ordinal()) {
                case 652:
                case 719:
                case 957:
                case 1133:
                case 1152:
                case 1167:
                case 1389:
                case 1508:
                case 1727:
                case 2412:
                case 2493:
                case 2590:
                    setNameOrLabelOrTabIndex((ElementHandlerDefault)handler);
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
