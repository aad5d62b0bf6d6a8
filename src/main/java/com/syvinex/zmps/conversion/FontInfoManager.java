/*
 * Resolves requested font names to FontInfoAdjusted entries and attaches font metrics to each.
 * lookupFontInfo normalizes the name, returns a cached entry when one exists, and otherwise walks
 * a chain of sources (embedded, system, the emitter by name, alias and stripped style suffixes, a
 * text property match, then a fixed replacement) before storing the result in the per-instance
 * cache. A single static FontMetricsReader, built lazily by check_fmr, is shared by every instance
 * and is also what getEncoding reads from. Job.jobEnd calls jobEnd here, which drops that reader
 * so the next job rebuilds it.
 */
package com.syvinex.zmps.conversion;

import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTFont;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STFontFamily;
import com.syvinex.zmps.conversion.emitter.Encoding;
import com.syvinex.zmps.conversion.emitterapi.IEmitter;
import com.syvinex.zmps.conversion.emitterapi.ITextProperties;
import com.syvinex.zmps.conversion.fontdata.Encodings;
import com.syvinex.zmps.conversion.fontspec.EmbeddedTTF;
import com.syvinex.zmps.conversion.fontspec.FontMetricsReader;
import com.syvinex.zmps.conversion.fontspec.FontTable;
import com.syvinex.zmps.conversion.fontspec.GlyphNameTable;
import com.syvinex.zmps.conversion.fontspec.PreprocessFontData;
import com.syvinex.zmps.conversion.fontspec.SystemTTF;
import com.syvinex.zmps.conversion.fontspec.TargetFontSpec;
import com.syvinex.zmps.conversion.layout.FontInfoAdjusted;

import java.util.Hashtable;

public class FontInfoManager {
	/**
	 * Keyed by the normalized name, so "Times New Roman" and "times-new-roman" share one entry;
	 * fallback results are cached too, so a replacement is worked out only once per instance.
	 */
	private Hashtable<String,FontInfoAdjusted> fontNameCache = new Hashtable<String,FontInfoAdjusted>();
	/* names of fonts already reported as replaced */
	String[] unsupportedFonts = new String[500];
	/**
	 * Number of filled slots in unsupportedFonts; it lets each replaced font be logged once rather
	 * than on every lookup.
	 */
	int numReplacedFonts = 0;

	/**
	 * Returns the encoding at the given index, loading its table
	 * from the font metrics data on first use.
	 */
	public Encoding getEncoding(int index) {
		// The table is loaded on first use and stored in the shared Encodings array; for example,
		// index 3 reads the data named "Encoding3". This relies on fmr already having been built
		// through lookupFontInfo or get_fmr.
		if (Encodings.encodingArray[index].encoding == null) {
			String name = "Encoding" + index;
			Encodings.encodingArray[index].encoding = fmr.findDataInts16(name);
		}
		return Encodings.encodingArray[index];
	}

	/**
	 * Normalizes a font name: spaces become '-' and letters are lower case.
	 */
	public static String normalizeFontName(String fontName) {
		// For example, "Times New Roman" becomes "times-new-roman", which is the form used for
		// cache keys and lookups.
		fontName = fontName.replace(' ', '-');
		fontName = fontName.toLowerCase();
		return fontName;
	}

	/**
	 * Find a target font in the cache, or search for a match and
	 * store it there.
	 *
	 * Tried in order: embedded fonts, system fonts, the emitter's font
	 * by name, by alias, by name without style suffixes (setting
	 * italic/bold), a match on the text properties, and finally a
	 * replacement font (MS-PGothic, Times-New-Roman or Arial).
	 */
	public FontInfoAdjusted lookupFontInfo(String requestedTargetFontName, ITextProperties textProps, IEmitter emitter) {
		FontInfoAdjusted ans;
		String fontName = normalizeFontName(requestedTargetFontName);
		// A hit returns the same object that was stored, so every caller of a given name shares
		// one FontInfoAdjusted.
		ans = fontNameCache.get(fontName);
		if (ans!=null) {
			return ans;
		}
		ans = new FontInfoAdjusted();

		if (DOSettings.enableEmbeddedFonts){
			ans.fontFamily = EmbeddedTTF.lookupFont(fontName,emitter);
		}
		if (ans.fontFamily==null) {
			if (DOSettings.enableSystemFonts) {
				ans.fontFamily = SystemTTF.lookupCustomFont(fontName, emitter);
			}
			if (ans.fontFamily==null){
				ans.fontFamily = emitter.lookupFont(fontName);
			}

			if (ans.fontFamily==null){
				String fontNameAlias = TargetFontSpec.alias(fontName);
				if (fontNameAlias!=null){
					ans.fontFamily = emitter.lookupFont(fontNameAlias);
				}
			}

			if (ans.fontFamily==null){
				String fontNameVar = fontName;
				// Style suffixes are stripped and turned into flags; for example,
				// "helvetica-oblique" is retried as "helvetica" with italic set. "-demibold" is
				// tested before "-demi", so the whole suffix is removed rather than leaving "bold"
				// behind.
				if (fontNameVar.contains("-oblique")){
						fontNameVar = fontNameVar.replace("-oblique","");
						ans.italic = true;
				}
				if (fontNameVar.contains("-italic")){
					fontNameVar = fontNameVar.replace("-italic","");
					ans.italic = true;
				}

				if (fontNameVar.contains("-demibold")) {
					fontNameVar = fontNameVar.replace("-demibold","");
					ans.bold = true;
				}
				if (fontNameVar.contains("-demi")) {
					fontNameVar = fontNameVar.replace("-demi","");
					ans.bold = true;
				}
				if (fontNameVar.contains("-regular")) {
					fontNameVar = fontNameVar.replace("-regular","");
				}
				if (fontNameVar.contains("-roman")) {
					fontNameVar = fontNameVar.replace("-roman","");
				}
				ans.fontFamily = emitter.lookupFont(fontNameVar);

				// "-bold" is stripped only after the name still containing it has failed; for
				// example, "arial-bold" is tried as is, then as "arial" with bold set.
				if (ans.fontFamily==null){
					if (fontNameVar.contains("-bold")) {
						fontNameVar = fontNameVar.replace("-bold","");
						ans.bold = true;
					}
				}
				ans.fontFamily = emitter.lookupFont(fontNameVar);
				if (ans.fontFamily == null) {
					String fontNameAlias = TargetFontSpec.alias(fontNameVar);
					if (fontNameAlias != null) {
						ans.fontFamily = emitter.lookupFont(fontNameAlias);
					}
				}
			}
		}

		if (ans.fontFamily == null) {
			// Once all the name-based searches have failed, the emitter picks a font from the text
			// properties alone.
			ans.fontFamily = emitter.matchFont(textProps);
		}
		if (ans.fontFamily==null){
			int j;
			// If the name has not been recorded, j ends equal to numReplacedFonts, which the check
			// further down uses to log the replacement only once.
			for (j=0; j<numReplacedFonts; j++){
				if (unsupportedFonts[j].compareTo(fontName) == 0)
					break;
			}
			int i;
			int maxcp = 0;
			// Finds the highest code point in the name; anything above 128 counts as a non-ASCII
			// name.
			for (i = 0; i < fontName.length() - 1; i++) {
				if (fontName.codePointAt(i) > maxcp) {
					maxcp = fontName.codePointAt(i);
				}
			}
			String newFontName;
			// A non-ASCII name such as a Japanese font name maps to MS-PGothic only when resident
			// Japanese fonts or incremental download are enabled; otherwise it falls through to
			// the serif/sans choice below.
			if (maxcp > 128 && (DOSettings.residentJapaneseFonts != 0 || DOSettings.incrementalFontDownload)) {
				/* non-ASCII name and Japanese fonts are available */
				newFontName = "MS-PGothic";
			} else {
				boolean isSerif = true;
				// Only a font-table entry whose family is "swiss" selects Arial; a missing entry,
				// family or value keeps the serif default, Times-New-Roman.
				if (fontName.length() > 1) {
					CTFont ctf = FontTable.getCTFont(fontName);
					if (ctf != null) {
						if (ctf.family != null) {
							STFontFamily sff = ctf.family.val;
							if (sff != null)
								if (sff.value() != null && sff.value().equalsIgnoreCase("swiss")) {
									isSerif = false;
								}
						}
					}
				}
				if (isSerif) {
					newFontName = "Times-New-Roman";
				} else {
					newFontName = "Arial";
				}
			}
			if (j == numReplacedFonts) {
				unsupportedFonts[numReplacedFonts++] = requestedTargetFontName;
				Log.logPrintf(3, "Unsupported %s was replaced by " + newFontName + ".\n", requestedTargetFontName);
			}
			ans.fontFamily = emitter.lookupFont(newFontName);
		}

		{
			{
				// Every entry, whichever source supplied it, gets the shared metrics reader; this
				// builds the reader the first time it is needed.
				check_fmr();
				ans.fontFamily.setReader(fmr);
			}
		}
		fontNameCache.put(fontName,ans);

		Log.logPrintf(1, "Mapping target font %s => " + ans.fontFamily.getWinName() + "\n", requestedTargetFontName);

		return ans;
	}

	/**
	 * Shared by all instances and kept across calls until jobEnd clears it.
	 */
	private static FontMetricsReader fmr = null;
	/**
	 * Checksum handed to the reader for Standard.dfm, while the delta and extended readers use the
	 * spec checksum.
	 */
	private static final long standardChecksum = 3148149949L;

	public static void jobEnd(){
		// Setting this to null makes the next check_fmr build all readers afresh and reparse the
		// glyph names.
		fmr = null;
	}

	private static void check_fmr_translated(){
		if (fmr==null){
			// The delta reader is the root, with the base and extended readers chained onto it;
			// this variant passes false where check_fmr_java passes true.
			fmr = new FontMetricsReader("Delta.dfm", false, PreprocessFontData.getSpecChecksum());
			FontMetricsReader fmrBase = new FontMetricsReader("Standard.dfm", false, standardChecksum);
			fmr.baseFmr = fmrBase;
			// In draft quality the extended reader is never created, so extendedFmr stays unset.
			if (DOSettings.draftQuality) // draft quality skips the extended metrics
				return;
			FontMetricsReader fmrExtend = new FontMetricsReader("Extended.dfmz", false, PreprocessFontData.getSpecChecksum());
			fmr.extendedFmr = fmrExtend;
		}
	}

	private static void check_fmr_java(){
		if (fmr==null){
			fmr = new FontMetricsReader("Delta.dfm", true, PreprocessFontData.getSpecChecksum());
			FontMetricsReader fmrBase = new FontMetricsReader("Standard.dfm", true, standardChecksum);
			fmr.baseFmr = fmrBase;
			if (DOSettings.draftQuality) // draft quality skips the extended metrics
				return;
			FontMetricsReader fmrExtend = new FontMetricsReader("Extended.dfmz", true, PreprocessFontData.getSpecChecksum());
			fmr.extendedFmr = fmrExtend;
		}
	}
	public static FontMetricsReader get_fmr(){
		check_fmr();
		return fmr;
	}

	private static void check_fmr() {
		if (fmr==null) {
			// check_fmr_java runs first and sets fmr, so the null test in check_fmr_translated
			// then leaves it unchanged.
			check_fmr_java();
			check_fmr_translated();

			// Load the glyph name table from the metrics data, if present
			char[] glyphNames = fmr.findDataChars("glyphNames");
			// Glyph names are parsed only when the reader is first built, and only if the metrics
			// data contains them.
			if (glyphNames != null)
				GlyphNameTable.parse(glyphNames);
		}
	}

}
