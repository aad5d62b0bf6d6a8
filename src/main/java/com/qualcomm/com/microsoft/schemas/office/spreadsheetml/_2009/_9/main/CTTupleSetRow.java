/*
 * Collects the row-item children of one tuple-set row into a list as the parser attaches them. Any
 * other child goes to the base handler.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/**
 * DT_CTTupleSetRow
 */
public class CTTupleSetRow extends ElementHandlerDefault {
    public java.util.List<CTTupleSetRowItem> rowItem;


    public CTTupleSetRow (int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * The list is created on the first item, so rowItem stays null when no item is attached. Items
     * keep their attachment order, and duplicates are kept.
     */
    public void setRowItem (CTTupleSetRowItem val)
    {
        if (rowItem == null)
            rowItem = new java.util.ArrayList<CTTupleSetRowItem>();
        rowItem.add(val);
    }

    @Override
    public void attachChild(IElementHandler eh)
    {
        // Matching uses elementId's ordinal, so reordering ElementNames changes which child is
        // taken. A child that is not an ElementHandlerDefault fails this cast.
        if(((ElementHandlerDefault)eh).namespaceId == 60)
        {
            switch(((ElementHandlerDefault)eh).elementId.ordinal())
            {
                case 2147: setRowItem((CTTupleSetRowItem)eh); return; //CT_TupleSetRowItem
                default:break;
            }
        }
        super.attachChild(eh);
    }
}
