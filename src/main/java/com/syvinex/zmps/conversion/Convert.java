/*
 * Converts an input document through an emitter by picking a converter class from a numeric type,
 * with `1` going to `MSO2PS` and `2` to `MSOX2PS`. When only a file name is given, the input
 * stream is opened here and marked as owned, so only streams opened here are closed here. Failures
 * are sorted by kind: format and empty-document errors go to `reportAndClose`; memory and other
 * errors run `doMissingFeaturesAndJobEnd` before being rethrown. The timing enabled at the start
 * is reported only when the method ends normally.
 */
package com.syvinex.zmps.conversion;

import com.syvinex.java.util.AccumTime;
import com.syvinex.java.util.ConversionException;
import com.syvinex.java.util.EmptyDocumentException;
import com.syvinex.java.util.ICallbackable;
import com.syvinex.java.util.InvalidFormatException;
import com.syvinex.zmps.conversion.compatibility.CompatibilityReport;
import com.syvinex.zmps.conversion.compatibility.MissingFeatures;
import com.syvinex.zmps.conversion.emitter.MMglyphs;
import com.syvinex.zmps.conversion.emitterapi.IEmitter;
import com.syvinex.zmps.conversion.layout.TextProperties;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Convert implements IConvert
{
    @Override
    public void toAFormat(InputStream in_stream,
                          OutputStream out_stream, OutputStream log_stream )
                          throws InvalidFormatException {
        // The emitter is built from the caller's output stream, and `MSO2PS` gets a null name, so
        // only the stream identifies the input.
        IEmitter emitter = DOSettings.getEmitter(out_stream);
        MSO2PS doc2PS = new MSO2PS(null, in_stream, emitter, log_stream);
    }

    @Override
    public void toAFormat(String in_name, InputStream in_stream,
                          IEmitter emitter, OutputStream log_stream,
                          int type) throws InvalidFormatException {

        AccumTime.enable(1);
        // Set only when this method opens the stream itself; every close below checks it so a
        // caller-supplied stream stays open.
        boolean inStreamOwner = false;

        try {
            // File mode
            if( in_stream == null ) {
                try {
                    in_stream = new FileInputStream( in_name );
                    inStreamOwner = true;
                } catch ( IOException ex ) {
                    // Job-end reporting runs before the rethrow; the `IOException` is then caught
                    // by the general `Exception` handler below and wrapped in a
                    // `ConversionException`.
                    doMissingFeaturesAndJobEnd();
                    throw ex;
                }
            }

            if (type == 1) {
                MSO2PS doc2PS = new MSO2PS(in_name, in_stream, emitter, log_stream);
            }
            else if (type == 2) {
                // In file mode this converter gets null instead of the stream opened above, so it
                // works from `in_name`.
                MSOX2PS doc2PS = new MSOX2PS(in_name, (inStreamOwner ? null : in_stream), emitter, log_stream);
            }
            else {
                // Any other type value means the input was not recognised, so an owned stream is
                // closed before an `InvalidFormatException` is thrown.
                if( in_stream != null ) {
                    if( inStreamOwner ) {
                        try {
                            in_stream.close();
                        } catch (IOException ex) {
                            // Do Nothing
                        }
                    }
                    in_stream = null;
                }
                Log.logPrintf(1, "!!! Sniffer type unknown or not found!\n");
                CompatibilityReport.text1 = String.format("magic0=0x%x magic1=0x%x\n",
                        Sniffer.magic0, Sniffer.magic1);
                // The first magic value picks the message; `& 0xffff` keeps the low 16 bits, so
                // `0x12340409` takes the second branch.
                if( Sniffer.magic0 == 0x74725c7b ) {
                    throw new InvalidFormatException("Unsupported RTF file");
                } else if( (Sniffer.magic0 & 0xffff) == 0x0409 ) {
                    throw new InvalidFormatException("Unsupported BIFF4/Excel4.0 file");
                } else {
                    throw new InvalidFormatException("Unrecognized file (not FAT or ZIP)");
                }
            }
        }
        catch (EncryptedDocumentFoundException ex) {
            // Caught ahead of the general `Exception` handler, so it propagates without job-end
            // reporting or stream closing.
            throw ex;
        }
        catch (OutOfMemoryError t) {
            try {
                doMissingFeaturesAndJobEnd();
            } catch (Throwable t2) {
                Log.logPrintf(1, "!!! can't cleanup after memory error\n");
            }
            if( in_stream != null ) {
                if( inStreamOwner ) {
                    try {
                        in_stream.close();
                    } catch (IOException ex1) {
                        // Do nothing
                    }
                }
                in_stream = null;
            }
            // The error is rethrown unchanged after cleanup; cleanup failures are only logged, so
            // they cannot hide the original error.
            throw t;
        }
        catch (InvalidFormatException ex) {
            reportAndClose(ex, emitter, in_stream, inStreamOwner, log_stream);
            throw ex;
        }
        catch (EmptyDocumentException ex) {
            reportAndClose(ex, emitter, in_stream, inStreamOwner, log_stream);
            throw ex;
        }
        catch (Exception ex) {
            String desc = ex.toString();
            // A ConversionException with message "OK" is not treated as an error
            boolean OK = desc.contains("ConversionException: OK");
            if( ! OK ) {
                try {
                    doMissingFeaturesAndJobEnd();
                }
                catch (Throwable t2) {
                    Log.logPrintf( 1, "!!! can't cleanup after unknown error\n" );
                }
                if( in_stream != null ) {
                    if( inStreamOwner ) {
                        try {
                            in_stream.close();
                        }
                        catch (IOException ex1) {
                            // Do nothing
                        }
                    }
                    in_stream = null;
                }
                // A `ConversionException` keeps its own type; any other exception is wrapped with
                // itself as the cause.
                if (ex instanceof ConversionException) {
                    throw (ConversionException) ex;
                }
                throw new ConversionException(ex.toString(), ex);
            }
        }

        AccumTime.disable(1);
        AccumTime.report();
        if (in_stream != null) {
            if (inStreamOwner) {
                try {
                    in_stream.close();
                }
                catch (IOException ex) {
                    // Do nothing
                }
            }
            in_stream = null;
        }
    }

    /**
     * Runs the missing-feature, text-property and glyph reports, then ends the job with a null job
     * argument.
     */
    public static void doMissingFeaturesAndJobEnd() {
        MissingFeatures.reportAll();
        TextProperties.reportUnsupported();
        MMglyphs.reportUnsupported();
        Job.jobEnd(null /* job */);
    }

    @Override
    public void setCallbackee(ICallbackable theCallbackee) {
        // The callback target is ignored.
        ;
    }

    /**
     * With compatibility reporting on, the exception message is stored and a file-format report is
     * written through the emitter; otherwise an owned stream is closed.
     */
    private void reportAndClose(Exception ex, IEmitter emitter,
                                InputStream in_stream, boolean inStreamOwner,
                                OutputStream log_stream) {
        if( DOSettings.reportCompatibility ) {
            CompatibilityReport.text0 = ex.getMessage();
            CompatibilityReport.reportFileFormat(emitter, log_stream);
        }
        else if( in_stream != null ) {
            if( inStreamOwner ) {
                try {
                    in_stream.close();
                } catch (IOException ex1) {
                    // Do nothing
            }
            }
            in_stream = null;
        }
    }
}
