/*
 * Unchecked exception holding just a message string for its callers.
 */
package com.syvinex.java.util;

public class InvalidFormatException extends RuntimeException {

	public InvalidFormatException(String theArg) {
		super(theArg);
	}

}
