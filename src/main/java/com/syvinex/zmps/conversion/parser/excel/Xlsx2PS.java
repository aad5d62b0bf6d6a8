/*
 * Converts a spreadsheet OPC package into output through a DocLayout and ContentBuffer bound to
 * the given emitter, and holds the state that the part parsers are handed as `this`. The
 * constructor parses parts in a fixed order: shared strings, theme, styles, the start part and
 * then an optional chartsheet, and finishes with documentEnd on the content buffer. process can
 * build one instance for a scanning pass and another for a rendering pass, so only the static
 * fittedScales outlives an instance. The style helpers resolve fonts, colors and differential
 * formats from the parsed stylesheet and theme, and sheets and external sheets are kept by name in
 * lazily created tables.
 */
package com.syvinex.zmps.conversion.parser.excel;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeStyleSheet;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTBooleanProperty;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCellStyle;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTColor;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTDefinedName;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTDxf;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExternalReferences;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExternalSheetData;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTFont;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTFontName;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTFontScheme;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTFontSize;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTRgbColor;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTStylesheet;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTTableStyle;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTUnderlineProperty;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTVerticalAlignFontProperty;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTWorksheet;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTXf;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STThemeColor;
import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.OPC.IOpcPackage;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.OPC.OpcContentTypeId;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.emitterapi.IEmitter;
import com.syvinex.zmps.conversion.layout.DocLayout;
import com.syvinex.zmps.conversion.layout.TextProperties;
import com.syvinex.zmps.conversion.parser.ParseBlips;
import com.syvinex.zmps.conversion.parser.ParseIFMT;
import com.syvinex.zmps.conversion.parserx.ParseDrawingsX;
import com.syvinex.zmps.conversion.parserx.ParseThemeX;
import com.syvinex.zmps.conversion.pptx.ParseTheme;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ST_HexColor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.xml.sax.SAXException;

public class Xlsx2PS{

	/**
	 * Sheet count; when it is 1, lookupName returns the first defined name that matches, whatever
	 * its sheet scope.
	 */
	int nSheets = 0;
	ContentBuffer cb;
	DocLayout dl;

	private Hashtable<String,CTWorksheet> sheetsList;
	private Hashtable<String, CTExternalSheetData> extLinkedSheets;

	CTExternalReferences externalReferences = null;
	IOpcPart extpart = null;

	long sharedStringCt;
	XParseSharedStrings.SharedString[] sharedStrings;

	ParseDrawingsX parseDrawings;
	ParseIFMT pifmt;

	Vector<TextProperties>textPropsList;
	Vector<CTTableStyle>tableStylesList;

	CTStylesheet stylesheet;
	public CTOfficeStyleSheet theme = null;

	public ParseComment commentListener;
	ArrayList definedNames = null;
	String currentSheetName = null;
	String styleMinorFontName = "";

	List<CTXf> styleList;
	List<CTRgbColor> colorsList;
	/**
	 * Static, so it is shared by every instance and by both passes; only jobEnd clears it.
	 */
	static double[] fittedScales=null;
	boolean selectFirstSheet = false;


	/**
	 * Clears the static scales so values from one job do not carry into the next.
	 */
	public static void jobEnd(){
		fittedScales=null;
	}

	private Xlsx2PS(IOpcPackage inPackage, String startPartName, IEmitter emitter, int version){
		ApplicationInfo.setApplicationInfo(true,2,version);
		if(pifmt == null) pifmt = new ParseIFMT();
		dl = new DocLayout("file",emitter);
		dl.exchangeRotatedOffsets = false;
		parseDrawings = new ParseDrawingsX(null);
		cb =new ContentBuffer(dl);
		new ParseBlips(cb,null);
		
		try {
			// Shared strings, theme and styles are parsed before the start part, so the stylesheet
			// and theme fields are filled before the main part's listener runs.
			IOpcPart opcPart = inPackage.getPart(new OpcContentTypeId("application/vnd.openxmlformats-officedocument.spreadsheetml.sharedStrings+xml"));// shared strings
			new XParseSharedStrings(this, opcPart);
			opcPart = inPackage.getPart(new OpcContentTypeId("application/vnd.openxmlformats-officedocument.theme+xml"));
			new XParseTheme(this,opcPart);
			opcPart = inPackage.getPart(new OpcContentTypeId("application/vnd.openxmlformats-officedocument.spreadsheetml.styles+xml"));
			new XParseStyles(this,opcPart);
			opcPart = inPackage.getPart(startPartName);
			new XMainListener(this, opcPart);
			opcPart = inPackage.getPart(new OpcContentTypeId("application/vnd.openxmlformats-officedocument.spreadsheetml.chartsheet+xml"));
			// Only the chartsheet is optional here; the other getPart results are passed to their
			// parsers without a null check.
			if ( opcPart !=null)
				new XMainListener(this, opcPart);
			// Reached only when every part parses; on an IOException or SAXException the document
			// is not ended and the error is only logged.
			cb.documentEnd();
		} catch (IOException ex) {
			Log.logPrintf(1,"Failed to open part");
		} catch (SAXException ex) {
			Log.logPrintf(2,this.getClass().getName() + " parsing main part for section properties threw SAXException(\"" + ex + "\")\n");
		}
	}

	//-----------------------------------
	static public void process(IOpcPackage inPackage, String startPartName, IEmitter emitter, int version){
		// The scanning pass runs first when pre-scan is enabled, then the render pass; both can
		// run, each with a new instance.
		if (DOSettings.isPreScanEnabled(true)){
			DOSettings.setScanning(true);
			new Xlsx2PS(inPackage, startPartName, emitter, version);
		}   
		if (DOSettings.enableRender){
			DOSettings.setScanning(false);
			new Xlsx2PS(inPackage, startPartName, emitter, version);
		}
	}
	
	//--------- API for sheet name
	public String lookupName(String name,int sheetNum, boolean fmatchName){
		// Walks the defined names in order and returns the first that applies: an exact
		// sheet-scoped match, any match when there is one sheet, or, under the 2016 check, any
		// match when fmatchName is false or one whose text contains currentSheetName. A match that
		// fails these tests does not stop the search, and null comes back when nothing applies or
		// no names are loaded.
		if(definedNames != null){
			for (int i = 0; i < definedNames.size();i++){
				CTDefinedName definedName = (CTDefinedName) definedNames.get(i);
				if(definedName.name.equals(name)){
					if((definedName.localSheetId != null) && (definedName.localSheetId == sheetNum)){
						return definedName.getCDATA();
					}
					if (nSheets == 1) return definedName.getCDATA();

					if(ApplicationInfo.is2016()
							&& ApplicationInfo.isExcel()){
						String temps = definedName.getCDATA();
						if(!fmatchName){
							return temps;
						}
						if((temps != null) && (currentSheetName != null) &&(
								ApplicationInfo.is2016() && ApplicationInfo.isExcel()) && (temps.contains(currentSheetName))){
							return temps;
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * Strips one pair of double quotes, then one pair of single quotes, so "\"'Sheet1'\"" becomes
	 * "Sheet1"; strings of length 0 or 1 come back unchanged, and the input must not be null.
	 */
	public static String removeQuotes(String inputString) {
		if(inputString.length() > 1){
			if(inputString.charAt(0) == '"' && inputString.charAt(inputString.length() - 1) == '"') {
				inputString = inputString.substring(1,inputString.length() - 1);
			}
			if(inputString.length() > 1 && inputString.charAt(0) == '\'' && inputString.charAt(inputString.length() - 1) == '\'') {
				inputString = inputString.substring(1,inputString.length() - 1);
			}
		}
		return inputString;
	}
	
	/**
	 * Multiplies the half-point size of every collected TextProperties by fscale and rounds it,
	 * e.g. 22 half-points at 0.5 become 11.
	 */
	public void scaleFont(double fscale){
		if(textPropsList == null) return;
		for(int i = 0; i < textPropsList.size();i++){
			TextProperties textProps = textPropsList.get(i);
			textProps.halfPoints = ZMath.round(textProps.halfPoints*fscale);
		}
	}
	
	/**
	 * Returns null unless the index is below both the declared dxf count and the real list size;
	 * stylesheet must already be set.
	 */
	public CTDxf getStyleSheetDxf(int ind){
		CTDxf style = null;
		if(stylesheet.dxfs != null && stylesheet.dxfs.count != null && ind >= 0 && ind < stylesheet.dxfs.count
				&& stylesheet.dxfs.dxf != null && ind < stylesheet.dxfs.dxf.size()){
			style = stylesheet.dxfs.dxf.get(ind);
		}
		return style;
	}
	
	/**
	 * styleList is filled only by getFontProperties, so this returns null until that has run, and
	 * also for an out-of-range id.
	 */
	public CTXf getStyleFromXfId(int xfId){
		CTXf style = null;
		if(styleList != null && xfId >= 0 && xfId < styleList.size()){
			style = styleList.get(xfId);
		}
		return style;
	}	
	
	/**
	 * Gives -1 when styleList is not yet set or no cell style has this name; the first style with
	 * the name wins.
	 */
	public long getCellStyleXfIdFromName(String styleName){
		long xfId = -1;
		if(styleList != null){
			List<CTCellStyle>cellStyleList = stylesheet.cellStyles.cellStyle;
			for(int i=0;i < cellStyleList.size(); i++){
				CTCellStyle cellStyle = cellStyleList.get(i);
				if(cellStyle.name.equals(styleName)){
					xfId = cellStyle.xfId;
					break;
				}
			}
		}
		return xfId;
	}
	//-------------API On how to deal with sheets, external Link etc
	void addSheet(CTWorksheet sheet,String name){
		// Created on first use; a second sheet with the same name replaces the first, and a null
		// name or sheet throws from Hashtable.
		if(sheetsList == null){
			sheetsList = new Hashtable<String, CTWorksheet>();
		}
		sheetsList.put(name, sheet);
	}
	/**
	 * Null when no sheet has been added or the name is unknown.
	 */
	CTWorksheet getSheet(String name){
		if(sheetsList == null) return null;
		return sheetsList.get(name);
	}
	
	public void addExtSheetRef(String sheetName, CTExternalSheetData extSheetData){
		// Same lazy table and replace-on-duplicate rule as addSheet.
		if(extLinkedSheets == null){
			extLinkedSheets = new Hashtable<String, CTExternalSheetData>();
		}
		extLinkedSheets.put(sheetName, extSheetData);
	}
	
	CTExternalSheetData getExternalSheet(String name){		
		if(extLinkedSheets == null) return null;
		 return extLinkedSheets.get(name);
	}
	
	//---------------- API for Style Info
	public int getTextRGBValue(CTColor fontColor){
		// Precedence: an indexed color is looked up in the stylesheet palette, else in
		// XPredefined.indexedFontColors; an explicit rgb is used only without an index; if no byte
		// color results, a theme color (with tint) replaces the predefined value, else that value
		// or 0 is returned. For bytes FF 12 34 56, byte 0 is skipped and r=0x12, g=0x34, b=0x56.
		int rgb = 0; // This is default I think
		int themeValue = -1;
		// -1 marks an absent tint and is passed as is to getThemeColor.
		double tintValue = -1;
		if(fontColor != null){
			if(fontColor.theme != null){
				themeValue = fontColor.theme.intValue();
			}
			if(fontColor.tint != null){
				tintValue = fontColor.tint;
			}
		}
		int colorIndex = -1;
		CTRgbColor color = null;
		int textColor = 0;
		byte[] colorByte = null;
		if(fontColor != null && fontColor.indexed != null){
			colorIndex = fontColor.indexed.intValue();
		} else if(fontColor != null && fontColor.rgb != null){
			colorByte = fontColor.rgb;
		}
		if(colorsList != null && colorIndex >= 0 && colorIndex < colorsList.size()){
			color = colorsList.get(colorIndex);
		}
		if(color == null && colorIndex >= 0 && colorIndex < XPredefined.indexedFontColors.length){
			textColor = XPredefined.indexedFontColors[colorIndex];
		}
		if(color != null){
			colorByte = color.rgb;
		}
		if(colorByte != null && colorByte.length >= 4){
			int r = colorByte[1] & 0xFF;
			int g = colorByte[2] & 0xFF;
			int b = colorByte[3] & 0xFF;
			rgb = ParseDrawingsX.rgb2i(r,g,b);
		} else {
			if(themeValue != -1){
				rgb = textColor = getThemeColor(themeValue,tintValue);
			} else {
				rgb = textColor;
			}
		}
		return rgb;
	}

	
	/**
	 * Refreshes styleList and colorsList from the stylesheet, which the other style helpers then
	 * read. The style comes from styleId unless ostyle is given, and fontId -1 means the style's
	 * own fontId. Font layers are then applied in order: the base font, the preset dxf font or
	 * pivot font in preset mode, and ofont last so it wins. inTextProps, when given, is changed in
	 * place and returned.
	 */
	public TextProperties getFontProperties(TextProperties inTextProps, long fontId, long styleId, CTFont ofont, CTXf ostyle, CTFont fontStyle, CTDxf presetStyles, boolean usePresetTableStylesFromTableParts){
		if(stylesheet.cellXfs != null && stylesheet.cellXfs.xf != null){
			styleList = stylesheet.cellXfs.xf;
		}
		if(stylesheet.colors != null && stylesheet.colors.indexedColors != null && stylesheet.colors.indexedColors.rgbColor != null){
			colorsList = stylesheet.colors.indexedColors.rgbColor;
		}
		List<CTFont> fonts = stylesheet.fonts.font;
		CTXf style = null;
		if(styleList != null && !styleList.isEmpty() && styleId >= 0){
			if(styleId == styleList.size()){ // Some sheets reference one past the last style; use the last one
				style = styleList.get(styleList.size()-1);
			} else if(styleId < styleList.size()){
				style = styleList.get((int) styleId);
			}
		}
		if(ostyle != null){
			style = ostyle;
		}
		if(fontId == -1 && style != null){
			fontId = style.fontId.intValue();
		}
		CTFont fp = null;// Note fp can be null to fontId ==-1 to be passed...
		// fontStyle is only a fallback: a fontId found in the fonts list replaces it on the next
		// step.
		if(fontStyle != null && (usePresetTableStylesFromTableParts == false)){
			fp = fontStyle;
		}
		if(fonts != null && fontId >= 0 && fontId < fonts.size()){
			fp = fonts.get((int) fontId);
		}
		TextProperties textProps = null;
		if(inTextProps == null){
			textProps = new TextProperties();
		} else {
			textProps = inTextProps;
		}		
		// Each non-pivot applyCTFont call assigns rgb, so a later layer with no color element sets
		// it back to 0.
		if(fp != null) 
			applyCTFont(fp.nameOrCharsetOrFamily,textProps,styleId,style, false);
		if(usePresetTableStylesFromTableParts){
			if(presetStyles != null && presetStyles.font != null){
				List<ElementHandlerDefault> infont = null;
				if(presetStyles.font != null){
					infont = presetStyles.font.nameOrCharsetOrFamily;
				}
				applyCTFont(infont,textProps,styleId,style, false);
			}	
			
			// The pivot-style layer is applied only when there are no preset styles.
			if(fontStyle != null && presetStyles == null){
				applyCTFont(fontStyle.nameOrCharsetOrFamily,textProps,styleId,style, true);
			}
		}
		if((ofont != null)){
			applyCTFont(ofont.nameOrCharsetOrFamily,textProps,styleId,style, false);
		}
		return textProps;
	}
	
	
	/**
	 * First collects the last element of each kind from the set, telling b, i and strike apart by
	 * element name, then applies them. A boolean with no val counts as true. A minor font scheme
	 * records the theme's minor typeface in the shared styleMinorFontName and applies it only when
	 * the style sets applyFont, after the explicit name so it overrides that name.
	 */
	private void applyCTFont(List<ElementHandlerDefault> inFontSet, TextProperties intextP,long styleId, CTXf style, boolean pivottable){
		CTFontSize fontSize = null;
		CTFontName fontName = null;
		CTColor fontColor = null;
		CTBooleanProperty fontBold = null;
		CTBooleanProperty fontItalic = null;	
		CTUnderlineProperty fontUnderline = null;
		CTVerticalAlignFontProperty fontAlign = null;
		CTBooleanProperty fontStrike = null;
		CTFontScheme fontScheme = null;
		String minorFontName = null;
		if(inFontSet != null)
			for(int i = 0; i< inFontSet.size(); i++){
			if(inFontSet.get(i) instanceof CTFontSize){
				fontSize = (CTFontSize) inFontSet.get(i) ;
			} else if(inFontSet.get(i) instanceof CTFontName){
				fontName = (CTFontName) inFontSet.get(i);
			}else if(inFontSet.get(i) instanceof CTFontScheme){
				fontScheme = (CTFontScheme) inFontSet.get(i);
				if((fontScheme.val != null) && (fontScheme.val.value().equalsIgnoreCase("minor")) && (ParseTheme.getMinorFontTypeFace(null) != null)){
					minorFontName = ParseTheme.getMinorFontTypeFace(null);
					styleMinorFontName = minorFontName;
				}
			}else if(inFontSet.get(i) instanceof CTColor){
				fontColor = (CTColor) inFontSet.get(i);
			} else if(inFontSet.get(i) instanceof CTUnderlineProperty){
				fontUnderline = (CTUnderlineProperty) inFontSet.get(i);
			} else if(inFontSet.get(i) instanceof CTVerticalAlignFontProperty){
				fontAlign = (CTVerticalAlignFontProperty) inFontSet.get(i);
			} else if(inFontSet.get(i) instanceof CTBooleanProperty){
				ElementNames id = inFontSet.get(i).elementId;
				String name = id.toString();
				if(name.equalsIgnoreCase("b")){
					fontBold = (CTBooleanProperty) inFontSet.get(i);
				} else if(name.equalsIgnoreCase("i")){
					fontItalic = (CTBooleanProperty) inFontSet.get(i);
				} else if(name.equalsIgnoreCase("strike")){
					fontStrike = (CTBooleanProperty) inFontSet.get(i);	
				}
			}
		}
		
		// In pivot mode rgb is kept when there is no color element, or when a theme color without
		// tint resolves to 0.
		if(pivottable){
			int tempval = getTextRGBValue(fontColor);
			if(!(fontColor != null && fontColor.theme != null && fontColor.tint == null && tempval == 0) && fontColor != null){
				intextP.rgb = tempval;
			}
		} else {
			intextP.rgb = getTextRGBValue(fontColor);
		}
		if(fontSize != null){
			// The point size is cut to an int before doubling, so 10.5 pt becomes 20 half-points,
			// not 21.
			intextP.halfPoints = ((int) fontSize.val)*2;
		} else {
			// 20 half-points (10 pt) is used only when no earlier layer set a size.
			if(intextP.halfPoints == 0){
				intextP.halfPoints = 20; // Default
			}
		}
 		if(fontName != null){
 			intextP.setRequestedTargetFontName(fontName.val);
 		}
 		
 		if(minorFontName != null){
 			if((styleId != -1) && (style != null)){
 				if((style.applyFont != null) && (style.applyFont == true)){
 					intextP.setRequestedTargetFontName(minorFontName);
 				}
 			}
 		}
 		if(fontBold != null){
 			if(fontBold.val == null){
 				intextP.bold = true;
 			} else {
 				intextP.bold = fontBold.val;
 			}
 		}
 		if(fontItalic != null){
 			if(fontItalic.val == null){
 				intextP.italic = true;
 			} else {
 				intextP.italic = fontItalic.val;	
 			}
 		}
 		// No val or an unlisted value gives single underline (1) colored like the text; NONE gives
 		// 0; DOUBLE gives 3 and leaves rgbUnderline unchanged.
 		if(fontUnderline != null){
 			if(fontUnderline.val == null){
 				intextP.underline = 1;
 				intextP.rgbUnderline = intextP.rgb;
 			} else if (fontUnderline.val.value().equalsIgnoreCase("NONE")) {
 				intextP.underline = 0;
 			} else if (fontUnderline.val.value().equalsIgnoreCase("DOUBLE")){
 				intextP.underline = 3;
 			} else {
 				intextP.underline = 1;
 				intextP.rgbUnderline = intextP.rgb;
 			}
 		}
 		if(fontStrike != null){
 			if(fontStrike.val == null){
 				intextP.strikeThrough = true;
 			} else {
 				intextP.strikeThrough = fontStrike.val;
 			}
 		}
 		// SUBSCRIPT sets iss 2 and SUPERSCRIPT sets 1; any other value leaves iss as it was, and
 		// val must not be null.
 		if(fontAlign != null){
 			if(fontAlign.val.value().equalsIgnoreCase("SUBSCRIPT")){
 				intextP.iss = 2;
 			}
 			if(fontAlign.val.value().equalsIgnoreCase("SUPERSCRIPT")){
 				intextP.iss = 1;
 			}
 		}
	}
	
	
	/**
	 * Precedence is an indexed color from 0 to 65, then rgb, then theme; with none of them the
	 * first predefined indexed color is used. The result is masked to 24 bits, so a -1 from
	 * getThemeColor becomes 0xFFFFFF.
	 */
	public int getColor(CTColor ct,double tint){
		int result = XPredefined.indexedColors[0];
		CTRgbColor color = null;
		if(ct != null){
			ST_HexColor hex = new ST_HexColor();
			// An index outside 0 to 65 falls through to the rgb and theme checks.
			if(ct.indexed != null && ct.indexed >= 0 && ct.indexed <= 65){
				if(ct.indexed <= 63){
					if(stylesheet.colors != null && stylesheet.colors.indexedColors != null && stylesheet.colors.indexedColors.rgbColor != null){
						colorsList = stylesheet.colors.indexedColors.rgbColor;
					}
					// colorsList may already hold the palette from an earlier getFontProperties
					// call, even when the stylesheet has no colors element.
					if(colorsList != null && ct.indexed < colorsList.size()){
						color = colorsList.get(ct.indexed.intValue());
						int results = b2i(color.rgb);
						result = results;
					} else if(ct.indexed < XPredefined.indexedColors.length){
						// predefined palette has red and blue swapped
						hex.setColor(XPredefined.indexedColors[ct.indexed.intValue()]);
						int r = hex.b;
						int b = hex.r;
						int results = rgb2i(r,hex.g,b);
						result = results;
					}
				} else {
					// Indexes 64 and 65 map to fixed black and white whatever the palette holds.
					if(ct.indexed == 64){
						result = 0; // Black
					} else if(ct.indexed == 65){
						result = 0xffffff; // White
					}
				}
			} else if (ct.rgb != null){
				result = b2i(ct.rgb);
			} else if (ct.theme != null){
				long th = ct.theme;
				result = getThemeColor(th, tint);
			}
		}
		result = result & 0xFFFFFF;
		return result;
	}

	/**
	 * Bytes 1 to 3 are read as r, g and b and byte 0 is ignored; a buffer shorter than four bytes
	 * gives 0.
	 */
	private int b2i(byte[] buf){
		if(buf == null || buf.length < 4){
			return 0;
		}
		// The bytes are signed here; rgb2i masks each to 0 to 255.
		int r = buf[1];
		int g = buf[2];
		int b = buf[3];
		return rgb2i(r,g,b);
	}

	/**
	 * Packs r into the low byte and b into the high byte, so r=0x12, g=0x34, b=0x56 gives
	 * 0x563412.
	 */
	private int rgb2i(int r,int g,int b){
		return ((0xFF & b) << 16 ) + (( 0xFF & g) << 8) + ( 0xFF & r);
	}

	/**
	 * Maps theme index 0 to 11 onto the scheme slots in the order light 1, dark 1, light 2, dark
	 * 2, accents 1 to 6, hyperlink and followed hyperlink, and resolves each against the theme
	 * field with the tint; any other index gives -1.
	 */
	protected int getThemeColor(long th, double tint){
		int rgb = -1;
		switch((int) th){
				case 0:
					rgb = ParseThemeX.getClrScheme(STThemeColor.LIGHT_1, theme, null, tint, -1, null,null);
					break;
				case 1:
					rgb = ParseThemeX.getClrScheme(STThemeColor.DARK_1, theme,  null, tint, -1, null,null);
					break;
				case 2:
					rgb = ParseThemeX.getClrScheme(STThemeColor.LIGHT_2, theme, null, tint, -1, null,null);
					break;
				case 3:
					rgb = ParseThemeX.getClrScheme(STThemeColor.DARK_2, theme,  null, tint, -1, null,null);					
					break;
				case 4:
					rgb = ParseThemeX.getClrScheme(STThemeColor.ACCENT_1, theme,  null, tint, -1, null,null);					
					break;
				case 5:
					rgb = ParseThemeX.getClrScheme(STThemeColor.ACCENT_2, theme, null, tint, -1, null,null);
					break;
				case 6:
					rgb = ParseThemeX.getClrScheme(STThemeColor.ACCENT_3, theme, null,tint, -1, null,null);
					break;
				case 7:
					rgb = ParseThemeX.getClrScheme(STThemeColor.ACCENT_4, theme, null, tint, -1, null,null);					
					break;
				case 8:
					rgb = ParseThemeX.getClrScheme(STThemeColor.ACCENT_5, theme, null, tint, -1, null,null);					
					break;
				case 9:
					rgb = ParseThemeX.getClrScheme(STThemeColor.ACCENT_6, theme, null, tint, -1, null,null);
					break;
				case 10:
					rgb = ParseThemeX.getClrScheme(STThemeColor.HYPERLINK, theme, null,tint, -1, null,null);
					break;
				case 11:
					rgb = ParseThemeX.getClrScheme(STThemeColor.FOLLOWED_HYPERLINK, theme, null, tint, -1, null,null);
					break;
				default:
					rgb = -1;
					break;
		}
		return rgb;
	}

}
