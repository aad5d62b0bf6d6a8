/*
 * Describes an axis display unit: its index, whether its label shows, the label position and its
 * text. The copy constructor builds the position and label from the source through their copy
 * constructors; getBIUText turns an index into the label text.
 */
package com.syvinex.zmps.conversion.excelchart;

public class GOAxisBuildInUnit {
	public int biuID = -1;
	public boolean fbiuLabel = false;
	public GOPos biuPos = null;
	public GOText biuLabel = null;
public boolean isY = false;

	public GOAxisBuildInUnit(GOAxisBuildInUnit copy) {
		if (copy == null)
			return;
		biuID = copy.biuID;
		fbiuLabel = copy.fbiuLabel;
		biuPos = new GOPos(copy.biuPos);
		setLabel(copy.biuLabel);
		isY = copy.isY;
	}

	public GOAxisBuildInUnit () {}

	public void setLabel (GOText theText){
		if ( theText ==  null) return;
		
		biuLabel = new GOText(theText);
	}


	/**
	 * Indexes 0 to 8 map to their text; any other value, such as -1 or 9, returns "Thousands".
	 */
	public String getBIUText  (int biu){
		String rval = "Thousands";
		switch (biu){
		case 0: //Hundreds
			rval = "Hundreds";
			break;
		case 1: //Thousands
			rval = "Thousands";
			break;
		case 2: //"x 10000"
			rval = "x 10000";
			break;
		case 3: //"x 100000"
			rval = "x 100000";
			break;
		case 4: //Millions
			rval = "Millions";
			break;
		case 5: //"x 10000000"
			rval = "x 10000000";
			break;
		case 6: //"x 100000000"
			rval = "x 100000000";
			break;
		case 7: //Billions
			rval = "Billions";
			break;
		case 8: //Trillions
			rval = "Trillions";
			break;
		default:
			break;
		}
        return rval;
	}


}
