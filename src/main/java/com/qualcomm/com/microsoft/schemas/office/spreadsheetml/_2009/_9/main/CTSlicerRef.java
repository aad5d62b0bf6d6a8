/*
 * Reads the id attribute of a slicer reference when the element starts and keeps it in a public
 * field.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * slicerRef 
 * Slicer Reference
 * Defines The Reference Of A Slicer.
 */
public class CTSlicerRef extends ElementHandlerDefault 
{
    public String id;

    
    public CTSlicerRef(int namespaceId, ElementNames elementId) 
    {
        super(namespaceId, elementId);     

    }
    
  
    public void setId(String val)
    {
      id= val;
    }
    
     
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrVal;
        
        // Only a non-null value from getValue is stored, so on a new instance id stays null unless
        // a value is read.
        attrVal= getValue(atts, "id");
        if(attrVal != null)
            setId(attrVal);
        
        super.startElement(uri, localName, qName, atts);
    }    
}
