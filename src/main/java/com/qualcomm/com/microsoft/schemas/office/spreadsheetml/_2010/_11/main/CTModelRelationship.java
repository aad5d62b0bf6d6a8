/*
 * Copies four string attributes, fromColumn, fromTable, toColumn and toTable, into public fields
 * at element start, then calls the base handler. CTModelRelationships gathers these handlers into
 * a list.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTModelRelationship extends ElementHandlerDefault {

		// attributes data
	public String fromColumn;
	public String fromTable;
	public String toColumn;
	public String toTable;

	public CTModelRelationship(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	 public void setFromColumn (String val) {
		 fromColumn = val;
	 }

	 public void setFromTable (String val) {
		 fromTable = val;
	 }

	 public void setToColumn (String val) {
		 toColumn = val;
	 }

	 public void setToTable (String val) {
		 toTable = val;
	 }

	@Override
	 public void startElement(String namespaceURI,
		     String localName,
		     String qName,
		     Attributes atts)
		  		throws SAXException { 
		 
		String val; 
		
		// None of the four values is converted or checked, and each missing one leaves its field
		// null, so a partly specified element yields a partly filled object.
		val = getValue(atts, "fromColumn");
		if (val != null) {
			setFromColumn(val); 
		}


		val = getValue(atts, "fromTable");
		if (val != null) {
			setFromTable(val); 
		}


		val = getValue(atts, "toColumn");
		if (val != null) {
			setToColumn(val); 
		}


		val = getValue(atts, "toTable");
		if (val != null) {
			setToTable(val); 
		}


		
		// All four fields are set before the base handler is called.
		super.startElement(namespaceURI, localName, qName, atts);

	}
}
