/*
 * Reads one reference element during SAX parsing. startElement copies the optional adjust,
 * adjusted and edited attributes into Boolean fields. attachChild takes the character data of a
 * matching child as the reference value. Fields fill in as events arrive and stay null when the
 * attribute or child never appears.
 */
package com.qualcomm.com.microsoft.schemas.office.excel._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTRef extends ElementHandlerDefault
{
	public CTRef(int namespaceId, ElementNames elementId) 
	{
		super(namespaceId, elementId);
	}

    /**
     * Holds the text taken from the matching child; a later matching child replaces an earlier
     * one, so only the last is kept.
     */
    public String _value;
	public Boolean adjust;
	public Boolean adjusted;
	public Boolean edited;
	
	public void setValue(String val)
	{
		_value = val;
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

        super.startElement(uri, localName, qName, atts);
	}
	@Override
    public void attachChild( IElementHandler eh )
	{
		// Every child must be an ElementHandlerDefault or this cast throws ClassCastException; a
		// child that fails the namespace id or ordinal test goes to the base class.
		if( ((ElementHandlerDefault)eh).namespaceId == 0x30){
			switch(((ElementHandlerDefault)eh).elementId.ordinal()){
				case 0xac3: // character data child holds the reference text
			        setValue( ((ElementHandlerDefault)eh).getCDATA() );
			        return;
			}
		}
		super.attachChild(eh);
	}
}
