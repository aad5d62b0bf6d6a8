/*
 * Unchecked exception that carries only a message, so callers declare nothing.
 */
package com.syvinex.java.util;

public class EmptyDocumentException extends RuntimeException {

	public EmptyDocumentException(String arg) {
		super(arg);
	}
}
