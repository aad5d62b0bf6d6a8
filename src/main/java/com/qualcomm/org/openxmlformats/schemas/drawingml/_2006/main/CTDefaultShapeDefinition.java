/*
 * Groups the parts of a default shape definition. attachChild routes each namespace-0 child by
 * element-id ordinal into one of five fields: text body properties, list style, shape properties,
 * shape style or extension list. Unmatched children go to the base class. No attributes are read,
 * so all state comes from attached children, and each field holds the last matching child or null.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTDefaultShapeDefinition extends ElementHandlerDefault {

    public CTDefaultShapeDefinition(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }


    public CTTextBodyProperties bodyPr;
    public CTOfficeArtExtensionList extLst;
    public CTTextListStyle lstStyle;
    public CTShapeProperties spPr;
    public CTShapeStyle style;

    public void setBodyPr(CTTextBodyProperties val) {
        bodyPr = val;
    }

    public void setExtLst(CTOfficeArtExtensionList val) {
        extLst = val;
    }

    public void setLstStyle(CTTextListStyle val) {
        lstStyle = val;
    }

    public void setSpPr(CTShapeProperties val) {
        spPr = val;
    }

    public void setStyle(CTShapeStyle val) {
        style = val;
    }


    @Override
    public void attachChild(IElementHandler eh) {
        // The cast assumes every child is an ElementHandlerDefault. Ordinal 1170 maps to extLst
        // here, as it does in CTColorScheme and CTConnectorLocking.
        if(((ElementHandlerDefault)eh).namespaceId == 0){
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {

                case 566:
                    setBodyPr((CTTextBodyProperties)eh);
                    return;

                case 1170:
                    setExtLst((CTOfficeArtExtensionList)eh);
                    return;

                case 1606:
                    setLstStyle((CTTextListStyle)eh);
                    return;

                case 2368:
                    setSpPr((CTShapeProperties)eh);
                    return;

                case 2437:
                    setStyle((CTShapeStyle)eh);
                    return;

            }
        }

        super.attachChild(eh);
    }

}
