package com.syvinex.zmps.conversion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.itextpdf.pdfoffice.PdfOfficeConverter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Map;

import org.apache.poi.poifs.filesystem.POIFSFileSystem;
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

    /**
     * text.doc given 100 one-level lists, each with the literal text "List" and its number, and as
     * many overrides in step; the second paragraph takes override 100.
     */
    @Test
    void binaryDocumentOverrideTakesItsOwnListPastTheNinetyEighth() throws Exception {
        int n = 100;
        ByteBuffer lists = ByteBuffer.allocate(16000).order(ByteOrder.LITTLE_ENDIAN);
        lists.putShort((short) n);
        for (int i = 1; i <= n; i++) { // LSTF: id, template, nine style indices, simple-list flag
            lists.putInt(0x100 + i).putInt(0).put(new byte[18]).put((byte) 1).put((byte) 0);
        }
        int lcbLst = lists.position();
        for (int i = 1; i <= n; i++) { // LVL: start 1, a space after, no sprms, the text
            String text = "List" + i;
            lists.putInt(1).put(new byte[11]).put((byte) 1).put(new byte[12]).putShort((short) text.length());
            text.chars().forEach(c -> lists.putChar((char) c));
        }
        int lfo = lists.position();
        lists.putInt(n);
        for (int i = 1; i <= n; i++) { // LFO: list id, no level overrides
            lists.putInt(0x100 + i).putInt(0).putInt(0).putInt(0);
        }
        lists.put(new byte[4 * n]); // one LFOData cp a LFO
        byte[] pdf = binaryDocumentWithLists(lists, lcbLst, lfo, new int[] {0, n, 0, 0}, new int[] {0, 0, 0, 0});
        String text = TestDocuments.pdfText(pdf);
        assertTrue(text.contains("List100 This paragraph"), text);
    }

    /**
     * text.doc given a nine-level list ("1.", "1.1.", ...) in red whose override starts level 0 at 5 and
     * level 1 at 3; the paragraphs are at levels 0, 1, 0 and 1.
     */
    @Test
    void binaryDocumentSubLevelShowsItsParentsOverriddenStart() throws Exception {
        ByteBuffer lists = ByteBuffer.allocate(1000).order(ByteOrder.LITTLE_ENDIAN);
        lists.putShort((short) 1).putInt(0x101).putInt(0).put(new byte[18]).put((byte) 0).put((byte) 0);
        int lcbLst = lists.position();
        for (int i = 0; i < 9; i++) { // LVL: start 1, arabic, placeholders of levels 0 to i, a space after, red
            lists.putInt(1).put((byte) 0).put((byte) 0);
            for (int j = 0; j < 9; j++) {
                lists.put((byte) (j <= i ? 2 * j + 1 : 0));
            }
            lists.put((byte) 1).put(new byte[8]).put((byte) 3).put(new byte[3]).put(new byte[] {0x42, 0x2A, 6});
            lists.putShort((short) (2 * i + 2));
            for (int j = 0; j <= i; j++) {
                lists.putChar((char) j).putChar('.');
            }
        }
        int lfo = lists.position();
        // LFO of list 0x101 with two LFOLVLs: start level 0 at 5 and level 1 at 3
        lists.putInt(1).putInt(0x101).putLong(0).putInt(2).putInt(0).putInt(5).putInt(0x10).putInt(3).putInt(0x11);
        byte[] pdf = binaryDocumentWithLists(lists, lcbLst, lfo, new int[] {1, 1, 1, 1}, new int[] {0, 1, 0, 1});
        String text = TestDocuments.pdfText(pdf);
        assertTrue(text.contains("5. Binary document test") && text.contains("5.3. This paragraph"), text);
        assertTrue(text.contains("6. written") && text.contains("6.3. into"), text);
        assertTrue(TestDocuments.pdfFillColours(pdf).contains("1.00 0.00 0.00"), "the numbers are red");
    }

    /** text.doc given a one-level list of capital letters that starts at 27: its numbers go on past Z. */
    @Test
    void binaryDocumentLetterNumbersGoOnPastZ() throws Exception {
        ByteBuffer lists = ByteBuffer.allocate(100).order(ByteOrder.LITTLE_ENDIAN);
        lists.putShort((short) 1).putInt(0x101).putInt(0).put(new byte[18]).put((byte) 1).put((byte) 0);
        int lcbLst = lists.position();
        // LVL: start 27, capital letters, the placeholder then ".", a space after
        lists.putInt(27).put((byte) 3).put((byte) 0).put((byte) 1).put(new byte[8]).put((byte) 1).put(new byte[12]);
        lists.putShort((short) 2).putChar((char) 0).putChar('.');
        int lfo = lists.position();
        lists.putInt(1).putInt(0x101).putLong(0).putInt(0).putInt(0);
        byte[] pdf = binaryDocumentWithLists(lists, lcbLst, lfo, new int[] {1, 1, 0, 0}, new int[] {0, 0, 0, 0});
        String text = TestDocuments.pdfText(pdf);
        assertTrue(text.contains("AA. Binary document test") && text.contains("BB. This paragraph"), text);
    }

    /**
     * text.doc with the given lists appended to its table stream (LSTFs up to lcbLst, their LVLs, the LFOs
     * from lfo); paragraph k is given list level levels[k] of override ilfos[k]. Returns its PDF.
     */
    private static byte[] binaryDocumentWithLists(ByteBuffer lists, int lcbLst, int lfo, int[] ilfos, int[] levels)
            throws Exception {
        POIFSFileSystem fs;
        try (InputStream in = FormatsTest.class.getResourceAsStream("/formats/text.doc")) {
            fs = new POIFSFileSystem(in);
        }
        byte[] word = fs.createDocumentInputStream("WordDocument").readAllBytes();
        byte[] table = fs.createDocumentInputStream("1Table").readAllBytes();
        ByteBuffer fib = ByteBuffer.wrap(word).order(ByteOrder.LITTLE_ENDIAN);
        fib.putInt(0x2E2, table.length).putInt(0x2E6, lcbLst).putInt(0x2EA, table.length + lfo)
                .putInt(0x2EE, lists.position() - lfo);
        // The PAPX page is page 6. Two spaces of the second paragraph become paragraph marks ("... plain text",
        // "written by LibreOffice", "into ..."); each paragraph gets a copy of the shared PAPX at 0x1EA whose
        // last sprm gives way to sprmPIlvl and sprmPIlfo.
        int page = 6 * 512;
        fib.putChar(0x862, '\r').putChar(0x890, '\r');
        fib.putInt(page + 8, 0x864).putInt(page + 12, 0x892).putInt(page + 16, 0x8BC).put(page + 0x1FF, (byte) 4);
        for (int k = 0; k < 4; k++) {
            int papx = 0x188 + 24 * k;
            fib.position(page + papx);
            fib.put((byte) 12).put(word, page + 0x1EB, 16).putShort((short) 0x260A).put((byte) levels[k])
                    .putShort((short) 0x460B).putShort((short) ilfos[k]);
            word[page + 20 + 13 * k] = (byte) (papx / 2);
        }
        ByteArrayOutputStream newTable = new ByteArrayOutputStream();
        newTable.write(table);
        newTable.write(lists.array(), 0, lists.position());
        fs.createOrUpdateDocument(new ByteArrayInputStream(word), "WordDocument");
        fs.createOrUpdateDocument(new ByteArrayInputStream(newTable.toByteArray()), "1Table");
        ByteArrayOutputStream doc = new ByteArrayOutputStream();
        fs.writeFilesystem(doc);
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        PdfOfficeConverter.convertOfficeDocumentToPdf(new ByteArrayInputStream(doc.toByteArray()), pdf);
        return pdf.toByteArray();
    }
}
