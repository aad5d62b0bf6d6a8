/*
 * Handles one SAX element by copying its ContentType and Extension attributes into public fields
 * when the element starts, then handing control to the base handler's startElement. A field stays
 * null while no non-null attribute value has been stored.
 */
package com.qualcomm.org.openxmlformats.schemas._package._2006.content_types;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDefault extends ElementHandlerDefault 
{
	// attributes
	public String contentType;
    public String extension;
    
    public CTDefault(int namespaceId, ElementNames elementId) 
    {
        super(namespaceId, elementId);
    }
    
    // attributes
    public void setContentType(String val)
    {
    	this.contentType = val;
    }
    
    public void setExtension(String val)
    {
    	this.extension = val;
    }
    
	 @Override
	    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
	        String attrVal;

	        // Each attribute is read and stored on its own, so a null result for one does not stop
	        // the other. The base handler runs only after both fields are set.
	        attrVal = getValue(atts,"ContentType");
	        if(attrVal != null) { setContentType(attrVal); }
	        attrVal = getValue(atts,"Extension");
	        if(attrVal != null) { setExtension(attrVal); }

	        super.startElement(uri, localName, qName, atts);
	    }
}
