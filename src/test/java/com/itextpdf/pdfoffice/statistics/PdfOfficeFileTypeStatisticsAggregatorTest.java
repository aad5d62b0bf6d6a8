/*
 * Checks that the file-type statistics aggregator counts one entry per event by kind of converter
 * properties, and that merging adds another aggregator's counts into the first. Events are built
 * straight from properties objects, so the kind comes from the properties' class.
 */
package com.itextpdf.pdfoffice.statistics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.itextpdf.pdfoffice.OfficeDocumentConverterProperties;
import com.itextpdf.pdfoffice.OfficePresentationConverterProperties;
import com.itextpdf.pdfoffice.OfficeSpreadsheetConverterProperties;
import com.itextpdf.pdfoffice.exceptions.PdfOfficeException;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class PdfOfficeFileTypeStatisticsAggregatorTest {

    @Test
    void countsEachKindAndMerges() {
        PdfOfficeFileTypeStatisticsAggregator first = new PdfOfficeFileTypeStatisticsAggregator();
        first.aggregate(new PdfOfficeFileTypeStatisticsEvent(new OfficeDocumentConverterProperties()));
        first.aggregate(new PdfOfficeFileTypeStatisticsEvent(new OfficeSpreadsheetConverterProperties()));
        // After this call, first holds document 2 and spreadsheet 1.
        first.aggregate(new PdfOfficeFileTypeStatisticsEvent(new OfficeDocumentConverterProperties()));
        PdfOfficeFileTypeStatisticsAggregator second = new PdfOfficeFileTypeStatisticsAggregator();
        second.aggregate(new PdfOfficeFileTypeStatisticsEvent(new OfficePresentationConverterProperties()));
        second.aggregate(new PdfOfficeFileTypeStatisticsEvent(new OfficeDocumentConverterProperties()));

        // Counts are summed per kind: document 2 + 1 = 3, while presentation comes only from the
        // second aggregator.
        first.merge(second);

        // Map.equals compares entries regardless of order, so the retrieved map need not keep this
        // insertion order.
        Map<String, Long> expected = new LinkedHashMap<>();
        expected.put("document", 3L);
        expected.put("spreadsheet", 1L);
        expected.put("presentation", 1L);
        assertEquals(expected, first.retrieveAggregation());
    }

    @Test
    void subclassOfPropertiesIsNotAKind() {
        // An anonymous subclass is refused, so the kind is matched on the exact class rather than
        // by instanceof.
        assertThrows(PdfOfficeException.class,
                () -> new PdfOfficeFileTypeStatisticsEvent(new OfficeDocumentConverterProperties() { }));
    }
}
