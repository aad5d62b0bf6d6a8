// Stand-in for the com.itextpdf.kernel class PdfDocument (ctor, addNewPage, close), used by
// com.itextpdf.pdfoffice.PdfOfficeProcessor's empty-document fallback; not the maker's code. The
// PDF is written by PDFBox.
package com.itextpdf.kernel.pdf;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

import java.io.Closeable;
import java.io.IOException;

/**
 * A PDF document that is written to its writer when it is closed.
 */
public class PdfDocument implements Closeable {
    private final PdfWriter writer;
    private final PDDocument document = new PDDocument();

    /**
     * Ignores the properties, unlike iText.
     */
    public PdfDocument(PdfWriter writer, DocumentProperties properties) {
        this.writer = writer;
    }

    /**
     * Adds a blank A4 page at the end.
     */
    public void addNewPage() {
        document.addPage(new PDPage(PDRectangle.A4));
    }

    @Override
    public void close() throws IOException {
        try {
            // The writer stays open, unlike iText.
            document.save(writer.getOutputStream());
        } finally {
            document.close();
        }
    }
}
