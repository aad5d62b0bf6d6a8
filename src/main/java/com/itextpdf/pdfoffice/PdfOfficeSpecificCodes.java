package com.itextpdf.pdfoffice;

/**
 * Set of error and info codes specific to pdfOffice integration.
 */
class PdfOfficeSpecificCodes {
    /**
     * A special warning code that indicates the absence of output pages in the result.
     */
    public static final int ERROR_NUMBER_OUTPUT_PDF_HAS_NO_PAGES = 9;
    /**
     * pdfOffice passes this type to indicate that a page has been scanned.
     */
    public static final int TYPE_PAGE_SCAN_COMPLETE = 2;
    /**
     * pdfOffice passes this type to indicate that scanning is done.
     */
    public static final int TYPE_SCAN_DONE = 3;

    /**
     * This is an error type in pdfOffice that indicates that no output file is possible.
     */
    public static final int TYPE_FATAL_ERROR = 7;
    /**
     * This is a warning type in pdfOffice.
     */
    public static final int TYPE_WARNING_ID = 9;
    /**
     * This is an error number that should be passed in callback in case invalid sheet names are present in settings.
     */
    public static final int ERROR_NUMBER_INVALID_SHEET_NAME_ERROR_ID = 103;

    /**
     * Holds constants only and is never instantiated.
     */
    private PdfOfficeSpecificCodes() {
    }
}
