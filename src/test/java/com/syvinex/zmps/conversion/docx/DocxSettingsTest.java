package com.syvinex.zmps.conversion.docx;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.itextpdf.pdfoffice.PdfOfficeConverter;
import com.syvinex.zmps.conversion.TestDocuments;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.apache.poi.wp.usermodel.HeaderFooterType;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.junit.jupiter.api.Test;

/** Document settings of a .docx as the page layout sees them. */
class DocxSettingsTest {

    /** Two pages under one default header; settings.xml holds w:evenAndOddHeaders w:val="0". */
    @Test
    void evenAndOddHeadersSetOffKeepsTheHeaderOnEvenPages() throws Exception {
        // The element is written with w:val "0" rather than left out, so the converter sees it
        // present but off; the one default header must then serve every page, odd or even.
        ByteArrayOutputStream docx = new ByteArrayOutputStream();
        try (XWPFDocument doc = new XWPFDocument()) {
            doc.createHeader(HeaderFooterType.DEFAULT).createParagraph().createRun().setText("HeaderMark");
            doc.createParagraph().createRun().setText("PageOne");
            XWPFParagraph p = doc.createParagraph();
            p.setPageBreak(true);
            p.createRun().setText("PageTwo");
            doc.getSettings().getCTSettings().addNewEvenAndOddHeaders().setVal("0");
            doc.write(docx);
        }
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        PdfOfficeConverter.convertOfficeDocumentToPdf(new ByteArrayInputStream(docx.toByteArray()), pdf);
        String text = TestDocuments.pdfText(pdf.toByteArray());
        // The extracted text goes in as the failure message, so a wrong page count shows what was
        // laid out.
        assertEquals(2, TestDocuments.pdfPages(pdf.toByteArray()), text);
        // Limit -1 keeps trailing empty pieces, so pieces minus one counts every occurrence, even
        // one ending the text.
        assertEquals(2, text.split("HeaderMark", -1).length - 1, "the header on both pages: " + text);
    }
}
