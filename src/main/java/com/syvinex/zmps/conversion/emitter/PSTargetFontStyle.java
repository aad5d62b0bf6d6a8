/*
 * Holds the font data the PostScript emitter measures text with: a coding table, a metrics table
 * and, optionally, a TrueType font to download. Character codes become glyph indices through
 * FontCodeConversion, and those indices select widths, kerning and per-glyph bounds from
 * FontMetrics. When a download font with a header is attached, hasPrinterGlyph checks that font's
 * codings and glyf offsets instead of the style's own codings. Vertical metrics are scaled by a
 * factor chosen per application and font name, and some fonts switch to the usWin ascent and
 * descent. The setters write into the FontMetrics object, which copies of the style share.
 */
package com.syvinex.zmps.conversion.emitter;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.zmps.conversion.emitterapi.ITargetFontStyle;
import com.syvinex.zmps.conversion.fontspec.TTFHeader;
import com.syvinex.zmps.conversion.fontspec.TargetFontSpec;

public class PSTargetFontStyle implements ITargetFontStyle {
	public String printerFontName; // e.g. Helvetica
	public FontMetrics fontMetrics; // e.g. AFM or TTF built in
	public FontCodings fontCodings;

	/**
	 * When this is non-null and has a TTF header, hasPrinterGlyph checks it instead of
	 * fontCodings; getGlyphMax uses its fontStyle only when this style's own codings or metrics
	 * are null.
	 */
	public TrueTypeDownload trueTypeDLFont = null; // The font to be downloaded, if present
	public boolean embeddedFlag = false;
	/**
	 * When true, glyphWidth and getGlyphMax replace the 16-bit lookup result with uni2glind32;
	 * hasTargetGlyph and hasPrinterGlyph ignore this flag.
	 */
	private boolean extendedUnicode = false;

	public PSTargetFontStyle(FontCodings fontCodings, FontMetrics fontMetrics) {
		this.fontCodings = fontCodings;
		this.fontMetrics = fontMetrics;
	}

	/**
	 * Shallow copy: the new style holds the same fontCodings, fontMetrics and download object
	 * references, so setMaxAscender and the other setters called on the copy also change the
	 * original's metrics.
	 */
	PSTargetFontStyle copy() {
		PSTargetFontStyle ans = new PSTargetFontStyle(fontCodings, fontMetrics);
		ans.printerFontName = printerFontName;
		ans.trueTypeDLFont = trueTypeDLFont;
		ans.embeddedFlag = embeddedFlag;
		ans.extendedUnicode = extendedUnicode;
		return ans;
	}

	/**
	 * This returns if the PS built-in font has the specified unicode
	 */
	public boolean hasTargetGlyph(int ch) {
		// Index 0 counts as unmapped as well as negative results, so a character that maps to
		// glyph 0 reports false.
		int glind = FontCodeConversion.uni2glind(this.fontCodings, ch);
		if (glind <= 0) {
			return false;
		}
		return true;
	}

	/**
	 * Returns if the printer will have the glyph or not. Note: this doesn't
	 * equal to hasTargetGlyph when TTF downloading is applied
	 */
	public boolean hasPrinterGlyph(char ch) {
		// Download path: both the download object and its TTF header must be present, otherwise
		// the built-in codings are checked.
		if ((trueTypeDLFont != null) && (trueTypeDLFont.ttfh != null)) {
			int glind = FontCodeConversion.uni2glind(this.trueTypeDLFont.ttfh.fontCodings, ch);
			if (glind <= 0) {
				return false;
			}
			// The difference between consecutive glyf offsets is the outline's byte length, so lim
			// <= base means the glyph has no outline. Such an empty glyph still counts for codes
			// up to 0x100; for example, space 0x20 returns true. Above 0x100 it returns false; for
			// example, 0x4E00 with an empty outline returns false.
			int base = this.trueTypeDLFont.ttfh.getGlyfOffset(glind);
			int lim = this.trueTypeDLFont.ttfh.getGlyfOffset(glind + 1);
			if (lim <= base) {
				// probably mapped to the blank glyph
				if (ch > 0x100) {
					return false;
				}
			}
		} else {
			// Without a downloaded font this is the same test as hasTargetGlyph.
			int glind = FontCodeConversion.uni2glind(this.fontCodings, ch);
			if (glind <= 0) {
				return false;
			}
		}
		return true;
	}

	public short getKern(int left, int right) {
		// A font with no kern table yields 0 for every pair.
		if (fontMetrics.getKernTable() == null) {
			return 0;
		}
		return fontMetrics.getKernTable().getKern(left, right);
	}

	public short glyphTargetWidth(int ch) {
		return glyphWidth(ch); // same as the measured
	}

	/**
	 * Treats ch as a glyph index directly, with no coding lookup, and returns -1 for 0 or negative
	 * indices.
	 */
	public short glyphDirectWidth(int ch) {
		if (ch <= 0) {
			return -1;
		}
		// direct glind
		short width;
		// An index past the array falls back to the entry at getnWidths() - 1. For example, with
		// 256 widths and nWidths 256, index 300 returns widths[255].
		if (ch >= fontMetrics.getWidths().length) {
			width = fontMetrics.getWidths()[fontMetrics.getnWidths() - 1]; // missing widths
		} else {
			width = fontMetrics.getWidths()[ch];
		}
		return width;
	}

	/**
	 * It returns the width of the char/glyph ch.
	 */
	public short glyphWidth(int ch) {
		// The 16-bit lookup always runs and is then overwritten by the 32-bit lookup when
		// extendedUnicode is set.
		int glind = FontCodeConversion.uni2glind(this.fontCodings, ch);
		if (extendedUnicode) {
			glind = FontCodeConversion.uni2glind32(this.fontCodings, ch);
		}
		// -1 tells callers the character is unmapped, as distinct from a real zero width.
		if (glind <= 0) {
			return -1;
		}
		short width;
		// Uses the same last-entry fallback as glyphDirectWidth for indices beyond the widths
		// array.
		if (glind >= fontMetrics.getWidths().length) {
			width = fontMetrics.getWidths()[fontMetrics.getnWidths() - 1]; // missing widths
		} else {
			width = fontMetrics.getWidths()[glind];
		}
		return width;
	}
	
	public short missingWidth() {
		// Entry 0 serves as the missing width here, whereas glyphWidth's out-of-range fallback
		// reads the entry at getnWidths() - 1.
		short width = fontMetrics.getWidths()[0]; // missing widths
		return width;
	}

	public FontMetrics getFontMetrics() {
		return this.fontMetrics;
	}

	public short getUlWidth() {
		return this.getFontMetrics().getUlWidth();
	}

	public short getUPerEm() {
		return this.getFontMetrics().getuPerEm();
	}

	public short getUlPos() {
		return this.getFontMetrics().getUlPos();
	}

	public short getStrWidth() {
		return this.getFontMetrics().getStrWidth();
	}

	public short getStrPos() {
		return this.getFontMetrics().getStrPos();
	}

	public short getYMax() {
		return this.getFontMetrics().getyMax();
	}

	public boolean isEmbedded() {
		return embeddedFlag;
	}
	
	/**
	 * The factor is fetched first and reset to 1.0 when useFudge is false. Fonts picked by
	 * useAlterNateMatrix then scale usWinDescent instead of the regular descender, and the product
	 * is truncated to short. Example: in Word, Courier with descender 200 gives 1.323 * 200 =
	 * 264.6, which becomes 264.
	 */
	public short getMaxDescender(String requestedtargetFontname, boolean useFudge) {
		double fudge = getVerticalFudge(requestedtargetFontname);
		
		if(!useFudge && (fudge != 1.0)) {
			fudge = 1.0;
		}

		if (useAlterNateMatrix(requestedtargetFontname)) {
			return ((short) (fudge * this.getFontMetrics().getUsWinDescent()));
		}
		return ((short) (fudge * this.getFontMetrics().getMaxDescender()));
	}

	/**
	 * Mirrors getMaxDescender, using usWinAscent or the regular ascender.
	 */
	public short getMaxAscender(String requestedTargetFontName, boolean useFudge) {
		double fudge = getVerticalFudge(requestedTargetFontName);
		if(!useFudge && (fudge != 1.0)) {
			fudge = 1.0;
		}
		
		if (useAlterNateMatrix(requestedTargetFontName)) {
			return ((short) (fudge * this.getFontMetrics().getUsWinAscent()));
		}
		return ((short) (fudge * this.getFontMetrics().getMaxAscender()));
	}
	
	public short getLineGap(String requestedTargetFontName) {
		// For fonts using the usWin metrics, the gap shrinks by the extra height those metrics add
		// over the regular ascender plus descender, and is clamped at 0. Example: gap 67, usWin
		// 1950 + 550, regular 1536 + 512 gives 67 - 452, which clamps to 0. No fudge factor
		// applies to the gap.
		if (useAlterNateMatrix(requestedTargetFontName)) {
			  final short lGap = (short)Math.max(0, (getFontMetrics().getLineGap() -
                              (getFontMetrics().getUsWinAscent() +
                              getFontMetrics().getUsWinDescent() -
                              (getFontMetrics().getMaxAscender() +
                               getFontMetrics().getMaxDescender())))
            );

			return lGap;
		} else {
			return getFontMetrics().getLineGap();
		}
	}
	
	/**
	 * Uses the style's own codings and metrics whenever both are non-null, and falls back to the
	 * downloaded font's style only otherwise. This style's extendedUnicode flag also governs the
	 * lookup in the downloaded codings. Returns null for unmapped characters or when neither
	 * source is available.
	 */
	@Override
	public TTFHeader.GlyphMaxTTF getGlyphMax(int ch) {
		// Check if the font is embedded or built-in
		TTFHeader.GlyphMaxTTF ans = null;
		if (fontCodings != null && fontMetrics != null) {
			// Not downloaded. This means using the font in the printer or inner
			// metrics
			int glind = FontCodeConversion.uni2glind(this.fontCodings, ch);
			if (extendedUnicode) {
				glind = FontCodeConversion.uni2glind32(this.fontCodings, ch);
			}
			if (glind <= 0) {
				return null;
			}
			ans = fontMetrics.getGlyphMax(glind);
		} else if (trueTypeDLFont != null && trueTypeDLFont.fontStyle != null) {
			// Downloaded
			PSTargetFontStyle dlTfs = trueTypeDLFont.fontStyle;
			int glind = FontCodeConversion.uni2glind(dlTfs.fontCodings, ch);
			if (extendedUnicode) {
				glind = FontCodeConversion.uni2glind32(dlTfs.fontCodings, ch);
			}
			if (glind <= 0) {
				return null;
			}
			ans = dlTfs.fontMetrics.getGlyphMax(glind);
		}
		return ans;
	}

	private double getVerticalFudge(String targetFontName) {
		String requestedFont = targetFontName;
		// Some branches compare the raw name and others the alias-resolved name, so an alias only
		// reaches branches that test requestedFont. The first matching branch wins, and an
		// unmatched name falls through to 1.0.
		String fontAlias = TargetFontSpec.alias(requestedFont);
		if (fontAlias != null) {
			requestedFont = fontAlias;
		}

		// Word factors above 1 stretch ascender and descender. The Yu-Gothic branch also matches
		// any name containing Yu-Gothic, and Arial-Black explicitly gets the default 1.0.
		if (ApplicationInfo.isWord()) {
			if (targetFontName.equals("Arial-Unicode-MS")) {
				return 1.3;
			} else if (targetFontName.equals("Courier")) {
				return 1.323;
			} else if (targetFontName.equals("SimSun") || targetFontName.equals("宋体")) {
				return 1.16;
			} else if (targetFontName.contains("宋体")) {
				return 1.16;
			} else if (requestedFont.equalsIgnoreCase("MS-Mincho")) {
				return 1.291;
			} else if (requestedFont.equalsIgnoreCase("MS-Gothic")) {
				return 1.291;
			} else if (targetFontName.equals("DFKai-SB") || targetFontName.equals("標楷體")) {
				return 1.08789;
			} else if (requestedFont.equals("PMingLiU")) {
				return 1.103;
			} else if (requestedFont.equals("FangSong")) {
				return 1.151;
			} else if (requestedFont.equals("KaiTi")) {
				return 1.151;
			} else if (requestedFont.equals("Microsoft-JhengHei")) {
				return 1.281;
			} else if (requestedFont.equalsIgnoreCase("Microsoft-YaHei")) {
				return 1.29;
			} else if (requestedFont.equalsIgnoreCase("SimHei")) {
				return 1.16;
			} else if (requestedFont.equalsIgnoreCase("Gulim")) {
				return 1.143;
			} else if (requestedFont.equals("STXingkai")) { // 华文行楷
				return 1.270;
			} else if (requestedFont.equalsIgnoreCase("HGPGyoshoTai")) { // HGP行書体
				return 1.223;
			} else if (requestedFont.equalsIgnoreCase("HGPMinchoE")) { // hgp明朝e
				return 1.414;
			} else if (requestedFont.equalsIgnoreCase("HGSSoeiKakugothicUB")) { // HGS創英角ｺﾞｼｯｸUB
				return 1.250;
			} else if (requestedFont.equalsIgnoreCase("HGSSoeiKakupoptai")) { // HGS創英角ﾎﾟｯﾌﾟ体
				return 1.250;
			} else if (requestedFont.equalsIgnoreCase("HGMaruGothicMPRO")) { // HGS丸ｺﾞｼｯｸM-PRO
				return 1.291;
			} else if (requestedFont.equalsIgnoreCase("HGSeikaishotaiPRO")) { // HGS正楷書体-PRO
				return 1.291;
			} else if (requestedFont.equalsIgnoreCase("HGSKyokashotai")) { // HGS教科書体
				return 1.291;
			} else if (requestedFont.equalsIgnoreCase("HGPKyokashotai")) { // HGP教科書体
				return 1.291;
			} else if (requestedFont.equalsIgnoreCase("HGSGyoshotai")) { // HGS行書体
				return 1.291;
			} else if (requestedFont.equalsIgnoreCase("HGGyoshotai")) {
				return 1.291;
			} else if (requestedFont.equalsIgnoreCase("MS-PMincho")) { // MS P明朝
				return 1.291;
			} else if (requestedFont.equalsIgnoreCase("MS-PGothic")) { // MS Pｺﾞｼｯｸ
				return 1.291;
			} else if (requestedFont.equalsIgnoreCase("HGPSoeiKakuGothicUB") // HGP創英角ｺﾞｼｯｸUB
						|| requestedFont.equalsIgnoreCase("HGSoeiKakuGothicUB")) { // HGS創英角ｺﾞｼｯｸUB
				return 1.291;
			} else if (requestedFont.equalsIgnoreCase("Yu-Gothic") || requestedFont.contains("Yu-Gothic")) { // 游ｺﾞｼｯｸ
				return 1.291;
		    } else if (requestedFont.equalsIgnoreCase("Arial-Black")) {
                return 1.0;
			}
		} else if (ApplicationInfo.isPowerPoint()) {
			if (requestedFont.equalsIgnoreCase("Arial")) {
                return 0.985;
			} else if (targetFontName.equals("Lucida-Handwriting")) {
				return 0.870;
			} else if (targetFontName.equals("Lucida-Sans-Unicode")) {
				return 0.780;
			} else if (targetFontName.equals("Palatino-Linotype")) {
				return 0.895;
			} else if (targetFontName.equals("Andalus")) {
				return 0.80;
			} else if (targetFontName.equals("Garamond")) {
				return 1.07;
			} else if (targetFontName.equals("Times-New-Roman")) {
				return 1.05;
			} else if (targetFontName.equals("Comic-Sans-MS")) {
				return 0.870;
			} else if (targetFontName.equals("Segoe-UI")) {
				return 0.880;
			} else if (targetFontName.equals("Franklin-Gothic-Book")) {
				return 1.07;
			} else if (targetFontName.equals("Calibri")) {
				return 0.98;
			} else if (targetFontName.equals("Utopia")) {
				return 0.825;
			} else if (targetFontName.contains("Tw-Cen-MT")) {
				return 1.100;
			} else if (targetFontName.contains("맑은-고딕")) {
				return 0.900;
			} else if (targetFontName.contains("Malgun-Gothic")) {
				return 0.900;
			} else if (targetFontName.contains("Gulim")) { // 굴림
				return 0.900;
			} else if (targetFontName.contains("굴림")) { // 굴림
				return 0.900;
			} else if (targetFontName.contains("微软雅黑")) {
				return 0.905;
			} else if (targetFontName.contains("Microsoft-YaHei")) {
				return 0.850;
			} else if (targetFontName.contains("ＭＳ-Ｐゴシック")) {
				return 1.200;
			} else if (targetFontName.contains("ＭＳ-ゴシック")) {
				return 1.200;
			} else if (targetFontName.equals("SimSun") || targetFontName.equals("宋体")) {
				return 1.07;
			} else if (targetFontName.equals("KaiTi")) {
				return 0.810;
			} else if (requestedFont.equalsIgnoreCase("Meiryo-UI")) {
				return 0.920;
			} else if (requestedFont.equalsIgnoreCase("Forte")) {
				return 0.880;
			} else if (requestedFont.equalsIgnoreCase("Aharoni")) {
				return 1.19;
			}
		} else if (ApplicationInfo.isExcel()) {
			if (requestedFont.equalsIgnoreCase("Droid-Sans-Thai")) {
				return 0.750;
			}
		}
		return 1.0;
	}

	public short[] getWidths() {
		// Returns whatever array FontMetrics hands out, the same one the width lookups index.
		return this.getFontMetrics().getWidths();
	}

	public short getFixedPitch() {
		// Keeps only the low 16 bits of the metrics value when narrowing to short.
		return (short) (this.getFontMetrics().getFixedPitch() & 0xffff);
	}

	public short getEncoding() {
		// Same narrowing to short as getFixedPitch.
		return (short) (this.getFontMetrics().getEncoding() & 0xffff);
	}

	public void setMaxAscender(short ascender) {
		// Writes into the shared FontMetrics, so every style holding that object, including
		// copies, sees the new value.
		getFontMetrics().setMaxAscender(ascender);
	}

	public void setMaxDescender(short descender) {
		getFontMetrics().setMaxDescender(descender);
	}

	public void setLineGap(short gap) {
		getFontMetrics().setLineGap(gap);
	}

	public void setExtendedUnicode(boolean extendedUnicode) {
		// Also carried into copies made by copy().
		this.extendedUnicode = extendedUnicode;
	}
	
	/**
	   Returns whether the OS/2 usWin ascent/descent is used for the given font
	   instead of the regular ascender/descender metrics.
	*/
    private boolean useAlterNateMatrix(String requestedTargetFontName) {
    	// Names are matched by substring, so Helv matches both Helvetica and Helvetica-Bold. The
    	// name must be non-null, because contains is called on it before any other check. This
    	// first group applies in every application.
    	if (requestedTargetFontName.contains("Calibri"))
    		return true;
    	else if (requestedTargetFontName.contains("Biondi"))
    		return true;
    	else if (requestedTargetFontName.contains("Helv"))
    		return true;
    	else if (requestedTargetFontName.contains("Old-English"))
    		return true;
    	else if (requestedTargetFontName.contains("Nimbus"))
    		return true;
    	else if (requestedTargetFontName.contains("Footlight-MT-Light"))
    		return true;
    	else if (requestedTargetFontName.contains("Mahogany-Script-Std"))
    		return true;

    	// Word and Excel share this list of additional fonts.
    	if(ApplicationInfo.isWord() || ApplicationInfo.isExcel()) {
			if(requestedTargetFontName.contains("Dillenia"))
				return true;
			else if(requestedTargetFontName.contains("Angsana"))
				return true;
			else if(requestedTargetFontName.contains("Browallia"))
				return true;
			else if(requestedTargetFontName.contains("Cordia"))
				return true;
			else if(requestedTargetFontName.contains("Droid-Sans-Thai"))
				return true;
			else if(requestedTargetFontName.contains("Eucrosia"))
				return true;
			else if(requestedTargetFontName.contains("Freesia"))
				return true;
			else if(requestedTargetFontName.contains("Iris"))
				return true;
			else if(requestedTargetFontName.contains("Jasmine"))
				return true;
			else if(requestedTargetFontName.contains("Kodchiang"))
				return true;
			else if(requestedTargetFontName.contains("Leelawadee"))
				return true;
			else if(requestedTargetFontName.contains("Lily"))
				return true;
			else if(requestedTargetFontName.contains("TH Sarabun"))
				return true;
			else if(requestedTargetFontName.contains("TH Baijam"))
				return true;
			else if(requestedTargetFontName.contains("TH Chakra"))
				return true;
			else if(requestedTargetFontName.contains("TH Charm"))
				return true;
			else if(requestedTargetFontName.contains("TH Charmonman"))
				return true;
			else if(requestedTargetFontName.contains("TH Fah kwang"))
				return true;
			else if(requestedTargetFontName.contains("TH K2D July8"))
				return true;
			else if(requestedTargetFontName.contains("TH Kodchasal"))
				return true;
			else if(requestedTargetFontName.contains("TH KoHo"))
				return true;
			else if(requestedTargetFontName.contains("TH Krub"))
				return true;
			else if(requestedTargetFontName.contains("TH Mali Grade 6"))
				return true;
			else if(requestedTargetFontName.contains("TH Niramit AS"))
				return true;
			else if(requestedTargetFontName.contains("TH Sarabun PSK"))
				return true;
			else if(requestedTargetFontName.contains("TH Srisakdi"))
				return true;			
		}
	
    	// In PowerPoint, Rockwell matches only as a whole name, ignoring case, so Rockwell-Bold is
    	// not matched, while Palatino-Linotype matches as a substring.
    	if (ApplicationInfo.isPowerPoint()) {
            if(requestedTargetFontName.contains("Palatino-Linotype"))
                return true;
            else if (requestedTargetFontName.equalsIgnoreCase("Rockwell"))
                return true;
        }

    	// Candara switches to the usWin metrics only in Word.
    	if (ApplicationInfo.isWord()) {
            if(requestedTargetFontName.contains("Candara"))
                return true;
    	}    	
        return false;
    }
}
