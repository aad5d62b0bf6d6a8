package com.syvinex.zmps.conversion.parser;

import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.layout.BoxProperties;

import java.util.Vector;

/**
 * Maps character positions to floating shape attribute records. One list covers main text and one
 * covers story text.
 */
class ParseFSAs {
	private Doc2PS					doc;
	private WBFStream s_table;
	private Vector list;
	private Vector story_list;

	class FSAProperties {
		BoxProperties layout = new BoxProperties();
		int              spid;             // shape id
	}

	private class FSAdesc {
		int cp;
		int fsa_base;
	}

	ParseFSAs(Doc2PS doc, ParseTexts pt) {
		this.doc = doc;
		list = parseFSA(474, 478);
		story_list = parseFSA(482, 486);
	}

	/********************************************************************
	 * parseFSA() - stores FSAs in a vector
	 * 
	 * @param fsa_offset
	 * @param fsa_size_offset
	 * @return FSAs in a vector
	 ********************************************************************/
	private Vector parseFSA(int fsa_offset, int fsa_size_offset) {
		int base = doc.s_main.getInt(fsa_offset);
		int c = doc.s_main.getInt(fsa_size_offset);
		// Each entry is a 4-byte cp plus a 26-byte record, with one extra trailing cp, so c = 4 +
		// 30*ct. For example, 64 gives 2 entries, with records starting at base+12.
		int ct = (c - 4) / 30;            // number of fsa sub-items.
		Vector fsa = new Vector();
		FSAdesc fd;
		int fsa_base;

		// s_table is set here, so it is valid once the constructor has run and getProperties can
		// read from it.
		s_table = doc.s_table;
		for (int fp = 0; fp < ct; fp++) {
			fsa_base = base + 4 * (ct + 1) + fp * 26;
			fd = new FSAdesc();
			fd.cp = s_table.getInt(base + 4 * fp);
			fd.fsa_base = fsa_base;
			fsa.add(fd);
		}
		return fsa;
	}

	/********************************************************************
	 * getFSA()
	 * 
	 * @param list vector that stores Floating Shape Attributes (FSAs)
	 * @param cp character position
	 * @return fsa_base only if the character position is found, otherwise -1.
	 ********************************************************************/
	private int getFSA(final Vector list, final int cp) {
		// The first match wins. The result is -1 when the list is null or no cp matches.
		int fsa_base = -1;

		if (list != null) {
			for (int fi = 0; fi < list.size(); fi++) {
				FSAdesc fsa = (FSAdesc) list.elementAt(fi);
				if (fsa.cp == cp) {
					fsa_base = fsa.fsa_base;
					break;
				}
			}
		}
		return fsa_base;
	}

	/********************************************************************
	 * getProperties()
	 * 
	 * @return FSAProperties
	 ********************************************************************/
	FSAProperties getProperties() {
		// Returns default properties with no shape id.
		FSAProperties fp = new FSAProperties();

		return fp;
	}

	/********************************************************************
	 * getProperties()
	 * 
	 * @param cp text position of text being parsed
	 * @return FSAProperties
	 ********************************************************************/
	FSAProperties getProperties(int cp) {
		FSAProperties fp = new FSAProperties();
		int fsa_base = -1;

		if (doc.parseHeadersFooters.isConvertingStory()) {
			// Story cps are stored relative to the headers/footers base, so that base is
			// subtracted.
			fsa_base = getFSA(story_list, cp - doc.parseHeadersFooters.getHFBase());
		} else {
			fsa_base = getFSA(list, cp);
		}

		if (fsa_base == -1) { // no FSA, we have no box...
			Log.logPrintf(2, "!!! Can't match text_base %x to any FSA\n", cp);
			// Callers receive null when no record matches.
			return null;
		}
		fp.spid = s_table.getInt(fsa_base);
		fp.layout.setLeftOffset(s_table.getInt(fsa_base + 4));
		fp.layout.setTopOffset(s_table.getInt(fsa_base + 8));
		fp.layout.setRightOffset(s_table.getInt(fsa_base + 12));
		fp.layout.setBottomOffset(s_table.getInt(fsa_base + 16));

		// Flag bits: 1-2 xRelativeTo, 3-4 yRelativeTo, 5-8 wrap1, 9-12 wrap2, 14 belowText, 15
		// anchorLocked. Bits 0 and 13 are not read.
		int flags = s_table.getShort(fsa_base + 20);

		fp.layout.xRelativeTo = (flags >> 1) & 3;
		fp.layout.yRelativeTo = (flags >> 3) & 3;
		fp.layout.wrap1 = (flags >> 5) & 15;
		fp.layout.wrap2 = (flags >> 9) & 15;
		fp.layout.belowText = ((flags >> 14) & 1) != 0;
		fp.layout.anchorLocked = ((flags >> 15) & 1) != 0;
		return fp;
	}
}
