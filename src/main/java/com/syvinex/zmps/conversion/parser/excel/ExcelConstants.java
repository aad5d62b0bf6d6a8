package com.syvinex.zmps.conversion.parser.excel;

public class ExcelConstants {

	public static final double AXIS_LIMIT_ADJUST_ONE = 0.05;
	/**
	 * Two fractions used to widen computed axis limits; ONE is five percent, TWO is about one
	 * sixth.
	 */
	public static final double AXIS_LIMIT_ADJUST_TWO = 0.16667;

	public static final double ADJUST_DEFAULT_CHAR_WIDTH = 0.5;

	/**
	 * Degrees in a full turn, kept as an int for angle arithmetic.
	 */
	public static final int ANGLE_2PI = 360;

	public static final int TEXTBOX_INT_MARGIN_LR = 144;
	public static final int TEXTBOX_INT_MARGIN_TB = 72;

	/** Common Small adjustment Amount: five */
	public static final int ADJUST_5 = 5;
	/** Common Small adjustment Amount: forty */
	public static final int ADJUST_40 = 40;
	/** Common Small adjustment Amount: fifty */
	public static final int ADJUST_50 = 50;
	/** Common Small adjustment Amount: hundred */
	public static final int ADJUST_100 = 100;
	/** Common Small adjustment Amount: 150 */
	public static final int ADJUST_150 = 150;
	/** Common Small adjustment Amount: 200 */
	public static final int ADJUST_200 = 200;
	/** Common Small adjustment Amount: 300 */
	public static final int ADJUST_300 = 300;
	
	/**
	 * UNKNOWN comes first so its ordinal is zero; adding values before it changes every ordinal.
	 */
	public enum ChartLabelPos {
		UNKNOWN,
		OUTSIDEEND,
		INBASE,
		CENTER,
		INEND,
		RIGHT,
		LEFT,
		ABOVE,
		BELOW,
		BESTFIT
	}

	/**
	 * CHARTMARGIN: margin used to lay out chart objects.
	 */
	public static final int CHARTMARGIN = 120;
	/**
	 * The plot area margin is twice the chart margin, 240 with the current value, and 3D charts
	 * reuse that value.
	 */
	public static final int CHARTPLOTAREAMARGIN = CHARTMARGIN + CHARTMARGIN;
	public static final int CHARTTEXTRLMARGIN = 150;
	public static final int CHARTTEXTTBMARGIN = 200;
	public static final int CHART3DMARGIN = CHARTPLOTAREAMARGIN;
	public static final int CHARTPIEMAXMARGIN = 648;

	public static final int CHART_ID = 1;
	public static final int CHART_PLOT_ID = 2;
	public static final int CHART_PLOT_BACKGROUND_ID = 3;
	public static final int CHART_PLOT_BORDER_ID = 4;
	public static final int CHART_PLOT_DATAPOINT = 5;
	/**
	 * OTHER is zero so an unset int field reads as OTHER.
	 */
	public static final int CHART_PLOT_OTHER = 0;

	/**
	 * Consecutive codes from 0 to 8, one per display unit step; keep them in order if code maps
	 * them by position.
	 */
	public static final int CHART_BIU_HUNDREDS = 0;
	public static final int CHART_BIU_THOUSANDS = 1;
	public static final int CHART_BIU_TENTHOUSANDS = 2;
	public static final int CHART_BIU_HUNDREDTHOUSANDS = 3;
	public static final int CHART_BIU_MILLIONS = 4;
	public static final int CHART_BIU_TENMILLIONs = 5;
	public static final int CHART_BIU_HUNDREDMILLIONS = 6;
	public static final int CHART_BIU_BILLIONS = 7;
	public static final int CHART_BIU_TRILLIONS = 8;

	public static final int CHART_DISPLAY_BLANKS = 0;
	public static final int CHART_DISPLAY_BLANKS_AS_GAP = 1;
	public static final int CHART_DISPLAY_BLANKS_AS_SPAN = 2;
	public static final int CHART_DISPLAY_BLANKS_AS_ZERO = 3;

	/**
	 * Truncated to six decimals, so results differ slightly from Math.PI.
	 */
	public static final double PI = 3.141592;

	public static final int CHART_BUBBLE_SIZE_AREA = 0;
	public static final int CHART_BUBBLE_SIZE_WIDTH = 1;

	public static final int CHART_ANALYSIS_DROP_LINES = 1;
	public static final int CHART_ANALYSIS_HIGHLOW_LINES = 2;
	public static final int CHART_ANALYSIS_UPDOWN_BARS = 4;
	public static final int CHART_ANALYSIS_TREND_LINES = 8;
	public static final int CHART_ANALYSIS_ERROR_BARS = 16;
	public static final int CHART_ANALYSIS_SERIES_LINES = 32;

	/**The axis is a category axis */
	public static final int CHART_AXIS_CAT = 0;
	/**The axis is a value axis */
	public static final int CHART_AXIS_VAL = 1;
	/**The axis is a series axis */
	public static final int CHART_AXIS_SER = 2;
	/**The axis is a date axis */
	public static final int CHART_AXIS_DAT = 3;


}
