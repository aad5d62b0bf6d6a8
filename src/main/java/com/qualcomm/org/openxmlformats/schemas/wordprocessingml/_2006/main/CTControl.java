/*
 * At the start tag, copies the id, name and shapeid attributes into public string fields, each
 * only when getValue returns non-null, then runs the inherited startElement. A missing attribute
 * leaves its field unchanged, null unless a setter ran earlier, and the three values are stored
 * without any check or link between them.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTControl extends ElementHandlerDefault {

	public String id;
	public String name;
	public String shapeid;
	
	public CTControl(int theNamespaceId, ElementNames theElementId) {
		super(theNamespaceId, theElementId);
	}
	
	public void setId(String v)  { id = v; }
	public void setName(String v)  { name = v; }
	public void setShapeid(String v)  { shapeid = v; }
	
	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		String value = null;		
		value = getValue(attributes, "id");
		if (value != null) setId(value);
		value = getValue(attributes, "name");
		if (value != null) setName(value);
		value = getValue(attributes, "shapeid");
		if (value != null) setShapeid(value);
		
		super.startElement(uri, localName, qName, attributes);
	}
}
