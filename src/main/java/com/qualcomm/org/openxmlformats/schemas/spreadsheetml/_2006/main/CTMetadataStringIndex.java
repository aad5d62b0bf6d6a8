/*
 * Reads the s and x attributes of a metadata string index element when it starts. s is a nullable
 * Boolean, so null marks an absent attribute, while x is a primitive long that stays 0 when
 * absent.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTMetadataStringIndex extends ElementHandlerDefault{
 	public Boolean s;
	public void setS(Boolean v) {this.s = v; }
	public long	x;
	public void setX(long v) {this.x = v; }
	public CTMetadataStringIndex(int namespaceId,ElementNames elementId)
	{super(namespaceId,elementId);}
	@Override
    public void startElement(String uri,String localName, String qName, Attributes atts) throws SAXException
    {
		String str=null;
		str = getValue(atts,"s"); 
		if(str != null) setS(getBoolean(str));
		str = getValue(atts,"x"); 
		if(str != null) setX(getlong(str));
		super.startElement(uri, localName, qName, atts);
    }
}//CTMetadataStringIndex
