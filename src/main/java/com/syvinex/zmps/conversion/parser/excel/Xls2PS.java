/*
 * Converts a binary-format workbook through the given emitter by driving ParseXls. A first scan
 * collects the sheet list and sheet count. Then either the used sheets are printed one after
 * another, or only the selected tab is printed. Each sheet printed in the loop gets a fresh
 * ParseXls, rescanned with its tab set, and documentEnd is called on the last ParseXls used.
 */
package com.syvinex.zmps.conversion.parser.excel;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.emitterapi.IEmitter;
import com.syvinex.zmps.conversion.layout.PageSelection;
import com.syvinex.zmps.conversion.parser.ParseIFMT;
import com.syvinex.zmps.conversion.parser.WBFDoc;
import com.syvinex.zmps.conversion.parser.WBFStream;

public class Xls2PS
{
	ParseXls	workbook = null;
	ParseIFMT pifmt;
	
	public Xls2PS(WBFDoc wbfd, WBFStream ss, IEmitter emitter, double scaleFactor) {

		ApplicationInfo.setApplicationInfo(false, 2, 2003);

		if (pifmt == null)
			pifmt = new ParseIFMT();
		
		workbook = new ParseXls(wbfd, ss, emitter, pifmt);
		
		workbook.scan( 0);
		
		int sheetsUsed = workbook.sheetVector.size();
		
		int numberOfSheetsToPrint;
		// With select-all or a sheet selection, every used sheet counts; otherwise the workbook's
		// own sheet count is used. Example: with 3 used sheets, numberSheets 1 and no selection,
		// the count is 1, so the single-tab branch runs.
		if (DOSettings.selectAll || PageSelection.hasSheetSelection()) {
			numberOfSheetsToPrint = sheetsUsed;
		} else {
			numberOfSheetsToPrint = workbook.numberSheets;
		}
		if (DOSettings.selectAll || numberOfSheetsToPrint != 1) {
			// print mode
			
			for (int index = 0; index < sheetsUsed; ++index)
			{
				// A new ParseXls for each sheet, rescanned after setCurrentTab. It shares only
				// pifmt and the inputs with earlier iterations.
				workbook = new ParseXls(wbfd, ss, emitter, pifmt);

				workbook.setCurrentTab(index);
				workbook.scan( 0);
				ParseXls.SheetInfo thisSheet = workbook.sheetVector.get(index);
				// A true result counts the sheet as printed; the loop stops once the target count
				// reaches zero, even if sheets remain.
				if (workbook.printSheet(thisSheet.sp, sheetsUsed, index + 1)) {
					--numberOfSheetsToPrint;
				}
				
				if (numberOfSheetsToPrint == 0)
					break;
				
			}
		} else {
			// print mode
			
			// fall back to the first sheet if the selected tab is out of range
			int selectedTab = workbook.selectedTab;
			// A selected tab past the end of the sheet list falls back to the first sheet.
			if (selectedTab >= workbook.sheetVector.size()) {
				selectedTab = 0;
			}
			ParseXls.SheetInfo thisSheet = workbook.sheetVector.get(selectedTab);
			workbook.setCurrentTab(selectedTab);
			workbook.scan( 0);
			// A scaleFactor of 0 keeps the table's own scale; any other value overrides it. Only
			// this single-sheet path applies it.
			if (scaleFactor != 0)
				workbook.tablep.scale = scaleFactor;
			workbook.printSheet(thisSheet.sp, 1, 1);
		}
		
		workbook.documentEnd();
	}		
}
