package com.itextpdf.pdfoffice.statistics;

import com.itextpdf.commons.actions.AbstractStatisticsAggregator;
import com.itextpdf.commons.actions.AbstractStatisticsEvent;
import com.itextpdf.pdfoffice.AbstractOfficeConverterProperties;
import com.itextpdf.pdfoffice.actions.data.PdfOfficeProductData;
import com.itextpdf.pdfoffice.exceptions.PdfOfficeException;
import com.itextpdf.pdfoffice.exceptions.PdfOfficeExceptionMessageConstant;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * This class is {@link AbstractStatisticsEvent} for "fileType" statistics event.
 * It holds the converter properties, whose class indicates the type of the converted office file.
 */
public class PdfOfficeFileTypeStatisticsEvent extends AbstractStatisticsEvent {

    /**
     * The name for the "fileType" statistics event.
     */
    private static final String OFFICE_FILE_TYPE_STATISTICS = "fileType";

    /**
     * Only its class is used by the aggregator to pick the file type key.
     */
    private final AbstractOfficeConverterProperties converterProperties;

    /**
     * The constructor for {@link PdfOfficeFileTypeStatisticsEvent}.
     *
     * @param converterProperties object holding the converter properties needed for the Conversion.
     *
     * @throws NullPointerException if converterProperties is null
     * @throws PdfOfficeException if class of indicate file is not registered in {@link PdfOfficeFileTypeStatisticsAggregator}
     */
    public PdfOfficeFileTypeStatisticsEvent(AbstractOfficeConverterProperties converterProperties) {
        super(PdfOfficeProductData.getInstance());
        // Null is rejected here before the type lookup below.
        Objects.requireNonNull(converterProperties);

        final Class<?> fileType = converterProperties.getClass();
        // Checked at construction so an unknown file type fails when the event is made, not later
        // during aggregation.
        if (null == PdfOfficeFileTypeStatisticsAggregator.getKeyForType(fileType)) {
            throw new PdfOfficeException(PdfOfficeExceptionMessageConstant.FILE_TYPE_IS_NOT_DETECTED);
        }

        this.converterProperties = converterProperties;
    }

    @Override
    public AbstractStatisticsAggregator createStatisticsAggregatorFromName(String statisticsName) {
        // Only "fileType" gets this module's aggregator; any other name goes to the parent.
        if (OFFICE_FILE_TYPE_STATISTICS.equals(statisticsName)) {
            return new PdfOfficeFileTypeStatisticsAggregator();
        } else {
            return super.createStatisticsAggregatorFromName(statisticsName);
        }
    }

    @Override
    public List<String> getStatisticsNames() {
        // This event feeds exactly one statistic, named "fileType".
        return Collections.singletonList(OFFICE_FILE_TYPE_STATISTICS);
    }

    /**
     * Retrieve converter properties.
     *
     * @return converter properties
     */
    AbstractOfficeConverterProperties getConverterProperties() {
        // Package-private so only the aggregator in this package reads the properties.
        return converterProperties;
    }
}
