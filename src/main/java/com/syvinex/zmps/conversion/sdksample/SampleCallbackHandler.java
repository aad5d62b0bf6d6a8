package com.syvinex.zmps.conversion.sdksample;

import com.syvinex.zmps.conversion.sdkapi.CallbackDescriptor;
import com.syvinex.zmps.conversion.sdkapi.ICallbackHandler;
import com.syvinex.zmps.conversion.sdkapi.IIPSProcess;

/*
 * This callback handler class implements the ICallbackHandler interface.
 * 
 * This implementation of the SDK callbacks handles:
 *   - Callbacks for the start, page completion and end of worksheet (spreadsheet) scanning
 *   - Callbacks for the start, page completion and end of document conversion;
 *       - When the Doc Done event is received, the output file name is printed.
 *   - Callbacks for an error, a warning or log information.
 */
public class SampleCallbackHandler implements ICallbackHandler {

	// Time of the first callback, -1 until the first callback arrives
	private long millisBase = -1;  

	public SampleCallbackHandler() {
	}

	// This method is invoked when a callback of any type is received from the conversion library
	@Override
	public void processCallback(CallbackDescriptor cd) {
		
		/*
		 * In order to measure the time spent in conversion we reference the starting value of the stopwatch
		 * when the first callback occurs. 
		 */
		long millisElapsed = 0;
		// The first callback only sets the base time, so it always reports 0.0 sec and later
		// callbacks report time relative to it.
		if (this.millisBase == -1) {
			this.millisBase = System.currentTimeMillis();
		} else
			millisElapsed = System.currentTimeMillis() - this.millisBase;
		
		// Use a recognizable name for the callback type from the descriptor
		String cbname = "unknown";
		// Type codes that no case matches keep the label "unknown", and the rest of the output is
		// still printed.
		switch (cd.type) {
		case CallbackDescriptor.CALLBACK_DOC_START:
			cbname = "Doc Start";
			break;

		case CallbackDescriptor.CALLBACK_DOC_DONE:
			cbname = "Doc Done";
			break;

		case CallbackDescriptor.CALLBACK_SCAN_PAGE_COMPLETE:
			cbname = "Scan Page Complete";
			break;

		case CallbackDescriptor.CALLBACK_DOC_PAGE_COMPLETE:
			cbname = "Doc Page Complete";
			break;

		case CallbackDescriptor.CALLBACK_SCAN_DONE:
			cbname = "Scan Done";
			break;

		case CallbackDescriptor.CALLBACK_SCAN_START:
			cbname = "Scan Start";
			break;
			
		case CallbackDescriptor.CALLBACK_FATAL_ERROR:
			cbname = "Fatal Error";
			break;
			
		case CallbackDescriptor.CALLBACK_LOG_INFO:
			cbname = "Log";
			break;
			
		case CallbackDescriptor.CALLBACK_WARNING:
			cbname = "Warning";
			break;
		}
		     
		// Note: %3.1f formats the time value in seconds, with one decimal place, based on the millisElapsed value.
		System.err.printf("CALLBACK %s", cbname);
		// The elapsed time is divided as doubles, so 1534 ms prints as " 1.5 sec" instead of being
		// cut to whole seconds.
		System.err.printf(" %3.1f sec",((double)millisElapsed)/((double)1000));

		// Show the page number when one is given
		if (cd.pageNumber > 0)
			System.err.printf("; page %d", cd.pageNumber);

		// Show the sheet name when one is given
		if (cd.sheetName != null) {
			// This check is nested inside the sheet name check, so pickMe is only set when page 6
			// also has a sheet name; a later page 6 callback overwrites it.
			System.err.printf("; sheet %s", cd.sheetName);
			// Remember the sheet name of page 6 in pickMe
			if(cd.pageNumber == 6)
				DirectOfficeTestSDK.pickMe = cd.sheetName;
		}

		// Show the output file name when one is given
		if (cd.outputFileName != null)
			System.err.printf("; output %s", cd.outputFileName);
			
		// Error details are printed only for fatal errors with a positive number; a fatal error
		// with number 0 or below prints only the common fields.
		if (cd.type == CallbackDescriptor.CALLBACK_FATAL_ERROR && cd.errorNumber > 0) {
			System.err.printf("; Error %d",cd.errorNumber);

			// Set a label error type using the error number
			String errorType = "UNKOWN";
			// Numbers without a case, such as 6 or 8, keep the "UNKOWN" label.
			switch (cd.errorNumber) {
			case IIPSProcess.ERROR_SETTINGS:
				errorType = "Settings";
				break;
			case IIPSProcess.ERROR_INPUT:
				errorType = "Input";
				break;
			case IIPSProcess.ERROR_OUTPUT:
				errorType = "Output";
				break;
			case IIPSProcess.ERROR_INVALID_FORMAT:
				errorType = "Invalid Format";
				break;
			case IIPSProcess.ERROR_MEMORY:
				errorType = "Memory";
				break;
			case IIPSProcess.ERROR_INTERNAL:
				errorType = "Internal";
				break;
			case IIPSProcess.ERROR_EMPTY_DOCUMENT:
				errorType = "Empty Document";
				break;
			}
			System.err.printf(" (%s)", errorType);

			if(cd.errorString != null)
				System.err.printf("; %s",cd.errorString);
		}
		/* Handle warning callbacks; for warning 103 the details1 
		 *   property is printed as well. 
		 */
		if (cd.type == CallbackDescriptor.CALLBACK_WARNING) {
			// Warnings print their number even when it is 0, because this branch does not check
			// errorNumber.
			System.err.printf("; Warning %d (continuing)", cd.errorNumber);
			if (cd.errorString != null)
				System.err.printf("; %s", cd.errorString);
			
			switch (cd.errorNumber) {
			case IIPSProcess.WARNING_INVALID_SHEET_NAME:
				// Only warning 103 appends details1, and a null value prints as "null".
				System.err.printf(" %s", cd.details1); 
				break;

			}
		}
		// The line is ended here, before the Doc Done and Log extras, so those extras print on
		// their own lines after it.
		System.err.printf("\n");
		
		/*
		 * After the document is converted, display the output file name once more.
		 */
		if (cd.type == CallbackDescriptor.CALLBACK_DOC_DONE) {
			System.err.printf("\n*** Output file is %s\n\n",cd.outputFileName);
		}
		
		/*
		 * Log callbacks carry the log information in the details1 property;
		 * handling here includes showing the log information
		 */
		if (cd.type == CallbackDescriptor.CALLBACK_LOG_INFO) {
			// No newline is added here, so the next callback's output continues on the same line
			// unless details1 ends with one.
			System.err.printf("Log: %s", show(cd.details1));
		}
	}
	
	/*
	 * Returns the string, or "-" when it is null or blank
	 */
	private String show(String s) { return s != null && s.trim().length() != 0 ? s : "-"; }
}
