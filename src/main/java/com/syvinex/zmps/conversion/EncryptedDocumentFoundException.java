package com.syvinex.zmps.conversion;

import com.syvinex.java.util.ConversionException;

import java.io.InputStream;

/**
 * Class representing an Exception to indicate that a password-encrypted
 * document has been found. It carries the document name, the cleartext
 * InputStream (if available) and the document type, so that the
 * conversion can be repeated on the cleartext.
 */
public class EncryptedDocumentFoundException extends ConversionException {
	/**
	 * Set once by the constructor and never changed; the getters return these values as given.
	 */
	private String name;
	private InputStream is;
	private int docType;
	
	/**
	 * Private constructor.  The public constructors require a message,
	 * name, cleartext InputStream and document type as arguments.
	 * @see java.lang.Exception#Exception()
	 */
	private EncryptedDocumentFoundException() {
		// The private constructors set an empty name, no stream and document type -1, so a valid
		// cleartext context is never left half set.
		setContext("", null, -1);
	}
	/**
	 * Construct a new EncryptedDocumentFoundException with the specified
	 * detail message.
	 * Private constructor.  The public constructors require a message,
	 * name, cleartext InputStream and document type as arguments.
	 * @param msg the detail message. The detail message is saved for
	 * later retrieval by the {@link #getMessage()} method.
	 * @see java.lang.Exception#Exception(java.lang.String)
	 */
	private EncryptedDocumentFoundException(String msg) {
		super(msg);
		setContext("", null, -1);
	}
	/**
	 * Construct a new EncryptedDocumentFoundException with the specified
	 * detail message and cause.  <p>Note that the detail message
	 * associated with <code>cause</code> is <i>not</i> automatically
	 * incorporated into this exception's detail message.
	 * Private constructor.  The public constructors require a message,
	 * name, cleartext InputStream and document type as arguments.
	 * @param msg the detail message (which is saved for later retrieval
	 * by the {@link #getMessage()} method).
	 * @param cause the cause (which is saved for later retrieval by
	 * the {@link #getCause()} method).  (A <tt>null</tt> value is permitted,
	 * and indicates that the cause is nonexistent or unknown.)
	 * @see java.lang.Exception#Exception(java.lang.String, java.lang.Throwable)
	 */
	private EncryptedDocumentFoundException(String msg, Throwable cause) {
		super(msg, cause);
		setContext("", null, -1);
	}

	/**
	 * Construct a new EncryptedDocumentFoundException with the specified
	 * detail message.
	 * The caller must provide a file id, cleartext InputStream and
	 * document type.
	 * @param msg the detail message. The detail message is saved for
	 * later retrieval by the {@link #getMessage()} method.
	 * @param aName File ID
	 * @param aIs InputStream containing the cleartext, or null if none is available.
	 * Note that there is no check against concurrent use of the InputStream.
	 * @param aDocType Document type of the cleartext.
	 */
	public EncryptedDocumentFoundException(String msg, String aName,
		InputStream aIs, int aDocType){
		super(msg);
		setContext(aName, aIs, aDocType);
	}

	/**
	 * Construct a new EncryptedDocumentFoundException with the specified
	 * detail message and cause.  <p>Note that the detail message
	 * associated with <code>cause</code> is <i>not</i> automatically
	 * incorporated into this exception's detail message.
	 * The caller must provide a file id, cleartext InputStream and
	 * document type.
	 * @param msg the detail message (which is saved for later retrieval
	 * by the {@link #getMessage()} method).
	 * @param cause the cause (which is saved for later retrieval by
	 * the {@link #getCause()} method).  (A <tt>null</tt> value is permitted,
	 * and indicates that the cause is nonexistent or unknown.)
	 * @param aName File ID
	 * @param aIs InputStream containing the cleartext, or null if none is available.
	 * Note that there is no check against concurrent use of the InputStream.
	 * @param aDocType Document type of the cleartext.
	 */
	public EncryptedDocumentFoundException(String msg, Throwable cause,
		String aName, InputStream aIs, int aDocType){
		super(msg, cause);
		setContext(aName, aIs, aDocType);
	}
	
	/**
	 * Stores the references without copying or checking; a null stream makes the caller give up
	 * with "no cleartext available".
	 */
	private void setContext(String aName, InputStream aIs, int aDocType){
		name = aName;
		is = aIs;
		docType = aDocType;
	}

	/**
	 * Extracts the name of the document from which this exception is
	 * thrown.
	 * @return the document name passed to the constructor
	 */
	public String getName() {
		return name;
	}

	/**
	 * Extracts the input stream of the cleartext from which this exception
	 * is thrown.
	 * @return cleartext input stream passed to the constructor
	 */
	public InputStream getInputStream() {
		// The same stream instance is handed to every caller; reading it consumes it, so only one
		// retry can read the cleartext.
		return is;
	}

	/**
	 * Extracts the document type of the input stream.
	 * @return document type passed to the constructor
	 */
	public int getDocType() {
		return docType;
	}
}
