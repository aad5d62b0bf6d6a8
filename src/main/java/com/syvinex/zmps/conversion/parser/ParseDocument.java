/*
 * Reads a short or int at a byte offset inside an s_table block whose start and length are read
 * from s_main at 402 and 406; a read that would pass the block's length gives 0.
 */
package com.syvinex.zmps.conversion.parser;

public class ParseDocument {
	Doc2PS doc = null;

	ParseDocument(Doc2PS doc) {
		this.doc = doc;
	}

	int getShort(int offset) {
		int fcDop = this.doc.s_main.getInt(402);
		int lcbDop = this.doc.s_main.getInt(406);
		if (2 + offset > lcbDop)
			return 0;
		return this.doc.s_table.getShort(fcDop + offset);
	}

	int getInt(int offset) {
		int fcDop = this.doc.s_main.getInt(402);
		int lcbDop = this.doc.s_main.getInt(406);
		if (4 + offset > lcbDop)
			return 0;
		return this.doc.s_table.getInt(fcDop + offset);
	}
}
