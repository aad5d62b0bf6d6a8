/*
 * Translates the short theme color names that slides use, such as "accent1" or "folHlink", into
 * fixed indices 0 through 15 of a color scheme. A static table filled once at class load holds the
 * sixteen name-to-index pairs, and getId looks a name up in it.
 */
package com.syvinex.zmps.conversion.parserx;

import java.util.HashMap;

public class SchemeColorMapping {
	
	public static final int ID_BG_1 = 0;
	public static final int ID_TX_1 = 1;	
	public static final int ID_BG_2 = 2;
	public static final int ID_TX_2 = 3;
	public static final int ID_ACCENT_1 = 4;
	public static final int ID_ACCENT_2 = 5;
	public static final int ID_ACCENT_3 = 6;
	public static final int ID_ACCENT_4 = 7;
	public static final int ID_ACCENT_5 = 8;
	public static final int ID_ACCENT_6 = 9;
	public static final int ID_HLINK =    10;	
	public static final int ID_FOL_HLINK = 11;
	public static final int ID_DK_1 = 12;
	public static final int ID_DK_2 = 13;
	public static final int ID_LT_1 = 14;
	public static final int ID_LT_2 = 15;
	
	/**
	 * Maps a theme color name used in slides to an index
	 * of a theme color (ClrScheme)
	 */
	private static final HashMap<String, Integer> schemeColor;	
	static {
		// The capacity of 16 matches the sixteen names put below.
		schemeColor = new HashMap<String, Integer>(16);
		schemeColor.put("bg1", new Integer(ID_BG_1));
		schemeColor.put("tx1", new Integer(ID_TX_1));
		schemeColor.put("bg2", new Integer(ID_BG_2));
		schemeColor.put("tx2",new Integer(ID_TX_2));
		schemeColor.put("accent1",new Integer(ID_ACCENT_1));
		schemeColor.put("accent2",new Integer(ID_ACCENT_2));
		schemeColor.put("accent3",new Integer(ID_ACCENT_3));
		schemeColor.put("accent4",new Integer(ID_ACCENT_4));
		schemeColor.put("accent5",new Integer(ID_ACCENT_5));
		schemeColor.put("accent6",new Integer(ID_ACCENT_6));
		schemeColor.put("hlink",new Integer(ID_HLINK));
		schemeColor.put("folHlink",new Integer(ID_FOL_HLINK));
		schemeColor.put("dk1",new Integer(ID_DK_1));
		schemeColor.put("dk2",new Integer(ID_DK_2));
		schemeColor.put("lt1",new Integer(ID_LT_1));
		schemeColor.put("lt2",new Integer(ID_LT_2));
	}

	/**
	 * The lookup is case sensitive, as HashMap keys are, so "Accent1" gives -1. A null name also
	 * gives -1, since no null key is stored and HashMap returns null for it. Any name outside the
	 * table gives -1, so callers must check for a negative result before using it as an index.
	 */
	static public int getId(String s) {
		Integer id = schemeColor.get(s);
		return (id == null) ? -1 : id.intValue();
	}
	
}
