package com.syvinex.zmps.conversion.parser;

import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.layout.BoxProperties;
import com.syvinex.zmps.conversion.layout.Coords;
import com.syvinex.zmps.conversion.layout.DrawingItem;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.FillProperties;
import com.syvinex.zmps.conversion.layout.TextProperties;

import java.util.ArrayList;

/**
 * Supports Watermarking using text properties like rotation and boxed
 * 
 */
public class TextWatermark extends Watermark {
	/*
	 * A list of lines of watermarking text, one TextLine item per line.
	 */
	private ArrayList<TextLine> text_lines = null;

	/**
	 * Set by calcBoxSize when the text could not be measured. dispatchText reads it in the same
	 * dispatch and applies the word-art settings to every run.
	 */
	private boolean stretchUsingWordArt;
	/*
	 * Default values for text properties
	 */
	protected WatermarkTextProperties default_text_properties;

	/*
	 * Sets the default text properties : Number format is
	 * not set in these values
	 */
	public void setDefaultTextProperties(WatermarkTextProperties wmTextProps) {
		// Created on first use with the class defaults (size 0, color 0xC0C0C0, Arial). Only the
		// values given in wmTextProps replace them.
		if (default_text_properties == null) {
			default_text_properties = new WatermarkTextProperties();
		}
		if (wmTextProps != null) {
			// A size or color of -1, or a null font, means "not given", so the earlier default is
			// kept.
			if (wmTextProps.getTextSize() != -1) {
				default_text_properties.setTextSize(wmTextProps.getTextSize());
			}
			if (wmTextProps.getFontColor() != -1) {
				default_text_properties.setTextColor(wmTextProps.getFontColor());
			}
			if (wmTextProps.getFontName() != null) {
				default_text_properties.setFontname(wmTextProps.getFontName());
			}
		}

	}

	/**
	 * Supports properties for text which are used for watermarking
	 * 
	 */
	public class WatermarkTextProperties {
		/**
		 * If a size of 0 survives all layers, getTextSize reports (-1, -1), and the watermark
		 * switches to word-art stretching.
		 */
		private int size = 0; // default font size
		private int color = 0xC0C0C0;
		private String font_name = "Arial";

		/*
		 * Constructor for setting the size, color and the font of text
		 */
		public WatermarkTextProperties(int txtSize, String txtColor, String fname, Boolean incrementNumber) {
			size = txtSize;
			if (txtColor != null) {
				// Color is expected as "r,g,b" decimal parts. Fewer than three parts throws
				// ArrayIndexOutOfBoundsException, and non-numeric parts throw
				// NumberFormatException. A null color is stored as -1 so it does not override
				// other layers.
				String rgb[] = txtColor.split(",");
				int r = Integer.parseInt(rgb[0]);
				int g = Integer.parseInt(rgb[1]);
				int b = Integer.parseInt(rgb[2]);
				color = Watermark.rgb2i(r, g, b);
			} else {
				color = -1;
			}

			font_name = fname;
		}

		public WatermarkTextProperties() {
		}

		void setTextSize(int textSize) {
			size = textSize;
		}

		void setTextColor(int textColor) {
			color = textColor;
		}

		void setFontname(String fontname) {
			this.font_name = fontname;
		}

		int getTextSize() {
			return this.size;
		}

		String getFontName() {
			return this.font_name;
		}

		int getFontColor() {
			return this.color;
		}
	}

	/**
	 * Supports a run of text within a text line and the properties of that
	 * text. The property setting precedence is property run > Line
	 * Properties > Document properties. The default document properties may
	 * be taken from the default text properties of this class
	 */
	public class TextRun {
		private String text = "Confidential"; // default
		private WatermarkTextProperties text_properties;
		private boolean autoIncrementNumber = false;

		private TextRun(String txtRun, WatermarkTextProperties tProps, Boolean incrementNumber) {
			text = txtRun;
			text_properties = tProps;
			
			// Check if auto-increment requested for this run. If set, the
			// text must contain numbers and should be parsable into an integer
			if( text != null ) {
				// Auto-increment can only be set when the whole text parses as an int. For example
				// "007" qualifies but "No. 7" does not.
				try {
					Integer.parseInt(text);
					// keep the default when no auto-increment request was given
					if (incrementNumber != null) {						
						autoIncrementNumber = incrementNumber;
					}
				} catch (NumberFormatException nfe) {
					autoIncrementNumber = false;
				}				
			}			
		}

		String getText() {
			return text;
		}

		void setText(String text) {
			this.text = text;
		}
	}

	/**
	 * Stores the text on a single line along with the line text properties
	 */
	class TextLine {
		ArrayList<TextRun> line_text;
		WatermarkTextProperties line_text_properties;

		TextLine(ArrayList<TextRun> lineTextStr, WatermarkTextProperties tProps) {
			line_text = lineTextStr;
			line_text_properties = tProps;
		}
	}

	/*
	 * Returns the lines of text to be dispatched
	 */
	ArrayList<TextLine> getTextLines() {
		return text_lines;
	}

	@Override
	public void dispatch(boolean needBox, ContentBuffer contentBuf) {
		// cb must be assigned before calcBoxSize, which reads page sizes and sets fonts through
		// it.
		cb = contentBuf;
		if (text_lines == null) {
			return;
		}
		// calc size of text, and the box to hold it.
		Coords boxSz = calcBoxSize();
		BoxProperties box = getBoxProperties(boxSz);
		DrawingProperties dp = getDrawingProperties(box, needBox);

		// dispatch properties of box if for a paginated layout
		if (needBox) {
			// Starts and ends are nested and closed in reverse order: paragraph, box, drawing
			// item, then drawing item, box, paragraph.
			cb.paragraphStart(getParaProperties());
			cb.boxStart(box);
		}
		cb.drawingItemStart(new DrawingItem(dp));

		// dispatch text
		dispatchText(text_lines);
		cb.drawingItemEnd();
		if (needBox) {
			cb.boxEnd();
			cb.paragraphEnd();
		}

	}

	/*
	 * Calculate the box size based on text properties and rotation
	 */
	private Coords calcBoxSize() {
		// size of box based on text properties . The width/height props for
		// watermarking are not used
		Coords size = calcTextSize();
		// (-1, -1) is the marker getTextSize returns when a run ends up with size 0.
		if ((size.x == -1 && size.y == -1)) {
			stretchUsingWordArt = true;	//more specifically indicating that Autofit has failed, so we will use wordart
			/*
			 * Calculate size of text here using stretching.
			 */
			// the size when rotation is angle-dependent
			// Each char in string gets 3 "box-chars"
			// OR
			// get box size based on page height and page width
			int pageWidth = cb.dl.page.getParsedPageWidth();
			int pageHeight = cb.dl.page.getParsedPageHeight();
			int pgLeftmargin = cb.dl.page.getLeftMargin();
			int pgRightMargin = cb.dl.page.getRightMargin();
			int totalMarginWidth = pgLeftmargin + pgRightMargin;			
			
			int smallDimension = pageWidth;
			if( pageWidth > pageHeight ) {
				smallDimension = pageHeight;
			}
			int boxWidth;
			int txtStrLength = getMaxTextLineLength();	
			// Only the upper 16 bits are compared, as whole degrees; the lower 16 bits are
			// ignored.
			int rotDeg = getRotation() >> 16;
			if (rotDeg == 45 || rotDeg == 315 || rotDeg == -45 || rotDeg == -315) {
				int squareSize = smallDimension - totalMarginWidth; 
				double numerator = (squareSize) * txtStrLength;								
				double cosTheta = Math.cos(Math.toRadians(315));
				double sineTheta = Math.sin(Math.toRadians(315));
				// With cos 315° = 0.7071 and sin 315° = -0.7071, the denominator is 0.7071 ×
				// (length + 3). Example: a square side of 10000 and 12 chars gives 120000 / 10.607
				// ≈ 11313.
				double denom = (txtStrLength * cosTheta) - (3 * sineTheta);				
				boxWidth = (int) (numerator / denom);		//no rounding
			}else {
				boxWidth = smallDimension - totalMarginWidth;
			}
			// This is integer division, so 11313 / 12 gives 942. The height is then 3 char widths
			// per line, 942 × 3 × lines.
			double eachCharSizeX = boxWidth / txtStrLength; //the width allocated to one char
			int boxHeight = (int) ((eachCharSizeX * 3) * text_lines.size());			
			size = new Coords(boxWidth, boxHeight);			
		}
		return size;
	}
	
	/**
	 * Returns the longest line in characters, counting the text lengths of all its runs.
	 */
	private int getMaxTextLineLength() {
		int len = 0;
		if (text_lines != null) {
			int listsize = text_lines.size();
			for (int i = 0; i < listsize; i++) {
				double lineW = 0;
				double lineH = 0;
				TextLine line = text_lines.get(i);
				if (line.line_text != null) {
					lineW = 0;
					lineH = 0;
					for (int j = 0; j < line.line_text.size(); j++) {						
						TextRun tRun = line.line_text.get(j);
						lineW += tRun.text.length();
					}
				}
				len = Math.max(len, (int) lineW);
			}
		}
		return len;
	}

	/*
	 * Calculate the free text size
	 */
	private Coords calcTextSize() {
		return getTextSize(text_lines);
	}

	/**
	 * Calculates and returns the size (width, height) of an array of lines of
	 * text.
	 * 
	 * Every line of text is an array list of TextRuns
	 * 
	 * @access private
	 * @return Coords pair specifying size of text.
	 * @param allLines
	 */
	private Coords getTextSize(ArrayList allLines) {
		double maxLineW = 0;
		double totalLineHt = 0;

		   if (allLines != null) {
			int listsize = allLines.size();
			for (int i = 0; i < listsize; i++) {
				double lineW = 0;
				double lineH = 0;
				TextLine line = (TextLine) allLines.get(i);
				if (line.line_text != null) {
					lineW = 0;
					lineH = 0;
					for (int j = 0; j < line.line_text.size(); j++) {
						TextProperties textProps = new TextProperties(cb.dl);
						TextRun tRun = line.line_text.get(j);
						// Layers are applied default, then line, then run, so the run's size and
						// font win over the line's, and the line's win over the default.
						setTextRunProperties(textProps, null, 
								default_text_properties, null, tRun.autoIncrementNumber);
						setTextRunProperties(textProps, null, line.line_text_properties, null, tRun.autoIncrementNumber);
						setTextRunProperties(textProps, null, tRun.text_properties, null, tRun.autoIncrementNumber);
						
						// A zero size gives no usable measurement, so the whole measurement is
						// abandoned and the caller falls back to page-based sizing.
						if (textProps.halfPoints == 0) {							
							return new Coords(-1, -1);
						}
						
						cb.setFont(textProps);

						
						// Run widths add up along a line. The tallest run sets the line height,
						// and line heights add up to the text height.
						lineW+= ZMath.round(textProps.textWidth(tRun.getText(), false));

						lineH = Math.max(lineH, textProps.height());
					} // j
				}
				maxLineW = Math.max(maxLineW, lineW);
				totalLineHt += lineH;
			}
	    }
		return new Coords(maxLineW, totalLineHt);
	}

	/**
	 * Outputs the watermarking text
	 * 
	 * @access private
	 * @param textLines
	 *            Array List of lines of text to output
	 */
	private void dispatchText(ArrayList<TextLine> textLines) {
		FillProperties textFillProps;

		if (textLines != null) {
			int listsize = textLines.size();
			// Sets the opacity of the text fill from the watermark properties
			textFillProps = new FillProperties();
			textFillProps = new FillProperties();
			// One fill object is shared by all runs. Each layer's color is written into it and a
			// copy is stored on the run, so a layer without a color keeps the color left by
			// earlier layers or runs.
			textFillProps.fillType = 0;
			textFillProps.setFillEnabled(true);
			// A negative opacity leaves the fill's own opacity unchanged.
			if (getOpacity() >= 0) {
				textFillProps.foregroundOpacity = (int) getOpacity();
			}
			
			for (int i = 0; i < listsize; i++) {
				TextLine line = textLines.get(i);
				// every line of text is output as its own paragraph
				cb.paragraphStart(getParaProperties());
				if (line.line_text != null) {
					for (int j = 0; j < line.line_text.size(); j++) {						
						TextRun tRun = line.line_text.get(j);
						TextProperties textProps = new TextProperties(cb.dl);
						// Order of setting text properties is default text properties,
						// line text properties, run text properties
						setTextRunProperties(textProps, textFillProps, default_text_properties, null , tRun.autoIncrementNumber);
						setTextRunProperties(textProps, textFillProps, line.line_text_properties, null, tRun.autoIncrementNumber);
						// Only the run layer passes its text, so with auto-increment the run's
						// number is the last start value set.
						setTextRunProperties(textProps, textFillProps, tRun.text_properties, tRun.getText(), tRun.autoIncrementNumber);
						
						//using wordArt package if autofit has failed
						if(stretchUsingWordArt) {
							// Word-art mode replaces whatever size the layers set.
							textProps.wordArtCompatibility = true;
							textProps.prstTextWarpType = 29;
							textProps.halfPoints = 2;
						}
						cb.setFont(textProps);
						textProps.rgb = -1;		//the color has now been set
						cb.processText(tRun.getText(), textProps);
					} // j
				}
				cb.paragraphEnd();
			} // i
		}
	}

	/**
	 * Applies one layer of properties. A size or color of -1, or a null font, leaves the values
	 * from earlier layers. runProps must not be null.
	 */
	private void setTextRunProperties(TextProperties textProps, 
			FillProperties textFill,
			WatermarkTextProperties runProps, 
			String runText, boolean autoIncrementNumber) {
		if (runProps.getTextSize() != -1) {			
			textProps.halfPoints = runProps.getTextSize();
		}
		if (runProps.getFontName() != null) {
			textProps.setRequestedTargetFontName(runProps.getFontName());
		}
		// Color is applied only when a fill is given, so measurement passes ignore color.
		if (textFill != null ) {
			if( runProps.getFontColor() != -1) {
				textFill.foregroundColor = runProps.getFontColor();
			}
			textProps.textFillProps = textFill.copy();
		}
		if( autoIncrementNumber ) {
			textProps.formatID = 1;
			textProps.formatDesc = "DECIMAL_ZERO";
			textProps.setNumberFormatStartAt(runText);
		}			
	}
	/*
	 * ********** Public Methods ***********
	 */

	/**
	 * Creates a new object of type TextRun
	 * 
	 * @public
	 * @param txt
	 *            text
	 * @param textProps
	 *            WatermarkTextProperties for the run
	 * @return TextRun
	 */
	public TextRun getTextRun(String txt, WatermarkTextProperties textProps , Boolean autoIncrementNumber) {
		return new TextRun(txt, textProps, autoIncrementNumber);
	}

	/**
	 * Adds a text currentLine with new properties of text
	 * 
	 * @access Public
	 * @param array
	 *            line of text
	 * @param WatermarkTextProperties
	 *            : Properties of the currentLine of text
	 * @return void
	 */
	public void addtextLine(ArrayList<TextRun> tRuns, WatermarkTextProperties lineTextProps) {
		// The list is created with the first line. Until then dispatch outputs nothing.
		TextLine tLine = new TextLine(tRuns, lineTextProps);
		if (text_lines == null) {
			text_lines = new ArrayList<TextLine>();
		}
		text_lines.add(tLine);
	}

	/**
	 * Returns text properties
	 * 
	 * @access Public
	 * @param txtSize
	 *            TextSize
	 * @param color
	 *            Color of font
	 * @param fontName
	 *            Name of font
	 * @return WatermarkTextProperties
	 */
	public WatermarkTextProperties getWaterMarkTextProperties(int txtSize, String color,
			String fontName, Boolean autoIncrementNumber) {
		return new WatermarkTextProperties(txtSize, color, fontName, autoIncrementNumber);
	}
}
