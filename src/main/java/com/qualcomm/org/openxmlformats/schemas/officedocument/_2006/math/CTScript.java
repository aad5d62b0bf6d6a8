/*
 * Handles an element whose data is its val attribute: startElement reads it, converts it with
 * STScript.fromValue and stores it, then lets the base class continue.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTScript extends ElementHandlerDefault { 

	  
	public STScript val;

	public CTScript(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}



	public void setVal( STScript val)
	{
		this.val = val;
	}

	@Override
  public void startElement( String uri, String localName, String qName, Attributes atts ) throws SAXException
	{
		String aval = null;
		aval = getValue(atts, "val");
		// An absent attribute leaves val null and never calls fromValue.
		if(aval!=null) setVal(STScript.fromValue(aval));
		super.startElement(uri, localName, qName, atts);
	}
}
