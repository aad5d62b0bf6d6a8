package com.syvinex.zmps.conversion;

import com.syvinex.java.util.ConversionException;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.emitter.NullEmitter;
import com.syvinex.zmps.conversion.emitter.PDFEmitter;
import com.syvinex.zmps.conversion.emitter.PSEmitter;
import com.syvinex.zmps.conversion.emitter.PrintEngineGlue;
import com.syvinex.zmps.conversion.emitter.SVGEmitter;
import com.syvinex.zmps.conversion.emitterapi.IEmitter;
import com.syvinex.zmps.conversion.layout.PageLayout;
import com.syvinex.zmps.conversion.sdkapi.ICallbackHandler;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * This class is used to access two kinds of settings that are needed
 * by the conversion that is not captured in the API as callable
 * functions. This includes:
 *      1) internal settings used for development purposes and
 *      2) utility functions, e.g. printing.
 *
 */

public class DOSettings {

    /**
     * the resource path is applied one at a time, searching first for the
     * resource in the first path, if not found, then searching the second path...
     */
    static ArrayList<String> RESOURCE_PATHS =  null;

    /** if set to false then use resources stored as jar/zip entries instead of
     * file-system files.
     */
    public static boolean USE_FILE_RESOURCES = true;

    // Value of the DO_PROJECT system property or environment variable.
    public static final String DO_PROJECT = System.getProperty("DO_PROJECT", System.getenv("DO_PROJECT"));

    // Image default settings
    public static final int IMAGE_FLATEENCODER_COMPRESSION = 2;
    public static final int IMAGE_FLATEENCODER_BUFFERSIZE = 38000;
    public static final int IMAGE_PS_LINELENGTH = 64;

    // Content default settings
    public static final int CONTENT_FLATEENCODER_COMPRESSION = 2;
    public static final int CONTENT_FLATEENCODER_BUFFERSIZE = 1000;
    public static final int CONTENT_PS_LINELENGTH = 0;
    public static boolean contentCompressionEnabled = true;

    ///////////////////////////////////////////////////////
    public static int RECOLOR_DUOTONE_MIN_SATURATION = 10;
    public static int RECOLOR_SUBSTITUTION_THRESHOLD = 15;

    /**
     * The blending ratio used for innershadow.
     */
    public static float INNERSHADOW_BLENDRATIO = 0.4F;

    ////////////////////////////////////////////////////////////
    /**
     * This number specifies whether the Emitter transforms a document
     * into nUp format or not. It is 0 if no transformation should be done.
     */
    public static int nUpNumber = 0;

    /**
     * This constant specifies the least amount of page scaling
     * DO must perform to arrive a valid conversion.
     */
    public static final int NUPORIENTATION_BESTFIT = 0;
    /**
     * This constant specifies portrait format nUp pages.
     */
    public static final int NUPORIENTATION_PORTRAIT = 1;
    /**
     * This constant specifies landscape format nUp pages.
     */
    public static final int NUPORIENTATION_LANDSCAPE = 2;
    /**
     * This is the orientation of the nUp pages.
     **/
    public static int nUpOrientation = NUPORIENTATION_BESTFIT;

    /**
     * This is the order of the transformation of document pages into the nUp format pages.
     */
    public static final int NUPORDER_RIGHTDOWN = 0;
    public static final int NUPORDER_DOWNRIGHT = 1;
    public static final int NUPORDER_LEFTDOWN = 2;
    public static final int NUPORDER_DOWNLEFT = 3;
    public static int nUpOrder = NUPORDER_RIGHTDOWN;

    /**
     * This setting specifies whether to print nUp borders around each page or not.
     */
    public static boolean nUpBorder = false;

    /**
     * This setting specifies order in which pages in the printing sheet are placed.
     */
    public static int sheetPageOrder = 0;
    public static int localeIdentifier = -1;
    public static int defaultEditingLanguage = -1;
    public static boolean selectAll = false;
    public static boolean enableRandomFormula = false;

    /**
     * This property is used to map an application specified font name to a different
     * true type multiple master font name.
     */
    public static boolean multimasterTrueType = false;

    /**
     * if set to true, each page of the output document will do a newinitclip which
     * resets the graphics state.
     */
    public static boolean newinitclip = true;

    ////////////////////////////////////////////////////////////
    //    INTERNAL SETTINGS    /////////////////////////////////
    ////////////////////////////////////////////////////////////

    /**
     * This setting indicates if we must report missing and substituted fonts or
     * not.
     */
    public static boolean checkFonts = true;


    /**
     * Overwritten by init() at class load with the path that was registered.
     */
    private static String resourcePath = null;
    /**
     * Reset to null by init() at every job end.
     */
    public static String selectedPages = null; // if != null, only these document pages get rendered.
    private static String selectedSheets = null; // if != null, only these document sheets get rendered.

    /**
     * This String specifies output file naming convention.
     * the string can contain MACROs, e.g. %i - index, %d - document name.
     */
    public static String outputFilePattern = null;
    /**
     * Must stay equal to the value init() restores. Otherwise the producer would change after the
     * first jobEnd().
     */
    public static String PDFProducer = "Qualcomm\u00AE DirectOffice\u2122";

    private static ICallbackHandler callbackHandler = null;
    @Deprecated
    public static CallBacks callbacks = new CallBacks();

    public static boolean enableOpenCV = false;

    private static String xmlClassFilter = null;
    /**
     * Namespace ids run from 0 to 76. All entries start out false, which means no namespace has
     * default restrictions until they are enabled.
     */
    private static boolean[] xmlDefaultsNamespace = new boolean[77];

    public static int logMode = 2;

    //////////////////////////////////////////////////////////////////

    static {
       // Static initializers run in source order, so init() runs before the initializers of fields
       // declared further down. Those fields (fontInfoManager, filePerPage, fitPagesWide,
       // fitPagesHigh, ignorePrintArea) are then assigned again from their own declarations, so
       // their declared values must match what init() sets.
       init();
    }


    /**
     * Resets the per-job settings to their initial values and registers
     * the resource paths again.
     */
    static void init() {
        // Only the fields assigned here go back to their defaults at jobEnd(). Fields such as
        // documentPassword, documentName, scanMode, comments, watermark, emitterType, printfirst,
        // printlast and the fixed epoch time keep their values across jobs.
        fontInfoManager = null;
        filePerPage = false;

        // Clearing first keeps repeated init() calls from adding the base and delta paths again
        // and again.
        RESOURCE_PATHS =  null;
        contentCompressionEnabled = true;

        RECOLOR_DUOTONE_MIN_SATURATION = 10;
        RECOLOR_SUBSTITUTION_THRESHOLD = 15;

        INNERSHADOW_BLENDRATIO = 0.4f;

        nUpNumber = 0;
        nUpOrientation = NUPORIENTATION_BESTFIT;
        nUpOrder = NUPORDER_RIGHTDOWN;
        nUpBorder = false;
        sheetPageOrder = 0;

        fitPagesWide = 0;
        fitPagesHigh = 0;
        ignorePrintArea = false;

        localeIdentifier = -1;
        defaultEditingLanguage = -1;
        selectAll = false;
        enableRandomFormula = false;
        multimasterTrueType = false;
        newinitclip = true;
        checkFonts = true;
        resourcePath = null;
        selectedPages = null;
        selectedSheets = null;
        outputFilePattern = null;
        PDFProducer = "Qualcomm\u00ae DirectOffice\u2122";

        callbacks = new CallBacks();        

        enableOpenCV = false;

        xmlClassFilter = null;
        xmlDefaultsNamespace = new boolean[77];
        logMode = 2;

        // This overrides the declared default of true. The classpath branch is always taken here,
        // and every jobEnd() switches back to it.
        USE_FILE_RESOURCES = false;
        if (USE_FILE_RESOURCES) {
           resourcePath = System.getProperty("DO_RESOURCES", System.getenv("DO_RESOURCES"));
        } else {
           resourcePath =  "/com/syvinex/zmps/conversion/resources";
        }
        // Order sets the search order: the base path is searched first, then its "/delta"
        // subfolder.
        setResourcePath(resourcePath);
        setResourcePath(resourcePath + "/delta");
    }

    ////////////////////////////////////////////////
    // Configurable Settings are managed with the 2 functions below
    ////////////////////////////////////////////////


    /**
     * Sets processing properties based on a key-value pair. An empty value
     * counts as null; for boolean keys a null value turns the setting on.
     * The following list specifies the names of valid keys:
     * <UL>
     * <LI> reportCompatibility  - value may be null, true or false</LI>
     * <LI> residentJapaneseFonts - morisawa or heisei, null for none</LI>
     * <LI> multimasterTrueType - value may be null, true or false</LI>
     * <LI> documentPassword - the password of the document</LI>
     * <LI> logmode - none, callback or systemerr</LI>
     * </UL>
     *
     * @param key This String is the key setting to process
     * @param value - this string indicates the key-value pair.
     * @return - true if the key is null, empty or was processed successfully
     */

    public static boolean processSetting(String key, String value) {
    	
       if (key == null)
          return true;

       // Keys are trimmed and compared case-insensitively. For example, " LogMode " is matched as
       // "logmode".
       key = key.trim();
       int keyLength = key.length();

       if (keyLength == 0) {
          return true;
       }

       // A value that is blank after trimming becomes null. For example, ("reportCompatibility", "
       // ") turns reporting on.
       if (value != null) {
          value = value.trim();
          if (value.equals(""))
             value = null;
       }
       if (key.equalsIgnoreCase("reportCompatibility")) {
          if ((value == null) || value.equalsIgnoreCase("true")) {
             setReportCompatibility(true);
             return true;
          } else if (value.equalsIgnoreCase("false")) {
             setReportCompatibility(false);
             return true;
          }
          // A value that is not recognised returns false and leaves the setting unchanged.
          return false;
       } else if (key.equalsIgnoreCase("residentJapaneseFonts")) {
           if (value == null) {
                // The stored codes are 0 for none, 1 for morisawa and 2 for heisei.
                residentJapaneseFonts = 0;
                return true;
           } else if (value.equalsIgnoreCase("morisawa")) {
                residentJapaneseFonts = 1;
                return true;
           } else if (value.equalsIgnoreCase("heisei")) {
               residentJapaneseFonts = 2;
               return true;
          }
          return false;
       } else if (key.equalsIgnoreCase("multimasterTrueType")) {
           if ((value == null) || value.equalsIgnoreCase("true")) {
                multimasterTrueType = true;
                return true;
           } else if (value.equalsIgnoreCase("false")) {
                multimasterTrueType = false;
                return true;
           }
           return false;
      } else if (key.equalsIgnoreCase("documentPassword")) {
    	  // A null or blank value clears the password.
    	  documentPassword = value;
    	  return true;
      } else if (key.equalsIgnoreCase("logmode") && (value!=null)) {
          if (value.equalsIgnoreCase("none")) {
          	logMode = 0;
              return true;
          } else if (value.equalsIgnoreCase("callback")) {
              logMode = 1;
              return true;
          } else if (value.equalsIgnoreCase("systemerr")) {
              logMode = 2;
              return true;
          }
       }

       // Unknown keys also end here.
       return false;
    }


////////////////////////////////////////////
/**
 * Undocumented feature that allows reporting of compatibility data
 */

    public static boolean reportCompatibility = false;

    public static void setReportCompatibility(boolean reportCompatibility) {
        DOSettings.reportCompatibility = reportCompatibility;
    }


    ////////////////////////////////////////////////
    // fontinfo manager - store to global so we don't need to replicate it
    ////////////////////////////////////////////////

    private static FontInfoManager fontInfoManager = null;

    /**
     * This function will enable the API users to plug in their custom
     * substitution model classes to be used by DO during conversion.
     */
    public static void setFontInfoManager(FontInfoManager fim) {
        fontInfoManager = fim;
    }

    ////////////////////////////////////////////////
    // import type settings
    ////////////////////////////////////////////////

    public static int emitterType = IEmitter.EMITTER_POSTSCRIPT;
    public static int residentJapaneseFonts = 0;
    public static boolean useZoranImageAccess = true;
    public static boolean draftQuality = false;

    /**
     * This number caps the scaling factor the transparency may apply.
     */
    public static int transparentScalingFactorCap = 3;

    /**
     * This number defines the first printed page.
     * Setting both to -1 prints the whole document.
     */
    public static int printfirst = -1;
    /**
     * This number defines the last printed page.
     * Setting both to -1 prints the whole document.
     */
    public static int printlast = -1;

    /**
     * If this is set to true, then we will animate slides.
     */
    public static boolean emitAnimation = false;

    /**
     * If this is set to true, then we will convert diagrams.
     */
    public static boolean enableDiagrams = true;

    /**
     * If filter reports and error or conversion aborts, put something in the output
     * file about the cause of the problem
     */
    public static boolean exposePSErrors = false;
    private static String documentName = null;

    /**
     * When this value is set, it "magnifies" the patterns in the output document
     * by the dpi/patternMagicDPI.
     */
    public static int patternMagicDPI = 100;
    public static int shadowFillMaxSize = 1500;


    /** Never pre-scan. */
    public static final int SM_NEVER = 1;

    /** Let the application determine when files should or shouldn't be scanned. */
    public static final int SM_ASNEED = 2;

    /** Always scan everything. */
    public static final int SM_ALWAYS = 3;
    /** Only record sheet names. */
    public static final int SM_SHEETNAMESONLY = 4;

    /**
     * Not reset by init(), so a scan mode carries over to later jobs.
     */
    private static int scanMode = SM_ASNEED;

    public static final int CM_DISCRETE = 1;
    public static final int CM_NONE = 2;
    private static int comments = CM_NONE;

    private static String watermark = null;

    /** Global to guard some actions we do to files during scanning. */
    private static boolean scanning = false;

    /** Only used when scanning. Used to indicate just want font stats for glyphs. */
    private static boolean glyphStatsOnly = false;

    /** Only used when doing the actual emit - request file per page for apps that have that capability. */
    private static boolean filePerPage = false;

    /** When set, getMillisecondsSinceEpoch returns the given time instead of the current one. */
    private static boolean millisecondsSinceEpochIsSet = false;

    /** Valid when millisecondsSinceEpochIsSet is true. Unix timestamp in milliseconds.  */
    private static long millisecondsSinceEpoch = 0;

    ////////////////////////////////////////////////
    // private test settings
    ////////////////////////////////////////////////
    
    public static boolean enableRender = true;
    public static boolean enableMatchingFonts = true;
    public static boolean enableCustomFonts = false;
    public static boolean enablePremiumFonts = false;
	public static boolean printpagebackground = true;
    public static boolean printHiddenSlides = true;

    //this will enable consider absolute glyph positions 
    //rather than WordArt "Centered glyphs"
    public static boolean emitterFloat = false;

    //this will enable arabic and hebrew typography based on text captions
    public static boolean arabicTypography = false;
    
    //this will draw box as a missing character for unrecognized characters 
    public static boolean showMissingBox = false;

    //this turn on/off incremental download feature for "standard" fonts downloaded during conversion
    public static boolean incrementalFontDownload = true;
    
    //this turn on/off multithreading feature for LIM batch process
    public static boolean batchThreads = false;
    
    
    public static final int PO_DOCUMENT = 1;
    public static final int PO_PORTRAIT = 2;
    public static final int PO_LANDSCAPE = 3;
    public static int pageOrientation = PO_DOCUMENT;
    public static int userDefinedOrientation = PO_DOCUMENT;
    public static boolean enableEmbeddedFonts = true;
    public static boolean enableSystemFonts = false;
    public static int maxImageDimension = 3000;

    /**
     * Set through processSetting("documentPassword", ...). It is not cleared at jobEnd().
     */
    private static String documentPassword = null;
    private static String docOutFileName = null;
    private static String pageOutFileName = null;
    public static int jobResult = 0;

    /** Used for fitNtoM. */
    public static int fitPagesWide = 0;

    /** Used for fitNtoM. */
    public static int fitPagesHigh = 0;
    /** When true, the print areas of the sheets are ignored. */
    public static boolean ignorePrintArea = false;

    ///////////////////////////////////////////

    public static void setJobCancel() {
        // Always throws, so a call to this method never returns normally. The same instance is
        // thrown from the catch block, so the stack trace records where it was constructed here,
        // not where it was rethrown.
        ConversionException cancel = new ConversionException("Received Job Cancel !\n");
        try {
            // Do a traceback so we can see if side-effects were going on.
            throw cancel;
        } catch (Throwable t) {
            // After I see, I do a simple throw
            throw cancel;
        }
    }
///////////////////////////////////////////////////////////
/**
 * Test if a doc with the given properties is supported by pre-scan routines
 */

	public static boolean isPreScanEnabled(boolean appPrefers) {
       // This check must stay first. Sheet-names-only mode disables the pre-scan even for
       // single-file PDF output.
       if (scanMode == SM_SHEETNAMESONLY)
               return false;

       // PDF output (one file) always needs a pre-scan
       if ((emitterType == IEmitter.EMITTER_PDF) && !filePerPage)
            return true;

    	// override all
       if (scanMode == SM_ALWAYS)
			return true;

        // if same as app requests
        if ((scanMode == SM_ASNEED) && appPrefers)
			return true;

        return false;
	}

    public static boolean isScanModeSheetNamesOnly() {
        return scanMode == SM_SHEETNAMESONLY;
    }

    public static void setScanMode(int aScanMode) {
        scanMode = aScanMode;
    }


	public static void setCommentMode(int val) {
        comments = val;
    }


	public static int getCommentMode() {
        return comments;
    }

	public static void setDocOutFileName(String fileName)
	{
		docOutFileName = fileName;
	}
	public static String getDocOutFileName()
	{
		return docOutFileName;
	}
	public static void setPageOutFileName(String fileName)
	{
		pageOutFileName = fileName;
	}
	public static String getPageOutFileName()
	{
		return pageOutFileName;
	}
	public static void setCallbackHandler( ICallbackHandler cbh ) { callbackHandler = cbh; }
	public static ICallbackHandler getCallbackHandler() { return callbackHandler; }

	public static void setResourcePath(String path)
	{
        if (path !=null) {
            // Paths are appended, never replaced. Null paths are ignored.
            if (RESOURCE_PATHS ==null) {
               RESOURCE_PATHS =  new ArrayList<String>();
            }
            RESOURCE_PATHS.add(path);
        }
	}
    
    
    public static void clearResourcePath()
	{
        // After this call nothing is searched until setResourcePath or init() adds paths again.
        RESOURCE_PATHS = null;
	}

	public static String getPathToResource(String desiredResource)
	{
	   return ResourceManager.getPathToResource(desiredResource);
	}

   /**
    * returns an emitter for the configured emitterType that writes to the given stream.
    * Returns null if the emitter cannot be created.
    */
    public static IEmitter getEmitter ( OutputStream os, PageLayout page )
    {
		IEmitter emitter = null;
        
	    try {
	        switch( emitterType )  {
		      case IEmitter.EMITTER_POSTSCRIPT:
			     emitter = new PSEmitter("PostScript",os, page );
	             break;
		      case IEmitter.EMITTER_PDF:
			     emitter = new PDFEmitter("PDF",os, page );
	             break;
		      case IEmitter.EMITTER_PRINT_ENGINE:
			     // Unlike the other emitters, this one takes the page height and width rather than
			     // the layout, with height passed first.
			     emitter = new PrintEngineGlue("PrintEngine",os, page.Height, page.Width );
	             break;
            case IEmitter.EMITTER_SVG:
                emitter = new SVGEmitter("SVG", os, page);
                break;
          	case IEmitter.EMITTER_NULL:
	             emitter = new NullEmitter("Null",os, page);
	             break;
            default:
              	throw new ConversionException ( "Invalid emitter setting\n");
	      }
        } catch (Exception e) {
            // Every failure, including an unknown emitterType, is logged and swallowed. Callers
            // must check for a null return.
            Log.logPrintf(1, "Conversion Failed. " + e.toString());
        }
        return( emitter );
	}

   /**
    * returns an emitter for the configured emitterType with a default page layout.
    * Returns null if the emitter cannot be created.
    */

    public static IEmitter getEmitter ( OutputStream os )
    {
		PageLayout page = new PageLayout();
		return( getEmitter ( os, page ));
	}

/**
 * Get the substitution info manager - does things like tell us what
 * we have for substitution...
 */
	public static FontInfoManager getFontInfoManager()	{
		// Created lazily. init() clears it, so each job gets a fresh manager unless one is plugged
		// in with setFontInfoManager.
		if ( fontInfoManager == null )
			fontInfoManager = new FontInfoManager();
		return( fontInfoManager );
	}

/**
 * Sets the internal scanning state, and also the glyph stats mode of the content buffer
 */

    public static void setScanning(boolean value) {
        scanning = value;
        if (scanning) {
           // The glyph-stats flag reaches the content buffer only while scanning. Leaving the scan
           // always turns it off again.
           ContentBuffer.setGlyphStatsOnly(glyphStatsOnly);
        } else {
            ContentBuffer.setGlyphStatsOnly(false);
        }
    }

	public static boolean isScanning() {
        return (scanning);
    }

	public static void setFilePerPage(boolean fpp) {
        filePerPage = fpp;
    }

	public static boolean isFilePerPage() {
        return filePerPage;
    }

    /**
     * Get the desired (given or current) time since the epoch in milliseconds.
     */
    public static long getMillisecondsSinceEpoch() {
        // Once a time has been set it stays fixed for every later call. init() does not clear it.
        if (millisecondsSinceEpochIsSet) {
            return millisecondsSinceEpoch;
        } else {
            return System.currentTimeMillis();
        }
    }

    /**
     * Set the time that we carry forward to the client for things like bookmark dates.
     */
    public static void setMillisecondsSinceEpoch(long ms) {
        // Both fields are written together so that a set time is never read without its flag.
        millisecondsSinceEpoch = ms;
        millisecondsSinceEpochIsSet = true;
    }

    public static InputStream getResourceAsStream(String resourceName, boolean required) {
        return ResourceManager.getResourceAsStream(resourceName, required);
    }

    /**
     * Disables XML filter restrictions for all namespaces.
     */
    public static void disableXMLNamespaceDefaults() {
        // Counts down from length - 1 to 0, touching every namespace once.
        for (int id = xmlDefaultsNamespace.length; --id >= 0;) {
            disableXMLNamespaceDefaults(id);
        }
    }

    /**
     * Disables XML filter restrictions for one namespace.
     */
    public static void disableXMLNamespaceDefaults(int namespaceId) {
        // Ids out of range are ignored silently.
        if ((namespaceId >= 0) && (namespaceId < xmlDefaultsNamespace.length)) {
            xmlDefaultsNamespace[namespaceId] = false;
        }
    }

    /**
     * Enables XML filter restrictions for all namespaces.
     */
    public static void enableXMLNamespaceDefaults() {
        for (int id = xmlDefaultsNamespace.length; --id >= 0;) {
            enableXMLNamespaceDefaults(id);
        }
    }

    /**
     * Enables XML filter restrictions for one namespace.
     */
    public static void enableXMLNamespaceDefaults(int namespaceId) {
        if ((namespaceId >= 0) && (namespaceId < xmlDefaultsNamespace.length)) {
            xmlDefaultsNamespace[namespaceId] = true;
        }
    }

    /**
     * Checks whether default filter list is enabled for serialization of given class or not.
     * This method checks just the xml class filter.
     *
     * @return  true if the given class default list is enabled, false otherwise. Will return true, if the xml class filter is not set.
     */
    public static boolean isXMLClassDefaultsEnabled(Class classInstance) {
        boolean result = true;

        if (xmlClassFilter != null) {
            String className = classInstance.getSimpleName();
            
            // String.matches needs the whole simple name to match. For example, the filter
            // "Shape.*" matches "ShapeGroup" but not "MyShape".
            result = className.matches(xmlClassFilter);
        }
        return result;
    }

    /**
     * Checks whether default filter list is enabled for serialization of given namespace or not.
     * This method checks just the namespace flag.
     *
     * @return  true if the given namespace default list is enabled, false otherwise. Will return false if the namespaceId is not in valid range.
     */
    public static boolean isXMLNamespaceDefaultsEnabled(int namespaceId) {
        // Ids out of range report false rather than throwing.
        if ((namespaceId >= 0) && (namespaceId < xmlDefaultsNamespace.length)) {
            return xmlDefaultsNamespace[namespaceId];
        }
        return false;
    }

    /**
     * Sets the regular expression for class filters, used to include/exclude serialization of particular instances in the XML.
     */
    public static void setXmlClassFilter(String xmlClassFilter) {
        DOSettings.xmlClassFilter = xmlClassFilter;
    }

    public static String getDocumentPassword() {
       return documentPassword;
    }

    public static String getDocumentName() {
        return documentName;
    }

    /**
     * Stores the file name part of the given document path.
     */
    public static void setDocumentName(String documentName) {
        try {
            // File.getName keeps only the last path element, so "/tmp/a/report.doc" is stored as
            // "report.doc". A null name makes the File constructor throw, and that exception is
            // swallowed, so null is stored.
            File file = new File(documentName);
            documentName = file.getName();
        } catch (Exception e) {
        }
        DOSettings.documentName = documentName;
    }

    public static void jobEnd()
	{
		// Resets all per-job settings, the callbacks and the resource paths through init().
		init();
    }

    public static String getSelectedSheets() {
        return selectedSheets;
    }

    public static void setSelectedSheets(String str) {
        // An all-blank string is kept as "" and not turned into null.
        if (str != null) str = str.trim();
        selectedSheets = str;
    }

    public static boolean isWaterMarkEnabled() {
        // Any non-null value, including an empty string, counts as enabled.
        if(watermark!=null) {
            return true;
        }
        return false;
    }

    public static void setWatermark(String value) {
        watermark = value;
    }

    public static String getWatermark() {
        return watermark;
    }
}
