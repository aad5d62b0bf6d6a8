/*
 * Captures a font reference: its "idx" attribute, converted through
 * STFontCollectionIndex.fromValue in startElement, and at most one stored child handler per color
 * kind, delivered later through attachChild. The attribute is read when the start tag arrives,
 * before the base class handles it, while color children arrive afterwards as each child handler
 * is attached. Children in other namespaces or with other element ids go to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTFontReference extends ElementHandlerDefault{

    /**
     * Set only when the idx attribute is present. Its value comes from
     * STFontCollectionIndex.fromValue, so what an unknown string yields depends on that method.
     */
    public STFontCollectionIndex idx;
    public CTScRgbColor scrgbClr;
    public CTSRgbColor srgbClr;
    public CTHslColor hslClr;
    public CTSystemColor sysClr;
    public CTSchemeColor schemeClr;
    public CTPresetColor prstClr;

    public CTFontReference(int namespaceId, ElementNames elementId) {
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

    public void setIdx(STFontCollectionIndex val) {
        this.idx = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attVal;
        if ((attVal = getValue(atts, "idx")) != null) {
            setIdx(STFontCollectionIndex.fromValue(attVal));
        }
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        // Each of the six color kinds has its own field, so several can be filled at once, and a
        // second child of the same kind overwrites the first. The casts fail with
        // ClassCastException if the attached handler is not the expected type.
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
