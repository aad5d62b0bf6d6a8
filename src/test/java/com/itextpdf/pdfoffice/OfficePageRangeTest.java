/*
 * Checks how OfficePageRange builds its range string and which pages it refuses.
 */
package com.itextpdf.pdfoffice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class OfficePageRangeTest {

    @Test
    void pagesFromTheEndAreWrittenWithL() {
        // Negative numbers count from the end and print with an L prefix, and entries are joined
        // by commas in the order added: -3..-1 becomes "L3-L1" and 5..-1 becomes "5-L1".
        assertEquals("2,L3-L1,5-L1", new OfficePageRange().addSinglePage(2).addPageSequence(-3, -1)
                .addPageSequence(5, -1).calculatePageRange());
    }

    @Test
    void zeroAndDescendingRangesAreRejected() {
        assertThrows(IllegalArgumentException.class, () -> new OfficePageRange().addSinglePage(0));
        // -1 is numerically greater than -3, so this sequence counts as descending.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> new OfficePageRange().addPageSequence(-1, -3));
        assertEquals("Passed range has descending order: start page number \"-1\" is greater than end page "
                + "number \"-3\".", e.getMessage());
    }
}
