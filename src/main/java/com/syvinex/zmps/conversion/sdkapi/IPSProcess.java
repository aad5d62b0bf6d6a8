/*
 * Runs one conversion job from an IPSSettings object. startJob first checks that a caller's
 * OutputStream fits the chosen format. It then builds the output path and copies the settings into
 * static DOSettings fields. Next it picks the watermark, runs DirectOfficeInterface.processFile,
 * and returns DOSettings.jobResult. Because DOSettings is static, the callback handler and copied
 * settings are shared by every IPSProcess instance. setSettings must be called before startJob.
 */
package com.syvinex.zmps.conversion.sdkapi;

import com.syvinex.java.util.UTF8;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.DirectOfficeInterface;
import com.syvinex.zmps.conversion.emitterapi.IEmitter;
import com.syvinex.zmps.conversion.sdkglue.CallbackManager;

import java.io.OutputStream;
import java.lang.reflect.Method;

/**
 * A General interface to conversion process.
 *
 */
public class IPSProcess implements IIPSProcess {

    /**
     * Stays null until setSettings is called; startJob dereferences it without a check.
     */
    private IPSSettings settings = null;
    
    @Override
    public void setSettings(IPSSettings p_settings) {
        settings = p_settings;
    }

    @Override
    public void setCallbackHandler(ICallbackHandler cb_handler) {
        // Stored statically in DOSettings rather than on this instance, so it also applies to
        // other IPSProcess objects and later jobs.
        DOSettings.setCallbackHandler(cb_handler);
    }

    @Override
    public int startJob() {
        return startJob(null);
    }

    @Override
    public int startJob(OutputStream os) {
        // These checks run before any DOSettings field is touched, so a rejected stream leaves the
        // earlier job's settings in place.
        if (os != null) {
            if (settings.isFilePerPage) {
                CallbackManager.call_FATAL_ERROR(0, "isFilePerPage not compatible with user-supplied OutputStream");
                return IIPSProcess.ERROR_INTERNAL;
            }
            switch (settings.outputFileFormat) {
                case IPSSettings.IPSOutputFileFormat.PDF:
                case IPSSettings.IPSOutputFileFormat.PS:
                    break;
                default:
                    CallbackManager.call_FATAL_ERROR(0, "output file type not compatible with user-supplied OutputStream");
                    return IIPSProcess.ERROR_INTERNAL;
            }
        }
        /* Build output file name:
         *      Append filename to the output file directory, append ".pdf"
         */
        String inFilePath = settings.inputFilePath;
        // Uses the last '/' and looks for '\\' only when there is no '/'. "C:\\in\\a.xlsx" gives
        // "a.xlsx". A path with no separator gives -1, and substring(0) keeps the whole string.
        int sepIndex = inFilePath.lastIndexOf('/');
        if (sepIndex < 0) sepIndex = inFilePath.lastIndexOf('\\');
        String inFileName = inFilePath.substring(sepIndex+1);
        // ".pdf" is appended to the full file name whatever the output format is, so "a.xlsx"
        // becomes "<dir>/a.xlsx.pdf".
        String outFilePath = settings.outputFileDirectory + "/" + inFileName + ".pdf";
        /*
         * Map DOSettings from IPSSettings, mapping by output file format
         */
        switch (settings.outputFileFormat) {
            case IPSSettings.IPSOutputFileFormat.PDF:
                // PDF and PS set their emitter type here; the other formats have no emitter of
                // their own and get the default PostScript one, whatever an earlier job set.
                DOSettings.emitterType = IEmitter.EMITTER_PDF;
                break;
            case IPSSettings.IPSOutputFileFormat.PS:
                DOSettings.emitterType = IEmitter.EMITTER_POSTSCRIPT;
                break;
            default:
                DOSettings.emitterType = IEmitter.EMITTER_POSTSCRIPT;
                break;
        }
        // File-per-page is only switched on here; DOSettings switches it off again at the end of
        // each job.
        if (settings.isFilePerPage) {
            DOSettings.setFilePerPage(true);
        }
        // Every field below is overwritten on each job, so nothing from an earlier job's
        // IPSSettings carries over except the emitter-independent static state set elsewhere.
        DOSettings.setScanMode(settings.doScanMode);
        DOSettings.localeIdentifier = settings.localeIdentifier;
        DOSettings.enableSystemFonts = settings.enableSystemFonts;
        DOSettings.nUpNumber = settings.nupNumber;
        DOSettings.nUpOrder = settings.nupOrder;
        DOSettings.nUpOrientation = settings.nupOrientation;
        DOSettings.nUpBorder = settings.nupBorder;
        DOSettings.selectAll = settings.selectAllSheets;
        // useUTF8 always ends false, so the sheet name is passed on unchanged.
        boolean useUTF8 = true;
        useUTF8 = false;
        if (useUTF8) {
            DOSettings.setSelectedSheets(UTF8.decode(settings.excelSheetName));
        } else {
            DOSettings.setSelectedSheets(settings.excelSheetName);
        }
        DOSettings.ignorePrintArea = settings.ignorePrintArea;
        DOSettings.fitPagesHigh = settings.fitPagesHigh;
        DOSettings.fitPagesWide = settings.fitPagesWide;
        DOSettings.selectedPages = settings.pageRange;
        DOSettings.logMode = settings.logMode;
        // The password goes through the generic processSetting key "documentPassword" rather than
        // a field assignment.
        DOSettings.processSetting("documentPassword", settings.password);
        // A null producer leaves whatever value DOSettings already holds.
        if (settings.PDFProducer != null) {
            DOSettings.PDFProducer = settings.PDFProducer;
        }
        // isEval starts true and is cleared only if the class lookup below succeeds.
        boolean isEval = false;
    	isEval = true;
        String evalText = "DirectOffice(tm) 2021.2: For Evaluation Only";
        // A licensed build contains MSO3652PS; without it the watermark is forced to the evaluation text.
        try {
            Class.forName("com.syvinex.zmps.conversion.MSO3652PS");
            isEval = false;
        } catch (ClassNotFoundException ex) {
  	    } catch (IllegalArgumentException ex) {
        }
        if (isEval) {
            try {
                // Looks up DOEval's static evalText method by reflection. Only a non-empty String
                // result replaces the default text, and any exception keeps the default.
                Class<?> eval = Class.forName("com.syvinex.zmps.conversion.DOEval");
                Method method = eval.getMethod("evalText");
                Object candidateValue = method.invoke(null);
                if (candidateValue != null && candidateValue instanceof String) {
                    String candidateString = (String) candidateValue;
                    if (!candidateString.isEmpty()) evalText = candidateString;
                }
            } catch (Exception ex) {
            }
            DOSettings.setWatermark(evalText);
        } else {
            // settings.watermark is passed as is, including null.
            DOSettings.setWatermark(settings.watermark);
        }
        /*
         * Execute the job thru DirectOfficeInterface
         */
        CallbackManager.setEnabled(true);
        DirectOfficeInterface doInterface = new DirectOfficeInterface();
        // A null os means output goes to outFilePath.
        doInterface.processFile(inFilePath, outFilePath, os);
        // The status comes from the static DOSettings.jobResult, not from processFile, so it
        // reflects whatever that job last stored there.
        return DOSettings.jobResult;
    }

    @Override
    public void cancelJob() {
    }

    @Override
    public void release() {
    }
    
}
