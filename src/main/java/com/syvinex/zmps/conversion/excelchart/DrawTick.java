/*
 * Lays out the axis lines, major and minor tick marks and axis labels of one chart, handing each
 * to the GraphicObject it was built with as a DrawingProperties item or a GOText. The draw methods
 * read geometry from the chart's GOAxis objects and also write back into them: drawFirstAxisLine
 * moves axis positions, the label methods grow labelMaxWidth and labelMaxHeight and set isNumber
 * or isString, and drawLabelX may change rotation and label spacing. A pass with scanMode on
 * measures labels without emitting them, so a later drawing pass can use those measurements. The
 * field xu holds the horizontal step computed by setXU, and fDrawMajor, set by drawMajorX, changes
 * what drawMinorX adds.
 */
package com.syvinex.zmps.conversion.excelchart;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.Point3D;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.layout.Coords;
import com.syvinex.zmps.conversion.layout.Drawing3D;
import com.syvinex.zmps.conversion.layout.DrawingEffects;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.TextProperties;

public class DrawTick
{
	/**
	 * Owning graphics object: it supplies the plot and chart frames, the measuring helper cc,
	 * fonts and 3D settings, and it receives every item through GOAddDrawingItemWithID or
	 * GOAddText.
	 */
	private GraphicObject dtgo;
	/**
	 * Horizontal distance covered by one category or major step. setXU and drawMajorX overwrite
	 * it, and minor ticks, multi-level labels and label boxes read it, so a method that reads it
	 * depends on the last setXU call.
	 */
	private double xu = 1;
	/**
	 * When true, label methods compute text and measure it into the axis maxima but add nothing,
	 * and addAxisLine adds no item.
	 */
	private boolean scanMode = false;
	/**
	 * Chart captured from go.currentChart at construction; a later change to the GraphicObject's
	 * current chart is not seen here.
	 */
	private GOChart gochart;
	/**
	 * Set by drawMajorX and never cleared in this class; once set, drawMinorX leaves out every
	 * even minor index, because those positions fall on major marks.
	 */
	private boolean fDrawMajor = false;

	/**
	 * Binds the helper to one GraphicObject and its current chart; scan mode starts off, so the
	 * first pass draws unless setScanMode(true) is called.
	 */
	DrawTick(GraphicObject go)
	{
		dtgo = go;
		gochart = go.currentChart;
		scanMode = false;
	}

	/**
	 * Places the horizontal axis vertically and the vertical axis horizontally, then adds their
	 * lines. It rewrites gocXAxis.pos and gocYAxis.pos, so every later tick and label call sees
	 * the moved axes. A null axis makes setXU return false and ends the method early; the X axis
	 * line is then not drawn, or the Y axis line when only the Y axis is null.
	 */
	public void drawFirstAxisLine()
	{
		int tpos;
		// setXU with index 0 also recomputes xu for the X axis before anything reads it.
		if (!setXU(0, gochart.gocXAxis))
			return;

		if (!scanMode)
		{
			// Only a positive crossing value on a linear axis moves the line here; a crossing at
			// zero or below is left to the zero-line handling further down.
			if (gochart.gocXAxis.hasCrossVal && gochart.gocXAxis.xmlCrossesVal > 0 && !gochart.gocXAxis.fLog)
			{
				if (gochart.gocXAxis.xmlCrossesVal < gochart.gocYAxis.maximum && gochart.gocXAxis.xmlCrossesVal > gochart.gocYAxis.minimum)
				{
					double tmin = gochart.gocYAxis.minimum;
					// tcount is the value span covered by count major units of the Y axis; it is
					// forced to 1 when zero so the division below cannot divide by zero.
					double tcount = gochart.gocYAxis.count * gochart.gocYAxis.majorUnit;
					if (tcount == 0)
						tcount = 1;
					// Maps the crossing value to a y coordinate measured up from the axis bottom.
					// Example: minimum 0, count 5, majorUnit 20 gives tcount 100; with a plot 4000
					// high, a crossing value of 30 sits 30 * 40 = 1200 above pos.y2.
					tpos = gochart.gocXAxis.pos.y2 - (int) ((gochart.gocXAxis.xmlCrossesVal - tmin) * ((dtgo.plotFrame.pos.y2 - dtgo.plotFrame.pos.y1) / tcount));
					// In 3D charts the same offset is measured from the bottom of the side wall
					// instead of the axis bottom.
					if (gochart.chart3d != null && (gochart.chart3d.fReal3D || gochart.gocType.chartType == GOType.ChartType.COLUMN3D || gochart.gocType.chartType == GOType.ChartType.BAR3D || gochart.gocType.chartType == GOType.ChartType.LINE3D || gochart.gocType.chartType == GOType.ChartType.AREA3D))
					{
						tpos = dtgo.currentChart.chart3d.sideWall.pos.y2 - (int) ((gochart.gocXAxis.xmlCrossesVal - tmin) * ((dtgo.plotFrame.pos.y2 - dtgo.plotFrame.pos.y1) / tcount));
					}

					// pos and gocXAxis.pos are the same object, so both ends of the line get tpos
					// and the axis stays horizontal.
					GOPos pos = gochart.gocXAxis.pos;
					gochart.gocXAxis.pos.y2 = tpos;
					pos.y1 = tpos;
				}
				else
				{
					// A crossing value outside the open range between minimum and maximum pins the
					// axis to the plot bottom, and only a value strictly above maximum pins it to
					// the plot top; a value equal to either bound ends up at the bottom.
					tpos = dtgo.plotFrame.pos.y2;
					if (gochart.gocXAxis.xmlCrossesVal > gochart.gocYAxis.maximum)
						tpos = dtgo.plotFrame.pos.y1;
					// In 3D the pinned positions come from the floor wall bottom or the back wall
					// top instead of the plot frame.
					if (gochart.chart3d != null && (gochart.chart3d.fReal3D || gochart.gocType.chartType == GOType.ChartType.COLUMN3D || gochart.gocType.chartType == GOType.ChartType.BAR3D || gochart.gocType.chartType == GOType.ChartType.LINE3D || gochart.gocType.chartType == GOType.ChartType.AREA3D))
					{
						tpos = dtgo.currentChart.chart3d.floorWall.pos.y2;
						if (gochart.gocXAxis.xmlCrossesVal > gochart.gocYAxis.maximum)
							tpos = dtgo.currentChart.chart3d.backWall.pos.y1;
					}
					GOPos pos = gochart.gocXAxis.pos;
					gochart.gocXAxis.pos.y2 = tpos;
					pos.y1 = tpos;
				}
			}
			// A non-zero xZeroLine from dc.cu moves the axis onto the zero line in non-bar charts.
			// This runs after the crossing-value placement, so when its conditions hold it
			// overrides that placement.
			if (dtgo.dc.cu.xZeroLine != 0 && gochart.gocType.isBar == false)
			{
				// The snap is skipped when tckLabel is 1 or 2 or the Y axis is reversed.
				if (gochart.gocXAxis.tckLabel != 1 && gochart.gocXAxis.tckLabel != 2 && gochart.gocYAxis.fReverse == false)
				{
					gochart.gocXAxis.pos.y1 = gochart.gocXAxis.pos.y2 = dtgo.dc.cu.xZeroLine;
				}
				// For xlsx input, an axis with both crossing fields at zero also snaps to the zero
				// line, again unless Y is reversed.
				if (dtgo.xlsx && gochart.gocXAxis.xmlCrosses == 0 && gochart.gocXAxis.xmlCrossesVal == 0 && gochart.gocYAxis.fReverse == false)
				{
					gochart.gocXAxis.pos.y1 = gochart.gocXAxis.pos.y2 = dtgo.dc.cu.xZeroLine;
				}
			}
		}
		addAxisLine(gochart.gocXAxis);

		// For index 1 setXU only resets xu to the chart's xUnit; here it serves as the null check
		// for the Y axis.
		if (!setXU(1, gochart.gocYAxis))
			return;

		if (!scanMode)
		{
			if (gochart.gocYAxis.hasCrossVal && gochart.gocYAxis.xmlCrossesVal > 0 && !gochart.gocYAxis.fLog)
			{
				// Unlike the X branch, a crossing value equal to the X maximum is still placed
				// inside the plot.
				if (gochart.gocYAxis.xmlCrossesVal <= gochart.gocXAxis.maximum)
				{
					double tmin = gochart.gocXAxis.minimum;
					// A minimum of 0 is treated as 1. Example: crossing value 3, minimum 0 taken
					// as 1, count 4, plot width 4000: offset (3 - 1) * 1000 = 2000 from pos.x1.
					if (tmin == 0)
						tmin = 1;
					tpos = gochart.gocYAxis.pos.x1 + (int) ((gochart.gocYAxis.xmlCrossesVal - tmin) * ((double) (dtgo.plotFrame.pos.x2 - dtgo.plotFrame.pos.x1) / gochart.gocXAxis.count));
					GOPos pos = gochart.gocYAxis.pos;
					gochart.gocYAxis.pos.x2 = tpos;
					pos.x1 = tpos;
				}
				else
				{
					// Crossing values above the X maximum pin the vertical axis to the right edge
					// of the plot.
					tpos = dtgo.plotFrame.pos.x2;
					GOPos pos = gochart.gocYAxis.pos;
					gochart.gocYAxis.pos.x2 = tpos;
					pos.x1 = tpos;
				}
			}
			// Same zero-line snapping as for the X axis, using yZeroLine, without the
			// reversed-axis condition.
			if (dtgo.dc.cu.yZeroLine != 0 && gochart.gocType.isBar == false)
			{
				if (gochart.gocYAxis.tckLabel != 1 && gochart.gocYAxis.tckLabel != 2)
				{
					gochart.gocYAxis.pos.x1 = gochart.gocYAxis.pos.x2 = dtgo.dc.cu.yZeroLine;
				}
				if (dtgo.xlsx && gochart.gocYAxis.xmlCrosses == 0 && gochart.gocYAxis.xmlCrossesVal == 0)
				{
					gochart.gocYAxis.pos.x1 = gochart.gocYAxis.pos.x2 = dtgo.dc.cu.yZeroLine;
				}
			}
		}
		addAxisLine(gochart.gocYAxis);
		// Pareto charts also draw the line of their secondary axis.
		if (gochart.gocType.chartType == GOType.ChartType.PARETO || gochart.gocType.chartType == GOType.ChartType.PARETO_COLUMN)
		{
			addAxisLine(gochart.gocSAxis);
		}

		// 3D charts that have a series (depth) axis add its line as well.
		if (gochart.chart3d != null && gochart.gocSAxis != null)
		{
			addAxisLine(gochart.gocSAxis);
		}
	}

	/**
	 * Turns the measuring pass on or off; it affects the label methods, getText, addAxisLine and
	 * drawMultiLvl callers for every call that follows.
	 */
	public void setScanMode(boolean flag)
	{
		scanMode = flag;
	}

	/**
	 * Adds major marks on the horizontal, vertical and series axes; true selects major rather than
	 * minor marks on the series axis. Calling this before drawMinor lets fDrawMajor stop minor
	 * marks from being drawn over major ones.
	 */
	public void drawMajor()
	{
		drawMajorX(gochart.gocXAxis);
		drawMajorY(gochart.gocYAxis);
		drawMajorSeries(gochart.gocSAxis, true);
	}

	/**
	 * Bar charts lie sideways, so the value axis (gocYAxis) gets the marks placed along a
	 * horizontal line and the category axis (gocXAxis) those placed along a vertical line. No
	 * series-axis marks are drawn.
	 */
	public void drawMajorBar()
	{
		drawMajorX(gochart.gocYAxis);
		drawMajorY(gochart.gocXAxis);
	}

	/**
	 * Minor-mark counterpart of drawMajor; false makes drawMajorSeries use the minor tick
	 * settings.
	 */
	public void drawMinor()
	{
		drawMinorX(gochart.gocXAxis);
		drawMinorY(gochart.gocYAxis);
		drawMajorSeries(gochart.gocSAxis, false);
	}

	/**
	 * Minor-mark counterpart of drawMajorBar, with the same axis swap.
	 */
	public void drawMinorBar()
	{
		drawMinorX(gochart.gocYAxis);
		drawMinorY(gochart.gocXAxis);
	}

	/**
	 * Draws category labels, then value labels, then any secondary or series-axis labels.
	 */
	public void drawLabel()
	{
		boolean flabel = drawLabelX(gochart.gocXAxis);
		// drawLabelX returns true only after a drawing pass, so multi-level labels are never added
		// while scanning; they also need a current series with more than one category level.
		if (flabel)
		{
			if (gochart.currentSeries != null && gochart.currentSeries.intSecondLvl > 1)
			{
				drawMultiLvlLabelX(gochart.gocXAxis, gochart.currentSeries);
			}
		}
		drawLabelY(gochart.gocYAxis);
		if (gochart.gocType.chartType == GOType.ChartType.PARETO || gochart.gocType.chartType == GOType.ChartType.PARETO_COLUMN)
		{
			drawLabelY(gochart.gocSAxis);
		}

		if (gochart.chart3d != null && gochart.gocSAxis != null)
		{
			drawLabelSeries(gochart.gocSAxis);
		}
	}

	/**
	 * Bar-chart label order: value labels along the bottom, then category labels at the side, then
	 * any multi-level category labels beside them.
	 */
	public void drawLabelBar()
	{
		drawLabelXBar(gochart.gocYAxis);
		boolean flabel = drawLabelYBar(gochart.gocXAxis);
		if (flabel && gochart.currentSeries != null && gochart.currentSeries.intSecondLvl > 1)
		{
			drawMultiLvlLabelY(gochart.gocXAxis, gochart.currentSeries);
		}
	}

	/**
	 * Adds one straight line along the axis position, or in 3D a flat rectangle placed in depth.
	 * For non-xlsx input an auto-mode axis without a line gets a default solid line with rgb 0
	 * first. Nothing is added in scan mode or for wireframe surface charts.
	 */
	public void addAxisLine(GOAxis aAxis)
	{
		if (dtgo.xlsx == false && aAxis.deleteMe == false && aAxis.fAutoMode)
		{
			if (aAxis.axisLine == null)
			{
				aAxis.axisLine = new GOLine();
				aAxis.axisLine.rgb = 0;
				aAxis.axisLine.noLine = false;
			}
		}

		if (aAxis != null && aAxis.axisLine != null && aAxis.deleteMe == false && aAxis.axisLine.noLine == false)
		{
			// An axis line whose lineflag1 bit 2 is clear and whose lns is 5 is skipped entirely.
			if (((aAxis.axisLine.lineflag1 >> 2) & 0x01) == 0 && aAxis.axisLine.lns == 5)
			{
				return;
			}
			DrawingProperties dp = new DrawingProperties();
			dp.shapeType = 20;
			dp.line = dtgo.GOSetLine(2, aAxis.axisLine, aAxis.axisLine.rgb);
			dp.line.lineWidth = dtgo.GOsetLineWidth(aAxis.axisLine.we, aAxis.axisLine);
			dp.setLeft(aAxis.pos.x1);
			dp.setRight(aAxis.pos.x2);
			dp.setTop(aAxis.pos.y1);
			dp.setBottom(aAxis.pos.y2);
			if (scanMode == false)
			{
				// The 3D branches turn the line into a rectangle with no backward extrusion and
				// choose where in depth it sits.
				if (gochart.chart3d != null && (gochart.chart3d.fReal3D || gochart.gocType.chartType == GOType.ChartType.COLUMN3D || gochart.gocType.chartType == GOType.ChartType.BAR3D || gochart.gocType.chartType == GOType.ChartType.LINE3D || gochart.gocType.chartType == GOType.ChartType.AREA3D))
				{
					// aType 2 spans the wall depth across the right edge of the floor wall at the
					// bottom of the side wall, turned by a fixed rotation and shifted by half the
					// scaled wall width.
					if (aAxis.aType == 2)
					{
						DrawingEffects de = new DrawingEffects(dtgo.getDE());
						dp.shapeType = 1;
						de.c3DExtrudeBackward = 0;
						de.c3DChartItemRotationAngleY = -5898240;
						de.c3DChartItemShiftX = (int) (((dtgo.scale3D * gochart.chart3d.wallwidth) / 2.0));
						dp.setEffect(de);
						dp.setLeft(dtgo.currentChart.chart3d.floorWall.pos.x2 - dtgo.currentChart.chart3d.walldepth / 2);
						dp.setRight(dtgo.currentChart.chart3d.floorWall.pos.x2 + dtgo.currentChart.chart3d.walldepth / 2);
						dp.setTop(dtgo.currentChart.chart3d.sideWall.pos.y2);
						dp.setBottom(dtgo.currentChart.chart3d.sideWall.pos.y2);
					}
					else if (aAxis.wType == 0)
					{
						DrawingEffects de = new DrawingEffects(dtgo.getDE());
						dp.shapeType = 1;
						de.c3DExtrudeBackward = 0;
						de.c3DBase = (int) (-(dtgo.scale3D * dtgo.currentChart.chart3d.walldepth) / 2.0);
						dp.setEffect(de);
						dp.setLeft(dtgo.currentChart.chart3d.floorWall.pos.x1);
						dp.setRight(dtgo.currentChart.chart3d.floorWall.pos.x2);
						dp.setTop(aAxis.pos.y2);
						dp.setBottom(aAxis.pos.y2);
					}
					else
					{
						DrawingEffects de = new DrawingEffects(dtgo.getDE());
						dp.shapeType = 1;
						de.c3DExtrudeBackward = 0;
						de.c3DBase = (int) (-(dtgo.scale3D * dtgo.currentChart.chart3d.walldepth) / 2.0);
						if (aAxis.xmlCrosses == 1)
						{
							de.c3DBase = (int) ((dtgo.scale3D * dtgo.currentChart.chart3d.walldepth) / 2.0);
						}
						dp.setEffect(de);
						dp.setLeft(aAxis.pos.x1);
						dp.setRight(aAxis.pos.x1);
						dp.setTop(aAxis.pos.y1);
						dp.setBottom(aAxis.pos.y2);
					}
				}

				if (!(gochart.gocType.chartType == GOType.ChartType.SURFACE && gochart.isWireFrame))
				{
					dtgo.GOAddDrawingItemWithID(dp, null, 0);
				}
			}
		}
	}

	/**
	 * Adds vertical major tick marks along a horizontal axis, one per major step from pos.x1.
	 * tckMajor picks the side: 1 gives tckS 0 so the mark rises from the axis toward smaller y, 2
	 * gives -tckLength so it hangs below, and 3 centers it across the axis. The offset is stored
	 * in the axis through setTckS.
	 */
	public void drawMajorX(GOAxis aAxis)
	{
		if (aAxis != null && (aAxis == null || aAxis.tckMajor != 0) && (aAxis == null || aAxis.deleteMe == false) && aAxis.noLabel == false)
		{
			// For xlsx input an axis without a visible line gets no marks.
			if (dtgo.xlsx && (aAxis.axisLine == null || aAxis.axisLine.noLine))
			{
				return;
			}
			// The flag is set before any mark is known to pass the plot-frame checks below.
			fDrawMajor = true;
			if (aAxis.tckMajor == 1)
				aAxis.setTckS(0);
			else if (aAxis.tckMajor == 2)
				aAxis.setTckS(0 - aAxis.tckLength);
			else if (aAxis.tckMajor == 3)
				aAxis.setTckS(0 - (aAxis.tckLength / 2));
			xu = gochart.xUnit;
			int indcount = aAxis.count;
			// Surface charts place marks on both ends, so the width is split into count - 1 steps.
			// Example: axis 6000 wide, count 4: indcount 3, xu 2000, marks at 0, 2000, 4000 and
			// 6000.
			if (gochart.gocType.chartType == GOType.ChartType.SURFACE)
			{
				if (aAxis.count > 1)
				{
					indcount = aAxis.count - 1;
					xu = (double) (aAxis.pos.x2 - aAxis.pos.x1) / indcount;
				}
			}
			// The loop runs indcount + 1 times, giving a mark at each end of every step.
			for (int j = 0; j <= indcount; j++)
			{
				// tickMarkSkip above 1 keeps only every Nth mark, counted from index 0.
				if (aAxis.tickMarkSkip > 1)
				{
					if (j % aAxis.tickMarkSkip != 0)
						continue;
				}
				if (aAxis.autoAxis)
				{
					// Auto axes with a positive duBase also thin marks to the label spacing held
					// in catLabelCal.
					if (aAxis.duBase > 0 && aAxis.catLabelCal > 1)
					{
						if (j % aAxis.catLabelCal != 0)
							continue;
					}
				}
				DrawingProperties dMaT = new DrawingProperties();
				dMaT.shapeType = 20; // msosptLine
				if (aAxis.tckWidth != 0)
					dMaT.line.lineWidth = aAxis.tckWidth;
				if (aAxis.axisLine != null)
				{
					dMaT.line.lineColor = aAxis.axisLine.rgb;
				}
				// x = pos.x1 + floor(ttu * j * xu). Example: ttu 1, xu 500, j 3 gives pos.x1 +
				// 1500.
				double ttu = dtgo.cc.getLogVal(aAxis.fLog, aAxis.logBaseVal, aAxis.majorUnit);
				dMaT.setLeft(dMaT.setRight(aAxis.pos.x1 + (int) Math.floor(ttu * j * xu)));
				dMaT.setBottom(aAxis.pos.y2 - aAxis.tckS);
				dMaT.setTop(dMaT.getBottom() - aAxis.tckLength);
				GOSeries aSeries = gochart.currentSeries;
				// With multi-level categories the marks hang down through the label rows: to the
				// full labelMaxHeight at both ends and where the second level starts a group (a
				// non-null entry at j), to half that height elsewhere, and then clipped to the
				// chart frame.
				if ((gochart.gocType.isBar == false) && aSeries != null && aSeries.intSecondLvl > 1 && aSeries.multiLvlList != null && aSeries.multiLvlList.size() >= 2)
				{
					IndexedCategories tempmap = aSeries.multiLvlList.get(1);
					if (j != 0 && j != indcount)
					{
						Integer idx = new Integer(j);
						String temps = tempmap.get(idx);
						if (temps != null)
							dMaT.setBottom((int) (aAxis.pos.y2 - aAxis.tckS + aAxis.labelMaxHeight));
						else
							dMaT.setBottom((int) (aAxis.pos.y2 - aAxis.tckS + aAxis.labelMaxHeight / 2.0));
					}
					else
						dMaT.setBottom((int) (aAxis.pos.y2 - aAxis.tckS + aAxis.labelMaxHeight));

					if (dMaT.getLeft() < dtgo.chartFrame.pos.x1)
						dMaT.setLeft(dtgo.chartFrame.pos.x1);
					if (dMaT.getRight() > dtgo.chartFrame.pos.x2)
						dMaT.setRight(dtgo.chartFrame.pos.x2);
					if (dMaT.getTop() < dtgo.chartFrame.pos.y1)
						dMaT.setTop(dtgo.chartFrame.pos.y1);
					if (dMaT.getBottom() > dtgo.chartFrame.pos.y2)
						dMaT.setBottom(dtgo.chartFrame.pos.y2);
				}
				// Marks that fall outside the plot horizontally are dropped, which also removes
				// marks beyond the last category.
				if (dMaT.getLeft() < dtgo.plotFrame.pos.x1 || dMaT.getRight() > dtgo.plotFrame.pos.x2)
					continue;
				if (gochart.chart3d != null)
				{
					// Surface charts project both ends onto the front plane at depth -walldepth /
					// 2 through the 3D transform, then rebuild the bottom from the projected top
					// so the mark keeps its length.
					if (gochart.gocType.chartType == GOType.ChartType.SURFACE)
					{
						DrawingEffects de = new DrawingEffects(dtgo.getDE());
						Drawing3D drawing3D = new Drawing3D();
						double pointZ = (-gochart.chart3d.walldepth / 2.0);
						GOPos tpos = new GOPos();
						tpos.x1 = dMaT.getLeft();
						tpos.x2 = dMaT.getRight();
						tpos.y1 = dMaT.getTop();
						tpos.y2 = dMaT.getBottom();
						ChartCommon.transTo3DSystem(dtgo, tpos, de.c3DRotationCenterXOrg, de.c3DRotationCenterYOrg);
						Point3D apos = new Point3D(tpos.x1, tpos.y1, pointZ);
						Coords rpos = drawing3D.transform3DPoint(apos, de, dtgo.goWidth, dtgo.goHeight);
						tpos.x1 = rpos.roundToIntX();
						tpos.y1 = rpos.roundToIntY();

						apos = new Point3D(tpos.x2, tpos.y2, pointZ);
						rpos = drawing3D.transform3DPoint(apos, de, dtgo.goWidth, dtgo.goHeight);
						tpos.x2 = rpos.roundToIntX();
						tpos.y2 = rpos.roundToIntY();
						ChartCommon.transToChartSystem(dtgo, tpos, de.c3DRotationCenterXOrg, de.c3DRotationCenterYOrg);
						dMaT.setLeft(tpos.x1);
						dMaT.setRight(tpos.x2);
						dMaT.setTop(tpos.y1);
						dMaT.setBottom(dMaT.getTop() + aAxis.tckLength);
					}
					else
					{
						// Other 3D charts draw the mark as a rectangle whose base sits half the
						// scaled wall depth back.
						DrawingEffects de = new DrawingEffects(dtgo.getDE());
						dMaT.shapeType = 1; // msosptRectangle
						de.c3DExtrudeBackward = 0;
						de.c3DBase = (int) (-(dtgo.scale3D * dtgo.currentChart.chart3d.walldepth) / 2.0);
						dMaT.setEffect(de);
					}
				}
				dtgo.GOAddDrawingItemWithID(dMaT, null, 0);
			}
		}
	}

	/**
	 * Adds horizontal major tick marks along a vertical axis, stepping up from pos.y2 by ttu *
	 * unitInTwips per mark. tckS moves the mark's left end: 0 extends it toward larger x,
	 * -tckLength toward smaller x. An axis at or past the plot's right edge flips style 1, and
	 * style 2 too when no crossing value is set, so marks stay on the expected side.
	 */
	public void drawMajorY(GOAxis aAxis)
	{
		if (aAxis != null && aAxis.tckMajor != 0 && aAxis.noLabel == false && (aAxis == null || aAxis.deleteMe == false))
		{
			if (dtgo.xlsx && (aAxis.axisLine == null || aAxis.axisLine.noLine))
			{
				return;
			}
			if (!setXU(1, aAxis))
				return;
			if (aAxis.tckMajor == 1)
			{
				if (aAxis.pos.x1 >= dtgo.plotFrame.pos.x2)
					aAxis.setTckS(0 - aAxis.tckLength);
				else
					aAxis.setTckS(0);
			}
			else if (aAxis.tckMajor == 2)
			{
				if (aAxis.pos.x1 >= dtgo.plotFrame.pos.x2 && aAxis.hasCrossVal == false)
					aAxis.setTckS(0);
				else
					aAxis.setTckS(0 - aAxis.tckLength);
			}
			else if (aAxis.tckMajor == 3)
			{
				aAxis.setTckS(0 - (aAxis.tckLength / 2));
			}

			for (int j = 0; j <= aAxis.count; j++)
			{
				DrawingProperties dMaT = new DrawingProperties();
				dMaT.shapeType = 20; // msosptLine
				if (aAxis.tckWidth != 0)
					dMaT.line.lineWidth = aAxis.tckWidth;

				if (aAxis.axisLine != null)
					dMaT.line.lineColor = aAxis.axisLine.rgb;

				double ttu = dtgo.cc.getLogVal(aAxis.fLog, aAxis.logBaseVal, aAxis.majorUnit);
				dMaT.setLeft(aAxis.pos.x1 + aAxis.tckS);
				dMaT.setRight(dMaT.getLeft() + aAxis.tckLength);
				// Top and bottom are equal, so each mark is a horizontal segment. Example:
				// unitInTwips 800, ttu 1, j 2 puts it 1600 above pos.y2.
				dMaT.setTop(dMaT.setBottom(aAxis.pos.y2 - (int) Math.floor(ttu * j * aAxis.unitInTwips)));
				GOSeries aSeries = gochart.currentSeries;

				// In bar charts this vertical axis holds the categories, so with multi-level
				// categories the marks extend left through the label columns: by labelMaxWidth at
				// group starts and at both ends, shorter by the other levels' height plus 216
				// elsewhere, and never left of x = 0.
				if ((gochart.gocType.isBar == true) && aSeries != null && aSeries.intSecondLvl > 1 && aSeries.multiLvlList != null && aSeries.multiLvlList.size() >= 2)
				{ // vertical axis
					IndexedCategories tempmap = aSeries.multiLvlList.get(1);
					if (j != 0 && j != aAxis.count)
					{
						Integer idx = new Integer(j);
						String temps = tempmap.get(idx);
						int sheight = (int) dtgo.cc.getStringHeight(aAxis.textProps);
						if (temps != null)
							dMaT.setLeft((int) (aAxis.pos.x1 + aAxis.tckS - aAxis.labelMaxWidth));
						else
							dMaT.setLeft((int) (aAxis.pos.x1 + aAxis.tckS - aAxis.labelMaxWidth + (sheight * (gochart.currentSeries.intSecondLvl - 1) + 72 + 144)));
					}
					else
						dMaT.setLeft((int) (aAxis.pos.x1 + aAxis.tckS - aAxis.labelMaxWidth));

					if (dMaT.getLeft() < 0)
						dMaT.setLeft(0);
				}

				// Marks outside the plot vertically are skipped.
				if (dMaT.getTop() < dtgo.plotFrame.pos.y1 || dMaT.getBottom() > dtgo.plotFrame.pos.y2)
					continue;

				if (gochart.chart3d != null)
				{
					// For multi-level 3D bar charts the mark is projected like text, onto the
					// front plane or onto the back when labels sit at tckLabel 2 or labelPos 4.
					// Only the right end and the y take projected values; the left end keeps its
					// unprojected x, and top and bottom both take the larger projected y.
					if (gochart.gocType.isBar == true && aSeries != null && aSeries.intSecondLvl > 1)
					{
						double pointZ = (-gochart.chart3d.walldepth / 2.0);
						if (aAxis.tckLabel == 2 || aAxis.labelPos == 4)
							pointZ = (gochart.chart3d.walldepth / 2.0);
						GOPos temppos = new GOPos();
						temppos.x1 = dMaT.getLeft();
						temppos.x2 = dMaT.getRight();
						temppos.y1 = dMaT.getTop();
						temppos.y2 = dMaT.getBottom();
						temppos = ChartCommon.transTo3DTextPos(dtgo, temppos, pointZ);
						dMaT.setRight(temppos.x2);
						dMaT.setTop(Math.max(temppos.y1, temppos.y2));
						dMaT.setBottom(dMaT.getTop());
					}
					else
					{
						// Other 3D charts draw the mark as a rectangle at half the scaled wall
						// depth, in front by default or at the back when xmlCrosses is 1.
						DrawingEffects de = new DrawingEffects(dtgo.getDE());
						de.c3DBase = (int) (-(dtgo.scale3D * dtgo.currentChart.chart3d.walldepth) / 2.0);
						if (aAxis.xmlCrosses == 1)
						{
							de.c3DBase = (int) ((dtgo.scale3D * dtgo.currentChart.chart3d.walldepth) / 2.0);
						}
						dMaT.shapeType = 1; // msosptRectangle
						de.c3DExtrudeBackward = 0;
						dMaT.setEffect(de);
					}
				}

				dtgo.GOAddDrawingItemWithID(dMaT, null, 0);
			}
		}
	}

	/**
	 * Adds tick marks for the series (depth) axis; ftype true reads tckMajor, false reads
	 * tckMinor. The sides are set the opposite way from drawMajorX: style 1 gives an offset of
	 * -tckLength and style 2 gives 0. Major style 3 doubles the mark length and centers it, while
	 * minor style 3 keeps the length and offsets by half.
	 */
	public void drawMajorSeries(GOAxis aAxis, boolean ftype)
	{
		if (aAxis == null)
		{
			return;
		}
		if (dtgo.xlsx && (aAxis.axisLine == null || aAxis.axisLine.noLine))
		{
			return;
		}
		int ttckl = aAxis.tckLength;
		if (ftype)
		{
			if (aAxis.tckMajor == 0 || aAxis.noLabel || (aAxis != null && aAxis.deleteMe))
				return;
			if (aAxis.tckMajor == 1)
				aAxis.setTckS(0 - aAxis.tckLength);
			else if (aAxis.tckMajor == 2)
				aAxis.setTckS(0);
			else if (aAxis.tckMajor == 3)
			{
				ttckl = ttckl * 2;
				aAxis.setTckS(0 - (ttckl / 2));
			}
		}
		else
		{
			if (aAxis.tckMinor == 0 || aAxis.noLabel || (aAxis != null && aAxis.deleteMe))
				return;
			if (aAxis.tckMinor == 1)
				aAxis.setTckS(0 - aAxis.tckLength);
			else if (aAxis.tckMinor == 2)
				aAxis.setTckS(0);
			else if (aAxis.tckMinor == 3)
				aAxis.setTckS(0 - (ttckl / 2));
		}

		// Real 3D and COLUMN3D charts place marks along the wall depth; surface types use count -
		// 1 intervals so marks land on both ends.
		if (gochart.chart3d != null && (gochart.chart3d.fReal3D || gochart.gocType.chartType == GOType.ChartType.COLUMN3D))
		{
			int indcount = aAxis.count;
			if (gochart.gocType.chartType == GOType.ChartType.SURFACE || gochart.gocType.chartType == GOType.ChartType.SURFACE3D)
			{
				if (aAxis.count > 1)
					indcount = aAxis.count - 1;
			}
			for (int j = 0; j <= indcount; j++)
			{
				if (aAxis.tickMarkSkip > 1)
				{
					if (j % aAxis.tickMarkSkip != 0)
						continue;
				}

				DrawingProperties dMaT = new DrawingProperties();
				dMaT.shapeType = 20; // msosptLine
				if (aAxis.tckWidth != 0)
					dMaT.line.lineWidth = aAxis.tckWidth;

				if (aAxis.axisLine != null)
					dMaT.line.lineColor = aAxis.axisLine.rgb;

				// The step in depth is walldepth / indcount passed through getLogVal, and mark j
				// sits at -walldepth / 2 + floor(ttu * j * unitInTwips). Example: if ttu *
				// unitInTwips is 1000, major marks sit at z = -2000, -1000, 0, 1000 and 2000.
				double ttu = dtgo.cc.getLogVal(aAxis.fLog, aAxis.logBaseVal, (double) gochart.chart3d.walldepth / indcount);
				DrawingEffects de = new DrawingEffects(dtgo.getDE());
				Drawing3D drawing3D = new Drawing3D();
				Point3D apos;
				double pointZ = (-gochart.chart3d.walldepth / 2.0) + ((int) Math.floor(ttu * j * aAxis.unitInTwips));
				// Minor marks after the first move back by half a step so they fall between the
				// major marks, for example at -1500 instead of -1000.
				if (ftype == false && j > 0)
					pointZ = pointZ - ((int) (Math.floor(ttu * aAxis.unitInTwips) / 2.0));
				GOPos tpos = new GOPos();
				// With a reversed Y axis the mark is set up as a vertical stub at the top-left
				// corner of the back wall; otherwise as a horizontal stub to the right of the back
				// wall's bottom-right corner.
				if (gochart.gocYAxis.fReverse)
				{
					tpos.x1 = tpos.x2 = gochart.chart3d.backWall.pos.x1;
					tpos.y2 = gochart.chart3d.backWall.pos.y1 + aAxis.tckS;
					tpos.y1 = tpos.y2 - ttckl;
				}
				else
				{
					tpos.x1 = gochart.chart3d.backWall.pos.x2 + aAxis.tckS;
					tpos.x2 = tpos.x1 + ttckl;
					tpos.y1 = gochart.chart3d.backWall.pos.y2;
					tpos.y2 = gochart.chart3d.backWall.pos.y2;
				}
				ChartCommon.transTo3DSystem(dtgo, tpos, de.c3DRotationCenterXOrg, de.c3DRotationCenterYOrg);
				apos = new Point3D(tpos.x1, tpos.y1, pointZ);
				Coords rpos = drawing3D.transform3DPoint(apos, de, dtgo.goWidth, dtgo.goHeight);
				tpos.x1 = rpos.roundToIntX();
				tpos.y1 = rpos.roundToIntY();
				apos = new Point3D(tpos.x2, tpos.y2, pointZ);
				rpos = drawing3D.transform3DPoint(apos, de, dtgo.goWidth, dtgo.goHeight);
				tpos.x2 = rpos.roundToIntX();
				tpos.y2 = rpos.roundToIntY();
				ChartCommon.transToChartSystem(dtgo, tpos, de.c3DRotationCenterXOrg, de.c3DRotationCenterYOrg);
				dMaT.setLeft(tpos.x1);
				dMaT.setRight(tpos.x2);
				// Both top and bottom take the first projected y, so the added item is horizontal.
				dMaT.setTop(dMaT.setBottom(tpos.y1));
				dtgo.GOAddDrawingItemWithID(dMaT, null, 0);
			}
		}
		else
		{
			// Without a real 3D depth axis the marks are laid out like drawMajorY, but anchored at
			// pos.x2, stepped by majorUnit and added without any plot-frame check.
			for (int j = 0; j <= (aAxis.count); j++)
			{
				DrawingProperties dMaT = new DrawingProperties();
				dMaT.shapeType = 20; // msosptLine
				if (aAxis.tckWidth != 0)
					dMaT.line.lineWidth = aAxis.tckWidth;

				if (aAxis.axisLine != null)
					dMaT.line.lineColor = aAxis.axisLine.rgb;

				double ttu = dtgo.cc.getLogVal(aAxis.fLog, aAxis.logBaseVal, aAxis.majorUnit);
				dMaT.setLeft(aAxis.pos.x2 + aAxis.tckS);
				dMaT.setRight(dMaT.getLeft() + aAxis.tckLength);
				dMaT.setTop(dMaT.setBottom(aAxis.pos.y2 - (int) Math.floor(ttu * j * aAxis.unitInTwips)));

				dtgo.GOAddDrawingItemWithID(dMaT, null, 0);
			}
		}
	}

	/**
	 * Adds minor tick marks along a horizontal axis. Log axes get ten marks inside each of count
	 * steps; linear axes get one mark halfway between majors. tickLblSkip then decides which
	 * linear marks are added.
	 */
	public void drawMinorX(GOAxis aAxis)
	{
		if (aAxis != null && aAxis.tckMinor != 0 && aAxis.noLabel == false && (aAxis == null || aAxis.deleteMe == false))
		{
			if (dtgo.xlsx && (aAxis.axisLine == null || aAxis.axisLine.noLine))
			{
				return;
			}
			// Recomputes xu for this axis so that minor marks match the major spacing.
			if (!setXU(0, aAxis))
				return;
			int mintckl = aAxis.tckLength;
			if (aAxis.tckMinor == 1)
				aAxis.setTckS(0);
			else if (aAxis.tckMinor == 2)
				aAxis.setTckS(0 - mintckl);
			else if (aAxis.tckMinor == 3)
				aAxis.setTckS(0 - (mintckl / 2));
			int interval = aAxis.tickLblSkip;
			if (aAxis.fLog)
			{
				// startpoint moves right by xu after the tenth mark, so each group of ten covers
				// one step; index 0 of each group is included.
				double startpoint = aAxis.pos.x1;
				for (int i = 0; i < aAxis.count; i++)
				{
					for (int j = 0; j <= 9; j++)
					{
						DrawingProperties dMiT = new DrawingProperties();
						dMiT.shapeType = 20; // msosptLine

						if (aAxis.axisLine != null)
							dMiT.line.lineColor = aAxis.axisLine.rgb;

						// The offset inside a step comes from getLogVal with the mark index j
						// instead of a unit.
						double ttu = dtgo.cc.getLogVal(aAxis.fLog, aAxis.logBaseVal, j);
						dMiT.setLeft(dMiT.setRight((int) (startpoint + (Math.floor(ttu * xu)))));
						dMiT.setBottom(aAxis.pos.y2 - aAxis.tckS);
						dMiT.setTop(dMiT.getBottom() - mintckl);

						if (dMiT.getLeft() >= dtgo.plotFrame.pos.x1 && dMiT.getRight() <= dtgo.plotFrame.pos.x2)
							dtgo.GOAddDrawingItemWithID(dMiT, null, 0);
						if (j == 9)
							startpoint = startpoint + xu;
					}
				}
			}
			else
			{
				// With dCount 2, mark j sits at pos.x1 + floor(majorUnit * j * xu / 2). Example:
				// majorUnit 1, xu 1000, j 3 gives pos.x1 + 1500, halfway between the second and
				// third majors.
				int dCount = 2;
				for (int j = 1; j <= (aAxis.count * dCount); j++)
				{
					DrawingProperties dMiT = new DrawingProperties();
					dMiT.shapeType = 20; // msosptLine

					if (aAxis.axisLine != null)
						dMiT.line.lineColor = aAxis.axisLine.rgb;

					dMiT.setLeft(dMiT.setRight(aAxis.pos.x1 + (int) Math.floor((aAxis.majorUnit * j * xu) / dCount)));
					dMiT.setBottom(aAxis.pos.y2 - aAxis.tckS);
					dMiT.setTop(dMiT.getBottom() - aAxis.tckLength);

					if (dMiT.getLeft() < dtgo.plotFrame.pos.x1 || dMiT.getRight() > dtgo.plotFrame.pos.x2)
						continue;
					if (gochart.chart3d != null)
					{
						DrawingEffects de = new DrawingEffects(dtgo.getDE());
						dMiT.shapeType = 1; // msosptRectangle
						de.c3DExtrudeBackward = 0;
						de.c3DBase = (int) (-(dtgo.scale3D * dtgo.currentChart.chart3d.walldepth) / 2.0);
						dMiT.setEffect(de);
					}

					// Once majors are drawn, even j coincides with a major mark and is left out.
					// interval 0 keeps every remaining mark, 1 keeps odd j, and larger values keep
					// multiples of interval; with majors drawn and interval 2, every multiple is
					// even, so nothing is added.
					if (fDrawMajor && j % dCount == 0)
					{
						// do not draw on major tickMark
					}
					else if (interval > 0)
					{
						if (interval == 1)
						{
							if (j % 2 != 0)
								dtgo.GOAddDrawingItemWithID(dMiT, null, 0);
						}
						else if ((j % interval) == 0)
							dtgo.GOAddDrawingItemWithID(dMiT, null, 0);
					}
					else if (interval == 0)
						dtgo.GOAddDrawingItemWithID(dMiT, null, 0);
				}
			}
		}
	}

	/**
	 * Adds minor tick marks along a vertical axis. Log axes get nine marks per step, indices 1 to
	 * 9. Linear axes get dCount - 1 marks between each pair of majors. No fDrawMajor check is made
	 * here, so marks at major positions are also added.
	 */
	public void drawMinorY(GOAxis aAxis)
	{
		if (aAxis != null && aAxis.tckMinor != 0 && aAxis.noLabel == false && (aAxis == null || aAxis.deleteMe == false))
		{
			if (dtgo.xlsx && (aAxis.axisLine == null || aAxis.axisLine.noLine))
			{
				return;
			}
			if (!setXU(1, aAxis))
				return;

			int mintckl = aAxis.tckLength;
			if (aAxis.tckMinor == 1)
				aAxis.setTckS(0);
			else if (aAxis.tckMinor == 2)
				aAxis.setTckS(0 - mintckl);
			else if (aAxis.tckMinor == 3)
				aAxis.setTckS(0 - (mintckl / 2));

			if (aAxis.fLog)
			{
				// On log axes startpoint moves up by unitInTwips after each group of nine marks.
				double startpoint = aAxis.pos.y2;
				for (int i = 0; i < aAxis.count; i++)
				{
					for (int j = 1; j <= 9; j++)
					{
						DrawingProperties dMiT = new DrawingProperties();
						dMiT.shapeType = 20; // msosptLine
						double ttu = dtgo.cc.getLogVal(aAxis.fLog, aAxis.logBaseVal, j);
						if (aAxis.axisLine != null)
							dMiT.line.lineColor = aAxis.axisLine.rgb;

						dMiT.setLeft(aAxis.pos.x1 + aAxis.tckS);
						dMiT.setRight(dMiT.getLeft() + mintckl);
						dMiT.setTop(dMiT.setBottom((int) (startpoint - (Math.floor(ttu * aAxis.unitInTwips)))));
						if (dMiT.getTop() >= dtgo.plotFrame.pos.y1 && dMiT.getBottom() <= dtgo.plotFrame.pos.y2)
							dtgo.GOAddDrawingItemWithID(dMiT, null, 0);
						if (j == 9)
							startpoint = startpoint - aAxis.unitInTwips;
					}
				}
			}
			else
			{
				// Funnel charts split each step in two; other charts in five. Example: majorUnit
				// 1, unitInTwips 1000, dCount 5 puts marks every 200 upward from pos.y2, from j 0
				// to count * 5.
				int dCount = 2;
				if (gochart.gocType.chartType != GOType.ChartType.FUNNEL)
					dCount = 5;
				for (int j = 0; j <= (aAxis.count * dCount); j++)
				{
					DrawingProperties dMiT = new DrawingProperties();
					dMiT.shapeType = 20; // msosptLine

					if (aAxis.axisLine != null)
					{
						dMiT.line.lineColor = aAxis.axisLine.rgb;
					}
					dMiT.setLeft(aAxis.pos.x1 + aAxis.tckS);
					dMiT.setRight(dMiT.getLeft() + mintckl);
					dMiT.setTop(dMiT.setBottom(aAxis.pos.y2 - (int) Math.floor((aAxis.majorUnit * j * aAxis.unitInTwips) / dCount)));

					if (dMiT.getTop() < dtgo.plotFrame.pos.y1 || dMiT.getBottom() > dtgo.plotFrame.pos.y2)
						continue;
					// In 3D the mark becomes a rectangle at half the scaled wall depth, at the
					// back when xmlCrosses is 1.
					if (gochart.chart3d != null)
					{
						DrawingEffects de = new DrawingEffects(dtgo.getDE());
						de.c3DBase = (int) (-(dtgo.scale3D * dtgo.currentChart.chart3d.walldepth) / 2.0);
						if (aAxis.xmlCrosses == 1)
						{
							de.c3DBase = (int) ((dtgo.scale3D * dtgo.currentChart.chart3d.walldepth) / 2.0);
						}
						dMiT.shapeType = 1; // msosptRectangle
						de.c3DExtrudeBackward = 0;
						dMiT.setEffect(de);
					}
					dtgo.GOAddDrawingItemWithID(dMiT, null, 0);
				}
			}
		}
	}

	/**
	 * Adds the higher category levels below the first-level labels. For each level from index 1, a
	 * non-null entry at index i spans up to the next non-null index, or to maxStInmultilvl.
	 * Example: entries at 0 and 3 with maximum 5 give spans 0..3 and 3..5. Row mlind sits
	 * stringHeight * mlind plus 200 plus labelOffset below the plot. xu comes from the setXU call
	 * in drawLabelX.
	 */
	private void drawMultiLvlLabelX(GOAxis aAxis, GOSeries aSeries)
	{
		if (aSeries.multiLvlList != null && aSeries.multiLvlList.size() >= 2)
		{
			for (int mlind = 1; mlind < aSeries.multiLvlList.size(); mlind++)
			{
				IndexedCategories tempmap = aSeries.multiLvlList.get(mlind);
				for (int i = 0; i < aSeries.maxStInmultilvl; i++)
				{
					Integer idx = new Integer(i);
					String temps = tempmap.get(idx);
					if (temps != null)
					{
						int j = i + 1;
						for (; j < aSeries.maxStInmultilvl; j++)
						{
							Integer idxj = new Integer(j);
							String tempj = tempmap.get(idxj);
							if (tempj != null)
								break;
						}
						GOText currentText = new GOText();
						currentText.textString = temps;
						currentText.tf = new GOFrame();
						currentText.tf.pos = new GOPos();
						currentText.wBkeMode = 1;
						currentText.tf.noLine = true;
						currentText.setFont(aAxis.textProps);
						currentText.ifnt = aAxis.fontx;
						if (currentText.textProps == null)
							currentText.textProps = dtgo.getFont(currentText.ifnt);
						if (currentText.textProps != null && currentText.textString != null)
						{
							if (TextProperties.containsCSGlyph(currentText.textString))
								currentText.textProps.setRtl(true);
						}
						double stringHeight = dtgo.cc.getStringHeight(currentText.textProps);
						currentText.tf.pos.x1 = (aAxis.pos.x1 + (int) Math.floor(i * xu));
						// The box runs from the start category to the next group start, which is
						// (j - i) * xu wide.
						currentText.tf.pos.x2 = (int) (currentText.tf.pos.x1 + (j - i) * xu);
						currentText.tf.pos.y1 = (int) (dtgo.plotFrame.pos.y2 + (stringHeight * mlind) + 200 + aAxis.labelOffset);
						currentText.tf.pos.y2 = currentText.tf.pos.y1 + (int) stringHeight;

						if (gochart.chart3d != null)
						{
							double pointZ = ((double) -gochart.chart3d.walldepth / 2);
							if (aAxis.tckLabel == 2)
								pointZ = ((double) gochart.chart3d.walldepth / 2);
							currentText.tf.pos = ChartCommon.transTo3DTextPos(dtgo, currentText.tf.pos, pointZ);
						}
						// Labels whose vertical center falls below the chart frame are dropped.
						if ((((currentText.tf.pos.y1 + currentText.tf.pos.y2) / 2) <= dtgo.chartFrame.pos.y2))
							dtgo.GOAddText(currentText);
					}
				}
			}
		}
	}

	/**
	 * Bar-chart version of the multi-level labels: each higher level becomes a column of text
	 * turned -90 to the left of the axis. Every column starts at the widest first-level label plus
	 * labelOffset and moves further left for each level.
	 */
	private void drawMultiLvlLabelY(GOAxis aAxis, GOSeries aSeries)
	{
		if (aSeries.multiLvlList == null || aSeries.multiLvlList.size() < 2)
		{
			return;
		}
		TextProperties tp = aAxis.textProps;
		if (tp == null)
			tp = dtgo.getFont(aAxis.fontx);
		double addedSW = getFirstLevelWidth(aSeries, tp) + aAxis.labelOffset;

		for (int mlind = 1; mlind < aSeries.multiLvlList.size(); mlind++)
		{
			IndexedCategories tempmap = aSeries.multiLvlList.get(mlind);
			boolean ffirst = true;
			for (int i = 0; i < aSeries.maxStInmultilvl; i++)
			{
				Integer idx = new Integer(i);
				String temps = tempmap.get(idx);
				if (temps != null)
				{
					int j = i + 1;
					for (; j < aSeries.maxStInmultilvl; j++)
					{
						Integer idxj = new Integer(j);
						String tempj = tempmap.get(idxj);
						if (tempj != null)
							break;
					}
					GOText currentText = new GOText();
					currentText.textString = temps;
					currentText.tf = new GOFrame();
					currentText.tf.pos = new GOPos();
					currentText.wBkeMode = 1;
					currentText.tf.noLine = true;
					currentText.setFont(tp);
					currentText.ifnt = aAxis.fontx;
					currentText.textRotation = -90;
					currentText.tf.wrapText = true;

					if (currentText.textProps != null && currentText.textString != null)
					{
						if (TextProperties.containsCSGlyph(currentText.textString))
							currentText.textProps.setRtl(true);
					}
					double stringHeight = dtgo.cc.getStringHeight(currentText.textProps);
					double currentwidth = dtgo.cc.getStringWidth(currentText.textProps, currentText.textString);
					// ll is the number of wrapped lines the label needs across its span. Example:
					// text 3000 wide over 2 categories of 1000 gives floor(3000 / 2000) + 1 = 2.
					int ll = (int) Math.floor(currentwidth / ((j - i) * aAxis.unitInTwips)) + 1;
					// Only the first label of each level sets how far that level's column moves
					// left: its line height times ll, plus 300.
					if (ffirst)
					{
						addedSW += (stringHeight * ll) + 300;
						ffirst = false;
					}
					currentText.tf.pos.x1 = aAxis.pos.x1 - (int) (addedSW);

					currentText.tf.pos.x2 = currentText.tf.pos.x1 + (int) stringHeight * ll;
					if (currentText.tf.pos.x1 < 0)
						currentText.tf.pos.x1 = 0;
					// The box covers the categories from i to j, measured up from the axis bottom.
					currentText.tf.pos.y1 = aAxis.pos.y2 - (int) Math.floor(j * aAxis.unitInTwips);
					currentText.tf.pos.y2 = aAxis.pos.y2 - (int) Math.floor(i * aAxis.unitInTwips);
					if (gochart.chart3d != null)
					{
						double pointZ = ((double) -gochart.chart3d.walldepth / 2);
						if (aAxis.tckLabel == 2 || aAxis.labelPos == 4)
							pointZ = ((double) gochart.chart3d.walldepth / 2);
						currentText.tf.pos = ChartCommon.transTo3DTextPos(dtgo, currentText.tf.pos, pointZ);
					}
					dtgo.GOAddText(currentText);
				}
			}
		}
	}

	/**
	 * Returns the widest first-level category label, measured with tprops, or 0 when there are no
	 * labels. It marks tprops right-to-left when any label needs it, which also affects callers
	 * sharing that object. multiList must hold at least one level.
	 */
	private double getFirstLevelWidth(GOSeries aSeries, TextProperties tprops)
	{
		double rvalue = 0;
		IndexedCategories tempmap = aSeries.multiLvlList.get(0);
		for (int i = 0; i < tempmap.size(); i++)
		{
			Integer idx = new Integer(i);
			String temps = tempmap.get(idx);
			if (temps != null)
			{
				if (tprops != null)
				{
					if (tprops != null && TextProperties.containsCSGlyph(temps))
						tprops.setRtl(true);
				}
				double twidth = dtgo.cc.getStringWidth(tprops, temps);
				if (twidth > rvalue)
				{
					rvalue = twidth;
				}
			}
		}
		return rvalue;
	}

	/**
	 * Adds category labels along a horizontal axis and returns true after a drawing pass. In xlsx
	 * drawing passes it may first pick a 45° or vertical rotation and a label interval from
	 * labelMaxWidth measured earlier. Each label then gets its text from dates, the series label
	 * array, axis values or getText, a box placed by chart type, and an emit test against the
	 * chart frame.
	 */
	public boolean drawLabelX(GOAxis aAxis)
	{
		boolean rvalue = false;
		// A tckLabel of -1 turns off these labels.
		if (aAxis != null && aAxis.noLabel == false && (aAxis == null || aAxis.deleteMe == false) && aAxis.tckLabel != -1)
		{
			// When the chart has a data table, labels are skipped unless the chart is 3D with axes
			// that are not at right angles.
			if (dtgo.goTable != null && (!gochart.gocType.is3D || gochart.chart3d == null || gochart.chart3d.frightAngAx))
				return rvalue;

			if (!setXU(0, aAxis))
				return rvalue;

			// Labels come from the first series, but xlsx charts whose first series has no
			// labelArray use the first later series that has one.
			GOSeries currentSeries = gochart.gocSeriesVector.get(0);
			if (currentSeries.labelArray == null && dtgo.xlsx)
			{
				for (int ind = 1; ind < gochart.gocSeriesVector.size(); ind++)
				{
					GOSeries tempc = gochart.gocSeriesVector.get(ind);
					if (tempc.labelArray != null)
					{
						currentSeries = tempc;
						break;
					}
				}
			}

			// unitL is the room per label: width / count for labels between ticks, width / (count
			// - 1) for labels on ticks. Example: width 6000, count 4 gives 1500 or 2000.
			double unitL = (double) (aAxis.pos.x2 - aAxis.pos.x1) / aAxis.count;
			if (!aAxis.fBetween)
				unitL = (double) (aAxis.pos.x2 - aAxis.pos.x1) / (aAxis.count - 1);
			boolean skipXlabel = false;

			// For xlsx column charts that are not auto axes, or on the isPowerPoint() or isWord()
			// hosts: automatic rotation is turned off when the host is not isPowerPoint() and the
			// plot is auto-placed or auto-sized, and generated labels are suppressed for auto
			// category axes in 2D or real 3D charts.
			if (dtgo.xlsx && (gochart.gocType.chartType == GOType.ChartType.COLUMN || gochart.gocType.chartType == GOType.ChartType.COLUMN3D) && (!aAxis.autoAxis || ApplicationInfo.isPowerPoint() || ApplicationInfo.isWord()))
			{
				if (!ApplicationInfo.isPowerPoint() && (dtgo.plotFrame == null || dtgo.plotFrame.fAutoPosition || dtgo.plotFrame.fAutoSize))
				{
					aAxis.fAutoRot = false;
				}
				if (aAxis.autoAxis && (gochart.chart3d == null || (gochart.chart3d != null && gochart.chart3d.fReal3D)) && aAxis.aType == 0)
					skipXlabel = true;
			}
			// Charts whose 3D data has a table keep labels horizontal.
			if (gochart.chart3d != null && gochart.chart3d.go != null && gochart.chart3d.go.goTable != null)
			{
				aAxis.fAutoRot = false;
				aAxis.labelRot = 0;
			}

			// The rotation decision runs only in an xlsx drawing pass on labels with automatic
			// rotation and no rotation chosen yet.
			if (dtgo.xlsx && scanMode == false && aAxis.fAutoRot && aAxis.trot == 0)
			{
				TextProperties ttp = aAxis.textProps;
				if (ttp == null)
					ttp = dtgo.getFont(aAxis.fontx);
				double hh = dtgo.cc.getStringHeight(ttp);
				double unitW = (double) (dtgo.plotFrame.pos.x2 - dtgo.plotFrame.pos.x1) / aAxis.count;
				if (!aAxis.fBetween && !aAxis.fDateAxis)
					unitW = (double) (dtgo.plotFrame.pos.x2 - dtgo.plotFrame.pos.x1) / (aAxis.count - 1);

				if (aAxis.fDateAxis && !gochart.gocType.is3D)
					unitW = unitW - 300;

				// Rotation is considered only when the widest label is wider than a skip-adjusted
				// slot, or than an on-tick slot, and the labels have a single level.
				if (((aAxis.labelMaxWidth > xu * (aAxis.tickLblSkip + 1)) || (!aAxis.fBetween && (aAxis.labelMaxWidth > unitW))) && gochart.currentSeries.intSecondLvl < 2)
				{
					boolean fneedmore = true;
					aAxis.catLabelCal = aAxis.tickLblSkip;
					// tempy is the room for labels: below the plot by default, above it when
					// labels at tckLabel 3 sit on an axis at or above the plot top, or down to the
					// axis title when there is one.
					int tempy = dtgo.chartFrame.pos.y2 - dtgo.plotFrame.pos.y2;
					boolean fontop = false;
					if (aAxis.tckLabel == 3)
					{
						int axisy = gochart.gocXAxis.pos.y1;
						if (axisy <= dtgo.plotFrame.pos.y1)
						{
							tempy = dtgo.plotFrame.pos.y1 - dtgo.chartFrame.pos.y1;
							fontop = true;
						}
					}

					if (aAxis.axisTitle != null && aAxis.axisTitle.tf != null)
						tempy = aAxis.axisTitle.tf.pos.y1 - dtgo.plotFrame.pos.y2;

					// If tempy is larger than labelMaxWidth, fneedmore stays true and vertical
					// labels remain an option; otherwise they are ruled out, except for 3D labels
					// on top within 120 of fitting.
					if (tempy > aAxis.labelMaxWidth)
					{
					}
					else
					{
						fneedmore = false;
						if (fontop && gochart.chart3d != null)
						{
							if (tempy + 120 > aAxis.labelMaxWidth)
								fneedmore = true;
						}
					}

					boolean foutPage = false;
					// A 45° turn is tried when labelRot is -1 and the label's projected height,
					// width times cos 45°, fits; for example, 1000 wide needs about 707.
					if (aAxis.labelRot == -1 && ((aAxis.labelMaxWidth * Math.cos(Math.toRadians(45))) < tempy))
					{
						// On the isPowerPoint() host inside a group, a fourth fake-group page
						// coordinate above a limit that depends on ApplicationInfo.version marks
						// the labels as off the page and blocks any rotation.
						if (dtgo.goGroup != null && ApplicationInfo.isPowerPoint())
						{
							double[] fakeGroupCoords = dtgo.goGroup.getFakeGroupPageCoords();
							if (ApplicationInfo.version > 2007)
							{
								if (fakeGroupCoords[3] > 10800)
									foutPage = true;
							}
							else
							{
								if (fakeGroupCoords[3] > 10600)
									foutPage = true;
							}
						}
						if (aAxis.trot == 0 && gochart.gocType.chartType != GOType.ChartType.AREA && foutPage == false)
						{
							aAxis.trot = -45;
							// A 45° turn that would run past the chart frame or a bottom legend is
							// reverted to horizontal.
							if (checkOverlap((aAxis.labelMaxWidth), 45, aAxis.axisTitle))
							{
								aAxis.trot = 0;
							}
							else
							{
								// On the isPowerPoint() host the 45° turn stands; labels taller
								// than a slot are thinned by their height, and numeric labels that
								// fit return to horizontal.
								if (ApplicationInfo.isPowerPoint())
								{
									fneedmore = false;
									if (hh > xu)
										aAxis.catLabelCal = autoLabelXPos(aAxis.catLabelCal, xu, aAxis.labelMaxHeight, false, aAxis.fDateAxis);
									else if (aAxis.isNumber == true)
										aAxis.trot = 0;
								}
								else
								{
									// Elsewhere, if 45° labels are still wider than a slot and no
									// thinning is set: is2016() computes an interval, where -1
									// means no interval fits and vertical text is tried. Otherwise
									// string labels keep 45°, and numeric labels go on to
									// vertical.
									if ((aAxis.labelMaxWidth * Math.cos(Math.toRadians(45)) >= xu) && aAxis.catLabelCal <= 1)
									{
										if (ApplicationInfo.is2016() && aAxis.fDateAxis == false)
										{
											aAxis.catLabelCal = autoLabelXPos(aAxis.catLabelCal, xu, (aAxis.labelMaxWidth * Math.cos(Math.toRadians(45))), false, aAxis.fDateAxis);
											if (aAxis.catLabelCal == -1)
												fneedmore = true;
											else
												fneedmore = false;
										}
										else if (aAxis.fDateAxis == false)
										{
											if (aAxis.isString == true)
												fneedmore = false;
											// need to keep going to consider vertical labels.
										}
									}
									else
									{
										// If 45° labels fit or thinning is already set, the
										// interval is recomputed for the turned width and vertical
										// text is ruled out.
										fneedmore = false;
										aAxis.catLabelCal = autoLabelXPos(aAxis.catLabelCal, xu, (aAxis.labelMaxWidth * Math.cos(Math.toRadians(45))), false, aAxis.fDateAxis);
									}
								}
							}
						}
					}
					// The last step is vertical text (-90, labelRot 2), thinned by text height
					// when axis values exist.
					if (fneedmore && foutPage == false)
					{
						aAxis.trot = -90;
						aAxis.labelRot = 2;
						if (aAxis.axisValue != null)
						{
							aAxis.catLabelCal = autoLabelXPos(aAxis.tickLblSkip, xu, hh, false, aAxis.fDateAxis);
						}
					}
				}
			}
			// On-tick labels need count + 1 entries. With multi-level categories the axis is
			// switched to between mode instead, and this change stays on the axis.
			int jCount = aAxis.count;
			if (!aAxis.fBetween)
			{
				if (gochart.currentSeries != null && gochart.currentSeries.intSecondLvl > 1)
					aAxis.fBetween = true;
				else
					jCount++;
			}

			for (int j = 0; j < jCount; j++)
			{
				GOText currentText = new GOText();
				currentText.tf = new GOFrame();
				currentText.tf.pos = new GOPos();
				currentText.wBkeMode = 1;
				currentText.tf.noLine = true;
				currentText.setFont(aAxis.textProps);
				currentText.ifnt = aAxis.fontx;
				currentText.textRotation = aAxis.trot;
				if (currentText.textProps == null)
					currentText.textProps = dtgo.getFont(currentText.ifnt);
				if (currentText.textProps != null && currentText.textString != null)
				{
					if (TextProperties.containsCSGlyph(currentText.textString))
						currentText.textProps.setRtl(true);
				}

				// labelRot 1 maps to a rotation value of 255.
				if (aAxis.labelRot == 1)
					currentText.textRotation = 255;
				int lineCount = 1;
				int interval = aAxis.tickLblSkip;
				boolean fReadfromlabel = false;
				if (aAxis.fAutoCo == false)
					currentText.rgbText = aAxis.rgb;
				// For date axes, label j is the date j major steps after the minimum. Past the
				// maximum the loop stops: with duBase 0 at once, otherwise once the year passes.
				// With duBase 2, the year count of setXU, it also stops in the same year unless
				// labels sit between ticks; with duBase 1, the month count, likewise for the same
				// or a later month.
				if (aAxis.fDateAxis)
				{
					GODate minDate = new GODate(aAxis.minimum);
					int nd = minDate.update(aAxis.duMajor, j, aAxis.majorUnit);
					if (nd > aAxis.maximum)
					{
						if (aAxis.duBase == 0)
							break;
						else
						{
							GODate tdate = new GODate(nd);
							GODate maxdate = new GODate(aAxis.maximum);
							if (tdate.year > maxdate.year)
								break;
							else if (aAxis.duBase == 2)
							{
								if ((tdate.year == maxdate.year) && (aAxis.fBetween == false))
									break;
							}
							else if (aAxis.duBase == 1)
							{
								if (((tdate.month == maxdate.month) && (aAxis.fBetween == false)) || (tdate.month > maxdate.month))
									break;
							}
						}
					}

					// imft at or above 0 selects a built-in format index; otherwise the format
					// code string is used.
					if (aAxis.imft >= 0)
						currentText.textString = dtgo.cc.getCellString(nd, aAxis.imft, null);
					else if (aAxis.formatCode != null)
					{
						currentText.textString = dtgo.cc.getCellString(nd, -1, aAxis.formatCode);
					}
				}
				else if (currentSeries.labelArray != null && j < currentSeries.cValx && j < currentSeries.labelArray.length)
				{
					// A reversed axis reads the label array from its end.
					if (aAxis.fReverse)
					{
						currentText.textString = currentSeries.labelArray[currentSeries.labelArray.length - j - 1];
					}
					else
					{
						currentText.textString = currentSeries.labelArray[j];
					}
					fReadfromlabel = true;
					if (dtgo.xlsx)
					{
						currentText.tf.wrapText = true;
					}
					TextProperties tprop = currentText.textProps;
					if (tprop == null)
					{
						tprop = dtgo.getFont(aAxis.fontx);
					}
					// lineCount decides wrapping for non-xlsx input; xlsx labels from the array
					// always wrap.
					lineCount = getLineCount(aAxis, currentText, unitL, tprop);
					if (dtgo.xlsx == false)
					{
						if (lineCount > 1)
							currentText.tf.wrapText = true;
						else
							currentText.tf.wrapText = false;
					}
				}

				// aType 1 labels come from getText and start as a zero-width box at the tick; the
				// width check further down widens them around it.
				if (aAxis.aType == 1)
				{
					currentText.textString = getText(aAxis, j);
					double ttu = dtgo.cc.getLogVal(aAxis.fLog, aAxis.logBaseVal, aAxis.majorUnit);
					currentText.tf.pos.x1 = aAxis.pos.x1 + (int) (Math.floor(ttu * j * aAxis.unitInTwips));
					currentText.tf.pos.x2 = aAxis.pos.x1 + (int) (Math.floor(ttu * j * aAxis.unitInTwips));
				}
				else
				{
					if (currentSeries.labelArray != null && aAxis.fDateAxis == false && j < currentSeries.cValx && j < currentSeries.labelArray.length)
					{
						if (aAxis.fReverse)
							currentText.textString = currentSeries.labelArray[currentSeries.labelArray.length - j - 1];
						else
							currentText.textString = currentSeries.labelArray[j];
						if (currentText.textProps != null && currentText.textString != null)
						{
							if (TextProperties.containsCSGlyph(currentText.textString))
								currentText.textProps.setRtl(true);
						}
					}

					if (currentSeries.labelArray == null)
					{
						// Without a label array, missing or empty text is generated unless
						// skipXlabel is set. With majorUnit below 1 the index is j. Otherwise it
						// is majorUnit + j, stopping once that passes count; for example,
						// majorUnit 1 and count 5 give labels 1 to 5 and stop at j 5.
						if (((aAxis.tckLabel != 0 && currentText.textString == null) || (currentText.textString != null && currentText.textString.length() <= 0 && !fReadfromlabel)) && skipXlabel == false)
						{
							if (((int) aAxis.majorUnit) == 0)
							{
								if (aAxis.fReverse)
									currentText.textString = getText(aAxis, (aAxis.count - j));
								else
									currentText.textString = getText(aAxis, j);
							}
							else
							{
								if ((aAxis.majorUnit + j) > aAxis.count)
								{
									break;
								}
								if (aAxis.fReverse)
									currentText.textString = getText(aAxis, (aAxis.count - (int) (aAxis.majorUnit + j - 1)));
								else
									currentText.textString = getText(aAxis, (int) (aAxis.majorUnit + j));
							}
						}
					}
					if (gochart.gocType.chartType == GOType.ChartType.BOX_WHISKER)
					{
						currentText.textString = currentSeries.getStringById(j, currentText.textString);
					}
					boolean awSet = false;
					double aw = 0;
					if (currentText.textString != null)
					{
						double ssw = dtgo.cc.getStringWidth(currentText.textProps, currentText.textString);
						double ccw = dtgo.cc.getMaxCharWidth(currentText.textProps);
						// aw is half of the text width plus one widest character, which is the
						// half-width used to center short labels.
						aw = (ssw + ccw) / 2;
						awSet = true;
					}

					// Axis values replace the text when the label was not read from the array or
					// the axis is not automatic, with the value order reversed on reversed axes.
					if (aAxis.axisValue != null && currentSeries.valueArray != null && currentSeries.valueArray.length > j && j < aAxis.axisValue.length && aAxis.fDateAxis == false)
					{
						double tval = aAxis.axisValue[j];
						if (!fReadfromlabel || !aAxis.autoAxis)
						{
							if (aAxis.fReverse)
								tval = aAxis.axisValue[aAxis.axisValue.length - j - 1];
							if (aAxis.imft > 0)
							{
								currentText.textString = dtgo.cc.getCellString(tval, aAxis.imft, null);
							}
							else if (aAxis.formatCode != null)
							{
								currentText.textString = dtgo.cc.getCellString(tval, aAxis.imft, aAxis.formatCode);
							}
							else if (aAxis.imft != 0)
							{
								currentText.textString = getUnitLabel(tval, j);
							}
						}
					}
					// Area charts with labels on ticks center each label on its tick: one step
					// wide when wrapped, otherwise 2 * aw wide.
					if (awSet && gochart.gocType.chartType == GOType.ChartType.AREA && aAxis.fBetween == false)
					{
						if (lineCount > 1)
						{
							currentText.tf.pos.x1 = aAxis.pos.x1 + (int) (Math.floor(j * xu) - (aw / 2));
							currentText.tf.pos.x2 = currentText.tf.pos.x1 + (int) xu;
						}
						else
						{
							currentText.tf.pos.x1 = aAxis.pos.x1 + (int) (Math.floor(j * xu) - aw);
							currentText.tf.pos.x2 = currentText.tf.pos.x1 + (int) (aw * 2);
						}
					}
					else if (aAxis.fBetween == false && gochart.gocType.chartType != GOType.ChartType.HISTOGRAM && gochart.gocType.chartType != GOType.ChartType.PARETO && gochart.gocType.chartType != GOType.ChartType.PARETO_COLUMN)
					{
						// Other on-tick labels get a slot unitL wide centered on the tick, with
						// 144 cut from its left. Example: unitL 2000, j 1 gives pos.x1 + 1144 to
						// pos.x1 + 3000.
						if (awSet)
						{
							currentText.tf.pos.x1 = aAxis.pos.x1 + (int) (((j * unitL)) - (unitL / 2)) + (72 * 2);
							currentText.tf.pos.x2 = currentText.tf.pos.x1 + (int) unitL - (72 * 2);
						}
					}
					else
					{
						// Between-tick, histogram and Pareto labels fill the whole step from j *
						// xu to (j + 1) * xu.
						currentText.tf.pos.x1 = aAxis.pos.x1 + (int) (Math.floor(j * xu));
						currentText.tf.pos.x2 = currentText.tf.pos.x1 + (int) xu;
					}
				}
				if (currentText.textString != null)
				{
					// During scanning, only the first label decides whether the axis text is
					// numeric (isNumber) or not (isString).
					if (scanMode && j == 0)
					{
						try
						{
							Double.valueOf(currentText.textString.trim()).doubleValue();
							aAxis.isNumber = true;
						}
						catch (NumberFormatException nfe)
						{
							aAxis.isString = true;
						}
					}

					if (scanMode == false && aAxis.fNeedOmissionLabel)
					{
						currentText.textString = dtgo.cc.truncateLabel(aAxis.labelMaxWidth, currentText.textString, currentText.textProps);
					}

					int adjYvalue = 0;
					lineCount = getLineCount(aAxis, currentText, unitL, currentText.textProps);
					if (dtgo.xlsx == false)
					{
						if (lineCount > 1)
							currentText.tf.wrapText = true;
						else
							currentText.tf.wrapText = false;
					}

					double stringWidth = dtgo.cc.getStringWidth(currentText.textProps, currentText.textString);
					double stringHeight = dtgo.cc.getStringHeight(currentText.textProps);
					double stringW = dtgo.cc.getMaxCharWidth(currentText.textProps);
					double adjw = (stringWidth + stringW) / 2;
					double adjh = (stringHeight + stringW) / 2;
					// Labels go above the plot when tckLabel is 2, or when the axis crosses at the
					// maximum and Y is not reversed; && binds tighter than || here. The box is at
					// least scaleY * 300 high but never taller than its bottom y, so its top stays
					// at 0 or more.
					if (aAxis.tckLabel == 2 || aAxis.xmlCrosses == 1 && gochart.gocYAxis.fReverse == false)
					{ // top
						currentText.tf.pos.y2 = dtgo.plotFrame.pos.y1 - aAxis.labelOffset;
						int height = (int) (dtgo.scaleY * 300);
						if (aAxis.labelMaxHeight > height)
							height = (int) aAxis.labelMaxHeight;
						height = Math.min(height, currentText.tf.pos.y2);
						currentText.tf.pos.y1 = currentText.tf.pos.y2 - height;
						if (scanMode == false && aAxis.fNeedOmissionLabel)
						{
							currentText.tf.pos.y1 = dtgo.plotFrame.orgPos.y1;
						}
					}
					else
					{
						// tckLabel 1 puts labels right under the plot; otherwise they go under the
						// X axis, or under the chart top when that axis sits at or above the plot
						// top.
						if (aAxis.tckLabel == 1)
						{
							currentText.tf.pos.y1 = dtgo.plotFrame.pos.y2 + aAxis.labelOffset;
						}
						else
						{
							int axisy = gochart.gocXAxis.pos.y1;
							if (axisy <= dtgo.plotFrame.pos.y1)
								currentText.tf.pos.y1 = dtgo.chartFrame.pos.y1 + aAxis.labelOffset;
							else
								currentText.tf.pos.y1 = aAxis.labelOffset + aAxis.pos.y2;
						}

						// Automatically rotated labels are laid out one line high.
						if (aAxis.fAutoRot)
						{
							lineCount = 1;
						}
						currentText.tf.pos.y2 = currentText.tf.pos.y1 + ((int) stringHeight) * lineCount;
					}
					if ((aAxis.labelRot > 0 || currentText.textRotation != 0))
					{
						double npx, npy;
						double cx = currentText.tf.pos.x1 + ((currentText.tf.pos.x2 - currentText.tf.pos.x1) / 2);
						double cy = currentText.tf.pos.y1 + ((currentText.tf.pos.y2 - currentText.tf.pos.y1) / 2);
						GOPos temppos = new GOPos(currentText.tf.pos);
						// For xlsx angles that are not multiples of 90, the pivot goes at the left
						// edge, shifted by adjw when the text is wider than half the box, for
						// negative angles, and at the right edge for positive ones. Angles up to
						// 45° keep a box as wide as the text; steeper ones swap width and height.
						if (dtgo.xlsx)
						{
							Coords ncc = null;
							npx = cx;
							npy = currentText.tf.pos.y1;
							if ((currentText.textRotation % 90) != 0)
							{
								npx = cx;
								npy = currentText.tf.pos.y1;
								if (currentText.textRotation < 0)
									if (adjw > (currentText.tf.pos.x2 - currentText.tf.pos.x1) / 2.0)
										cx = cx - adjw;
									else
										cx = currentText.tf.pos.x1;
								else
									cx = currentText.tf.pos.x2;

								Coords occ = new Coords(cx, cy);
								Coords pp = new Coords(npx, npy);
								ncc = ChartCommon.calcRotatedPos(currentText.textRotation, pp, occ);
								if (Math.abs(Math.tan(Math.toRadians(currentText.textRotation))) <= 1)
								{
									// lefttop, rightbottom
									temppos.x1 = (int) (ncc.x - adjw);
									temppos.x2 = (int) (ncc.x + adjw);
									temppos.y1 = (int) (ncc.y - adjh);
									temppos.y2 = (int) (ncc.y + adjh);
								}
								else
								{ // rightTop, leftbottom
									temppos.x1 = (int) (ncc.x - adjh);
									temppos.x2 = (int) (ncc.x + adjh);
									temppos.y1 = (int) (ncc.y - adjw);
									temppos.y2 = (int) (ncc.y + adjw);
								}
							}
							else
							{
								// Multiples of 90 get a box two text-heights wide and as tall as
								// the text plus 200; adjYvalue lets the chart-bottom test below
								// ignore that padding.
								int cx1 = currentText.tf.pos.x1 + ((currentText.tf.pos.x2 - currentText.tf.pos.x1) / 2);
								temppos.x1 = cx1 - (int) stringHeight;
								temppos.x2 = cx1 + (int) stringHeight;
								temppos.y2 = currentText.tf.pos.y1 + (int) stringWidth + 200;
								adjYvalue = 200;
							}
						}
						else
						{
							int cx1 = currentText.tf.pos.x1 + ((currentText.tf.pos.x2 - currentText.tf.pos.x1) / 2);
							temppos.x1 = cx1 - (int) stringHeight;
							temppos.x2 = cx1 + (int) stringHeight;
							temppos.y2 = currentText.tf.pos.y1 + (int) stringWidth + 200;
						}
						// For automatic rotation in xlsx, the rotated box is used only when it
						// ends above the chart bottom plus one character width, or when
						// fAutoRightRot is set.
						if (aAxis.fAutoRot && dtgo.xlsx)
						{
							if (temppos.y2 < stringW + dtgo.chartFrame.pos.y2 || aAxis.fAutoRightRot)
							{
								currentText.tf.pos = temppos;
								currentText.vat = 1;
							}
						}
						else
						{
							currentText.tf.pos = temppos;
							currentText.vat = 1;
						}
					}

					// labelPos 1 moves the box just above the axis and keeps its height.
					if (aAxis.labelPos == 1)
					{
						int oldheight = currentText.tf.pos.y2 - currentText.tf.pos.y1;
						currentText.tf.pos.y2 = aAxis.pos.y1 - (int) (dtgo.scaleY * 100);
						currentText.tf.pos.y1 = currentText.tf.pos.y2 - oldheight;
					}

					if (aAxis.xmlCrosses == 1 && gochart.gocYAxis.fReverse == false)
					{
						int oldheight = currentText.tf.pos.y2 - currentText.tf.pos.y1;
						currentText.tf.pos.y1 = dtgo.chartFrame.pos.y1 - (int) (dtgo.scaleY * 100);
						currentText.tf.pos.y2 = currentText.tf.pos.y1 + oldheight;
					}
					// These running maxima feed the rotation decision, the multi-level tick
					// lengths and later calls.
					aAxis.labelMaxHeight = Math.max(aAxis.labelMaxHeight, stringHeight);
					aAxis.labelMaxWidth = Math.max(aAxis.labelMaxWidth, stringWidth);
					// Zero-width boxes, as from aType 1, are widened to 2 * adjw around their
					// position.
					if (currentText.tf.pos.x1 == currentText.tf.pos.x2)
					{
						currentText.tf.pos.x1 = (int) (currentText.tf.pos.x1 - adjw);
						currentText.tf.pos.x2 = (int) (currentText.tf.pos.x2 + adjw);
					}

					// Unrotated array labels with empty neighbors take some of the empty space: a
					// third of a step on each side when labels are skipped, a quarter when both
					// neighbors are empty or when the first or last label's only neighbor is
					// empty.
					if (fReadfromlabel && currentText.textRotation == 0)
					{
						// some labels are empty. Need to adjust the position.
						if (interval >= 2)
						{
							currentText.tf.pos.x1 = (int) (currentText.tf.pos.x1 - xu / 3);
							currentText.tf.pos.x2 = (int) (currentText.tf.pos.x2 + xu / 3);
						}
						else if (j + 1 < currentSeries.labelArray.length)
						{
							String tempa = currentSeries.labelArray[j + 1];
							if (tempa != null && tempa.length() <= 0)
							{
								if ((j > 0))
								{
									String tempb = currentSeries.labelArray[j - 1];
									if (tempb != null && tempb.length() <= 0)
									{
										currentText.tf.pos.x1 = (int) (currentText.tf.pos.x1 - xu / 4);
										currentText.tf.pos.x2 = (int) (currentText.tf.pos.x2 + xu / 4);
									}
								}
								else
								{
									currentText.tf.pos.x1 = (int) (currentText.tf.pos.x1 - xu / 4);
									currentText.tf.pos.x2 = (int) (currentText.tf.pos.x2 + xu / 4);
								}
							}
						}
						else if (((j - 1) >= 0) && (j + 1) == currentSeries.labelArray.length)
						{
							String temps = currentSeries.labelArray[j - 1];
							if (temps != null && temps.length() <= 0)
							{
								currentText.tf.pos.x1 = (int) (currentText.tf.pos.x1 - xu / 4);
								currentText.tf.pos.x2 = (int) (currentText.tf.pos.x2 + xu / 4);
							}
						}
					}

					// A label is added only outside scan mode, with its center not above the chart
					// top, and with its box inside the chart bottom unless it came from the label
					// array or is rotated.
					if ((currentText.tf.pos.y2 - adjYvalue <= dtgo.chartFrame.pos.y2 || fReadfromlabel || aAxis.labelRot != -1 || aAxis.trot != 0) && currentText.textString != null && scanMode == false && ((currentText.tf.pos.y1 + currentText.tf.pos.y2) / 2) >= dtgo.chartFrame.pos.y1)
					{
						// interval falls back to catLabelCal when tickLblSkip is 0, and a skip of
						// 1 on an aType 0 axis means every label. An interval of 1 left over keeps
						// even j; larger values keep multiples, or every date label when majorUnit
						// equals the interval.
						if (interval == 0 && aAxis.catLabelCal > 0)
							interval = aAxis.catLabelCal;
						if (aAxis.tickLblSkip == 1)
						{
							if (interval == 1 && aAxis.aType == 0)
								interval = 0;
						}
						// 3D labels are projected onto the front plane, or onto the back when
						// tckLabel is 2.
						if (gochart.chart3d != null)
						{
							double pointZ = ((double) -gochart.chart3d.walldepth / 2);
							if (aAxis.tckLabel == 2)
								pointZ = ((double) gochart.chart3d.walldepth / 2);
							currentText.tf.pos = ChartCommon.transTo3DTextPos(dtgo, currentText.tf.pos, pointZ);
						}

						if (interval > 0)
						{
							if (interval == 1)
							{
								if (j % 2 == 0)
									dtgo.GOAddText(currentText);
							}
							else if (j % interval == 0 || (aAxis.fDateAxis && aAxis.majorUnit == interval))
								dtgo.GOAddText(currentText);
						}
						else if (interval == 0)
							dtgo.GOAddText(currentText);
					}
				}
			}
			if (!scanMode)
			{
				rvalue = true;
			}
		}
		return rvalue;
	}

	/**
	 * Adds value labels beside a vertical axis, centered on each major step. Funnel charts instead
	 * list the category labels from last to first. It also tracks the leftmost label edge so that
	 * drawBIULabel can place the unit label just outside it.
	 */
	public void drawLabelY(GOAxis aAxis)
	{
		if (aAxis != null && aAxis.noLabel == false && (aAxis == null || aAxis.deleteMe == false))
		{
			if (!setXU(1, aAxis))
				return;
			int mostLeftPoint = dtgo.plotFrame.pos.x1;
			int count = 0;
			if (gochart.gocType.chartType == GOType.ChartType.FUNNEL)
			{
				// A funnel has one label per value; i counts down from count + 1 so the labels
				// come out in reverse order.
				count = gochart.currentSeries.valueArray.length - 1;
			}
			else
			{
				count = aAxis.count;
			}
			int j = 0;
			int i = count + 1;
			while (j <= count)
			{
				GOText currentText = new GOText();
				currentText.tf = new GOFrame();
				currentText.tf.pos = new GOPos();
				currentText.wBkeMode = 1;
				currentText.tf.noLine = true;
				currentText.setFont(aAxis.textProps);
				currentText.ifnt = aAxis.fontx;
				currentText.textRotation = aAxis.trot;
				if (aAxis.labelRot == 1)
					currentText.textRotation = 255;
				if (aAxis.fAutoCo == false)
					currentText.rgbText = aAxis.rgb;
				double ttu = dtgo.cc.getLogVal(aAxis.fLog, aAxis.logBaseVal, aAxis.majorUnit);
				int ty = aAxis.pos.y2 - (int) Math.floor(ttu * j * aAxis.unitInTwips);
				int interval = aAxis.tickLblSkip;
				if (gochart.gocType.chartType == GOType.ChartType.FUNNEL)
				{
					if (gochart.currentSeries.labelArray == null)
						currentText.textString = String.valueOf(i);
					else
						currentText.textString = gochart.currentSeries.labelArray[i - 1];
				}
				else
				{

					if (aAxis.fReverse)
						currentText.textString = getText(aAxis, aAxis.count - j);
					else
						currentText.textString = getText(aAxis, j);
				}
				// The secondary axis shows percentages, so a percent sign is appended.
				if (aAxis == gochart.gocSAxis)
					currentText.textString = currentText.textString + "%";

				if (currentText.textProps == null)
					currentText.textProps = dtgo.getFont(currentText.ifnt);
				// A colour found in the number format by getText replaces the axis text colour.
				if (aAxis.excelNumberFormatColor != -1)
				{
					currentText.textProps.rgb = aAxis.excelNumberFormatColor;
				}
				else if (aAxis.textProps != null)
				{
					currentText.textProps.rgb = aAxis.textProps.rgb;
				}
				currentText.tf.pos.y1 = ty - (int) (dtgo.scaleY * 100);
				currentText.tf.pos.y2 = ty + (int) (dtgo.scaleY * 100);
				if (currentText.textProps == null)
					currentText.textProps = dtgo.getFont(currentText.ifnt);

				if (currentText.textString != null)
				{
					double stringWidth = dtgo.cc.getStringWidth(currentText.textProps, currentText.textString);
					double stringHeight = dtgo.cc.getStringHeight(currentText.textProps);
					// Each label box is centered on its tick and is at least scaleY * 200 high.
					int halfHeight = Math.max((int) (dtgo.scaleY * 100), ((int) stringHeight) / 2);
					currentText.tf.pos.y1 = ty - halfHeight;
					currentText.tf.pos.y2 = ty + halfHeight;
					// tckLabel 2 places labels 150 right of the plot, clipped at the chart edge;
					// tckLabel 1 places them 150 left of the plot; the default places them 150
					// left of the axis, or right of it for labelPos 4. None starts left of x = 0.
					if (aAxis.tckLabel == 2)
					{
						currentText.tf.pos.x1 = dtgo.plotFrame.pos.x2 + 150;
						currentText.tf.pos.x2 = currentText.tf.pos.x1 + (int) stringWidth;
						currentText.at = 1;
						if (currentText.tf.pos.x2 > dtgo.chartFrame.pos.x2)
						{
							currentText.tf.pos.x2 = dtgo.chartFrame.pos.x2;
						}
					}
					else if (aAxis.tckLabel == 1)
					{
						currentText.tf.pos.x2 = dtgo.plotFrame.pos.x1 - 150;
						currentText.tf.pos.x1 = currentText.tf.pos.x2 - (int) stringWidth;
						if (dtgo.xlsx == false)
							currentText.at = 2;
						else
							currentText.at = 1;
						if (currentText.tf.pos.x1 < 0)
							currentText.tf.pos.x1 = 0;
					}
					else
					{
						currentText.tf.pos.x2 = aAxis.pos.x1 - 150;
						currentText.tf.pos.x1 = currentText.tf.pos.x2 - (int) stringWidth;
						if (currentText.tf.pos.x1 < 0)
							currentText.tf.pos.x1 = 0;
						if (dtgo.xlsx == false)
							currentText.at = 2;
						else
							currentText.at = 1;
						if (aAxis.labelPos == 4)
						{
							currentText.tf.pos.x1 = aAxis.pos.x1 + 150;
							currentText.tf.pos.x2 = currentText.tf.pos.x1 + (int) stringWidth;
							currentText.at = 1;
						}
					}
					if ((aAxis.labelRot > 0 || currentText.textRotation != 0))
					{
						int cx = currentText.tf.pos.x1 + ((currentText.tf.pos.x2 - currentText.tf.pos.x1) / 2);
						currentText.tf.pos.x1 = cx - (int) stringHeight;
						currentText.tf.pos.x2 = cx + (int) stringHeight;
						currentText.tf.pos.y2 = currentText.tf.pos.y1 + (int) stringWidth + 200;
						currentText.vat = 1;
					}
					aAxis.labelMaxHeight = Math.max(aAxis.labelMaxHeight, stringHeight);
					aAxis.labelMaxWidth = Math.max(aAxis.labelMaxWidth, stringWidth);
				}
				// For 100% 3D charts with a data table, the interval comes from label height in
				// major units. Example: unitInTwips 300 and label height 700 give 3 steps; with
				// majorUnit 10 that becomes ceil(0.3) = 1.
				if (gochart.gocType.is3D)
				{
					if (scanMode == false && gochart.gocType.f100 && dtgo.goTable != null)
					{
						interval = autoLabelYPos(aAxis.tickLblSkip, aAxis.unitInTwips, aAxis.labelMaxHeight, false);
						interval = (int) (Math.ceil(interval / aAxis.majorUnit));
					}
				}
				// Every label counts, including empty or skipped ones.
				if (mostLeftPoint > currentText.tf.pos.x1)
					mostLeftPoint = currentText.tf.pos.x1;
				if (currentText.textString != null && currentText.textString.length() > 0 && scanMode == false)
				{
					if (currentText.textProps != null)
					{
						if (TextProperties.containsCSGlyph(currentText.textString))
							currentText.textProps.setRtl(true);
					}
					if (gochart.chart3d != null)
					{
						double pointZ = ((double) -gochart.chart3d.walldepth / 2);
						if (aAxis.tckLabel == 2 || aAxis.labelPos == 4)
							pointZ = ((double) gochart.chart3d.walldepth / 2);
						currentText.tf.pos = ChartCommon.transTo3DTextPos(dtgo, currentText.tf.pos, pointZ);
					}
					if (interval > 0)
					{
						if (j % interval == 0)
						{
							dtgo.GOAddText(currentText);
						}
					}
					else if (interval == 0)
					{
						dtgo.GOAddText(currentText);
					}
				}
				// For funnels the box is moved to the band's three-quarter point after it has been
				// handed to GOAddText.
				if (gochart.gocType.chartType == GOType.ChartType.FUNNEL)
				{
					currentText.tf.pos.y1 = ZMath.round(aAxis.pos.y2 - ((gochart.yUnit * j) + (gochart.yUnit * 0.75)));
					currentText.tf.pos.y2 = currentText.tf.pos.y1;
				}

				j++;
				i--;
			}
			if (!scanMode)
			{
				drawBIULabel(aAxis, mostLeftPoint);
			}
		}
	}

	/**
	 * The depth gap and z unit are not used; this overload delegates directly.
	 */
	public void drawLabelSeries(GOAxis aAxis, double pcDepthGap, double zUnit)
	{
		drawLabelSeries(aAxis);
	}

	/**
	 * Adds one series name per series along the depth axis of a 3D chart, next to the back wall,
	 * in reverse series order on reversed axes. Names are measured into the axis maxima in both
	 * passes but added only when drawing.
	 */
	public void drawLabelSeries(GOAxis aAxis)
	{
		if (aAxis != null && aAxis.noLabel == false && (aAxis == null || aAxis.deleteMe == false))
		{
			for (int j = 0; j < gochart.svCount; j++)
			{
				GOSeries aseries = null;
				if (aAxis.fReverse)
				{
					aseries = gochart.gocSeriesVector.get(gochart.svCount - j - 1);
				}
				else
				{
					aseries = gochart.gocSeriesVector.get(j);
				}

				GOText currentText = new GOText();
				currentText.tf = new GOFrame();
				currentText.tf.pos = new GOPos();
				currentText.wBkeMode = 1;
				currentText.tf.noLine = true;
				currentText.setFont(aAxis.textProps);
				currentText.ifnt = aAxis.fontx;
				currentText.textRotation = aAxis.trot;
				if (aAxis.labelRot == 1)
					currentText.textRotation = 255;
				if (aAxis.fAutoCo == false)
					currentText.rgbText = aAxis.rgb;
				int interval = aAxis.tickLblSkip;
				currentText.textString = aseries.seriesName;
				if (aAxis.excelNumberFormatColor != -1)
				{
					currentText.textProps.rgb = aAxis.excelNumberFormatColor;
				}
				else if (aAxis.textProps != null)
				{
					currentText.textProps.rgb = aAxis.textProps.rgb;
				}
				if (currentText.textProps == null)
					currentText.textProps = dtgo.getFont(currentText.ifnt);
				if (currentText.textString != null && currentText.textString.length() > 0)
				{
					double stringWidth = dtgo.cc.getStringWidth(currentText.textProps, currentText.textString);
					double stringHeight = dtgo.cc.getStringHeight(currentText.textProps);
					aAxis.labelMaxHeight = Math.max(aAxis.labelMaxHeight, stringHeight);
					aAxis.labelMaxWidth = Math.max(aAxis.labelMaxWidth, stringWidth);
					if (scanMode == false)
					{

						currentText.at = 0;
						if (TextProperties.containsCSGlyph(currentText.textString))
							currentText.textProps.setRtl(true);

						if (gochart.chart3d != null)
						{
							DrawingEffects de = new DrawingEffects(dtgo.getDE());
							// Each series gets an equal slot of depth and its name sits at the
							// slot center. Example: depth 3000, 3 series: slot 1000, z at -1000, 0
							// and 1000.
							int yy = (gochart.chart3d.walldepth / gochart.svCount);
							Drawing3D drawing3D = new Drawing3D();
							double pointZ = ((double) -gochart.chart3d.walldepth / 2) + ((double) yy / 2) + (yy * j);
							// Surface charts put names on the grid lines instead, with svCount - 1
							// gaps: for the same example z is -1500, 0 and 1500.
							if ((gochart.gocType.chartType == GOType.ChartType.SURFACE) || (gochart.gocType.chartType == GOType.ChartType.SURFACE3D && aAxis.fBetween == false))
							{
								int cc = gochart.svCount - 1;
								if (cc <= 0)
									cc = 1;
								yy = (gochart.chart3d.walldepth / cc);
								pointZ = (((double) -gochart.chart3d.walldepth / 2) + (yy * j));
							}
							// With a reversed Y axis the name sits up and to the left of the back
							// wall's top-left corner; otherwise it sits 144 right of the
							// bottom-right corner, centered vertically.
							if (gochart.gocYAxis.fReverse)
							{
								currentText.tf.pos.x1 = (int) (gochart.chart3d.backWall.pos.x1 - 144 - stringWidth);
								currentText.tf.pos.x2 = gochart.chart3d.backWall.pos.x1 - 144;
								currentText.tf.pos.y1 = (int) (gochart.chart3d.backWall.pos.y1 - stringHeight);
								currentText.tf.pos.y2 = gochart.chart3d.backWall.pos.y1;
							}
							else
							{
								currentText.tf.pos.x1 = gochart.chart3d.backWall.pos.x2 + 144;
								currentText.tf.pos.x2 = (int) (gochart.chart3d.backWall.pos.x2 + 144 + stringWidth);
								currentText.tf.pos.y1 = (int) (gochart.chart3d.backWall.pos.y2 - (stringHeight / 2));
								currentText.tf.pos.y2 = (int) (gochart.chart3d.backWall.pos.y2 + (stringHeight / 2));
							}
							ChartCommon.transTo3DSystem(dtgo, currentText.tf.pos, de.c3DRotationCenterXOrg, de.c3DRotationCenterYOrg);
							Point3D apos = new Point3D(currentText.tf.pos.x1, currentText.tf.pos.y1, pointZ);
							Coords rpos = drawing3D.transform3DPoint(apos, de, dtgo.goWidth, dtgo.goHeight);
							currentText.tf.pos.x1 = rpos.roundToIntX();
							currentText.tf.pos.y1 = rpos.roundToIntY();
							apos = new Point3D(currentText.tf.pos.x2, currentText.tf.pos.y2, pointZ);
							rpos = drawing3D.transform3DPoint(apos, de, dtgo.goWidth, dtgo.goHeight);
							currentText.tf.pos.x2 = rpos.roundToIntX();
							currentText.tf.pos.y2 = rpos.roundToIntY();
							ChartCommon.transToChartSystem(dtgo, currentText.tf.pos, de.c3DRotationCenterXOrg, de.c3DRotationCenterYOrg);
							currentText.vat = 1;

							// For SURFACE3D the projected depth per series is compared with the
							// label height, rounding to nearest, to choose how many names to skip.
							if (gochart.gocType.chartType == GOType.ChartType.SURFACE3D)
							{
								Point3D temp1 = new Point3D(currentText.tf.pos.x1, currentText.tf.pos.y1, (double) -gochart.chart3d.walldepth / 2);
								Point3D temp2 = new Point3D(currentText.tf.pos.x1, currentText.tf.pos.y1, (double) gochart.chart3d.walldepth / 2);
								Coords t1 = drawing3D.transform3DPoint(temp1, de, dtgo.goWidth, dtgo.goHeight);
								Coords t2 = drawing3D.transform3DPoint(temp2, de, dtgo.goWidth, dtgo.goHeight);
								double tempu = Math.abs(t1.y - t2.y) / gochart.svCount;
								if (aAxis.fBetween == false)
									tempu = Math.abs(t1.y - t2.y) / (gochart.svCount - 1);
								interval = autoLabelYPos(aAxis.tickLblSkip, tempu, aAxis.labelMaxHeight, true);
							}
						}

						if (interval > 0)
						{
							if (j % interval == 0)
								dtgo.GOAddText(currentText);
						}
						else if (interval == 0)
							dtgo.GOAddText(currentText);
					}
				}
			}
		}
	}

	/**
	 * Builds the text for tick j. During a scan with majorUnit 0 or below, it formats a single
	 * sample value (vMax, or the log value) so the label can be measured. Otherwise it computes
	 * minimum + j * majorUnit, or minimum * base^j on log axes, and formats it. A format-code
	 * value past the maximum returns null while drawing.
	 */
	public String getText(GOAxis aAxis, int j)
	{
		String textString = null;
		if (scanMode && aAxis.majorUnit <= 0)
		{
			if (gochart.gocType.f100)
			{
				textString = Integer.toString((int) gochart.vMax);
				if (aAxis.aType == 1)
				{
					textString = textString + "%";
				}
			}
			else
			{
				boolean generalFormat = false;
				if (aAxis.imft >= 0)
				{ // builtIn
					if (aAxis.fLog)
					{
						double tt1 = dtgo.cc.getLogVal(aAxis.fLog, aAxis.logBaseVal, aAxis.minimum);
						tt1 = tt1 + (j * aAxis.majorUnit);
						double tt2 = Math.exp(tt1);
						if (aAxis.logBaseVal == 10)
							tt2 = Math.pow(10, tt1);
						textString = dtgo.cc.getCellString(tt2, aAxis.imft, null);
					}
					else
					{
						textString = dtgo.cc.getCellString(gochart.vMax, aAxis.imft, null);
					}
					// imft 0 and 0x31 count as general formats, whose decimals are dropped below.
					if (aAxis.imft == 0 || aAxis.imft == 0x31)
						generalFormat = true;
				}
				else if (aAxis.formatCode != null)
				{
					if (aAxis.formatCode.contains("General") || aAxis.formatCode.contains("GENERAL") || aAxis.formatCode.equalsIgnoreCase("@"))
					{
						generalFormat = true;
					}

					if (aAxis.fLog)
					{
						double tt1 = dtgo.cc.getLogVal(aAxis.fLog, aAxis.logBaseVal, aAxis.minimum);
						tt1 = tt1 + (j * aAxis.majorUnit);
						double tt2 = Math.exp(tt1);
						if (aAxis.logBaseVal == 10)
							tt2 = Math.pow(10, tt1);
						textString = dtgo.cc.getCellString(tt2, aAxis.imft, aAxis.formatCode);
					}
					else
					{
						textString = dtgo.cc.getCellString(gochart.vMax, aAxis.imft, aAxis.formatCode);
					}
					// The number-format colour found while formatting is copied to the axis, or
					// cleared to -1, for drawLabelY to use.
					if (dtgo.cc.excelNumberFormatColor != -1)
					{
						aAxis.excelNumberFormatColor = dtgo.cc.excelNumberFormatColor;
					}
					else
					{
						aAxis.excelNumberFormatColor = -1;
					}
				}
				else
				{
					if (aAxis.wType == 0 && aAxis.aType == 0)
					{
						textString = getUnitLabel(j, 1);
					}
					else
					{
						textString = getUnitLabel(gochart.vMax, 1);
					}
				}
				// General formats keep only the integer part of the text: "12.5" becomes "12".
				if (textString.indexOf('.') > 0 && generalFormat)
				{
					textString = textString.substring(0, textString.indexOf('.'));
				}
			}
		}
		else
		{ // calculate text;
			if (gochart.gocType.f100)
			{
				// 100% charts label j * floor(majorUnit): majorUnit 20 and j 3 give "60".
				textString = Integer.toString((j * (int) Math.floor(aAxis.majorUnit)));
				if (aAxis.fLog)
				{
					double tt2 = Math.pow(aAxis.logBaseVal, j) * aAxis.minimum;
					tt2 = tt2 * 100;
					textString = Integer.toString((int) tt2);
				}
				if (aAxis.aType == 1)
				{
					textString = textString + "%";
				}
			}
			else
			{
				double initval = aAxis.minimum;
				if (aAxis.imft >= 0)
				{
					if (aAxis.fLog)
					{
						double tt2 = Math.pow(aAxis.logBaseVal, j) * aAxis.minimum;
						textString = dtgo.cc.getCellString(tt2, aAxis.imft, null);
					}
					else
					{
						double val = initval + (j * aAxis.majorUnit);
						if (aAxis.goBIU != null && aAxis.goBIU.biuID >= 0)
						{
							val = dtgo.cc.getBuiltInUnit(val, aAxis.goBIU.biuID);
						}
						textString = dtgo.cc.getCellString(val, aAxis.imft, null);
					}
				}
				else if (aAxis.formatCode != null)
				{
					if (aAxis.fLog)
					{
						double tt2 = Math.pow(aAxis.logBaseVal, j) * aAxis.minimum;
						textString = dtgo.cc.getCellString(tt2, aAxis.imft, aAxis.formatCode);
					}
					else
					{
						double val = initval + (j * aAxis.majorUnit);
						if (aAxis.goBIU != null && aAxis.goBIU.biuID >= 0)
						{
							val = dtgo.cc.getBuiltInUnit(val, aAxis.goBIU.biuID);
						}
						// The 0.0001 tolerance lets rounding noise at the last tick through while
						// later ticks stop.
						if (scanMode == false && (val > aAxis.maximum && val - 0.0001 > aAxis.maximum))
							return null;
						textString = dtgo.cc.getCellString(val, aAxis.imft, aAxis.formatCode);
					}
					if (dtgo.cc.excelNumberFormatColor != -1)
					{
						aAxis.excelNumberFormatColor = dtgo.cc.excelNumberFormatColor;
					}
					else
					{
						aAxis.excelNumberFormatColor = -1;
					}
				}
				else
				{
					// tick j stands at minimum + j units; a minimum off the unit grid is written in General format
					int first = (int) Math.round(initval / aAxis.majorUnit);
					// Example: minimum 20 and majorUnit 10 are on the grid with first 2, so tick 1
					// reads "30"; minimum 0.5 with unit 1 is off the grid, so tick j is formatted
					// from 0.5 + j. Radar axes start one step later.
					boolean onGrid = Math.abs(first * aAxis.majorUnit - initval) < 1e-9 * aAxis.majorUnit;
					if (gochart.gocType.chartType == GOType.ChartType.RADAR)
					{
						textString = onGrid ? getUnitLabel(aAxis.majorUnit, first + j + 1) : dtgo.cc.getCellString(initval + (j + 1) * aAxis.majorUnit, 0, null);
					}
					else
						textString = onGrid ? getUnitLabel(aAxis.majorUnit, first + j) : dtgo.cc.getCellString(initval + j * aAxis.majorUnit, 0, null);
				}
			}
		}
		return textString;
	}

	/**
	 * Adds the built-in unit caption of an axis when fbiuLabel is set, using the stored label or
	 * text from getBIUText. A Y-axis caption is turned 270 and placed 144 left of the leftmost
	 * value label, as tall as the text is wide, starting at the axis top. Only labelPos 0 and 2
	 * are positioned.
	 */
	void drawBIULabel(GOAxis aAxis, int mostL)
	{
		if (aAxis.goBIU == null || aAxis.goBIU.fbiuLabel == false)
			return;
		else
		{
			GOText currentText = new GOText(aAxis.goBIU.biuLabel);
			if (aAxis.goBIU.biuLabel != null)
				currentText = new GOText(aAxis.goBIU.biuLabel);
			else
			{
				currentText = new GOText();
				currentText.textString = aAxis.goBIU.getBIUText(aAxis.goBIU.biuID);
				currentText.setFont(aAxis.textProps);
				currentText.tf = new GOFrame();
			}
			int stringWidth = (int) dtgo.cc.getStringWidth(currentText.textProps, currentText.textString);
			int stringHeight = (int) dtgo.cc.getStringHeight(currentText.textProps);
			if (aAxis.goBIU.isY)
				currentText.textRotation = 270;
			if (aAxis.labelPos == 2 || aAxis.labelPos == 0)
			{
				currentText.tf.pos.x2 = mostL - 144;
				currentText.tf.pos.x1 = currentText.tf.pos.x2 - stringHeight;
				if (currentText.tf.pos.x1 < 0)
				{
					currentText.tf.pos.x1 = 0;
				}
				currentText.tf.pos.y1 = aAxis.pos.y1;
				currentText.tf.pos.y2 = currentText.tf.pos.y1 + stringWidth;
				// In 3D the caption is projected to the front plane, or to the back for tckLabel 2
				// or labelPos 4.
				if (gochart.chart3d != null)
				{ // 3D
					DrawingEffects de = new DrawingEffects(dtgo.getDE());
					Drawing3D drawing3D = new Drawing3D();
					double pointZ = ((double) -gochart.chart3d.walldepth / 2);
					if (aAxis.tckLabel == 2 || aAxis.labelPos == 4)
						pointZ = ((double) gochart.chart3d.walldepth / 2);
					ChartCommon.transTo3DSystem(dtgo, currentText.tf.pos, de.c3DRotationCenterXOrg, de.c3DRotationCenterYOrg);
					Point3D apos = new Point3D(currentText.tf.pos.x1, currentText.tf.pos.y1, pointZ);
					Point3D apos2 = new Point3D(currentText.tf.pos.x2, currentText.tf.pos.y2, pointZ);
					Coords rpos = drawing3D.transform3DPoint(apos, de, dtgo.goWidth, dtgo.goHeight);
					currentText.tf.pos.x1 = rpos.roundToIntX();
					currentText.tf.pos.y1 = rpos.roundToIntY();

					Coords rpos2 = drawing3D.transform3DPoint(apos2, de, dtgo.goWidth, dtgo.goHeight);
					currentText.tf.pos.x2 = rpos2.roundToIntX();
					currentText.tf.pos.y2 = rpos2.roundToIntY();
					ChartCommon.transToChartSystem(dtgo, currentText.tf.pos, de.c3DRotationCenterXOrg, de.c3DRotationCenterYOrg);
				}
			}
			dtgo.GOAddText(currentText);
		}
	}

	/**
	 * Returns true when labels turned by degree would reach within 120 of the chart bottom,
	 * counting a bottom legend's height too. Example: len 1000 at 45° needs about 707 below the
	 * plot.
	 */
	private boolean checkOverlap(double len, double degree, GOText aTitle)
	{
		boolean rval = false;
		double maxH = len * Math.sin(Math.toRadians(degree));
		// rotated labels would run past the chart frame
		if (dtgo.plotFrame.pos.y2 + maxH + 120 > dtgo.chartFrame.pos.y2)
		{
			return true;
		}
		if (dtgo.goLegend != null && dtgo.goLegend.placement == GOLegend.LegendPlacement.BOTTOM)
		{
			if (dtgo.plotFrame.pos.y2 + maxH + dtgo.goLegend.getLegendHeight() + 120 > dtgo.chartFrame.pos.y2)
			{
				return true;
			}
		}

		return rval;
	}

	/**
	 * Returns the lines an unrotated label needs when wrapped in aUnit: floor(width / (aUnit +
	 * 100)) + 1. Example: width 2500 and unit 1200 give 2. Rotated text, missing text or a zero
	 * unit give 1.
	 */
	private int getLineCount(GOAxis aAxis, GOText aText, double aUnit, TextProperties tProps)
	{
		int lineCount = 1;
		if ((aAxis.labelRot <= 0 && aText.textRotation == 0))
		{
			int ll = lineCount;
			if (aText.textString != null && dtgo.cc != null && aUnit != 0)
			{
				double astringWidth = dtgo.cc.getStringWidth(tProps, aText.textString);
				ll = (int) Math.floor((astringWidth / (aUnit + 100))) + 1;
			}
			if (ll > lineCount)
				lineCount = ll;
		}
		return lineCount;
	}

	/**
	 * Returns how many steps a label must skip so labels of height cHeight do not overlap at
	 * spacing aUnit: ceil for the flat axes, round for the depth axis, and never below intv.
	 * Example: 450 over 200 gives 3 with ceil and 2 with round.
	 */
	private int autoLabelYPos(int intv, double aUnit, double cHeight, boolean fzaxis)
	{
		int returnval = intv;
		if (cHeight > 0 && aUnit > 0)
		{
			if (fzaxis)
				returnval = (int) Math.round(cHeight / aUnit);
			else
				returnval = (int) Math.ceil(cHeight / aUnit);
		}
		if (returnval < intv)
		{
			returnval = intv;
		}
		return returnval;
	}

	/**
	 * Returns a label interval from label width over slot width. In the is2016() non-date case a
	 * ratio up to 1.9 returns 0 (all labels), and above that returns the floor in real 3D or -1
	 * elsewhere, which drawLabelX reads as not fitting. Otherwise the width is padded by 72, or
	 * 144 in 3D, and floored; fCeil replaces the result with the ceiling. Example: 1000 over 400
	 * in 2D gives floor(1072 / 400) = 2, or 3 with fCeil.
	 */
	private int autoLabelXPos(int intv, double aUnit, double cWidth, boolean fCeil, boolean fdate)
	{
		int returnval = intv;
		if (cWidth > 0 && aUnit > 0)
		{
			if (ApplicationInfo.is2016() && fdate == false)
			{
				double tval = cWidth / aUnit;
				if (tval > 1.9)
				{
					if (dtgo.currentChart != null && dtgo.currentChart.chart3d != null && dtgo.currentChart.chart3d.fReal3D)
						returnval = (int) Math.floor(cWidth / aUnit);
					else
						returnval = -1;
				}
				else
					returnval = 0;
			}
			else
			{
				if (gochart.gocType.is3D)
					cWidth = cWidth + 144;
				else
					cWidth = cWidth + 72;
				returnval = (int) Math.floor(cWidth / aUnit);

			}
			if (fCeil)
				returnval = (int) Math.ceil(cWidth / aUnit);
		}
		return returnval;
	}

	/**
	 * Formats j * unit. Units of 1 or more are truncated to int first, so 2.5 acts as 2. Smaller
	 * units keep as many decimals as the unit's own string, capped at 5 when that string is long,
	 * and drop an all-zero fraction. Example: unit 0.25 and j 3 give "0.75", while j 4 gives
	 * "1.0", which is shorter than the cut and stays as it is.
	 */
	private String getUnitLabel(double unit, int j)
	{
		String rs = null;
		if (unit < 1)
		{
			rs = Double.toString(j * unit);
			int indP = rs.indexOf(".");
			String us = Double.toString(unit);
			int count = us.length() - us.indexOf(".");
			if (count > 10)
				count = 6;
			if (rs.length() >= indP + count)
			{
				rs = rs.substring(0, indP + count);
				if (Integer.valueOf(rs.substring(indP + 1, rs.length())).intValue() == 0)
					rs = rs.substring(0, indP);
			}
		}
		else
			rs = Integer.toString(j * (int) unit);
		return rs;
	}

	/**
	 * Sets xu for an axis and returns false only for a null axis. Index 0 means a horizontal axis
	 * and computes the step; any other index just resets xu to the chart's xUnit.
	 */
	public boolean setXU(int ind, GOAxis tempaxis)
	{
		if (tempaxis == null)
			return false;

		xu = gochart.xUnit;
		if (ind == 0)
		{ // horizontal
			// Histogram and Pareto bins always split the plot width by count.
			if (gochart.gocType.chartType == GOType.ChartType.HISTOGRAM || gochart.gocType.chartType == GOType.ChartType.PARETO || gochart.gocType.chartType == GOType.ChartType.PARETO_COLUMN)
			{
				xu = (double) (dtgo.plotFrame.pos.x2 - dtgo.plotFrame.pos.x1) / tempaxis.count;
			}
			else
			{
				// On-tick category axes with more than one point split the width into count - 1
				// steps so the first and last ticks land on the plot edges.
				if (tempaxis.fBetween == false && (tempaxis.count - 1) > 0 && tempaxis.aType != 1)
				{
					xu = (double) (dtgo.plotFrame.pos.x2 - dtgo.plotFrame.pos.x1) / (tempaxis.count - 1);
				}
				else
				{
					xu = (double) (dtgo.plotFrame.pos.x2 - dtgo.plotFrame.pos.x1) / tempaxis.count;
				}
			}

			GOAxis aAxis = tempaxis;
			if (aAxis.fDateAxis)
			{
				GODate minDate = new GODate(aAxis.minimum);
				GODate maxDate = new GODate(aAxis.maximum);
				int count = tempaxis.count;
				// Missing date units are filled from each other, with 0 when both are missing, and
				// written back into the axis.
				if (aAxis.duMajor < 0 || aAxis.duBase < 0)
				{
					if (aAxis.duMajor < 0)
					{
						if (aAxis.duBase >= 0)
							aAxis.duMajor = aAxis.duBase;
						else
							aAxis.duMajor = 0;
					}
					if (aAxis.duBase < 0)
						aAxis.duBase = aAxis.duMajor;
				}
				int duu = aAxis.duMajor;
				if (duu < 0)
					duu = 2;

				switch(duu)
				{
					// Months: the month difference over the span, divided by majorUnit. Example:
					// January of one year to July of the next with majorUnit 3 gives (6 + 12) / 3
					// = 6.
					case 1:
						int yy = maxDate.year - minDate.year;
						if (maxDate.month >= minDate.month)
							count = (int) ((maxDate.month - minDate.month + (yy * 12)) / aAxis.majorUnit);
						else
							count = (int) (((12 * yy) + maxDate.month - minDate.month) / aAxis.majorUnit);
						break;
					case 2:
						// Years: the number of calendar years touched, counting both ends.
						count = maxDate.year - minDate.year + 1;
						break;
					default:
						break;
				}
				// Date axes then recompute xu from that count, using count - 1 steps for on-tick
				// axes.
				if (count > 0)
				{
					if (tempaxis.fBetween == false && (tempaxis.count - 1) > 0 && (count - 1) > 0)
						xu = (double) (dtgo.plotFrame.pos.x2 - dtgo.plotFrame.pos.x1) / (count - 1);
					else
						xu = (double) (dtgo.plotFrame.pos.x2 - dtgo.plotFrame.pos.x1) / count;
				}
			}
		}
		return true;
	}

	/**
	 * Adds value labels along the horizontal axis of a bar chart, each in a box scaleX * 300 to
	 * either side of its tick. xu is the chart's xUnit here, because setXU with index 1 does not
	 * recompute it. Date axes format dates; other axes use getText.
	 */
	public void drawLabelXBar(GOAxis aAxis)
	{
		if (aAxis != null && aAxis.noLabel == false && (aAxis == null || aAxis.deleteMe == false))
		{
			if (dtgo.goTable != null && aAxis.autoAxis && (!gochart.gocType.is3D || gochart.chart3d == null || gochart.chart3d.frightAngAx))
				return;
			if (!setXU(1, aAxis))
			{
			}

			double unitL = (double) (aAxis.pos.x2 - aAxis.pos.x1) / aAxis.count;
			for (int j = 0; j <= aAxis.count; j++)
			{
				GOText currentText = new GOText();
				currentText.tf = new GOFrame();
				currentText.tf.pos = new GOPos();
				currentText.wBkeMode = 1;
				currentText.tf.noLine = true;
				currentText.setFont(aAxis.textProps);
				currentText.ifnt = aAxis.fontx;
				currentText.textRotation = aAxis.trot;
				if (aAxis.labelRot == 1)
					currentText.textRotation = 255;
				int lineCount = 1;
				int interval = aAxis.tickLblSkip;
				if (aAxis.fAutoCo == false)
					currentText.rgbText = aAxis.rgb;
				if (aAxis.fDateAxis)
				{
					GODate minDate = new GODate(aAxis.minimum);
					int nd = minDate.update(aAxis.duMajor, j, aAxis.majorUnit);
					// An auto-base date axis counts plain steps from the minimum, and a minimum of
					// 0 is stored back as 1.
					if (aAxis.fAutoBase)
					{
						if (aAxis.minimum == 0)
							aAxis.minimum = 1;
						nd = (int) (aAxis.minimum + aAxis.majorUnit * j);
					}
					else if (aAxis.axisValue != null && j < aAxis.axisValue.length)
						nd = (int) aAxis.axisValue[j];

					if (aAxis.imft >= 0)
						currentText.textString = dtgo.cc.getCellString(nd, aAxis.imft, null);
					else if (aAxis.formatCode != null)
					{
						currentText.textString = dtgo.cc.getCellString(nd, -1, aAxis.formatCode);
					}
				}
				if (!aAxis.fDateAxis || currentText.textString == null)
					currentText.textString = getText(aAxis, j);
				currentText.tf.pos.x1 = aAxis.pos.x1 + (int) (Math.floor(aAxis.majorUnit * j * xu)) - (int) (dtgo.scaleX * 300);
				currentText.tf.pos.x2 = aAxis.pos.x1 + (int) (Math.floor(aAxis.majorUnit * j * xu)) + (int) (dtgo.scaleX * 300);
				if (currentText.textProps == null)
				{
					currentText.textProps = dtgo.getFont(currentText.ifnt);
				}
				if (currentText.textProps != null && currentText.textString != null)
				{
					if (TextProperties.containsCSGlyph(currentText.textString))
						currentText.textProps.setRtl(true);
				}

				if (currentText.textString != null)
				{
					lineCount = getLineCount(aAxis, currentText, unitL, currentText.textProps);
					if (dtgo.xlsx == false)
					{
						if (lineCount > 1)
							currentText.tf.wrapText = true;
						else
							currentText.tf.wrapText = false;
					}
					double stringWidth = dtgo.cc.getStringWidth(currentText.textProps, currentText.textString);
					double stringHeight = dtgo.cc.getStringHeight(currentText.textProps);
					double stringW = dtgo.cc.getMaxCharWidth(currentText.textProps);
					double adjw = (stringWidth + stringW) / 2;
					double adjh = (stringHeight + stringW) / 2;
					if (aAxis.tckLabel == 2)
					{ // top
						currentText.tf.pos.y2 = aAxis.pos.y1 - (int) (dtgo.scaleY * 100);
						currentText.tf.pos.y1 = aAxis.pos.y1 - (int) (dtgo.scaleY * 300);
					}
					else
					{
						currentText.tf.pos.y1 = aAxis.pos.y2 + (int) (dtgo.scaleY * 100);
						currentText.tf.pos.y2 = currentText.tf.pos.y1 + ((int) stringHeight) * lineCount;
					}

					// The interval is recomputed from the wider of this label and the last tick's
					// label, rounded up, when labels are auto-rotated, dates or 3D.
					if (aAxis.fAutoRot && aAxis.labelRot > 0 || aAxis.fDateAxis || gochart.gocType.is3D)
						interval = autoLabelXPos(aAxis.tickLblSkip, aAxis.majorUnit * xu, Math.max(stringWidth, dtgo.cc.getStringWidth(currentText.textProps, getText(aAxis, aAxis.count))), true, aAxis.fDateAxis);

					if (aAxis.labelRot > 0 || currentText.textRotation != 0)
					{
						double npx, npy;
						double cx = currentText.tf.pos.x1 + ((currentText.tf.pos.x2 - currentText.tf.pos.x1) / 2);
						double cy = currentText.tf.pos.y1 + ((currentText.tf.pos.y2 - currentText.tf.pos.y1) / 2);
						Coords ncc = new Coords(cx, cy);
						if (dtgo.xlsx)
						{
							npx = cx;
							npy = currentText.tf.pos.y1;
							if ((currentText.textRotation % 90) != 0)
							{
								npx = cx;
								npy = currentText.tf.pos.y1;
								if (currentText.textRotation < 0)
									if (adjw > (currentText.tf.pos.x2 - currentText.tf.pos.x1) / 2.0)
										cx = cx - adjw;
									else
										cx = currentText.tf.pos.x1;
								else
									cx = currentText.tf.pos.x2;
								Coords occ = new Coords(cx, cy);
								Coords pp = new Coords(npx, npy);
								ncc = ChartCommon.calcRotatedPos(currentText.textRotation, pp, occ);
								if (Math.abs(Math.tan(Math.toRadians(currentText.textRotation))) <= 1)
								{
									// lefttop, rightbottom
									currentText.tf.pos.x1 = (int) (ncc.x - adjw);
									currentText.tf.pos.x2 = (int) (ncc.x + adjw);
									currentText.tf.pos.y1 = (int) (ncc.y - adjh);
									currentText.tf.pos.y2 = (int) (ncc.y + adjh);
								}
								else
								{ // rightTop, leftbottom
									currentText.tf.pos.x1 = (int) (ncc.x - adjh);
									currentText.tf.pos.x2 = (int) (ncc.x + adjh);
									currentText.tf.pos.y1 = (int) (ncc.y - adjw);
									currentText.tf.pos.y2 = (int) (ncc.y + adjw);
								}
							}
							else
							{
								int cx1 = currentText.tf.pos.x1 + ((currentText.tf.pos.x2 - currentText.tf.pos.x1) / 2);
								currentText.tf.pos.x1 = cx1 - (int) stringHeight;
								currentText.tf.pos.x2 = cx1 + (int) stringHeight;
								currentText.tf.pos.y2 = currentText.tf.pos.y1 + (int) stringWidth + 200;
							}
						}
						else
						{
							int cx1 = currentText.tf.pos.x1 + ((currentText.tf.pos.x2 - currentText.tf.pos.x1) / 2);
							currentText.tf.pos.x1 = cx1 - (int) stringHeight;
							currentText.tf.pos.x2 = cx1 + (int) stringHeight;
							currentText.tf.pos.y2 = currentText.tf.pos.y1 + (int) stringWidth + 200;
						}
						currentText.vat = 1;
						// Rotated labels are spaced by their height instead of their width.
						interval = autoLabelXPos(aAxis.tickLblSkip, xu * aAxis.majorUnit, stringHeight, false, aAxis.fDateAxis);
					}
					else
					{
						// Unrotated text wider than its box gets a box centered on the tick and
						// widened to fit.
						if (currentText.tf.pos.x2 - currentText.tf.pos.x1 < stringWidth)
						{
							double cx = currentText.tf.pos.x1 + ((currentText.tf.pos.x2 - currentText.tf.pos.x1) / 2);
							currentText.tf.pos.x1 = (int) (cx - adjw);
							currentText.tf.pos.x2 = (int) (cx + adjw);
						}
					}

					if (aAxis.labelPos == 1)
					{
						int oldheight = currentText.tf.pos.y2 - currentText.tf.pos.y1;
						currentText.tf.pos.y2 = aAxis.pos.y1 - (int) (dtgo.scaleY * 100);
						currentText.tf.pos.y1 = currentText.tf.pos.y2 - oldheight;
					}
					aAxis.labelMaxHeight = Math.max(aAxis.labelMaxHeight, stringHeight);
					aAxis.labelMaxWidth = Math.max(aAxis.labelMaxWidth, stringWidth);
					if (currentText.tf.pos.x1 == currentText.tf.pos.x2)
					{
						currentText.tf.pos.x1 = (int) (currentText.tf.pos.x1 - adjw);
						currentText.tf.pos.x2 = (int) (currentText.tf.pos.x2 + adjw);
					}
					if (currentText.textString != null && scanMode == false && ((currentText.tf.pos.y1 + currentText.tf.pos.y2) / 2) >= dtgo.chartFrame.pos.y1)
					{
						if (gochart.chart3d != null)
						{
							DrawingEffects de = new DrawingEffects(dtgo.getDE());
							// 3D labels are projected onto the front plane.
							de.c3DChartItemShiftZ = (gochart.chart3d.walldepth / 2);
							Drawing3D drawing3D = new Drawing3D();
							ChartCommon.transTo3DSystem(dtgo, currentText.tf.pos, de.c3DRotationCenterXOrg, de.c3DRotationCenterYOrg);
							double pointZ = ((double) -gochart.chart3d.walldepth / 2);
							Point3D apos = new Point3D(currentText.tf.pos.x1, currentText.tf.pos.y1, pointZ);
							Point3D apos2 = new Point3D(currentText.tf.pos.x2, currentText.tf.pos.y2, pointZ);
							Coords rpos = drawing3D.transform3DPoint(apos, de, dtgo.goWidth, dtgo.goHeight);
							currentText.tf.pos.x1 = rpos.roundToIntX();
							currentText.tf.pos.y1 = rpos.roundToIntY();
							Coords rpos2 = drawing3D.transform3DPoint(apos2, de, dtgo.goWidth, dtgo.goHeight);
							currentText.tf.pos.x2 = rpos2.roundToIntX();
							currentText.tf.pos.y2 = rpos2.roundToIntY();
							ChartCommon.transToChartSystem(dtgo, currentText.tf.pos, de.c3DRotationCenterXOrg, de.c3DRotationCenterYOrg);
						}
						// A data table below the chart is pushed down to start 50 under the lowest
						// label.
						if (dtgo.goTable != null && dtgo.goTable.offset1Pos.y1 < currentText.tf.pos.y2)
							dtgo.goTable.offset1Pos.y1 = currentText.tf.pos.y2 + 50;

						if (interval > 0)
						{
							if (j % interval == 0)
								dtgo.GOAddText(currentText);
						}
						else if (interval == 0)
							dtgo.GOAddText(currentText);
					}
				}
			}
		}
	}

	/**
	 * Adds category labels beside the vertical axis of a bar chart, each centered in its band, and
	 * returns false only when the axis is missing, hidden or deleted. The first scan iteration
	 * measures every array label into the axis maxima, so the drawing pass has the widest label
	 * width.
	 */
	public boolean drawLabelYBar(GOAxis aAxis)
	{
		if (aAxis == null || aAxis.noLabel == true || (aAxis != null && aAxis.deleteMe == true))
			return false;
		if (!setXU(0, aAxis))
		{
		}
		GOSeries currentSeries = gochart.gocSeriesVector.get(0);
		for (int j = 0; j <= aAxis.count; j++)
		{
			GOText currentText = new GOText();
			currentText.tf = new GOFrame();
			currentText.tf.pos = new GOPos();
			currentText.wBkeMode = 1;
			currentText.tf.noLine = true;
			currentText.setFont(aAxis.textProps);
			currentText.ifnt = aAxis.fontx;
			currentText.textRotation = aAxis.trot;
			currentText.tf.wrapText = aAxis.fwrapText;
			if (aAxis.fwrapText)
				currentText.at = 1;
			if (aAxis.labelRot == 1)
				currentText.textRotation = 255;
			if (aAxis.fAutoCo == false)
			{
				currentText.rgbText = aAxis.rgb; // for the color of label text.
			}
			double ttu = dtgo.cc.getLogVal(aAxis.fLog, aAxis.logBaseVal, aAxis.majorUnit);
			// This first ty is replaced further down by the band center.
			int ty = aAxis.pos.y2 - (int) Math.floor(ttu * j * aAxis.unitInTwips);
			double charHeight = 0;
			int interval = aAxis.tickLblSkip;

			if (currentText.textProps != null)
				charHeight = dtgo.cc.getStringHeight(currentText.textProps);
			else if (aAxis.catLabA)
			{
				TextProperties textProps = dtgo.getFont(currentText.ifnt);
				charHeight = dtgo.cc.getStringHeight(textProps);
			}
			// Without a label array, labels are generated starting from index 1, or from count - j
			// on reversed axes.
			if (j < aAxis.count && aAxis.deleteMe == false && currentSeries.labelArray == null)
			{
				if (aAxis.fReverse)
					currentText.textString = getText(aAxis, (aAxis.count - j));
				else
					currentText.textString = getText(aAxis, (j + 1));
			}
			if (currentSeries.labelArray != null)
			{
				if (scanMode && j == 0)
				{
					for (int tind = 0; tind < currentSeries.labelArray.length; tind++)
					{
						String ss = currentSeries.labelArray[tind];
						if (aAxis.tckLabel != 0 && ss == null)
						{
							// When maximum / majorUnit equals count, generated indices start
							// majorUnit later.
							if (((int) aAxis.majorUnit) != 0 && ((int) (aAxis.maximum / aAxis.majorUnit)) == aAxis.count)
							{
								ss = getText(aAxis, (int) (aAxis.majorUnit + j));
							}
							else
								ss = getText(aAxis, j);
						}
						if (aAxis.axisValue != null && currentSeries.valueArray != null && currentSeries.valueArray.length > j)
						{
							if (aAxis.imft > 0)
								ss = dtgo.cc.getCellString(aAxis.axisValue[tind], aAxis.imft, null);
							else if (aAxis.formatCode != null)
							{
								ss = dtgo.cc.getCellString(aAxis.axisValue[tind], aAxis.imft, aAxis.formatCode);
							}
							else if (aAxis.imft != 0)
							{
								ss = getUnitLabel(aAxis.axisValue[tind], j);
							}
						}
						if (currentText.textProps == null)
							currentText.textProps = dtgo.getFont(currentText.ifnt);
						if (ss != null)
						{
							double sWidth = dtgo.cc.getStringWidth(currentText.textProps, ss);
							double sHeight = dtgo.cc.getStringHeight(currentText.textProps);
							aAxis.labelMaxHeight = Math.max(aAxis.labelMaxHeight, sHeight);
							aAxis.labelMaxWidth = Math.max(aAxis.labelMaxWidth, sWidth);
						}
					}
				}

				if (j < currentSeries.cValx && j < currentSeries.labelArray.length)
				{
					if (aAxis.fReverse)
						currentText.textString = currentSeries.labelArray[currentSeries.labelArray.length - j - 1];
					else
						currentText.textString = currentSeries.labelArray[j];
				}

				if (currentSeries.labelArray != null && aAxis.fDateAxis == false && j < currentSeries.cValx && j < currentSeries.labelArray.length)
				{
					if (aAxis.fReverse)
						currentText.textString = currentSeries.labelArray[currentSeries.labelArray.length - j - 1];
					else
						currentText.textString = currentSeries.labelArray[j];
				}

				if (aAxis.tckLabel != 0 && currentText.textString == null)
				{

					if (((int) aAxis.majorUnit) != 0 && ((int) (aAxis.maximum / aAxis.majorUnit)) == aAxis.count)
					{
						currentText.textString = getText(aAxis, (int) (aAxis.majorUnit + j));
					}
					else
						currentText.textString = getText(aAxis, j);
				}

				if (aAxis.axisValue != null && currentSeries.valueArray != null && currentSeries.valueArray.length > j && j < aAxis.axisValue.length)
				{
					if (aAxis.imft > 0)
						currentText.textString = dtgo.cc.getCellString(aAxis.axisValue[j], aAxis.imft, null);
					else if (aAxis.formatCode != null)
					{
						currentText.textString = dtgo.cc.getCellString(aAxis.axisValue[j], aAxis.imft, aAxis.formatCode);
					}
					else if (aAxis.imft != 0)
					{
						currentText.textString = getUnitLabel(aAxis.axisValue[j], j);
					}
				}
			}
			// Label j sits at the middle of band j. Example: unitInTwips 600 and j 2 give pos.y2 -
			// 1500.
			ty = aAxis.pos.y2 - (int) Math.floor((j * aAxis.unitInTwips) + (aAxis.unitInTwips / 2.0));
			currentText.tf.pos.y1 = ty - (int) (dtgo.scaleY * 100);
			currentText.tf.pos.y2 = ty + (int) (dtgo.scaleY * 100);
			// The interval depends only on font height against band height, so labels are thinned
			// once the font is taller than a band.
			interval = autoLabelYPos(aAxis.tickLblSkip, aAxis.unitInTwips, charHeight, false);

			if (currentText.textProps == null)
				currentText.textProps = dtgo.getFont(currentText.ifnt);
			if (currentText.textProps != null && currentText.textString != null)
			{
				if (TextProperties.containsCSGlyph(currentText.textString))
				{
					currentText.textProps.setRtl(true);
				}
			}
			if (currentText.textString != null)
			{
				double stringWidth = dtgo.cc.getStringWidth(currentText.textProps, currentText.textString);
				double stringHeight = dtgo.cc.getStringHeight(currentText.textProps);
				// Labels at tckLabel 2 are right-aligned to the plot's original right edge. If
				// that would overlap the plot while drawing, they move right of the plot and are
				// cut to the space left before the chart edge.
				if (aAxis.tckLabel == 2)
				{
					currentText.tf.pos.x2 = dtgo.plotFrame.orgPos.x2;
					currentText.tf.pos.x1 = dtgo.plotFrame.orgPos.x2 - (int) stringWidth;
					if (scanMode == false && currentText.tf.pos.x1 < dtgo.plotFrame.pos.x2)
					{
						currentText.tf.pos.x1 = dtgo.plotFrame.pos.x2;
						currentText.tf.pos.x2 = dtgo.chartFrame.pos.x2;
						currentText.textString = dtgo.cc.truncateLabel(currentText.tf.pos.x2 - currentText.tf.pos.x1, currentText.textString, currentText.textProps);
					}
					if (aAxis.fwrapText == false)
						currentText.at = 0;
				}
				else
				{
					currentText.tf.pos.x1 = aAxis.pos.x1 - (int) stringWidth - 144;
					if (currentText.tf.pos.x1 < 0)
						currentText.tf.pos.x1 = 0;
					currentText.tf.pos.x2 = aAxis.pos.x1 - 144;
					if (aAxis.fwrapText == false)
						currentText.at = 2;
					// Wrapped bar labels at labelPos 2 that do not fit start 144 inside the
					// chart's left edge and get a full band's height, centered vertically.
					if (gochart.gocType.chartType == GOType.ChartType.BAR && aAxis.fwrapText && aAxis.labelPos == 2)
					{
						int tempx1 = dtgo.chartFrame.pos.x1 + 144;
						if ((int) stringWidth > (currentText.tf.pos.x2 - currentText.tf.pos.x1))
						{
							currentText.tf.pos.x1 = dtgo.chartFrame.pos.x1 + 144;
							currentText.tf.pos.x1 = tempx1;
							currentText.tf.pos.y1 = ty - (int) (aAxis.unitInTwips / 2.0);
							currentText.tf.pos.y2 = ty + (int) (aAxis.unitInTwips / 2.0);
							currentText.vat = 1;
						}
						else
							currentText.tf.wrapText = false;
					}
				}
				if (((aAxis.labelRot > 0 || currentText.textRotation != 0)))
				{
					int cx = currentText.tf.pos.x1 + ((currentText.tf.pos.x2 - currentText.tf.pos.x1) / 2);
					currentText.tf.pos.x1 = cx - (int) stringHeight;
					currentText.tf.pos.x2 = cx + (int) stringHeight;
					currentText.tf.pos.y2 = currentText.tf.pos.y1 + (int) stringWidth + 200;
					currentText.vat = 1;
				}
				aAxis.labelMaxHeight = Math.max(aAxis.labelMaxHeight, stringHeight);
				aAxis.labelMaxWidth = Math.max(aAxis.labelMaxWidth, stringWidth);

				// labelPos 4 moves the label to just right of the axis.
				if (aAxis.labelPos == 4)
				{
					currentText.tf.pos.x1 = aAxis.pos.x2 + (int) (dtgo.scaleY * 100);
					currentText.tf.pos.x2 = currentText.tf.pos.x1 + (int) stringWidth;
				}
			}

			if (currentText.textString != null)
			{
				if (scanMode && j == 0)
				{
					try
					{
						Double.valueOf(currentText.textString.trim()).doubleValue();
						aAxis.isNumber = true;
					}
					catch (NumberFormatException nfe)
					{
						aAxis.isString = true;
					}
				}
				// Only non-empty text in a drawing pass goes on to projection and output.
				if (currentText.textString == null || currentText.textString.length() <= 0 || scanMode)
					continue;
				if (gochart.chart3d != null)
				{
					DrawingEffects de = new DrawingEffects(dtgo.getDE());
					Drawing3D drawing3D = new Drawing3D();
					double pointZ = ((double) -gochart.chart3d.walldepth / 2);
					if (aAxis.labelPos != 4)
					{
						ChartCommon.transTo3DSystem(dtgo, currentText.tf.pos, de.c3DRotationCenterXOrg, de.c3DRotationCenterYOrg);
						Point3D apos = new Point3D(currentText.tf.pos.x1, currentText.tf.pos.y1, pointZ);
						Point3D apos2 = new Point3D(currentText.tf.pos.x2, currentText.tf.pos.y2, pointZ);
						Coords rpos = drawing3D.transform3DPoint(apos, de, dtgo.goWidth, dtgo.goHeight);
						Coords rpos2 = drawing3D.transform3DPoint(apos2, de, dtgo.goWidth, dtgo.goHeight);
						currentText.tf.pos.x1 = rpos.roundToIntX();
						currentText.tf.pos.y1 = rpos.roundToIntY();
						currentText.tf.pos.x2 = rpos2.roundToIntX();
						currentText.tf.pos.y2 = rpos2.roundToIntY();
						ChartCommon.transToChartSystem(dtgo, currentText.tf.pos, de.c3DRotationCenterXOrg, de.c3DRotationCenterYOrg);
					}
					// On the isWord() host with a data table and axes not at right angles, the
					// band is stretched by 1 + sin(pcDist / 2 degrees) before thinning.
					if (gochart.chart3d.frightAngAx == false && (dtgo.goTable != null && ApplicationInfo.isWord()))
						interval = autoLabelYPos(aAxis.tickLblSkip, aAxis.unitInTwips * (1 + Math.sin(Math.toRadians(gochart.chart3d.pcDist / 2.0))), charHeight, false);
				}
				if (interval > 0)
				{
					if (j % interval == 0)
					{
						dtgo.GOAddText(currentText);
					}
				}
				else if (interval == 0)
				{
					dtgo.GOAddText(currentText);
				}
			}
		}
		return true;
	}

}
