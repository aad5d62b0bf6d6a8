/*
 * Parses the workbook part with SAX and, when the workbook root element closes, drives the
 * printing of its worksheets. The constructor registers this listener for two end elements and
 * parses at once, so all the work happens before construction finishes. A chartsheet element is
 * kept in chartSheet only if it ends before the workbook element, and is then handed to every
 * sheet parse. On the workbook element, the listener records the Mac flag, defined names and
 * external references on the shared Xlsx2PS. It then parses comments, theme and content for each
 * visible sheet. If nothing printed, it repeats the pass once with selectFirstSheet set.
 */
package com.syvinex.zmps.conversion.parser.excel;

import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTChartsheet;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExtension;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTSheet;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTWorkbook;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.STSheetState;
import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.EmptyDocumentException;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.OPC.OpcRelationshipId;
import com.syvinex.zmps.conversion.layout.PageSelection;
import com.syvinex.zmps.conversion.pptx.ParseTheme;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;
import com.syvinex.zmps.conversion.xmlCommon.SAXContentHandler;

import java.util.ArrayList;
import java.util.List;

public class XMainListener implements ISAXEventListener {
	List<IElementHandler> sectionProperties = new ArrayList<IElementHandler>();
	private Xlsx2PS			xlsx;
	private IOpcPart 		part;
	private CTChartsheet 	chartSheet;
	/**
	 * Comments part of the sheet being processed; it is overwritten for each visible sheet.
	 */
	private IOpcPart 		commentsPart;
	
	public XMainListener() {
		
	}
	
	/**
	 * Parsing starts here, so every sheet has been handled by the time the constructor returns.
	 */
	public XMainListener(Xlsx2PS xlsx, IOpcPart part) {
		this.xlsx = xlsx;
		this.part = part;
		
		SAXContentHandler saxHandler = new SAXContentHandler();
		saxHandler.enableUnsupportedIgnore();
		saxHandler.setListenerEndElement(this,28,ElementNames.fromInt(2816));
		saxHandler.setListenerEndElement(this,28,ElementNames.fromInt(718));
		saxHandler.parse(part);
	}
	
	public void startElement(SAXContentHandler sch) {
		SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);

		switch (ehTracker.elementId.ordinal())
		{
		
		default:
			Log.logPrintf( 2, "MainListener: Unknown Start Element\n");
		}
		
	}
	
	/**
	 * Runs XParseSheet on each sheet in order with its last argument true, which per the inline
	 * note only records the name and id without printing. currentSheetName is left holding the
	 * last sheet's name.
	 */
	private void saveSheetRefs(ArrayList sheets)
	{
		for(int i=0; i<sheets.size(); i++){
			CTSheet sheet = (CTSheet)sheets.get(i);
			this.xlsx.currentSheetName = sheet.name;
			Log.logPrintf(2, "$$Sheet\n");
			int id = (int)sheet.sheetId;
			Log.logPrintf(2, "$$Sheet ID=%d relId=" + sheet.id + "\n", id);
			
			// A sheet with an empty relationship id has no part to resolve, so it is only logged.
			if (!sheet.id.equals("")){
				Log.shiftIndent(2, 4);
				OpcRelationshipId rid = new OpcRelationshipId(sheet.id);
				IOpcPart childPart = part.getRelatedPart(rid);
				// do not parse sheet just save its name and id
				new XParseSheet(xlsx, childPart, null, i, sheets.size(), true);
				Log.shiftIndent(2, -4);
			}

			
		}
	}
	
	public void endElement(SAXContentHandler sch) {
		SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);

		switch (ehTracker.elementId.ordinal())
		{
		case 2816:
		{
			CTWorkbook eh = (CTWorkbook) ehTracker.elementHandler;
			if ((eh.extLst != null) &&
				(eh.extLst.ext != null) ) {
				
				for(int ib=0; ib<eh.extLst.ext.size(); ib++) {
					CTExtension ext = eh.extLst.ext.get(ib);
					// An extension whose uri equals this fixed identifier sets the Mac flag
					// through the static ApplicationInfo. Other extensions are ignored.
					if (ext.uri != null && ext.uri.equals("{7523E5D3-25F3-A5E0-1632-64F254C22452}")) {
						ApplicationInfo.setIsMac(true);
					}
				}
			}
			
					
			if ((eh.definedNames != null) &&
				(eh.definedNames.definedName != null) )
			{
				xlsx.definedNames = (ArrayList) eh.definedNames.definedName;
			}
			
			if (eh.externalReferences != null)
			{
				xlsx.externalReferences = eh.externalReferences;
				// The workbook part is kept with the references, because the relationship ids of
				// external references belong to the workbook part.
				xlsx.extpart = part;
			}
			
			if ((eh.sheets != null) &&
				(eh.sheets.sheet != null) )
			{
				// pass sheets info to xlsx creator
				ArrayList sheets = (ArrayList) eh.sheets.sheet;
				xlsx.nSheets = sheets.size();
				// fittedScales is static, so it is allocated only while still null and keeps the
				// size set by the workbook that first created it.
				if (Xlsx2PS.fittedScales == null)
					Xlsx2PS.fittedScales = new double[ xlsx.nSheets];
				
				boolean done = false;
				boolean hasPrintableContents = false;

				// Gather sheet names and their relationship IDs up front
				if (sheets.size() > 1 && ApplicationInfo.is2016()) {
					// With more than one sheet in 2016 mode, every sheet's name and id is recorded
					// before any sheet prints.
					saveSheetRefs(sheets);
				}
						
				// Reset before the first pass; in the shown code, the retry branch below is the
				// only place that sets it to true.
				xlsx.selectFirstSheet = false;
				
				// At most two passes: a first pass, then one retry with selectFirstSheet set if
				// nothing printed. Scan-only mode prints nothing and ends after its one pass.
				while (!done)
				{
					for(int i=0; i<sheets.size(); i++){
						CTSheet sheet = (CTSheet)sheets.get(i);
						Log.logPrintf(2, "$$Sheet\n");
						int id = (int)sheet.sheetId;
						Log.logPrintf(2, "$$Sheet ID=%d relId=" + sheet.id + "\n", id);
						
						boolean isCurrentSheetHidden = false;
						// Both hidden and very hidden sheets are skipped in every pass and never
						// count as printable.
						if ((sheet.state != null) &&
							(sheet.state == STSheetState.HIDDEN ||
							 sheet.state == STSheetState.VERY_HIDDEN)){
							isCurrentSheetHidden = true;
						}
						
						// do not parse hidden sheets
						if (!isCurrentSheetHidden){
							if (!sheet.id.equals("")){
								Log.shiftIndent(2, 4);
								OpcRelationshipId rid = new OpcRelationshipId(sheet.id);
								IOpcPart childPart = part.getRelatedPart(rid);
								
								xlsx.currentSheetName = sheet.name;

								// theme is parsed before the sheet
								IOpcPart themePart = part.getRelatedPart("http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme");
								IOpcPart themeOverridePart = part.getRelatedPart("http://schemas.openxmlformats.org/officeDocument/2006/relationships/themeOverride");

								// comments are parsed before the sheet
								commentsPart = childPart.getRelatedPart("http://schemas.openxmlformats.org/officeDocument/2006/relationships/comments");
								// commentListener is replaced only when this sheet has a comments
								// part; otherwise the listener from an earlier sheet stays on
								// xlsx.
								if (commentsPart != null)
								{
									xlsx.commentListener = new ParseComment(xlsx, commentsPart);
								}

								// The theme is parsed again for each visible sheet, always before
								// that sheet's content.
								new ParseTheme(xlsx, themePart, themeOverridePart);

								// Parse and print another worksheet
								XParseSheet xps = new XParseSheet(xlsx, childPart, chartSheet, i, sheets.size(), false);
								if (xps.hasPrintableContents)
									hasPrintableContents = true;
								Log.shiftIndent(2, -4);
							}
						}
					}

					PageSelection.reportUnusedSheets();
					
					// Example: three sheets, all empty. The first pass prints nothing, so
					// selectFirstSheet becomes true; the second pass is also empty, so
					// EmptyDocumentException is thrown. In scan mode the loop ends after one pass
					// whatever was printed.
					if (hasPrintableContents || DOSettings.isScanModeSheetNamesOnly()) {
						done = true;
					} else if (!DOSettings.isScanModeSheetNamesOnly()) {
						if (!xlsx.selectFirstSheet) {
							// retry with the first sheet selected
							xlsx.selectFirstSheet = true;
						} else {
							throw new EmptyDocumentException("No Excel data to print");
						}
					}
				}
			}
			Log.shiftIndent(2, -4);
		}
			
			break;

		case 718:
			// Kept for the sheet loop, which runs only when the workbook element ends.
			chartSheet = (CTChartsheet)ehTracker.elementHandler;
			break;
			
		default:
			Log.logPrintf( 2, "MainListener: Unknown End Element\n");
		}		
	}

}
