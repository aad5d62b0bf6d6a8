/*
 * Supplies chart series colors and resolves theme scheme colors. getColor uses colorStyleMethod,
 * which is set from a string, to pick a color. CYCLE walks the base style colors and applies one
 * variation list per pass through them. The within-linear methods take the first base color and
 * derive luminance changes from the series position. setThemeColors must run before getThemeColor
 * or setThemeColor, because the theme array starts as null.
 */
package com.syvinex.zmps.conversion.excelchart;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTSchemeColor;
import com.syvinex.java.util.Color;
import com.syvinex.java.util.ColorVariation;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.parserx.SchemeColorMapping;

import java.util.ArrayList;

/**
 * <h3>GOColorStyle</h3>
 * <p>
 * This class provides the color data and methods that are used by the chart
 * series to get the color.
 * 
 * For the "CYCLE" style method, the color index is taken modulo the length of
 * the style color array, and the variation list is chosen by
 * "idx / length".
 * </p>
 */

public class GOColorStyle {
	private boolean chart2016=false;
	
	/**
	 * Only CYCLE, WITHIN_LINEAR and WITHIN_LINEAR_REVERSED yield a color in getColor; the switch
	 * does not use the int value.
	 */
	public enum ColorStyleMethod {
		CYCLE(0), 
		WITHIN_LINEAR(1), // varying color with luminance
		ACROSS_LINEAR(2), // not implemented
		WITHIN_LINEAR_REVERSED(3), // varying color with luminance, reversed order
		ACROSS_LINEAR_REVERSED(4); // not implemented

		private final int value;

		private ColorStyleMethod(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}

	/**
	 * Indexed by the id that SchemeColorMapping.getId returns for a scheme color name.
	 */
	private Color[] themeColors = null;
	private int colorStyleId;
	private ArrayList<Color> styleColorValue = new ArrayList<Color>();
	/**
	 * Entry n applies to the n-th full pass through styleColorValue in CYCLE mode, so the order of
	 * addStyleColorVariation calls matters.
	 */
	private ArrayList<ArrayList<ColorVariation>> styleColorVariation = new ArrayList<ArrayList<ColorVariation>>();
	/**
	 * Stays CYCLE unless setColorStyleMethod receives a recognized name.
	 */
	private ColorStyleMethod colorStyleMethod = ColorStyleMethod.CYCLE;

	
	/**
	 * Returns null for the across methods. CYCLE and the linear methods need at least one base
	 * color; total is read only by the linear methods.
	 */
	public Color getColor(int index,int total) {
		Color outColor = null;
		ArrayList<ColorVariation> lcv = null;
		int colorIndex;
		int variationIndex;
		double ratio = 0.0;
		switch (colorStyleMethod) {
		case CYCLE:
			// With 6 base colors and index 8, colorIndex is 2 and variationIndex is 1, so the
			// third color gets the second variation list. When there is no list for that pass, the
			// base color is returned unchanged.
			colorIndex = (int) ZMath.getMod(index, styleColorValue.size());
			variationIndex = index / styleColorValue.size();
			outColor = styleColorValue.get(colorIndex);
			if (variationIndex < styleColorVariation.size()) {
				lcv = styleColorVariation.get(variationIndex);
			}
			if ((outColor != null) && (lcv != null)) {
				outColor = outColor.changeColorByVariation(lcv);
			}
			break;
		case WITHIN_LINEAR:
			outColor = styleColorValue.get(0);
			// The ratio stays strictly between 0 and 1; for example, index 0 of total 4 gives 1/5
			// = 0.2.
			ratio = (index + 1.0) / (total + 1.0);
			lcv = new ArrayList<ColorVariation>();
			getColorVariationList4withinLinear(ratio, lcv);
			if ((outColor != null) && (lcv != null)) {
				outColor = outColor.changeColorByVariation(lcv);
			}
			break;
		case ACROSS_LINEAR:
			Log.logPrintf(1, "ColorStyleMethod : ACROSS_LINEAR not implemented");
			break;
		case WITHIN_LINEAR_REVERSED:
			outColor = styleColorValue.get(0);
			// Mirrors the forward ratio, so index 0 of total 4 gives 0.8.
			ratio = 1 - (index + 1.0) / (total + 1.0);
			lcv = new ArrayList<ColorVariation>();
			getColorVariationList4withinLinear(ratio, lcv);
			if ((outColor != null) && (lcv != null)) {
				outColor = outColor.changeColorByVariation(lcv);
			}
			break;
		case ACROSS_LINEAR_REVERSED:
			Log.logPrintf(1, "ColorStyleMethod : ACROSS_LINEAR_REVERSED not implemented");
			break;
		default:
			Log.logPrintf(1, "Wrong ColorStyleMethod");
			break;
		}
		return outColor;
	}

	/**
	 * A ratio above 0.5 gives LUMMOD 1.5-ratio plus LUMOFF ratio-0.5; for example, 0.8 gives 0.7
	 * and 0.3. Otherwise it gives LUMMOD 0.5+ratio alone, so 0.2 gives 0.7 and 0.5 gives 1.0.
	 */
	private void getColorVariationList4withinLinear(double ratio, ArrayList<ColorVariation> lcv){
		ColorVariation cv=null;
		if(ratio>0.5){
			ratio=1.5-ratio;
			cv=new ColorVariation(ColorVariation.ColorTransforms.LUMMOD, ratio);
			lcv.add(cv);
			cv=new ColorVariation(ColorVariation.ColorTransforms.LUMOFF, 1.0-ratio);
			lcv.add(cv);
		}else{
			ratio=0.5+ratio;
			cv=new ColorVariation(ColorVariation.ColorTransforms.LUMMOD, ratio);
			lcv.add(cv);
		}
	}
	
	/**
	 * A "phClr" value returns the placeholder, or a new Color(0xffffffff) when the placeholder is
	 * null. Any other value indexes themeColors.
	 */
	public Color getThemeColor(CTSchemeColor schemeClr, Color placeholderColor){
		String strVal=schemeClr.val.value().toLowerCase();
		if(strVal.equalsIgnoreCase("phclr")){
			if( placeholderColor==null){
				return new Color(0xffffffff);
			}else{
				return placeholderColor;
			}
		}
		int schemeColorIndex=SchemeColorMapping.getId(strVal);
		return themeColors[schemeColorIndex];
	}
	/**
	 * Writes into the array given to setThemeColors, so that call must come first.
	 */
	public void setThemeColor(Color themeColor, int index) {
		this.themeColors[index] = themeColor;
	}
	public void setThemeColors(Color[] themeColors) {
		this.themeColors = themeColors;
	}	
	public int getColorStyleId() {
		return colorStyleId;
	}
	public void setColorStyleId(int colorStyleId) {
		this.colorStyleId = colorStyleId;
	}
	/**
	 * An index at or past the end returns null instead of throwing.
	 */
	public Color getStyleColorValue(int index) {
		if(index<styleColorValue.size()){
			return styleColorValue.get(index);
		}else{
			return null;
		}
	}
	public void addStyleColorValue(Color c) {
		this.styleColorValue.add(c);
	}
	public ColorStyleMethod getColorStyleMethod() {
		return colorStyleMethod;
	}
	
	/**
	 * The match ignores case; any other string, such as "cycle", leaves the current method in
	 * place.
	 */
	public void setColorStyleMethod(String strColorStyleMethod) {
		if(strColorStyleMethod.equalsIgnoreCase("withinLinear")){
			this.colorStyleMethod = ColorStyleMethod.WITHIN_LINEAR;
		}
		if(strColorStyleMethod.equalsIgnoreCase("acrossLinear")){
			this.colorStyleMethod = ColorStyleMethod.ACROSS_LINEAR;
		}
		if(strColorStyleMethod.equalsIgnoreCase("withinLinearReversed")){
			this.colorStyleMethod = ColorStyleMethod.WITHIN_LINEAR_REVERSED;
		}
		if(strColorStyleMethod.equalsIgnoreCase("acrossLinearReversed")){
			this.colorStyleMethod = ColorStyleMethod.ACROSS_LINEAR_REVERSED;
		}
	}
	public ArrayList<ColorVariation> getStyleColorVariation(int index) {
		if(index<styleColorVariation.size()){
			return styleColorVariation.get(index);
		}else{
			return null;
		}
	}
	public void addStyleColorVariation(ArrayList<ColorVariation> cv) {
		this.styleColorVariation.add(cv);
	}	
	public boolean isChart2016() {
		return chart2016;
	}
	public void setChart2016(boolean chart2016) {
		this.chart2016 = chart2016;
	}	
}
