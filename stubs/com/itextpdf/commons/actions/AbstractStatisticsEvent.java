// Stand-in for the com.itextpdf.commons class AbstractStatisticsEvent, the base of
// com.itextpdf.pdfoffice.statistics.PdfOfficeFileTypeStatisticsEvent; not the maker's code.
package com.itextpdf.commons.actions;

import com.itextpdf.commons.actions.data.ProductData;

import java.util.List;

/**
 * An event that feeds the statistics it names; each name gets its own aggregator.
 */
public abstract class AbstractStatisticsEvent implements IEvent {
    private final ProductData productData;

    protected AbstractStatisticsEvent(ProductData productData) {
        this.productData = productData;
    }

    public ProductData getProductData() {
        return productData;
    }

    /**
     * Creates the aggregator for the named statistics; null for a name this event does not know.
     */
    public AbstractStatisticsAggregator createStatisticsAggregatorFromName(String statisticsName) {
        return null;
    }

    public abstract List<String> getStatisticsNames();
}
