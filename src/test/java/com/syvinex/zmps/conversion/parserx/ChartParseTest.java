package com.syvinex.zmps.conversion.parserx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syvinex.zmps.conversion.TestDocuments;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.UnaryOperator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xddf.usermodel.chart.AxisPosition;
import org.apache.poi.xddf.usermodel.chart.BarDirection;
import org.apache.poi.xddf.usermodel.chart.ChartTypes;
import org.apache.poi.xddf.usermodel.chart.XDDFBarChartData;
import org.apache.poi.xddf.usermodel.chart.XDDFChartData;
import org.apache.poi.xddf.usermodel.chart.XDDFDataSource;
import org.apache.poi.xddf.usermodel.chart.XDDFDataSourcesFactory;
import org.apache.poi.xssf.usermodel.XSSFChart;
import org.apache.poi.xssf.usermodel.XSSFDrawing;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;

/** Charts made with POI, their XML then edited in the zip: optional elements left out, shared styles, chartex. */
class ChartParseTest {

    /**
     * The trailing space lets this declaration be spliced straight into a start tag.
     */
    private static final String A = "xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" ";
    private static final String RED = "<a:solidFill><a:srgbClr val=\"FF0000\"/></a:solidFill>";
    /**
     * The edit method always writes this part, replacing its content or adding it.
     */
    private static final String THEME_PART = "xl/theme/theme-1.xml";

    /** A small theme (POI writes an empty one): Office colours, Calibri, fill styles solid, gradient, solid. */
    private static String theme() {
        StringBuilder t = new StringBuilder("<a:theme " + A + "name=\"T\"><a:themeElements><a:clrScheme name=\"T\">");
        String[][] colours = {{"dk1", "000000"}, {"lt1", "FFFFFF"}, {"dk2", "1F497D"}, {"lt2", "EEECE1"}, {"accent1", "4F81BD"},
            {"accent2", "C0504D"}, {"accent3", "9BBB59"}, {"accent4", "8064A2"}, {"accent5", "4BACC6"}, {"accent6", "F79646"},
            {"hlink", "0000FF"}, {"folHlink", "800080"}};
        for (String[] c : colours) {
            t.append("<a:").append(c[0]).append("><a:srgbClr val=\"").append(c[1]).append("\"/></a:").append(c[0]).append('>');
        }
        String font = "<a:latin typeface=\"Calibri\"/><a:ea typeface=\"\"/><a:cs typeface=\"\"/>";
        String solid = "<a:solidFill><a:schemeClr val=\"phClr\"/></a:solidFill>";
        t.append("</a:clrScheme><a:fontScheme name=\"T\"><a:majorFont>").append(font).append("</a:majorFont><a:minorFont>")
                .append(font).append("</a:minorFont></a:fontScheme><a:fmtScheme name=\"T\"><a:fillStyleLst>").append(solid)
                .append("<a:gradFill><a:gsLst><a:gs pos=\"0\"><a:schemeClr val=\"phClr\"/></a:gs><a:gs pos=\"100000\">"
                        + "<a:schemeClr val=\"phClr\"><a:shade val=\"50000\"/></a:schemeClr></a:gs></a:gsLst>"
                        + "<a:lin ang=\"5400000\" scaled=\"0\"/></a:gradFill>").append(solid).append("</a:fillStyleLst><a:lnStyleLst>");
        // The line style list gets three entries, like the fill and background lists; the effect
        // list below does too.
        for (int i = 0; i < 3; i++) {
            t.append("<a:ln w=\"9525\">").append(solid).append("</a:ln>");
        }
        t.append("</a:lnStyleLst><a:effectStyleLst>");
        for (int i = 0; i < 3; i++) {
            t.append("<a:effectStyle><a:effectLst/></a:effectStyle>");
        }
        t.append("</a:effectStyleLst><a:bgFillStyleLst>").append(solid).append(solid).append(solid)
                .append("</a:bgFillStyleLst></a:fmtScheme></a:themeElements><a:objectDefaults/></a:theme>");
        return t.toString();
    }

    /**
     * A workbook with one chart of four categories (numbers 1 to 4 when numericCats) and three value columns,
     * of the given type (null: none plotted), app version 16 when is2016, POI's default theme.
     */
    private static byte[] workbook(ChartTypes type, boolean numericCats, boolean is2016) throws Exception {
        ByteArrayOutputStream xlsx = new ByteArrayOutputStream();
        try (XSSFWorkbook wb = new XSSFWorkbook()) {
            // App version 16 is what makes the converter treat the book as 2016; 12 does not.
            wb.getProperties().getExtendedProperties().getUnderlyingProperties().setAppVersion(is2016 ? "16.0300" : "12.0000");
            // Makes sure a theme part exists; its content is always replaced by edit.
            wb.getStylesSource().ensureThemesTable(); // filled in by edit
            XSSFSheet sheet = wb.createSheet("S");
            // Column c holds v[i] + 5c. Row 0 is 15, 20, 25 and column B is 15, 25, 35, 30.
            double[] v = {10, 20, 30, 25};
            for (int i = 0; i < 4; i++) {
                XSSFRow r = sheet.createRow(i);
                if (numericCats) {
                    r.createCell(0).setCellValue(i + 1);
                } else {
                    r.createCell(0).setCellValue("Cat" + i);
                }
                for (int c = 1; c <= 3; c++) {
                    r.createCell(c).setCellValue(v[i] + 5 * c);
                }
            }
            XSSFDrawing drawing = sheet.createDrawingPatriarch();
            // The chart spans columns 0 to 7 and rows 5 to 25, below the four data rows.
            XSSFChart chart = drawing.createChart(drawing.createAnchor(0, 0, 0, 0, 0, 5, 7, 25));
            if (type != null) {
                // A doughnut is created without axes.
                boolean axes = type != ChartTypes.DOUGHNUT;
                XDDFChartData data = chart.createData(type, axes ? chart.createCategoryAxis(AxisPosition.BOTTOM) : null,
                        axes ? chart.createValueAxis(AxisPosition.LEFT) : null);
                if (type == ChartTypes.BAR) {
                    ((XDDFBarChartData) data).setBarDirection(BarDirection.COL);
                }
                XDDFDataSource<?> cats = numericCats
                        ? XDDFDataSourcesFactory.fromNumericCellRange(sheet, new CellRangeAddress(0, 3, 0, 0))
                        : XDDFDataSourcesFactory.fromStringCellRange(sheet, new CellRangeAddress(0, 3, 0, 0));
                // A line chart gets three series (B to D); every other type gets one (B).
                for (int c = 1; c <= (type == ChartTypes.LINE ? 3 : 1); c++) {
                    data.addSeries(cats, XDDFDataSourcesFactory.fromNumericCellRange(sheet, new CellRangeAddress(0, 3, c, c)));
                }
                chart.plot(data);
            }
            wb.write(xlsx);
        }
        return xlsx.toByteArray();
    }

    /** The package with each named part edited (a missing part is added from ""), its theme given. */
    private static byte[] edit(byte[] zip, Map<String, UnaryOperator<String>> edits) throws Exception {
        // Works on a copy: Map.of maps reject remove, and the caller's map stays unchanged.
        Map<String, UnaryOperator<String>> left = new LinkedHashMap<>(edits);
        // The caller's theme edit, or identity when there is none, is applied to theme(), never to
        // POI's theme.
        UnaryOperator<String> themeEdit = left.getOrDefault(THEME_PART, t -> t);
        left.put(THEME_PART, t -> themeEdit.apply(theme()));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip));
                ZipOutputStream z = new ZipOutputStream(out)) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String s = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                // Removing the entry leaves in the map only parts the zip lacks; those are added
                // after the loop.
                UnaryOperator<String> op = left.remove(e.getName());
                // Each part gets a fresh entry, since the edited content may change its length.
                z.putNextEntry(new ZipEntry(e.getName()));
                z.write((op == null ? s : op.apply(s)).getBytes(StandardCharsets.UTF_8));
            }
            for (Map.Entry<String, UnaryOperator<String>> e : left.entrySet()) {
                z.putNextEntry(new ZipEntry(e.getKey()));
                // A missing part is built by applying its edit to "", so only edits that ignore
                // their input create useful parts.
                z.write(e.getValue().apply("").getBytes(StandardCharsets.UTF_8));
            }
        }
        return out.toByteArray();
    }

    /** A chart style part (Excel 2016) whose entries have no colours of their own and a colour style, related to the chart part. */
    private static void addChartStyle(Map<String, UnaryOperator<String>> edits, String chartPart) {
        StringBuilder entries = new StringBuilder();
        for (String n : new String[] {"axisTitle", "categoryAxis", "chartArea", "dataLabel", "dataLabelCallout",
                "dataPoint", "dataPoint3D", "dataPointLine", "dataPointMarker", "dataPointWireframe", "dataTable",
                "downBar", "dropLine", "errorBar", "floor", "gridlineMajor", "gridlineMinor", "hiLoLine", "leaderLine",
                "legend", "plotArea", "plotArea3D", "seriesAxis", "seriesLine", "title", "trendline", "trendlineLabel",
                "upBar", "valueAxis", "wall"}) {
            // Index 0 refs give each entry no line, fill or effect from the theme. Only the font
            // is themed, as minor with tx1 at 9 pt.
            entries.append("<cs:").append(n).append("><cs:lnRef idx=\"0\"/><cs:fillRef idx=\"0\"/><cs:effectRef idx=\"0\"/>"
                    + "<cs:fontRef idx=\"minor\"><a:schemeClr val=\"tx1\"/></cs:fontRef><cs:defRPr sz=\"900\"/></cs:")
                    .append(n).append('>');
        }
        // Adds this part and colors1.xml, and replaces the chart's relationships part wholesale
        // with links to both.
        edits.put("xl/charts/style1.xml", s -> "<cs:chartStyle xmlns:cs=\"http://schemas.microsoft.com/office/drawing/2012/chartStyle\" "
                + A + "id=\"201\">" + entries + "</cs:chartStyle>");
        edits.put("xl/charts/_rels/" + chartPart + ".rels", s -> "<Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\">"
                + "<Relationship Id=\"rIdS\" Type=\"http://schemas.microsoft.com/office/2011/relationships/chartStyle\" Target=\"style1.xml\"/>"
                + "<Relationship Id=\"rIdC\" Type=\"http://schemas.microsoft.com/office/2011/relationships/chartColorStyle\" Target=\"colors1.xml\"/>"
                + "</Relationships>");
        // The colour style cycles accent1 and accent2.
        edits.put("xl/charts/colors1.xml", s -> "<cs:colorStyle xmlns:cs=\"http://schemas.microsoft.com/office/drawing/2012/chartStyle\" "
                + A + "meth=\"cycle\" id=\"10\"><a:schemeClr val=\"accent1\"/><a:schemeClr val=\"accent2\"/><cs:variation/></cs:colorStyle>");
    }

    @Test
    void chartsWithoutOptionalElementsConvert() throws Exception {
        String c = "xl/charts/chart1.xml";
        Map<String, byte[]> inputs = new LinkedHashMap<>();
        // a 3D bar chart without c:view3D
        inputs.put("bar3D", edit(workbook(ChartTypes.BAR3D, false, false), Map.of(c, s -> s.replaceAll("<c:view3D>.*?</c:view3D>", ""))));
        // a doughnut without c:holeSize
        inputs.put("doughnut", edit(workbook(ChartTypes.DOUGHNUT, false, false), Map.of(c, s -> s.replaceAll("<c:holeSize[^>]*/>", ""))));
        // a stock chart without c:hiLowLines
        inputs.put("stock", edit(workbook(ChartTypes.LINE, false, false), Map.of(c, s -> s.replace("lineChart>", "stockChart>")
                .replaceAll("<c:(grouping|varyColors|marker) val=\"[^\"]*\"/>", ""))));
        // numeric categories, a deleted secondary category axis and no c:layout in the plot area
        inputs.put("numeric", edit(workbook(ChartTypes.LINE, true, false), Map.of(c, s -> s.replace("<c:layout/>", "")
                .replaceFirst("(<c:lineChart>.*?</c:lineChart>)", "$1"
                        + "<c:lineChart><c:ser><c:idx val=\"3\"/><c:order val=\"3\"/><c:val><c:numLit><c:ptCount val=\"1\"/>"
                        + "<c:pt idx=\"0\"><c:v>7</c:v></c:pt></c:numLit></c:val></c:ser><c:axId val=\"3\"/><c:axId val=\"4\"/></c:lineChart>")
                .replace("</c:plotArea>", "<c:catAx><c:axId val=\"3\"/><c:scaling/><c:delete val=\"1\"/><c:axPos val=\"b\"/>"
                        + "<c:crossAx val=\"4\"/></c:catAx><c:valAx><c:axId val=\"4\"/><c:scaling/><c:delete val=\"0\"/>"
                        + "<c:axPos val=\"r\"/><c:crossAx val=\"3\"/></c:valAx></c:plotArea>"))));
        for (Map.Entry<String, byte[]> e : inputs.entrySet()) {
            // the sheet's cells are drawn once the chart no longer aborts the conversion
            String text = TestDocuments.pdfText(TestDocuments.spreadsheetPdf(e.getValue()));
            // "25" is a cell value (D1 and B2), so it shows up once the chart no longer stops the
            // sheet from being drawn.
            assertTrue(text.contains("25"), e.getKey() + ": " + text);
        }
    }

    /** Red fills in the PDF of a 2016 column chart whose data labels are the given c:dLbl elements. */
    private static long redLabelFills(String dLbls) throws Exception {
        // Only values are shown. FLAGS in each dLbl becomes this list, and it is appended once
        // more as the series-wide default.
        String flags = "<c:showLegendKey val=\"0\"/><c:showVal val=\"1\"/><c:showCatName val=\"0\"/><c:showSerName val=\"0\"/>"
                + "<c:showPercent val=\"0\"/><c:showBubbleSize val=\"0\"/>";
        Map<String, UnaryOperator<String>> edits = new LinkedHashMap<>();
        // Declares the a: prefix that the inserted spPr elements use.
        edits.put("xl/charts/chart1.xml", s -> s.replaceFirst("<c:chartSpace ", "<c:chartSpace " + A)
                .replaceFirst("<c:cat>", "<c:dLbls>" + dLbls.replace("FLAGS", flags) + flags + "</c:dLbls><c:cat>"));
        addChartStyle(edits, "chart1.xml");
        byte[] pdf = TestDocuments.spreadsheetPdf(edit(workbook(ChartTypes.BAR, false, true), edits));
        // "1.00 0.00 0.00" is red as the PDF fill colours list it.
        return TestDocuments.pdfFillColours(pdf).stream().filter("1.00 0.00 0.00"::equals).count();
    }

    @Test
    void dataLabelFillStaysWithItsLabel() throws Exception {
        // 2016 mode: the first label's red fill went into the chart style, so the second label was red too
        String red = "<c:dLbl><c:idx val=\"0\"/><c:spPr>" + RED + "</c:spPr>FLAGS</c:dLbl>";
        long one = redLabelFills(red);
        assertTrue(one > 0, "the first label red");
        // The second label has no spPr, so it must add no red fills: the count matches the
        // one-label case.
        assertEquals(one, redLabelFills(red + "<c:dLbl><c:idx val=\"1\"/>FLAGS</c:dLbl>"), "only the first label red");
    }

    @Test
    void noFillIsNotReplacedByTheThemeGradient() throws Exception {
        // the theme's default shape fill is a gradient; the series and the legend say no fill
        Map<String, UnaryOperator<String>> edits = new LinkedHashMap<>();
        edits.put("xl/charts/chart1.xml", s -> s.replaceFirst("<c:chartSpace ", "<c:chartSpace " + A)
                .replaceFirst("<c:cat>", "<c:spPr><a:noFill/><a:ln>" + RED + "</a:ln></c:spPr><c:cat>")
                .replace("</c:plotArea>", "</c:plotArea><c:legend><c:legendPos val=\"r\"/><c:spPr><a:noFill/></c:spPr></c:legend>"));
        // The default shape style's fillRef idx="2" points at the theme's gradient fill, the fill
        // the noFill elements must override.
        edits.put(THEME_PART, s -> s.replace("<a:objectDefaults/>",
                "<a:objectDefaults><a:spDef><a:spPr/><a:bodyPr/><a:lstStyle/><a:style><a:lnRef idx=\"1\"><a:schemeClr val=\"accent1\"/>"
                        + "</a:lnRef><a:fillRef idx=\"2\"><a:schemeClr val=\"accent1\"/></a:fillRef><a:effectRef idx=\"0\">"
                        + "<a:schemeClr val=\"accent1\"/></a:effectRef><a:fontRef idx=\"minor\"><a:schemeClr val=\"lt1\"/></a:fontRef>"
                        + "</a:style></a:spDef></a:objectDefaults>"));
        byte[] pdf = TestDocuments.spreadsheetPdf(edit(workbook(ChartTypes.BAR, false, false), edits));
        // "sh" is the PDF shading operator; it must never appear.
        assertEquals(null, TestDocuments.pdfOperators(pdf).get("sh"), "no gradient drawn");
    }

    /**
     * A chartex waterfall of Cat0..Cat3 with a series per value column (data labels shown), the first
     * series' labels filled red when redLabels, edited by the given function, with text in B2 when textB2.
     */
    private static byte[] waterfall(int series, boolean redLabels, UnaryOperator<String> chartEdit, boolean textB2) throws Exception {
        String cx = "http://schemas.microsoft.com/office/drawing/2014/chartex";
        StringBuilder data = new StringBuilder();
        StringBuilder ser = new StringBuilder();
        StringBuilder names = new StringBuilder("<definedNames>");
        for (int i = 0; i < series; i++) {
            // Series i reads defined names _xlchart.v1.(2i) for categories and (2i+1) for values.
            // Series 1, for example, uses v1.2 = A1:A4 and v1.3 = C1:C4.
            data.append("<cx:data id=\"").append(i).append("\"><cx:strDim type=\"cat\"><cx:f>_xlchart.v1.").append(2 * i)
                    .append("</cx:f></cx:strDim><cx:numDim type=\"val\"><cx:f>_xlchart.v1.").append(2 * i + 1)
                    .append("</cx:f></cx:numDim></cx:data>");
            names.append("<definedName name=\"_xlchart.v1.").append(2 * i).append("\">S!$A$1:$A$4</definedName>")
                    .append("<definedName name=\"_xlchart.v1.").append(2 * i + 1).append("\">S!$").append((char) ('B' + i))
                    .append("$1:$").append((char) ('B' + i)).append("$4</definedName>");
            ser.append("<cx:series layoutId=\"waterfall\"><cx:dataLabels pos=\"outEnd\">")
                    .append(redLabels && i == 0 ? "<cx:spPr>" + RED + "</cx:spPr>" : "")
                    .append("<cx:visibility seriesName=\"0\" categoryName=\"0\" value=\"1\"/></cx:dataLabels><cx:dataId val=\"")
                    .append(i).append("\"/></cx:series>");
        }
        String chart = chartEdit.apply("<cx:chartSpace " + A + "xmlns:cx=\"" + cx + "\"><cx:chartData>" + data
                + "</cx:chartData><cx:chart><cx:plotArea><cx:plotAreaRegion>" + ser + "</cx:plotAreaRegion>"
                + "<cx:axis id=\"0\"><cx:catScaling/><cx:tickLabels/></cx:axis><cx:axis id=\"1\"><cx:valScaling/><cx:tickLabels/>"
                + "</cx:axis></cx:plotArea></cx:chart></cx:chartSpace>");
        Map<String, UnaryOperator<String>> edits = new LinkedHashMap<>();
        edits.put("xl/charts/chart1.xml", s -> chart);
        // The graphic frame is switched to the chartex namespace and its c:chart becomes cx:chart.
        // Everything between the element name and r:id is dropped.
        edits.put("xl/drawings/drawing1.xml", s -> s.replace("http://schemas.openxmlformats.org/drawingml/2006/chart\"", cx + "\"")
                .replaceAll("<c:chart [^>]*?r:id=", "<cx:chart xmlns:cx=\"" + cx + "\" r:id="));
        // The definedNames element goes right after sheets, as workbook.xml orders them.
        edits.put("xl/workbook.xml", s -> s.replace("</sheets>", "</sheets>" + names + "</definedNames>"));
        // Cat0 is shared string 0, the first string POI writes, so B2 changes from the number 20
        // to the text Cat0.
        if (textB2) { // the shared string Cat0
            edits.put("xl/worksheets/sheet1.xml", s -> s.replaceFirst("<c r=\"B2\"[^>]*>.*?</c>", "<c r=\"B2\" t=\"s\"><v>0</v></c>"));
        }
        addChartStyle(edits, "chart1.xml");
        // No chart data is plotted, because the chart part is replaced whole by the chartex XML.
        return edit(workbook(null, false, true), edits);
    }

    @Test
    void chartexWithoutOptionalPartsAndWithTextValuesConverts() throws Exception {
        Map<String, byte[]> inputs = new LinkedHashMap<>();
        // a plot surface without shape properties
        inputs.put("surface", waterfall(1, false, s -> s.replace("<cx:plotAreaRegion>", "<cx:plotAreaRegion><cx:plotSurface/>"), false));
        // a single data label without a number format
        inputs.put("label", waterfall(1, false, s -> s.replace("</cx:dataLabels>",
                "<cx:dataLabel idx=\"2\"><cx:visibility value=\"1\"/></cx:dataLabel></cx:dataLabels>"), false));
        // a text cell in the value range
        inputs.put("text", waterfall(1, false, s -> s, true));
        for (Map.Entry<String, byte[]> e : inputs.entrySet()) {
            String text = TestDocuments.pdfText(TestDocuments.spreadsheetPdf(e.getValue()));
            // Cat3 is also the text of A4, so it appears once the chartex no longer aborts the
            // conversion.
            assertTrue(text.contains("Cat3"), e.getKey() + ": " + text);
        }
    }

    @Test
    void chartexDataLabelFillStaysWithItsSeries() throws Exception {
        // the first series' red label fill went into the chart style, so the second series' labels were red too
        long red = TestDocuments.pdfFillColours(TestDocuments.spreadsheetPdf(waterfall(2, true, s -> s, false))).stream().filter("1.00 0.00 0.00"::equals).count();
        long one = TestDocuments.pdfFillColours(TestDocuments.spreadsheetPdf(waterfall(1, true, s -> s, false))).stream().filter("1.00 0.00 0.00"::equals).count();
        assertTrue(one > 0, "one series' labels red");
        assertEquals(one, red, "only the first series' labels red");
    }
}
