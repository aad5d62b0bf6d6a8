/*
 * Handles an element that carries a connection attribute and one CTDbTables child. startElement
 * stores the attribute text before calling the base handler. attachChild later stores the child
 * when its namespace id and ordinal match and forwards anything else.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDataFeedPr extends ElementHandlerDefault {

		// attributes data
	public String connection;

	public CTDataFeedPr(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public CTDbTables dbTables ;
	 public void setConnection (String val) {
		 connection = val;
	 }

	 /**
	  * Assigns rather than appends, so only the last CTDbTables child attached is kept.
	  */
	 public void setDbTables(CTDbTables val) {
		 dbTables = val;
	 	
	 	
	 }

	@Override
	 public void startElement(String namespaceURI,
		     String localName,
		     String qName,
		     Attributes atts)
		  		throws SAXException { 
		 
		String val; 
		
		// A missing attribute leaves connection null, and the raw string is kept with no
		// conversion.
		val = getValue(atts, "connection");
		if (val != null) {
			setConnection(val); 
		}


		
		super.startElement(namespaceURI, localName, qName, atts);

	}


	@Override
	public void attachChild (IElementHandler eh) {

		// element ids are ElementNames ordinals
		switch (((ElementHandlerDefault) eh).namespaceId) {
		case 61:
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {

				case 956: 
					setDbTables((CTDbTables)eh );
					break;
			
				default: // send up the chain  
					super.attachChild(eh);
			}
			break;

		default: // send up the chain 
			super.attachChild(eh);

			
		}

	}

	
}
