/*
 * Batch converter that lists the current directory through its own accept filter and converts each
 * matching document to a PDF in the output directory given as the first argument, or "." if none
 * is given. The same instance is the FilenameFilter and the ICallbackHandler for every job, and it
 * prints progress to standard error. Each file gets new settings, a watermark made of its name and
 * the day's date, and its own IPSProcess. That process is released after the job whether or not
 * the job threw.
 */
package com.syvinex.zmps.conversion.sdksample;

import com.syvinex.zmps.conversion.sdkapi.CallbackDescriptor;
import com.syvinex.zmps.conversion.sdkapi.ICallbackHandler;
import com.syvinex.zmps.conversion.sdkapi.IIPSProcess;
import com.syvinex.zmps.conversion.sdkapi.IPSProcess;
import com.syvinex.zmps.conversion.sdkapi.IPSSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DirectOfficeTestSDKMultiFile implements FilenameFilter, ICallbackHandler {
	
	public static void main(String[] args) {
		String currentDir = ".";
		String outDir = ".";
		if ( args.length > 0 && args[0] != null ) {
			outDir = args[0];
		} 
        File dir = new File (currentDir);
        DirectOfficeTestSDKMultiFile me = new DirectOfficeTestSDKMultiFile();
	    File out = new File(outDir);
	    // A missing or non-directory output path ends the program with status 1 before any file is
	    // processed.
	    if ( ! out.isDirectory() ) {
	    	System.err.println("Provided path is not a directory or does not exist: " + outDir);
	    	System.exit(1);
	    }
        Calendar c = Calendar.getInstance();
        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");
        // The date is computed once, before the loop, so every watermark in one run carries the
        // same day.
        String yyyymmdd = date.format(c.getTime());
        File[] dirList = dir.listFiles(me);
		// listFiles returns null when the directory cannot be listed; an empty match list simply
		// skips the loop.
		if ( dirList != null ) {
	        for ( File file : dirList ) {
	        	String pathName = file.getPath();
	        	String baseName = file.getName();
				System.err.println("==== Processing file " + pathName);
				System.err.flush();
				
				
				IPSSettings settings = new IPSSettings();
				settings.inputFilePath = pathName;
				settings.outputFileDirectory = outDir;
				settings.enableSystemFonts = true;
				settings.outputFileFormat = 2;
				settings.watermark = baseName + "\n" + "DirectOffice: " + yyyymmdd;
	        	
				
				IIPSProcess process = new IPSProcess();
		        process.setSettings(settings);
		        process.setCallbackHandler(me);
		        try {
					// Output goes to outDir/name.pdf with the original extension kept, e.g.
					// report.docx becomes report.docx.pdf, and the job writes into this stream.
					FileOutputStream output = new FileOutputStream(outDir + "/" + baseName + ".pdf");
					process.startJob(output);
					output.close();
		        } catch ( Exception ex) {
					System.err.println("Oops:" + ex.toString());
					System.err.flush();
		        }
		        process.release();
	        }
		} else {
			System.err.println("No Office Documents found in " + currentDir);
		}
    }

	/* FilenameFilter */
	@Override
	public boolean accept(File dir, String name) {
		if ( name == null ) return false;
		String candidate = name.toLowerCase();
		// Each extension needs its own test because a name ending in ".docx" does not end with
		// ".doc". Lowercasing first makes "A.DOCX" match as well.
		return 
				candidate.endsWith(".doc") || candidate.endsWith(".xls") || candidate.endsWith(".ppt")
				||
				candidate.endsWith(".docx") ||	candidate.endsWith(".xlsx") || candidate.endsWith(".pptx");
	}

	/* ICallbackHandler */
	@Override
	public void processCallback(CallbackDescriptor cd) {
		// Only document events, fatal errors and log text are printed; scan events, warnings and
		// cancels fall to default and print nothing.
		switch (cd.type) {
			case CallbackDescriptor.CALLBACK_DOC_DONE: // job done
				System.err.println("Document rendering done!");
				break;
			case CallbackDescriptor.CALLBACK_DOC_PAGE_COMPLETE: // job page complete
				System.err.println("Page " + cd.pageNumber + " done");
				break;
			case CallbackDescriptor.CALLBACK_FATAL_ERROR: // fatal error
				System.err.println("Hello Houston...");
				break;
			case CallbackDescriptor.CALLBACK_LOG_INFO: // log info
				System.err.printf("Log: %s", cd.details1 == null ? "[nothing provided]" : cd.details1);
			default:
				break;
		}
		System.err.flush();
	}
	
	
}
