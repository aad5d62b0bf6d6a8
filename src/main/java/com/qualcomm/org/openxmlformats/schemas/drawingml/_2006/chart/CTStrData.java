/*
 * Gathers a string data element: a point count, the string points and an optional extension list.
 * attachChild dispatches children with namespace id 1 by element id, appending each pt to a list
 * and storing the others in single fields, and sends all remaining children to the superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTStrData extends ElementHandlerDefault
{
    public CTUnsignedInt ptCount;
    /**
     * Null until the first pt arrives; points are appended in arrival order rather than placed by
     * their idx.
     */
    public List<CTStrVal> pt;
    public CTExtensionList extLst;

    public CTStrData(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setExtLst(CTExtensionList val)
    {
        this.extLst = val;
    }

    public void setPt(CTStrVal val)
    {
        if (this.pt == null) this.pt = new ArrayList<CTStrVal>();
        this.pt.add(val);
    }

    public void setPtCount(CTUnsignedInt val)
    {
        this.ptCount = val;
    }

    public void attachChild(IElementHandler child)
    {
        if (((ElementHandlerDefault) child).namespaceId == 1)
        {
            switch (((ElementHandlerDefault) child).elementId.ordinal())
            {
                case ElementNames.ID_extLst:
                    setExtLst((CTExtensionList) child);
                    return;
                case ElementNames.ID_pt:
                    // A pt child whose handler is not a CTStrVal fails this cast with
                    // ClassCastException.
                    setPt((CTStrVal) child);
                    return;
                case ElementNames.ID_ptCount:
                    // A repeated ptCount replaces the earlier one.
                    setPtCount((CTUnsignedInt) child);
                    return;
                default:
                    break;
            }
        }
        super.attachChild(child);
    }

}
