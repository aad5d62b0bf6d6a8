/*
 * Builds two font-name arrays, indexed by font number, from a counted list of variable-size
 * entries in s_table whose start and length come from s_main. Each entry holds a size byte and, 40
 * bytes in, a zero-terminated name of 2-byte characters, sometimes followed by an alternate name.
 */
package com.syvinex.zmps.conversion.parser;

import com.syvinex.zmps.conversion.Log;

class ParseFonts {
	private int count;
	private String[] names;
	private String[] namesAlt;

	private StringBuffer sb;
	private String fn;

	ParseFonts(Doc2PS doc) {
		/* Table of Fonts */
		int fcSttbfffn = doc.s_main.getInt(274);
		int lcbSttbfffn = doc.s_main.getInt(278);
		count = doc.s_table.getInt(fcSttbfffn);
		// every font entry takes at least one byte of the table
		if (count < 0)
			count = 0;
		if (count > lcbSttbfffn)
			count = Math.max(0, lcbSttbfffn);
		names = new String[count];
		namesAlt = new String[count];
		int i = fcSttbfffn + 4;
		int fsz;
		for (int fi = 0; fi < count; fi++) {
			fsz = doc.s_table.getByte(i);
			Log.logPrintf(2, "l=%d ", fsz);
			sb = new StringBuffer();
			for (int j = i + 40; true; j += 2) {
				char c = (char) doc.s_table.getShort(j);
				if (c == 0) {
					fn = sb.toString();
					j += 2;
					//map the Japanese names of MS fonts to their Latin names
					if (fn.equals("\uff2d\uff33 \uff30\u30b4\u30b7\u30c3\u30af")) { //MS PGothic
						fn = "MS PGothic";
					}
					if (fn.equals("\uff2d\uff33 \u30b4\u30b7\u30c3\u30af")) { //MS Gothic
						fn = "MS Gothic";
					}
					if (fn.equals("\uff2d\uff33 \u660e\u671d")) { //MS Mincho
						fn = "MS Mincho";
					}
					if (fn.equals("\uff2d\uff33 \uff30\u660e\u671d")) { //MS PMincho
						fn = "MS PMincho";
					}
					Log.logPrintf(2, "Font %d: " + fn + "\n", fi);
					names[fi] = fn;
					// An alternate exists only when the first name's terminator does not end the
					// entry: for a two-character name j becomes i+46, so with fsz 47 the alternate
					// is empty and the next entry starts at i+48.
					if((j) != (i + fsz - 1)) {
						sb = new StringBuffer();
						for(; true; j+=2){
							// Only one byte is taken from each 2-byte step.
							char c1 = (char) doc.s_table.getByte(j);
							if(c1 == 0){
								fn = sb.toString();
								Log.logPrintf(2, "Font Alternate %d: " + fn + "\n", fi);
								namesAlt[fi] = fn;
								j+=2;
								break;
							}	
							sb.append(c1);
						}	
					} else {
						namesAlt[fi] = "";
					}
					break;
				}
				sb.append(c);
			}
			i = i + 1 + fsz;
		}
	}

	String getName(int i) {
		if (i < 0)
			i = 0;
		// Names starting with -3 fall back to the alternate name.
		if(names[i].startsWith("-3"))
			return namesAlt[i];
		return names[i];
	}
	
	String getNameAlt(int i){
		if (i < 0)
			i = 0;
		return namesAlt[i];
	}
}
