/*
 * Gathers CTBorder children into a list and records the count attribute. startElement parses count
 * with getLong, and attachChild appends children with namespaceId 28 and ordinal 578 in attach
 * order. This class stores count as read and does not compare it with the list's size, so the two
 * can differ.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTBorders extends ElementHandlerDefault
{
	public List<CTBorder> border;
	public Long count;
	public CTBorders(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}
	public void setBorder(CTBorder val)
	{
		// Lazy creation leaves border null, not empty, when no matching children arrive.
		if(border==null)
			border=new ArrayList<CTBorder>();
		border.add((CTBorder)val);
	}
	public void setCount(Long val)
	{
		count=val;
	}
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts)throws SAXException
	{
		String attrVal=getValue(atts,"count");
		if(attrVal!=null)
		{
			this.setCount(getLong(attrVal));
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
				case 578:
				{
					setBorder((CTBorder)eh);
					return;
				}
			}
		}
		super.attachChild(eh);
	}
}
