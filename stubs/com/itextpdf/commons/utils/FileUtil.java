// Stand-in for the com.itextpdf.commons class FileUtil (getInputStreamForFile), used by
// com.itextpdf.pdfoffice.OfficeFileTypeDetector; not the maker's code.
package com.itextpdf.commons.utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * File helpers.
 */
public final class FileUtil {

    private FileUtil() {
    }

    public static InputStream getInputStreamForFile(String path) throws IOException {
        return new FileInputStream(path);
    }
}
