package com.syvinex.zmps.conversion;

import com.syvinex.java.util.ConversionException;

/**
 * Class representing an Exception to indicate a permanent installation error.
 * @see ConversionException
 */
public class InstallationErrorException extends ConversionException {

/**
 * Private constructor. The public constructors require a message as an argument.
 */
	private InstallationErrorException() {
		// Unreachable from outside, so every public instance carries a message.
		super();
	}

/**
 * Construct a new InstallationErrorException with the specified detail message.
 * @param msg the detail message. The detail message is saved for later retrieval
 * by the {@link #getMessage()} method.
 */
	public InstallationErrorException(String msg) {
		super(msg);
	}

	/**
	 * Construct a new InstallationErrorException with the specified detail message
	 * and cause.  <p>Note that the detail message associated with <code>cause</code>
	 * is <i>not</i> automatically incorporated into this exception's detail message.
	 * @param msg the detail message (which is saved for later retrieval
	 * by the {@link #getMessage()} method).
	 * @param cause the cause (which is saved for later retrieval by
	 * the {@link #getCause()} method).  (A <tt>null</tt> value is permitted,
	 * and indicates that the cause is nonexistent or unknown.)
	 */
	public InstallationErrorException(String msg, Throwable cause){
	// The cause is kept for getCause(); its message is not added to this one.
	super(msg, cause);
}

}
