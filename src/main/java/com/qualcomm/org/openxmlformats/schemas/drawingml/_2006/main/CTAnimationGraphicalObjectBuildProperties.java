/*
 * Holds the chart and diagram build-property children. attachChild captures them by element id
 * ordinal for children in namespace 0, so only the two listed ordinals reach these fields. Every
 * other child is passed to the superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/**
 * -- ---------------------------------------------------------------------
 * -	Complex Type: CT_AnimationGraphicalObjectBuildProperties
 * -- ---------------------------------------------------------------------
 */
public class CTAnimationGraphicalObjectBuildProperties extends ElementHandlerDefault {
    /**
     * Null until the matching child attaches. A later child of the same kind overwrites it.
     */
    public CTAnimationChartBuildProperties bldChart;
    public CTAnimationDgmBuildProperties bldDgm;

    public CTAnimationGraphicalObjectBuildProperties(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setBldChart(CTAnimationChartBuildProperties val) {
        this.bldChart = val;
    }

    public void setBldDgm(CTAnimationDgmBuildProperties val) {
        this.bldDgm = val;
    }
    public void attachChild(IElementHandler eh) {

        // The namespace check runs first, so a child with a listed ordinal but a different
        // namespace id reaches super.attachChild instead.
        if (((ElementHandlerDefault)eh).namespaceId == 0) {
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
                case 543:
                    setBldChart((CTAnimationChartBuildProperties)eh);
                    return;
                case 544:
                    setBldDgm((CTAnimationDgmBuildProperties)eh);
                    return;
            }
        }
        super.attachChild(eh);
    }

}
