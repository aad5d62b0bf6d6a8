// Stand-in for the com.itextpdf.commons class ProducerBuilder (modifyProducer), used by
// com.itextpdf.pdfoffice.PdfOfficeProcessor for the PDF /Producer; not the maker's code.
package com.itextpdf.commons.actions.producer;

import com.itextpdf.commons.actions.confirmations.ConfirmedEventWrapper;
import com.itextpdf.commons.actions.data.ProductData;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Builds a producer line from confirmed events.
 */
public final class ProducerBuilder {

    private ProducerBuilder() {
    }

    /**
     * Names each product of the events once, as "public name version", joined by "; ". A non-empty
     * old producer is kept first, followed by "; modified using " and the products.
     */
    public static String modifyProducer(List<? extends ConfirmedEventWrapper> events, String oldProducer) {
        Set<String> products = new LinkedHashSet<>();
        if (events != null) {
            for (ConfirmedEventWrapper wrapper : events) {
                ProductData data = wrapper.getEvent().getProductData();
                products.add(data.getPublicProductName() + " " + data.getVersion());
            }
        }
        String usedProducts = String.join("; ", products);
        if (oldProducer == null || oldProducer.isEmpty()) {
            return usedProducts;
        }
        return usedProducts.isEmpty() ? oldProducer : oldProducer + "; modified using " + usedProducts;
    }
}
