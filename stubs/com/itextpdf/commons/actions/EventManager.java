// Stand-in for the com.itextpdf.commons class EventManager (getInstance, onEvent), used by
// com.itextpdf.pdfoffice.PdfOfficeProcessor; not the maker's code. It only dispatches: no usage
// or licence checking is done here.
package com.itextpdf.commons.actions;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each event on to every handler registered with it, in the order of registration.
 */
public final class EventManager {
    private static final EventManager INSTANCE = new EventManager();

    private final List<IEventHandler> handlers = new CopyOnWriteArrayList<>();

    private EventManager() {
    }

    public static EventManager getInstance() {
        return INSTANCE;
    }

    public void onEvent(IEvent event) {
        for (IEventHandler handler : handlers) {
            handler.onEvent(event);
        }
    }

    public void register(IEventHandler handler) {
        if (handler != null && !handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public boolean unregister(IEventHandler handler) {
        return handlers.remove(handler);
    }
}
