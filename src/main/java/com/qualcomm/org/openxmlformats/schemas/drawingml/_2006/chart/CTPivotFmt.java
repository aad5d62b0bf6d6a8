/*
 * Stores the children of one element: a data label, an extension list, an index, a marker, shape
 * properties and text properties. The parser hands each finished child to attachChild, which
 * selects the field from namespace id 1 and the element-id ordinal, so each field ends up holding
 * the last matching child. Nothing is read from attributes, and children that match no case go to
 * the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextBody;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTPivotFmt
    extends ElementHandlerDefault
{
    public CTDLbl dLbl; // element
    public CTExtensionList extLst; // element
    /**
     * idx is set only from ordinal 1442, the same ordinal CTPieSer uses for its idx, so both
     * classes resolve that child the same way.
     */
    public CTUnsignedInt idx; // element
    public CTMarker marker; // element
    public CTShapeProperties spPr; // element
    public CTTextBody txPr; // element

    public CTPivotFmt (int namespaceId, ElementNames elementId) {
        super (namespaceId, elementId);
    }

    public void setDLbl (CTDLbl val) {
        dLbl = val;
    }

    public void setExtLst (CTExtensionList val) {
        extLst = val;
    }

    public void setIdx (CTUnsignedInt val) {
        idx = val;
    }

    public void setMarker (CTMarker val) {
        marker = val;
    }

    public void setSpPr (CTShapeProperties val) {
        spPr = val;
    }

    public void setTxPr (CTTextBody val) {
        txPr = val;
    }

    public void attachChild (IElementHandler eh) {
        if (((ElementHandlerDefault) eh).namespaceId == 1) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal ()) {
                // Ordinal 905 feeds a single CTDLbl here, unlike the CTDLbls container that other
                // handlers take for ordinal 907.
                case 905: {
                    setDLbl ((CTDLbl) eh);
                    return;
                }
                case 1170: {
                    setExtLst ((CTExtensionList) eh);
                    return;
                }
                case 1442: {
                    setIdx ((CTUnsignedInt) eh);
                    return;
                }
                case 1650: {
                    setMarker ((CTMarker) eh);
                    return;
                }
                case 2368: {
                    setSpPr ((CTShapeProperties) eh);
                    return;
                }
                case 2691: {
                    setTxPr ((CTTextBody) eh);
                    return;
                }
            }
        }

        super.attachChild (eh);
    }
}
