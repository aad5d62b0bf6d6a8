package com.qualcomm.com.microsoft.schemas.office.word._2010.wordprocessinggroup;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGraphicalObject;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualDrawingProps;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualGraphicFrameProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeArtExtensionList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTransform2D;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/**
 * Java content class for CT_GraphicFrame element declaration.
 */
public class CTGraphicFrame extends ElementHandlerDefault {
    /**
     * Element 'cNvPr'. Value of property type of ComplexType type <code>CTNonVisualDrawingProps</code>.
     */
    public CTNonVisualDrawingProps cNvPr;
    /**
     * Element 'cNvFrPr'. Value of property type of ComplexType type <code>CTNonVisualGraphicFrameProperties</code>.
     */
    public CTNonVisualGraphicFrameProperties cNvFrPr;
    /**
     * Element 'xfrm'. Value of property type of ComplexType type <code>CTTransform2D</code>.
     */
    public CTTransform2D xfrm;
    /**
     * Element 'graphic'. Value of property type of ComplexType type <code>CTGraphicalObject</code>.
     */
    public CTGraphicalObject graphic;
    /**
     * Element 'extLst'. Value of property type of ComplexType type <code>CTOfficeArtExtensionList</code>.
     */
    public CTOfficeArtExtensionList extLst;

    public CTGraphicFrame(int nsId, ElementNames id) {
        super(nsId, id);
    }

    /**
     * Setter method for value to element of property 'cNvFrPr'.
     *
     * @param val
     *            property of ComplexType type <code>CTNonVisualGraphicFrameProperties</code>.
     */
    public void setCNvFrPr(CTNonVisualGraphicFrameProperties val) {
        cNvFrPr = val;
    }

    /**
     * Setter method for value to element of property 'cNvPr'.
     *
     * @param val
     *            property of ComplexType type <code>CTNonVisualDrawingProps</code>.
     */
    public void setCNvPr(CTNonVisualDrawingProps val) {
        cNvPr = val;
    }

    /**
     * Setter method for value to element of property 'extLst'.
     *
     * @param val
     *            property of ComplexType type <code>CTOfficeArtExtensionList</code>.
     */
    public void setExtLst(CTOfficeArtExtensionList val) {
        extLst = val;
    }

    /**
     * Setter method for value to element of property 'graphic'.
     *
     * @param val
     *            property of ComplexType type <code>CTGraphicalObject</code>.
     */
    public void setGraphic(CTGraphicalObject val) {
        graphic = val;
    }

    /**
     * Setter method for value to element of property 'xfrm'.
     *
     * @param val
     *            property of ComplexType type <code>CTTransform2D</code>.
     */
    public void setXfrm(CTTransform2D val) {
        xfrm = val;
    }

    @Override
    public void attachChild(IElementHandler eh) {
        // children are dispatched by namespace id and element ordinal
        if (((ElementHandlerDefault) eh).namespaceId == 0) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
            // The graphic child is matched under a different namespace id from the other four
            // properties, so moving it into the block below would stop it being stored.
            case 1329:
                setGraphic((CTGraphicalObject) eh);
                return;
            default:
                break;
            }
        }
        if (((ElementHandlerDefault) eh).namespaceId == 63) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
            // Each case assumes the handler created for that ordinal has the matching class; a
            // mismatch throws ClassCastException from the cast.
            case 632:
                setCNvFrPr((CTNonVisualGraphicFrameProperties) eh);
                return;
            case 636:
                setCNvPr((CTNonVisualDrawingProps) eh);
                return;
            // All properties here are single-valued; a repeated child replaces the earlier value,
            // so the last one wins.
            case 1170:
                setExtLst((CTOfficeArtExtensionList) eh);
                return;
            case 2843:
                setXfrm((CTTransform2D) eh);
                return;
            default:
                break;
            }
        }
        // Unmatched children reach the default handling instead of being dropped.
        super.attachChild(eh);
    }
}
