/*
 * Captures a glow effect: the "rad" attribute, converted with getLong during startElement, and the
 * color child handlers stored by attachChild, one field per color kind. The attribute is taken
 * from the start tag before the base class sees it, and color children arrive later as their
 * handlers are attached. Children outside namespace 0 or with other element ids go to the base
 * class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTGlowEffect extends ElementHandlerDefault{

    /**
     * Stays null when rad is absent. Otherwise it holds what getLong returns, so non-numeric text
     * behaves however getLong decides.
     */
    public Long rad;
    public CTScRgbColor scrgbClr;
    public CTSRgbColor srgbClr;
    public CTHslColor hslClr;
    public CTSystemColor sysClr;
    public CTSchemeColor schemeClr;
    public CTPresetColor prstClr;

    public CTGlowEffect(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setHslClr(CTHslColor val) {
        this.hslClr = val;
    }

    public void setPrstClr(CTPresetColor val) {
        this.prstClr = val;
    }

    public void setSchemeClr(CTSchemeColor val) {
        this.schemeClr = val;
    }

    public void setScrgbClr(CTScRgbColor val) {
        this.scrgbClr = val;
    }

    public void setSrgbClr(CTSRgbColor val) {
        this.srgbClr = val;
    }

    public void setSysClr(CTSystemColor val) {
        this.sysClr = val;
    }

    public void setRad(Long val) {
        this.rad = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attVal;
        if ((attVal = getValue(atts, "rad")) != null) {
            setRad(getLong(attVal));
        }
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        // Each kind overwrites its own field, so two srgbClr children leave only the later one,
        // while children of different kinds coexist. A handler of the wrong type throws
        // ClassCastException at its cast.
        if (((ElementHandlerDefault)eh).namespaceId == 0x0)
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
            case ElementNames.ID_scrgbClr:
                setScrgbClr((CTScRgbColor)eh);
                return;
            case ElementNames.ID_srgbClr:
                setSrgbClr((CTSRgbColor)eh);
                return;
            case ElementNames.ID_hslClr:
                setHslClr((CTHslColor)eh);
                return;
            case ElementNames.ID_sysClr:
                setSysClr((CTSystemColor)eh);
                return;
            case ElementNames.ID_schemeClr:
                setSchemeClr((CTSchemeColor)eh);
                return;
            case ElementNames.ID_prstClr:
                setPrstClr((CTPresetColor)eh);
                return;
            }
        super.attachChild(eh);
    }
}
