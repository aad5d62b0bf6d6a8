/*
 * Handles events for the main document part. On the document root, it registers as child listener
 * so the body and background reach it. When a body starts, a new ContentListener is created and
 * given that start event, which opens the section and takes over the body's content. When the body
 * ends, the section is closed here as well. A background element is drawn when it ends. A
 * ParseException from either step is logged and parsing continues.
 */
package com.syvinex.zmps.conversion.docx;

import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.SAXContentHandler;

import java.text.ParseException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DocumentListener extends BaseListener {

    /**
     * Listener created for the most recent body and left in place after it.
     */
    private ContentListener contentListener;

    public DocumentListener(final Docx2PS docx2PS) {
        super(docx2PS);
    }

    @Override
    public void endElement(final SAXContentHandler sch) {
        Log.logPrintf(2, "End event received in " + getClass().getName() + "\n");

        SAXContentHandler.EHTracker ehTracker;
        ehTracker = sch.getAncestor(0);
        switch (ehTracker.elementId.ordinal()) {

            case ElementNames.ID_background:
                try {
                    DrawingProperties.layout(docx2PS, sch, ehTracker.elementHandler);
                } catch (ParseException ex) {
                    Logger.getLogger(DocumentListener.class.getName()).log(Level.SEVERE, null, ex);
                }
                break;

            case ElementNames.ID_body:
                try {
                    docx2PS.sectionListener.sectionEnd(sch);
                } catch (ParseException ex) {
                    Logger.getLogger(DocumentListener.class.getName()).log(Level.SEVERE, null, ex);
                }
                break;

            default:
        }
    }

    @Override
    public void startElement(final SAXContentHandler sch) {
        Log.logPrintf(2, "Start event received in " + getClass().getName() + "\n");
        SAXContentHandler.EHTracker ehTracker;
        ehTracker = sch.getAncestor(0);
        switch (ehTracker.elementId.ordinal()) {
            case ElementNames.ID_document:
                sch.setChildListener(this);
                break;

            case ElementNames.ID_body:
                contentListener = new ContentListener(docx2PS);
                contentListener.startElement(sch);
                break;

            default:;
        }
    }

}
