// Stand-in for the com.itextpdf.kernel class PdfWriter (ctor on an OutputStream, close), used by
// com.itextpdf.pdfoffice.PdfOfficeProcessor's empty-document fallback; not the maker's code.
package com.itextpdf.kernel.pdf;

import java.io.Closeable;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The destination of a {@link PdfDocument}; closing it closes the stream.
 */
public class PdfWriter implements Closeable {
    private final OutputStream outputStream;

    public PdfWriter(OutputStream outputStream) {
        this.outputStream = outputStream;
    }

    /**
     * The stream for the document to write to; closing it leaves the writer's stream open.
     */
    OutputStream getOutputStream() {
        return new FilterOutputStream(outputStream) {
            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                out.write(b, off, len);
            }

            @Override
            public void close() throws IOException {
                flush();
            }
        };
    }

    @Override
    public void close() throws IOException {
        outputStream.close();
    }
}
