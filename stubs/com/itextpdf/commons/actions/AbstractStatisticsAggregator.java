// Stand-in for the com.itextpdf.commons class AbstractStatisticsAggregator, the base of
// com.itextpdf.pdfoffice.statistics.PdfOfficeFileTypeStatisticsAggregator; not the maker's code.
package com.itextpdf.commons.actions;

/**
 * Collects the data of statistics events.
 */
public abstract class AbstractStatisticsAggregator {

    public abstract void aggregate(AbstractStatisticsEvent event);

    public abstract Object retrieveAggregation();

    public abstract void merge(AbstractStatisticsAggregator aggregator);
}
