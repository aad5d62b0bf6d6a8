/*
 * Builds the in-memory form of a macro sheet element during parsing. createChild supplies handlers
 * for seven child element kinds and leaves the rest to the base class. attachChild then stores
 * each child handler in the field named for its element id. Most children are single-valued and
 * overwrite any earlier one, while cols and conditionalFormatting accumulate into lists, and the
 * class reads no attributes of its own element.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTMacrosheet extends ElementHandlerDefault {


    /**
     * Each field stays null until a child with the matching element id is attached. The class
     * requires none of them, so a consumer must null-check every one.
     */
    public CTAutoFilter autoFilter;
    /**
     * colBreaks and rowBreaks share the CTPageBreak type, and only the element id matched in
     * attachChild tells them apart.
     */
    public CTPageBreak colBreaks;
    /**
     * These are the only list-valued children; every other field holds at most one handler.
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
    /**
     * legacyDrawing and legacyDrawingHF both hold CTLegacyDrawing and are likewise distinguished
     * only by element id.
     */
    public CTLegacyDrawing legacyDrawing;
    public CTLegacyDrawing legacyDrawingHF;
    public CTOleObjects oleObjects;
    public CTPageMargins pageMargins;
    public CTPageSetup pageSetup;
    public CTPhoneticPr phoneticPr;
    /**
     * This field is filled from the picture element, though it is typed CTSheetBackgroundPicture.
     */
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

    /**
     * Single-valued setters like this one simply assign, so a repeated child replaces the earlier
     * handler without error.
     */
    public void setAutoFilter(CTAutoFilter val) {
        autoFilter = val;
    }

    public void setColBreaks(CTPageBreak val) {
        colBreaks = val;
    }

    /**
     * This appends, creating the list on the first cols child. Two cols children give a list of
     * size 2, and none leaves the field null.
     */
    public void setCols(CTCols val) {
        if (this.cols == null)
            cols = new ArrayList<CTCols>();

        this.cols.add(val);
    }

    /**
     * The same lazy-append rule as setCols applies: each conditionalFormatting child adds one
     * entry, in attach order.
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
     * Routes a child handler by namespace id 28 and the ordinal of its element id. Each case casts
     * to the type its field expects and returns at once, so the base class never sees a handler
     * already stored here.
     */
    public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault) eh).namespaceId == 28) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case ElementNames.ID_autoFilter:
                    setAutoFilter((CTAutoFilter) eh);
                    return;
                // This uses the same CTPageBreak cast as rowBreaks below, and the element id
                // decides which field receives it.
                case ElementNames.ID_colBreaks:
                    setColBreaks((CTPageBreak) eh);
                    return;
                case ElementNames.ID_cols:
                    setCols((CTCols) eh);
                    return;
                case ElementNames.ID_conditionalFormatting:
                    setConditionalFormatting((CTConditionalFormatting) eh);
                    return;
                case ElementNames.ID_customProperties:
                    setCustomProperties((CTCustomProperties) eh);
                    return;
                case ElementNames.ID_customSheetViews:
                    setCustomSheetViews((CTCustomSheetViews) eh);
                    return;
                case ElementNames.ID_dataConsolidate:
                    setDataConsolidate((CTDataConsolidate) eh);
                    return;
                case ElementNames.ID_dimension:
                    setDimension((CTSheetDimension) eh);
                    return;
                case ElementNames.ID_drawing:
                    setDrawing((CTDrawing) eh);
                    return;
                case ElementNames.ID_drawingHF:
                    setDrawingHF((CTDrawingHF) eh);
                    return;
                case ElementNames.ID_extLst:
                    setExtLst((CTExtensionList) eh);
                    return;
                case ElementNames.ID_headerFooter:
                    setHeaderFooter((CTHeaderFooter) eh);
                    return;
                case ElementNames.ID_legacyDrawing:
                    setLegacyDrawing((CTLegacyDrawing) eh);
                    return;
                // The handler is stored in legacyDrawingHF, not legacyDrawing, though the cast
                // type is the same.
                case ElementNames.ID_legacyDrawingHF:
                    setLegacyDrawingHF((CTLegacyDrawing) eh);
                    return;
                case ElementNames.ID_oleObjects:
                    setOleObjects((CTOleObjects) eh);
                    return;
                case ElementNames.ID_pageMargins:
                    setPageMargins((CTPageMargins) eh);
                    return;
                case ElementNames.ID_pageSetup:
                    setPageSetup((CTPageSetup) eh);
                    return;
                case ElementNames.ID_phoneticPr:
                    setPhoneticPr((CTPhoneticPr) eh);
                    return;
                case ElementNames.ID_picture:
                    setPicture((CTSheetBackgroundPicture) eh);
                    return;
                case ElementNames.ID_printOptions:
                    setPrintOptions((CTPrintOptions) eh);
                    return;
                case ElementNames.ID_rowBreaks:
                    setRowBreaks((CTPageBreak) eh);
                    return;
                case ElementNames.ID_sheetData:
                    setSheetData((CTSheetData) eh);
                    return;
                case ElementNames.ID_sheetFormatPr:
                    setSheetFormatPr((CTSheetFormatPr) eh);
                    return;
                case ElementNames.ID_sheetPr:
                    setSheetPr((CTSheetPr) eh);
                    return;
                case ElementNames.ID_sheetProtection:
                    setSheetProtection((CTSheetProtection) eh);
                    return;
                case ElementNames.ID_sheetViews:
                    setSheetViews((CTSheetViews) eh);
                    return;
                case ElementNames.ID_sortState:
                    setSortState((CTSortState) eh);
                    return;
            }

        }
        // Reached for any other namespace id, or for a namespace 28 element id with no case above.
        super.attachChild(eh);
    }

    /**
     * Creates the handler for a child element. Only seven element ids get a specific handler here,
     * and every other id, including autoFilter and cols, is built by super.createChild. Each cast
     * in attachChild therefore relies on that method returning the matching type for those ids.
     */
    public IElementHandler createChild(int namespaceId,
                                       ElementNames elementId) {
        // The namespace check mirrors attachChild, so both methods agree on which elements belong
        // to namespace 28.
        if (namespaceId == 28) {
            switch (elementId.ordinal()) {
                case ElementNames.ID_customSheetViews:
                    return new CTCustomSheetViews(namespaceId, elementId);
                case ElementNames.ID_dimension:
                    return new CTSheetDimension(namespaceId, elementId);
                case ElementNames.ID_pageSetup:
                    return new CTPageSetup(namespaceId, elementId);
                case ElementNames.ID_sheetData:
                    return new CTSheetData(namespaceId, elementId);
                case ElementNames.ID_sheetPr:
                    return new CTSheetPr(namespaceId, elementId);
                case ElementNames.ID_sheetProtection:
                    return new CTSheetProtection(namespaceId, elementId);
                case ElementNames.ID_sheetViews:
                    return new CTSheetViews(namespaceId, elementId);
            }
        }
        // This is the fallback for all remaining children, and the base class decides what it
        // returns.
        return super.createChild(namespaceId, elementId);
    }



}
