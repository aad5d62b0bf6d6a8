package com.syvinex.zmps.conversion.parserx;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBaseStylesOverride;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTEffectContainer;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGeomGuide;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGeomGuideList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGlowEffect;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGradientFillProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTLineProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNoFillProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOuterShadowEffect;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTReflectionEffect;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTSRgbColor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTSchemeColor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextCharacterProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing.CTConnector;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing.CTMarker;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.compatibility.MissingFeatures;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.layout.DrawingEffects;
import com.syvinex.zmps.conversion.layout.FillProperties;
import com.syvinex.zmps.conversion.layout.LineProperties;
import com.syvinex.zmps.conversion.layout.ParagraphProperties;
import com.syvinex.zmps.conversion.layout.TextProperties;
import com.syvinex.zmps.conversion.parser.excel.XParseSheet;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;
import java.util.ArrayList;

public class ParseDrawingsX implements ISAXEventListener 
{
	public  ShapePropertiesX myShape;

	ContentBuffer cb;
	private IOpcPart part;

	private String bulletFont;
	private String bulletChar;
	private boolean firstTextInPara;
	private Boolean bulletNone;
	private int bulletColor = -1;
	private CTSRgbColor bulletColorSrgb;
	private CTSchemeColor bulletColorScheme;
	private int bulletSize;
	private ParagraphProperties pp;
	private boolean buFontTx = false;  

	CTBaseStylesOverride clrSchemeOverride;
	private String formattedString;
	XParseSheet sheet;
	private boolean bulletDispatched = false;
	
	/**
	 * Collects glow, reflection and outer shadow from effect containers nested one level inside
	 * effectDag. A shadow is applied only when no reflection was found, so a reflection always
	 * wins over a shadow.
	 */
	private void parseEffectDag(CTEffectContainer effectDag,TextProperties textProps) 
	{

		CTOuterShadowEffect outerShadow = null;
		boolean hasReflection = false;
		if(effectDag != null)
		{
			if(effectDag.egEffect != null)
			{
				for(int indx = 0;indx<effectDag.egEffect.size();indx++)
				{
					if(effectDag.egEffect.get(indx) instanceof CTEffectContainer)   
					{
						CTEffectContainer container = (CTEffectContainer) effectDag.egEffect.get(indx);

						if(container.egEffect != null)
						{
							for(int k = 0;k<container.egEffect.size();k++)
							{
								if(container.egEffect.get(k) instanceof CTOuterShadowEffect)   
								{
									// If several shadows are present the last one found is kept.
									outerShadow = (CTOuterShadowEffect) container.egEffect.get(k);
								}
								
								if(container.egEffect.get(k) instanceof CTGlowEffect)
								{
									if(textProps.textEffectsProps == null)
										textProps.textEffectsProps = new DrawingEffects();
									CTGlowEffect ctGlow = (CTGlowEffect) container.egEffect.get(k);
									parseGlow(ctGlow, textProps.textEffectsProps, null);
									// A glow replaces any existing text fill with a plain fill in
									// the current text color.
									textProps.textFillProps = new FillProperties();
									textProps.textFillProps.foregroundColor = textProps.rgb;
								}


								if(container.egEffect.get(k) instanceof CTReflectionEffect)
								{
									if(textProps.textEffectsProps == null)
										textProps.textEffectsProps = new DrawingEffects();
									hasReflection = true;
									CTReflectionEffect ctReflection = (CTReflectionEffect) container.egEffect.get(k);
									parseReflection(textProps.textEffectsProps, ctReflection);
									setTextReflection(textProps.textEffectsProps, textProps.rgb);
								}

							}
						}

					}
				}
			}

			if(outerShadow != null && !hasReflection)
			{
				if(textProps.textEffectsProps == null)
					textProps.textEffectsProps = new DrawingEffects();
				setShadowEffect(null, null, outerShadow, textProps.textEffectsProps);
			}
		}

	}

	private void convertToMultiColumnTextBox(String text, TextProperties textProps) 
	{
		cb.processText(text, textProps);
		Log.logPrintf(2,"ProcessText "+text+"\n");
	}

	/**
	 * Converts a baseline offset given in thousandths of a percent into a fraction of the font
	 * size, e.g. "-25000" gives 25000/1000 = 25 percent, then /100 = 0.25 as a subscript shift.
	 * Zero leaves iss and both ratios untouched, and a non-numeric string throws
	 * NumberFormatException.
	 */
	private void setBaseLine(TextProperties textProps, String baseline) 
	{
		
		int baseLine = Integer.parseInt(baseline);
		if(baseLine < 0)
		{
			float offset = (float)(-baseLine) / (float)1000.0;
			// A negative baseline selects subscript (iss 2), a positive one superscript (iss 1).
			textProps.iss = 2;
			textProps.subscript_shiftY_ratio = offset / (float)100.0; 
		}
		else 
			if(baseLine > 0)
			{
				float offset = (float)(baseLine) / (float)1000.0;
				textProps.iss = 1;
				textProps.superscript_shiftY_ratio = offset / (float)100.0; 
			}
	}

	/**
	 * noFill wins over the gradient by switching the parsed fill off.
	 */
	private void setTextGradientFillProps(TextProperties textProps, CTGradientFillProperties gradFill,CTNoFillProperties noFill) 
	{
		textProps.textFillProps = new FillProperties();
		checkParseGradFill(gradFill, false, clrSchemeOverride, null, -1, textProps.textFillProps,null);

		if(noFill != null)
			textProps.textFillProps.fillEnabled = false;
	}

	/**
	 * A line with noFill removes the text outline. Otherwise the outline is built only when the
	 * line has a solid, gradient or pattern fill.
	 */
	private void setTextLineProps(TextProperties textProps, CTLineProperties ln, int alpha, CTTextCharacterProperties ctr) 
	{
		if(ln.noFill != null) 
		{
			textProps.textLineProps = null;
		} 
		else 
		{
			// no explicit text fill: fill with the text color
			if(ctr != null && ctr.noFill == null && ctr.solidFill == null && ctr.gradFill == null && ctr.pattFill == null && ctr.blipFill == null) 
			{
				textProps.textFillProps = new FillProperties();
				textProps.textFillProps.foregroundColor = textProps.rgb;
				textProps.textFillProps.foregroundOpacity = alpha;
			}

			if(ln.solidFill != null || ln.gradFill != null || ln.pattFill != null) 
			{
				textProps.textLineProps = new LineProperties(); 
				checkParseLine(ln, true, false, null, -1, textProps.textLineProps);

			}
		}
	}

	/**
	 * Returns true for Arabic locales and Hebrew. Persian is not treated as right-to-left, and
	 * each occurrence is counted as a missing feature instead.
	 */
	private boolean checkRTL(String lang) 
	{
		boolean returnVal = false;

		if(lang == null)
			return returnVal; 
		// right-to-left languages
		if(lang.contains("ar-") ||
				lang.equals("he-IL"))
		{
			returnVal = true;
		}

		// unsupported foreign languages
		else if (lang.equals("fa-IR"))  
		{
			// The counter array is registered once, on first need, and shared by every instance.
			if(missingCounts == null)
				missingCounts = MissingFeatures.registerUnimplemented(noFeatures);
			missingCounts[0]++;
		} 

		return returnVal;
	}

	private static int[] missingCounts = null;
	private static final String[] noFeatures = 
		{
		"UF-XX11 Right-to-Left",
		};

	// Emits the bullet of a paragraph before its first text run
	private void sendBullets(TextProperties textProps, int saveTxtColor) 
	{ 
		if (firstTextInPara) 
		{
			TextProperties bullets = (TextProperties) textProps.copy();
			bullets.italic = false;

			// right-to-left bullet
			if(pp.isRtl())
				bullets.setRtl(true);

			// Needed to change color of bullet to text color in cases
			// where the buClrTx is specified.
			if (saveTxtColor != -1) 
			{
				bullets.rgb = saveTxtColor;
			}

			String subString = null;
			
			// needed to set the space after field to zero on a buNone
			if( bulletNone && formattedString == null ) 
			{	
				bulletChar = ""; // needed because we later check for null bullet-Char
				bullets.setParsedSpaceAfter( 0 );
			}
			
			// Check if bullets are still to be set.
			if ((( bulletFont != null) && (bulletChar != null)) || 
				(( bulletFont != null) && (formattedString != null)))
			{
				bullets.setRequestedTargetFontName(bulletFont);
				
				// A formatted string keeps the run's own font instead of the bullet font.
				if( formattedString != null )
					bullets.setRequestedTargetFontName(textProps.getRequestedTargetFontName());
				
				// An explicit bullet color overrides the text color and drops any text fill so the
				// color is shown.
				if (bulletColor != -1) 
				{
					bullets.rgb = bulletColor;
					bullets.textFillProps = null;
				}
				// With buFontTx and no bullet color of its own, the bullet follows the text color.
				if (bulletColorScheme == null && bulletColorSrgb == null && buFontTx)
					bullets.rgb = textProps.rgb;
				if (bulletSize != 0) 
				{
					bullets.halfPoints = bulletSize;
				}			

				// <a:buFont><a:buChar> handling to preserve Glyphs
				if( formattedString != null )
				{
					// check if char is UNICODE or a ASCII Glyph
					if( formattedString.length() > 1 )
					{
						bulletChar = formattedString.substring(0,formattedString.length() - 1); // Glyph
						subString = formattedString.substring(formattedString.length() - 1); // UNICODE char
					}
					else //UNICODE char
					{
						bulletChar = formattedString;
						subString = ""; // needed to set zero text
					}
				}

				TextProperties txtAfterBullets = (TextProperties) bullets.copy();
				// Plain buChar path: the bullet is sent, then a tab when the paragraph has tab
				// stops.
				if(bulletChar != null && !bulletChar.equals("") && formattedString == null )
				{
					TextProperties spaceAfterBullets = (TextProperties) bullets.copy();
					Log.logPrintf(2,"[%s]\n",bulletChar);

					bulletDispatched = true;
					spaceAfterBullets.excludeLineSpacing = true;
					spaceAfterBullets.underline = 0; // bullet must not be underlined
					spaceAfterBullets.isBullet = true; // bullet and sub-bullets must not rotate
					cb.processText(bulletChar, spaceAfterBullets);	
					Log.logPrintf(2,"ProcessText "+bulletChar+"\n");
					spaceAfterBullets.excludeLineSpacing = false;

					// apply tab
					if (pp.tabList.tabCount() != 0)
					{
							TextProperties bulletProps = (TextProperties) textProps.copy();
							bulletProps.underline = 0; // bullet must not be underlined
							bulletProps.bulletTabOnly = true;
							char c[] = new char[1];
							c[0] = '\t';
							bulletProps.isBullet = true; // bullet and sub-bullets must not rotate
							cb.processText(String.valueOf(c), bulletProps);
							Log.logPrintf(2,"ProcessText "+String.valueOf(c)+"\n");
					}
					
				}
				else // <a:buFont><a:buChar> is handled here 
				{
					bullets.excludeLineSpacing = true;
					bullets.underline = 0; // bullet must not be underlined
					if(bulletChar != null)
					{
						// An empty bullet from buNone is still sent to keep the zero space after,
						// but it is not flagged as a bullet.
						if( !bulletChar.equals("") || formattedString != null )
							bullets.isBullet = true; // bullet and sub-bullets must not rotate
						cb.processText(bulletChar, bullets);
					}

					Log.logPrintf(2,"ProcessText "+bulletChar+"\n");
					bullets.excludeLineSpacing = false;
				}

				// Sub-string processing for <a:buFont><a:buChar> usage
				if( subString != null ) 
				{
					txtAfterBullets.excludeLineSpacing = true;
					txtAfterBullets.underline = 0; 
					txtAfterBullets.isBullet = true; // bullet and sub-bullets must not rotate

					cb.processText(subString, txtAfterBullets);	
					Log.logPrintf(2,"ProcessText "+subString+"\n");
					txtAfterBullets.excludeLineSpacing = false;

					// apply tab
					if (pp.tabList.tabCount() != 0)
					{
						int saveUnderline = textProps.underline;
						textProps.underline = 0; // the tab is not part of a hyperlink
						char c[] = new char[1];
						c[0] = '\t';
						textProps.isBullet = true; // bullet and sub-bullets must not rotate
						cb.processText(String.valueOf(c), textProps);
						Log.logPrintf(2,"ProcessText "+String.valueOf(c)+"\n");
						textProps.underline = saveUnderline;
						textProps.isBullet = false;						
					}
				}
			}
		}

	}

	/**
	 * Copies adjN guide values either into the given text-warp array (index N-1) or, when the
	 * array is null, into the adjustN fields of myShape's geometry. The return value is true as
	 * soon as the list holds any guide, whether or not it was usable.
	 */
	public boolean checkParseAvLst(CTGeomGuideList avLst,int[] prstTxWarpAdjustList) 
	{  	
		boolean ignoreInscribed = false;  
		if (avLst == null)
			return ignoreInscribed;
		ArrayList<CTGeomGuide> gds = (ArrayList<CTGeomGuide>)avLst.gd;
		if (gds == null)   
			return  ignoreInscribed;
		for (int i = 0; i< gds.size(); i++) {
			ignoreInscribed = true; // any guide present: the inscribed rectangle is ignored
			CTGeomGuide gd = gds.get(i); 

			String name = gd.name;
			String fmla = gd.fmla;

			if(name.startsWith("adj")) 
			{
				String select = name.substring(3);
				int which = 0;
				// A bare "adj" is treated as the first adjustment.
				if (select.equals("")) 
				{
					which = 1;
				} 
				else 
				{
					which = Integer.parseInt(name.substring(3));
				}
				String[] parts = fmla.split(" ");
				// Numbers outside 1..9 are only logged. The switch below ignores them, so nothing
				// is stored.
				if (which < 1 || which > 9) 
				{
					Log.logPrintf(2,"Unknown adjust name="+name+" fmla="+fmla+"\n");
				}

				// Only formulas of the form "val <number>" are applied. Other formulas are skipped
				// silently.
				if(parts.length > 1 && parts[0].equals("val")) 
				{
					int val = Integer.parseInt(parts[1]);
					Log.logPrintf(2,"Setting adjustment %d:%d\n",which,val);
					switch(which)
					{
					case 1:// adj  
						if(prstTxWarpAdjustList != null)
							prstTxWarpAdjustList[0] = val;
						else
							myShape.drawing.geo.adjust1 = val;
						break;
					case 2:// adj2 
						if(prstTxWarpAdjustList != null)
							prstTxWarpAdjustList[1] = val;
						else
							myShape.drawing.geo.adjust2 = val;
						break;
					case 3:// adj3 
						if(prstTxWarpAdjustList != null)
							prstTxWarpAdjustList[2] = val;
						else 
							myShape.drawing.geo.adjust3 = val;
						break;
					case 4:// adj4 
						if(prstTxWarpAdjustList != null)
							prstTxWarpAdjustList[3] = val;
						else
							myShape.drawing.geo.adjust4 = val;
						break;
					case 5:// adj5 
						if(prstTxWarpAdjustList != null)
							prstTxWarpAdjustList[4] = val;
						else
							myShape.drawing.geo.adjust5 = val;
						break;
					case 6:// adj6 
						if(prstTxWarpAdjustList != null)
							prstTxWarpAdjustList[5] = val;
						else 
							myShape.drawing.geo.adjust6 = val;
						break;
					case 7:// adj7 
						if(prstTxWarpAdjustList != null)
							prstTxWarpAdjustList[6] = val;
						else
							myShape.drawing.geo.adjust7 = val;
						break;
					case 8:// adj8 
						if(prstTxWarpAdjustList != null)
							prstTxWarpAdjustList[7] = val;
						else 
							myShape.drawing.geo.adjust8 = val;
						break;
					case 9:// adj9 
						if(prstTxWarpAdjustList != null)
							prstTxWarpAdjustList[8] = val;
						else
							myShape.drawing.geo.adjust9 = val;
						break;
					}
				}
			} 
			else 
			{
				Log.logPrintf(2,"Skipping exception in parseAvLst\n");
				Log.logPrintf(2,"Unknown adjust name="+name+" fmla="+fmla+"\n");
			}
		} 
		return ignoreInscribed;
	}

	/**
	 * A connector's lnRef and fillRef in its style tell checkParseSpPr to fall back on the theme
	 * line and fill. A non-null editAs marks the spreadsheet path.
	 */
	private void checkParseCxnXLSX(CTConnector cxn,String editAs) 
	{
		if(cxn == null) 
			return;

		boolean line = false;
		boolean xlsx = false;
		boolean fill = false;

		checkParseStyle(cxn.style);
		if (cxn.style!=null && cxn.style.lnRef!=null) 
		{
			line = true;  
		}  
		if (cxn.style!=null && cxn.style.fillRef!=null) 
		{
			fill = true;  
		}

		if(editAs != null)
			xlsx = true;

		checkParseSpPr(cxn.spPr,part,sheet,xlsx,editAs,null,null,line ,false,fill,null);
	}

	/**
	 * Without a print area every drawing counts as printable. Otherwise a drawing is dropped only
	 * when its anchor lies wholly outside the range.
	 */
	private boolean isPrintable(CTMarker from, CTMarker to) 
	{
		if(!sheet.printAreaSet) 
		{
			return true;
		}
		boolean ans = true;
		int rowFirst = sheet.printRange.from.row;
		int colFirst = sheet.printRange.from.col;

		if(sheet.tablep != null) 
		{
			if(sheet.tablep.printAreaRows != null) 
			{
				// The start of a printed title row or column range, when it comes earlier, widens
				// the area's first row or column. At least two entries are needed before index 0
				// is used.
				if(sheet.tablep.printAreaRows.length > 1) 
				{
					rowFirst = Math.min(rowFirst, sheet.tablep.printAreaRows[0]);
				}
			}
			if(sheet.tablep.printAreaColumns != null) 
			{
				if(sheet.tablep.printAreaColumns.length > 1) 
				{
					colFirst = Math.min(colFirst, sheet.tablep.printAreaColumns[0]);
				}
			}
		}

		if (    from.row>sheet.printRange.to.row 
				|| to.row<rowFirst
				|| from.col>sheet.printRange.to.col 
				|| to.col<colFirst) 
		{ 
			ans = false;
		}
		return ans;	 
	}
}
