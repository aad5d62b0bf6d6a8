package com.itextpdf.pdfoffice;

import com.syvinex.zmps.conversion.sdkapi.IPSSettings;

/**
 * This class represents the properties that may be set for the office presentation
 * conversion to pdf.
 */
public class OfficePresentationConverterProperties extends AbstractOfficeConverterProperties {

    /**
     * Null means no range is given, and the settings keep their own value.
     */
    private OfficePageRange pageRange;

    /**
     * Gets page range that configured to be used for conversion of the document,
     * which represents incoming presentation.
     *
     * @return the configured presentation page range for conversion to pdf.
     */
    public OfficePageRange getPageRange() {
        return pageRange;
    }

    /**
     * Sets page range that will be used for conversion of the presentation.
     *
     * @param pageRange {@link OfficePageRange} instance with set desired pages for conversion.
     *
     * @return the {@link OfficePresentationConverterProperties} instance with configured property.
     */
    public OfficePresentationConverterProperties setPageRange(OfficePageRange pageRange) {
        this.pageRange = pageRange;
        return this;
    }

    @Override
    void applyProperties(final IPSSettings settings) {
        if (pageRange != null) {
            // An empty range object still writes "" to the settings, which replaces the value they
            // held before.
            settings.pageRange = pageRange.calculatePageRange();
        }
    }
}
