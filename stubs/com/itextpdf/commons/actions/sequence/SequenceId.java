// Stand-in for the com.itextpdf.commons class SequenceId, used by
// com.itextpdf.pdfoffice.PdfOfficeProcessor and PdfOfficeProductEvent; not the maker's code.
package com.itextpdf.commons.actions.sequence;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Identifies the events that belong to one process; each instance gets the next number.
 */
public final class SequenceId {
    private static final AtomicLong ID_GENERATOR = new AtomicLong();

    private final long id;

    public SequenceId() {
        id = ID_GENERATOR.incrementAndGet();
    }

    public long getId() {
        return id;
    }
}
