package com.itextpdf.pdfoffice;

import com.syvinex.zmps.conversion.sdkapi.IPSSettings;

/**
 * This class represents the properties that may be set for the office document
 * conversion to pdf.
 */
public class OfficeDocumentConverterProperties extends AbstractOfficeConverterProperties {

    /**
     * Leaves settings untouched; the meta info, waiting limit and callback handlers still come
     * from the base class.
     */
    @Override
    void applyProperties(final IPSSettings settings) {
        // No document-specific option; the common defaults stay as they are.
    }
}
