/*
 * Combines a blend mode with a fill child for a fill-overlay element. startElement reads the blend
 * attribute when the element opens. attachChild later files each namespace-0 fill child under one
 * of six ordinals into its typed field and passes anything else to the base class. The
 * ordinal-to-field mapping matches CTFillEffect and CTFillProperties.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTFillOverlayEffect extends ElementHandlerDefault {
    /**
     * Null unless the blend attribute is present; within this class it is set only from
     * startElement.
     */
    public STBlendMode blend;
    /**
     * Each fill field holds the last handler attached under its ordinal, and setting one leaves
     * the others as they were.
     */
    public CTBlipFillProperties blipFill;
    public CTGradientFillProperties gradFill;
    public CTGroupFillProperties grpFill;
    public CTNoFillProperties noFill;
    public CTPatternFillProperties pattFill;
    public CTSolidColorFillProperties solidFill;

    public CTFillOverlayEffect(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setBlipFill(CTBlipFillProperties val) {
        this.blipFill = val;
    }

    public void setGradFill(CTGradientFillProperties val) {
        this.gradFill = val;
    }

    public void setGrpFill(CTGroupFillProperties val) {
        this.grpFill = val;
    }

    public void setNoFill(CTNoFillProperties val) {
        this.noFill = val;
    }

    public void setPattFill(CTPatternFillProperties val) {
        this.pattFill = val;
    }

    public void setSolidFill(CTSolidColorFillProperties val) {
        this.solidFill = val;
    }

    public void setBlend(STBlendMode val) {
        this.blend = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        // The raw attribute text is converted with STBlendMode.fromValue; an absent attribute
        // skips the conversion and leaves blend null.
        String attrVal = getValue(atts, "blend");
        if (attrVal != null) {
            setBlend(STBlendMode.fromValue(attrVal));
        }
        // The base startElement runs after blend is stored, with the unchanged arguments.
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault) eh).namespaceId == 0) {
            // cases are ElementNames ordinals
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                // A handler whose class differs from the cast for its ordinal makes the cast throw
                // ClassCastException; e.g. ordinal 2354 needs a CTSolidColorFillProperties.
                case 553:
                    setBlipFill((CTBlipFillProperties) eh);
                    return;
                case 1327:
                    setGradFill((CTGradientFillProperties) eh);
                    return;
                case 1358:
                    setGrpFill((CTGroupFillProperties) eh);
                    return;
                case 1747:
                    setNoFill((CTNoFillProperties) eh);
                    return;
                case 1885:
                    setPattFill((CTPatternFillProperties) eh);
                    return;
                case 2354:
                    setSolidFill((CTSolidColorFillProperties) eh);
                    return;
            }
        }
        // Reached for other namespaces and unlisted ordinals.
        super.attachChild(eh);
    }
}
