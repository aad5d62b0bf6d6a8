package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/**
 * <pre>
 *     							Spacing
 * #######################
 *     This type specifies the spacing which will be applied to a block of text. 
 *     The spacing may be specified either as a percentage or in points.
 * </pre>
 * 
 */

public class CTTextSpacing extends ElementHandlerDefault {

    /**
     * Spacing is given either as a percentage or in points, each in its own field.
     */
    public CTTextSpacing(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public CTTextSpacingPercent spcPct;
    public CTTextSpacingPoint spcPts;

    /** 
     * @see #spcPct
     * @param val new attribute value 
     * 
     * <pre>
     *                    Percentage Spacing
     *                    ##################
     *       This element specifies that the spacing should be specified in percent.
     * </pre>
     * 
     */
    public void setSpcPct(CTTextSpacingPercent val) {
        spcPct = val;
    }

    /** 
     * @see #spcPts
     * @param val new attribute value 
     * 
     * <pre>
     *                   Spacing Points
     *                   ##############
     *       This element specifies that the spacing should be specified in points.
     * </pre>
     * 
     */
    public void setSpcPts(CTTextSpacingPoint val) {
        spcPts = val;
    }

    public void attachChild(IElementHandler eh) {
    // Only namespace 0 children are matched by ordinal.
    if (((ElementHandlerDefault)eh).namespaceId == 0) {
       switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
          
        // Ordinals 2381 and 2382 are the percent and point forms; if both appear, both are stored.
        case 2381:
            setSpcPct((CTTextSpacingPercent) eh);
        return;      
        case 2382:
            setSpcPts((CTTextSpacingPoint) eh);
        return;       }
     }
    // Anything else goes to the base class.
    super.attachChild(eh);
  }

}
