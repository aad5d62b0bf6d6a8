/*
 * Turns engine callbacks that warn of an invalid sheet name into one logged warning per distinct
 * sheet name, kept across calls in a per-instance set.
 */
package com.itextpdf.pdfoffice;

import com.itextpdf.commons.utils.MessageFormatUtil;
import com.itextpdf.pdfoffice.logs.PdfOfficeLogMessageConstant;
import com.syvinex.zmps.conversion.sdkapi.CallbackDescriptor;
import com.syvinex.zmps.conversion.sdkapi.ICallbackHandler;

import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Logs only once a warning about non-existent sheets specified by user for each sheet.
 */
class SpreadsheetNamesValidator implements ICallbackHandler {
    private static final Logger LOGGER = LoggerFactory.getLogger(SpreadsheetNamesValidator.class);

    /**
     * Names already warned about, compared case-sensitively; add returns false for a repeat, which
     * suppresses the log.
     */
    private final Set<String> nonExistentSheets = new HashSet<>();

    @Override
    public void processCallback(CallbackDescriptor callbackDescriptor) {
        // The add comes last, so only matching warnings are recorded; two such callbacks with
        // details1 "Sheet9" log once.
        if (PdfOfficeSpecificCodes.TYPE_WARNING_ID == callbackDescriptor.type &&
                PdfOfficeSpecificCodes.ERROR_NUMBER_INVALID_SHEET_NAME_ERROR_ID == callbackDescriptor.errorNumber &&
                nonExistentSheets.add(callbackDescriptor.details1)) {
            LOGGER.warn(MessageFormatUtil.format(PdfOfficeLogMessageConstant.SELECTING_NON_EXISTING_SHEET,
                    callbackDescriptor.details1));
        }
    }
}
