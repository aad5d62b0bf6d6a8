// Stand-in for the com.itextpdf.commons class ITextException, the base of
// com.itextpdf.pdfoffice.exceptions.PdfOfficeException; not the maker's code.
package com.itextpdf.commons.exceptions;

/**
 * Unchecked base exception.
 */
public class ITextException extends RuntimeException {

    public ITextException(String message) {
        super(message);
    }

    public ITextException(String message, Throwable cause) {
        super(message, cause);
    }
}
