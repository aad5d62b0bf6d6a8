/*
 * Holds the entries of a list element. Each CTListItem child is appended to a list, one
 * extension-list child is kept, and any other child falls through to ElementHandlerDefault.
 * CTFormControlPr stores an instance of this class as its itemLst.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExtensionList;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTListItems extends ElementHandlerDefault {
    public List<CTListItem> item;
    public CTExtensionList extLst;

    public CTListItems(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setExtLst(CTExtensionList val) {
        this.extLst = val;
    }

    /**
     * The first item allocates the list and each later call appends, so item order matches attach
     * order. A null field means the element had no items.
     */
    public void setItem(CTListItem val) {
        if(item == null){
            item = new ArrayList<CTListItem>();
        }
        this.item.add(val);
    }


    public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault) eh).namespaceId == 60) {
            // As in the other handlers, the cases compare ElementNames ordinals, which depend on
            // the enum's declaration order.
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {        // Initialize the correct variable depending on the child
                case 1170: // extLst
                    setExtLst((CTExtensionList) eh);
                    return;
                case 1490: // item
                    setItem((CTListItem) eh);
                    return;
                default:
                    break;
            }
        }
        super.attachChild(eh);
    }
}
