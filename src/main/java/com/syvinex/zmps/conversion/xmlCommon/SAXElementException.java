package com.syvinex.zmps.conversion.xmlCommon;

import org.xml.sax.SAXException;

/**
 *  Exception for unsupported SAX elements.
 */
public class SAXElementException extends SAXException {
    /**
     * Constructor.
     * @param msg a given exception message
     */
    public SAXElementException(String msg) {
        super(msg);
    }
}
