/*
 * Collects the set children of a sets element during a SAX parse. startElement records the
 * optional count attribute, leaving it null when absent, and then calls the base handler.
 * attachChild appends each namespace-28 child with ordinal 2235 to the set list and passes any
 * other child to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSets extends ElementHandlerDefault {
	/**
	 * Null until the first matching child arrives; this class stores count as given and never
	 * compares it with this list's size.
	 */
	public List<CTSet> set;
	public Long count;
	
	public CTSets (int namespaceId, ElementNames elementId) {
		super (namespaceId, elementId);
	}	
	
	public void setSet (CTSet val) { 
		if (set == null)
			set = new ArrayList<CTSet>();
		set.add (val);		
	}
	
	public void setCount (Long val) { count = val; }
	
	/* (non-Javadoc)
	 * @see com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
	 */
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal = null;
		attrVal = getValue(atts,"count");
		if (attrVal!=null) 
			setCount(getLong(attrVal));		
		super.startElement(uri, localName, qName, atts);
	}
	
	/** Stores known spreadsheetml child elements; others go to the default handler. */
	@Override
	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault) eh).namespaceId == 28) {
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {					
				case 2235: 
					// The cast expects the handler for ordinal 2235 to be a CTSet; otherwise it
					// throws ClassCastException.
					setSet ((CTSet) eh);
					return;					
			}
		} 
		super.attachChild(eh);
	}
	
}
