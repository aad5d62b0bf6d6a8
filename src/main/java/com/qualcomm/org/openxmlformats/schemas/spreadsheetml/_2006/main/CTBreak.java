/*
 * Captures a break element's five attributes. startElement parses id, max and min with getLong and
 * man and pt with getBoolean, storing each through its setter before calling the base
 * startElement. There is no attachChild override, so every child goes to ElementHandlerDefault.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTBreak extends ElementHandlerDefault
{
	public Long id;
	public Boolean man;
	public Long max;
	public Long min;
	public Boolean pt;
	public CTBreak(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}
	public void setId(Long val)
	{
		id=val;
	}
	public void setMan(Boolean val)
	{
		man=val;
	}
	public void setMax(Long val)
	{
		max=val;
	}
	public void setMin(Long val)
	{
		min=val;
	}
	public void setPt(Boolean val)
	{
		pt=val;
	}
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts)throws SAXException
	{
		// Each attribute is handled on its own, and an absent one leaves its field null. min and
		// max are stored without any check on their order.
		String attrVal=getValue(atts,"id");
		if(attrVal!=null)
		{
			this.setId(getLong(attrVal));
		}
		attrVal=getValue(atts,"man");
		if(attrVal!=null)
		{
			this.setMan(getBoolean(attrVal));
		}
		attrVal=getValue(atts,"max");
		if(attrVal!=null)
		{
			this.setMax(getLong(attrVal));
		}
		attrVal=getValue(atts,"min");
		if(attrVal!=null)
		{
			this.setMin(getLong(attrVal));
		}
		attrVal=getValue(atts,"pt");
		if(attrVal!=null)
		{
			this.setPt(getBoolean(attrVal));
		}
		super.startElement(uri, localName, qName, atts);
	}
}
