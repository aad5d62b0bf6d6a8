/*
 * Gathers oleItem children into a list. startElement is not overridden, so this element's
 * attributes are handled only by the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Java class for CT_OleItems complex type.</p>
 *
 */
public class CTOleItems extends ElementHandlerDefault {

    /**
     * Null until the first oleItem child is attached; after that, children are appended in
     * document order.
     */
    public List<CTOleItem> oleItem;

    public CTOleItems( int namespaceId, ElementNames elementId ) {
        super(namespaceId, elementId);
    }

    public void setOleItem( CTOleItem val ) {
        if ( oleItem == null ) {
            oleItem = new ArrayList<>();
        }
        oleItem.add(val);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        // Non-ElementHandlerDefault children throw ClassCastException here. The case number is an
        // ElementNames ordinal that shifts if that enum is reordered, and any unmatched child goes
        // to the base class.
        if (((ElementHandlerDefault) eh).namespaceId == 28) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 1828: // oleItem
                    setOleItem((CTOleItem) eh);
                    return;
                default:
                    break;
            }
        }

        super.attachChild(eh);
    }
}
