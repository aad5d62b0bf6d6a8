/*
 * Parses a metadata strings element. startElement keeps the optional count attribute. createChild
 * builds a CTXStringElement handler for each s child in namespace 28, and attachChild appends that
 * handler to the s list once the child is complete. The base class creates and attaches all other
 * children. Both overrides key on namespace 28 and ID_s, so they must change together.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTMetadataStrings extends ElementHandlerDefault{
 	public java.util.List<CTXStringElement> s;
	public void setS(CTXStringElement v) {if(s ==null)s = new java.util.ArrayList<CTXStringElement>();s.add(v);}
	/**
	 * Stored as given; it is not compared with the number of entries in s.
	 */
	public Long	count;
	public void setCount(Long v) {this.count = v; }
	public CTMetadataStrings(int namespaceId,ElementNames elementId)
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
    public IElementHandler createChild(int namespaceId,ElementNames name) 
    { 
        switch(namespaceId) 
        { 
            case 28: 
                switch(name.ordinal()) 
                { 
                case ElementNames.ID_s:		return new CTXStringElement(28,name); 
                } 
        } 
        return super.createChild(namespaceId,name); 
    }	 
	@Override
	public void attachChild(IElementHandler v)
	{
	switch(((ElementHandlerDefault)v).namespaceId)
	{
	case 28:
	switch(((ElementHandlerDefault)v).elementId.ordinal())
	{
	case  ElementNames.ID_s:		setS((CTXStringElement)v);	return;
	}//switch
	break;
	}//switch
	super.attachChild(v);
	}//attachChild
}//CTMetadataStrings
