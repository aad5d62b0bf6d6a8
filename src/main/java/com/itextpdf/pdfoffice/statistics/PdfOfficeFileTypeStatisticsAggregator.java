/*
 * Counts converted office files per kind, under the keys "document", "presentation" and
 * "spreadsheet". aggregate takes a PdfOfficeFileTypeStatisticsEvent, maps the class of its
 * converter properties to one of those keys through a fixed table and raises that count under a
 * private lock. merge folds another aggregator's counts into this one under the same lock, and
 * retrieveAggregation hands out a read-only view of the counts. getKeyForType is shared with the
 * event class, which checks the same table when it is built.
 */
package com.itextpdf.pdfoffice.statistics;

import com.itextpdf.commons.actions.AbstractStatisticsAggregator;
import com.itextpdf.commons.actions.AbstractStatisticsEvent;
import com.itextpdf.commons.utils.MapUtil;
import com.itextpdf.pdfoffice.OfficeDocumentConverterProperties;
import com.itextpdf.pdfoffice.OfficePresentationConverterProperties;
import com.itextpdf.pdfoffice.OfficeSpreadsheetConverterProperties;
import com.itextpdf.pdfoffice.exceptions.PdfOfficeException;
import com.itextpdf.pdfoffice.exceptions.PdfOfficeExceptionMessageConstant;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * This is an aggregator of a {@link PdfOfficeFileTypeStatisticsEvent}.
 * It aggregates how many of each office file type (spreadsheet, document, presentation)
 * was converted to PDF file.
 */
public class PdfOfficeFileTypeStatisticsAggregator extends AbstractStatisticsAggregator {

    private static final String STRING_FOR_DOCUMENT = "document";
    private static final String STRING_FOR_PRESENTATION = "presentation";
    private static final String STRING_FOR_SPREADSHEET = "spreadsheet";
    /**
     * Built once in the static block and read-only afterwards; keys are exact classes.
     */
    private static final Map<Class<?>, String> OFFICE_FILE_TYPES;

    private final Object lock = new Object();
    /**
     * The linked map keeps keys in the order they were first counted, so the aggregation lists
     * types in that order.
     */
    private final Map<String, Long> numberOFiles = new LinkedHashMap<>();

    static {
        final Map<Class<?>, String> temp = new HashMap<>();
        temp.put(OfficeDocumentConverterProperties.class, STRING_FOR_DOCUMENT);
        temp.put(OfficePresentationConverterProperties.class, STRING_FOR_PRESENTATION);
        temp.put(OfficeSpreadsheetConverterProperties.class, STRING_FOR_SPREADSHEET);
        OFFICE_FILE_TYPES = Collections.unmodifiableMap(temp);
    }

    @Override
    public void aggregate(AbstractStatisticsEvent event) {
        if (!(event instanceof PdfOfficeFileTypeStatisticsEvent)) {
            return;
        }
        // Lookup uses the exact runtime class, so a subclass of one of the three registered
        // property classes gets no key and ends in the exception below.
        final Class<?> fileType = ((PdfOfficeFileTypeStatisticsEvent) event).getConverterProperties().getClass();
        final String fileTypeKey = getKeyForType(fileType);
        if (null == fileTypeKey) {
            throw new PdfOfficeException(PdfOfficeExceptionMessageConstant.FILE_TYPE_IS_NOT_DETECTED);
        }

        synchronized (lock) {
            Long documentsOfThisRange = numberOFiles.get(fileTypeKey);
            // A missing entry counts as zero: the first spreadsheet stores 1, a second stores 2.
            Long currentValue = documentsOfThisRange == null ? 1L : documentsOfThisRange + 1;
            numberOFiles.put(fileTypeKey, currentValue);
        }
    }

    @Override
    public Object retrieveAggregation() {
        return Collections.unmodifiableMap(numberOFiles);
    }

    @Override
    public void merge(AbstractStatisticsAggregator aggregator) {
        if (!(aggregator instanceof PdfOfficeFileTypeStatisticsAggregator)) {
            return;
        }

        final Map<String, Long> otherNumberOfFiles = ((PdfOfficeFileTypeStatisticsAggregator) aggregator).numberOFiles;

        synchronized (lock) {
            // For keys present on both sides the counts are added, e.g. document 2 here and 3
            // there gives 5; when the other side has no value, this side's count is kept.
            MapUtil.merge(numberOFiles, otherNumberOfFiles, (el1, el2) -> {
                if (el2 == null)
                    return el1;

                return el1 + el2;
            });
        }
    }

    static String getKeyForType(Class<?> type) {
        return OFFICE_FILE_TYPES.get(type);
    }

}
