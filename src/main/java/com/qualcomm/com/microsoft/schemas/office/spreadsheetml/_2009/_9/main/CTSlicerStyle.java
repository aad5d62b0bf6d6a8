/*
 * Holds one slicer style: its name attribute, read when the element starts, and its style elements
 * child, stored when the parser attaches it. attachChild takes the style elements ordinal from
 * namespace id 60, and a later such child replaces an earlier one. Unmatched children go to the
 * inherited attachChild.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * slicerStyle 
 * Specifies a single slicer style.
 */
public class CTSlicerStyle extends ElementHandlerDefault 
{
    /**
     * Stays null if no style elements child is attached.
     */
    public CTSlicerStyleElements slicerStyleElements;
    public String name;

    
    public CTSlicerStyle(int namespaceId, ElementNames elementId) 
    {
        super(namespaceId, elementId);     
    }
   

    public void setSlicerStyleElements(CTSlicerStyleElements val)
    {
        slicerStyleElements = val;
    }    

    public void setName(String val)
    {
        name = val;
    }    
    
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrVal;
        
        attrVal= getValue(atts, "name");
        // name is set only for a non-null value, and this happens before the inherited
        // startElement runs.
        if(attrVal != null)            
                setName(attrVal);
   
        super.startElement(uri, localName, qName, atts);
    }    

    
    @Override
    public void attachChild(IElementHandler eh)
    {
        // children are matched by namespace id and element ordinal
        if(((ElementHandlerDefault)eh).namespaceId == 60)
        {
            switch(((ElementHandlerDefault)eh).elementId.ordinal())
            {
                // The handler must be a CTSlicerStyleElements; any other type at this ordinal
                // throws ClassCastException.
                case 2331:  setSlicerStyleElements((CTSlicerStyleElements)eh);return;                
                default:break;
            }
        }
        super.attachChild(eh);
    } 
}
