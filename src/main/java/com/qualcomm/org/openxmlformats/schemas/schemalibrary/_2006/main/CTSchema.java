/*
 * Holds the four string attributes of one element. On start, startElement copies manifestLocation,
 * schemaLanguage, schemaLocation and uri from the SAX attributes into public fields through their
 * setters, then hands control to ElementHandlerDefault.startElement. When getValue returns null
 * for an attribute, its setter is skipped and that field stays null. CTSchemaLibrary collects
 * these objects once they are attached to it.
 */
package com.qualcomm.org.openxmlformats.schemas.schemalibrary._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSchema extends ElementHandlerDefault
{
	public String manifestLocation;
	public String schemaLanguage;
	public String schemaLocation;
	public String uri;
	public CTSchema(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}
	public void setManifestLocation(String val)
	{
		manifestLocation=val;
	}
	public void setSchemaLanguage(String val)
	{
		schemaLanguage=val;
	}
	public void setSchemaLocation(String val)
	{
		schemaLocation=val;
	}
	public void setUri(String val)
	{
		uri=val;
	}
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts)throws SAXException
	{
		String attrVal=getValue(atts,"manifestLocation");
		if(attrVal!=null)
		{
			this.setManifestLocation(attrVal);
		}
		attrVal=getValue(atts,"schemaLanguage");
		if(attrVal!=null)
		{
			this.setSchemaLanguage(attrVal);
		}
		attrVal=getValue(atts,"schemaLocation");
		if(attrVal!=null)
		{
			this.setSchemaLocation(attrVal);
		}
		attrVal=getValue(atts,"uri");
		if(attrVal!=null)
		{
			this.setUri(attrVal);
		}
		// Here uri is the method parameter, the namespace URI that SAX supplies, and it shadows
		// the uri field set just above. The field's value is not what gets passed on. The fields
		// are all filled before the base startElement runs.
		super.startElement(uri, localName, qName, atts);
	}
}
