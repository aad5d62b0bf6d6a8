/*
 * Turns the startDate and endDate attributes of one element into DateTime objects when the element
 * opens. CTTimelineState reuses this type for two differently named children, bounds and
 * selection.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

import com.syvinex.zmps.conversion.xmlCommon.DateTime;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTimelineRange extends ElementHandlerDefault 
{	
	public DateTime endDate;
	/**
	 * Either date stays null when its attribute is missing, and nothing here checks that startDate
	 * precedes endDate.
	 */
	public DateTime startDate;

	public void setEndDate(DateTime val) 
	{
		endDate = val;
	}

	public void setStartDate(DateTime val) 
	{
		startDate = val;
	}

	public CTTimelineRange(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}

	@Override
	public void startElement(String uri, String local, String raw, Attributes atts) throws SAXException 
	{
		String attributeValue;

		attributeValue 	= getValue(atts, "endDate");
		// DateTime is built directly from the raw attribute text, so the parsing rules belong to
		// that class.
		if (attributeValue != null)
			setEndDate(new DateTime(attributeValue));

		attributeValue 	= getValue(atts, "startDate");
		if (attributeValue != null)
			setStartDate(new DateTime(attributeValue));

		super.startElement(uri, local, raw, atts);
	}
}
