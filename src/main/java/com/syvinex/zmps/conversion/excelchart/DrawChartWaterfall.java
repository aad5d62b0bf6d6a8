/*
 * Draws a waterfall chart: each series value becomes a bar that starts at the level where the
 * previous bar ended, so the bars step up or down, while subtotal points rise from the plot
 * bottom. setUnit derives the value scale, the category width and the bar width, and turns the gap
 * factor into drawing units that addingDrawData uses for the first bar's position. Each series is
 * then drawn in turn, with bars, optional leader lines between neighboring bars, and data labels.
 * Bars take one of three color style slots: increase, decrease or subtotal.
 */
package com.syvinex.zmps.conversion.excelchart;

import com.syvinex.java.util.Color;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.parser.ShapeProperties;

public class DrawChartWaterfall extends DrawChart {

	private double pcWidthGap = 0;
	private double pcOverlap = 0;
	private double startPoint = 0;

	DrawChartWaterfall(GraphicObject aGO) {
		go = aGO;
		gochart = aGO.currentChart;
		cu = new ChartUnitStacked(go);
		pcWidthGap = gochart.gocXAxis.axisCat2016GapWidth;
		pcOverlap = (double) gochart.gocPcOverlap;
		dpShapeType = 0x01;
	}

	boolean setUnit() {
		if(initUnit() == false) {
			return false;
		}
		// yUnit is drawing units per value unit, the plot height over an axis range of count major
		// units; xUnit is the width of one category.
		cu.yUnit = (go.plotFrame.pos.y2 - go.plotFrame.pos.y1)
				/ (gochart.gocYAxis.count * gochart.gocYAxis.majorUnit);
		cu.xUnit = (double) (go.plotFrame.pos.x2 - go.plotFrame.pos.x1) / (cu.xCount);

		// A category holds svCount bars, the gap and the overlaps. For example, xUnit 900 with gap
		// 1, overlap 0 and two series gives a bar width of 900/3 = 300, and pcWidthGap is then
		// rescaled to 300 drawing units.
		cu.unit = cu.xUnit / (pcWidthGap + pcOverlap * (gochart.svCount - 1) / 100.0 + gochart.svCount);
		pcWidthGap = cu.unit * pcWidthGap;

		cu.setGOUnit();
		return true;
	}

	public void addingDrawData() {

		int leftp = go.plotFrame.pos.x1;

		// Bars start at the y-axis zero line when that line lies to the right of the plot's left
		// edge.
		if(cu.yZeroLine > go.plotFrame.pos.x1) {
			leftp = cu.yZeroLine;
		}

		// Between-tick placement puts half a gap before the first bar; otherwise the first bar is
		// moved half a bar to the left so it is centered on the start.
		if(gochart.gocXAxis.fBetween) {
			startPoint = leftp + pcWidthGap / 2;

			if(cu.tlBackwardSpace > 0) {
				startPoint = startPoint + (gochart.xUnit * (cu.tlBackwardSpace - 1));
			}
		} else {
			startPoint = leftp - gochart.unit / (double) 2;
		}

		addingClusteredData();
	}

	private void addingClusteredData() {

		for(int yInd = 0; yInd < gochart.svCount; yInd++) {

			gochart.currentSeries = gochart.gocSeriesVector.get(yInd);
			addingSeriesData(yInd);
		}
	}

	private void addingSeriesData(int yInd) {

		double[] va = gochart.currentSeries.valueArray;

		if(va == null) {
			return; // this should not happen
		}

		int count = va.length;

		// A date axis whose first value is greater than its last runs backward, so the values are
		// read in reverse to match the axis order.
		if(gochart.gocXAxis.axisValue != null && gochart.gocXAxis.fDateAxis
				&& gochart.gocXAxis.axisValue[0] > gochart.gocXAxis.axisValue[gochart.gocXAxis.axisValue.length - 1]) {
			va = new double[count];

			for(int xInd = 0; xInd < count; xInd++) {
				va[xInd] = gochart.currentSeries.valueArray[count - xInd - 1];
			}
		}

		GOPos lastpos = new GOPos();

		double lastval = 0;
		// lastpos.y1 is the running level each bar starts from, and it begins at the plot bottom.
		lastpos.y1 = go.plotFrame.pos.y2;

		for(int xInd = 0; xInd < count; xInd++) {

			DrawingProperties dp = null;
			ShapeProperties sp = null;

			// dVal is the value measured from the point where the x axis crosses. Further offsets
			// apply when the axis crosses at the maximum or when the y axis starts above zero, and
			// non-zero values go through the log scale.
			double dVal = va[xInd] - gochart.gocXAxis.xmlCrossesVal;

			if(xInd < va.length) {
				dVal = va[xInd] - gochart.gocXAxis.xmlCrossesVal;
			}

			if(gochart.gocXAxis.xmlCrosses == 1 && reverseY == false) {
				dVal = dVal - gochart.gocYAxis.maximum;
			}
			if(cu.xZeroLine == 0 && gochart.gocYAxis.minimum > 0.0) {
				dVal = va[xInd] - gochart.gocYAxis.minimum;
			}

			if(dVal != 0.0) {
				dVal = go.cc.getLogVal(cu.fyLog, cu.ylogBaseVal, dVal);
			}

			// Category xInd's slot, shifted for series yInd by one bar width plus its share of
			// overlap.
			int x1 = ZMath.round(
					startPoint + gochart.xUnit * xInd + yInd * (pcOverlap * cu.unit / 100.0 + gochart.unit));
			int x2 = ZMath.round(x1 + gochart.unit);
			int y2 = lastpos.y1;

			// Screen y grows downward, so a positive value puts the top y1 above the running level
			// y2.
			int y1 = ZMath.round(y2 - gochart.yUnit * dVal);
			boolean fsubtotal = ChartCommon.getsubtotal(gochart.currentSeries, xInd);
			boolean flastsubtotal = false;

			if(xInd > 0) {
				flastsubtotal = ChartCommon.getsubtotal(gochart.currentSeries, xInd);
			}
			if(fsubtotal) {
				// A subtotal bar rises from the plot bottom instead of from the running level.
				y2 = go.plotFrame.pos.y2;
				y1 = ZMath.round(y2 - gochart.yUnit * dVal);
			} else if(flastsubtotal) {
				if(dVal < 0) {
					y1 = lastpos.y1;
					y2 = ZMath.round(y1 + gochart.yUnit * dVal);
				}
			} else if(dVal < 0) {
				// A decrease swaps the ends so that y1 stays the top: at level 500 with yUnit 2
				// and value -10, y1 is 520 and becomes y1 500, y2 520.
				y2 = y1;
				y1 = lastpos.y1;
			}

			dp = setDPPos(x1, x2, y1, y2, gochart.gocType);

			dp.shapeType = dpShapeType;

			Color colorInt = go.goColorStyle.getColor(0, count);

			if(fsubtotal) {// subtotal
				// Slot 2 colors subtotals, slot 1 decreases and slot 0 everything else.
				colorInt = go.goColorStyle.getColor(2, count);
			} else if(dVal < 0) {
				colorInt = go.goColorStyle.getColor(1, count);
			}

			ChartCommon.set2016ChartDataPoint(go, dp, go.goChartStyle.getGoDataPoint(), colorInt, xInd);
			go.GOAddDrawingItemWithCheck(dp, go.plotFrame.pos, sp);

			if(xInd > 0 && xInd < count) {
				if(gochart.currentSeries.showLeaderLines) {
					DrawingProperties dpl = new DrawingProperties(dp);
					dpl.shapeType = 0x14;

					// The leader line runs from the previous bar's right edge to this bar's left
					// edge, level with the previous bar's end.
					dpl.setLeft(lastpos.x2);
					dpl.setRight(x1);
					dpl.setTop(lastpos.y1);
					dpl.setBottom(y2);

					// For a subtotal the line spans from the previous level to the new top, and it
					// is flipped vertically when the top is higher.
					if(fsubtotal) {
						if(y1 > lastpos.y1) {
							dpl.setTop(lastpos.y1);
							dpl.setBottom(y1);
						} else {
							dpl.setTop(y1);
							dpl.setBottom(lastpos.y1);
							dpl.flipV = true;
						}
					} else {
						if(lastval < 0) {
							dpl.setTop(lastpos.y2);
							dpl.setBottom(lastpos.y2);
						} else {
							dpl.setTop(lastpos.y1);
							dpl.setBottom(lastpos.y1);
						}
					}

					GOStyle seriesLineStyle = go.goChartStyle.getGoSeriesLine();

					GOLine goLine = new GOLine(seriesLineStyle.goLine);

					if(goLine != null) {
						Color solidFill = goLine.getSolidFill();

						if(solidFill != null) {
							dpl.line.lineColor = solidFill.getColor();
						}

						dpl.line.noLine = goLine.noLine;

						dpl.line.lineWidth = goLine.lineWidth;
						dpl.line.lineType = 0;
					}

					go.GOAddDrawingItemWithCheck(dpl, go.plotFrame.pos, null);

				}
			}

			lastpos.setPos(x1, x2, y1, y2);

			// After a decrease the running level becomes the bar's bottom, so the next bar starts
			// lower; e.g. the next bar starts at 520.
			if(dVal < 0) {
				lastpos.y1 = y2;
			}
			lastval = dVal;

			GOText labelText = null;


			if(gochart.currentSeries.dataLabelList != null && gochart.currentSeries.dataLabelList.size() > 0) {

				if(xInd >= gochart.currentSeries.dataLabelList.size()) {
					labelText = gochart.currentSeries.dataLabelList.get(0);//all data label have same properties. so, fetch from zeroth list
				} else {
					labelText = gochart.currentSeries.dataLabelList.get(xInd);
				}
			}

			if(labelText != null) {
				// Each label is placed against this bar's dp.
				addingDataLabels(gochart.currentSeries, labelText, xInd, yInd, dp, go);
			}
		}
	}

	public void addingGrid() {
		DrawGridNormal dg = new DrawGridNormal(go);
		dg.drawGridLine(go);
	}

	public void addingTick() {
		DrawTick dt = new DrawTick(go);
		dt.drawFirstAxisLine();
		dt.drawMajor();
		dt.drawMinor();
		dt.drawLabel();
	}
}
