/*
 * Keeps a fixed table of 25 named paper sizes in points (letter is 612 by 792) and matches a
 * requested page against it. A name match wins first, ignoring case. Otherwise the dimensions are
 * turned to portrait, and an exact size is chosen, else the fitting sheet with the smallest
 * spare-area product. When no sheet fits, an "Unknown" entry with the portrait dimensions is
 * returned. Hashtable enumeration order is unspecified, so which of two equal-size entries is
 * returned (PostCard and B5JIS, or B4 and B4ISO) is not fixed.
 */
package com.syvinex.zmps.conversion.emitter;

import java.util.Enumeration;
import java.util.Hashtable;

public class PaperTable {

	/**
	 * Keyed by entry name; all 25 names are distinct, so no entry overwrites another.
	 */
	Hashtable tbl = new Hashtable(25);
	 
	 PaperTable() {
		 addPTEntry(new PaperTableEntry("letter", 612, 792));
		 addPTEntry(new PaperTableEntry("Legal", 612, 1008));
	     addPTEntry(new PaperTableEntry("A1", 1684, 2384));
		 addPTEntry(new PaperTableEntry("A2", 1191, 1648));
		 addPTEntry(new PaperTableEntry("A3", 842, 1191));
		 addPTEntry(new PaperTableEntry("A4", 595, 842));
		 addPTEntry(new PaperTableEntry("A5", 420, 595));
		 addPTEntry(new PaperTableEntry("A6", 298, 420));
		 addPTEntry(new PaperTableEntry("PostCard", 419, 595));
		 addPTEntry(new PaperTableEntry("B4ISO", 709, 1001));
		 addPTEntry(new PaperTableEntry("B4JIS", 727, 1029));
		 addPTEntry(new PaperTableEntry("B5ISO", 499, 709));
		 addPTEntry(new PaperTableEntry("B5JIS", 419, 595));
		 addPTEntry(new PaperTableEntry("ledger", 792, 1224));
		 addPTEntry(new PaperTableEntry("C3", 918, 1298));
		 addPTEntry(new PaperTableEntry("C4", 649, 918));
		 addPTEntry(new PaperTableEntry("C5", 459, 649));
		 addPTEntry(new PaperTableEntry("C6", 323, 459));
		 addPTEntry(new PaperTableEntry("C7", 230, 323));
		 addPTEntry(new PaperTableEntry("C8", 162, 230));
		 addPTEntry(new PaperTableEntry("B3", 1001, 1417));
		 addPTEntry(new PaperTableEntry("B4", 709, 1001));
		 addPTEntry(new PaperTableEntry("B5", 499, 709));
		 addPTEntry(new PaperTableEntry("B6", 354, 499));
		 addPTEntry(new PaperTableEntry("B7", 249, 354));	
	 }
	 
	 /**
	  * Returns an entry that fits the width and height in the same units as the table, swapping a
	  * landscape request to portrait first.
	  */
	 PaperTableEntry bestFit(int w, int h) {
		 PaperTableEntry pte = null;
		 
		 if (w>h) {// orient paper	into tbl-mode for comparison
			 int t=w; w=h; h=t;
		 }
		 
		 Enumeration e = tbl.elements();
		 while (e.hasMoreElements()) {
			PaperTableEntry p = (PaperTableEntry) e.nextElement();
			if (p.getWidth() == w && p.getHeight() == h) {
				return p;
			}
		}
		 
		 
		 PaperTableEntry lastpte = null;
			e = tbl.elements();
			while (e.hasMoreElements()) {
				PaperTableEntry p = (PaperTableEntry) e.nextElement();
				// Only sheets at least as large in both directions are candidates. The first
				// candidate is compared with itself, so it is simply kept.
				if (p.getWidth() >= w && p.getHeight() >= h) {
					if (lastpte == null)
						lastpte = p;
					
					int thisDiffW = p.getWidth()-w;
					int thisDiffH = p.getHeight()-h;
					int lastDiffW = lastpte.getWidth()-w;
					int lastDiffH = lastpte.getHeight()-h;
					
					// A sheet with the same margin in both directions is taken only when its
					// spare area is smaller.
					if (thisDiffW == thisDiffH) {
						if ((thisDiffW * thisDiffH) < (lastDiffW*lastDiffH))
							lastpte = p;
						continue;
					} 
					// Ranks candidates by the product of the two margins. For example, 600 by 800
					// picks Legal (12 * 208 = 2496) over ledger and A3. A candidate with a zero
					// margin in one direction scores 0 and cannot be displaced, because the test
					// is strict.
					if ((thisDiffW * thisDiffH) < (lastDiffW*lastDiffH))
						lastpte = p;
				}
			}
		
		 pte = lastpte;
		 // Reached when the request is larger than every sheet, e.g. wider than 1684 points.
		 if (pte == null)
			 pte = new PaperTableEntry("Unknown", w,h); 
			 
		 return pte;
	 }
	 
	 /**
	  * Scans the values rather than using the key lookup so the name can match ignoring case. A
	  * null name matches nothing and falls through to the size search.
	  */
	 PaperTableEntry bestFit (String paperName, int w, int h) {
		 // This finds a matching name in the list (case insensitive)
		 Enumeration e = tbl.elements();
		 while (e.hasMoreElements()) {
			PaperTableEntry p = (PaperTableEntry) e.nextElement();
			if (p.getName().equalsIgnoreCase(paperName)) {
				return p;
			}
		}
		 
		 return bestFit(w,h);
	 }
	 
	 private void addPTEntry(PaperTableEntry pte) {
		 tbl.put(pte.getName(), pte);
	 }

}
