package com.syvinex.zmps.conversion.xmlCommon;

import org.xml.sax.SAXException;

/**
 * SAXException subtype used to report namespace problems while parsing.
 */
public class SAXNamespaceException extends SAXException {

	/**
	 * SAXNamespaceException constructor
	 *
	 * @param msg
	 *            Exception details
	 */
	public SAXNamespaceException(String msg) {
		super(msg);
	}
}
