/*
 * Converts a chart in the 2016 extended chart format into the chart model held in the inherited go
 * and currentchart objects. convert registers end-element listeners and then parses the related
 * color style part, the chart style part and the chart part, in that order. The chart space
 * handler reads go.goChartStyle and go.goColorStyle, so the style parts have to be handled first.
 * For the chart space it builds achartdata and then fills in the chart area, the title, the series
 * of the plot area, the axes and the legend. Series values and labels come from worksheet cells:
 * each data formula is resolved through parsedSheet into an ExcelRange and read cell by cell. The
 * fields achartdata, stringtempid and defaultNumFormat carry state between these steps.
 */
package com.syvinex.zmps.conversion.parserx;

import com.qualcomm.com.microsoft.schemas.office.drawing._2012.chartstyle.CTChartStyle;
import com.qualcomm.com.microsoft.schemas.office.drawing._2012.chartstyle.CTColorStyle;
import com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTAxis;
import com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTAxisTitle;
import com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTAxisUnitsLabel;
import com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTChart;
import com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTChartSpace;
import com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTDataLabel;
import com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTDataLabelHidden;
import com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTDataLabelVisibilities;
import com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTDataPoint;
import com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTFormula;
import com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTPlotArea;
import com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTSeries;
import com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTTextData;
import com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.STAxisUnit;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextBody;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTXf;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.excelchart.GOArea;
import com.syvinex.zmps.conversion.excelchart.GOAxis;
import com.syvinex.zmps.conversion.excelchart.GOAxisBuildInUnit;
import com.syvinex.zmps.conversion.excelchart.GODefaultStyle;
import com.syvinex.zmps.conversion.excelchart.GOEffects;
import com.syvinex.zmps.conversion.excelchart.GOFrame;
import com.syvinex.zmps.conversion.excelchart.GOLine;
import com.syvinex.zmps.conversion.excelchart.GOPos;
import com.syvinex.zmps.conversion.excelchart.GOSeries;
import com.syvinex.zmps.conversion.excelchart.GOStyle;
import com.syvinex.zmps.conversion.excelchart.GOText;
import com.syvinex.zmps.conversion.excelchart.GOType;
import com.syvinex.zmps.conversion.parser.excel.ExcelConstants;
import com.syvinex.zmps.conversion.parser.excel.ExcelRange;
import com.syvinex.zmps.conversion.parser.excel.Xlsx2PS;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.SAXContentHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class ParseChartX2016 extends ParseChart {
	/**
	 * Built from the chart space's chartData before any series is parsed; parseSeries selects an
	 * entry in it by the series dataId to get the string and numeric formulas and their
	 * directions.
	 */
	private ParseChart2016Data achartdata = null;
	/**
	 * Never assigned in the code shown, so storeDataValues resets defaultNumFormat for every cell
	 * it reads.
	 */
	private boolean fDefaultNumFormatSet = false;
	/**
	 * numFmtId of the most recent cell read by storeDataValues. Value axes without their own
	 * numFmt, and series whose data labels carry no numFmt, copy it as imft, so it reflects
	 * whichever series was read last before the axes.
	 */
	private long defaultNumFormat = 0;
	/**
	 * String ids of the label cells for the range being read by lookupdatastring. parseSeries
	 * resets it to null before each lookup and copies the result into labelArrayStringId.
	 */
	private int[] stringtempid = null;

	/**
	 * Package-private, so only code in this package creates the parser. It flags the inherited
	 * state as a 2016 chart.
	 */
	ParseChartX2016() {
		is2016chart = true;
	}

	/**
	 * The part is stored first because the handlers and the helpers they call read this.part. The
	 * same handler parses three parts in sequence, so all of them reach endElement.
	 */
	public void convert(IOpcPart part) {
		this.part = part;
		SAXContentHandler saxHandler = new SAXContentHandler();
		saxHandler.enableUnsupportedIgnore();
		// Only end-element listeners are registered, so endElement runs with each listened element
		// complete, children included.
		saxHandler.setListenerEndElement(this, 45, ElementNames.fromInt(715));
		saxHandler.setListenerEndElement(this, 45, ElementNames.fromInt(780));
		saxHandler.setListenerEndElement(this, 69, ElementNames.fromInt(713));
		// The color style is parsed before the chart style, and both before the chart itself, so
		// that their results are in go when the chart space element closes.
		IOpcPart colorStyleOpcPart = part.getRelatedPart("http://schemas.microsoft.com/office/2011/relationships/chartColorStyle");
		saxHandler.parse(colorStyleOpcPart);
		
		IOpcPart chartStyleOpcPart = part.getRelatedPart("http://schemas.microsoft.com/office/2011/relationships/chartStyle");
		saxHandler.parse(chartStyleOpcPart);
		
		saxHandler.parse(part);
	}

	/**
	 * Intentionally empty; all conversion happens in endElement.
	 */
	public void startElement(SAXContentHandler sch) {

	}

	public void endElement(SAXContentHandler sch) {
		// Ancestor 0 is the element that has just closed, and its handler holds the parsed
		// content.
		SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);
		switch (ehTracker.elementId.ordinal()) {
		case ElementNames.ID_chartSpace:		
			// achartdata must exist before checkParseChart, because parseSeries looks up every
			// series' data through it. Without chartData nothing more is built and only an error
			// is logged.
			go.xlsx = true;
			CTChartSpace eh = (CTChartSpace)ehTracker.elementHandler;
			if (eh.chartData != null){
				achartdata = new ParseChart2016Data(eh.chartData);
				parseChartAreaStyle(eh.spPr, go.chartFrame);
				checkParseChart(eh.chart);
			}
			else{
				Log.logPrintf(1, "ParseChart2016 ERROR !!!: No series data in chart.\n");
				return;
			}

			break;
		case ElementNames.ID_chartStyle:
			CTChartStyle csHandler = (CTChartStyle)ehTracker.elementHandler;
			// A default style object is created only when the chart style has an id and none
			// exists yet; otherwise the parser writes into the existing go.goChartStyle.
			if (csHandler.id != null && go.goChartStyle == null) {
				go.goChartStyle = new GODefaultStyle();
			}		
			// ParseChartStyle writes into the shared go object, which is why it is handed this.go
			// before parsing.
			ParseChartStyle chartStyleParser = new ParseChartStyle(themeData);
			chartStyleParser.go = this.go;			
			chartStyleParser.parseChartStyle(csHandler);
			if (csHandler.id != null) {
				currentchart.iChartStyleId = csHandler.id.intValue();
			}
			break;
			
		case ElementNames.ID_colorStyle:
			CTColorStyle csColorStyle = (CTColorStyle)ehTracker.elementHandler;
			parseColorStyle(csColorStyle, go);
			break;
			
		default:
			Log.logPrintf(2, "ParseDrawingsX: Unknown Element\n");
			break;
		}
	}

	/**
	 * Starts the chart frame from the chart style's chart area by taking references to its area,
	 * line and effects objects, not copies. The chart space spPr, when present, is then applied on
	 * top. noLine is mirrored from the line both before and after the override so that it tracks
	 * the final line. When the style has no effects, a fresh GOEffects is used.
	 */
	private void parseChartAreaStyle(CTShapeProperties ctSpPr, GOFrame goFrame){
		if (goFrame == null){
			goFrame = new GOFrame();
		}
		goFrame.area = go.goChartStyle.getGoChartArea().goArea;
		goFrame.line = go.goChartStyle.getGoChartArea().goLine;

		if (goFrame != null){
			goFrame.noLine = goFrame.line.noLine;
		}
		goFrame.goEffects = go.goChartStyle.getGoChartArea().goEffects;
		if (goFrame.goEffects == null) {
			goFrame.goEffects = new GOEffects();
		}
		
		if (ctSpPr != null){
			Ct2Go.CTShapeProps2GOArea(ctSpPr, goFrame, null, goFrame.area, themeData, go.goColorStyle);
			Ct2Go.CTLineProps2GOLine(ctSpPr.ln, null, goFrame.line, contentBuf, themeData, go.goColorStyle);
			if (goFrame != null){
				goFrame.noLine = goFrame.line.noLine;
			}
		}
	}

	/**
	 * Same scheme as parseChartAreaStyle, but based on the chart style's plot area and without
	 * effects.
	 */
	private void parsePlotAreaStyle(CTShapeProperties ctSpPr, GOFrame goFrame){
		if (goFrame == null){
			goFrame = new GOFrame();
		}
		goFrame.area = go.goChartStyle.getGoPlotArea().goArea;
		goFrame.line = go.goChartStyle.getGoPlotArea().goLine;
		if (goFrame != null){
			goFrame.noLine = goFrame.line.noLine;
		}
		if (ctSpPr != null){
			Ct2Go.CTShapeProps2GOArea(ctSpPr, goFrame, null, goFrame.area, themeData, go.goColorStyle);
			Ct2Go.CTLineProps2GOLine(ctSpPr.ln, null, goFrame.line, contentBuf, themeData, go.goColorStyle);
			if (goFrame != null){
				goFrame.noLine = goFrame.line.noLine;
			}
		}
	}
	/**
	 * Prepares the plot frame with a new position and automatic placement and size. It then builds
	 * the title, the series and axes (through parsePlotArea) and the legend, and finally appends
	 * currentchart to go.goChartVector. The vectors are created lazily, so a second chart space
	 * appends to the same goChartVector.
	 */
	private void checkParseChart(CTChart chart) {		
		if (chart == null){
			return;
		}
		
		if (go.plotFrame == null) {
			go.plotFrame = new GOFrame ();
		}
		go.plotFrame.pos = new GOPos ();
		go.plotFrame.fAutoPosition = true;
		go.plotFrame.fAutoSize = true;
		
		if (currentchart.gocSeriesVector == null) {
			currentchart.gocSeriesVector = new Vector<GOSeries>();
		}
		
		if (go.goChartVector == null) {
			go.goChartVector = new Vector<>();
		}
		
		
		if (chart.title != null){
			GOStyle gostyle = null;
			if (go.goChartStyle != null) {
				gostyle = go.goChartStyle.getGoTitle();
			}
			
			// Title type 1 with the style's title font. If nothing comes back, a GOText built from
			// the style title is used; this line dereferences go.goChartStyle.
			go.chartTitle = setTitleTXRich(chart.title.txPr, 1,
					0, null, gostyle);
			if (go.chartTitle == null) {
				go.chartTitle = new GOText(go.goChartStyle.getGoTitle());
			}
			Ct2Go.CTChartTitle2GOText(chart.title, go.chartTitle, contentBuf, themeData, go.goColorStyle);
			if (chart.title.overlay != null) {
				go.fChartTitleOverlay  = chart.title.overlay;
			}
			// Text from tx data replaces whatever string the rich text produced. getTXData
			// resolves a formula to the first cell of its range.
			if (chart.title.tx != null){
				go.chartTitle.textString = getTXData(chart.title.tx.txData);
			}
		}
		parsePlotArea(chart.plotArea);
		// The legend is built only when both the chart's legend and a chart style exist. Its text
		// properties are replaced only if the legend has its own txPr.
		if (chart.legend == null) {
			go.goLegend = null;
		} else if (go.goChartStyle != null) {
			go.goLegend = Ct2Go.CTLegend2GOLegend(chart.legend, contentBuf,
					themeData,
					go.goChartStyle, go.goColorStyle);
			GOStyle gostyle = null;
			if (go.goChartStyle != null) {
				gostyle = go.goChartStyle.getGoLegend();
			}
			if (chart.legend.txPr != null) {
				go.goLegend.lt = setTitleTXRich(chart.legend.txPr, 0,
						0, null, gostyle);
			}
		}
		go.goChartVector.add(currentchart);



	}

	/**
	 * Series are parsed before the axes because parseSeries sets the chart type through
	 * setChartType, and parseAxis reads it. Pareto scaling and funnel title rotation depend on
	 * that order.
	 */
	private void parsePlotArea(CTPlotArea indata) {
		if (indata != null) {

			if (indata.spPr != null){
			}
			if (indata.plotAreaRegion != null) {
				if (indata.plotAreaRegion.series != null) {
					List<CTSeries>allCTSeries = indata.plotAreaRegion.series; 
					for (int i = 0; i < allCTSeries.size(); i++){
						GOSeries agos;
						CTSeries ctSeries = indata.plotAreaRegion.series.get(i);
						CTSeries prev_ctSeries = null;
						// Each series is handed its predecessor so that parseSeries can detect the
						// line part of a pareto chart.
						if (i != 0){
							prev_ctSeries = indata.plotAreaRegion.series.get(i - 1);
						}
						agos = parseSeries(ctSeries, prev_ctSeries);
						// A null result means a null or hidden series; it is skipped, so svCount
						// counts only visible series.
						if (agos != null) {
							currentchart.gocSeriesVector.add(agos);
						}
					}

				}	
				//set plot area frame style
				if (indata.plotAreaRegion.plotSurface != null){
					parsePlotAreaStyle(indata.plotAreaRegion.plotSurface.spPr, go.plotFrame);
				}
			}
			currentchart.svCount = currentchart.gocSeriesVector.size();
			parseAxis(indata.axis);

			if (indata.plotAreaRegion != null && indata.plotAreaRegion.plotSurface != null
					&& indata.plotAreaRegion.plotSurface.spPr != null){
				// Applies the plot surface spPr to go.plotFrame once more, after the axes have
				// been parsed.
				Ct2Go.CTShapeProps2GOArea(indata.plotAreaRegion.plotSurface.spPr, go.plotFrame, null, go.plotFrame.area, themeData, go.goColorStyle);
				Ct2Go.CTLineProps2GOLine(indata.plotAreaRegion.plotSurface.spPr.ln, null, go.plotFrame.line, contentBuf, themeData, go.goColorStyle);
			}
		}
	}

	/**
	 * Builds one GOAxis per non-null entry and hands it to currentchart.setAxis2016. iTitleType is
	 * 2 for category axes and 3 for value axes. It chooses the style (category or value axis) and
	 * is passed on as the title type. An axis with both scalings is treated as a value axis
	 * because valScaling is handled last.
	 */
	private void parseAxis(List<CTAxis> indata) {
		if (indata != null){
			for (int i = 0; i < indata.size(); i++) {
				CTAxis tempax = indata.get(i);
				int iTitleType = 2;
				if (tempax != null) {
					GOAxis axis = new GOAxis();
					axis.axId = tempax.id;
					if (tempax.hidden != null) { 
						axis.deleteMe = tempax.hidden; 
					}

					if (tempax.catScaling != null) {
						axis.aType = 0;
						axis.wType = 0;
						iTitleType = 2;
						if (tempax.catScaling.gapWidth != null) {
							String temps = tempax.catScaling.gapWidth;
							try {
								// A gapWidth that is not a number is logged and skipped, and the
								// axis keeps its default.
								double dval = Double.valueOf(temps.trim());
								axis.axisCat2016GapWidth = dval;
							} catch (NumberFormatException nfe) {
								Log.logPrintf(2, "catScaling.gapWidth: %s Not a number, skip\n", temps);
							}
						}
					}

					if (tempax.valScaling != null) {
						axis.aType = 1;  //this is a Y axis
						axis.wType = 1;
						iTitleType = 3;
						// The first axis in the list keeps wType 0 even when it is a value axis.
						// Because of this, a unit on that axis is not marked isY further down.
						if (i == 0) {
							axis.wType = 0;
						}
						if (tempax.valScaling.max != null) {
							String temps = tempax.valScaling.max;
							try {
								double dval = Double.valueOf(temps.trim());
								axis.maximum = dval;
								// Each explicit scaling value clears its own bit in flag: 0x02 for
								// max, 0x01 for min, 0x04 for majorUnit and 0x08 for minorUnit.
								// The bits of values that are absent stay as they were.
								axis.flag &= 0xfd;
								if ((currentchart.gocType.chartType == GOType.ChartType.PARETO) || 
										(currentchart.gocType.chartType == GOType.ChartType.PARETO_COLUMN)) {
									// Pareto axis bounds are scaled by 100; for example a max of
									// "1.2" becomes 120, the same value set below when no max is
									// given.
									axis.maximum *= 100;
								}
							} catch (NumberFormatException nfe) {
								Log.logPrintf(2, "catScaling.gapWidth: %s Not a number, skip\n", temps);
							}
							
						} else if ((currentchart.gocType.chartType == GOType.ChartType.PARETO) || 
								(currentchart.gocType.chartType == GOType.ChartType.PARETO_COLUMN)) {
							axis.maximum = 120;
						}
						if (tempax.valScaling.min != null) {
							String temps = tempax.valScaling.min;
							try {
								double dval = Double.valueOf(temps.trim());
								axis.minimum = dval;
								axis.flag &= 0xfe;
								if ((currentchart.gocType.chartType == GOType.ChartType.PARETO) || 
										(currentchart.gocType.chartType == GOType.ChartType.PARETO_COLUMN)) {
									axis.minimum *= 100;
								}
							} catch (NumberFormatException nfe) {
								Log.logPrintf(2, "catScaling.gapWidth: %s Not a number, skip\n", temps);
							}
						}
						if (tempax.valScaling.majorUnit != null) {
							String temps = tempax.valScaling.majorUnit;
							try {
								double dval = Double.valueOf(temps.trim());
								axis.majorUnit = dval;
								axis.flag &= 0xfb;
							} catch (NumberFormatException nfe) {
								Log.logPrintf(2, "catScaling.gapWidth: %s Not a number, skip\n", temps);
							}
						}

						if (tempax.valScaling.minorUnit != null) {
							String temps = tempax.valScaling.minorUnit;
							try {
								double dval = Double.valueOf(temps.trim());
								axis.minorUnit = dval;
								axis.flag &= 0xf7;
							} catch (NumberFormatException nfe) {
								Log.logPrintf(2, "catScaling.gapWidth: %s Not a number, skip\n", temps);
							}
						}
					}
					if (tempax.units != null) { 

					}
					if (tempax.majorGridlines != null && go.goChartStyle != null) { 
						// The gridline takes the style's gridline line object itself. An spPr line
						// then overrides it, and a line without noFill is switched on.
						axis.majorGridlines = go.goChartStyle.getGoGridlineMajor().goLine;
						axis.majorGridlinesON = true;
						if ((tempax.majorGridlines.spPr != null) && (tempax.majorGridlines.spPr.ln != null)) {
							CTShapeProperties2GOLine( tempax.majorGridlines.spPr, axis.majorGridlines, 0, false);
						}
						if ((tempax.majorGridlines.spPr != null) && (tempax.majorGridlines.spPr.ln != null) && (tempax.majorGridlines.spPr.ln.noFill == null)) {
							axis.majorGridlines.noLine = false;
						}
						if (axis.majorGridlines.lineWidth <= 0) {
							axis.majorGridlines.lineWidth = 9525; // default width when none is set
						}
					}  
					if (tempax.minorGridlines != null && go.goChartStyle != null) { 
						axis.minorGridlines = go.goChartStyle.getGoGridlineMinor().goLine;
						axis.minorGridlinesON = true;
					}
					if (tempax.units != null) {
						GOAxisBuildInUnit gobiu = new GOAxisBuildInUnit();
						if (tempax.units.unit != null) {
							// Marked as Y only for a value axis other than the first one, because
							// wType is 1 only there.
							if (axis.wType == 1) {
								gobiu.isY = true;
							}
							STAxisUnit biu = tempax.units.unit;
							// The unit id is the enum constant's ordinal, so it depends on the
							// declaration order of STAxisUnit.
							gobiu.biuID = biu.ordinal();
						}
						if (tempax.units.unitsLabel != null) {
							gobiu.fbiuLabel = true;
							CTAxisUnitsLabel unittext = tempax.units.unitsLabel;
							GOStyle gostyle = null;
							if (go.goChartStyle != null) {
								gostyle = go.goChartStyle.getGoAxisTitle();
							}
							// The label text is chosen in priority order: rich text, then the
							// first item of tx data, then txPr alone, and finally a default title
							// with the style's axis title font when neither tx nor txPr exists.
							if (unittext.tx != null && unittext.tx.rich != null) {
								CTTextBody rich = unittext.tx.rich;
								gobiu.biuLabel = setTitleTXRich(rich, iTitleType, (int)tempax.id, null, gostyle); 
							} else
								if (unittext.tx != null && unittext.tx.txData != null && unittext.tx.txData.content != null) {	
									ArrayList<ElementHandlerDefault> pt = (ArrayList)unittext.tx.txData.content;
									if (pt != null) {
										Object tempo = pt.get(0);
										if (tempo instanceof ElementHandlerDefault) {
											gobiu.biuLabel = new GOText(gostyle);
											// The tx-data string and its font are applied only
											// when the chart already has series; otherwise the
											// label keeps the bare style.
											if (currentchart.gocSeriesVector != null && currentchart.gocSeriesVector.size() > 0)	{
												gobiu.biuLabel.textProps = setCTText(null, gobiu.biuLabel.textProps, iTitleType, true, false);
												if (unittext.txPr != null && unittext.txPr.p != null && unittext.txPr.p.size() > 0)
												{
													gobiu.biuLabel = setTitleTXRich(unittext.txPr, iTitleType, (int)tempax.id, null, gostyle);
												}
												gobiu.biuLabel.textString = ((ElementHandlerDefault)tempo).getCDATA();
											}
										}
									}
								} else
									if (unittext.tx == null && unittext.txPr != null && unittext.txPr.p != null && unittext.txPr.p.size() > 0)
									{
										gobiu.biuLabel = setTitleTXRich(unittext.txPr, iTitleType, (int)tempax.id, null, gostyle);
									} else
										if (unittext.tx == null && unittext.txPr == null) {
											gobiu.biuLabel = setTitleDefault(0, (int)tempax.id);
											if (gostyle != null) {
												gobiu.biuLabel.textProps = gostyle.goFont;
											}
										}
							if(unittext.spPr != null && gobiu.biuLabel != null) {
								if (gobiu.biuLabel.tf == null) {
									gobiu.biuLabel.tf = new GOFrame();
									gobiu.biuLabel.tf.fAutoPosition = true;
									gobiu.biuLabel.tf.fAutoSize = true;
								}			
								Ct2Go.CTShapeProps2GOArea(unittext.spPr, gobiu.biuLabel.tf, null, gobiu.biuLabel.tf.area, themeData, go.goColorStyle);
								if (unittext.spPr.ln != null) {
									CTShapeProperties2GOLine(unittext.spPr,gobiu.biuLabel.tf.line, 0, false);
								}
								gobiu.biuLabel.tf.noLine = gobiu.biuLabel.tf.line.noLine;
							}

							// Every unit label leaves here with a frame, automatic in position and
							// size when spPr did not supply one.
							if ((gobiu.biuLabel != null) && (gobiu.biuLabel.tf == null))
							{
								gobiu.biuLabel.tf = new GOFrame();
								gobiu.biuLabel.tf.fAutoPosition = true;
								gobiu.biuLabel.tf.fAutoSize = true;							
							}
						}
						axis.goBIU = gobiu;
					} 
					// A missing tick mark element means 0 for both major and minor marks.
					if (tempax.majorTickMarks != null) { 
						axis.tckMajor = getTickMark(tempax.majorTickMarks);
					} else {
						axis.tckMajor = 0;
					}
					if (tempax.minorTickMarks != null) { 
						axis.tckMinor = getTickMark(tempax.minorTickMarks);
					} else {
						axis.tckMinor = 0;
					}
					if (tempax.tickLabels != null) { 

					}
					if (tempax.numFmt == null && iTitleType == 3)
					{
						// Value axes without numFmt take the number format of the last data cell
						// read while the series were parsed.
						axis.imft = (int)defaultNumFormat;
					}
					if (tempax.txPr != null) { 
						GOStyle gostyle = null;
						if (go.goChartStyle != null) {
							if (iTitleType == 2 ||
									iTitleType == 4 ) {
								gostyle = go.goChartStyle.getGoCategoryAxis();
							} else
								if (iTitleType == 3) {
									gostyle = go.goChartStyle.getGoValueAxis();
								}
						} 
						// Only the text properties of the rich-text result are kept; its string is
						// discarded.
						GOText temp = setTitleTXRich(tempax.txPr, iTitleType, (int)tempax.id, null, gostyle);
						if (temp != null){
							axis.textProps = temp.textProps;
						}
					} 
					else if (go.goChartStyle != null) {
						if (iTitleType == 3) {
							axis.textProps = go.goChartStyle.getGoValueAxis().goFont;
						} else {
							axis.textProps = go.goChartStyle.getGoCategoryAxis().goFont;
						}
					}
					if (tempax.spPr != null){
						// The axis line is resolved from spPr.ln and is switched on. A missing
						// line object is replaced by a new GOLine first.
						Ct2Go.CTLineProps2GOLine(tempax.spPr.ln, null, axis.axisLine, contentBuf, themeData, go.goColorStyle);
						if (axis.axisLine == null) {
							axis.axisLine = new GOLine(true);
						}
						axis.axisLine.noLine = false;
						axis.m_axisArea = new GOArea();
						Ct2Go.CTShapeProps2GOArea(tempax.spPr, null, null, axis.m_axisArea, themeData, go.goColorStyle);
						if (tempax.spPr.ln != null){
							Ct2Go.CTLineProps2GOLine(tempax.spPr.ln, null, axis.axisLine, contentBuf,
							                      themeData, go.goColorStyle);
							axis.tckWidth = axis.axisLine.lineWidth;
						} else if (tempax.spPr.effectLst != null && tempax.spPr.effectLst.glow != null) {
							// Without a line, a glow color stands in for the line color. The
							// sources are tried in the order RGB, scheme, system, and the first
							// one that yields a value other than -1 is used.
							int rgb = -1;
							if (rgb == -1 && tempax.spPr.effectLst.glow.srgbClr != null) {
								rgb = Ct2Go.CTSRgbColor2RGB(tempax.spPr.effectLst.glow.srgbClr);
							}
							if (rgb == -1 && tempax.spPr.effectLst.glow.schemeClr != null) {
								rgb = Ct2Go.CTSchemeColor2RGB(tempax.spPr.effectLst.glow.schemeClr);
							} 
							if (rgb == -1 && tempax.spPr.effectLst.glow.sysClr != null) {
								rgb = Ct2Go.CTSystemColor2RGB(tempax.spPr.effectLst.glow.sysClr);
							}
							if (rgb == 0xffffff) {
								rgb = 0x868686; //change white to grey
							}
							if (rgb != -1) {
								axis.axisLine.rgb = rgb;
							}
						} else {
							axis.axisLine.noLine = true;
						}
					} else if (go.goChartStyle != null) {
						if (iTitleType == 3) {
							axis.m_axisArea = go.goChartStyle.getGoValueAxis().goArea;
							axis.axisLine = go.goChartStyle.getGoValueAxis().goLine;
						} else {
							axis.m_axisArea = go.goChartStyle.getGoCategoryAxis().goArea;
							axis.axisLine = go.goChartStyle.getGoCategoryAxis().goLine;
						}
						axis.axisLine.noLine = false;
						axis.fAutoMode = true;
					}
					if (tempax.title != null) { 
						GOText goText = setTitle(tempax.title,iTitleType, i);
						if (goText != null) {
							axis.axisTitle = new GOText(goText);
						}
						// On a funnel chart the axis title is turned to 270 degrees.
						if (currentchart.gocType.chartType == GOType.ChartType.FUNNEL) {
							axis.axisTitle.textRotation = 270;
						}
					} else { 
						axis.axisTitle = null;
					}

					currentchart.setAxis2016(axis);
				}
			}
		}
	}
	
	/**
	 * Stores one style per data point at the list position equal to the point's idx, padding the
	 * gaps with null. For example, with an empty list and idx 3, three nulls are added and the
	 * style goes to index 3. Points must arrive in ascending idx order, because a point whose idx
	 * is below the current size is appended at the end instead.
	 */
	private void parseDataPoints(List<CTDataPoint>listCtDataPt, 
			ArrayList<GOStyle> listDataPtStyle, GOArea parentAreaStyle, GOLine parentLineStyle) {
		if (listCtDataPt == null) {
			return;
		}
		
		int index, length;
		length = listDataPtStyle.size();
		for (int i = 0; i < listCtDataPt.size(); i++) {
			CTDataPoint ctDataPt = listCtDataPt.get(i);
			index = (int) ctDataPt.idx;
			for (; length < index; length = listDataPtStyle.size()) {
				listDataPtStyle.add(null);
			}
			
			// Each point starts from copies of the series' area and line, so the spPr overrides
			// affect only that point.
			GOStyle goData = new GOStyle();
			goData.goArea = new GOArea(parentAreaStyle);
			goData.goLine = new GOLine(parentLineStyle);
			
			if (ctDataPt.spPr != null) {
				Ct2Go.CTShapeProps2GOArea(ctDataPt.spPr, null, null, goData.goArea, themeData, go.goColorStyle);
				Ct2Go.CTLineProps2GOLine(ctDataPt.spPr.ln, null, goData.goLine, contentBuf, themeData, go.goColorStyle);
			}
			
			listDataPtStyle.add(goData);
			length = listDataPtStyle.size();
		}
	}

	/**
	 * Converts one series into a GOSeries: its type, name, labels and values from cells, binning,
	 * styles, per-point styles, data labels and layout flags. A null or hidden series yields null,
	 * which the caller skips.
	 */
	private GOSeries parseSeries(CTSeries ctSeries, CTSeries prev_ctSeries) {
		if (ctSeries == null) {
			return null;
		}
		if (ctSeries.hidden != null && ctSeries.hidden == true){
			return null;
		}
		GOSeries rvalue = new GOSeries();

		if (ctSeries.layoutId != null) {
			// The layout id ordinal selects the chart type; setChartType ignores it once
			// gocType.ffirstset is set.
			setChartType(ctSeries.layoutId.ordinal());
		}

		if (ctSeries.tx != null){
			rvalue.seriesName = getTXData(ctSeries.tx.txData);
		}
		if (ctSeries.dataId != null){
			int id;
			String sd,nd;
			id = Long.valueOf(ctSeries.dataId.val).intValue();
			// Entry 0 of the selected data is the string (category) formula and entry 1 the
			// numeric formula. getCurrentDirById gives each one's read direction.
			this.achartdata.setCurrentDataInfoById(id);
			sd = this.achartdata.getCurrentDataInfo(0);
			nd = this.achartdata.getCurrentDataInfo(1);

			// Reset so that lookupdatastring allocates an id array sized to this series' label
			// range rather than reusing one from an earlier lookup.
			this.stringtempid = null;
			// labelArrayDim receives the row and column counts of the label range.
			rvalue.labelArray = lookupdatastring(sd, this.achartdata.getCurrentDirById(0), rvalue.labelArrayDim);
			rvalue.valueArray = lookupdatavalues(nd, this.achartdata.getCurrentDirById(1));

			if( ctSeries.layoutPr != null){
				if (ctSeries.layoutPr.binning != null){
					if (ctSeries.layoutPr.binning.binCount != null){
						rvalue.binNum = ctSeries.layoutPr.binning.binCount.intValue(); 
					}
					if (ctSeries.layoutPr.binning.binSize != null){
						rvalue.binWidth = ctSeries.layoutPr.binning.binSize.intValue(); 
					}
				}
				if (ctSeries.layoutPr.parentLabelLayout != null && 
						ctSeries.layoutPr.parentLabelLayout.val.value().equals("banner")){
					rvalue.banner = true;
				}				    
			}
			// The ids are copied because stringtempid is reused for the next series.
			if (this.stringtempid == null) {  
				rvalue.labelArrayStringId = null;
			} else {
				rvalue.labelArrayStringId = new int [ this.stringtempid.length];
				System.arraycopy(this.stringtempid, 0, rvalue.labelArrayStringId, 0, this.stringtempid.length);
			}

			if (rvalue.valueArray != null) {
				rvalue.cValy = rvalue.valueArray.length;
			}
			// Without labels, the category count falls back to the value count; for example, 4
			// values and no labels give cValx 4.
			if (rvalue.labelArray != null) { 
				rvalue.cValx = rvalue.labelArray.length;
			} else  {
				rvalue.cValx = rvalue.cValy;
			}
		}
		if (currentchart.gocType.chartType == GOType.ChartType.PARETO) {
			// In a pareto chart, a series that follows one with aggregation is the cumulative
			// line, so type id 7 (pareto with columns) is requested.
			if ((prev_ctSeries != null) && (prev_ctSeries.layoutPr != null) && (prev_ctSeries.layoutPr.aggregation != null)) {
				//pareto line
				int num = 7;
				setChartType(num);
			}
		}
		rvalue.goData.area = go.goChartStyle.getGoDataPoint().goArea;
		rvalue.goData.line = go.goChartStyle.getGoDataPoint().goLine;		
		if (ctSeries.spPr != null){
			// When the series spPr has an effect list, none of its fill or line is applied.
			if (ctSeries.spPr.effectLst != null){	
				if (ctSeries.spPr.effectLst.softEdge != null)
				{
				}
			} else {
				if (rvalue.dataSeriesStyle == null) {
					rvalue.dataSeriesStyle = new GOStyle();
					rvalue.dataSeriesStyle.goArea = new GOArea();
				}
				if (Ct2Go.CTShapeProps2GOArea(ctSeries.spPr, null, null, rvalue.dataSeriesStyle.goArea, themeData, go.goColorStyle) == false) {
					rvalue.dataSeriesStyle.goArea =null;  //reset the area to null no fill
				}
				if (ctSeries.spPr.ln != null) {
					rvalue.dataSeriesStyle.goLine = new GOLine ();
				}
				Ct2Go.CTLineProps2GOLine(ctSeries.spPr.ln, null, rvalue.dataSeriesStyle.goLine,contentBuf, themeData, go.goColorStyle);

			}
		}
		
		if (ctSeries.dataPt != null) {
			if (rvalue.dataPointStyle == null) {
				rvalue.dataPointStyle = new ArrayList<GOStyle>();
			}
			// Points whose idx falls outside the data are dropped; for example, with 5 categories
			// and 5 values, only idx 0 to 4 are kept.
			int pointCount = Math.max(rvalue.cValx, rvalue.cValy);
			List<CTDataPoint> seriesDataPts = new ArrayList<CTDataPoint>();
			for (CTDataPoint ctDataPt : ctSeries.dataPt) {
				if (ctDataPt != null && ctDataPt.idx >= 0 && ctDataPt.idx < pointCount) {
					seriesDataPts.add(ctDataPt);
				}
			}
			parseDataPoints(seriesDataPts, rvalue.dataPointStyle, rvalue.goData.area, rvalue.goData.line);
		}
		
		if (ctSeries.axisId != null)
		{

		}

		//Now do data labels
		if (ctSeries.dataLabels != null) {
			// dataLabels serves as a template. One copy per category is made below, so settings
			// applied to it before the loop reach every label.
			GOText dataLabels = new GOText();
			if (ctSeries.dataLabels.txPr != null) {
				GOStyle gostyle = null;
				if( go.goChartStyle != null ){
					gostyle = go.goChartStyle.getGoDataLabel();
				}				
				dataLabels = setTitleTXRich( ctSeries.dataLabels.txPr , 
						0, 
						0,
						null,
						gostyle);
			} else { // all labels share the style's data label font
				dataLabels.textProps = go.goChartStyle.getGoDataLabel().goFont;
			}
			
			dataLabels.fParserSetString =  true;
			if (ctSeries.dataLabels.pos != null) {
				String temppos =  ctSeries.dataLabels.pos.value();
				dataLabels.dataLabelPos = getPos(temppos);			
			}  else {
				// Without an explicit position, doughnut and sunburst labels are centered and
				// box-and-whisker labels go right; other types keep the default of the GOText.
				if (currentchart.gocType.getChartType() == GOType.ChartType.DOUGHNUT || 
						currentchart.gocType.getChartType() == GOType.ChartType.SUNBURST) {
					dataLabels.dataLabelPos = ExcelConstants.ChartLabelPos.CENTER;
				}
				if (currentchart.gocType.getChartType() == GOType.ChartType.BOX_WHISKER) {
					dataLabels.dataLabelPos = ExcelConstants.ChartLabelPos.RIGHT;
				}
			}
			
			// The label frame copies the style's data label area and line, so spPr edits do not
			// change the shared style.
			dataLabels.tf = new GOFrame();
			dataLabels.tf.area = new GOArea(go.goChartStyle.getGoDataLabel().goArea);
			dataLabels.tf.line = new GOLine(go.goChartStyle.getGoDataLabel().goLine);

			if (ctSeries.dataLabels.spPr != null){
				Ct2Go.CTShapeProps2GOArea(ctSeries.dataLabels.spPr, null, null, dataLabels.tf.area, themeData, go.goColorStyle);
				Ct2Go.CTLineProps2GOLine(ctSeries.dataLabels.spPr.ln, null, dataLabels.tf.line, contentBuf,
				                      themeData, go.goColorStyle);
			}
			
			if (ctSeries.dataLabels.visibility != null){
				dataLabels.fParserSetString =  true;
				CTDataLabelVisibilities pdata =ctSeries.dataLabels.visibility;
				if (pdata.seriesName != null){
					dataLabels.fShowSerName = (boolean) pdata.seriesName;
				}
				if (pdata.categoryName != null){
					dataLabels.fShowCatName = pdata.categoryName;
				}
				if (pdata._value != null){
					dataLabels.fShowValue = pdata._value;
				}
			}

			if (rvalue.dataLabelList == null) {
				rvalue.dataLabelList = new Vector<GOText>();
			}

			if (ctSeries.dataLabels.separator != null) {
				dataLabels.separator = ctSeries.dataLabels.separator; 
			}
			
			if (ctSeries.dataLabels.numFmt != null && ctSeries.dataLabels.numFmt.formatCode != null){
				rvalue.formatCode = ctSeries.dataLabels.numFmt.formatCode;				
			} else {
				// Without a label number format, the series uses the format of the last data cell
				// read.
				rvalue.imft = (int)defaultNumFormat;
			}

			// One label per category, with idx equal to the category index. A label listed in
			// dataLabelHidden is still added but flagged deleteMe, so list positions stay equal to
			// idx.
			for (int ilabel = 0; ilabel < rvalue.cValx; ilabel++) {
				dataLabels.textString = "";
				GOText templabel = new GOText(dataLabels);
				templabel.idx = ilabel;
				boolean fhidden = false;
				if (ctSeries.dataLabels.dataLabelHidden != null && ctSeries.dataLabels.dataLabelHidden.size() > 0) {
					for (int temphidden = 0; temphidden < ctSeries.dataLabels.dataLabelHidden.size(); temphidden++ ) {
						CTDataLabelHidden temph = ctSeries.dataLabels.dataLabelHidden.get(temphidden);
						long tidx = temph.idx;
						if (ilabel == (int)tidx) {
							templabel.deleteMe = true; 
							break;
						}
					}
				}

				if (!fhidden)
					rvalue.dataLabelList.add(templabel);
			}

			if (ctSeries.dataLabels.dataLabel != null)
			{
				// Per-label overrides address the list by idx. Indices outside the list are
				// skipped, and the separator is always replaced by the entry's own, even when that
				// is null.
				for (int index = 0; index  < ctSeries.dataLabels.dataLabel.size(); index++) {

					CTDataLabel temp =  ctSeries.dataLabels.dataLabel.get(index);
					int idx = (int)temp.idx;
					if (idx < 0 || idx >= rvalue.dataLabelList.size()) {
						continue;
					}
					if (temp.numFmt != null) {
						rvalue.dataLabelList.get(idx).valueFormatCode = temp.numFmt.formatCode;
					}
					rvalue.dataLabelList.get(idx).separator = temp.separator; 

					if (temp.visibility != null){
						rvalue.dataLabelList.get(idx).fParserSetString =  true;
						CTDataLabelVisibilities pdata =temp.visibility;
						if (pdata.seriesName != null){
							rvalue.dataLabelList.get(idx).fShowSerName = (boolean) pdata.seriesName;
						}
						if (pdata.categoryName != null){
							rvalue.dataLabelList.get(idx).fShowCatName = pdata.categoryName;
						}
						if (pdata._value != null){
							rvalue.dataLabelList.get(idx).fShowValue = pdata._value;
						}
					}
				}
			}
		}



		if (ctSeries.layoutPr != null) { 
			if (ctSeries.layoutPr.visibility != null) {
				if (ctSeries.layoutPr.visibility.connectorLines != null)
				{
					rvalue.showLeaderLines = (boolean)ctSeries.layoutPr.visibility.connectorLines;
				} 
				if (ctSeries.layoutPr.visibility.meanLine != null)
				{
					rvalue.fShowMeanLine = ctSeries.layoutPr.visibility.meanLine;
				}
				if (ctSeries.layoutPr.visibility.meanMarker != null)
				{
					rvalue.fShowMeanMarkers = (boolean)ctSeries.layoutPr.visibility.meanMarker;
				}
				if (ctSeries.layoutPr.visibility.outliers != null)
				{
					rvalue.fShowOutlierPoints = (boolean)ctSeries.layoutPr.visibility.outliers;
				}
				if (ctSeries.layoutPr.visibility.nonoutliers != null)
				{
					rvalue.fShowInnerPoints = (boolean)ctSeries.layoutPr.visibility.nonoutliers;
				}
			}
			if (ctSeries.layoutPr.statistics != null) { 
				if (ctSeries.layoutPr.statistics.quartileMethod != null)
				{
					// The quartile method is stored as its enum ordinal.
					rvalue.quartileCal = ctSeries.layoutPr.statistics.quartileMethod.ordinal();	
				}
			}
			if (ctSeries.layoutPr.subtotals != null) { 

				// Subtotal indices are narrowed from Long to int; for example [2, 5] becomes {2,
				// 5}.
				ArrayList<Long>contents = (ArrayList<Long>)ctSeries.layoutPr.subtotals.idx;
				if (contents != null){
					rvalue.subtotalsIdx = new int[contents.size()];
					for (int i2 = 0; i2 < contents.size(); i2++){
						Long tidx = contents.get(i2);
						rvalue.subtotalsIdx[i2] = tidx.intValue();
					}
				}
			}

		}

		return rvalue;
	}

	/**
	 * Returns the text of a tx data element. When the content holds several items, the last usable
	 * one wins. A formula is resolved to the first cell of its range (read column by column), and
	 * plain content gives its CDATA. Null input or content gives "Sample Chart", while content
	 * with no usable item gives null.
	 */
	private String getTXData(CTTextData indata) {
		String rvalue = null;
		if (indata != null && indata.content != null) { 
			for (int i = 0; i < indata.content.size(); i++) {

				Object tempo = indata.content.get(i);
				if (tempo instanceof CTFormula) { 
					String datastring = ((CTFormula) tempo).getCDATA();
					String[] temps = lookupdatastring(datastring,false,null);
					if (temps != null && temps.length >= 1) {
						rvalue = temps[0];
					}
				} else if (tempo instanceof ElementHandlerDefault) {
					rvalue = ((ElementHandlerDefault) tempo).getCDATA();
				}
			}
		} else { 
			rvalue = "Sample Chart";
		}
		return rvalue;
	}

	/**
	 * Resolves a name or formula in the scope of the current sheet into an ExcelRange, or returns
	 * null if it does not resolve. A result such as "Sheet1!$A$2:$A$5" is split at the first '!'
	 * into the sheet name and the area, and the unquoted sheet name is set on both ends. Without a
	 * sheet prefix, a comma-separated list keeps only its first area.
	 */
	private ExcelRange parseRange(String instring) {
		ExcelRange ans = null;
		String sheetName;
		Xlsx2PS xlsxps = parsedSheet.getXlsx();
		String datarange = xlsxps.lookupName(instring, parsedSheet.sheetNum, false);
		sheetName = null;
		if (datarange != null) {
			String area = datarange;
			if (area.contains("!")) {
				sheetName = area.substring(0, area.indexOf("!"));
				area = area.substring(area.indexOf("!") + 1);
			} else {
				int comma = area.indexOf(',');
				if (comma >= 0) { 
					Log.logPrintf(1, "Multiple print areas; only printing first one\n");
					area = area.substring(0, comma);
				}
			}
			ans = new ExcelRange(area);
			if (ans != null && sheetName != null) {
				sheetName = Xlsx2PS.removeQuotes(sheetName);
				if (ans.from != null)
					ans.from.setSheetName(sheetName);
				if (ans.to != null)
					ans.to.setSheetName(sheetName);
			}

		}
		return ans;
	}

	/**
	 * Reads a range into an array of rows times columns; for example, A2:B4 gives 3 × 2 = 6 slots.
	 * frow true reads row by row and false reads column by column. Empty cells do not advance the
	 * index, so later values move forward and the trailing slots stay 0.0.
	 */
	private double[] lookupdatavalues(String instring, boolean frow) {
		double[] rvalue = null;
		ExcelRange datarange = parseRange(instring);

		if (datarange != null) { 	
			int ind = 0;
			String sheetName = null;
			rvalue = new double[(datarange.to.row - datarange.from.row + 1)*
			                    (datarange.to.col - datarange.from.col + 1)];

			sheetName = datarange.from.getSheetName();
			if (frow) {
				for (int irow = datarange.from.row; irow <= datarange.to.row; irow++) {
					for (int icol = datarange.from.col; icol <= datarange.to.col; icol++) {
						ind = storeDataValues(rvalue, sheetName, icol, irow, ind);
					}
				}
			} else {
				for (int icol = datarange.from.col; icol <= datarange.to.col; icol++) {
					for (int irow = datarange.from.row; irow <= datarange.to.row; irow++) {
						ind = storeDataValues(rvalue, sheetName, icol, irow, ind);
					}
				}
			}
		}
		return rvalue;
	}

	/**
	 * Stores the numeric value of the given cell at rvalue[ind].
	 * @param rvalue
	 * @param sheetName
	 * @param icol
	 * @param irow
	 * @param ind
	 * @return the next free index; unchanged if nothing was stored
	 */
	private int  storeDataValues(double[] rvalue, String sheetName, int icol, 
			int irow, int ind) {
		double t1;
		String cellValue;

		cellValue = parsedSheet.lookForCellValue(sheetName, icol, irow);
		// Always entered while the flag is false: each cell's style resets defaultNumFormat, and 0
		// is used when the cell has no style or no numFmtId.
		if (!fDefaultNumFormatSet)
		{
			CTXf style = parsedSheet.getStyle(sheetName, icol, irow);
			defaultNumFormat = 0;
			if (style != null && style.numFmtId != null){
				defaultNumFormat = style.numFmtId;

			}
		}
		if (cellValue != null) {
			try {
				t1 = Double.parseDouble(cellValue);
			} catch (NumberFormatException nfe) {
				// counts as 0, so the later values keep their places
				Log.logPrintf(2, "storeDataValues: %s Not a number, 0 used\n", cellValue);
				t1 = 0;
			}
			// The guard keeps writes within the array, which is sized from the range.
			if (ind < rvalue.length) { 
				rvalue[ind] = t1;
				ind++;
			}
		}
		return ind;

	}

	/**
	 * Reads a range of label strings and, in step, their string ids into stringtempid. Every cell
	 * advances the index, even when its string is null, so positions match the cells of the range
	 * in the chosen order. rvalueDim, when given, receives the row and column counts. Null is
	 * returned when the range does not resolve.
	 */
	private String[] lookupdatastring(String instring, boolean frow, int [] rvalueDim) {
		String []rvalue = null;
		ExcelRange datarange = parseRange(instring);
		if (datarange != null) {
			String sheetName;

			sheetName = datarange.from.getSheetName();
			if (rvalueDim != null) {
				rvalueDim[0] = datarange.to.row - datarange.from.row + 1;
				rvalueDim[1] = datarange.to.col - datarange.from.col + 1;
			}
			rvalue = new String[(datarange.to.row - datarange.from.row + 1)*(datarange.to.col - datarange.from.col + 1)];
			// An existing array is reused, and ids beyond its length are skipped, which is why
			// parseSeries clears it first.
			if (this.stringtempid == null)
			{
				this.stringtempid = new int[(datarange.to.row - datarange.from.row + 1)*
					                    (datarange.to.col - datarange.from.col + 1)];
			}
			int ind = 0;
			if (frow) {
				for (int irow = datarange.from.row; irow <= datarange.to.row; irow++) {
					for (int icol = datarange.from.col; icol <= datarange.to.col; icol++) {
						String t1 = parsedSheet.lookForString(icol, irow, sheetName);
						int tempid = parsedSheet.lookForStringID(icol, irow, sheetName);
						if (ind < rvalue.length) { 
							rvalue[ind] = t1;
							
						    if (this.stringtempid != null &&  ind < this.stringtempid.length)
						    {
								this.stringtempid[ind] = tempid;
						    }
							ind++;
						}
					}
				}
			} else {
				for (int icol = datarange.from.col; icol <= datarange.to.col; icol++) {
					for (int irow = datarange.from.row; irow <= datarange.to.row; irow++) {
						String t1 = parsedSheet.lookForString(icol, irow, sheetName);
						int tempid = parsedSheet.lookForStringID(icol, irow, sheetName);
					
						if (ind < rvalue.length) { 
							rvalue[ind] = t1;
							if (this.stringtempid != null &&  ind < this.stringtempid.length)
						    {
								this.stringtempid[ind] = tempid;
						    }
							ind++;
						}
					}
				}
			}
		}

		// When the first id is -1, ids are rebuilt from the strings instead. With a null result
		// the rebuild does nothing.
		if (!isValidStringID(this.stringtempid))	{
			fabricateStringID(rvalue);
		}	
		return rvalue;
	}

	/** 
	 * Fills the string ids from the strings themselves: each entry gets the index of the
	 * first (case-insensitive) occurrence of its string, e.g. Cat x 0, A1 x 1, A3 x 2, A1 x 1.
	 * Used when no valid string ids could be looked up.
	 * 
	 * @param strValues
	 */
	private void fabricateStringID(String[] strValues)
	{
		if (strValues != null)	{
			for(int i = 0 ; i < strValues.length ; i ++)	{
				String str = strValues[i];
				if (str != null)	{
					int firstOccurance = getIndxFirstInstanceInArray(strValues, str);
					stringtempid[i] = firstOccurance;
				}
			}
		}
	}

	/**
	 * Linear search that returns the first index whose string equals str ignoring case, or -1.
	 * Called once per entry, so the rebuild is quadratic in the number of labels.
	 */
	private int getIndxFirstInstanceInArray(String[] strValues, String str)
	{
		int firstOccuranceIndx = -1;
		
		if (strValues != null)	{
			for(int i = 0 ; i < strValues.length ; i ++)	{
				if (strValues[i] != null  && strValues[i].equalsIgnoreCase(str))	{
					return i ;
				}
			}
		}
			
		return firstOccuranceIndx;
	}
	/**
	 * Checks if the string ids are valid, i.e. the first id is not -1
	 * @param strtempid
	 */
	private boolean isValidStringID(int[] strtempid) {
		// Only the first entry is checked. A null or empty array counts as valid.
		if (strtempid != null && strtempid.length > 0 &&
				strtempid[0] == -1) {
			return false;
		}
		return true;
	}

	/**
	 * Maps a layout id to a chart type: 0 box and whisker, 1 histogram, 2 pareto, 3 sunburst, 4
	 * treemap, 5 waterfall, 6 funnel, 7 pareto with columns. Other ids are ignored. Nothing
	 * changes without a current chart and type, or once gocType.ffirstset is true.
	 */
	private void setChartType(int chartid) {
		if (currentchart != null && currentchart.gocType != null
				&& !currentchart.gocType.ffirstset)
		switch (chartid) {
		case 0:
			currentchart.gocType.setChartType(GOType.ChartType.BOX_WHISKER);
			break;
		case 1:
			currentchart.gocType.setChartType(GOType.ChartType.HISTOGRAM);
			break;
		case 2:
			currentchart.gocType.setChartType(GOType.ChartType.PARETO); //this is pareto all lines
			break;
		case 3:
			currentchart.gocType.setChartType(GOType.ChartType.SUNBURST);
			break;
		case 4:
			currentchart.gocType.setChartType(GOType.ChartType.TREEMAP);
			break;
		case 5:
			currentchart.gocType.setChartType(GOType.ChartType.WATERFALL);
			break;
		case 6:
			currentchart.gocType.setChartType(GOType.ChartType.FUNNEL);
			break;
		case 7:
			currentchart.gocType.setChartType(GOType.ChartType.PARETO_COLUMN); //this is pareto with lines and columns
			break;
		default:
			break;
		}
	}

	/**
	 * Builds an axis title with the same priority as the unit label in parseAxis: rich text, then
	 * tx data (applied only when series exist), then txPr alone, and finally a default with the
	 * style's axis title font. title must not be null. The result, when not null, always has a
	 * frame: from spPr if present, otherwise an automatic one.
	 */
	GOText setTitle(CTAxisTitle title, int titleType, int axisind) { 
		GOText currentText = null;
		GOStyle gostyle = null;
		if (go.goChartStyle != null) {
			gostyle = go.goChartStyle.getGoAxisTitle();
		}

		if (title.tx != null && title.tx.rich != null) {
			CTTextBody rich = title.tx.rich;
			currentText =setTitleTXRich(rich, titleType, axisind, null, gostyle);
		} else
			if (title.tx != null && title.tx.txData != null  && title.tx.txData.content != null) {
				ArrayList<ElementHandlerDefault> pt = (ArrayList)title.tx.txData.content;
				if (pt != null) {
					Object tempo = pt.get(0);
					if (tempo instanceof ElementHandlerDefault) {
						currentText = new GOText(gostyle);
						if (currentchart.gocSeriesVector != null && currentchart.gocSeriesVector.size() > 0){
							currentText.textProps = setCTText(null, currentText.textProps, titleType, false, false);
							if (title.txPr != null && title.txPr.p != null && title.txPr.p.size() > 0)
							{
								currentText =setTitleTXRich(title.txPr, titleType, axisind, null, gostyle);
							}
							// The tx-data string is set last, so it replaces any string the txPr
							// formatting produced.
							currentText.textString = ((ElementHandlerDefault)tempo).getCDATA();
						}
					}
				}
			} else
				if (title.tx == null && title.txPr != null && title.txPr.p != null && title.txPr.p.size() > 0)
				{
					currentText = setTitleTXRich(title.txPr, titleType, axisind, null, gostyle);
				} else
					if (title.tx == null && title.txPr == null) {
						currentText = setTitleDefault(0, axisind);
						if (gostyle != null) {
							currentText.textProps = gostyle.goFont;
						}
					}
		if(title.spPr != null && currentText != null) {
			if (currentText.tf == null) {
				currentText.tf = new GOFrame();
				currentText.tf.fAutoPosition = true;
				currentText.tf.fAutoSize = true;
			}			
			Ct2Go.CTShapeProps2GOArea(title.spPr, currentText.tf, null, currentText.tf.area, themeData, go.goColorStyle);
			if (title.spPr.ln != null) {
				CTShapeProperties2GOLine(title.spPr,currentText.tf.line, 0, false);
			}
			// noLine is mirrored from the frame's line so that the two agree after the spPr is
			// applied.
			currentText.tf.noLine = currentText.tf.line.noLine;
		}

		if ((currentText != null) && (currentText.tf == null))
		{
			currentText.tf = new GOFrame();
			currentText.tf.fAutoPosition = true;
			currentText.tf.fAutoSize = true;							
		}
		return currentText;
	}
}
