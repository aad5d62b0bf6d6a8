package com.syvinex.zmps.conversion.parserx;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBaseStylesOverride;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColorMapping;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTEffectList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGeomGuideList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGradientFillProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTLineProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeStyleSheet;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextCharacterProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextParagraph;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.STOnOffStyleType;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.STTextUnderlineType;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTColorSchemeMapping;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.OPC.OpcRelationshipId;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.image.ImageProperties;
import com.syvinex.zmps.conversion.layout.DrawingEffects;
import com.syvinex.zmps.conversion.layout.FillProperties;
import com.syvinex.zmps.conversion.layout.ParagraphProperties;
import com.syvinex.zmps.conversion.layout.RecolorProperties;
import com.syvinex.zmps.conversion.layout.TextProperties;
import com.syvinex.zmps.conversion.layout.TransparentRGB;
import com.syvinex.zmps.conversion.parser.IImageDataReader;
import com.syvinex.zmps.conversion.parser.excel.XParseSheet;
import com.syvinex.zmps.conversion.pptx.ParseTheme;
import com.syvinex.zmps.conversion.pptx.PlaceholderProperties;
import com.syvinex.zmps.conversion.pptx.Pptx2PS;
import com.syvinex.zmps.conversion.pptx.UnderlineTypes;
import com.syvinex.zmps.conversion.textwarp.TextWarpNames;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;
import com.syvinex.zmps.conversion.xmlCommon.ST_HexColor;
import com.syvinex.zmps.conversion.xmlCommon.ST_Parsers;

/**
 * SAX listener that turns DrawingML text runs into content-buffer text. Its fields carry
 * paragraph-level and shape-level defaults (fonts, bold, italic, caps, bullets, warp, default run
 * properties) that sendText falls back to when a run does not set its own value.
 */
public class ParseDrawingsX implements ISAXEventListener {

	private boolean wordart = false;
	private boolean tab = false;

	ContentBuffer cb;
	private float fontScale = 0;
	XParseSheet sheet;

	private String bulletBlipId;
	boolean override = false;
	private boolean firstTextInPara;
	CTBaseStylesOverride clrSchemeOverride;
	private String bulletChar;

	private String bulletFont;

	private int bulletSize;

	private IOpcPart part;
	private Integer bulletSizePoints;

	private Boolean bulletNone;
	private Integer bulletSizePercentage;
	private String formattedString;
	private boolean bulletDispatched = false;
	CTColorMapping clrMap;
	CTOfficeStyleSheet theme;

	private int kern;

	private boolean textBold;

	private boolean italic;

	private String buOpcPart;

	private String previousFont = "Arial";

	private String latinFontName;
	private String csFontName;
	private String eaFontName;
	private String allCaps;
	private boolean wordArtVert = false;
	private String baseline;

	public ShapePropertiesX myShape;

	private String prstTxWarp;
	private CTEffectList defRPrEffectList;
	private CTLineProperties defRPrLineProps;
	private CTGradientFillProperties defRPrGradientFillProps;

	private CTGeomGuideList prstTxWarpAvLst;
	private int fontColor = -1;

	private ParagraphProperties pp;
	private DrawingEffects textEffects;

	private CTColorSchemeMapping colorMap;
	private int spaceAfterText;

	/**
	 * Builds the text properties for one run of text (fonts, colours, effects,
	 * bullets and text warp) and sends the text to the content buffer.
	 */
	private TextProperties sendText(String text, CTTextParagraph ctp,

	CTTextCharacterProperties ctr, PlaceholderProperties ph, Integer fontSize,
			int runIndex, int paraIndex, boolean bulletParagraph, String name,
			int type, int paraSize, boolean table, int textColorTable,
			STOnOffStyleType boldTableText, int styleFontColor,
			boolean equationEditorEqn, ElementHandlerDefault math,
			int szOfRunsOfText, Pptx2PS pptx) {

		// Font sizes here are in hundredths of a point, so a missing or zero size becomes 18 pt.
		if (fontSize == null || fontSize == 0) {
			fontSize = new Integer(1800);
		}

		TextProperties textProps = new TextProperties(cb.dl);

		int alpha = 65536;
		int saveTxtColorForBullets = -1;

		// TODO: Following code should be rewritten and encapsulated.
		String majorFontTypeFace = null;
		String minorFontTypeFace = null;
		String altMajorFontTypeFace = null;
		String altMinorFontTypeFace = null;

		// The shape- or paragraph-level font names that apply when the run's own rPr gives no
		// typeface.
		String cascadedLatinFontName = latinFontName;
		String cascadedEAFontName = eaFontName;
		String cascadedCSFontName = csFontName;
		String rPrLatinFontName = null;
		String rPrEAFontName = null;
		String rPrCSFontName = null;

		String majorLatinFontTypeFace = null;
		String minorLatinFontTypeFace = null;
		String majorEATypeFace = null;
		String minorEATypeFace = null;
		String majorCSTypeFace = null;
		String minorCSTypeFace = null;

		// These theme faces are looked up with no language first. If the run has a lang, the major
		// and minor faces are looked up again for that language below.
		majorFontTypeFace = ParseTheme.getMajorFontTypeFace(null);
		minorFontTypeFace = ParseTheme.getMinorFontTypeFace(null);

		majorLatinFontTypeFace = ParseTheme.getMajorLatinFontTypeFace();
		minorLatinFontTypeFace = ParseTheme.getMinorLatinFontTypeFace();

		majorEATypeFace = ParseTheme.getMajorEAFontTypeFace();
		minorEATypeFace = ParseTheme.getMinorEAFontTypeFace();

		majorCSTypeFace = ParseTheme.getMajorCSFontTypeFace();
		minorCSTypeFace = ParseTheme.getMinorCSFontTypeFace();
		// TODO: code block to encapsulate ends here.

		if (ctr == null) {
			// pointSize converts hundredths of a point to half points for the back end.
			textProps.halfPoints = pointSize(fontSize);
			if (latinFontName != null) {
				textProps.setRequestedTargetFontName(latinFontName);
			}
			// With no run properties, an empty or absent cascaded Latin name uses the theme minor
			// Latin face. The +mj-lt and +mn-lt theme tokens are replaced by the matching theme
			// face.
			if (latinFontName == null || (latinFontName.equalsIgnoreCase(""))) {
				textProps.setRequestedTargetFontName(minorLatinFontTypeFace);
			} else {
				if (latinFontName.equalsIgnoreCase("+mj-lt")) {
					textProps.setRequestedTargetFontName(majorLatinFontTypeFace);
				}
				if (latinFontName.equalsIgnoreCase("+mn-lt")) {
					textProps.setRequestedTargetFontName(minorLatinFontTypeFace);
				}
			}
		}

		if (ctr != null) {
			// Only non-empty typefaces count as run-level names, so an empty attribute falls
			// through to the cascaded name.
			if (ctr.latin != null && ctr.latin.typeface != null
					&& !ctr.latin.typeface.equals("")) {
				rPrLatinFontName = ctr.latin.typeface;
			}
			if (ctr.ea != null && ctr.ea.typeface != null
					&& !ctr.ea.typeface.equals("")) {
				rPrEAFontName = ctr.ea.typeface;
			}
			if (ctr.cs != null && ctr.cs.typeface != null
					&& !ctr.cs.typeface.equals("")) {
				rPrCSFontName = ctr.cs.typeface;
			}
		}

		if (ctr != null && ctr.lang != null) {
			textProps.lang = ctr.lang;
			majorFontTypeFace = ParseTheme.getMajorFontTypeFace(ctr.lang);
			minorFontTypeFace = ParseTheme.getMinorFontTypeFace(ctr.lang);

			// Right-to-left is decided from the run language alone.
			if (ST_Parsers.isRTLLang(ctr.lang)) {
				textProps.setRtl(true);
			}
		}

		if (ctr != null && ctr.altLang != null) {
			textProps.altLangEastAsia = ctr.altLang;

			altMajorFontTypeFace = ParseTheme.getMajorFontTypeFace(ctr.altLang);
			altMinorFontTypeFace = ParseTheme.getMinorFontTypeFace(ctr.altLang);
			// The alternate Latin font is chosen in this order: the run's own Latin face when the
			// text starts with Latin punctuation, then the major or minor alternate face according
			// to the cascaded token, then the major face for title placeholders, else the minor
			// face.
			if (ST_Parsers.isLatinLang(ctr.altLang)) {
				if (rPrLatinFontName != null && text != null && text.length() > 0
						&& TextProperties.isLatinPunctuation(text.charAt(0))) {
					textProps.latinAlternateTargetFontName = rPrLatinFontName;
				} else if (latinFontName != null
						&& latinFontName.contains("mj")) {// +mj-lt maps to the
															// alternate major font
					textProps.latinAlternateTargetFontName = altMajorFontTypeFace;
				} else if (latinFontName != null
						&& latinFontName.contains("mn")) {
					textProps.latinAlternateTargetFontName = altMinorFontTypeFace;
				} else // title placeholders use the alternate major font
				if (ph != null && ph.type != null
							&& (ph.type.equals("ctrTitle")|| ph.type.equals("title"))) {
						textProps.latinAlternateTargetFontName = altMajorFontTypeFace;
					}else
					{
					textProps.latinAlternateTargetFontName = altMinorFontTypeFace;
				}

			}
		}

		if (ctr != null && ctr.lang != null) {

			// Any language that is neither complex script nor East Asian is resolved through the
			// Latin path.
			if (ST_Parsers.isLatinLang(ctr.lang)
					|| (!(ST_Parsers.isComplexScriptLang(ctr.lang)) && !(ST_Parsers
							.isEastAsianLang(ctr.lang)))) {

				setFontName(rPrLatinFontName, textProps, minorFontTypeFace,
						majorFontTypeFace, cascadedLatinFontName,
						altMinorFontTypeFace, altMajorFontTypeFace,
						majorLatinFontTypeFace, minorLatinFontTypeFace,
						majorEATypeFace, minorEATypeFace);
			}

			if (ST_Parsers.isEastAsianLang(ctr.lang)) {
				if (rPrEAFontName != null) {
					textProps.setRequestedTargetFontName(rPrEAFontName);
					if (rPrEAFontName.equalsIgnoreCase("+mj-ea")) {
						textProps.setRequestedTargetFontName(majorEATypeFace);
						// If the theme has no East Asian face, the language-specific major face is
						// used instead.
						if (majorEATypeFace == null || ((majorEATypeFace != null && "".equals(majorEATypeFace)))) {

							if (majorFontTypeFace != null) {
								textProps.setRequestedTargetFontName(majorFontTypeFace);
							}
						}
					}
					if (rPrEAFontName.equalsIgnoreCase("+mn-ea")) {
						textProps.setRequestedTargetFontName(minorEATypeFace);
						if (minorEATypeFace == null || ((minorEATypeFace != null && "".equals(minorEATypeFace)))) {
							if (minorFontTypeFace != null) {
								textProps.setRequestedTargetFontName(minorFontTypeFace);
							}
						}
					}
				} else if (cascadedEAFontName != null) {
					textProps.setRequestedTargetFontName(cascadedEAFontName);
					if (cascadedEAFontName.equalsIgnoreCase("+mj-ea")) {
						textProps.setRequestedTargetFontName(majorEATypeFace);
						if (majorEATypeFace == null|| ((majorEATypeFace != null && "".equals(majorEATypeFace)))) {
							// fall back to the major font when the theme has
							// no East Asian face
							if (majorFontTypeFace != null) {
								textProps.setRequestedTargetFontName(majorFontTypeFace);
							}
						}
					}
					if (cascadedEAFontName.equalsIgnoreCase("+mn-ea")) {
						textProps.setRequestedTargetFontName(minorEATypeFace);
						if (minorEATypeFace == null || ((minorEATypeFace != null && "".equals(minorEATypeFace)))) {

							if (minorFontTypeFace != null) {
								textProps.setRequestedTargetFontName(minorFontTypeFace);
							}
						}
					}
					// For a placeholder with no type and no cascaded Latin name, a concrete East
					// Asian name is replaced by the minor face. Theme tokens are left as already
					// resolved.
					if (ph != null && ph.type == null
							&& minorFontTypeFace != null
							&& latinFontName == null
							&& !(cascadedEAFontName.equals("+mj-ea")
									|| cascadedEAFontName.equals("+mn-ea"))) {
						textProps.setRequestedTargetFontName(minorFontTypeFace);
					}
				} else {
					textProps.setRequestedTargetFontName(minorEATypeFace);

					// This checks the result of the previous set, so a null minor East Asian face
					// also falls back to the minor face.
					if (textProps.getRequestedTargetFontName() == null
							|| (minorEATypeFace != null && "".equals(minorEATypeFace))) {
						if (minorFontTypeFace != null) {
							textProps.setRequestedTargetFontName(minorFontTypeFace);
						}
					}
				}
			}

			if (ST_Parsers.isComplexScriptLang(ctr.lang)) {
				if (rPrCSFontName != null) {
					textProps.setRequestedTargetFontName(rPrCSFontName);
					if (rPrCSFontName.equalsIgnoreCase("+mj-cs")) {
						textProps
								.setRequestedTargetFontName(majorCSTypeFace);

						if (majorCSTypeFace == null || ((majorCSTypeFace != null && "".equals(majorCSTypeFace)))) {
							// fall back to the major font when the theme has
							// no complex script face
							if (majorFontTypeFace != null) {
								textProps.setRequestedTargetFontName(majorFontTypeFace);
							}
						}
					}
					if (rPrCSFontName.equalsIgnoreCase("+mn-cs")) {
						textProps.setRequestedTargetFontName(ParseTheme.getMinorCSFontTypeFace());
						if (minorCSTypeFace == null || ((minorCSTypeFace != null && "".equals(minorCSTypeFace)))) {
							if (minorFontTypeFace != null) {
								textProps.setRequestedTargetFontName(minorFontTypeFace);
							}
						}
					}
				} else if (cascadedCSFontName != null) {
					textProps.setRequestedTargetFontName(cascadedCSFontName);
					if (cascadedCSFontName.equalsIgnoreCase("+mj-cs")) {
						textProps.setRequestedTargetFontName(majorCSTypeFace);
						if (majorCSTypeFace == null
								|| ((majorCSTypeFace != null && "".equals(majorCSTypeFace)))) {

							if (majorFontTypeFace != null) {
								textProps.setRequestedTargetFontName(majorFontTypeFace);
							}
						}
					}
					if (cascadedCSFontName.equalsIgnoreCase("+mn-cs")) {
						textProps.setRequestedTargetFontName(minorCSTypeFace);
						if (minorCSTypeFace == null
								|| ((minorCSTypeFace != null && minorCSTypeFace.equals("")))) {
							if (minorFontTypeFace != null) {
								textProps.setRequestedTargetFontName(minorFontTypeFace);
							}
						}
					}
				} else {
					textProps.setRequestedTargetFontName(minorCSTypeFace);
					if (textProps.getRequestedTargetFontName() == null
							|| (minorCSTypeFace != null
									&& minorCSTypeFace.equals(""))) {
						if (minorFontTypeFace != null) {
							textProps
									.setRequestedTargetFontName(minorFontTypeFace);
						}
					}
				}
			}

		} else if (ctr != null && ctr.lang == null) {
			setFontName(rPrLatinFontName, textProps, minorFontTypeFace,
					majorFontTypeFace, cascadedLatinFontName,
					altMinorFontTypeFace, altMajorFontTypeFace,
					majorLatinFontTypeFace, minorLatinFontTypeFace,
					majorEATypeFace, minorEATypeFace);
		}

		// Only excel has both ctr (that corresponds to font size) and
		// sheet (that corresponds to scale)
		if (ctr != null && ctr.sz != null && sheet != null) {

			textProps.halfPoints = (int) (2 * (ctr.sz / 100) * sheet.iscale);
		} else if (ctr != null && ctr.sz != null && sheet == null) {

			textProps.halfPoints = pointSize(ctr.sz * 1);

		} else if (name != null && name.equalsIgnoreCase("Title 1")) {
			// chart title
			textProps.halfPoints = pointSize(fontSize);

		} else {

			if (sheet != null) {
				// fontSize is an Integer, so fontSize / 100 drops the fraction before scaling. For
				// example, 1850 gives 18, then 36 * iscale.
				textProps.halfPoints = (int) (2 * (fontSize / 100) * sheet.iscale);

			} else if (sheet == null) {

				textProps.halfPoints = pointSize(fontSize) * 1;
			}

		}

		if (ctr != null && ctr.kumimoji != null) {
			boolean km = ctr.kumimoji;
			textProps.setKumimoji(km);
		}

		if (ctr != null && ctr.hlinkClick != null
				&& ctr.hlinkClick.id != null) {
			OpcRelationshipId rid = new OpcRelationshipId(ctr.hlinkClick.id);
			// Only external relationship targets become a hyperlink target. Internal links still
			// get the colour and underline handling below.
			if (part.isRelatedTargetExternal(rid)) {
				textProps.setHyperlinkTarget(part.getRelatedTargetName(rid));
			}
		}
		// apply the placeholder's font scale, rounding to whole points
		if (ph != null && ph.fontScale != 0) {
			// fontScale is stored in thousandths of a percent. For example, 62500 gives 62.5%.
			// With 36 half points (18 pt), font is 11.25 and precision is 25, so the result is 11
			// pt, or 22 half points. Only a fraction above .50 rounds up.
			fontScale = ph.fontScale / 1000.0F;
			int precision;
			float font;
			font = fontScale / 100 * (textProps.halfPoints / 2.0F);
			precision = (int) (font * 100) % 100;

			if (precision > 50) {
				textProps.halfPoints = ((int) font + 1) * 2;
			} else {
				textProps.halfPoints = ((int) font) * 2;
			}
		}

		// Some xml does have a table style, therefore it may or may
		// not have a font colour.
		if (table == true) {
			// Table text takes the table colour first. The style colour is used only when the
			// table colour is unset (-1).
			textProps.rgb = textColorTable;
			if (boldTableText != null
					&& boldTableText.value().equalsIgnoreCase("on")) {
				textProps.bold = true;
			}
			if (styleFontColor != -1 && textColorTable == -1) {// colour from
																// the table
																// style
				textProps.rgb = styleFontColor;
			}
		}
		// A run-level b or i wins over the shape or paragraph default. The default can only switch
		// the style on.
		if (ctr != null && ctr.b != null) {
			textProps.bold = ctr.b;
		} else if (textBold) {
			textProps.bold = true;
		}

		if (ctr != null && ctr.i != null) {
			textProps.italic = ctr.i;
		} else if (italic) {
			textProps.italic = italic;
		}

		if (ctr != null && ctr.u != null) {
			STTextUnderlineType underlineType = ctr.u;

			String ul = underlineType.value();
			if (ul != null) {
				int id = UnderlineTypes.getId(ul);
				textProps.underline = id;
			}
		}

		if (ctr != null && ctr.strike != null) {
			String strike = ctr.strike.value();
			if (strike.equals("sngStrike")) {
				textProps.strikeThrough = true;
			} else if (strike.equals("dblStrike")) {
				textProps.doubleStrikethrough = true;
			} else if (strike.equals("noStrike")) {
				textProps.strikeThrough = false;
			}
		}

		// Paragraph-level caps are applied first so that a run-level cap value below can override
		// them.
		if (allCaps != null) {
			if (allCaps.equals("all")) {
				textProps.caps = true;
			} else if (allCaps.equals("none")) {
				textProps.caps = false;
			} else if (allCaps.equals("small")) {
				textProps.smallCaps = true;
			}

		}

		if (ctr != null && ctr.cap != null) {
			String caps = ctr.cap.value();

			if (caps.equals("all")) {
				textProps.caps = true;
			} else if (caps.equals("none")) {
				textProps.caps = false;
			} else if (caps.equals("small")) {
				textProps.smallCaps = true;
			}
		}

		if (ctr != null && ctr.normalizeH != null) {
		}

		if (ctr != null && ctr.kumimoji != null) {
			// TODO : Get the kumimoji set boolean value and pass it to backend
		}

		if (ctr != null && ctr.baseline != null) {
			setBaseLine(textProps, ctr.baseline);
		} else if (baseline != null) {
			setBaseLine(textProps, baseline);
		}

		if (ph != null && ph.textRotation != 0) {
			textProps.setRotation(ph.textRotation);
		}

		if (ctr != null && ctr.solidFill != null && ctr.noFill == null) {

			TransparentRGB aRgb = parseColors(ctr.solidFill.srgbClr,
					ctr.solidFill.scrgbClr, ctr.solidFill.prstClr,
					ctr.solidFill.sysClr, ctr.solidFill.schemeClr,
					null, -1, false, override, clrSchemeOverride,
					null, null);
			int rgb = aRgb.getRgb();
			alpha = aRgb.getOpacity();
			// A fully transparent colour (opacity 0) does not set rgb. It is kept as a fill with
			// zero opacity instead, so the colour can still be reached through the fill.
			if (rgb != -1 && alpha != 0) {
				textProps.rgb = rgb;
			} else if (rgb != -1 && alpha == 0) {
				textProps.textFillProps = new FillProperties();
				textProps.textFillProps.foregroundColor = rgb;
				textProps.textFillProps.foregroundOpacity = alpha;
			}

		} else if (fontColor != -1) {
			// In a table without a font colour, keep the table's colour
			// unless it is unset.
			if (((table == true) && (textProps.rgb == -1))
					|| (table == false)) {

				textProps.rgb = fontColor;
			}

			if (ctr != null && ctr.noFill != null) {
				textProps.textFillProps = new FillProperties();
				textProps.textFillProps.setFillEnabled(false);
			}
		}

		if (ctr != null && ctr.uFill != null && ctr.uFill.solidFill != null
				&& ctr.uFill.solidFill.srgbClr != null) {
			ST_HexColor underlinergb = ctr.uFill.solidFill.srgbClr.val;
			textProps.rgbUnderline = underlinergb.getInt();
		}

		if (ctr != null && ctr.highlight != null) {
			int rgb = parseColors(ctr.highlight.srgbClr, ctr.highlight.scrgbClr,
					ctr.highlight.prstClr, ctr.highlight.sysClr,
					ctr.highlight.schemeClr, null, -1, false, override,
					clrSchemeOverride, null, null).getRgb();
			textProps.highlightColor = rgb;
		}

		if (ctr != null) {
			if (ph != null) {
				if (ph.textEffects != null) {
					textProps.textEffectsProps = ph.textEffects.copy();
				}
			} else if (this.textEffects != null) {
				textProps.textEffectsProps = this.textEffects.copy();
			}
		}

		if (ctr != null && ctr.effectDag != null) {
			parseEffectDag(ctr.effectDag, textProps);
		}
		// The effect list of the run, or else the default run properties of
		// the shape.
		CTEffectList el = null; // simply a reference
		if (ctr != null && ctr.effectLst != null) {
			el = ctr.effectLst;
		} else if (defRPrEffectList != null) {
			el = defRPrEffectList;
		}

		if (el != null) {
			// shadows are applied here only when there is no reflection
			if ((el.prstShdw != null || el.outerShdw != null)
					&& el.reflection == null) {

				if (textProps.textEffectsProps == null) {
					textProps.textEffectsProps = new DrawingEffects();
				}
				setShadowEffect(null, el.prstShdw, el.outerShdw,
						textProps.textEffectsProps);

			}

			if (el.innerShdw != null) {
				TransparentRGB trgb = parseColors(el.innerShdw.srgbClr,
						el.innerShdw.scrgbClr, el.innerShdw.prstClr,
						el.innerShdw.sysClr, el.innerShdw.schemeClr,
						null, -1, false, override, clrSchemeOverride,
						null, null);
				int rgb = trgb.getRgb();
				int opacity = trgb.getOpacity();
				// approximate the shadow by blending white
				rgb = RecolorProperties.blendColors(rgb, 0x00FFFFFF, opacity
						/ 65536.0F);
				// blend with the core color
				textProps.rgb = RecolorProperties.blendColors(textProps.rgb,
						rgb, DOSettings.INNERSHADOW_BLENDRATIO);
			}

			if (el.glow != null) {
				if (textProps.textEffectsProps == null) {
					textProps.textEffectsProps = new DrawingEffects();
				}

				parseGlow(el.glow, textProps.textEffectsProps, null);

				// When applying glow, the text fill color follows the text
				// color
				textProps.textFillProps = new FillProperties();
				textProps.textFillProps.foregroundColor = textProps.rgb;
			}

		}

		if (ctr != null && ctr.ln != null) {
			setTextLineProps(textProps, ctr.ln, alpha, ctr);
		} else if (defRPrLineProps != null && text != null) {
			setTextLineProps(textProps, defRPrLineProps, alpha, ctr);
		}

		if (ctr != null && ctr.gradFill != null) {
			setTextGradientFillProps(textProps, ctr.gradFill, ctr.noFill);
		} else if (defRPrGradientFillProps != null
				&& text != null && ctr != null && ctr.solidFill == null) {
			setTextGradientFillProps(textProps, defRPrGradientFillProps,
					ctr.noFill);
		}

		if (ctr != null && ctr.blipFill != null) { // text that is
													// filled by
													// image

			textProps.textFillProps = new FillProperties();
			if (ctr.noFill != null) {
				textProps.textFillProps.fillEnabled = false;
			}
			if (ph == null) {
				IImageDataReader dataReader = checkParseBlipFill(ctr.blipFill,
						part, true, false, true, null, textProps
								.textFillProps, myShape.drawing);
				// A fill type of 2 set by the blip parser is kept. Any other value is forced to 3.
				if (textProps.textFillProps.fillType != 2) {
					textProps.textFillProps.fillType = 3;
				}
				if (!(wordart)) {
					if (wordArtVert) {
					}
				}
				textProps.textFillImageProps = new ImageProperties(myShape.drawing);
				textProps.textFillImageProps.dataReader = dataReader;
			} else {
				IImageDataReader dataReader = checkParseBlipFill(ctr.blipFill,
						part, true, false, false, null, textProps
								.textFillProps, myShape.drawing);
				textProps.textFillImageProps = new ImageProperties(myShape.drawing);
				textProps.textFillImageProps.dataReader = dataReader;

			}
		}

		// pattern fill
		if (ctr != null && ctr.pattFill != null) {
			textProps.textFillProps = new FillProperties();
			if (ctr.noFill != null) {
				textProps.textFillProps.fillEnabled = false;
			}

			// Image properties created by a blip fill above are reused, and only their data reader
			// is replaced.
			if (textProps.textFillImageProps == null) {
				textProps.textFillImageProps = new ImageProperties(myShape.drawing);
			}
			textProps.textFillImageProps.dataReader = checkParsePattFill(
					ctr.pattFill, false, textProps.textFillProps, null, -1);
		}

		// underline color is the text color when there is no uFill
		if (ctr != null && ctr.u != null && ctr.uFill == null) {
			textProps.rgbUnderline = textProps.rgb;
		}

		// Setting textProps related to hyperlinks
		if (ctr != null && ctr.hlinkClick != null
				&& ctr.hlinkClick.id != null) {
			// The colour before the hyperlink override is kept so that bullets keep the run colour
			// rather than the hyperlink colour.
			saveTxtColorForBullets = textProps.rgb;
			if (theme != null && theme.themeElements != null
					&& theme.themeElements.clrScheme != null
					&& theme.themeElements.clrScheme.hlink != null) {
				if (theme.themeElements.clrScheme.hlink.srgbClr != null) {

					// The hyperlink colour comes from the theme's hlink sRGB entry. The override
					// scheme wins when the run has no solid fill of its own.
					textProps.rgb = theme.themeElements.clrScheme.hlink.srgbClr.val
							.getInt();
					if (ctr.solidFill == null
							&& pptx != null
							&& pptx.clrSchemeOverride != null
							&& pptx.clrSchemeOverride.clrScheme != null
							&& pptx.clrSchemeOverride.clrScheme.hlink != null
							&& pptx.clrSchemeOverride.clrScheme.hlink.srgbClr != null) {
						textProps.rgb = pptx.clrSchemeOverride.clrScheme.hlink.srgbClr.val
								.getInt();

					}
				}
			}
			textProps.rgbUnderline = textProps.rgb;
			// Hyperlinks are underlined with type 1 unless the run already set an underline type.
			if (textProps.underline == 0) {
				textProps.underline = 1;
			}
		}

		if (ctr != null && ctr.spc != null) {
			// spc is in hundredths of a point, and the result is in twentieths of a point. For
			// example, "300" gives 20 * 3 = 60.
			textProps.setParsedSpaceAfter((int) (20 * (Float
					.parseFloat(ctr.spc) / 100)));
		} else if (this.spaceAfterText != 0) {
			textProps.setParsedSpaceAfter(20 * spaceAfterText / 100);
		}
		if (ctr != null && ctr.kern != null) {
			// kern is in hundredths of a point, and the result is in half points. For example,
			// 1200 gives 24. A kern field of -1 means no default.
			textProps.kern = (int) (2.0F * (ctr.kern / 100.0F));
		} else if (this.kern != -1) {
			textProps.kern = (int) (2.0F * (kern / 100.0F));
		}

		boolean isPictureBullet = ctp != null
				&& ctp.pPr != null
				&& ctp.pPr.buBlip != null
				&& ctp.pPr.buBlip.blip != null;

		// With fontSize in hundredths of a point, a percentage is multiplied and divided by 10000.
		// Points are doubled to half points.
		if (bulletSizePercentage != null) { // bulletSize is
			// bulletPercentage * fontSize.
			bulletSize = 2 * (bulletSizePercentage.intValue() * fontSize.intValue() / 10000);
		} else if (bulletSizePoints != null) { // otherwise, bulletSize is
												// the number of points given
			bulletSize = 2 * bulletSizePoints.intValue();
		}
		// When non-zero, this recomputes the bullet size from the final text half points and
		// overrides the value above. For example, 80 with 36 half points gives 28.
		if (bulletSizePercentage != null && bulletSizePercentage.intValue() != 0) {
			// bulletSize is bulletPercentage * text size.
			bulletSize = bulletSizePercentage.intValue() * textProps.halfPoints / 100;
		} else if (bulletSizePoints != null && bulletSizePoints.intValue() != 0) {
			bulletSize = 2 * bulletSizePoints.intValue();
		}

		if (ctr != null && ctr.sym != null && ctr.sym.typeface != null) {
			textProps.replacementSymbolFontName = ctr.sym.typeface;
		}

		// default bullet font is the text font, else Arial
		if (bulletFont == null) {
			bulletFont = textProps.getRequestedTargetFontName();
			if (bulletFont == null) {
				bulletFont = "Arial";
			}
		}

		// Bullets are emitted only for the first text of a paragraph that has paragraph
		// properties, or for an equation with no run properties.
		if (((ctr != null) && (pp != null) && (this.firstTextInPara))
				|| ((ctr == null) && equationEditorEqn))

		{
			if (isPictureBullet) {
				// When we call blip.embed, we actually get the id like
				// "rId3"
				String pictureBulletPath = ctp.pPr.buBlip.blip.embed;
				OpcRelationshipId rid = new OpcRelationshipId(
						pictureBulletPath);
				IOpcPart image = null;
				image = part.getRelatedPart(rid);
				sendPictureBullet(image, textProps);
			} else if (bulletBlipId != null
					&& !bulletNone
					&& ((bulletChar == null) || "".equals(bulletChar))
					&& formattedString == null) {

				String pictureBulletPath = bulletBlipId;
				OpcRelationshipId rid = new OpcRelationshipId(
						pictureBulletPath);
				IOpcPart slideMasterPart = null;
				IOpcPart slidelayoutPart = null;

				// This logic is added to get the slide layout part
				slidelayoutPart = part
						.getRelatedPart("http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideLayout");
				if (slidelayoutPart != null) {
					slideMasterPart = slidelayoutPart
							.getRelatedPart("http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideMaster");
				}
				IOpcPart image = null;
				// Picture bullet retrieval depends on buOpcPart.
				// If it is set, fetch from the corresponding
				// slide/layout/master level. Otherwise, look in all levels.
				// At each level, if bulletBlipId is not matching,
				// getRelatedPart will return null.
				if (buOpcPart != null) {
					// With a recorded level, only that level is searched. Otherwise the search
					// goes slide, then layout, then master, and the first part that resolves the
					// id wins.
					if (buOpcPart.equalsIgnoreCase("slide")) {
						image = part.getRelatedPart(rid);
					}
					if (image == null && slidelayoutPart != null
							&& buOpcPart.equalsIgnoreCase("layout")) {
						image = slidelayoutPart.getRelatedPart(rid);
					}
					if (image == null && slideMasterPart != null
							&& buOpcPart.equalsIgnoreCase("master")) {
						image = slideMasterPart.getRelatedPart(rid);
					}

				} else {
					image = part.getRelatedPart(rid);
					if (image == null && slidelayoutPart != null) {
						image = slidelayoutPart.getRelatedPart(rid);
					}
					if (image == null && slideMasterPart != null) {
						image = slideMasterPart.getRelatedPart(rid);
					}
				}

				sendPictureBullet(image, textProps);
			}

			else if (runIndex == 0) {
				// This resets the dispatch flag so that sendBullets emits the bullet for this
				// paragraph.
				bulletDispatched = false;
				sendBullets(textProps, saveTxtColorForBullets);
			}
		}

		Log.logPrintf(2, "[%s]\n", text);
		// A pending tab is written as a separate character before the run text, using the same
		// properties.
		if (tab) {

			char[] c = new char[1];
			c[0] = 0x9;
			cb.processText(String.valueOf(c), textProps);
			Log.logPrintf(2,
					"ProcessText " + String.valueOf(c) + "\n");
		}

		String requstedFont = textProps.getRequestedTargetFontName();
		// Guarantees a non-null, non-empty font name for all output below.
		if (requstedFont == null
				|| (requstedFont != null && requstedFont.equals(""))) {
			textProps.setRequestedTargetFontName("Times-New-Roman");
		}

		// Setting the preset text warp type and adjust values
		if (prstTxWarp != null && TextWarpNames.getType(prstTxWarp) != -1) {

			textProps.prstTextWarpType = TextWarpNames.getType(prstTxWarp);
			if (wordart) {
				textProps.wordArtCompatibility = true;
			}
			if (prstTxWarpAvLst != null && prstTxWarpAvLst.gd != null){
				/* adjust values default to -1 */
				textProps.prstTextWarpAdjustValues = new int[10];
				for (int index = 0; index < textProps
						.prstTextWarpAdjustValues.length; index++) {
					textProps.prstTextWarpAdjustValues[index] = -1;
				}
				checkParseAvLst(prstTxWarpAvLst, textProps
						.prstTextWarpAdjustValues);
			}

		}
		if (equationEditorEqn && pp != null) {
			new EquationPropertiesX(cb, math, textProps, pp.justification,
					part, myShape.drawing, theme, clrMap, clrSchemeOverride,
					bulletDispatched, colorMap);
		} else {
			// In multi-column shapes the text goes through the column conversion, and the pending
			// tab flag is not cleared.
			if (myShape.drawing.numCol > 1) {
				if (text != null)
					this.convertToMultiColumnTextBox(text, textProps);
			} else {
				if (text != null) {
					// Reflection is applied here when there is no preset
					// shadow; other effects are handled above.
					if (el != null
							&& el.reflection != null
							&& el.prstShdw == null) {
						if (textProps.textEffectsProps == null) {
							textProps.textEffectsProps = new DrawingEffects();
						}
						parseReflection(textProps.textEffectsProps,
								el.reflection);
						setTextReflection(textProps.textEffectsProps,
								textProps.rgb);
						cb.processText(text, textProps);

					} else {
						cb.processText(text, textProps);
					}
					Log.logPrintf(2, "ProcessText " + text + "\n");

				}

				// the pending tab has been sent with this run
				tab = false;
			}
		}

		// Recorded after all font resolution, so that it holds the name actually used for this
		// run.
		previousFont = textProps.getRequestedTargetFontName();

		if (text == null && bulletParagraph) {

			char[] c = new char[1];
			// An empty bullet paragraph still emits a vertical tab (0x0B), so the paragraph and
			// its bullet produce output.
			c[0] = 0x0B;
			if (textProps.getRequestedTargetFontName().equalsIgnoreCase("")) {

				textProps.setRequestedTargetFontName(previousFont);
			}
			cb.processText(String.valueOf(c), textProps);
			Log.logPrintf(2,
					"ProcessText " + String.valueOf(c) + "\n");
		}

		if (text == null && !bulletParagraph) {
			// An empty non-bullet paragraph sends an empty string, so the run's properties still
			// reach the content buffer.
			cb.processText("", textProps);
			Log.logPrintf(2,
					"ProcessText \n");
		}

		return textProps;

	}

}
