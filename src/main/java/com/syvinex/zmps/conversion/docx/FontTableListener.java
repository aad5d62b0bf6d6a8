/*
 * Hands the document font list to the shared FontTable: on the start of the fonts root element the
 * listener registers for its end event, and on that end event it passes the parsed list together
 * with its package part.
 */
package com.syvinex.zmps.conversion.docx;

import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTFontsList;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.fontspec.FontTable;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.SAXContentHandler;

public class FontTableListener extends BaseListener {

    /**
     * Package part of the font table, passed along with the list so FontTable can resolve data
     * tied to this part.
     */
    private IOpcPart part;

    public FontTableListener(Docx2PS docx2PS, IOpcPart part) {
        super(docx2PS);
        this.part = part;
    }

    @Override
    public void startElement(SAXContentHandler sch) {
        Log.logPrintf(2, "Start event received in " + getClass().getName() + "\n");
        SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);
        switch (ehTracker.elementId.ordinal()) {
            case ElementNames.ID_fonts:  // font list
                // Without this registration the end of the fonts element would not reach
                // endElement.
                sch.setListenerEndElement(this, 35, ElementNames.fromInt(1276));
                break;
            default:
                break;
        }
    }

    @Override
    public void endElement(SAXContentHandler sch) {
        Log.logPrintf(2, "End event received in " + getClass().getName() + "\n");
        SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);

        switch (ehTracker.elementId.ordinal()) {
            case ElementNames.ID_fonts:  // font list
                CTFontsList ctFontsList = (CTFontsList)ehTracker.elementHandler;
                // Called once the whole fonts element has been parsed, so the list is complete.
                FontTable.setList(ctFontsList,part);
                break;
            default:
                break;
        }
    }

}
