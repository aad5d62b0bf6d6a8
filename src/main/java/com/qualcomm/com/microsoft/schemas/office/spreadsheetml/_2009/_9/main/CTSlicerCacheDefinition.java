/*
 * Builds a slicer cache definition from two sources: the name and sourceName attributes, read when
 * the element starts, and up to three children (data, pivot tables and an extension list), stored
 * as the parser attaches them. createChild supplies a plain ElementHandlerDefault for the
 * extension list ordinal, so attachChild can store it as extLst; the inherited createChild builds
 * all other children. Children outside namespace id 60, or with unmatched ordinals, fall through
 * to the inherited attachChild.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * slicerCacheDefinition 
 * SlicerCache Definition 
 */
public class CTSlicerCacheDefinition extends ElementHandlerDefault 
{
    public String name;
    public String sourceName;
    public CTSlicerCacheData data;
    public CTSlicerCachePivotTables pivotTables;
    public ElementHandlerDefault  extLst;
        
    public CTSlicerCacheDefinition(int namespaceId, ElementNames elementId) 
    {
        super(namespaceId, elementId);     

    }

    public void setData(CTSlicerCacheData val)
    {
        data= val;
    }    

    public void setExtLst(ElementHandlerDefault val)
    {
        extLst= val;
    }    

    public void setPivotTables(CTSlicerCachePivotTables val)
    {
        pivotTables= val;
    }    

    public void setName(String val)
    {
      name= val;
    }
    
    public void setSourceName(String val)
    {
      sourceName= val;
    }
 
    
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrVal;
        
        // Each attribute is copied only when getValue gives a non-null result. Otherwise the field
        // keeps its value, which is null on a new instance.
        attrVal= getValue(atts, "name");
        if(attrVal != null)
            setName(attrVal);
        
        attrVal= getValue(atts, "sourceName");
        if(attrVal != null)
            setSourceName(attrVal);
        
        // The fields are set before the inherited startElement runs, so anything it does already
        // sees them.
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
                case 911: setData((CTSlicerCacheData)eh);return;
                // This ordinal matches the one for which createChild builds a plain
                // ElementHandlerDefault, so the cast holds for handlers made by this class.
                case 1170: setExtLst((ElementHandlerDefault)eh);return;
                case 1956: setPivotTables((CTSlicerCachePivotTables)eh);return;
                default:break;
            }
        }
        super.attachChild(eh);
    } 

    
    @Override
    public IElementHandler createChild(int namespaceId, ElementNames elementId)
    {            
        if(namespaceId == 60)
        {
                    switch(elementId.ordinal())
                    {
                        case 1170: return new ElementHandlerDefault(60, elementId);
            
                        default:return super.createChild(namespaceId, elementId);
                    }
        }
        
        return super.createChild(namespaceId, elementId);

    }     
    
}
