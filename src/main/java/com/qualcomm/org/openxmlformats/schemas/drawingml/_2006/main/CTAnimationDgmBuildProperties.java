/*
 * Reads bld as text and rev through the inherited getBoolean when the element starts, then hands
 * the event to the superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * -- ---------------------------------------------------------------------
 * -	Complex Type: CT_AnimationDgmBuildProperties
 * -- ---------------------------------------------------------------------
 */
public class CTAnimationDgmBuildProperties extends ElementHandlerDefault {
    public String bld;
    /**
     * A boxed Boolean, null when rev was absent, so callers can tell "not given" from false.
     */
    public Boolean rev;

    public CTAnimationDgmBuildProperties(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setBld(String val) {
        this.bld = val;
    }

    public void setRev(Boolean val) {
        this.rev = val;
    }

    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrVal = getValue(atts, "bld");
        if (attrVal !=null) {
            setBld(attrVal);
        }

        // rev is read after bld, so bld is already stored if getBoolean throws here.
        attrVal = getValue(atts, "rev");
        if (attrVal !=null) {
            setRev(getBoolean(attrVal));
        }

        super.startElement(uri, localName, qName, atts);
    }

}
