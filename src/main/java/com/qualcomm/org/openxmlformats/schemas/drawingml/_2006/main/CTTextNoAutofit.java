package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

/**
 * <pre>
 *     					No AutoFit
 * #################
 *     This element specifies that if the text within the text body of the shape is too large, 
 *     it shall not affect the shape size and it is allowed to overflow.
 *       Element:  noAutofit  Parent: bodyPr
 *       This element specifies that when this shape is displayed, no accommodation made for the text in the shape 
 *      is made. The size of the shape will not hide, expand, or compress the text. 
 * </pre>
 * 
 */

public class CTTextNoAutofit extends ElementHandlerDefault {

    /**
     * This element has no attributes or children, so its presence alone carries the meaning.
     */
    public CTTextNoAutofit(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

}
