package com.syvinex.zmps.conversion.parserx;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

/** The preset table styles of xml/presetTableStyles.xml: lookup by name and the dxfId base. */
class PresetTableStyleTest {

    @Test
    void tableStyleReadsDxfIdOneBased() throws Exception {
        PresetTableStyle pts = new PresetTableStyle("TableStyleMedium2");
        // dxfId 6 = 6th dxf: bold white text on an accent fill
        assertNotNull(pts.headerRowStyle.fill);
        // dxfId 7 = 7th dxf: thin borders, no fill
        assertNotNull(pts.wholeTableStyle.border.left);
        assertNull(pts.wholeTableStyle.fill);
        // dxfId 5 = 5th dxf: the double top border of the total row
        assertNotNull(pts.totalRowStyle.border.top);
    }

    @Test
    void pivotStyleReadsDxfIdZeroBased() throws Exception {
        PresetTableStyle pts = new PresetTableStyle("PivotStyleLight16");
        // dxfId 10 = 11th (last) dxf: bottom border; the 10th has a top border
        assertNotNull(pts.headerRowStyle.border.bottom);
        assertNull(pts.headerRowStyle.border.top);
    }
}
