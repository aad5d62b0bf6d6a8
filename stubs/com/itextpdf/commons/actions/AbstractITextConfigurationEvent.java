// Stand-in for the com.itextpdf.commons class AbstractITextConfigurationEvent (doAction,
// getActiveProcessor), used by com.itextpdf.pdfoffice.PdfOfficeProcessor; not the maker's code.
package com.itextpdf.commons.actions;

import com.itextpdf.commons.actions.processors.ITextProductEventProcessor;

/**
 * An event that configures the event handling.
 */
public abstract class AbstractITextConfigurationEvent implements IEvent {

    protected abstract void doAction();

    /**
     * Returns the processor for the named product; never null.
     */
    protected ITextProductEventProcessor getActiveProcessor(String productName) {
        return new ITextProductEventProcessor(productName);
    }
}
