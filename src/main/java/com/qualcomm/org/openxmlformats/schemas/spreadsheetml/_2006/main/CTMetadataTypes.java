/*
 * Collects metadataType children. startElement stores the optional count attribute. attachChild
 * appends each finished CTMetadataType handler from namespace 28 to the metadataType list in
 * document order and hands any other child to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTMetadataTypes extends ElementHandlerDefault{
 	/**
 	 * Stays null until the first metadataType child is attached; duplicates are appended, not
 	 * merged.
 	 */
 	public java.util.List<CTMetadataType> metadataType;
	public void setMetadataType(CTMetadataType v) {if(metadataType ==null)metadataType = new java.util.ArrayList<CTMetadataType>();metadataType.add(v);}
	/**
	 * Kept as parsed and not checked against the size of metadataType.
	 */
	public Long	count;
	public void setCount(Long v) {this.count = v; }
	public CTMetadataTypes(int namespaceId,ElementNames elementId)
	{super(namespaceId,elementId);}
	@Override
    public void startElement(String uri,String localName, String qName, Attributes atts) throws SAXException
    {
		String str=null;
		str = getValue(atts,"count"); 
		if(str != null) setCount(getLong(str));
		super.startElement(uri, localName, qName, atts);
    }
	@Override
	public void attachChild(IElementHandler v)
	{
	switch(((ElementHandlerDefault)v).namespaceId)
	{
	case 28:
	switch(((ElementHandlerDefault)v).elementId.ordinal())
	{
	case  ElementNames.ID_metadataType:		setMetadataType((CTMetadataType)v);	return;
	}//switch
	break;
	}//switch
	super.attachChild(v);
	}//attachChild
}//CTMetadataTypes
