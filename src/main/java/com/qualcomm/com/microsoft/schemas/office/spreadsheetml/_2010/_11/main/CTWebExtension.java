/*
 * Captures the appRef attribute when the element opens. When a child in namespace 48 with ordinal
 * 1182 is attached, that child's character data is copied into f. Unlike the other handlers here,
 * it matches on namespace 48 rather than 61.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTWebExtension extends ElementHandlerDefault
{
	/**
	 * Only the child's getCDATA() text is stored, not the child handler, and a later matching
	 * child overwrites it.
	 */
	public String f;
	public String appRef;

	public void setF(String val) 
	{
		f = val;
	}

	public void setAppRef(String val) 
	{
		appRef = val;
	}

	public CTWebExtension(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}

	@Override
	public void startElement(String uri, String local, String raw, Attributes atts) throws SAXException 
	{
		String attributeValue;

		attributeValue 	= getValue(atts, "appRef");
		if (attributeValue != null)
			setAppRef(attributeValue);

		super.startElement(uri, local, raw, atts);
	}

	@Override
	public void attachChild(IElementHandler element)
	{
		switch (((ElementHandlerDefault)element).namespaceId)
		{
			case 48:
				switch (((ElementHandlerDefault)element).elementId.ordinal())
				{
					case 1182:
						// Takes whatever getCDATA() returns at attach time; the child handler
						// itself is not retained.
						setF(((ElementHandlerDefault)element).getCDATA());
						return;
				}
				break;
		}

		super.attachChild(element);
	}
}
