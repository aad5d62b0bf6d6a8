package com.itextpdf.pdfoffice.actions.events;

import com.itextpdf.commons.actions.AbstractProductProcessITextEvent;
import com.itextpdf.commons.actions.confirmations.EventConfirmationType;
import com.itextpdf.commons.actions.contexts.IMetaInfo;
import com.itextpdf.commons.actions.sequence.SequenceId;
import com.itextpdf.pdfoffice.actions.data.PdfOfficeProductData;

/**
 * Event for pdfOffice library.
 */
public final class PdfOfficeProductEvent extends AbstractProductProcessITextEvent {

    /**
     * Event type string reported by getEventType for file conversion events.
     */
    public static final String CONVERT_FILE = "convert-file";

    private final String eventType;

    /**
     * The constructor for {@link PdfOfficeProductEvent}.
     *
     * @param sequenceId        the sequence ID
     * @param metaInfo          the meta info
     * @param eventType         the type of the event
     */
    private PdfOfficeProductEvent(SequenceId sequenceId, IMetaInfo metaInfo, String eventType) {
        // Every event carries the pdfOffice product data and is confirmed on demand rather than
        // automatically.
        super(sequenceId, PdfOfficeProductData.getInstance(), metaInfo, EventConfirmationType.ON_DEMAND);
        this.eventType = eventType;
    }

    /**
     * Create an event for an office document conversion to PDF.
     *
     * @param sequenceId        the sequence ID
     * @param metaInfo          the meta info
     *
     * @return the event for office document conversion using pdfOffice.
     */
    public static PdfOfficeProductEvent createConvertFileEvent(SequenceId sequenceId, IMetaInfo metaInfo) {
        // The event type is always CONVERT_FILE for events made here.
        return new PdfOfficeProductEvent(sequenceId, metaInfo, CONVERT_FILE);
    }

    @Override
    public String getEventType() {
        return eventType;
    }
}
