package com.itextpdf.pdfoffice;

import com.syvinex.zmps.conversion.sdkapi.IPSSettings;

/**
 * An object used to specify what sheets are supposed to be converted.
 */
public interface SheetSelector {

    /**
     * Applies the sheet names specified in this object to the passed settings object.
     * This must override values of {@link IPSSettings#selectAllSheets} and {@link IPSSettings#excelSheetName}.
     * <p>
     * If neither selectAllSheets nor excelSheetName are specified, then the default behavior is to convert an active sheet only.
     * If selectAllSheets is set to true, then excelSheetName must be ignored and all sheets containing data in the Excel file must be converted to PDF.
     * If selectAllSheets is set to false, and excelSheetName specifies one sheet, then this sheet has to be converted.
     * If selectAllSheets is set to false, and excelSheetName specifies multiple sheets separated by "/", then all those specified sheets (if they exist) must be converted to PDF.
     * Empty sheets and non-existing sheets selected by excelSheetName must be ignored.
     *
     * @param settings converter settings to apply the selection to
     */
    void apply(IPSSettings settings);
}
