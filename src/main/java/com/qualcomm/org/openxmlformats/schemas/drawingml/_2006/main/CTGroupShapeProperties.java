/*
 * Gathers group shape properties from one attribute and up to eleven child handlers. startElement
 * converts bwMode with STBlackWhiteMode.fromValue. createChild overrides the handler for ordinal
 * 2843 so that a CTGroupTransform2D is built. attachChild routes eleven namespace-0 ordinals to
 * typed fields and leaves the rest to the base class. createChild and attachChild must agree,
 * because the handler created for ordinal 2843 is the one cast to CTGroupTransform2D when it is
 * attached.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

// Purpose: Group Shape Properties. This element specifies the visual shape 
//          properties that can be applied to a group shape.
public class CTGroupShapeProperties extends ElementHandlerDefault {

    /**
     * The fill fields are independent: attachChild sets whichever fill children arrive and never
     * clears the others, so several can be non-null if the input supplies several.
     */
    public CTEffectContainer effectDag;
    public CTEffectList effectLst;
    public CTGradientFillProperties gradFill;
    public CTNoFillProperties noFill;
    public CTSolidColorFillProperties solidFill;
    public CTBlipFillProperties blipFill;
    public CTPatternFillProperties pattFill;
    public CTGroupFillProperties grpFill;
    
    public CTOfficeArtExtensionList extLst;
    public CTGroupTransform2D xfrm;
    public CTScene3D scene3D;
    /**
     * Null when the bwMode attribute is absent.
     */
    public STBlackWhiteMode bwMode;
    
    public CTGroupShapeProperties(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setBlipFill(CTBlipFillProperties val) {
        blipFill = val;
    }

    public void setEffectDag(CTEffectContainer val) {
        effectDag = val;
    }

    public void setEffectLst(CTEffectList val) {
        effectLst = val;
    }

    public void setExtLst(CTOfficeArtExtensionList val) {
        extLst = val;
    }

    public void setGradFill(CTGradientFillProperties val) {
        gradFill = val;
    }

    public void setGrpFill(CTGroupFillProperties val) {
        grpFill = val;
    }

    public void setNoFill(CTNoFillProperties val) {
        noFill = val;
    }

    public void setPattFill(CTPatternFillProperties val) {
        pattFill = val;
    }

    public void setScene3D(CTScene3D val) {
        scene3D = val;
    }

    public void setSolidFill(CTSolidColorFillProperties val) {
        solidFill = val;
    }

    public void setXfrm(CTGroupTransform2D val) {
        xfrm = val;
    }
    
    public void setBwMode(STBlackWhiteMode val) {
        bwMode = val;
    }
    
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal = getValue(atts, "bwMode");  // ST_BlackWhiteMode
        if (attrVal != null) {
            // The raw attribute text goes to STBlackWhiteMode.fromValue unchanged; how
            // unrecognised text is handled depends on that method.
            setBwMode(STBlackWhiteMode.fromValue(attrVal));
        }
        super.startElement(uri, localName, qName, atts);
    }
    
    @Override
    public IElementHandler createChild(int namespaceId, ElementNames elementId) {
        // Children outside namespace 0, or with any other ordinal, get whatever handler
        // super.createChild chooses.
        if (namespaceId == 0) {
            switch (elementId.ordinal()) {
                // xfrm of a group shape needs the group transform handler
                case 2843: return new CTGroupTransform2D(0, elementId);
                default: break;
            }
        }
        return super.createChild(namespaceId, elementId);
    }
    
    @Override
    public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault) eh).namespaceId == 0) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 553: setBlipFill((CTBlipFillProperties)eh); return;
                case 1111: setEffectDag((CTEffectContainer)eh); return;
                case 1113: setEffectLst((CTEffectList)eh); return;
                case 1170: setExtLst((CTOfficeArtExtensionList)eh); return;
                case 1327: setGradFill((CTGradientFillProperties)eh); return;
                case 1358: setGrpFill((CTGroupFillProperties)eh); return;
                case 1747: setNoFill((CTNoFillProperties)eh); return;
                case 1885: setPattFill((CTPatternFillProperties)eh); return;
                case 2196: setScene3D((CTScene3D)eh); return;
                case 2354: setSolidFill((CTSolidColorFillProperties)eh); return;
                // This cast relies on createChild having produced a CTGroupTransform2D for the
                // same ordinal.
                case 2843: setXfrm((CTGroupTransform2D)eh); return;
                default: break;
            }
        }
        super.attachChild(eh);
    }
}
