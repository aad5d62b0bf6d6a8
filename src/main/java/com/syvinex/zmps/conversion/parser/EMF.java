/*
 * Turns EMF record data into output placed in a rectangular box on the page, and supplies the
 * coordinate and size mapping that drawing code inherited from MetaFile relies on. Logical values
 * go through the current device context's world transform, then its window/viewport origins and
 * extents, then are scaled from the frame to the box; MM_ANISOTROPIC and MM_TEXT each have their
 * own formula, and other modes fall back to the collected source bounds. boxX and boxY work in two
 * passes: while outputEnable is false they only widen srcLeft/srcRight/srcTop/srcBottom, and once
 * it is true they map. emrSTRETCHDIBITS works out mirroring and sizes for a bitmap record and has
 * DIB decode the image bytes.
 */
package com.syvinex.zmps.conversion.parser;

import com.seisw.util.geom.PolyBase;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.layout.Coords;
import com.syvinex.zmps.conversion.layout.RasterOp;
import com.syvinex.zmps.conversion.layout.RecolorProperties;

import java.util.Hashtable;

///////////////////////////////////////////////////////////
//
// Readability Note: to place something on the page the EMF coordinates are transformed as follows
// A) Coordinates on the logical plane are mapped to a frame (frameLeftDev, frameTopDev, frameWidthDev, frameHeightDev)
//
// B) The box is a rectangular canvas dedicated to EMF and is placed in the frame;
//    frame coordinates are scaled to the box size (boxWidth, boxHeight)
//
// Mapping modes used below: 1 = MM_TEXT, 8 = MM_ANISOTROPIC
//

public class EMF extends MetaFile {

	// EMF Types and Attributes

	// EMR = Enhanced Meta Record

	public static final int EMR_HEADER = 1;
	public static final int EMR_POLYBEZIER = 2;
	public static final int EMR_POLYGON = 3;
	public static final int EMR_POLYLINE = 4;
	public static final int EMR_POLYBEZIERTO = 5;
	public static final int EMR_POLYLINETO = 6;
	public static final int EMR_POLYPOLYLINE = 7;
	public static final int EMR_POLYPOLYGON = 8;
	public static final int EMR_SETWINDOWEXTEX = 9;
	public static final int EMR_SETWINDOWORGEX = 10;
	public static final int EMR_SETVIEWPORTEXTEX = 11;
	public static final int EMR_SETVIEWPORTORGEX = 12;
	public static final int EMR_SETBRUSHORGEX = 13;
	public static final int EMR_EOF = 14;
	public static final int EMR_SETPIXELV = 15;
	public static final int EMR_SETMAPPERFLAGS = 16;
	public static final int EMR_SETMAPMODE = 17;
	public static final int EMR_SETBKMODE = 18;
	public static final int EMR_SETPOLYFILLMODE = 19;
	public static final int EMR_SETROP2 = 20;
	public static final int EMR_SETSTRETCHBLTMODE = 21;
	public static final int EMR_SETTEXTALIGN = 22;
	public static final int EMR_SETCOLORADJUSTMENT = 23;
	public static final int EMR_SETTEXTCOLOR = 24;
	public static final int EMR_SETBKCOLOR = 25;
	public static final int EMR_OFFSETCLIPRGN = 26;
	public static final int EMR_MOVETOEX = 27;
	public static final int EMR_SETMETARGN = 28;
	public static final int EMR_EXCLUDECLIPRECT = 29;
	public static final int EMR_INTERSECTCLIPRECT = 30;
	public static final int EMR_SCALEVIEWPORTEXTEX = 31;
	public static final int EMR_SCALEWINDOWEXTEX = 32;
	public static final int EMR_SAVEDC = 33;
	public static final int EMR_RESTOREDC = 34;
	public static final int EMR_SETWORLDTRANSFORM = 35;
	public static final int EMR_MODIFYWORLDTRANSFORM = 36;
	public static final int EMR_SELECTOBJECT = 37;
	public static final int EMR_CREATEPEN = 38;
	public static final int EMR_CREATEBRUSHINDIRECT = 39;
	public static final int EMR_DELETEOBJECT = 40;
	public static final int EMR_ANGLEARC = 41;
	public static final int EMR_ELLIPSE = 42;
	public static final int EMR_RECTANGLE = 43;
	public static final int EMR_ROUNDRECT = 44;
	public static final int EMR_ARC = 45;
	public static final int EMR_CHORD = 46;
	public static final int EMR_PIE = 47;
	public static final int EMR_SELECTPALETTE = 48;
	public static final int EMR_CREATEPALETTE = 49;
	public static final int EMR_SETPALETTEENTRIES = 50;
	public static final int EMR_RESIZEPALETTE = 51;
	public static final int EMR_REALIZEPALETTE = 52;
	public static final int EMR_EXTFLOODFILL = 53;
	public static final int EMR_LINETO = 54;
	public static final int EMR_ARCTO = 55;
	public static final int EMR_POLYDRAW = 56;
	public static final int EMR_SETARCDIRECTION = 57;
	public static final int EMR_SETMITERLIMIT = 58;
	public static final int EMR_BEGINPATH = 59;
	public static final int EMR_ENDPATH = 60;
	public static final int EMR_CLOSEFIGURE = 61;
	public static final int EMR_FILLPATH = 62;
	public static final int EMR_STROKEANDFILLPATH = 63;
	public static final int EMR_STROKEPATH = 64;
	public static final int EMR_FLATTENPATH = 65;
	public static final int EMR_WIDENPATH = 66;
	public static final int EMR_SELECTCLIPPATH = 67;
	public static final int EMR_ABORTPATH = 68;
	public static final int EMR_COMMENT = 70;
	public static final int EMR_FILLRGN = 71;
	public static final int EMR_FRAMERGN = 72;
	public static final int EMR_INVERTRGN = 73;
	public static final int EMR_PAINTRGN = 74;
	public static final int EMR_EXTSELECTCLIPRGN = 75;
	public static final int EMR_BITBLT = 76;
	public static final int EMR_STRETCHBLT = 77;
	public static final int EMR_MASKBLT = 78;
	public static final int EMR_PLGBLT = 79;
	public static final int EMR_SETDIBITSTODEVICE = 80;
	public static final int EMR_STRETCHDIBITS = 81;
	public static final int EMR_EXTCREATEFONTINDIRECTW = 82;
	public static final int EMR_EXTTEXTOUTA = 83;
	public static final int EMR_EXTTEXTOUTW = 84;
	public static final int EMR_POLYBEZIER16 = 85;
	public static final int EMR_POLYGON16 = 86;
	public static final int EMR_POLYLINE16 = 87;
	public static final int EMR_POLYBEZIERTO16 = 88;
	public static final int EMR_POLYLINETO16 = 89;
	public static final int EMR_POLYPOLYLINE16 = 90;
	public static final int EMR_POLYPOLYGON16 = 91;
	public static final int EMR_POLYDRAW16 = 92;
	public static final int EMR_CREATEMONOBRUSH = 93;
	public static final int EMR_CREATEDIBPATTERNBRUSHPT = 94;
	public static final int EMR_EXTCREATEPEN = 95;
	public static final int EMR_POLYTEXTOUTA = 96;
	public static final int EMR_POLYTEXTOUTW = 97;
	public static final int EMR_SETICMMODE = 98;
	public static final int EMR_CREATECOLORSPACE = 99;
	public static final int EMR_SETCOLORSPACE = 100;
	public static final int EMR_DELETECOLORSPACE = 101;
	public static final int EMR_GLSRECORD = 102;
	public static final int EMR_GLSBOUNDEDRECORD = 103;
	public static final int EMR_PIXELFORMAT = 104;
	public static final int EMR_DRAWESCAPE = 105;
	public static final int EMR_EXTESCAPE = 106;
	public static final int EMR_SMALLTEXTOUT = 108;
	public static final int EMR_FORCEUFIMAPPING = 109;
	public static final int EMR_NAMEDESCAPE = 110;

	public static final int EMR_COLORCORRECTPALETTE = 111;
	public static final int EMR_SETICMPROFILEA = 112;
	public static final int EMR_SETICMPROFILEW = 113;
	public static final int EMR_ALPHABLEND = 114;
	public static final int EMR_SETLAYOUT = 115;

	public static final int EMR_TRANSPARENTBLT = 116;

	public static final int EMR_GRADIENTFILL = 118;
	public static final int EMR_SETLINKEDUFIS = 119;
	public static final int EMR_SETTEXTJUSTIFICATION = 120;
	public static final int EMR_COLORMATCHTOTARGETW = 121;

	public static final int EMR_CREATECOLORSPACEW = 122;

	// RGN_AND
	// Enhanced-Metafile region combination mode. Combines two regions by using the intersection of both regions.
	public static final int RGN_AND = 1;
	// RGN_OR
	// Enhanced-Metafile region combination mode. Combines two regions by using the union of both regions.
	public static final int RGN_OR = 2;
	// RGN_XOR
	// Enhanced-Metafile region combination mode. Combines two regions by using the union of both regions but excludes any overlapping areas.
	public static final int RGN_XOR = 3;
	// RGN_DIFF
	// Enhanced-Metafile region combination mode. Combines two regions by using the part of the source region that is not in the destination region.
	public static final int RGN_DIFF = 4;
	// RGN_COPY
	// Enhanced-Metafile region combination mode. Creates a copy of the region identified by the _hrgnSrc1 region combination operand.
	public static final int RGN_COPY = 5;

	/**
	 * Returns a readable name for a record type code; every code without a case, including the
	 * ones listed only as comments inside the switch, gives "UNKNOWN", and EMR_EOF gives "END"
	 * rather than "EOF".
	 */
	static String getEMFRecordName(int val) {
		String s = "UNKNOWN";
		switch (val) {
		case EMR_HEADER:
			s = "HEADER";
			break;
		case EMR_POLYBEZIER:
			s = "POLYBEZIER";
			break;
		// EMR_POLYGON
		case EMR_POLYLINE:
			s = "POLYLINE";
			break;
		case EMR_POLYBEZIERTO:
			s = "POLYBEZIERTO";
			break;
		case EMR_POLYLINETO:
			s = "POLYLINETO";
			break;
		case EMR_POLYPOLYLINE:
			s = "POLYPOLYLINE";
			break;
		case EMR_POLYPOLYGON:
			s = "POLYPOLYGON";
			break;
		case EMR_SETWINDOWEXTEX:
			s = "SETWINDOWEXTEX";
			break;
		case EMR_SETWINDOWORGEX:
			s = "SETWINDOWORGEX";
			break;
		case EMR_SETVIEWPORTEXTEX:
			s = "SETVIEWPORTEXTEX";
			break;
		case EMR_SETVIEWPORTORGEX:
			s = "SETVIEWPORTORGEX";
			break;
		case EMR_SETBRUSHORGEX:
			s = "SETBRUSHORGEX";
			break;
		case EMR_EOF:
			s = "END";
			break;
		case EMR_SETMAPMODE:
			s = "SETMAPMODE";
			break;
		case EMR_SETBKMODE:
			s = "SETBKMODE";
			break;
		case EMR_SETPOLYFILLMODE:
			s = "SETPOLYFILLMODE";
			break;
		case EMR_SETROP2:
			s = "SETROP2";
			break;
		case EMR_SETSTRETCHBLTMODE:
			s = "SETSTRETCHBLTMODE";
			break;
		case EMR_SETTEXTALIGN:
			s = "SETTEXTALIGN";
			break;
		case EMR_SETTEXTCOLOR:
			s = "SETTEXTCOLOR";
			break;
		case EMR_SETBKCOLOR:
			s = "SETBKCOLOR";
			break;
		case EMR_MOVETOEX:
			s = "MOVETOEX";
			break;
		case EMR_SETMETARGN:
			s = "SETMETARGN";
			break;
		case EMR_EXCLUDECLIPRECT:
			s = "EXCLUDECLIPRECT";
			break;
		case EMR_INTERSECTCLIPRECT:
			s = "INTERSECTCLIPRECT";
			break;
		// EMR_SCALEVIEWPORTEXTEX
		// EMR_SCALEWINDOWEXTEX
		case EMR_SAVEDC:
			s = "SAVEDC";
			break;
		case EMR_RESTOREDC:
			s = "RESTOREDC";
			break;
		case EMR_SETWORLDTRANSFORM:
			s = "SETWORLDTRANSFORM";
			break;
		case EMR_MODIFYWORLDTRANSFORM:
			s = "MODIFYWORLDTRANSFORM";
			break;
		case EMR_SELECTOBJECT:
			s = "SELECTOBJECT";
			break;
		case EMR_CREATEPEN:
			s = "CREATEPEN";
			break;
		case EMR_CREATEBRUSHINDIRECT:
			s = "CREATEBRUSHINDIRECT";
			break;
		case EMR_DELETEOBJECT:
			s = "DELETEOBJECT";
			break;
		// EMR_ANGLEARC
		case EMR_ELLIPSE:
			s = "ELLIPSE";
			break;
		case EMR_RECTANGLE:
			s = "RECTANGLE";
			break;
		// EMR_ROUNDRECT
		// EMR_ARC
		// EMR_CHORD
		case EMR_PIE:
			s = "PIE";
			break;
		case EMR_SELECTPALETTE:
			s = "SELECTPALETTE";
			break;
		case EMR_CREATEPALETTE:
			s = "CREATEPALETTE";
			break;
		// EMR_SETPALETTEENTRIES
		// EMR_RESIZEPALETTE
		case EMR_REALIZEPALETTE:
			s = "REALIZEPALETTE";
			break;
		// EMR_EXTFLOODFILL
		case EMR_LINETO:
			s = "LINETO";
			break;
		// EMR_ARCTO
		// EMR_POLYDRAW
		// EMR_SETARCDIRECTION
		case EMR_SETMITERLIMIT:
			s = "SETMITERLIMIT";
			break;
		case EMR_BEGINPATH:
			s = "BEGINPATH";
			break;
		case EMR_ENDPATH:
			s = "ENDPATH";
			break;
		case EMR_CLOSEFIGURE:
			s = "CLOSEFIGURE";
			break;
		case EMR_FILLPATH:
			s = "FILLPATH";
			break;
		case EMR_STROKEANDFILLPATH:
			s = "STROKEANDFILLPATH";
			break;
		case EMR_STROKEPATH:
			s = "STROKEPATH";
			break;
		// EMR_FLATTENPATH
		// EMR_WIDENPATH
		case EMR_SELECTCLIPPATH:
			s = "SELECTCLIPPATH";
			break;
		case EMR_ABORTPATH:
			s = "ABORTPATH";
			break;
		case EMR_COMMENT:
			s = "COMMENT";
			break;
		case EMR_FILLRGN:
			s = "FILLRGN";
			break;
		// EMR_FRAMERGN
		// EMR_INVERTRGN
		// EMR_PAINTRGN
		case EMR_EXTSELECTCLIPRGN:
			s = "EXTSELECTCLIPRGN";
			break;
		case EMR_BITBLT:
			s = "BITBLT";
			break;
		case EMR_STRETCHBLT:
			s = "STRETCHBLT";
			break;
		// EMR_MASKBLT
		// EMR_PLGBLT
		// EMR_SETDIBITSTODEVICE
		case EMR_STRETCHDIBITS:
			s = "STRETCHDIBITS";
			break;
		case EMR_EXTCREATEFONTINDIRECTW:
			s = "EXTCREATEFONTINDIRECTW";
			break;
		case EMR_EXTTEXTOUTA:
			s = "EXTTEXTOUTA";
			break;
		case EMR_EXTTEXTOUTW:
			s = "EXTTEXTOUTW";
			break;
		case EMR_POLYBEZIER16:
			s = "POLYBEZIER16";
			break;
		case EMR_POLYGON16:
			s = "POLYGON16";
			break;
		case EMR_POLYLINE16:
			s = "POLYLINE16";
			break;
		case EMR_POLYBEZIERTO16:
			s = "POLYBEZIERTO16";
			break;
		case EMR_POLYLINETO16:
			s = "POLYLINETO16";
			break;
		case EMR_POLYPOLYLINE16:
			s = "POLYPOLYLINE16";
			break;
		case EMR_POLYPOLYGON16:
			s = "POLYPOLYGON16";
			break;
		case EMR_POLYDRAW16:
			s = "POLYDRAW16";
			break;
		case EMR_CREATEMONOBRUSH:
			s = "CREATEMONOBRUSH";
			break;
		case EMR_CREATEDIBPATTERNBRUSHPT:
			s = "CREATEDIBPATTERNBRUSHPT";
			break;
		case EMR_EXTCREATEPEN:
			s = "EXTCREATEPEN";
			break;
		// POLYTEXTOUTA
		// POLYTEXTOUTW
		case EMR_SETICMMODE:
			s = "SETICMMODE";
			break;
		// EMR_CREATECOLORSPACE
		// EMR_SETCOLORSPACE
		// EMR_DELETECOLORSPACE
		// EMR_GLSRECORD
		// EMR_GLSBOUNDEDRECORD
		// EMR_PIXELFORMAT
		// EMR_DRAWESCAPE
		// EMR_EXTESCAPE
		// EMR_SMALLTEXTOUT

		case EMR_ALPHABLEND:
			s = "ALPHABLEND";
			break;
		case EMR_SETLAYOUT:
			s = "SETLAYOUT";
			break;
		// EMR_TRANSPARENTBLT
		case EMR_GRADIENTFILL:
			s = "GRADIENTFILL";
			break;
		// EMR_SETLINKEDUFIS
		// EMR_SETTEXTJUSTIFICATION
		// EMR_COLORMATCHTOTARGETW
		// EMR_CREATECOLORSPACEW
		default:
			break;
		}

		return s;
	}
	
	static class TriVertex {
		int x;
		int y;
		int red;
		int green;
		int blue;
		int alpha;
	}
	
	/**
	 * Bundles a stream, a position p with a limit lim, recolor settings and two further ints so
	 * they can be carried as one value; it keeps recolor.copy() rather than the caller's object.
	 */
	static class EMFContext
	{
		WBFStream s_meta;
		int p, lim;
		RecolorProperties recolor;
		int sz, ind;
		
		EMFContext(WBFStream s_meta, int p, int lim, RecolorProperties recolor, int sz, int ind)
		{
			this.s_meta = s_meta;
			this.p = p;
			this.lim = lim;
			this.recolor = recolor.copy();
			this.sz = sz;
			this.ind = ind;
		}
	}

	/**
	 * Source bounds in logical units, widened by boxX and boxY while output is disabled; they
	 * start at 0, so unless reset elsewhere the collected range always includes 0.
	 */
	public int srcLeft = 0;
	public int srcRight = 0;
	public int srcTop = 0;
	public int srcBottom = 0;
	
	public PolyBase newClippingPath;

	/**
	 * Only the content buffer is set here; device context, frame and box values come from the
	 * inherited state.
	 */
	public EMF (ContentBuffer cb) {
		this.cb = cb;
	}
	
	/**
	 * Scales a text height from logical units to box units along y. It returns a float, but every
	 * branch truncates its value to an int first.
	 */
	static float scaleEMFTextSize(
			float y, MetaDeviceContext currentContext,
			int boxWidth, int boxHeight, float frameWidthDev, 
			float frameHeightDev, int srcTop, int srcHeight) {
		int mapMode = currentContext.getMapMode();
		int windowExtY_l = (int) currentContext.getWindowsExt().y;
		int viewportExtY_l = (int) currentContext.getViewPortExt().y;
		// Length of the transform's (m12, m22) column, i.e. the world transform's vertical scale,
		// taken as a magnitude so a rotation or a mirroring in y does not shrink or negate the
		// size.
		double mabs = Math.sqrt(currentContext.getxForm().m12*currentContext.getxForm().m12 + currentContext.getxForm().m22*currentContext.getxForm().m22);
		
		// Anisotropic case only when both y extents are nonzero, so the division by windowExtY_l
		// is safe; e.g. y=12, viewport 200, window 1000, mabs 1, boxHeight 500, frameHeightDev 50
		// gives 12*200/1000=2.4, then 2.4*500/50=24.
		if ((windowExtY_l != 0) && (viewportExtY_l != 0) && (mapMode == WMF.MM_ANISOTROPIC)) {
			double tmp = (double) (y*viewportExtY_l)/windowExtY_l*mabs;
			return (int) (tmp*boxHeight/frameHeightDev);
		} else {
			if (mapMode == WMF.MM_TEXT) {
				double tmp = y*mabs;
				double tmpScaleY = (double) boxHeight/frameHeightDev;
				double tmpScaleX = (double) boxWidth/frameWidthDev;
				// Uses the smaller of the two box/frame ratios so text is not enlarged past the
				// tighter axis; e.g. ratios 400/200=2 and 300/200=1.5 pick 1.5.
				if (tmpScaleY < tmpScaleX) {
					return (int) (tmp*tmpScaleY);
				} else {
					return (int) (tmp*tmpScaleX);
				}
			} else {
				if (y - srcTop == 0)
					return 0;
				else {
					return boxHeight * y/srcHeight;
				}
			}
		}		
	}

	/**
	 * Scales a height (a length, not a position) to box units, so neither origins nor the
	 * transform's dy take part. Example in MM_ANISOTROPIC: y=100, viewport 200, window 1000,
	 * m22=1, boxHeight 500, frameHeightDev 50 gives 100*200/1000=20, then 20*500/50=200.
	 */
	static int scaleEMFHeight(
			int y, MetaDeviceContext currentContext, 
			int boxHeight, float frameHeightDev, int srcHeight) {
		int mapMode = currentContext.getMapMode();
		int windowExtY_l = (int) currentContext.getWindowsExt().y;
		int viewportExtY_l = (int) currentContext.getViewPortExt().y;

		if ((windowExtY_l != 0) && (viewportExtY_l != 0) && (mapMode == WMF.MM_ANISOTROPIC)) {
			double tmp = (double) (y*viewportExtY_l)/windowExtY_l*currentContext.getxForm().m22;
			return (int) (tmp*boxHeight/frameHeightDev);
		} else {
			if (mapMode == WMF.MM_TEXT) {
				double tmp = y*currentContext.getxForm().m22;
				return (int) (tmp*boxHeight/frameHeightDev);
			} else {
				// In other map modes the height is a share of srcHeight; a zero srcHeight returns
				// 0 instead of dividing by zero.
				if (srcHeight == 0)
					return 0;
				else {
					return boxHeight * y/srcHeight;
				}
			}
		}		
	}
	
	/**
	 * Scales a width to box units in the same way as scaleEMFHeight, using the x extents and m11.
	 */
	static int scaleEMFWidth(
			int x, MetaDeviceContext currentContext, 
			int boxWidth, float frameWidthDev) {
		int mapMode = currentContext.getMapMode();
		int windowExtX_l = (int) currentContext.getWindowsExt().x;
		int viewportExtX_l = (int) currentContext.getViewPortExt().x;

		if ((windowExtX_l != 0) && (viewportExtX_l != 0) && (mapMode == WMF.MM_ANISOTROPIC)) {
				double tmp = x*currentContext.getxForm().m11;
				tmp = tmp * viewportExtX_l/windowExtX_l;
				return (int) (tmp*boxWidth/frameWidthDev);
		} else {
			if (mapMode == WMF.MM_TEXT) {
				double tmp = x*currentContext.getxForm().m11;
				return (int) (tmp*boxWidth/frameWidthDev);
			} else {
				// Unlike scaleEMFHeight there is no source-bounds fallback, so in other map modes
				// the logical width is returned unchanged.
				return x;	
			}
		}
	}
	
	/**
	 * Seeds the object table with the stock brushes and pens, so a lookup by these handle values
	 * finds an object even though no create record defined it.
	 */
	void populateTableWithStockObject(
			Hashtable<Long, MetaGraphicObject> emfObjectTable) {
		Brush whiteBrush = new Brush(0, 0xffffff, 0);
		Brush ltGrayBrush = new Brush(0, 0xc0c0c0, 0);
		Brush grayBrush = new Brush(0, 0x808080, 0);
		Brush dgrayBrush = new Brush(0, 0x404040, 0);
		Brush blackBrush = new Brush(0, 0, 0);
		Brush nullBrush = new Brush(1, 0xffffff, 0);
		
		Pen whitePen = new Pen(0,0xffffff);
		Pen blackPen = new Pen(0,0);
		Pen nullPen = new Pen(5,0xffffff);  // Type set to 5 for null pen
										
		// Keys have the high bit set; they are boxed as Long so lookups with the same value match
		// under Hashtable's equals.
		emfObjectTable.put(new Long(0x80000000L), whiteBrush);
		emfObjectTable.put(new Long(0x80000001L), ltGrayBrush);
		emfObjectTable.put(new Long(0x80000002L), grayBrush);
		emfObjectTable.put(new Long(0x80000003L), dgrayBrush);
		emfObjectTable.put(new Long(0x80000004L), blackBrush);
		emfObjectTable.put(new Long(0x80000005L), nullBrush);
		emfObjectTable.put(new Long(0x80000006L), whitePen);
		emfObjectTable.put(new Long(0x80000007L), blackPen);
		emfObjectTable.put(new Long(0x80000008L), nullPen);
	}

	/**
	 * Reads only the first int of the record data at p; 0x80000001 logs a debug message, and every
	 * other identifier is ignored, so nothing is drawn either way.
	 */
	void parsePubl(WBFStream s_meta, int p, int sz) {
		int publCommID = s_meta.getInt(p);

		switch (publCommID) {

		case 0x80000001: // Got WMF

			Log.logPrintf(Blip.debug(4), "  Got WMF in a PUBLIC record.\n");

			break;
		default:
			break;
		}
	}

	/**
	 * Decodes the bitmap of a STRETCHDIBITS record starting at offset p and returns its image
	 * bytes, or null if DIB gives none. Mirroring is decided from signs in the record and the
	 * world transform. It also sets the caller's currentROP from the record as a side effect.
	 */
	public static byte []  emrSTRETCHDIBITS(
			WBFStreamBuffer s_meta, int p, MetaDeviceContext currentContext,
			RasterOp currentROP, Brush currentBrush, 
			int boxWidth, int boxHeight, float frameWidthDev, float frameHeightDev, 
			int doImageHeight
			){
		byte []  buf = null;
		boolean outputEnable = true;

		// Fixed offsets from the record start, each read as an int; headerOffset and bitMapOffset
		// are relative to p, which is why p is added to them before they are passed to DIB.
		int xDst = s_meta.getInt(p + 24);
		int yDst = s_meta.getInt(p + 28);
		int srcW = s_meta.getInt(p + 40);
		int srcH = s_meta.getInt(p + 44);

		int headerOffset = s_meta.getInt(p + 48);
		int bitMapOffset = s_meta.getInt(p + 56);
		int usageSrc = s_meta.getInt(p + 64);
		currentROP.setTernary( s_meta.getInt(p + 68));
		int destLogicalWidth = s_meta.getInt(p + 72);
		int destLogicalHeight = s_meta.getInt(p + 76);

		int destWidth;
		int destHeight;
		boolean yMirror = false;
		boolean xMirror = false;

		// Opposite signs between the source size and the destination logical size mean the image
		// is flipped on that axis; equal signs leave it as is.
		if (srcH > 0 && destLogicalHeight < 0) {
			yMirror = true;
		} else if (srcH < 0 && destLogicalHeight > 0) {
			yMirror = true;
		}

		if (srcW > 0 && destLogicalWidth < 0) {
			xMirror = true;
		} else if (srcW < 0 && destLogicalWidth > 0) {
			xMirror = true;
		}

		// A negative transform scale flips the axis on its own, whatever the record sizes say.
		if (currentContext.getxForm().m22 < 0) {
			yMirror = true;
		}

		if (currentContext.getxForm().m11 < 0) {
			xMirror = true;
		}

		// A negative destination height together with a flipped window extent or m22 cancels the y
		// flip; e.g. srcH=100, destLogicalHeight=-100 and windowsExt.y=-1 first set yMirror, then
		// this clears it.
		if ((currentContext.getWindowsExt().y < 0 && destLogicalHeight < 0)
				|| (currentContext.getxForm().m22 < 0 && destLogicalHeight < 0)) {
			yMirror = false;
		}

		// Generate bitmap.

		if (xMirror) {
			// When mirrored, the destination corner moves by the signed logical size to the
			// opposite edge; e.g. xDst=50, destLogicalWidth=-30 gives 20.
			xDst = xDst + destLogicalWidth;
		}
		if (yMirror) {
			yDst = yDst + destLogicalHeight;
		}

		// compute the destination (logical) in destination (boxes)
		destWidth = scaleEMFWidth(Math.abs(destLogicalWidth), currentContext, 
				boxWidth, frameWidthDev);
		// Absolute sizes are scaled here because the direction is already held in the mirror
		// flags.
		destHeight = scaleEMFHeight(Math.abs(destLogicalHeight), 
				currentContext, 
				boxHeight, frameHeightDev, doImageHeight);
		
		// A very small image can scale to 0 box units; both sizes are raised to a minimum of 1.
		if (destHeight == 0)
			destHeight = 1;
		if (destWidth == 0)
			destWidth = 1;

		// Holds the record's source height and width for DIB; the check below compares srcW with x
		// and srcH with y.
		Coords hwDIB = new Coords(srcH, srcW);

		if (outputEnable) {

			DIB dib = new DIB();
			// The decoded image comes from p plus the two offsets; the mirror flags, the raster
			// operation and the brush all go to DIB, so any flipping or ROP effect is applied
			// there.
			dib.parseDIBObject(s_meta, p + headerOffset, p + bitMapOffset,
					hwDIB, usageSrc, null, yMirror, xMirror, true, 0, true,
					currentROP, currentBrush);
			buf = dib.getImgBuf();

			// A mismatch between the record's source size and hwDIB is only logged; the bytes
			// already decoded are still returned.
			if ((Math.abs(srcW) != Math.abs(hwDIB.x))
					|| (Math.abs(srcH) != Math.abs(hwDIB.y))) {
				Log.logPrintf(1, "Warning DIB header source info does not match, source info read from the record");
			}
		}
		return buf;
	}

	// Maps a logical X coordinate to the box; while output is disabled only the source bounds are collected.
	@Override
	public int boxX(int x) {
		if (!outputEnable) {
			if (x < srcLeft) {
				srcLeft = x;
			}
			if (x > srcRight) {
				srcRight = x;
			}
			return x;
		}
		// The output pass maps a position, so the world transform's dx and the window/viewport
		// origins take part, unlike scaleEMFWidth.
		int mapMode = currentContext.getMapMode();
		int windowExtX_l = (int) currentContext.getWindowsExt().x;
		int viewportExtX_l = (int) currentContext.getViewPortExt().x;
		int windowOrgX_l = (int) currentContext.getWindowOrig().x;
		int viewportOrgX_l = (int) currentContext.getViewPortOrig().x;

		// Example: x=10, m11=2, dx=5 gives 25; window origin 5, viewport 100 over window 50 gives
		// (25-5)*2=40, plus viewport origin 0; with frameLeftDev 0, boxWidth 200 and frameWidthDev
		// 400 the result is 20.
		if ((windowExtX_l != 0) && (viewportExtX_l != 0) && (mapMode == WMF.MM_ANISOTROPIC)) {
			double tmp = x*currentContext.getxForm().m11 + currentContext.getxForm().dx;
			tmp = (tmp - windowOrgX_l) * viewportExtX_l/windowExtX_l + viewportOrgX_l;
			return (int) ((tmp - frameLeftDev)*boxWidth/frameWidthDev);
		} else {
			// In MM_TEXT one logical unit is one frame unit, so only the window origin is
			// subtracted and the viewport values are ignored.
			if (mapMode == WMF.MM_TEXT) {
				double tmp = x*currentContext.getxForm().m11 + currentContext.getxForm().dx;
				return (int) ((tmp - windowOrgX_l - frameLeftDev)*boxWidth/frameWidthDev);
			} else {
				// Other modes place x by its share of the collected source width measured from
				// srcLeft.
				if (x - srcLeft == 0)
					return 0;
				else {
					return boxWidth * (x - srcLeft)/srcWidth;
				}
			}
		}
	}

	// Maps a logical Y coordinate to the box; while output is disabled only the source bounds are collected.
	@Override
	public int boxY(int y) {
		// Same two-pass logic as boxX, using the y extents and origins, m22, dy and the frame top.
		if (!outputEnable) {
			if (y < srcTop) {
				srcTop = y;
			}
			if (y > srcBottom) {
				srcBottom = y;
			}
			return y;
		}
		int mapMode = currentContext.getMapMode();
		int windowExtY_l = (int) currentContext.getWindowsExt().y;
		int viewportExtY_l = (int) currentContext.getViewPortExt().y;
		int windowOrgY_l = (int) currentContext.getWindowOrig().y;
		int viewportOrgY_l = (int) currentContext.getViewPortOrig().y;

		// Both y extents must be nonzero for the anisotropic formula; otherwise the MM_TEXT or
		// source-bounds branch is used.
		if ((windowExtY_l != 0) && (viewportExtY_l != 0) && (mapMode == WMF.MM_ANISOTROPIC)) {
			double tmp = y*currentContext.getxForm().m22 + currentContext.getxForm().dy;
			tmp = (tmp - windowOrgY_l) * viewportExtY_l/windowExtY_l + viewportOrgY_l;
			return (int) ((tmp - frameTopDev)*boxHeight/frameHeightDev);
		} else {
			if (mapMode == WMF.MM_TEXT) {
				double tmp = y*currentContext.getxForm().m22 + currentContext.getxForm().dy;
				return (int) ((tmp - windowOrgY_l - frameTopDev)*boxHeight/frameHeightDev);
			} else {
				// Other modes place y by its share of srcHeight measured from srcTop, so srcTop
				// itself maps to 0.
				if (y - srcTop == 0)
					return 0;
				else {
					return boxHeight * (y - srcTop)/srcHeight;
				}
			}
		}
	}

	// Inverse of boxX, applied only for a scaled group in MM_ANISOTROPIC mode.
	@Override
	public double invboxX(double x, double groupScaleFactorX) {
		// Runs the boxX steps backwards in reverse order: box to frame, frame to window through
		// the swapped extent ratio, then removes dx and divides by m11. Reversing the earlier boxX
		// example, 20 gives 20*400/200=40, then (40-0)*50/100+5=25, then (25-5)/2=10.
		int mapMode = currentContext.getMapMode();
		double windowExtX_l = currentContext.getWindowsExt().x;
		double viewportExtX_l = currentContext.getViewPortExt().x;
		double windowOrgX_l = currentContext.getWindowOrig().x;
		double viewportOrgX_l = currentContext.getViewPortOrig().x;

		// When groupScaleFactorX is exactly 1.0, in other map modes, or with a zero extent, x is
		// returned as given.
		if ((groupScaleFactorX != 1.0) && (windowExtX_l != 0) && (viewportExtX_l != 0) && (mapMode == WMF.MM_ANISOTROPIC)) {
			double temp = x*frameWidthDev/boxWidth + frameLeftDev;
			temp = (temp - viewportOrgX_l) * windowExtX_l/viewportExtX_l + windowOrgX_l;
			return (temp - currentContext.getxForm().dx)/currentContext.getxForm().m11;
		}
		return x;
	}

	// Inverse of boxY, applied only for a scaled group in MM_ANISOTROPIC mode.
	@Override
	public double invboxY(double y, double groupScaleFactorY) {
		// Mirror of invboxX for y; it divides by m22, so it takes the same guards on the extents
		// and the group scale factor.
		int mapMode = currentContext.getMapMode();
		double windowExtY_l = currentContext.getWindowsExt().y;
		double viewportExtY_l = currentContext.getViewPortExt().y;
		double windowOrgY_l = currentContext.getWindowOrig().y;
		double viewportOrgY_l = currentContext.getViewPortOrig().y;

		if ((groupScaleFactorY != 1.0) && (windowExtY_l != 0) && (viewportExtY_l != 0) && (mapMode == WMF.MM_ANISOTROPIC)) {
			double temp = y*frameHeightDev/boxHeight + frameTopDev;
			temp = (temp - viewportOrgY_l) * windowExtY_l/viewportExtY_l + windowOrgY_l;
			return (temp - currentContext.getxForm().dy)/currentContext.getxForm().m22;
		}
		return y;
	}

	/**
	 * Scales a character width or advance to box units; when rot is 90 the advance runs along the
	 * page's y axis, so the vertical box/frame ratio is used instead of the horizontal one.
	 */
	@Override
	public double scaleCharWidth(int x, int rot) {
		int mapMode = currentContext.getMapMode();
		int windowExtX_l = (int) currentContext.getWindowsExt().x;
		int viewportExtX_l = (int) currentContext.getViewPortExt().x;
		// Length of the (m11, m21) column, the world transform's horizontal scale, so a rotated
		// transform still gives a positive width.
		double mabs = Math.sqrt(currentContext.getxForm().m11*currentContext.getxForm().m11 + currentContext.getxForm().m21*currentContext.getxForm().m21);

		// Example in MM_ANISOTROPIC: x=10, mabs 1, viewport 300 over window 100 gives 30; with
		// boxWidth 200 and frameWidthDev 100 the result is 60.
		if ((windowExtX_l != 0) && (viewportExtX_l != 0) && (mapMode == WMF.MM_ANISOTROPIC)) {
			double temp = x*mabs;
			temp = temp * viewportExtX_l/windowExtX_l;
			if (rot == 90) {
				return temp*boxHeight/frameHeightDev;
			}
			return temp*boxWidth/frameWidthDev;
		} else {
			if (mapMode == WMF.MM_TEXT) {
				double temp = x*mabs;
				if (rot == 90) {
					return temp*boxHeight/frameHeightDev;
				}
				return temp*boxWidth/frameWidthDev;
			} else {
				// Other modes scale by the collected source extent along the axis that matches the
				// rotation.
				if (rot == 90) {
					return x*boxHeight/srcHeight;
				}
				return x*boxWidth/srcWidth;
			}
		}
	}

}
