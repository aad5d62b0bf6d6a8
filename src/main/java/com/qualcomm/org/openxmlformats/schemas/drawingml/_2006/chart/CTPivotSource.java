/*
 * Records one element's children: a format id, any number of extension lists, and a name kept as
 * text rather than as a handler. attachChild dispatches on namespace id 1 and the element-id
 * ordinal, and unmatched children go to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTPivotSource
    extends ElementHandlerDefault
{
    /**
     * Unlike the single extLst fields of the other handlers here, this is a list, so repeated
     * extension lists are all kept in arrival order.
     */
    public List<CTExtensionList> extLst; // element
    public CTUnsignedInt fmtId; // element
    public String name; // element

    public CTPivotSource (int namespaceId, ElementNames elementId) {
        super (namespaceId, elementId);
    }

    public void setExtLst (CTExtensionList val) {
        if (extLst == null) {
            extLst = new ArrayList<> ();
        }
        extLst.add (val);
    }

    public void setFmtId (CTUnsignedInt val) {
        fmtId = val;
    }

    public void setName (String val) {
        name = val;
    }

    public void attachChild (IElementHandler eh) {
        if (((ElementHandlerDefault) eh).namespaceId == 1) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal ()) {
                case 1170: {
                    setExtLst ((CTExtensionList) eh);
                    return;
                }
                case 1269: {
                    setFmtId ((CTUnsignedInt) eh);
                    return;
                }
                case 1727: {
                    // Only the child's character data is kept; the child handler itself is not
                    // stored.
                    setName (((ElementHandlerDefault) eh).getCDATA ());
                    return;
                }
            }
        }

        super.attachChild (eh);
    }
}
