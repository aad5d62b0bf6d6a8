package com.itextpdf.pdfoffice.exceptions;

import com.itextpdf.commons.exceptions.ITextException;

/**
 * Base class for all the exceptions of pdfOffice module.
 */
public class PdfOfficeException extends ITextException {

    /**
     * Carries a message, usually one of the PdfOfficeExceptionMessageConstant texts.
     */
    public PdfOfficeException(String message) {
        super(message);
    }

    public PdfOfficeException(String message, Throwable cause) {
        super(message, cause);
    }
}
