package com.itextpdf.pdfoffice;

import com.itextpdf.commons.utils.MessageFormatUtil;
import com.itextpdf.pdfoffice.exceptions.PdfOfficeException;
import com.itextpdf.pdfoffice.exceptions.PdfOfficeExceptionMessageConstant;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Converts office documents, spreadsheets and presentations to PDF. The input is checked to be of
 * the kind the method names before it is converted.
 */
public final class PdfOfficeConverter {

    /**
     * Named in the unsupported-input message where a file path would go, since a stream has no
     * path of its own.
     */
    private static final String INPUT_STREAM_NAME = "InputStream";

    /**
     * No instances; every entry point is static.
     */
    private PdfOfficeConverter() {
    }

    /**
     * Converts an office document (doc, dot, docx, docm, dotx, dotm) to a PDF file with default
     * properties.
     *
     * @param inputFile  the office document
     * @param outputFile the PDF file to write
     *
     * @throws IOException        if an I/O error occurs
     * @throws PdfOfficeException if the input does not exist, is not an office document or cannot
     *                            be converted
     */
    public static void convertOfficeDocumentToPdf(File inputFile, File outputFile) throws IOException {
        // Each overload without properties passes a fresh properties object, so no settings are
        // shared between calls.
        convertOfficeDocumentToPdf(inputFile, outputFile, new OfficeDocumentConverterProperties());
    }

    public static void convertOfficeDocumentToPdf(File inputFile, File outputFile,
            OfficeDocumentConverterProperties properties) throws IOException {
        // The detector name is the same for files and streams; the target type TypeCheck<File>
        // here and TypeCheck<BufferedInputStream> in the stream overloads selects which method is
        // bound.
        convertFile(inputFile, outputFile, properties, OfficeFileTypeDetector::isOfficeDocument);
    }

    public static void convertOfficeDocumentToPdf(File inputFile, OutputStream outputStream) throws IOException {
        // File in, stream out: the input file is checked for existence and type before any byte
        // reaches the output stream.
        convertOfficeDocumentToPdf(inputFile, outputStream, new OfficeDocumentConverterProperties());
    }

    public static void convertOfficeDocumentToPdf(File inputFile, OutputStream outputStream,
            OfficeDocumentConverterProperties properties) throws IOException {
        convertFile(inputFile, outputStream, properties, OfficeFileTypeDetector::isOfficeDocument);
    }

    /**
     * The stream is read from its current position for the type check, so the caller should not
     * have consumed any of it beforehand.
     */
    public static void convertOfficeDocumentToPdf(InputStream inputStream, File outputFile) throws IOException {
        convertOfficeDocumentToPdf(inputStream, outputFile, new OfficeDocumentConverterProperties());
    }

    public static void convertOfficeDocumentToPdf(InputStream inputStream, File outputFile,
            OfficeDocumentConverterProperties properties) throws IOException {
        // A stream cannot be tested for existence, so only the content-based type check runs
        // before conversion.
        convertStream(inputStream, outputFile, properties, OfficeFileTypeDetector::isOfficeDocument);
    }

    public static void convertOfficeDocumentToPdf(InputStream inputStream, OutputStream outputStream)
            throws IOException {
        convertOfficeDocumentToPdf(inputStream, outputStream, new OfficeDocumentConverterProperties());
    }

    public static void convertOfficeDocumentToPdf(InputStream inputStream, OutputStream outputStream,
            OfficeDocumentConverterProperties properties) throws IOException {
        convertStream(inputStream, outputStream, properties, OfficeFileTypeDetector::isOfficeDocument);
    }

    /**
     * Converts an office spreadsheet (xls, xla, xlt, xlsx, xlsm, xlam, xltx, xltm) to a PDF file
     * with default properties: the active sheet only.
     *
     * @param inputFile  the office spreadsheet
     * @param outputFile the PDF file to write
     *
     * @throws IOException        if an I/O error occurs
     * @throws PdfOfficeException if the input does not exist, is not an office spreadsheet or
     *                            cannot be converted
     */
    public static void convertOfficeSpreadsheetToPdf(File inputFile, File outputFile) throws IOException {
        convertOfficeSpreadsheetToPdf(inputFile, outputFile, new OfficeSpreadsheetConverterProperties());
    }

    public static void convertOfficeSpreadsheetToPdf(File inputFile, File outputFile,
            OfficeSpreadsheetConverterProperties properties) throws IOException {
        convertFile(inputFile, outputFile, properties, OfficeFileTypeDetector::isOfficeSpreadsheet);
    }

    public static void convertOfficeSpreadsheetToPdf(File inputFile, OutputStream outputStream) throws IOException {
        convertOfficeSpreadsheetToPdf(inputFile, outputStream, new OfficeSpreadsheetConverterProperties());
    }

    public static void convertOfficeSpreadsheetToPdf(File inputFile, OutputStream outputStream,
            OfficeSpreadsheetConverterProperties properties) throws IOException {
        convertFile(inputFile, outputStream, properties, OfficeFileTypeDetector::isOfficeSpreadsheet);
    }

    public static void convertOfficeSpreadsheetToPdf(InputStream inputStream, File outputFile) throws IOException {
        convertOfficeSpreadsheetToPdf(inputStream, outputFile, new OfficeSpreadsheetConverterProperties());
    }

    public static void convertOfficeSpreadsheetToPdf(InputStream inputStream, File outputFile,
            OfficeSpreadsheetConverterProperties properties) throws IOException {
        convertStream(inputStream, outputFile, properties, OfficeFileTypeDetector::isOfficeSpreadsheet);
    }

    public static void convertOfficeSpreadsheetToPdf(InputStream inputStream, OutputStream outputStream)
            throws IOException {
        convertOfficeSpreadsheetToPdf(inputStream, outputStream, new OfficeSpreadsheetConverterProperties());
    }

    public static void convertOfficeSpreadsheetToPdf(InputStream inputStream, OutputStream outputStream,
            OfficeSpreadsheetConverterProperties properties) throws IOException {
        convertStream(inputStream, outputStream, properties, OfficeFileTypeDetector::isOfficeSpreadsheet);
    }

    /**
     * Converts an office presentation (ppt, pot, pps, pptx, potx, ppsx, potm, ppsm, pptm) to a PDF
     * file with default properties: all slides.
     *
     * @param inputFile  the office presentation
     * @param outputFile the PDF file to write
     *
     * @throws IOException        if an I/O error occurs
     * @throws PdfOfficeException if the input does not exist, is not an office presentation or
     *                            cannot be converted
     */
    public static void convertOfficePresentationToPdf(File inputFile, File outputFile) throws IOException {
        convertOfficePresentationToPdf(inputFile, outputFile, new OfficePresentationConverterProperties());
    }

    public static void convertOfficePresentationToPdf(File inputFile, File outputFile,
            OfficePresentationConverterProperties properties) throws IOException {
        convertFile(inputFile, outputFile, properties, OfficeFileTypeDetector::isOfficePresentation);
    }

    public static void convertOfficePresentationToPdf(File inputFile, OutputStream outputStream) throws IOException {
        convertOfficePresentationToPdf(inputFile, outputStream, new OfficePresentationConverterProperties());
    }

    public static void convertOfficePresentationToPdf(File inputFile, OutputStream outputStream,
            OfficePresentationConverterProperties properties) throws IOException {
        convertFile(inputFile, outputStream, properties, OfficeFileTypeDetector::isOfficePresentation);
    }

    public static void convertOfficePresentationToPdf(InputStream inputStream, File outputFile) throws IOException {
        convertOfficePresentationToPdf(inputStream, outputFile, new OfficePresentationConverterProperties());
    }

    public static void convertOfficePresentationToPdf(InputStream inputStream, File outputFile,
            OfficePresentationConverterProperties properties) throws IOException {
        convertStream(inputStream, outputFile, properties, OfficeFileTypeDetector::isOfficePresentation);
    }

    public static void convertOfficePresentationToPdf(InputStream inputStream, OutputStream outputStream)
            throws IOException {
        convertOfficePresentationToPdf(inputStream, outputStream, new OfficePresentationConverterProperties());
    }

    public static void convertOfficePresentationToPdf(InputStream inputStream, OutputStream outputStream,
            OfficePresentationConverterProperties properties) throws IOException {
        convertStream(inputStream, outputStream, properties, OfficeFileTypeDetector::isOfficePresentation);
    }

    private static void convertFile(File inputFile, File outputFile, AbstractOfficeConverterProperties properties,
            TypeCheck<File> typeCheck) throws IOException {
        // The input is checked before the output file is created.
        checkFile(inputFile, typeCheck);
        // The output file is created or truncated only here, after the input checks. If conversion
        // then throws, the stream is still closed, but the file stays, possibly empty or partly
        // written.
        try (OutputStream outputStream = new FileOutputStream(outputFile)) {
            PdfOfficeProcessor.convertOfficeFileToPdf(inputFile, outputStream, properties);
        }
    }

    /**
     * The caller's stream is not wrapped in try-with-resources, so closing it is left to the
     * caller.
     */
    private static void convertFile(File inputFile, OutputStream outputStream,
            AbstractOfficeConverterProperties properties, TypeCheck<File> typeCheck) throws IOException {
        checkFile(inputFile, typeCheck);
        PdfOfficeProcessor.convertOfficeFileToPdf(inputFile, outputStream, properties);
    }

    private static void convertStream(InputStream inputStream, File outputFile,
            AbstractOfficeConverterProperties properties, TypeCheck<BufferedInputStream> typeCheck)
            throws IOException {
        // The check runs before the output file is opened, so an unsupported stream throws without
        // creating or truncating that file.
        final BufferedInputStream bufferedInputStream = checkStream(inputStream, typeCheck);
        try (OutputStream outputStream = new FileOutputStream(outputFile)) {
            PdfOfficeProcessor.convertOfficeStreamToPdf(bufferedInputStream, outputStream, properties);
        }
    }

    private static void convertStream(InputStream inputStream, OutputStream outputStream,
            AbstractOfficeConverterProperties properties, TypeCheck<BufferedInputStream> typeCheck)
            throws IOException {
        // Neither the caller's stream nor its buffered wrapper is closed here. After this call the
        // caller's stream should not be read directly, since the wrapper may hold bytes already
        // taken from it.
        PdfOfficeProcessor.convertOfficeStreamToPdf(checkStream(inputStream, typeCheck), outputStream, properties);
    }

    /**
     * Existence is tested first, so a missing file gets its own message; a directory exists and is
     * left to the type check. A null file throws NullPointerException.
     */
    private static void checkFile(File inputFile, TypeCheck<File> typeCheck) throws IOException {
        if (!inputFile.exists()) {
            throw new PdfOfficeException(MessageFormatUtil.format(
                    PdfOfficeExceptionMessageConstant.INPUT_FILE_DOES_NOT_EXIST, inputFile.getPath()));
        }
        if (!typeCheck.isOfType(inputFile)) {
            throw new PdfOfficeException(MessageFormatUtil.format(
                    PdfOfficeExceptionMessageConstant.PASSED_FILE_IS_UNSUPPORTED, inputFile.getPath()));
        }
    }

    /**
     * The check reads the stream and then rewinds it, so the returned buffered stream still holds
     * the whole input.
     */
    private static BufferedInputStream checkStream(InputStream inputStream,
            TypeCheck<BufferedInputStream> typeCheck) throws IOException {
        // Wrapping gives the type check a stream that supports mark and reset even when the
        // caller's stream does not.
        final BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
        if (!typeCheck.isOfType(bufferedInputStream)) {
            throw new PdfOfficeException(MessageFormatUtil.format(
                    PdfOfficeExceptionMessageConstant.PASSED_FILE_IS_UNSUPPORTED, INPUT_STREAM_NAME));
        }
        return bufferedInputStream;
    }

    /**
     * Allowed to throw IOException because stream checks read the input; an I/O failure during the
     * check propagates as is.
     */
    private interface TypeCheck<T> {
        boolean isOfType(T input) throws IOException;
    }
}
