/*
 * Loads the built-in table style list through ParseDefaultTableStyles and checks its first entry:
 * its style id, that id being the list's default, and its whole-table, first-row and
 * horizontal-band parts.
 */
package com.syvinex.zmps.conversion.pptx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTableStyle;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTableStyleList;

import org.junit.jupiter.api.Test;

/** The default table styles of xml/tableStyles.xml, which ParseSlide looks up by style id. */
class ParseDefaultTableStylesTest {

    @Test
    void defaultStyleIsFoundWithItsParts() throws Exception {
        CTTableStyleList list = new ParseDefaultTableStyles().getTableStyleList();
        CTTableStyle style = list.tblStyle.get(0);
        assertEquals("{5C22544A-7EE6-4342-B048-85BDC9FD1C3A}", style.styleId);
        // The def attribute names this first style, so a lookup of the default id finds it.
        assertEquals(list.def, style.styleId);
        assertNotNull(style.wholeTbl);
        assertNotNull(style.firstRow);
        assertNotNull(style.band1H);
    }
}
