/*
 * Base emitter for a page-description language: it builds and queries the font table, picks
 * printer font names and glyph substitutions for styled text, tracks which metrics have been
 * downloaded, and emits images, while most drawing, text and clipping primitives only call oops,
 * which logs them or throws. The constructor wraps the output in a PrintStream, optionally opening
 * a per-page file, clears the shared MultiMasterData download flags and builds the font table;
 * docStartCommon then initializes font data from that table. suppress() swaps emitFile between the
 * real stream and a discarding stream, and scan mode always discards. emitImage keys a reuse cache
 * on a CRC32 of the pixel bytes when the emitter is a PDFEmitter, and compresses flate formats
 * through compressAndEmit. jobEnd restores font codings and closes or deletes the output, so it
 * comes last.
 */
package com.syvinex.zmps.conversion.emitter;

import com.syvinex.java.util.ConversionException;
import com.syvinex.java.util.SeekableInput;
import com.syvinex.java.util.ZFile;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.PageOutputStream;
import com.syvinex.zmps.conversion.emitterapi.IDocLayout;
import com.syvinex.zmps.conversion.emitterapi.IDrawingProperties;
import com.syvinex.zmps.conversion.emitterapi.IEmitter;
import com.syvinex.zmps.conversion.emitterapi.IImageProperties;
import com.syvinex.zmps.conversion.emitterapi.IPageLayout;
import com.syvinex.zmps.conversion.emitterapi.IPathConstruct;
import com.syvinex.zmps.conversion.emitterapi.ITargetFontFamily;
import com.syvinex.zmps.conversion.emitterapi.ITextProperties;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import com.syvinex.zmps.conversion.fontdata.CodeData;
import com.syvinex.zmps.conversion.fontdata.Encodings;
import com.syvinex.zmps.conversion.fontdata.FontData;
import com.syvinex.zmps.conversion.fontdata.FontData2;
import com.syvinex.zmps.conversion.fontdata.FontNameTable;
import com.syvinex.zmps.conversion.fontspec.GlyphTweak;
import com.syvinex.zmps.conversion.fontspec.PrinterBuiltinFontSpec;
import com.syvinex.zmps.conversion.fontspec.PrinterGlyphSubstitution;
import com.syvinex.zmps.conversion.image.DOImage;
import com.syvinex.zmps.conversion.image.ImageProperties;
import com.syvinex.zmps.conversion.layout.Coords;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.ThaiExtendedGlyphs;
import com.syvinex.zmps.conversion.parser.IImageDataReader;
import com.syvinex.zmps.conversion.parser.ImageDataReaderImagePart;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class PDLEmitter
implements IEmitter
{
	String emitterName;
	/**
	 * When true, oops throws a ConversionException instead of logging at level 7; it starts false
	 * and nothing in this class sets it.
	 */
	private boolean missingIsFatal = false;
	PDLEmitter() {}
	
	PDLEmitter( String PDLName, OutputStream out, IPageLayout page)
	{
		pageInfo = page;
		emitterName = PDLName;
		// The discarding stream is built once here so suppress() can switch emitFile to it and
		// back without allocating.
		OutputStream nullOutputStream = new NullOutputStream();
		nullPrintStream = new PrintStream( nullOutputStream);
		// In file-per-page mode the caller's stream is ignored: output goes to a PageOutputStream
		// created with page number -1, and its file name is published to DOSettings.
		if ( DOSettings.isFilePerPage()) {
			pgOutputStream = new PageOutputStream( "", -1);
			pgOutputStream.PageStart(page, DOSettings.outputFilePattern);
			DOSettings.setPageOutFileName( pgOutputStream.fileName);
			out = pgOutputStream.getFileOut();
		}
	
		// A PrintStream is used as is, a BufferedOutputStream is wrapped without another buffer,
		// and any other stream gets a 50000-byte buffer first.
		if ( out instanceof PrintStream) {
			realPrintStream = (PrintStream) out;
		}
		else if ( out instanceof BufferedOutputStream) {
			realPrintStream = new PrintStream( out);
		}
		else {
			BufferedOutputStream bufOut = new BufferedOutputStream( out, 50000);
			realPrintStream = new PrintStream( bufOut);
		}
		
		// Output starts enabled; suppress() later decides between realPrintStream and
		// nullPrintStream.
		emitFile = realPrintStream;
		pageWidth = page.getWidth();
		pageHeight = page.getHeight();
		// The multi-master download flags are static, so each new emitter clears them and will
		// treat every multi-master font as not yet downloaded.
		for ( int i = 0; i < MultiMasterData.downloaded.length; i += 1) {
			MultiMasterData.downloaded[i] = false;
		}	    
		MultiMasterData.emitWeightVector = false;
		
		initFontTable();
	}

	/**
	 * Defaults in twips, 15840 / 1440 = 11 and 12240 / 1440 = 8.5 inches; the main constructor
	 * overwrites both with the page's size.
	 */
	int pageHeight = 15840;
	int pageWidth  = 12240;
	/**
	 * True while emitFile points at the discarding stream; outputDisabled() reports it.
	 */
	boolean emitSuppress;
	/**
	 * The flag last passed to suppress(), kept even in scan mode where output is forced off;
	 * pageEndCommon uses it to skip logging for explicitly suppressed pages.
	 */
	private boolean emitSuppressExplicit;
	int nImages;
	int nFonts;
	TextFlow pageTextFlow;
	String fontCache[] = new String[ 60];
	PrintStream emitFile;
	PrintStream nullPrintStream;
	PrintStream realPrintStream;
	PageOutputStream pgOutputStream = null;
	IPageLayout pageInfo;
	int debugDrawFlags = 0;
	TrueTypeDownload TTDLFont = null;

	double  handout2width   = 5.0;
	double  handout2marginX = 1.25;
	double  handout2marginY = 0.0;
	double  handout2offsetY = 4.4;

	double  handout6width   = 2.9;
	double  handout6marginX = 0.6;
	double  handout6marginY = 0.5;
	double  handout6offsetX = 3.3;
	double  handout6offsetY = 2.9;
	
	int blankPageWatchdog = 0;
	
	int italicAngle = 15;
	
	/**
	 * Built in initFontTable and looked up by screen font name in both initFontTable and
	 * loadFontProperties.
	 */
	private PrinterBuiltinFontSpec printerBuiltinFontTable;
	int blankPageLimit = 20;

	/**
	 * Taken from a fresh FontNameTable; jobEnd skips null entries while walking it.
	 */
	PSTargetFontFamily[] targetFontFamilyList;
		
	/**
	 * For one character, computes the printer glyph code, the ratio of target advance to
	 * downloaded TrueType advance, a vertical offset for vertical text, a horizontal adjustment
	 * and the code as two escaped octal bytes.
	 */
	@Deprecated
	class GlyphAdjustments
	{
		int glyphAccessCode;
		double yOffsetAdjust = 0.0;
		double scale = 0.0;
		double xAdjustProportional = 0.0;
		double fUnitToTwipsFactor;
		String numString;

		GlyphAdjustments( char unicode, boolean advanceY, boolean textVertical, ITextProperties textProps)
		{
			PSTargetFontStyle tfs = (PSTargetFontStyle) textProps.getTargetFontStyle();
			// Converts font units to twips; a 240-twip (12 pt) font with 2048 units per em gives
			// 240 / 2048 = 0.1171875.
			fUnitToTwipsFactor = (double) textProps.getFontSizeTwips() / tfs.getUPerEm();
			if ( advanceY && textVertical)
				yOffsetAdjust = tfs.getMaxAscender( textProps.getRequestedTargetFontName(), true /*vertical*/) * fUnitToTwipsFactor;
			double tWidth = (double) tfs.glyphTargetWidth(unicode) / tfs.getUPerEm();
			glyphAccessCode = FontCodeConversion.uni2glindPrinter( tfs, unicode);
			double pWidth = (double) tfs.trueTypeDLFont.fontStyle.glyphWidth(unicode)
								/ tfs.trueTypeDLFont.fontStyle.getUPerEm();
			xAdjustProportional = 0.0;
			// With a zero printer width the scale stays 0.0, which is below 1.0 and so also
			// reaches the narrow-form check.
			if ( pWidth != 0.0)
				scale = tWidth / pWidth;

			// Widths are not stretched past 1.5: the scale becomes 1 and the adjustment half the
			// width ratio, so tWidth 1.0 and pWidth 0.5 give scale 2.0, reset to 1 with
			// xAdjustProportional 0.25.
			if ( scale > 1.5) {
				scale = 1.0;
				xAdjustProportional = (pWidth / tWidth)/2;
			}
			
			char narrowForm = GlyphTweak.narrowForm(unicode);
			// When the printer glyph is wider than the target and a narrow form exists, that form
			// replaces the character and its code, width and scale are recomputed.
			if ( narrowForm > 0 && scale < 1.0) {
				unicode = narrowForm;
				glyphAccessCode = FontCodeConversion.uni2glindPrinter( tfs, unicode);
				pWidth = (double) tfs.trueTypeDLFont.fontStyle.glyphWidth(unicode)
						/ tfs.trueTypeDLFont.fontStyle.getUPerEm();
				scale = tWidth / pWidth;
			}
			
			// GlyphTweak supplies the adjustment only when the over-wide case above did not set
			// one.
			if ( xAdjustProportional == 0.0) {
				xAdjustProportional = GlyphTweak.xAdjust( unicode, tfs.trueTypeDLFont.ttfFontName, scale);
			}
			
			// High byte then low byte, each as three octal digits: code 321 gives 321 / 256 = 1
			// and 321 % 256 = 65, so "\001\101".
			numString 
				= "\\" + String.format( "%3s", Integer.toOctalString( glyphAccessCode / 256)).replace( ' ', '0')
				+ "\\" + String.format( "%3s", Integer.toOctalString( glyphAccessCode % 256)).replace( ' ', '0');
		}
	}
	
	
	/**
	 * Discards every byte; it backs nullPrintStream so suppressed output is written and dropped.
	 */
	private static class NullOutputStream extends OutputStream
	{
		public void write( int b) throws IOException
		{
		}

		public void write( byte[] aBuf, int aOfs, int aCnt) throws IOException
		{
		}
	}
	
	/**
	 * Every emitter primitive this class does not implement lands here, either throwing or logging
	 * at level 7 according to missingIsFatal.
	 */
	private void oops( String s)
	{
		if ( missingIsFatal)
			throw new ConversionException( "Unimplemented emitter method: " + s);
		else
			Log.logPrintf( 7, "Unimplemented emitter method: " + s + "\n");
	}

	/**
	 * Returns the target width in twips; when that is zero or less and the text has Thai, it
	 * retries with the unextended Thai character, and gives 0 when no reverse mapping (a value of
	 * 0 or less) exists.
	 */
	int getEffectiveTargetWidth( ITextProperties textProps, PSTargetFontStyle tfs, int uni)
	{
		int tw = glyphWidthTwips( textProps, tfs, uni);
		if ( tw <= 0 && textProps.hasThai()) {
			int nonExtendedUni = ThaiExtendedGlyphs.reverseThaiSubstitution( uni);
			if ( nonExtendedUni > 0)
				tw = glyphWidthTwips( textProps, tfs, nonExtendedUni);
			else
				tw = 0;
		}
		return tw;
	}
	
	/*inline*/
	public void loadFontProperties( ITargetFontFamily ifontFamily, ITextProperties textProps)
	{
		PSTargetFontFamily fontFamily = (PSTargetFontFamily) ifontFamily;
		String fontName = fontFamily.winName;
		String printerFontName;
		// Null when the screen font is not a printer built-in; T42 families skip the built-in
		// branch even when found.
		PrinterBuiltinFontSpec.PBIFS pbifs = printerBuiltinFontTable.getFont(fontName);
		
		// Printer resident in some cases.  Builtin/resident can apply to the screen font or a T42 
		// from the list.  
		if ( !fontFamily.isT42 && pbifs != null) {
			// printer resident
			if ( textProps.isBold() && textProps.isItalic()) {
				// Bold-italic falls back through bold, italic and regular, with an empty name
				// marking a missing style.
				if ( pbifs.PSbolditalicName.length() != 0)
					printerFontName = pbifs.PSbolditalicName;
				else if ( pbifs.PSboldName.length() != 0)
					printerFontName = pbifs.PSboldName;
				else if ( pbifs.PSitalicName.length() != 0)
					printerFontName = pbifs.PSitalicName;
				else
					printerFontName = pbifs.PSregularName;
			}
			else if ( textProps.isBold()) {
				if ( pbifs.PSboldName.length() != 0)
					printerFontName = pbifs.PSboldName;
				else
					printerFontName = pbifs.PSregularName;
			}
			else if ( textProps.isItalic()) {
				if ( pbifs.PSitalicName.length() != 0)
					printerFontName = pbifs.PSitalicName;
				else
					printerFontName = pbifs.PSregularName;
			}
			else
				printerFontName = pbifs.PSregularName;
		}
		else if ( fontFamily.isT42) {
			// Here, we're dealing with a T42 from the font table
			if ( textProps.isBold() && textProps.isItalic()) {
				// Same fallback chain as for built-ins, using the T42 family's own per-style
				// printer names.
				if ( fontFamily.bolditalicStyle.printerFontName.length() != 0)
					printerFontName = fontFamily.bolditalicStyle.printerFontName;
				else if (fontFamily.boldStyle.printerFontName.length() != 0)
					printerFontName = fontFamily.boldStyle.printerFontName;
				else if (fontFamily.italicStyle.printerFontName.length() != 0)
					printerFontName = fontFamily.italicStyle.printerFontName;
				else
					printerFontName = fontFamily.regularStyle.printerFontName;
			}
			else if ( textProps.isBold()) {
				if ( fontFamily.boldStyle.printerFontName.length() != 0)
					printerFontName = fontFamily.boldStyle.printerFontName;
				else
					printerFontName = fontFamily.regularStyle.printerFontName;
			}
			else if ( textProps.isItalic()) {
				if ( fontFamily.italicStyle.printerFontName.length() != 0)
					printerFontName = fontFamily.italicStyle.printerFontName;
				else
					printerFontName = fontFamily.regularStyle.printerFontName;
			}
			else
				printerFontName = fontFamily.regularStyle.printerFontName;
		}
		else {
			// Non-builtin fonts use the screen font name with a style suffix
			boolean slanted = false;
			// Other fonts get "-BI", "-B" or "-I" appended to the screen name, and only the italic
			// variants are flagged slanted.
			if ( textProps.isBold() && textProps.isItalic()) {
				printerFontName = fontFamily.winName + "-BI";
				slanted = true;
			}
			else if ( textProps.isBold()) {
				printerFontName = fontFamily.winName + "-B";
			}
			else if ( textProps.isItalic()) {
				printerFontName = fontFamily.winName + "-I";
				slanted = true;
			}
			else
				printerFontName = fontFamily.winName;
			
			textProps.setSlanted( slanted);
		}
		PSTargetFontStyle tfs = (PSTargetFontStyle) textProps.getTargetFontStyle();
		// The chosen name passes through overrideFontName before it is stored on the text's font
		// style.
		tfs.printerFontName = overrideFontName( printerFontName);

		// Equality with the regular name means no real bold or italic face was found, so bold
		// becomes emboldening and italic becomes slanting of the regular face.
		if ( tfs.printerFontName.equals( fontFamily.regularStyle.printerFontName)) {
			// We get here if we are actually using the regular font with emboldening and maybe 
			// slanting added.
			if ( textProps.isBold()) {
				textProps.setEmboldened(true);
			}
			if ( textProps.isItalic()) {
				textProps.setSlanted( true);
			}
		}
	}
	
	/* inline */
	String overrideFontName( String in)
	{
		String out = in;
		// Only mode 2 maps the two Japanese resident names; in any other mode the name is returned
		// unchanged.
		if ( DOSettings.residentJapaneseFonts == 2) {
			if ( in.equals( "GothicBBB-Medium"))
				out = "HeiseiKakuGo-W5";
			else if ( in.equals( "Ryumin-Light"))
				out = "HeiseiMin-W3";
		}
		return out;
	}
	
	/* inline */
	@Deprecated
	boolean fontInstalled( ITextProperties textProps)
	{
		// Returns false only for a CID-coded, non-T42 family when resident Japanese fonts are off
		// (0); non-PS families always count as installed.
		ITargetFontFamily itargetFontFamily = textProps.getTargetFontFamily();
		if ( itargetFontFamily instanceof PSTargetFontFamily)
		{
			PSTargetFontFamily targetFontFamily = (PSTargetFontFamily)(itargetFontFamily);
			if ( getFontCodings( textProps).isCID && !targetFontFamily.isT42 
					&& DOSettings.residentJapaneseFonts == 0)
			{
				return false;
			}
		}
		return true;
	}

	/* inline */
	boolean isVertical( ITextProperties textProps)
	{
		//TODO: vertical needs to be set at the fontFamily level, not here.
		if ( textProps.getTextFlow() == TextFlow.TB_RTL && textProps.isVerticalWriting())
			return true;
		else
			return false;
	}

	@Deprecated
	String glyphName( ITextProperties textProps, int code)
	{
		// Encodings are fetched by the style's encoding index; for encodings starting with the Mac
		// set, codes are offset by 0x102, so 0x103 reads glyph 1, and the name is then passed
		// through remapName.
		int encodInd = getFontCodings( textProps).encodingIndex;
		Encoding enc = getEncoding(encodInd, textProps);
		int glyphInd;
		if (enc.startMAC) {
			glyphInd = code - 0x102;
		} else {
			glyphInd = code;
		}
		String name = enc.getGlyphName(glyphInd).toString();
		name = remapName( name);
		return name;
	}

	/**
	 * Translates the unicode value found in the document into a glyphAccessCode, either
	 * via the translation table or directly, where the uni value from the
	 * document is actually an index.
	 */
	int uniOrIndex2glindPrinter( ITextProperties textProps, PSTargetFontStyle tfs, int uni)
	{
		// For glyph-index strings the value is already a glyph code and passes through unchanged.
		int glyphAccessCode = textProps.isGlyphIndString()
				? uni 
				: FontCodeConversion.uni2glindPrinter( tfs, uni);
		return glyphAccessCode;
	}
	
	public PrinterSubstitutedGlyph substituteGlyph( ITextProperties myTextProps, int uni)
	{
		// Returns null to keep the character as is, or a substitution; rules are tried in order
		// and the first match wins.
		String printerFontName = null;
		PSTargetFontStyle tfs = (PSTargetFontStyle) myTextProps.getTargetFontStyle();
		String reqFont = myTextProps.getRequestedTargetFontName();
		
		// A multi-master font's name takes precedence over the style's printer font name.
		if (myTextProps.getMultiMaster() != null) {
			printerFontName = myTextProps.getMultiMaster().getMMFontName();
		}
		else {
			printerFontName = tfs.printerFontName;
		}
		
		// The Symbol font never gets substitutions, not even the fixed rules below.
		if ( printerFontName != null && printerFontName.equals( "Symbol")) {
			return null;
		}
		
		// U+3000 ideographic space is drawn as the "space" glyph of "Times-New-Roman".
		if (uni == 0x3000) {
			PrinterSubstitutedGlyph sub = new PrinterSubstitutedGlyph();
			sub.newUni = uni;
			sub.correctNewUni = sub.newUni;
			sub.newTargetFontName = "Times-New-Roman";
			sub.newGlyphName = "space";
			return sub;
		}
		if (uni == 0x24B8) {
			PrinterSubstitutedGlyph sub = new PrinterSubstitutedGlyph();
			sub.newUni = 0x00A9;
			sub.correctNewUni = sub.newUni;
			sub.newTargetFontName = "Arial";
			sub.newGlyphName = "copyright";
			return sub;
		}
		// Devanagari digits U+0966 to U+096F keep their code but move to Aparajita when Mangal or
		// Utsaah was requested.
		if (uni >= 0x0966 && uni <= 0x096f) {
			if ((myTextProps.getRequestedTargetFontName().equals("Mangal")) ||
					(myTextProps.getRequestedTargetFontName().equals("Utsaah"))) {
				PrinterSubstitutedGlyph sub = new PrinterSubstitutedGlyph();
				sub.newUni = uni;
				sub.correctNewUni = uni;
				sub.newTargetFontName = "Aparajita";
				return sub;
			}
		}
		// For fonts where forceRoundDot holds, period, colon and semicolon map into the Symbol
		// font's 0xF000 range, so a period 0x2E becomes 0xF02E.
		if (uni == 0x002e) {
			if (forceRoundDot( myTextProps)) {
				PrinterSubstitutedGlyph sub = new PrinterSubstitutedGlyph();
				sub.newUni = uni;
				sub.correctNewUni = 0xf000 + uni;
				sub.newTargetFontName = "Symbol";
				sub.newGlyphName = "period";
				return sub;
			}
		}
		if (uni == 0x003A) {
			if (forceRoundDot( myTextProps)) {
				PrinterSubstitutedGlyph sub = new PrinterSubstitutedGlyph();
				sub.newUni = uni;
				sub.correctNewUni = 0xf000 + uni;
				sub.newTargetFontName = "Symbol";
				sub.newGlyphName = "colon";
				return sub;
			}
		}
		if (uni == 0x003B) {
			if (forceRoundDot( myTextProps)) {
				PrinterSubstitutedGlyph sub = new PrinterSubstitutedGlyph();
				sub.newUni = uni;
				sub.correctNewUni = 0xf000 + uni;
				sub.newTargetFontName = "Symbol";
				sub.newGlyphName = "semicolon";
				return sub;
			}
		}
		// The ellipsis takes a fixed Symbol code rather than the 0xF000 + uni rule used for the
		// single dots.
		if (uni == 0x2026) {
			if (forceRoundDot( myTextProps)) {
				PrinterSubstitutedGlyph sub = new PrinterSubstitutedGlyph();
				sub.newUni = uni;
				sub.correctNewUni = 0xf0bc;
				sub.newTargetFontName = "Symbol";
				sub.newGlyphName = "ellipsis";
				return sub;
			}
		}
		// No-break space in an "ASANA#2" printer font is drawn as a plain space (0x0020) in the
		// requested font.
		if (uni == 0x00a0) {
			if ((printerFontName != null) && (printerFontName.contains( "ASANA#2"))) {
				PrinterSubstitutedGlyph sub = new PrinterSubstitutedGlyph();
				sub.newUni = uni;
				sub.correctNewUni = 0x0020;
				sub.newTargetFontName = myTextProps.getRequestedTargetFontName();
				return sub;
			}
		}
		// Figure dash, em dash and horizontal bar become an en dash and the en dash becomes a
		// hyphen-minus; -1 means no rule, and these substitutions set no font name.
		if (reqFont.equals("Microsoft-Sans-Serif") ) {
			int newUni = -1;
			switch (uni) {
				case 0x2012:
					newUni = 0x2013;
					break;
				case 0x2013:
					newUni = 0x002d;
					break;
				case 0x2014:
					newUni = 0x2013;
					break;
				case 0x2015:
					newUni = 0x2013;
					break;
			}
			if (newUni > 0) {
				PrinterSubstitutedGlyph sub = new PrinterSubstitutedGlyph();
				sub.newUni = newUni;
				sub.correctNewUni = newUni;
				return sub;
			}
		}

		// Only characters the printer font lacks reach PrinterGlyphSubstitution; without a printer
		// font name the result is null.
		if ( printerFontName != null) {
			if ( hasGlyph( myTextProps, printerFontName, uni)) {
				return null;
			}
			else {
				PrinterSubstitutedGlyph sub = PrinterGlyphSubstitution.substitute( this, myTextProps, tfs, printerFontName, uni);
				if (sub != null) {
					return sub;
				}
			}
		}
		return null;
	}
	
	/**
	 * Only Century-Gothic and Trebuchet-MS force the Symbol-font dots.
	 */
	boolean forceRoundDot( ITextProperties textProps)
	{
		String fontName = textProps.getRequestedTargetFontName();
		if ( fontName.equals( "Century-Gothic"))
			return true;
		if ( fontName.equals( "Trebuchet-MS"))
			return true;
		return false;
	}
	
	/* inline */
	public void setRGBColor(int rgb)
	{
		oops("setRGBCOlor");
	}
	
	/* inline */
	public void suppress( boolean suppressFlag)
	{
		// The caller's flag is recorded even when scanning, where output is forced off regardless
		// of it.
		emitSuppressExplicit = suppressFlag;
		if ( DOSettings.isScanning()) {
			emitSuppress = true;
			emitFile = nullPrintStream;
		}
		else {
			emitSuppress = suppressFlag;
			emitFile = realPrintStream;
		}
	}
	
	/* inline */
	public boolean outputDisabled()
	{
		return emitSuppress;
	}
	
	void putRGBColor(int rgb)
	{
		oops("putRGBColor");
	}

	/* inline BUT CAUTION getEffectiveTargetWidth is a separate method */
	int glyphWidthTwips( ITextProperties textProps, PSTargetFontStyle tfs, int uni)
	{
		int wrel = tfs.glyphTargetWidth( (char) uni);
		int uPerEm = tfs.getUPerEm();
		int sztwips = textProps.getFontSizeTwips();
		// Twips is a device-independent measure, a 1/1440 of an inch.  
		// This is to be distinguished from points, a 1/72 of an inch.
		int w = sztwips * wrel / uPerEm;
		return w;
	}

	/* inline */
	public int glyphPrinterWidth( ITextProperties textProps, PSTargetFontStyle tfs, int uni)
	{
		// Without a downloaded TrueType font these three accessors return 0 or null rather than
		// failing.
		if ( tfs.trueTypeDLFont == null)
			return 0;
		return tfs.trueTypeDLFont.fontStyle.glyphWidth( uni);
	}

	/* inline */
	public int glyphPrinterUPerEm( PSTargetFontStyle tfs)
	{
		if ( tfs.trueTypeDLFont == null)
			return 0;
		return tfs.trueTypeDLFont.fontStyle.getUPerEm();
	}

	/* inline */
	public String getPrinterFontName( PSTargetFontStyle tfs)
	{
		if ( tfs.trueTypeDLFont == null)
			return null;
		return tfs.trueTypeDLFont.ttfFontName;
	}

	
	/**
	 * Each family first adjusts its multi-master data; built-in families then take their four
	 * printer style names and CID flag from the built-in table and drop the multi-master data.
	 */
	void initFontTable()
	{
		FontNameTable ft = new FontNameTable();
		
		targetFontFamilyList = ft.fontNameTable;
		
		// PrinterBuiltinFontSpec lists PS fonts built-in to printers
		// and tracks down installed type1 fonts with their associated
		// printer names for emitting to PS.
		printerBuiltinFontTable = new PrinterBuiltinFontSpec();
		
		int sz = getFontCount();
		for ( int i = 0; i < sz; i += 1) {
			PSTargetFontFamily fontFamily = getFont( i);
			
			fontFamily.adjustMultiMaster();
			PrinterBuiltinFontSpec.PBIFS psfs = printerBuiltinFontTable.getFont( fontFamily.winName);
			if ( psfs != null) {
			fontFamily.regularStyle.printerFontName = psfs.PSregularName;
			fontFamily.boldStyle.printerFontName = psfs.PSboldName;
			fontFamily.italicStyle.printerFontName = psfs.PSitalicName;
			fontFamily.bolditalicStyle.printerFontName = psfs.PSbolditalicName;
			fontFamily.multiMaster = null;
			fontFamily.isCID = psfs.isCID;
			}
		}
	}
	
	@Override
	public void textOut( String text, ITextProperties textProps, boolean outline, double rotation)
	{
		oops("textOut");
	}
	
	@Override
	public void textScan( String text, ITextProperties textProps, boolean outline, double rotation)
	{
		oops("textScan");
	}
	
	/**
	 * No glyph outlines are offered, so getGlyphPath leaves pathConstruct untouched.
	 */
	@Override
	public boolean isGlyphPathAvailable()
	{
		return false;
	}

	@Override
	public void getGlyphPath( String text, ITextProperties textProps, IPathConstruct pathConstruct)
	{
		return;
	}

	@Deprecated
	void docInit()
	{
	}


	
	/* inline */
	@Override
	public void docStart()
	{

	}

	/**
	 * Reads targetFontFamilyList, which the constructor filled through initFontTable.
	 */
	void docStartCommon()
	{
		// These methods initialize data structures for checking existence of fonts 
		// and for examining the installed fonts' encoding (how the chars are 
		// mapped to glyphs).
		
		FontData.fontDataInit( targetFontFamilyList);
		FontData2.fontDataInit( targetFontFamilyList);
		CodeData.codeDataInit( targetFontFamilyList);
	}

	/* inline */
	@Override
	public void pageStart( IDocLayout layout, double height, double width)
	{
		oops("PageStart");
	}
	
	/* inline */
	@Override
	public void pageEnd( IDocLayout layout)
	{
		oops("PageEnd");
	}
	
	void pageEndCommon( IDocLayout layout)
	{
		// Logs page index and name only in scan mode, and not for pages the caller explicitly
		// suppressed.
		if ( DOSettings.isScanning()) {
			if ( !emitSuppressExplicit) {
				int pgIndex = layout.getPage().getPageCount();
				String pgName = layout.getPage().getPageName();
				Log.logPrintf( 1, "pageEnd() in scan mode index=%d name="
						+ pgName + "\n", pgIndex);
			}
		}
	}
	
	/* inline */
	@Override
	public void docEnd( IDocLayout layout)
	{
	}

	@Override
	public void jobEnd()
	{
		// Every style's font codings are restored before the output is closed.
		for ( int i = 0; i < targetFontFamilyList.length; i++) {
			PSTargetFontFamily tff = targetFontFamilyList[ i];
			if ( tff != null) {
				jobEnd( tff.regularStyle);
				jobEnd( tff.boldStyle);
				jobEnd( tff.italicStyle);
				jobEnd( tff.bolditalicStyle);
			}
		}
		// With a per-page stream still open, its file is closed and then deleted, ignoring errors
		// in both steps; otherwise the main stream is closed and emitFile cleared, so jobEnd must
		// be the final call.
		if ( pgOutputStream != null) {
			OutputStream out = pgOutputStream.getFileOut();
			if ( out != null) {
				try {
					out.close();
				}
				catch( Exception e)
				{}
				try {
					ZFile.deleteFile( pgOutputStream.getFileName());
				}
				catch( Exception e)
				{}
			}
		}
		else {
			if ( emitFile != null) {
				emitFile.close();
				emitFile = null;
			}
		}
	}
	
	private void jobEnd( PSTargetFontStyle tfs)
	{
		// Null-safe for families lacking a style or a coding table.
		if ( tfs != null && tfs.fontCodings != null) {
			tfs.fontCodings.restore_orig();
		}
	}
	
	void docEndCommon( IDocLayout layout)
	{
		if ( DOSettings.isScanning()) {
			Log.logPrintf( 1, "docEnd() in scan mode %d pages\n", layout.getPage().getPageCount());
		}
	}
	
	/* inline */
	void setFontProperties(ITextProperties textProps)
	{
		oops("setFontProperties");
	}

	/* inline */
	void emitEncoding(Encoding encoding, String encodeName)
	{
		oops("emitEncoding");
	}
	
	/* inline */
	void emitMetrics( Encoding encoding, ITextProperties textProps, boolean vertical)
	{
		oops("emitMetrics");
	}
	
	/* inline */
	String getPrinterFontName( ITextProperties textProps)
	{
		// Embedded fonts and names starting "TimesNewRoman" keep the printer name; others are
		// prefixed with the screen name, so "Arial" and "Arial-B" give "Arial_Arial-B".
		PSTargetFontStyle tfs = (PSTargetFontStyle) textProps.getTargetFontStyle();
		PSTargetFontFamily fontFamily 
					= (PSTargetFontFamily) textProps.getTargetFontFamily();
		String name;
		String winFont = fontFamily.winName;
		if ( tfs.embeddedFlag) {
			name = new String( tfs.printerFontName);
		}
		else if ( tfs.printerFontName.startsWith( "TimesNewRoman")) {
			name = new String( tfs.printerFontName);
		}
		else {
			// a T42 or Truetype
			name = new String( winFont+'_'+tfs.printerFontName);
		}
		return name;
	}

	/* inline */
	String getMetricsName( ITextProperties textProps)
	{
		String name = getPrinterFontName( textProps) + "-";
		if ( textProps.isItalic() && textProps.isBold())
			name += 'Z';
		else if ( textProps.isBold())
			name += 'B';
        else if ( textProps.isItalic())
        	name += 'I';
		else
			name += 'R';
		name += 'M';
		return name;
	}
	
	/* inline */
	boolean isMetricsDownloaded( ITextProperties textProps)
	{

		PSTargetFontFamily fontFamily 
					= (PSTargetFontFamily) textProps.getTargetFontFamily();
		// getDownloaded creates the entry on first use, so it is never null; the flag chosen
		// follows the same style letters as getMetricsName.
		Downloaded dld = getDownloaded( fontFamily.winName);

			boolean down;
			if ( textProps.isItalic() && textProps.isBold())
				down = dld.zMdownloaded;
			else if ( textProps.isBold())
				down = dld.bMdownloaded;
			else if ( textProps.isItalic())
				down = dld.iMdownloaded;
			else
				down = dld.rMdownloaded;
			return down;
	}

	/* inline */
	void markMetricsDownloaded( ITextProperties textProps)
	{

		PSTargetFontFamily fontFamily 
					= (PSTargetFontFamily) textProps.getTargetFontFamily();
		// Sets the same per-style flag that isMetricsDownloaded reads, so the pair must keep the
		// same mapping.
		Downloaded dld = getDownloaded( fontFamily.winName);

			if ( textProps.isItalic() && textProps.isBold())
				dld.zMdownloaded = true;
			else if ( textProps.isBold())
				dld.bMdownloaded = true;
			else if ( textProps.isItalic())
				dld.iMdownloaded = true;
			else
				dld.rMdownloaded = true;
	}
	
	FontCodings getFontCodings( ITextProperties textProps)
	{
		PSTargetFontStyle fontStyle = (PSTargetFontStyle) textProps.getTargetFontStyle();

		return fontStyle.fontCodings;
	}

	/* inline */
	Encoding getEncoding( int index, ITextProperties textProps)
	{
		// The text properties are ignored; encodings come from the global font info manager by
		// index.
		return DOSettings.getFontInfoManager().getEncoding( index);
	}

	/* inline, should be delayed */
	public int getFontCount()
	{
		return targetFontFamilyList.length;
	}

	private PSTargetFontFamily getFont( int index)
	{
		return targetFontFamilyList[index];
	}

	/* inline */
	// Adobe character name map for those glyphs that have alternate names
	// Glyphs that don't appear in the remapMap always get left alone.
	private static HashMap<String, String> remapMap = new HashMap<String, String>();
	static {
		remapMap.put( "elipsis", "ellipsis");
		remapMap.put( "mu1", "mu");
		remapMap.put( "middot", "periodcentered");
		remapMap.put( "uni00B7", "periodcentered");
		remapMap.put( "fraction1", "fraction");
		remapMap.put( "sfthyphen", "hyphen");
		remapMap.put( "hyphenminus", "hyphen");
		remapMap.put( "uni00AF", "macron");
		remapMap.put( "overscore", "macron");
	}
	
	/* inline */
	String remapName( String name)
	{
		String remapped = remapMap.get( name);
		if ( remapped != null)
			return remapped;
		else
			return name;
	}

	public ITargetFontFamily lookupFont( String fontName)
	{
		// Matches the screen name case-insensitively and only among families with regular metrics;
		// the result comes from copy() and is initialized against this emitter, not the table
		// entry itself, and is null when nothing matches.
		for ( int i = 0; i < getFontCount(); i += 1) {
			PSTargetFontFamily candidate = getFont(i);
			if ( candidate.winName.equalsIgnoreCase( fontName) && candidate.hasRegularMetrics()) {
				PSTargetFontFamily ans = candidate.copy();
				ans.init( this);
				return ans;
			}
		}
		return (ITargetFontFamily) null;
	}


@Override	
public ITargetFontFamily matchFont(ITextProperties textProps) {
	return null;
}

	/**
	 * Resets the font counter and marks all encodings as not yet downloaded.
	 */
	void resetInternalFontCache()
	{
		nFonts = 0;
		// The encoding array is static, so this reset affects every emitter sharing it.
		for ( int i = 0; i < Encodings.encodingArray.length; i++) {
			Encodings.encodingArray[ i].downloaded = false;
		}
	}
	

	/* inline */
	String selectFont(ITextProperties textProps)
	{
		// This yields "" or "-V".
		String textFlow = "";
		// Builds printer name, encoding tag and flow suffix: "Arial_Arial-B" with non-CID encoding
		// index 3 in vertical flow gives "Arial_Arial-B-Encoding3-V", and a CID coding gives
		// "CMapCID3" instead.
		FontCodings fontCodings = getFontCodings( textProps);
		
		String selectedFont = getPrinterFontName( textProps);

		String encodeName;
		if (fontCodings.isCID)
			encodeName = "CMapCID";
		else
			encodeName = "Encoding";
		encodeName += new Integer( fontCodings.encodingIndex).toString();
		selectedFont = selectedFont + "-" + encodeName;
		
		if ( textProps.getTextFlow() == TextFlow.TB_RTL && textProps.isVerticalWriting())
			textFlow = "-V";
		selectedFont += textFlow;
		return selectedFont;
	}

	@Override
	/* inline */
	public int[] getSupportedImageFormats()
	{
		oops("getSupportedImageFormats");
		return null;
	}

	public boolean hasGlyph( ITextProperties textProps, String printerFontName, int uni)
	{
		// A glyph counts as present when PrinterGlyphs has an entry for this printer font, style
		// and character.
		PSTargetFontStyle tfs = (PSTargetFontStyle) textProps.getTargetFontStyle();
		PrinterGlyphs.Glyph pg = PrinterGlyphs.access( printerFontName, tfs, uni);
		return pg != null;
	}

	public boolean setRop(int rop)
	{
		return false;
	}

	/* inline */
	public void imageStart(int x, int y, IImageProperties iProps, IDrawingProperties dProps) 
	{
		oops("ImageStart");
	}

	/* inline, should be delayed */
	public void imageBytes(byte[] data, int length) 
	{
		oops("ImageBytes");
	}

	/* inline */
	public void imageEnd()
	{
		oops("ImageEnd");
	}
	
	public void drawSimpleBox(double x, double y, double w, double h, double lw, int borderColor, int fillColor) 
		throws ConversionException
	{
		oops("drawSimpleBox");
	}

	/* inline */
	public void drawLine(Coords from, Coords to, boolean emitGSave)
	{
		oops("drawLine");
	}

	/* inline */
	public void drawLine(Coords from, Coords to)
	{
		oops("drawLine");
	}
	
	public void alignPixels( boolean alignEnable)
	{
		return;
	}
	
	
	/* inline */
	public void shadeGeoAxial( Coords start, Coords end, int c0, int c1, boolean extend)
	{
		oops("shadeGeoAxial");
	}
	
	/* inline */
	public void shadeGeoRadial( Coords o, double r0, double r1, int c0, int c1, boolean extend)
	{
		oops("shadeGeoRadial");
	}

	
	/* inline */
	public void drawWave( int x1, int x2, int y, double uw, double wh, boolean border, boolean verticalLine)
	{
		int waveDepth = 24; 
		if ( border) {
			waveDepth = 60;
		}  
		int n = ( x2 - x1 - 12) / waveDepth;  
		float lp = (float) (x2 - x1 - 12 - n * waveDepth) / waveDepth;
		int dx, dy;
		int i;
		// Vertical lines swap the axes, starting at (y, x1) and stepping waveDepth along y while
		// dx alternates; they have no initial half step.
		if ( verticalLine) {
			newPath();
			moveTo( y, x1, false);
			dx = (int) wh;
			for ( i = 0; i < n; i++) {
				rLineTo( dx, waveDepth);
				dx = -dx;
			}
		}
		else {
			newPath();
			moveTo( x1, y, false);
			// Horizontal lines begin with a 15-twip step up half the height, then alternate dy
			// each segment.
			rLineTo( 15, (int)(wh/2));
			dy = (int) -wh;
			for ( i = 0; i < n; i++) {
				rLineTo( waveDepth, dy);
				dy = -dy;
			}
		}
		// Non-border waves add a partial segment; its sign follows the parity of n, with wh
		// negated when n is even. Every path call used here reaches oops in this class.
		if ( !border) {
			if ( n%2 == 0)
				wh = -wh;
			rLineTo( (int) (waveDepth*lp), (int) (wh*lp)); // partial wave needed to complete 
		}
		stroke();
	}
	
	/* inline */
	public void drawShading( double x, double y, double w, double h, 
			int dist, boolean angle, boolean hor, boolean ver)
	{
		oops("drawShading");
	}

	/* inline */
	public void setShadingPattern( int fgcol, double shade)
	{
		oops("setShadingPattern");
	}

	/* inline */
	public void newPath()
	{
		oops("newPath");
	}

	/* inline */
	public void clipPath()
	{
		oops("clipPath");
	}
	
	/* inline */
	public void clip() 
	{
		oops("clip");
	}

	/* inline */
	public void clipSave()
	{
		oops("clipSave");
	}

	
	/* inline */
	public void clipRestore() 
	{
		oops("clipRestore");
	}

	/* inline */
	void initClip() 
	{
		oops("initClip");
	}

	/* inline */
	public void closePath() 
	{
		oops("closePath");
	}
	
	
	
	void restoreCurrentPoint() 
	{
		oops("restoreCurrentPoint");
	}
	
	

	/* inline */
	public void moveTo(int x, int y, boolean suppress)
	{
		oops("moveTo boolean");
	}

	/* inline */
	public void moveTo(int x, int y, int emitterid)
	{
		oops("moveTo id");
	}


	/* inline */
	public void moveTo(int x, int y)
	{
		oops("moveTo");
	}

	/* inline */
	public void moveTo(double x, double y)
	{
		oops("moveTo double");
	}

	/* inline */
	public void lineTo(int x, int y)
	{
		oops("lineTo");
	}

	/* inline */
	public void lineTo( double x, double y)
	{
		oops("lineTo");
	}

	/* inline */
	public void curveTo(int x1, int y1, int x2, int y2, int x3, int y3) 
	{
		oops("rCurveTo");
	}

	/* inline */
	public void rMoveTo(int dx, int dy) 
	{
		oops("rMoveTo");
	}

	/* inline, should be delayed */
	public void rLineTo(int dx, int dy) 
	{
		oops("rLineTo");
	}

	/* inline, should be delayed */
	public void rCurveTo(int dx1, int dy1, int dx2, int dy2, int dx3, int dy3) 
	{
		oops("rCurveTo");
	}

	public void arc( double x, double y, double r, double ang1, double ang2)
	{
		oops("arc");
	}

	/* inline */
	public void arcn( double ox, double oy, double r, double ang1, double ang2)
	{
		oops("arcn");
	}

	/* inline */
	public void arct(int x1, int y1, int x2, int y2, int r) 
	{
		oops("arct");
	}

	/* inline */
	public void rotate(double angle) 
	{
		oops("rotate");
	}

	/* inline */
	public void translate(double x, double y) 
	{
		oops("translate");
	}

	/* inline */
	public void concat(double a, double b, double c, double d, double tx, double ty) 
	{
		oops("concat");
	}

	/* inline */
	public void scale(double x, double y) 
	{
		oops("scale");
	}

	
	/* inline */
	public void setLineWidth(double width) 
	{
		oops("setLineWidth");
	}

	public void setNoDash() 
	{
		oops("setNoDash");
	}

	public void setDash(int[] dash, int offset) 
	{
		oops("setDash");
	}

	
	/* inline */
	public void setLineCap(int cap) 
	{
		oops("setLineCap");
	}

	public void setLineJoin(int join) 
	{
		oops("setLineJoin");
	}

	/* inline */
	public void fill(int opacity, int fillMode)
	{
		oops("fill");
	}

	/* inline */
	public void stroke() 
	{
		oops("stroke");
	}

	/* inline */
	public void rectFill(double x, double y, double w, double h)
	{
		oops("rectFill");
	}

	public void rectFillTrans(int opacity, int rgb, int width, int height)
	{
		oops("rectFillTrans");
	}

	/* inline */
	void rectStroke(double x, double y, double w, double h) 
	{
		oops("rectStroke");
	}
	
	/* inline */
	public void rectClip(double x, double y, double w, double h) 
	{
		oops("rectClip");
	}

	public void circle(int r) 
	{
		oops("circle");
	}

	
	public void saveMatrix(String name) 
	{
		oops("saveMatrix");
	}
	
	public void restoreMatrix(String name) 
	{
		oops("restoreMatrix");
	}
	
	public void matrixSaveRestoreOn( boolean scale) 
	{
		oops("matrixSaveRestoreOn");
	}
	

	/**
	 * Save the graphics state.
	 * <p>
	 * The name parameter is used for the purpose of debugging.
	 * It basically shows where the gsave is being called from in the converter.
	 */
	/* inline */
	public void saveGS(String name)
	{
		oops("saveGS");
	}

	/**
	 * Restore the graphics state.
	 * The name parameter is used for the purpose of debugging.
	 * It basically shows where the grestore is being called from in the converter.
	 */
	/* inline */
	public void restoreGS(String name) 
	{
		oops("restoreGS");
	}

	public void comment(String s) 
	{
		oops("comment");
	}

	/* inline */
	public void printRaw(String s)
	{
		oops("printRaw");
	}

	/* inline */
	public void gsave()
	{
		oops("gsave");
	}

	/* inline */
	public void grestore() 
	{
		oops("grestore");
	}
	
	/* inline */
	public void flushWordArtText(boolean processWordArt, int type, Object data)
	{
		oops("flushWordArt");
	}


	
	public void downLoadFont(ITargetFontFamily ifontFamily)
	{
		return;
	}
	
	/**
	 * Tracks scale and offset outside the emitted output; absGsave pushes and absGrestore pops.
	 */
	private PDLGState absCurrentState = new PDLGState();
	private Vector<PDLGState> absStateStack = new Vector<PDLGState>();
	
	/**
	 * The copy constructor lets absGsave continue with an independent copy of the state it pushed.
	 */
	private class PDLGState
	{

		double scaleX;
		double scaleY;
		int offsetX;
		int offsetY;
		PDLGState()
		{
			scaleX = 1.0;
			scaleY = 1.0;
			offsetX = 0;
			offsetY = 0;
		}
		PDLGState( PDLGState current)
		{
			scaleX = current.scaleX;
			scaleY = current.scaleY;
			offsetX = current.offsetX;
			offsetY = current.offsetY;
		}
	}

	void absScale(double x, double y)
	{
		// Scales multiply, so scaleX 2 followed by absScale(0.5, 1) returns it to 1.
		absCurrentState.scaleX *= x;
		absCurrentState.scaleY *= y;
		Log.logPrintf( 9, "ABSCOORD After scaling abs scaleX=%f ", absCurrentState.scaleX);
		Log.logPrintf( 9, "scaleY=%f\n", absCurrentState.scaleY);
		
	}

	void absTranslate(double x, double y) 
	{
		// The offset moves in scaled units and the compound assignment truncates to int: scale 2
		// and x 10.6 add 21.2, giving 21 from 0.
		absCurrentState.offsetX += absCurrentState.scaleX * x;
		absCurrentState.offsetY += absCurrentState.scaleY * y;
		Log.logPrintf( 9, "ABSCOORD After translating abs offsetX=%.2f offsetY=%.2f\n", 
				(double) absCurrentState.offsetX, (double) absCurrentState.offsetY);
	}

	void absGsave()
	{
		// The current object itself is pushed, so later changes apply only to the copy; the log
		// indent grows by 4.
		absStateStack.add( absCurrentState);
		absCurrentState = new PDLGState( absCurrentState);
		Log.shiftIndent( 9, 4);
	}
	
	void absGrestore() 
	{
		// Needs a matching absGsave: on an empty stack Vector.remove(-1) throws
		// ArrayIndexOutOfBoundsException.
		absCurrentState = absStateStack.remove( absStateStack.size() - 1);
		Log.shiftIndent( 9, -4);
	}
	
	void absReset() 
	{
		// Resets only the current state; saved states on the stack stay.
		absCurrentState = new PDLGState();
	}

	int debugDraw( int f)
	{
		// Returns 5 only when the masked value equals exactly 1, so bit 0 alone survives; with
		// debugDrawFlags at 0 it returns 0.
		if ((f&debugDrawFlags) == 1)
			return 5;
			else
		return 0;
	}
	
	@Override
	public void drawQuadrilateral( Coords x1y1, Coords x2y2, Coords x3y3, Coords x4y4, int lineWidth,
			int borderColor, int fillColor, int fillOpacity)
	throws ConversionException
	{
		oops("drawQuadrilateral");
	}

	TrueTypeDownload openTTFontFile( SeekableInput inSeekable, String sourceFile, PSTargetFontStyle fontStyle,
			String glyphFontName, String showFontName)
	{
		oops("openTTFontFile");
		return null;
	}
	
	void sendTrueTypeBytes( String table)
	{
		oops("sendTrueTypeBytes");
		return;
	}
	
	public OutputStream definePageOutputStream( IDocLayout layout, int pageNum)
	{
		// The number defaults to the page count plus one, so after 3 pages it is 4; any pageNum
		// other than -1 overrides it.
		int pageNumber = layout.getPage().getPageCount()+1;
		if ( pageNum != -1)
			pageNumber = pageNum;
		// Replaces any previous page stream and publishes the new file name to DOSettings.
		pgOutputStream = new PageOutputStream( "", pageNumber);
		pgOutputStream.PageStart(layout.getPage(), DOSettings.outputFilePattern);
		DOSettings.setPageOutFileName( pgOutputStream.fileName);
		OutputStream out = pgOutputStream.getFileOut();
		return out;
	}
	
	public void closePageOutputStream()
	{
		// Needs a prior definePageOutputStream; clearing the field makes jobEnd close emitFile
		// instead of deleting a page file.
		pgOutputStream.pageEnd();
		pgOutputStream = null;
	}
	
	/**
	 * Keyed by screen font name and filled lazily by getDownloaded.
	 */
	Hashtable<String,Downloaded> downloadCache = new Hashtable<String,Downloaded>();
	
	Downloaded getDownloaded( String winName)
	{
		Downloaded dld = downloadCache.get( winName);
		if ( dld == null) {
			dld = new Downloaded();
			downloadCache.put( winName, dld);
		}
		return dld;
	}
	
	@Deprecated
	Downloaded[] downloads;
	class Downloaded
	{
		boolean t42Downloaded = false;
		/**
		 * r, b, i and z stand for regular, bold, italic and bold-italic metrics, as used by
		 * isMetricsDownloaded.
		 */
		boolean rMdownloaded = false;
		boolean bMdownloaded = false;
		boolean iMdownloaded = false;
		boolean zMdownloaded = false;
	}
	
	public int boldShiftWidth( ITextProperties textProps, int subWidthTwips)
	{
		int shift = 0;
		// The shift is the width plus half of width × factor × 10, rounded: factor 0.02 and width
		// 500 give 100, extra 50, shift 550; widths of 0 or less give 0.
		double ebf = textProps.getEmboldeningFactor() * 10.0;
		ebf = subWidthTwips * ebf;
		ebf = Math.round( ebf);
		int extra = (int) ebf / 2;
		if ( subWidthTwips > 0)
			shift = subWidthTwips + extra;
		return shift;
	}

	@Override
	public void initClipMax() {
		oops("initClip_Max");

	}

	@Override
	public void setFontTableMembers() {
		int sz = getFontCount();
		for ( int i = 0; i < sz; i += 1) {
			PSTargetFontFamily fontFamily = getFont( i);
			fontFamily.setFontTableFamilyName();
			fontFamily.setFontTablePanose();
		}
	}

	private static class ImageCacheValue
	{
		/**
		 * objNum stays -1 until an identical image has been emitted; count tallies how often the
		 * key was seen.
		 */
		int objNum = -1;
		int count = 0;
	}
	
	boolean enableImageReUse = true;
	Hashtable<String,ImageCacheValue> imageCache = new Hashtable<String,ImageCacheValue>();
	/**
	 * Read right after imageEnd() and stored as the cached object number for the image just
	 * written.
	 */
	int imageObjNumWritten;
	@Override
	public void emitImage( DrawingProperties dProps, Coords point)
	{
		ImageProperties iProps = dProps.iProps;
		DOImage doImage = iProps.doImage;
		
		String key = null;
		ImageCacheValue value = null;
		PDFEmitter pdfEmitter = null;
		int reUseObjNum = -1;
		// Reuse applies only to PDFEmitter instances; the key is the CRC32 of the alpha bytes
		// (when present) then the RGB bytes, plus the image part name or "NONE".
		if ( enableImageReUse && this instanceof PDFEmitter) {
			// It is intentional that it be cached across the page scan.
			pdfEmitter = (PDFEmitter) this;
			String fileName = "NONE";
			IImageDataReader reader = dProps.iProps.dataReader;
			if ( reader != null && reader instanceof ImageDataReaderImagePart) {
				ImageDataReaderImagePart img = (ImageDataReaderImagePart) reader;
				if ( img != null && img.getImageName() != null)
					fileName = img.getImageName();
			}
			CRC32 myCrc = new CRC32();
			if (doImage.alphaChannel != null)
				myCrc.update( doImage.alphaChannel);
			myCrc.update( doImage.rgbChannels);
			key = myCrc.getValue() + " " + fileName;
			value = imageCache.get( key);
			if ( value == null) {
				value = new ImageCacheValue();
				value.count = 0;
			}
			value.count += 1;
			// -1 on first sight, otherwise the object number of the earlier identical image.
			reUseObjNum = value.objNum;
		}
		
		// Screened output converts the whole image before any bytes are sent.
		if ( iProps.outputImageType == IImageProperties.IMAGE_FORMAT_ScreenedRGB_Flate)
			screenFullImage( doImage);

		boolean compressBeforeEmit = false;
		// The three flate formats are compressed here; every other format sends raw RGB bytes.
		if ((iProps.outputImageType == IImageProperties.IMAGE_FORMAT_AlphaRGB_Flate_SeparateAlpha ||
				iProps.outputImageType == IImageProperties.IMAGE_FORMAT_ScreenedRGB_Flate || iProps.outputImageType == IImageProperties.IMAGE_FORMAT_RGB_Flate))
				compressBeforeEmit = true;

			// The PDF path also receives the reuse object number.
			if ( pdfEmitter != null)
				pdfEmitter.imageStart(
					ZMath.round( point.x), ZMath.round( point.y), iProps, dProps, reUseObjNum);
			else
				imageStart(
						ZMath.round( point.x), ZMath.round( point.y), iProps, dProps);
		int totalRawBytes = 0;
		int totalCompressedBytes = 0;
		if ( !compressBeforeEmit) {
			totalRawBytes += doImage.rgbChannels.length;
			imageBytes( doImage.rgbChannels, doImage.rgbChannels.length);
		}
		else {
			// Alpha goes first, tagged 'l', then RGB tagged 'e'; each channel is compressed as its
			// own stream.
			if ( doImage.alphaChannel != null) {
				iProps.imageBytesType = 'l';

				totalRawBytes += doImage.alphaChannel.length;
				totalCompressedBytes += compressAndEmit( 
						doImage.alphaChannel, doImage.alphaChannel.length, doImage.width, doImage.height);
			}
			iProps.imageBytesType = 'e';
			totalRawBytes += doImage.rgbChannels.length;
			totalCompressedBytes += compressAndEmit( 
					doImage.rgbChannels, doImage.rgbChannels.length, doImage.width, doImage.height);
		}
		if ( !compressBeforeEmit)
			Log.logPrintf( 3, "Total (uncompressed) bytes: %d.\n", totalRawBytes);
		else
			Log.logPrintf( 3, "Deflater totals: %d raw -> %d compressed bytes.\n", 
					totalRawBytes, totalCompressedBytes);

		imageEnd();
		// The entry is stored after imageEnd so the next identical image finds this object number.
		if ( key != null) {
			value.objNum = imageObjNumWritten;
			imageCache.put( key, value);
		}
	}

	@Override
	public int compressAndEmit( byte[] line, int length, int width, int height)
	{
		int comprLength;
		int compressedSize = 0;
		// A new Deflater at level 2 per call, with a 38000-byte output buffer.
		Deflater compressor = new Deflater( 2);
		byte[] comprLine = new byte[ 38000];

		Log.logPrintf(3, "Compressing image with mode 2 and buffer size of 38000; image is "
				+ width + "x" + height + "\n");
		
		// The whole input is set at once and finish() called, so the loop drains all compressed
		// data in buffer-sized chunks to imageBytes and returns the total compressed length.
		if ( compressor.needsInput()) {
			compressor.setInput( line, 0, length);
		}
		else {
			Log.logPrintf( 1,  "comprEmit: BUG: needsInput() false when true expected.\n");
		}
		compressor.finish();
		 
		while ( !compressor.finished()) {
			comprLength = compressor.deflate( comprLine);
			if ( comprLength > 0) {
				compressedSize += comprLength;
				imageBytes( comprLine, comprLength);
			}
		}
		return compressedSize;
	}

	@Override
	public void screenFullImage( DOImage doImage) {}

	@Override
	public boolean drawShape( DrawingProperties dProps) { return false; }

	 
}
