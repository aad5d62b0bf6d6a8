package com.itextpdf.pdfoffice;

import com.syvinex.zmps.conversion.sdkapi.CallbackDescriptor;
import com.syvinex.zmps.conversion.sdkapi.ICallbackHandler;

/**
 * Turns the converter's fatal error "output has no pages" into an {@link EmptyDocumentException}.
 */
class EmptyDocumentValidator implements ICallbackHandler {

    @Override
    public void processCallback(CallbackDescriptor callbackDescriptor) {
        // Both the type and the error number must match; any other callback, other fatal errors
        // included, returns without effect.
        if (PdfOfficeSpecificCodes.TYPE_FATAL_ERROR == callbackDescriptor.type &&
                PdfOfficeSpecificCodes.ERROR_NUMBER_OUTPUT_PDF_HAS_NO_PAGES == callbackDescriptor.errorNumber) {
            throw new EmptyDocumentException();
        }
    }
}
