/*
 * Groups thirteen CTTblStylePr slots, one per named table region, each null until assigned. With
 * no methods, code in the package reads and writes the fields directly.
 */
package com.syvinex.zmps.conversion.docx;

import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTblStylePr;

public class TableStyles {
	CTTblStylePr band1Horz  = null;
	CTTblStylePr band2Horz  = null;
	CTTblStylePr band1Vert = null;
	CTTblStylePr band2Vert = null;
	CTTblStylePr firstRow = null;
	CTTblStylePr firstCol = null;
	CTTblStylePr lastCol  = null;
	CTTblStylePr lastRow  = null;
	CTTblStylePr neCell = null;
	CTTblStylePr nwCell = null;
	CTTblStylePr seCell = null;
	CTTblStylePr swCell = null;
	CTTblStylePr wholeTable = null;
}
