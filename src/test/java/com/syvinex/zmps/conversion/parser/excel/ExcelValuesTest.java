/*
 * Builds or loads workbooks, converts them to PDF with PdfOfficeConverter, and checks what the PDF
 * shows through TestDocuments helpers: either the extracted text or the list of fill colours as "r
 * g b" strings. Workbooks made in memory with POI are first written to .xlsx bytes, so the
 * converter reads the saved file rather than the POI model. Each test sets up one feature (an RK
 * integer in a legacy file, a colour scale, number formats, header codes or conditional rules) and
 * asserts on labels or colour counts that follow from its own data.
 */
package com.syvinex.zmps.conversion.parser.excel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.itextpdf.pdfoffice.PdfOfficeConverter;
import com.syvinex.zmps.conversion.TestDocuments;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.ColorScaleFormatting;
import org.apache.poi.ss.usermodel.ComparisonOperator;
import org.apache.poi.ss.usermodel.ConditionalFormattingRule;
import org.apache.poi.ss.usermodel.ConditionalFormattingThreshold.RangeType;
import org.apache.poi.ss.usermodel.ExtendedColor;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.PatternFormatting;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.SheetConditionalFormatting;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCfRule;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTConditionalFormatting;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTDxf;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.STCfType;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.STPatternType;

/** Cell values of a workbook as the PDF shows them: RK integers, colour scales, conditional rules and elapsed hours. */
class ExcelValuesTest {

    /**
     * Closes the input once conversion ends, whether it succeeds or throws, and returns the PDF
     * bytes.
     */
    private static byte[] convert(InputStream in) throws Exception {
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        try (in) {
            PdfOfficeConverter.convertOfficeSpreadsheetToPdf(in, pdf);
        }
        return pdf.toByteArray();
    }

    /**
     * Writes and closes the workbook before converting the written bytes, so the workbook cannot
     * be used after this call.
     */
    private static byte[] convert(XSSFWorkbook wb) throws Exception {
        ByteArrayOutputStream xlsx = new ByteArrayOutputStream();
        try (wb) {
            wb.write(xlsx);
        }
        return convert(new ByteArrayInputStream(xlsx.toByteArray()));
    }

    /** LibreOffice stores -12 and 7 of negative.xls as RK records; the sign of -12 must survive. */
    @Test
    void negativeRkIntegerOfXls() throws Exception {
        // negative.xls is read from the test resources, and convert closes the stream.
        String text = TestDocuments.pdfText(convert(ExcelValuesTest.class.getResourceAsStream("/formats/negative.xls")));
        assertTrue(text.contains("-12"), text);
    }

    /** A red-to-blue scale over -10, -5, -1: the maximum, -1, is filled with the scale's blue. */
    @Test
    void colourScaleOverNegativeValues() throws Exception {
        XSSFWorkbook wb = new XSSFWorkbook();
        XSSFSheet sheet = wb.createSheet("S");
        // All three values are negative, so the minimum -10 takes red and the maximum -1 takes
        // blue; -5 falls between them and its colour is not checked.
        double[] values = {-10, -5, -1};
        for (int i = 0; i < values.length; i++) {
            sheet.createRow(i).createCell(0).setCellValue(values[i]);
        }
        SheetConditionalFormatting cf = sheet.getSheetConditionalFormatting();
        ConditionalFormattingRule rule = cf.createConditionalFormattingColorScaleRule();
        ColorScaleFormatting scale = rule.getColorScaleFormatting();
        // The two control points, at the lowest and the highest value of the range, hold the
        // scale's two colours.
        scale.setNumControlPoints(2);
        scale.getThresholds()[0].setRangeType(RangeType.MIN);
        scale.getThresholds()[1].setRangeType(RangeType.MAX);
        ((ExtendedColor) scale.getColors()[0]).setARGBHex("FFFF0000");
        ((ExtendedColor) scale.getColors()[1]).setARGBHex("FF0000FF");
        cf.addConditionalFormatting(new CellRangeAddress[] {CellRangeAddress.valueOf("A1:A3")}, rule);

        List<String> colours = TestDocuments.pdfFillColours(convert(wb));
        // Only presence is tested, so other fills on the page do not make it fail.
        assertTrue(colours.contains("1.00 0.00 0.00") && colours.contains("0.00 0.00 1.00"), colours.toString());
    }

    /** A red-to-blue scale over 10, 20, a text cell and a text formula: 10 is red, 20 blue, the texts unshaded. */
    @Test
    void colourScaleSkipsTextCell() throws Exception {
        XSSFWorkbook wb = new XSSFWorkbook();
        XSSFSheet sheet = wb.createSheet("S");
        sheet.createRow(0).createCell(0).setCellValue(10);
        sheet.createRow(1).createCell(0).setCellValue(20);
        // Rows 3 and 4 hold text: a plain string and a formula whose cached result is the string
        // ab. Neither gives the scale a number.
        sheet.createRow(2).createCell(0).setCellValue("text");
        Cell formula = sheet.createRow(3).createCell(0);
        formula.setCellFormula("\"ab\"");
        formula.setCellValue("ab");
        SheetConditionalFormatting cf = sheet.getSheetConditionalFormatting();
        ConditionalFormattingRule rule = cf.createConditionalFormattingColorScaleRule();
        ColorScaleFormatting scale = rule.getColorScaleFormatting();
        scale.setNumControlPoints(2);
        scale.getThresholds()[0].setRangeType(RangeType.MIN);
        scale.getThresholds()[1].setRangeType(RangeType.MAX);
        ((ExtendedColor) scale.getColors()[0]).setARGBHex("FFFF0000");
        ((ExtendedColor) scale.getColors()[1]).setARGBHex("FF0000FF");
        cf.addConditionalFormatting(new CellRangeAddress[] {CellRangeAddress.valueOf("A1:A4")}, rule);

        List<String> colours = TestDocuments.pdfFillColours(convert(wb));
        // Black entries are dropped so the list holds only coloured fills. Each shaded cell adds
        // its colour twice, giving red for 10 twice and then blue for 20 twice, in row order.
        colours.removeIf("0.00 0.00 0.00"::equals);
        assertEquals(Arrays.asList("1.00 0.00 0.00", "1.00 0.00 0.00", "0.00 0.00 1.00", "0.00 0.00 1.00"), colours);
    }

    /** 8.5 days formatted [h]:mm is 204 elapsed hours. */
    @Test
    void elapsedHoursFormat() throws Exception {
        XSSFWorkbook wb = new XSSFWorkbook();
        Cell cell = wb.createSheet("S").createRow(0).createCell(0);
        // 8.5 days times 24 is 204 hours with no minutes; [h] counts every hour instead of
        // wrapping at 24.
        cell.setCellValue(8.5);
        CellStyle style = wb.createCellStyle();
        style.setDataFormat(wb.createDataFormat().getFormat("[h]:mm"));
        cell.setCellStyle(style);

        String text = TestDocuments.pdfText(convert(wb));
        assertTrue(text.contains("204:00"), text);
    }

    /**
     * Fraction, escaped-space fraction, grouping of a negative value, thousands scaling and the
     * greater-than section of a two-condition phone format, also after a colour, each labelled.
     */
    @Test
    void fractionGroupingAndScalingFormats() throws Exception {
        XSSFWorkbook wb = new XSSFWorkbook();
        XSSFSheet sheet = wb.createSheet("S");
        // Expected by row: 1.5 as 1 1/2; 3.75 as 3 3/4 with the escaped space; -123456 grouped as
        // -123,456; 12345 with a trailing comma divided by 1000 (12.345) and shown as 12.
        // 5551234567 is over 9999999, so the second section gives (555) 123-4567; 150 is over 100,
        // so the blue section gives 150.
        String[][] cases = {{"1.5", "# ?/?"}, {"3.75", "#\\ ??/??"}, {"-123456", "#,##0"}, {"12345", "0,"},
            {"5551234567", "[<=9999999]###-####;[>9999999](###) ###-####"},
            {"150", "[Red][<=100]0;[Blue][>100]0"}};
        // Column width is in 1/256 of a character, so 5000 is about 19 characters for the
        // formatted values in column B.
        sheet.setColumnWidth(1, 5000);
        for (int i = 0; i < cases.length; i++) {
            Row row = sheet.createRow(i);
            // Each value gets a label in column A, so the text check finds the label and its value
            // side by side.
            row.createCell(0).setCellValue("f" + i);
            Cell cell = row.createCell(1);
            cell.setCellValue(Double.parseDouble(cases[i][0]));
            // A new style for every cell, since each one needs its own data format.
            CellStyle style = wb.createCellStyle();
            style.setDataFormat(wb.createDataFormat().getFormat(cases[i][1]));
            cell.setCellStyle(style);
        }

        String text = TestDocuments.pdfText(convert(wb));
        for (String expected : new String[] {"f0 1 1/2", "f1 3 3/4", "f2 -123,456", "f3 12", "f4 (555) 123-4567", "f5 150"}) {
            assertTrue(text.contains(expected), expected + " in " + text);
        }
    }

    /** A header that starts with a bold switch shows in the centre; a lone total-pages field is shown once. */
    @Test
    void headerWithoutSectionCode() throws Exception {
        XSSFWorkbook wb = new XSSFWorkbook();
        XSSFSheet sheet = wb.createSheet("S");
        sheet.createRow(0).createCell(0).setCellValue("body");
        // The header has no &L, &C or &R code before its bold switch &B. The footer puts Total, a
        // bold switch and the &N total-pages field in the centre section.
        sheet.getCTWorksheet().addNewHeaderFooter().setOddHeader("&BBoldTitle");
        sheet.getCTWorksheet().getHeaderFooter().setOddFooter("&CTotal &B&N");

        String text = TestDocuments.pdfText(convert(wb));
        // With a single page the field reads 1; Total 11 would mean the field was printed twice.
        assertTrue(text.contains("BoldTitle") && text.contains("Total 1") && !text.contains("Total 11"), text);
    }

    /** A conditional rule of the given type over a range, filling with the given RGB. */
    private static CTCfRule rule(XSSFWorkbook wb, XSSFSheet sheet, String range, STCfType.Enum type, byte[] rgb, int priority) {
        // Writes the rule straight into the worksheet XML: one conditionalFormatting element over
        // the range, holding one cfRule of the given type and priority.
        CTConditionalFormatting cf = sheet.getCTWorksheet().addNewConditionalFormatting();
        cf.setSqref(Arrays.asList(range));
        CTCfRule rule = cf.addNewCfRule();
        rule.setType(type);
        rule.setPriority(priority);
        CTDxf dxf = CTDxf.Factory.newInstance();
        // The differential format fills solid, with rgb as the background colour. rgb is in ARGB
        // byte order, so {FF, 0, FF, 0} below is green.
        dxf.addNewFill().addNewPatternFill().setPatternType(STPatternType.SOLID);
        dxf.getFill().getPatternFill().addNewBgColor().setRgb(rgb);
        // putDxf returns the dxf count after adding, so one less is the new entry's index.
        rule.setDxfId(wb.getStylesSource().putDxf(dxf) - 1);
        return rule;
    }

    /**
     * Not-contains-text "ab" over xaby, zzz fills only zzz (green); top 10 over three numbers fills all
     * three (blue); equal "abc" over abc, ab fills only abc (red). Each filled cell sets its colour twice.
     */
    @Test
    void textAndTopTenRules() throws Exception {
        XSSFWorkbook wb = new XSSFWorkbook();
        XSSFSheet sheet = wb.createSheet("S");
        String[] texts = {"xaby", "zzz", "abc", "ab"};
        for (int i = 0; i < texts.length; i++) {
            Row row = sheet.createRow(i);
            row.createCell(0).setCellValue(texts[i]);
            row.createCell(1).setCellValue(i + 1);
        }
        // Not-contains over A1:A2 tests ISERROR(SEARCH("ab",A1)) relative to the range's top-left
        // cell. xaby contains ab and stays plain; zzz does not, so it turns green.
        CTCfRule notContains = rule(wb, sheet, "A1:A2", STCfType.NOT_CONTAINS_TEXT, new byte[] {(byte) 0xFF, 0, (byte) 0xFF, 0}, 2);
        notContains.setText("ab");
        notContains.addFormula("ISERROR(SEARCH(\"ab\",A1))");
        // Top 10 over B1:B3 picks every cell, since there are only three numbers, 1 to 3, so all
        // three fill blue.
        rule(wb, sheet, "B1:B3", STCfType.TOP_10, new byte[] {(byte) 0xFF, 0, 0, (byte) 0xFF}, 3).setRank(10);
        SheetConditionalFormatting cf = sheet.getSheetConditionalFormatting();
        // The POI rule compares each cell of A3:A4 with the string literal abc, so abc fills red
        // and ab does not.
        ConditionalFormattingRule equal = cf.createConditionalFormattingRule(ComparisonOperator.EQUAL, "\"abc\"");
        PatternFormatting fill = equal.createPatternFormatting();
        fill.setFillBackgroundColor(IndexedColors.RED.index);
        fill.setFillPattern(PatternFormatting.SOLID_FOREGROUND);
        cf.addConditionalFormatting(new CellRangeAddress[] {CellRangeAddress.valueOf("A3:A4")}, equal);

        List<String> colours = TestDocuments.pdfFillColours(convert(wb));
        // Two entries per filled cell: one green cell gives 2, three blue cells give 6 and one red
        // cell gives 2.
        assertEquals(2, Collections.frequency(colours, "0.00 1.00 0.00"), colours.toString());
        assertEquals(6, Collections.frequency(colours, "0.00 0.00 1.00"), colours.toString());
        assertEquals(2, Collections.frequency(colours, "1.00 0.00 0.00"), colours.toString());
    }
}
