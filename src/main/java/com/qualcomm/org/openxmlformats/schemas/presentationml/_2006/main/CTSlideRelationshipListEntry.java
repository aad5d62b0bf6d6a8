/*
 * Keeps the id attribute of one slide relationship entry, read in startElement before the base
 * handler runs.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSlideRelationshipListEntry extends ElementHandlerDefault
{
	public CTSlideRelationshipListEntry(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}

	public String id;

	public void setId(String val)
	{
		id = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts)
			throws SAXException
	{
	String attrVal = null;
      // Uses the namespace-less lookup; id stays null when getValue returns null for this
      // attribute.
      attrVal = getValue(atts,"id");
      if (attrVal != null)
      {
         setId(attrVal);
      }
		super.startElement(uri, localName, qName, atts);
	}
}
