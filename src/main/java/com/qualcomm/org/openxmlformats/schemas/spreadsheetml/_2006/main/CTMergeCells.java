/*
 * Collects the merge cell children of a merge cells element. startElement stores the optional
 * count attribute. attachChild appends each namespace 28 mergeCell child to a list in the order it
 * arrives and passes any other child to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTMergeCells extends ElementHandlerDefault{
 	public java.util.List<CTMergeCell> mergeCell;
	public void setMergeCell(CTMergeCell v) {if(mergeCell ==null)mergeCell = new java.util.ArrayList<CTMergeCell>();mergeCell.add(v);}
	/**
	 * Kept as parsed; nothing here checks it against the size of mergeCell.
	 */
	public Long	count;
	public void setCount(Long v) {this.count = v; }
	public CTMergeCells(int namespaceId,ElementNames elementId)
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
	case  ElementNames.ID_mergeCell:		setMergeCell((CTMergeCell)v);	return;
	}//switch
	break;
	}//switch
	super.attachChild(v);
	}//attachChild
}//CTMergeCells
