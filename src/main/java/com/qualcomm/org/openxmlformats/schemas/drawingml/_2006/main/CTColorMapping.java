/*
 * Captures one parsed element with twelve attributes and an optional extension-list child. The
 * attributes are accent1 to accent6, bg1, bg2, folHlink, hlink, tx1 and tx2, and startElement
 * converts each one through STColorSchemeIndex.fromValue. attachChild stores the extension-list
 * child by ordinal. Each attribute is handled on its own, so a missing one leaves its field
 * untouched, which is null on a fresh handler. The same class serves as the override mapping
 * inside CTColorMappingOverride and as the clrMap child of CTClipboardStyleSheet.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTColorMapping extends ElementHandlerDefault {

    public CTOfficeArtExtensionList extLst;
    /**
     * Each of the twelve STColorSchemeIndex fields below holds the value parsed from the attribute
     * of the same name, or null when that attribute was absent.
     */
    public STColorSchemeIndex accent1;
    public STColorSchemeIndex accent2;
    public STColorSchemeIndex accent3;
    public STColorSchemeIndex accent4;
    public STColorSchemeIndex accent5;
    public STColorSchemeIndex accent6;
    public STColorSchemeIndex bg1;
    public STColorSchemeIndex bg2;
    public STColorSchemeIndex folHlink;
    public STColorSchemeIndex hlink;
    public STColorSchemeIndex tx1;
    public STColorSchemeIndex tx2;


    public CTColorMapping(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setExtLst(CTOfficeArtExtensionList val) {
        this.extLst = val;
    }

    public void setAccent1(STColorSchemeIndex val) {
        this.accent1 = val;
    }

    public void setAccent2(STColorSchemeIndex val) {
        this.accent2 = val;
    }

    public void setAccent3(STColorSchemeIndex val) {
        this.accent3 = val;
    }

    public void setAccent4(STColorSchemeIndex val) {
        this.accent4 = val;
    }

    public void setAccent5(STColorSchemeIndex val) {
        this.accent5 = val;
    }

    public void setAccent6(STColorSchemeIndex val) {
        this.accent6 = val;
    }

    public void setBg1(STColorSchemeIndex val) {
        this.bg1 = val;
    }

    public void setBg2(STColorSchemeIndex val) {
        this.bg2 = val;
    }

    public void setFolHlink(STColorSchemeIndex val) {
        this.folHlink = val;
    }

    public void setHlink(STColorSchemeIndex val) {
        this.hlink = val;
    }

    public void setTx1(STColorSchemeIndex val) {
        this.tx1 = val;
    }

    public void setTx2(STColorSchemeIndex val) {
        this.tx2 = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        // Every attribute follows the same read, null-check and convert pattern. Each block writes
        // only its own field, so the order of the blocks has no effect on the result. A new
        // attribute needs one more such block, plus a field and a setter.
        String v = getValue(atts, "accent1");
        if (v != null) {
            setAccent1(STColorSchemeIndex.fromValue(v));
        }
        v = getValue(atts, "accent2");
        if (v != null) {
            setAccent2(STColorSchemeIndex.fromValue(v));
        }
        v = getValue(atts, "accent3");
        if (v != null) {
            setAccent3(STColorSchemeIndex.fromValue(v));
        }
        v = getValue(atts, "accent4");
        if (v != null) {
            setAccent4(STColorSchemeIndex.fromValue(v));
        }
        v = getValue(atts, "accent5");
        if (v != null) {
            setAccent5(STColorSchemeIndex.fromValue(v));
        }
        v = getValue(atts, "accent6");
        if (v != null) {
            setAccent6(STColorSchemeIndex.fromValue(v));
        }
        v = getValue(atts, "bg1");
        if (v != null) {
            setBg1(STColorSchemeIndex.fromValue(v));
        }
        v = getValue(atts, "bg2");
        if (v != null) {
            setBg2(STColorSchemeIndex.fromValue(v));
        }
        v = getValue(atts, "folHlink");
        if (v != null) {
            setFolHlink(STColorSchemeIndex.fromValue(v));
        }
        v = getValue(atts, "hlink");
        if (v != null) {
            setHlink(STColorSchemeIndex.fromValue(v));
        }
        v = getValue(atts, "tx1");
        if (v != null) {
            setTx1(STColorSchemeIndex.fromValue(v));
        }
        v = getValue(atts, "tx2");
        if (v != null) {
            setTx2(STColorSchemeIndex.fromValue(v));
        }
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault) eh).namespaceId == 0) {
            // Only ordinal 1170 in namespace 0 is claimed, as in CTCell3D, and that child is cast
            // to CTOfficeArtExtensionList; every other child is passed to the base class.
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {

                case 1170:
                    setExtLst((CTOfficeArtExtensionList) eh);
                    return;

            }
        }
        super.attachChild(eh);
    }
}
