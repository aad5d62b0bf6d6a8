/*
 * Reads the name and tabId attributes of one slicer cache pivot table entry into public fields
 * when the element starts.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * slicerCachePivotTable 
 * Defines one pivot table of a slicer cache
 */
public class CTSlicerCachePivotTable extends ElementHandlerDefault 
{
    public String name;
    /**
     * This is a primitive long, so it stays 0 unless tabId is read, and a missing tabId cannot be
     * told apart from tabId="0".
     */
    public long tabId;

    public CTSlicerCachePivotTable(int namespaceId, ElementNames elementId) 
    {
        super(namespaceId, elementId);     

    }

    public void setName(String val)
    {
      name= val;
    }
    
    public void setTabId(long val)
    {
      tabId= val;
    }
    
     
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrVal;
        
        attrVal= getValue(atts, "name");
        if(attrVal != null)
            setName(attrVal);
        
        attrVal= getValue(atts, "tabId");
        // Only a non-null value is converted and stored; the inherited startElement runs after
        // both attributes are handled.
        if(attrVal != null)
            setTabId(getlong(attrVal));
        
        super.startElement(uri, localName, qName, atts);
    }
    
}
