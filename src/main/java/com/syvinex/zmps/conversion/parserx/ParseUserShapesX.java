/*
 * Parses a user-shapes part with the SAX handler inside the constructor and, when the element it
 * listens for ends, keeps the resulting drawing on the GraphicObject. All work happens during
 * construction: the part is attached to go, this object registers for end-element callbacks, and
 * then parse runs over the part.
 */
package com.syvinex.zmps.conversion.parserx;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chartdrawing.CTDrawing;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColorMapping;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeStyleSheet;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTColorSchemeMapping;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.excelchart.GraphicObject;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;
import com.syvinex.zmps.conversion.xmlCommon.SAXContentHandler;

class ParseUserShapesX implements ISAXEventListener {

    private GraphicObject go;

    public ParseUserShapesX(IOpcPart userShapesPart, GraphicObject go,
            ContentBuffer cb, CTColorMapping clrMap, CTOfficeStyleSheet theme,
            CTColorSchemeMapping colorMap) {

        this.go = go;
        // The part is stored on go even if parsing later finds no anchored drawing.
        go.userShapeOpc = userShapesPart;
        SAXContentHandler saxHandler = new SAXContentHandler();
        saxHandler.enableUnsupportedIgnore();
        // Registration comes before parse so that end events reach endElement; startElement stays
        // empty because only end events are used.
        saxHandler.setListenerEndElement(this, 1,
                ElementNames.fromInt(2745));
        saxHandler.parse(userShapesPart);
    }

    @Override
    public void startElement(SAXContentHandler sch) {

    }

    @Override
    public void endElement(SAXContentHandler sch) {
        SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);
        switch (ehTracker.elementId.ordinal()) {
        case ElementNames.ID_userShapes: { // user shapes drawing
            CTDrawing eh = (CTDrawing) ehTracker.elementHandler;
            // A drawing without anchors is ignored, leaving any earlier go.userShapeEH in place.
            if (eh.egAnchor != null)
                go.userShapeEH = eh;
            break;
        }

        default:
            break;
        }
    }

}
