/*
 * Walks a chart substream's records once, from parseGO, sending each through record() into the
 * chart objects; finish() then links what was collected. A record's meaning depends on context:
 * Begin and End push and pop the type and object of the record that opened a block, and the
 * current series, chart, axis, data, line and area fields route format records to whatever was
 * most recently opened. Cached series values and categories arrive as separate cell records, are
 * buffered per series, and become arrays in finish(). No state is reset between calls.
 */
package com.syvinex.zmps.conversion.parser.excel;

import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.excelchart.GOArea;
import com.syvinex.zmps.conversion.excelchart.GOAxis;
import com.syvinex.zmps.conversion.excelchart.GOChart;
import com.syvinex.zmps.conversion.excelchart.GOData;
import com.syvinex.zmps.conversion.excelchart.GODataMarker;
import com.syvinex.zmps.conversion.excelchart.GOFrame;
import com.syvinex.zmps.conversion.excelchart.GOLegend;
import com.syvinex.zmps.conversion.excelchart.GOLine;
import com.syvinex.zmps.conversion.excelchart.GOPieChart;
import com.syvinex.zmps.conversion.excelchart.GOPos;
import com.syvinex.zmps.conversion.excelchart.GOSeries;
import com.syvinex.zmps.conversion.excelchart.GOText;
import com.syvinex.zmps.conversion.excelchart.GOType;
import com.syvinex.zmps.conversion.excelchart.GraphicObject;
import com.syvinex.zmps.conversion.parser.WBFStream;

import java.util.ArrayList;
import java.util.Stack;
import java.util.Vector;

/**
 * Parses the records of a BIFF8 chart substream ([MS-XLS] 2.1.7.20.1) into a GraphicObject for the
 * excelchart drawing classes: chart groups (ChartFormat with Bar/Line/Pie/Area/Scatter/Radar/...),
 * series with their cached values and categories (SIIndex followed by Number/Label records), axes
 * and their ranges, the frames of the chart and plot areas, the legend and the attached texts.
 * Positions are converted to twips relative to the chart: points times 20, and the 1/4000 chart
 * fractions (SPRC) of texts and the legend scaled by the chart size.
 */
class ParseGraphic {
	/**
	 * With 0, debug() yields 0 for every bit; setting a bit makes the matching log calls pass 2
	 * instead.
	 */
	private static final int debugFlags = 0;

	private final ParseXls xls;
	/**
	 * Created in the constructor with its chart type set, then filled by record() and finished by
	 * finish().
	 */
	GraphicObject graphic;

	/** What the record that opened each Begin/End block was: its record type and object. */
	private final Stack<Integer> parentType = new Stack<Integer>();
	private final Stack<Object> parentObject = new Stack<Object>();
	/**
	 * Type and object of the previous record other than Begin or End; Begin pushes them, so
	 * records inside a block see their opener through parent() and parentObj().
	 */
	private int lastType = 0;
	private Object lastObject = null;

	private final ArrayList<GOSeries> seriesList = new ArrayList<GOSeries>();
	/**
	 * Indexed like seriesList: entry i holds series i's cached cells by row, and a cell record's
	 * column selects the series.
	 */
	private final ArrayList<ArrayList<Object>> valueCache = new ArrayList<ArrayList<Object>>();
	private final ArrayList<ArrayList<Object>> categoryCache = new ArrayList<ArrayList<Object>>();
	private final ArrayList<GOAxis> axes = new ArrayList<GOAxis>();
	private final ArrayList<GOText> texts = new ArrayList<GOText>();
	private GOSeries series;
	private GOChart chart;
	private GOAxis axis;
	private GOText text;
	private GOLine line;
	private GOArea area;
	private GOData data;
	private int axisLineId = 0;
	private int iax = 0;
	private final ArrayList<Integer> chartIax = new ArrayList<Integer>();
	/**
	 * Set by SIIndex: 1 routes cell records to valueCache, 2 to categoryCache, and any other value
	 * drops them.
	 */
	private int cacheKind = 0;
	/**
	 * Raised by PlotArea; cleared by the next Frame, or by the End of a block opened by the
	 * PlotArea record.
	 */
	private boolean nextFrameIsPlot = false;
	/**
	 * Filled from the Chart record; sprcPos scales by these, so SPRC positions read before that
	 * record collapse to zero.
	 */
	private int chartWidth = 0, chartHeight = 0; // twips

	ParseGraphic(ParseXls xls) {
		this.xls = xls;
		graphic = new GraphicObject(xls, null, xls.xlsColor);
		graphic.goType = ParseXls.xlsChart;
	}

	private int debug(int f) {
		return (f & debugFlags) != 0 ? 2 : 0;
	}

	/**
	 * Parses from offset (the record after the chart's BOF) up to, not including, the EOF that
	 * closes the substream. Returns the bytes read plus 4, so that the caller's record pointer
	 * lands on that EOF record.
	 */
	int parseGO(WBFStream s, int offset) {
		// nest counts embedded BOF and EOF pairs, so that only an EOF at depth 0 ends the chart.
		int p = offset;
		int nest = 0;
		// Each record is a 2-byte type and a 2-byte size, then sz data bytes, so the next record
		// starts at d + sz.
		while (p + 4 <= s.size) {
			int type = s.getShort(p);
			int sz = s.getShort(p + 2);
			// This test runs before the switch, so only a top-level EOF stops the loop; a nested
			// EOF falls through and decrements nest.
			if (type == 0x000A && nest == 0)
				break;
			int d = p + 4;
			Log.logPrintf(debug(1), "chart record 0x%x size %d\n", type, sz);
			switch (type) {
			case 0x0809: // BOF of an embedded substream
				nest++;
				break;
			case 0x000A: // its EOF
				nest--;
				break;
			case 0x1033: // Begin
				parentType.push(lastType);
				parentObject.push(lastObject);
				break;
			case 0x1034: // End
				// An End without a matching Begin leaves lastType and lastObject unchanged.
				if (!parentType.isEmpty()) {
					lastType = parentType.pop();
					lastObject = parentObject.pop();
				}
				if (lastType == 0x1035) // leaving the plot area's frame
					nextFrameIsPlot = false;
				if (lastType == 0x1003 || lastType == 0x1032) { // leaving a series or a frame
					data = null;
					line = null;
					area = null;
				}
				break;
			default:
				lastObject = null; // set again by the records that open an object's block
				record(s, type, d, sz);
				lastType = type;
				break;
			}
			p = d + sz;
		}
		finish();
		// If the loop stopped at an EOF 100 bytes past offset, the result is 104; the same 4 is
		// added when the loop ends because the data ran out.
		return p - offset + 4;
	}

	/**
	 * Type of the record that opened the enclosing block, or 0 at top level.
	 */
	private int parent() {
		return parentType.isEmpty() ? 0 : parentType.peek();
	}

	private Object parentObj() {
		return parentObject.isEmpty() ? null : parentObject.peek();
	}

	private void record(WBFStream s, int type, int d, int sz) {
		switch (type) {
		case 0x1002: { // Chart: position and size in points (16.16 fixed point)
			// Width and height are 16.16 fixed-point points: dividing by 65536 gives points and
			// multiplying by 20 gives twips, so 480 × 65536 becomes 9600.
			chartWidth = (int) (s.getInt(d + 8) / 65536.0 * 20);
			chartHeight = (int) (s.getInt(d + 12) / 65536.0 * 20);
			lastObject = null;
			break;
		}
		case 0x1044: { // ShtProps
			int f = s.getShort(d);
			graphic.fPlotVisOnly = (f & 0x02) != 0;
			graphic.fNotSizeWith = (f & 0x04) != 0;
			graphic.fManPlotArea = (f & 0x08) != 0;
			graphic.fAlwaysAutoPlotArea = (f & 0x10) != 0;
			int blank = s.getByte(d + 2); // 0 gap, 1 zero, 2 interpolated
			// Maps the stored value onto the graphic's own codes: 0 to 1, 1 to 3, and 2 or any
			// other value to 2.
			graphic.disBlanksAs = blank == 0 ? 1 : blank == 1 ? 3 : 2;
			break;
		}
		case 0x1035: // PlotArea: the next Frame is the plot area's
			nextFrameIsPlot = true;
			break;
		// The owner is decided first by the PlotArea flag, then by the record that opened the
		// enclosing block: Chart, Legend or Text. A frame anywhere else only serves as the target
		// for the line and area formats that follow it.
		case 0x1032: { // Frame
			GOFrame frame = new GOFrame();
			int f = s.getShort(d + 2);
			frame.frt = s.getShort(d);
			frame.fAutoSize = (f & 0x1) != 0;
			frame.fAutoPosition = (f & 0x2) != 0;
			frame.noLine = false;
			int pt = parent();
			Object po = parentObj();
			if (nextFrameIsPlot) {
				graphic.plotFrame = frame;
				nextFrameIsPlot = false;
			} else if (pt == 0x1002) {
				graphic.chartFrame = frame;
				// The chart frame is not auto-sized and spans the whole chart, from 0 to
				// chartWidth by 0 to chartHeight twips.
				frame.fAutoSize = false;
				frame.pos.setPos(0, chartWidth, 0, chartHeight);
			} else if (pt == 0x1015 && po instanceof GOLegend) {
				((GOLegend) po).lf = frame;
			} else if (pt == 0x1025 && po instanceof GOText) {
				GOFrame old = ((GOText) po).tf;
				// Keeps the position already computed from the Text record's SPRC rectangle.
				frame.pos = old.pos;
				((GOText) po).tf = frame;
			}
			// LineFormat and AreaFormat records that follow, outside an axis context, write into
			// this frame's line and area.
			line = frame.line;
			area = frame.area;
			lastObject = frame;
			break;
		}
		case 0x1007: { // LineFormat
			// targetLine returns null for an AxisLine id other than 0, 1 or 2, and the record is
			// then ignored.
			GOLine l = targetLine();
			if (l == null)
				break;
			int f = s.getShort(d + 8);
			l.rgb = s.getInt(d) & 0xFFFFFF;
			l.lns = s.getShort(d + 4);
			l.we = s.getSignedShort(d + 6);
			l.lineflag1 = f;
			l.icv = s.getShort(d + 10);
			l.noLine = l.lns == 5; // none
			break;
		}
		case 0x100A: { // AreaFormat
			GOArea a = targetArea();
			if (a == null)
				break;
			int f = s.getShort(d + 10);
			a.rgbF = s.getInt(d) & 0xFFFFFF;
			a.rgbB = s.getInt(d + 4) & 0xFFFFFF;
			a.fls = s.getShort(d + 8);
			a.isAuto = (f & 0x1) != 0;
			a.invertN = (f & 0x2) != 0;
			// the drawing classes take the palette colours themselves (0x00BBGGRR) in icvF/icvB
			a.icvF = xls.xlsColor.colorIndex(s.getShort(d + 12), a.rgbF);
			a.icvB = xls.xlsColor.colorIndex(s.getShort(d + 14), a.rgbB);
			a.fillEnabled = a.fls != 0;
			if (lastObject instanceof GOFrame)
				((GOFrame) lastObject).noFill = a.fls == 0;
			// Marks that this series or point carried its own area format.
			if (data != null)
				data.hadFill = true;
			break;
		}
		case 0x1009: { // MarkerFormat
			if (data == null)
				break;
			GODataMarker m = new GODataMarker();
			m.rgbF = s.getInt(d) & 0xFFFFFF;
			m.rgbB = s.getInt(d + 4) & 0xFFFFFF;
			m.imk = s.getShort(d + 8);
			m.flag = s.getShort(d + 10);
			m.fAuto = (m.flag & 0x1) != 0;
			// These bits are inverted: a set 0x10 means no interior and a set 0x20 means no
			// border.
			m.fShowInt = (m.flag & 0x10) == 0;
			m.fShowBrd = (m.flag & 0x20) == 0;
			m.miSize = s.getInt(d + 16);
			data.dMarker = m;
			// Marker type 0 means no marker.
			data.marker = m.imk != 0;
			break;
		}
		case 0x105D: { // SerFmt
			if (data == null)
				break;
			int f = s.getShort(d);
			data.fSmoothedLine = (f & 0x1) != 0;
			data.f3DBubbles = (f & 0x2) != 0;
			data.fArShadow = (f & 0x4) != 0;
			break;
		}
		case 0x100B: // PieFormat
			if (data != null)
				data.explosionPercent = s.getShort(d);
			// The chart group keeps the largest explosion from any PieFormat; finish() raises it
			// again from each series and point.
			if (chart != null)
				chart.gocPcExploded = Math.max(chart.gocPcExploded, s.getShort(d));
			break;
		case 0x1003: { // Series
			// Each series gets an empty value cache and an empty category cache at the same index,
			// for the later cell records to fill by column.
			series = new GOSeries();
			series.sdtX = s.getShort(d);
			series.sdtY = s.getShort(d + 2);
			series.cValx = s.getShort(d + 4);
			series.cValy = s.getShort(d + 6);
			series.sdtBSize = s.getShort(d + 8);
			seriesList.add(series);
			valueCache.add(new ArrayList<Object>());
			categoryCache.add(new ArrayList<Object>());
			// Formats that follow apply to the whole series until a DataFormat selects a point or
			// an End leaves the block.
			data = series.goData;
			data.line = new GOLine();
			data.area = new GOArea();
			line = data.line;
			area = data.area;
			lastObject = series;
			break;
		}
		case 0x1051: { // BRAI: a series' name, values, categories or bubble sizes
			// Only a BRAI directly inside a Series block counts.
			if (parent() != 0x1003 || series == null)
				break;
			int id = s.getByte(d);
			int cce = s.getShort(d + 6);
			// cell ranges of the values (marked mdTopLt 1) and of the categories (mdTopLt 2),
			// which ParseXls fills from the sheet's cells when the chart holds no cached data
			if ((id == 1 || id == 2) && cce > 0) {
				// formulaRange returns null for tokens other than PtgArea3d and PtgRef3d, and
				// those ranges are skipped.
				GOPos ref = formulaRange(s, d + 8);
				if (ref != null) {
					ref.mdTopLt = id;
					if (series.valueRowColVector == null)
						series.valueRowColVector = new Vector<GOPos>();
					series.valueRowColVector.add(ref);
				}
			}
			// The number format index is taken only from the values' BRAI.
			if (id == 1)
				series.imft = s.getShort(d + 4);
			break;
		}
		case 0x100D: { // SeriesText
			// The byte at d + 2 is the character count; a non-zero byte at d + 3 selects 16-bit
			// characters.
			String str = string(s, d + 4, s.getByte(d + 2), s.getByte(d + 3) != 0);
			if (parent() == 0x1003 && series != null)
				series.seriesName = str;
			else if (parent() == 0x1025 && parentObj() instanceof GOText) {
				((GOText) parentObj()).textString = str;
				((GOText) parentObj()).fParserSetString = true;
			}
			break;
		}
		case 0x1045: // SerToCrt
			if (series != null)
				series.serToCrtId = s.getShort(d);
			break;
		case 0x1065: // SIIndex: which cache the following cell records fill
			cacheKind = s.getShort(d);
			break;
		case 0x0203: // Number
		case 0x0204: // Label
		case 0x0201: // Blank
		case 0x0205: { // BoolErr
			int rw = s.getShort(d), col = s.getShort(d + 2);
			Object v = null;
			if (type == 0x0203)
				v = Double.valueOf(s.getDouble(d + 6));
			else if (type == 0x0204)
				v = string(s, d + 9, s.getShort(d + 6), s.getByte(d + 8) != 0);
			else if (type == 0x0205 && s.getByte(d + 7) == 0)
				v = Double.valueOf(s.getByte(d + 6));
			ArrayList<ArrayList<Object>> cache = cacheKind == 1 ? valueCache : cacheKind == 2 ? categoryCache : null;
			// The column selects the series and the row the position, padding with nulls: a Number
			// at row 3, column 1 grows series 1's list to at least four entries and sets index 3.
			if (cache != null && col < cache.size()) {
				ArrayList<Object> list = cache.get(col);
				while (list.size() <= rw)
					list.add(null);
				list.set(rw, v);
			}
			break;
		}
		case 0x1006: { // DataFormat: format of a series (xi 0xFFFF) or of one point
			int xi = s.getShort(d), yi = s.getShort(d + 2);
			if (parent() != 0x1003 || series == null)
				break;
			// Any index other than 0xFFFF creates a point format, built from the series' GOData
			// with its own new line and area, and appended to dataList.
			if (xi == 0xFFFF) {
				data = series.goData;
			} else {
				data = new GOData(series.goData);
				data.id = xi;
				data.line = new GOLine();
				data.area = new GOArea();
				if (series.dataList == null)
					series.dataList = new Vector<GOData>();
				series.dataList.add(data);
			}
			line = data.line;
			area = data.area;
			lastObject = data;
			Log.logPrintf(debug(1), "DataFormat point %d series %d\n", xi, yi);
			break;
		}
		case 0x1014: { // ChartFormat: a chart group
			chart = new GOChart();
			// The range starts inverted, with vMin at the largest double and vMax at the most
			// negative one.
			chart.vMin = Double.MAX_VALUE;
			chart.vMax = -Double.MAX_VALUE;
			graphic.goChartVector.add(chart);
			// Records the axis group active when this chart group was read, so finish() can pair
			// it with primary or secondary axes.
			chartIax.add(iax);
			lastObject = chart;
			break;
		}
		case 0x1017: { // Bar
			if (chart == null)
				break;
			int f = s.getShort(d + 4);
			// Bit 0x1 selects horizontal bars; otherwise the group is drawn as columns.
			boolean horizontal = (f & 0x1) != 0;
			chart.gocPcOverlap = s.getSignedShort(d);
			chart.gocPcGapWidth = s.getShort(d + 2);
			chart.gocType.setChartType(horizontal ? GOType.ChartType.BAR : GOType.ChartType.COLUMN);
			chart.gocType.setIsBar(horizontal);
			chart.gocType.setIsColumn(!horizontal);
			chart.gocType.isStacked = (f & 0x2) != 0;
			chart.gocType.f100 = (f & 0x4) != 0;
			chart.gocType.fHasShadow = (f & 0x8) != 0;
			break;
		}
		case 0x1018: // Line
		case 0x101A: { // Area
			if (chart == null)
				break;
			int f = s.getShort(d);
			chart.gocType.setChartType(type == 0x1018 ? GOType.ChartType.LINE : GOType.ChartType.AREA);
			chart.gocType.isStacked = (f & 0x1) != 0;
			chart.gocType.f100 = (f & 0x2) != 0;
			chart.gocType.fHasShadow = (f & 0x4) != 0;
			break;
		}
		case 0x1019: { // Pie
			if (chart == null)
				break;
			int donut = s.getShort(d + 2);
			chart.gocPChart = new GOPieChart();
			chart.gocPChart.firstSliceAng = s.getShort(d);
			chart.gocPChart.pcDonut = donut;
			chart.gocPChart.fHasShadow = (s.getShort(d + 4) & 0x1) != 0;
			chart.gocPChart.fShowLdrLine = (s.getShort(d + 4) & 0x2) != 0;
			// A non-zero donut hole size makes the group a doughnut.
			chart.gocType.setChartType(donut > 0 ? GOType.ChartType.DOUGHNUT : GOType.ChartType.PIE);
			break;
		}
		case 0x101B: { // Scatter (bubbles when flagged)
			if (chart == null)
				break;
			boolean bubbles = (s.getShort(d + 4) & 0x1) != 0;
			chart.gocType.setChartType(bubbles ? GOType.ChartType.BUBBLE : GOType.ChartType.SCATTER);
			break;
		}
		case 0x103E: // Radar
		case 0x1040: // RadarArea
			if (chart == null)
				break;
			chart.gocType.setChartType(type == 0x1040 ? GOType.ChartType.FILLEDRADAR : GOType.ChartType.RADAR);
			chart.gocType.radarChartType = type == 0x1040 ? GOType.RadarChartType.FILLED : GOType.RadarChartType.RADAR;
			break;
		case 0x103F: // Surf
			if (chart != null)
				chart.gocType.setChartType(GOType.ChartType.SURFACE);
			break;
		case 0x1061: // BopPop: bar or pie of pie
			if (chart != null) {
				chart.gocType.setChartType(s.getByte(d) == 2 ? GOType.ChartType.BAROFPIE : GOType.ChartType.PIEOFPIE);
				chart.gocPChart = new GOPieChart();
				chart.splitType = s.getShort(d + 2);
				chart.secondPieSize = s.getShort(d + 8);
			}
			break;
		case 0x1041: // AxisParent: 0 primary, 1 secondary axes and chart groups
			// Stays in force for every following Axis and ChartFormat until the next AxisParent.
			iax = s.getShort(d);
			break;
		case 0x101D: { // Axis: 0 category, 1 value, 2 series
			axis = new GOAxis();
			axis.wType = s.getShort(d);
			axis.aType = axis.wType;
			axis.axisLine = new GOLine();
			axis.isSecondaryAxis = iax == 1;
			axes.add(axis);
			lastObject = axis;
			break;
		}
		case 0x1020: { // CatSerRange
			if (axis == null)
				break;
			int f = s.getShort(d + 6);
			axis.catCross = s.getShort(d);
			axis.tickLblSkip = s.getShort(d + 2);
			axis.tickMarkSkip = s.getShort(d + 4);
			axis.fBetween = (f & 0x1) != 0;
			axis.fMaxCross = (f & 0x2) != 0;
			axis.fReverse = (f & 0x4) != 0;
			break;
		}
		case 0x101F: { // ValueRange
			if (axis == null)
				break;
			// A set bit among 0x01 to 0x08 marks that bound as automatic, so each value is read
			// only when its bit is clear.
			int f = s.getShort(d + 40);
			if ((f & 0x01) == 0)
				axis.minimum = s.getDouble(d);
			if ((f & 0x02) == 0)
				axis.maximum = s.getDouble(d + 8);
			if ((f & 0x04) == 0)
				axis.majorUnit = s.getDouble(d + 16);
			if ((f & 0x08) == 0)
				axis.minorUnit = s.getDouble(d + 24);
			axis.fAutoCross = (f & 0x10) != 0;
			if (!axis.fAutoCross) {
				axis.xmlCrossesVal = s.getDouble(d + 32);
				axis.hasCrossVal = true;
			}
			axis.fLog = (f & 0x20) != 0;
			// Logarithmic axes always get base 10 here.
			if (axis.fLog)
				axis.logBaseVal = 10.0;
			axis.fReverse = (f & 0x40) != 0;
			axis.fMaxCross = (f & 0x80) != 0;
			axis.flag = f;
			break;
		}
		case 0x101E: { // Tick
			if (axis == null)
				break;
			axis.tckMajor = s.getByte(d);
			axis.tckMinor = s.getByte(d + 1);
			axis.tckLabel = s.getByte(d + 2);
			axis.wBkgMode = s.getByte(d + 3);
			axis.rgb = s.getInt(d + 4) & 0xFFFFFF;
			int f = s.getShort(d + 24);
			axis.fAutoCo = (f & 0x1) != 0;
			axis.fAutoMode = (f & 0x2) != 0;
			axis.fAutoRot = (f & 0x20) != 0;
			axis.icv = s.getShort(d + 26);
			axis.trot = s.getShort(d + 28);
			axis.noLabel = axis.tckLabel == 0;
			break;
		}
		case 0x1021: // AxisLine: which line the next LineFormat describes
			// 0 is the axis line, 1 the major and 2 the minor gridlines; the gridline objects are
			// created here so that the following LineFormat has a target.
			axisLineId = s.getShort(d);
			if (axis != null) {
				if (axisLineId == 1) {
					axis.majorGridlines = new GOLine();
					axis.majorGridlinesON = true;
				} else if (axisLineId == 2) {
					axis.minorGridlines = new GOLine();
					axis.minorGridlinesON = true;
				}
			}
			break;
		case 0x1026: { // FontX
			int ifnt = s.getShort(d);
			// A FontX belongs to the axis when it follows the Tick record or sits inside the axis
			// block; otherwise it belongs to an enclosing Text.
			if (axis != null && (lastType == 0x101E || parent() == 0x101D))
				axis.fontx = ifnt;
			else if (parent() == 0x1025 && parentObj() instanceof GOText)
				((GOText) parentObj()).ifnt = ifnt;
			break;
		}
		case 0x1015: { // Legend
			GOLegend legend = new GOLegend();
			int wType = s.getByte(d + 16);
			int f = s.getShort(d + 18);
			// Unrecognised placement values fall back to the right.
			legend.placement = GOLegend.LegendPlacement.getLegendPlacement(wType);
			if (legend.placement == null)
				legend.placement = GOLegend.LegendPlacement.RIGHT;
			legend.wSpace = s.getByte(d + 17);
			legend.fAutoPosition = (f & 0x1) != 0;
			legend.fAutoPosX = (f & 0x4) != 0;
			legend.fAutoPosY = (f & 0x8) != 0;
			legend.fVert = (f & 0x10) != 0;
			legend.fWasDataTable = (f & 0x20) != 0;
			legend.fAutoSizing = true;
			// The legend's corner and size are SPRC fractions, so they rely on the Chart record
			// having set chartWidth and chartHeight.
			legend.originPos = sprcPos(s.getInt(d), s.getInt(d + 4), s.getInt(d + 8), s.getInt(d + 12));
			legend.lt = new GOText();
			graphic.goLegend = legend;
			lastObject = legend;
			break;
		}
		case 0x1024: // DefaultText
			break;
		case 0x1025: { // Text
			GOText t = new GOText();
			t.at = s.getByte(d);
			t.vat = s.getByte(d + 1);
			t.wBkeMode = s.getShort(d + 2);
			t.rgbText = s.getInt(d + 4) & 0xFFFFFF;
			int f = s.getShort(d + 24);
			t.icvText = s.getShort(d + 26);
			if ((f & 0x1) != 0)
				t.rgbText = 0; // automatic colour: the window text colour
			t.textRotation = s.getShort(d + 30);
			t.fShowValue = (f & 0x4) != 0;
			t.fShowPercent = (f & 0x1000) != 0;
			t.fShowLabelAndPerc = (f & 0x800) != 0;
			t.fShowCatName = (f & 0x4000) != 0;
			t.fShowLegendKey = (f & 0x2) != 0;
			t.deleteMe = (f & 0x40) != 0;
			t.tf = new GOFrame();
			// The SPRC rectangle is kept, but the frame stays automatically placed and sized.
			t.tf.pos = sprcPos(s.getInt(d + 8), s.getInt(d + 12), s.getInt(d + 16), s.getInt(d + 20));
			t.tf.fAutoPosition = true; // laid out by the drawing classes
			t.tf.fAutoSize = true;
			t.tf.noLine = true;
			t.tf.noFill = t.wBkeMode == 1; // transparent
			// A Text inside the Legend block becomes the legend's text and is not linked in
			// finish(); any other Text waits for finish() to attach it by its ObjectLink.
			if (parent() == 0x1015 && parentObj() instanceof GOLegend)
				((GOLegend) parentObj()).lt = t;
			else
				texts.add(t);
			text = t;
			lastObject = t;
			break;
		}
		case 0x1027: { // ObjectLink: what the enclosing Text is attached to
			// An ObjectLink is used only inside a Text block.
			if (!(parentObj() instanceof GOText))
				break;
			GOText t = (GOText) parentObj();
			t.wLinkObj = s.getShort(d);
			t.wLinkVar1 = s.getShort(d + 2);
			t.wLinkVar2 = s.getShort(d + 4);
			break;
		}
		case 0x104F: { // Pos
			Object o = parentObj();
			GOPos pos = null;
			if (o instanceof GOFrame)
				pos = ((GOFrame) o).pos;
			else if (o instanceof GOLegend) {
				// the legend's top-left corner, in SPRC; its size stays the Legend record's
				GOLegend legend = (GOLegend) o;
				// Only the top-left x and y are read, and the size from the Legend record is kept,
				// so the legend moves without resizing; on a chart 8000 twips wide, x 1000 gives
				// x1 2000.
				GOPos p2 = sprcPos(s.getSignedShort(d + 4), s.getSignedShort(d + 8), 0, 0);
				legend.originPos.setPos(p2.x1, p2.x1 + legend.originPos.x2 - legend.originPos.x1,
						p2.y1, p2.y1 + legend.originPos.y2 - legend.originPos.y1);
			}
			if (pos == null)
				break; // texts keep their automatic layout
			pos.mdTopLt = s.getShort(d);
			pos.mdBotRt = s.getShort(d + 2);
			if (pos.mdTopLt == 2) { // MDCHART: SPRC of the chart
				GOPos p2 = sprcPos(s.getSignedShort(d + 4), s.getSignedShort(d + 8), s.getSignedShort(d + 12), s.getSignedShort(d + 16));
				pos.setPos(p2.x1, p2.x2, p2.y1, p2.y2);
			} else if (pos.mdTopLt == 1 && pos.mdBotRt == 1) { // MDABS: points
				// Points become twips: x 36 gives 720.
				int x = s.getSignedShort(d + 4) * 20, y = s.getSignedShort(d + 8) * 20;
				pos.setPos(x, x + s.getSignedShort(d + 12) * 20, y, y + s.getSignedShort(d + 16) * 20);
			}
			break;
		}
		default:
			break;
		}
	}

	/** The line that a LineFormat record describes in its context. */
	private GOLine targetLine() {
		// Inside an axis block, or right after its AxisLine, the AxisLine id picks the line;
		// elsewhere the current frame, series or point line is used.
		if (axis != null && (lastType == 0x1021 || parent() == 0x101D)) {
			if (axisLineId == 1)
				return axis.majorGridlines;
			if (axisLineId == 2)
				return axis.minorGridlines;
			if (axisLineId == 0)
				return axis.axisLine;
			return null;
		}
		return line;
	}

	private GOArea targetArea() {
		// Every axis-context AreaFormat shares one axis area, created on first use, whatever the
		// AxisLine id.
		if (axis != null && (lastType == 0x1021 || parent() == 0x101D)) {
			if (axis.m_axisArea == null)
				axis.m_axisArea = new GOArea();
			return axis.m_axisArea;
		}
		return area;
	}

	/** A chart position given in 1/4000 of the chart (SPRC), in twips. */
	private GOPos sprcPos(int x, int y, int dx, int dy) {
		GOPos pos = new GOPos();
		// Long arithmetic avoids int overflow before the division: x 2000 on a chart 9600 twips
		// wide gives 2000 × 9600 / 4000 = 4800, the middle.
		int x1 = (int) ((long) x * chartWidth / 4000), y1 = (int) ((long) y * chartHeight / 4000);
		pos.setPos(x1, x1 + (int) ((long) dx * chartWidth / 4000), y1, y1 + (int) ((long) dy * chartHeight / 4000));
		return pos;
	}

	/** The cell range of a series formula (PtgRef3d or PtgArea3d): x = columns, y = rows. */
	private static GOPos formulaRange(WBFStream s, int q) {
		// Only the low five bits of the token byte are compared, so the token's class bits are
		// ignored.
		int ptg = s.getByte(q) & 0x1F;
		GOPos pos = new GOPos();
		if (ptg == 0x1B) { // PtgArea3d: ixti, rowFirst, rowLast, colFirst, colLast
			// Column fields keep 14 bits, dropping the top two bits, which hold the
			// relative-reference flags.
			pos.setPos(s.getShort(q + 7) & 0x3FFF, s.getShort(q + 9) & 0x3FFF, s.getShort(q + 3), s.getShort(q + 5));
			return pos;
		}
		if (ptg == 0x1A) { // PtgRef3d: ixti, row, col
			int col = s.getShort(q + 5) & 0x3FFF, row = s.getShort(q + 3);
			pos.setPos(col, col, row, row);
			return pos;
		}
		return null;
	}

	/**
	 * cch counts characters, not bytes; wide selects 16-bit characters.
	 */
	private static String string(WBFStream s, int q, int cch, boolean wide) {
		return wide ? s.getString16c(q, cch) : s.getString8c(q, cch);
	}

	/** Hands the series to their chart groups, fills the cached values and links the texts. */
	private void finish() {
		boolean haveValues = false;
		for (int i = 0; i < seriesList.size(); i++) {
			GOSeries ser = seriesList.get(i);
			ArrayList<Object> vals = valueCache.get(i);
			ArrayList<Object> cats = categoryCache.get(i);
			if (!vals.isEmpty()) {
				// The array takes the larger of the cached row count and the Series record's
				// count: 3 cached values with cValy 5 give 5 entries, the last two blank.
				int n = Math.max(vals.size(), ser.cValy);
				ser.valueArray = new double[n];
				ArrayList<Integer> blanks = new ArrayList<Integer>();
				for (int k = 0; k < n; k++) {
					Object v = k < vals.size() ? vals.get(k) : null;
					// Entries that are not numbers (labels, nulls) stay 0, and their indexes go
					// into blankArray.
					if (v instanceof Double)
						ser.valueArray[k] = (Double) v;
					else
						blanks.add(k);
				}
				if (!blanks.isEmpty()) {
					ser.blankArray = new int[blanks.size()];
					for (int k = 0; k < blanks.size(); k++)
						ser.blankArray[k] = blanks.get(k);
				}
				ser.cValy = n;
				haveValues = true;
			}
			// With cell ranges but no cached categories, an empty label array is sized for
			// ParseXls to fill from the sheet.
			if (cats.isEmpty() && ser.valueRowColVector != null)
				ser.labelArray = new String[Math.max(ser.cValx, ser.cValy)]; // filled from the sheet
			if (!cats.isEmpty()) {
				int n = cats.size();
				ser.labelArray = new String[n];
				ser.labelArrayDouble = new double[n];
				for (int k = 0; k < n; k++) {
					Object v = cats.get(k);
					if (v instanceof Double) {
						double dv = (Double) v;
						ser.labelArrayDouble[k] = dv;
						// Whole numbers print without a fraction: 12.0 becomes "12", while 2.5
						// stays "2.5".
						ser.labelArray[k] = dv == Math.rint(dv) ? Long.toString((long) dv) : Double.toString(dv);
					} else
						ser.labelArray[k] = v == null ? "" : v.toString();
				}
				ser.labelSet = true;
				ser.lArrayCount = n;
			}
			// A missing category count takes the value count.
			if (ser.cValx == 0)
				ser.cValx = ser.cValy;
			int ci = ser.serToCrtId;
			// A series whose SerToCrt index is out of range is attached to no chart group.
			if (ci >= 0 && ci < graphic.goChartVector.size()) {
				GOChart c = graphic.goChartVector.get(ci);
				c.gocSeriesVector.add(ser);
				c.gocPcExploded = Math.max(c.gocPcExploded, ser.goData.explosionPercent);
				if (ser.dataList != null)
					for (GOData pd : ser.dataList)
						c.gocPcExploded = Math.max(c.gocPcExploded, pd.explosionPercent);
				if (ser.seriesName.length() > 0)
					c.fSeriesNameSet = true;
			}
		}
		if (haveValues)
			graphic.valueSet = true;
		for (int i = 0; i < graphic.goChartVector.size(); i++) {
			GOChart c = graphic.goChartVector.get(i);
			// svCount reflects the series attached above.
			c.svCount = c.gocSeriesVector.size();
			// Groups without a recognised type record get UNKNOWN.
			if (c.gocType.chartType == null)
				c.gocType.setChartType(GOType.ChartType.UNKNOWN);
			// Each group takes only the axes of its own axis group; if several axes of one type
			// match, the last one read wins.
			boolean secondary = chartIax.get(i) == 1;
			for (int k = 0; k < axes.size(); k++) {
				GOAxis a = axes.get(k);
				if (a.isSecondaryAxis != secondary)
					continue;
				if (a.wType == 0)
					c.gocXAxis = a;
				else if (a.wType == 1)
					c.gocYAxis = a;
				else if (a.wType == 2)
					c.gocSAxis = a;
			}
		}
		for (int i = 0; i < texts.size(); i++) {
			GOText t = texts.get(i);
			// Texts whose link target matches no case below stay unattached.
			switch (t.wLinkObj) {
			case GOText.GOTextEntireChart:
				graphic.chartTitle = t;
				break;
			case GOText.GOTextValueAxis:
			case GOText.GOTextCategoryAxis:
			case GOText.GOTextSeriesAxis:
				for (int k = 0; k < axes.size(); k++) {
					GOAxis a = axes.get(k);
					// The first axis of the matching type gets the title, whether it is primary or
					// secondary.
					if ((t.wLinkObj == GOText.GOTextCategoryAxis && a.wType == 0)
							|| (t.wLinkObj == GOText.GOTextValueAxis && a.wType == 1)
							|| (t.wLinkObj == GOText.GOTextSeriesAxis && a.wType == 2)) {
						a.axisTitle = t;
						break;
					}
				}
				break;
			case GOText.GOTextSeriesDataPoints:
				// wLinkVar1 is the series index in the order the Series records were read.
				if (t.wLinkVar1 >= 0 && t.wLinkVar1 < seriesList.size()) {
					GOSeries ser = seriesList.get(t.wLinkVar1);
					if (ser.dataLabelList == null)
						ser.dataLabelList = new Vector<GOText>();
					ser.dataLabelList.add(t);
				}
				break;
			default:
				break;
			}
		}
		// Without a Frame under the Chart block, the chart frame spans the whole chart.
		if (graphic.chartFrame == null) {
			graphic.chartFrame = new GOFrame();
			graphic.chartFrame.pos.setPos(0, chartWidth, 0, chartHeight);
		}
		// Without a plot area Frame, the plot area is left to automatic layout.
		if (graphic.plotFrame == null) {
			graphic.plotFrame = new GOFrame();
			graphic.plotFrame.fAutoPosition = true;
			graphic.plotFrame.fAutoSize = true;
		}
		// a chart sheet has no drawing anchor: the chart takes its own size
		if (xls.myShape == null && !graphic.locationSet && chartWidth > 0 && chartHeight > 0)
			graphic.setLocation(0, chartWidth, 0, chartHeight, false, false, 1.0);
	}
}
