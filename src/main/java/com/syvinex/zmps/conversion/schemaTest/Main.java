package com.syvinex.zmps.conversion.schemaTest;

import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.OPC.OpcPackage;
import com.syvinex.zmps.conversion.OPC.OpcPart;
import com.syvinex.zmps.conversion.OPC.OpcParts;
import com.syvinex.zmps.conversion.xmlCommon.SAXContentHandler;
import com.syvinex.zmps.util.Util;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.util.Enumeration;
import java.util.Properties;

import org.xml.sax.SAXException;

public class Main
{

	protected static Properties	runProperties;

	/**
	 * Entry point for the schema test: parses the XML parts of a package, or of every file in a directory.
	 * 
	 * @param args optional file or directory name
	 */
	public static void main(String[] args) throws IOException, URISyntaxException, NoSuchMethodException, SAXException
	{
	    runProperties = new Properties();
	    runProperties.setProperty("runtime.pgm", "schemaTest");
	    // The log (messages and the XML info category) goes to standard output.
	    Log.setStream(System.out);
	    Log.enableLoggingOption(Log.XMLINFO, true);
		/*
		 * Build the tag log path list (currently not used for searching).
		 */
		String testPath = System.getenv("DO_TESTPATH");
		// This list is built but not used to search for input.
		String tagLogPaths;
		if (testPath != null)
		{
			// Entries are joined with the platform path separator, so the string has the same form
			// as the search path that findFileOnPath splits.
			tagLogPaths = testPath + Util._ps_ + Util.userDir + Util._ps_ + Util.userHome;
		} else {
			tagLogPaths = Util.userDir + Util._ps_ + Util.userHome;
		}
		String fileName = null;

		/*
		 * Read file name from the command line. If none, prompt for one.
		 */
		String inName = null;
		if (args.length > 0)
		{
			fileName = args[0];
		} else {
			BufferedReader stdIn = new BufferedReader(new InputStreamReader(System.in));
			System.out.print(" Enter file name : ");
			System.out.flush();

			fileName = stdIn.readLine();
		}
		// A name that exists relative to the working directory wins; otherwise the DO_TESTPATH
		// directories are tried, and on that second lookup only a directory is accepted, so a
		// plain file found only on the path ends in the error exit.
		if ((inName = findFile(fileName)) != null)
		{
			File inFile = new File(inName);
			if (inFile.isDirectory())
			{
				convertDirectory(inName);
			} else {
				convertFile(inName);
			}
		} else if (((inName = findFileOnPath(fileName, testPath)) == null) || !(new File(inName)).isDirectory())
		{
			System.err.println("Error: Failed to open \"" + fileName + "\"");
			// Exits with status -1 when neither lookup yields something that can be converted.
			System.exit(-1);
		} else {
			convertDirectory(inName);
		}
	}

	/**
	 * Walks a directory tree depth-first and hands every non-directory entry to convertFile,
	 * whatever its extension.
	 */
	private static void convertDirectory(String inPath) throws SAXException {
		Util.getWildcardRE(" *.pptx*.docx*.xlsx ");
		File workingDir = new File(inPath);
		// list() returns null for an unreadable directory, and the loop would then throw.
		String[] srcFiles = workingDir.list();
		for (int fileNum = 0; fileNum < srcFiles.length; fileNum++) {
			String fileName = srcFiles[fileNum];
			String srcPath = workingDir.getPath() + Util._fs_ + fileName;
			File srcPathFile = new File(srcPath);
			if (srcPathFile.isDirectory()) {
				convertDirectory(srcPath);
			} else {
				convertFile(srcPath);
			}
		}
	}
	
	/**
	 * Opens one file as an OPC package and parses every part whose name ends in ".xml". A failure
	 * in one part is logged and the remaining parts are still processed.
	 */
	private static void convertFile(String inPath) throws SAXException {
		int period = inPath.lastIndexOf('.');
		if (period < 0) period = inPath.length();
		File inFile = new File(inPath);
		String fileName = inFile.getName();
		// Records the bare file name, not the full path, for the duration of this file's
		// processing.
		runProperties.setProperty("runtime.inFile", fileName);
		// Log.indent and logPrintf calls here all use level 12, so their output appears together.
		Log.indent(12, 0);
		try
		{
			/*
			 * Open the package.
			 */
			Log.logPrintf(12, "Opening package named \"%s\"\n", inPath);
			OpcPackage opcPackage = new OpcPackage(inPath);

			/*
			 * Parse each XML part, logging progress and failures.
			 */
			OpcParts opcParts = opcPackage.getParts();
			Enumeration<Object> partsEnumerator = opcParts.elements();
			while (partsEnumerator.hasMoreElements())
			{
				OpcPart opcPart = (OpcPart) partsEnumerator.nextElement();
				String partName = opcPart.getName();
				if (partName.endsWith(".xml")) {
				    try {
				        Log.logPrintf(12, "--> Begin: processing of XML part \"%s\"\n", partName);
				        SAXContentHandler saxContentHandler = new SAXContentHandler();
				        // Unsupported content is ignored instead of failing, so the parse reports
				        // only other problems.
				        saxContentHandler.enableUnsupportedIgnore();
				        saxContentHandler.parse(opcPart);
				        Log.logPrintf(12, "--< End:   processing of XML part \"%s\"\n\n", partName);
				    } catch (Exception e) {
				        Log.logPrintf(12, "Exception parsing part.  Exception is: " + e.toString() + "\n");
				    }
				}
			}
			
		} catch (IOException ex) {
			// An IOException while opening or reading the package is reported as a missing file,
			// and the run moves on.
			System.err.println("No file named \"" + inPath + "\" .. skipping.");
		} catch (URISyntaxException ex) {
			System.err.println("Syntax exception: " + ex.toString());
		}

	}

	/**
	 * Lookup a file name on the specified path.
	 * 
	 * @param fileName
	 * @param pathSpec
	 * @return String filepath of file found, or null if not found.
	 */
	static String findFileOnPath(String fileName, String pathSpec)
	{
		if (pathSpec != null)
		{
			String[] pathDirs = pathSpec.split(Util._ps_);
			for (int i = 0; i < pathDirs.length; i++)
			{
				String filePath = pathDirs[i] + Util._fs_ + fileName;
				File f = new File(filePath);
				if (f.exists())
				{
					return filePath;
				}
			}
		}

		return null;
	}

	/**
	 * Lookup a file name locally, then on the DO_TESTPATH path.
	 * 
	 * @param fileName
	 * @return String filepath if found, else null
	 */
	static String findFile(String fileName)
	{
		File f = new File(fileName);
		if (f.exists())
		{
			return fileName;
		}
		String filePath = findFileOnPath(fileName, System.getenv("DO_TESTPATH"));
		return filePath;
	}

}
