// Stand-in for the com.itextpdf.commons class ConfirmEvent, sent by
// com.itextpdf.pdfoffice.PdfOfficeProcessor after a successful conversion; not the maker's code.
package com.itextpdf.commons.actions.confirmations;

import com.itextpdf.commons.actions.AbstractProductProcessITextEvent;
import com.itextpdf.commons.actions.IEvent;

/**
 * Confirms that the process of an earlier product event finished.
 */
public class ConfirmEvent implements IEvent {
    private final AbstractProductProcessITextEvent confirmedEvent;

    public ConfirmEvent(AbstractProductProcessITextEvent confirmedEvent) {
        this.confirmedEvent = confirmedEvent;
    }

    public AbstractProductProcessITextEvent getConfirmedEvent() {
        return confirmedEvent;
    }
}
