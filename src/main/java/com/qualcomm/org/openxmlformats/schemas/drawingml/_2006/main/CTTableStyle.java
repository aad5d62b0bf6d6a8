/*
 * Gathers one table style definition during SAX parsing. startElement records the styleId and
 * styleName attribute strings before delegating to the superclass. attachChild maps each
 * namespace-0 child by its ElementNames ordinal onto one of fifteen single-valued fields: thirteen
 * CTTablePartStyle slots, the background style and the extension list. Unmatched children, and
 * children from other namespaces, go to the superclass attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTableStyle extends ElementHandlerDefault {
    /**
     * Each part-style field holds at most one handler. A second child with the same ordinal
     * replaces the first, since the setters assign without checking.
     */
    public CTTablePartStyle band1H;
    public CTTablePartStyle band1V;
    public CTTablePartStyle band2H;
    public CTTablePartStyle band2V;
    public CTOfficeArtExtensionList extLst;
    public CTTablePartStyle firstCol;
    public CTTablePartStyle firstRow;
    public CTTablePartStyle lastCol;
    public CTTablePartStyle lastRow;
    public CTTablePartStyle neCell;
    public CTTablePartStyle nwCell;
    public CTTablePartStyle seCell;
    public CTTablePartStyle swCell;
    public CTTableBackgroundStyle tblBg;
    public CTTablePartStyle wholeTbl;
    /**
     * Both identifiers are stored as given, and either stays null when its attribute is missing.
     */
    public String styleId;
    public String styleName;

    public CTTableStyle(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setBand1H(CTTablePartStyle val) {
        band1H = val;
    }

    public void setBand1V(CTTablePartStyle val) {
        band1V = val;
    }

    public void setBand2H(CTTablePartStyle val) {
        band2H = val;
    }

    public void setBand2V(CTTablePartStyle val) {
        band2V = val;
    }

    public void setExtLst(CTOfficeArtExtensionList val) {
        extLst = val;
    }

    public void setFirstCol(CTTablePartStyle val) {
        firstCol = val;
    }

    public void setFirstRow(CTTablePartStyle val) {
        firstRow = val;
    }

    public void setLastCol(CTTablePartStyle val) {
        lastCol = val;
    }

    public void setLastRow(CTTablePartStyle val) {
        lastRow = val;
    }

    public void setNeCell(CTTablePartStyle val) {
        neCell = val;
    }

    public void setNwCell(CTTablePartStyle val) {
        nwCell = val;
    }

    public void setSeCell(CTTablePartStyle val) {
        seCell = val;
    }

    public void setSwCell(CTTablePartStyle val) {
        swCell = val;
    }

    public void setTblBg(CTTableBackgroundStyle val) {
        tblBg = val;
    }

    public void setWholeTbl(CTTablePartStyle val) {
        wholeTbl = val;
    }

    public void setStyleId(String val) {
        styleId = val;
    }

    public void setStyleName(String val) {
        styleName = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts)
        throws SAXException {
        // attrVal is reused for both lookups. Each null check keeps a missing attribute from
        // overwriting the field.
        String attrVal = getValue(atts, "styleId");
        if (attrVal != null) {
            setStyleId(attrVal);
        }
        attrVal = getValue(atts, "styleName");
        if (attrVal != null) {
            setStyleName(attrVal);
        }
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler child) {
        // The switch runs on the enum's ordinal. Reordering the ElementNames constants would
        // therefore change which child reaches which setter, with no compile error.
        if (((ElementHandlerDefault) child).namespaceId == 0) {
            switch (((ElementHandlerDefault) child).elementId.ordinal()) {
            // The four band ordinals are consecutive, 498 to 501, and each goes to its own setter.
            // Every branch returns, so the child is not also passed to the superclass.
            case 498:
                setBand1H((CTTablePartStyle)child);
                return;
            case 499:
                setBand1V((CTTablePartStyle)child);
                return;
            case 500:
                setBand2H((CTTablePartStyle)child);
                return;
            case 501:
                setBand2V((CTTablePartStyle)child);
                return;
            case 1170:
                setExtLst((CTOfficeArtExtensionList)child);
                return;
            case 1223:
                setFirstCol((CTTablePartStyle)child);
                return;
            case 1226:
                setFirstRow((CTTablePartStyle)child);
                return;
            case 1513:
                setLastCol((CTTablePartStyle)child);
                return;
            case 1517:
                setLastRow((CTTablePartStyle)child);
                return;
            case 1733:
                setNeCell((CTTablePartStyle)child);
                return;
            case 1804:
                setNwCell((CTTablePartStyle)child);
                return;
            case 2210:
                setSeCell((CTTablePartStyle)child);
                return;
            case 2478:
                setSwCell((CTTablePartStyle)child);
                return;
            // This is the only branch that casts to CTTableBackgroundStyle. All others except the
            // extension list cast to CTTablePartStyle, so a child whose ordinal matches but whose
            // class differs throws ClassCastException.
            case 2518:
                setTblBg((CTTableBackgroundStyle)child);
                return;
            case 2810:
                setWholeTbl((CTTablePartStyle)child);
                return;
            }
        }
        // Reached for children outside namespace 0 or with an ordinal not listed above.
        super.attachChild(child);
    }
}
