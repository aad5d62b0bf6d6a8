/*
 * Maps the three number-form constants to their XML text; fromValue matches exactly and throws
 * IllegalArgumentException for anything else, including null.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2010.wordml;

public enum STNumForm
{
	DEFAULT( "default" ), 
	LINING( "lining" ), 
	OLD_STYLE( "oldStyle" );
	
	private final String value;
	
 	STNumForm( String v )
 		{ value = v; }
 		
 	public String value()
 		{ return value; }
 		
 	public static STNumForm fromValue( String v )
 	{
 		for (STNumForm level : values()) {
 			if (level.value.equals(v)) {
 				return level;
 			}
 		}
 		throw new IllegalArgumentException(v);
 	}
}
