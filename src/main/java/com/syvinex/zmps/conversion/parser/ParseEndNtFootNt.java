package com.syvinex.zmps.conversion.parser;

import com.syvinex.java.util.Conversions;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.compatibility.CompatibilityReport;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Handles either end notes or foot notes. It records which reference positions exist, which notes
 * belong to the current section, and the auto-number counter.
 */
public class ParseEndNtFootNt {
	protected int autoEndNtFtNtRefID = 0; // EndNote Auto Count
	private Doc2PS      doc         = null;
	private int             en_base     = 0;
	private Cursor          curs        = null;
	protected boolean       convertingNotes;
	private ArrayList		curSectionRefIDs		= null;
	private ArrayList		curSectRefIDsTxtString		= null;
	private HashMap			refIDsCPs			= null;
	protected int			curSectionRefIdsStartIndx	= 0;
	protected int			curSectionRefIdsEndIndx		= 0;
	private boolean			showNotes			= true;
	private int				numFmt				= 2;		// default is lower roman
	private int				autoCountStartAt	= 0;		// used in continuous auto count scenario
	private boolean			resetCount			= false;
	private boolean			docHasEndNtRefs;
	private int				count;						// number of notes in the document
	private int				totalContinuousNoteCount = 0;	//count of notes in this continuous auto count scenario
	private boolean			dispatchingNotes;			//true while dispatching auto counted endNote IDs
	private int				indexToNoteBeingDispatched; //index on refIDs array to the note being processed

	private int				type				= 0;		// end notes or foot notes
	public static final int END_NOTES			= 0;
	public static final int FOOT_NOTES			= 1;

	ParseEndNtFootNt(Doc2PS doc, int en_base, int noteType) {
		this.doc = doc;
		this.en_base = en_base;
		type = noteType;
		convertingNotes = false;
		curs = new Cursor(doc);

		int fcPlcfFtNtEndNtRef = 0;
		int lcbcPlcfFtNtEndNtRef = 0;
		int size = 0;

		if (noteType == END_NOTES) {
			fcPlcfFtNtEndNtRef = doc.s_main.getInt(522);
			lcbcPlcfFtNtEndNtRef = doc.s_main.getInt(526);
			size = doc.s_main.getInt(534);
		} else {
			// FOOT_NOTES
			fcPlcfFtNtEndNtRef = doc.s_main.getInt(170);
			lcbcPlcfFtNtEndNtRef = doc.s_main.getInt(174);
			size = doc.s_main.getInt(182);
			// Foot notes default to decimal numbering, end notes to lower roman.
			numFmt = 0;
		}
		// A PLC of n notes stores n+1 positions, so a size of 20 gives 4 notes.
		count = (size - 4) / 4;

		parseRefIDsStartPos(fcPlcfFtNtEndNtRef, lcbcPlcfFtNtEndNtRef);
	}

	void convert(int refID) {
		if (refID < 0) {
			return;
		}
		convertingNotes = true;

		WBFStream s_table = doc.s_table;
		int base = doc.s_main.getInt(530);
		int size = doc.s_main.getInt(534);
		if (type == FOOT_NOTES) {
			base = doc.s_main.getInt(178);
			size = doc.s_main.getInt(182);
		}
		int ct = (size - 4) / 4;
		// Position refID+1 must exist, because a note's length is the gap to the next stored
		// position.
		if (refID >= ct) {
			return;
		}
		// Note text positions are relative to en_base.
		int cbase = en_base + s_table.getInt(base + 4 * refID);
		int sz = s_table.getInt(base + 4 * (refID) + 4)
				- s_table.getInt(base + 4 * refID);
		if (sz > 0) {
			Log.logPrintf(2, ">EndNotes refID=%d\n", refID);
			curs.setCp(cbase);
			curs.setCpLim(cbase + sz);

			int indent = Log.indents[2];
			Log.indent(2, indent + 4);
			while (curs.isValid()) {
				ParseParas.ParaProperties pp = doc.parseParas.getProperties(curs);
				pp.layout.snapToGrid = false;
				if (pp.row.isTable && !pp.isFrame) {
					doc.parseParas.resetScanCursorStack();
					doc.parseParas.convertTable(curs, pp, true);
				} else {
					if (pp.isFrame) {
						doc.parseParas.convertFrame(curs, pp);
					} else {
						doc.parseParas.convert(curs, pp);
					}
				}
			}
			Log.indent(2, indent);
		}
		// Stays true for the whole conversion, so reference marks met inside note text do not
		// advance autoEndNtFtNtRefID.
		convertingNotes = false;

	}

	void addToRefIDs(int cp) {

		if (curSectionRefIDs == null) {
			curSectionRefIDs	= new ArrayList();
		}
		
		if(curSectRefIDsTxtString == null){
			curSectRefIDsTxtString = new ArrayList();
		}

		String txt		= null;
		// cp must be a key of refIDsCPs, otherwise get returns null and unboxing throws. A nonzero
		// type means auto-numbered, so the text is computed now, while the counter still matches
		// the body.
		int   type		= ((Integer) refIDsCPs.get(new Long(cp))).intValue();

		if (type != 0)
			txt = getAutoNumTextString();			//auto numbering scenario
		// otherwise the text is left null

		curSectionRefIDs.add(new Integer(curSectionRefIdsEndIndx));
		curSectRefIDsTxtString.add(txt);
	}

	void incrAutoEndNoteRefID() {
		if (!convertingNotes)
			autoEndNtFtNtRefID++;

	}

	/**
	 * Sends the notes collected for the current section, if any.
	 */
	public boolean sendNotes(boolean endNotesPresent) {

		// Sends only when the section holds notes not yet dispatched and the start index is below
		// the document's note count.
		if (curSectionRefIdsStartIndx < count && curSectionRefIdsStartIndx != curSectionRefIdsEndIndx) {

			doc.cb.sectionEndNtFootNtStart(0);

			// Rewinds the counter to the section's first number, so the dispatched notes get the
			// same numbers they had in the body.
			autoEndNtFtNtRefID = autoCountStartAt; //autoCountStartAt points to next note number or note ref id
			
			for (int i = curSectionRefIdsStartIndx; i < curSectionRefIdsEndIndx; i++) {
				// While this is set, getAutoNumTextString returns the text stored for note i
				// instead of computing it.
				dispatchingNotes			= true;					//to signal getAutoNumTextString() to use the stored text strings
				indexToNoteBeingDispatched	= i;					//index of the stored text string of the autocount identifier
				
				// The compatibility note goes out once per section, before the first foot note,
				// and only when end notes are also present.
				if (i == curSectionRefIdsStartIndx && type == FOOT_NOTES) {
					if (endNotesPresent)
						CompatibilityReport.sendCompatibilityNote(doc.cb);
				}
				convert(i);
				autoEndNtFtNtRefID++;
			}
			// The next section starts where this one ended, and the counter carries on for
			// continuous numbering.
			curSectionRefIdsStartIndx	= curSectionRefIdsEndIndx;
			autoCountStartAt			= autoEndNtFtNtRefID;
			
			doc.cb.sectionEndNtFootNtEnd(0);
			dispatchingNotes			= false;
			return true;
		}
		return false;
	}

	/**********************
	 * parseRefIDsStartPos() - Parses the reference PLC. Maps Character Pointers & their corresponding ref type in hashtable
	 * 
	 * @param fcPlcfendRef : Base address of the reference PLC
	 * @param lcbPlcfendRef : Size of the reference PLC
	 */
	private void parseRefIDsStartPos(int fcPlcfendRef, int lcbPlcfendRef) {
		int				base = fcPlcfendRef;
		int				sz = lcbPlcfendRef;
		WBFStream		s_table = doc.s_table;

		// create a hashtable with characterPointer as key & ref type as value
		if (refIDsCPs == null)
			refIDsCPs = new HashMap();

		// A PLC of ct entries holds ct+1 4-byte positions and then ct 2-byte data items, so the
		// size is 4 + 6*ct. For example, 22 gives ct 3, with data at base+16. Keys are Long, so
		// lookups must also use Long.
		int ct = (sz - 4) / 6;
		int aEndIdxBase = base + (ct + 1) * 4; // pointer to the data entries following the CPs

		for (int i = 0; i <= ct; i++) {
			Long cpPos = new Long(s_table.getInt(base + i * 4));
			Integer refType = new Integer(s_table.getShort(aEndIdxBase + i * 2));
			refIDsCPs.put(cpPos, refType);
		}

	}

	// determine if particular cp is Endnote Reference Character Pointer
	boolean isEndNoteReference(int cp) {

		if (refIDsCPs != null) {
			// The check is a single containsKey. A hit also marks the document as having note
			// references.
			for (int i = 0; i < refIDsCPs.size(); i++) {

				Long currentCP = new Long(cp);
				boolean hasThisCP = refIDsCPs.containsKey(currentCP);
				if (hasThisCP == true) {
					this.docHasEndNtRefs = true;
					return hasThisCP;

				}
			}
		}
		return false;
	}

	void incrementCurSectionRefIdsEndIndx() {
		this.curSectionRefIdsEndIndx++;
		totalContinuousNoteCount++;
	}

	public boolean isShowEndNotes(int epc) {
		return showNotes;
	}
	
	public void setShowEndNotes(boolean showEndNotes) {
		showNotes = showEndNotes;
	}

	public void setNumFmt(int val) {
		numFmt = val;
	}

	public String getAutoNumTextString() {
		
		if(dispatchingNotes == true && (indexToNoteBeingDispatched != -1) && (curSectRefIDsTxtString != null)){
			return (String)curSectRefIDsTxtString.get(indexToNoteBeingDispatched);
		}
		// Display numbers are 1-based: counter 0 shows "1", or "i" in lower roman. Format 3 turns
		// 1 into 'A' (0x41) and format 4 into 'a'. Unknown formats fall back to decimal.
		int intgr = autoEndNtFtNtRefID + 1;
		String txt = null;

		switch (numFmt) {
			default :
			case 0 :
				txt = Integer.toString(intgr);
				break;
			case 1 :
				txt = Conversions.toRoman(intgr);
				break;
			case 2 :
				txt = Conversions.toRoman(intgr);
				txt = txt.toLowerCase();
				break;
			case 3 :
				txt = Character.toString((char) (0x40 + intgr));
				break;
			case 4 :
				txt = Character.toString((char) (0x60 + intgr));
				break;
			case 8 :
				txt = Integer.toHexString(intgr);
				break;
		}

		return txt;
	}

	public void setResetCount(boolean resetEndNoteAutoCount, int endNoteNumOffset) {
		this.resetCount = resetEndNoteAutoCount;
		if (resetCount) {
			autoEndNtFtNtRefID	= 0;	
			autoCountStartAt	= 0;
		} else if (endNoteNumOffset != -1) {
			//start the section number from the given offset
			//continuing the count of notes in the continuous scenario
			autoEndNtFtNtRefID	= totalContinuousNoteCount + endNoteNumOffset - 1;
			autoCountStartAt	= autoEndNtFtNtRefID;
		}
	}

	public static void jobEnd() {
	}

	public static void resetStatics() {
		jobEnd();
	}
}
