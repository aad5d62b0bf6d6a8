/*
 * Gathers the child elements of its element into one public field per child kind. createChild
 * builds typed handlers for seven child names in namespace 28 and leaves every other name to
 * ElementHandlerDefault. attachChild takes a finished child handler, matches its namespaceId and
 * elementId ordinal, and stores it through the matching setter. Most kinds keep only the last
 * handler attached, while cols and conditionalFormatting keep every one in the order they arrive.
 * Children that match nothing are handed to the superclass's attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * All fields start null, and a field stays null when no child with its ordinal is attached, so
 * readers must null-check each one.
 */
public class CTWorksheet extends ElementHandlerDefault {

    public CTSheetPr sheetPr;
    public CTSheetDimension dimension;
    public CTSheetViews sheetViews;
    public CTSheetFormatPr sheetFormatPr;
    /**
     * Created on the first cols child, after which each further cols child is appended, so two
     * cols blocks give a list of size 2 in the order attachChild received them.
     */
    public List<CTCols> cols;
    public CTSheetData sheetData;
    public CTSheetCalcPr sheetCalcPr;
    public CTSheetProtection sheetProtection;
    public CTProtectedRanges protectedRanges;
    public CTScenarios scenarios;
    public CTAutoFilter autoFilter;
    public CTSortState sortState;
    public CTDataConsolidate dataConsolidate;
    public CTCustomSheetViews customSheetViews;
    public CTMergeCells mergeCells;
    public CTPhoneticPr phoneticPr;
    /**
     * Follows the same lazy list rule as cols: null until the first conditionalFormatting child,
     * then one entry per child.
     */
    public List<CTConditionalFormatting> conditionalFormatting;
    public CTDataValidations dataValidations;
    public CTHyperlinks hyperlinks;
    public CTPrintOptions printOptions;
    public CTPageMargins pageMargins;
    public CTPageSetup pageSetup;
    public CTHeaderFooter headerFooter;
    /**
     * rowBreaks and colBreaks share the CTPageBreak type, so only the ordinal tested in
     * attachChild decides the field: 2142 goes to rowBreaks and 760 to colBreaks.
     */
    public CTPageBreak rowBreaks;
    public CTPageBreak colBreaks;
    public CTCustomProperties customProperties;
    public CTCellWatches cellWatches;
    public CTIgnoredErrors ignoredErrors;
    public CTSmartTags smartTags;
    public CTDrawing drawing;
    public CTDrawingHF drawingHF;
    public CTSheetBackgroundPicture picture;
    public CTOleObjects oleObjects;
    public CTControls controls;
    public CTWebPublishItems webPublishItems;
    public CTTableParts tableParts;
    public CTExtensionList extLst;
    /**
     * legacyDrawingHF and legacyDrawing share CTLegacyDrawing and are told apart only by ordinals
     * 1547 and 1546 in attachChild.
     */
    public CTLegacyDrawing legacyDrawingHF;
    public CTLegacyDrawing legacyDrawing;

    /**
     * Takes the namespace number and element name of this element and passes both to
     * ElementHandlerDefault unchanged.
     */
    public CTWorksheet(int ns, ElementNames eId) {
        super(ns, eId);
    }

    /**
     * Single-valued setters are plain assignments, so a repeated child replaces the earlier
     * handler and the last one attached wins.
     */
    public void setSheetPr(CTSheetPr val) {
        sheetPr = val;
    }

    public void setDimension(CTSheetDimension val) {
        dimension = val;
    }

    public void setSheetViews(CTSheetViews val) {
        sheetViews = val;
    }

    public void setSheetFormatPr(CTSheetFormatPr val) {
        sheetFormatPr = val;
    }

    /**
     * The list is allocated lazily, which keeps cols null rather than empty when no cols child
     * appears; a null val is still appended.
     */
    public void setCols(CTCols val) {
        if (cols == null) {
            cols = new ArrayList<CTCols>();
        }
        cols.add(val);
    }

    /**
     * Replaces any earlier sheetData handler; sheetData is one of the seven children that
     * createChild builds itself.
     */
    public void setSheetData(CTSheetData val) {
        sheetData = val;
    }

    public void setSheetCalcPr(CTSheetCalcPr val) {
        sheetCalcPr = val;
    }

    public void setSheetProtection(CTSheetProtection val) {
        sheetProtection = val;
    }

    public void setProtectedRanges(CTProtectedRanges val) {
        protectedRanges = val;
    }

    public void setScenarios(CTScenarios val) {
        scenarios = val;
    }

    public void setAutoFilter(CTAutoFilter val) {
        autoFilter = val;
    }

    public void setSortState(CTSortState val) {
        sortState = val;
    }

    public void setDataConsolidate(CTDataConsolidate val) {
        dataConsolidate = val;
    }

    public void setCustomSheetViews(CTCustomSheetViews val) {
        customSheetViews = val;
    }

    public void setMergeCells(CTMergeCells val) {
        mergeCells = val;
    }

    public void setPhoneticPr(CTPhoneticPr val) {
        phoneticPr = val;
    }

    /**
     * Same lazy-append pattern as setCols: the first call allocates the list and every call adds
     * one entry.
     */
    public void setConditionalFormatting(CTConditionalFormatting val) {
        if (conditionalFormatting == null) {
            conditionalFormatting = new ArrayList<CTConditionalFormatting>();
        }
        conditionalFormatting.add(val);
    }

    public void setDataValidations(CTDataValidations val) {
        dataValidations = val;
    }

    public void setHyperlinks(CTHyperlinks val) {
        hyperlinks = val;
    }

    public void setPrintOptions(CTPrintOptions val) {
        printOptions = val;
    }

    public void setPageMargins(CTPageMargins val) {
        pageMargins = val;
    }

    public void setPageSetup(CTPageSetup val) {
        pageSetup = val;
    }

    public void setHeaderFooter(CTHeaderFooter val) {
        headerFooter = val;
    }

    public void setRowBreaks(CTPageBreak val) {
        rowBreaks = val;
    }

    public void setColBreaks(CTPageBreak val) {
        colBreaks = val;
    }

    public void setCustomProperties(CTCustomProperties val) {
        customProperties = val;
    }

    public void setCellWatches(CTCellWatches val) {
        cellWatches = val;
    }

    public void setIgnoredErrors(CTIgnoredErrors val) {
        ignoredErrors = val;
    }

    public void setSmartTags(CTSmartTags val) {
        smartTags = val;
    }

    public void setDrawing(CTDrawing val) {
        drawing = val;
    }

    public void setDrawingHF(CTDrawingHF val) {
        drawingHF = val;
    }

    public void setPicture(CTSheetBackgroundPicture val) {
        picture = val;
    }

    public void setOleObjects(CTOleObjects val) {
        oleObjects = val;
    }

    public void setControls(CTControls val) {
        controls = val;
    }

    public void setWebPublishItems(CTWebPublishItems val) {
        webPublishItems = val;
    }

    public void setTableParts(CTTableParts val) {
        tableParts = val;
    }

    public void setExtLst(CTExtensionList val) {
        extLst = val;
    }

    public void setLegacyDrawingHF(CTLegacyDrawing val) {
        legacyDrawingHF = val;
    }

    public void setLegacyDrawing(CTLegacyDrawing val) {
        legacyDrawing = val;
    }

    @Override
    public IElementHandler createChild(int defaultNS, ElementNames name) {
        // Only namespace 28 gets typed handlers here; any other namespace skips the inner switch
        // and goes straight to the superclass.
        switch (defaultNS) {
            case 28:
                // Case labels are ElementNames ordinals
                switch (name.ordinal()) {
                    // Seven ordinals get a typed handler built here with ns 28 and the incoming
                    // name. An ordinal with no case here, such as 2256, which attachChild routes
                    // to sheetFormatPr, leaves the inner switch without a match and reaches the
                    // break.
                    case 996: return new CTSheetDimension(28, name);
                    case 2254: return new CTSheetData(28, name);
                    case 2261: return new CTSheetPr(28, name);
                    case 2264: return new CTSheetViews(28, name);
                    case 880: return new CTCustomSheetViews(28, name);
                    case 1870: return new CTPageSetup(28, name);
                    case 2262: return new CTSheetProtection(28, name);
                }
                // Leaves the outer switch so unmatched names in namespace 28 fall through to
                // super.createChild below.
                break;
        }
        // Every name not built above, in any namespace, gets whatever handler
        // ElementHandlerDefault creates.
        return super.createChild(defaultNS, name);
    }

    @Override
    public void attachChild(IElementHandler indi) {
        // The cast assumes each child handler is an ElementHandlerDefault, since namespaceId and
        // elementId are read from that class; any other IElementHandler type would throw
        // ClassCastException here.
        if (((ElementHandlerDefault)indi).namespaceId == 28) {
            // Case labels are ElementNames ordinals
            switch (((ElementHandlerDefault)indi).elementId.ordinal()) {
                case 2261: {
                    setSheetPr((CTSheetPr) indi);
                    // Returning after the setter keeps a matched child from also reaching
                    // super.attachChild at the end.
                    return;
                }
                case 996: {
                    setDimension((CTSheetDimension) indi);
                    return;
                }
                case 2264: {
                    setSheetViews((CTSheetViews) indi);
                    return;
                }
                case 2256: {
                    setSheetFormatPr((CTSheetFormatPr) indi);
                    return;
                }
                // Unlike most cases, this appends to the cols list instead of replacing a field.
                case 788: {
                    setCols((CTCols) indi);
                    return;
                }
                case 2254: {
                    setSheetData((CTSheetData) indi);
                    return;
                }
                case 2253: {
                    setSheetCalcPr((CTSheetCalcPr) indi);
                    return;
                }
                case 2262: {
                    setSheetProtection((CTSheetProtection) indi);
                    return;
                }
                case 2006: {
                    setProtectedRanges((CTProtectedRanges) indi);
                    return;
                }
                case 2195: {
                    setScenarios((CTScenarios) indi);
                    return;
                }
                case 469: {
                    setAutoFilter((CTAutoFilter) indi);
                    return;
                }
                case 2357: {
                    setSortState((CTSortState) indi);
                    return;
                }
                case 914: {
                    setDataConsolidate((CTDataConsolidate) indi);
                    return;
                }
                case 880: {
                    setCustomSheetViews((CTCustomSheetViews) indi);
                    return;
                }
                case 1678: {
                    setMergeCells((CTMergeCells) indi);
                    return;
                }
                case 1911: {
                    setPhoneticPr((CTPhoneticPr) indi);
                    return;
                }
                // Appends to conditionalFormatting, so every block is kept rather than only the
                // last.
                case 810: {
                    setConditionalFormatting((CTConditionalFormatting) indi);
                    return;
                }
                case 939: {
                    setDataValidations((CTDataValidations) indi);
                    return;
                }
                case 1429: {
                    setHyperlinks((CTHyperlinks) indi);
                    return;
                }
                case 1993: {
                    setPrintOptions((CTPrintOptions) indi);
                    return;
                }
                case 1868: {
                    setPageMargins((CTPageMargins) indi);
                    return;
                }
                case 1870: {
                    setPageSetup((CTPageSetup) indi);
                    return;
                }
                case 1384: {
                    setHeaderFooter((CTHeaderFooter) indi);
                    return;
                }
                case 2142: {
                    setRowBreaks((CTPageBreak) indi);
                    return;
                }
                case 760: {
                    setColBreaks((CTPageBreak) indi);
                    return;
                }
                case 878: {
                    setCustomProperties((CTCustomProperties) indi);
                    return;
                }
                case 693: {
                    setCellWatches((CTCellWatches) indi);
                    return;
                }
                case 1446: {
                    setIgnoredErrors((CTIgnoredErrors) indi);
                    return;
                }
                case 2341: {
                    setSmartTags((CTSmartTags) indi);
                    return;
                }
                case 1083: {
                    setDrawing((CTDrawing) indi);
                    return;
                }
                case 1088: {
                    setDrawingHF((CTDrawingHF) indi);
                    return;
                }
                case 1916: {
                    setPicture((CTSheetBackgroundPicture) indi);
                    return;
                }
                case 1833: {
                    setOleObjects((CTOleObjects) indi);
                    return;
                }
                case 834: {
                    setControls((CTControls) indi);
                    return;
                }
                case 2796: {
                    setWebPublishItems((CTWebPublishItems) indi);
                    return;
                }
                case 2500: {
                    setTableParts((CTTableParts) indi);
                    return;
                }
                // Ordinal 1170 is also the one that CTXf, CTXmlCellPr, CTXmlColumnPr and CTXmlPr
                // route to their own extLst fields.
                case 1170: {
                    setExtLst((CTExtensionList) indi);
                    return;
                }
                case 1547: {
                    setLegacyDrawingHF((CTLegacyDrawing) indi);
                    return;
                }
                case 1546: {
                    setLegacyDrawing((CTLegacyDrawing) indi);
                    return;
                }
            }
        }
        // Reached for any namespace other than 28 and for any ordinal without a case, leaving
        // those children to ElementHandlerDefault.
        super.attachChild(indi);
    }

}
