package com.syvinex.zmps.conversion.excelchart;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import javax.xml.namespace.QName;

import com.syvinex.zmps.conversion.TestDocuments;

import java.io.ByteArrayOutputStream;

import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xddf.usermodel.chart.AxisPosition;
import org.apache.poi.xddf.usermodel.chart.BarDirection;
import org.apache.poi.xddf.usermodel.chart.BarGrouping;
import org.apache.poi.xddf.usermodel.chart.ChartTypes;
import org.apache.poi.xddf.usermodel.chart.Grouping;
import org.apache.poi.xddf.usermodel.chart.XDDFAreaChartData;
import org.apache.poi.xddf.usermodel.chart.XDDFBarChartData;
import org.apache.poi.xddf.usermodel.chart.XDDFChartData;
import org.apache.poi.xddf.usermodel.chart.XDDFDataSourcesFactory;
import org.apache.poi.xssf.usermodel.XSSFChart;
import org.apache.poi.xssf.usermodel.XSSFDrawing;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.xmlbeans.XmlCursor;
import org.junit.jupiter.api.Test;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTDLbls;

/** Charts made with POI: 100% stacked charts whose series hold different numbers of values, and a 3D pie. */
class ChartDrawTest {

    /** A 100% stacked chart of three categories; the first series has first values, the second second. */
    private static byte[] percentStackedPdf(boolean area, int first, int second) throws Exception {
        ByteArrayOutputStream xlsx = new ByteArrayOutputStream();
        try (XSSFWorkbook wb = new XSSFWorkbook()) {
            XSSFSheet sheet = wb.createSheet("S");
            for (int i = 0; i < 3; i++) {
                sheet.createRow(i).createCell(0).setCellValue("C" + i);
                sheet.getRow(i).createCell(1).setCellValue(10 + i);
                sheet.getRow(i).createCell(2).setCellValue(5 + i);
            }
            XSSFDrawing drawing = sheet.createDrawingPatriarch();
            XSSFChart chart = drawing.createChart(drawing.createAnchor(0, 0, 0, 0, 3, 0, 12, 20));
            XDDFChartData data = chart.createData(area ? ChartTypes.AREA : ChartTypes.BAR,
                    chart.createCategoryAxis(AxisPosition.BOTTOM), chart.createValueAxis(AxisPosition.LEFT));
            if (area) {
                ((XDDFAreaChartData) data).setGrouping(Grouping.PERCENT_STACKED);
            } else {
                ((XDDFBarChartData) data).setBarDirection(BarDirection.BAR);
                ((XDDFBarChartData) data).setBarGrouping(BarGrouping.PERCENT_STACKED);
            }
            int[] counts = {first, second};
            for (int s = 0; s < 2; s++) {
                data.addSeries(XDDFDataSourcesFactory.fromStringCellRange(sheet, new CellRangeAddress(0, 2, 0, 0)),
                        XDDFDataSourcesFactory.fromNumericCellRange(sheet, new CellRangeAddress(0, counts[s] - 1, s + 1, s + 1)));
            }
            chart.plot(data);
            wb.write(xlsx);
        }
        return TestDocuments.spreadsheetPdf(xlsx.toByteArray());
    }

    @Test
    void percentStackedChartsWithSeriesOfDifferentLengthsConvert() throws Exception {
        // bar: the later series has fewer values than the categories (the stack read past its end)
        List<String> words = Arrays.asList(TestDocuments.pdfText(percentStackedPdf(false, 3, 2)).split("\\s+"));
        assertTrue(words.contains("90"), "value axis drawn: " + words);
        // area: the later series has more values than the first (totals sized from the first overran)
        words = Arrays.asList(TestDocuments.pdfText(percentStackedPdf(true, 2, 3)).split("\\s+"));
        assertTrue(words.contains("90%"), "value axis drawn: " + words);
    }

    /** A 3D pie seen with rotX 0 places each value label at its own slice: every value stands in its cell and its label. */
    @Test
    void unrotatedPie3DLabelsEverySlice() throws Exception {
        ByteArrayOutputStream xlsx = new ByteArrayOutputStream();
        try (XSSFWorkbook wb = new XSSFWorkbook()) {
            XSSFSheet sheet = wb.createSheet("S");
            for (int i = 0; i < 4; i++) {
                sheet.createRow(i).createCell(0).setCellValue("K" + i);
                sheet.getRow(i).createCell(1).setCellValue(111 * (i + 1));
            }
            XSSFDrawing drawing = sheet.createDrawingPatriarch();
            XSSFChart chart = drawing.createChart(drawing.createAnchor(0, 0, 0, 0, 3, 0, 8, 15));
            XDDFChartData data = chart.createData(ChartTypes.PIE3D, null, null);
            data.addSeries(XDDFDataSourcesFactory.fromStringCellRange(sheet, new CellRangeAddress(0, 3, 0, 0)),
                    XDDFDataSourcesFactory.fromNumericCellRange(sheet, new CellRangeAddress(0, 3, 1, 1)));
            chart.plot(data);
            String c = "http://schemas.openxmlformats.org/drawingml/2006/chart";
            try (XmlCursor cursor = chart.getCTChart().getPlotArea().newCursor()) {
                cursor.beginElement(new QName(c, "view3D"));
                cursor.beginElement(new QName(c, "rotX"));
                cursor.insertAttributeWithValue("val", "0");
            }
            CTDLbls labels = chart.getCTChart().getPlotArea().getPie3DChartArray(0).getSerArray(0).addNewDLbls();
            labels.addNewShowLegendKey().setVal(false);
            labels.addNewShowVal().setVal(true);
            labels.addNewShowCatName().setVal(false);
            labels.addNewShowSerName().setVal(false);
            labels.addNewShowPercent().setVal(false);
            labels.addNewShowBubbleSize().setVal(false);
            wb.write(xlsx);
        }
        List<String> words = Arrays.asList(TestDocuments.pdfText(TestDocuments.spreadsheetPdf(xlsx.toByteArray())).split("\\s+"));
        for (String value : new String[] {"111", "222", "333", "444"}) {
            assertEquals(2, Collections.frequency(words, value), value + " in " + words);
        }
    }
}
