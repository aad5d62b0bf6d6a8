/*
 * Holds a members element while SAX parsing runs. startElement copies the optional count and level
 * attributes into nullable Long fields, then hands the event to the base handler. attachChild
 * takes each finished member child handler from namespace 28 and adds it to a list in document
 * order. Children from any other namespace or with any other element id go to the base
 * attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTMembers extends ElementHandlerDefault{
 	/**
 	 * Created on the first attached member and stays null if none arrives; repeated members are
 	 * all kept.
 	 */
 	public java.util.List<CTMember> member;
	public void setMember(CTMember v) {if(member ==null)member = new java.util.ArrayList<CTMember>();member.add(v);}
	public Long	count;
	public void setCount(Long v) {this.count = v; }
	public Long	level;
	public void setLevel(Long v) {this.level = v; }
	public CTMembers(int namespaceId,ElementNames elementId)
	{super(namespaceId,elementId);}
	@Override
    public void startElement(String uri,String localName, String qName, Attributes atts) throws SAXException
    {
		String str=null;
		str = getValue(atts,"count"); 
		if(str != null) setCount(getLong(str));
		str = getValue(atts,"level"); 
		if(str != null) setLevel(getLong(str));
		super.startElement(uri, localName, qName, atts);
    }
	@Override
	public void attachChild(IElementHandler v)
	{
	// Each child is cast to ElementHandlerDefault, and the ID_ constants are matched against the
	// enum ordinal, so they must stay equal to the ElementNames ordinals.
	switch(((ElementHandlerDefault)v).namespaceId)
	{
	case 28:
	switch(((ElementHandlerDefault)v).elementId.ordinal())
	{
	case  ElementNames.ID_member:		setMember((CTMember)v);	return;
	}//switch
	break;
	}//switch
	super.attachChild(v);
	}//attachChild
}//CTMembers
