/*
 * Accumulates every CTPivotFmt child of one element into a list, in the order the parser attaches
 * them; other children go to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTPivotFmts
    extends ElementHandlerDefault
{
    public List<CTPivotFmt> pivotFmt; // element

    public CTPivotFmts (int namespaceId, ElementNames elementId) {
        super (namespaceId, elementId);
    }

    /**
     * The list is created on the first call, so pivotFmt is null when no entry arrived and is
     * never left empty by this class.
     */
    public void setPivotFmt (CTPivotFmt val) {
        if (pivotFmt == null) {
            pivotFmt = new ArrayList<> ();
        }
        pivotFmt.add (val);
    }

    public void attachChild (IElementHandler eh) {
        if (((ElementHandlerDefault) eh).namespaceId == 1) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal ()) {
                case 1940: {
                    setPivotFmt ((CTPivotFmt) eh);
                    return;
                }
            }
        }

        super.attachChild (eh);
    }
}
