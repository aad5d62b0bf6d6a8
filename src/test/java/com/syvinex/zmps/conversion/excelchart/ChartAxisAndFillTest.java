package com.syvinex.zmps.conversion.excelchart;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.itextpdf.pdfoffice.PdfOfficeConverter;
import com.syvinex.zmps.conversion.TestDocuments;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;

import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xddf.usermodel.PresetColor;
import org.apache.poi.xddf.usermodel.XDDFColor;
import org.apache.poi.xddf.usermodel.XDDFSolidFillProperties;
import org.apache.poi.xddf.usermodel.chart.AxisPosition;
import org.apache.poi.xddf.usermodel.chart.BarDirection;
import org.apache.poi.xddf.usermodel.chart.ChartTypes;
import org.apache.poi.xddf.usermodel.chart.XDDFBarChartData;
import org.apache.poi.xddf.usermodel.chart.XDDFChartData;
import org.apache.poi.xddf.usermodel.chart.XDDFDataSourcesFactory;
import org.apache.poi.xddf.usermodel.chart.XDDFValueAxis;
import org.apache.poi.xssf.usermodel.XSSFChart;
import org.apache.poi.xssf.usermodel.XSSFDrawing;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;

/** Column charts made with POI: value axis labels without a number format, and preset colour fills. */
class ChartAxisAndFillTest {

    /**
     * A workbook with one column chart of the values, its series filled with fill (null: none), its value
     * axis fixed to start at min by units of 5 (NaN: automatic).
     */
    private static byte[] chartPdf(XDDFSolidFillProperties fill, double min, double... values) throws Exception {
        ByteArrayOutputStream xlsx = new ByteArrayOutputStream();
        try (XSSFWorkbook wb = new XSSFWorkbook()) {
            XSSFSheet sheet = wb.createSheet("S");
            for (int i = 0; i < values.length; i++) {
                sheet.createRow(i).createCell(0).setCellValue("Cat" + i);
                sheet.getRow(i).createCell(1).setCellValue(values[i]);
            }
            XSSFDrawing drawing = sheet.createDrawingPatriarch();
            XSSFChart chart = drawing.createChart(drawing.createAnchor(0, 0, 0, 0, 3, 0, 10, 16));
            XDDFValueAxis axis = chart.createValueAxis(AxisPosition.LEFT);
            if (!Double.isNaN(min)) {
                axis.setMinimum(min);
                axis.setMajorUnit(5);
            }
            XDDFBarChartData data = (XDDFBarChartData) chart.createData(ChartTypes.BAR,
                    chart.createCategoryAxis(AxisPosition.BOTTOM), axis);
            data.setBarDirection(BarDirection.COL);
            int last = values.length - 1;
            XDDFChartData.Series series = data.addSeries(
                    XDDFDataSourcesFactory.fromStringCellRange(sheet, new CellRangeAddress(0, last, 0, 0)),
                    XDDFDataSourcesFactory.fromNumericCellRange(sheet, new CellRangeAddress(0, last, 1, 1)));
            if (fill != null) {
                series.setFillProperties(fill);
            }
            chart.plot(data);
            wb.write(xlsx);
        }
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        PdfOfficeConverter.convertOfficeSpreadsheetToPdf(new ByteArrayInputStream(xlsx.toByteArray()), pdf);
        return pdf.toByteArray();
    }

    @Test
    void valueAxisWithoutFormatStartsAtItsMinimum() throws Exception {
        // The axis runs from -15 to 35 by 5 (POI writes no number format); the labels were j * (min + unit)
        List<String> words = Arrays.asList(TestDocuments.pdfText(chartPdf(null, Double.NaN, 30, -12, 21)).split("\\s+"));
        assertTrue(words.containsAll(List.of("-15", "-5", "0", "15", "35")), words.toString());
        assertFalse(words.contains("-100"), words.toString());

        // a minimum fixed off the unit grid: 3, 8, ... 33
        words = Arrays.asList(TestDocuments.pdfText(chartPdf(null, 3, 10, 20, 30)).split("\\s+"));
        assertTrue(words.containsAll(List.of("3", "8", "33")), words.toString());
        assertFalse(words.contains("35"), words.toString());
    }

    @Test
    void presetColourFillsTheBars() throws Exception {
        byte[] pdf = chartPdf(new XDDFSolidFillProperties(XDDFColor.from(PresetColor.TEAL)), Double.NaN, 10, 20, 30);
        long teal = TestDocuments.pdfFillColours(pdf).stream().filter("0.00 0.50 0.50"::equals).count();
        assertTrue(teal >= 3, "teal set for the three bars: " + teal);
    }
}
