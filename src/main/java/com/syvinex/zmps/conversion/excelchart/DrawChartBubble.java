/*
 * Draws a bubble chart. setUnit derives pixels-per-unit scales for both axes from the plot frame,
 * and grid and tick drawing go to shared helpers. addingDrawData walks every series and point and
 * turns each value into a square bounding box through calData. calData places the bubble, takes
 * its outline and fill from the point's style, optionally shades it as a recolored sphere, and
 * registers it as a drawing item. Labels and error bars are then placed on the returned box, and
 * trend lines follow in a second pass.
 */
package com.syvinex.zmps.conversion.excelchart;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGradientStop;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.RecolorProperties;
import com.syvinex.zmps.conversion.parser.IImageDataReader;
import com.syvinex.zmps.conversion.parser.ImageDataReaderResource;
import com.syvinex.zmps.conversion.parser.ShapeProperties;

public class DrawChartBubble extends DrawChart {

	DrawChartBubble(GraphicObject aGO) {
		go = aGO;
		gochart = aGO.currentChart;
		cu = new ChartUnitClustered(go);
	}

	@Override
	boolean setUnit() {
		// maximum = major unit * n, minimum = major unit * m, so n > m and
		// n - m >= 1
		// count = n - m

		if (!initUnit())
			return false;

		if (!cu.supportUnit)
			return false;

		// Plot height divided by the span count * majorUnit; e.g. 300 px over 5 majors of 2 gives
		// 30 px per unit.
		cu.yUnit = (go.plotFrame.pos.y2 - go.plotFrame.pos.y1) / (gochart.gocYAxis.count * gochart.gocYAxis.majorUnit);

		// A zero major unit is replaced by 1 before the next line uses it as a divisor.
		if (gochart.gocXAxis.majorUnit == 0.0) {
			gochart.gocXAxis.majorUnit = 1.0;
		}

		// Width divided by the number of major steps between minimum and maximum; e.g. 600 px with
		// minimum 0, maximum 10 and major unit 2 gives 600 / 5 = 120.
		cu.xUnit = (go.plotFrame.pos.x2 - go.plotFrame.pos.x1)
				/ ((gochart.gocXAxis.maximum - gochart.gocXAxis.minimum) / gochart.gocXAxis.majorUnit);

		// For aType 1 the x scale uses the step count, like the y axis, replacing the range-based
		// value.
		if (gochart.gocXAxis.aType == 1) {
			cu.xUnit = (go.plotFrame.pos.x2 - go.plotFrame.pos.x1) / (gochart.gocXAxis.count * gochart.gocXAxis.majorUnit);
		}

		// On logarithmic axes the span is split evenly over count steps; a zero count keeps the
		// linear value and avoids dividing by zero.
		if (cu.fxLog && gochart.gocXAxis.count != 0) {
			cu.xUnit = (double) (go.plotFrame.pos.x2 - go.plotFrame.pos.x1) / (double) gochart.gocXAxis.count;
		}

		if (cu.fyLog && gochart.gocYAxis.count != 0) { // GOLogarithmic Scaling
			cu.yUnit = (double) (go.plotFrame.pos.y2 - go.plotFrame.pos.y1) / (double) gochart.gocYAxis.count;
		}

		// xUnit split into svCount + 1 slots and floored; e.g. 120 with 3 series gives 30.
		cu.unit = (int) Math.floor(cu.xUnit / (gochart.svCount + 1));

		cu.setGOUnit();

		return true;
	}

	@Override
	public void addingGrid() {
		new DrawGridNormal(go).drawGridLine(go);
	}

	@Override
	public void addingTick()
	{
		DrawTick dt = new DrawTick(go);
		dt.drawFirstAxisLine();
		dt.drawMajor();
		dt.drawMinor();
		dt.drawLabel();
	}

	@Override
	public void addingDrawData() {

		// Trend-line start x stays at the plot's left edge unless a series' first point yields a
		// box, and the last such series wins.
		double tlspoint = go.plotFrame.pos.x1;

		for (int yInd = 0; yInd < gochart.svCount; yInd++) {
			gochart.currentSeries = gochart.gocSeriesVector.get(yInd);

			double[] va = gochart.currentSeries.valueArray;
			GOText labelText = null;
			if (va != null) {
				// Only points present in both the value array and cValx are drawn.
				int dataCount = Math.min(va.length, gochart.currentSeries.cValx);
				for (int xInd = 0; xInd < dataCount; xInd++) {
					if ((va[xInd] < 0) && !(gochart.currentSeries.showNegBubbles)) {
						// negative bubbles are drawn only when enabled
					} else {

						DrawingProperties dp = calData(va[xInd], xInd, yInd, dataCount);

						if (dp != null) {
							Log.logPrintf(2, "GOsetData: top = %d, left = %d, right = %d, bottom = %d\n", dp.getTop(),
									dp.getLeft(), dp.getRight(), dp.getBottom());

							if (xInd == 0) {
								tlspoint = (dp.getLeft() + dp.getRight()) / 2.0;
							}
						}

						// A label list shorter than the points falls back to its first entry for
						// the remaining points.
						if (gochart.currentSeries.dataLabelList != null) {
							if (xInd < gochart.currentSeries.dataLabelList.size())
								labelText = gochart.currentSeries.dataLabelList.get(xInd);
							else
								labelText = gochart.currentSeries.dataLabelList.get(0);
						}

						// dp is null here when the series has no goData, yet the label is still
						// handed on.
						if (labelText != null)
							addingDataLabels(gochart.currentSeries, labelText, xInd, yInd, dp, go);

						if (gochart.currentSeries.errorBar != null) {
							if (dp != null) {
								gochart.currentSeries.errorBar.drawErrorBar(gochart, gochart.currentSeries.valueArray,
										(dp.getLeft() + dp.getRight()) / 2.0, xInd, go, cu.xZeroLine);
							}
						}
					}
				}
			}
		}

		// A separate pass, so trend lines are drawn after the bubbles of every series and all
		// share the one tlspoint.
		for (int yInd = 0; yInd < gochart.svCount; yInd++) {

			gochart.currentSeries = gochart.gocSeriesVector.get(yInd);

			if (gochart.currentSeries.trendLine != null) {
				gochart.currentSeries.trendLine.drawTrendLine(
        				gochart,
        				gochart.currentSeries.valueArray, 
        				tlspoint,
        				0,
        				go
        		);
			}

		}

	}

	/**
	 * Loads a named map image from the images/maps/ resources; a null name or a resource of length
	 * <= 0 yields null.
	 */
	private IImageDataReader getMappedImageDataReader(String pattName) {
		if (pattName == null)
			return null;

		ImageDataReaderResource dataReader = new ImageDataReaderResource("images/maps/" + pattName);
		int imageSize = dataReader.getLength();
		if (imageSize <= 0)
			return null;

		return dataReader;
	}

	/**
	 * Swaps the red and blue bytes of a packed ARGB int and keeps alpha and green; e.g. 0xFF112233
	 * becomes 0xFF332211. Masking after each shift drops the sign extension of the alpha byte.
	 */
	public static int abgr(int argb) {
		int a = (argb & 0xFF000000) >> 24 & 0xff;
		int r = (argb & 0x00FF0000) >> 16 & 0xff;
		int g = (argb & 0x0000FF00) >> 8 & 0xff;
		int b = (argb & 0x000000FF) & 0xff;
		return (a & 0xff) << 24 |
				(b & 0xff) << 16 |
				(g & 0xff) << 8 |
				(r & 0xff);
	}

	/**
	 * Returns null without drawing when there is no current series or it has no goData; otherwise
	 * it returns the box even for a zero-size bubble.
	 */
	private DrawingProperties calData(double dVal, int xInd, int yInd, int totalCount) {

		if (gochart.currentSeries == null)
			return null;

		if (gochart.currentSeries.goData == null)
			return null;

		DrawingProperties dp = new DrawingProperties();
		dp.shapeType = 3;

		double xx0 = 0;
		// A numeric category label is used as the x value; a non-numeric one falls back to xInd +
		// 1, and a null entry to its log-scaled form. Without a label, xInd is used, except that a
		// lone point at index 0 uses 1 (log-scaled) and the first of several stays 0.
		if ((gochart.currentSeries.labelArray != null) && (xInd < gochart.currentSeries.labelArray.length)
				&& (gochart.currentSeries.labelArray[xInd] != null)) {
			String temps = gochart.currentSeries.labelArray[xInd];
			try {
				xx0 = Double.valueOf(temps.trim());
			} catch (NumberFormatException nfe) {
				Log.logPrintf(2, "%s Not a number, skip\n", temps);
				xx0 = xInd + 1;
			}
		} else if (gochart.currentSeries.labelArray != null && xInd < gochart.currentSeries.labelArray.length
				&& gochart.currentSeries.labelArray[xInd] == null) {
			xx0 = go.cc.getLogVal(cu.fxLog, cu.xlogBaseVal, xInd + 1.0);
		} else if (xInd != 0)
			xx0 = go.cc.getLogVal(cu.fxLog, cu.xlogBaseVal, xInd);
		else if (xInd == 0 && totalCount == 1)
			xx0 = go.cc.getLogVal(cu.fxLog, cu.xlogBaseVal, totalCount);
		else
			xx0 = xInd;

		Log.logPrintf(2, "calData: val = %f\n", dVal);
		Log.logPrintf(2, "calData: labelArray %f\n", xx0);

		// e.g. x1 = 100, xUnit = 50, xx0 = 3 and minimum 0 put the center at 250.
		int xxCenter = go.plotFrame.pos.x1 + (int) (gochart.xUnit * (xx0 - gochart.gocXAxis.minimum));

		// value
		double yy0 = dVal;
		// Zero is not passed to the log transform and stays 0.
		if (dVal != 0) {
			yy0 = go.cc.getLogVal(cu.fyLog, cu.ylogBaseVal, dVal);
		}

		int yyCenter = go.plotFrame.pos.y2 - (int) Math.floor(gochart.yUnit * yy0);

		double yym = gochart.gocYAxis.minimum;

		// The axis minimum, log-transformed like the value, shifts the center back down: y2 = 400,
		// yUnit = 10, value 5 and minimum 2 give 400 - 50 + 20 = 370, three units above the
		// bottom.
		yym = go.cc.getLogVal(cu.fyLog, cu.ylogBaseVal, gochart.gocYAxis.minimum);

		yy0 -= yym;

		if (yym < 0) {
			yyCenter += (int) Math.floor(gochart.yUnit * yym);
		} else {
			yyCenter += (int) Math.floor(gochart.yUnit * yym);
		}

		// Clamped so the fill index xInd + yInd * totalCount below stays distinct per point.
		if (totalCount <= 0) {
			totalCount = 1;
		}

		// Half the bubble's side; the box is a square of 2 * adjsize around the center.
		double adjustbubblesize = ChartCommon.getBubbleSize(go, gochart, xInd);
		int adjsize = ZMath.round(adjustbubblesize);

		dp.setLeft(xxCenter - adjsize);
		dp.setRight(xxCenter + adjsize);
		dp.setTop(yyCenter - adjsize);
		dp.setBottom(yyCenter + adjsize);

		GOData aData = getGODataByID(xInd);

		// The outline comes from the point's own style unless that style asks for no line.
		if (aData != null && (!aData.noLineFlag)) {
			GOLine goline = aData.line;

			dp.line = go.GOSetLine(AUTOCOLOR, goline, 0);
		} else {
			dp.line.noLine = true;
		}

		GOArea aArea = getDataArea(xInd);
		GOGelFrame aFill = getDataFill(xInd);

		ShapeProperties sp = null;

		if (gochart.currentSeries.bubble3D) {
			Log.logPrintf(13, "3D Bubble requested\n");
			// shade the bubble with a sphere luminance map recolored in the series colors
			aArea.fillEnabled = true;
			// Fill style 2 with the sphere image, which the duotone colors below recolor.
			aArea.fls = 2;
			aArea.imageReader = getMappedImageDataReader("sphere-luminance-map");

			if (dp.recolor == null)
				dp.recolor = new RecolorProperties();

			// With a series gradient fill, its first two stops give the duotone colors; otherwise
			// the area's rgbF serves as both.
			if (gochart.currentSeries == null || gochart.currentSeries.goData.area.gradFill != null) {
				int clr1 = 0, clr2 = 0;

				if (
						(null != gochart.currentSeries)
								&& (null != gochart.currentSeries.goData)
								&& (null != gochart.currentSeries.goData.area)
								&& (null != gochart.currentSeries.goData.area.gradFill)
								&& (null != gochart.currentSeries.goData.area.gradFill.gsLst)
								&& (null != gochart.currentSeries.goData.area.gradFill.gsLst.gs)
								&& (gochart.currentSeries.goData.area.gradFill.gsLst.gs.size() > 0)
						) {

					CTGradientStop gs = gochart.currentSeries.goData.area.gradFill.gsLst.gs.get(0);
					if (gs.srgbClr != null) {
						clr1 = gs.srgbClr.val.getInt();
					}

					// Alpha is forced opaque; a missing second stop, or one without an sRGB color,
					// reuses the first color.
					clr1 |= 0xFF000000;
					clr2 = clr1;
					if (gochart.currentSeries.goData.area.gradFill.gsLst.gs.size() >= 2) {
						// get the second one
						gs = gochart.currentSeries.goData.area.gradFill.gsLst.gs.get(1);
						if (gs.srgbClr != null) {
							clr2 = gs.srgbClr.val.getInt();
						}
					}

					clr2 |= 0xFF000000;

					// Colors are handed to recolor in ABGR order.
					dp.recolor.setDuotoneColor1(abgr(clr1));
					dp.recolor.setDuotoneColor2(abgr(clr2));

				} else if (null != gochart.currentSeries && gochart.currentSeries.colorInt != 0) {

					// Without usable stops, the series colorInt supplies both colors.
					clr1 = clr2 = gochart.currentSeries.colorInt;
					dp.recolor.setDuotoneColor1(abgr(clr1));
					dp.recolor.setDuotoneColor2(abgr(clr2));

				} else {
					// Neither source has a color, so clr1 stays 0 and rgbF becomes 0.
					Log.logPrintf(1, "Ah, but what color?\n");
				}
				// The area color follows the first duotone color.
				aArea.rgbF = clr1;
			} else {
				dp.recolor.setDuotoneColor1(abgr(aArea.rgbF));
				dp.recolor.setDuotoneColor2(abgr(aArea.rgbF));
			}
		}
		// The fill index numbers points across series; e.g. point 1 of series 2 with 4 points per
		// series gives 9.
		dp.fillProps = go.GOSetFillWithFill(AUTOCOLOR, aArea, xInd + yInd * totalCount, aFill, dp);

		if (aFill != null) {

			GOPos pos = new GOPos();

			pos.x1 = dp.getLeft();
			pos.x2 = dp.getRight();
			pos.y1 = dp.getTop();
			pos.y2 = dp.getBottom();

			sp = go.getShapd(aFill, pos, dpShapeType);
		}

		// Zero-size bubbles are not added, but dp is still returned so labels and error bars can
		// use its center.
		if (adjsize > 0) {
			go.GOAddDrawingItem(dp, sp);
		}

		return dp;
	}
}
