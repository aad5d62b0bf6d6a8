/*
 * Records the locking flags of a picture element. startElement reads eleven boolean attributes
 * through getBoolean, stores each in its own Boolean field, and then calls the base startElement.
 * attachChild keeps a default-namespace extLst child and forwards other children to the base
 * handler.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPictureLocking extends ElementHandlerDefault {
    /**
     * Boxed Booleans let each flag have three states: null when the attribute was not present,
     * otherwise whatever getBoolean produced.
     */
    public Boolean noGrp;  // attribute
    public Boolean noSelect;  // attribute
    public Boolean noRot;  // attribute
    public Boolean noChangeAspect;  // attribute
    public Boolean noMove;  // attribute
    public Boolean noResize;  // attribute
    public Boolean noEditPoints;  // attribute
    public Boolean noAdjustHandles;  // attribute
    public Boolean noChangeArrowheads;  // attribute
    public Boolean noChangeShapeType;  // attribute
    public Boolean noCrop;  // attribute
    /**
     * Set from a default-namespace extLst child; stays null if the element has none.
     */
    public CTOfficeArtExtensionList extLst;

    public CTPictureLocking(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setExtLst(CTOfficeArtExtensionList val) {
        this.extLst = val;
    }

    public void setNoAdjustHandles(Boolean val) {
        this.noAdjustHandles = val;
    }

    public void setNoChangeArrowheads(Boolean val) {
        this.noChangeArrowheads = val;
    }

    public void setNoChangeAspect(Boolean val) {
        this.noChangeAspect = val;
    }

    public void setNoChangeShapeType(Boolean val) {
        this.noChangeShapeType = val;
    }

    public void setNoCrop(Boolean val) {
        this.noCrop = val;
    }

    public void setNoEditPoints(Boolean val) {
        this.noEditPoints = val;
    }

    public void setNoGrp(Boolean val) {
        this.noGrp = val;
    }

    public void setNoMove(Boolean val) {
        this.noMove = val;
    }

    public void setNoResize(Boolean val) {
        this.noResize = val;
    }

    public void setNoRot(Boolean val) {
        this.noRot = val;
    }

    public void setNoSelect(Boolean val) {
        this.noSelect = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, 
                           Attributes atts) throws SAXException {
        // Each attribute is handled on its own: a missing one is skipped and leaves its field
        // untouched. For example, an element carrying only noCrop sets noCrop and leaves the other
        // ten flags null on a fresh handler.
        String val = this.getValue(atts, "noAdjustHandles");
        if(val != null) {
            this.setNoAdjustHandles(this.getBoolean(val));
        }    
        // The same val variable is reused for every lookup; each check tests the value just
        // fetched, not an earlier one.
        val = this.getValue(atts, "noChangeArrowheads");
        if(val != null) {
            this.setNoChangeArrowheads(this.getBoolean(val));
        }    
        val = this.getValue(atts, "noChangeAspect");
        if(val != null) {
            this.setNoChangeAspect(this.getBoolean(val));
        }    
        val = this.getValue(atts, "noChangeShapeType");
        if(val != null) {
            this.setNoChangeShapeType(this.getBoolean(val));
        }    
        val = this.getValue(atts, "noCrop");
        if(val != null) {
            this.setNoCrop(this.getBoolean(val));
        }    
        val = this.getValue(atts, "noEditPoints");
        if(val != null) {
            this.setNoEditPoints(this.getBoolean(val));
        }    
        val = this.getValue(atts, "noGrp");
        if(val != null) {
            this.setNoGrp(this.getBoolean(val));
        }    
        val = this.getValue(atts, "noMove");
        if(val != null) {
            this.setNoMove(this.getBoolean(val));
        }    
        val = this.getValue(atts, "noResize");
        if(val != null) {
            this.setNoResize(this.getBoolean(val));
        }    
        val = this.getValue(atts, "noRot");
        if(val != null) {
            this.setNoRot(this.getBoolean(val));
        }    
        val = this.getValue(atts, "noSelect");
        if(val != null) {
            this.setNoSelect(this.getBoolean(val));
        }    
 
        // The base startElement runs last, after all eleven fields have been filled.
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        // Only children in namespace 0 are matched; an extLst from any other namespace falls
        // through to the base handler.
        switch (((ElementHandlerDefault) eh).namespaceId) {
            case 0: //Default
                switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                    case ElementNames.ID_extLst:
                        // The cast expects an extLst child to be a CTOfficeArtExtensionList; a
                        // second extLst replaces the first.
                        this.setExtLst((CTOfficeArtExtensionList) eh);
                        return;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        super.attachChild(eh);
    }


}
