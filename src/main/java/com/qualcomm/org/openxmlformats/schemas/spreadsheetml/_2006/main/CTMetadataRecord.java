/*
 * Reads the t and v attributes of a metadata record as primitive longs when the element starts.
 * Because the fields are primitive, a missing attribute leaves the value at 0, which cannot be
 * told apart from an explicit 0.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTMetadataRecord extends ElementHandlerDefault{
 	public long	t;
	public void setT(long v) {this.t = v; }
	public long	v;
	public void setV(long v) {this.v = v; }
	public CTMetadataRecord(int namespaceId,ElementNames elementId)
	{super(namespaceId,elementId);}
	@Override
    public void startElement(String uri,String localName, String qName, Attributes atts) throws SAXException
    {
		String str=null;
		str = getValue(atts,"t"); 
		if(str != null) setT(getlong(str));
		str = getValue(atts,"v"); 
		if(str != null) setV(getlong(str));
		super.startElement(uri, localName, qName, atts);
    }
}//CTMetadataRecord
