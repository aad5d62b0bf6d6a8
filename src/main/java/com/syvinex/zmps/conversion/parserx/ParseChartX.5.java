package com.syvinex.zmps.conversion.parserx;

import com.qualcomm.com.microsoft.schemas.office.drawing._2012.chart.CTSeriesDataLabelsRange;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTAxDataSource;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTDLbl;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTDLbls;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTDPt;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTExtension;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTExtensionList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTMarker;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTNumDataSource;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTNumVal;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTSerTx;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTStrVal;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTUnsignedInt;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTEffectList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.excelchart.GOArea;
import com.syvinex.zmps.conversion.excelchart.GOData;
import com.syvinex.zmps.conversion.excelchart.GOLine;
import com.syvinex.zmps.conversion.excelchart.GOSeries;
import com.syvinex.zmps.conversion.excelchart.GOText;
import com.syvinex.zmps.conversion.excelchart.GOType;
import com.syvinex.zmps.conversion.parser.excel.ExcelConstants;
import com.syvinex.zmps.conversion.parser.excel.ExcelRange;
import java.util.List;
import java.util.Vector;

public class ParseChartX extends ParseChart {

	private String formatCode;

	private int chartStyleId;
	private int serMaxIdx = 0;
	private int serCount = 0;
	private boolean fillApplied;

	private GOSeries parseSeries(CTUnsignedInt explosion, CTExtensionList ctExtList, CTSerTx tx, CTAxDataSource cat, CTNumDataSource val, CTShapeProperties spPr, List<CTDPt> dPts, CTDLbls dLbls, CTMarker dMarker, boolean marker, int j, int serIdx, GOType.ChartType chartType, boolean varyColors) {
		
		/*
		 * ser -		(Series)
		 * 	idx -			(Series Index)
		 * 	order -			(Series Order)
		 * 	tx -			(Series Text)
		 * 	spPr -			(Shape Properties)
		 * 	marker -		(Marker)
		 * 	dPt -			(Data Point)
		 * 	dLbls -			(Apply Data Labels)
		 * 	trendline -		(Trendline)
		 * 	errBars -		(Error Bars)
		 * 	xVal -			(X Values)
		 * 	yVal -			(Y Values)
		 * 	smooth -		(Smoothing)
		 * 	bubbleSize -	(Bubble Sizes)
		 * 	invertIfNegative -	(Invert if negative)
		 * 	valAxId -		(Value Axis ID)
		 * 	spPr -			(Pie Segment Shape Properties)
		 * 	explosion -		(Pie Segment Explosion)
		 * 	gapWidth -		(Set GapWidth)
		 * 	split type -	(Set Split Type)
		 * 	ofPieType -		(Type)
		 * 	overlap -		(Bar/Column Series Overlap)	
		 */
		
		fillApplied = false;
		
		// Create a new series.
		
		GOSeries currentSeries = new GOSeries();
		
		currentSeries.goData.area = new GOArea();
		currentSeries.goData.area.isAuto = true;
		currentSeries.goData.area.fls = 1;
		
		// Set the default fill color of the series from the chart style.
			
			int dataPointFillColor=defaultChartStyle.getDataPointFillColor(chartStyleId, serIdx, serMaxIdx, true);
			currentSeries.goData.area.icvF = currentSeries.goData.area.icvB = dataPointFillColor;
			currentSeries.goData.area.rgbF = currentSeries.goData.area.rgbB = dataPointFillColor;
			
			currentSeries.goData.line = new GOLine();

			// Set the line color for each series.
			currentSeries.goData.line.rgb =
				defaultChartStyle.getDataPointLineColor(chartStyleId, serIdx, serMaxIdx, true);
			if (currentSeries.goData.line.rgb == -1) {
				currentSeries.goData.line.noLine = true;
				} else  {
					currentSeries.goData.line.noLine = false;
				}
			
			currentSeries.goData.line.lineWidth =
				9525;
			
			// format series 
			if ( (chartType == GOType.ChartType.LINE || chartType == GOType.ChartType.SCATTER || chartType == GOType.ChartType.RADAR) && (currentSeries.goData.line != null) ) { // line
				currentSeries.goData.line.rgb =
						defaultChartStyle.getDataPointFillColor(chartStyleId, serIdx, serMaxIdx, true);
					currentSeries.goData.line.noLine = false;
					currentSeries.goData.line.lineWidth =
						9525 * defaultChartStyle.getDefaultDataPointLineWidth (chartStyleId);
			}
			
			if ((chartType == GOType.ChartType.STOCK) && (currentSeries.goData.line != null)) // stock chart
			{
				currentSeries.goData.line.rgb =
					defaultChartStyle.getOtherLineColor (chartStyleId);
				currentSeries.goData.line.noLine = false;
				currentSeries.goData.line.lineWidth =
					9525;
				currentSeries.goData.line.lineEndCapStyle = 2;

			}

		// get the explosion value for this data point if applicable
		if(explosion != null) {
			currentSeries.goData.explosionPercent = (int)explosion.val;
			currentchart.gocPcExploded = Math.max((int) explosion.val, currentchart.gocPcExploded);
		}

		// get the custom marker properties and formatting
		parseDataMarker(dMarker, currentSeries.goData, serIdx, true, marker, chartType);
		 
		// apply the series shape properties over the chart style defaults
		if(spPr != null) // DataSeries Formatting
		{
			int iDataSeriesFillColor =
				defaultChartStyle.getDataPointFillColor(chartStyleId, serIdx, // iSeriesNum
					serMaxIdx	// iMaxSeriesNumber
					, true // bIsSeries
				);
			CTShapeProperties2GOArea(spPr, currentSeries.goData.area, iDataSeriesFillColor, false, null);

			int iDataSeriesLineColor =
				defaultChartStyle.getDataPointLineColor(chartStyleId, serIdx, // iSeriesNum
					serMaxIdx, // iMaxSeriesNumber
					true // bIsSeries
				);
			
			if(spPr.ln != null) {

				if (chartType == GOType.ChartType.LINE || chartType == GOType.ChartType.SCATTER || chartType == GOType.ChartType.BUBBLE || chartType == GOType.ChartType.RADAR) { // line
					// DataSeriesColor shall be price to whole point of the series if there is no special borderColor:
					iDataSeriesLineColor = iDataSeriesFillColor;
					CTShapeProperties2GOLine(spPr, currentSeries.goData.line, iDataSeriesLineColor, true);
				} else
				{
					CTShapeProperties2GOLine(spPr, currentSeries.goData.line, iDataSeriesLineColor, false);
				}			
			} else {
				// no border-set/found:
				currentSeries.goData.noLineFlag = true;

			} //if appropriate a:spPr exist

			if (spPr.effectLst != null)
			{
				CTEffectList el = spPr.effectLst;
				if(el.outerShdw != null) {
					if (currentSeries.goData.area != null) {
						currentSeries.goData.area.shadowEffect = el.outerShdw;
					}
				}
			}

		}

		GOData aData = null;
		// get the DataPoint properties for BARs & LINE charts
		
		if(dPts != null) {
			int indForOneSer=0;
			if(serMaxIdx == 1 && val != null && val.numRef != null && val.numRef.numCache != null && val.numRef.numCache.ptCount != null)
			{
				indForOneSer=(int)(val.numRef.numCache.ptCount.val);
			}
			
			currentSeries.dataList = parseDataPoints(dPts, currentSeries.goData, varyColors, chartType, indForOneSer,serIdx);
		} 
		else if ((chartType == GOType.ChartType.PIE || chartType == GOType.ChartType.DOUGHNUT || serCount == 1) &&
										currentSeries.dataList == null) {
			currentSeries.dataList = new Vector();
		}
		
		// set series name
		currentSeries.seriesName = CTSerTx2String(tx);
		if ( currentSeries.seriesName.length() > 0 ) {
			currentchart.fSeriesNameSet = true;
		} 
		
		// get the series category values
		String formatVal = null;

		if(cat != null) {
			List pt = null;
			
			int num=0;
			//--if both, row and column check for the cell range of category
			if(cat.strRef!=null && cat.strRef.f!=null){
				String formula=cat.strRef.f;
				String split[]=formula.split("!");					
				if(split[0].equalsIgnoreCase("'graph data'") && go.disBlanksAs == 3){
					ExcelRange parseRange = new ExcelRange(split[1]);// Ex=$A$3:$A$11
					if ( parseRange != null ) {
						num = parseRange.to.col - parseRange.from.col;
					}
				}
			}
			int ptcount = -1;
			if(cat.strRef != null && cat.strRef.strCache != null) {
				pt = cat.strRef.strCache.pt;
				if (cat.strRef.strCache.ptCount != null) {
					ptcount = (int)(cat.strRef.strCache.ptCount.val);
				}
			} else if (cat.strLit != null) {
				pt = cat.strLit.pt;
				if (cat.strLit.ptCount != null) {
					ptcount = (int)(cat.strLit.ptCount.val);
				}
			} else if (cat.numRef != null && cat.numRef.numCache != null) {
				pt = cat.numRef.numCache.pt;
				formatCode = cat.numRef.numCache.formatCode;
				if (cat.numRef.numCache.ptCount != null) {
					ptcount = (int)(cat.numRef.numCache.ptCount.val);
				}
			} else if (cat.numLit != null) {
				pt = cat.numLit.pt;
				if (cat.numLit.ptCount != null) {
					ptcount = (int)(cat.numLit.ptCount.val);
				}
			}
			if(pt!=null) {
				if ( ptcount <= 0 ) ptcount = pt.size ( );
				addToLabelArray(pt, currentSeries, num, j, ptcount);
			}
			
			if(cat.multiLvlStrRef != null && cat.multiLvlStrRef.multiLvlStrCache != null) {
				int intlvl=0;
				
				String f=cat.multiLvlStrRef.f;
				if(f != null) {
					String temps = f.replace("!$", "$");
					intlvl = f.length() - temps.length()-1;
				}
				addToLabelArrayMultiLvl(cat.multiLvlStrRef.multiLvlStrCache, currentSeries, intlvl);
			}
		}
		
		currentSeries.setFirstLabel2LabelArray();
		// get the vertical axis values
		
		if(val != null) {
			List pt = null;
			/** get the number format if any */
			if ( val.numRef != null && val.numRef.numCache != null &&
				 val.numRef.numCache.formatCode != null ) {
				formatVal = val.numRef.numCache.formatCode;
			}
			int count = -1;
			if(val.numRef != null && val.numRef.numCache != null) {
				pt = val.numRef.numCache.pt;
				if (val.numRef.numCache.ptCount != null) {
					count = (int)(val.numRef.numCache.ptCount.val);
				}
			} else if(val.numLit != null) {
				pt = val.numLit.pt;
			}
			if(pt != null) {
				if (count == -1) {
					count = pt.size();
				}
				
				// set the Y values
				currentSeries.cValy = count;
				if(currentSeries.cValx == 0)
					currentSeries.cValx = currentSeries.cValy;
				
				currentSeries.valuePrintArray = new int[pt.size()];
				
				Double minusOne = new Double(-1);
				currentSeries.vMin = Double.MAX_VALUE;
				currentSeries.vMax = -Double.MAX_VALUE;
				if (pt.size() < count) {
					currentSeries.blankArray = new int[(count-pt.size())];
					int bind = -1;
					int ti = 0;
					for (int p = 0; p < count; p++) {
						boolean tf = false;
						for (int k = 0; k < pt.size(); k++) {
							CTNumVal num = (CTNumVal) pt.get(k);
							bind = (int) num.idx;
							if (p == bind) {
								tf = true;
								break;
							}
						}
						if (!tf) {
							if (ti < currentSeries.blankArray.length) {
								currentSeries.blankArray[ti] = p;
								ti++;
							}
						}
					}
				}
				for(int k=0; k<pt.size(); k++) {
					CTNumVal num = (CTNumVal) pt.get(k);
					Log.logPrintf(2, "Chart Value: %s\n", num.v);
					Double newNum = minusOne;
					try {
						newNum = new Double(num.v);
					} catch (NumberFormatException nfe) {
						Log.logPrintf(2, "%s Not a number, skip\n", num.toString());
					}

					// Set the final Y Range
					if(currentchart.vMax < newNum)
						currentSeries.vMax = currentchart.vMax = newNum;
					if(currentchart.vMin > newNum)
						currentSeries.vMin = currentchart.vMin = newNum;
					
					int ind = (int) num.idx;
					currentSeries.valuePrintArray[k] = ind;
					
					if(currentSeries.valueArray == null) {
						if(currentchart.gocType.chartType == GOType.ChartType.BAR)
							currentSeries.valueArray = new double[currentSeries.cValx];
						else if(currentchart.gocType.chartType == GOType.ChartType.LINE) {
							if(currentSeries.cValx!=currentSeries.cValy)
								currentSeries.valueArray = new double[(Math.min(currentSeries.cValx,currentSeries.cValy))]; 
							else
								currentSeries.valueArray = new double[currentSeries.cValy];
						}
						else
							currentSeries.valueArray = new double[currentSeries.cValy];
					}
					
					if (ind < currentSeries.valueArray.length)
						currentSeries.valueArray[ind] = newNum;
					else
						Log.logPrintf(1, "!!! Skipping chart value out of range\n");
					
					// handling of data point
					if ( ((chartType == GOType.ChartType.PIE || chartType == GOType.ChartType.DOUGHNUT) ||
							(serCount == 1 && varyColors && !ApplicationInfo.is2007()))
											  &&
							(dPts == null || k >= currentSeries.dataList.size())) {
						// if it is a pie chart series use a default data point for each value	
							if ( !fillApplied || 
									(currentSeries.goData.area.icvF == 0 &&
									currentSeries.goData.area.gradFill == null &&
									currentSeries.goData.area.blipFill == null)) {
							aData = new GOData(currentSeries.goData);
							aData.area = new GOArea();	// so data point doesn't inherit series area
							setVaryColorData(aData, k, count, varyColors);
							currentSeries.dataList.add(aData);
						}
					} else if ( ((chartType == GOType.ChartType.PIE || chartType == GOType.ChartType.DOUGHNUT) ||
							(serCount == 1 && varyColors && !ApplicationInfo.is2007())) && dPts != null) {
						
						if ( dPts.size ( ) < count && k<currentSeries.dataList.size ( ) &&
								currentSeries.dataList.get(k) == null ) {
							// apply fill if set using default data point
							if ( !fillApplied || 
									(currentSeries.goData.area.icvF == 0 &&
									currentSeries.goData.area.gradFill == null &&
									currentSeries.goData.area.blipFill == null)) {
								aData = new GOData ( currentSeries.goData );
								aData.area = new GOArea ( );	// so data point doesn't inherit series area
								setVaryColorData(aData, k, count, varyColors);
								currentSeries.dataList.set ( k, aData );	
							}
								
						} else if ( dPts.size ( ) < count && k<currentSeries.dataList.size ( ) &&
									currentSeries.dataList.get(k) != null ) {
							GOData data = ((GOData)currentSeries.dataList.get(k));
							if (data != null && data.area != null &&
									data.area.icvF == 0 &&
									data.area.gradFill == null &&
									data.area.blipFill == null &&
									data.area.patternFill == null) {
								setVaryColorData(data, k, count, varyColors);
							}
						}
					}							
				}
				
			} else {
				if (go.disBlanksAs == 0) {
					currentSeries.fnodata=true;
				}
			}
		}
		
		if(dLbls != null) {
			GOText gendata = new GOText(setDLbls(dLbls));

 			if (gendata.dataLabelPos != ExcelConstants.ChartLabelPos.UNKNOWN) {
				currentSeries.seriesDataLabelPosition = gendata.dataLabelPos;
 			}
			// copy dlbls num format to series GOData to use later
			if(dLbls.numFmt != null && dLbls.numFmt.formatCode != null) {
				currentSeries.formatCode = dLbls.numFmt.formatCode;
			}

			if (formatVal != null && gendata.valueFormatCode == null) {
				gendata.valueFormatCode = formatVal;
			}

			if(dLbls.showLeaderLines != null)
				currentSeries.showLeaderLines = dLbls.showLeaderLines.val;

			if (dLbls.leaderLines != null)
				currentSeries.leaderLine = formatLeaderLines ( dLbls.leaderLines );
			
			// process individual data labels
			if (dLbls.dLbl != null && dLbls.dLbl.size() > 0) {

				gendata.fParserSetString = true;

				for (int i = 0; i < dLbls.dLbl.size(); i++) {

					CTDLbl lbl = dLbls.dLbl.get(i);
					GOText dataLabels = new GOText(setDLbl(lbl,gendata));
					dataLabels.fParserSetString = true;
					dataLabels.idx = (int) lbl.idx.val;

					if(lbl._delete != null && lbl._delete.val)
						dataLabels.deleteMe = lbl._delete.val; 
					
					String tempsv=null;
					if(ctExtList != null && ctExtList.ext != null && ctExtList.ext.size() > 0){
						for(int indext = 0; indext < ctExtList.ext.size(); indext++){
							CTExtension ctExtension = ctExtList.ext.get(indext);
							Object tempext = ctExtension.any;
							if(tempext != null && tempext instanceof CTSeriesDataLabelsRange){
								//dLble.delete -not use for now
								CTSeriesDataLabelsRange temprange = (CTSeriesDataLabelsRange)tempext;
								if(temprange.dlblRangeCache != null && temprange.dlblRangeCache.pt != null && 
																			i<temprange.dlblRangeCache.pt.size()){
									CTStrVal tempStrVal = (CTStrVal)temprange.dlblRangeCache.pt.get(i);
									if(tempStrVal.getCDATA()!=null)
										tempsv = tempStrVal.getCDATA();
									if(tempStrVal.v!=null)
										tempsv = tempStrVal.v;
								}else if(temprange.f != null){
									
								}
							}
						}
					}
					if(tempsv!=null){
						if(dataLabels.fShowValFromCell){
							dataLabels.textString = tempsv;									
						}else if(dataLabels.textString!=null && dataLabels.textString.indexOf("[CELLRANGE]")>=0)
							dataLabels.textString=dataLabels.textString.replace("[CELLRANGE]", tempsv);
					}
					
					// create defaults for the rest of the data labels
					if(currentSeries.dataLabelList == null) {
						currentSeries.dataLabelList = new Vector();
						if(currentSeries.dataList != null) {
							for(int l=0; l<currentSeries.dataList.size(); l++)
								currentSeries.dataLabelList.add(gendata);
						}
					}
					if(dataLabels.idx >= currentSeries.dataLabelList.size()) {
						while(currentSeries.dataLabelList.size() < dataLabels.idx)
							currentSeries.dataLabelList.add(gendata);
						currentSeries.dataLabelList.add(dataLabels);
					}
					else
						currentSeries.dataLabelList.set(dataLabels.idx, dataLabels);
				}
			}
			// create individual data labels, as needed
			else if (gendata.fShowCatName || gendata.fShowValue ||
					gendata.fShowPercent || gendata.fShowSerName || gendata.fShowLegendKey) {
				GOText dataLabels= null;

				if (formatVal != null && gendata.fShowPercent) {
						gendata.valueFormatCode = formatVal;
				}

				if (currentSeries.dataLabelList == null) {
					currentSeries.dataLabelList = new Vector();
				}
				for (int i = 0; i < currentSeries.cValx; i++) {
					dataLabels = new GOText(gendata);
					currentSeries.dataLabelList.add(dataLabels);
				}
			}


		}
		
		// if the series does not have an associated format set it to the one
		// retrieved from the Y values if necessary
		if (currentSeries.formatCode == null && formatVal != null) {
			currentSeries.formatCode = formatVal;
		}

		return (currentSeries);
	}


	
}
