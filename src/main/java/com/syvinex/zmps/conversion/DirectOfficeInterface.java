package com.syvinex.zmps.conversion;

import com.syvinex.java.util.ConversionException;
import com.syvinex.java.util.EmptyDocumentException;
import com.syvinex.java.util.InvalidFormatException;
import com.syvinex.zmps.conversion.emitterapi.IEmitter;
import com.syvinex.zmps.conversion.sdkapi.IIPSProcess;
import com.syvinex.zmps.conversion.sdkglue.CallbackManager;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Converts the document inFileName, writing the emitter output to outFileName
 * and/or outStream.
 *
 * The caller may pass an outputStream instance, in which case the emitter
 * output will be written there. Otherwise, unless one file per page is
 * produced, the output file is opened here and closed after conversion.
 */

public class DirectOfficeInterface {
	/**
	 * Reads only the first 8 bytes and closes the file at once, so the conversion later reopens
	 * the input from the start.
	 */
	private int sniffFileType(String inFileName) throws IOException {
		FileInputStream fis = new FileInputStream(inFileName);

		byte[] sniffBuffer = new byte[8];
		int sniffSize = fis.read(sniffBuffer, 0, 8);
		fis.close();
		fis = null;

		// A single read may return fewer than 8 bytes; empty and short files are rejected alike as
		// InvalidFormatException, which is reported as error code 4.
		if (sniffSize <= 0)
			throw new InvalidFormatException("File is empty");
		if (sniffSize < 8)
			throw new InvalidFormatException("File is too short to sniff");
		int type = Sniffer.sniff(sniffBuffer, 8);

		return type;
	}

	/**
	 * Parse and convert a file of the given type, writing the result to outFileName and/or outStream.
	 */
	public void processFile(String inFileName, String outFileName, OutputStream outStream) {
		// Emitter type 5 always forces one file per page, so no single output stream is opened for
		// it.
		if (DOSettings.emitterType == IEmitter.EMITTER_SVG)
			DOSettings.setFilePerPage(true);
		boolean closeOutput = false;
		// Stays true until the output stream is open, so an IOException thrown while opening is
		// reported as code 3 instead of 2.
		boolean openingOutError = true;
		try {
			{
				if (!DOSettings.isFilePerPage()) {
					DOSettings.setDocOutFileName(outFileName);
					// A stream supplied by the caller is used as is and never closed here; only a
					// stream opened here is closed after conversion.
					if (outStream == null) {
						outStream = new FileOutputStream(outFileName);
						closeOutput = true;
					}
				}
			}
			openingOutError = false;
			// Throws NullPointerException when outFileName is null; that is caught below and
			// reported as code 7.
			DOSettings.outputFilePattern = new String(outFileName);

			int type = sniffFileType(inFileName);
			IConvert cvt = new Convert();
			IEmitter emitter = DOSettings.getEmitter(outStream);
			try {
				cvt.toAFormat(inFileName, null, emitter, null, type);
			} catch (EncryptedDocumentFoundException ex) {
				String filename = ex.getName();
				InputStream cleartextIS = ex.getInputStream();
				if (cleartextIS == null)
					throw new InvalidFormatException("File is encrypted; no cleartext available");
				int newDocType = ex.getDocType();
				cvt.toAFormat(filename, cleartextIS, emitter, null, newDocType);
			}
		} catch (Throwable t) {
			/* Report the error code matching the failure to the callback */
			if (t instanceof IOException)
				if (openingOutError)
					CallbackManager.call_FATAL_ERROR(IIPSProcess.ERROR_OUTPUT, t.toString());
				else
					CallbackManager.call_FATAL_ERROR(IIPSProcess.ERROR_INPUT, t.toString());
			else if (t instanceof OutOfMemoryError)
				CallbackManager.call_FATAL_ERROR(IIPSProcess.ERROR_MEMORY, t.toString());
			else if (t instanceof InstallationErrorException)
				CallbackManager.call_FATAL_ERROR(IIPSProcess.ERROR_INSTALLATION, t.toString());
			else if (t instanceof ConversionException)
				CallbackManager.call_FATAL_ERROR(IIPSProcess.ERROR_INTERNAL, t.toString());
			else if (t instanceof InvalidFormatException)
				CallbackManager.call_FATAL_ERROR(IIPSProcess.ERROR_INVALID_FORMAT, t.toString());			
			else if (t instanceof EmptyDocumentException)
				CallbackManager.call_FATAL_ERROR(IIPSProcess.ERROR_EMPTY_DOCUMENT, t.toString());
			else
				CallbackManager.call_FATAL_ERROR(IIPSProcess.ERROR_INTERNAL, t.toString());
			// Without a callback handler the error is rethrown as a ConversionException, wrapping
			// any other Throwable; with a handler it is only reported.
			if (DOSettings.getCallbackHandler() == null) {
				if (t instanceof ConversionException)
					throw (ConversionException)t;
				else {
					ConversionException ce = new ConversionException(t.toString());
					try {
						ce.initCause(t);
					} catch (Throwable ex) {
						Log.logPrintf(1, "Failed to attach a cause: " + t.toString());
					}
					throw ce;
				}
			}
		} finally {
			// A file stream opened here is closed on success and on failure.
			if (closeOutput && outStream != null) {
				try {
					outStream.close();
				}
				catch(IOException e) {
					/* Only logged; no fatal error is reported */
					Log.logPrintf(1, "Error while closing file output stream");
					e.printStackTrace();
				}
				outStream = null;
			}
			// Runs on success and on failure, releasing per-job static state before the next job.
			Job.jobEnd(null);
		}
	}
}
