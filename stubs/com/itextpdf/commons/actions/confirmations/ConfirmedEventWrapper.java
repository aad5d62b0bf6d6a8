// Stand-in for the com.itextpdf.commons class ConfirmedEventWrapper, used by
// com.itextpdf.pdfoffice.PdfOfficeProcessor to build the producer line; not the maker's code.
package com.itextpdf.commons.actions.confirmations;

import com.itextpdf.commons.actions.AbstractProductProcessITextEvent;

/**
 * A confirmed event with the usage type and producer text of the processor that confirmed it.
 */
public class ConfirmedEventWrapper {
    private final AbstractProductProcessITextEvent event;
    private final String usageType;
    private final String producer;

    public ConfirmedEventWrapper(AbstractProductProcessITextEvent event, String usageType, String producer) {
        this.event = event;
        this.usageType = usageType;
        this.producer = producer;
    }

    public AbstractProductProcessITextEvent getEvent() {
        return event;
    }

    public String getUsageType() {
        return usageType;
    }

    public String getProducer() {
        return producer;
    }
}
