/*
 * Drives layout of body, header and footer content from parser start and end events. When a body
 * starts, it opens a section and registers itself for the body's events. Header and footer
 * containers register it for end events only. Each table gets its own TableProperties listener,
 * and the table nesting level is raised. When a container ends, the listener unregisters itself
 * and closes the section. Every other finished element except a table is passed to the dispatcher
 * for layout. A ParseException is logged and not rethrown, so parsing carries on after a failed
 * element.
 */
package com.syvinex.zmps.conversion.docx;

import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.SAXContentHandler;

import java.text.ParseException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ContentListener extends BaseListener {

    public ContentListener(final Docx2PS docx2PS) {
        super(docx2PS);
    }

    @Override
    public void endElement(final SAXContentHandler sch) {
        Log.logPrintf(2, "End event received in " + getClass().getName() + "\n");
        SAXContentHandler.EHTracker ehTracker;
        ehTracker = sch.getAncestor(0);
        switch (ehTracker.elementId.ordinal()) {
            case ElementNames.ID_body:
            case ElementNames.ID_ftr:
            case ElementNames.ID_hdr:
                // Unregistering before sectionEnd keeps further events for this container away
                // from this listener.
                sch.unsetListener(this);
                try {
                    docx2PS.sectionListener.sectionEnd(sch);
                } catch (ParseException ex) {
                    Logger.getLogger(ContentListener.class.getName()).log(Level.SEVERE, null, ex);
                }
                break;
            // tables are handled by their own TableProperties listener
            case ElementNames.ID_tbl:
                break;
            default:
                try {
                    // Most elements are laid out when they end, after all their children have been
                    // parsed.
                    docx2PS.dispatcher.layout(sch, ehTracker.elementHandler);
                } catch (ParseException ex) {
                    Logger.getLogger(ContentListener.class.getName()).log(Level.SEVERE, null, ex);
                }
                break;
        }
    }

    @Override
    public void startElement(final SAXContentHandler sch) {
        Log.logPrintf(2, "Start event received in " + getClass().getName() + "\n");
        SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);
        switch (ehTracker.elementId.ordinal()) {
            case ElementNames.ID_body:
                try {
                    // The section is opened before registration so that content dispatched later
                    // belongs to it.
                    docx2PS.sectionListener.sectionStart(sch, false);
                } catch (ParseException ex) {
                    Logger.getLogger(ContentListener.class.getName()).log(Level.SEVERE, null, ex);
                }
                sch.setListener(this, 35, ElementNames.fromInt(564));
                sch.setChildListener(this);
                break;
            case ElementNames.ID_ftr:
                sch.setListenerEndElement(this, 35, ElementNames.fromInt(1308));
                sch.setChildListener(this);
                break;
            case ElementNames.ID_hdr:
                sch.setListenerEndElement(this, 35, ElementNames.fromInt(1380));
                sch.setChildListener(this);
                break;
            case ElementNames.ID_tbl: {
                // A new TableProperties per table keeps nested tables apart; it receives the
                // table's child events instead of this listener.
                final TableProperties tableProps = new TableProperties(docx2PS, sch);
                sch.setChildListener(tableProps);
                sch.setListener(tableProps, 35, ElementNames.fromInt(2517));
                sch.setListener(tableProps, 35, ElementNames.fromInt(1304));
                // The table nesting level is raised here when the table starts.
                docx2PS.tableLevel++;
            }
            break;
            default:;
        }

    }

}
