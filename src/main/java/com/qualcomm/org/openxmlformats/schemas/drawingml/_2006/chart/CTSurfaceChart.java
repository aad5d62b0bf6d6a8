/*
 * Collects a surface chart element with the same structure as the 3D variant. Series and axis ids
 * accumulate in lists, while wireframe, band formats and the extension list each hold one value.
 * createChild makes a CTSurfaceSer for each ser element with namespace id 1, and attachChild
 * appends that handler and routes the other children with namespace id 1 by element id. Everything
 * unmatched is passed to the superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTSurfaceChart extends ElementHandlerDefault
{
    public CTBoolean wireframe;
    /**
     * Both lists stay null until the first matching child arrives, so readers must check for null
     * before iterating.
     */
    public List<CTSurfaceSer> ser;
    public CTBandFmts bandFmts;
    public List<CTUnsignedInt> axId;
    public CTExtensionList extLst;

    public CTSurfaceChart(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    /**
     * Lazily creates the list and appends; three axId children leave a list of size 3 in arrival
     * order.
     */
    public void setAxId(CTUnsignedInt val)
    {
        if (this.axId == null) this.axId = new ArrayList<CTUnsignedInt>();
        this.axId.add(val);
    }

    public void setBandFmts(CTBandFmts val)
    {
        this.bandFmts = val;
    }

    public void setExtLst(CTExtensionList val)
    {
        this.extLst = val;
    }

    /**
     * Appends each series handler, so duplicates and order are preserved.
     */
    public void setSer(CTSurfaceSer val)
    {
        if (this.ser == null) this.ser = new ArrayList<CTSurfaceSer>();
        this.ser.add(val);
    }

    public void setWireframe(CTBoolean val)
    {
        this.wireframe = val;
    }

    /**
     * The casts assume each child extends ElementHandlerDefault and that the handler for each id
     * has the setter's type; otherwise ClassCastException is thrown.
     */
    public void attachChild(IElementHandler child)
    {
        if (((ElementHandlerDefault) child).namespaceId == 1)
        {
            switch (((ElementHandlerDefault) child).elementId.ordinal())
            {
                case ElementNames.ID_axId:
                    setAxId((CTUnsignedInt) child);
                    return;
                case ElementNames.ID_bandFmts:
                    setBandFmts((CTBandFmts) child);
                    return;
                case ElementNames.ID_extLst:
                    setExtLst((CTExtensionList) child);
                    return;
                case ElementNames.ID_ser:
                    setSer((CTSurfaceSer) child);
                    return;
                case ElementNames.ID_wireframe:
                    setWireframe((CTBoolean) child);
                    return;
                default:
                    break;
            }
        }
        super.attachChild(child);
    }

    /**
     * Fixes the handler class for ser children so the cast in attachChild matches.
     */
    public IElementHandler createChild(int namespaceId, ElementNames elementId)
    {
        if (namespaceId == 1)
        {
            switch (elementId.ordinal())
            {
                case ElementNames.ID_ser:
                    return new CTSurfaceSer(
                            1,
                            elementId);
            }
        }
        // All other elements, and other namespace ids, are created by the superclass.
        return super.createChild(namespaceId, elementId);
    }

}
