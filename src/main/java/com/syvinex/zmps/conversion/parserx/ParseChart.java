/*
 * Converts parsed DrawingML chart objects (the CT* types) into the GO* chart model hung off a
 * shared GraphicObject, leaving each concrete chart parser to implement convert. init must run
 * first: it builds the ThemeParserData, the GraphicObject go and its content buffer, and seeds
 * go.goColorStyle with theme colors, and every fill, line, text and color-style helper below reads
 * that state. Fill and line conversion resolve colors through themeData and go.goColorStyle, while
 * title construction chains setTitleTXRich or setTitleTxPrP through setCTText for fonts,
 * setTitleLayout and setPos for placement. The fields previousY2, majorGridLinesColor and
 * defaultChartFont carry state between calls, so the order in which titles and default fonts are
 * parsed changes the results.
 */
package com.syvinex.zmps.conversion.parserx;

import com.qualcomm.com.microsoft.schemas.office.drawing._2012.chartstyle.CTColorStyle;
import com.qualcomm.com.microsoft.schemas.office.drawing._2012.chartstyle.CTColorStyleVariation;
import com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex.CTTickMarks;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTLayout;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTManualLayout;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBaseStylesOverride;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColorMapping;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColorScheme;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGradientFillProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTLineProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeStyleSheet;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTRegularTextRun;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTSchemeColor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextBody;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextCharacterProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextField;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextLineBreak;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextParagraph;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.STTextUnderlineType;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTColorSchemeMapping;
import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.Color;
import com.syvinex.java.util.ColorVariation;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.excelchart.GOArea;
import com.syvinex.zmps.conversion.excelchart.GOChart;
import com.syvinex.zmps.conversion.excelchart.GOColorStyle;
import com.syvinex.zmps.conversion.excelchart.GOFrame;
import com.syvinex.zmps.conversion.excelchart.GOGelFrame;
import com.syvinex.zmps.conversion.excelchart.GOLine;
import com.syvinex.zmps.conversion.excelchart.GOPos;
import com.syvinex.zmps.conversion.excelchart.GOSeries;
import com.syvinex.zmps.conversion.excelchart.GOStyle;
import com.syvinex.zmps.conversion.excelchart.GOText;
import com.syvinex.zmps.conversion.excelchart.GOTextRun;
import com.syvinex.zmps.conversion.excelchart.GOType;
import com.syvinex.zmps.conversion.excelchart.GraphicObject;
import com.syvinex.zmps.conversion.layout.DrawingEffects;
import com.syvinex.zmps.conversion.layout.TextProperties;
import com.syvinex.zmps.conversion.parser.excel.ExcelConstants;
import com.syvinex.zmps.conversion.parser.excel.XParseSheet;
import com.syvinex.zmps.conversion.pptx.ParseTheme;
import com.syvinex.zmps.conversion.pptx.UnderlineTypes;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Concrete subclasses supply convert and use the protected helpers; the SAX listener interface is
 * implemented by them.
 */
public abstract class ParseChart implements ISAXEventListener {
	/**
	 * Entry point implemented by each chart parser; the helpers it relies on dereference go and
	 * themeData, which only init assigns.
	 */
	public abstract void convert(IOpcPart chartPart);

	/**
	 * Read by init when it configures the color style and by setTitleTXRich to choose title
	 * defaults; init copies it into go.goColorStyle at that moment, so setIs2016chart must be
	 * called before init to affect colors.
	 */
	protected boolean is2016chart = false;

	/**
	 * Title kinds passed as titleType; CHARTDEFAULT is the only kind that setCTText neither bolds
	 * nor enlarges.
	 */
	protected static final int CHARTDEFAULT = 0;
	protected static final int TITLECHART = 1;
	protected static final int TITLECATEGORY = 2;
	protected static final int TITLEVALUE = 3;
	protected static final int TITLEDATE = 4;
	protected static final int TITLELABEL = 5;
	protected static final int DEFAULT_LINE_WIDTH = 9525;

	protected ParseDefaultChartStylesX defaultChartStyle = null;
	/**
	 * Bottom edge of the last paragraph frame placed by setTitleLayout; later paragraphs of a
	 * manually laid out title are stacked from this value.
	 */
	protected int  previousY2 = 0;
	/**
	 * -1 means unset; setCTText stores a resolved sRGB or scheme text color here when asked to
	 * record a default font, and later default-title calls use it as the text color.
	 */
	protected int majorGridLinesColor = -1;
	/**
	 * When non-null, default title text in setCTText starts from a copy of this font instead of
	 * the GraphicObject default font.
	 */
	protected TextProperties defaultChartFont = null;
	
	protected IOpcPart part;
	protected XParseSheet parsedSheet;
	protected ContentBuffer contentBuf = null;
	/**
	 * Built once in init; every theme and scheme color lookup below passes through it.
	 */
	protected ThemeParserData themeData;
	/**
	 * Inspected by the title fallbacks to decide whether the first series name can stand in for a
	 * title.
	 */
	protected GOChart currentchart = new GOChart();
	/**
	 * Assigned only in init and only when a sheet or a document buffer is supplied; with neither
	 * it stays null.
	 */
	public GraphicObject go;

	/**
	 * The sheet's buffer and drawing layer take precedence; a presentation or document buffer is
	 * used only when there is no sheet. Theme colors are loaded only when the theme has
	 * themeElements.
	 */
	public void init(XParseSheet sheet, ContentBuffer cbPPTorDOC, CTOfficeStyleSheet theme, CTColorMapping clrMap,
			CTColorSchemeMapping colorMap, CTBaseStylesOverride clrOverride) {
		parsedSheet = sheet;

		// The override counts only when it actually carries a color scheme; an override with no
		// clrScheme leaves overrideFlag false.
		boolean overrideFlag = false;
		if (clrOverride != null && clrOverride.clrScheme != null) {
			overrideFlag = true;
		}
		themeData = new ThemeParserData(theme, clrMap, colorMap, clrOverride, overrideFlag);

		// Only the sheet path copies the drawing layer into go.dl; the buffer-only path leaves it
		// untouched.
		if (sheet != null) {
			go = new GraphicObject(sheet, sheet.cb, null);
			contentBuf = sheet.cb;
			go.clrMap = clrMap;
			go.colorMap = colorMap;
			go.theme = theme;
			go.dl = sheet.getDl();
		} else if (sheet == null && cbPPTorDOC != null) {
			go = new GraphicObject(sheet, cbPPTorDOC, null);
			contentBuf = cbPPTorDOC;
			go.clrMap = clrMap;
			go.colorMap = colorMap;
			go.theme = theme;
		}
		
		// set up color style parsing
		if (theme != null && theme.themeElements != null ) {
			if ( go.goColorStyle == null ) {
				go.goColorStyle = new GOColorStyle();
			}
			// Uses is2016chart as it stands now, which is why the 2016 flag has to be set
			// beforehand.
			go.goColorStyle.setChart2016(this.is2016chart);
		
			CTColorScheme themeColorScheme = theme.themeElements.clrScheme;
			CTColorScheme overrideColorScheme = null;
			if (clrOverride != null) {
				if ( clrOverride.clrScheme != null ) {
					overrideColorScheme = clrOverride.clrScheme;
				}
			}	
			// The override scheme may be null here; parseThemeColors receives it anyway and
			// applies it after the theme scheme.
			parseThemeColors(themeColorScheme, overrideColorScheme, go.goColorStyle);
		}
	}

	// set array in goColor elements are either a theme color or NULL.
	
	private void parseThemeColors(CTColorScheme themeColorScheme, CTColorScheme overrideColorScheme,
			GOColorStyle goColorStyle) {
		// With no base theme scheme or no color style, the style keeps whatever theme colors it
		// already had.
		if (themeColorScheme == null) {
			return;
		}
		if (goColorStyle == null) {
			return;
		}
		
		// build an array with 16 elements
		// in the order defined by CTColorScheme2ColorArray
		//
		Color[] arrColors = new Color[16];
		// The theme scheme fills the array first, in the slot order CTColorScheme2ColorArray
		// defines.
		Ct2Go.CTColorScheme2ColorArray(themeColorScheme, arrColors);		
		Ct2Go.CTColorScheme2ColorArray(overrideColorScheme, arrColors);		// override with new colors							
		// The finished 16-slot array becomes the lookup table that getThemeColor in
		// parseColorStyle later reads.
		goColorStyle.setThemeColors(arrColors);
	}

	/**
	 * Copies line geometry (width, compound type, dash, end cap, join) from DrawingML line
	 * properties onto a GOLine; null input on either side leaves everything unchanged.
	 */
	public void CTLineStyles2GOLine(CTLineProperties lp, GOLine goLine) {
		if (lp == null) {
			return;
		}
		if (goLine == null) {
			return;
		}
		
		// ParseLinePropertiesX runs first, so the direct assignments below take precedence over
		// whatever it sets for the same attributes.
		ParseLinePropertiesX lpx = new ParseLinePropertiesX(goLine);
		lpx.setLineProperties(lp, null);
		
		if (lp.w != null)
			goLine.lineWidth = lp.w;
		// Compound, dash and cap are stored as enum ordinals, so their values follow the
		// declaration order of those enums.
		if (lp.cmpd != null)
			goLine.iLineCompType = lp.cmpd.ordinal();
		if (lp.prstDash != null)
			goLine.iLineDashType = lp.prstDash.val.ordinal();
		if (lp.cap != null) {
			goLine.lineEndCapStyle = (byte) lp.cap.ordinal();
		}
		// Join codes are round 2, bevel 0, miter 1; the checks run in this order, so if several
		// join elements are present the last one wins, e.g. round plus miter gives 1.
		if (lp.round != null)
			goLine.lineJoinStyle = 2;
		if (lp.bevel != null)
			goLine.lineJoinStyle = 0; // bevel
		if (lp.miter != null) {
			goLine.lineJoinStyle = 1; // spiked line join
		}
	}

	/**
	 * Builds an area fill: iAreaFillColor seeds the colors (-1 means no fill), then spPr overrides
	 * in the order noFill, solid, gradient (or a theme gradient), picture, pattern. Later kinds
	 * overwrite fls, so a solid fill followed by a pattern ends with fls 2.
	 */
	public void CTShapeProperties2GOArea(CTShapeProperties spPr, GOArea goArea, int iAreaFillColor,
			boolean bIsRoundedCorners, GOFrame goFrame) {
	
		// -1 is the no-fill sentinel; any other value becomes both foreground and background color
		// with fls 1.
		if (iAreaFillColor == -1) {
			goArea.fls = 0;
			goArea.transparency = 0;
			goArea.isAuto = false;
		} else {
			goArea.fls = 1;
			goArea.rgbF = iAreaFillColor;
			goArea.icvF = iAreaFillColor;
			goArea.rgbB = iAreaFillColor;
			goArea.icvB = iAreaFillColor;
		}
		// No shape properties means the area is drawn automatically with the seeded color.
		if (spPr == null) {
			goArea.isAuto = true;
			return;
		}

		if (spPr != null) {
			if (spPr.noFill != null) {
				goArea.fls = 0;
				goArea.transparency = 0;
				goArea.isAuto = false;
			}
			if (spPr.solidFill != null) {
				goArea.fls = 1;
			
				// Solid fills resolve through the theme and the chart color style, so
				// go.goColorStyle from init must be in place.
				Color c = Ct2Go.CTSolidColorFillProperties2RGB(spPr.solidFill, themeData, null /* shpHierarchy */,
						go.goColorStyle);
				int color = c.getColor();
				goArea.icvF = color;
				goArea.rgbF = color;
				goArea.icvB = color;
				goArea.rgbB = color;
				// Transparency comes from the alpha of the same solid fill, separately from the
				// color.
				goArea.transparency = Ct2Go.CTSolidAlphaFillProperties2RGB(spPr.solidFill);
				goArea.isAuto = false;
				goArea.fillEnabled = true;
			}
			if (spPr.gradFill != null) {
				goArea.fls = 2;
				goArea.gradFill = spPr.gradFill;
				goArea.isAuto = false;
				goArea.fillEnabled = true;
			}
			else {
				// gradient is null, if no fill nor solid fill is given, check the default theme.
				if ( spPr.noFill == null && spPr.solidFill == null && iAreaFillColor != -1 && iAreaFillColor != 0xffffff && iAreaFillColor != 0x00000
						&& themeData.theme.themeElements != null && themeData.theme.themeElements.fmtScheme != null
						&& themeData.theme.themeElements.fmtScheme.fillStyleLst != null
						&& themeData.theme.objectDefaults != null
						&& themeData.theme.objectDefaults.spDef != null
						&& themeData.theme.objectDefaults.spDef.style != null) {
					
					// check for gradient fill based on style sheet in theme.
					int schemeIndex = (int) themeData.theme.objectDefaults.spDef.style.fillRef.idx - 1;
					// Theme fallback applies only when spPr names no fill at all and the seed
					// color is not -1, 0xffffff or 0. The style's fillRef.idx is treated as
					// 1-based, so idx 3 selects list element 2, and idx 0 gives -1 and is skipped.
					if (schemeIndex >= 0
							&& (schemeIndex < themeData.theme.themeElements.fmtScheme.fillStyleLst.egFillProperties.size())) {
						
						Object fillObj = themeData.theme.themeElements.fmtScheme.fillStyleLst.egFillProperties.get(schemeIndex);
						// Only a gradient entry from the theme list is adopted; solid or other
						// entries leave the area as seeded.
						if ( fillObj instanceof CTGradientFillProperties ) {
							// The gradient is written back into the caller's spPr, so a later call
							// with the same object takes the explicit gradient branch directly.
							spPr.gradFill = (CTGradientFillProperties)fillObj;
							goArea.fls = 2;
							goArea.gradFill = spPr.gradFill;
							goArea.isAuto = false;
							goArea.fillEnabled = true;
							Log.logPrintf(2, "adding gradient fill based on theme default\n");
						}
					}
				}			
			}

			//
			// picture fill ...
			//
			if (spPr.blipFill != null) {
				// Picture fills share fls 2 with gradients and patterns; when a frame is passed it
				// gets a fresh GOGelFrame flagged as a picture, replacing any previous fillFrame.
				goArea.fls = 2;
				if (goFrame != null ) {
					goFrame.fillFrame = new GOGelFrame();
					goFrame.fillFrame.isPic = true;
				}
				goArea.blipFill = spPr.blipFill;
				goArea.isAuto = false;
				goArea.fillEnabled = true;
			}
			if (spPr.pattFill != null) {
				goArea.fls = 2;
				goArea.patternFill = spPr.pattFill;
				goArea.isAuto = false;
				goArea.fillEnabled = true;
			}
		}
		
		// Reached only when spPr is non-null, since the null case returned earlier.
		goArea.roundedCorners = bIsRoundedCorners;
	}

	/**
	 * Builds a line from the seed color (-1 means no line), then lets spPr.ln set the fill kind
	 * and color, and finally copies width, dash, cap and join through CTLineStyles2GOLine.
	 */
	public void CTShapeProperties2GOLine(CTShapeProperties spPr, GOLine goLine, int iLineFillColor, boolean bIsDataPoint) {
		if (iLineFillColor == -1) {
			goLine.noLine = true;
		} else {
			goLine.noLine = false;
			goLine.rgb = iLineFillColor;
		}
		
		// Without shape or line properties only the seeded visibility and color apply.
		if (spPr == null)
			return;
		if (spPr.ln == null)
			return;

		if (spPr.ln.noFill != null) {
			goLine.noLine = true;
		}
		// A solid line color is stored both as packed rgb and as the Color object, with its alpha
		// as transparency.
		if (spPr.ln.solidFill != null) {
			goLine.noLine = false;
			Color c = Ct2Go.CTSolidColorFillProperties2RGB(spPr.ln.solidFill, themeData, null /* shpHierarchy */,
					go.goColorStyle);
			goLine.rgb = c.getColor();
			goLine.transparency = Ct2Go.CTSolidAlphaFillProperties2RGB(spPr.ln.solidFill);
			goLine.setSolidFill(c);
		}
		// A gradient line gets a single representative rgb from CTGradientFillProperties2RGB and
		// also a full gradient parse into goLine.lineFillProps.
		if (spPr.ln.gradFill != null) {
			goLine.noLine = false;
			goLine.rgb = Ct2Go.CTGradientFillProperties2RGB(goLine, spPr.ln.gradFill, themeData);
			goLine.gradLineFill = spPr.ln.gradFill;
			
			// A new ParseDrawingsX is configured with the theme, color map and scheme mapping for
			// each gradient line, writing into this line's own fill properties.
			ParseDrawingsX pdx = new ParseDrawingsX( contentBuf );
			pdx.use(null, null, themeData.theme, themeData.clrMap, null, false, themeData.colorMap);
			pdx.checkParseGradFill(spPr.ln.gradFill, false, null, null, -1, goLine.lineFillProps, null);			
		}
		if (spPr.ln.pattFill != null) {
			goLine.noLine = false;
			goLine.patternFill = spPr.ln.pattFill;
			if (spPr.ln.pattFill.fgClr != null) {
				// use the first foreground color form that resolves
				int rgb = -1;
				if (rgb == -1 && spPr.ln.pattFill.fgClr.srgbClr != null) {
					rgb = Ct2Go.CTSRgbColor2RGB(spPr.ln.pattFill.fgClr.srgbClr);
				}
				if (rgb == -1 && spPr.ln.pattFill.fgClr.schemeClr != null) {
					rgb = Ct2Go.CTSchemeColor2RGB(spPr.ln.pattFill.fgClr.schemeClr);
				}
				if (rgb == -1 && spPr.ln.pattFill.fgClr.sysClr != null) {
					rgb = Ct2Go.CTSystemColor2RGB(spPr.ln.pattFill.fgClr.sysClr);
				}
				// When no foreground form resolves, rgb keeps the seed or earlier fill color.
				if (rgb != -1)
					goLine.rgb = rgb;
			}
		}
		// Geometry is applied after the color so that every fill branch shares the same width and
		// join handling.
		CTLineStyles2GOLine(spPr.ln, goLine);
	}

	// values from -90 to 360 are taken as degrees;
	// other values are in 60000ths of a degree, clamped to +/-90 degrees.
	int setTrot(int rotation) {
		// Worked values: 45 stays 45; 2700000 gives 45; 6000000 is clamped to 5400000 and gives
		// 90; -7000000 gives -90. A value such as 400 falls outside the degree range and integer
		// division yields 0.
		int rV = 0;
		if (rotation >= -90 && rotation <= 360) {
			rV = rotation;
		} else {
			if (rotation > 5400000) {
				rotation = 5400000;
			}
			if (rotation < -5400000) {
				rotation = -5400000;
			}
			rV = rotation / 60000;
		}
		return rV;
	}
	


	/**
	 * Builds the text properties for a run: with setDefault a base font is chosen first (bold and
	 * enlarged for titles), then each attribute present in rPr overrides it. The result is
	 * returned as a new TextProperties built from the working one.
	 */
	protected TextProperties setCTText(CTTextCharacterProperties rPr, TextProperties textProps, int titleType,
			boolean setDefault, boolean isDefaultFont) {
		if (setDefault) {
			if ( defaultChartFont != null ) {
				textProps = new TextProperties(defaultChartFont);
				if (titleType == ParseChart.TITLECHART) {
					// Chart titles grow by 20% with integer arithmetic, e.g. 22 half points become
					// 26.
					textProps.halfPoints = (120 * textProps.halfPoints) / 100;
				}
				if (titleType != ParseChart.CHARTDEFAULT) {
					textProps.bold = true;
				}
				if ( majorGridLinesColor != -1 ) {
					textProps.rgb = majorGridLinesColor;
				}
			}
			else {
				// An incoming textProps is kept as the base here, but its size is still forced to
				// the 10-point default below.
				if (textProps == null)
					textProps = (TextProperties) go.getDefaultFont().copy();
				if (ParseTheme.getMinorFontTypeFace(null) != null)
					textProps.setRequestedTargetFontName(ParseTheme.getMinorFontTypeFace(null));
				// default size of 10 points, scaled up for chart titles
				textProps.halfPoints = 20;
				// 180 * 20 / 100 = 36 half points, so chart titles default to 18 points.
				if (titleType == ParseChart.TITLECHART) {
					textProps.halfPoints = (180 * textProps.halfPoints) / 100;
				}
				if (titleType != ParseChart.CHARTDEFAULT) {
					textProps.bold = true;
				}
				if ( majorGridLinesColor != -1 ) {
					textProps.rgb = majorGridLinesColor;
				}
			}
		}
		if (rPr != null) {
			// With no base font at all, an empty TextProperties on the drawing layer is used.
			if (textProps == null)
				textProps = new TextProperties(go.dl);
			// Glow is the only text effect converted; ParseDrawingsX is switched to chart mode
			// before parsing it.
			if ( rPr.effectLst != null && rPr.effectLst.glow != null ) {
				ParseDrawingsX pdx = new ParseDrawingsX( this.contentBuf );
				
				if (textProps.textEffectsProps == null ) {
					textProps.textEffectsProps = new DrawingEffects();			
				}	
	       		pdx.setChart(true);
	       		pdx.parseGlow(rPr.effectLst.glow, textProps.textEffectsProps, null );
			}			
			// Theme font tokens +mn-lt, +mn-ea and +mj-lt are all replaced by the theme minor
			// typeface for the run's language; any other typeface name is kept as given.
			if (rPr.latin != null && rPr.latin.typeface != null) {
				textProps.setRequestedTargetFontName(rPr.latin.typeface);
				if (textProps.getRequestedTargetFontName() != null
						&& (textProps.getRequestedTargetFontName().equals("+mn-lt")
								|| textProps.getRequestedTargetFontName().equals("+mn-ea"))) {
					textProps.setRequestedTargetFontName(ParseTheme.getMinorFontTypeFace(rPr.lang));
				} else if (textProps.getRequestedTargetFontName() != null
						&& textProps.getRequestedTargetFontName().equals("+mj-lt")) {
					textProps.setRequestedTargetFontName(ParseTheme.getMinorFontTypeFace(rPr.lang));
				}			
			}
			else if ( ApplicationInfo.is2016() ) {
				textProps.setRequestedTargetFontName("Calibri");
			}
		
			// sz is in hundredths of a point: 1400 gives 14 pt, 28 half points and 280 twips.
			if (rPr.sz != null) {
				textProps.halfPoints = (int) (2f * (rPr.sz / 100f));
				textProps.pointSizeTwips = textProps.halfPoints * 10; // 10 twips per half point
			}
			if (rPr.b != null) {
				textProps.bold = rPr.b;
			}
			if (rPr.i != null) {
				textProps.italic = rPr.i;
			}
			// Underline names are mapped to the layout's numeric underline ids through
			// UnderlineTypes.
			if (rPr.u != null) {
				STTextUnderlineType underline = rPr.u;
				String ul = underline.value();
				if (ul != null) {
					int id = UnderlineTypes.getId(ul);
					textProps.underline = id;
				}
			}
			// Double strike sets its own flag and does not clear a single strike set earlier.
			if (rPr.strike != null) {
				String strike = rPr.strike.value();
				if (strike.equals("sngStrike")) {
					textProps.strikeThrough = true;
				} else if (strike.equals("dblStrike")) {
					textProps.doubleStrikethrough = true;
				} else if (strike.equals("noStrike")) {
					textProps.strikeThrough = false;
				}
			}
			if (rPr.cap != null) {
				String caps = rPr.cap.value();
				if (caps.equals("all")) {
					textProps.caps = true;
				} else if (caps.equals("none")) {
					textProps.caps = false;
				} else if (caps.equals("small")) {
					textProps.smallCaps = true;
				}
			}
			// baseline is a string in thousandths of a percent parsed with Integer.parseInt:
			// -25000 gives subscript (iss 2) with ratio 0.25, 30000 gives superscript (iss 1) with
			// ratio 0.30, and 0 resets to iss 0 with fixed ratios 0.45 and 0.15.
			if (rPr.baseline != null) {
				int baseLine = Integer.parseInt(rPr.baseline);
				if (baseLine < 0) {
					float offset = (-(float) baseLine / 1000f);
					textProps.iss = 2;
					textProps.subscript_shiftY_ratio = (offset / 100f);
				} else if (baseLine > 0) {
					float offset = (baseLine / 1000f);
					textProps.iss = 1;
					textProps.superscript_shiftY_ratio = offset / 100f;
				} else {
					textProps.iss = 0;
					textProps.superscript_shiftY_ratio = 0.45f;
					textProps.subscript_shiftY_ratio = 0.15f;
				}
			}
			// The outline color is used as the text color; a solid fill handled next overrides it.
			if (rPr.ln != null) {
				// text outline color
				if (rPr.ln.solidFill != null) {
					Color c = Ct2Go.CTSolidColorFillProperties2RGB(rPr.ln.solidFill, themeData,
							null /* shpHierarchy */, go.goColorStyle);
					textProps.rgb = c.getColor();
				}
			}
			// Within a solid fill the system, sRGB and scheme colors are tried in that order and
			// the last one that resolves wins; the scheme color needs themeData.
			if (rPr.solidFill != null) {
				if (rPr.solidFill.sysClr != null) {
					textProps.rgb = Ct2Go.CTSystemColor2RGB(rPr.solidFill.sysClr);
				}
				if (rPr.solidFill.srgbClr != null) {
					int rgb = Ct2Go.CTSRgbColor2RGB(rPr.solidFill.srgbClr);
					if (rgb != -1) {
						textProps.rgb = rgb;
						// Recording the color only for default-font parsing makes later default
						// titles inherit it through majorGridLinesColor.
						if ( isDefaultFont )
							this.majorGridLinesColor = rgb;
					}
				}
				if (rPr.solidFill.schemeClr != null && themeData != null) {
					int rgb = (ParseThemeX.getSchemeClr(rPr.solidFill.schemeClr, themeData.theme, themeData.clrMap,
							themeData.clrSchemeOverride, themeData.overrideFlag, themeData.colorMap, null)).getRgb();
					if (rgb != -1) {
						textProps.rgb = rgb;
						if ( isDefaultFont )
							this.majorGridLinesColor = rgb;
					}
				}
			}
		}
		return new TextProperties(textProps);
	}

	/**
	 * Shorthand with no template text and title defaults enabled.
	 */
	protected GOText setTitleTXRich(CTTextBody rich, int titleType, int axisind, CTLayout CTlayout, GOStyle gostyle) {
		return setTitleTXRich(rich, titleType, axisind, CTlayout, gostyle, null, true);
	}

	/**
	 * Merges every paragraph of a rich title into one GOText: the full text accumulates in st,
	 * each run and each paragraph break becomes a GOTextRun, and after each paragraph the text is
	 * measured and laid out, with the frame growing to cover all paragraphs so far. Returns null
	 * when rich or its paragraph list is absent or empty.
	 */
	protected GOText setTitleTXRich(CTTextBody rich, int titleType, int axisind, CTLayout CTlayout, GOStyle gostyle,
			GOText temptext, boolean fupdatetextproperties) {
		GOText currentText = null;
		double stringWidth = 0;
		double stringHeight = 0;
		if (rich != null) {
			StringBuffer st = new StringBuffer();
			// for each paragraph
			if (rich.p != null && rich.p.size() > 0) {
				String returnCHAR = "\n";
				for (int i = 0; i < rich.p.size(); i++) {
					// The first paragraph creates the GOText, either copied from the template or
					// fresh with a new frame; each later paragraph is preceded by a newline run.
					if (currentText == null) {
						if (temptext != null) {
							// set default texproperties here
							currentText = new GOText(temptext);
						} else {
							currentText = new GOText(gostyle);
							currentText.tf = new GOFrame();
						}
					} else {
						// add return character in between each paragraph
						st.append(returnCHAR);
						if (currentText.multiRun == null) {
							currentText.multiRun = new Vector<GOTextRun>();
						}
						GOTextRun temprun = new GOTextRun(returnCHAR, currentText.textProps);
						currentText.multiRun.add(temprun);
					}
					// Titles inside a plot frame default to centred; a paragraph alignment below
					// can still override this.
					if (go.plotFrame != null) {
						currentText.at = 1;
						// getting the right alignment value from the paragraph levels
					}
					CTTextParagraph para = rich.p.get(i);
					if (para.pPr != null) {
						// The paragraph's default run properties are applied first without
						// defaults, so the title-type defaults below can then take effect.
						currentText.textProps = setCTText(para.pPr.defRPr, currentText.textProps, CHARTDEFAULT, false,
								false);
						// Alignment codes: l 0, ctr 1, r 2, just 3, dist 4, thaiDist 5, justLow 6;
						// other values keep the current alignment.
						if (para.pPr.algn != null) {
							String als = para.pPr.algn.value();
							if (als.equalsIgnoreCase("l")) {
								currentText.at = 0;
							} else if (als.equalsIgnoreCase("ctr")) {
								currentText.at = 1;
							} else if (als.equalsIgnoreCase("r")) {
								currentText.at = 2;
							} else if (als.equalsIgnoreCase("just")) {
								currentText.at = 3;
							} else if (als.equalsIgnoreCase("justLow")) {
								currentText.at = 6;
							} else if (als.equalsIgnoreCase("dist")) {
								currentText.at = 4;
							} else if (als.equalsIgnoreCase("thaiDist")) {
								currentText.at = 5;
							}
						}
						// With updates enabled, title defaults are applied to every title kind
						// except chart, category and date titles of 2016 charts.
						if (fupdatetextproperties) {
							if (titleType == ParseChart.TITLECHART || titleType == ParseChart.TITLECATEGORY
									|| titleType == ParseChart.TITLEDATE) {
								if ( isIs2016chart() ) {
									currentText.textProps = setCTText(para.pPr.defRPr, currentText.textProps, titleType,
											false, false);
								}
								else {
									currentText.textProps = setCTText(para.pPr.defRPr, currentText.textProps, titleType,
										true, false);								
								}
							}

							else if (titleType == ParseChart.TITLEVALUE) {

								currentText.textProps = setCTText(para.pPr.defRPr, currentText.textProps, titleType,
										true, false);
								// 'verticaltext',
								// 'MongolianVerticaltext' ,''
								// 'vertical270'
								// 'wordArtVertical'
								// 'wordArtVerticalRTL'
								if (rich != null && rich.bodyPr != null) {
									// Any other vert value, or none, leaves textFlow unchanged.
									if (rich.bodyPr.vert != null) {
										switch (rich.bodyPr.vert) {
										case EA_VERT:
										case MONGOLIAN_VERT:
										case VERT:
										case WORD_ART_VERT:
										case WORD_ART_VERT_RTL:
											// Excel does a verticaltext
											currentText.textFlow = 4;
											break;

										default:
										}
									}
								}
								// no rotation given: derive it from the axis
								if (rich != null && rich.bodyPr != null && rich.bodyPr.rot != null) {
									// An explicit rotation is converted by setTrot, e.g. -5400000
									// becomes -90.
									currentText.textRotation = setTrot(rich.bodyPr.rot);
								} else {
									// Axis 0 gets horizontal text; any other axis index gets 270.
									if (axisind == 0) {
										currentText.textRotation = 0;
									} else if (axisind != 0) {
										currentText.textRotation = 270; // 270
									}
								}
							} else {
								// Remaining title kinds are rotated 90 degrees, except in 2016
								// mode where rotation is left unchanged.
								currentText.textProps = setCTText(para.pPr.defRPr, currentText.textProps, titleType,
										true, false);
								if ( ApplicationInfo.is2016() ) {
									// 2016 -- don't rotate all titles
								}
								else {
									currentText.textRotation = 90;
								}
							}
						}
					}
					// Regular runs and fields supply text and run properties; a line break
					// supplies only a newline, and only when the paragraph holds more than one
					// element.
					if (para.egTextRun != null && para.egTextRun.size() > 0) {
						CTTextCharacterProperties prevrpr = null;
						for (int j = 0; j < para.egTextRun.size(); j++) {
							CTTextCharacterProperties crpr = null;
							String cstring = null;
							String lineBrk = null;
							StringBuffer sTextRun = new StringBuffer();
							if (para.egTextRun.get(j) instanceof CTRegularTextRun) {
								CTRegularTextRun r = (CTRegularTextRun) para.egTextRun.get(j);
								crpr = r.rPr;
								cstring = r.t;
							} else if (para.egTextRun.get(j) instanceof CTTextLineBreak) {
								cstring = null;
								lineBrk = returnCHAR;
							} else if (para.egTextRun.get(j) instanceof CTTextField) {
								CTTextField r = (CTTextField) para.egTextRun.get(j);
								crpr = r.rPr;
								cstring = r.t;
							}
							// if end of paragraph string contains /n add it
							if (para.egTextRun.size() > 1) {
								if (cstring == null) {
									sTextRun.append(lineBrk);
								} else {
									sTextRun.append(cstring);
								}
							} else if (cstring != null) {
								sTextRun.append(cstring);
							}
							// A run without properties reuses those of the run directly before it,
							// and only if that run had its own properties.
							if (crpr != null) {
								currentText.textProps = setCTText(crpr, currentText.textProps, titleType, false, false);
							} else if (crpr == null && prevrpr != null) {
								currentText.textProps = setCTText(prevrpr, currentText.textProps, titleType, false,
										false);
							}
							if (currentText.multiRun == null) {
								currentText.multiRun = new Vector<GOTextRun>();
							}
							// Every element becomes a run, including ones with empty text, so
							// multiRun mirrors the paragraph structure.
							GOTextRun temprun = new GOTextRun(sTextRun.toString(), currentText.textProps);
							currentText.multiRun.add(temprun);
							prevrpr = crpr;
							// textString tracks the latest non-empty run here but is replaced by
							// the full accumulated text further down.
							if (sTextRun.length() > 0) {
								currentText.textString = sTextRun.toString();
								st.append(sTextRun);
							}
						}
					} else {
						// A paragraph with no run list contributes a newline; an empty run list
						// contributes nothing.
						if (para.egTextRun == null) {
							// add return character in between each paragraph
							st.append(returnCHAR);
							if (currentText.multiRun == null) {
								currentText.multiRun = new Vector<GOTextRun>();
							}
							GOTextRun temprun = new GOTextRun(returnCHAR, currentText.textProps);
							currentText.multiRun.add(temprun);
						}
					}

					String tt = st.toString();
					// st holds every paragraph so far, so measurements are cumulative. With
					// newlines the width is the widest line and the height is the line height
					// times the line count; String.split drops trailing empty pieces, so
					// "Sales\nQ1\n" counts as 2 lines.
					if (tt != null && tt.indexOf(returnCHAR) >= 0) { // part of text is return
						currentText.at = 1;
						String[] splits = tt.split(returnCHAR);
						if (splits != null && splits.length > 0) {
							// get the maximum size of all Strings.
							for (int j = 0; j < splits.length; j++) {
								stringWidth = Math.max(stringWidth,
										go.cc.getStringWidth(currentText.textProps, splits[j].toString()));
							}
							stringHeight = go.cc.getStringHeight(currentText.textProps) * splits.length;
						}
					} else {
						stringWidth = go.cc.getStringWidth(currentText.textProps, st.toString());
						stringHeight = go.cc.getStringHeight(currentText.textProps);
					}
					currentText.textString = st.toString();
					// Snapshot of the frame before setTitleLayout replaces it, used to keep the
					// union of all paragraph frames.
					GOPos tpos = new GOPos(currentText.tf.pos);
					// in the case of a series of textbody paragraphs
					setTitleLayout(CTlayout, stringWidth, stringHeight, currentText, titleType, i, axisind);
					// A zero or negative previous left or top edge counts as unset, so the new
					// edge is kept; otherwise the smaller one wins, e.g. previous x1 100 and new
					// 80 give 80.
					if (tpos.x1 > 0) {
						// base the value on the minimum for each text position
						currentText.tf.pos.x1 = Math.min(tpos.x1, currentText.tf.pos.x1);
					}
					currentText.tf.pos.x2 = Math.max(tpos.x2, currentText.tf.pos.x2);
					if (tpos.y1 > 0) {
						currentText.tf.pos.y1 = Math.min(tpos.y1, currentText.tf.pos.y1);
					}
					currentText.tf.pos.y2 = Math.max(tpos.y2, currentText.tf.pos.y2);
				}
			}
		}
		return currentText;
	}

	/**
	 * Uses only the first paragraph: when it has runs, the first element is read as a regular run;
	 * when it has none, a fallback title is chosen from the series or the title kind and styled
	 * with title defaults.
	 */
	protected GOText setTitleTxPrP(List<CTTextParagraph> indata, int titleType, int axisind) {
		GOText currentText = new GOText();
		CTTextParagraph para = indata.get(0);
		if (para.egTextRun != null && para.egTextRun.size() > 0) {
			CTRegularTextRun r = (CTRegularTextRun) para.egTextRun.get(0);
			String t = r.t;
			// Run properties come from the paragraph defaults, so para.pPr must exist whenever the
			// run has text.
			if (t != null) {
				currentText.textString = t;
				currentText.textProps = setCTText(para.pPr.defRPr, currentText.textProps, titleType, false, false);
			}
		} else {
			// If the chart contains a single series, that series name will be title
			if ((currentchart.gocSeriesVector != null && currentchart.gocSeriesVector.size() == 1 && !ApplicationInfo.is2016())
					|| currentchart.gocType.chartType == GOType.ChartType.PIE
					|| currentchart.gocType.chartType == GOType.ChartType.PIE3D
					|| currentchart.gocType.chartType == GOType.ChartType.BAROFPIE
					|| currentchart.gocType.chartType == GOType.ChartType.PIEOFPIE) {
				// For pie-type charts with no series vector the text stays null.
				if ( currentchart.gocSeriesVector != null )  {
					GOSeries gos = currentchart.gocSeriesVector.get(0);
					currentText.textString = gos.seriesName;
				}
			} else if (titleType == ParseChart.TITLECHART) {
				// Pie and 3D pie charts always use the first series name; other charts do so only
				// when go holds exactly one chart with exactly one series.
				boolean lookup = false;
				// For pie charts we look up the series name
				if (currentchart.gocType.chartType == GOType.ChartType.PIE
						|| currentchart.gocType.chartType == GOType.ChartType.PIE3D) {
					lookup = true;
				} else {
					if (go.goChartVector.size() == 1 && currentchart.gocSeriesVector != null
							&& currentchart.gocSeriesVector.size() == 1)
						lookup = true;
				}
				
				// Title replacement logic
				if (lookup && currentchart.gocSeriesVector != null && currentchart.gocSeriesVector.get(0) != null) {
					currentText.textString = currentchart.gocSeriesVector.get(0).seriesName;
				}				
				// An empty or missing series name falls back to the fixed chart title text.
				if ( currentText.textString == null || currentText.textString.isEmpty() ) {
					currentText.textString = "Chart Title";
				}
			} else {
				// Axis titles get fixed text; axis 0 is horizontal, axis 1 is rotated 270, and
				// other indices keep the default rotation.
				currentText.textString = "Axis Title";
				if (axisind == 0) {
					currentText.textRotation = 0;
				} else if (axisind == 1) {
					currentText.textRotation = 270; // 270
				}
			}
			currentText.textProps = setCTText(para.pPr.defRPr, currentText.textProps, titleType, true, false);
		}
		return currentText;
	}

	// default title text
	protected GOText setTitleDefault(int titleType, int axisind) {
		GOText currentText = new GOText();
		currentText = new GOText();
		// Same series-name lookup as in setTitleTxPrP, but here it applies only to chart titles.
		if (titleType == ParseChart.TITLECHART) {
			boolean lookup = false;
			if (currentchart.gocType.chartType == GOType.ChartType.PIE
					|| currentchart.gocType.chartType == GOType.ChartType.PIE3D) {
				lookup = true;
			} else {
				if (go.goChartVector.size() == 1 && currentchart.gocSeriesVector != null
						&& currentchart.gocSeriesVector.size() == 1)
					lookup = true;
			}
			if (lookup && currentchart.gocSeriesVector != null && currentchart.gocSeriesVector.get(0) != null) {
				currentText.textString = currentchart.gocSeriesVector.get(0).seriesName;
			} else {
				currentText.textString = "Chart title";
			}
		} else {
			currentText.textString = "Axis Title";
		}

		// Unlike setTitleTxPrP, rotation is applied for every title kind, including chart titles.
		if (axisind == 0) {
			currentText.textRotation = 0;
		} else if (axisind == 1) {
			currentText.textRotation = 270; // 270
		}
		// No run properties exist, so the text comes purely from the title-type defaults.
		currentText.textProps = setCTText(null, currentText.textProps, titleType, true, false);
		return currentText;
	}

	protected void setTitleLayout(CTLayout layout, double stringWidth, double stringHeight, GOText currentText,
			int titleType, int i, int axisind) {
		// Creating the frame here lets callers pass a GOText that has none yet.
		if (currentText.tf == null) {
			currentText.tf = new GOFrame();
		}
		if (layout != null) {
			if (layout.manualLayout != null) {
				CTManualLayout ctm = layout.manualLayout;
				// i is the paragraph index: paragraph 0 takes the computed box and resets
				// previousY2, while later paragraphs keep its horizontal extent but are stacked
				// below previousY2, e.g. previous bottom 120 and height 30 give y1 120 and y2 150.
				GOPos aPos = setPos(ctm, stringWidth, stringHeight, titleType, currentText.at, axisind);
				if (i == 0) {
					currentText.tf.pos = aPos;
					previousY2 = currentText.tf.pos.y2;
				} else if (i > 0) {
					currentText.tf.pos = aPos;
					// Excel just puts additional text one after another
					currentText.tf.pos.y1 = previousY2;
					currentText.tf.pos.y2 = (int) (currentText.tf.pos.y1 + stringHeight);
					previousY2 = currentText.tf.pos.y2;
				}
			}
			// Without a manual layout both position and size are automatic; with one, only chart
			// titles get automatic flags, for missing x/y or missing w/h.
			if (layout.manualLayout == null) {
				currentText.tf.fAutoPosition = true;
				currentText.tf.fAutoSize = true;
			} else if (titleType == ParseChart.TITLECHART) {
				// Charts Only --
				if (layout.manualLayout.x == null || layout.manualLayout.y == null) {
					currentText.tf.fAutoPosition = true;
				}
				if (layout.manualLayout.w == null || layout.manualLayout.h == null) {
					currentText.tf.fAutoSize = true;
				}
			}
		} else {
			currentText.tf.fAutoPosition = true;
			currentText.tf.fAutoSize = true;
		}
	}

	/**
	 * Converts manual-layout fractions into chart coordinates: edge mode offsets from
	 * goLeft/goTop, while factor mode scales the absolute value with no offset. With goLeft 50,
	 * goWidth 1000 and x 0.2, edge mode gives 250 and factor mode gives 200.
	 */
	protected GOPos setPos(CTManualLayout ctm, double stringWidth, double stringHeight, int titleType,
			int justification, int axisind) {
		GOPos pos = new GOPos();
		// Data labels also keep the raw fractions, and their missing width or height yields a zero
		// right or bottom edge.
		if (titleType == ParseChart.TITLELABEL) {
			pos.xMultiple = ctm.x.val;
			pos.yMultiple = ctm.y.val;
		}
		if (ctm.xMode != null && ctm.xMode.val.value().equals("edge")) {
			pos.xMode = true;
			pos.x1 = (go.goLeft + (int) (go.goWidth * ctm.x.val));
		} else {
			pos.x1 = (int) (go.goWidth * Math.abs(ctm.x.val));
		}
		if (ctm.wMode != null && ctm.wMode.val.value().equals("edge")) {
			pos.x2 = (go.goLeft + (int) (go.goWidth * ctm.w.val));
		} else if (ctm.w != null) {
			pos.x2 = (pos.x1 + (int) (go.goWidth * ctm.w.val));
		} else if (ctm.w == null) {
			switch (titleType) {
			case TITLECHART: {
				pos.x2 = pos.x1 + (int) stringWidth;
				// An over-wide chart title is clipped to goRight, with the check made against
				// goWidth.
				if (pos.x2 > go.goWidth) {
					pos.x2 = go.goRight;
				}
				break;
			}
			case TITLEVALUE:
				// Titles on a non-zero axis are rotated, so their width and height are swapped.
				if (axisind == 0)
					pos.x2 = (int) (pos.x1 + stringWidth);
				else
					pos.x2 = (int) (pos.x1 + stringHeight);
				break;
			case TITLELABEL:
				pos.x2 = 0;
				break;
			default:
				pos.x2 = (int) (pos.x1 + stringWidth);
				break;
			}
		}
		if (ctm.yMode != null && ctm.yMode.val.value().equals("edge")) {
			pos.yMode = true;
			pos.y1 = (go.goTop + (int) (go.goHeight * ctm.y.val));
		} else {
			pos.y1 = (int) (go.goHeight * Math.abs(ctm.y.val));
		}
		if (ctm.hMode != null && ctm.hMode.val.value().equals("edge")) {
			pos.y2 = (go.goTop + (int) (go.goHeight * ctm.h.val));
		} else if (ctm.h != null) {
			pos.y2 = (pos.y1 + (int) (go.goHeight * ctm.h.val));
		} else if (ctm.h == null) {
			switch (titleType) {
			case TITLECHART:
			case TITLECATEGORY:
				pos.y2 = (int) (pos.y1 + stringHeight);
				break;
			case TITLEVALUE: {
				if (axisind == 0)
					pos.y2 = (int) (pos.y1 + stringHeight);
				else
					pos.y2 = (int) (pos.y1 + stringWidth);
				if (pos.y2 > go.goHeight) {
					pos.y2 = go.goHeight;
				}
				break;
			}
			case TITLELABEL:
				pos.y2 = 0;
				break;
			default:
				// The cast applies to the sum before halving: stringWidth 200 and goHeight 600 add
				// 400 to y1, and the bottom edge is then clamped to goHeight.
				pos.y2 = (pos.y1 + ((int) (stringWidth + go.goHeight) / 2));
				if (pos.y2 > go.goHeight) {
					pos.y2 = go.goHeight;
				}
				break;
			}
		}
		return pos;
	}

	/**
	 * Case-insensitive mapping of a label position keyword; an unrecognised keyword yields
	 * UNKNOWN. The keywords are distinct, so at most one check matches.
	 */
	protected ExcelConstants.ChartLabelPos getPos(String inString) {
		ExcelConstants.ChartLabelPos rvalue = ExcelConstants.ChartLabelPos.UNKNOWN;
		if (inString.equalsIgnoreCase("inBase")) {
			rvalue = ExcelConstants.ChartLabelPos.INBASE;
		}
		if (inString.equalsIgnoreCase("ctr")) {
			rvalue = ExcelConstants.ChartLabelPos.CENTER;
		}
		if (inString.equalsIgnoreCase("inEnd")) {
			rvalue = ExcelConstants.ChartLabelPos.INEND;
		}
		if (inString.equalsIgnoreCase("r")) {
			rvalue = ExcelConstants.ChartLabelPos.RIGHT;
		}
		if (inString.equalsIgnoreCase("l")) {
			rvalue = ExcelConstants.ChartLabelPos.LEFT;
		}
		if (inString.equalsIgnoreCase("t")) {
			rvalue = ExcelConstants.ChartLabelPos.ABOVE;
		}
		if (inString.equalsIgnoreCase("b")) {
			rvalue = ExcelConstants.ChartLabelPos.BELOW;
		}
		if (inString.equalsIgnoreCase("bestfit")) {
			rvalue = ExcelConstants.ChartLabelPos.BESTFIT;
		}
		if (inString.equalsIgnoreCase("outEnd")) {
			rvalue = ExcelConstants.ChartLabelPos.OUTSIDEEND;
		}
		return rvalue;
	}

	/**
	 * Tick mark codes are cross 3, in 1, out 2 and 0 for any other type; a null mark yields 2, the
	 * same as out.
	 */
	protected int getTickMark(CTTickMarks theMark) {
		int returnv = 2;
		if (theMark != null) {
			String temps = theMark.type.toString();
			if (temps.equalsIgnoreCase("cross")) {
				returnv = 3;
			} else if (temps.equalsIgnoreCase("in")) {
				returnv = 1;
			} else if (temps.equalsIgnoreCase("out")) {
				returnv = 2;
			} else {
				returnv = 0;
			}
		}
		return returnv;
	}

	public boolean isIs2016chart() {
		return is2016chart;
	}

	/**
	 * Takes effect on the color style only when called before init.
	 */
	public void setIs2016chart(boolean is2016chart) {
		this.is2016chart = is2016chart;
	}

	/**
	 * Fills go.goColorStyle from a chart color style: its id, the scheme colors in document order
	 * resolved against the theme colors loaded by init, the method, and one variation list per
	 * variation. go.goColorStyle must already exist, which init ensures only when the theme has
	 * themeElements.
	 */
	protected void parseColorStyle(CTColorStyle ctColorStyle, GraphicObject go) {
		if (ctColorStyle == null) {
			return;
		}
		if (go == null) {
			return;
		}
		
		if (ctColorStyle.id != null) {
			go.goColorStyle.setColorStyleId(ctColorStyle.id.intValue());
		}

		if (ctColorStyle.egColorChoice != null) {
			CTSchemeColor ctSchemeColor = null; 
			for (int i = 0; i < ctColorStyle.egColorChoice.size(); i++) {		
				// loop through the egColor Choice List, get the color now 
				if (ctColorStyle.egColorChoice.get(i) instanceof CTSchemeColor) {
					ctSchemeColor = (CTSchemeColor) ctColorStyle.egColorChoice.get(i);
					Color c = go.goColorStyle.getThemeColor(ctSchemeColor, null );
					go.goColorStyle.addStyleColorValue(c);
				}
			}
		}
		if(ctColorStyle.meth != null) {
			//
			// set a style method...
			//
			go.goColorStyle.setColorStyleMethod( ctColorStyle.meth );
		}
		if (ctColorStyle.variation != null) {
			for (int i = 0; i < ctColorStyle.variation.size(); i++) {
				CTColorStyleVariation ctcsv = ctColorStyle.variation.get(i);
				// An empty list is still added for a variation without transforms, so variation
				// positions match the document order.
				if ( ctcsv.egColorTransform == null ) {
					// add the transforms if they exist, or just add an empty list
					go.goColorStyle.addStyleColorVariation(new ArrayList<ColorVariation>());
				}
				else {
					ArrayList<ColorVariation> lcv = new ArrayList<ColorVariation>();
					Ct2Go.listOf_ElementHandlerDefault2ColorVariation(ctcsv.egColorTransform,lcv);	
					go.goColorStyle.addStyleColorVariation(lcv);
				}
			}
		}
	}
}
