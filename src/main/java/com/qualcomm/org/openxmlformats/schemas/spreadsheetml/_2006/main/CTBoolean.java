/*
 * Stores the attributes c, cp, f, u and v of an element, plus a list of CTX child handlers.
 * startElement converts each attribute that is present: cp with getLong, f and u with getBoolean,
 * v with getboolean, and c is kept as a string. Each value is set before the base startElement
 * runs. attachChild appends children with namespaceId 28 and ordinal 2838 to x, and passes all
 * others to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTBoolean extends ElementHandlerDefault
{
	public List<CTX> x;
	public String c;
	public Long cp;
	public Boolean f;
	public Boolean u;
	/**
	 * v is a primitive boolean parsed with getboolean, unlike f and u. When the attribute is
	 * absent it stays false and cannot be told apart from an explicit false.
	 */
	public boolean v;
	public CTBoolean(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}
	public void setX(CTX val)
	{
		if(x==null)
			x=new ArrayList<CTX>();
		x.add((CTX)val);
	}
	public void setC(String val)
	{
		c=val;
	}
	public void setCp(Long val)
	{
		cp=val;
	}
	public void setF(Boolean val)
	{
		f=val;
	}
	public void setU(Boolean val)
	{
		u=val;
	}
	public void setV(boolean val)
	{
		v=val;
	}
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts)throws SAXException
	{
		String attrVal=getValue(atts,"c");
		if(attrVal!=null)
		{
			this.setC(attrVal);
		}
		attrVal=getValue(atts,"cp");
		if(attrVal!=null)
		{
			this.setCp(getLong(attrVal));
		}
		attrVal=getValue(atts,"f");
		if(attrVal!=null)
		{
			this.setF(getBoolean(attrVal));
		}
		attrVal=getValue(atts,"u");
		if(attrVal!=null)
		{
			this.setU(getBoolean(attrVal));
		}
		attrVal=getValue(atts,"v");
		if(attrVal!=null)
		{
			this.setV(getboolean(attrVal));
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
				case 2838:
				{
					setX((CTX)eh);
					return;
				}
			}
		}
		super.attachChild(eh);
	}
}
