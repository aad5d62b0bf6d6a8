package com.syvinex.zmps.conversion.parser.excel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syvinex.zmps.conversion.TestDocuments;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.List;

import org.apache.poi.ss.usermodel.ConditionalFormattingRule;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.PatternFormatting;
import org.apache.poi.ss.usermodel.SheetConditionalFormatting;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCell;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCellFormula;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.STCellFormulaType;

/** Formulas the converter evaluates itself: calculate-always cells, shared formulas and conditional rules. */
class ExcelFormulaTest {

    /** Converts the workbook, marked as written by Excel 2016 so that other sheets can be looked up by name. */
    private static byte[] convert(XSSFWorkbook wb) throws Exception {
        wb.getProperties().getExtendedProperties().getUnderlyingProperties().setAppVersion("16.0300");
        ByteArrayOutputStream xlsx = new ByteArrayOutputStream();
        try (wb) {
            wb.write(xlsx);
        }
        return TestDocuments.spreadsheetPdf(xlsx.toByteArray());
    }

    /** A calculate-always formula cell whose stored value is 999. */
    private static void formula(XSSFRow row, int col, String formula) {
        XSSFCell cell = row.createCell(col);
        cell.setCellFormula(formula);
        cell.getCTCell().setV("999");
        cell.getCTCell().getF().setCa(true);
    }

    /** MOD, COLUMN, SEARCH, WEEKDAY type 2, HOUR of a time and a quoted sheet reference, each labelled. */
    @Test
    void calculatedFormulas() throws Exception {
        XSSFWorkbook wb = new XSSFWorkbook();
        XSSFSheet sheet = wb.createSheet("S");
        wb.createSheet("Data").createRow(0).createCell(0).setCellValue(77);
        String[][] cases = {{"mod", "MOD(-7,3)"}, {"column", "COLUMN(C5)"}, {"search", "SEARCH(\"b\",\"abc\")"},
            {"weekday", "WEEKDAY(45000,2)"}, {"hour", "HOUR(0.75)"}, {"data", "'Data'!A1+1"}};
        for (int i = 0; i < cases.length; i++) {
            XSSFRow row = sheet.createRow(i);
            row.createCell(0).setCellValue(cases[i][0]);
            formula(row, 1, cases[i][1]);
        }

        String text = TestDocuments.pdfText(convert(wb));
        for (String expected : new String[] {"mod 2", "column 3", "search 2", "weekday 3", "hour 18", "data 78"}) {
            assertTrue(text.contains(expected), expected + " in " + text);
        }
    }

    /** A shared formula on sheet Q2 keeps its sheet name when moved down a row: 11 and 12, not Q3's 91. */
    @Test
    void sharedFormulaOnSheetEndingInDigit() throws Exception {
        XSSFWorkbook wb = new XSSFWorkbook();
        XSSFSheet sheet = wb.createSheet("S");
        XSSFSheet q2 = wb.createSheet("Q2");
        XSSFSheet q3 = wb.createSheet("Q3");
        for (int i = 0; i < 3; i++) {
            q2.createRow(i).createCell(0).setCellValue(10 + i);
            q3.createRow(i).createCell(0).setCellValue(90 + i);
            CTCell cell = sheet.createRow(i).createCell(0).getCTCell();
            CTCellFormula f = cell.addNewF();
            f.setT(STCellFormulaType.SHARED);
            f.setSi(0);
            f.setCa(true);
            if (i == 0) {
                f.setRef("A1:A3");
                f.setStringValue("Q2!A1+0");
            }
            cell.setV("5");
        }

        String text = TestDocuments.pdfText(convert(wb));
        assertTrue(text.contains("11") && text.contains("12") && !text.contains("91"), text);
    }

    /**
     * A rule over B1:B3 testing A1&gt;4 reads column A of each row (red on B2, B3); TRIM(C1)="ab" trims the
     * cell's value (blue on " ab " and "ab"). Each filled cell sets its colour twice.
     */
    @Test
    void relativeReferenceAndTrimInRules() throws Exception {
        XSSFWorkbook wb = new XSSFWorkbook();
        XSSFSheet sheet = wb.createSheet("S");
        String[] texts = {" ab ", "x", "ab"};
        for (int i = 0; i < 3; i++) {
            XSSFRow row = sheet.createRow(i);
            row.createCell(0).setCellValue(1 + 4 * i);
            row.createCell(1).setCellValue("b");
            row.createCell(2).setCellValue(texts[i]);
        }
        SheetConditionalFormatting cf = sheet.getSheetConditionalFormatting();
        String[][] rules = {{"A1>4", "B1:B3"}, {"TRIM(C1)=\"ab\"", "C1:C3"}};
        short[] colours = {IndexedColors.RED.index, IndexedColors.BLUE.index};
        for (int i = 0; i < rules.length; i++) {
            ConditionalFormattingRule rule = cf.createConditionalFormattingRule(rules[i][0]);
            PatternFormatting fill = rule.createPatternFormatting();
            fill.setFillBackgroundColor(colours[i]);
            fill.setFillPattern(PatternFormatting.SOLID_FOREGROUND);
            cf.addConditionalFormatting(new CellRangeAddress[] {CellRangeAddress.valueOf(rules[i][1])}, rule);
        }

        List<String> fills = TestDocuments.pdfFillColours(convert(wb));
        assertEquals(4, Collections.frequency(fills, "1.00 0.00 0.00"), fills.toString());
        assertEquals(4, Collections.frequency(fills, "0.00 0.00 1.00"), fills.toString());
    }
}
