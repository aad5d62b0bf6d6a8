/*
 * Represents one gradient stop. startElement stores the "pos" attribute as raw text, and the
 * stop's color comes from whichever color child handlers attachChild receives, each kind in its
 * own field. CTGradientStopList collects these objects in order. Children outside namespace 0, or
 * with other element ids, go to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTGradientStop extends ElementHandlerDefault{

    /**
     * Kept as the unparsed attribute string and left null when pos is absent. No range check on
     * the position is done here.
     */
    public String pos;
    public CTScRgbColor scrgbClr;
    public CTSRgbColor srgbClr;
    public CTHslColor hslClr;
    public CTSystemColor sysClr;
    public CTSchemeColor schemeClr;
    public CTPresetColor prstClr;

    public CTGradientStop(int namespaceId, ElementNames elementId) {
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

    public void setPos(String val) {
        this.pos = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attVal;
        if ((attVal = getValue(atts, "pos")) != null) {
            setPos(attVal);
        }
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        // With six separate color fields, more than one can be set on a single stop, and a second
        // child of the same kind replaces the first. The cast throws ClassCastException if the
        // attached handler is not of the expected color type.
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
