/*
 * Reads an element that can hold several references. startElement copies the optional adjust,
 * adjusted, edited and split attributes into Boolean fields. Each matching character-data child
 * handed to attachChild is appended to a list, so the value builds up across children in the order
 * they arrive.
 */
package com.qualcomm.com.microsoft.schemas.office.excel._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSqref extends ElementHandlerDefault
{
	public CTSqref(int namespaceId, ElementNames elementId) 
	{
		super(namespaceId, elementId);
	}

    /**
     * Null until the first matching child arrives; duplicates are kept, so two children with the
     * same text give a list of two equal entries.
     */
    public List<String> _value;
	public Boolean adjust;
	public Boolean adjusted;
	public Boolean edited;
	public Boolean split;
	
	public void setValue(String val)
	{
		// The list is created on first use, so an element with no matching child leaves _value
		// null rather than an empty list.
		if( _value == null )
		{
			_value = new ArrayList<String>();
		}
		_value.add( val);
	}

	public void setAdjust(Boolean val)
	{
		adjust = val;
	}
	
	public void setAdjusted(Boolean val)
	{
		adjusted = val;
	}
	
	public void setEdited(Boolean val)
	{
		edited = val;
	}
	
	public void setSplit(Boolean val)
	{
		split = val;
	}

    @Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException
	{
		String attrVal = null;
		attrVal = getValue(atts, "adjust" );
		if( attrVal != null )
		{
			setAdjust( getBoolean(attrVal));
		}

		attrVal = getValue(atts, "adjusted" );
		if( attrVal != null )
		{
			setAdjusted( getBoolean(attrVal));
		}
		attrVal = getValue(atts, "edited" );
		if( attrVal != null )
		{
			setEdited( getBoolean(attrVal));
		}
		attrVal = getValue(atts, "split" );
		if( attrVal != null )
		{
			setSplit( getBoolean(attrVal));
		}
        super.startElement(uri, localName, qName, atts);
	}
	@Override
    public void attachChild( IElementHandler eh )
	{
		// A child outside the listed namespace id and ordinal is passed to the base class instead
		// of being added to the list.
		if( ((ElementHandlerDefault)eh).namespaceId == 0x30){
			switch(((ElementHandlerDefault)eh).elementId.ordinal()){
				case 0xac3: // character data child holds a reference range
			        setValue( ((ElementHandlerDefault)eh).getCDATA() );
			        return;
			}
		}
		super.attachChild(eh);
	}
}
