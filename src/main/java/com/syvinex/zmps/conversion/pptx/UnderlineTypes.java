/*
 * Translates underline type names from PPTX text properties into this converter's integer IDs
 * through a static map filled once when the class loads. getId is the lookup and returns -1 for
 * any name not in the map.
 */
package com.syvinex.zmps.conversion.pptx;

import java.util.HashMap;

/** mapping between PPTX underline types and what this converter uses as IDs
 */
public class UnderlineTypes {
	/**
	 * The IDs are not contiguous, and -1 is outside every value here, so callers can test getId's
	 * result against it.
	 */
	public static final int ID_NONE  		= 0;
	public static final int ID_SINGLE  		= 1;
	public static final int ID_WORDS  		= 2;
	public static final int ID_DOUBLE  		= 3;
	public static final int ID_DOTTED  		= 4;
	public static final int ID_HEAVY  		= 6;
	public static final int ID_DASH  		= 7;
	public static final int ID_DOTDASH  	= 9;
	public static final int ID_DOTDOTDASH  	= 10;
	public static final int ID_WAVY  		= 11;
	public static final int ID_DOTTEDHEAVY  = 20;
	public static final int ID_DASHHEAVY  	= 23;
	public static final int ID_DOTDASHHEAVY = 25;
	public static final int ID_DOTDOTDASHHEAVY = 26;
	public static final int ID_WAVYHEAVY	= 27;
	public static final int ID_DASHLONG		= 39;
	public static final int ID_WAVEDOUBLE	= 43;
	public static final int ID_DASHLONGHEAVY = 55;


	/** mapping between STTextUnderlineType type and ID from this class
	 * Array has to contain the same entries as 'underlineType'
	 */
	private final static String[] typeToID = {
			"none", 		// ID_NONE
			"sng", 			// ID_SINGLE
			"words", 		// ID_WORDS
			"dbl", 			// ID_DOUBLE
			"dotted", 		// ID_DOTTED
			"heavy", 		// ID_HEAVY
			"dash", 		// ID_DASH
			"dotDash",		// ID_DOTDASH
			"dotDotDash", 	// ID_DOTDOTDASH
			"wavy", 		// ID_WAVY
			"dottedHeavy", 	// ID_DOTTEDHEAVY
			"dashHeavy", 	// ID_DASHHEAVY
			"dotDashHeavy", // ID_DOTDASHHEAVY
			"dotDotDashHeavy", // ID_DOTDOTDASHHEAVY
			"wavyHeavy", 	// ID_WAVYHEAVY
			"dashLong", 	// ID_DASHLONG
			"wavyDbl", 		// ID_WAVEDOUBLE
			"dashLongHeavy", // ID_DASHLONGHEAVY
	};

	/**
	 * Its keys are case-sensitive, so "Sng" is not found even though "sng" is.
	 */
	private final static HashMap<String, Integer> underlineType = new HashMap<String, Integer>(18);
	static {
		// Filled once at class initialization, after which the map is only read by getId.
		underlineType.put("none",			new Integer(ID_NONE));
		underlineType.put("sng",			new Integer(ID_SINGLE));
		underlineType.put("words",			new Integer(ID_WORDS));
		underlineType.put("dbl",			new Integer(ID_DOUBLE));
		underlineType.put("dotted",			new Integer(ID_DOTTED));
		underlineType.put("heavy",			new Integer(ID_HEAVY));
		underlineType.put("dash",			new Integer(ID_DASH));
		underlineType.put("dotDash",		new Integer(ID_DOTDASH));
		underlineType.put("dotDotDash",		new Integer(ID_DOTDOTDASH));
		underlineType.put("wavy",			new Integer(ID_WAVY));
		underlineType.put("dottedHeavy",	new Integer(ID_DOTTEDHEAVY));
		underlineType.put("dashHeavy",		new Integer(ID_DASHHEAVY));
		underlineType.put("dotDashHeavy",	new Integer(ID_DOTDASHHEAVY));
		underlineType.put("dotDotDashHeavy", new Integer(ID_DOTDOTDASHHEAVY));
		underlineType.put("wavyHeavy",		new Integer(ID_WAVYHEAVY));
		underlineType.put("dashLong",		new Integer(ID_DASHLONG));
		underlineType.put("wavyDbl",		new Integer(ID_WAVEDOUBLE));
		underlineType.put("dashLongHeavy",  new Integer(ID_DASHLONGHEAVY));
	}


	/**
	 * getId("dbl") returns 3, and getId("double") returns -1 because that key is absent. null also
	 * returns -1, since a HashMap lookup of null finds no entry here.
	 */
	public static int getId(String name) {
		Integer id = underlineType.get(name);
		return (id == null) ? -1 : id.intValue();
	}

}
