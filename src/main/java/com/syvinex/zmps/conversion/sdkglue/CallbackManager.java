/*
 * Builds a CallbackDescriptor for each job event and hands it to the ICallbackHandler that
 * DOSettings returns, skipping delivery when that handler is null. Start, page-complete and done
 * events choose a scan or a document event type from DOSettings.isScanning(). One static enabled
 * flag, shared by every method, gates all events. A fatal error or a cancel clears it, and so does
 * a done event outside scanning, so once a job ends nothing more is reported until
 * setEnabled(true) is called.
 */
package com.syvinex.zmps.conversion.sdkglue;

import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.sdkapi.CallbackDescriptor;
import com.syvinex.zmps.conversion.sdkapi.ICallbackHandler;

public class CallbackManager {
	/**
	 * Shared by all callers in the JVM and starts true, so events are delivered until a terminal
	 * event or setEnabled(false) turns them off.
	 */
	private static boolean enabled = true;
	
	public static void call_START() { // Ids: 1 & 4
		if ( ! enabled ) {
			return;
		}
		CallbackDescriptor cd = new CallbackDescriptor();
		if ( DOSettings.isScanning() ) {
			cd.type = CallbackDescriptor.CALLBACK_SCAN_START;
		} else {
			cd.type = CallbackDescriptor.CALLBACK_DOC_START;
		}
		ICallbackHandler ch = DOSettings.getCallbackHandler();
		if ( ch != null ) {
			ch.processCallback(cd);
		}
	}
	public static void call_PAGE_COMPLETE(int pgNum, String pageName) { // Ids: 2 & 5
		if ( ! enabled ) {
			return;
		}
		CallbackDescriptor cd = new CallbackDescriptor();
		if ( DOSettings.isScanning() ) {
			cd.type = CallbackDescriptor.CALLBACK_SCAN_PAGE_COMPLETE;
		} else {
			cd.type = CallbackDescriptor.CALLBACK_DOC_PAGE_COMPLETE;
			// Outside scanning, the per-page output file name is set only when output is split
			// into one file per page; otherwise outputFileName is left unset on page events.
			if ( DOSettings.isFilePerPage() ) {
				cd.outputFileName = DOSettings.getPageOutFileName();
			}
		}
		cd.pageNumber = pgNum;
		// A null page name leaves sheetName at the descriptor's default instead of overwriting it.
		if ( pageName != null ) {
			cd.sheetName = pageName;
		}
		
		ICallbackHandler  ch = DOSettings.getCallbackHandler();
		if ( ch != null ) {
			ch.processCallback(cd);
		}
	}
	
	public static void call_DONE() { // Ids: 3 & 6
		if ( ! enabled ) {
			return;
		}
		CallbackDescriptor cd = new CallbackDescriptor();
		if ( DOSettings.isScanning() ) {
			cd.type = CallbackDescriptor.CALLBACK_SCAN_DONE;
		} else {
			cd.type = CallbackDescriptor.CALLBACK_DOC_DONE;
			// This is the reverse of the page case: in file-per-page mode each page event already
			// named its own file, so the done event carries no file name.
			if ( ! DOSettings.isFilePerPage() ) {
				cd.outputFileName = DOSettings.getDocOutFileName();
			}
		}
		ICallbackHandler  ch = DOSettings.getCallbackHandler();
		if ( ch != null ) {
			ch.processCallback(cd);
		}
		// A document job's done event is terminal and silences every later event; during scanning
		// the flag stays set, so further events are still delivered.
		if ( ! DOSettings.isScanning() ) {
			enabled = false;
		}
	}
	public static void call_WARNING(int errorNumber, String errorString, String details1,  String details2) { // Id: 9
		if ( ! enabled ) {
			return;
		}
		CallbackDescriptor cd = new CallbackDescriptor();
		cd.type = CallbackDescriptor.CALLBACK_WARNING;
		cd.errorNumber = errorNumber;
		cd.errorString = errorString;
		cd.details1 = details1;
		cd.details2 = details2;
		ICallbackHandler  ch = DOSettings.getCallbackHandler();
		if ( ch != null ) {
			ch.processCallback(cd);
		}
	}

	public static void call_FATAL_ERROR(int num, String desc) { // Id: 7
		if ( ! enabled ) {
			return;
		}
		CallbackDescriptor cd = new CallbackDescriptor();
		cd.type = CallbackDescriptor.CALLBACK_FATAL_ERROR;
		cd.errorNumber = num;
		cd.errorString = desc;
		ICallbackHandler  ch = DOSettings.getCallbackHandler();
		if ( ch != null ) {
			ch.processCallback(cd);
		}
		// The error number is stored as the job result before events are disabled, whether or not
		// a handler was registered.
		DOSettings.jobResult = num; // provide result for DO
		enabled = false;
	}
	public static void call_CANCELED() { // Id: 8
		if ( ! enabled ) {
			return;
		}
		CallbackDescriptor cd = new CallbackDescriptor();
		cd.type = CallbackDescriptor.CALLBACK_CANCELED;
		ICallbackHandler  ch = DOSettings.getCallbackHandler();
		if ( ch != null ) {
			ch.processCallback(cd);
		}
		enabled = false;
	}

	public static void call_LOG_INFO(String s) { // Id: 10
		if ( ! enabled ) {
			return;
		}
		CallbackDescriptor cd = new CallbackDescriptor();
		cd.type = CallbackDescriptor.CALLBACK_LOG_INFO;
		cd.details1 = s;
		ICallbackHandler  ch = DOSettings.getCallbackHandler();
		if ( ch != null ) {
			ch.processCallback(cd);
		}
	}
	/**
	 * Returns the previous state so a caller can suppress events for a while and then restore
	 * them, e.g. boolean old = setEnabled(false); then later setEnabled(old).
	 */
	public static boolean setEnabled(boolean is_enabled){
		boolean was_enabled = enabled;
		enabled = is_enabled;
		return was_enabled;
	}
	
}
