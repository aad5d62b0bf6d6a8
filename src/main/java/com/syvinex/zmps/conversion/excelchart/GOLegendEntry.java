package com.syvinex.zmps.conversion.excelchart;

/**
 * An object representing an entry in a legend.
 * 
 */
public class GOLegendEntry{
	public boolean fDeleted = false; // Represents whether the entry is deleted.
	public GOText leText; // GOText object used to enable formatting of text.
	public int leIdx; // Integer value representing the series number.
		
	public GOLegendEntry(){
		
	}

	/**
	 * entry must not be null; leText is copied so the two entries format text separately.
	 */
	public GOLegendEntry(GOLegendEntry entry){
		fDeleted = entry.fDeleted;
		if (entry.leText != null) {
			leText = new GOText(entry.leText);
		}
		leIdx = entry.leIdx;
	}
}
