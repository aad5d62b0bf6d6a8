package com.qualcomm.com.microsoft.schemas.office.word._2010.wordprocessinggroup;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGroupShapeProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualDrawingProps;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualGroupDrawingShapeProps;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeArtExtensionList;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Java content class for CT_WordprocessingGroup element declaration.
 */
public class CTWordprocessingGroup extends ElementHandlerDefault {
    /**
     * Element 'wspOrGrpSpOrGraphicFrame'. It is simple list property of ComplexType type <code>List</code>.
     */
    public List<ElementHandlerDefault> wspOrGrpSpOrGraphicFrame;
    /**
     * Element 'cNvPr'. Value of property type of ComplexType type <code>CTNonVisualDrawingProps</code>.
     */
    public CTNonVisualDrawingProps cNvPr;
    /**
     * Element 'cNvGrpSpPr'. Value of property type of ComplexType type <code>CTNonVisualGroupDrawingShapeProps</code>.
     */
    public CTNonVisualGroupDrawingShapeProps cNvGrpSpPr;
    /**
     * Element 'grpSpPr'. Value of property type of ComplexType type <code>CTGroupShapeProperties</code>.
     */
    public CTGroupShapeProperties grpSpPr;
    /**
     * Element 'extLst'. Value of property type of ComplexType type <code>CTOfficeArtExtensionList</code>.
     */
    public CTOfficeArtExtensionList extLst;

    public CTWordprocessingGroup(int nsId, ElementNames id) {
        super(nsId, id);
    }

    /**
     * Setter method for value to element of property 'cNvGrpSpPr'.
     *
     * @param val
     *            property of ComplexType type <code>CTNonVisualGroupDrawingShapeProps</code>.
     */
    public void setCNvGrpSpPr(CTNonVisualGroupDrawingShapeProps val) {
        cNvGrpSpPr = val;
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
     * Setter method for value to element of property 'grpSpPr'.
     *
     * @param val
     *            property of ComplexType type <code>CTGroupShapeProperties</code>.
     */
    public void setGrpSpPr(CTGroupShapeProperties val) {
        grpSpPr = val;
    }

    /**
     * Setter method for value to simple list property 'wspOrGrpSpOrGraphicFrame'.
     *
     * @param val
     *            List element.
     */
    public void setWspOrGrpSpOrGraphicFrame(ElementHandlerDefault val) {
        // The list is created lazily on the first child, so it stays null for a group with no
        // members; readers must check for null rather than empty.
        if (wspOrGrpSpOrGraphicFrame == null) {
            wspOrGrpSpOrGraphicFrame = new ArrayList<ElementHandlerDefault>();
        }
        // Duplicates are kept and order follows attach order, so nested shapes, groups and frames
        // keep their document order.
        wspOrGrpSpOrGraphicFrame.add(val);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        // children are dispatched by namespace id and element ordinal
        if (((ElementHandlerDefault) eh).namespaceId == 6) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
            // Several namespace and ordinal pairs all feed the same mixed member list; each pair
            // is one allowed child kind.
            case 1913:
                setWspOrGrpSpOrGraphicFrame((ElementHandlerDefault) eh);
                return;
            default:
                break;
            }
        }
        if (((ElementHandlerDefault) eh).namespaceId == 53) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
            case 825:
                setWspOrGrpSpOrGraphicFrame((ElementHandlerDefault) eh);
                return;
            default:
                break;
            }
        }
        if (((ElementHandlerDefault) eh).namespaceId == 56) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
            case 2837:
                setWspOrGrpSpOrGraphicFrame((ElementHandlerDefault) eh);
                return;
            default:
                break;
            }
        }
        // This namespace mixes single-valued properties with list members, so each case must call
        // the right setter: a list ordinal sent to a single setter would lose earlier members.
        if (((ElementHandlerDefault) eh).namespaceId == 63) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
            case 634:
                setCNvGrpSpPr((CTNonVisualGroupDrawingShapeProps) eh);
                return;
            case 636:
                setCNvPr((CTNonVisualDrawingProps) eh);
                return;
            case 1170:
                setExtLst((CTOfficeArtExtensionList) eh);
                return;
            // Two different ordinals here both append to the member list, next to the list entries
            // taken from other namespaces.
            case 1332:
                setWspOrGrpSpOrGraphicFrame((ElementHandlerDefault) eh);
                return;
            case 1359:
                setWspOrGrpSpOrGraphicFrame((ElementHandlerDefault) eh);
                return;
            case 1361:
                // Single-valued properties such as grpSpPr are replaced by a repeated child, so
                // the last one wins.
                setGrpSpPr((CTGroupShapeProperties) eh);
                return;
            default:
                break;
            }
        }
        // Children not matched above, including known ordinals under another namespace id, go to
        // the default handling.
        super.attachChild(eh);
    }
}
