/*
 * Captures the text styling a table style applies: the b and i on/off attributes, a font or font
 * reference, one color in any of six forms, and an extension list. startElement converts both
 * attributes through STOnOffStyleType.fromValue before calling the superclass. attachChild routes
 * namespace-0 children by ordinal into the matching field. createChild supplies the
 * CTFontCollection handler for the font ordinal and leaves all other creation to the superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTableStyleTextStyle extends ElementHandlerDefault {
    public CTOfficeArtExtensionList extLst;
    public CTFontCollection font;
    public CTFontReference fontRef;
    /**
     * Each color form has its own field, and the setters never clear the others. If several color
     * children arrive, all of them are kept side by side.
     */
    public CTHslColor hslClr;
    public CTPresetColor prstClr;
    public CTSchemeColor schemeClr;
    public CTScRgbColor scrgbClr;
    public CTSRgbColor srgbClr;
    public CTSystemColor sysClr;
    /**
     * b and i stay null when their attributes are absent, which keeps "not specified" distinct
     * from any parsed value.
     */
    public STOnOffStyleType b;
    public STOnOffStyleType i;

    public CTTableStyleTextStyle(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setExtLst(CTOfficeArtExtensionList val) {
        extLst = val;
    }

    public void setFont(CTFontCollection val) {
        font = val;
    }

    public void setFontRef(CTFontReference val) {
        fontRef = val;
    }

    public void setHslClr(CTHslColor val) {
        hslClr = val;
    }

    public void setPrstClr(CTPresetColor val) {
        prstClr = val;
    }

    public void setSchemeClr(CTSchemeColor val) {
        schemeClr = val;
    }

    public void setScrgbClr(CTScRgbColor val) {
        scrgbClr = val;
    }

    public void setSrgbClr(CTSRgbColor val) {
        srgbClr = val;
    }

    public void setSysClr(CTSystemColor val) {
        sysClr = val;
    }

    public void setB(STOnOffStyleType val) {
        b = val;
    }

    public void setI(STOnOffStyleType val) {
        i = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts)
        throws SAXException {
        // fromValue is called only when the attribute is present, so it never receives null from
        // here.
        String attrVal = getValue(atts, "b");
        if (attrVal != null) {
            setB(STOnOffStyleType.fromValue(attrVal));
        }
        attrVal = getValue(atts, "i");
        if (attrVal != null) {
            setI(STOnOffStyleType.fromValue(attrVal));
        }
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler child) {
        // Nine cases, each assigning one field and returning. An ordinal repeated in the input
        // overwrites the earlier handler.
        if (((ElementHandlerDefault) child).namespaceId == 0) {
            switch (((ElementHandlerDefault) child).elementId.ordinal()) {
            case 1170:
                setExtLst((CTOfficeArtExtensionList)child);
                return;
            case 1273:
                setFont((CTFontCollection)child);
                return;
            case 1274:
                setFontRef((CTFontReference)child);
                return;
            case 1423:
                setHslClr((CTHslColor)child);
                return;
            case 2010:
                setPrstClr((CTPresetColor)child);
                return;
            case 2202:
                setSchemeClr((CTSchemeColor)child);
                return;
            case 2204:
                setScrgbClr((CTScRgbColor)child);
                return;
            case 2392:
                setSrgbClr((CTSRgbColor)child);
                return;
            case 2487:
                setSysClr((CTSystemColor)child);
                return;
            }
        }
        super.attachChild(child);
    }

    @Override
    public IElementHandler createChild(int namespaceId, ElementNames elementId) {
        // This ordinal matches the case that attachChild sends to setFont, so the handler created
        // here and the cast applied on attach agree in type.
        if (namespaceId == 0) {
            switch (elementId.ordinal()) {
            case 1273:
                return new CTFontCollection(0, elementId);
            }
        }
        return super.createChild(namespaceId, elementId);
    }
}
