package com.itextpdf.pdfoffice;

import com.itextpdf.commons.actions.AbstractITextConfigurationEvent;
import com.itextpdf.commons.actions.EventManager;
import com.itextpdf.commons.actions.confirmations.ConfirmEvent;
import com.itextpdf.commons.actions.confirmations.ConfirmedEventWrapper;
import com.itextpdf.commons.actions.contexts.IMetaInfo;
import com.itextpdf.commons.actions.processors.ITextProductEventProcessor;
import com.itextpdf.commons.actions.producer.ProducerBuilder;
import com.itextpdf.commons.actions.sequence.SequenceId;
import com.itextpdf.commons.utils.MessageFormatUtil;
import com.itextpdf.kernel.pdf.DocumentProperties;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.pdfoffice.actions.events.PdfOfficeProductEvent;
import com.itextpdf.pdfoffice.exceptions.PdfOfficeException;
import com.itextpdf.pdfoffice.exceptions.PdfOfficeExceptionMessageConstant;
import com.itextpdf.pdfoffice.statistics.PdfOfficeFileTypeStatisticsEvent;
import com.syvinex.zmps.conversion.sdkapi.CallbackDescriptor;
import com.syvinex.zmps.conversion.sdkapi.ICallbackHandler;
import com.syvinex.zmps.conversion.sdkapi.IIPSProcess;
import com.syvinex.zmps.conversion.sdkapi.IPSProcess;
import com.syvinex.zmps.conversion.sdkapi.IPSSettings;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;
import java.util.Set;

/**
 * This class is responsible for interaction with pdfOffice.
 */
class PdfOfficeProcessor {

    private static final String TEMP_FILE_PREFIX = "tempInputFile";
    private static final String CONVERTER_PROPERTIES_CANNOT_BE_NULL = "Converter properties cannot be null";

    /**
     * Error number 9 is the same value as
     * PdfOfficeSpecificCodes.ERROR_NUMBER_OUTPUT_PDF_HAS_NO_PAGES, so a fatal error with that
     * number does not abort the conversion.
     */
    private static final Set<Integer> ignoredErrorNumbers = Collections.singleton(PdfOfficeSpecificCodes.ERROR_NUMBER_OUTPUT_PDF_HAS_NO_PAGES);

    /**
     * Converts an input stream containing an office file to a PDF stream.
     * Creates a temporary file since the conversion is made based on a file path.
     *
     * @param inputOfficeStream an input stream containing an office document
     * @param outputPdfStream the output stream into which the converted PDF file should be written to
     * @param properties the properties of a converter for this particular conversion
     *
     * @throws IOException if an I/O error occurs
     */
    static void convertOfficeStreamToPdf(final InputStream inputOfficeStream, final OutputStream outputPdfStream,
            AbstractOfficeConverterProperties properties) throws IOException {
        Objects.requireNonNull(properties, CONVERTER_PROPERTIES_CANNOT_BE_NULL);
        File tempInputDocFile = null;
        try {
            // A null suffix gives the temporary file the default ".tmp" extension; the converter
            // works from a file path, so the stream has to be written to disk first.
            tempInputDocFile = Files.createTempFile(TEMP_FILE_PREFIX, null).toFile();
            Files.copy(inputOfficeStream, tempInputDocFile.toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
            convertOfficeFileToPdf(tempInputDocFile, outputPdfStream, properties);
        } finally {
            // The file is null only when createTempFile itself failed; otherwise it is deleted
            // even when the copy or the conversion throws.
            if (tempInputDocFile != null) {
                Files.delete(tempInputDocFile.toPath());
            }
        }
    }

    /**
     * Converts an Office file to a PDF stream.
     *
     * @param inputOfficeFile an office file to be converted
     * @param outputPdfStream the output stream into which the converted PDF file should be written to
     * @param properties the properties of a converter for this particular conversion
     *
     * @throws IOException if an I/O error occurs
     */
    static void convertOfficeFileToPdf(final File inputOfficeFile, final OutputStream outputPdfStream,
            AbstractOfficeConverterProperties properties) throws IOException {
        Objects.requireNonNull(properties, CONVERTER_PROPERTIES_CANNOT_BE_NULL);

        // The product event and the later ConfirmEvent share this sequence id and event object, so
        // the confirmation matches this one conversion.
        final SequenceId sequenceId = new SequenceId();
        final PdfOfficeProductEvent pdfOfficeProductEvent = PdfOfficeProductEvent.createConvertFileEvent(sequenceId,
                properties.getEventMetaInfo());
        EventManager.getInstance().onEvent(pdfOfficeProductEvent);

        // Inputs and outputs
        IPSSettings settings = createIPSSettings(inputOfficeFile, properties, pdfOfficeProductEvent);

        // The engine writes into a buffer that is handed on only when the conversion ends: it may
        // begin a PDF before it finds the document empty, and it closes the stream it writes to.
        final ByteArrayOutputStream engineOutput = new ByteArrayOutputStream();
        runConversion(settings, properties.getThreadWaitingTimeLimit(), engineOutput, properties.getCallbackHandlers());
        engineOutput.writeTo(outputPdfStream);

        // The statistics and confirmation events are sent only after runConversion returns; a
        // failed conversion throws before reaching this line and is never confirmed.
        EventManager.getInstance().onEvent(new PdfOfficeFileTypeStatisticsEvent(properties));
        EventManager.getInstance().onEvent(new ConfirmEvent(pdfOfficeProductEvent));
    }

    private static IPSSettings createIPSSettings(
            final File inputOfficeFile,
            final AbstractOfficeConverterProperties properties,
            final PdfOfficeProductEvent pdfOfficeProductEvent) {
        IPSSettings settings = new IPSSettings();

        settings.inputFilePath = inputOfficeFile.getAbsolutePath();
        settings.outputFileFormat = 2;
        settings.enableSystemFonts = false;
        settings.logMode = 0;
        settings.PDFProducer = ProducerLineGenerator.generateProducerLine(pdfOfficeProductEvent);
        settings.useDraftMode = false;

        // The properties are applied last, so they can override any default set above.
        properties.applyProperties(settings);

        return settings;
    }

    private static void runConversion(IPSSettings settings, long threadWaitingTimeLimit, ByteArrayOutputStream outStream,
            Iterable<ICallbackHandler> callbackHandlers) {
        // The conversion body runs through MultithreadingHandler with the caller's waiting time
        // limit, and the process is released in the finally block even when startJob throws.
        MultithreadingHandler.callConversionWithoutMultithreading(() -> {
            IIPSProcess process = new IPSProcess();
            process.setSettings(settings);
            process.setCallbackHandler(new CallbacksApplier(callbackHandlers));
            try {
                process.startJob(outStream);
            } catch (EmptyDocumentException e) {
                outStream.reset();
                createEmptyDocument(outStream);
            } finally {
                // Release happens after the empty-document fallback, so the process is freed on
                // success, on the empty case and on a thrown PdfOfficeException alike.
                process.release();
            }
        }, threadWaitingTimeLimit);
    }

    /**
     * Called when the converter reports an empty document, so the caller still receives a valid
     * PDF holding one blank page instead of an empty stream.
     */
    private static void createEmptyDocument(OutputStream outStream) {
        try (PdfWriter pdfWriter = new PdfWriter(outStream);
             PdfDocument pdfDoc = new PdfDocument(pdfWriter,
                     new DocumentProperties().setEventCountingMetaInfo(new PdfOfficeMetaInfo()))) {
            pdfDoc.addNewPage();
        } catch (IOException e) {
            throw new PdfOfficeException(PdfOfficeExceptionMessageConstant.NOT_POSSIBLE_TO_WRITE_OUTPUT,
                    e);
        }
    }

    private static final class CallbacksApplier implements ICallbackHandler {
        private final Iterable<ICallbackHandler> callbackHandlers;

        public CallbacksApplier(Iterable<ICallbackHandler> callbackHandlers) {
            this.callbackHandlers = callbackHandlers;
        }

        @Override
        public void processCallback(CallbackDescriptor callbackDescriptor) {
            callbackHandlers.forEach(callbackHandler -> callbackHandler.processCallback(callbackDescriptor));
            // The user handlers see every callback, fatal ones included, before the exception is
            // thrown, so they can still log or record the failure.
            if (PdfOfficeSpecificCodes.TYPE_FATAL_ERROR == callbackDescriptor.type &&
                    !ignoredErrorNumbers.contains(callbackDescriptor.errorNumber)) {
                throw new PdfOfficeException(MessageFormatUtil.format(
                        PdfOfficeExceptionMessageConstant.CONVERSION_FAILED,
                        callbackDescriptor.errorString));
            }
        }
    }

    /**
     * Extends the configuration event type only to reach getActiveProcessor; doAction is never
     * meant to run.
     */
    private static final class ProducerLineGenerator extends AbstractITextConfigurationEvent {
        private static ProducerLineGenerator INSTANCE = new ProducerLineGenerator();

        @Override
        protected void doAction() {
            throw new IllegalStateException(
                    "Configuration events are not expected to be sent by pdfOffice");
        }

        private static String generateProducerLine(PdfOfficeProductEvent event) {
            // The producer line is built from the processor active for this product, wrapped as if
            // the event were already confirmed.
            ITextProductEventProcessor officeProcessor = INSTANCE.getActiveProcessor(event.getProductName());
            return ProducerBuilder.modifyProducer(
                    Arrays.asList(
                            new ConfirmedEventWrapper(event, officeProcessor.getUsageType(), officeProcessor.getProducer())
                    ), null);
        }
    }

    /**
     * An empty marker meta info attached to the fallback document.
     */
    private static class PdfOfficeMetaInfo implements IMetaInfo {}
}
