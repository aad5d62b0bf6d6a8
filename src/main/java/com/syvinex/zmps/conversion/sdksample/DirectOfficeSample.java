/*
 * Command-line sample that turns the user's arguments into an IPSSettings object and runs one
 * conversion job with it. main creates the object, and its constructor calls process. process
 * prepends a program name so that parseArgs can treat argv[0] as the application name. parseArgs
 * returns null whenever it has printed help or an error, and that ends the run. On success the
 * settings and a SampleCallbackHandler for progress events go to an IPSProcess, and startJob runs
 * the job; anything thrown is caught and printed in main.
 */
package com.syvinex.zmps.conversion.sdksample;

import com.syvinex.java.util.ConversionException;
import com.syvinex.zmps.conversion.sdkapi.IIPSProcess;
import com.syvinex.zmps.conversion.sdkapi.IPSProcess;
import com.syvinex.zmps.conversion.sdkapi.IPSSettings;

import java.io.File;

public class DirectOfficeSample {

	/**
	 * Prints the help text to standard output, replacing two placeholder tokens from the array:
	 * APPSAFE becomes the path passed in and APPSHORT becomes the last name component of that
	 * path.
	 */
	private void usage(String appPath) {

        // parseArgs passes null when it has no program name to offer, so a fixed jar name is used
        // instead.
        if (appPath == null) {
            appPath = "DirectOfficeSample.jar";
        }

        // File.getName drops the directory part, e.g. "lib/app.jar" gives "app.jar", which is what
        // APPSHORT prints.
        File f = new File(appPath);
        String appName = f.getName();
        String[] helpText = {
                "\nUsage:\n",
                "-------------------------------------------------------------------------------------------\n",
                "Congratulations! You have successfully built an application using the\n",
                "DOMSDK (Direct Office SDK) API.\n",
                "This app is using DOSDK.jar.\n",
                "\nThe app name appears to be: \"", "APPSAFE", "\", \n",
                "    which has been shortened to \"", "APPSHORT", "\"\n\n",
                "Usage:\n",
                "  $ ", "APPSHORT", " [parameters] OfficeFileName ...\n\n",
                "Where \"parameters\" are:\n",
                "   -pdf ................... output in PDF format\n",
                "   -fpp ................... output in PDF format, file per page\n",
                "                            if not specified the output will be one PDF file for the\n",
                "                            whole office document.\n",
                "   -ignore ................ print the full worksheet, regardless of stored print area definition\n",
                "   -outdir D .............. where \"D\" specifies the output file directory\n",
                "   -resources D ........... where \"D\" specifies the DO Resources file directory\n",
                "   -res N ................. specifies the output resolution, where \"N\" is an integer.\n",
                "                            supported values are 150 or 300 and 600\n",
                "   -mono .................. output will be in monochrome mode\n",
                "   -nup N ................. output in NUP format, where \"N\" is an integer\n",
                "                            supported values are: 2, 4, 6, 8, 9 and 16\n",
                "   -nupborder ............. specifies the NUP pages should have a border\n",
                "   -nuporder ORD .......... where \"ORD\" specifies the NUP order;\n",
                "                            \"ord\" may be one of: dl, dr, ld, or rd (default)\n",
                "   -nuporientation ORI .... where \"ORI\" specifies the NUP orientation\n",
                "                            \"ori\" may be one of: bestfit (default), portrait, or landscape\n",
                "   -pagerange R ........... where \"R\" specifies the range of the pages to be rendered,\n",
                "                            e.g., \"1-2,5,9\"\n",
                "   -mem N ................. specifies the memory configuration, where \"N\" is an integer\n",
                "   -allsheets ............. specifies if all the sheets of the excel document should be renderd\n",
                "   -sheetname NAME ........ specifies the \"NAME\" of the sheet of the excel document to be renderd\n",
                "   -fitw N ................ fit wide (Excel), where \"N\" is an integer\n",
                "   -fith N ................ fit high (Excel), where \"N\" is an integer\n",
                "   -watermark TEXT ........ add the \"TEXT\" watermark to Office documents\n",
                "   -password PW ........... add the \"PW\" to render Office documents\n",
                "   -localeIdentifier ID ... specifies the country \"ID\" to render Office documents\n",
                "                            \"ID\" is a positive integer\n",
                "                            (see the list bellow for all the supported values)\n\n",
                "Examples:\n",
                "  $ ", "APPSHORT", " -pdf -fpp filename.docx\n",
                "\tThis will create one PDF file for each page of the document\n",
                "  $ ", "APPSHORT", " -pdf file1.docx file2.xlsx\n",
                "\tThis will create one PDF file for the documents specified\n",
                "  $ ", "APPSHORT", " -pdf -allsheets -mem 512 filename.xlsx\n",
                "\tThis will create one PDF file for the whole document\n",
                "\tincluding all the sheets and using 512MB of heap\n\n",
                "  $ ", "APPSHORT", " help\n",
                "  $ ", "APPSHORT", " -help\n",
                "  $ ", "APPSHORT", " -?\n",
                "  $ ", "APPSHORT", " /?\n",
                "  $ ", "APPSHORT\n",
                "\tWill display this help information.\n\n",
                "  Country                 Decimal       Hexadecimal\n",
                "  -------------------------------------------------\n",
                "  Arabic (Saudi Arabia)   1025          0x0401\n",
                "  Arabic (Egypt)          3073          0x0C01\n",
                "  Catalan (Catalonia)     1027          0x0403\n",
                "  Chinese (Taiwan)        1028          0x0404\n",
                "  Chinese (Simplified)    2052          0x0804\n",
                "  Czech (Czech Republik)  1029          0x0405\n",
                "  Danish (Denmark)        1030          0x0406\n",
                "  Dutch (Netherland)      1043          0x0413\n",
                "  English (Australia)     3081          0x0C09\n",
                "  English (Canada)        4105          0x1009\n",
                "  English (UK)            2057          0x0809\n",
                "  English (US)            1033          0x0409\n",
                "  Finish (Finland)        1035          0x040B\n",
                "  French (Canada)         3084          0x0C0C\n",
                "  French (France)         1036          0x040C\n",
                "  German (Germany)        1031          0x0407\n",
                "  Greek (Greece)          1032          0x0408\n",
                "  Hebrew (Israel)         1037          0x040D\n",
                "  Hungarian (Hungary)     1038          0x040E\n",
                "  Italian (Italy)         1040          0x0410\n",
                "  Japanese (Japan)        1041          0x0411\n",
                "  Korean (Korea)          1042          0x0412\n",
                "  Norwegian (Norway)      1044          0x0414\n",
                "  Polish (Poland)         1045          0x0415\n",
                "  Portuguese (Brazil)     1046          0x0416\n",
                "  Portuguese (Portugal)   2070          0x0816\n",
                "  Romanian (Romania)      1048          0x0418\n",
                "  Russian (Russia)        1049          0x0419\n",
                "  Slovak (Slovakia)       1051          0x041B\n",
                "  Spanish (Spain)         3082          0x0C0A\n",
                "  Spanish (US)            21514         0x540A\n",
                "  Spanish (Costa Rica)    5130          0x140A\n",
                "  Swedish (Sweden)        1053          0x041D\n",
                "  Thai (Thailand)         1054          0x041E\n",
                "  Turkish (Turkey)        1055          0x041F\n",

                "\n-------------------------------------------------------------------------------------------\n\n"

        };

        // A placeholder is replaced only when it is a whole array element, because the test is
        // exact string equality; every other element is printed exactly as written.
        for ( String s : helpText) {
            if (s.equals("APPSAFE")) {
                System.out.print(appPath);
            } else {
                if (s.equals("APPSHORT")) {
                    System.out.print(appName);
                } else {
                    System.out.print(s);
                }
            }
        }
    }

    /**
     * Walks the arguments once, starting at index 1, and fills an IPSSettings. Each option that
     * takes a value advances i past that value, so the value is consumed and never reread as a
     * file name. Returns null after printing help or an error. A non-numeric value for a numeric
     * option makes Integer.parseInt throw NumberFormatException, which reaches the handlers in
     * main.
     */
    private IPSSettings parseArgs(String[] argv) {
        int argc = argv.length;
        // argv always includes the program name added by process, so fewer than two entries means
        // the user gave no arguments, e.g. an empty command line gives argc 1.
        if (argc < 2) {
            System.err.println("Error: No input arguments found.");
            usage(null);
            return null;
        }
        // Defaults are set before parsing, so any option not given keeps its default, and a
        // repeated option overwrites the value of its earlier occurrence.
        IPSSettings settings = new IPSSettings();
        // default values
        settings.outputFileDirectory = ".";
        settings.resourcesDirectory = "./do";
        settings.outputFileFormat = 0;
        settings.resolution = 300;
        settings.colorMode = 1;
        settings.nupNumber = 1;
        settings.nupOrder = 0;
        settings.nupBorder = false;
        settings.nupOrientation = 0;
        settings.localeIdentifier = -1;
        settings.memoryAllocation = 256;

        int num;
        // argv[0] holds the application name
        for (int i = 1; i < argc; i++) {
            // Null or empty entries are skipped instead of being taken as an input file name.
            if (argv[i] == null || argv[i].length() < 1) {
                continue;
            }
            // A help request anywhere in the list prints usage and stops parsing, and any options
            // already read are discarded.
            if (argv[i].equals("/?")
                    || argv[i].equals("-?")
                    || argv[i].equalsIgnoreCase("-help")
                    || argv[i].equalsIgnoreCase("help")) {
                usage(argv[0]);
                return null;
            }else if (argv[i].equalsIgnoreCase("-pdf")) {
                settings.outputFileFormat = 2;
            } else if (argv[i].equalsIgnoreCase("-fpp")) {
                settings.isFilePerPage = true;
            } else if (argv[i].equalsIgnoreCase("-ignore")) {
                settings.ignorePrintArea = true;
            } else if (argv[i].equalsIgnoreCase("-outdir")) {
                // The option's value is the next argument; this increment plus the loop's own i++
                // moves parsing past both the option and its value.
                i++;
                if (argv[i] == null) {
                } else {
                    settings.outputFileDirectory = argv[i];
                }
            } else if (argv[i].equalsIgnoreCase("-resources")) {
                i++;
                if (argv[i] == null) {
                } else {
                    settings.resourcesDirectory = argv[i];
                }
            } else if (argv[i].equalsIgnoreCase("-res")) {
                i++;
                if (argv[i] == null) {
                } else {
                    int resolution = Integer.parseInt(argv[i]);
                    // An unsupported resolution only prints an error. Parsing continues and the
                    // resolution keeps its earlier value, which is 300 unless an earlier -res set
                    // it.
                    if (!(resolution == 150
                            || resolution == 300
                            || resolution == 600)) {
                        System.err.println("Error: the resolution requested is not supported. Use 150 or 300 or 600");
                    } else {
                        settings.resolution = resolution;
                    }
                }
            } else if (argv[i].equalsIgnoreCase("-scanmode")) {
                i++;
                if (argv[i] == null) {
                } else {
                    int scanmode = Integer.parseInt(argv[i]);
                    // Only 1, 2 and 3 are accepted; any other value, e.g. 0 or 4, prints an error
                    // and leaves doScanMode unchanged.
                    if (scanmode <= 0 || scanmode >= 4) {
                        System.err.println("Error: the scanmode requested is not supported. Use 1, 2, or 3");
                    } else {
                        settings.doScanMode = scanmode;
                    }
                }

            } else if (argv[i].equalsIgnoreCase("-mono")) {
                settings.colorMode = 0;
            } else if (argv[i].equalsIgnoreCase("-nuporientation")) {
                i++;
                if (argv[i] == null) {
                } else {
                    // The word is matched case-insensitively, and an unrecognised word is ignored,
                    // so the previous orientation stays.
                    if (argv[i].equalsIgnoreCase("bestfit")) {
                        settings.nupOrientation = 0;
                    } else if (argv[i].equalsIgnoreCase("portrait")) {
                        settings.nupOrientation = 1;
                    } else if (argv[i].equalsIgnoreCase("landscape")) {
                        settings.nupOrientation = 2;
                    }
                }
            } else if (argv[i].equalsIgnoreCase("-nupborder")) {
                settings.nupBorder = true;
            } else if (argv[i].equalsIgnoreCase("-nuporder")) {
                i++;
                if (argv[i] == null) {
                } else {
                    // The order words map to codes as rd 0, dr 1, ld 2 and dl 3; any other word
                    // leaves nupOrder as it was.
                    if (argv[i].equalsIgnoreCase("dl")) {
                        settings.nupOrder = 3;
                    } else if (argv[i].equalsIgnoreCase("dr")) {
                        settings.nupOrder = 1;
                    } else if (argv[i].equalsIgnoreCase("ld")) {
                        settings.nupOrder = 2;
                    } else if (argv[i].equalsIgnoreCase("rd")) {
                        settings.nupOrder = 0;
                    }
                }
            } else if (argv[i].equalsIgnoreCase("-nup")) {
                i++;
                if (argv[i] == null) {
                } else {
                    settings.nupNumber = Integer.parseInt(argv[i]);
                }
            } else if (argv[i].equalsIgnoreCase("-pagerange")) {
                i++;
                if (argv[i] == null) {
                } else {
                    settings.pageRange = argv[i];
                }
            } else if (argv[i].equalsIgnoreCase("-mem")) {
                i++;
                if (argv[i] == null) {
                } else {
                    int mem = Integer.parseInt(argv[i]);
                    // Zero or a negative value falls back to the 256 default, e.g. "-mem 0" gives
                    // 256 while "-mem 512" gives 512.
                    settings.memoryAllocation = mem > 0 ? mem : 256;
                }
            } else if (argv[i].equalsIgnoreCase("-allsheets")) {
                settings.selectAllSheets = true;
            } else if (argv[i].equalsIgnoreCase("-sheetname")) {
                i++;
                if (argv[i] == null) {
                } else {
                    settings.excelSheetName = argv[i];
                }
            } else if (argv[i].equalsIgnoreCase("-fitw")) {
                i++;
                if (argv[i] == null) {
                } else {
                    num = Integer.parseInt(argv[i]);
                    settings.fitPagesWide = num;
                }
            } else if (argv[i].equalsIgnoreCase("-fith")) {
                i++;
                if (argv[i] == null) {
                } else {
                    num = Integer.parseInt(argv[i]);
                    settings.fitPagesHigh = num;
                }
            } else if (argv[i].equalsIgnoreCase("-watermark")) {
                i++;
                if (argv[i] == null) {
                } else {
                    settings.watermark = argv[i];
                }
            } else if (argv[i].equalsIgnoreCase("-password")) {
                i++;
                if (argv[i] == null) {
                } else {
                    settings.password = argv[i];
                }
            } else if (argv[i].equalsIgnoreCase("-localeIdentifier")) {
                i++;
                if (argv[i] == null) {
                } else {
                    num = Integer.parseInt(argv[i]);
                    settings.localeIdentifier = num;
                }
            } else  {
                // It has to be the input file name
                if (settings.inputFilePath.length() != 0) {
                    System.err.println("Error: IllegalArgument: More than one input files found.");
                    System.err.println(argv[i]);
                    usage(argv[0]);
                    return null;
                }
                File f = new File(argv[i]);
                // The path must name something that exists and is not a directory; otherwise
                // parsing stops with an error.
                if ((!f.exists()) || (f.isDirectory() == true)) {
                    System.err.println("Error: IllegalArgument: Input file path not found.");
                    System.err.println(argv[i]);
                    usage(argv[0]);
                    return null;
                }
                settings.inputFilePath = argv[i];
            }
        }
        // Reaching this point does not require that an input file was named, e.g. "-pdf" alone
        // returns settings whose inputFilePath was never assigned here.
        return settings;
    }
	/**
	 * Prepends a fixed program name because parseArgs skips argv[0]; without it the first user
	 * argument would be lost. A job is created only after parsing succeeds.
	 */
	private void process(String[] argv) {

		// parseArgs expects the program name first, as argv[0], before the user's arguments.
		String[] args = new String[argv.length + 1];
		args[0] = "DirectOfficeSample";
		// Copies the user arguments to index 1 onward, e.g. ["-pdf", "a.docx"] becomes
		// ["DirectOfficeSample", "-pdf", "a.docx"].
		System.arraycopy(argv, 0, args, 1, argv.length);
		argv = args;
		IPSSettings ipsSettings = parseArgs(argv);
		// null means help or an error has already been printed, so no job is started.
		if ( ipsSettings == null ) return;

		IIPSProcess process = new IPSProcess();
		// The settings and the callback handler are both installed before startJob is called, so
		// the job runs with them.
		process.setSettings(ipsSettings);
		process.setCallbackHandler(new SampleCallbackHandler());
		process.startJob();
		
	}
	
	/**
	 * All the work happens in the constructor, so creating the object runs the whole job.
	 */
	public DirectOfficeSample (String[] argv) {
		process(argv);
	}

	public static void main(String[] args) {
		try {
			new DirectOfficeSample(args);
        } catch ( ConversionException ex) {
     		System.err.printf ("Error in processing: \"%s\"\n", ex.getMessage());
       		ex.printStackTrace();
		} catch ( Throwable t) {
     		System.err.printf ("Error in processing: \"%s\"\n", t.getMessage());
			t.printStackTrace();
		}
	}

}
