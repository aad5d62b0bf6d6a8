/*
 * Parses a theme part and stores its root stylesheet object as xlsx.theme. Parsing happens in the
 * constructor, which registers this listener for the end of one element only. startElement merely
 * logs, and endElement keeps that element's handler once it closes.
 */
package com.syvinex.zmps.conversion.parser.excel;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeStyleSheet;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;
import com.syvinex.zmps.conversion.xmlCommon.SAXContentHandler;

import java.io.IOException;

import org.xml.sax.SAXException;

public class XParseTheme implements ISAXEventListener {

	private Xlsx2PS xlsx;
	
	XParseTheme(Xlsx2PS xlsx, IOpcPart part) throws IOException,SAXException
	{
		this.xlsx = xlsx;
		SAXContentHandler saxHandler = new SAXContentHandler();
		saxHandler.enableUnsupportedIgnore();
		saxHandler.setListenerEndElement(this,0,ElementNames.fromInt(2609));
		saxHandler.parse(part);
	}
	
	public void startElement(SAXContentHandler sch) {
		SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);

		switch (ehTracker.elementId.ordinal())
		{
		default:
			Log.logPrintf( 2, "ParseTheme: Unknown Element\n");
		}
		
	}
	
	public void endElement(SAXContentHandler sch) {
		SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);

		switch (ehTracker.elementId.ordinal())
		{
		case 2609:
		{
			// Each parse overwrites xlsx.theme, so the most recently parsed theme part is the one
			// in effect.
			xlsx.theme = (CTOfficeStyleSheet) ehTracker.elementHandler;
		}
		break;
		default:
			Log.logPrintf( 2, "ParseTheme: Unknown Element\n");
		}		
	}
}
