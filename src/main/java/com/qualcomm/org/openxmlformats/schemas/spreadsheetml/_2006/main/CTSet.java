/*
 * Holds the attributes and child tuple collections of one set element while a SAX parse walks it.
 * startElement copies any count, maxRank, queryFailed, setDefinition and sortType attributes into
 * public fields and then calls the base handler. Later, attachChild receives each finished child
 * handler. A child in namespace 28 with ordinal 2355 becomes sortByTuple, one with ordinal 2658 is
 * appended to tpls, and every other child goes to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSet extends ElementHandlerDefault {
	/**
	 * Stays null until the first ordinal-2658 child arrives; after that it keeps every such child
	 * in the order attachChild receives them.
	 */
	public List<CTTuples> tpls;
	public Long count;
	/**
	 * Primitive, so a missing maxRank attribute leaves 0, which cannot be told apart from an
	 * explicit 0.
	 */
	public int maxRank;
	public Boolean queryFailed;
	public String setDefinition;
	public STSortType sortType;
	public CTTuples sortByTuple;
	
	public CTSet (int namespaceId, ElementNames elementId) {
		super (namespaceId, elementId);
	}	
	
	/**
	 * A second ordinal-2355 child overwrites the first; only the last one is kept.
	 */
	public void setSortByTuple (CTTuples val) { sortByTuple = val; }
	/**
	 * Despite the name this appends rather than replaces, so two calls give a two-element list.
	 */
	public void setTpls (CTTuples val) { 
		if (tpls == null)
			tpls = new ArrayList<CTTuples>();
		tpls.add (val);		
	}
	
	public void setCount (Long val) { count = val; }
	public void setMaxRank (int val) { maxRank = val; }
	public void setQueryFailed (Boolean val) { queryFailed = val; }
	public void setSetDefinition (String val) { setDefinition = val; }
	public void setSortType (STSortType val) { sortType = val; }
	
	/* (non-Javadoc)
	 * @see com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
	 */
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal = null;
		attrVal = getValue(atts,"count");
		if (attrVal!=null) 
			setCount(getLong(attrVal));
		attrVal = getValue(atts,"maxRank");
		if (attrVal!=null) 
			setMaxRank(getInt(attrVal));
		attrVal = getValue(atts,"queryFailed");
		if (attrVal!=null) 
			setQueryFailed(getBoolean(attrVal));
		attrVal = getValue(atts,"setDefinition");
		if (attrVal!=null) 
			setSetDefinition(attrVal);
		attrVal = getValue(atts,"sortType");
		if (attrVal!=null) 
			setSortType(STSortType.fromValue(attrVal));		
		super.startElement(uri, localName, qName, atts);
	}
	
	/** Stores known spreadsheetml child elements; others go to the default handler. */
	@Override
	public void attachChild(IElementHandler eh) {
		// The id check and both casts expect every child to be an ElementHandlerDefault, and
		// ordinal 2355 and 2658 children to be CTTuples; any other type throws ClassCastException.
		if (((ElementHandlerDefault) eh).namespaceId == 28) {
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {					
				case 2355: 
					setSortByTuple ((CTTuples) eh);
					return;					
				case 2658: 
					setTpls ((CTTuples) eh);
					return;					
			}
		} 
		super.attachChild(eh);
	}
	
}
