/*
 * Turns the val attribute of a tick-mark element into an STTickMark via fromValue as the start tag
 * is read, and keeps it in the public field.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTickMark extends ElementHandlerDefault {
	
	public STTickMark val;
	
	
	public CTTickMark(final int namespaceId, final ElementNames elementId) {
		super(namespaceId, elementId);
	}

	
	/** Sets the val property */
	public void setVal(final STTickMark val)
	{
		this.val = val;
	}
	
	@Override
	public void startElement(String uri, String localName, String name, Attributes attrs) throws SAXException 
	{
        String val = getValue(attrs, "val");
		// No attribute means no conversion, so val stays null. The call to the base startElement
		// follows whether or not a value was set.
		if(val != null){ 
		    setVal(STTickMark.fromValue(val));
		}
        super.startElement(uri, localName, name, attrs);
    }

}
