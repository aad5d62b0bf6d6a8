/*
 * Holds the settings of one chart axis (kind, placement, tick sizes, scale bounds, number format,
 * label size, title) and turns them into layout values. The copy constructor builds nested objects
 * through their own copy constructors and copies the values array. setAxisCU binds a new ChartUnit
 * to the axis, then setMajorValue sets the tick count. It then runs setAxisPos and
 * setAxisUnitInTwips in that order, because the unit scale is read from the position that
 * setAxisPos writes. scaleAxisTitle measures the formatted maximum value to size the labels and
 * scales a manually placed title.
 */
package com.syvinex.zmps.conversion.excelchart;

import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.layout.TextProperties;

public class GOAxis {

	/**
	 * Compared with the owning chart's axis id list in setAxis, or with 0, 1 and 2 in setAxis2016,
	 * to pick the chart slot that receives this axis.
	 */
	public long axId;
	/**
	 * 1 is treated as a value axis: setAxisPos defaults it to a vertical line at x1,
	 * setAxisUnitInTwips measures it along y, and scaleAxisTitle pads its label width.
	 */
	public int wType;
	public int aType;
	/**
	 * Font index passed to the graphic object when textProps is null.
	 */
	public int fontx = -1;
	public GOPos pos = new GOPos();
	/**
	 * Bit flags: bit value 8 makes setMajorValue derive minorUnit, and bit values 1 or 2 (like
	 * fLog) make setAxisUnitInTwips divide by tick count times major unit instead of maximum minus
	 * minimum.
	 */
	public int flag;
	public GOLine axisLine = null;
	public boolean majorGridlinesON = false;
	public GOLine majorGridlines = null;
	public boolean minorGridlinesON = false;
	public GOLine minorGridlines = null;
	public boolean deleteMe = false;
	public boolean autoAxis = false;
	public boolean isSecondaryAxis = false;
	public GOArea m_axisArea = null;
	public int aLineID = -1;	// 0x0003: for Value Axis, 0x0002 for Category, 0x0000 for Axis off
	public boolean noLabel = false;
	public int count = 1;	// for excel this is actually category count

	// format label
	public int imft = -1;
	public String formatCode = null;
	public boolean fPercentage = false;

	// Title
	public GOText axisTitle = null;

    public GOAxisBuildInUnit goBIU = null;

	public int tckMajor = 3;
	public int tckMinor = 0;
	public int tckLabel = 3; // following are horizontal units
	// the above label tick length is defined in the excel spec as height; here we use width.
	public int tckLength = 50;
	public int tckWidth = 0;  // this is the excel tcklength.

	// font and background
	public int tckS = 0;
	public int rgb = 0; // font color
	public int wBkgMode = 0; // label background mode

	public boolean fAutoCo;
	public boolean fAutoMode;

	public int labelRot = -1; // default
	public int labelOffset = 100; // That is the default
    public int trot = 0;
	public boolean fAutoRot;
	public boolean fAutoRightRot;
	public int iReadingOrder = 2;
	public int icv = 0; // XML does not have it; to be checked

	public int duMajor = -1;
	public int duMinor = -1;
	public int duBase = -1;
	public int catCrossDate = 0;

	public boolean fDateAxis = false;
	public boolean fAutoBase = true;
	public boolean fAutoCross = false;
	public boolean fAutoDate = false;

	public boolean fLog = false; // false is default
	public double logBaseVal = 1.0; // log base

	public double majorUnit = 0.0;
	public double minorUnit = 0.0;
	public double minimum = 0.0;
	public double maximum = 0.0;
	public int catCross = 0;
	public int tickLblSkip = 0; // tickLabelSkip is not found in XML
								// so we use the default
	public int catLabelCal = 0;
	public int tickMarkSkip = 1;

	public boolean fBetween = false;
	public boolean fMaxCross = false;
	public boolean fReverse = false;
    boolean fDataReverse = false;

	public int catLabWOffset = 0;
	public int catLabAt = 2; // 2: text at tickMark, 3: text between tickMarks
	public boolean catLabA = true;// bit: 8-12; category label auto?

	public int xmlCrosses = -1;
	public double xmlCrossesVal = 0.0;
	public boolean hasCrossVal = false;

	public double axisCat2016GapWidth  = 150.0;


	/**
	 * Written by scaleAxisTitle from the measured size of the maximum value's label.
	 */
	double labelMaxWidth = 0.0;
	double labelMaxHeight = 0.0;


	// used for axis sharing of tick font
	public TextProperties textProps = null;
	// axis value
	public double[] axisValue = null;
	boolean isNumber = false;
	boolean isString = false;

	boolean fNeedOmissionLabel = false;

	boolean fwrapText = false;
	/**
	 * Picks the edge of the default rectangle that setAxisPos collapses the axis onto; 0 or any
	 * value outside 1 to 4 falls back to a choice by wType.
	 */
	public int labelPos = 0;

	/**
	 * Drawing units per axis value, recomputed by setAxisUnitInTwips.
	 */
	public double unitInTwips = 1.0; // for xlsx
	
	public int excelNumberFormatColor = -1;

	public GOAxis(){
		// 0x00FF sets bit values 1, 2 and 8, so a new axis derives its minor unit and scales by
		// tick count.
		flag = 0x00FF;
	}

public  GOAxis (GOAxis copy){
	// A null source leaves the field initializers in place, but flag stays 0 because the
	// no-argument constructor is not run.
	if ( copy  == null) return;
	axId  = copy.axId ;
	wType  = copy.wType ;
	aType  = copy.aType ;
	fontx  = copy.fontx ;
	pos  = new GOPos(copy.pos) ;
	flag  = copy.flag ;
	if (copy.axisLine != null){
		axisLine  = new GOLine(copy.axisLine);
	}
	if (copy.m_axisArea != null){
		m_axisArea  = new GOArea(copy.m_axisArea);
	}
	autoAxis  = copy.autoAxis ;
	aLineID  = copy.aLineID ;
	noLabel  = copy.noLabel ;
	majorGridlinesON  = copy.majorGridlinesON ;
	if (copy.majorGridlines != null){
		majorGridlines  = new GOLine(copy.majorGridlines);
	}
	minorGridlinesON  = copy.minorGridlinesON ;
	if (copy.minorGridlines != null){
		minorGridlines  = new GOLine(copy.minorGridlines);
	}
	majorUnit  = copy.majorUnit ;
	minorUnit  = copy.minorUnit ;
	minimum  = copy.minimum ;
	maximum  = copy.maximum ;
	count  = copy.count ;
	tckMajor  = copy.tckMajor ;
	tckMinor  = copy.tckMinor ;
	tckLabel  = copy.tckLabel ;
	tckLength  = copy.tckLength ;
	tckWidth  = copy.tckWidth ;
	tckS  = copy.tckS ;
	imft  = copy.imft ;
	formatCode  = copy.formatCode ;
	fPercentage  = copy.fPercentage ;
	rgb  = copy.rgb ;
	wBkgMode  = copy.wBkgMode ;
	fAutoCo  = copy.fAutoCo ;
	fAutoMode  = copy.fAutoMode ;
	labelRot  = copy.labelRot ;
	labelOffset  = copy.labelOffset ;
	trot  = copy.trot ;
	fAutoRot  = copy.fAutoRot ;
	fAutoRightRot  = copy.fAutoRightRot ;
	iReadingOrder  = copy.iReadingOrder ;
	icv  = copy.icv ;
	catCross  = copy.catCross ;
	tickLblSkip  = copy.tickLblSkip ;
	catLabelCal  = copy.catLabelCal ;
	tickMarkSkip  = copy.tickMarkSkip ;
	fBetween  = copy.fBetween ;
	fMaxCross  = copy.fMaxCross ;
	fReverse  = copy.fReverse ;
	fDataReverse  = copy.fDataReverse ;
	catLabWOffset  = copy.catLabWOffset ;
	catLabAt  = copy.catLabAt ;
	catLabA  = copy.catLabA ;
	duMajor  = copy.duMajor ;
	duMinor  = copy.duMinor ;
	duBase  = copy.duBase ;
	catCrossDate  = copy.catCrossDate ;
	excelNumberFormatColor  = copy.excelNumberFormatColor ;
	fDateAxis  = copy.fDateAxis ;
	fAutoBase  = copy.fAutoBase ;
	fAutoCross  = copy.fAutoCross ;
	fAutoDate  = copy.fAutoDate ;
	deleteMe  = copy.deleteMe ;
	labelPos  = copy.labelPos ;
	fLog  = copy.fLog ;
	logBaseVal  = copy.logBaseVal ;
	unitInTwips  = copy.unitInTwips ;
	xmlCrosses  = copy.xmlCrosses ;
	xmlCrossesVal  = copy.xmlCrossesVal ;
	hasCrossVal  = copy.hasCrossVal ;
	isNumber  = copy.isNumber ;
	isString  = copy.isString ;
	fNeedOmissionLabel  = copy.fNeedOmissionLabel ;
	fwrapText  = copy.fwrapText ;
	isSecondaryAxis  = copy.isSecondaryAxis ;
	if (copy.axisValue == null){
		axisValue = null;
	}
	else {
		axisValue = new double [copy.axisValue.length];
		System.arraycopy(copy.axisValue, 0, axisValue, 0, copy.axisValue.length);
	}
	labelMaxHeight  = copy.labelMaxHeight ;
	labelMaxWidth  = copy.labelMaxWidth ;
	// setFont and setTitle ignore null, so a source without a font or title leaves these fields
	// null.
	setFont (copy.textProps);
	setTitle (copy.axisTitle);
	if (copy.goBIU != null){
		goBIU = new GOAxisBuildInUnit(copy.goBIU);
	}
	axisCat2016GapWidth  = copy.axisCat2016GapWidth ;
}

	/**
	 * Stores a copy of the given properties; null keeps the current font.
	 */
	public void setFont (TextProperties props){
		if ( props ==  null) return;
		textProps = new TextProperties(props);
	}

	public void setTitle (GOText theTitle){
		if ( theTitle ==  null) return;
		axisTitle = new GOText(theTitle);
	}

	public TextProperties getFont (){
		return textProps;
	}

	public void setTckS(int iVal)
	{ tckS = iVal; }


	public void setLabelMaxWidth(double val)
	{ labelMaxWidth = val; }


	public void setLabelMaxHeight(double val)
	{ labelMaxHeight = val; }

	public double getLabelMaxWidth()
	{ return labelMaxWidth; }

	public double getLabelMaxHeight()
	{ return labelMaxHeight; }


	/**
	 * Sizes tick labels by measuring the string of the largest axis value in the axis font, or in
	 * font fontx of the graphic object when the axis has none.
	 */
	public void scaleAxisTitle(GraphicObject go)
	{
		TextProperties tp = textProps;
		if (tp == null)
		{tp = go.getFont(fontx);}

		double testVal  = maximum;
		// With a built-in unit set, the value is first converted to that unit, so the measured
		// string matches what is drawn.
		if (goBIU != null && goBIU.biuID >= 0){
			testVal  = go.cc.getBuiltInUnit (maximum, goBIU.biuID);
		}
        String maxS = Double.toString(testVal);
        if(go.xlsx && (go.currentChart.gocType.chartType != GOType.ChartType.PIE && go.currentChart.gocType.chartType != GOType.ChartType.PIE3D)) {
            // xlsx charts other than pie measure the number as formatted for display, not its raw
            // Double.toString form.
            maxS = getNumfmt(go, testVal);

        }


		double tw = go.cc.getStringWidth(tp, maxS);

        if(go.xlsx && wType == 1 && (go.currentChart.gocType.chartType != GOType.ChartType.PIE && go.currentChart.gocType.chartType != GOType.ChartType.PIE3D)) {
            // Value axes in xlsx non-pie charts get 150 extra width units on top of the measured
            // string.
            tw += 150;
        }
		// 3D charts keep their existing label width; the height is always updated.
		if (go.currentChart.chart3d == null) {
			setLabelMaxWidth(tw);
		}
		setLabelMaxHeight(go.cc.getStringHeight (tp));

		if ( axisTitle != null && axisTitle.tf != null
				&& axisTitle.tf.fAutoPosition == false && axisTitle.tf.pos != null
				)
		{
			// need to scale custom pos
			axisTitle.tf.pos.x1 = ZMath.round(axisTitle.tf.pos.x1* go.scaleX);
			axisTitle.tf.pos.x2 = ZMath.round(axisTitle.tf.pos.x2* go.scaleX);
            axisTitle.tf.pos.y1 = ZMath.round(axisTitle.tf.pos.y1* go.scaleY);
            axisTitle.tf.pos.y2 = ZMath.round(axisTitle.tf.pos.y2* go.scaleY);
		}
	}

	public void scaleTick( double sfactor){
		// Each tick size is scaled and rounded, e.g. tckLength 50 with factor 1.5 becomes 75.
		tckS = ZMath.round(tckS* sfactor);
		tckLength  = ZMath.round(tckLength* sfactor);
		tckWidth  = ZMath.round(tckWidth* sfactor);
	}


	/**
	 * A zero major unit is replaced by 1.0 so the count division below cannot divide by zero.
	 */
	public void setMajorValue(GOPos defaultpos, ChartCommon cc){
		if ( majorUnit == 0){
			majorUnit = 1.0;
		}
		if (( flag & 8) == 8){// minor auto
			// With bit value 8 set, minor ticks are a fifth of major ones, e.g. majorUnit 20 gives
			// minorUnit 4.
			minorUnit = majorUnit /5.0;
		}
		// Whole major steps across the range, e.g. minimum 0, maximum 100, majorUnit 20 gives 5; a
		// range shorter than one step floors to 0 and is raised to 1.
		count = (int) Math.floor((maximum - minimum)/majorUnit) ;
		if (count == 0){
			count = 1;
		}
		// Position must be set before the unit scale, which reads pos.
		setAxisPos(defaultpos);
		setAxisUnitInTwips(cc);

	}

	public void setAxisPos(GOPos defaultpos){
		// Each case collapses pos to one edge of defaultpos: 1 a horizontal line along y1, 2 a
		// vertical line along x1, 3 a horizontal line along y2, 4 a vertical line along x2.
		switch (labelPos) {
			case 1:
				pos.x1 = defaultpos.x1;
				pos.x2 = defaultpos.x2;
				pos.y1 = defaultpos.y1;
				pos.y2 = defaultpos.y1;
			break;
			case 2:  // left
				pos.x1 = defaultpos.x1;
				pos.x2 = defaultpos.x1;
				pos.y1 = defaultpos.y1;
				pos.y2 = defaultpos.y2;
			break;
			case 3:  // bottom
				pos.x1 = defaultpos.x1;
				pos.x2 = defaultpos.x2;
				pos.y1 = defaultpos.y2;
				pos.y2 = defaultpos.y2;
			break;
			case 4:
				pos.x1 = defaultpos.x2;
				pos.x2 = defaultpos.x2;
				pos.y1 = defaultpos.y1;
				pos.y2 = defaultpos.y2;
			break;
			default:
				if (wType == 1){
					pos.x1 = defaultpos.x1;
					pos.x2 = defaultpos.x1;
					pos.y1 = defaultpos.y1;
					pos.y2 = defaultpos.y2;
				}
				else {
					pos.x1 = defaultpos.x1;
					pos.x2 = defaultpos.x2;
					pos.y1 = defaultpos.y2;
					pos.y2 = defaultpos.y2;
				}
			break;
		}
	}

	public void setAxisUnitInTwips(ChartCommon cc ){
		double mu = majorUnit;
		double tc = count;
		// On log axes the major unit is first mapped through the chart's log conversion with
		// logBaseVal.
		if ( fLog == true && cc != null){
			mu = cc.getLogVal(fLog  , logBaseVal ,majorUnit );
		}

		if ( mu == 0){
			mu = 1.0;
		}

		// Example: value axis with y1 0, y2 1000, count 5, majorUnit 20 and bit value 1 set gives
		// 1000/(5*20) = 10 units per value.
		if ( wType == 1){//value
			if (fLog == true || ((flag &1) == 1) || ((flag &2) == 2 )   ){
				unitInTwips = (pos.y2 - pos.y1)/(tc*mu);
			}
			else {
				unitInTwips = (pos.y2 - pos.y1)/(maximum-minimum);
			}
		}
		else {
			if (fLog == true || ((flag &1) == 1) || ((flag &2) == 2 )   ){
				unitInTwips = (pos.x2 - pos.x1)/(tc*mu);
			}
			else {
				unitInTwips = (pos.x2 - pos.x1)/(maximum-minimum);
			}
		}
	}

	/**
	 * Returns a clustered chart unit, or a 100% unit when the axis shows percentages on a 100%
	 * chart, and updates this axis's count, position and scale from the plot frame.
	 */
	public ChartUnit setAxisCU ( GraphicObject go){
		ChartUnit acu = new ChartUnitClustered(go);
		if (fPercentage == true && go.currentChart.gocType.f100){
 			acu = new ChartUnit100(go);
		}
		acu.myAxis = this;
		// Only axes with aType 1 and a nonzero wType get a Y unit; all others use an X unit.
		if (aType==1 && acu.myAxis.wType != 0){
			acu.setYUnit();
		}
		else {
			acu.setXUnit();
		}
		setMajorValue(go.plotFrame.pos, go.cc);
		return acu;
	}



	/**
	 * Builds the label text for theNum. On 100% charts only aType 1 axes get a "%" suffix;
	 * otherwise imft 0 or 49, or a format code containing "General" or "GENERAL" or equal to "@",
	 * counts as general format.
	 */
	private String getNumfmt(GraphicObject go, double theNum){
		String textString = Double.toString(theNum);
		if(go.currentChart.gocType.f100){
			if(this.aType == 1) {
				textString += "%";
			}
		}
		else {
			boolean generalFormat = false;
			// When imft is set, formatCode is not consulted, so any other imft keeps the raw
			// Double.toString text, e.g. "250.0".
			if(imft >= 0 ){
				if(imft == 0 || imft == 49) {
					generalFormat = true;
				}
			}
			else if(formatCode != null){
				if(formatCode.contains("General") || formatCode.contains("GENERAL") || formatCode.equalsIgnoreCase("@")){

					generalFormat = true;
				}
				else {
					// Any other format code is applied through the chart's cell formatter and
					// returned as is.
					textString = go.cc.getCellString (theNum,-1,formatCode) ;
					return textString;
				}
			}

			// in the case of General format, drop the fraction digits
			if(textString.indexOf('.') > 0 && generalFormat ){
				// E.g. "1234.5" becomes "1234".
				textString = textString.substring(0, textString.indexOf('.'));
			}

		}
		return textString;
	}

}
