package com.syvinex.java.text;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syvinex.zmps.conversion.TestDocuments;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;

/** Date formats of the locale and calendar tables, as the spreadsheet and option code use them. */
class DateFormatTest {

    /** Formats a serial day as ExcelNumberFormat.convertdatetime does. */
    private static String format(String code, double serial) {
        DateFormat df = new DateFormat(code);
        df.convertDateTime(serial);
        return df.getDateByFormatString(df.getDateFormatCode());
    }

    /** 1900-01-01 is Meiji 33; serial 45397 (2024-04-15, a Monday) in a Hijri weekday cell. */
    @Test
    void spreadsheetShowsJapaneseEraYearAndHijriWeekday() throws Exception {
        ByteArrayOutputStream xlsx = new ByteArrayOutputStream();
        try (XSSFWorkbook wb = new XSSFWorkbook()) {
            XSSFSheet sh = wb.createSheet("S");
            String[] codes = {"[$-411]ggge\"Y\"m\"M\"d\"D\"", "[$-1060401]dddd"};
            double[] values = {1, 45397};
            for (int i = 0; i < codes.length; i++) {
                XSSFCellStyle st = wb.createCellStyle();
                st.setDataFormat(wb.createDataFormat().getFormat(codes[i]));
                XSSFCell c = sh.createRow(i).createCell(0);
                c.setCellValue(values[i]);
                c.setCellStyle(st);
            }
            sh.setColumnWidth(0, 40 * 256);
            wb.write(xlsx);
        }
        String text = TestDocuments.pdfText(TestDocuments.spreadsheetPdf(xlsx.toByteArray()));
        assertTrue(text.contains("33Y1M1D"), text);
        assertFalse(text.contains("REPLACEDAYOFWEEK"), text);
    }

    /** 2024-04-15 is in Nisan of the leap year 5784 and is a Monday. */
    @Test
    void calendarNamesOfHebrewLeapYearMonthAndHijriWeekday() {
        assertEquals("ניסן", format("[$-8040D]mmmm", 45397));
        Calendar monday = Calendar.getInstance();
        monday.set(2024, Calendar.APRIL, 15);
        assertEquals(new SimpleDateFormat("EEEE", new Locale("ar")).format(monday.getTime()),
                format("[$-1060401]dddd", 45397));
    }

    /** -sLocalTime=25/12/2023 as DirectOfficeConvert passes it. */
    @Test
    void localTimeDayFirst() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(DateFormat.parseDate("25/12/2023"));
        assertEquals(2023, cal.get(Calendar.YEAR));
        assertEquals(Calendar.DECEMBER, cal.get(Calendar.MONTH));
        assertEquals(25, cal.get(Calendar.DAY_OF_MONTH));
    }

    /** Italian date entries 2 and 5 as Ppt2PS asks for them. */
    @Test
    void italianMonthYearEntries() {
        DateFormat it = new DateFormat(0x0410);
        assertTrue(it.getDate(2).contains("'"), it.getDate(2));
        assertTrue(it.getDate(5).contains(" '"), it.getDate(5));
    }

    /** A Czech date field as Fields formats it: "mmm" is the month number in Czech. */
    @Test
    void czechShortMonthIsItsNumber() {
        DateFormat cs = new DateFormat(0x0405);
        Calendar now = Calendar.getInstance();
        now.setTime(cs.getDate());
        assertEquals(String.valueOf(now.get(Calendar.MONTH) + 1), cs.getDateByFormatString("mmm"));
    }
}
