/*
 * Contract the SAX content handler uses to drive one element's handler. It covers start and end
 * events, text chunks, creating and attaching child handlers, and claim and default hooks.
 */
package com.syvinex.zmps.conversion.xmlCommon;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public interface IElementHandler {
	public void attachChild(IElementHandler eh);
	public void attributeAdd(String uri, String name);
	public void attributeDelete(String uri, String name);
	public void characters(char[] ch, int start, int length) throws SAXException;
	public void claim();
	public IElementHandler createChild(int namespaceId, ElementNames elementId);
	public void endElement(String uri, String localName, String qName) throws SAXException;
	public ElementNames getElementId();
	public boolean isClaimed();
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException;
	public void setDefaults();
	public long getISeq();
}
