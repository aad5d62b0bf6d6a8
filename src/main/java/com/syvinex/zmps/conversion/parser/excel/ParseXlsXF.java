/*
 * Decodes Excel XF (cell format) records from a workbook byte stream into XFProperties objects and
 * stores them in the order received, so a record's position in list is its XF index. add reads one
 * record's fixed-offset fields and unpacks the bit fields. It converts the four border styles and
 * the horizontal alignment into layout codes, then appends the result, growing the array by 1000
 * slots when it is full. getProp later looks a record up by index and fills in its number format
 * string on first use from a ParseIFMT table, so all records should be added before lookups rely
 * on them.
 */
package com.syvinex.zmps.conversion.parser.excel;

import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.layout.BorderProperties;
import com.syvinex.zmps.conversion.parser.ParseIFMT;
import com.syvinex.zmps.conversion.parser.WBFStream;

// Internal structure for Excel XF records
public class ParseXlsXF {

	/**
	 * Bit mask tested by debug(). With the value 0 no bit is set, so the per-record log calls in
	 * add run at level 0.
	 */
	private int debugFlags = 0;

	// xfProp.alig
	private static final int ALIG_GEN = 0;
	/**
	 * Excel horizontal alignment codes as stored in the low three bits of the alignment word; add
	 * maps each to the value kept in XFProperties.alig.
	 */
	private static final int ALIG_LEFT = 1;
	private static final int ALIG_CENTER = 2;
	private static final int ALIG_RIGHT = 3;
	private static final int ALIG_JUSTIFY = 5;
	private static final int ALIG_CAS = 6;
	private static final int ALIG_UNKNOWN = 7;
	
	/**
	 * Excel border line styles as stored in each four-bit field of XFProperties.bf; add translates
	 * each into a layout line type and width.
	 */
	private static final int XLS_NONE = 0;
	private static final int XLS_THIN = 1;
    private static final int XLS_MEDIUM = 2;
    private static final int XLS_DASHED = 3;
    private static final int XLS_DOTTED = 4;
    private static final int XLS_THICK = 5;
    private static final int XLS_DOUBLE = 6;
    private static final int XLS_HAIR = 7;
    private static final int XLS_MEDIUM_DASHED = 8;
    private static final int XLS_DASH_DOT = 9;
    private static final int XLS_MEDIUM_DASH_DOT = 10;
    private static final int XLS_DASH_DOT_DOT = 11;
	private static final int XLS_MEDIUM_DASH_DOT_DOT = 12;
	private static final int XLS_SLANTED_DASH_DOT = 13;


    /**
     * Decoded form of one XF record: fields named xf... hold raw bit fields from the record, while
     * alig, borders and fmt hold values converted for layout.
     */
    public class XFProperties {
		public int ifnt;
		public int ifmt;
		public int xffStyle;
		public int xfixfParent; // index to XF record for cell style
		private int xfAlc; // align as in excel
		public boolean xffWrap; // wrap
		public int xfAlcV;
		public int xfTrot;
		public int xfCIndent = 0;
		
		/**
		 * Each flag is true when its attribute bit is clear; all stay false for style records,
		 * because add sets them only when xffStyle is not 1.
		 */
		public boolean xfcfAtrNum;
		public boolean xfcfAtrFnt;
		public boolean xfcfAtrAlc;
		public boolean xfcfAtrBdr;
		public boolean xfcfAtrPat;
		public boolean xfcfAtrProt;

		/**
		 * Raw 16-bit border style word: bits 0-3 left, 4-7 right, 8-11 top, 12-15 bottom.
		 */
		public int bf; // border fill style
		public int xficvLeft;
		public int xficvRight;
		public int xfGrbitDiag;
		
		public int xficvTop;
		public int xficvBottom;
		public int xficvDiag;
		public int xfdgDiag;
		public int xfFls;
		
		public int xficvFore;
		public int xficvBack;

		public String fmt;

		public int alig;
		/**
		 * add fills indices 0 to 3 as top, left, bottom, right; the remaining two entries stay
		 * null.
		 */
		public BorderProperties[] borders = new BorderProperties[6];
		
		public boolean overflow = true; 
	}
	
	/**
	 * Records in the order add received them, so the index equals the XF index used by getProp;
	 * P_CT counts stored records and is the next free slot.
	 */
	public XFProperties[] list = new XFProperties[1000];
	private int P_CT = 0;
	
	/**
	 * offset is the record start, and fields are read from offset + 4 onward, past the record
	 * header; records must arrive in file order because the list position is the lookup key.
	 */
	public void add(WBFStream s_book, int offset) {

		int flags = 0;

		XFProperties xp = new XFProperties();

		xp.ifnt = s_book.getShort(offset + 4);
		xp.ifmt = s_book.getShort(offset + 6);

		flags = s_book.getShort(offset+8);
		
		// Bit 2 marks a style XF; a style has no parent, so its parent index is set to 0xfff,
		// while a cell XF takes its parent from bits 4-15.
		xp.xffStyle = (flags & 0x0004) >> 2;
		if(xp.xffStyle == 1) {
			xp.xfixfParent = 0xfff;
		} else {
			xp.xfixfParent = (flags & 0xFFF0) >> 4;
		}

		flags = s_book.getShort(offset+10);
		xp.xffWrap = ((flags & 0x0008) != 0);
		// Bits 0-2 hold horizontal alignment, bit 3 wrap, bits 4-6 vertical alignment and bits
		// 8-15 rotation.
		xp.xfAlc = 0x7 & flags;
		xp.xfAlcV = (flags & 0x0070) >> 4;
		xp.xfTrot = (flags & 0xff00) >> 8;

		flags = s_book.getShort(offset+12);
		
		// The low four bits are the indent; bits 10-15 are the used-attribute flags read below.
		xp.xfCIndent = flags & 0x000F;

		if(xp.xffStyle != 1) {
			xp.xfcfAtrNum = (flags & 0x0400) == 0;
			xp.xfcfAtrFnt = (flags & 0x0800) == 0;
			xp.xfcfAtrAlc = (flags & 0x1000) == 0;
			xp.xfcfAtrBdr = (flags & 0x2000) == 0;
			xp.xfcfAtrPat = (flags & 0x4000) == 0;
			xp.xfcfAtrProt = (flags & 0x8000) == 0;
		} // if not style.

		xp.bf = s_book.getShort(offset+14);
		flags = s_book.getShort(offset+16);
		// Seven-bit palette indices: left in bits 0-6, right in bits 7-13, with diagonal flags in
		// bits 14-15.
		xp.xficvLeft = 0x7f & flags;
		xp.xficvRight = (flags & 0x3f80) >> 7;
		xp.xfGrbitDiag = (flags & 0xc000) >> 14;
		
		// One 32-bit word holds top, bottom and diagonal colour indices at seven bits each,
		// followed by the diagonal style and the fill pattern.
		flags = s_book.getInt(offset+18);
		xp.xficvTop = 0x7f & flags;
		xp.xficvBottom = (flags & 0x3f80) >> 7;
		xp.xficvDiag = (flags & 0x1fc000) >> 14;
		xp.xfdgDiag = (flags & 0x01e00000) >> 21;
		xp.xfFls = (flags & 0xfc000000) >> 26;
		
		flags = s_book.getShort(offset+22);
		
		xp.xficvFore = 0x7f & flags;
		xp.xficvBack = (flags & 0x3f80) >> 7;
		
		for(int i1=0; i1<4; i1++) {
			xp.borders[i1] = new BorderProperties();
		}
		// updates border properties
		ExcelColor ec = new ExcelColor();
		// Palette indices become RGB values through ExcelColor.colorIndex with -1 as the second
		// argument, and type first receives the raw style nibble for the switch below; for bf
		// 0x2105 the nibbles are top 1, left 5, bottom 2, right 0.
		xp.borders[0].rgb = ec.colorIndex(xp.xficvTop, -1);
		xp.borders[0].width = 0.0;
		xp.borders[0].type = (xp.bf & 0xf00) >> 8;
		xp.borders[1].rgb = ec.colorIndex(xp.xficvLeft, -1);
		xp.borders[1].width = 0.0;
		xp.borders[1].type = (xp.bf & 0xF);
		xp.borders[2].rgb = ec.colorIndex(xp.xficvBottom, -1);
		xp.borders[2].width = 0.0;
		xp.borders[2].type = (xp.bf & 0xf000) >> 12;
		xp.borders[3].rgb = ec.colorIndex(xp.xficvRight, -1);
		xp.borders[3].width = 0.0;
		xp.borders[3].type = (xp.bf & 0x00f0) >> 4;

		// Replaces each raw style with a layout type and width: with bf 0x2105, top (thin) becomes
		// type 1 width 8, left (thick) type 2 width 20, bottom (medium) type 1 width 12, and right
		// type 0 width 0; hair keeps type 1 with width 0, and nibbles 14 and 15 fall to type 1
		// width 4.
		for(int i1=0; i1<4; i1++) {
			switch(xp.borders[i1].type) {
			case XLS_NONE:
				xp.borders[i1].type = 0;
				xp.borders[i1].width = 0;
				break;
			case XLS_THIN:
				xp.borders[i1].type = 1;
				xp.borders[i1].width = 8;
				break;
			case XLS_HAIR:
				xp.borders[i1].type = 1;
				xp.borders[i1].width = 0.0;
				break;
			case XLS_MEDIUM:
				xp.borders[i1].type = 1;
				xp.borders[i1].width = 12;
				break;
			case XLS_DOTTED:
				xp.borders[i1].type = 6;
				xp.borders[i1].width = 8;
				break;
			case XLS_DASHED:
				xp.borders[i1].type = 22;
				xp.borders[i1].width = 8;
				break;
			case XLS_DASH_DOT:
				xp.borders[i1].type = 8;
				xp.borders[i1].width = 8;
				break;
			case XLS_DASH_DOT_DOT:
				xp.borders[i1].type = 9;
				xp.borders[i1].width = 8;
				break;
			case XLS_DOUBLE:
				xp.borders[i1].type = 3;
				xp.borders[i1].width = 8;
				break;
			case XLS_THICK:
				xp.borders[i1].type = 2;
				xp.borders[i1].width = 20;
				break;
			case XLS_MEDIUM_DASHED:
				xp.borders[i1].type = 7;
				xp.borders[i1].width = 16;
				break;
			case XLS_MEDIUM_DASH_DOT:
				xp.borders[i1].type = 8;
				xp.borders[i1].width = 16;
				break;
			case XLS_MEDIUM_DASH_DOT_DOT:
				xp.borders[i1].type = 9; 
				xp.borders[i1].width = 16;
				break;
			case XLS_SLANTED_DASH_DOT:
				xp.borders[i1].type = 7; 
				xp.borders[i1].width = 12;
				break;
			default:
				xp.borders[i1].type = 1;
				xp.borders[i1].width = 4;
				break;
			}
		}
		// General alignment, fill (code 4) and any other unlisted code all map to 7.
		switch(xp.xfAlc) {
			case ALIG_LEFT:
				xp.alig = 0;
				break;
			case ALIG_CENTER:
				xp.alig = 1;
				break;
			case ALIG_RIGHT:
				xp.alig = 2;
				break;
			case ALIG_JUSTIFY:
				xp.alig = 3;
				break;
			case ALIG_CAS:
				xp.alig = 6; // Center Across Selection
				break;
			case ALIG_GEN:
			default:
				xp.alig = 7;
				break;
		}

		if(xp.xffStyle == 1) {
			Log.logPrintf(debug(0x1), "XF(cell) %d \n", P_CT);
		} else {
			Log.logPrintf(debug(0x1), "XF(style) %d \n", P_CT);
		}
		Log.logPrintf(debug(0x1), "\t ifnt=0x%x ifmt=%d Wraped=%d Alc = %d\n", xp.ifnt,xp.ifmt
					 ,xp.xffWrap?1:0,xp.alig);

		// Grows the backing array by 1000 slots before storing, so the record count has no fixed
		// limit.
		if(P_CT >= list.length) {
			Log.logPrintf(2, "!!!XFProperties exceeds the limit. Add 1000 more\n");
			list = expand(list, 1000);
		}
		list[P_CT++] = xp;

	}

	/**
	 * Returns log level 2 when any bit of f is set in debugFlags, otherwise 0.
	 */
	private int debug(int f) {
		if((f&debugFlags) != 0) {
			return 2;
		}
		return 0;
	}
	
	private XFProperties[] expand(XFProperties[] array, int size) {
		XFProperties[] temp = new XFProperties[array.length+size];
		System.arraycopy(array, 0, temp, 0, array.length);
		return temp;
	}

	/**
	 * An index outside the array, or one with no record stored, falls back to record 0. The format
	 * string is resolved once from pifmt by ifmt, falling back to format 0, and cached on the
	 * record, so later calls reuse it even when pifmt is null.
	 */
	public XFProperties getProp(int ixfe, ParseIFMT pifmt) {

		XFProperties pp = null;
		if(ixfe >= 0 && ixfe < list.length) {
			pp = list[ixfe];
		}
		
		if(pp == null) {
			Log.logPrintf(2, "!!! can't find ixfe %d\n", ixfe);
			pp = list[0];
		}

		if(pp.fmt == null) {
			if(pifmt != null) {
				pp.fmt = pifmt.get(pp.ifmt);
				if(pp.fmt == null) {
					pp.fmt = pifmt.get(0);
				}
			}
		}

		return pp;
	}

}
