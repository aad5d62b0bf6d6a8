// Stand-in for the com.itextpdf.commons enum EventConfirmationType, used by
// com.itextpdf.pdfoffice.actions.events.PdfOfficeProductEvent; not the maker's code.
package com.itextpdf.commons.actions.confirmations;

/**
 * When a product event is confirmed: ON_DEMAND waits for a {@link ConfirmEvent}.
 */
public enum EventConfirmationType {
    ON_DEMAND
}
