package com.syvinex.zmps.conversion.excelchart;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syvinex.zmps.conversion.TestDocuments;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;
import javax.xml.namespace.QName;

import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xddf.usermodel.PresetColor;
import org.apache.poi.xddf.usermodel.XDDFColor;
import org.apache.poi.xddf.usermodel.XDDFSolidFillProperties;
import org.apache.poi.xddf.usermodel.chart.AxisPosition;
import org.apache.poi.xddf.usermodel.chart.BarDirection;
import org.apache.poi.xddf.usermodel.chart.ChartTypes;
import org.apache.poi.xddf.usermodel.chart.XDDFBarChartData;
import org.apache.poi.xddf.usermodel.chart.XDDFChartData;
import org.apache.poi.xddf.usermodel.chart.XDDFCategoryAxis;
import org.apache.poi.xddf.usermodel.chart.XDDFDataSourcesFactory;
import org.apache.poi.xddf.usermodel.chart.XDDFLineChartData;
import org.apache.poi.xddf.usermodel.chart.AxisOrientation;
import org.apache.poi.xddf.usermodel.chart.XDDFValueAxis;
import org.apache.poi.xssf.usermodel.XSSFChart;
import org.apache.poi.xssf.usermodel.XSSFDrawing;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.xmlbeans.XmlCursor;
import org.openxmlformats.schemas.drawingml.x2006.chart.STDispBlanksAs;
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
            // Categories go in column A and values in column B, one row each.
            for (int i = 0; i < values.length; i++) {
                sheet.createRow(i).createCell(0).setCellValue("Cat" + i);
                sheet.getRow(i).createCell(1).setCellValue(values[i]);
            }
            XSSFDrawing drawing = sheet.createDrawingPatriarch();
            // The chart sits in columns 3 to 10, rows 0 to 16, beside the data.
            XSSFChart chart = drawing.createChart(drawing.createAnchor(0, 0, 0, 0, 3, 0, 10, 16));
            XDDFValueAxis axis = chart.createValueAxis(AxisPosition.LEFT);
            // NaN leaves both the minimum and the unit for the converter to choose.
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
            // The series reach the chart XML only once plotted, so plot comes before write.
            chart.plot(data);
            wb.write(xlsx);
        }
        return TestDocuments.spreadsheetPdf(xlsx.toByteArray());
    }

    @Test
    void valueAxisWithoutFormatStartsAtItsMinimum() throws Exception {
        // The axis runs from -15 to 35 by 5 (POI writes no number format); the labels were j * (min + unit)
        List<String> words = Arrays.asList(TestDocuments.pdfText(chartPdf(null, Double.NaN, 30, -12, 21)).split("\\s+"));
        assertTrue(words.containsAll(List.of("-15", "-5", "0", "15", "35")), words.toString());
        // -100 is 10 * (-15 + 5), what j * (min + unit) gives at the last of eleven ticks; the
        // labels must be min + j * unit.
        assertFalse(words.contains("-100"), words.toString());

        // a minimum fixed off the unit grid: 3, 8, ... 33
        words = Arrays.asList(TestDocuments.pdfText(chartPdf(null, 3, 10, 20, 30)).split("\\s+"));
        assertTrue(words.containsAll(List.of("3", "8", "33")), words.toString());
        // 35 lies on the grid of 5 from zero; labels stay on 3 + 5j and stop at 33.
        assertFalse(words.contains("35"), words.toString());
    }

    @Test
    void presetColourFillsTheBars() throws Exception {
        byte[] pdf = chartPdf(new XDDFSolidFillProperties(XDDFColor.from(PresetColor.TEAL)), Double.NaN, 10, 20, 30);
        // Teal is RGB 0, 128, 128, and 128 / 255 = 0.502 is written as 0.50.
        long teal = TestDocuments.pdfFillColours(pdf).stream().filter("0.00 0.50 0.50"::equals).count();
        // At least one teal fill for each of the three bars; other parts of the chart may add
        // more.
        assertTrue(teal >= 3, "teal set for the three bars: " + teal);
    }

    @Test
    void blanksShownAsGapsOnAReversedAxis() throws Exception {
        // the blank cell of data index 1 is drawn at loop position 4 when reversed; it was checked at position 1
        int gap = TestDocuments.pdfOperators(lineChartPdf(true, true, false)).get("S");
        int zero = TestDocuments.pdfOperators(lineChartPdf(false, true, false)).get("S");
        assertTrue(gap < zero, "strokes with the blank as a gap " + gap + ", as zero " + zero);
    }

    @Test
    void exponentialTrendlineExtendedByHalfUnits() throws Exception {
        // half a unit back and forward: the curve wrote one slot past its array and the conversion failed
        String text = TestDocuments.pdfText(lineChartPdf(false, false, true));
        // The last category label in the text shows the conversion finished.
        assertTrue(text.contains("Cat5"), text);
    }

    /**
     * A workbook with one line chart of 5, 12, 7, 20, 15, 9, its blanks shown as gaps (else as zero), its
     * category axis reversed or not, and either the 12 left blank or an exponential trendline extended half a
     * unit each way.
     */
    private static byte[] lineChartPdf(boolean gap, boolean reversed, boolean expTrendline) throws Exception {
        ByteArrayOutputStream xlsx = new ByteArrayOutputStream();
        try (XSSFWorkbook wb = new XSSFWorkbook()) {
            XSSFSheet sheet = wb.createSheet("S");
            double[] values = {5, 12, 7, 20, 15, 9};
            for (int i = 0; i < values.length; i++) {
                sheet.createRow(i).createCell(0).setCellValue("Cat" + i);
                // With the trendline all six values are set; otherwise index 1, the 12, stays an
                // empty cell.
                if (i != 1 || expTrendline) {
                    sheet.getRow(i).createCell(1).setCellValue(values[i]);
                }
            }
            XSSFDrawing drawing = sheet.createDrawingPatriarch();
            XSSFChart chart = drawing.createChart(drawing.createAnchor(0, 0, 0, 0, 3, 0, 12, 20));
            XDDFCategoryAxis axis = chart.createCategoryAxis(AxisPosition.BOTTOM);
            XDDFLineChartData data = (XDDFLineChartData) chart.createData(ChartTypes.LINE, axis,
                    chart.createValueAxis(AxisPosition.LEFT));
            XDDFLineChartData.Series series = (XDDFLineChartData.Series) data.addSeries(
                    XDDFDataSourcesFactory.fromStringCellRange(sheet, new CellRangeAddress(0, 5, 0, 0)),
                    XDDFDataSourcesFactory.fromNumericCellRange(sheet, new CellRangeAddress(0, 5, 1, 1)));
            chart.plot(data);
            // dispBlanksAs is added after plot, on the chart element.
            chart.getCTChart().addNewDispBlanksAs().setVal(gap ? STDispBlanksAs.GAP : STDispBlanksAs.ZERO);
            if (reversed) {
                // MAX_MIN draws categories right to left, so data index 1 of 0..5 lands at loop
                // position 6 - 1 - 1 = 4.
                axis.setOrientation(AxisOrientation.MAX_MIN);
            }
            if (expTrendline) {
                // c:trendline goes before c:cat in the series
                String c = "http://schemas.openxmlformats.org/drawingml/2006/chart";
                // beginElement inserts just before the cursor, here at c:cat, and leaves the
                // cursor inside the new element, so the children below nest in c:trendline.
                try (XmlCursor cursor = series.getCTLineSer().getCat().newCursor()) {
                    cursor.beginElement(new QName(c, "trendline"));
                    // forward and backward of 0.5 stretch the curve half a category unit past each
                    // end.
                    for (String[] e : new String[][] {{"trendlineType", "exp"}, {"forward", "0.5"}, {"backward", "0.5"}}) {
                        cursor.beginElement(new QName(c, e[0]));
                        cursor.insertAttributeWithValue("val", e[1]);
                        // Stepping past the empty child's end token makes the next child a sibling
                        // rather than nested in it.
                        cursor.toNextToken();
                    }
                }
            }
            wb.write(xlsx);
        }
        return TestDocuments.spreadsheetPdf(xlsx.toByteArray());
    }
}
