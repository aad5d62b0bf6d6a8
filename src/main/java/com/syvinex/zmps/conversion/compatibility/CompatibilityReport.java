/*
 * Writes a "Compatibility Report" into a ContentBuffer in one of two forms. One is a whole
 * one-section document for an unsupported input format, with optional technical lines taken from
 * text0 to text2. The other is a section appended to a caller's buffer, holding a table of
 * features whose MissingFeatures counters are nonzero and whose UF id has both texts in UFEnglish.
 * pending() and reportAll() scan the counters in the same way, so a report is started only when at
 * least one row will follow. The static processingReport flag blocks re-entry while a report is
 * being written.
 */
package com.syvinex.zmps.conversion.compatibility;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.emitterapi.IEmitter;
import com.syvinex.zmps.conversion.layout.CellProperties;
import com.syvinex.zmps.conversion.layout.DocLayout;
import com.syvinex.zmps.conversion.layout.PageLayout;
import com.syvinex.zmps.conversion.layout.ParagraphProperties;
import com.syvinex.zmps.conversion.layout.RowProperties;
import com.syvinex.zmps.conversion.layout.TableProperties;
import com.syvinex.zmps.conversion.layout.TextProperties;

import java.io.OutputStream;

/*
 * Compatibility Notice reporting.
 */
 
public class CompatibilityReport
{
	/**
	 * Callers set these before reportFileFormat; a null field has its paragraph and log text
	 * skipped, and init() clears all three.
	 */
	public static String text0;
	public static String text1;
	public static String text2;
	
	/**
	 * True only while a report method is writing, which also makes pending() return false during
	 * that time.
	 */
	private static boolean processingReport;
	
	/**
	 * Widths are in twips (1440 per inch); the two columns together take 8640 twips, or 6 inches.
	 */
	private static final int CELL_WIDTH_FEATURE = 2880; // 2 inches
	private static final int CELL_WIDTH_IMPACT = 5760; // 4 inches
	
	static {
		init();
	}
	
	private static void init()
	{
		text0 = null;
		text1 = null;
		text2 = null;
	}
	
	/**
	 * Clears the technical texts so one job's values do not show up in the next job's report.
	 */
	public static void jobEnd()
	{
		init();
	}
	
	/**
	 * Builds its own DocLayout named "file" over the emitter and ends the document itself, unlike
	 * reportFeatures, which only appends a section.
	 */
	public static void reportFileFormat(IEmitter e, OutputStream log_stream)	
	{
		processingReport = true;
		
		DocLayout dl = new DocLayout("file", e);
		ContentBuffer cb = new ContentBuffer(dl);

		// Each margin of 1440 twips is one inch.
		final PageLayout pageLayout = new PageLayout(15849, 12240);
		pageLayout.setLeftMargin(1440);
		pageLayout.setRightMargin(1440);
		pageLayout.setTopMargin(1440);
		pageLayout.setBottomMargin(1440);
		cb.sectionStart(pageLayout, 0, 0, null, false);
		
		// The log line is written in three parts, so the ": text0" part appears only when text0 is
		// set.
		Log.logPrintf(1, "!!! Unsupported file format");
		if (text0 != null)
			Log.logPrintf(1, ": %s",text0);
		Log.logPrintf(1, "\n");
		
		ParagraphProperties pp = getPp();
		pp.justification = 1;
		pp.setRightIndent(1440);
		cb.paragraphStart(pp);
		TextProperties tp = getTp();
		tp.halfPoints = 40; // 20 points
		cb.processText("*** Compatibility Report ***", tp);
		cb.paragraphEnd();
	
		pp = getPp();
		pp.justification = 1;
		pp.setRightIndent(1440);
		cb.paragraphStart(pp);
		tp = getTp();
		tp.italic = true;
		tp.halfPoints = 28; // 14 points
		cb.processText("This document is in an unsupported format", tp);
		cb.paragraphEnd();
		
		// The empty paragraph leaves a blank line before the technical heading.
		if (text0 != null) {
			sendPara(cb, "");
			sendPara(cb, "Technical Info:");
			sendPara(cb,  text0);
		}
		
		if (text1 != null)
			sendPara(cb, text1);
		if (text2 != null)
			sendPara(cb, text2);

		cb.sectionEnd(1, 0);
		cb.documentEnd();
		
		processingReport = false;
	}
	
	/**
	 * Returns true at the first nonzero counter whose UF id has both texts. It returns false when
	 * reporting is turned off, while a report is being written, or for Excel. For example, a name
	 * "UF-10 tracked" with count 3 gives the id "UF-10", which has both texts, so the result is
	 * true.
	 */
	public static boolean pending()
	{
		if (DOSettings.reportCompatibility == false) {
			return false;
		}
		if  (processingReport) {
			return false;
		}
		if (ApplicationInfo.isExcel()) {
			return false;
		}
		int c,i;
		for (c=0; c<MissingFeatures.clients; c++) {
			for (i=0; i<MissingFeatures.mfDetail[c].counts.length; i++) {
				int count = MissingFeatures.mfDetail[c].counts[i];
				if (count != 0) {
					// Names registered through MissingFeatures.registerUnimplemented() start with
					//   the UF-xxx id, followed by a blank.
					String ufName = MissingFeatures.mfDetail[c].names[i];
					
					// Find first blank character.
					int blank_index = ufName.indexOf(0x20);
					// The index must be above 0, so names with no blank or starting with a blank
					// are skipped.
					if (blank_index > 0) {
						String ufID = ufName.substring(0, blank_index);
						
						// See if any text should be reported for this UF.
						String text1 = UFEnglish.getDescription(ufID);
						// These locals hide the static text1 and text2, which stay unchanged.
						String text2 = UFEnglish.getImpact(ufID);
						
						// If it has text, this will get the report built.
						if ((text1 != null) && (text2 != null)) {
							return true;
						}									
					}
				}
			}
		}
		return false;
	}
	
	public static void reportFeatures(ContentBuffer cb)
	{
		if  (processingReport) {
			return;
		}
			
		// Checking first keeps the buffer free of a table with only its header row.
		if (!pending()) {
			return;
		}
		
		processingReport = true;
		
		final PageLayout pageLayout = new PageLayout(15849, 12240);
		pageLayout.setLeftMargin(1440);
		pageLayout.setRightMargin(1440);
		pageLayout.setTopMargin(1440);
		pageLayout.setBottomMargin(1440);
		cb.sectionStart(pageLayout, 0, 0, null, false);
		
		ParagraphProperties pp = getPp();
		pp.justification = 1;
		pp.setRightIndent(1440);
		cb.paragraphStart(pp);
		TextProperties tp = getTp();
		tp.halfPoints = 40; // 20 points
		cb.processText("*** Compatibility Report ***", tp);
		cb.paragraphEnd();
	
		pp = getPp();
		pp.justification = 1;
		pp.setRightIndent(1440);
		cb.paragraphStart(pp);
		tp = getTp();
		tp.italic = true;
		tp.halfPoints = 28; // 14 points
		cb.processText("This document contains feature(s) which may not print correctly", tp);
		cb.paragraphEnd();
		
		pp = getPp();
		pp.justification = 1;
		cb.paragraphStart(pp);
		tp = getTp();
		tp.italic = true;
		tp.halfPoints = 32; // 16 points
		// The empty 16-point paragraph acts as a vertical spacer before the table.
		cb.processText("", tp);
		cb.paragraphEnd();
		
		// The table sits inside one paragraph; the bold header row comes first, then one row per
		// match from reportAll.
		pp = getPp();
		cb.paragraphStart(pp);
		TableProperties table_p = new TableProperties();
		cb.tableStart(table_p);
		RowProperties row_p;
		row_p = getRow();
		cb.rowStart(row_p);
		sendCell(cb, CELL_WIDTH_FEATURE, "Feature", true);
		sendCell(cb, CELL_WIDTH_IMPACT, "Impact", true);
		cb.rowEnd();
		reportAll(cb);
		cb.tableEnd();
		cb.paragraphEnd();
		cb.sectionEnd(1, 0);
		
		processingReport = false;
	}
	
	/**
	 * Repeats the scan in pending(), but logs and writes a row for every match. The same UF id
	 * counted by two clients gives two rows.
	 */
	private static void reportAll(ContentBuffer cb)
	{
		int c,i;
		
		for (c=0; c<MissingFeatures.clients; c++) {
			for (i=0; i<MissingFeatures.mfDetail[c].counts.length; i++) {
				int count = MissingFeatures.mfDetail[c].counts[i];
				if (count != 0) {
					// Names registered through MissingFeatures.registerUnimplemented() start with
					//   the UF-xxx id, followed by a blank.
					String ufName = MissingFeatures.mfDetail[c].names[i];
					
					// Find first blank character.
					int blank_index = ufName.indexOf(0x20);
					if (blank_index > 0) {
						String ufID = ufName.substring(0, blank_index);
						
						// See if any text should be reported for this UF.
						String text1 = UFEnglish.getDescription(ufID);
						String text2 = UFEnglish.getImpact(ufID);
						
						// If it has text, add it to the report.
						if ((text1 != null) && (text2 != null)) {
							Log.logPrintf(1, "  %s: ", text1);
							Log.logPrintf(1, "%s\n", text2);
							
							RowProperties row_p;
							row_p = getRow();
							cb.rowStart(row_p);
							sendCell(cb, CELL_WIDTH_FEATURE, text1, false);
							sendCell(cb, CELL_WIDTH_IMPACT, text2, false);
							cb.rowEnd();							
						}
					}
				}
			}
		}
	}
	
	private static void sendPara( ContentBuffer cb,  String text)
	{
		ParagraphProperties pp = getPp();
		cb.paragraphStart(pp);
		TextProperties tp = getTp();
		cb.processText(text, tp);
		cb.paragraphEnd();
	}
	
	/**
	 * Indexes 0 to 3 get the same border width, type and colour, so the cell has four identical
	 * solid black-valued edges.
	 */
	private static void sendCell( ContentBuffer cb,  int width,  String text,  boolean bold)
	{
		CellProperties cell_p = getCell();
		cell_p.width = width;
		cell_p.borders.setWidth(0, 10.0); // 1/2 point
		cell_p.borders.setWidth(1, 10.0);
		cell_p.borders.setWidth(2, 10.0);
		cell_p.borders.setWidth(3, 10.0);
		cell_p.borders.setType(0, 1);
		cell_p.borders.setType(1, 1);
		cell_p.borders.setType(2, 1);
		cell_p.borders.setType(3, 1);
		cell_p.borders.setRgb(0, 0);
		cell_p.borders.setRgb(1, 0);
		cell_p.borders.setRgb(2, 0);
		cell_p.borders.setRgb(3, 0);
		cell_p.topMargin = 40.0; // 2pt
		cell_p.leftMargin = 40.0;
		cell_p.bottomMargin = 40.0;		
		cell_p.rightMargin = 40.0;
		cb.cellStart(cell_p);
		ParagraphProperties pp = getPp();
		cb.paragraphStart(pp);
		TextProperties tp = getTp();
		if (bold)
			tp.bold = true;
		cb.processText(text, tp);
		cb.paragraphEnd();
		cb.cellEnd();	
	}
	
	private static RowProperties getRow()
	{
		RowProperties row_p;
		row_p = new RowProperties();
		return row_p;
	}
	private static CellProperties getCell()
	{
		CellProperties cell_p = new CellProperties();
		return cell_p;
	}
	/**
	 * A new object is made on each call, so changes such as justification do not carry over to
	 * later paragraphs.
	 */
	private static ParagraphProperties getPp()
	{
		ParagraphProperties pp;
		pp = new ParagraphProperties();
		pp.variableLineHeight = true;
		return pp;
	}
	/**
	 * The defaults are 24 half-points (12 pt) in Arial, with no DocLayout attached.
	 */
	private static TextProperties getTp()
	{
		TextProperties tp;
		tp = new TextProperties((DocLayout) null);
		tp.setRequestedTargetFontName("Arial");
		tp.halfPoints = 24;
		return tp;
	}
	
	/**
	 * Writes a single paragraph into the caller's buffer and does not touch processingReport.
	 */
	public static void sendCompatibilityNote(ContentBuffer cb)
	{
		ParagraphProperties pp = getPp();
		pp.justification = 1;
		pp.setRightIndent(1440);
		cb.paragraphStart(pp);
		TextProperties tp = getTp();
		tp.halfPoints = 24; // 12 points
		cb.processText("*** Displaying FootNotes As EndNotes ***", tp);
		cb.paragraphEnd();
	}
	
}
