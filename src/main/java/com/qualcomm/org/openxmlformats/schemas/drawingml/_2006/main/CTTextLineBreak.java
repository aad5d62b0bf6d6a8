package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/**
 * <pre>
 *     						Break Elements
 * ##################
 *     These elements specify hard line breaks, called text breaks which then follow text element rules.
 *     Element:  br  Parent: p Elements: rPr
 *     The br element specifies that a text break shall occur between the content that comes before the break element and the content that comes after the break element.
 * </pre>
 * 
 */

public class CTTextLineBreak extends ElementHandlerDefault {

    /**
     * Constructed with the ids its parent matches on in attachChild.
     */
    public CTTextLineBreak(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public CTTextCharacterProperties rPr;

    /** 
     * @see #rPr
     * @param val new attribute value 
     * 
     * <pre>
     *           Text Run Properties for Glyph
     *           #############################
     *      This element specifies the text run properties that shall be applied to the glyph which represents 
     *      the line break.
     * </pre>
     * 
     */
    public void setRPr(CTTextCharacterProperties val) {
        rPr = val;
    }

    public void attachChild(IElementHandler eh) {
    // Only children in namespace 0 are matched by ordinal; any other child, or an unmatched
    // ordinal, goes to the base class.
    if (((ElementHandlerDefault)eh).namespaceId == 0) {
       switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
          
        // Ordinal of the run properties element in ElementNames; reordering that enum changes this
        // number and breaks the match.
        case 2050:
            setRPr((CTTextCharacterProperties) eh);
        return;
       }
     }
    super.attachChild(eh);
  }

}
