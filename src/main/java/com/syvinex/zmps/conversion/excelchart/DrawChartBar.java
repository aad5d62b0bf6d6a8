/*
 * Lays out a horizontal bar chart as drawing items. The constructor picks a clustered, stacked or
 * 100%-stacked unit calculator from the chart type. setUnit turns plot size, gap width and overlap
 * into pixel sizes, and addingDrawData then emits one shape per series value through the matching
 * layout method, followed by series lines when enabled. Categories run bottom to top in bands of
 * yUnit pixels, and values extend right by xUnit per value unit; with chart3d set, each bar
 * becomes a rotated face given its length by extrusion or depth. setUnit must run before
 * addingDrawData, and the layout methods share gochart.currentSeries, reassigning it per series.
 */
package com.syvinex.zmps.conversion.excelchart;

import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.layout.Coords;
import com.syvinex.zmps.conversion.layout.DrawingEffects;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.parser.ShapeProperties;

public class DrawChartBar extends DrawChart {
	
	/**
	 * Gap between categories: a percentage of bar thickness as read from the chart or its 3D
	 * settings, which setUnit replaces with the same gap in pixels; addingDrawData uses the pixel
	 * form.
	 */
	private double pcWidthGap = 0;
	/**
	 * Overlap as a percentage of bar thickness; each later series in a category is offset by unit
	 * plus this share of unit.
	 */
	private double pcOverlap = 0;
	/**
	 * Bottom edge of the first category's first bar, set by addingDrawData from the pixel gap.
	 */
	private double startPoint = 0;
	/**
	 * Bar shape index from the chart type; in 3D, values 1 and 5 take the c3DpointZ path instead
	 * of extrusion.
	 */
	private int shapeId = 0;
	
	DrawChartBar(GraphicObject aGO) {
		go = aGO;
		gochart = aGO.currentChart;
		// A 100% chart needs the stacked flag too; f100 alone falls through to clustered units.
		if (gochart.gocType.f100 && gochart.gocType.isStacked) {
			cu = new ChartUnit100(go);
		} else if (gochart.gocType.isStacked) {
			cu = new ChartUnitStacked(go);
		} else {
			cu = new ChartUnitClustered(go); 
		}
		
		pcWidthGap = gochart.gocPcGapWidth;
		// 3D settings supply their own gap width, replacing the 2D one.
		if (gochart.chart3d != null)
			pcWidthGap = gochart.chart3d.pcGapWidth;
		pcOverlap = gochart.gocPcOverlap;
		
		// Default shape type; addingDrawData switches it to 3 for bar shapes 1 and 4.
		dpShapeType = 1;	
	}

	@Override
	boolean setUnit() {
		if (!initUnit()) {
			return false;
		}
		// Height of one category band, e.g. a 480 px plot over 4 categories gives 120.
		cu.yUnit = (double)(go.plotFrame.pos.y2 - go.plotFrame.pos.y1) / cu.xCount;
		// Pixels per value unit, using the value axis count times its major unit as the span of
		// the plot width.
		cu.xUnit = (go.plotFrame.pos.x2 - go.plotFrame.pos.x1) / (gochart.gocYAxis.count * gochart.gocYAxis.majorUnit);
		// Bar thickness: the band holds n bars plus the gap and n-1 overlaps, each measured in bar
		// thicknesses. With band 120, gap 150, overlap 0 and 2 series: 120 / (1.5 + 0 + 2) ≈ 34.3.
		cu.unit = cu.yUnit / ((pcWidthGap / 100D) + (pcOverlap * (gochart.svCount - 1) / 100D) + gochart.svCount);

		// From here pcWidthGap is in pixels, about 51.4 in that example; a second call would treat
		// the pixel value as a percentage.
		pcWidthGap = cu.unit * pcWidthGap / 100.0;
		
		if (gochart.chart3d != null) {
			// 3D box depth as a percentage of bar thickness; zero or negative depth falls back to
			// the thickness.
			cu.zUnit = cu.unit * gochart.chart3d.pcDepth / 100.0;
			if (cu.zUnit <= 0) {
				cu.zUnit = cu.unit;
			}
		} else cu.zUnit = cu.unit;
		// The layout methods read gochart.unit, gochart.xUnit and gochart.yUnit rather than cu's
		// fields.
		cu.setGOUnit();
		return true;
	}

	@Override
	public void addingDrawData() {
		
		// Half the gap lies below the first band: with plot bottom 400 and gap 51.4, the first
		// bar's bottom edge is at about 374.3.
		startPoint = go.plotFrame.pos.y2 - (pcWidthGap / 2D); 
		
		shapeId = gochart.gocType.getIndBarShape();
		
		// Shapes 1 and 4 are drawn with shape type 3; other shapes keep the value already in
		// dpShapeType.
		switch (gochart.gocType.getIndBarShape()) {
			case 1: case 4:
				dpShapeType = 3;
				break;
			default:
				break;
		}

		// Same type test as the constructor, so the layout method matches the chosen unit
		// calculator.
		if (gochart.gocType.f100 && gochart.gocType.isStacked) {
			adding100Data();
		} else if (gochart.gocType.isStacked) {			
			addingStackedData();
		} else {
			addingClusteredData();
		}

		// Series lines come after every bar and only when bit 0x20 of fAnalysis is set.
		if ((gochart.fAnalysis & 0x20) != 0) {
			addingSeriesLines();
		}	
	}



	/**
	 * Draws each series' bars side by side within each category, series 0 lowest. Bars step up by
	 * yUnit per category and by unit plus the overlap share per series: with startPoint 374.3,
	 * unit 34.3 and overlap 0, series 1 of category 0 spans 306 to 340.
	 */
	private void addingClusteredData() {
		for (int yInd = 0; yInd < gochart.svCount; yInd++) {
			gochart.currentSeries = gochart.gocSeriesVector.get(yInd);
			double[] va = gochart.currentSeries.valueArray;
			GOText labelText = null;
			if (va != null) {
				// Points drawn are the fewer of the stored values and the category count; when
				// that is zero, the larger is used.
				int count = Math.min(va.length, gochart.currentSeries.cValx);
				if (count == 0) {
					count = Math.max(va.length, gochart.currentSeries.cValx);
				}
				for(int xInd = 0; xInd < count; xInd++) {
					ShapeProperties sp = null;
					DrawingProperties dp = null;
					double cval = va[xInd];
					// A reversed category axis reads values from the end of the array.
					if (gochart.gocXAxis.fReverse) {
						cval = va[va.length - xInd - 1];
					}
					int x1 = go.plotFrame.pos.x1;
					int x2 = ZMath.round(x1 + gochart.xUnit * cval);
					int y2 = ZMath.round( startPoint - gochart.yUnit * xInd - yInd * ((pcOverlap * cu.unit / 100.0) + gochart.unit) );
					int y1 = ZMath.round(y2 - gochart.unit);

					// A nonzero zero line moves the bar start from the plot's left edge to that
					// line.
					if (cu.yZeroLine != 0) {
						x1 = cu.yZeroLine;
						x2 = cu.yZeroLine + ZMath.round(gochart.xUnit * cval);
					}
					// Negative bars end at the zero line and extend left by the value's length.
					if (cval < 0) {
						x2 = cu.yZeroLine;
						x1 = ZMath.round(x2 + gochart.xUnit * cval);
					}
					if (gochart.chart3d != null) {
						// Baseline for the rotated face: the back wall's left edge, or with
						// reverseY the side wall's bottom, where the face is also shifted by one
						// more wall width.
						double baseLine = gochart.chart3d.backWall.pos.x1;
						if (reverseY) { 
							baseLine = gochart.chart3d.sideWall.pos.y2 - gochart.chart3d.wallheight;
						}
						double shiftx = 0;
						if (reverseY)  {
							baseLine = gochart.chart3d.sideWall.pos.y2;
							shiftx = gochart.chart3d.wallwidth;
						}
						// A separate effects object per bar carries that bar's shift and rotation.
						DrawingEffects de = new DrawingEffects(go.getDE());
						de.c3DChartItemShiftX = (int) -(go.scale3D * (((double)gochart.chart3d.wallwidth / 2D) + shiftx));
						// +/- 90 degrees in 16.16 fixed point
						if (cval < 0 || reverseY)
							de.c3DChartItemRotationAngleY = -5898240;
						else
							de.c3DChartItemRotationAngleY = 5898240;
						
						// The face is unit wide around the baseline and keeps the flat bar's
						// vertical extent.
						int x13d = ((int) (baseLine - gochart.unit / 2D ));
						int x23d = ((int)(x13d + gochart.unit));
						int y13d = y1;
						int y23d = y2;

						// Shapes other than 1 and 5 are extruded by bar length × scale3D × 635;
						// shapes 1 and 5 get the scaled length as c3DpointZ.
						if (shapeId != 5 && shapeId != 1) {
							dp = setDPPos(x13d, x23d, y13d, y23d, gochart.gocType);
							de.c3DExtrudeBackward = (int) (go.scale3D * (x2 - x1) * 635.0);
							dp.setEffect(de);
						} else {
							dp = setDPPos(x13d, x23d, y13d, y23d, gochart.gocType);
							de.c3DpointZ = (int) (go.scale3D * (x2 - x1));
							dp.setEffect(de);
						}
					} else {
						
						dp = setDPPos(x1, x2, y1, y2, gochart.gocType);
					}

					dp.shapeType = dpShapeType;
					
					GOData aData = getGODataByID(xInd);
					GOArea aArea = getDataArea(xInd);
					GOGelFrame aFill = getDataFill(xInd);
					// The point index counts categories within series: with count 4, series 2
					// point 1 gets index 9.
					setDP_from_GO_Data(gochart, dp, sp, aData, aArea, aFill, xInd + (yInd * count), go.xlsx);

					Log.logPrintf(2, "GOsetData: top = %d, left = %d, right = %d, bottom = %d\n", 
						dp.getTop(), dp.getLeft(), dp.getRight(), dp.getBottom());
					
					// The fill shape is built from the final drawing bounds, so in 3D it follows
					// the rotated face.
					if (aFill != null) {
						GOPos pos = new GOPos();
						pos.x1 = dp.getLeft();
						pos.x2 = dp.getRight();
						pos.y1 = dp.getTop();
						pos.y2 = dp.getBottom();
						sp = go.getShapd(aFill, pos, dpShapeType);
					}
					
					go.GOAddDrawingItem(dp, sp);
					// When a series has fewer labels than points, label 0 is reused for the rest.
					if (gochart.currentSeries.dataLabelList != null) {
						if (xInd < gochart.currentSeries.dataLabelList.size()) {
							labelText = gochart.currentSeries.dataLabelList.get(xInd);
						} else {
							labelText = gochart.currentSeries.dataLabelList.get(0);
						}
					}
					
					if (labelText != null) {
						// The label box uses the flat bar's rectangle even in 3D.
						DrawingProperties tdp = new DrawingProperties(dp);
						tdp.setLeft(x1);
						tdp.setRight(x2);
						tdp.setTop(y1);
						tdp.setBottom(y2);
						addingDataLabels(gochart.currentSeries, labelText, xInd, yInd, tdp, go);
					}
					
					if (gochart.currentSeries.errorBar != null) {
						// Error bars are centred vertically on the bar: its bottom minus half the
						// thickness.
						double spoint = (double)ZMath.round(startPoint - gochart.yUnit * xInd - gochart.unit / 2D - yInd * ((pcOverlap * cu.unit / 100.0) + gochart.unit) );
						gochart.currentSeries.errorBar.drawHorErrorBar(gochart, gochart.currentSeries.valueArray, spoint, xInd, go);
					}
				}		
				if (gochart.currentSeries.trendLine != null) {
					// The trend line is anchored at the middle of this series' bar in category 0.
					double spoint = (startPoint - gochart.unit / 2D - yInd * ((pcOverlap * cu.unit / 100.0) + gochart.unit) );
					gochart.currentSeries.trendLine.drawTrendLine(gochart, gochart.currentSeries.valueArray, spoint, yInd, go);
				}
			} //valueArray
		}		
	}


	/**
	 * Stacks each category's series end to end. Positive segments grow right from cx1 and negative
	 * ones grow left from cxneg, both starting where the negative total ends.
	 */
	private void addingStackedData() {
		int cx1 = 0, cxneg = 0;

		// The category count comes from gochart.currentSeries, which the inner loop reassigns;
		// after the first category it is the last series in gocSeriesVector.
		for(int xInd = 0; xInd < gochart.currentSeries.cValx; xInd++) {
			cx1 = go.plotFrame.pos.x1;
			double totalV = cu.calculTotalByIndex(xInd);
			double totalNegV = cu.calculNegativeTotalByIndex(xInd);
			// Example: xUnit 2 and a negative total of -10 put cx1 and cxneg 20 px right of the
			// left edge; a -4 segment then spans left+12 to left+20 and a 6 segment left+20 to
			// left+32.
			if (totalNegV != 0) {
				cx1 = ZMath.round(cx1 - gochart.xUnit * totalNegV);
				cxneg = cx1;
			}
			double val1 = 0;
			for (int yInd = 0; yInd < gochart.svCount; yInd++) {
				gochart.currentSeries = gochart.gocSeriesVector.get(yInd);
				double[] va = gochart.currentSeries.valueArray;
				GOText labelText = null;
				if (va != null) {
					DrawingProperties dp = null;
					ShapeProperties sp = null;
					double vval = 0;
					// A series shorter than the category count gives a zero-length segment;
					// reverseX reads from the end.
					if (xInd < va.length) {
						vval = va[xInd];
						if (reverseX) vval = va[va.length - 1 - xInd];
					}
					int x1 = cx1;
					int x2 = ZMath.round(x1 + gochart.xUnit * vval);
					if (vval < 0) {
						x2 = cxneg;
						x1 = ZMath.round(x2 + gochart.xUnit * vval);
					}
					int y2 = ZMath.round( startPoint - gochart.yUnit * xInd - yInd * ((pcOverlap * cu.unit / 100.0) + gochart.unit) ); 
					// In 3D the series offset is dropped so all segments of a category share one
					// row; in 2D each series keeps its own offset as in the clustered layout.
					if (gochart.chart3d != null) {
						y2 = ZMath.round(startPoint - gochart.yUnit * xInd);
					}		
					int y1 = ZMath.round(y2 - gochart.unit);
					
					if (gochart.chart3d != null) {
						DrawingEffects de = new DrawingEffects(go.getDE());
						
						// The face is pushed along by the values already stacked (val1), less half
						// a wall width, scaled by scale3D.
						de.c3DChartItemShiftX = (int) (go.scale3D * (-((double)gochart.chart3d.wallwidth / 2D) + gochart.xUnit * val1));
						if (vval < 0 || reverseY)
							de.c3DChartItemRotationAngleY = -5898240;
						else
							de.c3DChartItemRotationAngleY = 5898240;
						
						int x13d = ((int) (x1 - gochart.unit / 2D ));
						int x23d = ((int)(x13d + gochart.unit));
						int y13d = y1;
						int y23d = y2;

						// Box shapes use depth zUnit as face width and extrude by segment length.
						// Shapes 1 and 5 trim val1 / (2 × totalV) of the face per side: width 40,
						// val1 5 and total 20 trim 5 px per side, leaving 30.
						if (shapeId != 5 && shapeId != 1) {
							x13d = ((int) (x1 - cu.zUnit / 2D ));
							x23d = ((int)(x13d + cu.zUnit));
							de.c3DExtrudeBackward = (int) (go.scale3D * (x2 - x1) * 635.0);
							dp = setDPPos(x13d, x23d, y13d, y23d, gochart.gocType);
							dp.setEffect(de);
						} else {
							// A zero total skips the trim, avoiding division by zero.
							if (totalV != 0) {
								double offsetX = (val1 * (x23d - x13d) / (2D * totalV));
								x13d += (int)offsetX;
								x23d -= (int)offsetX;
								double offsetY = (val1 * (y23d - y13d) / (2D * totalV));
								y13d += (int)offsetY;
								y23d -= (int)offsetY;
							}
							// Depth is the pixel length from this segment's start to the stack's
							// top.
							de.c3DpointZ = (int) (go.scale3D * (totalV - val1)*gochart.xUnit);
							dp = setDPPos(x13d, x23d, y13d, y23d, gochart.gocType);
							dp.setEffect(de);
						}
					} else {
						dp = setDPPos(x1, x2, y1, y2, gochart.gocType);
					}	
					dp.shapeType = dpShapeType;
										
					GOData aData = getGODataByID(xInd);
					GOArea aArea = getDataArea(xInd);
					GOGelFrame aFill = getDataFill(xInd);
					
					// This index uses the series' category count as the stride, like the clustered
					// case, which uses the point count.
					setDP_from_GO_Data(gochart, dp, sp, aData, aArea, aFill, xInd + (yInd * gochart.currentSeries.cValx), go.xlsx);

					Log.logPrintf(2, "GOsetData: top = %d, left = %d, right = %d, bottom = %d\n", 
							dp.getTop(), dp.getLeft(), dp.getRight(), dp.getBottom());
						
					if (aFill != null) {
						GOPos pos = new GOPos();
						pos.x1 = dp.getLeft();
						pos.x2 = dp.getRight();
						pos.y1 = dp.getTop();
						pos.y2 = dp.getBottom();
						sp = go.getShapd(aFill, pos, dpShapeType);
					}
						
					go.GOAddDrawingItem(dp, sp);
					if (gochart.currentSeries.dataLabelList != null) {
						if (xInd < gochart.currentSeries.dataLabelList.size()) {
							labelText = gochart.currentSeries.dataLabelList.get(xInd);
						} else {
							labelText = gochart.currentSeries.dataLabelList.get(0);
						}
					}
						
					if (labelText != null) {
						DrawingProperties tdp = new DrawingProperties(dp);
						tdp.setLeft(x1);
						tdp.setRight(x2);
						tdp.setTop(y1);
						tdp.setBottom(y2);
						addingDataLabels(gochart.currentSeries, labelText, xInd, yInd, tdp, go);
					}
					// The running total sets the next start: in 3D the plot edge plus summed
					// values, in 2D the drawn bar's right edge, or its left edge for negative
					// values.
					val1 += vval;
					if (gochart.gocType.is3D)
						cx1 = ZMath.round(go.plotFrame.pos.x1 + gochart.xUnit * val1);
					else
						if (vval < 0) cxneg = dp.getLeft();
						else cx1 = dp.getRight();
				}
			}
		}	
	}

	/**
	 * Like the stacked layout, but each segment is scaled to its share of the category total, so
	 * every stack spans 100 value units.
	 */
	private void adding100Data() {
		int cx1 = 0;
		for(int xInd = 0; xInd < gochart.currentSeries.cValx; xInd++) {			
			cx1 = go.plotFrame.pos.x1;
			double totalV = cu.calculTotalByIndex(xInd);
			double val1 = 0;
			for (int yInd = 0; yInd < gochart.svCount; yInd++) {
				gochart.currentSeries = gochart.gocSeriesVector.get(yInd);
				double[] va = gochart.currentSeries.valueArray;
				GOText labelText = null;
				// A series without values is skipped, and a series shorter than the category
				// count contributes a zero-length segment.
				if (va == null) continue;
				double vval = (xInd < va.length) ? va[xInd] : 0;
				DrawingProperties dp = null;
				ShapeProperties sp = null;
				// Example: with xUnit 3 and values 1 and 3 (total 4), segments are 75 and 225 px
				// long, the second starting where the first ends.
				int x1 = cx1;
				// Each segment's length is its share of the category total, times 100 value units;
				// a zero total gives a zero length.
				int x2 = (totalV == 0) ? x1 : ZMath.round(x1 + Math.floor(gochart.xUnit * vval * 100 / totalV));
				int y2 = ZMath.round(startPoint - gochart.yUnit * xInd - yInd * ((pcOverlap * cu.unit / 100.0) + gochart.unit) );
				if (gochart.chart3d != null) {
					y2 = ZMath.round(startPoint - gochart.yUnit * xInd);
				}		
				int y1 = ZMath.round(y2 - gochart.unit);
				
				if (gochart.chart3d != null) {
					DrawingEffects de = new DrawingEffects(go.getDE());
					
					// The shift uses the share already stacked, val1 × 100 / totalV, times xUnit.
					de.c3DChartItemShiftX = (int) (go.scale3D * (-((double)gochart.chart3d.wallwidth / 2D) + gochart.xUnit * val1 * 100 / totalV));
					if (vval < 0 || reverseY)
						de.c3DChartItemRotationAngleY = -5898240;
					else
						de.c3DChartItemRotationAngleY = 5898240;
					
					int x13d = ((int) (x1 - gochart.unit / 2D ));
					int x23d = ((int)(x13d + gochart.unit));
					int y13d = y1;
					int y23d = y2;

					if (shapeId != 5 && shapeId != 1) {
						de.c3DExtrudeBackward = (int) (go.scale3D * (x2 - x1) * 635.0);
						dp = setDPPos(x13d, x23d, y13d, y23d, gochart.gocType);
						dp.setEffect(de);
					} else {
						if (totalV != 0) {
							double offsetX = (val1 * (x23d - x13d) / (2D * totalV));
							x13d += (int)offsetX;
							x23d -= (int)offsetX;
							double offsetY = (val1 * (y23d - y13d) / (2D * totalV));
							y13d += (int)offsetY;
							y23d -= (int)offsetY;
						}
						// Depth is the share still to come, (totalV - val1) as a percentage, in
						// pixels.
						de.c3DpointZ = (int) (go.scale3D * ((totalV - val1) * 100.0 / totalV)*gochart.xUnit);
						dp = setDPPos(x13d, x23d, y13d, y23d, gochart.gocType);
						dp.setEffect(de);
					}
				} else {
					dp = setDPPos(x1, x2, y1, y2, gochart.gocType);
				}
				

				dp.shapeType = dpShapeType;
									
				GOData aData = getGODataByID(xInd);
				GOArea aArea = getDataArea(xInd);
				GOGelFrame aFill = getDataFill(xInd);
				
				setDP_from_GO_Data(gochart, dp, sp, aData, aArea, aFill, xInd + (yInd * gochart.currentSeries.cValx), go.xlsx);

				Log.logPrintf(2, "GOsetData: top = %d, left = %d, right = %d, bottom = %d\n", 
						dp.getTop(), dp.getLeft(), dp.getRight(), dp.getBottom());
					
				if (aFill != null) {
					GOPos pos = new GOPos();
					pos.x1 = dp.getLeft();
					pos.x2 = dp.getRight();
					pos.y1 = dp.getTop();
					pos.y2 = dp.getBottom();
					sp = go.getShapd(aFill, pos, dpShapeType);
				}
					
				go.GOAddDrawingItem(dp, sp);
				if (gochart.currentSeries.dataLabelList != null) {
					if (xInd < gochart.currentSeries.dataLabelList.size()) {
						labelText = gochart.currentSeries.dataLabelList.get(xInd);
					} else {
						labelText = gochart.currentSeries.dataLabelList.get(0);
					}
				}
					
				if (labelText != null) {
					DrawingProperties tdp = new DrawingProperties(dp);
					tdp.setLeft(x1);
					tdp.setRight(x2);
					tdp.setTop(y1);
					tdp.setBottom(y2);
					addingDataLabels(gochart.currentSeries, labelText, xInd, yInd, tdp, go);
				}
				val1 += vval;
				// In 3D the next start comes from the summed share, otherwise from the drawn bar's
				// right edge; negative values get no separate start here.
				if (gochart.gocType.is3D) 
					cx1 = ZMath.round(go.plotFrame.pos.x1 + gochart.xUnit * val1 * 100 / totalV);
				else
					cx1 = dp.getRight();
			}
		}	
	}
	
	/**
	 * Joins, within each series, the ends of its segments in consecutive categories. Here xInd
	 * counts series and yInd categories, and temp holds each category's running sum over the
	 * series seen so far.
	 */
	private void addingSeriesLines() {
		int maxCount = 0;
		for (int i = 0; i < gochart.svCount; i++) {
			maxCount = Math.max(maxCount, gochart.gocSeriesVector.get(i).cValx);
		}
		double[] temp = new double [maxCount];
		Coords lastSeriesPoint = new Coords(0.0, 0.0);
		for (int xInd = 0; xInd < gochart.svCount; xInd++) {
			gochart.currentSeries = gochart.gocSeriesVector.get(xInd);
			double[] va = gochart.currentSeries.valueArray;
			if (va == null) continue;
			for (int yInd = 0; yInd < gochart.currentSeries.cValx; yInd++) {
				double totalV = cu.calculTotalByIndex(yInd);
				// Plain stacked charts use 100, so the position reduces to xUnit times the running
				// sum; other charts divide by the category total to get a percentage.
				if (gochart.gocType.isStacked && !gochart.gocType.f100)
					totalV = 100;
				
				if (yInd < va.length) {
					// The sum grows before the line-style check, so later series keep correct
					// positions.
					temp[yInd] += va[yInd];
					int x1 = ZMath.round(go.plotFrame.pos.x1 + gochart.xUnit * temp[yInd] * 100 / totalV);
					int y2 = ZMath.round(startPoint - gochart.yUnit * yInd - xInd * ((pcOverlap * cu.unit / 100.0) + gochart.unit) ); 
					int y1 = ZMath.round(y2 - gochart.unit);
					if (gochart.aSeriesLines != null) {
						// Category 0 only records the start point; each later category draws from
						// the previous point and then becomes the new one.
						if (yInd == 0) {
							lastSeriesPoint.x = x1;
							lastSeriesPoint.y = y1;
						} else {
							DrawingProperties aSeriesline = new DrawingProperties();
							// The line runs from this bar's bottom edge (y2) to the previous bar's
							// top edge (y1), which lies below it when yUnit exceeds unit; flipV
							// records a swapped x order.
							int left = x1;
							int right =	lastSeriesPoint.roundToIntX();
							if (left > right) {
								int tt = right;
								right = left;
								left = tt;
								aSeriesline.flipV = true;
							}
							aSeriesline.setLeft(left);
							aSeriesline.setRight(right);
							aSeriesline.setTop(y2);
							aSeriesline.setBottom(lastSeriesPoint.roundToIntY());
							aSeriesline.shapeType = 20;
							
							aSeriesline.line = go.GOSetLine(AUTOCOLOR, gochart.aSeriesLines, gochart.currentSeries.colorInt);
							go.GOAddDrawingItemWithID(aSeriesline, null, 0);

							lastSeriesPoint.x = x1;
							lastSeriesPoint.y = y1;
						}
					}
					
				}
			}
		}
		
	}

	@Override
	public void addingGrid() {
		// Gridlines use the normal grid drawer.
		DrawGridNormal dg = new DrawGridNormal(go);
		dg.drawGridLine(go);
	}

	@Override
	public void addingTick() {
		// Draws the first axis line, then major and minor ticks, then labels, in that order.
		DrawTick dt = new DrawTick(go);
		dt.drawFirstAxisLine();
		dt.drawMajorBar();
		dt.drawMinorBar();
		dt.drawLabelBar();
	}



	
}
