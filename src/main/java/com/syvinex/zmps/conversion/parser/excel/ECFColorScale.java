/*
 * Shades cells of a color-scale conditional format by blending two or three colors according to
 * where the cell's number falls between cellMinValue and cellMaxValue. The constructor reads the
 * rule's color list once: the first entry is the minimum, the last is the maximum, and with three
 * or more colors the second is the midpoint, paired with a percent or percentile cutoff from the
 * cfvo entries. setCellMembers then, for each cell, picks the segment, blends the channels through
 * interpolateColor and writes the result to both fill colors, setting sheet.colorScale to say
 * whether this cell was shaded.
 */
package com.syvinex.zmps.conversion.parser.excel;

import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCell;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCfRule;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCfvo;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTColor;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.STCellType;
import com.syvinex.zmps.conversion.layout.CellProperties;
import com.syvinex.zmps.conversion.parserx.ParseDrawingsX;

import java.util.List;

public class ECFColorScale extends ConditionalFormat {
	private int nColors = 0;
	private int minColor = 0;
	private int midColor = 0;
	private int maxColor = 0;
	/**
	 * Holds the cfvo type of the midpoint cutoff; together with percent it switches setCellMembers
	 * to three-color mode.
	 */
	private String colorType3 = null;
	private String percent = null;

	public ECFColorScale(CTCfRule ruleIn,List<String> sqRef, XParseSheet sheetIn) {
		rule = ruleIn;
		sheet = sheetIn;
		
		if (sqRef != null)
			defineRangeList(sqRef);		
			
		if (rule.colorScale.color != null) {
			nColors = rule.colorScale.color.size();
			if (nColors > 0) {
				List<CTColor> colors = rule.colorScale.color;
				minColor = sheet.parseColor(colors.get(0));			//first is min
				if (nColors > 2) {
					if (rule.colorScale.cfvo != null) {
						List<CTCfvo> cfvo = rule.colorScale.cfvo;
						// If several entries are percent or percentile, the last one wins.
						for (int i=0; i< rule.colorScale.cfvo.size(); i++) {
							CTCfvo get = cfvo.get(i);
							String v = get.type.value();
							if (v.equalsIgnoreCase("percent") ||
								v.equalsIgnoreCase("percentile")) {
								colorType3 = get.type.value();			// value = percentile or value = percent
								percent = get.val;						//save percentage cutoff for range 3
							}
						}
					}
					midColor = sheet.parseColor(colors.get(1));		//second is mid
				}
				// With exactly two colors this is the second entry; with one color min and max are
				// the same.
				maxColor = sheet.parseColor(colors.get(nColors-1));	//last is max
			}
		}
	}

	@Override
	protected boolean process(int row, int column, String cellValue) {
		return false;
	}

	@Override
	protected int getColor() {
		return 0;
	}

	@Override
	protected boolean setCellMembers(int row, int column, CellProperties cell,
			CTCell ctCell) {
		boolean inRange = false;
		double length = cellMaxValue - cellMinValue;
		String cellValue = "";
		if (ctCell != null) 
			cellValue = ctCell.v;
		// Cleared before the checks so the flag reflects only the current cell.
		sheet.colorScale = false;
		// Shared-string, formula-text and error cells hold no number, so they get no shade.
		if ((cellValue != null) && (ctCell != null) && (ctCell.t != STCellType.S) && (ctCell.t != STCellType.STR)
				&& (ctCell.t != STCellType.E) && checkRange(column, row)) {
			sheet.colorScale = true;
			double cdValue = Double.parseDouble(cellValue);
			if ((colorType3 != null) && (percent != null)) {
				double pct = Double.parseDouble(percent);
				pct = pct / 100.0;
				// Example: min 0, max 200, percent "50" gives a cutoff of 100, so a value of 50
				// lies halfway between minColor and midColor.
				double percentile = cellMinValue + (pct * length);
				// Exact endpoints take the pure end colors without blending.
				if (cdValue == cellMinValue)
					cell.fillProps.foregroundColor = minColor;
				else
					if (cdValue == cellMaxValue)
						cell.fillProps.foregroundColor = maxColor;
					else {
						int rgbScale = 0;
						double pos = 0;
						cell.fillProps.foregroundColor = midColor;
						if (cdValue <= percentile) { // value should move towards minColor/midColor
							pos = cdValue - cellMinValue;
							length = percentile - cellMinValue;
							rgbScale = interpolateColor(minColor,midColor,length,pos);
						} else { // value should move towards midColor/maxColor
							pos = cdValue - percentile;
							length = cellMaxValue - percentile;
							rgbScale = interpolateColor(midColor,maxColor,length,pos);					
						}
						cell.fillProps.foregroundColor = rgbScale;
					}
			} else {
				// Example: min 0, max 200, value 50 gives factor 0.25 from minColor toward
				// maxColor.
				double pos = cdValue - cellMinValue;
				int rgbScale = interpolateColor(minColor,maxColor,length,pos);
				cell.fillProps.foregroundColor = rgbScale;
			}
			cell.fillProps.backgroundColor = cell.fillProps.foregroundColor; 
		}
		return inRange;
	}
	/**
	 * The factor is position/length, and each byte channel moves that fraction from color1 toward
	 * color2. The fractional part is truncated, so a channel going from 0 to 255 at factor 0.5
	 * becomes 127. The low byte is passed to rgb2i as r.
	 */
	private int interpolateColor(int color1,int color2,double length, double position) {

		double factor = position / length;
		int r1 = (color1) & 0xff;
		int g1 = (color1 & 0xff00) >> 8;;
		int b1 = (color1 & 0xff0000) >> 16;
		int r2 = (color2) & 0xff;
		int g2 = (color2 & 0xff00) >> 8;;
		int b2 = (color2 & 0xff0000) >> 16;

		int r = 0;
		double scale = (double)(r2 - r1);
		scale *= factor;
		r  = r1 + (int)scale;
		
		int g = 0;
		scale = (double)(g2 - g1);
		scale *= factor;
		g  = g1 + (int)scale;

		int b = 0;
		scale = (double)(b2 - b1);
		scale *= factor;
		b  = b1 + (int)scale;
		
		int colorOut = ParseDrawingsX.rgb2i(r, g, b);
		return colorOut;
	}
	

}
