package com.syvinex.zmps.conversion.emitter;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.ConversionException;
import com.syvinex.java.util.Matrix;
import com.syvinex.java.util.SeekableInput;
import com.syvinex.java.util.UnicodeList;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.IDocLayout;
import com.syvinex.zmps.conversion.emitterapi.IDrawingProperties;
import com.syvinex.zmps.conversion.emitterapi.IFillProperties;
import com.syvinex.zmps.conversion.emitterapi.IImageProperties;
import com.syvinex.zmps.conversion.emitterapi.IPageLayout;
import com.syvinex.zmps.conversion.emitterapi.ITextProperties;
import com.syvinex.zmps.conversion.image.EmitterData;
import com.syvinex.zmps.conversion.layout.Coords;
import com.syvinex.zmps.conversion.layout.PageSelection;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Stack;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * The PostScript (LanguageLevel 3, DSC 3.0) emitter, the engine's default output.
 * <p>
 * Coordinates arrive in twips with y growing downwards; like PDFEmitter, each page is set up with
 * a 0.05 scale and a translation by the page height, and every y is negated on output.
 * Text uses printer-resident fonts (glyphshow by glyph name) or TrueType fonts downloaded
 * incrementally as CID-keyed Type 42 fonts (T42Font, TrueTypeDownload); transparent fills and
 * images are stippled through PSTransparency. Pages are not wrapped in save/restore, so that fonts
 * and procedures downloaded on one page stay defined for the next.
 */
public class PSEmitter extends PDLEmitter {

	/** Procedures used by the page descriptions; sent once, in the prolog. */
	private static final String PROLOG =
		  "% text: (string) x y Gs, /glyphname x y Gn, outlined (string) x y lw GsO, emboldened (string) x y lw GsB\n"
		+ "/Gs { moveto show } bind def\n"
		+ "/Gn { moveto glyphshow } bind def\n"
		+ "/GsO { gsave setlinewidth moveto false charpath stroke grestore } bind def\n"
		+ "/GsB { gsave setlinewidth 1 setlinejoin moveto false charpath gsave fill grestore stroke grestore } bind def\n"
		+ "% shading dict DOshfill: paints the shading inside the current path, if any\n"
		+ "/DOshfill { gsave { currentpoint } stopped { pop } { pop pop clip } ifelse shfill grestore newpath } bind def\n"
		+ "% w h bpc decode colorspace filter transparent DOimg <hex data>: image over the unit square;\n"
		+ "% filter is a decode filter name or null; the data is read from the file up to its '>'\n"
		+ "/DOimg {\n"
		+ " /DOtrans exch def /DOfilt exch def setcolorspace /DOdec exch def /DObpc exch def /DOh exch def /DOw exch def\n"
		+ " /DOsrc currentfile /ASCIIHexDecode filter def\n"
		+ " << /ImageType 1 /Width DOw /Height DOh /BitsPerComponent DObpc /Decode DOdec\n"
		+ "    /ImageMatrix [DOw 0 0 DOh neg 0 DOh]\n"
		+ "    /DataSource DOfilt null eq { DOsrc } { DOsrc DOfilt filter } ifelse >>\n"
		+ " DOtrans { do_trans_image } { image } ifelse\n"
		+ " DOsrc flushfile\n"
		+ "} bind def\n"
		+ "% w h decode colorspace DOimgM <hex data>: flate-compressed samples, each pixel preceded by\n"
		+ "% an 8-bit mask sample (0 paints, 255 masks)\n"
		+ "/DOimgM {\n"
		+ " setcolorspace /DOdec exch def /DOh exch def /DOw exch def\n"
		+ " /DOsrc currentfile /ASCIIHexDecode filter def\n"
		+ " << /ImageType 3 /InterleaveType 1\n"
		+ "    /DataDict << /ImageType 1 /Width DOw /Height DOh /BitsPerComponent 8 /Decode DOdec\n"
		+ "       /ImageMatrix [DOw 0 0 DOh neg 0 DOh] /DataSource DOsrc /FlateDecode filter >>\n"
		+ "    /MaskDict << /ImageType 1 /Width DOw /Height DOh /BitsPerComponent 8 /Decode [0 1]\n"
		+ "       /ImageMatrix [DOw 0 0 DOh neg 0 DOh] >> >> image\n"
		+ " DOsrc flushfile\n"
		+ "} bind def\n"
		+ "% Incremental CID-keyed Type 42 fonts, as sent by T42Font:\n"
		+ "% llx lly urx ury /GlyphFont nGlyphs CIDT42Begin [ sfnts strings ] def glyfPos locaPos HackTables /ShowFont CIDT42End\n"
		+ "% then per glyph: gid <glyf data> /GlyphFont CIDT42AddChar\n"
		+ "/CIDT42Begin {\n"
		+ " 20 dict begin\n"
		+ " /CIDCount exch def /CIDFontName exch def\n"
		+ " pop pop pop pop /FontBBox [0 0 0 0] def\n"
		+ " /CIDFontType 2 def /FontType 42 def /PaintType 0 def\n"
		+ " /CIDSystemInfo 3 dict dup begin /Registry (Adobe) def /Ordering (Identity) def /Supplement 0 def end def\n"
		+ " /FontMatrix [1 0 0 1 0 0] def\n"
		+ " /CIDMap 0 def /GDBytes 2 def\n"
		+ " /GlyphDirectory CIDCount dict def\n"
		+ " /CharStrings 1 dict dup /.notdef 0 put def\n"
		+ " /Encoding 256 array 0 1 255 { 1 index exch /.notdef put } for def\n"
		+ " /sfnts\n"
		+ "} bind def\n"
		+ "% glyf data come through GlyphDirectory: the glyf, loca and gdir directory entries\n"
		+ "% (gdir follows loca) are emptied\n"
		+ "/HackTables {\n"
		+ " sfnts 0 get exch 2 copy 8 add 8 getinterval <0000000000000000> exch copy pop\n"
		+ " 2 copy 24 add 8 getinterval <0000000000000000> exch copy pop\n"
		+ " pop exch 8 add 8 getinterval <0000000000000000> exch copy pop\n"
		+ "} bind def\n"
		+ "/CIDT42End {\n"
		+ " CIDFontName currentdict end /CIDFont defineresource\n"
		+ " 1 array astore /Identity-H exch composefont pop\n"
		+ "} bind def\n"
		+ "/CIDT42AddChar { /CIDFont findresource /GlyphDirectory get 3 1 roll put } bind def\n";

	private PSTransparency transparency = new PSTransparency();
	private boolean headerSent = false;
	private int pagesProduced = 0;
	private int totalPagesProduced = 0;
	private int maxPageWidth = 0;
	private int maxPageHeight = 0;
	private int docStartCount = 0;
	private IDocLayout dLayout = null;

	/** Current point in the caller's coordinates (y downwards). */
	private double currentPositionX, currentPositionY;
	private Stack<double[]> positionStack = new Stack<double[]>();
	/** Set once the current path has been painted; the next moveto then starts a new path. */
	private boolean emptyPath = false;
	private int currentPrinterColor = 0;
	/** gsave levels opened in the page and not yet closed. */
	private int gsDepth = 0;
	private int clipSaveCount = 0;
	private boolean clipColorState = false;
	private int internalMatrixCalCounter = 0;
	private HashSet<String> savedMatrices = new HashSet<String>();
	private HashSet<String> savedClips = new HashSet<String>();
	private Hashtable<String, Integer> unclippedSaves = new Hashtable<String, Integer>();

	// parameters of the image in progress
	private IImageProperties imageProps;
	private ByteArrayOutputStream imageData;
	private ByteArrayOutputStream alphaData;

	public PSEmitter(String PDLName, OutputStream out, IPageLayout page) {
		super(PDLName, out, page);
	}

	// ---------------------------------------------------------------- output helpers

	private void ps(String s) {
		emitFile.print(s);
	}

	/** A number in PostScript syntax: at most 3 decimals, no exponent. */
	private static String n(double d) {
		if (d == Math.rint(d) && Math.abs(d) < 1e15)
			return Long.toString((long) d);
		String s = String.format(Locale.US, "%.3f", d);
		s = s.replaceAll("0+$", "");
		if (s.endsWith("."))
			s = s.substring(0, s.length() - 1);
		return s.equals("-0") ? "0" : s;
	}

	private static String rgb(int rgb) {
		return String.format(Locale.US, "%.3f %.3f %.3f",
				(rgb & 0xFF) / 255.0, ((rgb & 0xFF00) >> 8) / 255.0, ((rgb & 0xFF0000) >> 16) / 255.0);
	}

	/** Writes data as ASCIIHexDecode text, 32 bytes a line, with the '>' end marker if asked. */
	private void emitHex(byte[] data, int length, boolean end) {
		char[] hex = "0123456789ABCDEF".toCharArray();
		StringBuilder sb = new StringBuilder(length * 2 + length / 16 + 4);
		for (int i = 0; i < length; i++) {
			sb.append(hex[(data[i] >> 4) & 0xF]).append(hex[data[i] & 0xF]);
			if (i % 32 == 31)
				sb.append('\n');
		}
		if (end)
			sb.append(length % 32 == 0 ? ">\n" : "\n>\n");
		else if (length % 32 != 0)
			sb.append('\n');
		ps(sb.toString());
	}

	private void updateCurrentPosition(double x, double y) {
		currentPositionX = x;
		currentPositionY = y;
	}

	/** A new subpath after a paint starts a new path, as the PDF emitter's emptyPath does. */
	private void startSubpath() {
		if (emptyPath) {
			ps("newpath\n");
			emptyPath = false;
		}
	}

	// ---------------------------------------------------------------- document and pages

	@Override
	public void docStart() {
		boolean docStartPackage = true;
		// As in PDFEmitter: single-file Excel output with several sections starts the document
		// only on the first docStart.
		if (!DOSettings.isFilePerPage() && ApplicationInfo.isExcel() && !DOSettings.isScanning()
				&& dLayout != null) {
			int nSections = dLayout.getPage().getTotalSections();
			docStartCount++;
			docStartPackage = nSections <= 1 || docStartCount <= 1;
		}
		if (docStartPackage) {
			docStartCommon();
			resetInternalFontCache();
		}
	}

	/** DSC header and prolog; sent before the first page that is output. */
	private void writeHeader() {
		ps("%!PS-Adobe-3.0\n");
		ps("%%Creator: " + emitterName + "\n");
		ps("%%Pages: (atend)\n");
		ps("%%BoundingBox: (atend)\n");
		ps("%%LanguageLevel: 3\n");
		ps("%%EndComments\n");
		ps("%%BeginProlog\n");
		ps(PROLOG);
		ps("%%EndProlog\n");
		ps("%%BeginSetup\n%%EndSetup\n");
		headerSent = true;
		// procedures and saved states of an earlier document are not in this one
		transparency = new PSTransparency();
		savedMatrices.clear();
		savedClips.clear();
	}

	@Override
	public void pageStart(IDocLayout layout, double height, double width) {
		dLayout = layout;
		pageTextFlow = layout.getPage().getTextFlow();
		boolean suppress = emitSuppress;
		// In file-per-page mode every page after the first is a new document in a new file, as
		// in PDFEmitter; the first page goes to the file the constructor opened.
		if (DOSettings.isFilePerPage() && totalPagesProduced > 0 && !suppress) {
			int pageNumber = -1;
			if (ApplicationInfo.isExcel() && layout.getPage().getTotalSections() > 1)
				pageNumber = totalPagesProduced + 1;
			OutputStream out = definePageOutputStream(layout, pageNumber);
			realPrintStream = new PrintStream(new BufferedOutputStream(out, 50000));
			emitFile = realPrintStream;
			docStart();
		}
		if (!suppress) {
			// Too many pages in a row without output end the job, as in PDFEmitter.
			blankPageWatchdog++;
			if (blankPageWatchdog > blankPageLimit)
				throw new ConversionException("Too many blank pages after page " + (layout.getPage().getPageCount()));
		}
		pageHeight = ZMath.round(height);
		pageWidth = ZMath.round(width);
		positionStack.clear();
		updateCurrentPosition(0, 0);
		emptyPath = false;
		gsDepth = 0;
		clipSaveCount = 0;
		unclippedSaves.clear();
		if (!suppress) {
			if (!headerSent)
				writeHeader();
			pagesProduced++;
			totalPagesProduced++;
			// twips to points
			int w = pageWidth / 20;
			int h = pageHeight / 20;
			maxPageWidth = Math.max(maxPageWidth, w);
			maxPageHeight = Math.max(maxPageHeight, h);
			ps("%%Page: " + pagesProduced + " " + pagesProduced + "\n");
			ps("%%PageBoundingBox: 0 0 " + w + " " + h + "\n");
			ps("%%BeginPageSetup\n");
			ps("<< /PageSize [" + w + " " + h + "] >> setpagedevice\n");
			ps("gsave\n");
			ps("%%EndPageSetup\n");
			ps(rgb(currentPrinterColor) + " setrgbcolor\n");
			// twips, origin at the top left corner
			scale(.05, .05);
			translate(0, -pageHeight);
		}
	}

	@Override
	public void pageEnd(IDocLayout layout) {
		pageEndCommon(layout);
		if (emitSuppress)
			return;
		// Graphics states left open in the page are closed before the page's own one.
		for (; gsDepth > 0; gsDepth--)
			ps("grestore\n");
		ps("grestore\nshowpage\n%%PageTrailer\n");
		if (DOSettings.isFilePerPage())
			docEnd(layout);
		emitFile.flush();
		if (DOSettings.isFilePerPage()) {
			Log.logPrintf(1, "Output file created: %s\n", pgOutputStream.fileName);
			closePageOutputStream();
		}
	}

	@Override
	public void docEnd(IDocLayout layout) {
		docEndCommon(layout);
		if (pagesProduced == 0) {
			if (TTDLFont != null)
				TTDLFont.jobEnd();
			return;
		}
		// As in PDFEmitter, Excel calls docEnd at the end of each section: the trailer waits for
		// the last section, or for the end of the page selection.
		if (!DOSettings.isFilePerPage() && ApplicationInfo.isExcel() && !DOSettings.isScanning() && dLayout != null) {
			if (DOSettings.selectedPages != null) {
				if (PageSelection.allDone(layout.getPage().getPageCount()))
					return;
			} else {
				int nSections = dLayout.getPage().getTotalSections();
				int currentSection = dLayout.getPage().getCurrentSection();
				if (nSections > 1 && currentSection < nSections - 1)
					return;
			}
		}
		realPrintStream.print("%%Trailer\n");
		realPrintStream.print("%%Pages: " + pagesProduced + "\n");
		realPrintStream.print("%%BoundingBox: 0 0 " + maxPageWidth + " " + maxPageHeight + "\n");
		realPrintStream.print("%%EOF\n");
		realPrintStream.flush();
		headerSent = false;
		pagesProduced = 0;
		maxPageWidth = 0;
		maxPageHeight = 0;
		if (TTDLFont != null)
			TTDLFont.jobEnd();
	}

	@Override
	public void jobEnd() {
		if (realPrintStream != null)
			realPrintStream.flush();
		super.jobEnd();
	}

	@Override
	public TrueTypeDownload openTTFontFile(SeekableInput inSeekable, String sourceFile,
			PSTargetFontStyle fontStyle, String glyphFontName, String showFontName) {
		TTDLFont = T42Font.openFontFile(inSeekable, sourceFile, fontStyle, glyphFontName, showFontName);
		// TrueTypeDownload writes the glyph ids and CIDT42AddChar calls only for a PSEmitter.
		TTDLFont.setEmitter(this);
		return TTDLFont;
	}

	@Override
	public int[] getSupportedImageFormats() {
		return new int[] { IImageProperties.IMAGE_FORMAT_RGB_Flate, IImageProperties.IMAGE_FORMAT_AlphaRGB_Flate_SeparateAlpha, IImageProperties.IMAGE_FORMAT_JPEG, IImageProperties.IMAGE_FORMAT_RGB };
	}

	@Override
	public void comment(String s) {
		ps("% " + s.replace('\n', ' ') + "\n");
	}

	@Override
	public void printRaw(String s) {
		ps(s);
	}

	@Override
	public void flushWordArtText(boolean textStatus, int type, Object data) {
		// Nothing is deferred: word art and text effects are written as they come.
	}

	// ---------------------------------------------------------------- colour and line style

	@Override
	public void setRGBColor(int rgb) {
		// -1: no colour
		if (rgb != -1)
			ps(rgb(rgb) + " setrgbcolor\n");
		currentPrinterColor = rgb;
		clipColorState = false;
	}

	@Override
	void putRGBColor(int rgb) {
		if (rgb != -1)
			ps(rgb(rgb) + " setrgbcolor\n");
	}

	@Override
	public void setLineWidth(double width) {
		ps(n(Math.abs(width)) + " setlinewidth\n");
	}

	@Override
	public void setNoDash() {
		ps("[] 0 setdash\n");
	}

	@Override
	public void setDash(int[] dash, int offset) {
		StringBuilder sb = new StringBuilder("[");
		for (int i = 0; i < dash.length; i++)
			sb.append(i > 0 ? " " : "").append(dash[i]);
		ps(sb.append("] ").append(offset).append(" setdash\n").toString());
	}

	@Override
	public void setLineCap(int cap) {
		ps(cap + " setlinecap\n");
	}

	@Override
	public void setLineJoin(int join) {
		ps(join + " setlinejoin\n");
	}

	// ---------------------------------------------------------------- paths

	@Override
	public void newPath() {
		ps("newpath\n");
		emptyPath = false;
	}

	@Override
	public void closePath() {
		if (emitSuppress)
			return;
		ps("closepath\n");
		Coords p1 = pageInfo.getSavePoint();
		if (p1 != null)
			updateCurrentPosition(p1.x, p1.y);
	}

	@Override
	public void moveTo(int x, int y, boolean suppress) {
		if (!suppress)
			moveTo(x, y);
	}

	@Override
	public void moveTo(int x, int y, int emitterid) {
		moveTo(x, y);
	}

	@Override
	public void moveTo(int x, int y) {
		moveTo((double) x, (double) y);
	}

	@Override
	public void moveTo(double x, double y) {
		if (!emitSuppress) {
			startSubpath();
			ps(n(x) + " " + n(-y) + " moveto\n");
			updateCurrentPosition(x, y);
		}
		pageInfo.setNewSavePoint(new Coords(x, y));
	}

	@Override
	public void rMoveTo(int dx, int dy) {
		if (dx == 0 && dy == 0)
			return;
		if (!emitSuppress) {
			startSubpath();
			ps(n(currentPositionX + dx) + " " + n(-(currentPositionY + dy)) + " moveto\n");
			updateCurrentPosition(currentPositionX + dx, currentPositionY + dy);
		}
		pageInfo.setNewSavePoint(new Coords(currentPositionX, currentPositionY));
	}

	@Override
	public void lineTo(int x, int y) {
		lineTo((double) x, (double) y);
	}

	@Override
	public void lineTo(double x, double y) {
		if (emitSuppress)
			return;
		ps(n(x) + " " + n(-y) + " lineto\n");
		updateCurrentPosition(x, y);
	}

	@Override
	public void rLineTo(int dx, int dy) {
		if (emitSuppress)
			return;
		lineTo(currentPositionX + dx, currentPositionY + dy);
	}

	@Override
	public void curveTo(int x1, int y1, int x2, int y2, int x3, int y3) {
		if (emitSuppress)
			return;
		ps(x1 + " " + (-y1) + " " + x2 + " " + (-y2) + " " + x3 + " " + (-y3) + " curveto\n");
		updateCurrentPosition(x3, y3);
	}

	@Override
	public void rCurveTo(int dx1, int dy1, int dx2, int dy2, int dx3, int dy3) {
		if (emitSuppress)
			return;
		double x = currentPositionX, y = currentPositionY;
		ps(n(x + dx1) + " " + n(-(y + dy1)) + " " + n(x + dx2) + " " + n(-(y + dy2)) + " "
				+ n(x + dx3) + " " + n(-(y + dy3)) + " curveto\n");
		updateCurrentPosition(x + dx3, y + dy3);
	}

	/** Angles are counter-clockwise with y upwards, as in PDFEmitter.arc; a line joins the current point. */
	@Override
	public void arc(double xcent, double ycent, double r, double ang_st, double ang_en) {
		if (emitSuppress)
			return;
		ps(n(xcent) + " " + n(-ycent) + " " + n(r) + " " + n(ang_st) + " " + n(ang_en) + " arc\n");
		double a = Math.toRadians(ang_en);
		updateCurrentPosition(xcent + r * Math.cos(a), ycent - r * Math.sin(a));
	}

	@Override
	public void arcn(double xcent, double ycent, double r, double ang_st, double ang_en) {
		if (emitSuppress)
			return;
		ps(n(xcent) + " " + n(-ycent) + " " + n(r) + " " + n(ang_st) + " " + n(ang_en) + " arcn\n");
		double a = Math.toRadians(ang_en);
		updateCurrentPosition(xcent + r * Math.cos(a), ycent - r * Math.sin(a));
	}

	@Override
	public void arct(int x1, int y1, int x2, int y2, int r) {
		if (emitSuppress)
			return;
		ps(x1 + " " + (-y1) + " " + x2 + " " + (-y2) + " " + r + " arct\n");
		// the current point ends on the second tangent, not known here; keep the corner
		updateCurrentPosition(x1, y1);
	}

	@Override
	public void circle(int r) {
		double x = currentPositionX, y = currentPositionY;
		moveTo(x + r, y);
		arc(x, y, r, 0.0, 360.0);
	}

	@Override
	public void fill(int opacity, int fillMode) {
		if (emitSuppress)
			return;
		putRGBColor(currentPrinterColor);
		if (opacity == 0) {
			// fully transparent: nothing to paint
		} else if (opacity > 0 && opacity < 65536) {
			ps("gsave\n");
			transparency.fill(this, opacity, fillMode);
			ps("grestore\n");
		} else {
			ps(fillMode == 0 ? "gsave fill grestore\n" : "gsave eofill grestore\n");
		}
		emptyPath = true;
	}

	@Override
	public void stroke() {
		if (emitSuppress)
			return;
		putRGBColor(currentPrinterColor);
		ps("gsave stroke grestore\n");
		emptyPath = true;
	}

	@Override
	public void rectFill(double x, double y, double w, double h) {
		if (emitSuppress)
			return;
		ps(n(x) + " " + n(-y) + " " + n(w) + " " + n(-h) + " rectfill\n");
	}

	@Override
	public void rectFillTrans(int opacity, int rgb, int width, int height) {
		if (emitSuppress)
			return;
		transparency.rectfill(this, opacity, rgb, width, height);
	}

	@Override
	void rectStroke(double x, double y, double w, double h) {
		if (emitSuppress)
			return;
		ps(n(x) + " " + n(-y) + " " + n(w) + " " + n(-h) + " rectstroke\n");
	}

	@Override
	public void drawLine(Coords from, Coords to) {
		moveTo(ZMath.round(from.x), ZMath.round(from.y), false);
		lineTo(ZMath.round(to.x), ZMath.round(to.y));
		stroke();
	}

	@Override
	public void drawLine(Coords from, Coords to, boolean emitGSave) {
		if (emitGSave)
			gsave();
		drawLine(from, to);
		if (emitGSave)
			grestore();
	}

	@Override
	public void drawSimpleBox(double x, double y, double w, double h, double lw, int lc, int fc) {
		gsave();
		if (fc != -1) {
			setRGBColor(fc & 0x00FFFFFF);
			rectFill(x, y, w, h);
		}
		if (lc != -1) {
			setLineWidth(lw);
			setRGBColor(lc & 0x00FFFFFF);
			setNoDash();
			rectStroke(x, y, w, h);
		}
		grestore();
	}

	@Override
	public void drawQuadrilateral(Coords pt1, Coords pt2, Coords pt3, Coords pt4, int lineWidth,
			int lc, int fc, int opacity) {
		gsave();
		emptyPath = true;
		moveTo(pt1.x, pt1.y);
		lineTo(pt2.x, pt2.y);
		lineTo(pt3.x, pt3.y);
		lineTo(pt4.x, pt4.y);
		closePath();
		if (fc != -1) {
			setRGBColor(fc & 0x00FFFFFF);
			fill(opacity, 0);
		}
		if (lc != -1) {
			setLineWidth(lineWidth);
			setRGBColor(lc & 0x00FFFFFF);
			setNoDash();
			stroke();
		}
		grestore();
	}

	// ---------------------------------------------------------------- clipping and graphics state

	@Override
	public void clip() {
		if (emitSuppress)
			return;
		// The path stays current, as the PDF emitter keeps its constructed path after W n.
		ps("clip\n");
	}

	@Override
	public void rectClip(double x, double y, double w, double h) {
		if (emitSuppress)
			return;
		ps(n(x) + " " + n(-y) + " " + n(w) + " " + n(-h) + " rectclip\n");
		emptyPath = false;
		updateCurrentPosition(currentPositionX + w, currentPositionY + h);
	}

	@Override
	public void clipSave() {
		if (!emitSuppress && DOSettings.newinitclip) {
			gsave();
			clipColorState = true;
			clipSaveCount++;
		}
	}

	@Override
	public void clipRestore() {
		if (!emitSuppress && DOSettings.newinitclip) {
			if (clipSaveCount <= 0) {
				Log.logPrintf(4, "clip restore underflow detected !!:\n");
				return;
			}
			clipSaveCount--;
			grestore();
			// a colour set since the save is lost by the restore: set it again
			if (!clipColorState)
				putRGBColor(currentPrinterColor);
			clipColorState = false;
		}
	}

	@Override
	public void gsave() {
		if (emitSuppress)
			return;
		ps("gsave\n");
		gsDepth++;
		positionStack.push(new double[] { currentPositionX, currentPositionY });
	}

	@Override
	public void grestore() {
		if (emitSuppress)
			return;
		if (gsDepth <= 0) {
			Log.logPrintf(4, "grestore underflow detected\n");
			return;
		}
		ps("grestore\n");
		gsDepth--;
		if (!positionStack.isEmpty()) {
			double[] p = positionStack.pop();
			updateCurrentPosition(p[0], p[1]);
		}
	}

	/**
	 * "Unclipped..." saves the graphics state before a clipping group; any other name keeps a
	 * copy of the whole graphics state, path included, whose path restoreGS makes the clip.
	 */
	@Override
	public void saveGS(String name) {
		if (emitSuppress)
			return;
		if (name.startsWith("Unclipped")) {
			gsave();
			Integer count = unclippedSaves.get(name);
			unclippedSaves.put(name, count == null ? 1 : count + 1);
		} else {
			ps("/DOgs_" + name + " gstate currentgstate def\n");
			savedClips.add(name);
		}
	}

	@Override
	public void restoreGS(String name) {
		if (emitSuppress)
			return;
		if (name.startsWith("Unclipped")) {
			Integer count = unclippedSaves.get(name);
			if (count != null && count > 0) {
				unclippedSaves.put(name, count - 1);
				grestore();
			}
		} else if (savedClips.contains(name)) {
			// The saved state comes back with its path, and the path becomes the clip; the
			// caller puts back the matrix it wants.
			ps("DOgs_" + name + " setgstate clip newpath\n");
			emptyPath = false;
		}
	}

	@Override
	public void matrixSaveRestoreOn(boolean on) {
		if (on)
			internalMatrixCalCounter++;
		else if (internalMatrixCalCounter > 0)
			internalMatrixCalCounter--;
	}

	/** Named matrices ("CTM", "UnscaledCTM", "Loop") are kept while matrix tracking is on, as in PDFEmitter. */
	@Override
	public void saveMatrix(String name) {
		if (emitSuppress || internalMatrixCalCounter == 0)
			return;
		ps("/DOmtx_" + name + " matrix currentmatrix def\n");
		savedMatrices.add(name);
	}

	@Override
	public void restoreMatrix(String name) {
		if (emitSuppress || internalMatrixCalCounter == 0 || !savedMatrices.contains(name))
			return;
		ps("DOmtx_" + name + " setmatrix\n");
	}

	// ---------------------------------------------------------------- matrices (y flipped)

	@Override
	public void translate(double x, double y) {
		ps(n(x) + " " + n(-y) + " translate\n");
	}

	@Override
	public void scale(double x, double y) {
		// as in PDFEmitter: a zero factor leaves its axis unscaled
		if (x == 0 && y == 0)
			return;
		if (x == 0)
			x = 1;
		if (y == 0)
			y = 1;
		ps(n(x) + " " + n(y) + " scale\n");
	}

	@Override
	public void rotate(double angle) {
		// clockwise in the caller's y-down space
		ps(n(-angle) + " rotate\n");
	}

	@Override
	public void concat(double a, double b, double c, double d, double tx, double ty) {
		ps("[" + n(a) + " " + n(-b) + " " + n(-c) + " " + n(d) + " " + n(tx) + " " + n(-ty) + "] concat\n");
	}

	// ---------------------------------------------------------------- shadings

	private String shadingFunction(int c0, int c1, boolean extend) {
		return " /Extend [" + extend + " " + extend + "]\n"
				+ " /Function << /FunctionType 2 /Domain [0 1] /N 1 /C0 [" + rgb(c0) + "] /C1 [" + rgb(c1) + "] >>\n";
	}

	@Override
	public void shadeGeoAxial(Coords a0, Coords a1, int c0, int c1, boolean extend) {
		if (emitSuppress)
			return;
		ps("<< /ShadingType 2 /ColorSpace /DeviceRGB\n /Coords [" + n(ZMath.round(a0.x)) + " " + n(ZMath.round(-a0.y))
				+ " " + n(ZMath.round(a1.x)) + " " + n(ZMath.round(-a1.y)) + "]\n"
				+ shadingFunction(c0, c1, extend) + ">> DOshfill\n");
		emptyPath = false;
	}

	@Override
	public void shadeGeoRadial(Coords center, double r0, double r1, int c0, int c1, boolean extend) {
		if (emitSuppress)
			return;
		String cx = n(ZMath.round(center.x)), cy = n(ZMath.round(-center.y));
		ps("<< /ShadingType 3 /ColorSpace /DeviceRGB\n /Coords [" + cx + " " + cy + " " + n(ZMath.round(r0)) + " "
				+ cx + " " + cy + " " + n(ZMath.round(r1)) + "]\n"
				+ shadingFunction(c0, c1, extend) + ">> DOshfill\n");
		emptyPath = false;
	}

	@Override
	public void setShadingPattern(int fgcol, double shade) {
		// The hatch lines drawn next by drawShading are strokes, which the PDF emitter's fill
		// alpha does not reach either: only the colour is set.
		setRGBColor(fgcol);
	}

	@Override
	public void drawShading(double x, double y, double w, double h, int dist, boolean angle, boolean hor, boolean ver) {
		if (angle) {
			translate(0, Math.max(pageHeight, pageWidth));
			rotate(-45);
		} else {
			translate(0, Math.max(pageHeight, pageWidth));
		}
		int ystart = angle ? -pageWidth : 0;
		int xend = angle ? pageWidth + pageHeight : pageWidth;
		if (hor) {
			for (int i = 0; i < (pageHeight - ystart); i += dist) {
				newPath();
				moveTo(0, -i);
				rLineTo(xend, 0);
				stroke();
			}
			if (angle) {
				for (int i = 0; i < (pageHeight - ystart); i += dist) {
					newPath();
					moveTo(0, i);
					rLineTo(xend, 0);
					stroke();
				}
			}
		}
		if (ver) {
			for (int i = 0; i < xend; i += dist) {
				newPath();
				moveTo(i, -ystart);
				rLineTo(0, -(pageHeight - ystart));
				stroke();
			}
		}
	}

	// ---------------------------------------------------------------- images

	@Override
	public void imageStart(int x, int y, IImageProperties iProps, IDrawingProperties dProps) {
		imageProps = iProps;
		blankPageWatchdog = 0;
		nImages++;
		imageData = new ByteArrayOutputStream();
		alphaData = new ByteArrayOutputStream();
		gsave();
		if (iProps.isFillShape()) {
			// picture fill: the caller's clip and matrix are in place; a stretched fill keeps
			// the aspect ratio of the source, as in PDFEmitter
			IFillProperties fProps = dProps.getFill();
			if (!iProps.getEffProps().tiling && fProps != null && fProps.getFillDzType() == 8) {
				double wRatio = ((double) iProps.getSrcWidth()) / ((double) iProps.getWidth());
				double hRatio = ((double) iProps.getSrcHeight()) / ((double) iProps.getHeight());
				if ((hRatio - wRatio) > 0.01) {
					translate(0.0, -1.0);
					scale(1.0, hRatio / wRatio);
				} else if ((wRatio - hRatio) > 0.01) {
					scale(wRatio / hRatio, 1.0);
				}
			}
		} else {
			if (iProps.getRotation() == 0)
				rectClip(x, y, iProps.getWidth(), iProps.getHeight());
			else
				clipRotatedImage(iProps);
			Matrix m = iProps.getTransform();
			if (m != null)
				concat(m.getData(0, 0), m.getData(0, 1), m.getData(1, 0), m.getData(1, 1), m.getData(2, 0), m.getData(2, 1));
		}
	}

	private void clipRotatedImage(IImageProperties iProps) {
		if (iProps.getRotPointTL() == null || iProps.getRotPointTR() == null
				|| iProps.getRotPointBR() == null || iProps.getRotPointBL() == null)
			return;
		newPath();
		moveTo(iProps.getRotPointTL().roundToIntX(), iProps.getRotPointTL().roundToIntY(), false);
		lineTo(iProps.getRotPointTR().roundToIntX(), iProps.getRotPointTR().roundToIntY());
		lineTo(iProps.getRotPointBR().roundToIntX(), iProps.getRotPointBR().roundToIntY());
		lineTo(iProps.getRotPointBL().roundToIntX(), iProps.getRotPointBL().roundToIntY());
		closePath();
		clip();
		newPath();
	}

	/**
	 * Alpha bytes ('l') are kept apart from the colour samples; both are sent by imageEnd. Out of
	 * an image (animation data) the bytes are written at once in hex, the caller ending them.
	 */
	@Override
	public void imageBytes(byte[] data, int length) {
		if (imageData == null)
			emitHex(data, length, false);
		else if (imageProps.getImageBytesType() == 'l')
			alphaData.write(data, 0, length);
		else
			imageData.write(data, 0, length);
	}

	@Override
	public void imageEnd() {
		EmitterData emitData = imageProps.getEffProps();
		int w = imageProps.getSrcWidth();
		int h = imageProps.getSrcHeight();
		if (emitData.tiling)
			Log.logPrintf(3, "PostScript: tiled image drawn once over its area\n");
		if (!emitSuppress) {
			// the unit square, top row first, as the PDF emitter paints it
			ps("0 -1 translate\n");
			String decode = "[" + emitData.decodeArray + "] " + emitData.deviceColor;
			if (alphaData.size() > 0 && imageProps.getImageFormat() == IImageProperties.IMAGE_FORMAT_AlphaRGB_Flate_SeparateAlpha) {
				byte[] masked = maskInterleave(alphaData.toByteArray(), imageData.toByteArray(),
						w * h, emitData.deviceColor.equals("/DeviceCMYK") ? 4
								: emitData.deviceColor.equals("/DeviceGray") ? 1 : 3);
				if (masked != null) {
					ps(w + " " + h + " " + decode + " DOimgM\n");
					emitHex(masked, masked.length, true);
				}
			} else {
				int opacity = emitData.opacity;
				boolean trans = opacity >= 0 && opacity < 65536;
				if (trans)
					transparency.setupTransImage(this, opacity);
				String filter = emitData.filterName == null || emitData.filterName.length() == 0 ? "null" : emitData.filterName;
				ps(w + " " + h + " " + imageProps.getBitsPerComp() + " " + decode + " " + filter + " " + trans + " DOimg\n");
				emitHex(imageData.toByteArray(), imageData.size(), true);
			}
		}
		imageData = null;
		alphaData = null;
		grestore();
	}

	/**
	 * Joins the flate-compressed alpha plane and colour samples into flate-compressed pixels, each
	 * led by its mask sample. The alpha plane counts transparency (0 is opaque: the PDF emitter
	 * decodes its soft mask with [1 0]); below 128 the pixel is painted (mask 0), else masked (255).
	 */
	private byte[] maskInterleave(byte[] alphaZ, byte[] colourZ, int nPixels, int nComp) {
		try {
			byte[] alpha = inflate(alphaZ, nPixels);
			byte[] colour = inflate(colourZ, nPixels * nComp);
			byte[] out = new byte[nPixels * (nComp + 1)];
			for (int p = 0, o = 0; p < nPixels; p++) {
				out[o++] = (byte) ((alpha[p] & 0xFF) < 128 ? 0 : 255);
				System.arraycopy(colour, p * nComp, out, o, nComp);
				o += nComp;
			}
			Deflater deflater = new Deflater(2);
			deflater.setInput(out);
			deflater.finish();
			ByteArrayOutputStream z = new ByteArrayOutputStream();
			byte[] buf = new byte[38000];
			while (!deflater.finished())
				z.write(buf, 0, deflater.deflate(buf));
			deflater.end();
			return z.toByteArray();
		} catch (DataFormatException e) {
			Log.logPrintf(1, "PostScript: bad image data, image skipped: " + e.getMessage() + "\n");
			return null;
		}
	}

	private static byte[] inflate(byte[] z, int size) throws DataFormatException {
		Inflater inflater = new Inflater();
		inflater.setInput(z);
		byte[] out = new byte[size];
		int n = 0;
		while (n < size && !inflater.finished()) {
			int got = inflater.inflate(out, n, size - n);
			if (got == 0 && (inflater.needsInput() || inflater.needsDictionary()))
				break;
			n += got;
		}
		inflater.end();
		return out;
	}

	// ---------------------------------------------------------------- text

	/**
	 * Downloads are made on output only: glyphs sent here go to the document, so this pass has
	 * nothing to collect.
	 */
	@Override
	public void textScan(String text, ITextProperties textProps, boolean outline, double rotation) {
	}

	/**
	 * Writes the text from the current point, one glyph at a time at the target font's widths.
	 * A downloaded TrueType font (Type 42) shows glyph ids; a printer-resident font shows glyphs
	 * by name; a resident CID font shows UCS-2 codes.
	 */
	@Override
	public void textOut(String textString, ITextProperties textProps, boolean redrawOutline, double widthWin) {
		UnicodeList text = new UnicodeList(textString);
		PSTargetFontStyle tfs = (PSTargetFontStyle) textProps.getTargetFontStyle();
		if (!emitSuppress && text.length() > 0)
			blankPageWatchdog = 0;
		if (!fontInstalled(textProps)) {
			Log.logPrintf(4, "Uninstalled printer font: %s; skipping text\n", tfs.printerFontName);
			return;
		}
		// emboldened glyphs are filled and stroked at once: no outline pass
		if (textProps.isEmboldened() && !textProps.isOutline() && redrawOutline)
			return;
		// Nothing goes to a suppressed stream: a font or glyph sent there would count as sent.
		if (emitSuppress || text.length() == 0)
			return;

		double rotation = textProps.getRotation();
		boolean advanceY = textProps.isVerticalWriting() && pageTextFlow != null
				&& pageTextFlow.isHorizontal() && textProps.getTextFlow().isVertical();
		double fontTwips = textProps.getFontSizeTwips();
		if (textProps.isSmallcaps())
			fontTwips *= 0.795;
		double slant = textProps.isSlanted() ? Math.tan(Math.toRadians(textProps.getItalicAngle())) : 0.0;
		String fontMatrix = "[" + n(fontTwips * textProps.getScaleX()) + " 0 " + n(fontTwips * slant) + " "
				+ n(fontTwips * textProps.getScaleY()) + " 0 0] makefont setfont\n";
		String paint = "Gs";
		String lw = "";
		if (textProps.isEmboldened() && !textProps.isOutline()) {
			paint = "GsB";
			lw = " " + n(1440.0 * textProps.getEmboldeningFactor() / 4.0);
		} else if (textProps.isOutline()) {
			paint = "GsO";
			lw = " 2";
		}

		StringBuilder sb = new StringBuilder("gsave\n");
		sb.append(n(currentPositionX)).append(' ').append(n(-currentPositionY)).append(" translate\n");
		if (rotation != 0.0)
			sb.append(n(-rotation)).append(" rotate\n");
		if (!textProps.isEmboldened() && textProps.isOutline() && textProps.isShadow())
			sb.append("1 1 1 setrgbcolor\n");
		else if (currentPrinterColor != -1)
			sb.append(rgb(currentPrinterColor)).append(" setrgbcolor\n");

		String selected = null;
		boolean fontSub = false;
		double dx = 0, dy = 0;
		for (int i = 0; i < text.length(); i++) {
			int uni = text.unicodeAt(i);
			int origUni = uni;
			ITextProperties finalTextProps = textProps;
			PSTargetFontStyle finalTfs = tfs;
			String glyphName = null;
			int width;
			PrinterSubstitutedGlyph sub = textProps.getMultiMaster() == null ? substituteGlyph(textProps, uni) : null;
			if (sub != null) {
				glyphName = sub.newGlyphName;
				uni = sub.newUni;
				if (sub.newTargetFontName != null
						&& !sub.newTargetFontName.equals(textProps.getRequestedTargetFontName())) {
					fontSub = true;
					finalTextProps = textProps.copy();
					finalTextProps.setRequestedTargetFontName(sub.newTargetFontName);
					finalTextProps.setMultiMaster(null);
					loadFontProperties(finalTextProps.getTargetFontFamily(), finalTextProps);
					finalTfs = (PSTargetFontStyle) finalTextProps.getTargetFontStyle();
					if (uniOrIndex2glindPrinter(finalTextProps, finalTfs, uni) == 0 && sub.correctNewUni != 0)
						uni = sub.correctNewUni;
				}
				// the width is the requested glyph's, so that the spacing is unchanged
				width = getEffectiveTargetWidth(textProps, tfs, origUni);
				if (width == 0)
					width = glyphWidthTwips(finalTextProps, finalTfs, uni);
			} else {
				width = glyphWidthTwips(textProps, tfs, uni);
			}
			if (textProps.isSmallcaps())
				width *= 0.795;

			String fontName;
			String code;
			if (finalTfs.trueTypeDLFont != null) {
				TrueTypeDownload dl = finalTfs.trueTypeDLFont;
				dl.setEmitter(this);
				fontName = dl.getShowFontName(emitFile);
				int glind = uniOrIndex2glindPrinter(finalTextProps, finalTfs, uni);
				if (glind == 0 && uni == 0xa0)
					glind = uniOrIndex2glindPrinter(finalTextProps, finalTfs, ' ');
				dl.writeChar(glind, emitFile);
				code = String.format("<%04X>", glind);
			} else if (getFontCodings(finalTextProps).isCID) {
				// printer-resident CID font, addressed in UCS-2
				fontName = finalTfs.printerFontName + "-UniJIS-UCS2-H";
				code = String.format("<%04X>", uni & 0xFFFF);
			} else {
				// (a MultiMaster family is shown by its printer name too: the MultiMaster font
				// programs are not among the resources)
				fontName = finalTfs.printerFontName;
				if (glyphName == null) {
					int u = uni;
					if ("Symbol".equals(fontName) && u >= 0xF020 && u <= 0xF0FF)
						u = FontCodeConversion.sym2uni(String.valueOf((char) u)).codePointAt(0);
					glyphName = Unicode2glyphName.convert(u);
				}
				code = "/" + remapName(glyphName);
			}
			if (!fontName.equals(selected)) {
				sb.append('/').append(fontName).append(" findfont ").append(fontMatrix);
				selected = fontName;
			}
			sb.append(code).append(' ').append(n(dx)).append(' ').append(n(dy));
			sb.append(code.startsWith("/") ? " Gn\n" : lw + " " + paint + "\n");

			if (!advanceY) {
				dx += width * textProps.getScaleX() + textProps.getSpaceAfter();
			} else {
				double fUnitToTwipsFactor = (double) textProps.getFontSizeTwips() / (double) tfs.getUPerEm();
				dy -= (tfs.getMaxDescender(textProps.getRequestedTargetFontName(), true)
						+ tfs.getLineGap(textProps.getRequestedTargetFontName())) * fUnitToTwipsFactor;
			}
		}
		sb.append("grestore\n");
		ps(sb.toString());

		// Switch back to the original font
		if (fontSub)
			loadFontProperties(textProps.getTargetFontFamily(), textProps);

		// the current point moves to the end of the text, along the rotated baseline
		double a = Math.toRadians(-rotation);
		double ex = dx * Math.cos(a) - dy * Math.sin(a);
		double ey = dx * Math.sin(a) + dy * Math.cos(a);
		updateCurrentPosition(currentPositionX + ex, currentPositionY - ey);
		if (textProps.isEmboldened() && redrawOutline)
			textProps.setOutline(false);
	}
}
