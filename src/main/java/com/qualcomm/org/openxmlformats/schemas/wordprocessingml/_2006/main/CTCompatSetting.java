/*
 * When a compatSetting start tag is seen, copies its name, uri and val attributes into public
 * fields and then runs the inherited startElement; CTCompat collects these handlers in its
 * compatSetting list. A null from getValue leaves that field as it was.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCompatSetting extends ElementHandlerDefault {

	public String name;
	public String uri;
	public String val;
	
	public CTCompatSetting(int theNamespaceId, ElementNames theElementId) {
		super(theNamespaceId, theElementId);
	}
	
	public void setName(String v) { name = v; }
	public void setUri(String v)  { uri = v; }
	public void setVal(String v)  { val = v; }
	
	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		String value = null;
		value = getValue(attributes, "name");
		if (value != null) setName(value);
		// The uri parameter hides the uri field inside this method, so the attribute is stored
		// through setUri; assigning uri directly here would only change the parameter.
		value = getValue(attributes, "uri");
		if (value != null) setUri(value);
		value = getValue(attributes, "val");
		if (value != null) setVal(value);
		super.startElement(uri, localName, qName, attributes);
	}
}
