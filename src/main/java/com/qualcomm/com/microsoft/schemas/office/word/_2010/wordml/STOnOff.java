/*
 * Converts between on/off attribute text and constants. fromValue returns _1_ for "1", not TRUE,
 * and _0_ for "0", and throws IllegalArgumentException on any other text.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2010.wordml;

public enum STOnOff
{
	TRUE("true"), 
	FALSE("false"), 
	_0_("0"), 
	_1_("1");
	
	private final String value;
	
 	STOnOff( String v )
 		{ value = v; }
 		
 	public String value()
 		{ return value; }
 		
 	public static STOnOff fromValue( String v )
 	{
 		for (STOnOff level : STOnOff.values() ) {
 			if (level.value.equals(v)) {
 				return level;
 			}
 		}
 		throw new IllegalArgumentException(v);
 	}
}
