/*
 * Parses one element carrying thirteen attributes and up to three kinds of child. startElement
 * turns the attributes into nullable Long and Boolean fields through the inherited getLong and
 * getBoolean, and attachChild stores alignment, protection and extension-list handlers found in
 * namespace 28. Using wrapper types keeps an absent attribute apart from any parsed value.
 * Unmatched children are passed to the superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTXf extends ElementHandlerDefault {

    /**
     * Child handlers filled by attachChild; each stays null until a child with its ordinal
     * arrives.
     */
    public CTCellAlignment alignment;
    public CTCellProtection protection;
    public CTExtensionList extLst;
    /**
     * The id fields are boxed Longs, so null marks an absent attribute and is distinct from any
     * parsed value.
     */
    public Long numFmtId;
    public Long fontId;
    public Long fillId;
    public Long borderId;
    public Long xfId;
    /**
     * The eight flags are boxed Booleans for the same reason: null means absent, not false.
     */
    public Boolean quotePrefix;
    public Boolean pivotButton;
    public Boolean applyNumberFormat;
    public Boolean applyFont;
    public Boolean applyFill;
    public Boolean applyBorder;
    public Boolean applyAlignment;
    public Boolean applyProtection;

    public CTXf(int ns, ElementNames eId) {
        super(ns, eId);
    }

    public void setAlignment(CTCellAlignment val) {
        alignment = val;
    }

    public void setProtection(CTCellProtection val) {
        protection = val;
    }

    public void setExtLst(CTExtensionList val) {
        extLst = val;
    }

    public void setNumFmtId(Long val) {
        numFmtId = val;
    }

    public void setFontId(Long val) {
        fontId = val;
    }

    public void setFillId(Long val) {
        fillId = val;
    }

    public void setBorderId(Long val) {
        borderId = val;
    }

    public void setXfId(Long val) {
        xfId = val;
    }

    public void setQuotePrefix(Boolean val) {
        quotePrefix = val;
    }

    public void setPivotButton(Boolean val) {
        pivotButton = val;
    }

    public void setApplyNumberFormat(Boolean val) {
        applyNumberFormat = val;
    }

    public void setApplyFont(Boolean val) {
        applyFont = val;
    }

    public void setApplyFill(Boolean val) {
        applyFill = val;
    }

    public void setApplyBorder(Boolean val) {
        applyBorder = val;
    }

    public void setApplyAlignment(Boolean val) {
        applyAlignment = val;
    }

    public void setApplyProtection(Boolean val) {
        applyProtection = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        String val;

        // Attributes are read in alphabetical order, and the order has no effect because each
        // attribute writes a different field.
        val = getValue(attributes, "applyAlignment");
        if (val != null) {
            // Converting the text to a Boolean is left to the inherited getBoolean.
            setApplyAlignment(getBoolean(val));
        }
        val = getValue(attributes, "applyBorder");
        if (val != null) {
            setApplyBorder(getBoolean(val));
        }
        val = getValue(attributes, "applyFill");
        if (val != null) {
            setApplyFill(getBoolean(val));
        }
        val = getValue(attributes, "applyFont");
        if (val != null) {
            setApplyFont(getBoolean(val));
        }
        val = getValue(attributes, "applyNumberFormat");
        if (val != null) {
            setApplyNumberFormat(getBoolean(val));
        }
        val = getValue(attributes, "applyProtection");
        if (val != null) {
            setApplyProtection(getBoolean(val));
        }
        val = getValue(attributes, "borderId");
        if (val != null) {
            // Numeric ids go through the inherited getLong into the boxed Long fields.
            setBorderId(getLong(val));
        }
        val = getValue(attributes, "fillId");
        if (val != null) {
            setFillId(getLong(val));
        }
        val = getValue(attributes, "fontId");
        if (val != null) {
            setFontId(getLong(val));
        }
        val = getValue(attributes, "numFmtId");
        if (val != null) {
            setNumFmtId(getLong(val));
        }
        val = getValue(attributes, "pivotButton");
        if (val != null) {
            setPivotButton(getBoolean(val));
        }
        val = getValue(attributes, "quotePrefix");
        if (val != null) {
            setQuotePrefix(getBoolean(val));
        }
        val = getValue(attributes, "xfId");
        if (val != null) {
            setXfId(getLong(val));
        }
        // Runs only after every attribute that is present has been stored on this handler.
        super.startElement(uri, localName, qName, attributes);
    }

    @Override
    public void attachChild(IElementHandler indi) {
        // Only children in namespace 28 are matched; the cast assumes the child is an
        // ElementHandlerDefault.
        if (((ElementHandlerDefault)indi).namespaceId == 28) {
            // Case labels are ElementNames ordinals
            switch (((ElementHandlerDefault)indi).elementId.ordinal()) {
                // Ordinal 387 routes to alignment, 2007 to protection and 1170 to extLst. A
                // repeated child overwrites the earlier handler, and each matched case returns
                // before the superclass call.
                case 387: {
                    setAlignment((CTCellAlignment) indi);
                    return;
                }
                case 2007: {
                    setProtection((CTCellProtection) indi);
                    return;
                }
                case 1170: {
                    setExtLst((CTExtensionList) indi);
                    return;
                }
            }
        }
        // Children from other namespaces or with other ordinals are left to ElementHandlerDefault.
        super.attachChild(indi);
    }

}
