package com.syvinex.zmps.conversion.layout;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.itextpdf.pdfoffice.PdfOfficeConverter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.contentstream.operator.Operator;
import org.apache.pdfbox.cos.COSNumber;
import org.apache.pdfbox.pdfparser.PDFStreamParser;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.poi.xwpf.usermodel.UnderlinePatterns;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.apache.xmlbeans.XmlObject;
import org.junit.jupiter.api.Test;

/** Underlines of legacy (VML text path) WordArt in a .docx and of the text after it. */
class WordArtUnderlineTest {

    /**
     * An underlined WordArt run continued by underlined text, then a paragraph of underlined text. The
     * later paragraph's underline belongs just under its own base line, not on the WordArt's line.
     */
    @Test
    void textAfterAnUnderlinedWordArtIsUnderlinedAtItsOwnBaseLine() throws Exception {
        ByteArrayOutputStream docx = new ByteArrayOutputStream();
        try (XWPFDocument doc = new XWPFDocument()) {
            doc.createParagraph().getCTP().set(XmlObject.Factory.parse("<xml-fragment"
                + " xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\""
                + " xmlns:v=\"urn:schemas-microsoft-com:vml\" xmlns:o=\"urn:schemas-microsoft-com:office:office\">"
                + "<w:r><w:rPr><w:u w:val=\"single\"/></w:rPr><w:pict><v:shape type=\"#_x0000_t136\" o:spt=\"136\""
                + " style=\"width:150pt;height:40pt\" fillcolor=\"black\"><v:textpath style=\"font-family:Arial\""
                + " string=\"WordArt\"/></v:shape></w:pict></w:r>"
                + "<w:r><w:rPr><w:u w:val=\"single\"/></w:rPr><w:t xml:space=\"preserve\"> AfterArt</w:t></w:r>"
                + "</xml-fragment>"));
            XWPFRun later = doc.createParagraph().createRun();
            later.setText("LaterUnderlined");
            later.setUnderline(UnderlinePatterns.SINGLE);
            doc.write(docx);
        }
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        PdfOfficeConverter.convertOfficeDocumentToPdf(new ByteArrayInputStream(docx.toByteArray()), pdf);

        // The y of each line start (m) and of the glyph drawn last (Tm), in the page's content stream.
        List<Float> lineY = new ArrayList<>();
        float textY = 0;
        try (PDDocument doc = PDDocument.load(pdf.toByteArray())) {
            PDFStreamParser parser = new PDFStreamParser(doc.getPage(0));
            parser.parse();
            List<Object> tokens = parser.getTokens();
            for (int i = 0; i < tokens.size(); i++) {
                if (tokens.get(i) instanceof Operator) {
                    String op = ((Operator) tokens.get(i)).getName();
                    if (op.equals("m")) {
                        lineY.add(((COSNumber) tokens.get(i - 1)).floatValue());
                    } else if (op.equals("Tm")) {
                        textY = ((COSNumber) tokens.get(i - 1)).floatValue();
                    }
                }
            }
        }
        assertEquals(2, lineY.size(), "the WordArt's underline and the later one: " + lineY);
        float below = textY - lineY.get(1); // twips from the later text's base line down to its underline
        assertTrue(below > 0 && below < 100, "underline at " + lineY.get(1) + ", base line at " + textY);
    }
}
