/*
 * Gathers two CTDecimalNumber children, result and _default, plus a repeated list of CTString
 * children. createChild builds only the ordinal-967 child itself, as a CTDecimalNumber, and the
 * base handler creates the others. When those handlers come back, attachChild casts them to
 * CTDecimalNumber or CTString by ordinal.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTFFDDList extends ElementHandlerDefault {
	public CTDecimalNumber result;
    public CTDecimalNumber _default;
    /**
     * Null until the first entry is attached; after that, entries are kept in attach order, so
     * index 0 is the first one attached.
     */
    public List<CTString> listEntry;
    public CTFFDDList(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    public void setResult(CTDecimalNumber val) { result = val; }

    public void set_default(CTDecimalNumber val) { _default = val; }

    public void setListEntry(CTString val) {
        if (listEntry == null)
            listEntry = new ArrayList<CTString>();
        listEntry.add(val);
    }

    @Override
    public void attachChild(IElementHandler handler) {
        switch (((ElementHandlerDefault) handler).namespaceId) {
        case 35:
            switch (((ElementHandlerDefault) handler).elementId.ordinal()) {
                case 2106:
                    setResult((CTDecimalNumber)handler);
                    break;
                // CTFFTextInput and CTFFCheckBox route this same ordinal, 967, to their own
                // _default fields, each with its own type.
                case 967:
                    set_default((CTDecimalNumber)handler);
                    break;
                case 1580:
                    setListEntry((CTString)handler);
                    break;
                default:
                    super.attachChild(handler);
                    break;
            }
            break;
        default:
            super.attachChild(handler);
            break;
        }
    }

    @Override
    public IElementHandler createChild(int namespaceId, ElementNames elementId) {
        switch (namespaceId) {
        case 35:
            switch (elementId.ordinal()) {
                case 967:
                    return new CTDecimalNumber(35, elementId);
                default:
                    return super.createChild(namespaceId, elementId);
            }
       default:
            return super.createChild(namespaceId, elementId);
       }
    }
}
