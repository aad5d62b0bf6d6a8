/*
 * Collects the slicer reference children of a slicerRefs element into a list, in attach order.
 * Other children go to the inherited attachChild.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * slicerRefs 
 * SlicerRefs
 */
public class CTSlicerRefs extends ElementHandlerDefault 
{
    /**
     * Stays null until the first reference is attached.
     */
    public List<CTSlicerRef> slicer;
    
    public CTSlicerRefs(int namespaceId, ElementNames elementId) 
    {
        super(namespaceId, elementId);     

    }

    public void setSlicer(CTSlicerRef val)
    {
        if(slicer == null)
                slicer = new ArrayList<>();
        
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
                // CTSlicers.createChild maps this same ordinal in namespace id 60 to CTSlicer. The
                // handler attached here must therefore be a CTSlicerRef, or the cast throws
                // ClassCastException.
                case 2321 : setSlicer((CTSlicerRef)eh);return;
                default : break;
            }
        }
        super.attachChild(eh);
    } 
}
