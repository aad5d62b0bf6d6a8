/*
 * Reads the val attribute in startElement, converts it with the inherited getInt and stores it,
 * then hands the element to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSpacingRule extends ElementHandlerDefault { 

	  
	/**
	 * Defaults to 0 when val is absent, so a missing attribute and an explicit 0 look the same.
	 */
	public int val;

	public CTSpacingRule(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}



	public void setVal( int val)
	{
		this.val = val;
	}

	@Override
  public void startElement( String uri, String localName, String qName, Attributes atts ) throws SAXException
	{
		String aval = null;
		aval = getValue(atts, "val");
		if(aval!=null) setVal(getInt(aval));
		super.startElement(uri, localName, qName, atts);
	}
}
