package com.itextpdf.pdfoffice;

import com.itextpdf.pdfoffice.exceptions.PdfOfficeException;
import com.itextpdf.pdfoffice.exceptions.PdfOfficeExceptionMessageConstant;

/**
 * Thrown when the converter reports that the output has no pages; the processor then writes a
 * one-page blank PDF instead.
 */
class EmptyDocumentException extends PdfOfficeException {

    /**
     * Package-private, so outside this package it can only be caught as a PdfOfficeException.
     */
    EmptyDocumentException() {
        super(PdfOfficeExceptionMessageConstant.OUTPUT_PDF_HAS_NO_PAGES);
    }
}
