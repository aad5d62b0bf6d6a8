package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeArtExtensionList;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Turns one element's seven attributes into typed public fields and keeps two known children.
 * startElement converts blipPhldr, hideGeom and lkTxEntry with getBoolean, rot with getDouble and
 * zOrderOff with getInteger, and stores blip and type as text, then calls the base class.
 * attachChild routes namespace-4 children with ordinal 374 to adjLst and ordinal 1170 to extLst,
 * and passes the rest to the base class.
 */
public class CTShape extends ElementHandlerDefault {
    public String blip;
    /**
     * Wrapper types let null mean the attribute was not present, so callers must check for null
     * before unboxing.
     */
    public Boolean blipPhldr;
    public Boolean hideGeom;
    public Boolean lkTxEntry;
    /**
     * Stored as parsed by getDouble; no range check or unit change is applied here.
     */
    public Double rot;
    public String type;
    public Integer zOrderOff;

    public CTAdjLst adjLst;
    public CTOfficeArtExtensionList extLst;

    /* constructors */
    public CTShape(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setAdjLst(CTAdjLst val) {
        adjLst = val;
    }
    public void setExtLst(CTOfficeArtExtensionList val) {
        extLst = val;
    }

    public void setBlip(String val) {
        blip = val;
    }
    public void setBlipPhldr(Boolean val) {
        blipPhldr = val;
    }
    public void setHideGeom(Boolean val) {
        hideGeom = val;
    }
    public void setLkTxEntry(Boolean val) {
        lkTxEntry = val;
    }
    public void setRot(Double val) {
        rot = val;
    }
    public void setType(String val) {
        type = val;
    }
    public void setZOrderOff(Integer val) {
        zOrderOff = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes atts) throws SAXException {
        // Each attribute is handled on its own with no dependence on the others, so their order in
        // the element does not matter.
        String attrVal;
        attrVal = getValue(atts, "blip");
        if ( attrVal != null)
            setBlip(attrVal);
        attrVal = getValue(atts, "blipPhldr");
        if ( attrVal != null)
            setBlipPhldr(getBoolean(attrVal));
        attrVal = getValue(atts, "hideGeom");
        if ( attrVal != null)
            setHideGeom(getBoolean(attrVal));
        attrVal = getValue(atts, "lkTxEntry");
        if ( attrVal != null)
            setLkTxEntry(getBoolean(attrVal));
        attrVal = getValue(atts, "rot");
        if ( attrVal != null)
            setRot(getDouble(attrVal));
        attrVal = getValue(atts, "type");
        if ( attrVal != null)
            setType(attrVal);
        attrVal = getValue(atts, "zOrderOff");
        if ( attrVal != null)
            setZOrderOff(getInteger(attrVal));

        super.startElement(uri, localName, qName, atts); // make sure to call base
    }

    @Override
    public void attachChild( IElementHandler eh) {
        if ( ((ElementHandlerDefault)eh).namespaceId == 4) {
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
                // A child under ordinal 374 must be a CTAdjLst and one under 1170 a
                // CTOfficeArtExtensionList, or the cast throws ClassCastException.
                case 374:
                    setAdjLst( (CTAdjLst)eh);
                    return;
                case 1170:
                    setExtLst( (CTOfficeArtExtensionList)eh);
                    return;
                default:
                    break;
            }
        }
        super.attachChild(eh); // make sure to call base
    }
}
