// Stand-in for the com.itextpdf.commons event handler type, the receiver of the events that
// com.itextpdf.pdfoffice sends through EventManager; not the maker's code.
package com.itextpdf.commons.actions;

/**
 * Receives the events dispatched by {@link EventManager}.
 */
public interface IEventHandler {
    void onEvent(IEvent event);
}
