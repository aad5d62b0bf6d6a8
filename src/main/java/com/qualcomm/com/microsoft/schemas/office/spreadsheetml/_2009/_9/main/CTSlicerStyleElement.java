/*
 * Reads a slicer style element's dxfId and type attributes when the element starts, converting
 * them to a Long and an STSlicerStyleType.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * slicerStyleElement 
 *  
 * Style Element for Slicer
 */
public class CTSlicerStyleElement extends ElementHandlerDefault 
{
    /**
     * Both fields use reference types, so each stays null unless a non-null attribute value is
     * read.
     */
    public Long dxfId;
    public STSlicerStyleType type;

    
    public CTSlicerStyleElement(int namespaceId, ElementNames elementId) 
    {
        super(namespaceId, elementId);     

    }
    
    public void setDxfId(Long val)
    {
        dxfId = val;
    }
    
    public void setType(STSlicerStyleType val)
    {
        type = val;
    }
    
    
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrVal;
        
        attrVal= getValue(atts, "dxfId");
        if(attrVal != null)
            setDxfId(getLong(attrVal));
        
        attrVal= getValue(atts, "type");
        if(attrVal != null)
            setType(STSlicerStyleType.fromValue(attrVal));
  
        super.startElement(uri, localName, qName, atts);
    }    
}
