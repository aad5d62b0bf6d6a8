/*
 * Lays out a stock (open-high-low-close) chart for drawing. The constructor picks a 100%, stacked
 * or clustered unit strategy. setUnit sizes the category slots from the plot frame. addingDrawData
 * checks that every series has the same number of points and maps three or four series to
 * high/low/close or open/high/low/close. It then emits one vertical high-low line per point,
 * up-down bars when there are four series, and per-series markers and labels, all through the
 * shared GraphicObject's drawing list.
 */
package com.syvinex.zmps.conversion.excelchart;

import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.LineProperties;
import com.syvinex.zmps.conversion.parser.excel.ExcelConstants;

public class DrawChartStock extends DrawChart
{
	/**
	 * Gap width between categories, as a percentage, copied from the chart; setUnit and the
	 * up-down bars use it.
	 */
	private double pcGap = 0;
	private double pcOverlap = 0;		

	/**
	 * Chooses the unit strategy from the chart type flags; 100% is checked first because a 100%
	 * chart also has isStacked set.
	 */
	DrawChartStock(GraphicObject aGO)
	{
		this.go = aGO;
		this.gochart = this.go.currentChart;

		if (this.gochart.gocType.f100 && this.gochart.gocType.isStacked)
		{
			this.cu = new ChartUnit100(go);
		}
		else if (this.gochart.gocType.isStacked)
		{
			this.cu = new ChartUnitStacked(go);
		}
		else
		{
			this.cu = new ChartUnitClustered(go);
		}

		this.pcGap = this.gochart.gocPcGapWidth;
		this.pcOverlap = this.gochart.gocPcOverlap;
		
		this.dpShapeType = 1;
		if (this.gochart.chart3d != null)
		{
			if (this.gochart.chart3d.fReal3D)
			{
				this.fReal3D = true;
			}
		}
	}

	@Override
	boolean setUnit()
	{
		if (!initUnit())
		{
			return false;
		}

		// Plot height split over the total axis span (count times majorUnit), giving pixels per
		// value unit.
		this.cu.yUnit = (this.go.plotFrame.pos.y2 - this.go.plotFrame.pos.y1) / (this.gochart.gocYAxis.count * this.gochart.gocYAxis.majorUnit);

		// With points on the ticks rather than between them, n points span n-1 intervals: a width
		// of 600 with 4 points gives 200, against 150 when points sit between ticks.
		if (this.cu.xCount > 1 && this.gochart.gocXAxis != null && !this.gochart.gocXAxis.fBetween)
		{
			this.cu.xUnit = (this.go.plotFrame.pos.x2 - this.go.plotFrame.pos.x1) / (double) (this.cu.xCount - 1);
		}
		else
		{
			this.cu.xUnit = (this.go.plotFrame.pos.x2 - this.go.plotFrame.pos.x1) / (double) this.cu.xCount;
		}

		if (this.cu.fxLog)
		{
			if (this.gochart.gocXAxis != null && this.gochart.gocXAxis.count != 0)
			{
				this.cu.xUnit = (double) (this.go.plotFrame.pos.x2 - this.go.plotFrame.pos.x1) / (this.gochart.gocXAxis.count);
			}
		}

		// In 3D each category's width is shared as if there were one series plus gaps; flat charts
		// divide by the series count. For example, gap 150, overlap 0, 4 series and xUnit 150 give
		// 150/(1.5+0+4), about 27.3.
		if (fReal3D)
		{
			this.cu.xUnit = (double) (this.go.plotFrame.pos.x2 - this.go.plotFrame.pos.x1) / (this.cu.xCount);
			this.cu.unit = this.cu.xUnit / ((pcGap / 100) + ((this.pcOverlap * (this.gochart.svCount - 1)) / 100) + 1);
		}
		else
		{
			this.cu.unit = this.cu.xUnit / ((pcGap / 100) + (this.pcOverlap * (this.gochart.svCount - 1)) / 100 + this.gochart.svCount);
		}

		this.cu.setGOUnit();

		return true;
	}

	@Override
	public void addingDrawData()
	{
		if (this.gochart.gocType.chartType == GOType.ChartType.STOCK)
		{
			addStockChart();
		}
	}

	private void addStockChart()
	{
		GOSeries	Open = new GOSeries();
		GOSeries	High = new GOSeries();
		GOSeries	Low  = new GOSeries();
		GOSeries	Close = new GOSeries();
		// numOfObs stays -1 when there are no series, and the check loop below then does not run.
		int			numOfSeries = this.gochart.gocSeriesVector.size();
		int			numOfObs = -1;

		if (numOfSeries > 0)
		{
			Open = this.gochart.gocSeriesVector.get(0);
			numOfObs = Open.cValx;
		}
		// Any series whose point count differs from the first series aborts the chart with a log
		// entry, so later loops can index all value arrays by the same point index.
		for (int i = 1; i < numOfSeries; i++)
		{
			Open = this.gochart.gocSeriesVector.get(i);
			int	seriesObs = Open.cValx;
			if (seriesObs != numOfObs)
			{
				Log.logPrintf(2, "Invalid data for Stock Chart");
				return;
			}
			numOfObs = seriesObs;
		}
		// Three series are read as high, low, close; Open is a copy of the close series so there
		// is a value to pass, but it is neither drawn as a bar nor as a marker.
		if (numOfSeries == 3)
		{
			Open = new GOSeries(this.gochart.gocSeriesVector.get(2));
			High = new GOSeries(this.gochart.gocSeriesVector.get(0));
			Low	 = new GOSeries(this.gochart.gocSeriesVector.get(1));
			Close = new GOSeries(this.gochart.gocSeriesVector.get(2));
		}
		
		//For 4 series O, H, L, C order is not changed
		if (numOfSeries == 4)
		{
			Open = new GOSeries(this.gochart.gocSeriesVector.get(0));
			High = new GOSeries(this.gochart.gocSeriesVector.get(1));
			Low	 = new GOSeries(this.gochart.gocSeriesVector.get(2));
			Close = new GOSeries(this.gochart.gocSeriesVector.get(3));
		}
		
		// Reverses each value array in place when the category axis runs backwards, so index 0 is
		// drawn at the right.
		if (this.gochart.gocXAxis.fDataReverse)
		{
			reverseValueArray(Open.valueArray);
			reverseValueArray(High.valueArray);
			reverseValueArray(Low.valueArray);
			reverseValueArray(Close.valueArray);
		}
		
		// Up-bar styling goes onto the Open series and down-bar styling onto Close; drawUpDownBars
		// receives these two series.
		if (this.gochart.upBarArea != null)
		{
			Open.goData.area = this.gochart.upBarArea;
		}
		
		if (this.gochart.upBarLine != null)
		{
			Open.goData.line = this.gochart.upBarLine;
		}
		
		if (this.gochart.downBarArea != null)
		{
			Close.goData.area = this.gochart.downBarArea;
		}
		
		if (this.gochart.downBarLine != null)
		{
			Close.goData.line = this.gochart.downBarLine;
		}
			
		double	X1 = this.go.plotFrame.pos.x1;
		double	X2 = this.go.plotFrame.pos.x2;
		double	Y1 = this.go.plotFrame.pos.y1;
		double	Y2 = this.go.plotFrame.pos.y2;
		double	dX = 0;
		double	dY = 0;
		
		// Point count comes from cValy instead when the category axis is secondary.
		int	tcount = Open.cValx;
		if (this.gochart.gocXAxis.isSecondaryAxis) tcount = Open.cValy;
		// Axis types 0 and 3 space points by count; type 1 scales by the axis value range. Any
		// other type leaves dX or dY at 0.
		if (this.gochart.gocXAxis.aType == 0
		|| this.gochart.gocXAxis.aType == 3)
		{
			if (!this.gochart.gocXAxis.fBetween && this.go.goChartVector.size() > 1)
			{
				dX = (X2 - X1) / (tcount - 1);
			}
			else
			{
				dX = (X2 - X1) / tcount;
			}
		}
		if (this.gochart.gocXAxis.aType == 1)
		{
			dX = (X2 - X1) / (this.gochart.gocXAxis.maximum - this.gochart.gocXAxis.minimum);
		}
		if (this.gochart.gocYAxis.aType == 0
		|| this.gochart.gocYAxis.aType == 3)
		{
			dY = (Y2 - Y1) / Open.cValx;
		}
		if (this.gochart.gocYAxis.aType == 1)
		{
			dY = (Y2 - Y1) / (this.gochart.gocYAxis.maximum - this.gochart.gocYAxis.minimum);
		}
		
		// dXhalf centres each point in its slot: width 400 with 4 points between ticks gives dX
		// 100 and x offsets 50, 150, 250, 350. It is zeroed under the same condition that made dX
		// use tcount-1, so points land on the ticks.
		double dXhalf = dX / 2;
		double dYhalf = dY / 2;
		
		if (!this.gochart.gocXAxis.fBetween && this.go.goChartVector.size() > 1)
		{
			dXhalf = 0;
		}
		addStockChart(this.go, numOfSeries, Open, High, Low, Close, X1, dX, dXhalf, Y1, dY, dYhalf, this.gochart.gocYAxis.maximum);
	}
	
	/**
	 * Draws in a fixed order: high-low lines first, then bars, then markers on top.
	 */
	private void addStockChart(GraphicObject _go, int iNumOfSeries, GOSeries Open, GOSeries High, GOSeries Low, GOSeries Close, double Xstart, double dX, double dXhalf, double Ystart, double dY, double dYhalf, double yMaxValue)
	{	
		addHighLow(_go, High, Low, Close, Xstart, dX, dXhalf, Ystart, dY, dYhalf, yMaxValue);
		//Up-Down bars to be drawn only for four series
		if (iNumOfSeries == 4)
		{
			drawUpDownBars(_go, pcGap, Open, Close, Xstart, dX, dXhalf, Ystart, dY, dYhalf, yMaxValue);
		}
		
		// The index starts at -1 for three series, so High, Low and Close get 0, 1 and 2, and Open
		// is skipped. With four series Open gets 0 and the rest follow. These indices select each
		// series' entry in gocSeriesVector inside addSeries.
		int	iStartSeriesIndex = -1;
		if (iNumOfSeries == 4)
		{
			iStartSeriesIndex = 0;
		}
		
		if (iStartSeriesIndex >= 0)
		{
			addSeries(_go, Open, iStartSeriesIndex, Xstart, dX, dXhalf, Ystart, dY, dYhalf, yMaxValue);
		}
		if (++iStartSeriesIndex >= 0)
		{
			addSeries(_go, High, iStartSeriesIndex, Xstart, dX, dXhalf, Ystart, dY, dYhalf, yMaxValue);
		}
		if (++iStartSeriesIndex >= 0)
		{
			addSeries(_go, Low, iStartSeriesIndex, Xstart, dX, dXhalf, Ystart, dY, dYhalf, yMaxValue);
		}
		if (++iStartSeriesIndex >= 0)
		{
			addSeries(_go, Close, iStartSeriesIndex, Xstart, dX, dXhalf, Ystart, dY, dYhalf, yMaxValue);
		}
			
		iStartSeriesIndex++;
	}
	
	//Adds high low line to the drawing list
	private void addHighLow(GraphicObject _go, GOSeries High, GOSeries Low, GOSeries Close, double Xstart, double dX, double dXhalf, double Ystart, double dY, double dYhalf, double yMaxValue)
	{
		//Draw High Low Line		
		GOLine line = null;
		// Every high-low line uses the High series' line style; with none, drawLine leaves the
		// default line properties.
		if (High.goData != null && High.goData.line != null )
		{
			line = High.goData.line;
		}
		int xInd=0;
		for (xInd=0; xInd<High.cValx; xInd++)
		{
			double	HighVal = -1;
			double	LowVal = -1;
			// Taking the min and max over all three values keeps the line spanning the true
			// extremes even if the low value exceeds the high. y is Ystart + (yMax - value) * dY,
			// so larger values sit higher.
			LowVal = Math.min(Math.min(High.valueArray[xInd], Low.valueArray[xInd]), Close.valueArray[xInd]);
			HighVal = Math.max(Math.max(High.valueArray[xInd], Low.valueArray[xInd]), Close.valueArray[xInd]);
			
			drawLine(_go, (int)(Xstart+dX*xInd+dXhalf), (int)(Xstart+dX*xInd+dXhalf), (int)(Ystart+(yMaxValue-HighVal)*dY), (int)(Ystart+(yMaxValue-LowVal)*dY), line);
			
			// Labels for High and Low are attached here, with the point index also passed as the
			// label's series index.
			addDataLabels(High, xInd, xInd);
			addDataLabels(Low, xInd, xInd);
		}
	}
	
	//this function draws series to the drawing list
	private void addSeries(GraphicObject _go, GOSeries o_goSeries, int iSeriesIndex, double Xstart, double dX, double dXhalf, double Ystart, double dY, double dYhalf, double yMaxValue)
	{
		// Series without the marker flag get no markers or labels from this method.
		if (!o_goSeries.goData.marker)
		{
			return;
		}
		
		// currentSeries is set so addingDataMarker can fall back to this series' styling.
		this.gochart.currentSeries = this.gochart.gocSeriesVector.get(iSeriesIndex);
		int	xInd=0;
		for (xInd=0; xInd<o_goSeries.cValx; xInd++)
		{
			GODataMarker dMarker = o_goSeries.goData.dMarker;
			// A per-point marker in dataList overrides the series-wide marker when present.
			if (o_goSeries.dataList != null && o_goSeries.dataList.size()-1 >= xInd)
			{
				GOData goD = o_goSeries.dataList.get(xInd);
				if (goD != null)
				{
					if (goD.dMarker != null)
					{
						dMarker = goD.dMarker;
					}
				}
			}

			if (dMarker != null)
			{
				int	Y = (int)(Ystart+(yMaxValue-o_goSeries.valueArray[xInd])*dY);

				// The marker box is zero-sized at the data point; addingDataMarker expands it
				// around that point.
				DrawingProperties dp = new DrawingProperties();
				dp.setLeft((int)(Xstart+dX*xInd+dXhalf));
				dp.setRight((int)(Xstart+dX*xInd+dXhalf));
				dp.setTop(Y);
				dp.setBottom(Y);
				
				addingDataMarker(dMarker, dp, iSeriesIndex, xInd);
				addDataLabels(o_goSeries, xInd, iSeriesIndex);
				
			}

		}
		// Commits the markers collected for this series to the drawing.
		addMarkerToGODrawing();
	}

	/*****************************************************************************************/
	/*																						 */
	/*									Draw Line Fuction									 */
	/*																						 */
	/*****************************************************************************************/	
	private void drawLine(GraphicObject _go, int xPos1, int xPos2, int yPos1, int yPos2, GOLine _line)
	{	
		DrawingProperties dp = null;
			
		dp = new DrawingProperties();
		// Normalises the coordinates so left <= right and top <= bottom, whichever order the
		// caller passed them in.
		dp.shapeType = 20;
		if (xPos1 <= xPos2)
		{
			dp.setLeft(xPos1);
			dp.setRight(xPos2);
		}
		else
		{
			dp.setLeft(xPos2);
			dp.setRight(xPos1);
		}
		
		if (yPos1 <= yPos2)
		{
			dp.setTop(yPos1);
			dp.setBottom(yPos2);
		}
		else
		{
			dp.setTop(yPos2);
			dp.setBottom(yPos1);
		}
		
		if (_line != null)
		{
			// Colour and dash style are taken from the GOLine's rgb and lns fields; lns is
			// narrowed to a byte.
			dp.line = new LineProperties(_line);
			dp.line.noLine = _line.noLine;
			dp.line.lineColor = _line.rgb;
			dp.line.lineStyle = (byte)_line.lns;
		}
		
		_go.GOAddDrawingItemWithID(dp, null, 0);
	}
	
	private void addingDataMarker(GODataMarker dMarker, DrawingProperties aDP, int yInd, int xInd)
	{
		if (dMarker == null)
		{
			// Resolution order when no marker was given: the current series' marker, then the
			// chart's general data marker, then an automatic marker. A set bit 0 in flag means
			// automatic and replaces the found marker with the one for series yInd.
			if (this.gochart.currentSeries.goData.dMarker != null)
			{
				dMarker = this.gochart.currentSeries.goData.dMarker;
				if (dMarker != null)
				{
					// For xlsx input an unset marker type (imk 0) takes the automatic type for
					// this series; this writes into the series' own marker object.
					if (this.go.xlsx && dMarker.imk == 0)
					{
						dMarker.imk = this.go.getAutoMarker(yInd).imk;
					}
					if ((dMarker.flag & 0x1) == 1)
					{
						dMarker = this.go.getAutoMarker(yInd);
					}
				}
			}
			else if (this.gochart.gocGeneralData != null)
			{
				dMarker = this.gochart.gocGeneralData.dMarker;
				if (dMarker != null && (dMarker.flag & 0x1) == 1)
				{
					dMarker = this.go.getAutoMarker(yInd);
				}
				else if (dMarker == null && this.gochart.gocGeneralData.marker)
				{
					dMarker = this.go.getAutoMarker(yInd);
				}

				// Markers from the general data take their fill colours from the series area, so
				// they match the series.
				if (this.gochart.currentSeries.goData.area != null && dMarker != null)
				{
					dMarker.rgbB = this.gochart.currentSeries.goData.area.rgbB;
					dMarker.rgbF = this.gochart.currentSeries.goData.area.rgbF;
				}
			}
			else if ((this.gochart.currentSeries.goData.marker && dMarker != null)
			|| (!this.gochart.currentSeries.goData.marker && dMarker == null && xInd == 0))
			{
				dMarker = this.go.getAutoMarker(yInd);
				this.gochart.currentSeries.goData.dMarker = new GODataMarker(dMarker);
			}
		}

		// Plot area colours are passed so the marker can be drawn against the plot background;
		// drawSpecialMarker then works with the returned properties.
		DrawingProperties dm = this.go.addingDataMarker(xInd, aDP, dMarker, this.go.plotFrame.area.rgbF, this.go.plotFrame.area.rgbB);
		drawSpecialMarker(0, yInd, xInd, dMarker, dm);
	}

	private void addDataLabels(GOSeries _goSeries, int xInd, int yInd)
	{
		GOText labelText = null;
		if (_goSeries.dataLabelList != null)
		{
			// Points beyond the end of dataLabelList have no label.
			if (xInd < _goSeries.dataLabelList.size())
			{
				labelText = _goSeries.dataLabelList.get(xInd);
			}
		}
		if (labelText != null)
		{
			// Labels with no explicit position default to the right of the point unless the label
			// is marked deleted.
			if (labelText.dataLabelPos == ExcelConstants.ChartLabelPos.UNKNOWN && !labelText.deleteMe)
			{
				labelText.dataLabelPos = ExcelConstants.ChartLabelPos.RIGHT;
			}

			// The box holds axis limits cast to int, not pixels: x maximum in left, x minimum in
			// right, y maximum in top and y minimum in bottom.
			DrawingProperties dp = new DrawingProperties();
			dp.setLeft((int)this.gochart.gocXAxis.maximum	);
			dp.setRight((int)this.gochart.gocXAxis.minimum);
			dp.setTop((int)this.gochart.gocYAxis.maximum);
			dp.setBottom((int)this.gochart.gocYAxis.minimum);

			addingDataLabels(_goSeries, labelText, xInd, yInd, dp, this.go);
		}
	}

	@Override
	public void addingGrid()
	{
		DrawGridNormal dg = new DrawGridNormal(go);
		dg.drawGridLine(go);
	}

	@Override
	public void addingTick()
	{
		// Draws the axis line, then major ticks, then minor ticks, then axis labels.
		DrawTick dt = new DrawTick(this.go);

		dt.drawFirstAxisLine();
		dt.drawMajor();
		dt.drawMinor();
		dt.drawLabel();
	}
	
	private void reverseValueArray(double[] inarray)
	{
		int i=0;
		// Swaps from both ends toward the middle: [1,2,3,4,5] becomes [5,4,3,2,1]. An odd middle
		// element stays put, and an empty array is left unchanged.
		for (i=0; i<inarray.length/2; i++)
		{
			double temp = inarray[i];
			inarray[i] = inarray[inarray.length-1-i];
			inarray[inarray.length-1-i] = temp;			
		}
	}

}
