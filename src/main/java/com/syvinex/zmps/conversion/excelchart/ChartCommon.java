package com.syvinex.zmps.conversion.excelchart;

import com.syvinex.java.util.Color;
import com.syvinex.java.util.Point3D;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.emitterapi.ITargetFontStyle;
import com.syvinex.zmps.conversion.layout.Coords;
import com.syvinex.zmps.conversion.layout.DocLayout;
import com.syvinex.zmps.conversion.layout.Drawing3D;
import com.syvinex.zmps.conversion.layout.DrawingEffects;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.TargetSubstitutedGlyph;
import com.syvinex.zmps.conversion.layout.TextProperties;
import com.syvinex.zmps.conversion.parser.ParseIFMT;
import com.syvinex.zmps.conversion.parser.excel.ExcelColor;
import com.syvinex.zmps.conversion.parser.excel.ExcelNumberFormat;
import com.syvinex.zmps.conversion.parserx.ParseDrawingsX;

/**
 * A class that implements common functions used in converting Excel charts
 */
public class ChartCommon {
	
	int debugFlags = 0;
	DocLayout dl;
	public ContentBuffer cb;
	ExcelColor chartCommonColor;
	public int excelNumberFormatColor = -1;
	private ParseIFMT pifmt;
	
	public ChartCommon(DocLayout dl, ParseIFMT ifmt, ExcelColor ec){

		this.dl = dl;
		if(ifmt != null ){
			this.pifmt = ifmt;
		}
		if(ec != null){
			this.chartCommonColor = ec;
		}else
			this.chartCommonColor = new ExcelColor(); 
		
		if(pifmt == null)
			pifmt = new ParseIFMT();
	}

	/**
	 * initializes the ContentBuffer Data object
	 * @param cb
	 */
	public void setCB(ContentBuffer cb)
	{
		this.cb = cb;
	}

	/**
	 * finds maximum width of numerical digits (0-9) in series
	 * @param textProps
	 * @return maximum width of numerical digits (0-9) in series
	 */
	public double getDefCharWidth(TextProperties textProps) {
		double cw = 0;
		setFont(textProps);
		for (int i = 0; i < 10; i++) {
			char c = Character.forDigit(i, 10);
			double w = textProps.glyphWidthTwips(c);
			if (w > cw) {
				cw = w;
			}
		}
		Log.logPrintf(debug(2), " max width = %f\n", cw);
		
		// The widest digit is reduced by half a twip before it is returned.
		return cw - 0.5;
	}

	/**
	 * Gets the maximum character width
	 * @param textProps
	 * @return get maximum character width
	 */
	public double getMaxCharWidth(TextProperties textProps) {

		if (textProps == null) {
			return 0d;
		}
		char ch = 'w';
		return getACharWidth(textProps, ch);
	
	}
	
	public double getACharWidth(TextProperties textProps, char ch ) {
		double w = 0;
		boolean symbolFont = false;
		setFont(textProps);
		if (textProps.replacementSymbolFontName != null) {
			symbolFont = true;
		}
		ITargetFontStyle targetFontStyle = textProps.getTargetFontStyle();
		// A substitute font's glyph is measured only when the target font lacks the character; if
		// no substitute exists, the width is 0.
		if (symbolFont || targetFontStyle.hasTargetGlyph(ch)) {
			w = textProps.glyphWidthTwips(ch);
			}
			else {
			TargetSubstitutedGlyph sub = TargetSubstitutedGlyph.substituteChar(textProps, ch);
			if (sub != null) {
				String currentWinName = textProps.getTargetFontFamily().getWinName();
				if (sub.getWinName() != null) {
					currentWinName = sub.getWinName();
				}

				// get these glyph widths with the substituted font
				TextProperties subTextProps = (TextProperties) textProps.copy();
				subTextProps.setRequestedTargetFontName(currentWinName);
				setFont(subTextProps);
				w = subTextProps.glyphWidthTwips(ch);

				// set font properties back for the normal font
				setFont(textProps);
			}

		}
		
		return w;
	}
	
	public double getStringWidth(TextProperties textProps, String inString) {
		double w = 0;
		if (inString == null || textProps == null) {
			return 0d;
		}
		setFont(textProps);
		for (int i = 0; i < inString.length(); i++) {
			char c = inString.charAt(i);
			w += getACharWidth(textProps,c );
		}
		
		return w;
	}
	
	public double getStringHeight(TextProperties textProps) {
		double h = 0;
		if (textProps == null) {
			return 0d;
		}
		setFont(textProps);
		h = textProps.height();
		
		return h;
	}

	/**
	 * Converts a double value to a string using the format of the data label blocks
	 * @param dval - a numerical value to place in the data label
	 * @param imft - the Excel number format index (built-in or user defined)
	 * @param formatCode - a user defined format code (only used if imft index is larger than built-in formats, and non-zero)
	 * @param froundflag - a flag that indicates that the data
	 * labels are 0ed out (no displayed fractional part, only the integral part)
	 * @return cellNumber.dvalToString()
	 */
	public String getCellStringWithflag(double dval, int imft, String formatCode, boolean froundflag) {
		String str;
		if(pifmt== null)
			pifmt = new ParseIFMT();
		
		ExcelNumberFormat cellNumber = new ExcelNumberFormat(null, pifmt, /* input decimal value */dval,
				/* cell's format info */imft, formatCode);
		
		cellNumber.fneedrounddown = froundflag;
		// convert a decimal value to a displayable text
		str = cellNumber.dvalToString();
		// Records the color that the number format asks for (-1 for none) in a field, so callers
		// read it after each conversion.
		if (cellNumber.nCellColor != -1) {
			excelNumberFormatColor = chartCommonColor.colorIndex(
					cellNumber.nCellColor, 0);
		} else {
			excelNumberFormatColor = -1;
		}
		return str;

	}

	/**
	 * Gets the data label cell type from a double value
	 * @param dval - a numerical value to place in the data label
	 * @param imft - the Excel number format index (built-in or user defined)
	 * @param formatCode - a user defined format code  (only used if imft index is larger than built-in formats, and non-zero)
	 * @return cellNumber.nCellType
	 */
	public int getCellType(double dval, int imft, String formatCode) {
		if(pifmt== null)
			pifmt = new ParseIFMT();
		
		ExcelNumberFormat cellNumber = new ExcelNumberFormat(null, pifmt, /* input decimal value */dval,
				/* cell's format info */imft, formatCode);
		// convert a decimal value to a displayable text
		cellNumber.dvalToString();
		return cellNumber.nCellType;
		
	}

	/**
	 * Converts a double value to a string using the format of the data label blocks
	 * @param dval - a numerical value to place in the data label
	 * @param imft - the Excel number format index (built-in or user defined)
	 * @param formatCode - a user defined format code (only used if imft index is larger than built-in formats, and non-zero)
	 * @return cellNumber.dvalToString()
	 */
	public String getCellString(double dval, int imft, String formatCode) {

		if(pifmt== null)
			pifmt = new ParseIFMT();
		
		ExcelNumberFormat cellNumber = new ExcelNumberFormat(null, pifmt, /* input decimal value */dval,
				/* cell's format info */imft, formatCode);
		// convert a decimal value to a displayable text
		String str = cellNumber.dvalToString();
		if (cellNumber.nCellColor != -1) {
			excelNumberFormatColor = chartCommonColor.colorIndex(cellNumber.nCellColor, 0);
		} else {
			excelNumberFormatColor = -1;
		}
		return str;

	}

	public void setFont(TextProperties textProps) {
		textProps.doc = dl;
		textProps.initFontProperties();
	}
	
	private int debug(int f) {
		if ( (f & debugFlags) != 0) {
			return 2;
		}
		return 0;
	}
	
	/**
	 * Determine the actual position of incoming value (which should be determined before use
	 * if using a log axis)
	 * @param flog - flag that indicates that the axis is log
	 * @param fbase - the axis base
	 * @param val - the input value
	 * @return the actual position of the input value
	 */
	public double getLogVal(boolean flog, double fbase, double val){
		// Zero is returned unchanged because log(0) is not finite; negative values on a log axis
		// become NaN.
		if (val == 0) {
			return val;
		}
		if (flog) {
			//set val in the log axis
			if (fbase == 10){
				val = Math.log10(val);
			}else{
				val = Math.log(val)/Math.log(fbase);
			}
		}
		return val;
	}
	
	/**
	 *  builtInUnit: one of the following base values<br>
		0   Hundreds<br>
		1   Thousands<br>
		2   Ten thousands<br>
		3   Hundred thousands<br>
		4   Millions<br>
		5   Ten Millions<br>
		6   Hundred Millions<br>
		7   Thousands millions<br>
		8   Trillions
	 * @param oval - the original value 
	 * @param biu - build-in-unit
	 * @return the new number
	 */
	public double getBuiltInUnit(double oval, int biu){
		double rval = oval;
		switch(biu){
		case 0://Hundreds
			rval = oval/100;
			break;
		case 1://Thousands
			rval = oval/1000;
			break;
		case 2://Ten thousands
			rval = oval/10000;
			break;
		case 3://Hundred thousands
			rval = oval/100000;
			break;
		case 4://Millions
			rval = oval/1000000;
			break;
		case 5://Ten Millions
			rval = oval/10000000;
			break;
		case 6://Hundred Millions
			rval = oval/100000000;
			break;
		case 7://Thousands millions
			rval = oval/1000000000;
			break;
		case 8://Trillions
			rval = oval/1000000000000.0;
			break;
		}
		return rval;
	}
	
	/**
	 * Checks for subtotals in a series
	 * @param aseries - the series to check
	 * @param seriesIdx - then index of the series to check
	 * @return rvalue - flag that gives advice on whether or a subtotal exists
	 */
	public static boolean getsubtotal(GOSeries aseries, int seriesIdx){
		boolean rvalue = false;
		int[] tempIdx = aseries.subtotalsIdx;  
		if (tempIdx!= null && tempIdx.length>0){
			for(int indsubtotal = 0; indsubtotal<tempIdx.length; indsubtotal++){
				// True as soon as seriesIdx appears anywhere in the subtotal index list; an empty
				// or null list gives false.
				if(seriesIdx ==tempIdx[indsubtotal]){
					rvalue = true;
				}
			}
		}
		return rvalue;
	}
	
	/**
	 * sets the icon attributes from the series and GoData data
	 * @param ind
	 * @param gochart - Go 
	 * @param aseries - the place to put the series data
	 * @param go 
	 * @return
	 */
	public static DrawingProperties setIcon(int ind, GOChart gochart,
			GOSeries aseries, GraphicObject go) {
		// tbd: use real width and height based on font size of legend
		int keyWidth = 100;
		int keyHeight = 100;
		
		
		GOSeries o_goSeries = null;
		// An index past the last series is only valid for these chart types, whose legend entries
		// are points of the first series; any other chart type gets empty properties.
		if (ind >= gochart.gocSeriesVector.size()) {
			if (gochart.gocType.chartType != GOType.ChartType.PIE
					&& gochart.gocType.chartType != GOType.ChartType.PIE3D
					&& gochart.gocType.chartType != GOType.ChartType.BAROFPIE
					&& gochart.gocType.chartType != GOType.ChartType.PIEOFPIE
					&& gochart.gocType.chartType != GOType.ChartType.DOUGHNUT
					&& gochart.gocType.chartType != GOType.ChartType.RADAR
					&& gochart.gocType.chartType != GOType.ChartType.SUNBURST) {
				return new DrawingProperties();
			}
			o_goSeries = gochart.gocSeriesVector.get(0);
		}
		
		if (o_goSeries == null)
			o_goSeries = gochart.gocSeriesVector.get(ind);

		DrawingProperties dp = new DrawingProperties();
		
		GOData aData = o_goSeries.goData;
		GOArea aArea = null;
		GOLine aLine = null;
		GOGelFrame aFill = null;
			
		// Pie legend entries take their data from the point with this index, not from the series.
		if (gochart.gocType.chartType == GOType.ChartType.PIE) {
			aData = go.dc.getGODataByID(ind);		
		}
		
		if(aData!=null){
			if(aData.area!=null)
				aArea = aData.area;
		
			if(aData.line!=null)
				aLine = aData.line;
			
			if (aData.hadFill) {
				aFill = aData.fillData;
			}
		}
		
		// stock charts take area and line from the data marker
		if (gochart.gocType.chartType == GOType.ChartType.STOCK 
				&& aData != null && aData.dMarker != null) {

			// The marker's area and line are only used when the data already has its own area or
			// line.
			if(aData.area != null)
				aArea = aData.dMarker.m_goArea;

			if(aData.line != null)
				aLine = aData.dMarker.m_goLine;

		}
		
		
		if(aData!=null){
			if (!aData.noFillFlag) {
				dp.fillProps = go.GOSetFillWithFill(1, aArea, 0, aFill, dp);
			} else {
				dp.fillProps.backgroundOpacity = 0;
				dp.fillProps.foregroundOpacity = 0;
			}
		}	

		if(aData!=null){
			if (!aData.noLineFlag) {
				if (aLine != null && aLine.noLine != true) {
					dp.line = go.GOSetLine(1, aLine, 0);
					dp.line.noLine = false;
				} else {
					dp.line.noLine = true;
				}
			} else {
				dp.line.noLine = true;
			}
		}	

		if (gochart.gocType.chartType == GOType.ChartType.STOCK) {
			dp.shapeType = gochart.gocType.chartDrawType;
		} else {
			dp.shapeType = 1;
		}

		if (gochart.gocType.chartType == GOType.ChartType.BUBBLE) {
			dp.shapeType = 3;			
		}
		
		// radar charts with markers show their marker in the legend, like stock charts
		if ((gochart.gocType.chartType == GOType.ChartType.STOCK 
				|| (gochart.gocType.chartType == GOType.ChartType.RADAR
						&& gochart.gocType.radarChartType == GOType.RadarChartType.MARKERS))
				&& o_goSeries.goData != null		
		&& o_goSeries.goData.dMarker != null) {
			dp.shapeType = go.GOgetDrawType(o_goSeries.goData.dMarker.imk);		
		}

		if (gochart.gocType.chartType == GOType.ChartType.LINE
				|| gochart.gocType.chartType == GOType.ChartType.SCATTER
				|| gochart.gocType.chartType == GOType.ChartType.RADAR &&
					gochart.gocType.radarChartType != GOType.RadarChartType.FILLED) {
			dp.shapeType = 20;
			// Line-style keys collapse to a horizontal line at the vertical middle of the key box.
			int newh = dp.getTop() + keyHeight/2;
			dp.setTop(newh);
			dp.setBottom(newh);
			// A marker on a scatter or smoothed line widens the key line by keyWidth on both sides
			// so the marker sits in the middle.
			if (gochart.currentSeries.goData.dMarker != null
					&& (gochart.currentSeries.goData.fScatterLine || gochart.currentSeries.goData.fSmoothedLine)) {
				dp.setLeft(dp.getLeft() - keyWidth);
				dp.setRight(dp.getRight() + keyWidth);
			}
		}
		

		if (aFill != null && gochart.gocType.chartType != GOType.ChartType.LINE) {
			GOPos apos = new GOPos();
			apos.x1 = dp.getLeft();
			apos.x2 = dp.getRight();
			apos.y1 = dp.getTop();
			apos.y2 = dp.getBottom();
		}
		return dp;
	}
	
	/**
	 * Gets the first quartile of the sorted input data
	 * @param indata - the sorted input values
	 * @param quartileCal
	 *            - 0 for the inclusive method, otherwise the exclusive method.
	 *            Inclusive Method: when the number of elements in the input is
	 *            odd, the median is included in both halves.
	 *            Exclusive Method: the median is not reused in calculating
	 *            the First and Third Quartiles (Q1 & Q3)
	 * @return Q1
	 */
	static double getQ1(double[] indata, int quartileCal)
	{
		double q1 = 0;
		
		int count = indata.length;
		int middle = count/2;
		//if inclusive, then Q1 is based on n/2 size + [Me (if n is odd)], else ignore Me
		if(count%2!=0 && quartileCal==0){
			middle+=1;
		}
		// Only an empty input reaches this branch, since count 1 gives middle 0 exclusive or
		// middle 1 inclusive; for an empty array q1 stays 0.
		if((middle-1)<0){
			//catch case of only 1 member in series- Excel plots with +\- error bars possible
			if(count==1)
				q1=indata[0];
			return q1;
		}
		else{		
			double[] q1array = new double[middle];
			
			if(count%2==0){
				//even # input
				if(quartileCal==0)
					//just deal with the first half
					System.arraycopy(indata, 0, q1array, 0, middle);
				else{
					System.arraycopy(indata, 0, q1array, 0, middle);
					//catch case of 6 members in series
					if(count==6){
						//weighted from the first two values of the lower half
						q1= (q1array[0]*.25 +q1array[1]*.75);
						return q1;
					}
				}

			}
			else{
				//odd # input
				if (quartileCal==0)
					System.arraycopy(indata, 0, q1array, 0, middle);
				else
					System.arraycopy(indata, 0, q1array, 0, middle);
			}
			
			q1 = getQuartiles(q1array);
		}
		return q1;
	}
	
	static double getQ3(double[] indata, int quartileCal)
	{
		double q3 = 0;
		int count = indata.length;
		int middle = count/2;
		
		// Same widening as in getQ1, so the inclusive upper half of an odd count also keeps the
		// median.
		if(count%2!=0 && quartileCal==0){
			middle+=1;
		}
		
		if((middle-1)<0){
			//catch case of only 1 member in series- Excel plots with +\- error bars possible
			if(count==1)
				q3=indata[0];
			return q3;

		}
		else{	
			// For an odd count the inclusive upper half starts at middle - 1 (the median) and the
			// exclusive half at middle + 1; for 5 values these are indata[2..4] and indata[3..4].
			double[] q3array = new double[middle];
			
			if(count%2==0){
				//even # input
				if(quartileCal==0)
					System.arraycopy(indata, middle, q3array, 0, middle);
				else{
					System.arraycopy(indata, middle, q3array, 0, middle);
					//catch case of 6 members in series
					if(count==6){
						
						//weighted from the last two values of the upper half
						q3= (q3array[q3array.length-2]*.75 +q3array[q3array.length-1]*.25);
						return q3;
					}
					
				}

			}
			else{
				//odd # input
				if (quartileCal==0)
					System.arraycopy(indata, middle-1, q3array, 0, middle);
				else
					System.arraycopy(indata, middle+1, q3array, 0, middle);
			}
				
			q3 = getQuartiles(q3array);
		}
		return q3;
	}

	static double getQuartiles(double[] indata)
	{
		double rvalue = 0;
		
		int count = indata.length;
		int middle = count/2;
		
		if(count==0)
			return rvalue;
		if (count % 2 == 0) {
			rvalue = (indata[middle - 1] + indata[middle]) / 2;
		} else {
			rvalue = indata[middle];
		}
		
		return rvalue;
	}
		
	static void sortArray(double[]valuein ){
		boolean fdone = true;
		int j=0;
		while (fdone){
			fdone =false;
			j++;			
			// Each pass pushes the largest remaining value to the end, so the scanned range
			// shrinks by j; sorting stops after a pass with no swaps, in ascending order and in
			// place.
			for (int i=0; i<valuein.length-j; i++){
				if(valuein[i]>valuein[i+1]){
					double tvalue = valuein[i];
					valuein[i]= valuein[i+1];
					valuein[i+1] = tvalue;
					fdone = true;
				}		
			}
		}
	}

	/**
	 * Gets the non-repeating category elements of the input list
	 * from the cached series labels
	 * @param gochart - the input chart object
	 * @return an int array of the non repeating element ids
	 */
	static int[] getNonRepeatC(GOChart gochart){
		
		int[] matchArray = null;

		// If several series have non-repeating ids, the last one found wins; null is returned when
		// none do.
		for (int yInd =0; yInd<gochart.svCount; yInd++){
			GOSeries currentseries = gochart.gocSeriesVector.get(yInd); 
			if(currentseries.nonRepeatIdCount>0 ){
				
				//length should match labelArrayStringIdNonRepeat and labelArrayStringId
				matchArray = new int[currentseries.labelArrayStringIdNonRepeat.length];
				System.arraycopy(currentseries.labelArrayStringIdNonRepeat, 0, matchArray, 0, currentseries.labelArrayStringIdNonRepeat.length);
			}
		}

		return matchArray;
	}
	
	/**
	 * Gets data for series from the cached data (used for processing charts
	 * that need subtotals)
	 * @param dvalues - data values
	 * @param svaluesId - data values world index
	 * @param inind - index of series 
	 * @param xind
	 * @param yind
	 * @return the data values belonging to the series
	 */
	static double[] setData(double[]dvalues, int[]svaluesId, int inind, int xind, int yind){
		double[] tvalue = new double[dvalues.length];
	
		int count=0;
		
		//collect the data values whose id matches this series
		for(int i=0; i < svaluesId.length; i++){
			int tt = svaluesId[i];
			if( tt==inind){
				tvalue[count]+=dvalues[i];
				count++;
			}
		}
		//copy all data collected into new array counted
		double[] rvalue = new double[count];
		if(tvalue!=null)
			System.arraycopy(tvalue, 0, rvalue, 0, count);
		
		return rvalue;
	}
	
	/**
	 * This method sets the fill color of vary colors charts.
	 * If filling color is not provided by default chart style then
	 * it sets the color from the theme.
	 * then it assembles fill and line styles of the point.
	 * if a point in the serie has its proper style then use that style.
	 * 
	 * @param go - the given GraphicObject
	 * @param dp - the given DrawingProperties
	 * @param defaultChartStyle - the given GOStyle
	 * @param colorInt - the given Color
	 * @param xInd - the index of a GOData
	 */
	static void set2016ChartDataPoint(GraphicObject go, DrawingProperties dp, GOStyle defaultChartStyle, Color colorInt, int xInd){
		
		//init fill and line
		GOArea goArea = new GOArea(defaultChartStyle.goArea);
		GOLine goLine = new GOLine(defaultChartStyle.goLine);
		
		//set fill color
		//dps might be auto colored, if so pick the theme color for that datapoint  
		if(goArea.getForegroundSolidFill() != null){
			// Keeps the default style's fill alpha, or full opacity when there is none; note this
			// changes the Color object that was passed in.
			colorInt.setAlpha(goArea.getForegroundSolidFill().getAlpha());
		}else
			colorInt.setAlpha(1.0d);
		
		goArea.setForegroundSolidFill(colorInt);
		// An automatic border color follows the point's fill color but keeps its own alpha.
		if(goLine.getSolidFill().getColorState() == Color.ColorState.AUTO)
			goLine.setSolidFill(new Color(colorInt.getColor(), goLine.getSolidFill().getAlpha()));
		
		//check if ser (dps) have their own style then use that style
		GOStyle goStyleUserDef = GraphicObject.check4SeriesNDataPointStyle(xInd, go.currentChart.currentSeries.dataSeriesStyle, go.currentChart.currentSeries.dataPointStyle);
		// put anything that is defined into place
		if (goStyleUserDef != null) {
			if (goStyleUserDef.goArea != null) {
				goArea = new GOArea(goStyleUserDef.goArea);
			}
			if (goStyleUserDef.goLine != null) {
				goLine = new GOLine(goStyleUserDef.goLine);
			}
		}
				
		dp.fillProps = go.GOSetFillWithFill(2, goArea, 0, null, dp);
		//update border line
		if (goLine != null) {
			dp = go.GOSetLineFill(goLine, dp);
		}
	}
	
	/**
	 * Gets the characteristics of a 3D system 
	 * @param go - the input graphic object
	 * @param apos - the input position
	 * @param centerX - the center position
	 * @param centerY - the center position
	 */
	static void transTo3DSystem(GraphicObject go, GOPos apos, int centerX, int centerY){
		int cx= (go.plotFrame.pos.x2 + go.plotFrame.pos.x1)/2;
		int cy= (go.plotFrame.pos.y2 + go.plotFrame.pos.y1)/2;
		
		if(!go.xlsx){
			cx = go.goGroup.getdPropsLeft();
			cy = go.goGroup.getdPropsTop();
		}
		else{
			double[] fakeGroupCoords = go.goGroup.getFakeGroupPageCoords();
			cx = (int) fakeGroupCoords[0];
			cy = (int) fakeGroupCoords[1];
		}
		
		// transTo3DSystem moves the position by (group origin - centre), and transToChartSystem
		// moves it back by the opposite amount, so the two undo each other.
		apos.x1 += (cx - centerX);
		apos.x2 += (cx - centerX);
		apos.y1 += (cy - centerY);
		apos.y2 += (cy - centerY);
	}
	
	
	/**
	 * Gets the characteristics of a 2D system 
	 * @param go - the input graphic object
	 * @param apos - the input position
	 * @param centerX - the center position
	 * @param centerY - the center position
	 */
	static void transToChartSystem(GraphicObject go, GOPos apos, int centerX, int centerY){
		int cx= (go.plotFrame.pos.x2 + go.plotFrame.pos.x1)/2;
		int cy= (go.plotFrame.pos.y2 + go.plotFrame.pos.y1)/2;
		
		if(!go.xlsx){
			cx = go.goGroup.getdPropsLeft();
			cy = go.goGroup.getdPropsTop();
		}
		else{
			double[] fakeGroupCoords = go.goGroup.getFakeGroupPageCoords();
			cx = (int) fakeGroupCoords[0];
			cy = (int) fakeGroupCoords[1];
		}
		
		apos.x1 += (centerX - cx);
		apos.x2 += (centerX - cx);
		apos.y1 += (centerY - cy);
		apos.y2 += (centerY - cy);
	}
	
	static Coords calcRotatedPos(double rot, Coords pivot, Coords s_pointToRotate) {
		Coords center = pivot.copy();
		
		//Get line AB distance
		double x1 = s_pointToRotate.x - center.x;
		double y1 = s_pointToRotate.y - center.y;
		double asq = x1*x1;
		double bsq = y1*y1;
		// The radius is cut to a whole number before rotating, so rotated points can move inward
		// by up to one unit.
		double radius = (int) Math.sqrt(asq + bsq); //Get line AB length using pythagorean theorem
		
		//Next get the angle of the point from the center
		double theta = Math.atan(y1/x1);
		//convert the angle to degrees
		theta = Math.toDegrees(theta);	
		//atan returned NaN (point is the center), so return the point unchanged
		if (Double.isNaN(theta))
			return s_pointToRotate;
		
		//Next check to see which quad the point is in
		theta = quadSpaceAngle(x1, y1, theta);
		
		//Last add the displacement degrees and do the move, first adjust for greater than 360 or less than 0
		double angle = theta + rot;
		while (angle < 0) angle += 360;
		while (angle >= 360) angle -= 360;

		Coords newPoint = center.rotate(center, angle, radius);
		
		return new Coords(newPoint.x, newPoint.y);
	}
		
	static double quadSpaceAngle(double x1, double y1, double theta) {
		
		//				excel style
		// 		quad 2 	   |		quad 1
		//		     |	   |	   |
		//	   -x,+y	     |	  +x,+y
		//			     180	   0/360
		//	---------------Y+--------------X+
		//			     90		
		//	   -x,-y			  +x,-y
		// 		quad 3		   |	   quad 4
		//				   270	   |	

		if (x1 >= 0 && y1 >= 0)
			return theta;
		// Quadrants 2 and 3 both add 180, because atan only returns angles in (-90, 90); a point
		// at (-1, 1) gives -45 + 180 = 135.
		if (x1 < 0 && y1 >= 0)
			return 180 + theta;
		if (x1 < 0 && y1 < 0)
			return 180 + theta;
		// Quadrant 4 has a negative atan angle, so 360 is added: (1, -1) gives -45 + 360 = 315.
		return 360 + theta;
	}
	
	static GOPos transTo3DTextPos(GraphicObject go, GOPos invalue, double pointZ) {
		GOPos rvalue = invalue;
		DrawingEffects de = new DrawingEffects(go.getDE());
		Drawing3D drawing3D = new Drawing3D();
		
		transTo3DSystem(go,rvalue,de.c3DRotationCenterXOrg, de.c3DRotationCenterYOrg);
		
		Point3D apos = new Point3D(rvalue.x1, rvalue.y1, pointZ);
		Point3D apos2 = new Point3D(rvalue.x2, rvalue.y2, pointZ);
		
		Coords rpos = drawing3D.transform3DPoint(apos, de, go.goWidth, go.goHeight);
		rvalue.x1 = rpos.roundToIntX();
		rvalue.y1 = rpos.roundToIntY();
		
		Coords rpos2 = drawing3D.transform3DPoint(apos2, de, go.goWidth, go.goHeight);
		rvalue.x2 = rpos2.roundToIntX();
		rvalue.y2 = rpos2.roundToIntY();
		
		transToChartSystem(go,rvalue,de.c3DRotationCenterXOrg, de.c3DRotationCenterYOrg);
		// After the 3D transform the second corner may end up above the first; y2 is clamped so
		// the height is never negative.
		if (rvalue.y2 < rvalue.y1) 
			rvalue.y2 = rvalue.y1;
		
		return rvalue;
	}
	
	static int countSeriesLabels(GOChart goc) {
		int rvalue = 0;
		
		// Counts only when there are at least two series; with one series the result is always 0.
		if(goc != null && goc.gocSeriesVector != null && goc.gocSeriesVector.size() > 1) {
			for(int ind=0; ind < goc.gocSeriesVector.size(); ind++) {
				GOSeries gos = goc.gocSeriesVector.get(ind);
				if(gos != null && gos.dataLabelList != null)
					rvalue++;
			}
		}
		
		return rvalue;
	}
	
	static DrawingProperties setGradientFill(GOLine lineIn, DrawingProperties dpIn, GraphicObject goIn) {
			// Only a non-zero line color or a gradient line changes the line; a gradient line is
			// then drawn with lineStyle 0.
			if (lineIn.rgb != 0 || lineIn.gradLineFill != null) {
				dpIn.line = goIn.GOSetLine(lineIn.rgb, lineIn, lineIn.rgb);
				dpIn.line.lineOpacity = lineIn.lineOpacity;
				// check fill for gradient
				ParseDrawingsX pdx = new ParseDrawingsX(goIn.cb);
				pdx.use(null, dpIn, goIn.theme, goIn.clrMap, null, false, goIn.colorMap);
				pdx.checkParseGradFill(lineIn.gradLineFill, false, null, null, -1, dpIn.line.lineFillProps, null);

				//make solid
				if (lineIn.gradLineFill != null)
					dpIn.line.lineStyle = 0;
			}
		return dpIn;
	}
	
	public static DrawingProperties buildSpecialMarker(GraphicObject go, GODataMarker dMarker, DrawingProperties dm) {
		DrawingProperties dpp;
		// shape types with 0xF in the top nibble are special predefined markers
		if ( ((dm.shapeType & 0xf000) >> 12) == 15) {
	
			GOSpecialMarker sMarker = new GOSpecialMarker(dm, true);
			dpp = new DrawingProperties(sMarker.DrawBox(dm));

			// The box fill is added as its own drawing item only when it is enabled and the marker
			// is not automatic.
			if (dpp.fillProps != null && dpp.fillProps.fillEnabled && !dMarker.fAuto  ) {
				go.GOAddDrawingItemWithID(dpp, null, 0);
			}
			dpp = new DrawingProperties(sMarker.Draw(go, dm, false));
			if (dpp.line != null) {
				dpp.line.lineWidth = 12700;
			}
			
			return dpp;
		} else {
			int left = dm.getLeft();
			int right = dm.getRight();
			int top = dm.getTop();
			int bottom = dm.getBottom();
			
			int cx = left + (right - left)/2;
			int cy = top + (bottom - top)/2;
			
			// These four codes become a short horizontal line or a flat rectangle with zero
			// height, 40 or 100 units wide around the marker centre.
			if (dm.shapeType == 57349) {
				dm.setLeft(cx-20);
				dm.setRight(cx+20);
				dm.setTop(cy);
				dm.setBottom(cy);
				dm.shapeType = 20;
			} else if (dm.shapeType == 57348) {
				
				dm.setLeft(cx-50);
				dm.setRight(cx+50);
				dm.setTop(cy);
				dm.setBottom(cy);
				dm.shapeType = 20;
			} else if (dm.shapeType == 57350) {
				dm.setLeft(cx-20);
				dm.setRight(cx+20);
				dm.setTop(cy);
				dm.setBottom(cy);
				dm.shapeType = 1;
			} else if (dm.shapeType == 57351) {
				dm.setLeft(cx-50);
				dm.setRight(cx+50);
				dm.setTop(cy);
				dm.setBottom(cy);
				dm.shapeType = 1;
			}
			dm.line.lineWidth = 12700;
			return dm;
		}
	}
	
	/**
	 * Truncation method for 3D labels (when no labels were set on axes and the option to plot "Width-Depth" was set)
	 * @param inWidth - width of desired text on chart
	 * @param inText - string to make the label from
	 * @param intp - text properties
	 * @return the label, cut and ended with "..." if it is too wide
	 */
	public String truncateLabel(double inWidth, String inText, TextProperties intp) {
		StringBuffer newsb = new StringBuffer();
		double stringwidth;
		
		stringwidth = getStringWidth(intp, inText);
		// Cuts only when the full text is at least inWidth wide; characters are kept while they
		// plus "..." still fit, so an empty result falls back to the full text.
		if(stringwidth >= inWidth) {
			int sl;
			int count = 0; 
			double tw = 0.0d;

			sl = inText.length();
			String omission = "...";
			tw = getStringWidth(intp, omission);
			for(count=0; count < sl; count++) {
				char ch = inText.charAt(count);
				tw += intp.glyphWidthTwips(ch);
				if(tw > inWidth)
				{
					newsb.append(omission);
					break;
				}
				else
					newsb.append(ch);				
			}
		}
		
		if (newsb != null && newsb.length() > 0) { 
			return newsb.toString();
		}
		else{
			return inText;
		}
	}
	
	public static double getMaxBFactor(GOChart gochart){
		double returnV = 0;
		
		for (int yInd =0; yInd<gochart.svCount; yInd++){
			GOSeries tempseries = gochart.gocSeriesVector.get(yInd); 
			if(tempseries.bubbleInfoList != null) {
				for(int bsind=0; bsind < tempseries.bubbleInfoList.size(); bsind++) {
					GOBubbleChart tbc = tempseries.bubbleInfoList.get(bsind);
					if(tbc.bubbleSize > 0) {
						if(returnV < tbc.bubbleSize)
							returnV = tbc.bubbleSize;
					}										
				}
			}
		}
		return returnV;
	}
	
	public static double getBubbleSize(GraphicObject go, GOChart gochart, int xInd){
		double adjustbubblesize = go.defBubbleRadius;
		double maxbubbleScale = getMaxBFactor(gochart);
		if(gochart.currentSeries.bubbleInfoList != null && xInd<gochart.currentSeries.bubbleInfoList.size()) {
			double bubbleScale;
			//if the max bubble scale is zero (no values in data, labels instead)
			if(maxbubbleScale <= 0) {
				maxbubbleScale=1;
			}
			GOBubbleChart tbc = gochart.currentSeries.bubbleInfoList.get(xInd);
			Log.logPrintf(2, "calData: size = %f\n", tbc.bubbleSize);
			bubbleScale = tbc.bubbleSize / maxbubbleScale;
			// Size type 1 scales the radius directly; otherwise the area scales, so a bubble at a
			// quarter of the maximum gets half the default radius.
			if(tbc.sizeType == 1){
				// size represents the bubble width
				adjustbubblesize = ( bubbleScale * go.defBubbleRadius);
			} else {
				// size represents the bubble area
				double bArea = Math.PI *  Math.pow(go.defBubbleRadius, 2) * bubbleScale;
				adjustbubblesize = Math.sqrt(bArea/Math.PI);
			}
		} else {
			// A point with no bubble info gets radius 0.
			adjustbubblesize = 0;
		}
		return  adjustbubblesize;
	}
	
}
