package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

/**
 * <pre>
 *     						Shape AutoFit
 * #################
 *     Element:  spAutoFit  Parent: bodyPr
 *     This element specifies that the shape will resize to fit the text inside. When this shape is displayed, 
 *     the shape will initially be at the exact size required to contain its text when normally formatted, 
 *     with normal word wrapping, etc. After any text is added or deleted, or after the size is explicitly 
 *     changed by the user, the shape will be resized to fit the text. 
 * </pre>
 * 
 */

public class CTTextShapeAutofit extends ElementHandlerDefault {

    /**
     * No attributes or children; presence alone carries the meaning.
     */
    public CTTextShapeAutofit(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

}
