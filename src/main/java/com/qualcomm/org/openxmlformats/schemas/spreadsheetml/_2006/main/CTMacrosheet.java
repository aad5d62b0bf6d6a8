package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Handler for a macrosheet. Each known child in namespace 28 is stored in a field, and anything
 * else is handed to the superclass.
 */
public class CTMacrosheet extends ElementHandlerDefault {


    public CTAutoFilter autoFilter;
    /**
     * colBreaks and rowBreaks share the CTPageBreak type, and legacyDrawing and legacyDrawingHF
     * both hold CTLegacyDrawing. Only the element id decides which field receives a child.
     */
    public CTPageBreak colBreaks;
    /**
     * cols and conditionalFormatting can repeat, so they are lists. Every other child is a single
     * field, where a later element replaces an earlier one.
     */
    public List<CTCols> cols ;
    public List<CTConditionalFormatting> conditionalFormatting;
    public CTCustomProperties customProperties;
    public CTCustomSheetViews customSheetViews;
    public CTDataConsolidate dataConsolidate;
    public CTSheetDimension dimension;
    public CTDrawing drawing;
    public CTDrawingHF drawingHF;
    public CTExtensionList extLst;
    public CTHeaderFooter headerFooter;
    public CTLegacyDrawing legacyDrawing;
    public CTLegacyDrawing legacyDrawingHF;
    public CTOleObjects oleObjects;
    public CTPageMargins pageMargins;
    public CTPageSetup pageSetup;
    public CTPhoneticPr phoneticPr;
    public CTSheetBackgroundPicture picture;
    public CTPrintOptions printOptions;
    public CTPageBreak rowBreaks;
    public CTSheetData sheetData;
    public CTSheetFormatPr sheetFormatPr;
    public CTSheetPr sheetPr;
    public CTSheetProtection sheetProtection;
    public CTSheetViews sheetViews;
    public CTSortState sortState;

    public CTMacrosheet(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setAutoFilter(CTAutoFilter val) {
        autoFilter = val;
    }

    public void setColBreaks(CTPageBreak val) {
        colBreaks = val;
    }

    /**
     * The list is created on first use, so it is null when the sheet has no cols element.
     */
    public void setCols(CTCols val) {
        if (this.cols == null)
            cols = new ArrayList<CTCols>();

        this.cols.add(val);
    }

    /**
     * This works like cols: the list is null until the first conditionalFormatting child, then
     * entries keep attach order.
     */
    public void setConditionalFormatting(CTConditionalFormatting val) {
        if (this.conditionalFormatting == null)
            conditionalFormatting = new ArrayList<CTConditionalFormatting>();

        this.conditionalFormatting.add(val);
    }

    public void setCustomProperties(CTCustomProperties val) {
        customProperties = val;
    }

    public void setCustomSheetViews(CTCustomSheetViews val) {
        customSheetViews = val;
    }

    public void setDataConsolidate(CTDataConsolidate val) {
        dataConsolidate = val;
    }

    public void setDimension(CTSheetDimension val) {
        dimension = val;
    }

    public void setDrawing(CTDrawing val) {
        drawing = val;
    }

    public void setDrawingHF(CTDrawingHF val) {
        drawingHF = val;
    }

    public void setExtLst(CTExtensionList val) {
        extLst = val;
    }

    public void setHeaderFooter(CTHeaderFooter val) {
        headerFooter = val;
    }

    public void setLegacyDrawing(CTLegacyDrawing val) {
        legacyDrawing = val;
    }

    public void setLegacyDrawingHF(CTLegacyDrawing val) {
        legacyDrawingHF = val;
    }

    public void setOleObjects(CTOleObjects val) {
        oleObjects = val;
    }

    public void setPageMargins(CTPageMargins val) {
        pageMargins = val;
    }

    public void setPageSetup(CTPageSetup val) {
        pageSetup = val;
    }

    public void setPhoneticPr(CTPhoneticPr val) {
        phoneticPr = val;
    }

    public void setPicture(CTSheetBackgroundPicture val) {
        picture = val;
    }

    public void setPrintOptions(CTPrintOptions val) {
        printOptions = val;
    }

    public void setRowBreaks(CTPageBreak val) {
        rowBreaks = val;
    }

    public void setSheetData(CTSheetData val) {
        sheetData = val;
    }

    public void setSheetFormatPr(CTSheetFormatPr val) {
        sheetFormatPr = val;
    }

    public void setSheetPr(CTSheetPr val) {
        sheetPr = val;
    }

    public void setSheetProtection(CTSheetProtection val) {
        sheetProtection = val;
    }

    public void setSheetViews(CTSheetViews val) {
        sheetViews = val;
    }

    public void setSortState(CTSortState val) {
        sortState = val;
    }

    /**
     * Dispatch goes by the child's namespace and element id, not by its Java type. Each cast
     * therefore relies on the handler created for that id being the matching class, or a
     * ClassCastException is thrown.
     */
    public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault) eh).namespaceId == 28) {
            switch (((ElementHandlerDefault) eh).elementId) {
                case autoFilter:
                    setAutoFilter((CTAutoFilter) eh);
                    return;
                case colBreaks:
                    setColBreaks((CTPageBreak) eh);
                    return;
                case cols:
                    setCols((CTCols) eh);
                    return;
                case conditionalFormatting:
                    setConditionalFormatting((CTConditionalFormatting) eh);
                    return;
                case customProperties:
                    setCustomProperties((CTCustomProperties) eh);
                    return;
                case customSheetViews:
                    setCustomSheetViews((CTCustomSheetViews) eh);
                    return;
                case dataConsolidate:
                    setDataConsolidate((CTDataConsolidate) eh);
                    return;
                case dimension:
                    setDimension((CTSheetDimension) eh);
                    return;
                case drawing:
                    setDrawing((CTDrawing) eh);
                    return;
                case drawingHF:
                    setDrawingHF((CTDrawingHF) eh);
                    return;
                case extLst:
                    setExtLst((CTExtensionList) eh);
                    return;
                case headerFooter:
                    setHeaderFooter((CTHeaderFooter) eh);
                    return;
                case legacyDrawing:
                    setLegacyDrawing((CTLegacyDrawing) eh);
                    return;
                case legacyDrawingHF:
                    setLegacyDrawingHF((CTLegacyDrawing) eh);
                    return;
                case oleObjects:
                    setOleObjects((CTOleObjects) eh);
                    return;
                case pageMargins:
                    setPageMargins((CTPageMargins) eh);
                    return;
                case pageSetup:
                    setPageSetup((CTPageSetup) eh);
                    return;
                case phoneticPr:
                    setPhoneticPr((CTPhoneticPr) eh);
                    return;
                case picture:
                    setPicture((CTSheetBackgroundPicture) eh);
                    return;
                case printOptions:
                    setPrintOptions((CTPrintOptions) eh);
                    return;
                case rowBreaks:
                    setRowBreaks((CTPageBreak) eh);
                    return;
                case sheetData:
                    setSheetData((CTSheetData) eh);
                    return;
                case sheetFormatPr:
                    setSheetFormatPr((CTSheetFormatPr) eh);
                    return;
                case sheetPr:
                    setSheetPr((CTSheetPr) eh);
                    return;
                case sheetProtection:
                    setSheetProtection((CTSheetProtection) eh);
                    return;
                case sheetViews:
                    setSheetViews((CTSheetViews) eh);
                    return;
                case sortState:
                    setSortState((CTSortState) eh);
                    return;
            }

        }
        // Children from another namespace, or with ids not listed above, are left to the
        // superclass.
        super.attachChild(eh);
    }

    /**
     * Only these seven ids get a handler of their own class here. All other ids, including many
     * that attachChild casts, are created by the superclass, so those casts depend on what it
     * returns.
     */
    public IElementHandler createChild(int namespaceId,
                                       ElementNames elementId) {
        // This is the same namespace 28 check as in attachChild; ids from any other namespace
        // always go to the superclass.
        if (namespaceId == 28) {
            switch (elementId) {
                case customSheetViews:
                    return new CTCustomSheetViews(namespaceId, elementId);
                case dimension:
                    return new CTSheetDimension(namespaceId, elementId);
                case pageSetup:
                    return new CTPageSetup(namespaceId, elementId);
                case sheetData:
                    return new CTSheetData(namespaceId, elementId);
                case sheetPr:
                    return new CTSheetPr(namespaceId, elementId);
                case sheetProtection:
                    return new CTSheetProtection(namespaceId, elementId);
                case sheetViews:
                    return new CTSheetViews(namespaceId, elementId);
            }
        }
        return super.createChild(namespaceId, elementId);
    }



}
