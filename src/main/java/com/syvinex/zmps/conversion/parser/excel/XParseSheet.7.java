package com.syvinex.zmps.conversion.parser.excel;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTBooleanProperty;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCellAlignment;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTColor;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTDxf;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTFont;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTFontName;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTFontScheme;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTFontSize;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTRElt;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTRPrElt;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTRow;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTUnderlineProperty;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTVerticalAlignFontProperty;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTWorksheet;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTXf;
import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.ConversionException;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.excelchart.ChartCommon;
import com.syvinex.zmps.conversion.layout.ParagraphProperties;
import com.syvinex.zmps.conversion.layout.TextProperties;
import com.syvinex.zmps.conversion.pptx.ParseTheme;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class XParseSheet extends ExcelCommon implements ISAXEventListener {		

	/**
	 * Returns -1 for "no fill colour": inside a preset table range the table style supplies the
	 * fill, and a null or automatic colour has none.
	 */
	private int getFilledColor(CTColor ctColor, int r, int c)
	{
		if (usePresetTableStylesFromTableParts && checkPresetTableDimensionRange(r,c))
		{
			return -1;
		}
		if (ctColor == null) {
			return -1;
		}

		// A missing tint is carried as -1, so the striping adjustment below only runs for colours
		// that state an explicit tint.
		double tint;
		if (ctColor.tint != null) {
			tint = ctColor.tint;
		} else if (ctColor._auto == null) {
			tint = -1;
		} else {
			if (ctColor._auto) {
				return -1;
			}
			tint = -1;
		}

		String tableStyleName = null;
		boolean rowStriping = false;
		if(currentPresetTableStyles!=null){
			tableStyleName = currentPresetTableStyles.getTableStyleName();
			rowStriping = currentPresetTableStyles.isShowRowStripes();
		}

		// Odd rows of a striped preset table in a non-Light style get a lighter band; a tint of
		// 0.2 becomes 0.35.
		if (tint != -1 && usePresetTableStylesFromTableParts && rowStriping && r%2 != 0 && tableStyleName != null &&!tableStyleName.contains("Light"))
		{
			// The Medium match is by substring, so any name holding both "Medium" and one of these
			// numbers qualifies.
			if (tableStyleName.contains("Medium") &&(tableStyleName.contains("22") || tableStyleName.contains("23") || tableStyleName.contains("24")
				 || tableStyleName.contains("25") || tableStyleName.contains("26") || tableStyleName.contains("27") || tableStyleName.contains("28")))
			{
				tint += 0.15;
			}
			else if (tableStyleName.contains("Dark"))
			{
				tint += 0.15;
			}
		}

		int rVal = xlsx.getColor(ctColor, tint);
		
		return rVal;
	}		

	/**
	 * Starts from the workbook font list; a font id out of range falls back to entry 0, and font 0
	 * is used when the style does not apply its own font.
	 */
	private TextProperties getCurrentFont(CTXf style) {
		ChartCommon cc=new ChartCommon(dl, getPifmt(), null);

		TextProperties textProps = new TextProperties(dl);
		int fontId = 0;
		if (style == null || style.applyFont == null || !style.applyFont) {

		} else {
			fontId = style.fontId.intValue();
		}
		
		if(textPropsList != null && fontId >= textPropsList.size())
		{
			fontId = 0;
		}
		
		if(textPropsList != null)
		{
			textProps = new TextProperties(textPropsList.get(fontId));
		}

		CTDxf dxFFromTableStyles = null;
		if(currentPresetTableStyles!=null)
		{
			dxFFromTableStyles = currentPresetTableStyles.getdxF();
		}

		// A current differential format font replaces the font list entry, combined with the table
		// style dxf when preset table styles are in use.
		if (currentDxf != null && currentDxf.font != null) {
			textProps = xlsx.getFontProperties(null, fontId, 0L, currentDxf.font, style, fontStyle, dxFFromTableStyles, usePresetTableStylesFromTableParts);
		}
		cc.setFont(textProps);

		return textProps;
	}

	public double iscale = 1.0;

	// justification values: 0 left, 1 center, 2 right, 3 justify
	private void applyAlignment(CTCellAlignment ctcAlign, int align, ParagraphProperties pp) {
		if (pp != null) {
			pp.justification = align;
			if (ctcAlign != null) {
				if (ctcAlign.horizontal != null)
					switch (ctcAlign.horizontal) {
					case CENTER:
					case CENTER_CONTINUOUS:
						pp.justification = 1;
						break;
					case RIGHT:
						pp.justification = 2;
						break;
					case LEFT:
						pp.justification = 0;
						break;
					case GENERAL:
						if (cellType == 0 || (cellType & 0x10) > 0) {
							pp.justification = 0;
						} else {
							pp.justification = 2;
						}
						break;
					case FILL:
						pp.justification = 0;
						break;
					case JUSTIFY:
						pp.justification = 3;
						break;
					case DISTRIBUTED:
						if (!pp.isRtl()) {
							pp.justification = 1;
						} else {
							pp.justification = 2;
						}
						break;
					default:
						break;
					} // switch ctcAlign.horizontal
			}
			// Cell type 0x04 is always left aligned, whatever the horizontal setting.
			if (cellType == 0x04) {
				pp.justification = 0;
			}
		}
	} // applyAlignment	

	/**
	 * Emits one cell's paragraph. With scan set, or while row parsing is halted, nothing goes to
	 * cb, but fonts are still resolved and the row's font is still recorded.
	 */
	private void sendPara(int row, int col, CTXf style, String text, int align, long styleId, List<CTRElt> listOfStrings, int cellColor, boolean scan) {
		if (text == null)
			return;
		// A zero-width column only prints when it starts a merge; the width is then the sum of the
		// merged columns, and the cell is skipped if that is still not positive.
		double width = getColWidth(col);
		if (width <= 0) {
			if (!isMerge)
				return;
			final ExcelLocation loc = new ExcelLocation();
			loc.row = row;
			loc.col = col;
			final MergeBox mb = findMergeL(loc);
			if (mb != null){
				width=0;
				for (int i = mb.cf; i <= mb.cl; i++) width+=getColWidth(i);
			}
			if(width<=0)
			return;
		}
		try {
			ParagraphProperties pp = new ParagraphProperties();
			pp.variableLineHeight = true;
			pp.setLeftIndent(ZMath.round(cLeftM));
			pp.setRightIndent(ZMath.round(cRightM));

			// for rich text the reading order is taken from the first run
			String textForContextOrder=null;
			textForContextOrder = text;

			// "TextExists" marks a rich text cell whose runs are in listOfStrings; the first run
			// then decides the contextual reading order.
			if(text.equals("TextExists")&& listOfStrings != null)
			{
				CTRElt get = listOfStrings.get(0);
				textForContextOrder = get.t;
			}

			// Reading order 2 is right to left, 1 left to right and 0 contextual; with no value it
			// is contextual too.
			if (style != null && style.alignment != null && style.alignment.readingOrder != null) {
				if (style.alignment.readingOrder.intValue() == 2) {
					pp.setRtl(true);
				}
				if (style.alignment.readingOrder.intValue() == 1) {
					pp.setRtl(false);
				}
				if (style.alignment.readingOrder.intValue() == 0) {
					setContextualReadingOrder(textForContextOrder , pp);
				}
			} else {
				setContextualReadingOrder(textForContextOrder, pp);
			}

			if (style != null && style.applyAlignment != null && style.applyAlignment) {
				applyAlignment(style.alignment, align, pp);
				double rAngle = 0.0;
				if (style.alignment != null) { 
					if (style.alignment.textRotation != null)
						rAngle = style.alignment.textRotation.doubleValue();
					// With no explicit horizontal alignment, rotation 90 aligns right and 255,
					// vertical text, centres. Right to left then forces right, or left when
					// rotated; later checks win.
					if (style.alignment.horizontal == null && rAngle == 90) {
						pp.justification = 2;
					}
					if (style.alignment.horizontal == null && rAngle == 255) {
						pp.justification = 1;
					}
					if (style.alignment.horizontal == null && pp.isRtl()) {
						pp.justification = 2;
					}
					if (style.alignment.horizontal == null && pp.isRtl() && rAngle > 0){
						pp.justification = 0;
					}

				}
			} else {
				pp.justification = align;
				if (style != null && style.alignment != null)
					if (style.alignment.horizontal == null && pp.isRtl()) {
						pp.justification = 2;
					}
				if (cellType == 0x04) {
					pp.justification = 0;
				}
			}

			// Number-like cells keep their spaces so aligned number formats keep their width.
			if (cellType != 0 && (cellType & 0x10) <= 0)
				pp.countSpace = true;

			if (!scan && tablep.haltRowParsing == 0) {
				cb.paragraphStart(pp);
			}
			TextProperties textProps = null;

			CTFont dfont = null;
			if (currentDxf != null)
				dfont = currentDxf.font;

			boolean doingHeaderRow = rowIsHeader(row) && headerRowsToShow() > 0;

			int headerRowDxfId = -1;
			CTDxf dxfHeaderRowStyle = null;
			CTDxf dxfWholeTableStyle = null;
			int dataDxfId = -1;
			if(currentPresetTableStyles!=null)
			{
				headerRowDxfId = currentPresetTableStyles.getHeaderRowDxfId();
				dxfHeaderRowStyle = currentPresetTableStyles.getHeaderRowStyleDxf();
				dataDxfId = currentPresetTableStyles.getDataDxfId();
				dxfWholeTableStyle = currentPresetTableStyles.getWholeTableStyleDxf();
			}

			// Font precedence: a pivot table overrides everything. Table header rows layer the
			// header dxf, then the cell font, then the header row style. Other cells layer the
			// data dxf or whole-table style, then the cell font, so the cell font wins.
			final ParsePivotTable pivotTableStyle = getPivotTableByCell(row, col);
			if (pivotTableStyle != null) {
				/*
				 * pivot table styling
				 */
				dfont = pivotTableStyle.getPivotTableFont(this, row, col);
				textProps = xlsx.getFontProperties(textProps, -1L, styleId, null, style, dfont, null, true);

			} else if (doingHeaderRow) {
				/*
				 * table header rows: header row dxf, then cell style, then header row style
				 */
				if(usePresetTableStylesFromTableParts && headerRowDxfId != -1){
					final CTDxf dxF = xlsx.getStyleSheetDxf(headerRowDxfId);
					if (dxF != null) {
						// fontStyle is a field, so a font set here carries over to later cells
						// until it is set again.
						fontStyle = dxF.font;
						if( fontStyle != null)
						textProps = xlsx.getFontProperties(textProps, -1L, -1L, null, null, fontStyle, null, usePresetTableStylesFromTableParts);
					}
				}
				
				if (style != null && style.fontId != null)
					textProps = xlsx.getFontProperties(textProps, style.fontId, styleId, dfont, style, null, null, usePresetTableStylesFromTableParts);
				
				if ( dxfHeaderRowStyle != null)
				textProps = xlsx.getFontProperties(textProps, -1L, -1L, null, null, null, dxfHeaderRowStyle, usePresetTableStylesFromTableParts); 

			} else {
				/*
				 * default styling and standard format
				 */
				if(usePresetTableStylesFromTableParts && dataDxfId != -1)
				{
					final CTDxf dxF=xlsx.getStyleSheetDxf(dataDxfId);
				
					if(dxF != null){
						fontStyle = dxF.font;
					}
				}
				if(fontStyle != null || dxfWholeTableStyle != null)
				{
					textProps = xlsx.getFontProperties(textProps, -1L, -1L, null, null, fontStyle, dxfWholeTableStyle, usePresetTableStylesFromTableParts);
				}
				if (style != null && style.fontId != null)
					textProps = xlsx.getFontProperties(textProps, style.fontId, styleId, dfont, style, null, null, usePresetTableStylesFromTableParts);
			
			}
			
			if (textProps != null) {
				if (cellWithHyperlink != null && cellWithHyperlink.containsKey(new ExcelLocation(row, col)))
					textProps.setHyperlinkTarget(cellWithHyperlink.get(new ExcelLocation(row, col)));
				// Scaling truncates: 22 half points at scale 0.9 gives 19.
				textProps.halfPoints = (int) (textProps.halfPoints * iscale);
				if (cellType != 0)
					textProps.isExcelNumberFormat = true;
				if (cellType == 0x20 && fRTL)
					textProps.setRtl(true);
			}

			// Each run starts again from a copy of the cell font, so one run's properties never
			// leak into the next.
			if (text.equals("TextExists") && listOfStrings != null && textProps != null) // rich text runs
			{
				TextProperties textPropsOrig = (TextProperties) textProps.copy();
				for (int i = 0; i < listOfStrings.size(); i++) {
					textProps.copyFrom(textPropsOrig);
					CTRElt get = listOfStrings.get(i);
					String value = get.t;
					CTRPrElt runTimeProps = get.rPr;
					if (value != null && runTimeProps == null) {
						if (!scan && tablep.haltRowParsing == 0) {
							cb.processText(value, textProps);
						}
					} else if (value != null && runTimeProps != null) {

						// A run with its own properties clears bold, italic, strike, underline and
						// sub/superscript first; only the properties the run lists are set again.
						if (runTimeProps.rFontOrCharsetOrFamily != null) {
							textProps.strikeThrough = false;
							textProps.bold = false;
							textProps.italic = false;
							textProps.underline = 0;
							textProps.iss = 0;
							List<ElementHandlerDefault> fontSet = runTimeProps.rFontOrCharsetOrFamily;
							CTFontSize fontSize = null;
							CTFontName fontName = null;
							CTColor fontColor = null;
							CTBooleanProperty fontBold = null, fontItalic = null, fontStrike = null;
							CTUnderlineProperty fontUnderline = null;
							CTVerticalAlignFontProperty fontAlign = null;
							String minorFontName = null;

							for (int j = 0; j < fontSet.size(); j++) {
								
								if (fontSet.get(j) instanceof CTFontSize){
									fontSize = (CTFontSize) fontSet.get(j);
								}
								if (fontSet.get(j) instanceof CTFontName) {
									fontName = (CTFontName) fontSet.get(j);
								}
								if (fontSet.get(j) instanceof CTFontScheme) {
									CTFontScheme fontScheme = (CTFontScheme) fontSet.get(j);
									// A minor scheme font takes the theme's minor typeface, and
									// replaces the run font name only when the cell style applies
									// its font.
									if (fontScheme.val != null && fontScheme.val.value().equalsIgnoreCase("minor")
											&& ParseTheme.getMinorFontTypeFace(null) != null) {
										minorFontName = ParseTheme.getMinorFontTypeFace(null);
									}
								}

								if (fontSet.get(j) instanceof CTColor) {
									fontColor = (CTColor) fontSet.get(j);
								}
								if (fontSet.get(j) instanceof CTUnderlineProperty) {
									fontUnderline = (CTUnderlineProperty) fontSet.get(j);
								}
								if (fontSet.get(j) instanceof CTVerticalAlignFontProperty) {
									fontAlign = (CTVerticalAlignFontProperty) fontSet.get(j);

								}
								if (fontSet.get(j) instanceof CTBooleanProperty) {
									final ElementNames id = fontSet.get(j).elementId;
									String name = id.toString();
									if (name.equalsIgnoreCase("b")) {
										fontBold = (CTBooleanProperty) fontSet.get(j);
									}
									if (name.equalsIgnoreCase("i")) {
										fontItalic = (CTBooleanProperty) fontSet.get(j);
									}
									if (name.equalsIgnoreCase("strike")) {
										fontStrike = (CTBooleanProperty) fontSet.get(j);
									}
								}
							}
							textProps.rgb = xlsx.getTextRGBValue(fontColor);
							// an indexed cell colour overrides the run colour
							if (cellColor != -1) {
								textProps.rgb = XPredefined.indexedColors[cellColor];
							}

							if (fontSize != null) {
								// Run sizes are in points and become half points: 11 pt at scale 1
								// gives 22.
								textProps.halfPoints = (int) (fontSize.val * 2 * iscale);
							}
							if (fontName != null) {
								textProps.setRequestedTargetFontName(fontName.val);
							}
							if (minorFontName != null && styleId != -1 && style != null && style.applyFont != null && style.applyFont)
							{
								textProps.setRequestedTargetFontName(minorFontName);		
							}

							if (fontBold != null) {
								// A boolean element with no value means true, as for bold, italic
								// and strike below.
								if (fontBold.val == null) {
									textProps.bold = true;
								} else {
									textProps.bold = fontBold.val;
								}
							}
							if (fontItalic != null) {
								if (fontItalic.val == null) {
									textProps.italic = true;
								} else {
									textProps.italic = fontItalic.val;
								}
							}

							if (fontUnderline != null) {
								if (fontUnderline.val == null) {
									// Single or other underlines draw in the text colour; double
									// is 3 and none is 0.
									textProps.underline = 1;
									textProps.rgbUnderline = textProps.rgb;
								} else if (fontUnderline.val.value().equalsIgnoreCase("NONE")) {
									textProps.underline = 0;
								} else if (fontUnderline.val.value().equalsIgnoreCase("DOUBLE")) {
									textProps.underline = 3;
								} else {
									textProps.underline = 1;
									textProps.rgbUnderline = textProps.rgb;
								}

							}
							if (fontStrike != null) {
								if (fontStrike.val == null) {
									textProps.strikeThrough = true;
								} else {
									textProps.strikeThrough = fontStrike.val;
								}
							}
							if (fontAlign != null) {
								if (fontAlign.val.value().equalsIgnoreCase("SUBSCRIPT")) {
									textProps.iss = 2;
								}
								if (fontAlign.val.value().equalsIgnoreCase("SUPERSCRIPT")) {
									textProps.iss = 1;
								}
							}

						}

						if (!scan && tablep.haltRowParsing == 0) {
							cb.processText(value, textProps);
						}
					}
				}
			} else {
				if (textProps != null) {
					if (cellColor != -1) {
						textProps.rgb = XPredefined.indexedFontColors[cellColor];
					}

					if (!scan && tablep.haltRowParsing == 0) {
						cb.processText(text, textProps);
					}
				}
			}

			Log.logPrintf(debug(2), "    [%s]\n", text);
			if (!scan && tablep.haltRowParsing == 0) {
				cb.paragraphEnd();
			}			
			if (textProps != null) {
				String name = textProps.requestedTargetFontName;
				// Only fonts that differ from the sheet default in size or name are stored on the
				// row, where they feed the row height.
				if (textProps.halfPoints != defaultFont.halfPoints || !name.equalsIgnoreCase(defaultFont.requestedTargetFontName))
					rowHeights[row].fontProps = textProps;
			}

		} catch (Exception e) {
			// Every failure is wrapped as a ConversionException with the original as its cause.
			throw new ConversionException(e.toString(), e);
		}
	} // sendPara

	/*
	 * Set the parsed page size from the Excel paper size constant. When the
	 * scale is still 1 and the sheet is not fit to page, the paper's scale is
	 * taken.
	 */
	private void setPaper(int ps, boolean landscape) {

		ExcelPaperSize paperSize = new ExcelPaperSize();
		// iscale is passed in before it may change, so the paper uses the scale that was set
		// first.
		paperSize.setPaper(ps, landscape, iscale);
		double paperScale = paperSize.getPscale();

		// The paper's scale only applies while the scale is still 1 and the sheet is not fit to
		// page.
		if (iscale == 1. && !tablep.isFitToPage()) iscale = paperScale;
		pl.setParsedPageWidth(paperSize.getWidth());
		pl.setParsedPageHeight(paperSize.getHeight());
	}

	private ExcelHeaderFooter createXLSHeaderFooter() {
		ExcelHeaderFooter xlshf = new ExcelHeaderFooter();

		xlshf.cb = cb;
		xlshf.pl = pl;

		xlshf.fileName = fileName;
		xlshf.filePath = filePath;
		xlshf.sheetName = sheetName;
		xlshf.headerMargin = headerMargin;
		xlshf.footerMargin = footerMargin;

		xlshf.defaultFontTextColor = 0;
		// When the theme's dark 1 colour is the system windowText, its last colour becomes the
		// header and footer text colour; otherwise that colour stays 0.
		if (xlsx.theme != null && xlsx.theme.themeElements != null && xlsx.theme.themeElements.clrScheme != null
				&& xlsx.theme.themeElements.clrScheme.dk1 != null && xlsx.theme.themeElements.clrScheme.dk1.sysClr != null
				&& xlsx.theme.themeElements.clrScheme.dk1.sysClr.val != null && xlsx.theme.themeElements.clrScheme.dk1.sysClr.val.value().equalsIgnoreCase("windowText")) {
			int rr = xlsx.theme.themeElements.clrScheme.dk1.sysClr.lastClr.r;
			int gg = xlsx.theme.themeElements.clrScheme.dk1.sysClr.lastClr.g;
			int bb = xlsx.theme.themeElements.clrScheme.dk1.sysClr.lastClr.b;
			xlshf.defaultFontTextColor = ExcelHeaderFooter.rgb2i(rr, gg, bb);
		}
		xlshf.sheet = this;
		xlshf.VMLImageData = vmlData;
		return xlshf;
	}

	/**
	 * Sheet defaults, set here for easier access.
	 */
	private String sheetName = "";

	private String fileName = "";

	private String filePath = "";

	protected Xlsx2PS xlsx; // set by the workbook

	private int cellType = 0;

	private boolean fRTL = false;

	private boolean colHidden = false;

	private boolean newRowHeightLogic = true;

	private CTDxf currentDxf = null;

	private CTFont fontStyle = null;

	private TextProperties defaultFont;

	private Hashtable<ExcelLocation, String> cellWithHyperlink = null;
	
	private boolean usePresetTableStylesFromTableParts = false;

	private ParsePresetTableStyles currentPresetTableStyles=null;	
	
	private double cRightM = 0;

	private double cLeftM = 0;

	private double headerMargin;

	private double footerMargin;

	private boolean isMerge = false;

	private List vmlData = new ArrayList();

	private double[] colWidths = new double[NUMCOLS];

	private XParseSheetRowData[] rowHeights = new XParseSheetRowData[NUMROWS];

	CTWorksheet ws = null;
	
	/**
	 * Column widths come from a fixed table; columns above 255 always take the default width
	 * scaled by iscale. A stored width of exactly 0 gives 0 unless colHidden is set, while a
	 * missing or negative width falls back to the default, so 0 and "unset" must stay distinct.
	 */
	@Override
	double getColWidth(int c) {
		if (c > 255)
			return defColWidth * iscale;

		double w = colWidths[c];
		if (!(w > 0) && !colHidden) {
			if (w == 0)
				return 0;
			return defColWidth * iscale;
		} else
			return w * iscale;
	}

	/*
	 * Row height for drawing, scaled; hidden rows have zero height and rows
	 * without a height fall back to the default row height.
	 */
	double getRowHeightForDrawing(int r, boolean vml) {
		// Rows beyond the rowHeights table get the default height instead of indexing past the
		// array.
		if (r > NUMROWS-1) return defRowHeight*iscale;
		CTRow row = null;
		row = getRow(r);
		// heightPoints is multiplied by 20, so 15 points becomes 300 in the units this method
		// returns; the default row height is used in the same units.
		float h = rowHeights[r].heightPoints*20.0F;
		
		if (ws.sheetFormatPr != null && !vml) {
			if (row == null) {
				if(ApplicationInfo.is2016() && !newRowHeightLogic){
					if (Double.compare(ws.sheetFormatPr.defaultRowHeight, 14.4) == 0) {
						h = (float) (300 - defBorderWidth);
					}
				}
				
				else if(ApplicationInfo.is2010() || ApplicationInfo.is2007()){
					
				}
			}
		}
		
		double defRh = defRowHeight;

		// A hidden row zeroes both its own height and the fallback, so the return is 0 and the
		// default height cannot take over.
		if ( (row != null) && (row.hidden != null) && row.hidden ) {
			h = 0;
			defRh=0.;
		}
		
		// Any non-positive height falls back to the default; both branches are scaled by iscale.
		return h > 0? h*iscale:defRh*iscale;
	}

}
