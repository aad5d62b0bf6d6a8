package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

/**
 * <pre>
 *     						No Bullet
 * ###############
 *     This element specifies that no bullet is displayed for this paragraph.
 *     Element:  buNone  Parent: lvl#pPr, pPr, defPPr
 * </pre>
 * 
 */

public class CTTextNoBullet extends ElementHandlerDefault {

    /**
     * Presence alone carries the meaning; the parent stores it as buNone.
     */
    public CTTextNoBullet(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

}
