package com.itextpdf.pdfoffice;

import com.itextpdf.pdfoffice.exceptions.PdfOfficeException;
import com.itextpdf.pdfoffice.exceptions.PdfOfficeExceptionMessageConstant;
import com.syvinex.zmps.conversion.sdkapi.ICallbackHandler;
import com.syvinex.zmps.conversion.sdkapi.IPSSettings;

import java.util.Arrays;

/**
 * This class represents the properties that may be set for the office spreadsheet
 * conversion to pdf.
 */
public class OfficeSpreadsheetConverterProperties extends AbstractOfficeConverterProperties {

    /**
     * Null means no limit; a non-null value is always greater than zero because the setter
     * validates it.
     */
    private Integer maxPagesToFitRows;

    private Integer maxPagesToFitColumns;

    private boolean ignorePrintArea = false;

    /**
     * Defaults to selecting only the active sheet; the setter does not check for null, and a null
     * selector makes applyProperties throw.
     */
    private SheetSelector sheetSelector = SheetSelectorFactory.createActiveSheetSelector();

    /**
     * Gets a limit for number of pages down to which the sheet will be fitted
     *
     * @return current value of limit for number of pages down to which the sheet will be fitted
     */
    public Integer getMaxPagesToFitRows() {
        return maxPagesToFitRows;
    }

    /**
     * Sets a limit for number of pages down to which the sheet will be fitted.
     * By default, no limit.
     *
     * @param maxPagesToFitRows the new value for the limit for number of pages down to which the sheet will be fitted
     *
     * @return the {@link OfficeSpreadsheetConverterProperties} instance with configured property.
     *
     * @throws PdfOfficeException maxPagesToFitRows is set to either negative or zero
     */
    public OfficeSpreadsheetConverterProperties setMaxPagesToFitRows(Integer maxPagesToFitRows) {
        validateNumberOfPagesToFitTo(maxPagesToFitRows);
        this.maxPagesToFitRows = maxPagesToFitRows;
        return this;
    }

    /**
     * Gets a limit for number of pages across which the sheet will be fitted
     *
     * @return current value of limit for number of pages across which the sheet will be fitted
     */
    public Integer getMaxPagesToFitColumns() {
        return maxPagesToFitColumns;
    }

    /**
     * Sets a limit for number of pages across which the sheet will be fitted.
     * By default, no limit.
     *
     * @param maxPagesToFitColumns the new value for the limit for number of pages
     *                             across which the sheet will be fitted
     *
     * @return the {@link OfficeSpreadsheetConverterProperties} instance with configured property.
     *
     * @throws PdfOfficeException maxPagesToFitColumns is set to either negative or zero
     */
    public OfficeSpreadsheetConverterProperties setMaxPagesToFitColumns(Integer maxPagesToFitColumns) {
        validateNumberOfPagesToFitTo(maxPagesToFitColumns);
        this.maxPagesToFitColumns = maxPagesToFitColumns;
        return this;
    }

    /**
     * Checks if print area of the sheet should be ignored during the conversion.
     *
     * @return true if print area should be ignored, otherwise false
     */
    public boolean isIgnorePrintArea() {
        return ignorePrintArea;
    }

    /**
     * Sets whether print area of the sheet should be ignored during the conversion.
     * Ignores the print area that was set in Excel for the document.
     * By default, false.
     *
     * @param ignorePrintArea boolean 'true' if we should ignore print area and 'false' otherwise
     *
     * @return the {@link OfficeSpreadsheetConverterProperties} instance with configured property.
     */
    public OfficeSpreadsheetConverterProperties setIgnorePrintArea(boolean ignorePrintArea) {
        this.ignorePrintArea = ignorePrintArea;
        return this;
    }

    /**
     * Gets sheet selector that is currently set up
     * to detect which set of pdf-worksheets should be retrieved
     * to create the resulting pdf.
     *
     * @return current {@link SheetSelector} that will selects the pdf-worksheets
     */
    public SheetSelector getSheetSelector() {
        return sheetSelector;
    }

    /**
     * Sets sheet selector that will be used to select which pdf-worksheets
     * should be included into the resulting pdf file.
     * By default, only the active sheet is selected.
     *
     * @param sheetSelector the new additional pdf-worksheet selector
     *
     * @return the {@link OfficeSpreadsheetConverterProperties} instance with configured property.
     */
    public OfficeSpreadsheetConverterProperties setSheetSelector(SheetSelector sheetSelector) {
        this.sheetSelector = sheetSelector;
        return this;
    }

    static void validateNumberOfPagesToFitTo(Integer numberOfPages) {
        // Null is allowed and clears the limit; only zero and negative values are rejected.
        if (numberOfPages != null && numberOfPages <= 0) {
            throw new PdfOfficeException(PdfOfficeExceptionMessageConstant.NEGATIVE_OR_ZERO_VALUES_ARE_NOT_ALLOWED);
        }
    }

    @Override
    Iterable<ICallbackHandler> getCallbackHandlers() {
        // A new list is returned on every call, so each conversion gets fresh validator instances.
        return Arrays.asList(
                new EmptyDocumentValidator(),
                new SpreadsheetNamesValidator()
        );
    }

    @Override
    void applyProperties(final IPSSettings settings) {
        // The print-area flag is always written, while the fit limits are written only when set,
        // so unset limits leave the settings' own values as they are.
        settings.ignorePrintArea = ignorePrintArea;
        if (maxPagesToFitRows != null) {
            settings.fitPagesHigh = maxPagesToFitRows;
        }
        if (maxPagesToFitColumns != null) {
            settings.fitPagesWide = maxPagesToFitColumns;
        }
        // Runs after the other settings are written, so the selector's changes are applied last.
        sheetSelector.apply(settings);
    }
}
