/*
 * Callback for element start and end events raised through SAXContentHandler.
 */
package com.syvinex.zmps.conversion.xmlCommon;

public interface ISAXEventListener {
	public void endElement(SAXContentHandler ch);
	public void startElement(SAXContentHandler ch);
}
