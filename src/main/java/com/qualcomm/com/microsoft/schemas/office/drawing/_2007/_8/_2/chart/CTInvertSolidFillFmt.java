/*
 * Handles an element whose only recognised child is a shape-properties handler. attachChild stores
 * that child in spPr and sends every other child to the base class.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2007._8._2.chart;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTInvertSolidFillFmt extends ElementHandlerDefault {
    public CTShapeProperties spPr;

    public void setSpPr(CTShapeProperties val) {
        this.spPr = val;
    }

    public CTInvertSolidFillFmt(int namespaceId,ElementNames elementId) {
        super(namespaceId,elementId);
    }

    public void attachChild(IElementHandler eh) {
        // children of namespace 37 are dispatched by their ElementNames ordinal
        if (((ElementHandlerDefault)eh).namespaceId == 37) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                // Ordinal 2368 is cast to CTShapeProperties, so any other handler type arriving
                // under that ordinal throws ClassCastException. A repeated child replaces the
                // earlier one.
                case 2368:
                    setSpPr((CTShapeProperties) eh);
                    return;
            }
        }
        super.attachChild(eh);
    }
}
