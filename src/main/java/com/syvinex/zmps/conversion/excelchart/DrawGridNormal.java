/*
 * Builds the gridline drawing items for a chart's plot area. drawGridLine walks each tick index of
 * the X and Y axes. For each index it adds that step's minor lines and then the major line. Every
 * line has top equal to bottom or left equal to right, and is kept only if it lies inside the plot
 * rectangle set by the constructor. Kept lines go to the GraphicObject as flat 2D items or, for 3D
 * charts, as back-wall, side-wall and floor pieces with depth effects; afterwards depth gridlines
 * are added for the series axis. Bar charts swap orientation, so their X-axis lines run
 * horizontally and their Y-axis lines vertically.
 */
package com.syvinex.zmps.conversion.excelchart;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.zmps.conversion.excelchart.GOType.ChartType;
import com.syvinex.zmps.conversion.layout.DrawingEffects;
import com.syvinex.zmps.conversion.layout.DrawingProperties;

public class DrawGridNormal implements IDrawGrid {
	/**
	 * Plot rectangle that every gridline is positioned and clipped against; stays a default GOPos
	 * when the chart has no plot frame position.
	 */
	GOPos lpos = null;
	private GOChart gochart;

	DrawGridNormal(GraphicObject go) {
		this.lpos = new GOPos();
		this.gochart = go.currentChart;
		if (go.plotFrame != null && go.plotFrame.pos != null) {
			this.lpos = new GOPos(go.plotFrame.pos);
		}
	}

	@Override
	public void drawGridLine(GraphicObject go) {
		for (int i = 0; i < 2; i++) { // go through both X and Y axis
			DrawingProperties dp = new DrawingProperties();
			dp.shapeType = 20;
			dp.setLeft(lpos.x1);
			dp.setRight(lpos.x2);
			dp.setTop(lpos.y1);
			dp.setBottom(lpos.y2);
			GOAxis theaxis = gochart.gocXAxis;
			if (i == 1) {
				theaxis = gochart.gocYAxis;
			}

			// Raising tickMarkSkip to at least 1 on the axis itself guards the divisions by it in
			// the major, minor and floor helpers and the modulo below; the change stays on the
			// axis.
			if (theaxis.tickMarkSkip < 1)
				theaxis.tickMarkSkip = 1;

			// j runs from 0 through count inclusive, so a chart with count 4 gets five major
			// lines, one on each edge of the plot.
			for (int j = 0; j <= theaxis.count; j++) {
				// drawing minor gridline first..
				if ((theaxis.minorGridlinesON == true)
						&& ((theaxis.minorGridlines == null) || (theaxis.minorGridlines.noLine == false))) { // noLine not set
					drawMinorGridLine(go, i, j);
				}
				if ((theaxis.majorGridlinesON == true)
						&& ((theaxis.majorGridlines == null) || (theaxis.majorGridlines.noLine == false))) { // noLine not set
					dp = drawMajorGridLine(go, i, j);

					// With tickMarkSkip 3 only j = 0, 3, 6 ... are kept, although the line is
					// still computed for every j.
					if ((theaxis.tickMarkSkip > 1) && ((j % theaxis.tickMarkSkip) != 0)) {
						continue;
					}
					// The +5 lets a line that lands just past the right edge through; minor lines
					// use the exact edge.
					if ((dp.getTop() >= lpos.y1) && (dp.getTop() <= lpos.y2) && (dp.getRight() <= lpos.x2 + 5)) {
						// In a 2D chart a line on the bottom edge lies on the axis line.
						if ((dp.getTop() == lpos.y2) && (go.currentChart.chart3d == null)) {
							if (dp.line.lineColor != 0) {
								// A colored line there is dropped unless the file is xlsx, both
								// crossing settings are zero and xZeroLine is set; a colorless one
								// is kept at half width.
								if (!go.xlsx || theaxis.xmlCrosses != 0 || theaxis.xmlCrossesVal != 0.0
										|| go.dc.cu.xZeroLine == 0) {
									continue;
								}
							} else
								dp.line.lineWidth = dp.line.lineWidth / 2; // seems to be 0 thickness
						}

						// BEGIN 3D grid line =====================
						if (go.currentChart.chart3d != null) {
							// Real 3D charts and the four listed 3D types get wall and floor
							// pieces instead of the flat line.
							if ((go.currentChart.chart3d.fReal3D == true)
									|| (gochart.gocType.chartType == ChartType.COLUMN3D)
									|| (gochart.gocType.chartType == ChartType.BAR3D)
									|| (gochart.gocType.chartType == ChartType.LINE3D)
									|| (gochart.gocType.chartType == ChartType.AREA3D)) { // special setting for Real3D handling
								add3DGridlines(go, dp, i, j);
								continue;
							}
						}

						// 2D
						go.GOAddDrawingItemWithID(dp, null, 0);
					}
				}
			}
		}

		// Series-axis gridlines exist only for charts with a series axis; minor and major are
		// drawn independently.
		if (gochart.gocSAxis != null) {
			if (gochart.gocSAxis.minorGridlinesON)
				add3DSeriesGridlines(go, gochart.gocSAxis.minorGridlines, true);
			if (gochart.gocSAxis.majorGridlinesON)
				add3DSeriesGridlines(go, gochart.gocSAxis.majorGridlines, false);
		}

	}

	// 3D can have both side and floor grid lines.
	private void add3DGridlines(GraphicObject go, DrawingProperties adp, int type, int j) {
		// Adds the line on the back wall first, then a second piece on the surface it crosses:
		// Y-axis lines go to the side wall and X-axis lines to the floor, reversed for bar charts
		// because their axes are swapped.
		DrawingProperties dpb = new DrawingProperties(adp);
		DrawingEffects de = new DrawingEffects(go.getDE());

		dpb.shapeType = 1;
		de.c3DExtrudeBackward = 0;
		// Pushes the piece back half the scaled wall depth, e.g. scale3D 1.5 and walldepth 400
		// give a base of 300.
		de.c3DBase = (int) (go.scale3D * go.currentChart.chart3d.walldepth / 2.0);
		dpb.setEffect(de);
		go.GOAddDrawingItemWithID(dpb, null, 0);
		if (type == 1) { // y axis
			if ((gochart.gocType.chartType == ChartType.BAR) || (gochart.gocType.chartType == ChartType.BAR3D))
				add3DFloorGridlines(go, adp, j);
			else
				add3DSideGridlines(go, adp);
		} else {
			if ((gochart.gocType.chartType == ChartType.BAR) || (gochart.gocType.chartType == ChartType.BAR3D))
				add3DSideGridlines(go, adp);
			else
				add3DFloorGridlines(go, adp, j);
		}
	}

	/**
	 * Draws one floor line and one side-wall line per step along the series axis depth, only for
	 * real 3D or COLUMN3D charts and never for SURFACE; a null gridline style draws nothing.
	 */
	private void add3DSeriesGridlines(GraphicObject go, GOLine tGridline, boolean flagminor) {
		if (tGridline == null) {
			return;
		}

		GOAxis aAxis = gochart.gocSAxis;

		if (gochart.gocType.chartType == ChartType.SURFACE)
			return;

		if (gochart.chart3d != null) {
			if ((gochart.chart3d.fReal3D == true) || (gochart.gocType.chartType == ChartType.COLUMN3D)) {
				int tcount = aAxis.count;

				// let's compute the position directly...
				double ttu = go.cc.getLogVal(aAxis.fLog, aAxis.logBaseVal,
						(double) (gochart.chart3d.walldepth) / gochart.svCount);

				// we can safely calculate the minor alone
				if (flagminor == true) {
					// Halving the step and doubling the count puts minor lines on every major line
					// and midway between them, e.g. count 4 gives j from 0 to 8.
					ttu /= 2;
					tcount *= 2;
				}

				for (int j = 0; j <= tcount; j++) {
					DrawingProperties fGridline = new DrawingProperties();

					fGridline.shapeType = 1;
					fGridline.line = go.GOSetLine(2, tGridline, tGridline.rgb);
					fGridline.line.lineWidth = go.GOsetLineWidth(tGridline.we, tGridline);
					DrawingEffects fde = new DrawingEffects(go.getDE());

					fGridline.shapeType = 1; // rectangle
					fde.c3DExtrudeBackward = 0;
					// Depth offset starts at minus half the wall depth and advances floor(ttu * j
					// * unitInTwips) per step.
					fde.c3DBase = (int) ((-gochart.chart3d.walldepth / 2.0)
							+ (int) Math.floor(ttu * (j) * (aAxis.unitInTwips)));

					// The floor piece spans the floor wall's width at the plot bottom; the side
					// piece below is vertical at the plot's left edge.
					fGridline.setLeft(go.currentChart.chart3d.floorWall.pos.x1);
					fGridline.setRight(go.currentChart.chart3d.floorWall.pos.x2);
					fGridline.setTop(lpos.y2);
					fGridline.setBottom(lpos.y2);

					fGridline.setEffect(fde);
					go.GOAddDrawingItemWithID(fGridline, null, 0);

					// draw gridline for the side......
					DrawingProperties sGridline = new DrawingProperties();
					sGridline.line = go.GOSetLine(2, tGridline, tGridline.rgb);
					sGridline.line.lineWidth = go.GOsetLineWidth(tGridline.we, tGridline);

					DrawingEffects sde = new DrawingEffects(go.getDE());

					sGridline.shapeType = 1; // rectangle
					sde.c3DExtrudeBackward = 0;
					sde.c3DBase = (int) ((-gochart.chart3d.walldepth / 2.0)
							+ (int) Math.floor(ttu * (j) * (aAxis.unitInTwips)));
					sGridline.setEffect(sde);

					sGridline.setLeft(lpos.x1);
					sGridline.setRight(lpos.x1);
					sGridline.setTop(lpos.y1);
					sGridline.setBottom(lpos.y2);

					go.GOAddDrawingItemWithID(sGridline, null, 0);
				}
			}
		}
	}

	private void add3DSideGridlines(GraphicObject go, DrawingProperties adp) {
		DrawingProperties dp = new DrawingProperties(adp);
		DrawingEffects de = new DrawingEffects(go.getDE());

		dp.shapeType = 1; // rectangle
		de.c3DExtrudeBackward = 0;
		de.c3DChartItemRotationAngleY = -5898240;
		// The side piece is walldepth wide, centred on the plot's left edge, rotated about Y and
		// shifted by minus half the scaled wall width.
		de.c3DChartItemShiftX = (int) (-(go.scale3D * gochart.chart3d.wallwidth / 2.0));

		dp.setLeft(lpos.x1 - (go.currentChart.chart3d.walldepth / 2));
		dp.setRight(lpos.x1 + (go.currentChart.chart3d.walldepth / 2));
		dp.setEffect(de);
		go.GOAddDrawingItemWithID(dp, null, 0);
	}

	private void add3DFloorGridlines(GraphicObject go, DrawingProperties adp, int i) {
		GOAxis theaxis = gochart.gocXAxis;
		if ((gochart.gocType.chartType == ChartType.BAR) || (gochart.gocType.chartType == ChartType.BAR3D))
			theaxis = gochart.gocYAxis;
		// i is the tick index; e.g. floor width 4000, count 8 and tickMarkSkip 2 give 4 intervals,
		// so i 3 sits 3000 right of the plot's left edge.
		int unit = (i * (go.currentChart.chart3d.floorWall.pos.x2 - go.currentChart.chart3d.floorWall.pos.x1))
				/ (theaxis.count / theaxis.tickMarkSkip);
		DrawingProperties dp = new DrawingProperties(adp);
		DrawingEffects de = new DrawingEffects(go.getDE());

		dp.shapeType = 1; // rectangle
		de.c3DChartItemRotationAngleX = -5898240;
		de.c3DChartItemShiftY = (int) (go.scale3D * gochart.chart3d.wallheight / 2.0);
		de.c3DExtrudeBackward = 0;

		dp.setLeft(lpos.x1 + unit);
		dp.setRight(lpos.x1 + unit);
		dp.setTop(go.currentChart.chart3d.floorWall.pos.y1);
		dp.setBottom(go.currentChart.chart3d.floorWall.pos.y2);
		dp.setEffect(de);
		go.GOAddDrawingItemWithID(dp, null, 0);
	}

	private DrawingProperties drawMajorGridLine(GraphicObject go, int i, int j) {
		// Styling is applied only when major gridlines are on and defined; otherwise dp.line keeps
		// whatever DrawingProperties sets by default.
		DrawingProperties dp = new DrawingProperties();
		GOAxis theaxis = gochart.gocXAxis;
		if (i == 1) {
			theaxis = gochart.gocYAxis;
		}

		dp.shapeType = 20;

		if ((theaxis.majorGridlinesON == true) && (theaxis.majorGridlines != null)) {
			// 2016 mode also applies line fill and gradient fill.
			if (ApplicationInfo.is2016()) {
				dp.line = go.GOSetLine(2, theaxis.majorGridlines, theaxis.majorGridlines.rgb);
				dp.line.lineWidth = go.GOsetLineWidth(theaxis.majorGridlines.we, theaxis.majorGridlines);

				go.GOSetLineFill(theaxis.majorGridlines, dp);

				ChartCommon.setGradientFill(theaxis.majorGridlines, dp, go);

				// Angle
				if (theaxis.majorGridlines.gradLineFill != null) {
					if ((theaxis.majorGridlines.gradLineFill != null)
							&& theaxis.majorGridlines.gradLineFill.lin != null) {
						if (theaxis.majorGridlines.gradLineFill.lin.ang != null) {
							int rotation = theaxis.majorGridlines.gradLineFill.lin.ang;
							// The gradient angle is reduced by dividing by 60000, turned by -90
							// and shifted left 16 bits, e.g. 5400000 gives 0.
							dp.line.lineFillProps.fillAngle = (rotation / 60000 - 90) << 16;
						}
						// enforce a minimum line width
						if (dp.line.lineWidth < 12700) {
							dp.line.lineWidth = 12700;
						}
					}
				}
			} else {
				dp.line = go.GOSetLine(2, theaxis.majorGridlines, theaxis.majorGridlines.rgb);
				dp.line.lineWidth = go.GOsetLineWidth(theaxis.majorGridlines.we, theaxis.majorGridlines);
			}
		}

		if ((gochart.gocType.chartType == ChartType.BAR) || (gochart.gocType.chartType == ChartType.BAR3D)) {
			if (i == 0) {
				// Horizontal line j steps down from the top; e.g. height 3000, count 6 and skip 1
				// give 500, so j 2 sits at y1 + 1000.
				int unit = (lpos.y2 - lpos.y1) / (theaxis.count / theaxis.tickMarkSkip);
				int lineValue = lpos.y1 + (unit * j);
				dp.setLeft(lpos.x1);
				dp.setRight(lpos.x2);
				dp.setBottom(lineValue);
				dp.setTop(lineValue);
			} else {
				// Vertical line majorUnit * j value units right of the left edge, scaled by xUnit.
				int unit = (int) Math.floor((theaxis.majorUnit * j * gochart.xUnit));
				int lineValue = lpos.x1 + unit;
				dp.setRight(lineValue);
				dp.setLeft(lineValue);
				dp.setTop(lpos.y1);
				dp.setBottom(lpos.y2);
			}
		} else {
			if (i == 0) {
				double unit = gochart.xUnit;
				// Category axes split the width evenly, e.g. width 6000 and count 4 give 1500 per
				// step; others use xUnit.
				if (gochart.gocXAxis.aType == 1)
					unit = (double) (lpos.x2 - lpos.x1) / (theaxis.count); // category
				int lineValue = (int) (lpos.x1 + (unit * j));
				dp.setRight(lineValue);
				dp.setLeft(lineValue);
				dp.setTop(lpos.y1);
				dp.setBottom(lpos.y2);
			} else {
				dp.setLeft(lpos.x1);
				dp.setRight(lpos.x2);
				// Lines rise from the bottom edge; e.g. outside xlsx, majorUnit 20, yUnit 10 and j
				// 3 give y2 - 600.
				if (go.xlsx) {
					double ttu = go.cc.getLogVal(theaxis.fLog, theaxis.logBaseVal, theaxis.majorUnit);
					int y = lpos.y2 - (int) Math.floor(ttu * (j) * (theaxis.unitInTwips));
					dp.setBottom(y);
					dp.setTop(y);
				} else {
					int y = lpos.y2 - (int) Math.floor(theaxis.majorUnit * j * gochart.yUnit);
					dp.setBottom(y);
					dp.setTop(y);
				}
			}
		}
		return dp;
	}

	private void drawMinorGridLine(GraphicObject go, int i, int j) {
		GOAxis theaxis = gochart.gocXAxis;
		if (i == 1) {
			theaxis = gochart.gocYAxis;
		}
		// By default each major step gets five minor lines at a fifth of the major unit.
		double theUnit = theaxis.majorUnit / 5;
		int count = 5;

		// Equal units give one line per step at the major position.
		if (theaxis.majorUnit == theaxis.minorUnit) {
			theUnit = theaxis.majorUnit;
			count = 1;
		} else if ((theaxis.majorUnit != theaxis.minorUnit) && (theaxis.minorUnit > 0)) {
			if (i == 0) { // x axis
				count = theaxis.count / theaxis.tickMarkSkip; // theUnit will be computed below...
			} else { // y axis
				// Y axis: majorUnit 10 and minorUnit 2 give 5 lines, 2 apart.
				count = (int) (theaxis.majorUnit / theaxis.minorUnit);
				theUnit = theaxis.minorUnit;
			}
		}

		for (int k = 0; k < count; k++) {
			DrawingProperties dp = new DrawingProperties();
			dp.shapeType = 20;

			if ((theaxis.minorGridlinesON == true) && (theaxis.minorGridlines != null)) {
				dp.line = go.GOSetLine(2, theaxis.minorGridlines, theaxis.minorGridlines.rgb);
				dp.line.lineWidth = go.GOsetLineWidth(theaxis.minorGridlines.we, theaxis.minorGridlines);
			}

			if ((gochart.gocType.chartType == ChartType.BAR) || (gochart.gocType.chartType == ChartType.BAR3D)) {
				if (i == 0) { // x axis
					// Spacing is half the plot height divided by count; e.g. height 2000 and count
					// 4 give 250, so j 1 and k 1 sit at y1 + 750.
					theUnit = (double) (lpos.y2 - lpos.y1) / (count * 2);
					int lineValue = (int) (lpos.y1 + (theUnit * 2 * j) + (theUnit * k));
					dp.setLeft(lpos.x1);
					dp.setRight(lpos.x2);
					dp.setBottom(lineValue);
					dp.setTop(lineValue);
				} else {
					dp.setTop(lpos.y1);
					dp.setBottom(lpos.y2);
					int unit = (int) Math.floor((theaxis.majorUnit * j * gochart.xUnit) + (theUnit * k * gochart.xUnit));
					int lineValue = lpos.x1 + unit;

					int lastVal = lpos.x1 + (int) Math.floor((theaxis.majorUnit * (j + 1) * gochart.xUnit));
					// Lines past the next major line are skipped.
					if (lineValue > lastVal)
						continue;
					dp.setRight(lineValue);
					dp.setLeft(lineValue);
				}
			} else { // real chart...
				if (i == 0) { // x axis
					theUnit = (double) (lpos.x2 - lpos.x1) / (count * 2);
					int lineValue = (int) (lpos.x1 + (theUnit * 2 * j) + (theUnit * k));
					dp.setRight(lineValue);
					dp.setLeft(lineValue);
					dp.setTop(lpos.y1);
					dp.setBottom(lpos.y2);
				} else { // y axis
					dp.setLeft(lpos.x1);
					dp.setRight(lpos.x2);

					int value = lpos.y2 - (int) Math.floor((theaxis.majorUnit * j * gochart.yUnit)
							+ (theUnit * k * gochart.yUnit));
					int lastValue = lpos.y2 - (int) Math.floor((theaxis.majorUnit * (j + 1) * gochart.yUnit));
					// value only shrinks as k grows, so the first line above the next major line
					// ends the step.
					if (value < lastValue) {
						// beyond the next major gridline
						break;
					}

					dp.setBottom(value);
					dp.setTop(value);
				}
			}

			// Unlike the major path, the bottom-edge check here also runs for 3D charts.
			if ((dp.getTop() >= lpos.y1) && (dp.getTop() <= lpos.y2) && (dp.getRight() <= lpos.x2)) {
				if ((dp.getTop() == lpos.y2)) {
					if (dp.line.lineColor != 0) {
						continue; // aligned with the axis line; avoid drawing two lines on top of each other.
					} else {
						dp.line.lineWidth = dp.line.lineWidth / 2; // seems to be 0 thickness
					}
				}

				// BEGIN 3D grid line =====================
				if (go.currentChart.chart3d != null) {
					// Same 3D routing as major lines, passing the major index j.
					if ((go.currentChart.chart3d.fReal3D == true) || (gochart.gocType.chartType == ChartType.COLUMN3D)
							|| (gochart.gocType.chartType == ChartType.BAR3D)
							|| (gochart.gocType.chartType == ChartType.LINE3D)
							|| (gochart.gocType.chartType == ChartType.AREA3D)) { // special setting for Real3D handling
						add3DGridlines(go, dp, i, j);
						continue;
					}
				}

				// 2D
				go.GOAddDrawingItemWithID(dp, null, 0);
			}
		}
	}
}
