/*
 * Keeps the picture layer child of an element. attachChild stores a CTPictureLayer that arrives
 * with namespace id 41 and ordinal 1451 in imgLayer, and forwards every other child to the
 * superclass.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTPhoto extends ElementHandlerDefault
{
    /**
     * Null until such a child is attached; a second one replaces the first.
     */
    public CTPictureLayer imgLayer = null;

    public CTPhoto(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setImgLayer(CTPictureLayer imgLayer)
    {
        this.imgLayer = imgLayer;
    }

    public void attachChild(IElementHandler elementHandler)
    {
        if (((ElementHandlerDefault) elementHandler).namespaceId == 41)
        {
            // cases are ElementNames ordinals
            switch (((ElementHandlerDefault) elementHandler).elementId.ordinal())
            {
            case 1451:
                this.setImgLayer((CTPictureLayer) elementHandler);
                return;
            }

        }
        super.attachChild(elementHandler);
    }

}
