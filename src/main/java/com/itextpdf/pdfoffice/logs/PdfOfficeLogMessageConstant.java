/*
 * Holds the message texts the pdfOffice module writes to its log, as public string constants; each
 * {0} is a placeholder for the thread, sheet name or other value the sentence names.
 */
package com.itextpdf.pdfoffice.logs;

/**
 * Holder for log messages of the pdfOffice module.
 */
public final class PdfOfficeLogMessageConstant {
    public static final String MULTITHREADING_DOCUMENT_CONVERSION_IS_NOT_SUPPORTED = "Multithreading document conversion is not supported yet. {0} is waiting for its turn.";
    public static final String FILE_TOO_BIG_FOR_INPUT_STREAM = "File passed as InputStream is too big. Please try to use the conversion method, which takes a File instance as input.";
    public static final String SELECTING_NON_EXISTING_SHEET = "Selected sheet {0} does not exist in the specified file.";
    public static final String SAME_SHEET_NAME_HAS_BEEN_PASSED = "Sheet with name {0} has already been passed to be printed. It will appear only once in the resultant document.";

    /**
     * Private so the holder is never instantiated.
     */
    private PdfOfficeLogMessageConstant() {
        //empty constructor
    }
}
