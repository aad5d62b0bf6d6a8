// Stand-in for the com.itextpdf.commons event type that EventManager.onEvent takes, used by
// com.itextpdf.pdfoffice.PdfOfficeProcessor; not the maker's code.
package com.itextpdf.commons.actions;

/**
 * Marker of everything that can be sent through {@link EventManager#onEvent(IEvent)}.
 */
public interface IEvent {
}
