/*
 * When a merge cell element starts, its ref attribute is copied into a public string field, which
 * stays null if the attribute is absent. The event then goes to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTMergeCell extends ElementHandlerDefault{
 	public String	ref;
	public void setRef(String v) {this.ref = v; }
	public CTMergeCell(int namespaceId,ElementNames elementId)
	{super(namespaceId,elementId);}
	@Override
    public void startElement(String uri,String localName, String qName, Attributes atts) throws SAXException
    {
		String str=null;
		str = getValue(atts,"ref"); 
		if(str != null) setRef(str);
		super.startElement(uri, localName, qName, atts);
    }
}//CTMergeCell
