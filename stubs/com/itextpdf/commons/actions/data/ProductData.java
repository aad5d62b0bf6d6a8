// Stand-in for the com.itextpdf.commons class ProductData, used by
// com.itextpdf.pdfoffice.actions.data.PdfOfficeProductData; not the maker's code.
package com.itextpdf.commons.actions.data;

/**
 * Name, version and copyright years of a product that sends events.
 */
public final class ProductData {
    private final String productName;
    private final String publicProductName;
    private final String version;
    private final int sinceCopyrightYear;
    private final int toCopyrightYear;

    public ProductData(String productName, String publicProductName, String version, int sinceCopyrightYear,
            int toCopyrightYear) {
        this.productName = productName;
        this.publicProductName = publicProductName;
        this.version = version;
        this.sinceCopyrightYear = sinceCopyrightYear;
        this.toCopyrightYear = toCopyrightYear;
    }

    public String getProductName() {
        return productName;
    }

    public String getPublicProductName() {
        return publicProductName;
    }

    public String getVersion() {
        return version;
    }

    public int getSinceCopyrightYear() {
        return sinceCopyrightYear;
    }

    public int getToCopyrightYear() {
        return toCopyrightYear;
    }
}
