package com.itextpdf.pdfoffice;

import com.itextpdf.commons.utils.MessageFormatUtil;
import com.itextpdf.pdfoffice.exceptions.PdfOfficeException;
import com.itextpdf.pdfoffice.exceptions.PdfOfficeExceptionMessageConstant;
import com.itextpdf.pdfoffice.logs.PdfOfficeLogMessageConstant;
import com.syvinex.zmps.conversion.sdkapi.IPSSettings;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Factory that generates some common instances of {@link SheetSelector}s.
 */
public final class SheetSelectorFactory {
    private static final Logger LOGGER = LoggerFactory.getLogger(SheetSelectorFactory.class);

    private static final String SHEET_SEPARATOR = "/";
    /**
     * Characters that are not allowed in a sheet name; the "/" entry also keeps a name from being
     * read as the SHEET_SEPARATOR.
     */
    private static final String UNSUPPORTED_NAME_CHARS = new StringBuilder(2)
            .append(":")
            .append("\\")
            .append("/")
            .append("?")
            .append("*")
            .append("[")
            .append("]")
            .toString();

    private SheetSelectorFactory() {
    }

    /**
     * A selector that instructs the converter to convert all sheets.
     *
     * @return {@link SheetSelector}
     */
    public static SheetSelector createAllSheetsSelector() {
        return settings -> settings.selectAllSheets = true;
    }

    /**
     * A selector that instructs the converter to only convert the active sheet in the selected workbook.
     * It leaves the settings unchanged.
     *
     * @return {@link SheetSelector}
     */
    public static SheetSelector createActiveSheetSelector() {
        return settings -> {
        };
    }

    /**
     * A selector that instructs the converter to convert specific sheets in the workbook.
     * The sheets are specified by the passed set of sheet names.
     * Sheets names must not exceed 31 characters and must not contain following characters: : \ / ? * [ ]. Must not be blank and null.
     * Otherwise a {@link PdfOfficeException} is thrown and the conversion won't be made.
     * Names that differ only in case are passed only once.
     *
     * @param sheetNames names of sheets to be converted
     *
     * @return {@link SheetSelector}
     */
    public static SheetSelector createSheetsSelector(Set<String> sheetNames) {
        // The stream runs every time apply is called, so validation and duplicate detection happen
        // at conversion time, not at creation. A name that fails validation throws and stops the
        // whole selection.
        return settings -> settings.excelSheetName =
                sheetNames.stream()
                        .filter(SheetSelectorFactory::checkForUnsupportedSymbols)
                        .filter(distinctIgnoreCaseAndLogSameSheets())
                        .collect(Collectors.joining(SHEET_SEPARATOR));
    }

    /**
     * Each call creates a new seen-set, so duplicates are tracked within one apply only. The first
     * spelling wins: with {"Data", "DATA"}, whichever name the set yields first is kept and the
     * other is logged and dropped.
     */
    private static Predicate<String> distinctIgnoreCaseAndLogSameSheets() {
        Set<Object> seen = new HashSet<>();
        return sh -> {
            if (!seen.add(sh.toLowerCase())) {
                LOGGER.warn(MessageFormatUtil.format(
                        PdfOfficeLogMessageConstant.SAME_SHEET_NAME_HAS_BEEN_PASSED,
                        sh));
                return false;
            }
            return true;
        };
    }

    /**
     * This method either returns true or throws. It returns false for nothing, so as a filter it
     * only ever lets names through or aborts.
     */
    private static boolean checkForUnsupportedSymbols(String sheetName) {
        if (sheetName == null) {
            throw new PdfOfficeException(PdfOfficeExceptionMessageConstant.NULL_SHEET_NAME);
        }
        if (sheetName.isEmpty()) {
            throw new PdfOfficeException(PdfOfficeExceptionMessageConstant.BLANK_SHEET_NAME);
        }
        // The limit counts UTF-16 chars, so a name with supplementary characters can fail earlier
        // than its visible length suggests.
        if (sheetName.length() > 31) {
            throw new PdfOfficeException(MessageFormatUtil.format(
                    PdfOfficeExceptionMessageConstant.TOO_LONG_SHEET_NAME,
                    sheetName
            ));
        }
        if (sheetName.chars().anyMatch(ch -> UNSUPPORTED_NAME_CHARS.indexOf(ch) != -1)) {
            throw new PdfOfficeException(MessageFormatUtil.format(
                    PdfOfficeExceptionMessageConstant.INVALID_CHARACTERS_IN_SHEET_NAME,
                    sheetName
            ));
        }
        return true;
    }
}
