/*
 * Builds a graphic frame from four children: non-visual properties, a 2D transform, a
 * CTGraphicalObject and an extension list. createChild forces a CTTransform2D for ordinal 2843,
 * and attachChild later casts that same handler back when storing xfrm, so the two switches must
 * stay in step. The graphic field holds the CTGraphicalObject whose own attachChild fills
 * graphicData.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

// Purpose: Graphical object in graphic frame.
public class CTGvmlGraphicalObjectFrame extends ElementHandlerDefault {

    public CTGvmlGraphicFrameNonVisual nvGraphicFramePr;
    public CTTransform2D xfrm;
    public CTGraphicalObject graphic;
    public CTOfficeArtExtensionList extLst;
    
    public CTGvmlGraphicalObjectFrame(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setExtLst(CTOfficeArtExtensionList val) {
        extLst = val;
    }

    public void setGraphic(CTGraphicalObject val) {
        graphic = val;
    }

    public void setNvGraphicFramePr(CTGvmlGraphicFrameNonVisual val) {
        nvGraphicFramePr = val;
    }

    public void setXfrm(CTTransform2D val) {
        xfrm = val;
    }
    
    @Override
    public IElementHandler createChild(int namespaceId, ElementNames elementId) {
        if (namespaceId == 0) {
            // Same ordinal as in CTGroupShapeProperties, but here it yields a CTTransform2D rather
            // than a CTGroupTransform2D, so the transform type depends on the parent handler.
            switch (elementId.ordinal()) {
                // xfrm of a graphic frame uses the plain 2D transform handler
                case 2843: return new CTTransform2D(0, elementId);
                default: break;
            }
        }
        return super.createChild(namespaceId, elementId);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault) eh).namespaceId == 0) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 1170: setExtLst((CTOfficeArtExtensionList)eh); return;
                case 1329: setGraphic((CTGraphicalObject)eh); return;
                case 1799: setNvGraphicFramePr((CTGvmlGraphicFrameNonVisual)eh); return;
                // This cast depends on the createChild case above; without it, whatever handler
                // the base class creates would reach this cast.
                case 2843: setXfrm((CTTransform2D)eh); return;
                default: break;
            }
        }
        super.attachChild(eh);
    }
    
}
