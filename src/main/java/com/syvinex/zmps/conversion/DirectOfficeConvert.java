/*
 * Parses command-line options for a document conversion run, stores them mostly in static
 * `DOSettings` fields, and then either runs JSON-described tests or converts one input file to one
 * output file. A single command string is first split on spaces and re-joined where quotes span
 * several tokens; the resulting array goes through `process`, which sends each option to
 * `processSetting`, `processBatchSettings` or the JSON tester as it is reached. Options are
 * applied strictly left to right, so a later option overrides an earlier one. Every bad input goes
 * through `usage`, which prints help and throws `ConversionException`. `process` turns any other
 * throwable into that same exception type, which `main` catches and prints.
 */
package com.syvinex.zmps.conversion;

import com.syvinex.java.text.DateFormat;
import com.syvinex.java.util.ConversionException;
import com.syvinex.zmps.conversion.emitterapi.IEmitter;
import com.syvinex.zmps.conversion.tests.DOJsonTester;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * We use this class to parse any command line arguments, and invoke the conversion.
 */
public class DirectOfficeConvert {
    
    /**
     * Prints the whole option summary to standard error, prefixed with the error text `s`, then
     * always throws `ConversionException` with `s`. No call to it ever returns, so code after a
     * `usage` call runs only when the guarding condition was false.
     */
    private void usage(String s) {
        String[] helptxt =
            {
            "Error: " + s + "\n",
            "DirectOfficeConvert Usage:\n",
            "    -iINFILE\n",
            "    -oOUTFILE\n",
            "    -lLOGFILE\n",
            "    -sSETTING=VALUE\n",
            "    -jSTRING\n",
            "Settings (case insensitive):\n",
            "    -sNUpNumber=n\n",
            "    -sNUpOrientation[=BestFit|Portrait|Landscape]\n",
            "    -sNUpOrder[=BestFit|RightDown|DownRight|LeftDown|DownLeft]\n",
            "    -sNUpBorder[=0|1|true|false]\n",
            "    -sSheetPageOrder=DownThenOver\n",
            "    -sSheetPageOrder=OverThenDown\n",
            "    -sFitPagesWide=[-1|0|pageCount\n",
            "    -sFitPagesHigh=[-1|0|pageCount\n",
            "    -sIgnorePrintArea=true|false\n",
            "    -sEmitter=Null\n",
            "    -sEmitter=PostScript\n",
            "    -sEmitter=PDF\n",
            "    -sEmitter=SVG\n",
            "    -sFilePerPage=true|false\n",
            "    -sResidentJapaneseFonts=Morisawa\n",
            "    -sResidentJapaneseFonts=Heisei\n",
            "    -susenewimagelib[=0|1|true|false]\n",
            "    -susenewzlib[=0|1|true|false]\n",
            "    -sDisableContentCompression\n",
            "    -stransparentimagescale=n, where 'n' is a non-negative integer\n",
            "    -sprintregion=n[-m], where n/m are non-negative integers\n",
            "    -sEmitAnimation\n",
            "    -sEnableDiagrams=[true|false]\n",
            "    -sExposePSErrors\n",
            "    -sDocumentName=NAME\n",
            "    -sArabicTypography\n",
            "    -sShowMissingBox[=0|1|true|false]\n",
            "    -sDraftQuality[=0|1|true|false]\n",
            "    -sIncrementalFontDownload\n",
            "    -sLocalTime=[value|-1]\n",
            "    -sLocaleIdentifier=[value]\n",
            "    -sDefaultEditingLanguage=[value]\n",
            "    -sScanMode=[Never|AsNeed|Always|SheetNamesOnly]\n",
            "    -sEnableRender[=0|1|true|false]\n",
            "    -sSelectAll[=0|1|true|false]\n",
            "    -sEnableRandomFormula[=0|1|true|false]\n",
            "    -sEnableMatchingFonts[=0|1|true|false]\n",
            "    -sEnablePremiumFonts[=0|1|true|false]\n",
            "    -sEnableSystemFonts[=0|1|true|false]\n",
            "    -sEnableCustomFonts[=0|1|true|false]\n",
            "    -sReportCompatibility[=0|1|true|false]\n",
            "    -sPrintHiddenSlides[=0|1|true|false]\n",
            "    -sPageOrientation[=Document|Portrait|Landscape]\n",
            "    -sSelectPages=list\n",
            "    -sSelectSheets=list\n",
            "    -sNSdefaults=[{+|-}*|#,..] (\"*\" means all namespaces)\n",
            "    -sDefaultsFilter=re\n",
            "    -sDocumentPassword=aPassword\n",
            "    -swatermark=aWatermark\n",
            "    -sEnableOpenCV[=0|1|true|false]\n",
            "Options supporting '-f':\n",
            "    -%testpath=path-info\n",
            "    -%testvolume=volume-label (Windows)\n",
            "    -%logpath=output-path-info\n",
            "    -%usethreads=true/false\n",
            "    -%logvolume=volume-label (Windows)\n",     
            "    -%casenumber=starting-case-number [number to use for first file in list]\n",    
            "    -%firstcase=starting-case-number [number of case to start processing]\n",    
            "    -%casecount=count-of-cases-to-process\n"
            };
        for (String help : helptxt)
            System.err.print(help);
        // Throwing here stops parsing at the first bad option; settings already applied to
        // `DOSettings` by earlier options stay set.
        throw new ConversionException(s);
    }

    /**
     * The four path and volume strings below start empty and are assigned only by
     * `processBatchSettings` from `-%` options.
     */
    private static String testVolume = "";

    private static String testPath = "";

    private static String logVolume = "";

    private static String logPath = "";

    /**
     * Starting case number, replaced by `-%casenumber=n`; the parse fails for non-integer text.
     */
    private static int caseNum = 101;

    /**
     * True when `-%usethreads` has a value beginning with 't' or '1'.
     */
    private static boolean useThreads = false;

    /**
     * Optional second sink for `note` output; `note` writes to it only when it is non-null.
     */
    private FileOutputStream fos;

    /**
     * `firstCase` and `caseCount` are per-instance defaults (0 and 1000000) that `-%firstcase` and
     * `-%casecount` override.
     */
    private int firstCase = 0;

    private int caseCount = 1000000;
    /**
     * Text collected by `note`; it stays null until the first note.
     */
    private String results;
    
    /**
     * Builds an instance without parsing or converting anything; the other two constructors do all
     * their work, including the conversion, inside the constructor.
     */
    public DirectOfficeConvert() {
    };
    
    /**
     * Takes the whole command line as one string and splits it on single spaces. It re-joins
     * quoted pieces and strips quote marks except around JSON arguments, then hands the array to
     * `process`. For example, `-sDocumentName="My Doc"` splits into `-sDocumentName="My` and
     * `Doc"`, which are merged back into `-sDocumentName="My Doc"` and then become
     * `-sDocumentName=My Doc`.
     */
    DirectOfficeConvert(String cmds) {
        // break out cmds string into individual arguments
        String[] args = cmds.split(" ");
        // Process each argument
        List<String> finalArgs = new ArrayList<String>();
        for (int i = 0; i < args.length; i++) {
            // look for quotation marks
            String option = args[i];
            int optionIndex = i;
            int quoteMarkIndex = -1, doubleQuoteIndex, singleQuoteIndex;
            doubleQuoteIndex = option.indexOf('"');
            singleQuoteIndex = option.indexOf('\'');
            // Picks the first quote of either kind in the token. When only one kind is present,
            // `min` is -1, so `max` gives that kind's index; both absent leaves -1 and the token
            // is added unchanged.
            quoteMarkIndex = Math.min(doubleQuoteIndex, singleQuoteIndex);
            if (quoteMarkIndex < 0)
                quoteMarkIndex = Math.max(doubleQuoteIndex, singleQuoteIndex);
            if (quoteMarkIndex > -1) {
                // if an opening quote has been found, look for matching
                // closing quote.
                // if not matching closing quote found in current argument,
                // then we have to concatenate arguments together until finding
                // one with closing quote.
                char quoteChar = option.charAt(quoteMarkIndex);
                // If the last occurrence of that quote is after the first, the quote opens and
                // closes within this token and no merging is needed, e.g. `-s'a'`.
                int lastIndex = option.lastIndexOf(quoteChar);
                String quote = new String();
                quote += quoteChar;
                // The same quote character appears only once in this token, so the quoted text
                // spans later tokens. Following tokens are joined back with single spaces until
                // one contains the quote character. If none does, the quote is unclosed and the
                // token stands alone, so the later tokens are processed as separate arguments.
                if (lastIndex <= quoteMarkIndex) {
                    // `merged` is only adopted when a closing quote is found; `i` then jumps to
                    // that token so the outer loop resumes after it.
                    String merged = option;
                    for (int j = i + 1; j < args.length; j++) {
                        String next = args[j];
                        merged = merged.concat(" ");
                        merged = merged.concat(next);
                        if (next.indexOf(quoteChar) >= 0) {
                            option = merged;
                            i = j;
                            break;
                        }
                    }
                }

                // Look for -j flag either as first argument in option, indicating
                // a JSON string follows, or in the previous option, indicating
                // that the current option is a JSON string.
                // Do not remove quotes around the JSON since it must remain a
                // single option and quoting is required if
                // spaces are included.
                if ((optionIndex <= 0 || !args[optionIndex - 1].startsWith("-j")) && !args[optionIndex].startsWith("-j")) { 
                    // `replace` removes every occurrence of the chosen quote character, not just
                    // the outer pair, and leaves quotes of the other kind in place.
                    option = option.replace(quote, "");
                }
            }
            // `optionIndex` keeps the first token's position, so the `-j` test above checks the
            // tokens around the start of a merged option, not its end.
            finalArgs.add(option);
        }
        args = finalArgs.toArray(new String[0]);
        process(args);
        
    }
    
    /**
     * Uses the already separated arguments exactly as given, with no quote handling.
     */
    DirectOfficeConvert(String[] argv) {
        process(argv);
    }
    
    /**
     * Walks the arguments in order. Each must start with '-' followed by one option letter, whose
     * value is either attached (`-iin.doc`) or the next argument (`-i in.doc`). After the loop,
     * unless `-j` was seen, input and output are required and one conversion is timed.
     */
    private void process(String[] argv) {
        String inFileName = null;
        String outFileName = null;
        String logFileName = null;
        boolean jsonInput = false;
        
        try {
            int i = 0;
            while (i < argv.length) {
                String s = argv[i++];
                // An empty argument has no character 0 and throws here; the outer catch turns that
                // into `ConversionException`.
                if (s.charAt(0) == '-') {
                    if (s.length() < 2) {
                        usage("Illegal runtime option: orphan '-'");
                    }
                    char o = s.charAt(1);
                    String arg = null;
                    // An attached value takes priority, so `-o` followed by `x` uses `x` as the
                    // value, while `-ox` uses `x` directly and does not consume the next argument.
                    if (s.length() > 2) {
                        arg = s.substring(2);
                    }
                    else if (i >= argv.length) {
                        usage("Illegal runtime option: missing arg for " + s);
                    }
                    else {
                        arg = argv[i++];
                    }
                    switch (o) {
                    case 'i': {
                        inFileName = arg;
                        break;
                    }
                    
                    case 'j': {
                        // Json input
                        jsonInput = true;
                        // The tests run immediately during parsing, wrapped as the single-element
                        // array of a `tests` object. Any `-s` options placed before `-j` are
                        // already applied to `DOSettings` at that point, while those placed after
                        // are not.
                        DOJsonTester doJsonTester = new DOJsonTester();
                        doJsonTester.run("{\"tests\":[" + arg + "]}");
                        break;
                    }
                    
                    case 'l': {
                        logFileName = arg;
                        break;
                    }
                    
                    case 'o': {
                        outFileName = arg;
                        break;
                    }
                    
                    case 's': {
                        processSetting(arg);
                        break;
                    }
                    
                    case '%': {
                        processBatchSettings(arg);
                        break;
                    }
                    
                    default:
                        usage("Illegal runtime option; don't understand: " + "-" + o + " " + arg);
                    }
                }
                else {
                    usage("Illegal runtime option");
                }
            }
            // In JSON mode, the missing-file checks, log setup and file conversion are all
            // skipped; the JSON tests are the whole run.
            if (!jsonInput) {
                if (inFileName == null) {
                    usage("Must specify in file");
                }
                if (outFileName == null) {
                    usage("Must specify out file");
                }
                // An explicit log file always forces `logMode` to 2, whatever `logMode` already
                // held.
                if (logFileName != null) {
                    try {
                        Log.setStream(new FileOutputStream(logFileName));
                        DOSettings.logMode = 2;
                    }
                    catch (FileNotFoundException e) {
                        usage(e.toString());
                    }
                }
                else {
                    // Without `-l`, modes 0 and 1 both clear the log stream and mode 2 logs to
                    // standard output; any other value leaves the stream as it was.
                    switch (DOSettings.logMode) {
                    case 0:
                        Log.setStream(null);
                        break;
                    case 1:
                        Log.setStream(null);
                        break;
                    case 2:
                        Log.setStream(System.out);
                        break;
                    }
                }
                // The log line converts the JVM's maximum heap in bytes to whole megabytes by
                // dividing by 1048576 and truncating, e.g. 536870912 bytes gives 512.
                long heapMaxSize = rt.maxMemory();
                Log.logPrintf(1, 
                        "Memory physical size is " + heapMaxSize + " (0x10000000) = " + (int)(heapMaxSize/1048576.0) + 
                                "Mb\n");
                // Sizes are -1 when the path is missing or is a directory. The output size is read
                // after conversion, so it reflects the file that `processFile` wrote.
                inSize = getFileSize(inFileName);
                long t1 = System.currentTimeMillis();
                doInterface.processFile(inFileName, outFileName, null);
                long t2 = System.currentTimeMillis();
                // Elapsed wall-clock time in seconds; for example, a 2500 ms conversion gives 2.5.
                sec = (double)(t2 - t1) / 1000.0;
                outSize = getFileSize(outFileName);
                
            }
        }
        catch (Throwable t) {
            // Errors already raised through `usage` pass through unchanged. Anything else, such as
            // a `NumberFormatException` from a setting, becomes a `ConversionException` carrying
            // the original's `toString` text, so callers only catch one type.
            if (t instanceof ConversionException) {
                throw (ConversionException)t;
            }
            else {
                throw new ConversionException(t.toString());
            }
        }
    }

    /**
     * Handles one `-s` value of the form `NAME` or `NAME=VALUE`. The name is matched
     * case-insensitively by lowercasing. Most values are lowercased too, so comparisons below use
     * lowercase literals. A bare name leaves `val` null, which the boolean settings treat as true.
     */
    private void processSetting(String s) {
        String nameIn = s;
        String val = null;
        String rawval = null;
        String name;
        int i = s.indexOf('=');
        if (i >= 0) {
            nameIn = s.substring(0, i);
            name = nameIn.toLowerCase();
            rawval = s.substring(i + 1);
            // `rawval` keeps the original case for settings where case matters, such as the SAX
            // driver class, `DocumentName` and `DocumentPassword`. `watermark` values are also
            // left in their original case in `val`.
            if (rawval != null) {
                if (name.equals("watermarktext") || name.equals("watermark")) {
                    val = rawval;
                }
                else {
                    val = rawval.toLowerCase();
                }
            }
        }
        else {
            name = s.toLowerCase();
        }
        // Boolean pattern used by most flags: a bare name, or any value starting with 't' or '1',
        // means true; anything else means false. For example, `=TRUE` becomes "true" and is true,
        // while `=yes` and `=0` are false.
        if (name.equals("nupborder")) {
            if (val == null || val.startsWith("t") || val.startsWith("1")) {
                DOSettings.nUpBorder = true;
            }
            else {
                DOSettings.nUpBorder = false;
            }
        } else if (name.equals("sheetpageorder")) {
            if (val == null) {
                usage("Must specify sheet page order");
            }
            else if (val.equals("downthenover")) {
                DOSettings.sheetPageOrder = 1;
            }
            else if (val.equals("overthendown")) {
                DOSettings.sheetPageOrder = 2;
            }
            else {
                usage("Illegal sheet page order:" + val);
            }
        }
        else if (name.equals("emitter")) {
            if (val == null) {
                usage("Must specify emitter");
            }
            else if (val.equals("null")) {
                DOSettings.emitterType = IEmitter.EMITTER_NULL;
            }
            else if (val.equals("postscript")) {
                DOSettings.emitterType = IEmitter.EMITTER_POSTSCRIPT;
            }
            else if (val.equals("pdf")) {
                DOSettings.emitterType = IEmitter.EMITTER_PDF;
            }
            else if (val.equals("printengine")) {
                DOSettings.emitterType = IEmitter.EMITTER_PRINT_ENGINE;
            }
            else if (val.equals("svg")) {
                DOSettings.emitterType = IEmitter.EMITTER_SVG;
            }
            else {
                usage("Illegal emitter:" + val);
            }
        }
        else if (name.equals("residentjapanesefonts")) {
            // This setting is accepted so it isn't rejected as illegal, but it only records a note
            // and changes no setting.
            note("Ignoring -sResidentJapaneseFonts for now\n");
        }
        else if (name.equals("usenewimagelib")) {
            if (val == null || val.startsWith("t") || val.startsWith("1")) {
                DOSettings.useZoranImageAccess = true;
            }
            else {
                DOSettings.useZoranImageAccess = false;
            }
        }
        else if (name.equals("draftquality")) {
            if (val == null || val.startsWith("t") || val.startsWith("1")) {
                DOSettings.draftQuality = true;
            }
            else {
                DOSettings.draftQuality = false;
            }
        }
        else if (name.equals("disablecontentcompression")) {
            // Takes no value; any `=...` part is ignored, and the same holds for `emitanimation`,
            // `exposepserrors`, `arabictypography` and `incrementalfontdownload`.
            DOSettings.contentCompressionEnabled = false;
        }
        else if (name.equals("sax")) {
            if (val == null) {
                usage("Must specify a sax driver");
            }
            else {
                // Sets the standard SAX system property with the original-case value, since Java
                // class names are case sensitive.
                System.setProperty("org.xml.sax.driver", rawval);
            }
        }
        else if (name.equals("showmissingbox")) {
            if (val == null || val.startsWith("t") || val.startsWith("1")) {
                DOSettings.showMissingBox = true;
            }
            else {
                DOSettings.showMissingBox = false;
            }
        }
        else if (name.equals("transparentimagescale")) {
            if (val == null) {
                usage("Must specify a non-negative integer");
            }
            else {
                // A non-numeric value throws `NumberFormatException`, which `process` wraps into
                // `ConversionException`.
                DOSettings.transparentScalingFactorCap = Integer.parseInt(val);
            }
        }

        else if (name.equals("newinitclip")) {
            if (val == null || val.startsWith("t") || val.startsWith("1")) {
                DOSettings.newinitclip = true;
            }
            else {
                DOSettings.newinitclip = false;
            }
        }

        else if (name.equals("checkfonts")) {
            if (val == null || val.startsWith("t") || val.startsWith("1")) {
                DOSettings.checkFonts = true;
            }
            else {
                DOSettings.checkFonts = false;
            }
        }
        else if (name.equals("printregion")) {
            if (val == null) {
                usage("Illegal printregion:");
            }
            // "3-7" gives first 3 and last 7, and "5" gives 5 for both. "3-" also gives both 3,
            // because `split` drops trailing empty strings. "-5" yields an empty first part whose
            // parse fails and reaches `usage`.
            String[] numbers = val.split("-");
            if (numbers.length == 0 || numbers.length > 2) {
                usage("Illegal printregion:" + val);
            }
            if (numbers.length == 1) {
                try {
                    DOSettings.printfirst = DOSettings.printlast = Integer.parseInt(numbers[0]);
                }
                catch (NumberFormatException n) {
                    usage("Illegal printregion:" + val + ": " + n.toString());
                }
            }
            if (numbers.length == 2) {
                try {
                    DOSettings.printfirst = Integer.parseInt(numbers[0]);
                    DOSettings.printlast = Integer.parseInt(numbers[1]);
                }
                catch (NumberFormatException n) {
                    usage("Illegal printregion:" + val + ": " + n.toString());
                }
            }
        }
        else if (name.equals("emitanimation")) {
            DOSettings.emitAnimation = true;
        }
        else if (name.equals("enablediagrams")) {
            if (((null == val) || val.startsWith("t")) || val.startsWith("1")) {
                DOSettings.enableDiagrams = true;
            }
            else {
                DOSettings.enableDiagrams = false;
            }
        }
        else if (name.equals("exposepserrors")) {
            DOSettings.exposePSErrors = true;
        }
        else if (name.equals("documentname")) {
            if (val == null) {
                usage("Must specify DocumentName");
            }
            // Passes `rawval` so the name keeps its case; the null check above has already thrown
            // if no value was given.
            DOSettings.setDocumentName(rawval);
        }
        else if (name.equals("arabictypography")) {
            DOSettings.arabicTypography = true;
        }
        else if (name.equals("incrementalfontdownload")) {
            DOSettings.incrementalFontDownload = true;
        }
        else if (name.equals("localtime")) { 
            try {
                // The parsed date is stored as milliseconds since the epoch. A
                // `NumberFormatException` from parsing is reported through `usage` with the
                // accepted formats.
                Date date = DateFormat.parseDate(val);
                DOSettings.setMillisecondsSinceEpoch(date.getTime());
            }
            catch(NumberFormatException e) {
                usage("Specify a time value as YYYY/MM/DD HH:MM:SS or milliseconds since EPOCH.  Use -1 to invalidate local time.");
            }
        }
        else if (name.equals("scanmode")) {
            if (val == null) {
                usage("Must specify ScanMode");     
            }
            // A bare -sScanMode still reaches this line only if usage() returns, and it always
            // throws.
            if (val.equals("never")) {
                DOSettings.setScanMode(1);
            }
            else if (val.equals("asneed")) {
                DOSettings.setScanMode(2);
            }
            else if (val.equals("always")) {
                DOSettings.setScanMode(3);
            }
            else if (val.equals("sheetnamesonly")) {
                DOSettings.setScanMode(4);
            }
            else {
                usage("Illegal ScanMode:" + val);
            }
        }
        else if (name.equals("comments")) {
            // A bare `-sComments` is treated as "none" (mode 2), "discrete" selects mode 1, and
            // any other value is silently ignored.
            if (val == null) {
                val = "none";
            }
            if (val.equals("discrete")) {
                DOSettings.setCommentMode(1);
            }
            else if (val.equals("none")) {
                DOSettings.setCommentMode(2);
            }
        }
        else if (name.equals("watermark")) {
            // `-swatermark` with no value does nothing rather than failing.
            if (val!=null) {
                DOSettings.setWatermark(val);
            }
        }
        else if (name.equals("enablerender")) {
            if (null==val || val.startsWith("t") || val.startsWith("1")) {
                DOSettings.enableRender = true;
            } else {
                DOSettings.enableRender = false;
            }
        }
        else if (name.equals("enablerandomformula")) {
            if (null==val || val.startsWith("t") || val.startsWith("1")) {
                DOSettings.enableRandomFormula = true;
            } else {
                DOSettings.enableRandomFormula = false;
            }
        }        
        else if (name.equals("selectall")) {
            if (null==val || val.startsWith("t") || val.startsWith("1")) {
                DOSettings.selectAll = true;
            } else {
                DOSettings.selectAll = false;
            }
        }        
        else if (name.equals("enableopencv")) {
            if (null==val || val.startsWith("t") || val.startsWith("1")) {
                DOSettings.enableOpenCV = true;
            } else {
                DOSettings.enableOpenCV = false;
            }
        }        
        else if (name.equals("enablematchingfonts")) {
            // These inverted tests are equivalent to the boolean pattern above: only a value
            // starting with neither 't' nor '1' turns the flag off.
            if (null != val && !val.startsWith("t") && !val.startsWith("1"))
                DOSettings.enableMatchingFonts = false;
            else
                DOSettings.enableMatchingFonts = true;
        }           
        else if (name.equals("enablepremiumfonts")) {
            if (null != val && !val.startsWith("t") && !val.startsWith("1"))
                DOSettings.enablePremiumFonts = false;
            else
                DOSettings.enablePremiumFonts = true;
        }       
        else if (name.equals("enablesystemfonts")) {
            if (null != val && !val.startsWith("t") && !val.startsWith("1"))
                DOSettings.enableSystemFonts = false;
            else
                DOSettings.enableSystemFonts = true;
        }       
        else if (name.equals("enablecustomfonts")) {
            if (null != val && !val.startsWith("t") && !val.startsWith("1"))
                DOSettings.enableCustomFonts = false;
            else
                DOSettings.enableCustomFonts = true;
        }       
        else if (name.equals("multimastertruetype")) {
            // Only enabled when emitting PDF
            if (null != val && !val.startsWith("t") && !val.startsWith("1"))
                DOSettings.multimasterTrueType = false;
            else if (DOSettings.emitterType == IEmitter.EMITTER_PDF)
                DOSettings.multimasterTrueType = true;
        }       
        else if (name.equals("reportcompatibility")) {
            if (null != val && !val.startsWith("t") && !val.startsWith("1"))
                DOSettings.reportCompatibility = false;
            else
                DOSettings.reportCompatibility = true;
        }   
        else if (name.equals("printpagebackground")) {
            if (null != val && !val.startsWith("t") && !val.startsWith("1"))
                DOSettings.printpagebackground = false;
            else
                DOSettings.printpagebackground = true;
        }   
        else if (name.equals("pageorientation")) {

            // Set the page orientation
            if (val.equals("document")) {
                // Orientation names map to 1 for document, 2 for portrait and 3 for landscape;
                // other values reach `usage`.
                DOSettings.pageOrientation = 1;
            }
            else if (val.equals("portrait")) {
                DOSettings.pageOrientation = 2;
            }   
            else if (val.equals("landscape")) {
                DOSettings.pageOrientation = 3;
            }
            else {
                usage("Invalid PageOrientation: " + val);
            }
        }           
        else if (name.equals("printhiddenslides")) {
            if (null != val && !val.startsWith("t") && !val.startsWith("1"))
                DOSettings.printHiddenSlides = false;
            else
                DOSettings.printHiddenSlides = true;
        }           
        else if (name.equals("selectpages")) {
            // The lowercased list text is stored as given, with no parsing here; a bare name
            // stores null.
            DOSettings.selectedPages = val;
        }   
        else if (name.equals("selectsheets")) {
            DOSettings.setSelectedSheets(val);
        }       
        else if (name.equals("nsdefaults")) {
            if (val == null) {
                usage("Illegal NSdefaults");
            }
            // Each comma-separated entry is an optional '+' (enable, the default) or '-'
            // (disable), followed by '*' for all namespaces or a number or `min:max` range. For
            // example, "-3:5,+*" disables ids 3 to 5 and then enables all of them.
            String[] vals = val.split(",");
            for (int valsIndex = 0; valsIndex < vals.length; ++valsIndex) {
                boolean enableDefaults = true;
                int beg = 0;
                if (vals[valsIndex].charAt(beg) == '-') {
                    enableDefaults = false;
                    ++beg;
                }
                else if (vals[valsIndex].charAt(beg) == '+')
                    ++beg;
                if (vals[valsIndex].charAt(beg) == '*') {
                    if (enableDefaults) {
                        DOSettings.enableXMLNamespaceDefaults();
                    }
                    else {
                        DOSettings.disableXMLNamespaceDefaults();
                    }
                }
                else {
                    try {
                        int minId = 0;
                        int maxId = 76;
                        // In a range, an empty lower bound means 0 and an empty upper bound means
                        // 76. So ":2" covers 0 to 2, "10:" covers 10 to 76, and a single number
                        // covers just itself.
                        String[] minMax = vals[valsIndex].substring(beg).split(":", 2);
                        if (minMax[0] != null && !minMax[0].isEmpty())
                            minId = Integer.parseInt(minMax[0]);
                        if (minMax.length < 2)
                            maxId = minId;
                        else {
                            if (minMax[1] != null && !minMax[1].isEmpty())
                                maxId = Integer.parseInt(minMax[1]);
                        }
                        // The loop advances `minId` itself; a range whose start exceeds its end,
                        // e.g. "9:4", touches no ids.
                        for (; minId <= maxId; ++minId) {
                            if (enableDefaults) {
                                DOSettings.enableXMLNamespaceDefaults(minId);
                            }
                            else {
                                DOSettings.disableXMLNamespaceDefaults(minId);
                            }
                        }
                    }
                    catch (NumberFormatException e) {
                        // A bad number only logs and moves on to the next entry, unlike most
                        // settings, which fail the run.
                        Log.logPrintf(1, "Non-numeric given to nsdefaults parameter");
                    }
                }
            }
        }
        else if (name.equals("defaultsfilter")) {
            DOSettings.setXmlClassFilter(val);
        }
        else if (name.equalsIgnoreCase("localeIdentifier")) {
            // `Integer.decode` accepts decimal, "0x"-prefixed hex and leading-zero octal, so
            // "0x10" gives 16 and "010" gives 8. The same applies to the decoded settings below.
            DOSettings.localeIdentifier = Integer.decode(val);
        }
        else if (name.equalsIgnoreCase("defaultEditingLanguage")) {
        	DOSettings.defaultEditingLanguage = Integer.decode(val);
        }
        else if (name.equalsIgnoreCase("documentPassword")) {
            // Passes the lowercased name and the original-case value, so the password's case is
            // preserved.
            DOSettings.processSetting(name, rawval);
        }
        else if (name.equals("fileperpage")) {
            // Unlike the other flags, this uses `Boolean.parseBoolean`: only "true" enables it,
            // while "1" or a bare name give false.
            DOSettings.setFilePerPage(Boolean.parseBoolean(val));
        }
        else if (name.equalsIgnoreCase("fitpageswide")) {
            DOSettings.fitPagesWide = Integer.decode(val);
        }
        else if (name.equalsIgnoreCase("fitpageshigh")) {
            DOSettings.fitPagesHigh = Integer.decode(val);
        }
        else if (name.equals("ignoreprintarea")) {
            if (val == null || val.startsWith("t") || val.startsWith("1")) {
                DOSettings.ignorePrintArea = true;
            }
            else {
                DOSettings.ignorePrintArea = false;
            }
        }
        else if (name.equals("nupnumber")) {
            // Parsed with `Integer.decode`, so hex such as "0x4" is also accepted; non-numeric
            // text fails and `process` wraps the error.
            DOSettings.nUpNumber = Integer.decode(val);
        }
        else if (name.equals("nuporientation")) {
            // Set the NUp orientation
            if (val.equals("bestfit")) {
                DOSettings.nUpOrientation = 0;
            }
            else if (val.equals("portrait")) {
                DOSettings.nUpOrientation = 1;
            }
            else if (val.equals("landscape")) {
                DOSettings.nUpOrientation = 2;
            }
            else {
                usage("Invalid NUpOrientation: " + val);
            }
        }
        else if (name.equals("nuporder")) {
            // Set the NUp order; BestFit takes the default order, across then down
            if (val.equals("bestfit") || val.equals("rightdown")) {
                // BestFit and RightDown share order 0; the other orders are 1 for DownRight, 2 for
                // LeftDown and 3 for DownLeft.
                DOSettings.nUpOrder = 0;
            }
            else if (val.equals("downright")) {
                DOSettings.nUpOrder = 1;
            }
            else if (val.equals("leftdown")) {
                DOSettings.nUpOrder = 2;
            }
            else if (val.equals("downleft")) {
                DOSettings.nUpOrder = 3;
            }
            else {
                usage("Invalid NUpOrder: " + val);
            }
        }
        else {
            usage("Illegal setting: " + nameIn);
        }
    }

    /**
     * Handles `-%NAME=VALUE` options for batch runs. Unlike `-s` options, every one needs a value
     * and values keep their case.
     */
    private void processBatchSettings(String s) {
        String nameIn = s;
        String val = null;
        String name;
        int i = s.indexOf('=');
        if (i >= 0) {
            nameIn = s.substring(0, i);
            name = nameIn.toLowerCase();
            val = s.substring(i + 1);
        }
        else {
            name = s.toLowerCase();
        }

        // This check throws for any bare name, so the branches below always see a non-null `val`.
        if (val == null) {
            usage("Illegal batch mode setting: " + nameIn);
        }

        if (name.equals("testpath")) {
            testPath = val;
        }
        else if (name.equals("testvolume")) {
            testVolume = val;
        }
        else if (name.equals("logpath")) {
            logPath = val;
        }
        else if (name.equals("logvolume")) {
            logVolume = val;
        }
        else if (name.equals("casenumber")) {
            // A non-integer value throws `NumberFormatException`, which `process` converts into
            // `ConversionException`.
            Integer caseNumInteger = new Integer(val);
            caseNum = caseNumInteger.intValue();
        }
        else if (name.equals("firstcase")) {
            Integer valInteger = new Integer(val);
            firstCase = valInteger.intValue();

        }
        else if (name.equals("casecount")) {
            Integer valInteger = new Integer(val);
            caseCount = valInteger.intValue();

        }
        else if (name.equals("usethreads")) {
            if (val == null || val.startsWith("t") || val.startsWith("1")) {
                useThreads = true;
            }
            else {
                useThreads = false;
            }
        }
        else {
            usage("Unrecognized batch mode setting: " + nameIn);
        }
    }

    /**
     * Returns -1 for a path that doesn't exist or is a directory, otherwise the file length in
     * bytes.
     */
    private long getFileSize(String fileName) {
        File f = new File(fileName);
        if (f.exists() == false || f.isDirectory() == true) {
            return -1;
        }
        else {
            return f.length();
        }
    }

    /**
     * Sends a message to the log at level 1 and flushes it at once. It also copies the message to
     * `fos` when set, ignoring any write error there, and appends it to `results`.
     */
    private void note(String s) {
        Log.logPrintf(1, s);
        Log.flush();
        if (fos != null) {
            try {
                fos.write(s.getBytes());
                fos.flush();
            }
            catch (Exception e) {
                ;
            }
        }
        // `results` is created on first use, so the first note starts from an empty string rather
        // than the text "null".
        if (results == null) {
            results = "";
        }
        results += s;
    }

    /**
     * Size of the input file in bytes, or -1 when missing or a directory. `outSize` below holds
     * the same for the output.
     */
    private long inSize;

    private long outSize;

    /**
     * Field initializers run before any constructor body, so `rt` and `doInterface` are ready when
     * the constructors call `process`.
     */
    private Runtime rt = Runtime.getRuntime();

    private double sec;
    
    /**
     * Each instance gets its own interface object, which performs the single file conversion in
     * `process`.
     */
    private DirectOfficeInterface doInterface = new DirectOfficeInterface();
        
    /**
     * All parsing and conversion happen inside the constructor. Failures are printed with their
     * stack traces to standard error and are not rethrown from `main`.
     */
    public static void main(String[] argv) {
        try {
          new DirectOfficeConvert(argv);
        }
        catch(ConversionException e) {
          System.err.printf("Stack trace:\n");
          e.printStackTrace();
        }
        catch(Throwable t) {
          System.err.printf("Unexpected Error: %s\n", t.getMessage());
          t.printStackTrace();
        }
    }
    

}
