/*
 * Reads JSON text from the command line, parses it, and runs one conversion job for each entry of
 * its "tests" array. main passes the arguments to run(String[]), which picks out the JSON text
 * with parseArgs and hands it to run(String). That method walks the array, turns each test object
 * into an IPSSettings through jsonTestObj2IPSSettings, and starts a new IPSProcess with its own
 * TestCallbackHandler. No state is kept between tests.
 */
package com.syvinex.zmps.conversion.tests;

import com.syvinex.java.util.ConversionException;
import com.syvinex.zmps.conversion.sdkapi.IIPSProcess;
import com.syvinex.zmps.conversion.sdkapi.IPSProcess;
import com.syvinex.zmps.conversion.sdkapi.IPSSettings;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class DOJsonTester 
{
	/**
	 * Builds settings from one test object; a key that is absent keeps the value of a new
	 * IPSSettings, apart from the two fields fixed below.
	 */
	public IPSSettings jsonTestObj2IPSSettings(JSONObject test)
	{
		IPSSettings settings = new IPSSettings();
		
		// These two are set before any key is read and no key overrides them, so every test runs
		// with logMode 1 and outputFileFormat 2.
		settings.logMode = 1;
		settings.outputFileFormat = 2;
		
		Object value = null;
		
		value = test.get("enableSystemFonts");
		// A flag is switched on only when the value's text is "true", so both JSON true and the
		// string "true" work, while false, "yes" or a missing key leave the default.
		if (value != null && "true".equals(value.toString()))
			settings.enableSystemFonts = true;

		value = test.get("useDraftMode");
		if (value != null && "true".equals(value.toString()))
			settings.useDraftMode = true;
		
		value = test.get("inputFilePath");
		if (value != null) settings.inputFilePath = (String)value;

		value = test.get("outputFileDirectory");
		if (value != null) settings.outputFileDirectory = (String)value;

		value = test.get("colorMode");
		// The parser yields JSON integers as Long, so numeric keys must be JSON integers; intValue
		// keeps the low 32 bits, so a value above Integer.MAX_VALUE wraps.
		if (value != null) settings.colorMode = ((Long)value).intValue();

		value = test.get("pageOrientation");
		if (value != null) settings.pageOrientation = ((Long)value).intValue();

		value = test.get("nupNumber");
		if (value != null) settings.nupNumber = ((Long)value).intValue();

		value = test.get("nupOrientation");
		if (value != null) settings.nupOrientation = ((Long)value).intValue();

		value = test.get("nupOrder");
		if (value != null) settings.nupOrder = ((Long)value).intValue();
		
		value = test.get("nupBorder");
		if (value != null && "true".equals(value.toString()))
		    settings.nupBorder = true;
						
		value = test.get("ignorePrintArea");
		if (value != null && "true".equals(value.toString()))
		    settings.ignorePrintArea = true;
		
		value = test.get("fitPagesHigh");
		if (value != null) settings.fitPagesHigh = ((Long)value).intValue();
		
		value = test.get("fitPagesWide");
		if (value != null) settings.fitPagesWide = ((Long)value).intValue();
		
		value = test.get("doScanMode");
		if (value != null) settings.doScanMode = ((Long)value).intValue();
		    
		value = test.get("selectAllSheets");
		if (value != null && "true".equals(value.toString()))
		    settings.selectAllSheets = true;

		value = test.get("pageRange");
		if (value != null) settings.pageRange = (String)value;
		
		value = test.get("excelSheetName");
		if (value != null) settings.excelSheetName = (String)value;
		
		value = test.get("watermark");
		// toString accepts a watermark of any JSON type, unlike the string keys above, which must
		// be JSON strings to pass the cast.
		if (value != null) settings.watermark = value.toString();
	
		return settings;
	}

	/*
	 * Each command line option is a string starting with a dash
	 */
	private String parseArgs(String[] args) {
		String jsonFile = null;
		
		int i = 0; 
		
		// loop through the leading command line options
		while (i < args.length && args[i].startsWith("-")) {			
			// The option is consumed here; for "-jstr" or "-json" the argument after it is
			// consumed too and becomes the result, so if several are given the last one wins. An
			// option with any other name is skipped on its own, and scanning stops at the first
			// argument without a dash.
			String opt = args[i++];   // increment to the next argument
						
			if (opt.equals("-jstr") || opt.equals("-json"))
				if (i < args.length)
					jsonFile =  args[i++];
		}
		
		// The returned value is the JSON text itself, which run(String) parses directly; null
		// means no -jstr or -json option supplied one.
		return jsonFile;
	}
	
	public void run(String jsonStr) throws ConversionException {
	    JSONParser parser = new JSONParser();

	    JSONObject jsonObj = null;
	    
	    try {
	        jsonObj = (JSONObject) parser.parse(jsonStr);
	    }
	    catch(ParseException pe) {
	    	throw new ConversionException("JSON formatting error\n");
	    }

	    // The parser returns null for the literal text null, which ends up here instead of
	    // throwing.
	    if (jsonObj == null) {
	    	System.err.println("JSON object is null");
	    	return;
	    }
	    
	    ArrayList<JSONObject> testList = null;
	    // The parser represents JSON arrays as a list type that extends ArrayList, so this holds
	    // when "tests" is an array; any other value, or a missing key, counts as no tests.
	    if (jsonObj.get("tests") instanceof ArrayList<?>) {
	    	testList = (ArrayList<JSONObject>) jsonObj.get("tests");
	    }
	    
	    if (testList == null) {
	    	System.err.println("No tests to run");
	    	return;
	    }

    	Iterator<JSONObject> iterator = testList.iterator(); 
    	while (iterator.hasNext()) {
    		JSONObject test = iterator.next();

    		IPSSettings settings = jsonTestObj2IPSSettings(test);

     		// Each test gets its own process and callback handler, so settings and callback output
     		// never carry over from one test to the next.
     		IIPSProcess process = new IPSProcess();
    		process.setSettings(settings);
    		process.setCallbackHandler(new TestCallbackHandler());

    		// Start the conversion job
    		process.startJob();    		
    	}
	}
		
	// Accepts all of the command line arguments as an array of strings.
	public void run(String args[]) throws ConversionException {
		String jsonStr = parseArgs(args);
		if (jsonStr == null) {
			System.err.println("JSON file does not have any content");
			return;
		}
		run(jsonStr);
	}
	
	public static void main(String[] args) {						
		DOJsonTester doJsonTester = new DOJsonTester();
		doJsonTester.run(args);
	}		
}
