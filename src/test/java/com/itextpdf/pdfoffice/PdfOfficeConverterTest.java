package com.itextpdf.pdfoffice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.itextpdf.pdfoffice.exceptions.PdfOfficeException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PdfOfficeConverterTest {

    @TempDir
    Path tempDir;

    @Test
    void missingInputFileIsReported() {
        File missing = tempDir.resolve("missing.docx").toFile();
        PdfOfficeException e = assertThrows(PdfOfficeException.class,
                () -> PdfOfficeConverter.convertOfficeDocumentToPdf(missing, new ByteArrayOutputStream()));
        assertEquals("Input file does not exist: " + missing.getPath(), e.getMessage());
    }

    @Test
    void nonOfficeFileIsRejected() throws Exception {
        File text = tempDir.resolve("notes.xlsx").toFile();
        Files.write(text.toPath(), "not a spreadsheet".getBytes(StandardCharsets.US_ASCII));
        PdfOfficeException e = assertThrows(PdfOfficeException.class,
                () -> PdfOfficeConverter.convertOfficeSpreadsheetToPdf(text, new ByteArrayOutputStream()));
        assertEquals("The passed file to be converted is of unsupported type: " + text.getPath(), e.getMessage());
    }
}
