/*
 * Captures the attributes and child elements of one element into public fields. startElement
 * parses five attributes when the element opens, and attachChild routes three child handlers by
 * namespace id and elementId ordinal. The bounds and selection children share the CTTimelineRange
 * type and differ only by ordinal, 593 versus 2221. Unrecognised children fall through to the base
 * handler.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExtensionList;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.STPivotFilterType;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTimelineState extends ElementHandlerDefault
{	
	public CTTimelineRange 		bounds;
	public CTExtensionList 		extLst;
	public CTTimelineRange 		selection;
	public STPivotFilterType 	filterType;
	/**
	 * The three long fields are primitives, so each reads 0 when its attribute is absent;
	 * filterType and singleRangeFilterState stay null instead.
	 */
	public long 				lastRefreshVersion;
	public long 				minimalRefreshVersion;
	public long 				pivotCacheId;
	public Boolean 				singleRangeFilterState;

	public void setBounds(CTTimelineRange val) 
	{
		bounds = val;
	}

	public void setExtLst(CTExtensionList val) 
	{
		extLst = val;
	}

	public void setSelection(CTTimelineRange val) 
	{
		selection = val;
	}

	public void setFilterType(STPivotFilterType val) 
	{
		filterType = val;
	}

	public void setLastRefreshVersion(long val) 
	{
		lastRefreshVersion = val;
	}

	public void setMinimalRefreshVersion(long val) 
	{
		minimalRefreshVersion = val;
	}

	public void setPivotCacheId(long val) 
	{
		pivotCacheId = val;
	}

	public void setSingleRangeFilterState(Boolean val) 
	{
		singleRangeFilterState = val;
	}

	public CTTimelineState(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}

	@Override
	public void startElement(String uri, String local, String raw, Attributes atts) throws SAXException 
	{
		String attributeValue;

		attributeValue 	= getValue(atts, "filterType");
		// fromValue maps the raw text onto an STPivotFilterType constant; how unknown text is
		// handled is left to that enum.
		if (attributeValue != null)
			setFilterType(STPivotFilterType.fromValue(attributeValue));

		attributeValue 	= getValue(atts, "lastRefreshVersion");
		if (attributeValue != null)
			setLastRefreshVersion(getlong(attributeValue));

		attributeValue 	= getValue(atts, "minimalRefreshVersion");
		if (attributeValue != null)
			setMinimalRefreshVersion(getlong(attributeValue));

		attributeValue 	= getValue(atts, "pivotCacheId");
		if (attributeValue != null)
			setPivotCacheId(getlong(attributeValue));

		attributeValue 	= getValue(atts, "singleRangeFilterState");
		if (attributeValue != null)
			setSingleRangeFilterState(getBoolean(attributeValue));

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
					// Swapping these two ordinals would put the bounds range into selection and
					// vice versa, because both casts target the same type and would still succeed.
					case 593:
						setBounds((CTTimelineRange)element);
						return;
					// A repeated child with the same ordinal overwrites the earlier one, so only
					// the last survives.
					case 1170:
						setExtLst((CTExtensionList)element);
						return;
					case 2221:
						setSelection((CTTimelineRange)element);
						return;
				}
				break;
		}

		super.attachChild(element);
	}
}
