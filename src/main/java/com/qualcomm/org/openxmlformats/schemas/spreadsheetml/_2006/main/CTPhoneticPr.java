/*
 * Reads the alignment, fontId and type attributes of a SAX start tag before handing the tag to the
 * base handler. The two enumerated attributes are converted through fromValue and the font id
 * through getlong.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPhoneticPr
	extends ElementHandlerDefault
{
	/**
	 * Primitive long, so it starts at 0 and a tag without fontId cannot be told apart from one
	 * that gives 0; the other two fields stay null instead.
	 */
	public long fontId;
	public STPhoneticType type;
	public STPhoneticAlignment alignment;

	public CTPhoneticPr(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}
	 public void setAlignment(STPhoneticAlignment val)
		{alignment = val;}
	 public void setFontId(long val)
		{fontId = val;}
	 public void setType(STPhoneticType val)
		{type = val;}

	@Override
	public void startElement(
			String			uri,			// 	Part of element interface: startElement
			String			localName,      //  Local name
			String			qName,          //  Element name
			Attributes		atts			//	XML attribute
	   	) throws SAXException
	{
		String str;
		if( (str=getValue(atts,"alignment")) != null)
		{
			setAlignment(STPhoneticAlignment.fromValue(str));
		}
		if( (str=getValue(atts,"fontId")) != null)
		{
			setFontId(getlong(str));
		}
		if( (str=getValue(atts,"type")) != null)
		{
			setType(STPhoneticType.fromValue(str));
		}
		super.startElement(uri, localName, qName, atts);
	}
}
