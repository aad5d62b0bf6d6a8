/*
 * Converts stories located through a table of positions in s_table, found from s_main offsets 242
 * and 246. Entry index and the next entry bound a story, shifted by hf_base, whose paragraphs go
 * to parseParas as tables, frames or plain text between sectionStoryStart and sectionStoryEnd,
 * with watermarks added when enabled. While convertingStory is set, ParseFSAs matches shapes
 * against its story list using positions relative to getHFBase.
 */
package com.syvinex.zmps.conversion.parser;

import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;

public class ParseHeadersFooters {

	private Doc2PS doc;
	private int hf_base;
	private Cursor curs;
	private boolean convertingStory;


	ParseHeadersFooters(Doc2PS doc, int hf_base, int hf_lim) {
		this.doc = doc;
		this.hf_base = hf_base;
		convertingStory = false;
		curs = new Cursor(doc);

	}

	boolean isActive(int index) {
		WBFStream s_table = doc.s_table;
		int base = doc.s_main.getInt(242);
		int size = doc.s_main.getInt(246);
		// The last two entries are excluded, so size 40 gives 10 entries and valid indexes 0 to 7.
		int ct = size / 4 - 2;	// if hf valid then last two are the same offsets
		if (index >= ct)
			return false;
		int sz = s_table.getInt(base + 4 * index + 4) - s_table.getInt(base + 4 * index);
		if (sz > 0) {
			return true;
		} else {
			return false;
		}
	}
	
	void convert(int index, int offset) {
		if (index < 0) {
			// header stories get the watermark even when empty
			if(DOSettings.isWaterMarkEnabled()&& 
					(offset == 0 || 
					offset == 1 || 
					offset == 4)){
				doc.cb.sectionStoryStart(offset);
				Watermark.dispatchWatermarks( true, doc.cb, null);
				doc.cb.sectionStoryEnd();
			}	
			return;
		}

		convertingStory = true;

		WBFStream s_table = doc.s_table;
		int base = doc.s_main.getInt(242);
		int size = doc.s_main.getInt(246);
		int ct = size / 4 - 2;	// if hf valid then last two are the same offsets
		if (index >= ct) {
			// Clears the flag before returning so later shape lookups use main-text positions; no
			// watermark is sent on this path.
			convertingStory = false;
			return;
		}

		int cbase = hf_base + s_table.getInt(base + 4 * index);
		int sz = s_table.getInt(base + 4 * index + 4) - s_table.getInt(base + 4 * index);
		boolean hasHeader = false;
		
		if (sz > 0) {
			Log.logPrintf(2, ">Header/Footer index=%d offset=%d\n", index, offset);
			doc.cb.sectionStoryStart(offset);
			hasHeader = true;
			curs.setCp(cbase);
			// With entries 100 and 130 and hf_base 5000, cbase is 5100, sz is 30 and the limit is
			// 5129, one below the next entry's start.
			curs.setCpLim(cbase + sz - 1);

			int indent = Log.indents[2];
			Log.indent(2, indent + 4);
			while (curs.isValid()) {
				ParseParas.ParaProperties pp = doc.parseParas.getProperties(curs);
				pp.layout.snapToGrid = false;
				if (pp.row.isTable && !pp.isFrame) {
					doc.parseParas.resetScanCursorStack();
					doc.parseParas.convertTable(curs, pp, true);
				} else if (pp.isFrame) {
					doc.parseParas.convertFrame(curs, pp);
				} else {
					doc.parseParas.convert(curs, pp);
				}
			}
			if(DOSettings.isWaterMarkEnabled()){
				// Here the watermark is added for any offset, inside the story before it ends.
				Watermark.dispatchWatermarks( true, doc.cb, null);
			}
			
			doc.cb.sectionStoryEnd();
			
			Log.indent(2, indent);
		}

		// A story with no content still produces a watermark-only story for offsets 0, 1 and 4.
		if(!hasHeader && DOSettings.isWaterMarkEnabled() && 
				(offset == 0 || 
				offset == 1 || 
				offset == 4)){
			doc.cb.sectionStoryStart(offset);
			Watermark.dispatchWatermarks( true, doc.cb, null);
			doc.cb.sectionStoryEnd();
		}
		
		convertingStory = false;
	}

	boolean isConvertingStory() {
		return convertingStory;
	}

	int getHFBase() {
		return hf_base;
	}
}
