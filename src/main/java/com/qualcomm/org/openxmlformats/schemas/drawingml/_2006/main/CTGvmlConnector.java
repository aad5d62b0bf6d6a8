/*
 * Assembles a connector from up to four child handlers: non-visual properties, shape properties,
 * style and an extension list. attachChild picks each by namespace-0 ordinal and stores it in its
 * field. There is no attribute handling or createChild override, so handler creation stays with
 * the base class, and unmatched children go to super.attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

// Purpose: Connector
public class CTGvmlConnector extends ElementHandlerDefault {

    public CTGvmlConnectorNonVisual nvCxnSpPr;
    public CTShapeProperties spPr;
    public CTShapeStyle style;
    public CTOfficeArtExtensionList extLst;
    
    public CTGvmlConnector(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setExtLst(CTOfficeArtExtensionList val) {
        extLst = val;
    }

    public void setNvCxnSpPr(CTGvmlConnectorNonVisual val) {
        nvCxnSpPr = val;
    }

    public void setSpPr(CTShapeProperties val) {
        spPr = val;
    }

    public void setStyle(CTShapeStyle val) {
        style = val;
    }


    @Override
    public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault) eh).namespaceId == 0) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                // A repeated child with the same ordinal replaces the earlier one, since each
                // setter simply overwrites its field.
                case 1170: setExtLst((CTOfficeArtExtensionList)eh); return;
                case 1798: setNvCxnSpPr((CTGvmlConnectorNonVisual)eh); return;
                case 2368: setSpPr((CTShapeProperties)eh); return;
                case 2437: setStyle((CTShapeStyle)eh); return;
                default: break;
            }
        }
        super.attachChild(eh);
    }
    
}
