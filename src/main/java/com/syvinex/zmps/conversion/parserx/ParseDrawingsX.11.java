package com.syvinex.zmps.conversion.parserx;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBaseStylesOverride;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColorMapping;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTEffectStyleItem;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGradientFillProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTLineProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeStyleSheet;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPresetColor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTSRgbColor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTScRgbColor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTSchemeColor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTSolidColorFillProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTStyleMatrix;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTSystemColor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.STPresetColorVal;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.STSchemeColorVal;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTColorSchemeMapping;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.layout.FillProperties;
import com.syvinex.zmps.conversion.layout.TransparentRGB;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;
import com.syvinex.zmps.conversion.xmlCommon.ST_HexColor;
import java.util.ArrayList;
import java.util.List;

public class ParseDrawingsX implements ISAXEventListener {
 
	private int debugFlags = 0;

	CTOfficeStyleSheet theme;
	CTColorMapping clrMap;
	public ShapePropertiesX myShape;

	CTBaseStylesOverride clrSchemeOverride;
	boolean override = false;
	private CTColorSchemeMapping colorMap;

	public TransparentRGB parseColors(
		CTSRgbColor srgbClr, CTScRgbColor scRGBColor, CTPresetColor prstClr, CTSystemColor sysClr,
		CTSchemeColor schemeClr, CTSchemeColor mySchemeClr, int myRgb, 
		Boolean fillFG, 
		Boolean override, CTBaseStylesOverride clrSchemeOverride, 
		com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTSRgbColor word2010SrgbColor,
		com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTSchemeColor word2010SchemeColor) {
		
		TransparentRGB ans = new TransparentRGB();
		
		ArrayList transforms;
		
		// Each color source that is non-null overwrites ans in turn, so if several are given the
		// last one handled wins, with sysClr last.
		if (srgbClr != null) {
			ST_HexColor cval = srgbClr.val;
			ans.setRgb(rgb2i(cval.r, cval.g, cval.b));
			if (srgbClr.egColorTransform != null) {
				/*
				 * have transforms (or not) at definition so just transform 
				 */
				
				transforms = (ArrayList)srgbClr.egColorTransform;
				// The transform result replaces ans as a whole, so opacity comes from the
				// transform and not from the plain color set above.
				ans = ParseThemeX.transform(transforms, ans.getRgb(), null);
			} /* have solid col */
		}
		
		/*
		 * Microsoft extension of Word 2010, e.g.
		 * <w14:srgbClr w14:val="000000"><w14:lumMod w14:val="75000"/><w14:lumOff
		 * w14:val="25000"/></w14:srgbClr>
		 */

		if (word2010SrgbColor != null) {
			ST_HexColor cval = word2010SrgbColor.val;
			ans.setRgb(rgb2i(cval.r, cval.g, cval.b));
			/*
			 * have transforms (or not) at definition so just transform
			 */
			if (word2010SrgbColor.egColorTransform != null) {
				transforms = (ArrayList) word2010SrgbColor.egColorTransform;
				ans = ParseThemeX.transform(transforms, ans.getRgb(), null);
			}
		}

		/*
		 * Microsoft extension of Word 2010, scheme color
		 */
		if (word2010SchemeColor != null) {
			ans = ParseThemeX.getSchemeClr(
					null, 
					theme, 
					clrMap, 
					clrSchemeOverride, 
					override, 
					colorMap, 
					word2010SchemeColor);
			if (word2010SchemeColor.egColorTransform != null) {
				/*
				 * have transforms (or not) at definition so just transform
				 */
				transforms = (ArrayList) word2010SchemeColor.egColorTransform;
				ans = ParseThemeX.transform(transforms, ans.getRgb(), null);
			}
		}

		if (scRGBColor!= null) {
			// scRGB components are parsed as plain integers and then masked to their low 8 bits by
			// rgb2i; a non-numeric value throws NumberFormatException.
			ans.setRgb(rgb2i(	Integer.parseInt(scRGBColor.r), 
								Integer.parseInt(scRGBColor.g), 
								Integer.parseInt(scRGBColor.b)));
			if (scRGBColor.egColorTransform != null) {
				
				transforms = (ArrayList)scRGBColor.egColorTransform;
				ans = ParseThemeX.transform(transforms, ans.getRgb(), null);
			}	
		}
		if (prstClr != null) {
			/*
			 * Preset color, looked up by name
			 */
			STPresetColorVal cval = prstClr.val;
			ans.setRgb(PresetColorsX.getColor(cval.value()));
			// The text-1 scheme name is passed along with the preset color's transforms instead of
			// null as for the other sources.
			String prstVal = STSchemeColorVal.TX_1.value();
			if (prstClr.egColorTransform != null) {
				
				transforms = (ArrayList)prstClr.egColorTransform;
				ans = ParseThemeX.transform(transforms, ans.getRgb(), prstVal);		
			}				
		}
		
		/* 
		 * Scheme color, resolved via the theme; phClr is replaced by myRgb or mySchemeClr
		 */
		
		if (schemeClr != null) {
			String ntr = fillFG? "" : "non-";
			// myRgb of -1 means no concrete placeholder color was supplied, so phClr is resolved
			// through mySchemeClr and the theme instead.
			if (myRgb != -1) {
				Log.logPrintf(11, "parse "+ntr+"transp theme scheme color "+schemeClr.val.value());
				// phClr is the placeholder color of a theme style; when a concrete myRgb is
				// supplied it takes the place of the scheme lookup, and the scheme color's
				// transforms are then applied on top of it.
				if (schemeClr.val.value().equalsIgnoreCase("phClr")) {
					ans.setRgb(myRgb);
					Log.logPrintf(11, " replaced by myRgb=%x", myRgb);
					if (schemeClr.egColorTransform != null) {
						Log.logPrintf(11, " with theme transforms\n");
						transforms = (ArrayList)schemeClr.egColorTransform;
						ParseThemeX.printTransforms(transforms);
						ans = ParseThemeX.transform(transforms, ans.getRgb(), null);
					} else
						Log.logPrintf(11, "\n");
				} else {
					// A copy is passed on so that getSchemeClr works on its own object rather than
					// on the parsed scheme color element.
					CTSchemeColor realSchemeClr = new CTSchemeColor(schemeClr.namespaceId, schemeClr.elementId);
					realSchemeClr.val = schemeClr.val;
					realSchemeClr.egColorTransform = schemeClr.egColorTransform;
					ans = ParseThemeX.getSchemeClr(realSchemeClr, theme, clrMap, clrSchemeOverride, override, colorMap, null);
					ParseThemeX.printTransforms((ArrayList)realSchemeClr.egColorTransform);
					Log.logPrintf(11, "\n");
				}
				// Only a foreground fill with transforms writes its result straight into the
				// shape's fill properties; myShape and its drawing must be set before this is
				// reached.
				if (fillFG && schemeClr.egColorTransform!=null) {
					myShape.drawing.fillProps.foregroundColor = ans.getRgb();
					myShape.drawing.fillProps.foregroundOpacity = ans.getOpacity();
				}
			} else {
				Log.logPrintf(11, "parse "+ntr+"transp theme scheme color "+schemeClr.val.value());
				
				/*
				 * work on a copy so the original transform list is left unchanged
				 */

				CTSchemeColor realSchemeClr = new CTSchemeColor(schemeClr.namespaceId, schemeClr.elementId);
				realSchemeClr.val = schemeClr.val;
				realSchemeClr.egColorTransform = schemeClr.egColorTransform;
				
				if (mySchemeClr != null) {
					if (schemeClr.val.value().equalsIgnoreCase("phClr")) {
						Log.logPrintf(11, " replaced by mySchemeClr=" + mySchemeClr.val.value());
						realSchemeClr.val = mySchemeClr.val;
						// A fresh list is needed here; adding to the shared list would change
						// mySchemeClr's own transforms for every later caller.
						realSchemeClr.egColorTransform = new ArrayList<ElementHandlerDefault>();
						if (mySchemeClr.egColorTransform != null) {
							for (int mi = 0; mi < mySchemeClr.egColorTransform.size(); mi++) {
								ElementHandlerDefault mctct = mySchemeClr.egColorTransform
										.get(mi);
								realSchemeClr.egColorTransform.add(mctct);
							}
						}
						/*
						 * add the scheme color's transforms not already given
						 */
						if (schemeClr.egColorTransform != null) {
							for (int si = 0; si < schemeClr.egColorTransform.size(); si++) {
								ElementHandlerDefault sctct = schemeClr.egColorTransform
										.get(si);
								boolean ctDefined = false;
								// A transform kind counts as already given when its elementId
								// matches, so mySchemeClr's transforms win over the placeholder's
								// transforms of the same kind.
								for (int ri = 0; ri < realSchemeClr.egColorTransform.size(); ri++) {
									ElementHandlerDefault rctct = realSchemeClr.egColorTransform
											.get(ri);
									if (rctct.elementId == sctct.elementId) {
										ctDefined = true;
									}
								}
								if (!ctDefined) {
									realSchemeClr.egColorTransform.add(sctct);
								}
							}
						}
					}
				}
				
				Log.logPrintf(11, "\n");
				// Without theme elements the scheme color cannot be resolved and ans keeps
				// whatever an earlier color source set, or its default.
				if (theme != null && theme.themeElements != null) {
					ans = ParseThemeX.getSchemeClr(realSchemeClr, theme, clrMap, clrSchemeOverride, override, colorMap, null);
					ParseThemeX.printTransforms((ArrayList)realSchemeClr.egColorTransform);
				}
			}
		}
		if (sysClr != null) {
			// The system color uses its lastClr value, the color last computed for it, rather than
			// looking up the system setting.
			ST_HexColor cval = sysClr.lastClr;
			ans.setRgb(rgb2i(cval.r, cval.g, cval.b));
			if (sysClr.egColorTransform != null) {

				transforms = (ArrayList) sysClr.egColorTransform;
				ans = ParseThemeX.transform(transforms, ans.getRgb(), null);
			}
		}

		return ans;
		
	} /* parseColors */

	


	/*
	 * parse from theme line style
	 */
	private void parseLineStyle(int idx, CTSchemeColor mySchemeClr) {
		if (theme != null) {
			if (theme.themeElements != null) {
				if (theme.themeElements.fmtScheme != null) {
					CTStyleMatrix fmtScheme = theme.themeElements.fmtScheme;
					if (fmtScheme.lnStyleLst != null) {
						List<CTLineProperties> lineList = fmtScheme.lnStyleLst.ln;
						if (lineList != null) {
							// An index past the end of the theme's line style list is ignored and
							// the line is left as it is; a negative index would throw.
							if (idx < lineList.size()) {
								CTLineProperties get = lineList.get(idx);
								// Theme line styles are parsed with mySchemeClr standing in for
								// phClr and -1 for myRgb, since no concrete color is known here.
								checkParseLine(get, false, true, mySchemeClr, -1, myShape.drawing.line);
							}
						}
					}

				}
			}
		}
	} /* parseLineStyle */

	/*
	 * parse from theme fill style, or bgFill
	 */
	public void parseFillStyle(int idx, CTSchemeColor mySchemeClr, FillProperties fillProps) {
		if (theme != null) {
			if (theme.themeElements != null) {
				if (theme.themeElements.fmtScheme != null) {
					CTStyleMatrix fmtScheme = theme.themeElements.fmtScheme;
					Object props = null;

					if (fmtScheme.fillStyleLst != null) {
						if (fmtScheme.fillStyleLst.egFillProperties != null) {
							ArrayList propsList = (ArrayList) fmtScheme.fillStyleLst.egFillProperties;
							// An index of 1001 or more is never below the fill list size in
							// practice, so this branch and the background branch below do not both
							// set props for the same index.
							if (idx < propsList.size()) {
								props = propsList.get(idx);
							}
						}
					}
					/*
					 * indices 1001 and up select the background fill styles
					 */
					if (idx > 1000 && idx < 10000) {
						// Background fill indices are 1-based from 1001, so 1001 selects entry 0
						// and 1003 selects entry 2 of bgFillStyleLst.
						idx -= 1001;
						if (fmtScheme.bgFillStyleLst != null) {
							if (fmtScheme.bgFillStyleLst.egFillProperties != null) {
								ArrayList propsList = (ArrayList) fmtScheme.bgFillStyleLst.egFillProperties;
								if (idx >= 0 && idx < propsList.size()) {
									props = propsList.get(idx);
								}
							}
						}
					}
					if (props == null) {
						Log.logPrintf(2, "Unrecognized fill style index\n");
					}
					// When neither list yields a solid or gradient fill, the fill falls back to
					// mySchemeClr alone; with no mySchemeClr either, fillProps is left untouched.
					if (props != null && props instanceof CTSolidColorFillProperties) {
						checkParseSolidFill((CTSolidColorFillProperties) props, false, null, mySchemeClr, -1, fillProps, null);
					} else if (props != null && props instanceof CTGradientFillProperties) {
						checkParseGradFill((CTGradientFillProperties) props, false, null, mySchemeClr, -1, fillProps, null);
					} else {
						if (mySchemeClr != null) {
							fillProps.foregroundColor = ParseThemeX.getSchemeClr(mySchemeClr, theme, clrMap, clrSchemeOverride,
									override, colorMap, null).getRgb();
							fillProps.setFillEnabled(true);
						}
					}

				}
			}
		}
	} /* parseFillStyle */

	private void parseEffectStyle(int idx) {
		if (theme != null) {
			if (theme.themeElements != null) {
				if (theme.themeElements.fmtScheme != null) {
					CTStyleMatrix fmtScheme = theme.themeElements.fmtScheme;
					if (fmtScheme.effectStyleLst != null) {
						List<CTEffectStyleItem> effectStyleList = fmtScheme.effectStyleLst.effectStyle;
						if (effectStyleList != null) {
							// Only the parts the effect style defines are copied, so effect list,
							// 3D scene and 3D shape already set on the shape stay when the style
							// lacks them.
							if (idx < effectStyleList.size()) {
								CTEffectStyleItem get = effectStyleList.get(idx);
								if (get.effectLst!=null) {
									myShape.styleEffectList = get.effectLst;
								}
								if (get.scene3D!=null) {
									myShape.styleScene3D = get.scene3D;
								}
								if (get.sp3D!=null) {
									myShape.styleSp3D = get.sp3D;
								}
							}
						}
					}

				}
			}
		}
	} /* parseEffectStyle */

	public static int rgb2i(int r, int g, int b) {
		int ans;
		// Packs the channels as blue in bits 16-23, green in bits 8-15 and red in bits 0-7, each
		// masked to 8 bits; e.g. r=0x12, g=0x34, b=0x56 gives 0x563412.
		ans = (	(((int) 0xFF & b) << 16)
			+	(((int) 0xFF & g) << 8) 
			+	 ((int) 0xFF & r));
		return (ans);
	}

	private int debug(int f) {
		// Any overlap between f and debugFlags gives log level 2; with debugFlags at 0 this always
		// returns 0.
		if ((f & debugFlags) != 0) return 2;
		return 0;
	}
}
