package com.itextpdf.pdfoffice;

import com.itextpdf.commons.utils.MessageFormatUtil;
import com.itextpdf.pdfoffice.exceptions.PdfOfficeExceptionMessageConstant;

/**
 * Defines the range of pages to be converted. Pages are numbered starting from 1. Negative numbers
 * mean pages from the end.
 */
public class OfficePageRange {

    private static final char COMMA_SEPARATOR = ',';

    private static final char PREFIX_FOR_PAGES_IN_REVERSE_ORDER = 'L';

    private static final char HYPHEN_SEPARATOR = '-';

    /**
     * Builds the comma-separated range text one entry at a time, e.g. addSinglePage(2) then
     * addPageSequence(-3, -1) gives "2,L3-L1".
     */
    private final StringBuilder pages = new StringBuilder();

    /**
     * Includes passed single page to the range of pages for conversion.
     *
     * @param pageNumber number of page which will be converted.
     *
     * @return the {@link OfficePageRange} instance with configured property.
     *
     * @throws IllegalArgumentException if passed page number is equal to 0.
     */
    public OfficePageRange addSinglePage(final int pageNumber) {
        ensurePageIsValid(pageNumber);
        ensureCommaIsAppended(pages);
        appendNumber(pageNumber);
        return this;
    }

    /**
     * Includes pages interval into range of pages for conversion.
     *
     * @param startPageNumber number of beginning page, which will be converted.
     * @param endPageNumber   number of ending page, which will be converted.
     *
     * @return the {@link OfficePageRange} instance with configured property.
     *
     * @throws IllegalArgumentException if passed page number is equal to 0 or if start page
     *                                  number is greater than end page number of the same sign.
     */
    public OfficePageRange addPageSequence(final int startPageNumber, final int endPageNumber) {
        ensurePageIsValid(startPageNumber);
        ensurePageIsValid(endPageNumber);
        ensurePageRangeOrderIsValid(startPageNumber, endPageNumber);
        ensureCommaIsAppended(pages);
        appendNumber(startPageNumber);
        pages.append(HYPHEN_SEPARATOR);
        appendNumber(endPageNumber);
        return this;
    }

    /**
     * Returns "" when nothing was added.
     */
    String calculatePageRange() {
        return pages.toString();
    }

    private void appendNumber(final int number) {
        if (number < 0) {
            // Negative numbers count from the end and are written with the L prefix, e.g. -2
            // becomes "L2". Integer.MIN_VALUE stays negative when negated.
            pages.append(PREFIX_FOR_PAGES_IN_REVERSE_ORDER).append(-number);
        } else {
            pages.append(number);
        }
    }

    private static void ensurePageRangeOrderIsValid(final int startPageNumber, final int endPageNumber) {
        // Only ranges whose two ends have the same sign are checked, so 5 to -1 is allowed, while
        // 5 to 3 and -1 to -3 are rejected.
        if (startPageNumber > endPageNumber &&
                (startPageNumber > 0) == (endPageNumber > 0)) {
            throw new IllegalArgumentException(MessageFormatUtil.format(
                    PdfOfficeExceptionMessageConstant.RANGE_HAS_DESCENDING_ORDER,
                    startPageNumber, endPageNumber));
        }
    }

    private static void ensurePageIsValid(final int pageNumber) {
        if (0 == pageNumber) {
            throw new IllegalArgumentException(
                    PdfOfficeExceptionMessageConstant.PAGE_NUMBER_EQUALS_TO_ZERO
            );
        }
    }

    private static void ensureCommaIsAppended(final StringBuilder pages) {
        // A separator is added only between entries, so the text never starts with a comma.
        if (pages.length() > 0) {
            pages.append(COMMA_SEPARATOR);
        }
    }
}
