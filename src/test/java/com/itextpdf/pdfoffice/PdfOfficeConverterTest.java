/*
 * Runs PdfOfficeConverter end to end on generated test files and inspects the PDFs it writes.
 * Inputs come from TestDocuments into a JUnit temporary directory. Output goes either to a file or
 * to an in-memory stream, so both kinds of overload are used. Checks cover error messages for bad
 * input, text and page counts of the result, font names on the page, sheet and slide selection,
 * and the single blank page produced when nothing is left to render.
 */
package com.itextpdf.pdfoffice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.itextpdf.pdfoffice.exceptions.PdfOfficeException;

import com.itextpdf.pdfoffice.statistics.PdfOfficeFileTypeStatisticsAggregator;
import com.syvinex.zmps.conversion.TestDocuments;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Collections;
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
        // The message carries the path exactly as File.getPath returns it.
        assertEquals("Input file does not exist: " + missing.getPath(), e.getMessage());
    }

    @Test
    void nonOfficeFileIsRejected() throws Exception {
        // The name claims a spreadsheet but the bytes are plain text, so the rejection shows the
        // type is judged by content, not by extension.
        File text = tempDir.resolve("notes.xlsx").toFile();
        Files.write(text.toPath(), "not a spreadsheet".getBytes(StandardCharsets.US_ASCII));
        PdfOfficeException e = assertThrows(PdfOfficeException.class,
                () -> PdfOfficeConverter.convertOfficeSpreadsheetToPdf(text, new ByteArrayOutputStream()));
        assertEquals("The passed file to be converted is of unsupported type: " + text.getPath(), e.getMessage());
    }

    @Test
    void documentConvertsToPdf() throws Exception {
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        PdfOfficeConverter.convertOfficeDocumentToPdf(TestDocuments.docx(tempDir), pdf);
        String text = TestDocuments.pdfText(pdf.toByteArray());
        assertTrue(text.contains("Quarterly Report"), text);
        assertTrue(text.contains("Costs stayed flat."), text);
        assertEquals(1, TestDocuments.pdfPages(pdf.toByteArray()));
        // Collects the font names listed in the first page's resources; three distinct names must
        // appear: the two Calibri names and Times-Roman.
        java.util.Set<String> fonts = new java.util.HashSet<>();
        try (org.apache.pdfbox.pdmodel.PDDocument doc = org.apache.pdfbox.pdmodel.PDDocument.load(pdf.toByteArray())) {
            org.apache.pdfbox.pdmodel.PDResources resources = doc.getPage(0).getResources();
            for (org.apache.pdfbox.cos.COSName name : resources.getFontNames()) {
                fonts.add(resources.getFont(name).getName());
            }
        }
        assertTrue(fonts.contains("Calibri-B") && fonts.contains("Calibri") && fonts.contains("Times-Roman"), fonts.toString());
    }

    @Test
    void spreadsheetSheetSelection() throws Exception {
        File xlsx = TestDocuments.xlsx(tempDir);
        File all = tempDir.resolve("all.pdf").toFile();
        // File in, file out, with every sheet selected; items from both sheets must show up in the
        // text.
        PdfOfficeConverter.convertOfficeSpreadsheetToPdf(xlsx, all, new OfficeSpreadsheetConverterProperties()
                .setSheetSelector(SheetSelectorFactory.createAllSheetsSelector()));
        String text = TestDocuments.pdfText(all);
        assertTrue(text.contains("AlphaItem0") && text.contains("BetaItem2"), text);

        ByteArrayOutputStream beta = new ByteArrayOutputStream();
        // The stream overload is fed the same workbook; selecting only "Beta" must drop the other
        // sheet's cells.
        try (InputStream in = new FileInputStream(xlsx)) {
            PdfOfficeConverter.convertOfficeSpreadsheetToPdf(in, beta, new OfficeSpreadsheetConverterProperties()
                    .setSheetSelector(SheetSelectorFactory.createSheetsSelector(Collections.singleton("Beta"))));
        }
        text = TestDocuments.pdfText(beta.toByteArray());
        assertTrue(text.contains("BetaItem0"), text);
        assertFalse(text.contains("AlphaItem0"), text);
    }

    @Test
    void presentationPageRange() throws Exception {
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        PdfOfficeConverter.convertOfficePresentationToPdf(TestDocuments.pptx(tempDir), pdf,
                new OfficePresentationConverterProperties().setPageRange(new OfficePageRange().addPageSequence(2, 3)));
        String text = TestDocuments.pdfText(pdf.toByteArray());
        assertEquals(2, TestDocuments.pdfPages(pdf.toByteArray()));
        assertTrue(text.contains("Slide2") && text.contains("Slide3") && !text.contains("Slide1"), text);
    }

    @Test
    void emptyDocumentGivesOneBlankPage() throws Exception {
        File empty = tempDir.resolve("empty.xlsx").toFile();
        // A workbook with one empty sheet; the result must still have one page, with no text on
        // it.
        try (org.apache.poi.xssf.usermodel.XSSFWorkbook wb = new org.apache.poi.xssf.usermodel.XSSFWorkbook();
             java.io.OutputStream os = new java.io.FileOutputStream(empty)) {
            wb.createSheet("Nothing");
            wb.write(os);
        }
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        PdfOfficeConverter.convertOfficeSpreadsheetToPdf(empty, pdf);
        assertEquals(1, TestDocuments.pdfPages(pdf.toByteArray()));
        assertEquals("", TestDocuments.pdfText(pdf.toByteArray()).trim());
    }

    @Test
    void rangePastTheLastSlideGivesOneCleanBlankPage() throws Exception {
        // The engine has begun its PDF before it finds that no slide is selected.
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        PdfOfficeConverter.convertOfficePresentationToPdf(TestDocuments.pptx(tempDir), pdf,
                new OfficePresentationConverterProperties().setPageRange(new OfficePageRange().addSinglePage(5)));
        // ISO-8859-1 maps each byte to one char, so the binary PDF can be searched for header
        // markers without decoding errors.
        String raw = new String(pdf.toByteArray(), StandardCharsets.ISO_8859_1);
        // Equal first and last indexes mean the stream holds a single PDF header, so the PDF the
        // engine began is not left in front of the blank-page one.
        assertEquals(raw.indexOf("%PDF-"), raw.lastIndexOf("%PDF-"), "one PDF only");
        assertEquals(1, TestDocuments.pdfPages(pdf.toByteArray()));
    }
}
