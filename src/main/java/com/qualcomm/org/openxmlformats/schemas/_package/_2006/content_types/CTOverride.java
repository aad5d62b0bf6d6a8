/*
 * Captures the ContentType and PartName attributes of one SAX element into public fields at
 * element start, then lets the base handler continue. The fields are filled only through
 * startElement or the setters, and a null attribute value leaves the field as it was.
 */
package com.qualcomm.org.openxmlformats.schemas._package._2006.content_types;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTOverride extends ElementHandlerDefault 
{
	// attributes
	public String contentType;
	public String partName;
	    
	public CTOverride(int namespaceId, ElementNames elementId) 
	{
	    super(namespaceId, elementId);
	}   
	
	 // attributes
    public void setContentType(String val)
    {
    	this.contentType = val;
    }
    
    public void setPartName(String val)
    {
    	this.partName = val;
    }
    
	 @Override
	    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
	        String attrVal;

	        // A later call with a non-null value replaces the stored one, while a null result
	        // keeps whatever the field already held.
	        attrVal = getValue(atts,"ContentType");
	        if(attrVal != null) { setContentType(attrVal); }
	        attrVal = getValue(atts,"PartName");
	        if(attrVal != null) { setPartName(attrVal); }

	        super.startElement(uri, localName, qName, atts);
	    }

}
