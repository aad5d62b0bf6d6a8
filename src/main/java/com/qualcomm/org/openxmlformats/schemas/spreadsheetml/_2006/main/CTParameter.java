/*
 * Captures a parameter element's attributes. Name, prompt, cell and string are kept as raw text;
 * sqlType and integer go through getInteger, the double value through getDouble, flags through
 * getBoolean, and parameterType through its enum's fromValue. Each of the boolean, double, integer
 * and string value attributes lands in its own field, so nothing here stops several of them being
 * set from one tag. Attributes missing from the tag leave their fields null.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTParameter
	extends ElementHandlerDefault
{
	public String name;
	/**
	 * Stored as an Integer read by getInteger, not mapped to an enum.
	 */
	public Integer sqlType;
	public STParameterType parameterType;
	public Boolean refreshOnChange;
	public String prompt;
	/**
	 * The underscore prefixes are needed because boolean and double are Java keywords; the XML
	 * attribute names read in startElement have no underscore.
	 */
	public Boolean _boolean;
	public Double _double;
	public Integer integer;
	public String string;
	public String cell;
	

	public CTParameter(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}
	public void set_boolean(Boolean val)
	{_boolean = val;}
	public void setCell(String val)
	{cell = val;}
	public void set_double(Double val)
	{_double = val;}
	public void setInteger(Integer val)
	{integer = val;}
	public void setName(String val)
	{name = val;}
	public void setParameterType(STParameterType val)
	{parameterType = val;}
	public void setPrompt(String val)
	{prompt = val;}
	public void setRefreshOnChange(Boolean val)
	{refreshOnChange = val;}
	public void setSqlType(Integer val)
	{sqlType = val;}
	public void setString(String val)
	{string = val;}

	@Override
	public void startElement(
			String			uri,			// 	Part of element interface: startElement
	   	String			localName,      //  Local name
	   	String			qName,          //  Element name
	  	Attributes		atts			//	XML attribute
	   	) throws SAXException
	{
		String str;
		if( (str=getValue(atts,"boolean")) != null)
		{
			set_boolean(getBoolean(str));
		}
		if( (str=getValue(atts,"cell")) != null)
		{
			setCell(str);
		}
		if( (str=getValue(atts,"double")) != null)
		{
			set_double(getDouble(str));
		}
		if( (str=getValue(atts,"integer")) != null)
		{
			setInteger(getInteger(str));
		}
		if( (str=getValue(atts,"name")) != null)
		{
			setName(str);
		}
		if( (str=getValue(atts,"parameterType")) != null)
		{
			setParameterType(STParameterType.fromValue(str));
		}
		if( (str=getValue(atts,"prompt")) != null)
		{
			setPrompt(str);
		}
		if( (str=getValue(atts,"refreshOnChange")) != null)
		{
			setRefreshOnChange(getBoolean(str));
		}
		if( (str=getValue(atts,"sqlType")) != null)
		{
			setSqlType(getInteger(str));
		}  
		if( (str=getValue(atts,"string")) != null)
		{
			setString(str);
		}  
		// Runs after all ten attribute checks, one per field.
		super.startElement(uri, localName, qName, atts);
	}
}
