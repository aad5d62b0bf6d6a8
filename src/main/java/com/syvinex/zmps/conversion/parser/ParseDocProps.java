package com.syvinex.zmps.conversion.parser;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.zmps.conversion.Log;

/**
 * Fills ApplicationInfo with the title and creator from the associated strings table, and with
 * dates read from the document properties.
 */
public class ParseDocProps extends ApplicationInfo {

	private String[] docPropStrings;
	Doc2PS					doc;
	private WBFStream s_main;
	WBFStream s_table;

	/**
	 * extract properties and save in ApplicationInfo
	 * 
	 * @param doc
	 *            Doc2PS Instance
	 */
	ParseDocProps(Doc2PS doc) {
		this.doc = doc;
		s_main = doc.s_main;
		s_table = doc.s_table;

		int fcSttbfAssoc = s_main.getInt(410);
		int lcbSttbfAssoc = s_main.getInt(414);
		ParseSTTB parseSttb = new ParseSTTB(doc, fcSttbfAssoc, lcbSttbfAssoc);
		docPropStrings = parseSttb.getStringArray();
		setDocProps();
	}

	/**
	 * Saving doc properties in ApplicationInfo
	 */
	private void setDocProps() {

		if (docPropStrings != null) {
			
			// The title is at index 2 and the creator at index 6. A shorter table leaves them
			// unset.
			if (docPropStrings.length > 2){
				setTitle(docPropStrings[2]);
			}
			if (docPropStrings.length > 6){
				setCreator(docPropStrings[6]);
			}
			// Dates are stored only when the strings table was parsed.
			setCreated();
			setLastPrinted(); //storing lastPrinted
			setLastSaved(); //storing lastSaved
		} else {
			Log.logPrintf(1, "DocProps not available\n");
		}

	}
	
	public void setLastSaved() {
		// getInt returns 0 when the properties block is too short to hold the field.
		long dateTime = (long) doc.parseDocument.getInt(24); //lastSaved
		ApplicationInfo.setLastSaved(getDateArr(dateTime));
	}
	
	
	public void setCreated() {
		long dateTime = (long) doc.parseDocument.getInt(20); //created
		 ApplicationInfo.setCreated(getDateArr(dateTime));
	}
	
	public void setLastPrinted() {
		long dateTime = (long) doc.parseDocument.getInt(28); //lastPrinted
		if (dateTime != 0){ //0 indicates the document was never printed
			ApplicationInfo.setLastPrinted(getDateArr(dateTime));
		}
	}
	
	/**
	 * 
	 * @param dateTime current date time in long format
	 * @return int map of date time values of month,date,hour etc 
	 */
	private int[] getDateArr(long dateTime){
		// Packed layout: bits 0-5 minutes, 6-10 hour, 11-15 day, 16-19 month, 20-28 years after
		// 1900. Seconds are always 0, and a year field of 0 gives 1900.
		int[] dateArr = new int[]{0,0,0,0,0,0};
        dateArr[5] = 0;
        dateArr[4] = (int) (dateTime & (1+2+4+8+16+32)); //minutes
        dateArr[3] = (int) ((dateTime >> 6) & (1+2+4+8+16)); //hour
        dateArr[2] = (int) ((dateTime >> 11) & (1+2+4+8+16)); //date
        dateArr[1] = (int) ((dateTime >> 16) & (1+2+4+8)); //month
        dateArr[0] = (int) ((dateTime>> 20) & (1+2+4+8+16+32+64+128+256)); //year from 1900	  
        dateArr[0] += 1900;

		return dateArr;
	}
}
