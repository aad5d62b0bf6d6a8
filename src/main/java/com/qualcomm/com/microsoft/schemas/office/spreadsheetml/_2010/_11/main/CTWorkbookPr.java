/*
 * Reads the optional chartTrackingRefBase attribute when its element starts, and stores it before
 * the superclass handles the same start event.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class  CTWorkbookPr  extends ElementHandlerDefault{
	/**
	 * Boxed so that null records an absent attribute, which stays distinct from an explicit false.
	 */
	public Boolean chartTrackingRefBase;
	public CTWorkbookPr(int namespaceId, ElementNames elementId){
		super(namespaceId, elementId);
	}
	
	public void setChartTrackingRefBase(Boolean val){
		this.chartTrackingRefBase = val;
	}
	
	public void startElement(String uri, String localName, String qName,
            Attributes atts) throws SAXException {
				String attrVal;
		
		attrVal = getValue(atts, "chartTrackingRefBase");
		// Only an attribute that is present gets converted, so a missing one leaves the field
		// unchanged.
		if(attrVal != null) setChartTrackingRefBase(getBoolean(attrVal));
		
		super.startElement(uri, localName, qName, atts);
	}
}
