/*
 * Parses the table styles part and stores its table style list element on the shared Pptx2PS as
 * tableStyleList, where other converter code reads it. The constructor registers the listener and
 * parses at once, so tableStyleList is set when construction returns, provided the part contains
 * that element.
 */
package com.syvinex.zmps.conversion.pptx;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTableStyleList;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;
import com.syvinex.zmps.conversion.xmlCommon.SAXContentHandler;

class ParseTableStyles implements ISAXEventListener {
    private Pptx2PS pptx;

    public ParseTableStyles( Pptx2PS pptx, IOpcPart tableStylesPart) {
        this.pptx = pptx;
        SAXContentHandler saxHandler = new SAXContentHandler();
        saxHandler.enableUnsupportedIgnore();
        saxHandler.setListenerEndElement( this, 0, ElementNames.fromInt( 2537));
        saxHandler.parse( tableStylesPart);
    }

    public void startElement(SAXContentHandler sch) {
        SAXContentHandler.EHTracker ehTracker = sch.getAncestor( 0);
        switch (ehTracker.elementId.ordinal()) {
        // Start events only log, including the start of the list itself.
        case ElementNames.ID_tblStyleLst://TableStyleList:
            Log.logPrintf( 2, "$$TableStyleList\n");
            break;
		default:
			Log.logPrintf( 2, "ParseTheme: Unknown Element\n");
			break;
        }
    }

    public void endElement(SAXContentHandler sch) {
        SAXContentHandler.EHTracker ehTracker = sch.getAncestor( 0);
        switch (ehTracker.elementId.ordinal()) {
        case ElementNames.ID_tblStyleLst://TableStyleList:
            // Stores the handler object the parser built for the whole list, children included.
            pptx.tableStyleList = ( CTTableStyleList)ehTracker.elementHandler;
            break;
		default:
			Log.logPrintf( 2, "ParseTableStyleList: Unknown Element\n");
			break;
        }
    }
}
