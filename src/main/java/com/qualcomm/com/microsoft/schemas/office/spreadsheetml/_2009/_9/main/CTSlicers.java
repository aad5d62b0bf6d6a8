/*
 * Collects the slicers of a slicers element. createChild builds a CTSlicer for ordinal 2321 in
 * namespace id 60 and leaves every other element to the inherited createChild. attachChild then
 * appends those handlers to the slicer list in attach order. Both overrides must use the same
 * ordinal, or attached handlers would not fit the cast.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * slicers 
 * 
 * Container for slicer data.
 */
public class CTSlicers extends ElementHandlerDefault 
{
    /**
     * Stays null until the first slicer is attached.
     */
    public List<CTSlicer> slicer;
    
    
    public CTSlicers(int namespaceId, ElementNames elementId) 
    {
        super(namespaceId, elementId);     

    }
        
    public void setSlicer(CTSlicer val)
    {
        if(slicer== null)
                slicer= new ArrayList<>();
        
        slicer.add(val);
    }
    
    @Override
    public void attachChild(IElementHandler eh)
    {
        // children are matched by namespace id and element ordinal
        if(((ElementHandlerDefault)eh).namespaceId == 60)
        {
            switch(((ElementHandlerDefault)eh).elementId.ordinal())
            {
                case 2321: setSlicer((CTSlicer)eh);return;            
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
	    			case 2321: return new CTSlicer(60, elementId);
	    			
	    			// The default branch and the final return both hand off to the inherited
	    			// createChild, so unknown ordinals and other namespaces are treated alike.
	    			default: return super.createChild(namespaceId, elementId);
            }
       }
        
       return super.createChild(namespaceId, elementId); 
    }
   
}
