/*
 * Parses the optional "val" attribute at element start into an ST_OnOff through
 * ST_OnOff.fromValue, and leaves the field null when the attribute is absent. CTPhantPr holds five
 * of these handlers.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ST_OnOff;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTOnOff extends ElementHandlerDefault
{
	public ST_OnOff val;
	
	public CTOnOff(final int namespaceId, final ElementNames elementId)
	{
		super(namespaceId, elementId);
	}
	
	public void setVal(ST_OnOff val)
	{
		this.val = val;
	}
	
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
	{
		// Reads the attribute before delegating to super.startElement. The local val shadows the
		// field of the same name.
		String val = getValue(atts, "val");
		if (val != null)
			setVal(ST_OnOff.fromValue(val));
		super.startElement(uri, localName, qName, atts);
	}
}
