package com.syvinex.zmps.conversion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.itextpdf.pdfoffice.PdfOfficeConverter;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Pictures, tables, charts, shapes and SmartArt of each format, converted through the public API. The
 * inputs under src/test/resources/formats were made with POI and LibreOffice.
 */
class FormatsTest {

    private enum Kind { DOCUMENT, SPREADSHEET, PRESENTATION }

    private static byte[] convert(String name, Kind kind) throws Exception {
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        try (InputStream in = FormatsTest.class.getResourceAsStream("/formats/" + name)) {
            switch (kind) {
                case DOCUMENT: PdfOfficeConverter.convertOfficeDocumentToPdf(in, pdf); break;
                case SPREADSHEET: PdfOfficeConverter.convertOfficeSpreadsheetToPdf(in, pdf); break;
                default: PdfOfficeConverter.convertOfficePresentationToPdf(in, pdf); break;
            }
        }
        return pdf.toByteArray();
    }

    private static int count(Map<String, Integer> ops, String op) {
        return ops.getOrDefault(op, 0);
    }

    @Test
    void wordPicturesBecomeImages() throws Exception {
        byte[] pdf = convert("pictures.docx", Kind.DOCUMENT);
        assertEquals(2, TestDocuments.pdfImages(pdf));
        assertTrue(TestDocuments.pdfText(pdf).contains("End of pictures."));
    }

    @Test
    void workbookTableIconsAndBarChart() throws Exception {
        byte[] pdf = convert("features.xlsx", Kind.SPREADSHEET);
        String text = TestDocuments.pdfText(pdf);
        assertTrue(text.contains("Apples") && text.contains("Sales"), text);
        assertTrue(TestDocuments.pdfImages(pdf) >= 4, "one icon a cell of the icon set");
        assertTrue(count(TestDocuments.pdfOperators(pdf), "f") >= 4, "the bars are filled");

        pdf = convert("features.xls", Kind.SPREADSHEET);
        text = TestDocuments.pdfText(pdf);
        assertTrue(text.contains("Apples") && text.contains("Sales"), text);
        assertTrue(count(TestDocuments.pdfOperators(pdf), "f") >= 4, "the bars are filled");
    }

    @Test
    void presentationChartTableAndPicture() throws Exception {
        byte[] pdf = convert("chart.pptx", Kind.PRESENTATION);
        assertTrue(TestDocuments.pdfText(pdf).contains("Figs"));
        assertTrue(count(TestDocuments.pdfOperators(pdf), "f") >= 4, "the bars are filled");

        pdf = convert("table-picture.pptx", Kind.PRESENTATION);
        assertTrue(TestDocuments.pdfText(pdf).contains("R2C1"));
        assertEquals(1, TestDocuments.pdfImages(pdf));
    }

    @Test
    void presetShapesAndSmartArtAreDrawn() throws Exception {
        byte[] pdf = convert("shapes.pptx", Kind.PRESENTATION);
        String text = TestDocuments.pdfText(pdf);
        assertTrue(text.contains("Alpha") && text.contains("Beta"), text);
        assertTrue(count(TestDocuments.pdfOperators(pdf), "S") >= 3, "star, decision and callout outlined");
    }

    @Test
    void binaryDocumentAndPresentation() throws Exception {
        assertTrue(TestDocuments.pdfText(convert("text.doc", Kind.DOCUMENT)).contains("Binary document test"));
        byte[] pdf = convert("text.ppt", Kind.PRESENTATION);
        assertTrue(TestDocuments.pdfText(pdf).contains("R2C1"));
        assertEquals(1, TestDocuments.pdfImages(pdf));
    }
}
