/*
 * Gathers the row children of a tuple-set rows element into a list in attachment order. Any child
 * that does not match is passed to the base handler's attachChild.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/**
 * DT_CTTupleSetRows
 */
public class CTTupleSetRows extends ElementHandlerDefault {
    public java.util.List<CTTupleSetRow> row;


    public CTTupleSetRows (int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * The list is created lazily, so row stays null when no row child was attached.
     */
    public void setRow (CTTupleSetRow val)
    {
        if(row == null)
            row = new java.util.ArrayList<CTTupleSetRow>();
        row.add(val);
    }

    @Override
    public void attachChild(IElementHandler eh)
    {
        // Only a child with namespaceId 60 and elementId ordinal 2141 is taken as a row. Because
        // the ordinal follows declaration order in ElementNames, editing that enum can change the
        // match.
        if(((ElementHandlerDefault)eh).namespaceId == 60)
        {
            switch(((ElementHandlerDefault)eh).elementId.ordinal())
            {
                case 2141: setRow((CTTupleSetRow)eh); return; //CT_TupleSetRow
                default:break;
            }
        }
        super.attachChild(eh);
    }
}
