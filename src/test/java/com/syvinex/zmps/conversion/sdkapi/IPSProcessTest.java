/*
 * Runs IPSProcess jobs built by the process helper, which points IPSSettings at an input file, the
 * temporary folder and an output format, and collects every callback. It checks PDF output to a
 * file and to a caller's stream, and a PNG job refused on a stream. It also checks which emitter a
 * PostScript or PNG job gets after a PDF job.
 */
package com.syvinex.zmps.conversion.sdkapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syvinex.zmps.conversion.TestDocuments;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class IPSProcessTest {

    @TempDir
    Path dir;

    /**
     * JUnit creates a new test instance for each test method by default, so this list starts empty
     * in every test.
     */
    private final List<CallbackDescriptor> callbacks = new ArrayList<>();

    private IPSProcess process(File in, int format) {
        IPSSettings settings = new IPSSettings();
        settings.inputFilePath = in.getPath();
        settings.outputFileDirectory = dir.toString();
        settings.outputFileFormat = format;
        IPSProcess process = new IPSProcess();
        process.setSettings(settings);
        process.setCallbackHandler(callbacks::add);
        return process;
    }

    @Test
    void convertsToPdfFileAndToCallersStream() throws Exception {
        File pptx = TestDocuments.pptx(dir);
        process(pptx, IPSSettings.IPSOutputFileFormat.PDF).startJob();
        // File output goes to outputFileDirectory under the input's file name with .pdf appended,
        // here deck.pptx.pdf, and the deck has three pages.
        File pdf = dir.resolve("deck.pptx.pdf").toFile();
        assertEquals(3, TestDocuments.pdfPages(java.nio.file.Files.readAllBytes(pdf.toPath())));
        assertTrue(callbacks.stream().anyMatch(c -> c.type == CallbackDescriptor.CALLBACK_DOC_DONE), callbacks.toString());

        ByteArrayOutputStream os = new ByteArrayOutputStream();
        process(TestDocuments.docx(dir), IPSSettings.IPSOutputFileFormat.PDF).startJob(os);
        assertTrue(TestDocuments.pdfText(os.toByteArray()).contains("Quarterly Report"));
    }

    @Test
    void streamOutputRefusesImageFormats() throws Exception {
        int rc = process(TestDocuments.docx(dir), IPSSettings.IPSOutputFileFormat.PNG).startJob(new ByteArrayOutputStream());
        // A PNG job handed a stream is rejected with ERROR_INTERNAL as its return code.
        assertEquals(IIPSProcess.ERROR_INTERNAL, rc);
    }

    @Test
    void postScriptFormatAfterAPdfJob() throws Exception {
        File docx = TestDocuments.docx(dir);
        // The PDF output is discarded; this job runs only so the PostScript job comes after a PDF
        // job.
        process(docx, IPSSettings.IPSOutputFileFormat.PDF).startJob(new ByteArrayOutputStream());
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        process(docx, IPSSettings.IPSOutputFileFormat.PS).startJob(os);
        // ISO-8859-1 maps each byte to one char, so the %!PS header reads exactly as written.
        assertTrue(os.toString("ISO-8859-1").startsWith("%!PS"));
    }

    /** A PNG job has no emitter of its own: after a PDF job it gets the default PostScript one, as a first job does. */
    @Test
    void imageFormatAfterAPdfJobGetsTheDefaultEmitter() throws Exception {
        File docx = TestDocuments.docx(dir);
        process(docx, IPSSettings.IPSOutputFileFormat.PDF).startJob(new ByteArrayOutputStream());
        process(docx, IPSSettings.IPSOutputFileFormat.PNG).startJob();
        // The PNG job's file takes the name a PDF job would, the input name plus .pdf, though its
        // content is PostScript.
        File out = dir.resolve(docx.getName() + ".pdf").toFile();
        assertTrue(new String(java.nio.file.Files.readAllBytes(out.toPath()), "ISO-8859-1").startsWith("%!PS"));
    }
}
