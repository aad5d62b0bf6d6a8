package com.syvinex.zmps.conversion.printengine;

import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.ITextProperties;

import java.io.OutputStream;

/** Fake implementation for printing engine output. "Emits" action information to the log stream.
 */


public class PrintEngineEmitter {

	/** current raster position */
	private int currentX;
	private int currentY;

	/** font properties */
	private ITextProperties textProps;


	/** Constructor.
	 *  @param PDLName - Postscript, PDF
	 */
	public PrintEngineEmitter(String PDLName, OutputStream out) {
		// The engine's actions are its output, logged in the EMITTER category, which is off by default.
		Log.enableLoggingOption(Log.EMITTER, true);
	}



	/** Get base coordinate system used from emitter.
	 *  @return - points per inch
	 */
	public double getEmitterUnits() {
		// Emitter units are points, so a caller's inch value times 72 gives emitter coordinates,
		// e.g. 8.5 inches becomes 612.
		return 72.0;
	}



	/** preparation for output, start of page. */
	public void pageStart(int width, int height)
	{
		// Indent is raised here and lowered in pageEnd, so every pageStart must be matched by one
		// pageEnd or later log lines stay shifted.
		Log.logPrintf(4, "++ pageStart w=%d h=%d\n", width, height);
		Log.shiftIndent(4,+4);
	}

	/** done, close output. */
	public void pageEnd() {
		Log.shiftIndent(4,-4);
		Log.logPrintf(4, "++ pageEnd\n");
	}


	/**
	 * Only the stored position changes; nothing reads currentX or currentY back in this class.
	 */
	public void moveTo(int x, int y) {
		currentX = x;
		currentY = y;
		Log.logPrintf(4, "++ moveTo %d/%d\n", x, y);
	}


	public void lineTo(int x, int y) {
		currentX = x;
		currentY = y;
		Log.logPrintf(4, "++ lineTo %d/%d\n", x, y);
	}


	public void setRGBColor(int rgb) {
		// Prints the low 24 bits as six hex digits, e.g. 0xFF0000 prints ff0000; bits above that
		// widen the output.
		Log.logPrintf(4, "++ setRGBColor %06x\n", rgb);
	}


	public void setLineWidth(int width) {
		Log.logPrintf(4, "++ setLineWidth %d\n", width);
	}


	/** Set font properties.
	 * @param a_textProps - properties
	 */
	public void setFontProperties(ITextProperties a_textProps) {
		textProps = a_textProps;
		// The font name is joined into the format string itself, so a '%' in the name is read as a
		// format specifier.
		Log.logPrintf(4, "++ setFontProperties font=" +textProps.getRequestedTargetFontName()+ " bold=%d italic=%d\n",
				textProps.isBold() ? 1 : 0, textProps.isItalic() ? 1 : 0);
	}


	/** Output text to current spot using requested font properties.
	 * Input coordinates use emitter units.
	 *  @param widths  --  something to distribute text
	 */
	public void textOut(String text, int widths[]) {
		Log.logPrintf(4, "++ textOut: %s\n", text);
	}


	/** emit user-visible comment into the print file.
	 * Emitter-specific comment markup may be pre- and postfixed to text as needed.
	 */
	public void comment(String s) {
		Log.logPrintf(4, "++ comment: %s\n", s);
	}


	/** start definition of new path */
	public void newPath() {
		Log.logPrintf(4, "++ newPath\n");
		Log.shiftIndent(4,+4);
	}

	/** finish current path */
	public void finishPath() {
		Log.logPrintf(4, "++ (done defining path)\n");
		Log.shiftIndent(4,-4);
	}


	/** close current path */
	public void closePath() {
		Log.logPrintf(4, "++ closePath\n");
	}


	/** stroke current path */
	public void stroke() {
		Log.logPrintf(4, "++ stroke\n");
	}


	/** initialize clipping region */
	public void initClip() {
		Log.logPrintf(4, "++ initClip\n");
	}


	/** combine current clip region with current path */
	public void clip() {
		Log.logPrintf(4, "++ clip\n");
	}
	
	/** 
	 * set line Cap value
	 * @param cap - line cap value 
	 * PS -> BUTT_END=0,ROUND_END=1,SQUARE_END=2
	 * PDF -> BUTT_END=0,ROUND_END=1,SQUARE_END=2
	 */
	public void setLineCap(int cap) {
		Log.logPrintf(4, "++ setLineCap: %d\n", cap);
		
	}
	
	/** 
	 * set line Join value
	 * @param join - line join value 
	 * PS -> MITER_JOIN=0,ROUND_JOIN=1,BEVEL_JOIN=2 
	 * PDF -> MITER_JOIN=0,ROUND_JOIN=1,BEVEL_JOIN=2
	 */
	public void setLineJoin(int join) {
		Log.logPrintf(4, "++ setLineJoin: %d\n", join);
	}
	
	/** 
	 * call this just before stroke to set solid line
	 */
	public void setNoDash() {
		Log.logPrintf(4, "++ setNoDash\n");
	}
	
	/**
	 * shadeGeoAxial draws Axial Linear gradient fill for the given path
	 * @param x0 - start x co-ordinate 
	 * @param y0 - start y co-ordinate 
	 * @param x1 - end x co-ordinate 
	 * @param y1 - end y co-ordinate 
	 * @param c0 - start color 
	 * @param c1 - end color 
	 */
	
	public void shadeGeoAxial(int x0,int y0,int x1,int y1,int c0, int c1) {
		Log.logPrintf(4, "++ shadeGeoAxial from %d/%d/%06x ", x0, y0,c0);
		Log.logPrintf(4, "to %d/%d/%06x\n", x1,y1,c1);
	}
	
	

}
