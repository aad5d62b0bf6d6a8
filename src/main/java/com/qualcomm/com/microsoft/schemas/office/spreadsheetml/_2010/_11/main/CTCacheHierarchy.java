/*
 * Reads the aggregatedColumn attribute at element start, converts it to an int through getInt, and
 * stores it in a public field before the base handler's startElement runs.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCacheHierarchy extends ElementHandlerDefault {

		// attributes data
	public int aggregatedColumn;

	public CTCacheHierarchy(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	 public void setAggregatedColumn (int val) {
		 aggregatedColumn = val;
	 }

	@Override
	 public void startElement(String namespaceURI,
		     String localName,
		     String qName,
		     Attributes atts)
		  		throws SAXException { 
		 
		String val; 
		
		// aggregatedColumn is a primitive int, so a missing attribute leaves 0, which cannot be
		// told apart from an explicit value of 0.
		val = getValue(atts, "aggregatedColumn");
		if (val != null) {
			setAggregatedColumn(getInt(val) ); 
		}


		
		super.startElement(namespaceURI, localName, qName, atts);

	}
}
