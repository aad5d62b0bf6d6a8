/*
 * Captures the attributes of one sheet element. startElement reads id, name, sheetId and state,
 * converting sheetId to a long and state through STSheetState.fromValue, then calls the base
 * handler. No child handling is overridden, so children follow the base class behaviour.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSheet extends ElementHandlerDefault {
	public String name;
	/**
	 * Primitive long read through getlong, so a missing sheetId leaves 0 rather than null.
	 */
	public long sheetId;
	public STSheetState state;
	public String id;
	
	public CTSheet (int namespaceId, ElementNames elementId) {
		super (namespaceId, elementId);
	}		
	
	public void setId (String val) { id = val; }
	public void setName (String val) { name = val; }
	public void setSheetId (long val) { sheetId = val; }
	public void setState (STSheetState val) { state = val; }
	
	/* (non-Javadoc)
	 * @see com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
	 */
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal = null;
		attrVal = getValue(atts,"id");
		if (attrVal!=null) 
			setId(attrVal);
		attrVal = getValue(atts,"name");
		if (attrVal!=null) 
			setName(attrVal);
		attrVal = getValue(atts,"sheetId");
		if (attrVal!=null) 
			setSheetId(getlong(attrVal));
		attrVal = getValue(atts,"state");
		// state is set only when the attribute exists; otherwise it stays null.
		if (attrVal!=null) 
			setState(STSheetState.fromValue(attrVal));
		super.startElement(uri, localName, qName, atts);
	}
	
}
