/*
 * Reads the "val" attribute when the element starts and stores it as an STJc through
 * STJc.fromValue, then continues with the base startElement.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTOMathJc extends ElementHandlerDefault
{
	public STJc val;
	
	public CTOMathJc(final int namespaceId, final ElementNames elementId)
	{
		super(namespaceId, elementId);
	}
	
	public void setVal(STJc val)
	{
		this.val = val;
	}
	
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
	{
		// The local val shadows the field; the field is only written through setVal. The attribute
		// is read before super.startElement runs.
		String val = getValue(atts, "val");
		// An absent attribute leaves the field untouched, so it stays null unless set earlier.
		if (val != null)
			setVal(STJc.fromValue(val));
		super.startElement(uri, localName, qName, atts);
	}
}
