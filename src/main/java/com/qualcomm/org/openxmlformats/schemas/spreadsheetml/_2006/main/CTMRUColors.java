/*
 * Gathers the color children of an MRU colors element into a list, in the order attachChild
 * receives them. It reads no attributes of its own.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTMRUColors extends ElementHandlerDefault {

    public List<CTColor> color ;

    public CTMRUColors(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * The list is created on the first color, so color stays null when none was attached.
     */
    public void setColor(CTColor val) {
        if (this.color == null)
            color = new ArrayList<CTColor>();

        this.color.add(val);
    }

    public void attachChild(IElementHandler eh) {
        // Any child other than a namespace id 28 color goes to the base class.
        if (((ElementHandlerDefault) eh).namespaceId == 28) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case ElementNames.ID_color:
                    setColor((CTColor) eh);
                    return;
            }

        }
        super.attachChild(eh);
    }


}
