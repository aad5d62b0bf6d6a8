package com.syvinex.zmps.conversion.excelchart;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGradientFillProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPatternFillProperties;
import com.syvinex.java.util.Color;
import com.syvinex.zmps.conversion.layout.LineProperties;

/**
 * An object that represents the line format settings. The properties of a
 * line such as arrowhead type, dash type and color are all set through these
 * objects. Line objects may also be loaded with line data copied from other
 * line objects
 * 
 */
public class GOLine extends LineProperties {
	public int rgb = 0; // The RGB colour value of the line.
	public int lns; // The style of the line.
	public int we = -1; // Same as weight property.
	public int lineflag1; // Same as lineFlags property;
	public int icv; // Color index.
	public int iLineCompType = 0;
	public int iLineDashType = 0;
	public CTPatternFillProperties patternFill;
	public CTGradientFillProperties gradLineFill;
	public int transparency = 65536;

	
	private Color solidFill;

	// Set default values
	private void setDefaults() {
		lineWidth = 0;
		lineEndCapStyle = 0;
		lineJoinStyle = 2;
		noLine = true;
	}
	// Default line constructor
	public GOLine(){
		setDefaults();
	}
	
	/**
	 * Constructor used for direct mapping of line properties from excel
	 */
	public GOLine(boolean bIsxlsx) {
		setDefaults();
		if (bIsxlsx) {
			lineWidth = 9525;
		}
	}
		
	// Copy constructor
	public GOLine(GOLine line) {
		if (line == null){
			return;
		}
		this.lineColor = line.lineColor;
		this.lineType = line.lineType;
		this.lineMiterLimit = line.lineMiterLimit;
		this.lineStyle = line.lineStyle;
		this.lineDashing = line.lineDashing;
		this.lineStartArrowhead = line.lineStartArrowhead;
		this.lineEndArrowhead = line.lineEndArrowhead;
		this.lineStartArrowWidth = line.lineStartArrowWidth;
		this.lineStartArrowLength = line.lineStartArrowLength;
		this.lineEndArrowWidth = line.lineEndArrowWidth;
		this.lineEndArrowLength = line.lineEndArrowLength;
		this.lineFlags = line.lineFlags;
		this.lineOpacity = line.lineOpacity;
		this.rgb = line.rgb;
		this.lns = line.lns;
		this.we = line.we;
		this.lineflag1 = line.lineflag1;
		this.icv = line.icv;
		this.lineWidth = line.lineWidth;
		this.noLine = line.noLine;
		this.patternFill = line.patternFill;
		this.transparency = line.transparency;
		this.gradLineFill  = line.gradLineFill ;
		this.lineEndCapStyle = line.lineEndCapStyle;
		this.lineJoinStyle  = line.lineJoinStyle;
		this.lineFillProps = line.lineFillProps;
		this.iLineDashType = line.iLineDashType;
		this.iLineCompType = line.iLineCompType;
		// solidFill is copied from the source line, so later changes through
		// setSolidFillByHeirarchy show only in this line.
		if (line.solidFill != null ) {
			this.solidFill = new Color(line.getSolidFill());
		}

	}

	public Color getSolidFill() {
		return solidFill;
	}

	public void setSolidFill(Color solidFill) {
		this.solidFill = solidFill;
	}
	
	/**
	 * A null colour changes nothing; when no fill exists yet the given colour is copied in.
	 */
	public void setSolidFillByHeirarchy(Color solidFill) {
		if(solidFill == null ){
			return;
		}
		if (this.solidFill == null) {
			this.solidFill = new Color(solidFill);
			return;
		}
		// Colour and state are taken only when the new state ranks at least as high, while alpha
		// and gamma are always taken from the new colour.
		if (solidFill.getColorState().getValue() >= this.solidFill.getColorState().getValue()) {
			this.solidFill.setColor(solidFill.getColor());
			this.solidFill.setColorState(solidFill.getColorState());
		}
		this.solidFill.setAlpha(solidFill.getAlpha());
		this.solidFill.setGamma(solidFill.getGamma());
	}
}
