package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.zmps.conversion.emitter.FontMetrics;
import com.syvinex.zmps.conversion.emitter.MultiMaster;
import com.syvinex.zmps.conversion.emitter.PSTargetFontStyle;
import com.syvinex.zmps.conversion.emitterapi.ITargetFontFamily;
import com.syvinex.zmps.conversion.emitterapi.ITargetFontStyle;
import com.syvinex.zmps.conversion.emitterapi.ITextProperties;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import com.syvinex.zmps.conversion.fontspec.TargetFontSpec;
import com.syvinex.zmps.conversion.image.ImageProperties;
import java.util.Vector;

/**
 * Per-run text attributes for layout and emission; the target font family and style are resolved
 * lazily from requestedTargetFontName and cached until that name changes.
 */
public class TextProperties implements ITextProperties {

	public  String 			requestedTargetFontName;

	public boolean bold;	
	public boolean italic;
	TextFlow textFlow = TextFlow.HOR_LTR;
	public  boolean			outline;
	public boolean			shadow;
	public boolean	verticalWriting;
	public boolean forceFullWidth;
	private boolean extendedUnicodeWidth;
	public boolean charIsCarriageReturn = false;
	public int    spaceAfter;
	public double charPitchDelta;
	public double scaleX = 1.0;
	public double scaleY = 1.0;
	
	public String altLangEastAsia = null;
	public String lang = null;
	public String bidiLang = null;

	public boolean inSmallcaps;
	public boolean paintGlyphs = false;

	public boolean slanted;

	@Deprecated
	public int italicAngle = 15;
	public boolean emboldened;
	public double emboldeningFactor;

	private double rotation = 0.0;
	private double vertWGlyphRot = 0.0;

	//Default multimaster initialization is null.

	public MultiMaster multiMaster = null;

	public DocLayout 	doc;
	private int textWrappingBreak = -1;
	private float txtEffectExtent;

	public FillProperties textFillProps;
	public LineProperties textLineProps;
	public ImageProperties textFillImageProps;
	public DrawingEffects textEffectsProps;

	public boolean glyphIndString=false;

	/* whether the text contains Thai characters */
	public boolean containsThai=false;

	public boolean containsHindi = false;

	/**
	 * Static, so this state is shared by every instance and every document in the process rather
	 * than held per run.
	 */
	private static int currentUnderline = 0;
	private ITargetFontFamily targetFontFamily = null;
	private ITargetFontStyle targetFontStyle = null;
	private static boolean drawingTextBorder = false;
	private boolean rtl;
	private boolean sectionBreakChar;
	private boolean paraEndChar = false;
	private double stackedCharSpacingAdjust;
	private boolean kumimoji;
	private TextLayout prevTxtLayout;

	/**
	 * 1E06 on both axes marks "no shading end recorded yet"; setShadingEndX restores it on reset
	 * and tests for 1000000 before keeping an older x.
	 */
	private static Coords shadingEnd = new Coords(1E06, 1E06);
	private static TextFlow[] textVertMapping;

	/**
	 * True when some printed drawing box with no story, in the behind-text list, overlaps this
	 * line vertically and either wraps tightly or through on both sides, or sits behind text while
	 * the paragraph uses automatic foreground and background colours.
	 */
	private boolean checkImageBehine(DocLayout dl, TextLayout layout) {

		boolean rvalue = false;
		if (dl==null || dl.behindTextBoxList==null || dl.behindTextBoxList.size()<=0)
			return rvalue;

		Vector templist = dl.behindTextBoxList;
		for (int i=0; i<templist.size(); i++) {
			DrawingBox dbox = (DrawingBox) templist.elementAt(i);

			BoxProperties thisbox = null;
			thisbox = dbox.box;

			if (!thisbox.printed)
				continue;
			if (thisbox.story!=null)
				continue;

			if (thisbox.boxLayoutType!=BoxLayoutType.TIGHT_WRAPBOTH && thisbox.boxLayoutType!=BoxLayoutType.THROUGH_WRAPBOTH
					&& !(thisbox.boxLayoutType == BoxLayoutType.BEHINDTEXT && layout.paragraph.autoForegroundColor&&layout.paragraph.autoBackgroundColor))
				continue;

			// Box bottom is its y plus its height, taken as the bottom offset minus the top
			// offset.
			double my = (thisbox.getPoint().y+(thisbox.getBottomOffset()-thisbox.getTopOffset()));
			// Any vertical overlap counts, and touching edges count as overlap.
			if (layout.lineBottom<thisbox.getPoint().y || layout.lineTop> my)
				continue;

			return true;
		}

		return rvalue;
	}
	/**
	 * With no box in the way, returns the paragraph width less half of border pattern 3's width;
	 * otherwise returns the first box edge that the current x reaches.
	 */
	private double getShadingIncreasementX(DocLayout dl, TextLayout layout, double currentx) {

		double shiftX = 0.0;
		if (dl==null || dl.behindTextBoxList==null || dl.behindTextBoxList.size()<=0) {
			shiftX = layout.paragraph.endPoint.x - layout.paragraph.startPoint.x - layout.paragraph.borders.getPatternWidthTwips(3)/2.0;
			return shiftX;
		}

		Vector templist = dl.behindTextBoxList;
		for (int i=0; i<templist.size(); i++) {
			DrawingBox dbox = (DrawingBox) templist.elementAt(i);

			BoxProperties thisbox = null;
			thisbox = dbox.box;

			if (!thisbox.printed)
				continue;
			if (thisbox.story!=null)
				continue;

			if (thisbox.boxLayoutType!=BoxLayoutType.TIGHT_WRAPBOTH && thisbox.boxLayoutType!=BoxLayoutType.THROUGH_WRAPBOTH)
				continue;

			double my = (thisbox.getPoint().y+(thisbox.getBottomOffset()-thisbox.getTopOffset()));
			if (layout.lineBottom<thisbox.getPoint().y || layout.lineTop> my)
				continue;
			// Left of the box's outer left edge, shading stops at that edge; exactly on it,
			// shading resumes past the box's right edge plus its right margin.
			if (currentx < (thisbox.getPoint().x-thisbox.leftMargin))
				return (thisbox.getPoint().x-thisbox.leftMargin);
			else if (Double.compare(currentx, thisbox.getPoint().x-thisbox.leftMargin)==0)
				return ((thisbox.getPoint().x+(thisbox.getRightOffset()-thisbox.getLeftOffset()))+thisbox.rightMargin);
		}

		// Fallback when no box blocks the line, the same value as the early return above.
		shiftX = layout.paragraph.endPoint.x - layout.paragraph.startPoint.x - layout.paragraph.borders.getPatternWidthTwips(3)/2.0;
		return shiftX;
	}

	/**
	 * Only the first line of a paragraph is shifted: by the text-to-top distance right after a
	 * border, or by the gap between paragraphs when the previous one was also shaded. Other lines
	 * get 0.
	 */
	private double getShadingAdjustmentY(TextLayout layout, boolean prevParaShaded) {
		double shiftY = 0.0;

		if(layout.lineNo == 1) {
			if (layout.paragraph.firstAfterBorder)
			{
				shiftY = layout.paragraph.text2top;
			}
			else if(prevParaShaded)
				shiftY =  layout.paragraph.prevParaSpaceAfter + layout.paragraph.effectiveSpaceBefore;
		}
		return shiftY;

	}
	@Override
	public void setExtendedUnicodeWidth(boolean extended)
	{
		this.extendedUnicodeWidth = extended;
	}
	@Override
	public void setSlanted(boolean slanted)
	{
		this.slanted = slanted;
	}
	@Override
	public void setEmboldened(boolean emboldened)
	{
		this.emboldened = emboldened;
	}
	@Override
	public boolean getExtendedUnicodeWidth()
	{
		return this.extendedUnicodeWidth;   	
	}
	/**
	 * Only PostScript target styles carry metrics; any other style, or any exception while
	 * resolving the style, yields null.
	 */
	@Override
	public FontMetrics getFontMetrics() {
		FontMetrics result = null;
		try {
			ITargetFontStyle tfs = getTargetFontStyle();
			if (tfs instanceof PSTargetFontStyle) {
				result = ((PSTargetFontStyle) tfs).getFontMetrics();
			}
		} catch(Exception e) {
		}
		return result;
	}
	@Override
	public  boolean			isBold() {return bold;}
	@Override
	public  boolean			isItalic() {return italic;}		

	@Override
	public  String			getRequestedTargetFontName() {return requestedTargetFontName;}
	@Override
	public  boolean 		isAsianFontName() { return asianFontName(); }
	public  boolean 		isKorean() {
		if(getAsianLang()!= null && getAsianLang().equalsIgnoreCase("ko-kr"))
			return true;
		return false;
	}
	public  boolean 		isChinese() {
		if((getAsianLang()!= null)&&(getAsianLang().contains("zh")))
			return true;
		return false;
	}
	/**
	 * In PowerPoint an English language defers to the East Asian alternate (null if none), and any
	 * other language is used as is; elsewhere only the East Asian alternate counts.
	 */
	public String getAsianLang() {
		String eastAsianLang = null;
		if (ApplicationInfo.isPowerPoint()) {
			if (lang!= null && lang.contains("en" )) {
				if(altLangEastAsia != null) {
					eastAsianLang = altLangEastAsia;
				}
			} else {
				eastAsianLang = lang;
			}
		} else {
			eastAsianLang = altLangEastAsia;
		}
		return eastAsianLang;
	}
	/**
	 * Same PowerPoint rule as getAsianLang, including the fallback to the East Asian alternate;
	 * other applications use bidiLang.
	 */
	public String getBiDiLang() {
		String bidiLanguage = null;
		if (ApplicationInfo.isPowerPoint()) {
			if (lang!= null && lang.contains("en" )) {
				if(altLangEastAsia != null) {
					bidiLanguage = altLangEastAsia;
				}
			} else {
				bidiLanguage = lang;
			}
		} else {
			bidiLanguage = bidiLang;
		}
		return bidiLanguage;
	}
	/**
	 * The match is by substring, so a code such as "ja-JP" or "zh-TW" qualifies.
	 */
	public boolean			isAsianLang() {
		String eastAsianLang = null;
		if (ApplicationInfo.isPowerPoint()) {
			if (lang!= null && lang.contains("en" )) {
				if(altLangEastAsia != null) {
					eastAsianLang = altLangEastAsia;
				}
			} else {
				eastAsianLang = lang;
			}
		} else {
			eastAsianLang = altLangEastAsia;
		}

		if (eastAsianLang!=null && (eastAsianLang.contains("ja") || eastAsianLang.contains("zh") || eastAsianLang.contains("ko")))
		{
			return true;
		}
		return false;
	}
	/**
	 * Code points are tested against printable ASCII, Latin-1 above NBSP, a few dashes and quotes,
	 * and two General Punctuation ranges; 0x2028 and 0x2029 are left out.
	 */
	public static boolean isLatinGlyph(int c) {
		boolean result = false;
		//Latin glyphs
		if ((c >= 0x0020) && (c <= 0x007E) ) {
			result = true;
		}
		if ((c >= 0x00A0) && (c <= 0x00FF) ) {
			result = true;
		}
		if (c == 0x2013 ||
				c == 0x201C ||
				c == 0x201D ||
				c == 0x2018 ||
				c == 0x2019) {
			result = true;
		}
		//General punctuation
		if ((c >= 0x200E) && (c <= 0x2027) ) {
			result = true;
		}
		if ((c >= 0x2030) && (c <= 0x205E) ) {
			result = true;
		}
		return result;
	}
	@Override
	public 	boolean	 isSymbolicFontName() { return symbolicFontName(); }

	@Override
	public TextFlow     getTextFlow() { return textFlow; }
	@Override
	public 	  boolean		isVerticalWriting() {return verticalWriting;};
	@Override
	public 	boolean isGlyphIndString() { return glyphIndString; }
	@Override
	public 	double     getEmboldeningFactor() { return emboldeningFactor; }
	@Override
	public double getRotation() { return rotation; }
	@Override
	public MultiMaster     getMultiMaster() { return multiMaster; }
	@Override
	public boolean         isForceFullWidth() { return forceFullWidth==true; }
	@Override
	public boolean		isSmallcaps() { return inSmallcaps; }
	@Override
	public boolean			hasThai() { return containsThai; }
	@Override
	public boolean			hasHindi() { return containsHindi; }

	@Override
	public boolean 		isOutline(){ return outline;}

	@Override
	public boolean			isSlanted() {return slanted;}

	@Override
	public   int			getItalicAngle() {return italicAngle;}
	@Override
	public  int 		getSpaceAfter() { 
		// On a page with grid mode 1 the character pitch delta, truncated, is added to the space
		// after; with 1.5 and 20 the result is 21.
		if (doc.page.grid == 1)
		{
			return (int)charPitchDelta + spaceAfter;
		} else {
			return spaceAfter;	
		}
	}
	@Override
	public boolean		paintingGlyphs() {return paintGlyphs; }

	@Override
	public boolean 		isShadow() {return shadow;};
	@Override
	public boolean			isEmboldened() {return emboldened;}

	@Override
	public   void			setOutline(boolean b) { outline = b; }
	/**
	 * The style stays null until getTargetFontFamily has run, and that call is expected to fill
	 * it.
	 */
	@Override
	public ITargetFontStyle getTargetFontStyle() {
		if (targetFontStyle == null) getTargetFontFamily();
		return targetFontStyle; 
	} 
	@Override
	public String getEastAsia() {return altLangEastAsia; }
	@Override
	public double			getScaleX() {return scaleX;}

	@Override
	public double			getScaleY() {return scaleY;}

	@Override
	public void setRequestedTargetFontName(String requestedTargetFontName) {
		// Spaces become hyphens, so "Times New Roman" is stored as "Times-New-Roman", the form
		// that getRotatedVerticalFudge compares against. This throws on a null name.
		this.requestedTargetFontName = requestedTargetFontName.replace(' ', '-'); 
		// Clearing both caches makes the next access resolve again against the new name.
		this.targetFontFamily = null;
		this.targetFontStyle = null;
	} // spaces become hyphens
	public void setCharCarriageReturn(boolean isCarriageReturn) { charIsCarriageReturn = isCarriageReturn; }
	private short getUlWidth() { return getTargetFontStyle().getUlWidth(); }
	private short getUPerEm() { return getTargetFontStyle().getUPerEm(); }
	private short getUlPos() { return getTargetFontStyle().getUlPos(); }
	private short getStrWidth() { return getTargetFontStyle().getStrWidth(); }
	private short getStrPos() { return getTargetFontStyle().getStrPos(); }
	private short getYMax() { return getTargetFontStyle().getYMax(); }

	public boolean isSectionBreakChar() {
		return sectionBreakChar;
	}

	public void setSectionBreakChar(boolean sectionBreakChar) {
		this.sectionBreakChar = sectionBreakChar;
	}

	public int getTextWrappingBreak() {
		return textWrappingBreak;
	}

	public void setTextWrappingBreak(int textWrappingBreak) {
		this.textWrappingBreak = textWrappingBreak;
	}

	/**
	 * The fudge applies only when requested and when the document turns on vertical adjustment for
	 * these properties.
	 */
	private short style_getMaxDescender(boolean applyFudgeFactor) {
		boolean useFudge = false;
		if (applyFudgeFactor) {
			useFudge = doc.useTextPropsVerticalAdjustment(this);
		}
		return getTargetFontStyle().getMaxDescender(requestedTargetFontName, useFudge);
	}

	private short style_getMaxAscender(boolean applyFudgeFactor) {
		boolean useFudge = false;
		if (applyFudgeFactor) {
			useFudge = doc.useTextPropsVerticalAdjustment(this);
		}
		return getTargetFontStyle().getMaxAscender(requestedTargetFontName, useFudge);
	}

	private short getLineGap() { 
		short lineGap = getTargetFontStyle().getLineGap(requestedTargetFontName);
		// When the fallback applies, a 2048-unit em gets a 204-unit gap.
		if(lineGap==0 && isAsianFontName() && !doc.paragraph.extraVerticalLineGap && useLineGapFudge(requestedTargetFontName)){
			// Asian fonts without a line gap get a tenth of the em
			lineGap = (short)(getUPerEm()*0.1);
		}
		if (textFlow != null)
		{
			if (textFlow.isVertical())
			{
				// Widen the line gap for Times New Roman in vertical writing.
				lineGap = (short) (lineGap * getRotatedVerticalFudge(requestedTargetFontName));
			}
		} 
		return lineGap;
	}
	private double getRotatedVerticalFudge(String targetFontName) {
		if( ApplicationInfo.isWord() && targetFontName.equals("Times-New-Roman") )
		{
			return 1.8;
		}
		else
		{
			return 1.0;
		}
	}
	/**
	 * In Word with horizontal page and current flow, a font (or its alias) with a known vertical
	 * adjustment gets no fallback gap; in every other case the fallback is allowed.
	 */
	private boolean useLineGapFudge(String targetFontName) {
		if (ApplicationInfo.isWord() && doc.page.getTextFlow().isHorizontal() && doc.currentTextFlow(false).isHorizontal()) {
			//maps the font to its alias, if any
			String requestedFont = targetFontName;
			String fontAlias = TargetFontSpec.alias(requestedFont);
			if (fontAlias != null) requestedFont = fontAlias;
			if (doc.fontHasKnownVerticalAdjustment(requestedFont)) return false;		
		}
		return true;
	}

	private short[] getWidths() { 
		return getTargetFontStyle().getWidths();
	}
	public short getFixedPitch() {
		return getTargetFontStyle().getFixedPitch();
	}

	public short getEncoding() { 
		return getTargetFontStyle().getEncoding();
	}
	private double family_getEmboldeningFactor() { 
		return getTargetFontFamily().getEmboldeningFactor();
	}
	private MultiMaster family_getMultiMaster() { 
		return getTargetFontFamily().getMultiMaster();
	}

	private void setMaxAscender(short s) {
		getTargetFontStyle().setMaxAscender(s);
	}
	private void setMaxDescender(short s) {
		getTargetFontStyle().setMaxDescender(s);
	}
	private void setLineGap(short s) {
		getTargetFontStyle().setLineGap(s);
	}
	public boolean isParaEndChar() {
		// Counts only in Word, whatever was set.
		return paraEndChar && ApplicationInfo.isWord();
	}
	public void setParaEndChar(boolean paraEndChar) {
		this.paraEndChar = paraEndChar;
	}

	@Override
	public void setMultiMaster(MultiMaster multiMaster) {
		this.multiMaster = multiMaster;
	}
	public void setAltLangEastAsia(int val) {
		altLangEastAsia = langIDToString(val);
	}

	public void setLang(int val) {
		lang = langIDToString(val);
	}
	/**
	 * Windows LCID values; any code not listed maps to null, which clears the stored language.
	 */
	private String langIDToString(int val) {
		String lang = null;
		switch(val) {
		case 1025: //ar-SA
			lang = "ar-SA";
			break;
		case 1042: //ko-KR
			lang = "ko-KR";
			break;
		case 1033: //en-US
			lang = "en-US";
			break;
		case 1041: //ja-JP
			lang = "ja-JP";
			break;
		case 1028: //zh-TW
			lang = "zh-TW";
			break;
		case 2052: //zh-CN
			lang = "zh-CN"; 
			break;
		case 3076: //zh-HK
			lang = "zh-HK"; 
			break;
		case 4100: //zh-SG
			lang = "zh-SG"; 
			break;
		case 5124: //zh-MO
			lang = "zh-MO"; 
			break;
		default :
			lang = null;
		}
		return lang;
	}
	public void setStackedCharSpacingAdjust(double perGlyphSpace) {
		stackedCharSpacingAdjust = perGlyphSpace;
	}
	public double getStackedCharSpacingAdjust() {
		return stackedCharSpacingAdjust;
	}

	/**
	 * Horizontal flows return at once and leave every field as it was. Rotation is stored only
	 * when rotate is set. A text box always takes the flow, and in it vertical writing is the
	 * inverse of rotate. A translated glyph always ends with vertical writing off, and this check
	 * runs last, so it wins.
	 */
	public void setVertWritingParams(boolean rotate, boolean breakable, boolean translatedGlyph, TextFlow txtFlow, boolean txtBox,int glyphRot, boolean nonAsianVertGlyph) {
		//Horizontal text flow leaves the text flow properties untouched.
		if(txtFlow.isHorizontal())
			return;

		if(rotate) {
			setRotation(glyphRot);
			setVertWGlyphRot(glyphRot);

			if (!txtBox) {
				textFlow = txtFlow;
				if(txtFlow.isVertical()) { 
					verticalWriting = true;
					//if non-asian vert. glyph in normal text and non-asian font, then use rotation and normal text.
					if (nonAsianVertGlyph && (requestedTargetFontName.equalsIgnoreCase("calibri") || requestedTargetFontName.equalsIgnoreCase("arial")))
						verticalWriting =false;
				}
			}
		} 
		if(txtBox) {
			textFlow = txtFlow;
			if(!rotate) {
				verticalWriting = true;
			}else{
				verticalWriting =false;
			}
		}	
		if(translatedGlyph) {
			verticalWriting = false;
		}
	}

	public void setTextFlow(TextFlow tf) {
		textFlow = tf;
	}

	public boolean hasTextEffects() {
		if ((textEffectsProps==null) && (textLineProps==null) &&
				(textFillProps==null)&&(textFillImageProps==null)){
			return false;
		}else
			return true;
	}
	private static Coords getShadingEnd() {
		return shadingEnd;
	}
	/**
	 * Static and shared by all instances. reset restores the sentinel and ignores the other
	 * arguments; a null layout leaves the end as it was.
	 */
	public static void setShadingEndX(double textSpan, TextLayout layout, boolean reset, DocLayout docL) {
		if (reset) {
			shadingEnd = new Coords(1E06, 1E06);
			return;
		}
		if (layout==null) return;
		TextFlow lboxtxtflow = TextFlow.HOR_LTR;
		if (layout.lBox != null) {
			lboxtxtflow = layout.lBox.getTextFlow();    	
		}    	    	
		// The start steps back by the grid span before the text, measured along the text axis of
		// the line box flow.
		Coords pos = Coords.advance(layout.point, (-layout.getGridSpanBeforeAfterText()), 0.0, lboxtxtflow);
		Coords lastmaxshading = shadingEnd;
		shadingEnd = pos;
		if (textSpan!=0) {

			// The new value replaces the old one, so the end can move backwards unless the
			// two-lines rule below keeps the earlier x.
			shadingEnd = Coords.advance(pos,  textSpan, 0.0, lboxtxtflow);
			if(layout.lBox != null && (layout.lBox.isTwoLinesBox()) ) {
				TwoLinesBox temp = (TwoLinesBox) layout.lBox;
				// Keep the wider shading end reached before a two-lines box
				if(temp.twoLines!=null) {
					if(lastmaxshading.x > shadingEnd.x && lastmaxshading.x != 1000000) {
						shadingEnd.x = lastmaxshading.x;
					}
				}
			}
			if(layout.textProps != null && layout.textProps.isVerticalWriting())
				if(docL.page.getTextFlow().isHorizontal())
					shadingEnd.y-=layout.maxLineAscender;    	
		}	        
	}
	boolean isKumimoji() {return kumimoji;}
	public void setKumimoji(boolean val){kumimoji = val;}
	public static void setDrawingTextBorder(boolean drawBorder) {
		drawingTextBorder= drawBorder ;
	}
	public static boolean getDrawingTextBorder() {
		return drawingTextBorder;
	}
	public void drawInlineObjectUnderLine(TextLayout inlineTextL) {

		int curUnderline;
		int curUnderlineColor;
		curUnderline = inlineTextL.textProps.underline;
		curUnderlineColor = inlineTextL.textProps.rgbUnderline;
		if(curUnderlineColor == -1)
			curUnderlineColor = 0;

		TextFlow lBoxTextFlow = inlineTextL.getContaingLBoxTextFlow();

		// The start x is truncated to int before advancing along the text axis.
		double lineEnd = Coords.advanceInTxtAxis((int)inlineTextL.point.x,inlineTextL.width(),inlineTextL.getContaingLBoxTextFlow());

		// Underline thickness and offset scale by the inline width instead of a font size: 1000
		// width, 50 ulWidth, -100 ulPos and 1000 units per em give uw 50 and up 125.
		double uw =  (double) (int)  inlineTextL.width()* getUlWidth() / getUPerEm();
		double up = -(double) (int)  inlineTextL.width() * getUlPos()   / getUPerEm() + uw/2;
		drawUnderline((int)inlineTextL.point.txtAdvanceAxis(lBoxTextFlow), (int)lineEnd,(int)inlineTextL.point.lineAdvanceAxis(lBoxTextFlow),(int)inlineTextL.width(),curUnderline, curUnderlineColor, false,inlineTextL.getContaingLBoxTextFlow(), false,getVertWGlyphRot(),getRotation(),uw,up,false);
		// Clears the static underline state that every instance shares.
		currentUnderline = 0;
	} 
	/**
	 * textVertMapping is never filled in this class, so the lookup throws unless it has been set
	 * elsewhere first; vType must also be a valid index.
	 */
	public static TextFlow textVerticalType2textFlow(int vType){
		return textVertMapping[vType];
	}
	/**
	 * Flows with no RTL form, including those that are RTL already, come back unchanged.
	 */
	public static TextFlow mapToIncludeParaRTL(TextFlow tFlow) {
		if (tFlow == TextFlow.HOR_LTR) {
			return TextFlow.HOR_RTL;
		} 
		else if (tFlow == TextFlow.TB_LTR) {
			return TextFlow.TB_LTR_RTL;
		}
		else if (tFlow == TextFlow.TB_RTL) {
			return TextFlow.TB_RTL_RTL;
		}
		else if (tFlow == TextFlow.BT_LTR) {
			return TextFlow.BT_LTR_RTL;
		}
		else {
			return tFlow;
		}
	}
	public float getTxtEffectExtent() {
		return txtEffectExtent;
	}
	public void setTxtEffectExtent(float txtEffectExtent) {
		this.txtEffectExtent = txtEffectExtent;
	}
	private TextLayout getPrevTxtLayout() {
		return prevTxtLayout;
	}
	void setPrevTxtLayout(TextLayout prevTxtLayout) {
		this.prevTxtLayout = prevTxtLayout;
	}
	public void setRotation(double rotation) { this.rotation = rotation; }

	double getVertWGlyphRot() { return vertWGlyphRot; }
	void setVertWGlyphRot(double vertWGlyphRot) { this.vertWGlyphRot = vertWGlyphRot; }

	public boolean isRtl() {
		return rtl;
	}

	public void setRtl(boolean rtl) {
		this.rtl = rtl;
	}
	/**
	 * Arabic, the Arabic presentation forms B, and Hebrew.
	 */
	public static boolean isCSGlyph(int c)
	{
		if ( (c>=0x600) && (c<=0x6FF) ) return true;
		if ( (c>=0xFE70) && (c<=0xFEFF) ) return true;
		if ( (c>=0x0590) && (c<=0x05FF) ) return true;

		return false;
	}
	/**
	 * Scans UTF-16 units; Hebrew lies in the BMP, so no surrogate pairs are involved. A null text
	 * throws.
	 */
	public static boolean containsHebrewGlyph(String text) {
		for (int i=0; i<text.length(); i++) {
			char c = text.charAt(i);
			if ( (c >= 0x0590) && (c <= 0x05FF) )  return true;
		}
		return false;
	}
	/**
	 * Covers space through '/' plus backslash only; other ASCII punctuation is not included.
	 */
	public static boolean isLatinPunctuation(int c) {
		boolean result = false;
		//Latin punctuation
		if ((c >= 0x0020) && (c <= 0x002F) ) {
			result = true;
		}
		if (c == 0x005C) {
			result = true;
		}
		return result;
	}
	static boolean isLatinNumber(int latinChar) {
		if((latinChar >= 0x0030 && latinChar <= 0x0039)) // '0' - '9' (0x30 - 0x39)
		{
			return true;
		}

		if((latinChar >= 0xFF10 && latinChar <= 0xFF19)) // Full width numbers.
		{
			return true;
		}
		return false;
	}
}
