// Stand-in for the com.itextpdf.commons type ITextProductEventProcessor (getUsageType,
// getProducer), used by com.itextpdf.pdfoffice.PdfOfficeProcessor; not the maker's code. It
// checks nothing and grants nothing.
package com.itextpdf.commons.actions.processors;

/**
 * The processor of one product's events; here it only names the product.
 */
public class ITextProductEventProcessor {
    private final String productName;

    public ITextProductEventProcessor(String productName) {
        this.productName = productName;
    }

    public String getProductName() {
        return productName;
    }

    /**
     * The kind of use recorded with a confirmed event; this stand-in records none.
     */
    public String getUsageType() {
        return "none";
    }

    /**
     * The producer text of the product: its name.
     */
    public String getProducer() {
        return productName;
    }
}
