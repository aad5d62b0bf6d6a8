/*
 * Holds one event reported by the conversion process to an ICallbackHandler. The type field picks
 * which of the other fields carry data, and the two details fields change meaning with that type.
 * toString turns the type into a short label. It adds the page number and file name only for
 * doc-page-complete events, and the error string only for fatal errors.
 */
package com.syvinex.zmps.conversion.sdkapi;

public class CallbackDescriptor {
    public static final int CALLBACK_SCAN_START         = 1;
    public static final int CALLBACK_SCAN_PAGE_COMPLETE = 2;
    public static final int CALLBACK_SCAN_DONE          = 3;
    public static final int CALLBACK_DOC_START          = 4;
    public static final int CALLBACK_DOC_PAGE_COMPLETE  = 5;
    public static final int CALLBACK_DOC_DONE           = 6;
    public static final int CALLBACK_FATAL_ERROR        = 7;
    public static final int CALLBACK_CANCELED           = 8;
    public static final int CALLBACK_WARNING            = 9;
    public static final int CALLBACK_LOG_INFO            = 10;

    /**
     * Expected to be one of the CALLBACK_ constants above; any other value is not rejected here
     * and only shows as the unknown label in toString.
     */
    public int type;            // Callback code
    public int pageNumber;      // CALLBACK_DOC_PAGE_COMPLETE: Page number
    public String sheetName;    // CALLBACK_SCAN_PAGE_COMPLETE: sheet name
    public String outputFileName; // CALLBACK_DOC_PAGE_COMPLETE: Page image file (or null if in-memory page emitter)
    public int errorNumber;     // CALLBACK_FATAL_ERROR: error number
    public String errorString;  // CALLBACK_FATAL_ERROR: error description
    public String details1;     // CALLBACK_FATAL_ERROR: input filename
                                // CALLBACK_WARNING: warning id
    public String details2;     // CALLBACK_FATAL_ERROR: output filename
                                // CALLBACK_WARNING: warning details (always English)
                                // CALLBACK_SCAN_PAGE_COMPLETE: formatted page count

    @Override
    public String toString()
    {
        // For example, type 5 with pageNumber 3 and a null outputFileName gives "Callback type:
        // doc_page_complete: #3: (nofile)".
        StringBuilder sb = new StringBuilder();
        sb.append("Callback type: ");
        String work;
        switch (type) {
            case CALLBACK_SCAN_START:           work = "scan_start"; break;
            case CALLBACK_SCAN_PAGE_COMPLETE:   work = "scan_page_complete"; break;
            case CALLBACK_SCAN_DONE:            work = "scan_done"; break;
            case CALLBACK_DOC_START:            work = "doc_start"; break;
            case CALLBACK_DOC_PAGE_COMPLETE:    work = "doc_page_complete: #" + pageNumber + ": " + (outputFileName != null ? outputFileName : "(nofile)"); break;
            case CALLBACK_DOC_DONE:             work = "doc_done"; break;
            // A null errorString is appended as the text "null", since string concatenation is
            // used.
            case CALLBACK_FATAL_ERROR:          work = "fatal_error: " + errorString; break;
            case CALLBACK_CANCELED:             work = "canceled"; break;
            case CALLBACK_WARNING:              work = "warning"; break;
            case CALLBACK_LOG_INFO:             work = "log_info"; break;
            // The default branch keeps toString from failing on a type outside 1 to 10.
            default:                            work = "Oops! unknown callback"; break;
        }
        sb.append(work);
        return sb.toString();
    }
}
