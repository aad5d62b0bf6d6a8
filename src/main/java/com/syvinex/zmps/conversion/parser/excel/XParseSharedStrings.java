/*
 * Reads the shared string table of a workbook into xlsx.sharedStrings, indexed in document order
 * so each entry sits at its position in the table. Parsing runs in the constructor. When the sst
 * element ends, each si item becomes a SharedString that holds either plain text or its list of
 * rich text runs.
 */
package com.syvinex.zmps.conversion.parser.excel;

import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTRElt;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTRst;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTSst;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;
import com.syvinex.zmps.conversion.xmlCommon.SAXContentHandler;

import java.io.IOException;
import java.util.List;
import java.util.ListIterator;

import org.xml.sax.SAXException;

public class XParseSharedStrings implements ISAXEventListener {

	private Xlsx2PS xlsx;
	private IOpcPart part;
	
	/**
	 * One table entry: text for a plain string, or listOfStrings for rich runs. At most one of
	 * them is set, and both stay null when the item has neither.
	 */
	class SharedString
	{
		String text;
		List<CTRElt> listOfStrings;
	}
	
	XParseSharedStrings(Xlsx2PS xlsx, IOpcPart part) throws IOException,SAXException
	{
		this.xlsx = xlsx;
		this.part = part;
		SAXContentHandler saxHandler = new SAXContentHandler();
		saxHandler.setListenerEndElement(this,28,ElementNames.fromInt(2393));
		saxHandler.parse(part);
	}
	
	public void startElement(SAXContentHandler sch) {
		SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);

		switch (ehTracker.elementId.ordinal())
		{
		default:
			Log.logPrintf( 2, "ParseStyles: Unknown Element\n");
		}
		
	}
	
	public void endElement(SAXContentHandler sch) {
		SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);

		switch (ehTracker.elementId.ordinal())
		{
		case 2393:
		{
			CTSst eh = (CTSst) ehTracker.elementHandler;
			// Without an si list, sharedStrings and sharedStringCt keep their earlier values.
			if (eh.si != null) { 
				xlsx.sharedStringCt = eh.si.size();
				xlsx.sharedStrings = new SharedString[(int) xlsx.sharedStringCt];
			
				ListIterator it = eh.si.listIterator();
				
				int i = 0;
				while (it.hasNext()) {
					CTRst st = (CTRst)it.next();
					xlsx.sharedStrings[i] = new SharedString();
					// Plain text takes precedence: when an item has both t and r, only t is kept.
					if (st.t != null)
					{
						xlsx.sharedStrings[i].text = st.t;
					}
					else if (st.r != null)
					{
						List<CTRElt> listOfStrings = st.r;
						if(listOfStrings != null){
							xlsx.sharedStrings[i].listOfStrings = listOfStrings;
						}
					}
					// i advances for every item, including empty ones, so sharedStrings[i] always
					// matches the i-th si.
					i++;
				}
			}
		}
		break;
		default:
			Log.logPrintf( 2, "ParseStyles: Unknown Element\n");
		}		
	}
}
