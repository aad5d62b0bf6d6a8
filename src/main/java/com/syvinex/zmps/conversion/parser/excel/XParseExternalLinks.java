/*
 * Parses an external link part and records the cached data of one sheet from the linked workbook.
 * The constructor stores the name to look for and returns without parsing when it is null;
 * otherwise it parses the part at once. When the externalBook element ends, endElement matches the
 * sheet data entries against the sheet names and hands the first match to xlsx.addExtSheetRef.
 */
package com.syvinex.zmps.conversion.parser.excel;

import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExternalBook;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExternalSheetData;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExternalSheetName;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;
import com.syvinex.zmps.conversion.xmlCommon.SAXContentHandler;

import java.util.List;

public class XParseExternalLinks implements ISAXEventListener  {

	private Xlsx2PS xlsx;
	String 		extBookName;
	
	public XParseExternalLinks(Xlsx2PS xlsx, IOpcPart part, String extLinkBookName) {
		this.extBookName = extLinkBookName;
		// With a null name, xlsx stays unset and the part is never parsed.
		if (extBookName == null){
			return;
		}
		
		this.xlsx = xlsx;
		SAXContentHandler saxHandler = new SAXContentHandler();
		saxHandler.enableUnsupportedIgnore();
		saxHandler.setListenerEndElement(this,28,ElementNames.fromInt(1173));
		saxHandler.parse(part);
	}

	public void startElement(SAXContentHandler sch) {
		SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);

		switch (ehTracker.elementId.ordinal())
		{
		default:
			Log.logPrintf( 2, "ParseExternalSheet: Unknown Element\n");
		}
	}

	public void endElement(SAXContentHandler sch) {
		SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);
		switch (ehTracker.elementId.ordinal())
		{
		case 1173:
		{
			CTExternalBook eB = (CTExternalBook)ehTracker.elementHandler;
			// Both lists are required, because a data entry carries only an index into the names.
			if (eB.sheetNames != null &&
				eB.sheetDataSet != null) 
			{
				List<CTExternalSheetName> sheetNames = eB.sheetNames.sheetName;
				List<CTExternalSheetData> sheetDataSet = eB.sheetDataSet.sheetData;
				
				// Each data entry names its sheet by sheetId, an index into sheetNames;
				// entries whose sheetId has no name are skipped.
				for(int i=0; i<sheetDataSet.size(); i++)
				{
					CTExternalSheetData extSheetData = sheetDataSet.get(i);
					int sheetIdx = (int) extSheetData.sheetId;
					// Indexes outside the names list, including negatives from the long-to-int
					// cast, are skipped.
					if (sheetIdx < 0 || sheetIdx >= sheetNames.size()) {
						continue;
					}
					String sheetName = sheetNames.get(sheetIdx).val;
					
					// The match ignores case, and only the first matching entry is added. Example:
					// for the name "Sales", an entry with sheetId 1 matches when sheetNames[1] is
					// "SALES".
					if (extBookName.equalsIgnoreCase(sheetName)) {
						xlsx.addExtSheetRef(sheetName,extSheetData);
						break;
					}
				}
			}
		}
		break;

		default:
			Log.logPrintf( 2, "ParseExternalSheet: Unknown Element\n");
		}
	}

}
