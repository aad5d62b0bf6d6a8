/*
 * Collects the sheet-id children of a sheet-id-map element. startElement records the optional
 * count attribute. attachChild appends each namespace-28 child with ordinal 2257 to the sheetId
 * list, and other children go to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSheetIdMap extends ElementHandlerDefault {
	/**
	 * Created on first use, so it is null when no matching child was attached; duplicates are
	 * kept, and this class never compares count with the list's length.
	 */
	public List<CTSheetId> sheetId;
	public Long count;
	
	public CTSheetIdMap (int namespaceId, ElementNames elementId) {
		super (namespaceId, elementId);
	}	
	
	public void setSheetId (CTSheetId val) { 
		if (sheetId == null)
			sheetId = new ArrayList<CTSheetId>();
		sheetId.add (val);		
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
				case 2257: 
					// The cast expects the handler for ordinal 2257 to be a CTSheetId; any other
					// type throws ClassCastException.
					setSheetId ((CTSheetId) eh);
					return;					
			}
		} 
		super.attachChild(eh);
	}
	
}
