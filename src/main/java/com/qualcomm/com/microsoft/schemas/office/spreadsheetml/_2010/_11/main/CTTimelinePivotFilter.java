/*
 * Holds one element's description, fld, id, name and useWholeDay attributes plus a single
 * CTAutoFilter child. startElement fills the attribute fields as the element opens, and
 * attachChild later receives finished children and keeps the one matching namespace 61 and ordinal
 * 469 as autoFilter. Everything else goes to the base handler.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTAutoFilter;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTimelinePivotFilter extends ElementHandlerDefault 
{	
	public CTAutoFilter		autoFilter;
	public String 			description;
	/**
	 * fld and id are primitives, so each reads 0 when its attribute is missing; useWholeDay stays
	 * null instead.
	 */
	public long 			fld;
	public long 			id;
	public String 			name;
	public Boolean 			useWholeDay;

	public void setAutoFilter(CTAutoFilter val) 
	{
		// A second matching child replaces the first, so only the last one is kept.
		autoFilter = val;
	}

	public void setDescription(String val) 
	{
		description = val;
	}

	public void setFld(long val) 
	{
		fld = val;
	}

	public void setId(long val) 
	{
		id = val;
	}

	public void setName(String val) 
	{
		name = val;
	}

	public void setUseWholeDay(Boolean val) 
	{
		useWholeDay = val;
	}

	public CTTimelinePivotFilter(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}

	@Override
	public void startElement(String uri, String local, String raw, Attributes atts) throws SAXException 
	{
		String attributeValue;

		// Each attribute is read independently, and a missing one leaves its field unchanged.
		attributeValue 	= getValue(atts, "description");
		if (attributeValue != null)
			setDescription(attributeValue);

		attributeValue 	= getValue(atts, "fld");
		if (attributeValue != null)
			setFld		(getlong(attributeValue));

		attributeValue 	= getValue(atts, "id");
		if (attributeValue != null)
			setId		(getlong(attributeValue));

		attributeValue 	= getValue(atts, "name");
		if (attributeValue != null)
			setName		(attributeValue);

		attributeValue 	= getValue(atts, "useWholeDay");
		if (attributeValue != null)
			setUseWholeDay(getBoolean(attributeValue));

		super.startElement(uri, local, raw, atts);
	}

	@Override
	public void attachChild(IElementHandler element)
	{
		switch (((ElementHandlerDefault)element).namespaceId)
		{
			case 61:
				switch (((ElementHandlerDefault)element).elementId.ordinal())
				{
					// Matched by ordinal only within namespace 61; the cast to CTAutoFilter throws
					// if a different handler type carries that ordinal.
					case 469:
						setAutoFilter((CTAutoFilter)element);
						return;
				}
				break;
		}

		super.attachChild(element);
	}
}
