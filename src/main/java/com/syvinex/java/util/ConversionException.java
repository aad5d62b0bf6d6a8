package com.syvinex.java.util;

/**
 * Unchecked exception that ends a conversion; the public entry points report it
 * through the callback handler or rethrow it to the caller.
 */
public class ConversionException extends RuntimeException {

	public ConversionException() {
		super();
	}

	public ConversionException(String msg) {
		super(msg);
	}

	public ConversionException(String msg, Throwable cause) {
		super(msg, cause);
	}

	/**
	 * With a non-null cause, getMessage returns cause.toString(); with a null cause it returns
	 * null.
	 */
	public ConversionException(Throwable cause) {
		super(cause);
	}
}
