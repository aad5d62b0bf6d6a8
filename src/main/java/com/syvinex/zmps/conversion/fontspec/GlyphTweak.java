package com.syvinex.zmps.conversion.fontspec;

import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitter.FontCodeConversion;
import com.syvinex.zmps.conversion.emitter.PDLEmitter;
import com.syvinex.zmps.conversion.emitter.PSTargetFontStyle;
import com.syvinex.zmps.conversion.emitterapi.ITextProperties;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import com.syvinex.zmps.conversion.layout.Arabic;
import com.syvinex.zmps.conversion.layout.Coords;

import java.io.PrintStream;

/**
 * Per-glyph position and scale adjustments used when a printer font
 * substitutes for the requested target font.
 */
public class GlyphTweak{
	private static final int ALIGN_LEFT=101;
	private static final int ALIGN_RIGHT=102;
	/**
	 * Minimum smush for i and l.
	 */
	private static final double MIN_STRETCH = 0.75;
	/**
	 * Maximum stretch for characters with limited scaling.
	 */
	private static final double MAX_STRETCH = 1.5;
	/**
	 * The information to adjust a character in the output stream, returned
	 * from {@link #adjustChar}
	 */
	public static class CharAdjust{
		/**
		 * How much to adjust the x-position before emitting a glyph.
		 */
		public int xAdjust;
		/**
		 * The x-scale of the new glyph.
		 */
		public double xScale = 1.0;
		/**
		 * How much to adjust y-position.
		 */
		public int yAdjust;
		/** the unicode of the renderable glyph. */
		public char uni = (char)0;
		/** if the uni has been changed, the new glyph index. */
		public int glyphAccessCode = -1;
	}
	/**
	 * Calculate an adjustment to the x for a specific character.
	 * This can only adjust the width, not allocate a new glyph.
	 * @param emitter The emitter.
	 * @param tfs The target font style.
	 * @param textProps Text properties affecting this.
	 * @param textFlow TextFlow -- horizontal or vertical.
	 * @param uni The unicode of the character.
	 * @param charWidth How wide the character is supposed to be.
	 * This is deprecated -- calling code should use
	 * {@link #adjustChar(PDLEmitter, PSTargetFontStyle, PSTargetFontStyle, ITextProperties, TextFlow, char, int, PrintStream)}
	 * @return The CharAdjust
	 */
	@Deprecated
	public static CharAdjust adjustChar(PDLEmitter emitter,
			PSTargetFontStyle tfs,
			ITextProperties textProps,
			TextFlow textFlow,
			char uni,
			int charWidth,
			PrintStream emitFile){
		// The old signature has no separate original style, so the same style serves as both the
		// original and the effective style.
		Log.logPrintf(1,"!!! Using deprecated GlyphTweak; please update code\n");
		PSTargetFontStyle origTfs=tfs;
		return adjustChar(emitter,origTfs,tfs,textProps,textFlow,uni,charWidth,emitFile);
	}
	/**
	 * Calculate an adjustment to the x for a specific character.
	 * This can only adjust the width, not allocate a new glyph.
	 * @param emitter The emitter.
	 * @param origTfs The PDF-size target font style.
	 * @param tfs The effective (PDF-size eventually scaled to 1 point) target font style.
	 * @param textProps Text properties affecting this.
	 * @param textFlow TextFlow -- horizontal or vertical.
	 * @param uni The unicode of the character.
	 * @param charWidth How wide the character is supposed to be.
	 * @param emitFile The stream we write to.
	 * @return The CharAdjust
	 */
	public static CharAdjust adjustChar(PDLEmitter emitter,
			PSTargetFontStyle origTfs,
			PSTargetFontStyle tfs,
			ITextProperties textProps,
			TextFlow textFlow,
			char uni,
			int charWidth,
			PrintStream emitFile){
		CharAdjust ca=new CharAdjust();
		// first, we need to see how wide the character really is!
		String printerFontName=emitter.getPrinterFontName(tfs);
		// Without a printer font there is no width to compare against, so the default adjustment
		// is returned: scale 1 and no offsets.
		if(printerFontName==null){
			return ca;
		}
		// calculate the adjust for this font
		double tWidth=(double)origTfs.glyphTargetWidth(uni)/origTfs.getUPerEm();
		double pWidth=(double)emitter.glyphPrinterWidth(textProps,tfs,uni)/emitter.glyphPrinterUPerEm(tfs);
		if(pWidth>0&&tWidth>0){
			// The ratio is only computed when both widths are positive; otherwise xScale stays 1.0
			// and the glyph is emitted at its natural width.
			ca.xScale=tWidth/pWidth;
			if(ca.xScale<1.0){
				// the printer glyph is too wide: look for a narrow version of the character, and use that.
				char narrowForm=narrowForm(uni);
				// narrowForm returns 0 when no halfwidth form exists, so this branch is taken only
				// for fullwidth ASCII forms and three CJK punctuation marks.
				if(narrowForm>(char)0){
					int narrowRelativeUnits=emitter.glyphPrinterWidth(textProps,tfs,narrowForm);
					if(narrowRelativeUnits>0){
						pWidth=(double)emitter.glyphPrinterWidth(textProps,tfs,narrowForm)/emitter.glyphPrinterUPerEm(tfs);
						if(pWidth>0){
							// Replacing uni here means the scale limits, alignment and special
							// offsets below all test the narrow character, not the one passed in.
							uni=narrowForm;
							ca.uni=uni;
							ca.glyphAccessCode=FontCodeConversion.uni2glindPrinter(tfs,uni);
							ca.xScale=tWidth/pWidth;
							if(tfs.trueTypeDLFont!=null){
								// The narrow glyph may not be in the downloaded font yet, so it is
								// written to the stream before the caller emits it.
								tfs.trueTypeDLFont.writeChar(ca.glyphAccessCode,emitFile);
							}
						}
					}
				}
			}
		}
		double finalScale=1.0;
		// Dashes and Arabic take the full ratio. Limited characters are capped to the
		// MIN_STRETCH..MAX_STRETCH range. All other characters keep 1.0 and are only repositioned.
		if(canScaleUnlimited(uni)){
			finalScale=ca.xScale;
		}else if(canScaleLimited(uni)){
			finalScale=ca.xScale;
			// cap the stretch
			if(ca.xScale>MAX_STRETCH){
				finalScale=MAX_STRETCH;
			}else if(ca.xScale<MIN_STRETCH){
				// don't squeeze an i or l below the minimum;
				// italic ones are left unscaled
				if(uni=='i'||uni=='l'){
					finalScale=MIN_STRETCH;
					if(textProps.isItalic()){
						finalScale=1.0;
					}
				}
			}
		}
		// Target width is charWidth, so charWidth/xScale is the printer glyph's natural width in
		// the same units. Applying finalScale rebuilds the width actually printed. For example,
		// charWidth 600 and xScale 0.5 give 1200; a capped finalScale of 0.75 gives 900, so
		// xAdjust centers at -150.
		int charPrinterWidth=(int)(charWidth/ca.xScale);
		charPrinterWidth=(int)(finalScale*charPrinterWidth);
		
		// closing punctuation keeps its left edge, opening punctuation
		// is pushed to the right, everything else is centered
		int alignment=getAlignment(uni);
		switch(alignment){
			case ALIGN_LEFT:
				// no special alignment needed for left-hand
				// punctuation.
				break;
			case ALIGN_RIGHT:
				// if we are aligning to the right, we have to shift over.
				ca.xAdjust=charWidth-charPrinterWidth;
				break;
			default:
				// all chars are centered on the target width.
				ca.xAdjust=(charWidth-charPrinterWidth)/2;
		}
		// font-specific horizontal corrections
		ca.xAdjust+=specialCharXAdjust(uni,textProps.getRequestedTargetFontName(),printerFontName,charWidth);
		// xScale is overwritten with the clamped value only after both widths are computed from
		// the raw ratio; reordering these lines would change the offsets.
		ca.xScale=finalScale;

		// consider y offsets
		ca.yAdjust=specialCharYAdjust(textProps,uni,printerFontName,origTfs.printerFontName);
		// vertical writing uses its own x/y offsets, proportional to the character width
		if(textProps.getTextFlow().isVertical()){
			Coords VWAdjustXYProportional =
				verticalWritingAdjustXY(uni,printerFontName,textProps.getRequestedTargetFontName(),origTfs.getFixedPitch()==0);
			// verticalWritingAdjustXY returns fractions of the character width; for example 0.9
			// with a width of 1000 gives 900.
			ca.yAdjust=(int)(VWAdjustXYProportional.y*charWidth);
			ca.xAdjust=(int)(VWAdjustXYProportional.x*charWidth);
		}

		return ca;
	}
	/**
	 * Some glyphs sit at a different height in the printer font than in the
	 * target font it replaces; compute the y correction for those.
	 * @param textProps Text properties, giving the requested target font and size.
	 * @param uni The character.
	 * @param printerFontName The printer (substitute) font we are using.
	 * @param origPrinterFontname The printer font of the original target font style.
	 * @return The y adjustment, in twips.
	 */
	private static int specialCharYAdjust(ITextProperties textProps,
			char uni,
			String printerFontName,
			String origPrinterFontname) {
		boolean fAdjust=false;
		double yAdjustProportional=0.0;
		switch(uni){
			case (char)0x263a:	// WHITE SMILING FACE
			{
				String targetFont=textProps.getRequestedTargetFontName();
				// This is a containment test on the original printer font name, not an equality
				// test; the y offset is 15% of the font size.
				if(origPrinterFontname.contains("Haettenschweiler")&&targetFont.equals("Arimo")){
					yAdjustProportional=0.15;
					fAdjust=true;
				}
				break;
			}
			case (char)0x3001:	// IDEOGRAPHIC COMMA
			case (char)0xff64:	// HALFWIDTH IDEOGRAPHIC COMMA
			{
				String targetFont=textProps.getRequestedTargetFontName();
				// heights are in percent of the font size
				int targetY=0;
				int printerY=0;
				boolean adjustY=true;
				if(targetFont.equals("SimSun")||targetFont.equals("\u5b8b\u4f53")){
					targetY=20;
				}else if(targetFont.equals("Microsoft-JhengHei")||targetFont.equals("\u5fae\u8edf\u6b63\u9ed1\u9ad4")){
					targetY=-30;
				}else if(targetFont.equals("DFKai-SB")||targetFont.equals("\u6a19\u6977\u9ad4")){
					targetY=-10;
				}else{
					// fAdjust is already false here, so an unknown target leaves targetY at 0. It
					// can still trigger an adjustment only if printerY differs from 0.
					fAdjust=false;
				}
				if(printerFontName.equals("uming.ttc#1")){
					printerY=0;
				}else if(printerFontName.equals("ukai.ttc#1")){
					printerY=0;
				}else if(printerFontName.equals("DroidSansFull.ttf")){
					printerY=0;
				}else{
					adjustY=false;
				}
				if(adjustY&&targetY!=printerY){
					// The percent difference becomes a fraction of the font size; for example 20 -
					// 0 gives 0.20, which is 48 twips at a 240-twip size.
					yAdjustProportional=(targetY-printerY)/100.0;
					fAdjust=true;
				}
				break;
			}
			case (char)0x3002:	// IDEOGRAPHIC FULL STOP
			case (char)0xff61:	// HALFWIDTH IDEOGRAPHIC FULL STOP
			{
				String targetFont=textProps.getRequestedTargetFontName();
				// heights are in percent of the font size
				int targetY=0;
				int printerY=0;
				boolean adjustY=true;
				if(targetFont.equals("SimSun")||targetFont.equals("\u5b8b\u4f53")){
					targetY=30;
				}else if(targetFont.equals("NSimSun")||targetFont.equals("\u65b0\u5b8b\u4f53")){
					targetY=30;
				}else if(targetFont.equals("STCaiyun")||targetFont.equals("\u534e\u6587\u5f69\u4e91")){
					targetY=20;
				}else if(targetFont.equals("FongSong")||targetFont.equals("\u4eff\u5b8b")
						||targetFont.equals("\u4eff\u5b8b_GB2312")){
					targetY=30;
				}else if(targetFont.equals("FZFangSong-Z02S")||targetFont.equals("\u65b9\u6b63\u4eff\u5b8b\u7b80\u4f53")){
					targetY=30;
				}else if(targetFont.equals("FZShuTi")||targetFont.equals("\u65b9\u6b63\u8212\u4f53")){
					targetY=33;
				}else if(targetFont.equals("SimHei")||targetFont.equals("\u9ed1\u4f53")){
					targetY=-10;
				}else if(targetFont.equals("STXihei")||targetFont.equals("\u534e\u6587\u7ec6\u9ed1")){
					targetY=-10;
				}else if(targetFont.equals("STXinwei")||targetFont.equals("\u534e\u6587\u65b0\u9b4f")){
					targetY=20;
				}else if(targetFont.equals("KaiTi")||targetFont.equals("KaiTi_GB2312")
						||targetFont.equals("\u6977\u4f53")||targetFont.equals("\u6977\u4f53_GB2312")){
					targetY=30;
				}else if(targetFont.equals("STXingkai")||targetFont.equals("\u534e\u6587\u884c\u6977")){
					targetY=30;
				}else if(targetFont.equals("LiSu")||targetFont.equals("\u96b6\u4e66")){
					targetY=30;
				}else if(targetFont.equals("STHupo")||targetFont.equals("\u534e\u6587\u7425\u73c0")){
					targetY=25;
				}else if(targetFont.equals("MS-PGothic")){
					targetY=-5;
				}else if(targetFont.equals("Microsoft-YaHei")||targetFont.equals("\u5fae\u8f6f\u96c5\u9ed1")){
					targetY=-10;
				}else if(targetFont.equals("Microsoft-JhengHei")||targetFont.equals("\u5fae\u8edf\u6b63\u9ed1\u9ad4")){
					targetY=-25;
				}else{
					fAdjust=false;
				}
				if(printerFontName.equals("uming.ttc#1")){
					printerY=0;
				}else if(printerFontName.equals("ukai.ttc#1")){
					printerY=0;
				}else if(printerFontName.equals("ipaexg.ttf")){
					printerY=0;
				}else if(printerFontName.equals("DroidSansFull.ttf")){
					printerY=0;
				}else{
					adjustY=false;
				}
				if(adjustY&&targetY!=printerY){
					yAdjustProportional=(targetY-printerY)/100.0;
					fAdjust=true;
				}
				break;
			}
			case (char)0xff0c:	// FULLWIDTH COMMA
			{
				String targetFont=textProps.getRequestedTargetFontName();
				// heights are in percent of the font size
				int targetY=0;
				int printerY=0;
				boolean adjustY=true;
				if(targetFont.equals("KaiTi")||targetFont.equals("KaiTi_GB2312")
						||targetFont.equals("\u6977\u4f53")||targetFont.equals("\u6977\u4f53_GB2312")){
					targetY=22;
				}else if(targetFont.equals("STXingkai")||targetFont.equals("\u534e\u6587\u884c\u6977")){
					targetY=30;
				}else if(targetFont.equals("LiSu")||targetFont.equals("\u96b6\u4e66")){
					targetY=30;
				}else{
					// Every known printer font sits at 0 for this glyph, so the printer font is
					// not examined here.
					adjustY=false;
				}
				if(adjustY&&targetY!=printerY){
					yAdjustProportional=(targetY-printerY)/100.0;
					fAdjust=true;
				}
				break;
			}
			default:
				break;
		}
		if(fAdjust){
			return((int)(yAdjustProportional*textProps.getFontSizeTwips()));
		}
		return(0);
	}
	/**
	 * If we need some specific character x adjust, because a font doesn't render it the same
	 * as another font we are going to replace it with.
	 * @param uni The character.
	 * @param targetFontName The target font requested.
	 * @param printerFontName The printer (substitute) font we are using.
	 * @param charWidth The width, in twips, of the character.
	 * @return The x adjustment, in twips.
	 */
	private static int specialCharXAdjust(char uni,
			String targetFontName,
			String printerFontName,
			int charWidth) {
		double factor=0.0;

		// The fullwidth parentheses are pulled inward by one eighth of the character width each:
		// the opening one left by a negative factor, the closing one right.
		if((targetFontName.equals("SimSun")
			||targetFontName.equals("宋体")||targetFontName.equals("FangSong_GB2312")
				||targetFontName.equals("仿宋_GB2312"))&&printerFontName.equals("uming.ttc#1")){
			// move ( and ) closer together -- they should
			// about overlap.
			switch(uni){
				case (char)0xff08:
					factor=-1.0/8;
					break;
				case (char)0xff09:
					factor=1.0/8;
					break;
			}
		}else if(targetFontName.equals("Aparajita")){
			// move the dotted circle placeholder over a bit.
			switch(uni){
				case (char)0x25CC:
					factor=1.0/8;
					break;
			}
		}
		return((int)(factor*charWidth));
	}
	/**
	 * Find the halfwidth form of a fullwidth character.
	 * @param uni
	 * @return The narrow form of the glyph, or 0 if not available.
	 */
	public static char narrowForm(char uni) {
		char ans=(char)0;
		// 0xFF00 itself is excluded. For example 0xFF21 maps to 0x41, because 0xFF21 - 0xFF00 +
		// 0x20 = 0x41.
		if(uni>(char)0xFF00&&uni<=(char)0xFF5E){
			// we have a full-width character -- 0xff5e is fullwidth ~.
			// all characters generally follow the 0xff21 -> 0x41 formula
			ans=(char)(uni-0xff00+0x20);
		}else{
			switch(uni){
				case (char)0x3002:	// IDEOGRAPHIC FULL STOP
					ans=(char)0xff61;
					break;
				case (char)0x300c:	// LEFT CORNER BRACKET
					ans=(char)0xff62;
					break;
				case (char)0x300d:	// RIGHT CORNER BRACKET
					ans=(char)0xff63;
					break;
			}
		}
		return(ans);
	}
	private static boolean canScaleUnlimited(char uni) {
		// dashes can always adjust (sometimes to stretch across a line!)
		switch(uni){
			case (char)0x002D:  // hyphen-minus
			case (char)0x2011:  // non-breaking hyphen
			case (char)0x2012:  // figure dash
			case (char)0x2014:  // EM dash
			case (char)0x2015:  // quotation dash
			case (char)0x2017:  // double low line
			case (char)0x2030:  // per 1000 (per mille)
				return(true);
		}
		if(Arabic.isArabic(uni)){
			return(true);
		}
		return(false);
	}
	private static boolean canScaleLimited(char uni) {
		// Space and control characters are excluded, and aligned ASCII punctuation is never
		// scaled, so its alignment offset stays meaningful.
		if(uni>' '&&uni<0x80){
			if(GlyphTweak.getAlignment(uni)!=0){
				// aligned punctuation is not scaled
				return(false);
			}
			return(true);
		}
		// Fullwidth ! and ? are kept at their natural width.
		if(uni>(char)0xff00&&uni<=(char)0xff5e){
			switch(uni){
				case (char)0xff01:
					return(false);
				case (char)0xff1f:
					return(false);
			}
			// other fullwidth characters can scale
			return(true);
		}
		// should other characters scale?
		return(false);
	}
	public static boolean scale(char uni){
		if(canScaleUnlimited(uni)){
			return(true);
		}
		if(canScaleLimited(uni)){
			return(true);
		}
		return(false);
	}
	/**
	 * A return of 0 means centered; callers compare against ALIGN_LEFT, ALIGN_RIGHT and 0.
	 */
	private static int getAlignment(int uni){
		// closing punctuation aligns left, opening punctuation aligns right.
		switch(uni){
		 	case ')':
		 	case ',':
		 	case '.':
		 	case ':':
		 	case ';':
		 	case '?':
		 	case '!':
		 	case ']':
		 	case '}':
		 	case (char)0x2019:	// RIGHT SINGLE QUOTE
		 	case (char)0x201A:	// SINGLE LOW-9 QUOTE
		 	case (char)0x201D:	// RIGHT DOUBLE QUOTE
		 	case (char)0x201E:	// DOUBLE LOW-9 QUOTE
		 	case (char)0x203A:	// SINGLE RIGHT GUILLEMET
	
		 	case (char)0x3001:	// IDEOGRAPHIC COMMA
		 	case (char)0x3002:	// IDEOGRAPHIC FULL STOP
	
		 	case (char)0x3009:	// RIGHT ANGLE BRACKET
		 	case (char)0x300b:	// RIGHT DOUBLE ANGLE BRACKET
		 	case (char)0x300d:	// RIGHT CORNER BRACKET
		 	case (char)0x300f:	// RIGHT WHITE CORNER BRACKET
		 	case (char)0x3011:	// RIGHT BLACK LENTICULAR BRACKET  
		 	case (char)0x3015:	// RIGHT TORTOISE SHELL BRACKET
		 	case (char)0x3017:	// RIGHT WHITE LENTICULAR BRACKET
		 	case (char)0x3019:	// RIGHT WHITE TORTOISE SHELL BRACKET
		 	case (char)0x301b:	// RIGHT WHITE SQUARE BRACKET
	
		 	// the halfwidth versions of these
	
			case (char)0xff61:	// IDEOGRAPHIC FULL STOP
			case (char)0xff63:	// RIGHT CORNER BRACKET
			case (char)0xff64:	// IDEOGRAPHIC COMMA
		 		return(ALIGN_LEFT);
		 	case '(':
		 	case '[':
		 	case '{':
		 	case (char)0x2018:	// LEFT SINGLE QUOTE
		 	case (char)0x2039:	// SINGLE LEFT GUILLEMET
		 	case (char)0x201b:	// SINGLE HIGH-REVERSED-9 QUOTATION MARK
		 	case (char)0x201c:	// LEFT DOUBLE QUOTE
		 	case (char)0x201f:	// DOUBLE HIGH-REVERSED-9 QUOTATION MARK
	
		 	case (char)0x3008:	// LEFT ANGLE BRACKET
		 	case (char)0x300A:	// LEFT DOUBLE ANGLE BRACKET
		 	case (char)0x300c:	// LEFT CORNER BRACKET
		 	case (char)0x300E:	// LEFT WHITE CORNER BRACKET
		 	case (char)0x3010:	// LEFT BLACK LENTICULAR BRACKET  
		 	case (char)0x3014:	// LEFT TORTOISE SHELL BRACKET
		 	case (char)0x3016:	// LEFT WHITE LENTICULAR BRACKET
		 	case (char)0x3018:	// LEFT WHITE TORTOISE SHELL BRACKET
		 	case (char)0x301a:	// LEFT WHITE SQUARE BRACKET
	
			// the halfwidth versions of these
		 	case (char)0xff62:
		 		return(ALIGN_RIGHT);
	
		}
		return(0);
	}
	/**
	 * Where there are different starting positions, due to
	 * line break issues, etc., adjust the character.
	 * @param uni -- the character,
	 * @param fontName -- the printer font used to emit the character.
	 * @param xScale -- the xScale used to match the intended target font.
	 * @return The x adjustment, where '0' means use the natural position
	 * of the target font.
	 * @deprecated {@link #adjustChar} is new interface.
	 */
	@Deprecated
	public static double xAdjust(char uni,String fontName,double xScale){
		if(fontName==null){
			return(0.0);
		}
		double ans=0.0;

		int alignment=getAlignment(uni);
		if(alignment==ALIGN_RIGHT){
			if(Double.compare(xScale,1.0)!=0){
				// For a right-aligned glyph scaled by s, the shift is 1 - 1/s of the width; for
				// example s=2 gives 0.5.
				ans=1.0-1.0/xScale;
			}
		}
		return(ans);
	}
	/**
	 * Some glyphs must be adjusted in the x/y direction for vertical writing.
	 * @param uni -- the glyph unicode.
	 * @param ttfFontName -- the TTF font, say uming.
	 * @param targetFontName -- the PDF-requested target font, say MingLiU.
	 * @param varPitch Is this for a variable pitch font?
	 * @return The Coords (x,y) offset to move left (+x), up(+y)
	 * to achieve the proper positioning in vertical writing.
	 */
	private static Coords verticalWritingAdjustXY(char uni,
			String ttfFontName,
			String targetFontName,
			boolean varPitch) {
		Coords adjustXY=new Coords(0.0,0.0);
		switch(uni){
			case (char)0xff61:
				// HALFWIDTH IDEOGRAPHIC FULL STOP
				adjustXY=new Coords(0.9,0.3);
				break;
			case (char)0x3001:
				// IDEOGRAPHIC COMMA
				if(DOSettings.enableSystemFonts){
					if(varPitch){
						adjustXY=new Coords(.9,0.3);
					}else{
						adjustXY=new Coords(.6,0.2);
					}
				}else{
					// Without system fonts, the offset depends on which bundled printer font is
					// used. With system fonts, it depends only on whether the pitch is variable.
					if(ttfFontName.equals("uming.ttc#1")){
						adjustXY=new Coords(.3,0.4);
					}else if(ttfFontName.equals("ipaexg.ttf")){
						adjustXY=new Coords(.9,0.3);
					}else{
						adjustXY=new Coords(.7,0.3);
					}
				}
				break;
			case (char)0x3002:
				// IDEOGRAPHIC FULL STOP
				if(DOSettings.enableSystemFonts){
					if(varPitch){
						adjustXY=new Coords(.9,0.3);
					}else{
						adjustXY=new Coords(.7,0.2);
					}
				}else{
					if(ttfFontName.equals("uming.ttc#1")&&targetFontName.equals("MingLiU")){
						adjustXY=new Coords(0.0,0.7);
					}else{
						if(ttfFontName.equals("ipaexg.ttf")){
							adjustXY=new Coords(.9,0.3);
						}else if(ttfFontName.equals("ipam.ttc#2")){
							adjustXY=new Coords(.94,0.25);
						}else{
							adjustXY=new Coords(.7,0.3);
						}
					}
				}
				break;
			case (char)0xff0c:
				// FULLWIDTH COMMA
				if(ttfFontName.equals("uming.ttc#1")&&targetFontName.equals("MingLiU")){
					adjustXY=new Coords(0.3,-0.3);
				}
				break;
			default:
		}
		return(adjustXY);
	}
}
