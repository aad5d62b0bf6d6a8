/*
 * Holds one border edge. startElement turns the style attribute into an STBorderStyle through
 * fromValue before calling the base startElement. attachChild keeps a CTColor child (namespaceId
 * 28, ordinal 769) as color. CTBorder stores these objects in its edge fields.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTBorderPr extends ElementHandlerDefault
{
	public CTColor color;
	public STBorderStyle style;
	public CTBorderPr(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}
	public void setColor(CTColor val)
	{
		color=val;
	}
	public void setStyle(STBorderStyle val)
	{
		style=val;
	}
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts)throws SAXException
	{
		String attrVal=getValue(atts,"style");
		if(attrVal!=null)
		{
			// style stays null when the attribute is absent, because fromValue is only called for
			// a non-null string.
			this.setStyle(STBorderStyle.fromValue(attrVal));
		}
		super.startElement(uri, localName, qName, atts);
	}
	@Override
	public void attachChild(IElementHandler eh)
	{
		if(((ElementHandlerDefault)eh).namespaceId==28)
		{
			// child elements are matched by their ElementNames ordinal
			switch(((ElementHandlerDefault)eh).elementId.ordinal())
			{
				case 769:
				{
					setColor((CTColor)eh);
					return;
				}
			}
		}
		super.attachChild(eh);
	}
}
