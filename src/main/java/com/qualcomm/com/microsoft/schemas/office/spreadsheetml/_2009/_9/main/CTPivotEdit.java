/*
 * Holds the parsed content of one pivot edit element. As each child handler is passed to
 * attachChild, it is stored in one of four public fields through its setter, so the object is a
 * plain container filled during parsing. Children from namespaces other than 60, or with ordinals
 * not matched here, go to the superclass's attachChild instead.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExtensionList;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPivotArea;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

@SuppressWarnings("all")
public class CTPivotEdit extends ElementHandlerDefault {
    /**
     * Each of the four child fields starts null and is set only when the matching child is
     * attached, so callers must null-check any child that may be absent from the document.
     */
    public CTExtensionList extLst;
    public CTPivotArea pivotArea;
    public CTTupleItems tupleItems;
    public CTPivotUserEdit userEdit;

    public CTPivotEdit(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setExtLst(CTExtensionList val) {
        extLst = val;
    }

    public void setPivotArea(CTPivotArea val) {
        pivotArea = val;
    }

    public void setTupleItems(CTTupleItems val) {
        tupleItems = val;
    }

    public void setUserEdit(CTPivotUserEdit val) {
        userEdit = val;
    }

    @Override
	public void attachChild(IElementHandler eh) {
        // Each child is cast to ElementHandlerDefault to read its namespace and element ordinal,
        // so every handler passed in must be of that type. A second child with the same ordinal
        // replaces the first, because the setters overwrite rather than collect.
        if (((ElementHandlerDefault)eh).namespaceId == 60) {
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
            case 1170:
                setExtLst((CTExtensionList)eh);
                return;
            case 1925:
                setPivotArea((CTPivotArea)eh);
                return;
            case 2680:
                setTupleItems((CTTupleItems)eh);
                return;
            case 2742:
                setUserEdit((CTPivotUserEdit)eh);
                return;
            default:
                break;
            }
        }
		super.attachChild(eh);
    }
}
