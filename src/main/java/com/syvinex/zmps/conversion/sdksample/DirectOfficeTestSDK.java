/*
 * Runs one conversion job with hard-coded settings for manual testing. An optional first argument
 * is the input file and an optional second one the output directory, each with a fixed fallback,
 * and a SampleCallbackHandler reports progress.
 */
package com.syvinex.zmps.conversion.sdksample;

import com.syvinex.zmps.conversion.sdkapi.IIPSProcess;
import com.syvinex.zmps.conversion.sdkapi.IPSProcess;
import com.syvinex.zmps.conversion.sdkapi.IPSSettings;

public class DirectOfficeTestSDK {

	static String pickMe = null; // break here if you want

	public static void main(String[] args) throws Exception {
		// Usage: DirectOfficeTestSDK [inputFile [outputDirectory]]
		String homeDir = args.length > 1 ? args[1] : "K:";
		
		String iName = args.length > 0 ? args[0] : "K:/bittest/number.xlsx";
		
		IPSSettings settings = new IPSSettings();
		settings.inputFilePath = iName;
		settings.outputFileDirectory = homeDir;
		
		settings.PDFProducer = "Qualcomm: DirectOffice SDK";
		settings.enableSystemFonts = false;

		settings.outputFileFormat = 2;
		
		// 0x407 is the German (Germany) entry, decimal 1031, in the locale table printed by
		// DirectOfficeSample's help.
		settings.localeIdentifier = 0x407;  settings.logMode = 0;

		
		 IIPSProcess process = new IPSProcess();
         process.setSettings(settings);
         process.setCallbackHandler(new SampleCallbackHandler());
         process.startJob();

		
	}
}
