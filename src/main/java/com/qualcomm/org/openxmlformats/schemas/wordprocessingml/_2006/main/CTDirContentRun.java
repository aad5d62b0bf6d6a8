/*
 * Collects the children of one element into a single ordered list, and also reads a val attribute
 * as an STDirection at the start tag. startElement fills val before delegating to the base
 * handler. attachChild then routes each child: matching namespace and ordinal pairs are appended
 * to egpContent, and anything else falls back to the base attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDirContentRun extends ElementHandlerDefault
{
	/**
	 * Holds matched children of mixed element kinds in the order attachChild received them; null
	 * until the first one is added.
	 */
	public List<ElementHandlerDefault> egpContent;
	public STDirection val;
	
	public CTDirContentRun(int namespaceId, ElementNames elementId) 
	{
		super(namespaceId, elementId);
	}	
	
	/**
	 * Creates the list lazily, so a handler with no matching child leaves egpContent null rather
	 * than empty; duplicates are kept, and each call appends one entry.
	 */
	public void setEgpContent(ElementHandlerDefault val)
	{
		if(egpContent == null){
			egpContent = new ArrayList<ElementHandlerDefault>();
		}	
		
		egpContent.add(val);
	}
	
	public void setVal(STDirection val)
	{
		this.val = val;
	}
	
	@Override
	public void startElement(String namespaceURI, String localName, String rawName, Attributes atts) throws SAXException
	{
		String value;
		
		value = getValue(atts, "val");
		if(value != null)
		{
			// Conversion of the text is left to STDirection.fromValue; without the attribute, val
			// stays unset.
			setVal(STDirection.fromValue(value));
		}
		
		super.startElement(namespaceURI, localName, rawName, atts);
	}
	
	/**
	 * Every listed case does the same append, so the switches act as a membership test: two
	 * ordinals under namespace 16 and 32 under namespace 35.
	 */
	@Override
	public void attachChild(IElementHandler child)
	{
		// case labels are ElementNames ordinals
		if(((ElementHandlerDefault)child).namespaceId == 16)
		{
			switch(((ElementHandlerDefault)child).elementId.ordinal())
			{
			case 1805:
				setEgpContent((ElementHandlerDefault)child);
				return;
			case 1806:
				setEgpContent((ElementHandlerDefault)child);
				return;
			default:
				break;
			}
		}
		
		// A namespace-16 child whose ordinal was not listed above also reaches this test and fails
		// it. Example: ordinal 888 in namespace 35 is appended, but ordinal 1805 in namespace 35
		// is not, since 1805 is listed only for namespace 16, so that child goes to
		// super.attachChild.
		if(((ElementHandlerDefault)child).namespaceId == 35)
		{
			switch(((ElementHandlerDefault)child).elementId.ordinal())
			{
			case 512:
				setEgpContent((ElementHandlerDefault)child);
				return;
			case 574:
				setEgpContent((ElementHandlerDefault)child);
				return;
			case 575:
				setEgpContent((ElementHandlerDefault)child);
				return;
			case 796:
				setEgpContent((ElementHandlerDefault)child);
				return;
			case 797:
				setEgpContent((ElementHandlerDefault)child);
				return;
			case 883:
				setEgpContent((ElementHandlerDefault)child);
				return;
			case 888:
				setEgpContent((ElementHandlerDefault)child);
				return;
			case 889:
				setEgpContent((ElementHandlerDefault)child);
				return;
			case 890:
				setEgpContent((ElementHandlerDefault)child);
				return;
			case 891:
				setEgpContent((ElementHandlerDefault)child);
				return;
			case 892:
				setEgpContent((ElementHandlerDefault)child);
				return;
			case 893:
				setEgpContent((ElementHandlerDefault)child);
				return;
			case 894:
				setEgpContent((ElementHandlerDefault)child);
				return;
			case 895:
				setEgpContent((ElementHandlerDefault)child);
				return;
			case 976:
				setEgpContent((ElementHandlerDefault)child);
				return;
			case 998:
				setEgpContent((ElementHandlerDefault)child);
				return;
			case 1235:
				setEgpContent((ElementHandlerDefault)child);
				return;
			case 1428:
				setEgpContent((ElementHandlerDefault)child);
				return;
			case 1461:
				setEgpContent((ElementHandlerDefault)child);
				return;
			case 1708:
				setEgpContent((ElementHandlerDefault)child);
				return;
			case 1709:
				setEgpContent((ElementHandlerDefault)child);
				return;
			case 1710:
				setEgpContent((ElementHandlerDefault)child);
				return;
			case 1711:
				setEgpContent((ElementHandlerDefault)child);
				return;
			case 1712:
				setEgpContent((ElementHandlerDefault)child);
				return;
			case 1713:
				setEgpContent((ElementHandlerDefault)child);
				return;
			case 1896:
				setEgpContent((ElementHandlerDefault)child);
				return;
			case 1897:
				setEgpContent((ElementHandlerDefault)child);
				return;
			case 2001:
				setEgpContent((ElementHandlerDefault)child);
				return;
			case 2041:
				setEgpContent((ElementHandlerDefault)child);
				return;
			case 2206:
				setEgpContent((ElementHandlerDefault)child);
				return;
			case 2337:
				setEgpContent((ElementHandlerDefault)child);
				return;
			case 2454:
				setEgpContent((ElementHandlerDefault)child);
				return;
			default:
				break;
			}
		}
        
		super.attachChild(child);
	}
}
