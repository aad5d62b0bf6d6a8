/*
 * Reads a document's bookmarks into parallel arrays indexed by bookmark: names, start positions
 * and end positions. The constructor takes offsets from fixed positions in s_main and reads the
 * data itself from s_table, names first, since their count sizes both position arrays. Callers
 * then find a _Toc name starting at an exact position, or the start of the _PictureBullets
 * bookmark.
 */
package com.syvinex.zmps.conversion.parser;

public class ParseBookMarks {
	Doc2PS			doc;
	private WBFStream s_main;
	WBFStream s_table;


	private String[] bookMarkNames;
	private int[] startPos;
	private int[] endPos;

	/**
	 * 
	 * @param doc Doc2PS instance
	 */
	ParseBookMarks(Doc2PS doc) {
		this.doc = doc;
		s_main = doc.s_main;
		s_table = doc.s_table;
		int fcSttbfbkmk = s_main.getInt(322);
		int lcbSttbfBkmk = s_main.getInt(326);
		// When the names are not in the extended form the count is 0, so both position arrays are
		// empty and bookMarkNames stays null.
		int numBkMk = parseBookMarkNames(fcSttbfbkmk, lcbSttbfBkmk);

		int fcPlcfBkf = s_main.getInt(330);
		int lcbPlcfBkf = s_main.getInt(334);
		parseBookMartStartPos(fcPlcfBkf, lcbPlcfBkf, numBkMk);

		int fcPlcfBkl = s_main.getInt(338);
		int lcbPlcfBkl = s_main.getInt(342);
		parseBookMartEndPos(fcPlcfBkl, lcbPlcfBkl, numBkMk);
	}

	private void parseBookMartEndPos(int fcPlcfBkl,
			int lcbPlcfBkl, int numBkMk) {
		int base = fcPlcfBkl;
		if (endPos == null)
			endPos = new int[numBkMk];
		for (int i = 0; i < numBkMk; i++) {
			endPos[i] = s_table.getInt(base + i * 4); // getting pos
		}
	}

	private void parseBookMartStartPos(int fcPlcfBkf,
			int lcbPlcfBkf, int numBkMk) {
		int base = fcPlcfBkf;
		if (startPos == null)
			startPos = new int[numBkMk];
		for (int i = 0; i < numBkMk; i++) {
			startPos[i] = s_table.getInt(base + i * 4); // getting pos
		}
	}

	/**
	 * Updates bookMarkNames[], return number of bookmarks
	 */
	private int parseBookMarkNames(int fcSttbfbkmk,
			int lcbSttbfBkmk) {
		int base = fcSttbfbkmk;
		int firstByte = s_table.getByte(base);
		int secondByte = s_table.getByte(base + 1);
		int cData = 0;
		// extended string table is marked by 0xFFFF
		if (firstByte == 0xff && secondByte == 0xff) {
			// The count follows the two-byte marker; the two bytes at base + 4 are skipped, and
			// name data begins at base + 6.
			cData = s_table.getShort(base + 2);
			populateBookMarkNames(base + 6, 2, cData);
		}
		return cData;
	}

	private void populateBookMarkNames(int pos, int elemSz,
			int cData) {

		String bookMark = null;
		int num = 0;
		// Each name's length is read just before its 2-byte characters, so with lengths 2 then 1
		// the characters come from pos+2, pos+4 and pos+8.
		int cchData = s_table.getShort(pos);
		pos += elemSz;
		if (bookMark == null) {
			bookMark = "";
		}
		if (bookMarkNames == null)
			bookMarkNames = new String[cData];
		for (int k = 0; k < cData; k++) {
			for (int i = 0; i < cchData; i++) {
				char thisChar = (char) s_table.getShort(pos);
				pos += elemSz;
				bookMark = bookMark + thisChar;
			}
			cchData = s_table.getShort(pos); // length of the next name
			pos += elemSz;
			bookMarkNames[num++] = bookMark;
			bookMark = "";
		}

	}

	/**
	 * 
	 * @param cp Current Text Base
	 * @return Return the Bookmark name starting with _Toc if found,otherwise null
	 */
	public String getBookMarkName(int cp) {
		if (startPos == null || bookMarkNames == null)
			return null;
		// Scanning downward means the highest-indexed _Toc bookmark at cp wins.
		for (int i = startPos.length - 1; i >= 0; i--) {
			if (startPos[i] == cp) {
				if (bookMarkNames[i].contains("_Toc"))
					return bookMarkNames[i];
			}

		}
		return null;
	}
	
	public int getPictureBulletBase() {
		if (startPos == null || bookMarkNames == null)
			return -1;
		// Returns the first match, or -1 when there is none.
		for (int i = 0; i < startPos.length; i++) {
			if (bookMarkNames[i].equals("_PictureBullets")) {
				return startPos[i];
			}

		}
		return -1;
	}

}
