/*
 * Collects the query children of a query cache in document order and records its count attribute
 * as a Long. attachChild accepts only children in namespace id 28 with the query element ordinal;
 * the base handler gets the rest.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTQueryCache extends ElementHandlerDefault {       	
	public List<CTQuery> query; 
	/**
	 * Taken from the attribute as written. Nothing here checks it against the size of the query
	 * list, which stays null when no query child arrives.
	 */
	public Long count; //Long - in: @count
	
	public CTQueryCache(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setQuery(CTQuery val) {
		if (this.query == null) {
			this.query = new ArrayList<CTQuery> (); 		
		}
		this.query.add(val);
	}

	public void setCount(Long val) {
		this.count = val;
	}

	@Override
	public void startElement(String nsUri, String ln, String qn, Attributes atts) throws SAXException {
		//attribute: @count
		String attVal = getValue(atts, "count");
		if (attVal != null) {
			this.setCount(getLong(attVal));
		}
		super.startElement(nsUri, ln, qn, atts);
	}

	@Override
	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault)eh).namespaceId == 28) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			case 2029: //element: query
				this.setQuery((CTQuery)eh);
				return;
			}
		}
		super.attachChild(eh);
	}
}
