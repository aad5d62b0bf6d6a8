/*
 * Builds a group-shape node from its child handlers as they finish parsing. attachChild routes
 * namespace-36 children by ordinal. One non-visual block, one group property block and one
 * extension list go into single fields. Two different ordinals both feed the ordered spOrGrpSp
 * list, so nested items keep document order. Children that match nothing fall through to the base
 * class.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2008.diagram;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGroupShapeProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeArtExtensionList;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTGroupShape extends ElementHandlerDefault {
    public CTGroupShapeNonVisual nvGrpSpPr;

    public void setNvGrpSpPr(CTGroupShapeNonVisual val) {
        this.nvGrpSpPr = val;
    }

    public CTGroupShapeProperties grpSpPr;

    public void setGrpSpPr(CTGroupShapeProperties val) {
        this.grpSpPr = val;
    }

    /**
     * Creates the list on first use, so spOrGrpSp is null, not empty, when no such child arrived.
     * Items are appended in arrival order.
     */
    public void setSpOrGrpSp(ElementHandlerDefault val) {
        if (spOrGrpSp==null)spOrGrpSp=new ArrayList<>();
        spOrGrpSp.add(val);
    }

    public List<ElementHandlerDefault> spOrGrpSp;
    public CTOfficeArtExtensionList extLst;

    public void setExtLst(CTOfficeArtExtensionList val) {
        this.extLst = val;
    }

    public CTGroupShape(int namespaceId,ElementNames elementId) {
        super(namespaceId,elementId);
    }

    public void attachChild(IElementHandler eh) {
        // children of namespace 36 are dispatched by their ElementNames ordinal
        if (((ElementHandlerDefault)eh).namespaceId == 36) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 1800:
                    setNvGrpSpPr((CTGroupShapeNonVisual) eh);
                    return;
                // Ordinals 1359 and 2363 share one list and are only cast to
                // ElementHandlerDefault, so readers must check each item's type or elementId to
                // tell them apart.
                case 1359:
                    setSpOrGrpSp((ElementHandlerDefault) eh);
                    return;
                case 1361:
                    setGrpSpPr((CTGroupShapeProperties) eh);
                    return;
                case 1170:
                    setExtLst((CTOfficeArtExtensionList) eh);
                    return;
                case 2363:
                    setSpOrGrpSp((ElementHandlerDefault) eh);
                    return;
            }
        }
        super.attachChild(eh);
    }
}
