package com.itextpdf.pdfoffice;

import com.itextpdf.commons.actions.contexts.IMetaInfo;
import com.syvinex.zmps.conversion.sdkapi.ICallbackHandler;
import com.syvinex.zmps.conversion.sdkapi.IPSSettings;

import java.util.Collections;

/**
 * The properties common to every kind of office conversion to pdf.
 */
public abstract class AbstractOfficeConverterProperties {

    /**
     * Null means no meta info is attached to the conversion events.
     */
    private IMetaInfo eventMetaInfo;

    /**
     * In milliseconds; by default a conversion waits for its turn without a limit.
     */
    private long threadWaitingTimeLimit = Long.MAX_VALUE;

    /**
     * Gets the meta info that is attached to the events of the conversion.
     *
     * @return the meta info, or null if none is set
     */
    public IMetaInfo getEventMetaInfo() {
        return eventMetaInfo;
    }

    /**
     * Sets the meta info that is attached to the events of the conversion.
     *
     * @param eventMetaInfo the meta info
     *
     * @return this instance with configured property.
     */
    public AbstractOfficeConverterProperties setEventMetaInfo(IMetaInfo eventMetaInfo) {
        // Null is accepted and removes any meta info set before.
        this.eventMetaInfo = eventMetaInfo;
        return this;
    }

    /**
     * Gets how long, in milliseconds, a conversion waits for another one to finish.
     *
     * @return the waiting time limit in milliseconds
     */
    public long getThreadWaitingTimeLimit() {
        return threadWaitingTimeLimit;
    }

    /**
     * Sets how long, in milliseconds, a conversion waits for another one to finish, since only one
     * conversion runs at a time. Past the limit the conversion is aborted with a
     * {@link com.itextpdf.pdfoffice.exceptions.PdfOfficeException}. By default, no limit.
     *
     * @param threadWaitingTimeLimit the waiting time limit in milliseconds
     *
     * @return this instance with configured property.
     */
    public AbstractOfficeConverterProperties setThreadWaitingTimeLimit(long threadWaitingTimeLimit) {
        // Not validated. Zero or a negative value still lets a conversion run when no other is
        // active, but makes it fail at once instead of waiting when one is.
        this.threadWaitingTimeLimit = threadWaitingTimeLimit;
        return this;
    }

    /**
     * The handlers that see every callback of the conversion; by default the empty-document check.
     */
    Iterable<ICallbackHandler> getCallbackHandlers() {
        // A new validator is made per call. A subclass overriding this must keep one, or a
        // no-pages fatal error from the converter no longer becomes an EmptyDocumentException.
        return Collections.singletonList(new EmptyDocumentValidator());
    }

    /**
     * Writes these properties to the converter settings.
     */
    abstract void applyProperties(IPSSettings settings);
}
