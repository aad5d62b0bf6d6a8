/*
 * Integer codes stored in an item's type field to tell the kinds of equation item apart; the value
 * 13 is not assigned.
 */
package com.syvinex.zmps.conversion.layout;

public class EquationItemTypes {

	public static final int	
		textRun 			= 0, 
		fraction 			= 1, 
		numerator			= 2,
		denominator 		= 3, 
		delimiter 			= 4, 
		subscript 			= 5,
		superscript 		= 6, 
		naryOperator 		= 7, 
		overlay 			= 8,
		radical 			= 9, 
		limit 				= 10, 
		accent 				= 11,
		groupChar 			= 12, 
		matrix 				= 14, 
		matrixRow			= 15,
		function 			= 16, 
		array 				= 17, 
		element 			= 18,
		phonetic 			= 19;
		
}
