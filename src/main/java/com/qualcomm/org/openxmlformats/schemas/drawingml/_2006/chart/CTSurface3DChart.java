/*
 * Collects a 3D surface chart element. Its surface series and axis ids are appended to lists,
 * while the wireframe flag, band formats and extension list each take one field. createChild
 * builds a CTSurfaceSer for every ser element with namespace id 1, so attachChild's cast to
 * CTSurfaceSer holds for series created here. attachChild matches children with namespace id 1 by
 * element id, and unmatched children go to the superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTSurface3DChart extends ElementHandlerDefault
{
    public CTBoolean wireframe;
    /**
     * ser and axId are null until their first element is attached, then hold every occurrence in
     * document order, duplicates included.
     */
    public List<CTSurfaceSer> ser;
    public CTBandFmts bandFmts;
    public List<CTUnsignedInt> axId;
    public CTExtensionList extLst;

    public CTSurface3DChart(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    /**
     * Builds the list on first use; two axId children with ids 5 and 6 leave a two-element list
     * holding the 5 handler and then the 6 handler.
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

    public void setSer(CTSurfaceSer val)
    {
        if (this.ser == null) this.ser = new ArrayList<CTSurfaceSer>();
        this.ser.add(val);
    }

    /**
     * A repeated wireframe child replaces the earlier flag.
     */
    public void setWireframe(CTBoolean val)
    {
        this.wireframe = val;
    }

    public void attachChild(IElementHandler child)
    {
        if (((ElementHandlerDefault) child).namespaceId == 1)
        {
            // The case labels rely on each ElementNames ID_ constant equalling the ordinal of its
            // enum entry.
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
     * Called to make a child's handler; for ser with namespace id 1 it returns CTSurfaceSer, the
     * class attachChild later casts to.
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
        // Every other element id, and any other namespace, gets its handler from the superclass.
        return super.createChild(namespaceId, elementId);
    }

}
