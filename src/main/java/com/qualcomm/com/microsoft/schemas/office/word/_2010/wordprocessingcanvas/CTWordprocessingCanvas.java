package com.qualcomm.com.microsoft.schemas.office.word._2010.wordprocessingcanvas;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBackgroundFormatting;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeArtExtensionList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTWholeE2OFormatting;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Java content class for CT_WordprocessingCanvas element declaration.
 */
public class CTWordprocessingCanvas extends ElementHandlerDefault {
    /**
     * Element 'CTWordprocessingCanvas.wspOrPicOrContentPart'. It is simple list property of ComplexType type
     * <code>List</code>.
     */
    public List<ElementHandlerDefault> wspOrPicOrContentPart;
    /**
     * Element 'whole'. Value of property type of ComplexType type <code>CTWholeE2OFormatting</code>.
     */
    public CTWholeE2OFormatting whole;
    /**
     * Element 'bg'. Value of property type of ComplexType type <code>CTBackgroundFormatting</code>.
     */
    public CTBackgroundFormatting bg;
    /**
     * Element 'extLst'. Value of property type of ComplexType type <code>CTOfficeArtExtensionList</code>.
     */
    public CTOfficeArtExtensionList extLst;

    public CTWordprocessingCanvas(int nsId, ElementNames id) {
        super(nsId, id);
    }

    /**
     * Setter method for value to element of property 'bg'.
     *
     * @param val
     *            property of ComplexType type <code>CTBackgroundFormatting</code>.
     */
    public void setBg(CTBackgroundFormatting val) {
        bg = val;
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
     * Setter method for value to element of property 'whole'.
     *
     * @param val
     *            property of ComplexType type <code>CTWholeE2OFormatting</code>.
     */
    public void setWhole(CTWholeE2OFormatting val) {
        whole = val;
    }

    /**
     * Setter method for value to simple list property 'wspOrPicOrContentPart'.
     *
     * @param val
     *            List element.
     */
    public void setWspOrPicOrContentPart(ElementHandlerDefault val) {
        // The list is created lazily on the first child, so it stays null when the element has no
        // matching children; readers must check for null rather than empty.
        if (wspOrPicOrContentPart == null) {
            wspOrPicOrContentPart = new ArrayList<ElementHandlerDefault>();
        }
        // Duplicates are kept and order follows the order children are attached, which preserves
        // document order of shapes, pictures and content parts.
        wspOrPicOrContentPart.add(val);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        // children are dispatched by namespace id and element ordinal
        if (((ElementHandlerDefault) eh).namespaceId == 6) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
            // Several namespace and ordinal pairs all feed the same mixed list; each pair is one
            // allowed child kind of the canvas.
            case 1913:
                setWspOrPicOrContentPart((ElementHandlerDefault) eh);
                return;
            default:
                break;
            }
        }
        if (((ElementHandlerDefault) eh).namespaceId == 53) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
            case 825:
                setWspOrPicOrContentPart((ElementHandlerDefault) eh);
                return;
            default:
                break;
            }
        }
        if (((ElementHandlerDefault) eh).namespaceId == 56) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
            case 2837:
                setWspOrPicOrContentPart((ElementHandlerDefault) eh);
                return;
            default:
                break;
            }
        }
        // Only this namespace carries the single-valued children; a repeated bg, extLst or whole
        // replaces the earlier one, so the last wins.
        if (((ElementHandlerDefault) eh).namespaceId == 62) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
            case 527:
                // The cast assumes the handler built for this ordinal is a CTBackgroundFormatting;
                // a different handler class would throw here.
                setBg((CTBackgroundFormatting) eh);
                return;
            case 1170:
                setExtLst((CTOfficeArtExtensionList) eh);
                return;
            case 1332:
                setWspOrPicOrContentPart((ElementHandlerDefault) eh);
                return;
            case 2809:
                setWhole((CTWholeE2OFormatting) eh);
                return;
            default:
                break;
            }
        }
        if (((ElementHandlerDefault) eh).namespaceId == 63) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
            case 2806:
                setWspOrPicOrContentPart((ElementHandlerDefault) eh);
                return;
            default:
                break;
            }
        }
        // Children not matched above, including known ordinals under another namespace id, fall
        // through to the default handling instead of being dropped.
        super.attachChild(eh);
    }
}
