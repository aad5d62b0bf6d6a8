/*
 * Stores the formatting children of a surface element: thickness, shape properties, picture
 * options and an extension list. attachChild accepts children with namespace id 1, dispatches each
 * on its element id to a setter that holds one value, and forwards any other child to the
 * superclass; a repeated child overwrites the earlier one.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTSurface extends ElementHandlerDefault
{

    /**
     * Each field stays null until its child is attached, so readers must allow any of them to be
     * missing.
     */
    public CTUnsignedInt thickness;
    public CTShapeProperties spPr;
    public CTPictureOptions pictureOptions;
    public CTExtensionList extLst;

    public CTSurface(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setExtLst(CTExtensionList val)
    {
        this.extLst = val;
    }

    public void setPictureOptions(CTPictureOptions val)
    {
        this.pictureOptions = val;
    }

    public void setSpPr(CTShapeProperties val)
    {
        this.spPr = val;
    }

    public void setThickness(CTUnsignedInt val)
    {
        this.thickness = val;
    }

    /**
     * The casts assume the handler for each element id has its setter's type; a mismatch throws
     * ClassCastException.
     */
    public void attachChild(IElementHandler child)
    {
        if (((ElementHandlerDefault) child).namespaceId == 1)
        {
            // Dispatch compares the enum ordinal with ElementNames int constants, which must stay
            // equal to the ordinals for the right setter to run.
            switch (((ElementHandlerDefault) child).elementId.ordinal())
            {
                case ElementNames.ID_extLst:
                    setExtLst((CTExtensionList) child);
                    return;
                case ElementNames.ID_pictureOptions:
                    setPictureOptions((CTPictureOptions) child);
                    return;
                case ElementNames.ID_spPr:
                    setSpPr((CTShapeProperties) child);
                    return;
                case ElementNames.ID_thickness:
                    setThickness((CTUnsignedInt) child);
                    return;
                default:
                    break;
            }
        }
        // Children with other namespace ids, and unmatched ids, are handed to
        // ElementHandlerDefault.
        super.attachChild(child);
    }

}
