package com.syvinex.zmps.conversion.sdkapi;

import java.io.OutputStream;

/**
 * General interface to conversion process.
 *
 */
    
public interface IIPSProcess {
    /**
     * Error and warning codes.
     */
    public static final int ERROR_SETTINGS = 1;         // invalid settings
    /**
     * startJob returns one of these codes, or 0 on success.
     */
    public static final int ERROR_INPUT = 2;            // could not open input file
    public static final int ERROR_OUTPUT = 3;           // could not open/create output file
    public static final int ERROR_INVALID_FORMAT = 4;   // invalid format of the input file
    public static final int ERROR_MEMORY = 5;           // insufficient memory available
    public static final int ERROR_INSTALLATION = 6;     // product installation is corrupted
    public static final int ERROR_INTERNAL = 7;         // some internal error
    public static final int ERROR_DECRYPTION = 8;       // input file is password-protected
    public static final int ERROR_EMPTY_DOCUMENT = 9;   // document has no pages

    /**
     * Warning codes start at 101 so they cannot collide with error codes.
     */
    public static final int WARNING_FALLBACK_FONT = 101;           // used fallback font instead of specified one
    public static final int WARNING_MULTIPLE_PRINT_AREAS = 102;    // spreadsheet contains multiple print areas. not all data may be displayed in a proper way
    public static final int WARNING_INVALID_SHEET_NAME   = 103;    // specified sheet name doesn't exist in document

    /**
     * Sets all process settings to specified IPSSettings instance
     * Use instance of IPSSettings to configure conversion process
     */
    public void setSettings(IPSSettings ips_settings);

    /**
     * Sets callback handler that is used to handle process callbacks
     * Use instance of ICallbackHandler to handle process callbacks
     */    
    public void setCallbackHandler(ICallbackHandler cb_handler);

    /**
     * Starts conversion process (synchronously)
     * @return conversion status. 0 for success, otherwise error code
     */
    public int startJob();

    /**
     * Starts conversion process.
     * If the argument is non-null, the process writes the output data
     * to the output stream provided.
     * Note that the argument should be non-null only if the output file
     * format is PDF or PS.
     * @return conversion status. 0 for success, otherwise error code
     */
    public int startJob(OutputStream os);

    /**
     * Cancels current conversion process (asynchronous)
     */
    public void cancelJob();        // asynchronous
    
    /**
     * Releases all native resources
     */
    public void release();
}
