/*
 * Stores a length as EMUs plus the unit type and number it came from. setValue parses strings with
 * a unit suffix such as "2.5cm", "12pt" or "auto". A suffix picks the EMU factor, and text without
 * a recognized suffix is scaled by the caller's factor, which defaults to twips. Each setter
 * updates emu, type and value together, and the getters convert emu back to whole units.
 */
package com.syvinex.zmps.conversion.xmlCommon;

public class Measurement {
	public static final int UNDEFINED = 0;
	public static final int AUTO = 1;
	public static final int NONE = 2;
	public static final int PERCENT = 3;
	public static final int CENTIMETERS = 4;
	public static final int INCHES = 5;
	public static final int MILLIMETERS = 6;
	public static final int PICAS = 7;
	public static final int PIXELS = 8;
	public static final int POINTS = 9;
	public static final int EMUS = 10;
	
	/**
	 * There are 12700 EMUs per point and 20 twips per point, so 12700 / 20 gives 635 EMUs per
	 * twip.
	 */
	final static public int EMUsPerTwip = 635;
	final static public int EmusPerCm = 360000;
	final static public int EmusPerIn = 914400;
	final static public int EmusPerMm = 36000;
	final static public int EmusPerPica = 152400;
	final static public int EmusPerPoint = 12700;

	/**
	 * Canonical amount used by every unit getter.
	 */
	private long emu;	// EMUs
	private int type;
	/**
	 * The number as given, in the unit named by type.
	 */
	private double value;
	
	public String toString() {
		return "" + value + ";(" + type + ");" + emu+ "emu"; 
	}

	private Measurement() {}
	public Measurement(long emu) {
		setEMU(emu);
	}
	public Measurement(String val) {
		// A bare number is read as twips, so "1440" gives 1440 * 635 = 914400 EMUs, one inch.
		setValue(val, EMUsPerTwip);
	}
	public Measurement(String val, long basisFactor) {
		setValue(val, basisFactor);
	}
	
	
	public static Measurement fromValue(String value) {
		return new Measurement(value);
	}
	
	/**
	 * These getters divide as integers and truncate, so 1000000 EMUs gives getCM() = 2.
	 */
	public long getCM() { return emu / EmusPerCm; }
	public long getEMU() { return emu; }
	public long getIN() { return emu / EmusPerIn; }
	public long getMM() { return emu / EmusPerMm; }
	public long getPI() { return emu / EmusPerPica; }
	public long getPT() { return emu / EmusPerPoint; }
	public long getTWIP() {
		// Rounds rather than truncates, so 1000 EMUs / 635 = 1.57 gives 2.
		return Math.round(emu / (double)EMUsPerTwip);
	}
	
	public int getType() { return type; }
	public double getValue() { return value; }

	public boolean hasValue () { 
		return type != AUTO && type != UNDEFINED;
	}
	/**
	 * PERCENT counts as having a value but not as resolved to an absolute length.
	 */
	public boolean isResolved() {
		return type != AUTO && type != PERCENT && type != UNDEFINED;
	}
	public static Measurement[] parseMeasurements(String val) {
		Measurement[] measurements;
		
		if (val == null) return null;
		// Splits on commas only, and each part is parsed with the twip default.
		String[] vals = val.split(",");
		measurements = new Measurement[vals.length];
		for ( int i=0; i<vals.length;i++) {
			measurements[i] = new Measurement(vals[i]);
		}
		return measurements;
	}
	public void setCentimeters(double cm) {
		emu = Math.round(cm*EmusPerCm);
		type = CENTIMETERS;
		value = cm;
	}
	public void setEMU(long emu) {
		this.emu = emu;
		// Raw EMUs are recorded as points, so 25400 EMUs gives value 2.0.
		type = POINTS;
		value = emu/(double)EmusPerPoint;
	}
	public void setInches(double inches) {
		emu = Math.round(inches*EmusPerIn);
		type = INCHES;
		value = inches;
	}
	public void setMillimeters(double mm) {
		emu = Math.round(mm*EmusPerMm);
		type = MILLIMETERS;
		value = mm;
	}
	public void setPicas(double picas) {
		emu = Math.round(picas*EmusPerPica);
		type = PICAS;
		value = picas;
	}
	public void setPoints(double points) {
		emu = Math.round(points*EmusPerPoint);
		type = POINTS;
		value = points;
	}
	public void setTwips(double twips) {
		// Twentieths of a point, so 240 twips gives 12 pt, which is 152400 EMUs.
		setPoints(twips/20);
	}

	public void setValue(String aval, long factor) {
		int len;
		
		// Cleared first so UNDEFINED and AUTO end with value 0 and emu 0.
		value = 0;
		if (aval == null || aval.equals("")) {
			type = UNDEFINED;
		} else if (aval.equals("auto")) {
			type = AUTO;
		} else {
			// Stays NONE when no suffix matches, and then the whole text is parsed using the
			// caller's factor.
			type = NONE;
			if (aval.endsWith("cm")) {
				factor = EmusPerCm;
				type = CENTIMETERS;
			} else if (aval.endsWith("in")) {
				factor = EmusPerIn;
				type = INCHES;
			} else if (aval.endsWith("mm")) {
				factor = EmusPerMm;
				type = MILLIMETERS;
			} else if (aval.endsWith("%")) {
				// Percent and pixels keep the caller's factor unchanged.
				type = PERCENT;
			} else if (aval.endsWith("pc")) {
				factor = EmusPerPica;
				type = PICAS;
			} else if (aval.endsWith("pt")) {
				factor = EmusPerPoint;
				type = POINTS;
			} else if (aval.endsWith("px")) {
				type = PIXELS;
			} else if (aval.endsWith("emu")) {
				// This factor is replaced by 1 in the switch below, so EMU text is taken as is.
				factor = EMUsPerTwip;
				type = EMUS;
			}
			
			// Removes the suffix: one character for "%", two for the two-letter units, three for
			// "emu".
			len = aval.length();
			switch (type) {
			case PERCENT:
				--len;
				break;
			case CENTIMETERS:
			case INCHES:
			case MILLIMETERS:
			case PICAS:
			case PIXELS:
			case POINTS:
				len = len - 2;
				break;
			case EMUS:
				len = len - 3;
				factor = 1;
			}
			// Parsed with float precision before scaling.
			value = Float.parseFloat(aval.substring(0, len));
		}
		
		// For "12pt", 12 * 12700 gives 152400 EMUs.
		emu = Math.round(value * factor);
	}
}
