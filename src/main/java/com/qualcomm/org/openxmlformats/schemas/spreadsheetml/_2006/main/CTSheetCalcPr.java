/*
 * Records the fullCalcOnLoad attribute of a sheet calculation-properties element as a boolean, if
 * present, and then defers to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSheetCalcPr extends ElementHandlerDefault {
	/**
	 * Boxed Boolean, so null means the attribute was absent, which keeps it distinct from an
	 * explicit false.
	 */
	public Boolean fullCalcOnLoad;
	
	public CTSheetCalcPr (int namespaceId, ElementNames elementId) {
		super (namespaceId, elementId);
	}	
	
	public void setFullCalcOnLoad (Boolean val) { fullCalcOnLoad = val; }
	
	/* (non-Javadoc)
	 * @see com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
	 */
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal = null;
		// The field is written only when the attribute exists, so otherwise the instance keeps its
		// null default.
		attrVal = getValue(atts,"fullCalcOnLoad");
		if (attrVal!=null) 
			setFullCalcOnLoad(getBoolean(attrVal));
		super.startElement(uri, localName, qName, atts);
	}
	
}
