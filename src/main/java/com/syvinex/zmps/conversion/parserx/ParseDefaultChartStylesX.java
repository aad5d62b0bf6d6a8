/*
 * Maps a numbered chart style (1 to 48) to packed colors and line widths for axes, gridlines,
 * chart and plot areas, data points and up/down bars. Each color is resolved by calling
 * ParseThemeX.getClrScheme with a theme color key, the stored theme, the optional color mapping
 * and the scheme override. Each getter switches on the style id and groups ids into blocks: 1–32,
 * 33–34, 35–40 and 41–48, or columns of eight that share an accent. Ids a getter does not list
 * give -1, or 0 for line width. Data-point fills go through getDefaultPattern to four pattern
 * helpers, which pick one of six slots from the point index modulo 6 and vary the color along the
 * series by the index relative to maxIdx.
 */
package com.syvinex.zmps.conversion.parserx;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBaseStylesOverride;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColorMapping;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeStyleSheet;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STThemeColor;

public class ParseDefaultChartStylesX {

	/**
	 * Theme color keys passed as the first argument of each getClrScheme call; they are instance
	 * fields, so every new object builds them again with fromValue.
	 */
	STThemeColor TEXT_1 = STThemeColor.fromValue("text1");
	STThemeColor DARK_1 = STThemeColor.fromValue("dark1");
	STThemeColor BG_1 = STThemeColor.fromValue("background1");
	STThemeColor LIGHT_1 = STThemeColor.fromValue("light1");
	STThemeColor ACCENT_1 = STThemeColor.fromValue("accent1");
	STThemeColor ACCENT_2 = STThemeColor.fromValue("accent2");
	STThemeColor ACCENT_3 = STThemeColor.fromValue("accent3");
	STThemeColor ACCENT_4 = STThemeColor.fromValue("accent4");
	STThemeColor ACCENT_5 = STThemeColor.fromValue("accent5");
	STThemeColor ACCENT_6 = STThemeColor.fromValue("accent6");
	/**
	 * Theme handed to every color lookup; the getters only read it and the other two fields after
	 * construction.
	 */
	private CTOfficeStyleSheet theme;
	/**
	 * Color mapping, forwarded only by the axis, chart-area/floor line, other-line and
	 * up/down-bar-line getters; every other getter passes null in its place.
	 */
	private CTColorMapping clrmap;
	/**
	 * Scheme override forwarded to every getClrScheme call; it stays null when the argument is
	 * null or the one-argument constructor is used.
	 */
	private CTBaseStylesOverride clrSchemeOverride;
	
	/**
	 * Leaves clrmap and clrSchemeOverride null, so every lookup from this instance runs with no
	 * mapping and no override.
	 */
	ParseDefaultChartStylesX(CTOfficeStyleSheet theme) {
		this.theme = theme;
	}
	
	public ParseDefaultChartStylesX(CTOfficeStyleSheet theme,  CTColorMapping clrmap, CTBaseStylesOverride clrSchemeOverride) {
		this.theme = theme;
		this.clrmap = clrmap;
		if (clrSchemeOverride != null)
			this.clrSchemeOverride = clrSchemeOverride;
	}
	
	/**
	 * Styles 1–32 use TEXT_1 through the color mapping, 33–40 use DARK_1 and 41–48 use LIGHT_1,
	 * all with -1 in both numeric slots; any other id returns -1.
	 */
	public int getAxisAndMajorGridLinesLineColor(int styleId) {
		int rgb = -1;
		
		switch (styleId) {
		case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15: case 16:
		case 17: case 18: case 19: case 20: case 21: case 22: case 23: case 24: case 25: case 26: case 27: case 28: case 29: case 30: case 31: case 32:
			rgb = ParseThemeX.getClrScheme(TEXT_1, theme, null, -1, -1, clrmap, clrSchemeOverride);
			break;
		case 33: case 34:
			rgb = ParseThemeX.getClrScheme(DARK_1, theme, null, -1, -1, clrmap, clrSchemeOverride);
			break;
		case 35: case 36: case 37: case 38: case 39: case 40:
			rgb = ParseThemeX.getClrScheme(DARK_1, theme, null, -1, -1, clrmap, clrSchemeOverride);
			break;
		case 41: case 42: case 43: case 44: case 45: case 46: case 47: case 48:
			rgb = ParseThemeX.getClrScheme(LIGHT_1, theme, null, -1, -1, clrmap, clrSchemeOverride);
				break;
		}
		
		return rgb;
	}
	
	/**
	 * Always looks up TEXT_1 with a null mapping; styles 1–40 pass 0.5 in the fourth argument,
	 * 41–48 pass 0.9, and other ids return -1.
	 */
	int getMinorgridLinesLineColor(int styleId) {
		int rgb = -1;
		
		switch (styleId) {
		case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15: case 16:
		case 17: case 18: case 19: case 20: case 21: case 22: case 23: case 24: case 25: case 26: case 27: case 28: case 29: case 30: case 31: case 32:
			rgb = ParseThemeX.getClrScheme(TEXT_1, theme, null, 0.5, -1, null, clrSchemeOverride);
			break;
		case 33: case 34:
			rgb = ParseThemeX.getClrScheme(TEXT_1, theme, null, 0.5, -1, null, clrSchemeOverride);
			break;
		case 35: case 36: case 37: case 38: case 39: case 40:
			rgb = ParseThemeX.getClrScheme(TEXT_1, theme, null, 0.5, -1, null, clrSchemeOverride);
			break;
		case 41: case 42: case 43: case 44: case 45: case 46: case 47: case 48:
			rgb = ParseThemeX.getClrScheme(TEXT_1, theme, null, 0.9, -1, null, clrSchemeOverride);
			break;
		}
		
		return rgb;
	}
	
	/**
	 * Same key blocks as the axis color, but styles 1–40 pass 0.75 in the fourth argument while
	 * 41–48 use plain LIGHT_1.
	 */
	int getChartAreaAndDataTableAndFloorLineColor(int styleId) {
		int rgb = -1;

		switch (styleId) {
		case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15: case 16:
		case 17: case 18: case 19: case 20: case 21: case 22: case 23: case 24: case 25: case 26: case 27: case 28: case 29: case 30: case 31: case 32:
			rgb = ParseThemeX.getClrScheme(TEXT_1, theme, null, 0.75, -1, clrmap, clrSchemeOverride);
			break;
		case 33: case 34:
			rgb = ParseThemeX.getClrScheme(DARK_1, theme, null, 0.75, -1, clrmap, clrSchemeOverride);
			break;
		case 35: case 36: case 37: case 38: case 39: case 40:
			rgb = ParseThemeX.getClrScheme(DARK_1, theme, null, 0.75, -1, clrmap, clrSchemeOverride);
			break;
		case 41: case 42: case 43: case 44: case 45: case 46: case 47: case 48:
			rgb = ParseThemeX.getClrScheme(LIGHT_1, theme, null, -1, -1, clrmap, clrSchemeOverride);
			break;
		}
		
		return rgb;
	}
	
	/**
	 * Matches the axis color, except that styles 35–40 pass 0.25 in the fourth argument for
	 * DARK_1.
	 */
	int getOtherLineColor(int styleId) {
		int rgb = -1;
		
		switch (styleId) {
		case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15: case 16:
		case 17: case 18: case 19: case 20: case 21: case 22: case 23: case 24: case 25: case 26: case 27: case 28: case 29: case 30: case 31: case 32:
			rgb = ParseThemeX.getClrScheme(TEXT_1, theme, null, -1, -1, clrmap, clrSchemeOverride);
			break;
		case 33: case 34:
			rgb = ParseThemeX.getClrScheme(DARK_1, theme, null, -1, -1, clrmap, clrSchemeOverride);
			break;
		case 35: case 36: case 37: case 38: case 39: case 40:
			rgb = ParseThemeX.getClrScheme(DARK_1, theme, null, 0.25, -1, clrmap, clrSchemeOverride);
			break;
		case 41: case 42: case 43: case 44: case 45: case 46: case 47: case 48:
			rgb = ParseThemeX.getClrScheme(LIGHT_1, theme, null, -1, -1, clrmap, clrSchemeOverride);
			break;
		}
		
		return rgb;
	}
	
	/**
	 * Chart-area fill: BG_1 for 1–32, LIGHT_1 for 33–40 and DARK_1 for 41–48, all looked up
	 * without the color mapping.
	 */
	int getChartAreaFillColor(int styleId) {
		int rgb = -1;
		
		switch (styleId) {
		case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15: case 16:
		case 17: case 18: case 19: case 20: case 21: case 22: case 23: case 24: case 25: case 26: case 27: case 28: case 29: case 30: case 31: case 32:
			rgb = ParseThemeX.getClrScheme(BG_1, theme, null, -1, -1, null, clrSchemeOverride);
			break;
		case 33: case 34:
			rgb = ParseThemeX.getClrScheme(LIGHT_1, theme, null, -1, -1, null, clrSchemeOverride);
			break;
		case 35: case 36: case 37: case 38: case 39: case 40:
			rgb = ParseThemeX.getClrScheme(LIGHT_1, theme, null, -1, -1, null, clrSchemeOverride);
			break;
		case 41: case 42: case 43: case 44: case 45: case 46: case 47: case 48:
			rgb = ParseThemeX.getClrScheme(DARK_1, theme, null, -1, -1, null, clrSchemeOverride);
			break;
		}
		
		return rgb;
	}
	
	/**
	 * Styles 35–40 each use their own accent (35 → ACCENT_1 … 40 → ACCENT_6) at 0.9; the other
	 * blocks share one key per block.
	 */
	int getFloorAndWallsAndPlotAreaFillColor(int styleId) {
		int rgb = -1;
		
		switch (styleId) {
		case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15: case 16:
		case 17: case 18: case 19: case 20: case 21: case 22: case 23: case 24: case 25: case 26: case 27: case 28: case 29: case 30: case 31: case 32:
			rgb = ParseThemeX.getClrScheme(BG_1, theme, null, 0.9, -1, null, clrSchemeOverride);
			break;
		case 33: case 34:
			rgb = ParseThemeX.getClrScheme(DARK_1, theme, null, 0.8, -1, null, clrSchemeOverride);
			break;
		case 35:
			rgb = ParseThemeX.getClrScheme(ACCENT_1, theme, null, 0.9, -1, null, clrSchemeOverride);
			break;
		case 36:
			rgb = ParseThemeX.getClrScheme(ACCENT_2, theme, null, 0.9, -1, null, clrSchemeOverride);
			break;
		case 37:
			rgb = ParseThemeX.getClrScheme(ACCENT_3, theme, null, 0.9, -1, null, clrSchemeOverride);
			break;
		case 38:
			rgb = ParseThemeX.getClrScheme(ACCENT_4, theme, null, 0.9, -1, null, clrSchemeOverride);
			break;
		case 39:
			rgb = ParseThemeX.getClrScheme(ACCENT_5, theme, null, 0.9, -1, null, clrSchemeOverride);
			break;
		case 40:
			rgb = ParseThemeX.getClrScheme(ACCENT_6, theme, null, 0.9, -1, null, clrSchemeOverride);
			break;
		case 41: case 42: case 43: case 44: case 45: case 46: case 47: case 48:
			rgb = ParseThemeX.getClrScheme(DARK_1, theme, null, 0.3, -1, null, clrSchemeOverride);
			break;
		}
		
		return rgb;
	}
	
	/**
	 * Picks the fill by the style's column of eight: (styleId-1)%8 equal to 0 goes to pattern 1
	 * (except 41, which goes to pattern 4), 1 goes to pattern 2, and 2–7 go to ACCENT_1–ACCENT_6.
	 * For example, style 27 gives (27-1)%8 = 2, so ACCENT_1. Ids outside 1–48 return -1.
	 */
	public int getDataPointFillColor(int styleId, int idx, int maxIdx, boolean varyColors) {
		int rgb = -1;
		double percent = 0.0;
	
		switch (styleId) {
		case 1: case 9: case 17: case 25: case 33:
			rgb = getDefaultPattern(idx, 1, maxIdx, varyColors);
			break;
		case 2: case 10: case 18: case 26: case 34: case 42:
			rgb = getDefaultPattern(idx, 2, maxIdx, varyColors);
			break;
		case 3: case 11: case 19: case 27: case 35: case 43:
			// Without varyColors the percent stays 0.0 and is passed in the fourth argument as 0.0
			// rather than -1.
			if (varyColors)
				percent = calculatePercentageShadeOrTint(idx, maxIdx);
			// A negative percent is passed by magnitude in the fifth argument with -1 in the
			// fourth; otherwise it goes in the fourth. For example, idx 1 with maxIdx 4 gives
			// -0.35, so the fifth argument is 0.35, while idx 3 gives 0.35 in the fourth.
			if (percent < 0.0)
				rgb = ParseThemeX.getClrScheme(ACCENT_1, theme, null, -1, Math.abs(percent), null, clrSchemeOverride);
			else
				rgb = ParseThemeX.getClrScheme(ACCENT_1, theme, null, percent, -1, null, clrSchemeOverride);
			break;
		case 4: case 12: case 20: case 28: case 36: case 44:
			if (varyColors)
				percent = calculatePercentageShadeOrTint(idx, maxIdx);
			if (percent < 0.0)
				rgb = ParseThemeX.getClrScheme(ACCENT_2, theme, null, -1, Math.abs(percent), null, clrSchemeOverride);
			else
				rgb = ParseThemeX.getClrScheme(ACCENT_2, theme, null, percent, -1, null, clrSchemeOverride);
			break;
		case 5: case 13: case 21: case 29: case 37: case 45:
			if (varyColors)
				percent = calculatePercentageShadeOrTint(idx, maxIdx);
			if (percent < 0.0)
				rgb = ParseThemeX.getClrScheme(ACCENT_3, theme, null, -1, Math.abs(percent), null, clrSchemeOverride);
			else
				rgb = ParseThemeX.getClrScheme(ACCENT_3, theme, null, percent, -1, null, clrSchemeOverride);
			break;
		case 6: case 14: case 22: case 30: case 38: case 46:
			if (varyColors)
				percent = calculatePercentageShadeOrTint(idx, maxIdx);
			if (percent < 0.0)
				rgb = ParseThemeX.getClrScheme(ACCENT_4, theme, null, -1, Math.abs(percent), null, clrSchemeOverride);
			else
				rgb = ParseThemeX.getClrScheme(ACCENT_4, theme, null, percent, -1, null, clrSchemeOverride);
			break;
		case 7: case 15: case 23: case 31: case 39: case 47:
			if (varyColors)
				percent = calculatePercentageShadeOrTint(idx, maxIdx);
			if (percent < 0.0)
				rgb = ParseThemeX.getClrScheme(ACCENT_5, theme, null, -1, Math.abs(percent), null, clrSchemeOverride);
			else
				rgb = ParseThemeX.getClrScheme(ACCENT_5, theme, null, percent, -1, null, clrSchemeOverride);
			break;
		case 8: case 16: case 24: case 32: case 40: case 48:
			if (varyColors)
				percent = calculatePercentageShadeOrTint(idx, maxIdx);
			if (percent < 0.0)
				rgb = ParseThemeX.getClrScheme(ACCENT_6, theme, null, -1, Math.abs(percent), null, clrSchemeOverride);
			else
				rgb = ParseThemeX.getClrScheme(ACCENT_6, theme, null, percent, -1, null, clrSchemeOverride);
			break;
		case 41:
			rgb = getDefaultPattern(idx, 4, maxIdx, varyColors);
			break;
		}
		return rgb;
	}

	/**
	 * patternId selects one of four helpers; any other id returns -1. dataPoint is the zero-based
	 * point index passed on unchanged.
	 */
	int getDefaultPattern(int dataPoint, int patternId, int maxIdx, boolean varyColors) {
		int rgb = -1;
		
		switch(patternId) {
		case 1: 
			rgb = getDataPointPatternOne(dataPoint, maxIdx, varyColors);
			break;
		case 2:
			rgb = getDataPointPatternTwo(dataPoint, maxIdx, varyColors);
			break;
		case 3:
			rgb = getDataPointPatternThree(dataPoint, maxIdx, varyColors);
			break;
		case 4:
			rgb = getDataPointPatternFour(dataPoint, maxIdx, varyColors);
		}
		return rgb;
	}

	/**
	 * Starts from DARK_1 and mixes each channel toward 255 by a factor built from the point's slot
	 * (dataPoint%6+1) and its position along the series. varyColors is not read here.
	 */
	private int getDataPointPatternOne(int dataPoint, int maxIdx, boolean varyColors) {
		int rgb = ParseThemeX.getClrScheme(DARK_1, theme, null, -1, -1, null, clrSchemeOverride);
		double tint;
		
		double adjv = -1.0;
		int idx = dataPoint % 6 + 1;
		// iidx counts blocks of six with integer division, so maxIdx 5 gives 1 and maxIdx 6 gives
		// 2. 6*iidx is then the span that dataPoint is measured against.
		int iidx = maxIdx/6+1;
		// Maps dataPoint across the span onto -0.7…0.7. For example, dataPoint 3 with iidx 1 gives
		// (-70+140*0.5)/100 = 0.0.
		tint = (-70 + 140 * (dataPoint/(6.0*iidx)))/100;
		if (dataPoint == 0)
			tint = -0.7;

		switch (idx) {
		case 1: adjv = 0.885; break;
		case 2: adjv = 0.55; break;
		case 3: adjv = 0.78; break;
		case 4: adjv = 0.925; break;
		case 5: adjv = 0.70; break;
		case 6: adjv = 0.30; break;
		}

		// Slots 1 and 2 scale the ramped tint and add a positive share; slots 3–6 drop the ramp
		// and shrink adjv linearly as dataPoint nears 6*iidx. For example, dataPoint 3 with maxIdx
		// 5 is slot 4, so 0.925*(1-0.5) = 0.4625.
		if (idx <= 2)
			tint = tint * adjv +  adjv * dataPoint / (6 * iidx);
		else 
			tint = adjv * (1 - ((double)dataPoint / (6 * iidx)));
		
		// Turns the value into a mix weight: negative values become 1+tint and positive ones
		// 1-tint, and exactly 0 stays 0, which keeps the base color. Continuing the example,
		// 0.4625 becomes 0.5375.
		if (tint < 0.0)
			tint =  1 + tint;
		else if (tint > 0.0)
			tint = 1 - tint;
		
		// Red is read from the low byte and blue from bits 16–23, and the result is packed back in
		// the same order.
		int rvalue = rgb & 0xff;
		int gvalue = (rgb >> 8) & 0xff;
		int bvalue = (rgb >> 16) & 0xff;

		// Linear blend toward 255 by tint. With a base channel of 0 and tint 0.5375, (int)(137.06)
		// gives 137. For dataPoint 0 the weight is 1-0.7*0.885 = 0.3805, which gives 97.
		rvalue = (int)(tint * 255 + (1 - tint) * rvalue);
		gvalue = (int)(tint * 255 + (1 - tint) * gvalue);
		bvalue = (int)(tint * 255 + (1 - tint) * bvalue);
		rgb =  ((0xff & bvalue) << 16) + ((0xff & gvalue) << 8) + (0xff & rvalue);
		
		return rgb;
	}
	
	/**
	 * Slot dataPoint%6+1 picks ACCENT_1…ACCENT_6; idx keeps the original index for the percent
	 * calculation.
	 */
	private int getDataPointPatternTwo(int dataPoint, int maxIdx, boolean varyColors) {
		int rgb = -1;
		double percent = 0.0;
		int idx = dataPoint;		

		dataPoint = dataPoint % 6 + 1;
		switch (dataPoint) {
		case 1: 
			if (varyColors)
				percent = calculatePercentageShadeOrTint(idx, maxIdx);
			// The first six points (idx 0–5), and any point whose percent is not positive, get -1,
			// so only later points with a positive percent pass it in the fourth argument. For
			// example, idx 8 with maxIdx 10 gives 0.42 for ACCENT_3.
			if (percent <= 0 || idx < 6)
				percent = -1.0;
			rgb = ParseThemeX.getClrScheme(ACCENT_1, theme, null, percent, -1, null, clrSchemeOverride);
			break;
		case 2:
			if (varyColors)
				percent = calculatePercentageShadeOrTint(idx, maxIdx);
			if (percent <= 0 || idx < 6)
				percent = -1.0;
			rgb = ParseThemeX.getClrScheme(ACCENT_2, theme, null, percent, -1, null, clrSchemeOverride);
			break;
		case 3: 
			if (varyColors)
				percent = calculatePercentageShadeOrTint(idx, maxIdx);
			if (percent <= 0 || idx < 6)
				percent = -1.0;
			rgb = ParseThemeX.getClrScheme(ACCENT_3, theme, null, percent, -1, null, clrSchemeOverride);
			break;
		case 4: 
			if (varyColors)
				percent = calculatePercentageShadeOrTint(idx, maxIdx);
			if (percent <= 0 || idx < 6)
				percent = -1.0;
			rgb = ParseThemeX.getClrScheme(ACCENT_4, theme, null, percent, -1, null, clrSchemeOverride);
			break;
		case 5:
			if (varyColors)
				percent = calculatePercentageShadeOrTint(idx, maxIdx);
			if (percent <= 0 || idx < 6)
				percent = -1.0;
			rgb = ParseThemeX.getClrScheme(ACCENT_5, theme, null, percent, -1, null, clrSchemeOverride);
			break;
		case 6:
			if (varyColors)
				percent = calculatePercentageShadeOrTint(idx, maxIdx);
			// Slot 6 resets only strictly negative values, so with idx 6 or more a percent of
			// exactly 0, as when varyColors is false, is passed as 0.0.
			if (percent < 0 || idx < 6)
				percent = -1.0;
			rgb = ParseThemeX.getClrScheme(ACCENT_6, theme, null, percent, -1, null, clrSchemeOverride);
			break;
		} 

		return rgb;
	}
	
	/**
	 * Always fills the fifth argument with 0.5 plus a non-positive percent, so later points in the
	 * series drop below 0.5. For example, idx 6 with maxIdx 20 gives -0.28, so ACCENT_1 with 0.22.
	 */
	private int getDataPointPatternThree(int dataPoint, int maxIdx, boolean varyColors) {
		int rgb = -1;
		int idx = dataPoint;
		double percent = 0.0;

		dataPoint = dataPoint % 6 + 1;

		switch (dataPoint) {
		case 1: 
			if (varyColors)
				percent = calculatePercentageShadeOrTint(idx, maxIdx);
			// A positive percent, or any of the first six points, is zeroed so that the fifth
			// argument stays at exactly 0.5.
			if (percent > 0 || idx < 6)
				percent = 0;
			rgb = ParseThemeX.getClrScheme(ACCENT_1, theme, null, -1, 0.5 + percent, null, clrSchemeOverride);
			break;
		case 2:
			if (varyColors)
				percent = calculatePercentageShadeOrTint(idx, maxIdx);
			if (percent > 0 || idx < 6)
				percent = 0;
			rgb = ParseThemeX.getClrScheme(ACCENT_2, theme, null, -1, 0.5 + percent, null, clrSchemeOverride);
			break;
		case 3: 
			if (varyColors)
				percent = calculatePercentageShadeOrTint(idx, maxIdx);
			if (percent > 0 || idx < 6)
				percent = 0;
			rgb = ParseThemeX.getClrScheme(ACCENT_3, theme, null, -1, 0.5 + percent, null, clrSchemeOverride);
			break;
		case 4: 
			if (varyColors)
				percent = calculatePercentageShadeOrTint(idx, maxIdx);
			if (percent > 0 || idx < 6)
				percent = 0;
			rgb = ParseThemeX.getClrScheme(ACCENT_4, theme, null, -1, 0.5 + percent, null, clrSchemeOverride);
			break;
		case 5:
			if (varyColors)
				percent = calculatePercentageShadeOrTint(idx, maxIdx);
			if (percent > 0 || idx < 6)
				percent = 0;
			rgb = ParseThemeX.getClrScheme(ACCENT_5, theme, null, -1, 0.5 + percent, null, clrSchemeOverride);
			break;
		case 6:
			if (varyColors)
				percent = calculatePercentageShadeOrTint(idx, maxIdx);
			if (percent > 0 || idx < 6)
				percent = 0;
			// Unlike slots 1–5, slot 6 also passes percent (0 or negative) in the fourth argument
			// instead of -1.
			rgb = ParseThemeX.getClrScheme(ACCENT_6, theme, null, percent, 0.5 + percent, null, clrSchemeOverride);
			break;
		} 

		return rgb;
	}

	/**
	 * Starts from DARK_1 and lightens it by a fixed amount per slot (dataPoint%6+1); maxIdx and
	 * varyColors are not read.
	 */
	private int getDataPointPatternFour(int dataPoint, int maxIdx, boolean varyColors) {
		int rgb = -1;
		double adjv = 0.0;
		
		dataPoint = dataPoint % 6 + 1;
		switch (dataPoint) {
			case 1: adjv = 0.05; break;
			case 2: adjv = 0.55; break;
			case 3: adjv = 0.78; break;
			case 4: adjv = 0.15; break;
			case 5: adjv = 0.70; break;
			case 6: adjv = 0.30; break;
		}

		rgb = ParseThemeX.getClrScheme(DARK_1, theme, null, -1, -1, null, clrSchemeOverride);
		
		int rvalue = rgb & 0xff;
		int gvalue = (rgb >> 8) & 0xff;
		int bvalue = (rgb >> 16) & 0xff;

		double percent = adjv;
		if (percent > 0) {
			// Moves each channel toward 255 by 1-adjv. For slot 1 (adjv 0.05) a channel of 0
			// becomes (int)(0.95*255) = 242; for slot 3 (adjv 0.78) it becomes 56.
			rvalue = (int)(rvalue + (1 - percent) * (255 - rvalue));
			gvalue = (int)(gvalue + (1 - percent) * (255 - gvalue));
			bvalue = (int)(bvalue + (1 - percent) * (255 - bvalue));
		} else {
			rvalue = (int)((1 - percent) * rvalue);
			gvalue = (int)((1 - percent) * gvalue);
			bvalue = (int)((1 - percent) * bvalue);
		}
		rgb =  ((0xff & bvalue) << 16) + ((0xff & gvalue) << 8) + (0xff & rvalue);

		return rgb;
	}
	
	/**
	 * Returns -0.7 + 1.4*idx/maxIdx, so idx from 0 to maxIdx spans -0.7…0.7. For example, idx 2
	 * with maxIdx 4 gives 0. maxIdx must be positive, since zero makes the double division give
	 * infinity or NaN.
	 */
	private double calculatePercentageShadeOrTint(int idx, int maxIdx) {
		double percent = -70 + 140 * ((double)idx/maxIdx);
		percent = percent/100;
		return percent;
	}

	/**
	 * Only styles 9–16 (LIGHT_1), 33 (DARK_1 with 0.5 in the fifth argument), 34 (pattern three by
	 * point index) and 35–40 (their own accent with 0.5) have a line color; every other id returns
	 * -1.
	 */
	public int getDataPointLineColor(int chartStyleId, int idx, int maxIdx, boolean varyColors) {
		int rgb = -1;
		
		switch (chartStyleId)
		{
		case 9: case 10: case 11: case 12: case 13: case 14: case 15: case 16:
			rgb = ParseThemeX.getClrScheme(LIGHT_1, theme, null, -1, -1, null, clrSchemeOverride);
			break;
		case 33:
			rgb = ParseThemeX.getClrScheme(DARK_1, theme, null, -1, 0.5, null, clrSchemeOverride);
			break;
		case 34:
			rgb = getDataPointPatternThree(idx, maxIdx, varyColors);
			break;
		case 35:
			rgb = ParseThemeX.getClrScheme(ACCENT_1, theme, null, -1, 0.5, null, clrSchemeOverride);
			break;
		case 36:
			rgb = ParseThemeX.getClrScheme(ACCENT_2, theme, null, -1, 0.5, null, clrSchemeOverride);
			break;
		case 37:
			rgb = ParseThemeX.getClrScheme(ACCENT_3, theme, null, -1, 0.5, null, clrSchemeOverride);
			break;
		case 38:
			rgb = ParseThemeX.getClrScheme(ACCENT_4, theme, null, -1, 0.5, null, clrSchemeOverride);
			break;
		case 39:
			rgb = ParseThemeX.getClrScheme(ACCENT_5, theme, null, -1, 0.5, null, clrSchemeOverride);
			break;
		case 40:
			rgb = ParseThemeX.getClrScheme(ACCENT_6, theme, null, -1, 0.5, null, clrSchemeOverride);
			break;
		}
		
		return rgb;
	}

	/**
	 * Width 3 for styles 1–8, 7 for 25–32 and 5 for the rest of 1–48; ids outside that range
	 * return 0.
	 */
	int getDefaultDataPointLineWidth(int chartStyleId) {
		int width = 0;
		
		switch (chartStyleId) {
		
		case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8:
			width = 3;
			break;
		case 9: case 10: case 11: case 12: case 13: case 14: case 15: case 16:
		case 17: case 18: case 19: case 20: case 21: case 22: case 23: case 24:
		case 33: case 34: case 35: case 36: case 37: case 38: case 39: case 40:
		case 41: case 42: case 43: case 44: case 45: case 46: case 47: case 48:
			width = 5;
			break;
		case 25: case 26: case 27: case 28: case 29: case 30: case 31: case 32:
			width = 7;
			break;
		}
		
		return width;
	}

	/**
	 * Every id from 1 to 48 is listed: the accent columns use 0.25 in the fourth argument, 2, 10,
	 * 18 and 26 use DARK_1 at 0.95 or 0.05, and 33–40 use plain LIGHT_1.
	 */
	int getUpBarFillColor(int styleId) {
		int rgb = -1;
		
		switch (styleId) {
		case 1: case 9: case 17: case 25: case 42:
			rgb = ParseThemeX.getClrScheme(DARK_1, theme, null, 0.25, -1, null, clrSchemeOverride);
			break;
		case 2:
			rgb = ParseThemeX.getClrScheme(DARK_1, theme, null, 0.95, -1, null, clrSchemeOverride);
			break;
		case 3: case 11: case 19: case 27: case 43:
			rgb = ParseThemeX.getClrScheme(ACCENT_1, theme, null, 0.25, -1, null, clrSchemeOverride);
			break;
		case 4: case 12: case 20: case 28: case 44:
			rgb = ParseThemeX.getClrScheme(ACCENT_2, theme, null, 0.25, -1, null, clrSchemeOverride);
			break;
		case 5: case 13: case 21: case 29: case 45:
			rgb = ParseThemeX.getClrScheme(ACCENT_3, theme, null, 0.25, -1, null, clrSchemeOverride);
			break;
		case 6: case 14: case 22: case 30: case 46:
			rgb = ParseThemeX.getClrScheme(ACCENT_4, theme, null, 0.25, -1, null, clrSchemeOverride);
			break;
		case 7: case 15: case 23: case 31: case 47:
			rgb = ParseThemeX.getClrScheme(ACCENT_5, theme, null, 0.25, -1, null, clrSchemeOverride);
			break;
		case 8: case 16: case 24: case 32: case 48:
			rgb = ParseThemeX.getClrScheme(ACCENT_6, theme, null, 0.25, -1, null, clrSchemeOverride);
			break;
		case 10: case 18: case 26:
			rgb = ParseThemeX.getClrScheme(DARK_1, theme, null, 0.05, -1, null, clrSchemeOverride);
			break;
		case 33:	case 34: case 35: case 36: case 37: case 38: case 39: case 40:
			rgb = ParseThemeX.getClrScheme(LIGHT_1, theme, null, -1, -1, null, clrSchemeOverride);
			break;
		case 41:
			rgb = ParseThemeX.getClrScheme(DARK_1, theme, null, 0.25, -1, null, clrSchemeOverride);
			break;
		}
		
		return rgb;
	}

	/**
	 * Every id from 1 to 48 is listed: the accent columns put 0.25 in the fifth argument instead
	 * of the fourth, mirroring the up-bar color, and 42 uses plain DARK_1.
	 */
	int getDownBarFillColor(int styleId) {
		int rgb = -1;
		
		switch (styleId) {
		case 1: case 9: case 17: case 25: case 33: case 41:
			rgb = ParseThemeX.getClrScheme(DARK_1, theme, null, 0.85, -1, null, clrSchemeOverride);
			break;
		case 2:
			rgb = ParseThemeX.getClrScheme(DARK_1, theme, null, 0.05, -1, null, clrSchemeOverride);
			break;
		case 3: case 11: case 19: case 27: case 35: case 43:
			rgb = ParseThemeX.getClrScheme(ACCENT_1, theme, null, -1, 0.25, null, clrSchemeOverride);
			break;
		case 4: case 12: case 20: case 28: case 36: case 44:
			rgb = ParseThemeX.getClrScheme(ACCENT_2, theme, null, -1, 0.25, null, clrSchemeOverride);
			break;
		case 5: case 13: case 21: case 29: case 37: case 45:
			rgb = ParseThemeX.getClrScheme(ACCENT_3, theme, null, -1, 0.25, null, clrSchemeOverride);
			break;
		case 6: case 14: case 22: case 30: case 38: case 46:
			rgb = ParseThemeX.getClrScheme(ACCENT_4, theme, null, -1, 0.25, null, clrSchemeOverride);
			break;
		case 7: case 15: case 23: case 31: case 39: case 47:
			rgb = ParseThemeX.getClrScheme(ACCENT_5, theme, null, -1, 0.25, null, clrSchemeOverride);
			break;
		case 8: case 16: case 24: case 32: case 40: case 48:
			rgb = ParseThemeX.getClrScheme(ACCENT_6, theme, null, -1, 0.25, null, clrSchemeOverride);
			break;
		case 10: case 18: case 26: case 34:
			rgb = ParseThemeX.getClrScheme(DARK_1, theme, null, 0.95, -1, null, clrSchemeOverride);
			break;
		case 42:
			rgb = ParseThemeX.getClrScheme(DARK_1, theme, null, -1, -1, null, clrSchemeOverride);
			break;
		}
		
		return rgb;
	}

	/**
	 * Covers only styles 1–16 and 33–40, looked up through the color mapping; 17–32, 41–48 and
	 * other ids return -1.
	 */
	public int getUpDownBarsLineColor(int styleId) {
		int rgb = -1;
		
		switch (styleId) {
		case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15: case 16:
			rgb = ParseThemeX.getClrScheme(TEXT_1, theme, null, -1, -1, clrmap, clrSchemeOverride);
			break;
		case 33:	case 34:
			rgb = ParseThemeX.getClrScheme(DARK_1, theme, null, -1, -1, clrmap, clrSchemeOverride);
			break;
		case 35:
			rgb = ParseThemeX.getClrScheme(ACCENT_1, theme, null, -1, 0.25, clrmap, clrSchemeOverride);
			break;
		case 36:
			rgb = ParseThemeX.getClrScheme(ACCENT_2, theme, null, -1, 0.25, clrmap, clrSchemeOverride);
			break;
		case 37:
			rgb = ParseThemeX.getClrScheme(ACCENT_3, theme, null, -1, 0.25, clrmap, clrSchemeOverride);
			break;
		case 38:
			rgb = ParseThemeX.getClrScheme(ACCENT_4, theme, null, -1, 0.25, clrmap, clrSchemeOverride);
			break;
		case 39:
			rgb = ParseThemeX.getClrScheme(ACCENT_5, theme, null, -1, 0.25, clrmap, clrSchemeOverride);
			break;
		case 40:
			rgb = ParseThemeX.getClrScheme(ACCENT_6, theme, null, -1, 0.25, clrmap, clrSchemeOverride);
			break;
		}
		
		return rgb;
	}

	
}
