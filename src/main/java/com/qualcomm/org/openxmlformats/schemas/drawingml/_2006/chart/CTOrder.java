/*
 * Reads the val attribute at element start through getShort and stores it as a Short, then runs
 * the base startElement.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTOrder extends ElementHandlerDefault{

	/**
	 * A Short wrapper, so null marks a missing val as distinct from an explicit 0.
	 */
	public Short val;

	public CTOrder(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}



	public void setVal(Short val)
	{ 	this.val = val ;
	}
	
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		String value=null;
		value = getValue(attributes, "val");
		if(value!=null)
			this.setVal(getShort(value));
		super.startElement(uri, localName, qName, attributes);
	}

}
