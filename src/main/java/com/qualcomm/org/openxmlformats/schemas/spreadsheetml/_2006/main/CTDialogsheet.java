/*
 * Stores the child elements of one namespace-28 element in typed public fields, one field per
 * child kind. createChild returns a new handler for a child element id, and attachChild takes a
 * finished child handler, matches its ElementNames ordinal and stores it through the matching
 * setter. createChild builds five child types itself and passes every other id to the base class.
 * attachChild can store fifteen child types, and any child it does not match goes to the base
 * class. The class reads no attributes of its own.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTDialogsheet
    extends ElementHandlerDefault
{

    /**
     * Each field stays null until attachChild sees a matching child. A second child with the same
     * ordinal replaces the first, because the setters assign rather than append.
     */
    public com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTSheetPr sheetPr;
    public com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTSheetViews sheetViews;
    public com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTSheetFormatPr sheetFormatPr;
    public com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTSheetProtection sheetProtection;
    public com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCustomSheetViews customSheetViews;
    public com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPrintOptions printOptions;
    public com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPageMargins pageMargins;
    public com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPageSetup pageSetup;
    public com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTHeaderFooter headerFooter;
    public com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTDrawing drawing;
    public com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTDrawingHF drawingHF;
    /**
     * legacyDrawing and legacyDrawingHF have the same type, CTLegacyDrawing. Only the child's
     * ordinal in attachChild, 1546 versus 1547, decides which field receives it.
     */
    public com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTLegacyDrawing legacyDrawing;
    public com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTLegacyDrawing legacyDrawingHF;
    public com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTOleObjects oleObjects;
    public com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExtensionList extLst;

    /**
     * The ids passed to the base class are the namespaceId and elementId fields that a parent's
     * attachChild reads back from ElementHandlerDefault to route this object.
     */
    public CTDialogsheet(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setSheetPr(com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTSheetPr val) {
        sheetPr = val;
    }

    public void setSheetViews(com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTSheetViews val) {
        sheetViews = val;
    }

    public void setSheetFormatPr(com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTSheetFormatPr val) {
        sheetFormatPr = val;
    }

    public void setSheetProtection(com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTSheetProtection val) {
        sheetProtection = val;
    }

    public void setCustomSheetViews(com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCustomSheetViews val) {
        customSheetViews = val;
    }

    public void setPrintOptions(com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPrintOptions val) {
        printOptions = val;
    }

    public void setPageMargins(com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPageMargins val) {
        pageMargins = val;
    }

    public void setPageSetup(com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPageSetup val) {
        pageSetup = val;
    }

    public void setHeaderFooter(com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTHeaderFooter val) {
        headerFooter = val;
    }

    public void setDrawing(com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTDrawing val) {
        drawing = val;
    }

    public void setDrawingHF(com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTDrawingHF val) {
        drawingHF = val;
    }

    public void setLegacyDrawing(com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTLegacyDrawing val) {
        legacyDrawing = val;
    }

    public void setLegacyDrawingHF(com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTLegacyDrawing val) {
        legacyDrawingHF = val;
    }

    public void setOleObjects(com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTOleObjects val) {
        oleObjects = val;
    }

    public void setExtLst(com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExtensionList val) {
        extLst = val;
    }

    @Override
    public void attachChild(IElementHandler eh) {
        // The cast requires every child handler to extend ElementHandlerDefault. Only namespace 28
        // children are examined here.
        if (((ElementHandlerDefault)eh).namespaceId == 28) {
            // cases are ElementNames ordinals
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
                // Each case casts to the type its setter expects, so the handler for that ordinal
                // must be exactly that type or a ClassCastException is thrown. For example, a
                // child with ordinal 2261 is cast to CTSheetPr and stored in sheetPr, and the
                // return then skips the base call.
                case 2261:
                    setSheetPr((com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTSheetPr) eh);
                    return;
                case 2262:
                    setSheetProtection((com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTSheetProtection) eh);
                    return;
                case 1870:
                    setPageSetup((com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPageSetup) eh);
                    return;
                case 1088:
                    setDrawingHF((com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTDrawingHF) eh);
                    return;
                case 1868:
                    setPageMargins((com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPageMargins) eh);
                    return;
                case 2256:
                    setSheetFormatPr((com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTSheetFormatPr) eh);
                    return;
                case 1547:
                    setLegacyDrawingHF((com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTLegacyDrawing) eh);
                    return;
                case 2264:
                    setSheetViews((com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTSheetViews) eh);
                    return;
                case 880:
                    setCustomSheetViews((com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCustomSheetViews) eh);
                    return;
                case 1083:
                    setDrawing((com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTDrawing) eh);
                    return;
                case 1546:
                    setLegacyDrawing((com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTLegacyDrawing) eh);
                    return;
                case 1833:
                    setOleObjects((com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTOleObjects) eh);
                    return;
                case 1993:
                    setPrintOptions((com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPrintOptions) eh);
                    return;
                case 1170:
                    setExtLst((com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExtensionList) eh);
                    return;
                case 1384:
                    setHeaderFooter((com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTHeaderFooter) eh);
                    return;
            }
        }
        // Reached for other namespaces and for ordinals without a case. Such children are passed
        // to ElementHandlerDefault.attachChild.
        super.attachChild(eh);
    }

    @Override
    public IElementHandler createChild(int namespaceId, ElementNames elementId) {
        // Only five ordinals get a concrete handler here: 2261, 2262, 1870, 2264 and 880. Each is
        // built with namespace 28 and the same elementId, so attachChild can match it later. For
        // the other ten ordinals that attachChild stores, the object comes from super.createChild
        // and must still have the type that attachChild casts to.
        if (namespaceId == 28) {
            // Switching on ordinal() ties these cases to the declaration order of ElementNames.
            // Inserting or reordering its constants shifts the numbers in both switches.
            switch (elementId.ordinal()) {
                case 2261:
                    return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTSheetPr(28, elementId);
                case 2262:
                    return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTSheetProtection(28, elementId);
                case 1870:
                    return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPageSetup(28, elementId);
                case 2264:
                    return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTSheetViews(28, elementId);
                case 880:
                    return new com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCustomSheetViews(28, elementId);
            }
        }
        // Any other namespace or ordinal is passed on unchanged.
        return super.createChild(namespaceId, elementId);
    }

}
