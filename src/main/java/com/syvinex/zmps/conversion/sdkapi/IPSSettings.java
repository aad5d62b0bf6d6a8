package com.syvinex.zmps.conversion.sdkapi;

/**
 * Class contains all informations required for processing: paths, formats, colorspaces, etc
 */
    
public class IPSSettings {
    
    public class IPSOutputFileFormat {
        public static final int PNG  = 0;
        public static final int TIFF = 1;
        public static final int PDF  = 2;
        public static final int PS   = 3;
        public static final int RAW  = 4;
    }
    
    public class DOScanMode {
        public static final int NotSet = 0;
        public static final int Never = 1;
        public static final int AsNeed = 2;     // Scans as needed to select pages requested.
        public static final int Always = 3;     // Scans to count pages in each sheet.
        public static final int SheetNamesOnly = 4;
    }

	public class IPSOrientation
	{
		public static final int	Portrait	= 0;
		public static final int	Landscape	= 1;
		public static final int	Skip		= 2;
	}
	
	
	public    boolean             enableSystemFonts       = false;    // if =true, system installed fonts are available; default = false
    /**
     * Takes values from IPSOutputFileFormat. IPSProcess uses the PDF emitter for PDF and the
     * PostScript emitter for all others.
     */
    public    int                 outputFileFormat        = 0;        // 0=PNG, 1=TIFF, 2=PDF, 3=PS, 4=in-memory image
    public    boolean             isFilePerPage           = false;    // if =true , the file emitter, all image output files has just one page inside; default = false
    public    boolean             useDraftMode            = false;
    /**
     * The last segment after '/' or '\' becomes the base of the output file name.
     */
    public    String              inputFilePath           = "";       // the absolute input file path; stored as a UTF-8 string
    /**
     * The output file is written as this directory plus "/" plus the input name plus ".pdf".
     */
    public    String              outputFileDirectory     = "";       // the absolute path of target directory; created if needed; stored as a UTF-8 string
    public    String              resourcesDirectory      = "";       // (Yet to be supported) the absolute path of resources folder; stored as a UTF-8 string
    public    int                 colorMode               = 1;        // (Yet to be supported) 0=monochrome, 1=RGB(default); for Raster output only

    public    int                 localeIdentifier        = -1;       // selects encoding from localeAttributes file; -1: no reliance

    public    int                 pageOrientation         = IPSOrientation.Skip;  // Not implemented    
    /**
     * Allowed values are 0, 2, 4, 6, 9 and 16; 0 is the default value.
     */
    public    int                 nupNumber               = 0;        // values: 0,2,4,6,9,16
    public    int                 nupOrientation          = IPSNupOrientation.BESTFIT;
    public    int                 nupOrder                = IPSNupOrder.RIGHTDOWN;
    public    boolean             nupBorder               = false;    // set true do draw nup border, default false

    public    boolean             ignorePrintArea         = false;
    public    int                 fitPagesHigh            = 0;
    public    int                 fitPagesWide            = 0;
    public    int                 resolution              = 300;      // (Not implemented) output rasterization resolution, default = 300 dpi

    /**
     * Takes values from DOScanMode.
     */
    public    int                 doScanMode              = DOScanMode.AsNeed;
    public    boolean             selectAllSheets         = false;    // For Excel documents
    /**
     * Copied unchanged into DOSettings.selectedPages.
     */
    public    String              pageRange               = "";       // List of pages; example "1,3,6" (for individual pages) 
    /**
     * Passed to DOSettings without UTF-8 decoding.
     */
    public    String              excelSheetName          = "";       // name of sheet to be processed (Excel docs)
    
    /**
     * When null, the DOSettings value is left unchanged.
     */
    public    String              PDFProducer				= null;     // PDF /Producer string.
    
    public class IPSColorMode {
        public static final int Mono = 0;
        public static final int RGB = 1;
    }

    public class IPSNupOrientation {
        public static final int BESTFIT = 0;
        public static final int PORTRAIT = 1;
        public static final int LANDSCAPE = 2;
    }

    public class IPSNupOrder {
        public static final int RIGHTDOWN = 0;
        public static final int DOWNRIGHT = 1;
        public static final int LEFTDOWN = 2;
        public static final int DOWNLEFT = 3;
    }

    public    int                 memoryAllocation        = 256;      // allocated memory (default is 256)
    /**
     * Used only when the licensed class is present; otherwise the fixed evaluation text replaces
     * it.
     */
    public    String              watermark               = null;
    public    String              password                = null;     // password for unlocking document
    
    public class IPSLogMode {
        public static final int NONE = 0;
        public static final int CALLBACK = 1;
        public static final int SYSTEMLOG = 2;
    }
    
    /**
     * Takes values from IPSLogMode and is copied into DOSettings.logMode.
     */
    public    int                 logMode                 = IPSLogMode.CALLBACK;
    
}
