/*
 * Captures four optional child handlers of its element in sizeAuto, size, _default and checked.
 * attachChild maps each namespace-35 ordinal to exactly one field. Three of the fields share the
 * CTOnOff type, so only the ordinal decides which of them is filled.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTFFCheckBox extends ElementHandlerDefault {
    public CTOnOff sizeAuto;
    public CTHpsMeasure size;
    /**
     * The leading underscore is needed because default is a Java keyword.
     */
    public CTOnOff _default;
    public CTOnOff checked;
    public CTFFCheckBox(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    public void setSizeAuto(CTOnOff val) { sizeAuto = val; }

    public void setSize(CTHpsMeasure val) { size = val; }

    public void set_default(CTOnOff val) { _default = val; }

    public void setChecked(CTOnOff val) { checked = val; }

    @Override
    public void attachChild(IElementHandler handler) {
        switch (((ElementHandlerDefault) handler).namespaceId) {
        case 35:
            // Ordinals 722 and 967 both carry CTOnOff: a child with ordinal 722 lands in checked
            // and one with 967 in _default.
            switch (((ElementHandlerDefault) handler).elementId.ordinal()) {
                case 722:
                    setChecked((CTOnOff)handler);
                    break;
                case 967:
                    set_default((CTOnOff)handler);
                    break;
                case 2299:
                    setSize((CTHpsMeasure)handler);
                    break;
                case 2300:
                    setSizeAuto((CTOnOff)handler);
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
}
