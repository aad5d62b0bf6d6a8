/*
 * Turns each conversion callback into one piece of text on standard output, chosen by the
 * callback's numeric type code. Fatal errors are labelled from a table indexed by error number,
 * and type 8 or any other unlisted code falls to a generic message.
 */
package com.syvinex.zmps.conversion.tests;

import com.syvinex.zmps.conversion.sdkapi.CallbackDescriptor;
import com.syvinex.zmps.conversion.sdkapi.ICallbackHandler;

public class TestCallbackHandler implements ICallbackHandler {
		/**
		 * The entry is chosen by errorNumber (the IIPSProcess.ERROR_* codes), so error number 1
		 * prints "SETTINGS" and 2 prints "INPUT"; 0 prints "UNKNOWN".
		 */
		private String[] FATAL_ERRORS = {"UNKNOWN", "SETTINGS", "INPUT", "OUTPUT", "INVALID_FORMAT", "OUT OF MEMORY", "INSTALLATION ", "INTERNAL", "DECRYPTION", "EMPTY DOCUMENT" };
			
		/**
		 * Builds the whole message in callbackString and prints it once at the end, so every
		 * branch supplies its own trailing newline; the done and fatal error messages add a blank
		 * line after it.
		 */
		@Override
		public void processCallback(CallbackDescriptor cd) {
			String callbackString = "unknown";
			
			switch (cd.type) {
			case 1:
				callbackString = "CALLBACK_SCAN_START\n";
				break;
				
			case 2:
				callbackString = "CALLBACK_SCAN_PAGE_COMPLETE: " + cd.pageNumber + "\n";
				break;
				
			case 3:
				callbackString = "CALLBACK_SCAN_DONE\n";
				break;
				
			case 4:
				callbackString = "CALLBACK_DOC_START\n";
				break;
				
			case 5:
				callbackString = "CALLBACK_DOC_PAGE_COMPLETE: " + cd.pageNumber + "\n";
				break;
				
			case 6:
				callbackString = "CALLBACK_DOC_DONE: " + cd.outputFileName + "\n\n";	
				break;

			case 7:
				callbackString = "CALLBACK_FATAL_ERROR " + cd.errorNumber + ": ";
				
				// The range check turns negative numbers and numbers from 10 up, which would index
				// outside the table, into "UNKNOWN".
				if (cd.errorNumber>=0 && cd.errorNumber < FATAL_ERRORS.length)
				   callbackString = callbackString + FATAL_ERRORS[cd.errorNumber];
				else
					callbackString = callbackString + "UNKNOWN";
									
				callbackString = callbackString + "\n\n";

				break;
				
			case 9:
				callbackString = "CALLBACK_WARNING";
				if ((cd.errorString != null) && (cd.errorString.length() > 0))
					callbackString = callbackString + ": " + cd.errorString;
				callbackString = callbackString + "\n";
				
				break;
				
			case 10:
				callbackString = "CALLBACK_LOG_INFO";
				if ((cd.details1 != null) && (cd.details1.length() > 0))
					callbackString = callbackString + ": " + cd.details1;
				// A newline is added only when the log text does not already end with one, so
				// "ready\n" prints a single line break and a null details1 still gets one.
				if (cd.details1 == null || !cd.details1.endsWith("\n"))
						 callbackString = callbackString + "\n";
				break;
				
			default:
				callbackString = "\nCALLBACK_DEFAULT: Callback invoked, unrecognized callback type provided.\n\n";
			}

			System.out.printf("%s",callbackString);
		}
	}
