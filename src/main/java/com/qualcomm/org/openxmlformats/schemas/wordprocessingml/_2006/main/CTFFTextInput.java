/*
 * Collects four optional child handlers of its element: a CTFFTextType, a default CTString, a
 * CTDecimalNumber maxLength and a format CTString. createChild builds the handlers for ordinals
 * 2698 and 967 directly and leaves the rest to the base handler. attachChild then casts each
 * returning child by ordinal into its field.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTFFTextInput extends ElementHandlerDefault {
    public CTFFTextType type;
    /**
     * _default and format share the CTString type, so only the ordinal, 967 or 1291, decides which
     * field receives a string child.
     */
    public CTString _default;
    public CTDecimalNumber maxLength;
    public CTString format;
    public CTFFTextInput(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setType(CTFFTextType val) { type = val; }

    public void set_default(CTString val) { _default = val; }

    public void setMaxLength(CTDecimalNumber val) { maxLength = val; }

    public void setFormat(CTString val) { format = val; }

    @Override
    public void attachChild(IElementHandler handler) {
        switch (((ElementHandlerDefault) handler).namespaceId) {
        case 35:
            switch (((ElementHandlerDefault) handler).elementId.ordinal()) {
                case 2698:
                    setType((CTFFTextType)handler);
                    break;
                case 967:
                    set_default((CTString)handler);
                    break;
                case 1663:
                    setMaxLength((CTDecimalNumber)handler);
                    break;
                case 1291:
                    setFormat((CTString)handler);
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
                // Building the concrete type here is what lets attachChild cast ordinal 2698 to
                // CTFFTextType; without this case, that cast would depend on whatever the base
                // createChild returns.
                case 2698:
                    return new CTFFTextType(35, elementId);
                case 967:
                    return new CTString(35, elementId);
                default:
                    return super.createChild(namespaceId, elementId);
            }
       default:
            return super.createChild(namespaceId, elementId);
       }
    }
}
