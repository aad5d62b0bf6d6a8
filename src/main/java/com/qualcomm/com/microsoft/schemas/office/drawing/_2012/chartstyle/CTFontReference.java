/*
 * Gathers a font reference: startElement converts the idx attribute with
 * STFontCollectionIndex.fromValue and splits the mods attribute into separate tokens, then calls
 * the base class. attachChild keeps one handler per color kind in its own field, taking six kinds
 * from namespace id 0 and styleClr from namespace id 45, and passes other children to the base
 * class.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2012.chartstyle;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTHslColor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPresetColor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTSRgbColor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTScRgbColor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTSchemeColor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTSystemColor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.STFontCollectionIndex;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTFontReference extends ElementHandlerDefault {

    public STFontCollectionIndex idx;
    /**
     * Filled only from the mods attribute, one entry per token in attribute order; null when the
     * attribute is absent.
     */
    public List<String> mods;
    /**
     * Each color kind has its own field, so several kinds can be set at once, while a repeated
     * kind keeps only its last child.
     */
    public CTHslColor hslClr;
    public CTPresetColor prstClr;
    public CTSchemeColor schemeClr;
    public CTScRgbColor scrgbClr;
    public CTSRgbColor srgbClr;
    public CTStyleColor styleClr;
    public CTSystemColor sysClr;

    public CTFontReference(int namespaceId, ElementNames elementId) {
        super(namespaceId,elementId);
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

    public void setStyleClr(CTStyleColor val) {
        styleClr = val;
    }

    public void setSysClr(CTSystemColor val) {
        sysClr = val;
    }

    public void setIdx(STFontCollectionIndex val) {
        idx = val;
    }

    /**
     * Appends a single token, creating the list on the first call.
     */
    public void setMods(String val) {
        if (mods == null)
            mods = new ArrayList<String>();
        mods.add(val);
    }

    /**
     * Splits on runs of commas and whitespace: "a, b  c" yields a, b and c. A leading separator
     * produces an empty first token, so " a" stores "" then "a", and an empty attribute stores one
     * empty string; trailing separators add nothing.
     */
    public void setManyMods(String val) {
        String[] tokens =val.split("([,]|\\s)+");
        for (int i = 0; i < tokens.length; i++)
            setMods(tokens[i]);
    }

    @Override
    public void startElement(String uri, String localName,
                             String qName, Attributes atts)
            throws SAXException {
            String attrVal;
            attrVal = getValue(atts, "idx");
            if (attrVal != null)
                setIdx(STFontCollectionIndex.fromValue(attrVal));
            attrVal = getValue(atts, "mods");
            // Tokens are added to any mods already present rather than replacing them.
            if (attrVal != null)
                setManyMods(attrVal);
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault)eh).namespaceId == 0) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()){
                case ElementNames.ID_hslClr:
                    setHslClr((CTHslColor) eh);
                    return;
                case ElementNames.ID_prstClr:
                    setPrstClr((CTPresetColor) eh);
                    return;
                case ElementNames.ID_schemeClr:
                    setSchemeClr((CTSchemeColor) eh);
                    return;
                case ElementNames.ID_scrgbClr:
                    setScrgbClr((CTScRgbColor) eh);
                    return;
                case ElementNames.ID_srgbClr:
                    setSrgbClr((CTSRgbColor) eh);
                    return;
                case ElementNames.ID_sysClr:
                    setSysClr((CTSystemColor) eh);
                    return;
            }
        }
        // Only styleClr is taken from namespace id 45; matched namespace 0 colors have already
        // returned before this check.
        if (((ElementHandlerDefault)eh).namespaceId == 45) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()){
                case ElementNames.ID_styleClr:
                    setStyleClr((CTStyleColor) eh);
                    return;
            }
        }
        // Receives children from other namespaces and children with unmatched element ids.
        super.attachChild(eh);
    }
}
