/*
 * Parses a container of metadata blocks. startElement stores the optional count attribute.
 * createChild builds a CTMetadataBlock handler for each bk child in namespace 28, and attachChild
 * later appends that same handler to the bk list once it is finished. Both overrides key on
 * namespace 28 and ID_bk, so a change to one needs the matching change in the other.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTMetadataBlocks extends ElementHandlerDefault{
 	public java.util.List<CTMetadataBlock> bk;
	public void setBk(CTMetadataBlock v) {if(bk ==null)bk = new java.util.ArrayList<CTMetadataBlock>();bk.add(v);}
	/**
	 * Stored as given; it is not compared with the number of entries in bk.
	 */
	public Long	count;
	public void setCount(Long v) {this.count = v; }
	public CTMetadataBlocks(int namespaceId,ElementNames elementId)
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
        // An unmatched element id in namespace 28 drops out of the inner switch and, like any
        // other namespace, reaches super.createChild.
        switch(namespaceId) 
        { 
            case 28: 
                switch(name.ordinal()) 
                { 
                case ElementNames.ID_bk:		return new CTMetadataBlock(28,name); 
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
	case  ElementNames.ID_bk:		setBk((CTMetadataBlock)v);	return;
	}//switch
	break;
	}//switch
	super.attachChild(v);
	}//attachChild
}//CTMetadataBlocks
