/*
 * Captures the val attribute of a language-id element as a raw string when its start tag is
 * parsed.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTextLanguageID extends ElementHandlerDefault {
	
	
	public String val;

	
	public CTTextLanguageID(final int namespaceId, final ElementNames elementId) {
		super(namespaceId, elementId);
	}
	
	
	/** Sets the val property */
	public void setVal(final String val)
	{
		this.val = val;
	}
	
	@Override
	public void startElement(String uri, String localName, String name, Attributes attrs) throws SAXException 
	{
        // The local val shadows the field. When the attribute is absent the field keeps its
        // previous value, null for a fresh handler, and the base startElement still runs
        // afterwards.
        String val = getValue(attrs, "val");
		if(val != null){ 
		    setVal(val);
		}
        super.startElement(uri, localName, name, attrs);
    }

}
