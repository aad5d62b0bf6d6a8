/*
 * Decides whether a file or buffered stream holds an Office presentation, word-processing document
 * or spreadsheet by inspecting its bytes. Each public check first tests the stream start against
 * an eight-byte binary header, and only if that fails reads it as a ZIP archive and inspects entry
 * names. Both probes mark the buffered stream and reset it afterwards, so the second probe, and
 * any later caller, reads from the same starting position. The File overloads also use the file
 * name's extension to restrict the header probe and own the stream they open, while the stream
 * overloads leave closing to the caller.
 */
package com.itextpdf.pdfoffice;

import com.itextpdf.commons.utils.FileUtil;
import com.itextpdf.pdfoffice.logs.PdfOfficeLogMessageConstant;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class OfficeFileTypeDetector {

    private static final Logger LOGGER = LoggerFactory.getLogger(OfficeFileTypeDetector.class);

    private static final String CONTENT_TYPES_XML_ENTRY = "[content_types].xml";
    private static final String RELS_ENTRY = "_rels/.rels";
    private static final String WORKBOOK_ENTRY = "xl/workbook.bin";

    /**
     * The digit run lets numbered part names such as word/document2.xml count as well as
     * word/document.xml.
     */
    private static final String DOCUMENT_XML_ENTRY = "word/document\\d*\\.xml";
    private static final String PRESENTATION_XML_ENTRY = "ppt/presentation\\d*\\.xml";
    private static final String SPREADSHEET_XML_ENTRY = "xl/workbook\\d*\\.xml";
    private static final Pattern DOCUMENT_XML_ENTRY_PATTERN =
            Pattern.compile(DOCUMENT_XML_ENTRY);
    private static final Pattern PRESENTATION_XML_ENTRY_PATTERN =
            Pattern.compile(PRESENTATION_XML_ENTRY);
    private static final Pattern SPREADSHEET_XML_ENTRY_PATTERN =
            Pattern.compile(SPREADSHEET_XML_ENTRY);


    /**
     * The extension sets only gate the binary-header probe; a name ending in a new-format
     * extension still qualifies for it.
     */
    private static final Set<String> OLD_DOCUMENT_FORMAT_EXTENSIONS = new HashSet<String>(Arrays.asList(
            "doc", "dot"));
    private static final Set<String> NEW_DOCUMENT_FORMAT_EXTENSIONS = new HashSet<String>(Arrays.asList(
            "docx", "dotm", "docm", "dotx"));
    private static final Set<String> OLD_PRESENTATION_FORMAT_EXTENSIONS = new HashSet<String>(Arrays.asList(
            "ppt", "pot", "pps"));
    private static final Set<String> NEW_PRESENTATION_FORMAT_EXTENSIONS = new HashSet<String>(Arrays.asList(
            "pptx", "potx", "ppsx", "potm", "ppsm", "pptm"));
    private static final Set<String> OLD_SHEET_FORMAT_EXTENSIONS = new HashSet<String>(Arrays.asList(
            "xls", "xla", "xlt"));
    private static final Set<String> NEW_SHEET_FORMAT_EXTENSIONS = new HashSet<String>(Arrays.asList(
            "xlsx", "xlsm", "xlam", "xltx", "xltm"));


    private static final byte[] OFFICE_OLD_FORMAT_HEADER = {
            (byte) 208, (byte) 207, (byte) 17, (byte) 224,
            (byte) 161,
            (byte) 177, (byte) 26, (byte) 225};


    private OfficeFileTypeDetector() {
    }

    /**
     * The stream is opened and closed here, so the ZIP probe's non-closing wrapper does not leak
     * it.
     */
    static boolean isOfficePresentation(File input) throws IOException {
        final String inputExtension = getFileExtension(input);
        try (
                InputStream is = FileUtil.getInputStreamForFile(input.getAbsolutePath());
                BufferedInputStream bis = new BufferedInputStream(is);) {
            return isOfOldPresentationFormat(bis, inputExtension) ||
                    isOfNewPresentationFormat(bis);
        }
    }

    /**
     * Passing an empty extension makes the header probe accept any stream regardless of name.
     */
    static boolean isOfficePresentation(final BufferedInputStream input) throws IOException {
        return isOfOldPresentationFormat(input, "") ||
                isOfNewPresentationFormat(input);
    }

    static boolean isOfficeDocument(File input) throws IOException {
        final String inputExtension = getFileExtension(input);
        try (
                InputStream is = FileUtil.getInputStreamForFile(input.getAbsolutePath());
                BufferedInputStream bis = new BufferedInputStream(is);) {
            return isOfOldDocumentFormat(bis, inputExtension) ||
                    isOfNewDocumentFormat(bis);
        }
    }

    static boolean isOfficeDocument(final BufferedInputStream input) throws IOException {
        return isOfOldDocumentFormat(input, "") ||
                isOfNewDocumentFormat(input);
    }

    static boolean isOfficeSpreadsheet(File input) throws IOException {
        final String inputExtension = getFileExtension(input);
        try (
                InputStream is = FileUtil.getInputStreamForFile(input.getAbsolutePath());
                BufferedInputStream bis = new BufferedInputStream(is);) {
            return isOfOldSpreadsheetFormat(bis, inputExtension) ||
                    isOfNewSpreadsheetFormat(bis);
        }
    }

    static boolean isOfficeSpreadsheet(final BufferedInputStream input) throws IOException {
        return isOfOldSpreadsheetFormat(input, "") ||
                isOfNewSpreadsheetFormat(input);
    }

    private static boolean isOfOldSpreadsheetFormat(final BufferedInputStream inputStream,
                                                    final String inputExtension) throws IOException {
        // An empty extension, meaning unknown, always passes, so only a non-empty extension
        // outside both sets can skip the header comparison.
        boolean isExpectedExtension = inputExtension.isEmpty() ||
                OLD_SHEET_FORMAT_EXTENSIONS.contains(inputExtension) ||
                NEW_SHEET_FORMAT_EXTENSIONS.contains(inputExtension);
        return isExpectedExtension && isNonXmlOfficeFile(inputStream);
    }

    private static boolean isOfOldDocumentFormat(final BufferedInputStream inputStream,
                                                 final String inputExtension) throws IOException {
        boolean isExpectedExtension = inputExtension.isEmpty() ||
                OLD_DOCUMENT_FORMAT_EXTENSIONS.contains(inputExtension) ||
                NEW_DOCUMENT_FORMAT_EXTENSIONS.contains(inputExtension);
        return isExpectedExtension && isNonXmlOfficeFile(inputStream);
    }

    private static boolean isOfOldPresentationFormat(final BufferedInputStream inputStream,
                                                     final String inputExtension) throws IOException {
        boolean isExpectedExtension = inputExtension.isEmpty() ||
                OLD_PRESENTATION_FORMAT_EXTENSIONS.contains(inputExtension) ||
                NEW_PRESENTATION_FORMAT_EXTENSIONS.contains(inputExtension);
        return isExpectedExtension && isNonXmlOfficeFile(inputStream);
    }

    /**
     * Uses the text after the last dot, case kept: "a.b.PPT" yields "PPT", which is in no set;
     * "notes" and "notes." both yield "", which then passes every extension check.
     */
    private static String getFileExtension(File is) {
        final String filename = is.getName();
        int lastDotIndex = filename.lastIndexOf('.');
        return (lastDotIndex == -1) ? "" : filename.substring(lastDotIndex + 1);
    }

    /**
     * Returns true only when the first eight bytes equal the header; the mark allows rewinding
     * exactly that far.
     */
    private static boolean isNonXmlOfficeFile(final BufferedInputStream input) throws IOException {
        try {
            input.mark(OFFICE_OLD_FORMAT_HEADER.length);
            byte[] bytes = new byte[OFFICE_OLD_FORMAT_HEADER.length];
            // If fewer bytes are available, the unread tail stays zero, so the arrays differ
            // unless the header itself ended in zeros.
            input.read(bytes);
            return Arrays.equals(bytes, OFFICE_OLD_FORMAT_HEADER);
        } catch (IOException e) {
            return false;
        } finally {
            // Runs on both paths so the following ZIP probe starts at byte zero; a failing reset
            // propagates its IOException to the caller.
            input.reset();
        }
    }

    /**
     * Rejects archives holding presentation or document parts; it does not itself require a
     * workbook entry.
     */
    private static boolean isOfNewSpreadsheetFormat(final BufferedInputStream input) {
        return createZipInputStreamAndCheckItForEntries(input, PRESENTATION_XML_ENTRY_PATTERN,
                DOCUMENT_XML_ENTRY_PATTERN);
    }

    private static boolean isOfNewDocumentFormat(final BufferedInputStream input) {
        return createZipInputStreamAndCheckItForEntries(input, PRESENTATION_XML_ENTRY_PATTERN,
                SPREADSHEET_XML_ENTRY_PATTERN);
    }

    private static boolean isOfNewPresentationFormat(final BufferedInputStream input) {
        return createZipInputStreamAndCheckItForEntries(input, DOCUMENT_XML_ENTRY_PATTERN,
                SPREADSHEET_XML_ENTRY_PATTERN);
    }

    /**
     * Any IOException while reading the archive, including input that is not a ZIP, yields false
     * rather than an exception.
     */
    private static boolean createZipInputStreamAndCheckItForEntries(final BufferedInputStream bufferedInputStream,
                                                                    final Pattern... unexpectedEntryTypes) {
        // An unbounded mark lets the buffered stream keep every byte the ZIP reader consumes, so
        // reset can rewind past the whole archive; the buffer can grow to the full stream size.
        bufferedInputStream.mark(Integer.MAX_VALUE);
        try (final ZipInputStream zipInputStream = new NotClosingParameterZipInputStream(bufferedInputStream)) {
            return checkGeneralOfficeNewFormatEntries(zipInputStream, unexpectedEntryTypes);
        } catch (IOException e) {
            return false;
        } finally {
            try {
                // A reset failure is only logged, so the boolean result is still returned even
                // though the stream position is then lost.
                bufferedInputStream.reset();
            } catch (IOException e) {
                // reset fails when the stream was too big to stay within the marked buffer
                LOGGER.error(PdfOfficeLogMessageConstant.FILE_TOO_BIG_FOR_INPUT_STREAM);
            }
        }
    }

    /**
     * Scans every entry and accepts only when both a content types entry (any letter case) and
     * _rels/.rels (exact case) were seen, with no rejecting entry anywhere.
     */
    private static boolean checkGeneralOfficeNewFormatEntries(final ZipInputStream zipInputStream,
                                                              final Pattern... unexpectedEntryTypes)
            throws IOException {
        boolean makesSenseOfficeNewFormatFileHeader = false;
        boolean relsFileHeaderPresented = false;
        ZipEntry entry = zipInputStream.getNextEntry();
        while (entry != null) {
            if (CONTENT_TYPES_XML_ENTRY.equalsIgnoreCase(entry.getName())) {
                makesSenseOfficeNewFormatFileHeader = true;
            }
            if (RELS_ENTRY.equals(entry.getName())) {
                relsFileHeaderPresented = true;
            }
            // xl/workbook.bin rejects the archive for every caller, including the spreadsheet
            // check.
            if (WORKBOOK_ENTRY.equals(entry.getName())) {
                return false;
            }
            for (final Pattern unexpectedEntryType : unexpectedEntryTypes) {
                // Uses matches, so the whole name must fit: for a presentation check,
                // "word/document.xml" rejects the archive, while "word/document.xml.bak" does not.
                if (unexpectedEntryType.matcher(entry.getName()).matches()) {
                    return false;
                }
            }
            entry = zipInputStream.getNextEntry();
        }
        // Because scanning stops early only on rejection, an archive with both required entries
        // and no forbidden ones returns true even if it has no part of the requested kind.
        return makesSenseOfficeNewFormatFileHeader && relsFileHeaderPresented;
    }

    /**
     * Lets try-with-resources close the ZIP reader without closing the caller's buffered stream,
     * which must stay open for reset and rereading.
     */
    private static class NotClosingParameterZipInputStream extends ZipInputStream {
        public NotClosingParameterZipInputStream(final InputStream inputStream) {
            super(inputStream);
        }
        // the inputStream passed in the constructor is left open so that it can still be reset and read again
        @Override
        public void close() throws IOException {
            in = new ByteArrayInputStream(new byte[]{});
            // The superclass close now closes the empty substitute stream instead of the wrapped
            // one.
            super.close();
        }
    }
}
