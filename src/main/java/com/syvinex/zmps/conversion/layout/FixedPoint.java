package com.syvinex.zmps.conversion.layout;

/**
 * This class is used to store a fixed point, which is actually a float point, but the position of the 
 * float point is manually specified by fraction item.
 */
public class FixedPoint{
	
	/**
	 * Holds an integer value with a separately stored fraction count.
	 */
	public FixedPoint(int intValue, int fraction){
		this.intValue = intValue;
		this.fraction = fraction;
	}
	
	public int getIntValue() {
		return this.intValue;
	}
	
	public void setIntValue(int intValue){
		this.intValue = intValue;
	}
	
	public int getFraction() {
		return this.fraction;
	}

	public void setFraction(int fraction) {
		this.fraction = fraction;
	}
	
	public FixedPoint copy() {
		FixedPoint copy = new FixedPoint(intValue, fraction);
		return copy;
	}
	
	/**
	 * Copies the fields into an existing object instead of allocating a new one.
	 */
	public static void copy(FixedPoint from, FixedPoint to) {
		to.fraction = from.fraction;
		to.intValue = from.intValue;
	}

	int intValue;
	int fraction;
	}
