/*
 * Creates .xls and .xlsx workbooks with POI, runs them through TestDocuments.spreadsheetPdf, and
 * looks for each test's marker text or stroke colour in the PDF. Some workbooks are altered after
 * POI builds them: a styles.xml edited inside the zip, or a worksheet with its pageMargins element
 * unset. The comments test changes the static DOSettings comment mode and puts the previous value
 * back afterwards, so later conversions see the mode they had before.
 */
package com.syvinex.zmps.conversion.parser.excel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.TestDocuments;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.SpreadsheetVersion;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.AreaReference;
import org.apache.poi.xssf.usermodel.XSSFClientAnchor;
import org.apache.poi.xssf.usermodel.XSSFComment;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFRichTextString;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFTable;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTBorder;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTBorderPr;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTDxf;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTTableStyleInfo;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.STBorderStyle;

/** Whole workbooks through the converter: shared strings, styles, comments, tables and cell overflow. */
class ExcelWorkbookTest {

    /**
     * Writes and closes the workbook, then returns the saved file's bytes.
     */
    private static byte[] bytes(Workbook wb) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (wb) {
            wb.write(out);
        }
        return out.toByteArray();
    }

    /** LabelSst holds a 32-bit string index: string 70000 of the table is not string 70000 - 65536. */
    @Test
    void sharedStringIndexAbove16Bits() throws Exception {
        HSSFWorkbook wb = new HSSFWorkbook();
        HSSFSheet main = wb.createSheet("Main");
        HSSFSheet fill = wb.createSheet("Fill");
        // 70000 distinct strings, f0 to f69999, fill two columns of Fill: rows 0 to 34999 of
        // column 0, then the same rows again in column 1.
        for (int i = 0; i < 70000; i++) {
            Row row = i < 35000 ? fill.createRow(i) : fill.getRow(i - 35000);
            row.createCell(i / 35000).setCellValue("f" + i);
        }
        // TargetWord is set after all 70000 fill strings, so its shared-string index exceeds
        // 65535. An index cut to 16 bits would read 70000 - 65536 = 4464, the string f4464.
        main.createRow(0).createCell(0).setCellValue("TargetWord");
        // Fill, at sheet index 1, is hidden; the check looks only for Main's word.
        wb.setSheetHidden(1, true);

        String text = TestDocuments.pdfText(TestDocuments.spreadsheetPdf(bytes(wb)));
        assertTrue(text.contains("TargetWord"), text);
    }

    /** The fonts element of styles.xml may leave out its count attribute. */
    @Test
    void fontsWithoutCount() throws Exception {
        XSSFWorkbook wb = new XSSFWorkbook();
        wb.createSheet("S").createRow(0).createCell(0).setCellValue("Counted");
        ByteArrayOutputStream book = new ByteArrayOutputStream();
        // Copies every entry of the saved .xlsx into a new zip, changing only xl/styles.xml.
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(bytes(wb)));
                ZipOutputStream out = new ZipOutputStream(book)) {
            for (ZipEntry e; (e = in.getNextEntry()) != null;) {
                byte[] data = in.readAllBytes();
                if (e.getName().equals("xl/styles.xml")) {
                    // Only the first fonts element loses its count attribute, whatever digits the
                    // count had.
                    data = new String(data, StandardCharsets.UTF_8).replaceFirst("<fonts count=\"\\d+\"", "<fonts")
                            .getBytes(StandardCharsets.UTF_8);
                }
                // A fresh entry with only the name, so the written entry takes its sizes from the
                // data written here, including the shortened styles.xml.
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(data);
            }
        }

        String text = TestDocuments.pdfText(TestDocuments.spreadsheetPdf(book.toByteArray()));
        assertTrue(text.contains("Counted"), text);
    }

    /** Comments printed after the sheet (discrete mode) on a worksheet without a pageMargins element. */
    @Test
    void discreteCommentsWithoutPageMargins() throws Exception {
        XSSFWorkbook wb = new XSSFWorkbook();
        XSSFSheet sheet = wb.createSheet("S");
        Cell cell = sheet.createRow(0).createCell(0);
        cell.setCellValue("Noted");
        // The anchor spans columns 1 to 3 and rows 0 to 3. applyFont bolds characters 0 to 5, the
        // word Remark.
        XSSFComment comment = sheet.createDrawingPatriarch().createCellComment(new XSSFClientAnchor(0, 0, 0, 0, 1, 0, 3, 3));
        XSSFRichTextString body = new XSSFRichTextString("RemarkBody");
        XSSFFont bold = wb.createFont();
        bold.setBold(true);
        body.applyFont(0, 6, bold);
        comment.setString(body);
        cell.setCellComment(comment);
        // Unset only when present, so the worksheet ends up with no pageMargins element either
        // way.
        if (sheet.getCTWorksheet().isSetPageMargins()) {
            sheet.getCTWorksheet().unsetPageMargins();
        }

        // The comment mode is a static setting used by every conversion. The old value is saved
        // here and restored in finally, even when the assert fails.
        int mode = DOSettings.getCommentMode();
        DOSettings.setCommentMode(1); // -sComments=discrete
        try {
            String text = TestDocuments.pdfText(TestDocuments.spreadsheetPdf(bytes(wb)));
            assertTrue(text.contains("Noted") && text.contains("RemarkBody"), text);
        } finally {
            DOSettings.setCommentMode(mode);
        }
    }

    /** A table whose tableBorderDxfId is 0, the first dxf, gets that dxf's red outer border. */
    @Test
    void tableBorderDxfIdZero() throws Exception {
        XSSFWorkbook wb = new XSSFWorkbook();
        XSSFSheet sheet = wb.createSheet("S");
        for (int r = 0; r < 3; r++) {
            Row row = sheet.createRow(r);
            for (int c = 0; c < 2; c++) {
                row.createCell(c).setCellValue(r == 0 ? "H" + c : "v" + r + c);
            }
        }
        CTDxf dxf = CTDxf.Factory.newInstance();
        CTBorder border = dxf.addNewBorder();
        // All four outer sides are thick with ARGB FF FF 00 00, red, the 1.00 0.00 0.00 stroke
        // looked for below.
        for (CTBorderPr side : new CTBorderPr[] {border.addNewLeft(), border.addNewRight(), border.addNewTop(), border.addNewBottom()}) {
            side.setStyle(STBorderStyle.THICK);
            side.addNewColor().setRgb(new byte[] {(byte) 0xFF, (byte) 0xFF, 0, 0});
        }
        XSSFTable table = sheet.createTable(new AreaReference("A1:B3", SpreadsheetVersion.EXCEL2007));
        // putDxf returns the dxf count after adding, so one less is this dxf's index: 0 in this
        // new workbook, as the assert below checks.
        table.getCTTable().setTableBorderDxfId(wb.getStylesSource().putDxf(dxf) - 1);
        // TableStyleLight1 with row and column stripes and first and last column emphasis all
        // switched off.
        CTTableStyleInfo info = table.getCTTable().addNewTableStyleInfo();
        info.setName("TableStyleLight1");
        info.setShowRowStripes(false);
        info.setShowColumnStripes(false);
        info.setShowFirstColumn(false);
        info.setShowLastColumn(false);
        assertEquals(0L, table.getCTTable().getTableBorderDxfId());

        List<String> colours = TestDocuments.pdfStrokeColours(TestDocuments.spreadsheetPdf(bytes(wb)));
        assertTrue(colours.contains("1.00 0.00 0.00"), colours.toString());
    }

    /**
     * Rows 1 and 5 only: a long General number with an empty cell to its right may overflow (row 1), one
     * with a filled cell to its right may not run under it (row 5).
     */
    @Test
    void overflowLooksAtTheCellToTheRightInSparseRows() throws Exception {
        XSSFWorkbook wb = new XSSFWorkbook();
        XSSFSheet sheet = wb.createSheet("S");
        // Only rows 1 and 5 are created; rows 2 to 4 do not exist at all.
        Row first = sheet.createRow(0);
        // In row 1, B1 is empty and C1 holds Cee, so the 16-digit number in A1 can spill into B1
        // and is printed in full.
        first.createCell(0).setCellValue(1234567890123456.0);
        first.createCell(2).setCellValue("Cee");
        Row fifth = sheet.createRow(4);
        // In row 5, B5 holds Bee right next to the number, so its full 16 digits must not appear.
        fifth.createCell(0).setCellValue(9876543210987654.0);
        fifth.createCell(1).setCellValue("Bee");

        String text = TestDocuments.pdfText(TestDocuments.spreadsheetPdf(bytes(wb)));
        assertTrue(text.contains("1234567890123456"), text);
        assertFalse(text.contains("9876543210987654"), text);
    }
}
