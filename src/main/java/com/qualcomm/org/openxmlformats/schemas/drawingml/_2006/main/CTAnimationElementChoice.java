/*
 * Stores whichever chart or diagram animation element child the parser attaches. attachChild
 * routes children in namespace 0 by their element id ordinal, and other children go to the
 * superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/**
 * -- ---------------------------------------------------------------------
 * -	Complex Type: CT_AnimationElementChoice
 * -- ---------------------------------------------------------------------
 */
public class CTAnimationElementChoice extends ElementHandlerDefault {
    /**
     * Both fields start null. Nothing here stops both from being set, and a repeat child of one
     * kind replaces the earlier one.
     */
    public CTAnimationChartElement chart;
    public CTAnimationDgmElement dgm;

    public CTAnimationElementChoice(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setChart(CTAnimationChartElement val) {
        this.chart = val;
    }

    public void setDgm(CTAnimationDgmElement val) {
        this.dgm = val;
    }
    public void attachChild(IElementHandler eh) {

        if (((ElementHandlerDefault)eh).namespaceId == 0) {
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
                // Each ordinal is tied to one handler class, so a child of another class with that
                // ordinal makes the cast throw ClassCastException.
                case 706:
                    setChart((CTAnimationChartElement)eh);
                    return;
                case 989:
                    setDgm((CTAnimationDgmElement)eh);
                    return;
            }
        }
        super.attachChild(eh);
    }

}
