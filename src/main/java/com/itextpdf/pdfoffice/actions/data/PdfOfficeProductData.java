package com.itextpdf.pdfoffice.actions.data;

import com.itextpdf.commons.actions.data.ProductData;

/**
 * Product data for pdfOffice.
 */
public final class PdfOfficeProductData {

    private static final String PDF_OFFICE_PRODUCT_NAME = "pdfOffice";
    private static final String PDF_OFFICE_PUBLIC_PRODUCT_NAME = "pdfOffice";
    private static final String PDF_OFFICE_VERSION = "2.0.1";
    private static final int PDF_OFFICE_COPYRIGHT_SINCE = 2000;
    private static final int PDF_OFFICE_COPYRIGHT_TO = 2021;
    private static final ProductData PDF_OFFICE_PRODUCT_DATA = new ProductData(PDF_OFFICE_PRODUCT_NAME, PDF_OFFICE_PUBLIC_PRODUCT_NAME,
            PDF_OFFICE_VERSION, PDF_OFFICE_COPYRIGHT_SINCE, PDF_OFFICE_COPYRIGHT_TO);

    /**
     * No instances are created; the product data is reached only through the static getInstance
     * method.
     */
    private PdfOfficeProductData() {
        //private constructor
    }

    /**
     * Get product information for product which uses pdfOffice library.
     *
     * @return the {@link ProductData} for pdfOffice
     */
    public static ProductData getInstance() {
        return PDF_OFFICE_PRODUCT_DATA;
    }
}
