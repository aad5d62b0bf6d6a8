package com.syvinex.zmps.conversion.parserx;
import com.qualcomm.com.microsoft.schemas.office.drawing._2010.main.CTTextMath;
import com.qualcomm.com.microsoft.schemas.office.excel.CTClientData;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBaseStylesOverride;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColorMapping;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTEffectList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGeomGuideList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGradientFillProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTLineProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeStyleSheet;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTRegularTextRun;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTSRgbColor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTSchemeColor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextBody;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextCharacterProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextField;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextLineBreak;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextListStyle;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextParagraph;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextParagraphProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextTabStop;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.STOnOffStyleType;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTColorSchemeMapping;
import com.syvinex.java.text.DateFormat;
import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.ConversionException;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.fontspec.FormatNumber;
import com.syvinex.zmps.conversion.layout.Coords;
import com.syvinex.zmps.conversion.layout.DrawingEffects;
import com.syvinex.zmps.conversion.layout.DrawingItem;
import com.syvinex.zmps.conversion.layout.ParagraphProperties;
import com.syvinex.zmps.conversion.layout.TextProperties;
import com.syvinex.zmps.conversion.parser.excel.XParseSheet;
import com.syvinex.zmps.conversion.pptx.MainListener;
import com.syvinex.zmps.conversion.pptx.PPTParagraphProperties;
import com.syvinex.zmps.conversion.pptx.PlaceholderProperties;
import com.syvinex.zmps.conversion.pptx.Pptx2PS;
import com.syvinex.zmps.conversion.textwarp.TextWarpNames;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;
import com.syvinex.zmps.conversion.xmlCommon.ST_Parsers;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

public class ParseDrawingsX implements ISAXEventListener {

	private boolean noFillForWordArt = false;
	/**
	 * Theme
	 */
	CTOfficeStyleSheet theme;
	/**
	 * Color mapping
	 */
	CTColorMapping clrMap;

	ContentBuffer cb;

	public ShapePropertiesX myShape;
	private int bulletColor = -1;

	private Integer bulletSizePercentage;
	private Integer bulletSizePoints;

	private float spaceBeforePoints;

	private float spaceBeforePercentage;

	private float spaceAfterPercentage;
	private float spaceAfterPoints;
	private Integer defaultTabSize;
	CTBaseStylesOverride clrSchemeOverride;

	private float lineSpacePercentage;
	private boolean lineSpcPct = false;
	private float lineSpacePoints;
	private String latinFontName;
	private CTSchemeColor schemeColor;
	private CTSRgbColor srgbColor;
	private boolean wordart = false;
	private int indentLevel;
	private String previousFont = "Arial";
	XParseSheet sheet;
	private String baseline;
	boolean override = false;
	ParseVMLDrawingsX pvm;

	public class AnimateParagraph {

		public long phId;
		public int paraId;
		public double ppLeft;
		public double ppTop;
		public double ppRight;
		public double ppBottom;
		public int slideNumber;

		public AnimateParagraph(long phId, int paraId, double ppLeft, double ppTop, double ppRight, double ppBottom,
				int slideNumber) {
			this.phId = phId;
			this.paraId = paraId;
			this.ppLeft = ppLeft;
			this.ppTop = ppTop;
			this.ppRight = ppRight;
			this.ppBottom = ppBottom;
			this.slideNumber = slideNumber;
		}
	}

	int groupLevel = 0;
	private boolean wordArtVert = false;
	private ParagraphProperties pp;
	private int paraId;
	public final Vector legacyObjects = new Vector();
	private List<CTTextTabStop> tabPos;
	private boolean indentSpecified = false;
	private int kern;
	private boolean spcFirstLastPara = true;

	private String bulletChar;

	private boolean bulletDispatched = false;

	private boolean eaLnBrk;
	private boolean latinLnBrk;
	private boolean kumimoji;
	private String csFontName;
	private boolean rtlParagraph;
	/* effects for word art */
	private String prstTxWarp;
	private CTGeomGuideList prstTxWarpAvLst;
	/* effects defined at the run level for text */
	private DrawingEffects textEffects;
	private CTEffectList defRPrEffectList;
	private String eaFontName;
	private CTSchemeColor bulletColorScheme;
	private CTSRgbColor bulletColorSrgb;

	private Integer leftMargin;

	private Integer indent;

	private String align;

	private String bulletFont;

	private Integer fontSize;

	private int fontColor = -1;

	private boolean firstTextInPara;
	private String buOpcPart;
	private String allCaps;

	private Boolean bulletNone;
	private int endParaFontSize;

	private Integer rightMargin;

	private boolean textBold;

	private boolean italic;

	private int controlBoxNo = 0;

	private boolean mainListenerStyle = false;
	@SuppressWarnings("unused")
	private boolean buFontTx = false;

	private Integer stringToBeFormatted;
	private String formattedString;
	private String autoNumType;

	private String fontAlign;
	private boolean hangingPunct;
	private CTColorSchemeMapping colorMap;
	private int spaceAfterText;
	private CTLineProperties defRPrLineProps;
	private CTGradientFillProperties defRPrGradientFillProps;
	private boolean isChart = false;

	private String bulletBlipId;
	private String defAsciiFont;

	/**
	 * Converts the paragraphs of a text body (or of the placeholder when no
	 * body is given) into the content buffer, resolving paragraph, bullet,
	 * spacing and colour properties from the body, its list style and the
	 * placeholder.
	 */
	public void convertTxBody(Pptx2PS pptx, CTTextBody txBody, DrawingItem item, CTTextListStyle lstStyle,
			PlaceholderProperties ph, boolean txBox, ContentBuffer pptxCb, int slideNumber, String name, boolean table,
			int tableTextColor, STOnOffStyleType boldTableText, String anchoringType, int styleFontColor,
			String defaultAsciiFont, CTSchemeColor diagTxClr, String placeholderType, boolean doItemStartEnd,
			boolean isSmartArt) throws ParseException {

		// Nothing to convert: no paragraphs in the body, and no placeholder paragraph list with a
		// target buffer to fall back on.
		if ((txBody == null || txBody.p == null) && (ph == null || pptxCb == null)) {
			return;
		} else {

			mainListenerStyle = false;
			boolean fontNameGivenInThisListStyle = true;
			if (myShape == null)
				return;
			TextProperties textProps = null;
			this.defAsciiFont = defaultAsciiFont;
			boolean setleftmargin = false;
			boolean setrightmargin = false;

			String partForPP = "slide";
			// A list style with every level empty counts as absent. The placeholder's latin font
			// is then only inherited under the fontRef and style conditions below.
			if (pptxCb != null && (lstStyle == null
					|| (lstStyle != null && lstStyle.defPPr == null && lstStyle.lvl1PPr == null
					&& lstStyle.lvl2PPr == null && lstStyle.lvl3PPr == null
					&& lstStyle.lvl4PPr == null &&

					lstStyle.lvl5PPr == null && lstStyle.lvl6PPr == null && lstStyle.lvl7PPr == null
					&& lstStyle.lvl8PPr == null &&

					lstStyle.lvl9PPr == null))) {
				fontNameGivenInThisListStyle = false;
			}

			// Body properties are applied when converting outside a presentation buffer, or inside
			// one when no placeholder supplies them.
			if (txBody != null && txBody.bodyPr != null && pptxCb == null
					|| (txBody != null && txBody.bodyPr != null && pptxCb != null && ph == null)) {

				if (txBody.bodyPr.lIns != null) {
					myShape.drawing.dxTextLeft = Integer.parseInt(txBody.bodyPr.lIns);
					if (sheet != null) {
						// Insets are in EMU and are scaled by the sheet's iscale for spreadsheet
						// drawings. The cast truncates, so 91440 * 0.5 gives 45720.
						myShape.drawing.dxTextLeft = (int) (myShape.drawing.dxTextLeft * sheet.iscale);
					}

					setleftmargin = true;
				}
				if (txBody.bodyPr.tIns != null) {
					myShape.drawing.dyTextTop = Integer.parseInt(txBody.bodyPr.tIns);
					if (sheet != null) {
						myShape.drawing.dyTextTop = (int) (myShape.drawing.dyTextTop * sheet.iscale);
					}
				}
				if (txBody.bodyPr.rIns != null) {
					myShape.drawing.dxTextRight = Integer.parseInt(txBody.bodyPr.rIns);
					if (sheet != null) {
						myShape.drawing.dxTextRight = (int) (myShape.drawing.dxTextRight * sheet.iscale);
					}

					setrightmargin = true;
				}
				if (txBody.bodyPr.bIns != null) {
					myShape.drawing.dyTextBottom = Integer.parseInt(txBody.bodyPr.bIns);
					if (sheet != null) {
						myShape.drawing.dyTextBottom = (int) (myShape.drawing.dyTextBottom * sheet.iscale);
					}

				}
				if (txBody.bodyPr.numCol != null) {
					myShape.drawing.numCol = txBody.bodyPr.numCol;
					if (myShape.drawing.numCol > 1) {
						myShape.drawing.multiColumnTB = true;
					}

				}

				if (txBody.bodyPr.rtlCol != null) {
					myShape.drawing.setRtlCol(txBody.bodyPr.rtlCol);
				}

				if (txBody.bodyPr.spcCol != null) {
					myShape.drawing.spaceCol = txBody.bodyPr.spcCol.intValue();
				}
				if (txBody.bodyPr.fromWordArt != null && txBody.bodyPr.fromWordArt == true) {
					wordart = true;
					myShape.drawing.setWordArt(true);

				}
				if (anchoringType != null && anchoringType.equalsIgnoreCase("absolute") && groupLevel == 1) {
					this.wordart = true;
					myShape.drawing.setWordArt(true);
				}
				// Vertical type codes used here: 0 horizontal, 1 eaVert, 2 vert270, 3 vert, 4
				// wordArtVertRtl, 5 word-art vertical. For word art, eaVert and vert are promoted
				// to 5.
				myShape.drawing.setTextVerticalType(0);
				if (txBody.bodyPr.vert != null) {
					if (txBody.bodyPr.vert.value().equalsIgnoreCase("horz")) {
						myShape.drawing.setTextVerticalType(0);
					}
					if (txBody.bodyPr.vert.value().equalsIgnoreCase("eaVert")) {
						myShape.drawing.setTextVerticalType(1);
						// getTextVerticalType() was just set to 1, so in effect only the wordart
						// flag is tested.
						if ((wordart) && (myShape.drawing.getTextVerticalType() == 1)) {
							wordArtVert = true;
							myShape.drawing.setWordArt(true);
							myShape.drawing.setTextVerticalType(5);

						}
					}
					if (txBody.bodyPr.vert.value().equalsIgnoreCase("vert")) {
						myShape.drawing.setTextVerticalType(3);
						if (wordart) {
							wordArtVert = true;
							myShape.drawing.setWordArt(true);
							myShape.drawing.setTextVerticalType(5);

						}
					}
					if (txBody.bodyPr.vert.value().equalsIgnoreCase("vert270")) {
						myShape.drawing.setTextVerticalType(2);
					}

					if (txBody.bodyPr.vert.value().equalsIgnoreCase("wordArtVert")) {
						if (txBody.bodyPr.fromWordArt != null && txBody.bodyPr.fromWordArt == true) {
							wordArtVert = true;
							myShape.drawing.setWordArt(true);
						}
						myShape.drawing.setTextVerticalType(5);
					}
					if (txBody.bodyPr.vert.value().equalsIgnoreCase("wordArtVertRtl")) {
						if (txBody.bodyPr.fromWordArt != null && txBody.bodyPr.fromWordArt == true) {
							wordArtVert = true;
							myShape.drawing.setWordArt(true);
						}
						myShape.drawing.setTextVerticalType(4);
					}
				}

				myShape.drawing.textAlign = 0;
				if (txBody.bodyPr.anchor != null) {

					switch (txBody.bodyPr.anchor) {
					case T:
						myShape.drawing.textAlign = 0;
						break;
					case CTR:
						myShape.drawing.textAlign = 1;
						break;
					case B:
						myShape.drawing.textAlign = 2;
						break;
					default:
						myShape.drawing.textAlign = 0;

					}
				}

				myShape.drawing.wrapText = true;
				if (txBody.bodyPr.wrap != null) {

					if (txBody.bodyPr.wrap.value().equals("none")) {
						myShape.drawing.wrapText = false;
					} else if (txBody.bodyPr.wrap.value().equals("square")) {
						myShape.drawing.wrapText = true;
					}
				}

				myShape.drawing.enableTextOverflow = true;
				if (txBody.bodyPr.vertOverflow != null) {

					if (txBody.bodyPr.vertOverflow.value().equalsIgnoreCase("clip")) {
						myShape.drawing.enableTextOverflow = false;
					}
					if (txBody.bodyPr.vertOverflow.value().equalsIgnoreCase("overflow")) {
						myShape.drawing.enableTextOverflow = true;
					}
					if (txBody.bodyPr.vertOverflow.value().equalsIgnoreCase("ellipsis")) {
						myShape.drawing.enableTextOverflow = false;
					}
				}

				if (txBody.bodyPr.spcFirstLastPara != null) {
					spcFirstLastPara = txBody.bodyPr.spcFirstLastPara;
				}

				if (txBody.bodyPr.flatTx != null) {
					myShape.drawing.keepTextFlat = true;
				}

				if (txBody.bodyPr.scene3D != null) {
					if (textEffects == null) {
						textEffects = new DrawingEffects();
					}
					set3DEffect(txBody.bodyPr.scene3D, textEffects, true, false);
				}
				if (txBody.bodyPr.sp3D != null) {
					if (textEffects == null) {
						textEffects = new DrawingEffects();
					}
					setSP3D(txBody.bodyPr.sp3D, textEffects, true);
				}
				if (txBody.bodyPr.prstTxWarp != null) {
					prstTxWarp = txBody.bodyPr.prstTxWarp.prst.value();
					if (TextWarpNames.getType(prstTxWarp) != -1) {
						myShape.drawing.setWordArt(true);
					}

					if ((TextWarpNames.getType(prstTxWarp) != -1) && (noFillForWordArt == true))
						myShape.drawing.fillProps.setFillEnabled(false);
					if (txBody.bodyPr.prstTxWarp.avLst != null) {
						prstTxWarpAvLst = (txBody.bodyPr.prstTxWarp.avLst);
					}
				}

				// Rotation is in 60000ths of a degree. It is rounded and shifted left by 16 into a
				// fixed-point value, so 5400000 becomes 90 << 16. It applies only when some
				// paragraph has runs.
				if (txBody.bodyPr.rot != null) {
					boolean containsText = false;
					if (txBody.p != null) {
						for (int p = 0; p < txBody.p.size(); p++) {
							CTTextParagraph para = txBody.p.get(p);
							if (para.egTextRun != null) {
								containsText = true;
							}
						}
					}
					if (containsText) {
						myShape.drawing.setRotation(ZMath.roundFirstDigit(txBody.bodyPr.rot.doubleValue() / 60000.0)
								<< 16);
					}
				}

				// The item is rebuilt so it reflects the insets and text settings just written to
				// the drawing.
				item = new DrawingItem(myShape.drawing);
			}

			if (pptxCb != null) {
				if (ph != null && ph.wordart) {
					this.wordart = true;
					myShape.drawing.setWordArt(true);
					if (ph != null && ph.wordArtVertical) {
						this.wordArtVert = true;
						myShape.drawing.setWordArt(true);
						myShape.drawing.setTextVerticalType(5);

					}
				}
				// A warp preset from the body wins over one from the placeholder. Because
				// prstTxWarp is a field, a value left from an earlier shape also blocks the
				// placeholder one.
				if (prstTxWarp == null && ph != null && ph.prstTxWarp != null) {
					prstTxWarp = ph.prstTxWarp;
					if (TextWarpNames.getType(prstTxWarp) != -1) {
						myShape.drawing.setWordArt(true);
					}
					prstTxWarpAvLst = (ph.prstTxWarpAvLst);
				}
			}
			List paras = null;
			if (txBody != null) {
				paras = txBody.p;
			} else if (pptxCb != null) {
				// ph is not null here: reaching this branch needs txBody null, and the guard at
				// the top then requires both ph and pptxCb.
				paras = ph.paragraphList;
			}

			if (paras == null) {
				return;
			}

			int temp = 0;
			int tempAtLevel = 1;
			int count = 1;
			boolean prevParaEmpty = false;
			CTTextParagraph lastAutoNumCtp = null;
			stringToBeFormatted = null;
			paraId = 0;

			for (int i = 0; i < paras.size(); i++) {

				// Per-paragraph state is reset so properties never leak from one paragraph to the
				// next. Fields not reset here, such as allCaps, kern, fontAlign and rightMargin,
				// do carry over when neither source sets them.
				firstTextInPara = true;
				indentLevel = 0;
				align = null;

				autoNumType = null;
				formattedString = null;

				bulletSizePercentage = new Integer(0);
				bulletSizePoints = new Integer(0);

				spaceBeforePercentage = 0f;
				spaceBeforePoints = 0f;

				spaceAfterPercentage = 0f;
				spaceAfterPoints = 0f;

				lineSpacePercentage = 0f;
				lineSpacePoints = 0f;

				indent = new Integer(0);
				leftMargin = new Integer(0);
				bulletNone = new Boolean(false);
				latinFontName = null;
				fontColor = 0;
				fontSize = new Integer(0);
				bulletColor = -1;
				schemeColor = null;
				srgbColor = null;
				bulletFont = null;
				bulletChar = null;
				defaultTabSize = new Integer(0);
				bulletColorSrgb = null;
				bulletColorScheme = null;
				endParaFontSize = 0;
				textBold = false;
				italic = false;
				tabPos = null;
				buFontTx = false;
				indentSpecified = false;
				defRPrLineProps = null;
				defRPrGradientFillProps = null;
				rtlParagraph = false;

				CTTextParagraph ctp = (CTTextParagraph) paras.get(i);
				if (ctp.pPr != null && ctp.pPr.lvl != null) {
					indentLevel = ctp.pPr.lvl;
				}
				PPTParagraphProperties initSlidePPTPP = null;
				// Inherited paragraph defaults come from the placeholder chain only for
				// presentations, never when a spreadsheet is being converted.
				if (sheet == null && pptxCb != null && ph != null) {
					initSlidePPTPP = ph.initSlidePPTPP(pptx, lstStyle, indentLevel, partForPP, table, placeholderType,
							txBox, i);
				}
				if (ctp.pPr != null && ctp.pPr.algn != null) {
					align = ctp.pPr.algn.value();
				} else if (initSlidePPTPP != null && initSlidePPTPP.align != null) {
					align = initSlidePPTPP.align;
				}

				if (ctp.pPr != null && ctp.pPr.defRPr != null && ctp.pPr.defRPr.sz != null) {
					fontSize = ctp.pPr.defRPr.sz;
				} else if (initSlidePPTPP != null && initSlidePPTPP.fontSize != 0) {
					fontSize = new Integer(initSlidePPTPP.fontSize);
				}

				if (ctp.pPr != null && ctp.pPr.rtl != null) {
					rtlParagraph = (ctp.pPr.rtl);
				} else if (initSlidePPTPP != null && initSlidePPTPP.rtl) {
					rtlParagraph = initSlidePPTPP.rtl;
				}

				if (ctp.pPr != null && ctp.pPr.defRPr != null && ctp.pPr.defRPr.cap != null) {
					allCaps = ctp.pPr.defRPr.cap.value();

				} else if (initSlidePPTPP != null) {
					allCaps = initSlidePPTPP.allCaps;
				}

				if (ctp.pPr != null && ctp.pPr.defRPr != null && ctp.pPr.defRPr.kumimoji != null)
					kumimoji = ctp.pPr.defRPr.kumimoji;
				else if (initSlidePPTPP != null)
					kumimoji = initSlidePPTPP.kumimoji;
				if (ctp.pPr != null && ctp.pPr.defRPr != null && ctp.pPr.defRPr.spc != null)
					spaceAfterText = (int) Float.parseFloat(ctp.pPr.defRPr.spc);
				else if (initSlidePPTPP != null)
					spaceAfterText = (int) initSlidePPTPP.spaceAfterText;
				if (ctp.pPr != null && ctp.pPr.defRPr != null && ctp.pPr.defRPr.kern != null)
					kern = ctp.pPr.defRPr.kern;
				else if (initSlidePPTPP != null && initSlidePPTPP.kern != -1) {

					kern = initSlidePPTPP.kern;
				}
				if (ctp.endParaRPr != null && ctp.endParaRPr.sz != null)
					endParaFontSize = ctp.endParaRPr.sz;
				if (ctp.pPr != null && ctp.pPr.defRPr != null && ctp.pPr.defRPr.latin != null
						&& ctp.pPr.defRPr.latin.typeface != null) {
					latinFontName = ctp.pPr.defRPr.latin.typeface;
				} else if (initSlidePPTPP != null && initSlidePPTPP.latinFontName != null
						&& (fontNameGivenInThisListStyle
								|| (ph.fontRef == null
										|| (ph.fontRef != null && ph.fontRef.equalsIgnoreCase("none"))
										|| (!initSlidePPTPP.styleFromPres
												&& !(initSlidePPTPP.latinFontName.equalsIgnoreCase("+mj-lt")))))) {
					latinFontName = initSlidePPTPP.latinFontName;
				}

				if (ctp.pPr != null && ctp.pPr.defRPr != null && ctp.pPr.defRPr.ea != null
						&& ctp.pPr.defRPr.ea.typeface != null) {
					this.eaFontName = ctp.pPr.defRPr.ea.typeface;
				} else if (initSlidePPTPP != null && initSlidePPTPP.eaFontName != null) {
					this.eaFontName = initSlidePPTPP.eaFontName;
				}

				if ((ctp.pPr != null) && (ctp.pPr.defRPr != null) && (ctp.pPr.defRPr.cs != null)
						&& (ctp.pPr.defRPr.cs.typeface != null) && (ctp.pPr.defRPr.latin != null)) {
					// When a complex-script font is present, the latin typeface is taken as the cs
					// font name, so a latin element is required too.
					this.csFontName = ctp.pPr.defRPr.latin.typeface;

				} else if ((initSlidePPTPP != null) && (initSlidePPTPP.csFontName != null)) {
					this.csFontName = initSlidePPTPP.csFontName;
				}

				if (diagTxClr != null) {
					schemeColor = diagTxClr;
				}

				if (ctp.pPr != null && ctp.pPr.defRPr != null && ctp.pPr.defRPr.solidFill != null
						&& ctp.pPr.defRPr.solidFill.schemeClr != null) {
					schemeColor = ctp.pPr.defRPr.solidFill.schemeClr;
				} else if (initSlidePPTPP != null && initSlidePPTPP.fontColorScheme != null) {

					schemeColor = initSlidePPTPP.fontColorScheme;
					// An explicit placeholder colour overrides the colour inherited from the list
					// style.
					if (ph.fontColor != -1) {
						schemeColor = null;
					}
				}
				if (schemeColor != null) {
					fontColor = ParseThemeX.getSchemeClr(schemeColor, theme, clrMap, clrSchemeOverride, override,
							colorMap, null).getRgb();
				}
				if ((ctp.pPr != null) && (ctp.pPr.defRPr != null) && (ctp.pPr.defRPr.solidFill != null)
						&& (ctp.pPr.defRPr.solidFill.srgbClr != null)) {
					srgbColor = ctp.pPr.defRPr.solidFill.srgbClr;
				} else if ((initSlidePPTPP != null) && (initSlidePPTPP.fontColorSrgb != null)) {
					srgbColor = initSlidePPTPP.fontColorSrgb;
					if (ph.fontColor != -1)
						srgbColor = null;
				}

				if (srgbColor != null) {
					int srgbColorInt = parseColors(srgbColor, null, null, null, null, null, -1, false, override,
							clrSchemeOverride, null, null).getRgb();
					// An sRGB colour of 0 (black) does not override a scheme colour already
					// resolved, but it is used when no scheme colour exists.
					if (srgbColorInt != 0 || schemeColor == null)
						fontColor = srgbColorInt;
				}
				if (schemeColor == null && srgbColor == null) {
					if (myShape.fontColor != -1) {
						fontColor = myShape.fontColor;
					} else if (ph != null && ph.fontColor != -1) {
						fontColor = ph.fontColor;
					} else if (ph != null) {
						PPTParagraphProperties initSlidePPTPPNew = ph.initSlidePPTPP(pptx, MainListener.cts, indentLevel,
								partForPP, table, placeholderType, txBox, i);
						if (initSlidePPTPPNew != null && initSlidePPTPPNew.fontColorScheme != null) {
							fontColor = ParseThemeX.getSchemeClr(initSlidePPTPPNew.fontColorScheme, theme, clrMap,
									clrSchemeOverride, override, colorMap, null).getRgb();

						}
						if (initSlidePPTPPNew != null && initSlidePPTPPNew.fontColorSrgb != null) {
							fontColor = parseColors(initSlidePPTPPNew.fontColorSrgb, null, null, null, null, null, -1,
									false, override, clrSchemeOverride, null, null).getRgb();
						}
					} else if ((txBody != null) && (txBody.lstStyle != null) && (txBody.lstStyle.lvl1PPr != null)
							&& (txBody.lstStyle.lvl1PPr.defRPr != null)) {

						CTTextCharacterProperties temppro = txBody.lstStyle.lvl1PPr.defRPr;
						if (temppro.solidFill != null) {
							int rgb = parseColors(temppro.solidFill.srgbClr, temppro.solidFill.scrgbClr,
									temppro.solidFill.prstClr, temppro.solidFill.sysClr, temppro.solidFill.schemeClr,
									null, -1, false, override, clrSchemeOverride, null, null).getRgb();
							if (rgb != -1) {
								fontColor = rgb;
							}
						}
					}
				}

				if (myShape != null && myShape.name != null) {
					// to differentiate between check box and radio button to
					// generate the appropriate PS.
					if (myShape.name.startsWith("Check Box")) {
						setCheckBoxOrRadioButton(1);
					} else if (myShape.name.startsWith("Option Button")) {
						setCheckBoxOrRadioButton(2);
					} else {
						setCheckBoxOrRadioButton(0);
					}
				}

				if (ctp.pPr != null && ctp.pPr.buFont != null && ctp.pPr.buFont.typeface != null) {
					bulletFont = ctp.pPr.buFont.typeface;
				} else if (ctp.pPr != null && ctp.pPr.buFontTx != null) {
					bulletFont = this.latinFontName;
				} else if (initSlidePPTPP != null && initSlidePPTPP.bulletFont != null) {
					bulletFont = initSlidePPTPP.bulletFont;
				} else {
					bulletFont = null;
				}

				if (ctp.pPr != null && ctp.pPr.buChar != null && ctp.pPr.buChar._char != null) {

					bulletChar = ctp.pPr.buChar._char;

				} else if (initSlidePPTPP != null && initSlidePPTPP.bulletChar != null) {
					bulletChar = initSlidePPTPP.bulletChar;
				} else {

					bulletChar = null;
				}

				// Only the first character of a multi-character bullet is kept.
				if ((bulletChar != null) && (bulletChar.length() > 1)) {
					char c = bulletChar.charAt(0);
					bulletChar = Character.toString(c);
				}

				if (ctp.pPr != null && ctp.pPr.buSzPct != null && ctp.pPr.buSzPct.val != null) {
					// Bullet size percentage is stored in thousandths, so 100000 gives 100. Points
					// are in hundredths, so 1800 gives 18.
					bulletSizePercentage = new Integer(ctp.pPr.buSzPct.val.intValue() / 1000);
				} else if (initSlidePPTPP != null && initSlidePPTPP.bulletSizePercentage != 0) {
					bulletSizePercentage = new Integer(initSlidePPTPP.bulletSizePercentage / 1000);
				}

				if (ctp.pPr != null && ctp.pPr.buSzPts != null && ctp.pPr.buSzPts.val != null) {
					bulletSizePoints = new Integer(ctp.pPr.buSzPts.val.intValue() / 100);
				} else if (initSlidePPTPP != null && initSlidePPTPP.bulletSizePoints != 0) {
					bulletSizePoints = new Integer(initSlidePPTPP.bulletSizePoints / 100);

				}
				if (initSlidePPTPP != null) {
					textBold = initSlidePPTPP.textBold;
					italic = initSlidePPTPP.italic;
				}
				if (boldTableText != null && boldTableText.value().equalsIgnoreCase("ON")) {
					textBold = true;
				}
				if (ctp.pPr != null && ctp.pPr.defTabSz != null) {
					defaultTabSize = new Integer(Integer.parseInt(ctp.pPr.defTabSz));
				} else if (initSlidePPTPP != null && 
					(placeholderType == null 
					|| (placeholderType != null
					&& (!placeholderType.equalsIgnoreCase("subtitle") || 
					(placeholderType.equalsIgnoreCase("subTitle") && indentLevel == 0)))))
				{
					defaultTabSize = new Integer(initSlidePPTPP.defTabSize);
				}

				if (ctp.pPr != null && ctp.pPr.lnSpc != null && ctp.pPr.lnSpc.spcPct != null) {
					// Line spacing percent is in thousandths, so 90000 gives 90. Setting
					// lineSpcPct marks that an explicit percentage was seen; this flag is never
					// reset between paragraphs.
					lineSpacePercentage = ((float) Integer.parseInt(ctp.pPr.lnSpc.spcPct.val) / 1000f);
					lineSpcPct = true;
				} else if (initSlidePPTPP != null
						&& ((ctp.pPr == null) || (ctp.pPr != null && ctp.pPr.lnSpc == null)
								|| (ctp.pPr != null && ctp.pPr.lnSpc != null && ctp.pPr.lnSpc.spcPts == null))) {
					lineSpacePercentage = ((float) initSlidePPTPP.lineSpacePercentage / 1000f);
				}
				if (ph != null && (ph.lineSpaceRed != 0)) {
					// lineSpaceRed is a reduction in thousandths of a percent. For example, 20000
					// gives 80. Without other spacing the line spacing is 80; otherwise 20 is
					// subtracted, so 90 becomes 70.
					float lineSpaceReduction = ((float) (100000 - ph.lineSpaceRed) / 1000f);
					if (lineSpacePercentage == 0.0f) {
						lineSpacePercentage = lineSpaceReduction;
					} else {
						lineSpacePercentage -= (100 - (lineSpaceReduction));
					}
				}
				if (ctp.pPr != null && ctp.pPr.lnSpc != null && ctp.pPr.lnSpc.spcPts != null) {
					lineSpacePoints = ((float) ctp.pPr.lnSpc.spcPts.val / 100f);
				} else if (initSlidePPTPP != null
						&& ((ctp.pPr == null) || (ctp.pPr != null && ctp.pPr.lnSpc == null)
								|| (ctp.pPr != null && ctp.pPr.lnSpc != null && ctp.pPr.lnSpc.spcPct == null))) {
					lineSpacePoints = ((float) initSlidePPTPP.lineSpacePoints / 100f);
				}

				if ((ctp.pPr != null && ctp.pPr.spcBef != null && ctp.pPr.spcBef.spcPct != null)) {
					spaceBeforePercentage = ((float) Integer.parseInt(ctp.pPr.spcBef.spcPct.val) / 1000f);
				} else if ((initSlidePPTPP != null
						&& ((ctp.pPr != null && ctp.pPr.spcBef != null && ctp.pPr.spcBef.spcPts == null)
								|| (ctp.pPr != null && ctp.pPr.spcBef == null) || (ctp.pPr == null)))) {
					spaceBeforePercentage = ((float) initSlidePPTPP.spaceBeforePercentage / 1000f);
				}
				if ((ctp.pPr != null && ctp.pPr.spcBef != null && ctp.pPr.spcBef.spcPts != null)) {
					spaceBeforePoints = ((float) ctp.pPr.spcBef.spcPts.val / 100f);
				} else if ((initSlidePPTPP != null
						&& ((ctp.pPr != null && ctp.pPr.spcBef != null && ctp.pPr.spcBef.spcPct == null)
								|| (ctp.pPr != null && ctp.pPr.spcBef == null) || (ctp.pPr == null)))) {
					spaceBeforePoints = ((float) initSlidePPTPP.spaceBeforePoints / 100f);
				}
				if ((ctp.pPr != null && ctp.pPr.spcAft != null && ctp.pPr.spcAft.spcPct != null)) {
					spaceAfterPercentage = ((float) Integer.parseInt(ctp.pPr.spcAft.spcPct.val) / 1000f);
				} else if ((initSlidePPTPP != null
						&& ((ctp.pPr == null) || (ctp.pPr != null && ctp.pPr.spcAft == null)
								|| (ctp.pPr != null && ctp.pPr.spcAft != null && ctp.pPr.spcAft.spcPts == null)))) {
					spaceAfterPercentage = ((float) initSlidePPTPP.spaceAfterPercentage / 1000f);
				}
				if ((ctp.pPr != null && ctp.pPr.spcAft != null && ctp.pPr.spcAft.spcPts != null)) {
					spaceAfterPoints = ((float) ctp.pPr.spcAft.spcPts.val / 100f);
				} else if ((initSlidePPTPP != null
						&& ((ctp.pPr == null) || (ctp.pPr != null && ctp.pPr.spcAft == null)
								|| (ctp.pPr != null && ctp.pPr.spcAft != null && ctp.pPr.spcAft.spcPct == null)))) {
					spaceAfterPoints = ((float) initSlidePPTPP.spaceAfterPoints / 100f);
				}
				if (ctp.pPr != null && ctp.pPr.buNone != null) {
					bulletNone = new Boolean(true);
				} else if (ctp.pPr != null && ctp.pPr.buChar == null && ctp.pPr.buFont == null
						&& initSlidePPTPP != null && initSlidePPTPP.noBullet) {
					bulletNone = new Boolean(true);
				} else if (ctp.pPr == null && initSlidePPTPP != null && initSlidePPTPP.noBullet) {
					bulletNone = new Boolean(true);
				} else if (ctp.pPr != null && ctp.pPr.buNone == null && ctp.pPr.buChar != null
						&& ctp.pPr.buChar._char.charAt(0) == 141) {

					bulletNone = new Boolean(true);
				} else {
					bulletNone = new Boolean(false);
				}

				if (ctp.pPr != null && ctp.pPr.buBlip != null && ctp.pPr.buBlip.blip != null) {

					bulletBlipId = (ctp.pPr.buBlip.blip.embed);
					buOpcPart = "slide";
				} else if (initSlidePPTPP != null && initSlidePPTPP.buBlipId != null) {
					bulletBlipId = (initSlidePPTPP.buBlipId);
					buOpcPart = initSlidePPTPP.opcPart;
				}

				if ((ctp.pPr != null) && (ctp.pPr.buClr != null) && (ctp.pPr.buClr.srgbClr != null)) {

					bulletColorSrgb = (ctp.pPr.buClr.srgbClr);
				} else if ((ctp.pPr != null) && (ctp.pPr.buClr != null) && (ctp.pPr.buClr.schemeClr != null)) {

					bulletColorScheme = (ctp.pPr.buClr.schemeClr);
				} else if ((initSlidePPTPP != null) && (initSlidePPTPP.bulletColorSrgb != null)) {

					bulletColorSrgb = (initSlidePPTPP.bulletColorSrgb);
				} else if ((initSlidePPTPP != null) && (initSlidePPTPP.bulletColorScheme != null)) {
					bulletColorScheme = (initSlidePPTPP.bulletColorScheme);
				}
				if (bulletColorScheme != null) {
					bulletColor = ParseThemeX.getSchemeClr(bulletColorScheme, theme, clrMap, clrSchemeOverride,
							override, colorMap, null).getRgb();
				}
				if (bulletColorSrgb != null) {
					bulletColor = parseColors(bulletColorSrgb, null, null, null, null, null, -1, false, override,
							clrSchemeOverride, null, null).getRgb();
				}
				if (bulletColorScheme == null && bulletColorSrgb == null) {
					if (ctp.pPr != null && ctp.pPr.buFontTx != null) {
						buFontTx = true;
					}
				}
				if (ctp.pPr != null && ctp.pPr.tabLst != null) {
					tabPos = ctp.pPr.tabLst.tab;
				} else if (initSlidePPTPP != null && initSlidePPTPP.tabLst != null) {
					tabPos = initSlidePPTPP.tabLst.tab;
				}
				if ((ctp.pPr != null) && (ctp.pPr.buAutoNum != null) && (ctp.egTextRun != null)) {

					if (ctp.pPr.buAutoNum.type != null) {
						autoNumType = ctp.pPr.buAutoNum.type.value();
					}

					if (ctp.pPr.buAutoNum.startAt != null) {

						// Auto-numbering: temp counts top-level items, and tempAtLevel with count
						// handles nested levels. An explicit startAt restarts the top-level count
						// only when temp has not run past this index and is below the new start.
						if (i == 0 && indentLevel == 0) {
							stringToBeFormatted = ctp.pPr.buAutoNum.startAt;
							temp = stringToBeFormatted;
						} else if (i > 0 && indentLevel == 0) {

							if ((temp <= i && temp != ctp.pPr.buAutoNum.startAt.intValue()
									&& temp <= ctp.pPr.buAutoNum.startAt.intValue())) {
								stringToBeFormatted = ctp.pPr.buAutoNum.startAt;
								temp = stringToBeFormatted;
							} else {
								temp++;
								stringToBeFormatted = new Integer(temp);
							}
							tempAtLevel = 0;
						} else if (i > 0 && indentLevel > 0) {
							if (count == 1) {
								stringToBeFormatted = ctp.pPr.buAutoNum.startAt;
								tempAtLevel = stringToBeFormatted;
								count++;
							} else if (count > 1) {
								tempAtLevel++;
								stringToBeFormatted = new Integer(tempAtLevel);
								count++;
							}
						}
					}

					if ((ctp.pPr.buAutoNum.type != null) && (ctp.pPr.buAutoNum.startAt == null)) {

						// Type objects are compared by reference, so a change of numbering scheme
						// between top-level items restarts the count at 1.
						if (lastAutoNumCtp != null && lastAutoNumCtp.pPr.buAutoNum.type != ctp.pPr.buAutoNum.type
								&& indentLevel == 0) {
							temp = 1;
							stringToBeFormatted = new Integer(temp);
						} else if (i == 0 && indentLevel == 0) {
							temp++;
							stringToBeFormatted = new Integer(temp);
						} else if (i > 0 && indentLevel == 0) {

							temp++;
							stringToBeFormatted = new Integer(temp);
							tempAtLevel = 0;
						} else if (i >= 0 && indentLevel > 0) {
							if (count == 1) {
								tempAtLevel = 1;
								stringToBeFormatted = new Integer(tempAtLevel);
								count++;
							} else if (count > 1) {
								tempAtLevel++;
								stringToBeFormatted = new Integer(tempAtLevel);
								count++;
							}
						}
						lastAutoNumCtp = ctp;
					}

					// arabicPlain keeps the raw number, with no formatted string produced.
					if ((autoNumType != null) && (!autoNumType.equals("arabicPlain")) && stringToBeFormatted != null) {
						formattedString = FormatNumber.getFormattedString(autoNumType, stringToBeFormatted.intValue());
					}
				}

				if (ctp.pPr != null && ctp.pPr.indent != null) {

					indent = (ctp.pPr.indent);
					indentSpecified = true;
					// A negative first-level indent with no left margin anywhere is cleared, so
					// text is not pushed left of the box.
					if (indentLevel == 0 && indent.intValue() < 0 && ctp.pPr != null && ctp.pPr.marL == null
							&& initSlidePPTPP != null && initSlidePPTPP.marginLeft == 0) {
						indent = new Integer(0);
					}
				} else if (initSlidePPTPP != null && initSlidePPTPP.indent != 0 && table == false) {
					indent = new Integer(initSlidePPTPP.indent);
				}
				if (ctp.pPr != null && ctp.pPr.marL != null) {

					leftMargin = (ctp.pPr.marL);
					if (indentSpecified == false && leftMargin.intValue() == 0) {
						indent = new Integer(0);
					}
					// A hanging indent of -342900 EMU with no explicit indent is dropped when an
					// explicit positive left margin is given.
					if (indentSpecified == false && leftMargin.intValue() > 0 && indent.intValue() == -342900) {
						indent = new Integer(0);
					}
				} else if (initSlidePPTPP != null && initSlidePPTPP.marginLeft != 0 && table == false
						&& !(indent.intValue() == 0 && initSlidePPTPP.marginLeft == 347663)) {
					leftMargin = new Integer(initSlidePPTPP.marginLeft);
				}

				if (ctp.pPr != null && ctp.pPr.fontAlgn != null) {
					fontAlign = ctp.pPr.fontAlgn.value();
				}

				if (ctp.pPr != null && ctp.pPr.hangingPunct != null) {
					hangingPunct = ctp.pPr.hangingPunct;
				}

				if (ctp.pPr != null && ctp.pPr.eaLnBrk != null) {
					eaLnBrk = ctp.pPr.eaLnBrk;
				}

				if (ctp.pPr != null && ctp.pPr.latinLnBrk != null) {
					latinLnBrk = ctp.pPr.latinLnBrk;
				}

				if (ctp.pPr != null && ctp.pPr.marR != null) {

					rightMargin = (ctp.pPr.marR);
				} else if (initSlidePPTPP != null && initSlidePPTPP.marginRight != 0 && table == false) {
					rightMargin = new Integer(initSlidePPTPP.marginRight);
				}

				if (initSlidePPTPP != null) {
					if (initSlidePPTPP.defRPrLineProps != null) {
						defRPrLineProps = initSlidePPTPP.defRPrLineProps;
					}

					if (initSlidePPTPP.defRPrGradientFillProps != null) {
						this.defRPrGradientFillProps = initSlidePPTPP.defRPrGradientFillProps;
					}
					if (initSlidePPTPP.baseline != null) {
						baseline = initSlidePPTPP.baseline;
					}
					if (initSlidePPTPP.defRPrEffectList != null) {
						this.defRPrEffectList = initSlidePPTPP.defRPrEffectList;
					}
				}

				// Default insets of 91440 EMU are halved to 45720 unless the body set them. This
				// applies to centred chart text, or to non-presentation text without alignment.
				if ((align != null && align.equals("ctr") && isChart)
						|| (pptxCb == null && align == null && !isChart)) {

					if (myShape.drawing.dxTextLeft == 91440) {
						if (setleftmargin == false) {
							myShape.drawing.dxTextLeft = 45720;
						}
					}
					if (myShape.drawing.dxTextRight == 91440) {
						if (setrightmargin == false) {
							myShape.drawing.dxTextRight = 45720;
						}
					}
					item = new DrawingItem(myShape.drawing);

				}
				// For tables, the drawing item is never started here, but it is still ended on the
				// last paragraph when doItemStartEnd is true.
				if (i == 0 && table == false && doItemStartEnd == true) {
					cb.drawingItemStart(item);
					Log.logPrintf(2, "Drawing Item Start\n");
				}
				startPara(ph, txBox, fontSize, table, i, paras.size(), isSmartArt);

				List<ElementHandlerDefault> textRun = new ArrayList<ElementHandlerDefault>();
				ElementHandlerDefault math = null;
				ElementHandlerDefault tRun = null;

				CTTextCharacterProperties runTimeProps = null;

				// merge math objects and text runs in document order
				if (ctp.oel == null && ctp.egTextRun == null) {

					textRun = ctp.egTextRun;
				} else {
					int oelIndex = 0;
					int textRunIndex = 0;
					// Math objects and text runs arrive in separate lists. They are merged by
					// their sequence numbers (getISeq) so output follows document order. A math
					// object goes first only when its sequence is lower than the pending run's.
					while (ctp.oel != null && oelIndex < ctp.oel.size()) {
						math = (ElementHandlerDefault) ctp.oel.get(oelIndex);
						if (ctp.egTextRun != null && textRunIndex < ctp.egTextRun.size()) {
							tRun = (ElementHandlerDefault) ctp.egTextRun.get(textRunIndex);
						} else {
							tRun = null;
						}
						if (math != null && tRun != null && math.getISeq() < tRun.getISeq()) {
							textRun.add(math);
							oelIndex++;
							continue;
						} else {
							if (tRun != null) {
								textRun.add(tRun);
								textRunIndex++;
							} else if (tRun == null && math != null) {
								textRun.add(math);
								oelIndex++;
							}

						}

					}
					// Once all math objects are placed, the text runs left over are appended in
					// their original order.
					if (ctp.egTextRun != null && textRunIndex < ctp.egTextRun.size()) {
						while (textRunIndex < ctp.egTextRun.size()) {

							tRun = (ElementHandlerDefault) ctp.egTextRun.get(textRunIndex);
							textRun.add(tRun);
							textRunIndex++;
						}
					}
				}

				if (textRun != null) {

					for (int j = 0; j < textRun.size(); j++) {
						int objectId = 0;
						if (textRun.get(j) instanceof CTTextMath) {
							math = (ElementHandlerDefault) textRun.get(j);
							objectId = math.getElementId().ordinal();
						} else {
							tRun = (ElementHandlerDefault) textRun.get(j);
							objectId = tRun.elementId.ordinal();
						}

						// The case labels are ordinals of the element-id enum. Reordering that
						// enum would silently change which branch handles each run kind, and any
						// element not listed throws a ConversionException.
						switch (objectId) {
						case 1627: {
							textProps = new TextProperties(cb.dl);
							if (fontSize.intValue() != 0) {
								textProps.halfPoints = this.pointSize(fontSize);
							}
							if (fontColor != -1) {
								textProps.rgb = fontColor;
							}
							// math keeps the last math object seen in this paragraph, not
							// necessarily the current element. Once a paragraph contains a
							// formula, every later math-case entry takes this branch.
							if (math != null) {
								if (pptxCb != null)
									cb = pptxCb;

								String text = "";
								textProps = sendText(text, null, runTimeProps, ph, fontSize, 0, i, false, name,
										slideNumber, paras.size(), table, tableTextColor, boldTableText, styleFontColor,
										true, math, textRun.size(), pptx);
								prevParaEmpty = false;
							}
						}
							break;
						case 2041: {
							CTRegularTextRun ctr = (CTRegularTextRun) textRun.get(j);
							String text = null;

							if ((ctr != null) && (ctr.rPr != null)) {
								runTimeProps = ctr.rPr;
							}
							if ((ctr != null) && (ctr.t != null)) {
								text = ctr.t;

							}

							if ((ctr != null) && (ctr.rPr != null)) {

								// For check boxes and option buttons, the matching legacy client
								// data is consumed in order. controlBoxNo only advances for
								// spreadsheet client data.
								if (this.getCheckBoxOrRadioButton() > 0 && controlBoxNo < legacyObjects.size()) {

									ElementHandlerDefault get = (ElementHandlerDefault) legacyObjects.get(controlBoxNo);
									if (get instanceof CTClientData && sheet != null) {
										pvm.setClientData(get, true);
										controlBoxNo++;
									}
									text = this.addControlObjects(text);

									textProps = sendText(text, ctp, runTimeProps, ph, fontSize, j, i, false, name,
											slideNumber, paras.size(), table, tableTextColor, boldTableText,
											styleFontColor, false, null, textRun.size(), pptx);
								} else {

									textProps = sendText(text, ctp, runTimeProps, ph, fontSize, j, i, false, name,
											slideNumber, paras.size(), table, tableTextColor, boldTableText,
											styleFontColor, false, null, textRun.size(), pptx);
								}
								prevParaEmpty = false;
							}
							firstTextInPara = false;
						}
							break;
						case 596: {
							CTTextLineBreak ctr = (CTTextLineBreak) textRun.get(j);
							boolean lineBreak = true;
							String text = null;

							if ((ctr != null) && (ctr.rPr != null)) {
								runTimeProps = ctr.rPr;
							}
							textProps = sendText(text, null, runTimeProps, ph, fontSize, j, i, lineBreak, name,
									slideNumber, paras.size(), table, tableTextColor, boldTableText, styleFontColor,
									false, null, textRun.size(), pptx);
							firstTextInPara = false;
							prevParaEmpty = false;
						}
							break;
						case 1232: {
							CTTextField ctf = (CTTextField) textRun.get(j);
							String text = null;
							String dateTime = null;
							if (ctf != null) {
								if (ctf.pPr != null) {
									CTTextParagraphProperties pPr = ctf.pPr;
									if (pPr.algn != null) {
										align = pPr.algn.value();
									}
									if (pPr.indent != null) {
										indent = (pPr.indent);
									}
									if (pPr.marL != null) {
										leftMargin = (pPr.marL);
									}
									if (pPr.buFont != null) {
										this.bulletFont = pPr.buFont.typeface;
									}
									if (pPr.buChar != null)
										this.bulletChar = pPr.buChar._char;
								}

								Locale langRegion = new Locale("en", "US");
								if (ctf.rPr != null && ctf.rPr.lang != null) {
									// A language tag such as "en-US" is split into language and
									// region for date formatting. Tags without a region keep the
									// en-US default.
									String[] langformatStrings = ctf.rPr.lang.split("-");
									if (langformatStrings.length > 1) {
										if (langformatStrings[0] != null && langformatStrings[1] != null)
											langRegion = new Locale(langformatStrings[0], langformatStrings[1]);
									}
								}

								if (ctf.type != null && ctf.type.contains("datetime")) {

									String[] split = ctf.type.split("datetime");
									int formatId = 0;
									// The field type text after "datetime" is read as a format
									// number. A type ending exactly in "datetime" has no split[1]
									// to read.
									if (split[1].charAt(0) >= '0' && split[1].charAt(0) <= '9') {
										formatId = Integer.parseInt(split[1]);
									}

									DateFormat df = new DateFormat(langRegion);
									df.setLocaleXML(true);

									if (formatId != 0 || ctf.type.contains("FigureOut")) {
										dateTime = df.getDate(formatId);
									}

								}

								if (ctf.t != null && dateTime == null) {
									text = ctf.t;
								} else if (dateTime != null) {
									text = dateTime;
								}

								// A slide-number field always shows the current slide number,
								// replacing any stored text.
								if ((ctf.type != null) && (ctf.type.contains("slidenum"))) {
									text = Integer.toString(slideNumber);

									if ((ctf.rPr != null) && (ctf.rPr.lang != null)
											&& ST_Parsers.isEastAsianLang(ctf.rPr.lang)) {
										if ((ctf.rPr.altLang) != null)
											if (ctf.rPr.altLang.equalsIgnoreCase("en-US")) {
												if (initSlidePPTPP != null && initSlidePPTPP.latinFontName != null) {
													if ((("+mj-lt").equals(initSlidePPTPP.latinFontName))
															|| (("+mn-lt").equals(initSlidePPTPP.latinFontName))) {
														if (MainListener.cts != null) {
															if (MainListener.cts.lvl1PPr != null) {
																if (MainListener.cts.lvl1PPr.defRPr != null) {
																	if (MainListener.cts.lvl1PPr.defRPr.latin != null) {
																		if (MainListener.cts.lvl1PPr.defRPr.latin.typeface != null) {
																			latinFontName = MainListener.cts.lvl1PPr.defRPr.latin.typeface;
																			// For later runs, the previous run's font is used
																			// instead of the master's latin font.
																			if (j > 0) {
																				latinFontName = previousFont;
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
									}

								}
								if ((ctf.rPr != null)) {
									runTimeProps = ctf.rPr;
								}
								textProps = sendText(text, null, runTimeProps, ph, fontSize, j, i, false, name,
										slideNumber, paras.size(), table, tableTextColor, boldTableText, styleFontColor,
										false, null, textRun.size(), pptx);
								firstTextInPara = false;
								prevParaEmpty = false;
							}
						}
							break;
						default:
							throw new ConversionException("Unknown text run element");

						}
					}
				}

				// An empty paragraph only reaches these branches when textRun is null and no math
				// object was seen. A paragraph whose run list exists but is empty gets no
				// placeholder text.
				if (textRun == null && endParaFontSize != 0 && math == null) { // empty
																				// para

					if (bulletChar != null && bulletChar.length() > 0 && lineSpcPct && lineSpacePercentage == 0.0f
							&& spaceBeforePercentage == 0.0f && spaceAfterPercentage == 0f && spaceBeforePoints == 0f
							&& spaceAfterPoints == 0f && bulletDispatched && prevParaEmpty) {
						prevParaEmpty = false;
						// DO NOT SEND ANYTHING
					} else {

						textProps = sendText("", null, runTimeProps, ph, new Integer(endParaFontSize), 0, i, false, name,
								slideNumber, paras.size(), table, tableTextColor, boldTableText, styleFontColor, false,
								null, 0, pptx);
						prevParaEmpty = true;
					}
				} else if (textRun == null && endParaFontSize == 0 && math == null) { // empty
					// para

					textProps = sendText("", null, runTimeProps, ph, fontSize, 0, i, false, name, slideNumber,
							paras.size(), table, tableTextColor, boldTableText, styleFontColor, false, null, 0, pptx);
				}

				if (ApplicationInfo.isWord()) {
					if (textProps != null) {
						textProps.setParaEndChar(true);
						cb.processText("", textProps);
					}
				}


				cb.paragraphEnd();
				Log.logPrintf(2, "Paragraph End\n");
				// The drawing item is closed on the last paragraph only, matching the start opened
				// at i == 0. With doItemStartEnd false, neither happens, so the caller must
				// bracket the item.
				if (i == paras.size() - 1) {
					if (doItemStartEnd) {
						cb.drawingItemEnd();
						Log.logPrintf(2, "Drawing Item End\n");
					}
				}
				// Animation bounds come from pp, the paragraph properties built during startPara
				// and the text output. This step runs after paragraphEnd so the end point is
				// final.
				if (textRun != null && ph != null && !ph.wordart && !ph.wordArtVertical) {

					Coords paraOrigin = pp.getParaOrigin();
					Coords paraEndPoint = pp.getEndPoint();

					AnimateParagraph para = new AnimateParagraph(ph.id, paraId, paraOrigin.x, paraOrigin.y,
							paraEndPoint.x, paraEndPoint.y, slideNumber);
					cb.dl.paragraphList.add(para);

				}

				Log.shiftIndent(2, -4);
				paraId++;
			}
		}
	}

}
