package com.syvinex.zmps.conversion;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.syvinex.zmps.conversion.sdksample.DirectOfficeSample;
import com.syvinex.zmps.conversion.tests.DOJsonTester;

import java.awt.Color;
import java.awt.Rectangle;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.poi.sl.usermodel.ShapeType;
import org.apache.poi.sl.usermodel.StrokeStyle;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFAutoShape;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSimpleField;

/** Each command-line program run from its main, as its user runs it. */
class ProgramsTest {

    @TempDir
    Path dir;

    private File convert(File in, String name, String emitter) {
        File out = dir.resolve(name).toFile();
        DirectOfficeConvert.main(new String[] {"-i" + in.getPath(), "-o" + out.getPath(), "-sEmitter=" + emitter});
        return out;
    }

    @Test
    void directOfficeConvertWritesPostScript() throws Exception {
        File ps = convert(TestDocuments.docx(dir), "letter.ps", "PostScript");
        String text = TestDocuments.psText(ps);
        assumeTrue(text != null, "Ghostscript is not installed");
        assertTrue(text.contains("Quarterly Report") && text.contains("Costs stayed flat."), text);
    }

    @Test
    void directOfficeConvertWritesPdf() throws Exception {
        String text = TestDocuments.pdfText(convert(TestDocuments.xls(dir), "book.pdf", "PDF"));
        assertTrue(text.contains("AlphaItem1") && text.contains("20"), text);
    }

    @Test
    void directOfficeConvertWritesSvgPagePerFile() throws Exception {
        Files.createDirectories(dir.resolve("svg"));
        convert(TestDocuments.pptx(dir), "svg/deck.svg", "SVG");
        for (int i = 1; i <= 3; i++) {
            String page = Files.readString(dir.resolve("svg/page.00" + i + ".svg"));
            assertTrue(page.startsWith("<") && page.contains("Slide" + i), page);
        }
    }

    /** A half transparent star keeps its fill opacity as a fraction of 1, and its round line caps and joins. */
    @Test
    void svgPathKeepsPartialFillOpacityAndLineStyle() throws Exception {
        File in = dir.resolve("star.pptx").toFile();
        try (XMLSlideShow show = new XMLSlideShow(); OutputStream os = new FileOutputStream(in)) {
            XSLFAutoShape star = show.createSlide().createAutoShape();
            star.setShapeType(ShapeType.STAR_5);
            star.setAnchor(new Rectangle(50, 50, 200, 200));
            star.setFillColor(new Color(255, 0, 0, 128));
            star.setLineColor(Color.BLACK);
            star.setLineCap(StrokeStyle.LineCap.ROUND);
            show.write(os);
        }
        Files.createDirectories(dir.resolve("svg"));
        convert(in, "svg/star.svg", "SVG");
        String page = Files.readString(dir.resolve("svg/page.001.svg"));
        assertTrue(page.contains("fill=\"#ff0000\" fill-opacity=\"0.501953125\""), page);
        assertTrue(page.contains("stroke=\"#000000\" stroke-linecap=\"round\" stroke-linejoin=\"round\""), page);
    }

    /**
     * One command string, as the String constructor splits it: a value with an unclosed apostrophe
     * stays one argument and the options after it still count; the document name keeps its case.
     */
    @Test
    void commandStringKeepsOptionsAfterAnApostropheAndTheNameCase() throws Exception {
        File in = dir.resolve("field.docx").toFile();
        try (XWPFDocument doc = new XWPFDocument(); OutputStream os = new FileOutputStream(in)) {
            CTSimpleField field = doc.createParagraph().getCTP().addNewFldSimple();
            field.setInstr(" FILENAME ");
            field.addNewR().addNewT().setStringValue("old");
            doc.write(os);
        }
        File out = dir.resolve("field.pdf").toFile();
        new DirectOfficeConvert("-i" + in.getPath() + " -sDocumentName=MyReport's -o" + out.getPath() + " -sEmitter=PDF");
        String text = TestDocuments.pdfText(Files.readAllBytes(out.toPath()));
        assertEquals("MyReports", text.trim());
    }

    /** BestFit, which the usage text lists for -sNUpOrder, puts the three slides two to a page. */
    @Test
    void directOfficeConvertTakesBestFitNUpOrder() throws Exception {
        File out = dir.resolve("deck.pdf").toFile();
        try {
            DirectOfficeConvert.main(new String[] {"-i" + TestDocuments.pptx(dir).getPath(), "-o" + out.getPath(),
                "-sEmitter=PDF", "-sNUpNumber=2", "-sNUpOrder=BestFit"});
        } finally {
            DOSettings.init();
        }
        assertEquals(2, TestDocuments.pdfPages(Files.readAllBytes(out.toPath())));
    }

    @Test
    void nullEmitterWritesNothing() throws Exception {
        assertEquals(0, convert(TestDocuments.docx(dir), "null.out", "Null").length());
    }

    @Test
    void jsonTestsRunThroughTheSdk() throws Exception {
        File docx = TestDocuments.docx(dir);
        String json = "{\"inputFilePath\":\"" + docx.getPath() + "\",\"outputFileDirectory\":\"" + dir + "\"}";
        DirectOfficeConvert.main(new String[] {"-j" + json});
        assertTrue(TestDocuments.pdfText(dir.resolve("letter.docx.pdf").toFile()).contains("Quarterly Report"));
    }

    @Test
    void mso2psAndMsox2psWritePostScript() throws Exception {
        DOSettings.emitterType = 1;
        File ps = dir.resolve("book.ps").toFile();
        MSO2PS.main(new String[] {TestDocuments.xls(dir).getPath(), ps.getPath(), dir.resolve("mso2ps.log").toString()});
        String text = TestDocuments.psText(ps);
        assumeTrue(text != null, "Ghostscript is not installed");
        assertTrue(text.contains("AlphaItem2"), text);

        ps = dir.resolve("book-x.ps").toFile();
        MSOX2PS.main(new String[] {TestDocuments.xlsx(dir).getPath(), ps.getPath(), dir.resolve("msox2ps.log").toString()});
        text = TestDocuments.psText(ps);
        assertTrue(text.contains("AlphaItem1") && text.contains("30"), text);
    }

    /** A part whose DOCTYPE names a DTD that is not there: the dump does not fetch it. */
    @Test
    void msox2psDumpsAPartNamingAnAbsentDtd() throws Exception {
        Path part = dir.resolve("document.xml");
        Files.writeString(part, "<?xml version=\"1.0\"?><!DOCTYPE w:document SYSTEM \"absent.dtd\">"
                + "<w:document xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\"><w:body/></w:document>");
        assertDoesNotThrow(() -> com.syvinex.zmps.conversion.parserx.MSOx2PS.main(new String[] {part.toString()}));
    }

    @Test
    void directOfficeSampleWritesIntoOutdir() throws Exception {
        File docx = TestDocuments.docx(dir);
        Path out = Files.createDirectories(dir.resolve("out"));
        DirectOfficeSample.main(new String[] {"-pdf", "-outdir", out.toString(), docx.getPath()});
        assertTrue(TestDocuments.pdfText(out.resolve("letter.docx.pdf").toFile()).contains("Sales rose"));
    }

    @Test
    void jsonTesterConvertsEachTest() throws Exception {
        File xlsx = TestDocuments.xlsx(dir);
        DOJsonTester.main(new String[] {"-json", "{\"tests\":[{\"inputFilePath\":\"" + xlsx.getPath()
                + "\",\"outputFileDirectory\":\"" + dir + "\",\"excelSheetName\":\"Beta\"}]}"});
        String text = TestDocuments.pdfText(dir.resolve("book.xlsx.pdf").toFile());
        assertTrue(text.contains("BetaItem1") && !text.contains("AlphaItem1"), text);
    }
}
