/*
 * Ends a conversion job by clearing the state that each module keeps between jobs, so that the
 * next conversion starts fresh. DirectOfficeInterface calls it from its finally block with a null
 * emitter, so it runs after both successful and failed conversions.
 */
package com.syvinex.zmps.conversion;

import com.syvinex.image.Image;
import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.SeekableInput;
import com.syvinex.zmps.conversion.compatibility.CompatibilityReport;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.docx.Docx2PS;
import com.syvinex.zmps.conversion.docx.EndNtFootNtListener;
import com.syvinex.zmps.conversion.docx.ParagraphProperties;
import com.syvinex.zmps.conversion.emitterapi.IEmitter;
import com.syvinex.zmps.conversion.fontspec.FontTable;
import com.syvinex.zmps.conversion.fontspec.SystemTTF;
import com.syvinex.zmps.conversion.layout.DocLayout;
import com.syvinex.zmps.conversion.layout.LinkedTextBoxes;
import com.syvinex.zmps.conversion.layout.PageNumbering;
import com.syvinex.zmps.conversion.layout.PageSelection;
import com.syvinex.zmps.conversion.layout.TargetSubstitutedGlyph;
import com.syvinex.zmps.conversion.layout.TextProperties;
import com.syvinex.zmps.conversion.parser.Blip;
import com.syvinex.zmps.conversion.parser.Cursor;
import com.syvinex.zmps.conversion.parser.ParseEndNtFootNt;
import com.syvinex.zmps.conversion.parser.PptLayout;
import com.syvinex.zmps.conversion.parser.Watermark;
import com.syvinex.zmps.conversion.parser.excel.XParseSheet;
import com.syvinex.zmps.conversion.parser.excel.Xlsx2PS;

public class Job {
	public static void jobEnd(IEmitter emitter) {
		// Each cleanup step has its own try, so a failure in one does not skip the rest; only the
		// last failure is kept.
		Throwable caught = null;
		// The emitter's cleanup is skipped when no emitter is passed, as in the call from
		// DirectOfficeInterface.
		try{if (emitter!=null) {emitter.jobEnd();}}catch(Throwable t){caught = t;}
		try{Cursor.jobEnd();}catch(Throwable t){caught = t;}
		try{ContentBuffer.jobEnd();}catch(Throwable t){caught = t;}
		try{TextProperties.jobEnd();}catch(Throwable t){caught = t;}

		try{PptLayout.jobEnd();}catch(Throwable t){caught = t;}
		try{Image.jobEnd();}catch(Throwable t){caught = t;}
		try{Blip.jobEnd();}catch(Throwable t){caught = t;}

		try{DocLayout.jobEnd();}catch(Throwable t){caught = t;}

		try{Docx2PS.jobEnd();}catch(Throwable t){caught = t;}
		try{FontTable.jobEnd();}catch(Throwable t){caught = t;}
		try{PageNumbering.jobEnd();}catch(Throwable t){caught = t;}
		try{ParagraphProperties.jobEnd();}catch(Throwable t){caught = t;}
		try{TargetSubstitutedGlyph.jobEnd();}catch(Throwable t){caught = t;}

		try{SeekableInput.jobEnd();} catch(Throwable t) {caught = t;}
		try{ApplicationInfo.jobEnd();} catch(Throwable t){caught = t;}
		try{ParseEndNtFootNt.jobEnd();} catch(Throwable t){caught = t;}
		try{EndNtFootNtListener.jobEnd();} catch(Throwable t){caught = t;}
		try{CompatibilityReport.jobEnd();} catch(Throwable t){caught = t;}
		try{PageSelection.jobEnd();} catch(Throwable t){caught = t;}
		try{LinkedTextBoxes.jobEnd();} catch(Throwable t){caught = t;}
		try{Watermark.jobEnd();} catch(Throwable t){caught = t;}
		try{DOSettings.jobEnd();} catch(Throwable t){caught = t;}

		try{
			SystemTTF.jobEnd();
		} catch(Throwable t){ caught = t; }
		try{
			// Drops the shared font metrics reader, so the next job reloads the metrics files.
			FontInfoManager.jobEnd();
		} catch(Throwable t){ caught = t; }
		try{
			XParseSheet.jobEnd();
		} catch(Throwable t){ caught = t; }
		try{
			Xlsx2PS.jobEnd();
		} catch (Throwable t) {caught = t;}

		// Cleanup failures are only logged and never rethrown, so an exception already propagating
		// from processFile is not replaced.
		if (caught != null) {
			Log.logPrintf(1, "!!! Convert.jobEnd(): error cleaning up\n");
		}

		Runtime rt = Runtime.getRuntime();
		// Asks for a garbage collection once every module has released its per-job data.
		System.gc();
		rt.freeMemory();
		rt.totalMemory();
	}

}
