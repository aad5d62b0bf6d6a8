/*
 * Holds group locking flags from attributes and an optional extension list child. startElement
 * checks seven boolean attributes in turn, converting each present one with getBoolean and storing
 * it, then calls the base startElement. attachChild keeps a namespace-0 child with ordinal 1170 as
 * extLst; every other child is left to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

// Purpose: Group Locking Properties
// Note -   Locking properties regarding the editing of a group inside of a 
//          presentation document.
public class CTGroupLocking extends ElementHandlerDefault {

    public CTOfficeArtExtensionList extLst;
    
    /**
     * Each flag remains null unless its attribute appears, so callers need a null check before
     * unboxing.
     */
    public Boolean noChangeAspect;
    public Boolean noGrp;
    public Boolean noMove;
    public Boolean noResize;
    public Boolean noRot;
    public Boolean noSelect;
    public Boolean noUngrp;
    
    public CTGroupLocking(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    
    public void setExtLst(CTOfficeArtExtensionList val) {
        extLst = val;
    }

    public void setNoChangeAspect(Boolean val) {
        noChangeAspect = val;
    }

    public void setNoGrp(Boolean val) {
        noGrp = val;
    }

    public void setNoMove(Boolean val) {
        noMove = val;
    }

    public void setNoResize(Boolean val) {
        noResize = val;
    }

    public void setNoRot(Boolean val) {
        noRot = val;
    }

    public void setNoSelect(Boolean val) {
        noSelect = val;
    }

    public void setNoUngrp(Boolean val) {
        noUngrp = val;
    }
    
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        // If getValue yields null for an attribute, the matching setter is skipped and the field
        // keeps its previous value.
        String attrVal = getValue(atts, "noChangeAspect");  // xsd:boolean
        if (attrVal != null) {
            setNoChangeAspect(getBoolean(attrVal));
        }
        attrVal = getValue(atts, "noGrp");  // xsd:boolean
        if (attrVal != null) {
            setNoGrp(getBoolean(attrVal));
        }
        attrVal = getValue(atts, "noMove");  // xsd:boolean
        if (attrVal != null) {
            setNoMove(getBoolean(attrVal));
        }
        attrVal = getValue(atts, "noResize");  // xsd:boolean
        if (attrVal != null) {
            setNoResize(getBoolean(attrVal));
        }
        attrVal = getValue(atts, "noRot");  // xsd:boolean
        if (attrVal != null) {
            setNoRot(getBoolean(attrVal));
        }
        attrVal = getValue(atts, "noSelect");  // xsd:boolean
        if (attrVal != null) {
            setNoSelect(getBoolean(attrVal));
        }
        attrVal = getValue(atts, "noUngrp");  // xsd:boolean
        if (attrVal != null) {
            setNoUngrp(getBoolean(attrVal));
        }
        super.startElement(uri, localName, qName, atts);
    }
    
    @Override
    public void attachChild(IElementHandler eh) {
        // Only namespace-0 children are matched; a child from any other namespace, even with the
        // same ordinal, falls through to super.attachChild.
        if (((ElementHandlerDefault) eh).namespaceId == 0) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                // The cast requires that the handler built for this ordinal is a
                // CTOfficeArtExtensionList, otherwise ClassCastException is thrown.
                case 1170: setExtLst((CTOfficeArtExtensionList)eh); return;
                default: break;
            }
        }
        super.attachChild(eh);
    }
    
}
