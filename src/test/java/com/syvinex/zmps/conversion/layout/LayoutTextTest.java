/*
 * Builds small Word documents in memory with Apache POI, converts them to PDF with
 * PdfOfficeConverter and reads the result back with PDFBox, or calls the Thai word breaker
 * directly. The column test puts each word in its own column of a right-to-left section. While
 * PDFBox strips the page, it records every glyph's text and x position, then compares the x of
 * each word's first glyph with the edge that the section geometry gives. Positions are in PDF
 * points; the section values are in twips, twenty to a point.
 */
package com.syvinex.zmps.conversion.layout;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.itextpdf.pdfoffice.PdfOfficeConverter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.text.TextPosition;
import org.apache.poi.xwpf.usermodel.BreakType;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.xmlbeans.XmlObject;
import org.junit.jupiter.api.Test;

/** Text placement of the page layout, read back from the PDF of a converted .docx. */
class LayoutTextTest {

    /**
     * A right-to-left section with three columns of unequal width (100, 150 and 173 pt, gaps of 25 and
     * 20 pt) between 72 pt margins: the columns run from the right margin leftwards, so their left
     * edges are 440, 265 and 72 pt.
     */
    @Test
    void rightToLeftColumnsOfUnequalWidthStartAtTheirOwnLeftEdges() throws Exception {
        ByteArrayOutputStream docx = new ByteArrayOutputStream();
        String[] words = {"ColOne", "ColTwo", "ColThree"};
        try (XWPFDocument doc = new XWPFDocument()) {
            for (int i = 0; i < words.length; i++) {
                // A column break goes in its own paragraph before every word but the first, so
                // ColOne, ColTwo and ColThree each open a new column.
                if (i > 0)
                    doc.createParagraph().createRun().addBreak(BreakType.COLUMN);
                doc.createParagraph().createRun().setText(words[i]);
            }
            // At 20 twips to the point, the 12240-wide page is 612 pt and the 1440 margins are 72
            // pt. The columns therefore fill 612 - 72 - 72 = 468 pt, which is exactly 100 + 25 +
            // 150 + 20 + 173.
            doc.getDocument().getBody().addNewSectPr().set(XmlObject.Factory.parse("<xml-fragment"
                + " xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\">"
                + "<w:pgSz w:w=\"12240\" w:h=\"15840\"/>"
                + "<w:pgMar w:top=\"1440\" w:right=\"1440\" w:bottom=\"1440\" w:left=\"1440\" w:header=\"720\""
                + " w:footer=\"720\" w:gutter=\"0\"/>"
                + "<w:cols w:num=\"3\" w:space=\"720\" w:equalWidth=\"0\"><w:col w:w=\"2000\" w:space=\"500\"/>"
                + "<w:col w:w=\"3000\" w:space=\"400\"/><w:col w:w=\"3460\"/></w:cols><w:bidi/></xml-fragment>"));
            doc.write(docx);
        }
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        PdfOfficeConverter.convertOfficeDocumentToPdf(new ByteArrayInputStream(docx.toByteArray()), pdf);

        StringBuilder text = new StringBuilder();
        // text and x grow together, one entry per glyph position, so a character index into text
        // picks that glyph's x as long as each position adds a single character.
        List<Float> x = new ArrayList<>();
        try (PDDocument doc = PDDocument.load(pdf.toByteArray())) {
            new PDFTextStripper() {
                @Override
                protected void processTextPosition(TextPosition position) {
                    text.append(position.getUnicode());
                    x.add(position.getXDirAdj());
                }
            }.getText(doc);
        }
        Map<String, Float> left = new HashMap<>();
        for (String word : words) {
            // Only the first match counts; a word that is not found leaves no entry, which the
            // null check below reports.
            int i = text.indexOf(word);
            if (i >= 0)
                left.put(word, x.get(i));
        }
        // Checked first, so a missing column fails with the map in the message instead of a
        // NullPointerException when the asserts below unbox the value.
        assertNotNull(left.get("ColThree"), "third column's text is on the page: " + left);
        // Right to left, ColOne sits against the right margin at 540: 540 - 100 = 440, then 440 -
        // 25 - 150 = 265, then 265 - 20 - 173 = 72, with 1 pt of slack.
        assertEquals(440f, left.get("ColOne"), 1f);
        assertEquals(265f, left.get("ColTwo"), 1f);
        assertEquals(72f, left.get("ColThree"), 1f);
    }

    /** A Thai word of 200 letters may break before each letter but the first and last, up to 198. */
    @Test
    void thaiBreakPointsPastOneHundredAndTwentySevenKeepTheirPlace() {
        // Breaks at positions 1 through 198 make 198 entries, so index 197 is the last and must
        // read 198.
        assertEquals(198, ThaiWordBreak.getWordBreakPoints("\u0e01".repeat(200))[197]);
    }
}
