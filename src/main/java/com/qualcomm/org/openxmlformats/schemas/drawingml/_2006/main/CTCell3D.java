/*
 * Gathers one parsed element. At start, the prstMaterial attribute is converted through
 * STPresetMaterialType.fromValue. As child handlers are attached, three of them are routed by
 * ElementNames ordinal into the bevel, extLst and lightRig fields. Each setter simply overwrites
 * its field, so a second child with the same ordinal replaces the first.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCell3D extends ElementHandlerDefault {

    public CTBevel bevel;
    public CTOfficeArtExtensionList extLst;
    public CTLightRig lightRig;
    public STPresetMaterialType prstMaterial;


    public CTCell3D(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setBevel(CTBevel val) {
        this.bevel = val;
    }

    public void setExtLst(CTOfficeArtExtensionList val) {
        this.extLst = val;
    }

    public void setLightRig(CTLightRig val) {
        this.lightRig = val;
    }

    public void setPrstMaterial(STPresetMaterialType val) {
        this.prstMaterial = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        // Only this one attribute is read here; when it is absent, prstMaterial stays null.
        String v = getValue(atts, "prstMaterial");
        if (v != null) {
            setPrstMaterial(STPresetMaterialType.fromValue(v));
        }
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        // Ordinal 1170 is also the extension-list case in CTColorMapping, so both classes depend
        // on the same ElementNames constant order. Unmatched children fall through to the base
        // class.
        if (((ElementHandlerDefault) eh).namespaceId == 0) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {

                case 524:
                    setBevel((CTBevel) eh);
                    return;

                case 1170:
                    setExtLst((CTOfficeArtExtensionList) eh);
                    return;

                case 1557:
                    setLightRig((CTLightRig) eh);
                    return;

            }
        }
        super.attachChild(eh);
    }
}
