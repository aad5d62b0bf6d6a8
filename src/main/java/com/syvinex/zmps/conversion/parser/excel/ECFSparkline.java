/*
 * Turns spreadsheet sparkline groups into drawing shapes inside cells, working as a conditional
 * format over the sheet's cells. The constructor reads the group's chart type, point flags and
 * colors. It builds one X14Sparkline per sparkline, holding that sparkline's data range and target
 * range, and passes every data range to defineRangeList. preProcess appends each data cell's
 * numeric value to its sparkline, and setCellMembers records the target cell's properties. process
 * then opens a box and a group sized to that cell and emits line segments or bars through
 * sheet.cb, so values and the target cell must be recorded before process reaches it.
 */
package com.syvinex.zmps.conversion.parser.excel;

import com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTSparkline;
import com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTSparklineGroup;
import com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTSparklines;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCell;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTColor;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.layout.BoxProperties;
import com.syvinex.zmps.conversion.layout.CellProperties;
import com.syvinex.zmps.conversion.layout.Coords;
import com.syvinex.zmps.conversion.layout.DrawingItem;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.GroupProperties;

import java.util.ArrayList;
import java.util.List;

public class ECFSparkline extends ConditionalFormat {

	/**
	 * Chart kinds held in type; the constructor maps the group's type name onto these, and any
	 * other name leaves the default LINE.
	 */
	private static final int LINE=1;
	private static final int COLUMN=2;
	private static final int STACKED=3;

	private int type = LINE;
	/**
	 * Series color, black unless the group gives an rgb or theme color; used for line segments and
	 * as the default bar fill.
	 */
	private int colorSeries = 0x000000;
	/**
	 * -1 means unset; generateColumnBars applies an override color only when it is zero or more.
	 */
	private int highColor = -1;
	private int lowColor = -1;
	private int firstColor = -1;
	private int lastColor = -1;
	private int negativeColor = -1;
	private int colorMarkers = -1;

	/**
	 * Stays empty unless the group sets displayEmptyCellsAs, and is only ever compared with "GAP",
	 * ignoring case.
	 */
	private String displayEmptyCells = "";	// GAP
	private boolean	highPoint = false;
	private boolean	lowPoint = false;
	private boolean	negativePoints = false;
	private boolean firstPoint = false;
	private boolean	lastPoint = false;
	private boolean markers = false;
	
	/**
	 * Each sparkline with an sqref overwrites this, so it ends up holding the draw range of the
	 * last such sparkline.
	 */
	public List cellRange;

	private ArrayList<X14Sparkline> sparklines = null;

	/**
	 * One sparkline: the range its values come from, the range it is drawn in, the values in the
	 * order preProcess received them, and the target cell recorded by setCellMembers.
	 */
	private class X14Sparkline {
		List cellDataRange;
		List cellDrawRange;
		ArrayList<Double> cellValues = null;
		CellProperties drawingCell = null;

		private X14Sparkline(List dataRangeIn,List drawRangeIn) {
			cellDataRange = createRangeList(dataRangeIn);
			cellDrawRange = createRangeList(drawRangeIn);
		}
	}

	/**
	 * Linear search that returns the first sparkline whose data range (searchDataRange true) or
	 * draw range contains the cell, or null.
	 */
	private X14Sparkline getSparklineEntry(boolean searchDataRange, int row, int column) {

		X14Sparkline sparkLine=null;

		for(int i=0;i<sparklines.size();i++) {
			boolean inRange=false;
			sparkLine = sparklines.get(i);

			if(searchDataRange) {
				inRange = ExcelRange.erCheckRange(column, row,sparkLine.cellDataRange);
			} else {
				inRange = ExcelRange.erCheckRange(column, row,sparkLine.cellDrawRange);
			}

			if(inRange)
				break;

			// Clearing here makes a search with no match end with null rather than the last entry
			// tested.
			sparkLine=null;
		}

		return sparkLine;
	}

	public ECFSparkline(CTSparklineGroup ctSparkline,XParseSheet sheetIn) {

		sheet=sheetIn;

		// Line type parameters
		if(ctSparkline.type != null) {
			String name = ctSparkline.type.value();
			// Both checks ignore case, and a name matching neither keeps LINE.
			if(name.equalsIgnoreCase("STACKED"))
				type = STACKED;
			if(name.equalsIgnoreCase("COLUMN"))
				type = COLUMN;
		}
		if(ctSparkline.displayEmptyCellsAs != null) {
			displayEmptyCells=ctSparkline.displayEmptyCellsAs.toString();
		}
		if(ctSparkline.high != null) {
			highPoint = (boolean)ctSparkline.high;
		}
		if(ctSparkline.low != null) {
			lowPoint = (boolean)ctSparkline.low;
		}
		if(ctSparkline.first != null) {
			firstPoint = (boolean)ctSparkline.first;
		}
		if(ctSparkline.last != null) {
			lastPoint = (boolean)ctSparkline.last;
		}
		if(ctSparkline.negative != null) {
			negativePoints = (boolean)ctSparkline.negative;
		}
		if(ctSparkline.last != null) {
			lastPoint = (boolean)ctSparkline.last;
		}
		if(ctSparkline.markers != null) {
			markers = (boolean)ctSparkline.markers;
		}

		// Set overlap ranges and data
		if(ctSparkline.sparklines != null) {

			sparklines = new ArrayList<X14Sparkline>();

			CTSparklines ctSLines = ctSparkline.sparklines;

			if(ctSLines.sparkline != null) {

				// Collects the formula of every sparkline so the superclass gets all data ranges
				// in one call.
				ArrayList newRangeList = new ArrayList();

				for(int i=0;i<ctSLines.sparkline.size();i++) {
					ArrayList newDataList = new ArrayList();
					CTSparkline ctSLine = ctSLines.sparkline.get(i);

					// Each sparkline gets one-element data and draw lists; a missing f or sqref
					// leaves that list empty.
					if(ctSLine.f != null) {
						String range = ctSLine.f.toString();
						newDataList.add(range);
						newRangeList.add(range);
					}
					ArrayList newDrawList = new ArrayList();
					if(ctSLine.sqref != null) {
						newDrawList.add(ctSLine.sqref.getCDATA());
						cellRange = createRangeList(newDrawList);
					}

					X14Sparkline spLine = new X14Sparkline(newDataList,newDrawList);
					sparklines.add(spLine);
				}

				defineRangeList(newRangeList);
			}

			if(ctSparkline.colorSeries != null) {

				// A theme index wins over rgb, because rgb is read only when theme is absent; tint
				// stays -1.0 since the series tint is not applied.
				int theme=-1;
				double tint=-1.0;

				if(ctSparkline.colorSeries.theme != null) {
					theme = ctSparkline.colorSeries.theme.intValue();
				}	else if(ctSparkline.colorSeries.rgb != null) {
					colorSeries = sheet.parseColor(ctSparkline.colorSeries.rgb);
				}

				if(ctSparkline.colorSeries.tint != null) {
					// The series tint is not applied
				}

				if(theme != -1) {
					colorSeries = sheet.xlsx.getThemeColor(theme,tint);
				}
			}

			// Each point color is read only when its flag is on, so a turned-off flag keeps the
			// color at -1 and column drawing ignores it.
			if(highPoint && ctSparkline.colorHigh != null) {
					highColor=getColor(ctSparkline.colorHigh);
			}
			if(lowPoint && ctSparkline.colorLow != null) {
				lowColor=getColor(ctSparkline.colorLow);
			}
			if(negativePoints && ctSparkline.colorNegative != null) {
				negativeColor = getColor(ctSparkline.colorNegative);
			}
			if(firstPoint && ctSparkline.colorFirst != null) {
				firstColor = getColor(ctSparkline.colorFirst);
			}
			if(lastPoint && ctSparkline.colorLast != null) {
				lastColor = getColor(ctSparkline.colorLast);
			}
			if(markers && ctSparkline.colorMarkers != null) {
				colorMarkers = getColor(ctSparkline.colorMarkers);
			}
		}
	}

	@Override
	protected boolean preProcess(int row,int column, String cellValue) {

		// Cells outside checkRange return true, as do in-range cells whose text fails to parse;
		// false comes only from a cell in range that no sparkline's data range holds.
		boolean rvalue=true;

		if(checkRange(column,row)) {

			String newValue = "";

			if(cellValue != null) {
				// Non-numeric characters are stripped before parsing. If nothing is left, new
				// Double("") throws NumberFormatException and the cell adds no value.
				newValue = sheet.stripNonNumeric(cellValue);
			}

			super.preProcess(row,column,newValue);

			try {

				X14Sparkline sparkline = getSparklineEntry(true,row,column);

				if(sparkline != null){

					if(sparkline.cellValues == null) {
						sparkline.cellValues = new ArrayList<Double>();
					}
					// In GAP mode a null cell is stored as 0.0. In other modes a null cell stays
					// "" and is dropped by the parse error, so the series gets shorter instead.
					if(displayEmptyCells.equalsIgnoreCase("GAP")) {
						// Empty cells count as zero when shown as gaps
						if(cellValue == null) {
							newValue = "0";
						}
					}
					// The order of preProcess calls sets the left-to-right order of the drawn
					// points.
					sparkline.cellValues.add(new Double(newValue));
					rvalue = true;

				} else {
					rvalue = false;
				}

			} catch(NumberFormatException ex) {
				// ignore non numerics.
			}

		}

		return rvalue;
	}

	/**
	 * Stores the target cell so process can size the drawing from its width and height; returns
	 * true only when the cell lies in some sparkline's draw range.
	 */
	protected boolean setCellMembers(int row,int column,CellProperties cell,CTCell ctCell) {

		boolean inRange=false;

		X14Sparkline sparkline = getSparklineEntry(false,row,column);

		if(sparkline != null) {
			sparkline.drawingCell = cell;
			inRange=true;
		}

		return inRange;
	}


	/**
	 * Nests the output as boxStart, drawingGroupStart, shapes, drawingGroupEnd, boxEnd, with the
	 * box and the group origin both spanning 0..width and 0..height of the target cell.
	 */
	protected  boolean process(int row,int column, String cellValue) {

		boolean inRange=false;

		X14Sparkline sparkline = getSparklineEntry(false,row,column);

		if(sparkline != null) {

			BoxProperties boxProps = new BoxProperties();
			boxProps.setLeftOffset(0);
			boxProps.setRightOffset( (int)sparkline.drawingCell.width);
			boxProps.setTopOffset(0);
			boxProps.setBottomOffset( (int)sparkline.drawingCell.height);
			boxProps.xRelativeTo=4;
			boxProps.yRelativeTo=4;
			boxProps.topMargin=0;
			boxProps.bottomMargin=0;
			boxProps.leftMargin=0;
			boxProps.rightMargin=0;
			boxProps.wrap1=3;
			boxProps.belowText=true;
			sheet.cb.boxStart(boxProps);

			// Draw group around the sparkline
			DrawingProperties groupDP = new DrawingProperties();

			groupDP.scaleY=1.0;
			groupDP.scaleX=1.0;
			groupDP.setLeft(0);
			groupDP.setTop(0);
			groupDP.setRight( (int)sparkline.drawingCell.width);
			groupDP.setBottom( (int)sparkline.drawingCell.height);

			GroupProperties group = new GroupProperties(groupDP);
			group.groupOriginLeft=0;
			group.groupOriginTop=0;
			group.groupOriginRight=(int)sparkline.drawingCell.width;
			group.groupOriginBottom=(int)sparkline.drawingCell.height;

			sheet.cb.drawingGroupStart(group);

			// Draw sparklines
			drawSparkline(boxProps,sparkline);

			sheet.cb.drawingGroupEnd();

			sheet.cb.boxEnd();

			inRange=true;
		}
	  return inRange;
	}

	/**
	 * Returns the same -1 used for unset colors.
	 */
	protected int getColor() {
		return -1;
	}

	/**
	 * With no collected values nothing is drawn, but process still emits the empty box and group.
	 */
	private void drawSparkline(BoxProperties box,X14Sparkline sparkline) {

		if(sparkline.cellValues == null || sparkline.cellValues.size()==0)
			return;

		switch(type) {
		case LINE :
			generateLinePoints(sparkline);
			break;
		case COLUMN :
		case STACKED :
			generateColumnBars(sparkline);
			break;
		}
	}

	/**
	 * Example: width 400 with 4 values gives stepX 100 and x = 0,100,200,300. Height 140 leaves
	 * 100 usable; with min 0 and max 10, a value of 5 gets factor 0.5 and y = 50. Larger values
	 * sit nearer the top.
	 */
	private void generateLinePoints( X14Sparkline sparkline) {

		int nValues = sparkline.cellValues.size();
		double maxY=0;
		double valueHeight = 0;
		double yFactor=0;

		double stepX=(sparkline.drawingCell.width)/(double)nValues;

		Coords startPoint = new Coords(0,0);
		Coords pointCurrent = startPoint.copy();
		Coords[] linePoints = new Coords[nValues];

		// cellMinValue and cellMaxValue are inherited from the superclass and are shared by every
		// sparkline in the group.
		valueHeight = cellMaxValue-cellMinValue;

		for(int i=0;i<nValues;i++) {
			double dValue= (double)sparkline.cellValues.get(i);

			yFactor = Math.abs(dValue-cellMinValue)/valueHeight;

			double cellHeight = sparkline.drawingCell.height-40.0;

			pointCurrent.y = cellHeight-(cellHeight*yFactor);
			linePoints[i]  = pointCurrent.copy();

			pointCurrent.x += stepX;

			maxY = Math.max(linePoints[i].y,maxY);
		}

		// Adjust all for center justify
		double span = Math.abs(linePoints[nValues-1].x-linePoints[0].x);
		// Centers the polyline: in the example above the span is 300, so hAdjust = (400-300)/2 =
		// 50 and the points move to x = 50..350.
		double hAdjust = (sparkline.drawingCell.width - span)/2.0;

		for(int i=0;i<linePoints.length;i++) {
			// Only a positive adjustment is applied; a span at least as wide as the cell stays
			// left-aligned.
			if(Double.compare(hAdjust,0.0) > 0) {
				linePoints[i].x += hAdjust;
			}
		}

		// One segment per pair of neighboring points, so a single value draws no segment and no
		// marker.
		for(int i=0;i<linePoints.length-1;i++) {

			int leftOffset=0;
			int rightOffset=0;
			int topOffset=0;
			int bottomOffset=0;

			Coords lPoint1 = linePoints[i];
			Coords lPoint2 = linePoints[i+1];
			DrawingProperties drawProps  = new DrawingProperties();

			leftOffset = (int)lPoint1.x;
			rightOffset = (int)lPoint2.x;

			// The shape box runs from the smaller y to the larger. When the second point is higher
			// or level, flipV is set so the segment runs from bottom-left to top-right.
			if(lPoint1.y < lPoint2.y) {
				topOffset = (int)lPoint1.y;
				bottomOffset=(int)lPoint2.y;
			}  else {
				topOffset = (int)lPoint2.y;
				bottomOffset=(int)lPoint1.y;
				drawProps.flipV=true;
			}

			drawProps.shapeType=20;		// straight line

			drawProps.setLeft(leftOffset);
			drawProps.setRight(rightOffset);
			drawProps.setTop(topOffset);
			drawProps.setBottom(bottomOffset);

			drawProps.line.lineColor=colorSeries;

			DrawingItem drawItem = new DrawingItem(drawProps);

			sheet.cb.drawingItemStart(drawItem);
			// No text
			sheet.cb.drawingItemEnd();

			// Put marker for current point
			if(markers) {
				double dValue= (double)sparkline.cellValues.get(i);

				DrawingProperties drawmarker = new DrawingProperties(drawProps);

				drawmarker.shapeType=4;

				drawmarker.setLeft((int)lPoint1.x-15);
				drawmarker.setRight((int)lPoint1.x+15);
				drawmarker.setTop((int)lPoint1.y-15);
				drawmarker.setBottom((int)lPoint1.y+15);
				drawmarker.line.lineColor=colorMarkers;
				drawmarker.fillProps.foregroundColor=colorMarkers;

				if(Double.compare(dValue, cellMinValue) == 0) {
					drawmarker.line.lineColor=ZMath.getico(6,0);
					drawmarker.fillProps.foregroundColor=ZMath.getico(6,0);
				}

				DrawingItem drawmarkerItem = new DrawingItem(drawmarker);

				sheet.cb.drawingItemStart(drawmarkerItem);
				// No text
				sheet.cb.drawingItemEnd();

				// If last point put a marker there too
				if(i==linePoints.length-2) {
					dValue= (double)sparkline.cellValues.get(i+1);

					DrawingProperties drawmarkerLast = new DrawingProperties(drawmarker);

					drawmarkerLast.setLeft((int)lPoint2.x-15);
					drawmarkerLast.setRight((int)lPoint2.x+15);
					drawmarkerLast.setTop((int)lPoint2.y-15);
					drawmarkerLast.setBottom((int)lPoint2.y+15);
					drawmarkerLast.line.lineColor=colorMarkers;
					drawmarkerLast.fillProps.foregroundColor=colorMarkers;

					if(Double.compare(dValue, cellMinValue) == 0) {
						drawmarkerLast.line.lineColor=ZMath.getico(6,0);
						drawmarkerLast.fillProps.foregroundColor=ZMath.getico(6,0);
					}

					DrawingItem drawmarkerItem2 = new DrawingItem(drawmarkerLast);

					sheet.cb.drawingItemStart(drawmarkerItem2);
					// No text
					sheet.cb.drawingItemEnd();
				}
			}
		}
	}


	/**
	 * Example: width 1000 with 5 values gives drawingWidth 912, barWidth 912/5-44 = 138.4 and
	 * padding (912-692)/5 = 44. Bars start at x = 44 and step 182.4 each time; the padding always
	 * works out equal to the border.
	 */
	private void generateColumnBars(X14Sparkline sparkline) {

		// Offset from top of box and bottom of box for +/- bars
		final int DISTANCEF_FROM_BORDER = 44;

		int nValues = sparkline.cellValues.size();
		double drawingWidth = (sparkline.drawingCell.width)-(DISTANCEF_FROM_BORDER*2);
		double barWidth = (drawingWidth/(double)nValues)-DISTANCEF_FROM_BORDER;
		double barHeight=0;
		double padding = (drawingWidth-(barWidth*nValues))/(double)nValues;
		double yFactor=0.0;

		Coords startPoint = new Coords(DISTANCEF_FROM_BORDER,0);
		Coords pointCurrent = startPoint.copy();

		if(type==STACKED) {
			// STACKED bars all have half the inner height; for a height of 200 that is (200-88)/2
			// = 56, so positive bars fill 44..100 and negative bars 100..156.
			barHeight = (sparkline.drawingCell.height-(DISTANCEF_FROM_BORDER*2))/2.0;
		}

		double valueheight = cellMaxValue-cellMinValue;

		for(int i=0;i<nValues;i++) {

			double dValue= (double)sparkline.cellValues.get(i);

			yFactor = (dValue-cellMinValue)/valueheight;

			// When the value range is 1 or less, the full cell height is used for scaling; a bar
			// at the minimum, or one with a negative height, is set to 1 so it still shows.
			if(type==COLUMN) {
				if(valueheight<=1.0)
					barHeight = yFactor*sparkline.drawingCell.height;
				else
					barHeight = yFactor*(sparkline.drawingCell.height-(DISTANCEF_FROM_BORDER*2));

				if(Double.compare(dValue,cellMinValue)==0 || barHeight < 0.0)
					barHeight = 1;
			}

			DrawingProperties drawProps  = new DrawingProperties();

			drawProps.shapeType=1;		// simple rectangle
			drawProps.line.noLine=true;

			drawProps.fillProps.foregroundColor=colorSeries;

			// Later checks override earlier ones: negative beats low, low beats high, high beats
			// last, and last beats first.
			if(i==0 && firstColor>=0)
				drawProps.fillProps.foregroundColor=firstColor;
			if(i==nValues-1 && lastColor>=0)
				drawProps.fillProps.foregroundColor=lastColor;
			if(dValue==cellMaxValue && highColor>=0)
				drawProps.fillProps.foregroundColor=highColor;
			if(dValue==cellMinValue && lowColor>=0)
				drawProps.fillProps.foregroundColor=lowColor;
			if(dValue<0.0 && negativeColor>=0)
				drawProps.fillProps.foregroundColor=negativeColor;

			drawProps.line.lineColor=drawProps.fillProps.foregroundColor;

			drawProps.setLeft((int)pointCurrent.x);
			drawProps.setRight((int)(pointCurrent.x+barWidth));
			if(type==COLUMN) {
				// COLUMN bars share a baseline 44 units above the cell bottom and grow upward by
				// barHeight.
				int topOffset = (int)sparkline.drawingCell.height-(int)barHeight;
				topOffset -= DISTANCEF_FROM_BORDER;
				drawProps.setTop(topOffset);
				drawProps.setBottom((int)(sparkline.drawingCell.height)-DISTANCEF_FROM_BORDER);
			} else {
				int topOffset= DISTANCEF_FROM_BORDER;

				// Negative bars are placed in the lower half, below the positive ones
				if(dValue<cellMinValue ||
					dValue<0.0)
				{
					topOffset = DISTANCEF_FROM_BORDER+(int)barHeight;
				}
				drawProps.setTop(topOffset);
				drawProps.setBottom(topOffset+(int)barHeight);
			}

			boolean emptyCell=false;

			// In GAP mode any zero value is skipped, whether it is a real zero or an empty cell
			// stored as 0 by preProcess; x still advances, leaving a gap.
			if(dValue==0.0 )
				if(displayEmptyCells.equalsIgnoreCase("GAP")) {
					emptyCell=true;
				}

			if(!emptyCell) {

				DrawingItem drawItem = new DrawingItem(drawProps);

				sheet.cb.drawingItemStart(drawItem);
				sheet.cb.drawingItemEnd();
			}

			pointCurrent.x += barWidth+padding;
		}
	}

	/**
	 * A theme color is resolved with the CTColor's tint, or -1.0 without one; an rgb color returns
	 * at once and takes no tint.
	 */
	private int getColor(CTColor ctColor) {
		int rgb = 0;
		int theme=-1;
		double tint=-1.0;

		if(ctColor.theme != null) {
			theme = ctColor.theme.intValue();
		}	else if(ctColor.rgb != null) {
			rgb = sheet.parseColor(ctColor);
			return rgb;
		}

		if(ctColor.tint != null) { tint = (double)ctColor.tint;	}

		rgb = sheet.xlsx.getThemeColor(theme,tint);
		return rgb;
	}

}
