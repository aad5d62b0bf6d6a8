package com.syvinex.zmps.conversion.parser;

import com.syvinex.java.util.ConversionException;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.compatibility.MissingFeatures;
import com.syvinex.zmps.conversion.layout.BorderList;
import com.syvinex.zmps.conversion.layout.CellProperties;
import com.syvinex.zmps.conversion.layout.ParagraphProperties;
import com.syvinex.zmps.conversion.layout.RowProperties;
import com.syvinex.zmps.conversion.layout.TabInfo;
import com.syvinex.zmps.conversion.layout.TableProperties;

import java.util.Stack;

class ParseParas {
	
	private int debugFlags = 0;

	/**
	 * A table of the paragraph properties of the document
	 */
	ParaDesc[] list;

	/**
	 * Properties of a single paragraph
	 */
	class ParaProperties {
		ParagraphProperties layout;

		TableProperties table;
		Row row;
		CellProperties overrideCell;
		int style;
		int tableStyle;
		boolean isFrame;
		int ilfo;
		int ilvl;
		int listIndent;
		boolean paraEmpty;
		private boolean paraHidden;
		/**
		 * set when we detect that the current Para is going to be hidden from the
		 * callbacks simply so that later processing will know to avoid passing a future
		 * para marker
		 */
		boolean paraEndHidden = false;

		boolean fInnerTableCell;
		boolean ilfoSet = false;

		// conditional table formatting, indexed by condition bit
		int[] conditional_bases = new int[32];
		int[] conditional_sizes = new int[32];

		ParaProperties() {
		    layout = new ParagraphProperties();
			table = new TableProperties();
			row = new Row();
		}
		
		ParaProperties(ParaProperties fromProps) {
		    layout = new ParagraphProperties(fromProps.layout);
			layout = new ParagraphProperties(fromProps.layout);
			table = new TableProperties();
			row = new Row();
		}
	}
	
	class Row {
		boolean isTable;
		boolean endsRow;
		boolean endsInnerTableRow;
		boolean tableHeader;
		int alignment = 0;
		int dxaCenter;
		int gapHalf;
		int wWidth;
		int wWidthBefore;
		int wWidthAfter;
		int wWidthIndent;
		int leftMargin = 115;
		int rightMargin = 115;
		int topMargin = 0;
		int bottomMargin = 0;
		boolean autofit = false;
		int height = 0;
		int nestingLevel;
		boolean cantSplit;

		Cell[] cells = new Cell[100];
		int cellCt;
		BorderList borders = new BorderList();
		ParaProperties props;
		int dxaAbs;
		int dyaAbs;
    }
	
    class ParaDesc {
        int text_base;
        int papx_base;
    }
	
	int paraCt = 0;
	private Doc2PS doc;
	private WBFStream s_main;
	private WBFStream s_data;

	private class Cell {
		boolean fVertRestart;
		boolean fVertMerge;
		CellProperties layout = new CellProperties();
	}

	private static int[] missingCounts = null;
	private static final int noNestedTable = 0;
	private static final String[] noFeatures = {
			"Nested Table",
	};
	
	/**
	 * Cursor for scanning ahead in the section building Table rows, cells, etc.
	 */
	private Cursor scanCurs;
	/**
	 * If multiple tables are being scanned the previous scanCurs is stacked
	 * so that it can be returned to after the table is processed
	 */
	private static Stack<Cursor> scanCursorStack = null;

	private boolean ver97 = false;
	private boolean seenRecordsDefFor03 = false;
	public int tableStartedLevel = -1;
	
	ParseParas(Doc2PS doc) {
		int c;
		int pp, pl, pb, base, FKP_base, fkp_ct, para_ct, p, pct;
		
		ParaDesc pd;
		
		this.doc = doc;
		s_main = doc.s_main;
		s_data = doc.s_data;
		
		if (missingCounts == null) missingCounts = MissingFeatures.registerUnimplemented(noFeatures);

		base = s_main.getInt(258);
		c = s_main.getInt(262);

		fkp_ct = (c - 4) / 8;
		
		int last_l = 0;

		// First, find out how many paragraphs there are
		para_ct = 0;
		for(pp=0;pp<fkp_ct;pp++) {
			FKP_base = 512 * doc.s_table.getInt(base + 4*(fkp_ct+1+pp));
			pct = s_main.getByte(FKP_base + 511);
			
			para_ct += pct;
		}
		
		list = new ParaDesc[para_ct+1];
		
		for(pp=0;pp<fkp_ct;pp++) {
			FKP_base = 512 * doc.s_table.getInt(base + 4*(fkp_ct+1+pp));
	
			pct = s_main.getByte(FKP_base+511);
	
			for(p=0;p<pct;p++)
			{
				pb = s_main.getInt(FKP_base + p*4);
				pl = s_main.getInt(FKP_base + (p+1)*4);
				last_l = pl;
				
				int papx_offset = s_main.getByte(FKP_base + 4*(pct+1) + 13 * p);
				int papx_base = 0;
				
				if (papx_offset > 0) {
					// note, the offset is given in halfwords (2 byte increments)
					papx_base = FKP_base + 2 * s_main.getByte(FKP_base + 4*(pct+1)+13*p);
				}

				pd = new ParaDesc();
				pd.text_base = pb;
				pd.papx_base = papx_base;
				list[paraCt++] = pd;
			}
		}
		
		pd = new ParaDesc();
		pd.text_base = last_l;
		list[paraCt] = pd;
	}

	void convert(Cursor curs, ParaProperties pp) {
		convert(curs,pp,-1, null);
	}

	void convert(Cursor curs, ParaProperties pp, int condFlags) {
		convert(curs,pp,condFlags,null);
	}

	void convert(Cursor curs, ParaProperties pp, int condFlags, String dummy) {
		
		String tag = "";

		// Punt if we have a bad Cursor, e.g. one that points too close to the end
		if (!curs.isValid()) {
            return;
        }

		if (pp.layout != null) pp.layout.useRelativeTabs = true;
		ParseLists.ListNumber ln = null;
		
		if (pp.layout != null && pp.ilfo > 0) {
            pp.layout.listInfo = true;
			ln = getListBullets(pp, curs);
		}
		
		ParseTexts.ParseTextsProperties lastParatp = null;
		
		int indent = Log.indents[2];
		Log.logPrintf(2,">Para\n");

		if (pp.layout != null) {
            doc.cb.paragraphStart(pp.layout);
        }

		if(dummy == null)
		{
		    pp.paraEmpty = true;
		    boolean paraEndHidden = false;
		    while (curs.isValid()) {
                Log.indent(2, indent+4);
                if (pp.layout != null) {
                    lastParatp = doc.parseTexts.convert(curs,pp, ln, condFlags);
                }
                paraEndHidden = pp.paraEndHidden;
                if (curs.doesStartPara()) {
                    break;
                } else if (curs.prevChar == '\r') {
                    // Also stop at a paragraph mark in case the texts and
                    // pieces are out of sync
                    break;
                }
		    }
		    if (paraEndHidden) {
		        doc.cb.hideNextParagraph();
		    }
            if (paraEndHidden) lastParatp = null;
		}
		else
		{
		    ParseTexts.ParseTextsProperties tp = doc.parseTexts.getProperties();
		    tp.layout.setRequestedTargetFontName(
		    	doc.parseFonts.getName(tp.ftcWestern));
		    doc.cb.processText(dummy, tp.layout);
		    curs.nextPara();
		}

		// Output special paraEnd tag
		if(lastParatp != null && !lastParatp.layout.isSectionBreakChar()) {
			lastParatp.layout.setParaEndChar(true);
			doc.parseTexts.send2(tag,lastParatp,doc.parseTexts.getFontGroup(),doc.cb,doc);
		}
		
		doc.cb.paragraphEnd();
		Log.indent(2,indent);
	}
	
	private ParseLists.ListNumber getListBullets(ParaProperties pp, Cursor curs) {

		// no bullet at a table cell end mark
		if (curs.theChar == '\u0007') return null;
		
        pp.layout.listInfo = true;

		ParseLists.ListNumber ln = doc.parseLists.getNumber(pp);
		// We need to sync the bullet char props with the props of the chars in the para


		if(ln != null && ln.tp != null && ln.tp.layout != null) {
			ParseTexts.ParseTextsProperties tp2 = doc.parseTexts.getProperties();
			// Must get props of last char in para or bullet gets wrong 
			// color and/or font
			applyLastTextProps(pp, tp2, new Cursor(curs));
            if (pp.paraHidden) return null;
			if (!ln.tp.listRgbSet) {
				if (tp2.rgbSet) {
					ln.tp.layout.rgb = tp2.layout.rgb;
				}
			}
			
			if(!ln.tp.listPointSizeSet) {
				if (tp2.pointSizeSet) {
					ln.tp.layout.halfPoints = tp2.layout.halfPoints;
				}
			}
			
			// remember the bullet font, unless it is Wingdings
			if(tp2.ftcWesternSet) {
				String fn = doc.parseFonts.getName(ln.tp.ftcWestern);
				if(!fn.equals("Wingdings"))	ln.tp.ftcWestern = tp2.ftcWestern;
			}
			if(tp2.ftcAsianSet) {
				ln.tp.ftcAsian = tp2.ftcAsian;
			}
			int nfc = doc.parseLists.getNfc(pp);
			
			if(nfc == 23) { // bullet, ignore bold/italic
				ln.tp.layout.bold = false;
				ln.tp.layout.italic = false;
			}
			else if(tp2.boldSet || tp2.italicSet) {
				// tp2 is valid at the end of the paragraph,
				// so we have to walk the curs to get the styled props
				ParseTexts.ParseTextsProperties tp3 = getLastTextProps(pp, new Cursor(curs));
				if(tp2.boldSet) ln.tp.layout.bold = tp3.layout.bold;
				if(tp2.italicSet) ln.tp.layout.italic = tp3.layout.italic;
			}	
			ln.tp.layout.isBullet = true;
		}
		return ln;
	}
	
	private ParseTexts.ParseTextsProperties getLastTextProps(ParaProperties pp, Cursor curs) {
		int last_ti = -1;
		while (curs.isValid()) {
            last_ti = curs.ti;
            doc.parseTexts.nextInPara(curs);
			if (curs.doesStartPara()) break;                
		}
		
		ParseTexts.ParseTextsProperties tp = doc.parseTexts.getProperties(pp, last_ti, 0, false);
		
		return tp;
	}

	private void applyLastTextProps(ParaProperties pp, ParseTexts.ParseTextsProperties tp, Cursor curs) {
		int last_ti = -1;
		pp.paraHidden = true;
		while (curs.isValid()) {
		    ParseTexts.ParseTextsProperties tp2 = doc.parseTexts.getProperties();
            last_ti = curs.ti;
            doc.parseTexts.addExplicitProperties(tp2, last_ti);
            if (!tp2.layout.hidden) pp.paraHidden = false;
			doc.parseTexts.nextInPara(curs);
			if (curs.doesStartPara()) break;                
		}
		doc.parseTexts.addExplicitProperties(tp, last_ti);
	}

	/**
	 * Properties with nothing applied
	 * @return props
	 */
	ParaProperties getEmptyProperties() {
		return new ParaProperties();
	}

	ParaProperties getProperties(Cursor curs, ParaProperties fromProps, int condFlags) {
		ParaProperties pp;
		pp = new ParaProperties(fromProps);
		pp.tableStyle = fromProps.tableStyle;

		addProperties(pp, curs, condFlags);
	
		return pp;
	}

	ParaProperties getProperties(Cursor curs) {
		ParaProperties pp = new ParaProperties();
	
		addProperties(pp, curs,-1);
	
		return pp;
	}

	private void addProperties(ParaProperties pp, Cursor curs, int condFlags) {
		int papx_p, papx_lim, papx_ct;
		int pi = curs.pi;

		// Defaults...
		pp.layout.widowControl = true;
		pp.layout.variableLineHeight = true;
		pp.layout.height = 0;
		
		pp.layout.autoTab = doc.autoTab;
		
		int indent = Log.indents[2];
			
		int tableStyle = pp.tableStyle;
		// Must process the table style from the cell BEFORE getting the paras
		// properties.
		if (tableStyle > 0) {
			Log.logPrintf(debug(1), "**Getting para properties from given table style %d\n", tableStyle);
			Log.indent(2, indent+4);
			doc.parseStyles.addParaProperties(this, pp, tableStyle, condFlags);
			Log.indent(2, indent);
		}
		
		papx_p = list[pi].papx_base;
		papx_lim = 0;

		if(papx_p != 0) {
			papx_ct = s_main.getByte(papx_p);
			
			if(papx_ct != 0) {
				papx_lim = papx_p + 2 * papx_ct;
				papx_p += 1;
			}
			else {
				papx_p += 1;
				papx_ct = s_main.getByte(papx_p);
				papx_p += 1;
				
				papx_lim = papx_p + 2 * papx_ct;
			}


			pp.style = s_main.getShort(papx_p);
		}

		if (papx_p != 0) {
            papx_p += 2;

            // Get First Paragraph properties
            Log.logPrintf(debug(1), "**Getting explicit para properties (1) for pi=%d\n", pi);
            scan_papx(s_main,papx_p,papx_lim, pp);
        }

		Log.logPrintf(debug(1), "**Getting para properties from para style %d\n", pp.style);
		doc.parseStyles.addParaProperties(this, pp, pp.style, -1);

		pp.layout.leftIndent1explicit = false;
		pp.ilfoSet = false;

		// Re-apply the explicit properties on top of the style, noting an explicit leftIndent1 setting
		if (papx_p != 0) {
            Log.logPrintf(debug(1), "**Getting explicit para properties (2) for pi=%d\n", pi);
            scan_papx(s_main,papx_p,papx_lim, pp);
        }

		if(pp.ilfo == 0 && pp.ilvl == 12 && !pp.layout.leftIndent1explicit)
		{
		    // Legacy numbered paragraphs without a list format override:
		    // clear the hanging indent
			Log.logPrintf(1, "Correcting legacy hanging indent...\n");
			pp.layout.setLeftIndent1(0);
		}

		if(pp.ilfoSet)
		{
		    // At this point if the list has an ilfo it completely overrides 
		    //   the paras indents.
			pp.layout.setLeftIndent(0);
			pp.layout.setLeftIndent1(0);
			pp.layout.tabList.reset();

			if (pp.ilfo > 0) {
				Log.logPrintf(debug(1), "**Getting para properties from list style %d\n", pp.ilfo);
				doc.parseLists.addParaProperties(this, pp);
			}
			
			pp.listIndent = pp.layout.getLeftIndent(); // keep this for table operation
			pp.layout.listIndent = pp.layout.getLeftIndent();
			// Reapply the original property extractions so that they can
			//  correctly modify left indent relative to the list
		    Log.logPrintf(debug(1), "**Re-applying local para properties\n");
			scan_papx(s_main,papx_p,papx_lim, pp);
		}

		int prcIndex = -1;
		int currentPiece = curs.getPieceIndex();
		int pieceCt = curs.getPieceCount();

		int fcClx = s_main.getInt(418);

		/* scan sprm codes from the pieces' property modifiers */

		while (currentPiece < pieceCt) {
			prcIndex = curs.getPrcIndex(currentPiece);
			if(prcIndex != -1)
				scan_prc(doc.s_table,fcClx,prcIndex, pp);
			currentPiece += 1;
			// Since this loop doesn't depend on text position, bail out
			// if theres a para begin immediately following
			if (curs.doesStartPara(currentPiece)) break;
		}

		pp.isFrame = false;

		// Make it into a table if frame positioned
		if (!pp.layout.inTable && (pp.layout.dxaAbs !=0 
				|| pp.layout.dyaAbs !=0 || pp.layout.dxaWidth !=0))
		{
		    pp.isFrame = true;
			pp.table.isFrame = true;
		}
	}

	void scan_papx(WBFStream stream, int papx_p, int papx_lim, ParaProperties pp) {
	    scan_papx(stream, papx_p, papx_lim, pp, false);
	}

	void scan_papx(WBFStream stream, int papx_p, int papx_lim, ParaProperties pp, boolean dumpFlag) {
		if (debugFlags > 0) dumpFlag = true;
		while(papx_p < papx_lim) {
			papx_p += parse_prl(stream, papx_p, pp, dumpFlag);
		}
	
		if (papx_p != papx_lim) {
            Log.logPrintf(2, "!!! mismatch papx_p=%x papx_lim=%x\n",papx_p, papx_lim);
        }
	}

	private void scan_prc(WBFStream stream, int fcClx, int prc_index, ParaProperties pp) {
		int clxt;
		int cbGrpprl, limPrc, code;
		int prcIndex = 0;
	
		clxt = stream.getByte(fcClx++);
		while (clxt == 1) {
			cbGrpprl = stream.getShort(fcClx); fcClx += 2;
			limPrc = fcClx + cbGrpprl;

			if (prc_index == prcIndex) {
				while (fcClx < limPrc) {
					code = stream.getShort(fcClx);
	
					// only paragraph sprms are parsed
					if (((code >> 10) & 7) == 1)
					{
						fcClx += parse_prl(stream, fcClx, pp, false);
					}
					else
					{
						fcClx = get_next_prl(stream, fcClx);
					}
					if (fcClx == -1) {
                        Log.logPrintf(2, "Failed to get next Prl!!\n");
                        break;
                    }
				}
				
				// Check to see if we've reach the limit properly...

				if (fcClx != limPrc) {
                    Log.logPrintf(2, "!!! mismatch fcClx=%x limPrc=%x\n",fcClx,limPrc);
                }

				return;
			}
	
			// Move on to next prc
			prcIndex += 1;			
			fcClx = limPrc;
			clxt = stream.getByte(fcClx++);
		}
	}

	/**
	 * Skip the prl at prl_p without parsing it
	 * @return position of the next prl, or -1 if the size is unknown
	 */
	private int get_next_prl(WBFStream stream, int prl_p) {
		int sz, code, spra;

		code = stream.getShort(prl_p);
		spra = (code >> 13) & 7;
		prl_p += 2;
		sz = -1;

		switch(spra) {
		case 0:
		case 1:
			sz = 1;
			break;
		case 2:
		case 4:
		case 5:
			sz = 2;
			break;
		case 3:
			sz = 4;
			break;
		case 6:
			sz = stream.getByte(prl_p++);
			if(code == 0xD608) sz += stream.getByte(prl_p) << 8; // SPRM_TDEFTABLE
			break;
		case 7:
			sz = 3;
			break;
		default:
		}
	
		if (sz == -1) {
            return -1;
        }
	
		return prl_p + sz;
	}
	
	/**
	 * Process a paragraph property code 
	 * @return number of bytes consumed
	 */
	
	private int parse_prl(WBFStream stream, int prl_start, ParaProperties pp, boolean dumpFlag) {
		int sz, code, spra;
		int val, i, cnum, p, cct;
		
		int prl_p = prl_start;
		
		code = stream.getShort(prl_p);
		spra = (code >> 13) & 7;
		
		prl_p += 2;
		
		sz = -1;

		switch(spra) {
		case 0:
		case 1:
			sz = 1;
			break;
		case 2:
		case 4:
		case 5:
			sz = 2;
			break;
		case 3:
			sz = 4;
			break;
		case 6:
			sz = stream.getByte(prl_p++);
			if(code == 0xD608) sz += stream.getByte(prl_p) << 8; // SPRM_TDEFTABLE
			break;
		case 7:
			sz = 3;
			break;
		default:
		}
	
		switch(sz) {
		case 1:
			val = stream.getByte(prl_p);
			break;
		case 2:
			val = stream.getShort(prl_p);
			break;
		case 3:
			val = (stream.getByte(prl_p) << 16) + stream.getShort(prl_p+1);
			break;
		case 4:
			val = stream.getInt(prl_p);
			break;
		default:
			val = -1;
		}
		
		if (dumpFlag) 
			Log.logPrintf(2, "  Para Property " + getPropName(code)
					+ "(0x%x) val=%d 0x%x\n",code,val,val);

			switch (code) {
			case 0x2403:
			case 0x2461:
				pp.layout.justification = val;
				break;
			case 0x2405:
				pp.layout.keep = (val != 0);
				break;
			case 0x2406:
				pp.layout.keepFollow = (val != 0);
				break;
			case 0x2407:
				pp.layout.pageBreakBefore = (val != 0);
				break;
			case 0x2408:
				pp.layout.borderLineStyle = val;
				break;
			case 0x2409:
				pp.layout.rectangleBorderCode = val;
				break;
			case 0x240C:
				pp.layout.suppressLineNumbers = true;
				break;
			case 0x2416: // fInTable
				pp.layout.inTable = pp.row.isTable = true;
				break;
			case 0x2417: // fTtp row end
				pp.row.endsRow = true;
				break;
			case 0x2423:
				pp.table.wrapCode = val;
				break;
			case 0x242A:
			case 0x2640:
			case 0x3465:
			case 0x3488:
			case 0x3489:
			case 0x5400:
			case 0x6467:
			case 0x740A:
			case 0x7479:
			case 0x7621:
			case 0x941E:
			case 0xD61A:
			case 0xD61B:
			case 0xD61C:
			case 0xD61D:
			case 0xD635:
			case 0xD660:
			case 0xD662:
			case 0xD670:
			case 0xD685:
			case 0xD686:
			case 0xD687:
				// known but ignored
				break;
			case 0x2431: // fWidowControl
			    pp.layout.widowControl = (val != 0);
			    break;
			case 0x2433:
				if(pp.layout.asianTypo != null) {
					if(val == 0) pp.layout.asianTypo.lineBreak &= ~0x01;
					else pp.layout.asianTypo.lineBreak |= 0x01;
				}
				break;
			case 0x2434:
				if(pp.layout.asianTypo != null && val == 0) 
					pp.layout.asianTypo.lineBreak &= ~0x02;
				break;
			case 0x2435:
				pp.layout.overflowPunct = (val != 0);
				if(pp.layout.asianTypo != null) {
					if(val == 0) pp.layout.asianTypo.lineBreak &= ~0x04;
					else pp.layout.asianTypo.lineBreak |= 0x04;
				}
				break;
			case 0x2436:
				pp.layout.topLinePunct = (val != 0);
				if(pp.layout.asianTypo != null) {
					if(val == 0) pp.layout.asianTypo.charSpacing &= ~0x01;
					else pp.layout.asianTypo.charSpacing |= 0x01;
				}
				break;
			case 0x2437:
				if(val == 0) {
					pp.layout.AutoSpaceDE = false;
					if(pp.layout.asianTypo != null && val == 0) 
						pp.layout.asianTypo.charSpacing &= ~0x02;
				}
				break;
			case 0x2438:
				if(val == 0) {
					pp.layout.AutoSpaceDN = false;
					if(pp.layout.asianTypo != null && val == 0) 
						pp.layout.asianTypo.charSpacing &= ~0x04;
				}
				break;
			case 0x2441: // fBidi
				pp.layout.setRtl(val != 0);
				break;
			case 0x2447:
				pp.layout.snapToGrid = (val != 0);
				break;
			case 0x244B:
				pp.fInnerTableCell = (val != 0);
				break;
			case 0x244C:
				pp.row.endsInnerTableRow = val != 0;
				break;
			case 0x245B:
				pp.layout.autoBefore = val != 0;
				break;
			case 0x245C:
				pp.layout.autoAfter = val != 0;
				break;
			case 0x2462:
				pp.table.fNoAllowOverlap = (val != 0);
				break;
			case 0x246D:
				pp.layout.contextualSpacing = val != 0;
				break;
			case 0x260A:
				pp.ilvl = val;
				break;
			case 0x261B:
				pp.table.horizontalPosition = (val >> 6) & 0x03;
				pp.table.verticalPosition = (val >> 4) & 0x03;
				pp.layout.horizontalPosition = (val >> 6) & 0x03;
				pp.layout.verticalPosition = (val >> 4) & 0x03;
				break;
			case 0x3404: // fTableHeader
				pp.row.tableHeader = val != 0;
				break;
			case 0x3466:
				pp.row.cantSplit = val == 1;
				break;
			case 0x360D:
				pp.table.horizontalPosition = (val >> 6) & 0x03;
				pp.table.verticalPosition = (val >> 4) & 0x03;
				break;
			case 0x3615:
				pp.row.autofit = (val & 0x01) == 1;
				break;
			case 0x442B:
				// wHeightAbs
				if (val > 0x8000) {
					pp.layout.frameHeight = val - 0x8000;
				} else {
					pp.layout.frameHeight = -val;
					if (val == 0) pp.layout.frameHeight = 0;
				}
				break;
			case 0x442C: // Drop Cap
				pp.layout.dropCapSpecifier = val;
				break;
			case 0x442D: // Para Shd80
				// convert the shade to RGB values
				pp.layout.foregroundColor = ZMath.getico(val & 0x1F,1);
				pp.layout.backgroundColor = ZMath.getico((val & 0x3E0) >> 5,0);
	            pp.layout.shadingPattern = (val & 0xFC00) >> 10;
				break;
			case 0x4455:
				pp.layout.dxcRight = val;
				break;
			case 0x4456:
				pp.layout.dxcLeft = val;
				break;
			case 0x4457:
				pp.layout.dxcLeft1 = val;
				break;
			case 0x4458:
				pp.layout.spaceBefore = -val;
				break;
			case 0x4459:
				pp.layout.spaceAfter = -val;
				break;
			case 0x4600: // PIstd
				pp.style = val;
				break;
			case 0x460B: // Para List Index
				pp.ilfo = val;
				pp.ilfoSet = true;
				break;
			case 0x548A: // Table Justification
				pp.row.alignment = val;
				break;
			case 0x560B:
				pp.table.setRTLTable(true);
			case 0x5664:
				pp.table.setRTLTable(true);
				break;
			case 0x6412: { // Line Spacing
				int dyaLine = (short)stream.getShort(prl_p);
				int fMultLinespace = stream.getShort(prl_p+2);
				pp.layout.lineSpacing = 0;
				pp.layout.height = 0;
				
				if (dyaLine >= 0 && dyaLine <= 31680) {
	                pp.layout.variableLineHeight = true;
				} else {
				    pp.layout.variableLineHeight = false;
				}

				if(pp.layout.variableLineHeight) {
					pp.layout.height =  dyaLine;
				} else {
					pp.layout.lineSpacing = dyaLine;
				}

				if(fMultLinespace == 0) pp.layout.height = dyaLine;  
				
				if (fMultLinespace == 0 && dyaLine >= 0 && dyaLine <= 31680) {
	                pp.layout.spacingAtLeast = true;
				}
				pp.layout.multiLineSpace = (short)fMultLinespace;
				break;
			}
			case 0x563A: // Table Style
				pp.tableStyle = val;
				break;
			case 0x6424: // Para Brc80.top
				pp.layout.text2top = ((val & 0x1F000000) >> 24) * 20;
				setBorderValues(pp.layout.borders, 0, (val & 0xFF00) >> 8, val & 0xFF,
						ZMath.getico((val & 0xFF0000) >> 16, 1), (val & 0x20000000) != 0);
				break;
			case 0x6425: // Para Brc80.left
				pp.layout.text2left = ((val & 0x1F000000) >> 24) * 20;
				setBorderValues(pp.layout.borders, 1, (val & 0xFF00) >> 8, val & 0xFF,
						ZMath.getico((val & 0xFF0000) >> 16, 1), (val & 0x20000000) != 0);
				break;
			case 0x6426: // Para Brc80.bottom
				pp.layout.text2bottom = ((val & 0x1F000000) >> 24) * 20;
				setBorderValues(pp.layout.borders, 2, (val & 0xFF00) >> 8, val & 0xFF,
						ZMath.getico((val & 0xFF0000) >> 16, 1), (val & 0x20000000) != 0);
				break;
			case 0x6427: // Para Brc80.right
				pp.layout.text2right = ((val & 0x1F000000) >> 24) * 20;
				setBorderValues(pp.layout.borders, 3, (val & 0xFF00) >> 8, val & 0xFF,
						ZMath.getico((val & 0xFF0000) >> 16, 1), (val & 0x20000000) != 0);
				break;
			case 0x646B: // pap.tap 2002
				Log.logPrintf(debug(1), "    pap.tap 2002 prl_p=%d sz=%d\n", (val + 2), s_data.getShort(val));
				Log.indents[2] += 4;
				
				getTableProperties(val, pp);
				
				Log.indents[2] -= 4;
				break;
			case 0x6646:
				Log.logPrintf(2,"6646? treating like pap.tap 2002\n");
				Log.indents[2] += 4;
				
				getTableProperties(val, pp);
				
				Log.indents[2] -= 4;
				break;
			case 0x6649: // fInTableW97
				pp.row.nestingLevel = val;
				break;
			case 0x7623:
				setCellWidths(pp, stream.getByte(prl_p), stream.getByte(prl_p+1),
						stream.getShort(prl_p + 2));
				break;
			case 0x7629: {
				int textFlow = (val >> 16) & 0xFFFF;
				setCellTextFlow(pp, stream.getByte(prl_p), stream.getByte(prl_p+1), textFlow);
				break;
			}
			case 0x840E:
			case 0x845D:
				pp.layout.setRightIndent(signShort(val));
				break;
			case 0x840F:
			case 0x845E:
				pp.layout.setLeftIndent(signShort(val));
				break;
			case 0x8411:
			case 0x8460:
				pp.layout.setLeftIndent1(signShort(val));
				pp.layout.leftIndent1explicit = true;
				break;
			case 0x8418:
				pp.table.dxaAbs = signShort(val);
				pp.layout.dxaAbs = signShort(val);
				break;
			case 0x8419:
				pp.table.dyaAbs = signShort(val);
				pp.layout.dyaAbs = signShort(val);
				break;
			case 0x841A:
				pp.layout.dxaWidth = val;
				break;
			case 0x842E:
				pp.table.dyaFromText = val;
				pp.layout.dyaFromText = val;
				break;
			case 0x842F:
				pp.table.dxaFromText = val;
				pp.layout.dxaFromText = val;
				break;
			case 0x9407: // Row Height
				pp.row.height = signShort(val);
				break;
			case 0x940E:
				pp.table.dxaAbs = signShort(val);
				break;
			case 0x940F:
				pp.table.dyaAbs = signShort(val);
				break;
			case 0x9410:
				pp.table.dxaFromText = val;
				break;
			case 0x9411:
				pp.table.dyaFromText = val;
				break;
			case 0x9601:
				pp.row.dxaCenter = val;
				break;
			case 0x9602: // Gap
				pp.row.gapHalf = val;
				if (ver97 && !seenRecordsDefFor03) {
					pp.row.leftMargin = val;
					pp.row.rightMargin = val;
				}
				break;
			case 0xA413:
				pp.layout.spaceBefore = val;
				break;
			case 0xA414:
				pp.layout.spaceAfter = val;
				break;
			case 0xC60D: { // Para Tabs, position only deletes
				int p1 = prl_p;
				// Deletes
				int dct = stream.getByte(p1++);
				for(i=0;i<dct;i++) {
					int pstn = stream.getShort(p1);
					Log.logPrintf(debug(1), "Deleting tab at position %d\n", pstn);
					deleteTab(pp, pstn);
					p1 += 2;
				}
				// Additions: positions followed by descriptors
				int act = stream.getByte(p1++);
				for(i=0; i<act;i++) {
					int pstn = signMe(stream.getShort(p1+i*2));
					int desc = stream.getByte(p1 + act*2 + i);
					insertTab(pp, pstn, desc);
				}
				break;
			}
			case 0xC615: { // Para Tabs, deletes with tolerances
				int p1 = prl_p;
				// Deletes
				int dct = stream.getByte(p1++);
				for(i=0;i<dct;i++) {
					int pstn = stream.getShort(p1);
					Log.logPrintf(debug(1), "Deleting tab at position %d\n", pstn);
					deleteTab(pp, pstn);
					p1 += 2;
				}
				// Skip the tolerances that follow the positions
				p1 += dct * 2;
				// Additions: positions followed by descriptors
				int act = stream.getByte(p1++);
				for(i=0;i<act;i++) {
					int pstn = signMe(stream.getShort(p1+i*2));
					int desc = stream.getByte(p1 + act*2 + i);
					insertTab(pp, pstn, desc);
				}
				break;
			}
			case 0xC64D: { // Para Shd
				pp.layout.foregroundColor =  stream.getInt(prl_p);
				int autofg = (pp.layout.foregroundColor >> 24) & 0xFF;
				if (autofg == 0xFF) 
					pp.layout.foregroundColor = 0;
				else
					pp.layout.foregroundColor &= 0xFFFFFF;
				
				pp.layout.backgroundColor =  stream.getInt(prl_p+4);
				int autobg = (pp.layout.backgroundColor >> 24) & 0xFF;
				if (autobg == 0xFF) 
					pp.layout.backgroundColor = 0xFFFFFF;
				else
					pp.layout.backgroundColor &= 0xFFFFFF;
				
				pp.layout.shadingPattern = stream.getShort(prl_p+8);
				break;
			}
			case 0xC64E: // Para Brc.top
				val = stream.getInt(prl_p+4);
				pp.layout.text2top = ((val & 0x1F0000) >> 16) * 20;
				Log.logPrintf(2, " shadowed\n");
				setBorderValues(pp.layout.borders, 0, (val & 0xFF00) >> 8, val & 0xFF,
						stream.getInt(prl_p) & 0xFFFFFF, (val & 0x200000) != 0);
				break;
			case 0xC64F: // Para Brc.left
				val = stream.getInt(prl_p+4);
				pp.layout.text2left = ((val & 0x1F0000) >> 16) * 20;
				Log.logPrintf(2, " shadowed\n");
				setBorderValues(pp.layout.borders, 1, (val & 0xFF00) >> 8, val & 0xFF,
						stream.getInt(prl_p) & 0xFFFFFF, (val & 0x200000) != 0);
				break;
			case 0xC650: // Para Brc.bottom
				val = stream.getInt(prl_p+4);
				pp.layout.text2bottom = ((val & 0x1F0000) >> 16) * 20;
				Log.logPrintf(2, " shadowed\n");
				setBorderValues(pp.layout.borders, 2, (val & 0xFF00) >> 8, val & 0xFF,
						stream.getInt(prl_p) & 0xFFFFFF, (val & 0x200000) != 0);
				break;
			case 0xC651: // Para Brc.right
				val = stream.getInt(prl_p+4);
				pp.layout.text2right = ((val & 0x1F0000) >> 16) * 20;
				Log.logPrintf(2, " shadowed\n");
				setBorderValues(pp.layout.borders, 3, (val & 0xFF00) >> 8, val & 0xFF,
						stream.getInt(prl_p) & 0xFFFFFF, (val & 0x200000) != 0);
				break;
			case 0xC66C:
				Log.logPrintf(debug(1), "    Autofit results: ");
				if ((debugFlags & 1) == 1) stream.dumpBytesX(prl_p, sz);
				break;
			case 0xD47F: // Table Top Border
				setOverrideCellBorder(pp, stream, prl_p, 0);
				break;
			case 0xD605: // Table Borders 80
				p = prl_p;
				i = 0;
				
				while (i < 6) {
					int brc = stream.getInt(p);
					pp.row.borders.setWidth(i, brc & 0xff);
					pp.row.borders.setType(i, (brc >> 8) & 0xff);
					pp.row.borders.setRgb(i, (brc >> 16) & 0xff);
					p += 4;
					i++;
				}
				break;
			case 0xD608: { // Cell Boundaries
				int p1 = prl_p + 1;
				int p2 = prl_p + sz;

				// Start scan for table cell definitions
				int edgect = stream.getByte(p1++);
				
				if (!seenRecordsDefFor03) {
					ver97 = true;
				}
				
				for(i=0; i < edgect; i++) {
					Cell c = accessCell(pp, i);
					int w0 = signShort(stream.getShort(p1));
					int w1 = signShort(stream.getShort(p1+2));
					
					int width = w1 - w0;
					if(width == 0) width = 8640;
					c.layout.width = width;
					Log.logPrintf(debug(1), "    Setting cell %d width to %d\n", i, width);
					p1 += 2;
				}
				p1 += 2; // skip the right bounding edge
				
				// Then one 20-byte group per cell, with the Top Left Bottom Right
				// BRC80s following a 4-byte flag word
				cnum=0;
				while (p1 < p2) {
					int brcTop = stream.getInt(p1+4);
					int brcLeft = stream.getInt(p1+8);
					int brcBottom = stream.getInt(p1+12);
					int brcRight = stream.getInt(p1+16);
					
					setCellBrc80s(pp,cnum,(cnum + 1),brcTop,brcLeft,brcBottom,brcRight);
					
					p1 += 20;
					cnum++;
				}
				break;
			}
			case 0xD609: // Cell Shading 80
				cct = sz / 2;
				p = prl_p;
				for (i = 0; i < cct; i++) {
					Cell c = accessCell(pp, i);
					val = stream.getShort(p);
					c.layout.fillProps.foregroundColor = ZMath.getico(val & 0x1F, 1);
					c.layout.fillProps.backgroundColor = ZMath.getico((val & 0x3E0) >> 5, 0);
					c.layout.shadingPattern = (val & 0xFC00) >> 10;
					p += 2;
				}
				break;
			case 0xD612: // Cell Shading
				cct = sz / 10;
				p = prl_p;
				for (i = 0; i < cct; i++) {
					Cell c = accessCell(pp, i);
					c.layout.fillProps.foregroundColor = stream.getInt(p);
					int autofg = (c.layout.fillProps.foregroundColor >> 24) & 0xFF;
					if (autofg == 0xFF)
						c.layout.fillProps.foregroundColor = 0;
					else
						c.layout.fillProps.foregroundColor &= 0xFFFFFF;
					c.layout.fillProps.backgroundColor = stream.getInt(p + 4);
					int autobg = (c.layout.fillProps.backgroundColor >> 24) & 0xFF;
					if (autobg == 0xFF)
						c.layout.fillProps.backgroundColor = 0xFFFFFF;
					else
						c.layout.fillProps.backgroundColor &= 0xFFFFFF;
					c.layout.shadingPattern = stream.getShort(p + 8);
					p += 10;
				}
				break;
			case 0xD613: // Table Borders
				for (i = 0; i < 6; i++) {
					int rgb = stream.getInt(prl_p + i * 8);
					int brc = stream.getInt(prl_p + i * 8 + 4);
					int bsz = brc & 0xFF;
					byte type = (byte)((brc >> 8) & 0xFF);
					pp.row.borders.setRgb(i, rgb);
					pp.row.borders.setWidth(i, bsz);
					pp.row.borders.setType(i, type);
					Log.logPrintf(debug(1), "    TableBorder  i=%d rgb=0x%x sz=%d type=%d\n", i, rgb, bsz, type);
				}
				break;
			case 0xD614:
				Log.logPrintf(2, "table Sprm %x ", code);
				Log.println(2);
				break;
			case 0xD62B: 
				setCellMerge(pp, stream.getByte(prl_p), stream.getByte(prl_p+1));
				break;
			case 0xD62C: // set Cell verticalAlign
				setCellVertAligns(pp, stream.getByte(prl_p), stream.getByte(prl_p+1), stream.getByte(prl_p+2));
				break;
			case 0xD62F:
				setCellBorders(pp,stream.getByte(prl_p),stream.getByte(prl_p+1),
						stream.getByte(prl_p+2), stream.getInt(prl_p+3), stream.getByte(prl_p+7),
						stream.getByte(prl_p+8));	
				break;
			case 0xD632: // Cell Margin
				setCellMargins(pp,stream.getByte(prl_p),stream.getByte(prl_p+1),
						stream.getByte(prl_p+2), stream.getByte(prl_p+3), stream.getShort(prl_p+4));
				break;
			case 0xD633:
				if (sz != 6) {
                    Log.logPrintf(2, "sprmTCellSpacingDefault incorrect size!");
                    break;
                }
				pp.table.cellSpacing = stream.getShort(prl_p+4);
				break;
			case 0xD634: // Cell Margin Default
				setTableMargins(pp,stream.getByte(prl_p),stream.getByte(prl_p+1),
						stream.getByte(prl_p+2), stream.getByte(prl_p+3), stream.getShort(prl_p+4));
				break;
			case 0xD66A: { // Conditional table fmt
				int cond_code = stream.getShort(prl_p);
				if (cond_code < 0) cond_code = 0;
				
				// index is the position of the highest set bit
				int cond_index = 0;
				int cond = cond_code;
				while (cond != 0) {
					cond >>= 1;
					cond_index++;
				}
				pp.conditional_bases[cond_index] = prl_p + 2;
				pp.conditional_sizes[cond_index] = sz - 2;
				
				if (dumpFlag) {
                    Log.logPrintf(2, "    Adding conditional table fmt code=0x%x\n", cond_code);
                }
				break;
			}
			case 0xD680: // Table Bottom Border
				setOverrideCellBorder(pp, stream, prl_p, 2);
				break;
			case 0xD681: // Table Left Border
				setOverrideCellBorder(pp, stream, prl_p, 1);
				break;
			case 0xD682: // Table Right Border
				setOverrideCellBorder(pp, stream, prl_p, 3);
				break;
			case 0xF614: // Table Width
				switch (val >> 16) {
				case 0:
					pp.row.wWidth = 0;
					break;
				case 2:
					pp.row.wWidth = -2*((65536 - val) & 0xFFFF);
					break;
				case 3:
					pp.row.wWidth = (val & 0xFFFF);
					break;
				}
				break;
			case 0xF617: // Table Width Before
				switch (val >> 16) {
				case 0:
					pp.row.wWidthBefore = 0;
					break;
				case 2:
					pp.row.wWidthBefore = -2*((65536 - val) & 0xFFFF);
					break;
				case 3:
					pp.row.wWidthBefore = (val & 0xFFFF);
					break;
				}
				break;
			case 0xF618: // Table Width After
				switch (val >> 16) {
				case 0:
					pp.row.wWidthAfter = 0;
					break;
				case 2:
					pp.row.wWidthAfter = -2*((65536 - val) & 0xFFFF);
					break;
				case 3:
					pp.row.wWidthAfter = (val & 0xFFFF);
					break;
				}
				break;
			case 0xF661: // Table Width Indent
				switch (val >> 16) {
				case 0:
					pp.row.wWidthIndent = 0;
					break;
				case 2:
					pp.row.wWidthIndent = -2*((65536 - val) & 0xFFFF);
					break;
				case 3:
					pp.row.wWidthIndent = signMe(val & 0xFFFF);
					break;
				}
				break;
			default:
				Log.logPrintf(2, "  !!! Unimplemented PAPX property %x(" + getPropName(code) + ")/%x/%x\n",
						code, val, sz);
				break;
		}
		
		prl_p += sz;
		return prl_p - prl_start;
	}

	private void setBorderValues(BorderList borders, int index, int type, int width, int rgb, boolean shadowed) {
		borders.setWidth(index, width);
		borders.setType(index, type);
		borders.setRgb(index, rgb);
		borders.setShadowed(index, shadowed);
	}

	/**
	 * Signed an int cast into a short
	 */
	private int signMe(int v) {
		short ans = (short)v;
		return ans;
	}

	/**
	 * Get the word documents name of the prop code
	 * @param val the sprm code
	 * @return the name, or "UNKNOWN"
	 */
	private String getPropName(int val) {
		String s = "UNKNOWN";
		switch(val) {
			case 0x2403 : s="Justification 80"; break;
			case 0x2406 : s="fKeepFollow"; break;
			case 0x2416 : s="fInTable"; break;
			case 0x2417 : s="fTtp row end"; break;
			case 0x2423 : s="wrap code"; break;
			case 0x242A : s="fNoAutoHyph"; break;
			case 0x2431 : s="fWidowControl"; break;
			case 0x2435 : s="fOverflowPunct"; break;
			case 0x2437 : s="fAutoSpaceDE"; break;
			case 0x2438 : s="fAutoSpaceDN"; break;
			case 0x2439 : s="wAlignFont"; break;
			case 0x2443 : s="rNumRMIns"; break;
			case 0x2447 : s="fUsePgsuSettings"; break;
			case 0x2448 : s="fAdjustRight"; break;
			case 0x244B : s="fInnerTableCell"; break;
			case 0x244C : s="innerTableMarker"; break;
			case 0x2461 : s="Justification"; break;
			case 0x2462 : s="fNoAllowOverlap"; break;
			case 0x246D : s="fContextualSpacing"; break;
			case 0x260A : s="Para Index Level"; break;
			case 0x261B : s="Para pcHoriz/Vert"; break;
			case 0x2640 : s="Outline List Level"; break;
			case 0x2664 : s="fHasOldProps"; break;
			case 0x3403 : s="CantSplit Row"; break;
			case 0x3404 : s="fTableHeader"; break;
			case 0x3465 : s="Cell fNoAllowOverlap"; break;
			case 0x3466 : s="CantSplit row"; break;
			case 0x3488 : s="cHorzBands"; break;
			case 0x3489 : s="cVertBands"; break;
			case 0x360D : s="Cell pcHoriz/Vert"; break;
			case 0x3615 : s="fAutofit Table"; break;
			case 0x442B : s="wHeightAbs"; break;
			case 0x442C : s="Drop Cap"; break;
			case 0x442D : s="Para Shd80"; break;
			case 0x4439 : s="wAlignFont"; break;
			case 0x4600 : s="PIstd"; break;
			case 0x460B : s="Para List Index"; break;
			case 0x5400 : s="Table Justification 2?"; break;
			case 0x548A : s="Table Justification"; break;
			case 0x563A : s="Table Style"; break;
			case 0x6412 : s="Line Spacing"; break;
			case 0x6424 : s="Para Brc80.top"; break;
			case 0x6425 : s="Para Brc80.left"; break;
			case 0x6426 : s="Para Brc80.bottom"; break;
			case 0x6427 : s="Para Brc80.right"; break;
			case 0x6467 : s="RSID"; break;
			case 0x646B : s="pap.tap 2002"; break;
			case 0x6649 : s="fInTableW97"; break;
			case 0x740A : s="Table Look"; break;
			case 0x7479 : s="Table RSID"; break;
			case 0x7621 : s="Cell Definition"; break;
			case 0x7623 : s="Cell rgdxaCenter"; break;
			case 0x840E : s="DxaRight80"; break;
			case 0x840F : s="Para dxaLeft"; break;
			case 0x8411 : s="Para dxaLeft1 W97"; break;
			case 0x8418 : s="Para dxaAbs"; break;
			case 0x8419 : s="Para dyaAbs"; break;
			case 0x841A : s="Para dxaWidth"; break;
			case 0x842E : s="Para dyaFromText"; break;
			case 0x842F : s="Para dxaFromText"; break;
			case 0x845D : s="DxaRight"; break;
			case 0x845E : s="Para dxaLeft"; break;
			case 0x8460 : s="Para dxaLeft1"; break;
			case 0x9407 : s="Row Height"; break;
			case 0x940E : s="Cell dxaAbs"; break;
			case 0x940F : s="Cell dyaAbs"; break;
			case 0x9410 : s="Cell dxaFromText"; break;
			case 0x9411 : s="Cell dyaFromText"; break;
			case 0x941E : s="Cell dxaFromTextRight"; break;
			case 0x9601 : s="Row rgdxaCenter"; break;
			case 0x9602 : s="Gap"; break;
			case 0xA413 : s="Space Before"; break;
			case 0xA414 : s="Space After"; break;
			case 0xC60D : s="Para Tabs"; break;
			case 0xC615 : s="Para Tabs"; break;
			case 0xC645 : s="Number Revision"; break;
			case 0xC64D : s="Para Shd"; break;
			case 0xC64E : s="Para Brc.top"; break;
			case 0xC64F : s="Para Brc.left"; break;
			case 0xC650 : s="Para Brc.bottom"; break;
			case 0xC651 : s="Para Brc.right"; break;
			case 0xC66C : s="Table YFTI"; break;
			case 0xC66F : s="PPropRMark90"; break;
			case 0xD47F : s="Table Top Border"; break;
			case 0xD605 : s="Table Borders 80"; break;
			case 0xD608 : s="Cell Boundaries"; break;
			case 0xD609 : s="Cell Shading 80"; break;
			case 0xD612 : s="Cell Shading"; break;
			case 0xD613 : s="Table Borders"; break;
			case 0xD61A : s="Top Border Color"; break;
			case 0xD61B : s="Left Border Color"; break;
			case 0xD61C : s="Bottom Border Color"; break;
			case 0xD61D : s="Right Border Color"; break;
			case 0xD620 : s="Set BRC80"; break;
			case 0xD62B : s="Cell Merge Vertical"; break;
			case 0xD62C : s="Table Vertical Align"; break;
			case 0xD62F : s="Border Definitions"; break;
			case 0xD632 : s="Cell Margin"; break;
			case 0xD633 : s="Cell Spacing"; break;
			case 0xD634 : s="Cell Margin Default"; break;
			case 0xD635 : s="Cell Width"; break;
			case 0xD66A : s="Conditional table fmt"; break;
			case 0xD670 : s="Table Shadow"; break;
			case 0xD680 : s="Table Bottom Border"; break;
			case 0xD681 : s="Table Left Border"; break;
			case 0xD682 : s="Table Right Border"; break;
			case 0xD683 : s="Table Horiz. Border"; break;
			case 0xD684 : s="Table Vert. Border"; break;
			case 0xD685 : s="Table Diag. TL2BR Border"; break;
			case 0xD686 : s="Table Diag. TR2BL Border"; break;
			case 0xD687 : s="Table shading"; break;
			case 0xF614 : s="Table Width"; break;
			case 0xF617 : s="Table Width Before"; break;
			case 0xF618 : s="Table Width After"; break;
			case 0xF661 : s="Table Width Indent"; break;
		}
		return s;
	}

	/**
	 * Signed an int cast into a short
	 */
	private int signShort(int v) {
		short ans = (short)v;
		return ans;
	}
	/**
	 * Signed an int cast into a byte
	 */

	private int signByte(int v) {
		byte ans = (byte)v;
		return ans;
	}

	private void skipSprm(int code, String name) {
	    Log.logPrintf(2, "Skipping Sprm 0x%x " + name + "\n", code);
	}

	void convertFrame(Cursor curs, ParaProperties pp) {
		int indent;

		indent = Log.indents[2];

		int dxaAbs = pp.layout.dxaAbs;
		int dyaAbs = pp.layout.dyaAbs;
		pp.layout.inTable = true;
		pp.table.dxaAbs = dxaAbs;
		pp.table.dyaAbs = dyaAbs;

		if (pp.layout.justification == 3) {
			pp.table.wrapCode = 2;
		}
		
        if (pp.layout.dropCapSpecifier > 0) pp.table.wrapCode = 2;
		
		Log.logPrintf(2, ">Table [frame]\n");
		
		doc.cb.tableStart(pp.table);
		
		Log.indent(2, indent + 4);
		
		// set up one row, one cell table
		RowProperties rowp = new RowProperties();
		
		rowp.rowNum = 1;

		int h = pp.layout.frameHeight;
		rowp.height = h;
		Log.logPrintf(2, ">Table Row [frame]\n");
		doc.cb.rowStart(rowp);
		Log.indent(2, indent + 8);		
		
		CellProperties cp = new CellProperties();
		
		Log.logPrintf(2, ">Table Cell [frame]\n");
		int w = pp.layout.dxaWidth;
		if (w <= 0) {
            Log.logPrintf(2, "convertFrame(): inventing width\n");
            w = 2880;
            cp.autoWidth = true;
        }
		cp.width = w;
		// move the paragraph shading into the cell
		cp.fillProps.foregroundColor = pp.layout.foregroundColor;
		pp.layout.foregroundColor = -1;
		cp.fillProps.backgroundColor = pp.layout.backgroundColor;
		pp.layout.backgroundColor = -1;
		cp.shadingPattern = pp.layout.shadingPattern;
		pp.layout.shadingPattern = 0;
		
		doc.cb.cellStart(cp);

		Log.indent(2, indent + 12);
	
		while (pp.isFrame && pp.layout.dxaAbs == dxaAbs && pp.layout.dyaAbs == dyaAbs) {
			pp.layout.inTable = true;
			pp.table.dxaAbs = dxaAbs;
			pp.table.dyaAbs = dyaAbs;
			convert(curs, pp);
	
			if (!curs.isValid()) break;
	
			pp = getProperties(curs);
		}
	
		doc.cb.cellEnd();
		doc.cb.rowEnd();
		
		doc.cb.tableEnd();
		Log.indent(2, indent);
	}
	
	void convertTable(Cursor curs, ParaProperties pp, boolean firstLevel) {
		if (firstLevel) tableStartedLevel = 1;
		
		int     x;

		int numRow = 0;
		int indent, distance, rowFlags;
		boolean absoluteTable;

		distance = 0;
		indent = Log.indents[2];
		Log.logPrintf(2,">Table\n");
		Log.indent(2, indent + 4);
		absoluteTable = false;
			
		// scan ahead with a copy of the cursor

		scanCurs = new Cursor(curs);
				
		Row row = scanRow();
				
		if (pp.row != null && pp.row.nestingLevel > 1 && row != null) {
			pp.table = row.props.table;
		}
	    
		if (row != null && row.props != null && row.props.table != null)
			pp.table.setRTLTable(row.props.table.isRTL());
	    
		absoluteTable = false;
		if (pp.table.dyaAbs != 0
			|| pp.table.verticalPosition != -1 
			|| pp.table.horizontalPosition != -1) {
		     absoluteTable = true;
		}
				
		if(pp.table.verticalPosition == -1) {
			pp.table.verticalPosition = 0;
		}
		if(pp.table.horizontalPosition == -1) {
			pp.table.horizontalPosition = 0;
	    }
				 
		if (absoluteTable && pp.table.wrapCode == 0) pp.table.wrapCode = 2;

		doc.cb.tableStart(pp.table);
		
		if(row == null) {
		  throw new ConversionException("Empty row");
		}
		Row nextRow = scanRow();

		// The content of scanCurs will change during the refetching of cell attributes in
		//  convertRow().  So, save the current cursor and revert to it at the end
		scanCursorStackPush(scanCurs);

		// Merge status: 102 open, 103 closed, 101 extended into the next row
		while(row != null) {
			numRow++;

			x = 0;

			for(int i = 0; i < row.cellCt; i++) {
				Cell c = row.cells[i];
				if(c == null) continue;				
				double w = c.layout.width;
				
				if(c.fVertRestart) {
					TableProperties.Merge m = pp.table.newMerge();
					m.x = x;
					m.startRow = numRow;
					m.status = 102;
					Log.logPrintf(2,"Adding merge %d\n", pp.table.mergeCt);
					c.layout.mergeID = pp.table.mergeCt;
					c.layout.mergePosition = 1;
					pp.table.addMerge(doc.cb.dl, m);
				} else {
	        	 	if (c.fVertMerge) {
	        	 		
	        	 		int mi = 0;
						for (mi = 0; mi < pp.table.mergeCt; mi++) {
	            			TableProperties.Merge m = pp.table.merges[mi];
	            			if (m.status == 102) {
		            			distance = m.x - x;
		            			if (Math.abs(distance) <= 3) {
									m.status = 103;
									if (nextRow != null) {
		            					int nextx = 0;
		            					for(int j = 0; j < nextRow.cellCt; j++) {
		            						Cell nextc = nextRow.cells[j];
		            						if(nextc == null) continue;				
		            						double nextw = nextc.layout.width;
		          	        	 			distance = m.x - nextx;
		          	        	 			if (Math.abs(distance) <= 3 && nextc.fVertMerge && !nextc.fVertRestart) {
		          	        	 				m.status = 101;
		          	        	 				break;
		          	        	 			}
		          	        	 			nextx += (int)nextw;
		          	        	 		}
	            					}
		            			}
		            			if (m.status == 101) {
		            				Log.logPrintf(2,"Extending merge %d\n", mi);
		           				 	c.layout.mergeID = mi;
		           				 	c.layout.mergePosition = 2;
		          	        	 	break;
		            			} else if (m.status == 103) {
		            				Log.logPrintf(2,"Closing merge %d\n", mi);
		           				 	c.layout.mergeID = mi;
		           				 	m.endRow = numRow;
		           				 	if (doc.cb.dl.currentTable() != null) {
		           				 		doc.cb.dl.currentTable().merges[mi].endRow = numRow;
		           				 	}
		           				 	c.layout.mergePosition = 3;
		           				 	break;
		            			}
	            			}
	            		}
	        	 		if (mi == pp.table.mergeCt) {
	        	 			Log.logPrintf(2,"!!! Continuation cell doesn't line up; creating...\n");
							TableProperties.Merge m = pp.table.newMerge();
							m.x = x;
							m.startRow = numRow;
							m.status = 101;
							c.layout.mergeID = pp.table.mergeCt;
							c.layout.mergePosition = 1;           				 	
	        	 			pp.table.addMerge(doc.cb.dl, m);           				 	
	        	 		}
	        	 	}
				}
				
				x += (int)w;
			}

        	for (int mi = 0; mi < pp.table.mergeCt; mi++) {
        		TableProperties.Merge m = pp.table.merges[mi];
        		if (m.status == 101) {
        			m.status = 102;
        		}
        	}
			rowFlags = 0;
			if (numRow == 1) rowFlags |= 1;
			if (nextRow == null) rowFlags |= 2;
			if ((numRow % 2) != 0) rowFlags |= 128; else rowFlags |= 64; // Odd / even row
			
			convertRow(pp.table, numRow, row,rowFlags,curs);
				
			if (!rowsInSameTable(row, nextRow)) nextRow = null;
					
			row = nextRow;
			nextRow = scanRow();
		}
		doc.cb.tableEnd();
		tableStartedLevel--;
		scanCursorStack.pop();
		if (scanCursorStack.size() > 0) {
		    scanCurs = scanCursorStack.get(scanCursorStack.size()-1);
		}
	    Log.indent(2,indent);
	}

	/**
	 * If two rows have the same position (absolute) then they might be in the
	 * same table; otherwise they definitely aren't
	 */
	private boolean rowsInSameTable(Row r1, Row r2) {
	    if (r1 == null || r2 == null) return false;
	    if (r1.dxaAbs != r2.dxaAbs) return false;
	    if (r1.dyaAbs != r2.dyaAbs) return false;
	    return true;
	}
		
	/**
	 * Scan ahead from scanCurs to the end of the next table row
	 * @return the filled out Row, or null if no row follows
	 */
	
	private Row scanRow() {
		int indent = Log.indents[2];
		Row ans = null;
		Row row = new Row();
		if (!scanCurs.isValid()) return null;
		int rowCt = 0;
		ParaProperties pp;

		// Fill out the Row structure
		while (true) { // Setup a whole row at a time
			if (rowCt++ > 1000) throw new ConversionException("Too many rows");
			pp = getProperties(scanCurs);
			// Rows where nesting level is not the same are not considered part
			//  of the same row.
			if ((!pp.row.isTable) || 
				(tableStartedLevel > 1 && pp.row.nestingLevel < tableStartedLevel)) {
				break;
			}
			scanCurs.nextPara();

			if (!pp.fInnerTableCell) { 
				if (pp.table.dxaAbs != 0) row.dxaAbs = pp.table.dxaAbs;
				if (pp.table.dyaAbs != 0) row.dyaAbs = pp.table.dyaAbs;
			}
			
			if (pp.row.endsRow || 
					((tableStartedLevel > 1 && tableStartedLevel == pp.row.nestingLevel) 
							&& pp.row.endsInnerTableRow)) {
				// row end (or nested table row end)
				row.height = pp.row.height;
				row.alignment = pp.row.alignment; 
				row.tableHeader = pp.row.tableHeader;
				row.wWidth = pp.row.wWidth;
				if (pp.row.wWidthBefore != 0) {
					row.wWidthIndent = pp.row.wWidthBefore + pp.row.leftMargin;
				} else {
					row.wWidthIndent = pp.row.wWidthIndent;
				}
				row.cells = pp.row.cells;
				row.leftMargin = pp.row.leftMargin;
				row.rightMargin = pp.row.rightMargin;
				row.topMargin = pp.row.topMargin;
				row.bottomMargin = pp.row.bottomMargin;
				row.autofit = pp.row.autofit;
				row.cantSplit = pp.row.cantSplit;
				row.cellCt = pp.row.cellCt;
				row.borders = pp.row.borders;
				row.props = pp;
				ans = row;
				break;
			} // if end row
		} // while true
	    Log.indent(2,indent);
		return ans;
	}
	
	/**
	 * @param table
	 * @param rowNum
	 * @param row
	 * @param rowFlags
	 * @param curs
	 */
	private void convertRow(TableProperties table, int rowNum, Row row,int rowFlags, Cursor curs) {
	    int indent = Log.indents[2];
		RowProperties rowp = new RowProperties();
		rowp.rowNum = rowNum;
		rowp.height = row.height;
		rowp.alignment = row.alignment;
		rowp.tableHeader = row.tableHeader;
		rowp.borders = row.borders;
		rowp.leftMargin = row.leftMargin;
		rowp.rightMargin = row.rightMargin;
		rowp.topMargin = row.topMargin;
		rowp.bottomMargin = row.bottomMargin;
		rowp.autofit = row.autofit;
		rowp.cantSplit = row.cantSplit;
		rowp.width = row.wWidth;
		rowp.widthIndent = row.wWidthIndent;
		rowp.cellSpacing = row.props.table.cellSpacing;
		
		Log.logPrintf(2, ">Table Row height=%f ", rowp.height);
		Log.logPrintf(2, "marginDefaultTLBR [%f %f %f %f] ",
				rowp.topMargin, rowp.leftMargin,
				rowp.bottomMargin, rowp.rightMargin);
		Log.logPrintf(2, "border types LTRB=%d/%d/%d/%d\n", 
				rowp.borders.getType(0),
				rowp.borders.getType(1),
				rowp.borders.getType(2),
				rowp.borders.getType(3));
		
		doc.cb.rowStart(rowp);

		int coli = 0;
		while (true) {
			int colFlags = 0;
			
			if (coli == 0) colFlags |= 4;
			if (coli == (row.cellCt - 1)) colFlags |= 8;
			
			if ((coli % 2) != 0) colFlags |= 16; else colFlags |= 32; // Odd even
			
			ParaProperties pp = getProperties(curs, row.props, (rowFlags | colFlags));
			Log.indent(2,indent + 6);
			
			if (pp.row.endsRow || 
					((tableStartedLevel > 1 && tableStartedLevel == pp.row.nestingLevel) 
							&& pp.row.endsInnerTableRow)) {
				// row end (or nested table row end)
				break;
			}
			
			Log.indent(2,indent + 4);
			Cell c = (coli < row.cells.length) ? row.cells[coli] : null;
			
			if (c == null) c = new Cell();
			
			Log.logPrintf(2,">Table Cell MarginTLBR [%f %f %f %f] ",
					c.layout.topMargin, c.layout.leftMargin,
					c.layout.bottomMargin, c.layout.rightMargin);
			if (c.layout.mergePosition > 0) {
				TableProperties.Merge m = table.merges[c.layout.mergeID];
				if (m.status == 103) {
					c.layout.mergePosition = 3;
				}
				Log.logPrintf(2, "width=%f", c.layout.width);
				Log.logPrintf(2, "vertAlign=%d merge=%d/%d\n", 
						c.layout.vertAlign,
						c.layout.mergeID,
						c.layout.mergePosition);
			} else {
				Log.logPrintf(2, "width=%f ", c.layout.width);
				Log.logPrintf(2, " vertAlign=%d ", c.layout.vertAlign);
			}
			Log.logPrintf(2, "Border types LTRB=%d/%d/%d/%d\n", 
					c.layout.borders.getType(0),
					c.layout.borders.getType(1),
					c.layout.borders.getType(2),
					c.layout.borders.getType(3));
			Log.indent(2,indent + 8);
			doc.cb.cellStart(c.layout);
			boolean prevWasInner = false;
			while (true) {
				if (!curs.isValid()) throw new ConversionException("Ran out of text looking for end of cell");

				if (pp.fInnerTableCell || (tableStartedLevel >= 1 && tableStartedLevel < pp.row.nestingLevel)) {
					if (!prevWasInner && tableStartedLevel < pp.row.nestingLevel) {
						tableStartedLevel++;
						convertTable(curs,pp,false);
					} else {
						convert(curs, pp, (rowFlags | colFlags));
					}
					prevWasInner = true;
				} else {
					if (c.layout.mergePosition < 2) {
						convert(curs,pp, (rowFlags | colFlags));
					} else {
						curs.nextPara();
					}
					prevWasInner = false;
				}
				char last_char = curs.prevChar;
				boolean endsCell = last_char == (char)7;
				boolean endsInnerCell = last_char == '\r' && pp.fInnerTableCell && pp.row.nestingLevel == tableStartedLevel;
				if (endsCell || endsInnerCell) break;
                pp = getProperties(curs, row.props, (rowFlags | colFlags));
			}
			// Got to end of cell so "finish" it
			doc.cb.cellEnd();
			
			coli++;
		}
		curs.nextPara();
		doc.cb.rowEnd();
	    Log.indent(2,indent);
	}

	/**
	 * Add override border definitions into cell 
	 */
	private void applyCellOverrides(CellProperties to, CellProperties from) {
		int i;
		if(from != null) {
			for(i=0;i<6;i++) {
				if (from.borders.getWidth(i) >= 0.0) {
					to.borders.setWidth(i,from.borders.getWidth(i));
					to.borders.setRgb(i,from.borders.getRgb(i));
					to.borders.setType(i,from.borders.getType(i));
				}
			}
		}
	}

	private void getTableProperties(int tapx_p, ParaProperties pp) {
		seenRecordsDefFor03 = true;
	
		int tapx_ct  = s_data.getShort(tapx_p);
		tapx_p += 2;
		int tapx_lim = tapx_p + tapx_ct;
		
		scan_papx(s_data, tapx_p, tapx_lim, pp);
	}
	
	private void setCellWidths(ParaProperties pp, int base, int i, int size) {
		seenRecordsDefFor03 = true;
		while (base < i) {
			Cell c = accessCell(pp, base);
			c.layout.width = size;
			Log.logPrintf(debug(1), "    Setting cell %d width to %d\n", base, size);
			base++;
		}
	}
	
	private void setCellTextFlow(ParaProperties pp, int base, int i,
			int textFlow) {
		// Ignore if zero
		if (textFlow > 0) {		
		    while (base < i) {
				Cell c = accessCell(pp, base);

				if (textFlow == 3) c.layout.setTextVerticalType(2);
				else if (textFlow == 1) c.layout.setTextVerticalType(3);
				else if (textFlow == 5) c.layout.setTextVerticalType(1);

				Log.logPrintf(debug(1), "    Setting cell %d textFlow to %d\n", base, textFlow);
				base++;
			}
		}
	}
	
	private void setCellBorders(ParaProperties pp, int base, int i, int sides, int rgb,
			int width, int type) {
		while (base < i) {
		    Cell c = accessCell(pp, base);
		    Log.logPrintf(debug(1), "    Setting border for cell #%d sides 0x%x to ", base, sides);
		    Log.logPrintf(debug(1), "rgb=0x%X width=%d type=%d\n", rgb, width, type);
		    for (int j = 0; j < 6; j++) {
		        if (((1 << j) & sides) != 0) {
		            c.layout.borders.setWidth(j,(type != 0xFF ? width : 0.0));
		            c.layout.borders.setRgb(j,rgb);
		            if (type == 0xFF) type = 0;
		            c.layout.borders.setType(j,type);
		        }
		    }
		    base++;
		}
	}
	
	private void setCellBrc80s(ParaProperties pp, int base, int i, int top, int left, int bottom, int right) {
		while (base < i) {
		    Cell c = accessCell(pp, base);
		    
		    Log.logPrintf(debug(1), "    Setting BRC80s on cell %d: ", base);
			Log.logPrintf(debug(1), "LTRB=%d/%d/%d/%d\n", left, top, right, bottom);
		    setCellBrc80(c.layout.borders, 0, top);
		    setCellBrc80(c.layout.borders, 1, left);
		    setCellBrc80(c.layout.borders, 2, bottom);
		    setCellBrc80(c.layout.borders, 3, right);

		    base++;
		}
	}

	private void setCellBrc80(BorderList bl, int index, int val) {
		int ico;
		
		if (val < 0) {
            bl.setType(index, 0); // cleared
            return;
        }
		if (val == 0) return;  // unchanged
		
		// if existing border, retain
		int type = bl.getType(index) & 0xFF;
		if(type != 255) return; 
		bl.setWidth(index, (val & 0xFF));
		bl.setType(index, (val & 0xff00) >> 8);
		ico = (val & 0x00FF0000) >> 16;
		bl.setRgb(index, ZMath.getico(ico,1));
		bl.setShadowed(index, (val & 0x20000000) != 0);
	}

	private void setCellMargins(ParaProperties pp, int base, int i, int sides, int unit,
			int margin) {
		while (base < i) {
			int side = 0;
			int sidebits = sides;
			Cell c = accessCell(pp, base);
			Log.logPrintf(debug(1), "    Setting cell %d margin[%d] to %d\n", base, sides, (unit == 3 ? margin : 0));
			while (sidebits > 0) {
				side++;
				if (((sidebits) & 1) == 1) {
					switch(side) {
					case 1: c.layout.topMargin = (unit == 3 ? margin : 0.0); break;
					case 2: c.layout.leftMargin = (unit == 3 ? margin : 0.0); break;
					case 3: c.layout.bottomMargin = (unit == 3 ? margin : 0.0); break;
					case 4: c.layout.rightMargin = (unit == 3 ? margin : 0.0); break;
					}
				}
				sidebits >>= 1;
			}
			
		    base++;
		}
	}

	private void setTableMargins(ParaProperties pp, int base, int i, int sides, int unit,
			int margin) {
		seenRecordsDefFor03 = true;
		int side = 0;
		int sidebits = sides;
		Log.logPrintf(debug(1), "    Setting table margin[%d] to %d\n", sides, (unit == 3 ? margin : 0));
		while (sidebits > 0) {
			side++;
			if (((sidebits) & 1) == 1) {
				switch (side) {
				case 1:
					pp.row.topMargin = (unit == 3 ? margin : 0);
					break;
				case 2:
					pp.row.leftMargin = (unit == 3 ? margin : 0);
					break;
				case 3:
					pp.row.bottomMargin = (unit == 3 ? margin : 0);
					break;
				case 4:
					pp.row.rightMargin = (unit == 3 ? margin : 0);
					break;
				}
			}
			sidebits >>= 1;
		}
	}
	
	private void setOverrideCellBorder(ParaProperties pp, WBFStream stream, int papx_p, int i) {
		int rgb = stream.getInt(papx_p);
		int brc = stream.getInt(papx_p+4);
		int bsz = brc & 0xFF;
		byte type = (byte)((brc >> 8) & 0xFF);
		if (pp.overrideCell == null) pp.overrideCell = new CellProperties();
		pp.overrideCell.borders.setRgb(i,rgb);
		pp.overrideCell.borders.setWidth(i,bsz);
		pp.overrideCell.borders.setType(i,type);
		Log.logPrintf(debug(1), "    TableBorder  i=%d rgb=0x%x sz=%d type=%d\n", i, rgb, bsz, type);
	}
	
	private void setCellVertAligns(ParaProperties pp, int base, int i, int val) {
		
		Log.logPrintf(debug(1), "cell align %d/%d to %d\n",base,i,val);
		while (base < i) {
			Cell c = accessCell(pp, base);
			c.layout.vertAlign = val;
			base++;
		}
	}

	private void setCellMerge(ParaProperties pp, int base, int val) {
		Cell c = accessCell(pp, base);

		c.fVertRestart = ((val & 2) == 2);
		c.fVertMerge = ((val & 1) == 1);
	}
	
	/**
	 * Get the cell at index base, creating it if needed
	 */
	private Cell accessCell(ParaProperties pp, int base) {
		
		if (base < 0 || base >= pp.row.cells.length) {
			Log.logPrintf(2, "Cell index %d out of range\n", base);
			return new Cell();
		}
		Cell c = pp.row.cells[base];
		if (c == null) {
			c = new Cell();
			pp.row.cells[base] = c;
		}
		
		if (pp.row.cellCt <= base) pp.row.cellCt = base+1;
		
		return c;
	}

	private void deleteTab(ParaProperties pp, int pstn) {
		int i;
		for (i=0;i<pp.layout.tabList.tabCount()
				&& pp.layout.tabList.getPosition(i) != pstn; i++);
		if (i >= pp.layout.tabList.tabCount()) {
            Log.logPrintf(2, "Trying to delete non-existent tab position\n");
            return;
        }
		pp.layout.tabList.remove(i);
	}
	
	private void insertTab(ParaProperties pp, int pstn, int desc) {
		int q;
		for (q=0;q<pp.layout.tabList.size()
				&& !(pp.layout.tabList.getPosition(q) >= pstn); q++);
		int just = desc & 7;
		int leader = (desc >> 3) & 7;
		TabInfo ti = new TabInfo(pstn, just, leader);
		if (q < pp.layout.tabList.size() && pp.layout.tabList.getPosition(q) == pstn) {
			pp.layout.tabList.set(q, ti);
		} else if (q >= pp.layout.tabList.size()) {
			pp.layout.tabList.add(ti);
		} else {
			pp.layout.tabList.add(q,ti);
		}
	}
	public static void scanCursorPop(int cnt) {
	    if (scanCursorStack != null) {
	        int newSize = scanCursorStack.size() - cnt;
	        if (newSize > 0) {
	            scanCursorStack.setSize(newSize);
	        } else {
	            scanCursorStack = null;
	        }
	    }
	}

    public static void scanCursorStackPush(Cursor scanCursor) {
        if (scanCursor != null) {
            if (scanCursorStack == null) {
                scanCursorStack = new Stack<Cursor>();
            }
            scanCursorStack.push(scanCursor);
        }
    }
	private int debug(int f) {
		return ((f & debugFlags) != 0) ? 2 : 0;
	}
	public void resetScanCursorStack() {
		scanCursorStack = null;
	}
	public static void jobEnd() {
		scanCursorStack = null;
	}
}
