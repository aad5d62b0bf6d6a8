package com.syvinex.zmps.conversion;

import com.itextpdf.pdfoffice.PdfOfficeConverter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.pdfbox.contentstream.operator.Operator;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSNumber;
import org.apache.pdfbox.pdfparser.PDFStreamParser;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFSlide;
import org.apache.poi.xslf.usermodel.XSLFTextBox;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;

/** Makes the small Office files that the job tests convert, and reads their output back. */
public final class TestDocuments {

    private TestDocuments() {
    }

    /** A heading and two paragraphs, in Calibri and Times New Roman. */
    public static File docx(Path dir) throws IOException {
        File f = dir.resolve("letter.docx").toFile();
        try (XWPFDocument doc = new XWPFDocument(); OutputStream os = new FileOutputStream(f)) {
            run(doc.createParagraph(), "Quarterly Report", "Calibri", 20, true);
            run(doc.createParagraph(), "Sales rose in every region.", "Calibri", 11, false);
            run(doc.createParagraph(), "Costs stayed flat.", "Times New Roman", 12, false);
            doc.write(os);
        }
        return f;
    }

    private static void run(XWPFParagraph p, String text, String font, int size, boolean bold) {
        XWPFRun r = p.createRun();
        r.setText(text);
        r.setFontFamily(font);
        r.setFontSize(size);
        r.setBold(bold);
    }

    /** Two sheets, "Alpha" and "Beta", each with a few labelled numbers. */
    public static File xlsx(Path dir) throws IOException {
        return workbook(new XSSFWorkbook(), dir.resolve("book.xlsx").toFile());
    }

    /** The same workbook in the binary format. */
    public static File xls(Path dir) throws IOException {
        return workbook(new HSSFWorkbook(), dir.resolve("book.xls").toFile());
    }

    private static File workbook(Workbook wb, File f) throws IOException {
        try (wb; OutputStream os = new FileOutputStream(f)) {
            for (String name : new String[] {"Alpha", "Beta"}) {
                Sheet s = wb.createSheet(name);
                for (int i = 0; i < 3; i++) {
                    Row row = s.createRow(i);
                    row.createCell(0).setCellValue(name + "Item" + i);
                    row.createCell(1).setCellValue(10 * (i + 1));
                }
            }
            wb.write(os);
        }
        return f;
    }

    /** Three slides, each with a title text box "Slide N". */
    public static File pptx(Path dir) throws IOException {
        File f = dir.resolve("deck.pptx").toFile();
        try (XMLSlideShow show = new XMLSlideShow(); OutputStream os = new FileOutputStream(f)) {
            for (int i = 1; i <= 3; i++) {
                XSLFSlide slide = show.createSlide();
                XSLFTextBox box = slide.createTextBox();
                box.setAnchor(new java.awt.Rectangle(50, 50, 400, 80));
                box.setText("Slide" + i + " Headline");
            }
            show.write(os);
        }
        return f;
    }

    public static String pdfText(byte[] pdf) throws IOException {
        try (PDDocument doc = PDDocument.load(pdf)) {
            return new PDFTextStripper().getText(doc);
        }
    }

    public static int pdfPages(byte[] pdf) throws IOException {
        try (PDDocument doc = PDDocument.load(pdf)) {
            return doc.getNumberOfPages();
        }
    }

    /** The text Ghostscript extracts from a PostScript file, or null where Ghostscript is not installed. */
    public static String psText(File ps) throws IOException, InterruptedException {
        if (!new File("/usr/bin/gs").canExecute()) {
            return null;
        }
        Process gs = new ProcessBuilder("/usr/bin/gs", "-q", "-dNOPAUSE", "-dBATCH", "-sDEVICE=txtwrite",
                "-sOutputFile=-", ps.getPath()).redirectErrorStream(true).start();
        String text = new String(gs.getInputStream().readAllBytes());
        gs.waitFor();
        return text;
    }

    /** How many images the pages of a PDF draw from their resources. */
    public static int pdfImages(byte[] pdf) throws IOException {
        int n = 0;
        try (PDDocument doc = PDDocument.load(pdf)) {
            for (PDPage page : doc.getPages()) {
                for (COSName name : page.getResources().getXObjectNames()) {
                    if (page.getResources().getXObject(name) instanceof PDImageXObject) {
                        n++;
                    }
                }
            }
        }
        return n;
    }

    /** How often each content-stream operator (f for a fill, S for a stroke, ...) stands in the pages. */
    public static Map<String, Integer> pdfOperators(byte[] pdf) throws IOException {
        Map<String, Integer> ops = new TreeMap<>();
        try (PDDocument doc = PDDocument.load(pdf)) {
            for (PDPage page : doc.getPages()) {
                PDFStreamParser parser = new PDFStreamParser(page);
                parser.parse();
                for (Object token : parser.getTokens()) {
                    if (token instanceof Operator) {
                        ops.merge(((Operator) token).getName(), 1, Integer::sum);
                    }
                }
            }
        }
        return ops;
    }

    /** Converts a spreadsheet to PDF through the public API. */
    public static byte[] spreadsheetPdf(byte[] book) throws IOException {
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        PdfOfficeConverter.convertOfficeSpreadsheetToPdf(new ByteArrayInputStream(book), pdf);
        return pdf.toByteArray();
    }

    /** The fill colours that the pages set (rg operands, as "r g b" to two places), in order. */
    public static List<String> pdfFillColours(byte[] pdf) throws IOException {
        return pdfColours(pdf, "rg");
    }

    /** The stroke colours that the pages set (RG operands), as {@link #pdfFillColours}. */
    public static List<String> pdfStrokeColours(byte[] pdf) throws IOException {
        return pdfColours(pdf, "RG");
    }

    private static List<String> pdfColours(byte[] pdf, String operator) throws IOException {
        List<String> colours = new ArrayList<>();
        try (PDDocument doc = PDDocument.load(pdf)) {
            for (PDPage page : doc.getPages()) {
                PDFStreamParser parser = new PDFStreamParser(page);
                parser.parse();
                List<Object> tokens = parser.getTokens();
                for (int i = 3; i < tokens.size(); i++) {
                    if (tokens.get(i) instanceof Operator && ((Operator) tokens.get(i)).getName().equals(operator)) {
                        colours.add(String.format("%.2f %.2f %.2f", ((COSNumber) tokens.get(i - 3)).floatValue(),
                                ((COSNumber) tokens.get(i - 2)).floatValue(), ((COSNumber) tokens.get(i - 1)).floatValue()));
                    }
                }
            }
        }
        return colours;
    }

    public static String pdfText(File pdf) throws IOException {
        return pdfText(Files.readAllBytes(pdf.toPath()));
    }
}
