/*
 * Records only the optional ext attribute of its element, converted through STExt.fromValue, and
 * leaves the rest of the start tag and all children to the base handler; ext stays null when the
 * attribute is missing.
 */
package com.qualcomm.com.microsoft.schemas.office.office;

import com.qualcomm.com.microsoft.schemas.vml.STExt;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTComplex extends ElementHandlerDefault
{
	public CTComplex (int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}

	public STExt ext;
	
	public void setExt(STExt val)
	{
		ext = val;
	}
	
    @Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException
	{
		String attrVal = null;
		attrVal = getValue(atts, "ext" );
		if( attrVal != null )
		{
			setExt( STExt.fromValue(attrVal));
		}

		super.startElement(uri, localName, qName, atts);
	}
}
