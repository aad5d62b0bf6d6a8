/*
 * Reads one shared-user element during a SAX parse. startElement copies dateTime, guid, id and
 * name into fields before calling the base handler. attachChild keeps a namespace-28 child with
 * ordinal 1170 as extLst and passes other children to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.DateTime;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSharedUser extends ElementHandlerDefault {
	public String guid;
	public String name;
	/**
	 * Primitive int, so a missing id attribute leaves 0, which cannot be told apart from id 0.
	 */
	public int id;
	public DateTime dateTime;
	public CTExtensionList extLst;
	
	public CTSharedUser (int namespaceId, ElementNames elementId) {
		super (namespaceId, elementId);
	}	
	
	public void setExtLst (CTExtensionList val) { extLst = val; }
	
	public void setDateTime (DateTime val) { dateTime = val; }
	public void setGuid (String val) { guid = val; }
	public void setId (int val) { id = val; }
	public void setName (String val) { name = val; }
	
	/* (non-Javadoc)
	 * @see com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
	 */
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal = null;
		// The dateTime text goes to the DateTime constructor unchanged, while guid and name are
		// kept as raw strings.
		attrVal = getValue(atts,"dateTime");
		if (attrVal!=null) 
			setDateTime(new DateTime(attrVal));
		attrVal = getValue(atts,"guid");
		if (attrVal!=null) 
			setGuid(attrVal);
		attrVal = getValue(atts,"id");
		if (attrVal!=null) 
			setId(getInt(attrVal));
		attrVal = getValue(atts,"name");
		if (attrVal!=null) 
			setName(attrVal);
		super.startElement(uri, localName, qName, atts);
	}
	
	/** Stores known spreadsheetml child elements; others go to the default handler. */
	@Override
	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault) eh).namespaceId == 28) {
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {					
				case 1170: 
					// A later ordinal-1170 child replaces an earlier one; the cast expects its
					// handler to be a CTExtensionList.
					setExtLst ((CTExtensionList) eh);
					return;					
			}
		} 
		super.attachChild(eh);
	}
	
}
