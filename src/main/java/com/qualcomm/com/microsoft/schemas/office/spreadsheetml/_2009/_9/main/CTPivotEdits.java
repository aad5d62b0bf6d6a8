/*
 * Collects every pivot edit child of a pivot edits element into a list, in the order attachChild
 * receives them, and leaves all other children to the superclass.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class CTPivotEdits extends ElementHandlerDefault {
    public List<CTPivotEdit> pivotEdit;

    public CTPivotEdits(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setPivotEdit(CTPivotEdit val) {
        // The list is created only for the first child, so pivotEdit stays null rather than empty
        // when the element has no pivot edit children. Duplicate children are all kept.
        if (pivotEdit == null) pivotEdit = new ArrayList<CTPivotEdit>();
        pivotEdit.add(val);
    }

    @Override
	public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault)eh).namespaceId == 60) {
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
            case 1935:
                setPivotEdit((CTPivotEdit)eh);
                return;
            default:
                break;
            }
        }
		super.attachChild(eh);
    }
}
